/*
 * Robolectric tests of the home screen: its start-up state, the choice of card images by screen
 * size, the buttons that keep the draw number between 1 and 100, random and numbered games, the
 * help, statistics and reset menu entries, and the locked portrait orientation. Many checks read
 * static fields of MainActivity (Cartes, numero, donne, Ilibre) that the preceding click fills in,
 * so each assertion depends on the click just before it.
 */
package elo13579.pokerpatience;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.widget.LinearLayout;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Types numero, clicks bouton and returns what the field shows afterwards, so that one line
	 * checks one clamping case.
	 */
	private static String apres(MainActivity m, String numero, int bouton) {
		Jeu.saisir(m, numero);
		m.findViewById(bouton).performClick();
		return Jeu.texte(m, R.id.numtirage);
	}

	/** Les 52 cartes de la ligne n de pokerp_100. */
	private static int[] ligne(MainActivity m, int n) throws Exception {
		// Line n of the raw pokerp_100 resource (counting from 1) holds 52 cards of three
		// characters each, two digits then a separator, so card j sits at characters 3j and 3j+1.
		String s = Jeu.lire(m.getResources().openRawResource(R.raw.pokerp_100)).split("\n")[n - 1];
		int[] cartes = new int[52];
		for (int j = 0; j < 52; j++)
			cartes[j] = Integer.parseInt(s.substring(3 * j, 3 * j + 2));
		return cartes;
	}

	@Test
	public void demarrageNormal() {
		MainActivity m = Jeu.accueil();
		LinearLayout container = m.findViewById(R.id.container);
		assertTrue(container.getChildAt(0) instanceof AdView);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, m.getRequestedOrientation());
		assertEquals(R.drawable.i1p, MainActivity.Cartes[0]);
		assertEquals(R.drawable.i13t, MainActivity.Cartes[51]);
		assertEquals("1", Jeu.texte(m, R.id.numtirage));
	}

	@Test
	public void tailleEcranChoisitLesCartes() {
		// setQualifiers changes the simulated screen for activities built afterwards. With large,
		// the big card set is used both at start-up and after a random game starts; with xlarge,
		// the extra-big set is used.
		RuntimeEnvironment.setQualifiers("large");
		MainActivity m = Jeu.accueil();
		assertEquals(R.drawable.i1pbig, MainActivity.Cartes[0]);
		m.findViewById(R.id.pokerpcommencer).performClick();
		assertEquals(R.drawable.i1pbig, MainActivity.Cartes[0]);

		RuntimeEnvironment.setQualifiers("xlarge");
		m = Jeu.accueil();
		assertEquals(R.drawable.ilibrexbig, MainActivity.Ilibre);
		m.findViewById(R.id.pokerp1a100).performClick();
		assertEquals(R.drawable.i1pxbig, MainActivity.Cartes[0]);
	}

	@Test
	public void boutonsChangentLeNumero() {
		MainActivity m = Jeu.accueil();
		m.findViewById(R.id.bouton_plus10).performClick();
		assertEquals("11", Jeu.texte(m, R.id.numtirage));
		m.findViewById(R.id.bouton_plus).performClick();
		assertEquals("12", Jeu.texte(m, R.id.numtirage));
		m.findViewById(R.id.bouton_moins10).performClick();
		assertEquals("2", Jeu.texte(m, R.id.numtirage));
		m.findViewById(R.id.bouton_moins).performClick();
		assertEquals("1", Jeu.texte(m, R.id.numtirage));
	}

	@Test
	public void boutonsRestentEntre1Et100() {
		MainActivity m = Jeu.accueil();
		// Both ends clamp: 95 + 10 shows 100 and 5 - 10 shows 1. An empty field acts as 0, so +10
		// gives 10 and +1 gives 1, while both minus buttons end at 1.
		assertEquals("100", apres(m, "95", R.id.bouton_plus10));
		assertEquals("100", apres(m, "100", R.id.bouton_plus));
		assertEquals("1", apres(m, "5", R.id.bouton_moins10));
		assertEquals("1", apres(m, "1", R.id.bouton_moins));
		assertEquals("10", apres(m, "", R.id.bouton_plus10));
		assertEquals("1", apres(m, "", R.id.bouton_plus));
		assertEquals("1", apres(m, "", R.id.bouton_moins10));
		assertEquals("1", apres(m, "", R.id.bouton_moins));
	}

	@Test
	public void partieAleatoire() {
		MainActivity m = Jeu.accueil();
		m.findViewById(R.id.pokerpcommencer).performClick();
		// A random game sets numero to -1 and switches Cartes to the x image set, so the first
		// card is i1px instead of the i1p used at start-up.
		assertEquals(-1, MainActivity.numero);
		assertEquals(R.drawable.i1px, MainActivity.Cartes[0]);
		assertEquals(Pokerpatience.class.getName(),
				shadowOf(m).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void tirageNumerote() throws Exception {
		MainActivity m = Jeu.accueil();
		Jeu.saisir(m, "7");
		m.findViewById(R.id.pokerp1a100).performClick();
		assertEquals(7, MainActivity.numero);
		assertArrayEquals(ligne(m, 7), MainActivity.donne);
		int[] triees = MainActivity.donne.clone();
		Arrays.sort(triees);
		for (int c = 0; c < 52; c++)
			assertEquals(c, triees[c]);
		assertEquals(Pokerpatience.class.getName(),
				shadowOf(m).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void tirageNumeroteHorsBornesOuVide() throws Exception {
		MainActivity m = Jeu.accueil();
		for (String hors : new String[] {"0", "101"}) {
			Jeu.saisir(m, hors);
			m.findViewById(R.id.pokerp1a100).performClick();
			// An out-of-range number only shows this toast and starts no activity, whereas an
			// empty field falls back to draw 1.
			assertEquals("1 - 100", ShadowToast.getTextOfLatestToast());
			assertNull(shadowOf(m).getNextStartedActivity());
		}
		Jeu.saisir(m, "");
		m.findViewById(R.id.pokerp1a100).performClick();
		assertEquals(1, MainActivity.numero);
		assertArrayEquals(ligne(m, 1), MainActivity.donne);
	}

	@Test
	public void aide() throws Exception {
		MainActivity m = Jeu.accueil();
		Jeu.menu(m, R.id.aide);
		assertEquals(Jeu.lire(m.getResources().openRawResource(R.raw.pokerp_aide)), Jeu.message());
	}

	@Test
	public void statistiquesSansPartie() {
		MainActivity m = Jeu.accueil();
		Jeu.menu(m, R.id.stat);
		// The expected text when no game has been played: a count of 0 (after two spaces), then
		// ten rows 1 to 10, each with 0 points and an empty date.
		StringBuilder attendu = new StringBuilder("Nombre de parties  0\nScores");
		for (int i = 1; i <= 10; i++)
			attendu.append("\n").append(i).append(":0 points ");
		assertEquals(attendu.toString(), Jeu.message());
	}

	@Test
	public void statistiquesApresUnePartie() {
		MainActivity m = Jeu.accueil();
		Pokerpatience p = Jeu.ouvrir(m, R.id.pokerpcommencer);
		// The game screen's own pokerpcommencer button deals. Placing all 25 cards ends the game,
		// so row 1 of the statistics must carry the score and date the game keeps in pokerp_hs.
		p.findViewById(R.id.pokerpcommencer).performClick();
		Jeu.poserTout(p);

		Jeu.menu(m, R.id.stat);
		assertTrue(Jeu.message(), Jeu.message().startsWith("Nombre de parties  1\nScores\n1:"
				+ p.pokerp_hs[0] + " points " + p.pokerp_hs_date[0] + "\n2:0 points \n"));
	}

	@Test
	public void effacerStatistiques() throws Exception {
		MainActivity m = Jeu.accueil();
		// Seeds the counters in the Cartes preferences and a one-entry score file. The negative
		// button must leave both alone; the positive one sets the counters to 0 and rewrites the
		// file as ten empty three-line entries.
		m.Sauve_preference("POKERP_TOTAL", 4);
		m.Sauve_preference("POKERP_POINTS", 30);
		Jeu.ecrire("POKERP_HS.data", "30\nhier\n01,02\n");
		SharedPreferences prefs = m.getSharedPreferences("Cartes", Context.MODE_PRIVATE);

		Jeu.menu(m, R.id.razstat);
		Jeu.bouton(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(4, prefs.getInt("POKERP_TOTAL", -1));
		assertEquals("30\nhier\n01,02\n", Jeu.lire("POKERP_HS.data"));

		Jeu.menu(m, R.id.razstat);
		Jeu.bouton(AlertDialog.BUTTON_POSITIVE);
		assertEquals(0, prefs.getInt("POKERP_TOTAL", -1));
		assertEquals(0, prefs.getInt("POKERP_POINTS", -1));
		assertEquals("0\n\n\n".repeat(10), Jeu.lire("POKERP_HS.data"));
		assertEquals("Statistiques effacées", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rotationGardeLePortrait() {
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity m = c.get();
		// Orientation is unlocked first, so a PORTRAIT value after the landscape change can only
		// come from the activity asking for it again; assertSame shows the activity handled the
		// change without being recreated.
		m.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		Configuration paysage = new Configuration(m.getResources().getConfiguration());
		paysage.orientation = Configuration.ORIENTATION_LANDSCAPE;
		c.configurationChange(paysage);
		assertSame(m, c.get());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, m.getRequestedOrientation());
	}
}
