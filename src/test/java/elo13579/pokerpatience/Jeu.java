/*
 * Static helpers that the Robolectric tests use to act as a player would: build the home screen,
 * type a draw number, follow a button click to the game screen, drag cards with touch events, pick
 * menu entries, press dialog buttons, and read or write the app's private files. They keep no
 * state of their own. Dialogs are read back from Robolectric's shadows, so dialogue, message and
 * bouton always refer to the latest dialog shown.
 */
package elo13579.pokerpatience;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStreamWriter;

/**
 * Ce que fait un joueur : ouvrir les écrans, toucher, glisser, choisir dans le menu, lire les
 * fichiers de l'application.
 */
class Jeu {

	static MainActivity accueil() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Tape le numéro de tirage sur l'accueil. */
	static void saisir(MainActivity accueil, String numero) {
		((EditText) accueil.findViewById(R.id.numtirage)).setText(numero);
	}

	/** Clique le bouton de l'accueil et ouvre l'écran de jeu qu'il a demandé. */
	static Pokerpatience ouvrir(MainActivity accueil, int bouton) {
		accueil.findViewById(bouton).performClick();
		return Robolectric.buildActivity(Pokerpatience.class,
				shadowOf(accueil).getNextStartedActivity()).setup().get();
	}

	static ImageView cellule(Activity a, int lig, int col) {
		// Relies on the generated ids following Pokerp_L0C0 in order, six per row: row 2, column 3
		// is Pokerp_L0C0 + 15.
		return a.findViewById(R.id.Pokerp_L0C0 + lig * 6 + col);
	}

	static ImageView tirage(Activity a) {
		return a.findViewById(R.id.pokerptirage);
	}

	static String texte(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static void toucher(Activity a, int action, View v) {
		int[] xy = new int[2];
		v.getLocationOnScreen(xy);
		long t = SystemClock.uptimeMillis();
		// Sends one event, aimed at the centre of the view in screen coordinates, through the
		// activity so that its own touch handling decides which view receives it.
		a.dispatchTouchEvent(MotionEvent.obtain(t, t, action,
				xy[0] + v.getWidth() / 2f, xy[1] + v.getHeight() / 2f, 0));
	}

	/** Pose le doigt sur de, le fait glisser puis le lève sur vers. */
	static void glisser(Activity a, View de, View vers) {
		toucher(a, MotionEvent.ACTION_DOWN, de);
		toucher(a, MotionEvent.ACTION_MOVE, vers);
		toucher(a, MotionEvent.ACTION_UP, vers);
	}

	/** Glisse la carte du tirage sur la case. */
	static void poser(Pokerpatience p, int lig, int col) {
		glisser(p, tirage(p), cellule(p, lig, col));
	}

	/** Pose les 25 cartes ligne après ligne. */
	static void poserTout(Pokerpatience p) {
		// k / 5 and k % 5 turn k = 0..24 into row then column: k = 7 lands on row 1, column 2.
		for (int k = 0; k < 25; k++)
			poser(p, k / 5, k % 5);
	}

	/** L'image montrée vient-elle de cette ressource ? */
	static boolean montre(ImageView v, int drawable) {
		// Compares constant states because each getDrawable call on the resources returns a new
		// Drawable object; a view with no image never matches.
		return v.getDrawable() != null && v.getDrawable().getConstantState()
				== v.getResources().getDrawable(drawable).getConstantState();
	}

	/** Le menu que l'activité crée elle-même, puis l'un de ses choix. */
	static void menu(Activity a, int item) {
		// A throwaway PopupMenu only supplies an empty Menu for the activity to fill in
		// onCreateOptionsMenu. The chosen item then goes straight to onOptionsItemSelected, and no
		// menu is ever shown.
		Menu menu = new PopupMenu(a, a.findViewById(android.R.id.content)).getMenu();
		a.onCreateOptionsMenu(menu);
		a.onOptionsItemSelected(menu.findItem(item));
	}

	static AlertDialog dialogue() {
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	static String message() {
		return shadowOf(dialogue()).getMessage().toString();
	}

	static void bouton(int lequel) {
		dialogue().getButton(lequel).performClick();
		// Runs the main looper so that work the click posted to the main thread is done before the
		// caller checks its effects.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Écrit un fichier privé de l'application, comme le fait le jeu. */
	static void ecrire(String fichier, String contenu) throws Exception {
		OutputStreamWriter out = new OutputStreamWriter(
				RuntimeEnvironment.getApplication().openFileOutput(fichier, 0));
		out.write(contenu);
		out.close();
	}

	static String lire(String fichier) throws Exception {
		return lire(RuntimeEnvironment.getApplication().openFileInput(fichier));
	}

	static String lire(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		in.transferTo(out);
		in.close();
		return out.toString("UTF-8");
	}
}
