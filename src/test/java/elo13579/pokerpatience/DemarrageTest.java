/*
 * Finds the activity the manifest declares for launch through the package manager and builds it.
 * It then clicks the random-game button and builds the game activity from the intent that click
 * recorded.
 */
package elo13579.pokerpatience;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Démarre l'application comme le lanceur d'Android : l'activité MAIN/LAUNCHER du manifeste, puis
 * l'écran de jeu par le bouton de partie aléatoire.
 */
@RunWith(RobolectricTestRunner.class)
public class DemarrageTest {

	@Test
	public void lanceurOuvreAccueilPuisJeu() throws Exception {
		Intent lanceur = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("elo13579.pokerpatience");
		// The launch intent only names a class, so the class is loaded by name; asSubclass throws
		// ClassCastException if the manifest points at something that is not an Activity.
		Class<? extends Activity> classe = Class.forName(lanceur.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity accueil = Robolectric.buildActivity(classe, lanceur).setup().get();
		assertEquals(MainActivity.class, accueil.getClass());
		assertNotNull(accueil.findViewById(R.id.mainLayout));

		accueil.findViewById(R.id.pokerpcommencer).performClick();
		// Robolectric records a started activity instead of opening it, so the game screen has to
		// be built from this intent by hand.
		Intent jeu = shadowOf(accueil).getNextStartedActivity();
		assertEquals(Pokerpatience.class.getName(), jeu.getComponent().getClassName());
		Pokerpatience ecran = Robolectric.buildActivity(Pokerpatience.class, jeu).setup().get();
		assertNotNull(ecran.findViewById(R.id.pokerptirage));
	}
}
