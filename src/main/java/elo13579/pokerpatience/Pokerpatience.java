package elo13579.pokerpatience;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class Pokerpatience extends Activity {
	
	private static final String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	private static AdView adView;

	/*
	 * VARIABLES GLOBALES
	 */

	public int decalage_vertical;
	public int deplacement_de; // origine du cliqué glissé 
	public int deplacement_a; // destination du cliqué glissé
	public int Pokerp_tirage; // valeur de la code tirée aléatoirement
	/* grille de jeu du 5x5 */
	public int[][] Pokerp_carte = new int[5][5]; // -2:interdit, -1:vide autre code des 52 cartes
	int Pokerp_points; // somme des points sur les 5 lignes et les 5 colontes



	/**
	 * Static, so the undo state is shared by all instances of this activity.
	 */
	private static int memo_id_a; // mémoriser R.id de la carte jouée
	private static int memo_lig_a; // mémoriser la ligne de la case jouée
	private static int memo_col_a; // mémoriser la colonne de la case jouée
	private static int memo_carte_de; // mémoriser la valeur de la carte jouée

	public int[][][] Pokerp_pos = new int[5][5][4]; // left,right,top,bottom des cases
	public int[] Pokerp_tirage_pos = new int[4]; // left,right,top,bottom de la case du tirage
	int carte_largeur;
	int carte_hauteur;

	private View selected_item = null;
	private ImageView selected_view = null;
	private int offset_x = 0;
	private int offset_y = 0;

	Boolean touchFlag = false;
	boolean dropFlag = false;
	int topy, leftX, rightX, bottomY;

	String nomfichier;

	int pokerp_hs[] = new int[10]; // valeur des 10 meilleurs scores
	SimpleDateFormat format_date = new SimpleDateFormat();
	String[] pokerp_hs_date = new String[10]; // date des scores
	String[] pokerp_hs_cartes = new String[10]; // les 10 meilleurs jeux

	ImageView image1, image2, imageDrop;
	ViewGroup.LayoutParams imageParams;

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.pokerpatience);

		// HAUTEUR BARRE DE TITRE + barre système
		decalage_vertical = MainActivity.titleBarHeight
				+ MainActivity.statusBarHeight;

		adView = new AdView(this, AdSize.BANNER, MY_AD_UNIT_ID);
		if (adView == null)
			Log.i("pokerpatience_main", "adView is null");
		else {
			// Lookup the LinearLayout R.id.container
			LinearLayout layout = (LinearLayout) findViewById(R.id.container);
			if (layout == null)
				Log.i("pokerpatience_main", "layout is null");
			else {
				// Add the adView to it
				 layout.addView(adView);

				// Initiate a generic request to load it with an ad
				AdRequest request = new AdRequest();
				adView.loadAd(request);

			}
		}

		/*
		 * INITIALISATION
		 */
		MainActivity.distribue = -1;
		// -1 means there is no move to undo.
		memo_id_a = -1; // aucune carte d'origine n'a été sélectionnée

		// Valeurs initiales 
		for (int sco = 0; sco < 10; sco++) {
			pokerp_hs[sco] = 0;
			pokerp_hs_date[sco] = "";
			pokerp_hs_cartes[sco] = "";
		}

		// LECTURE FICHIER DES SCORES
		try {
			int sco = 0;

			// Nom du fichier suivant le mode de distribution des cartes
			if (MainActivity.numero >= 0)
				nomfichier = String.format("POKERP_HS%d.data", MainActivity.numero);
			else
				nomfichier = "POKERP_HS.data";

			InputStream in = openFileInput(nomfichier);
			if (in != null) {

				InputStreamReader tmp = new InputStreamReader(in);
				BufferedReader reader = new BufferedReader(tmp);
				String str;
				StringBuffer buf = new StringBuffer();
				// Each entry takes three lines: points, date, cards string. Entries are in rank
				// order, as written at game end.
				while ((str = reader.readLine()) != null) {
					Log.i("lecture pokerp_hs", str);
					pokerp_hs[sco] = Integer.parseInt(str);
					str = reader.readLine();
					Log.i("lecture pokerp_hs", str);
					pokerp_hs_date[sco] = str;
					str = reader.readLine();
					Log.i("lecture pokerp_hs", str);
					pokerp_hs_cartes[sco] = str;
					sco++;
				}
				in.close();
			}

		} catch (java.io.FileNotFoundException e) {
			Log.i("lecture pokerp_hs", "POKERP_HS.data inexistant");

		} catch (Throwable t) {

			Toast.makeText(this, "Exception : " + t.toString(), 2000).show();
			Log.i("lecture pokerp_hs", "Exception : " + t.toString());
		}

		// Affichage des scores dans le logcat
		for (int sco = 0; sco < 10; sco++) {
			Log.i("LU pokerp_hs ", String.format("%1d:%d pts le %s", sco,
					pokerp_hs[sco], pokerp_hs_date[sco]));
		}

		// Affichage du Highscore (meuilleur score) à l'écran
		try {
			// The cards string holds 25 two-character fields separated by commas, with field k at
			// offset 3k. Cell (2,3) is k = 13, characters 39-40.
			if (!"".equals(pokerp_hs_cartes[0])) {
				for (int lig = 0; lig < 5; lig++) {
					for (int col = 0; col < 5; col++) {
						int c = Integer
								.parseInt(pokerp_hs_cartes[0].substring(
										(lig * 5 + col) * 3,
										(lig * 5 + col) * 3 + 2));
						// Cell ids are assumed consecutive within a row and 6 apart between rows.
						// For example, row 1, column 2 is Pokerp_L0C0 + 8.
						int id = R.id.Pokerp_L0C0 + lig * 6 + col;

						ImageView c1 = (ImageView) findViewById(id);
						c1.setImageDrawable(getResources().getDrawable(
								MainActivity.Cartes[c]));
						Pokerp_carte[lig][col] = c;
					}
				}
				resultat();
				Toast.makeText(
						this,
						String.format(getString(R.string.record),
								pokerp_hs[0]), Toast.LENGTH_SHORT).show();

			}
		} catch (Throwable t) {

			Toast.makeText(this, "Exception : " + t.toString(), 2000).show();
			Log.i("lecture pokerp_hs", "Exception : " + t.toString()
					+ pokerp_hs_cartes[0]);
			// Any failure while parsing or showing the best game clears all scores in memory. The
			// file keeps them until the next write.
			for (int sco = 0; sco < 10; sco++) {
				pokerp_hs[sco] = 0;
				pokerp_hs_date[sco] = "";
				pokerp_hs_cartes[sco] = "";
			}
		}

		Button btn = (Button) findViewById(R.id.pokerpcommencer);
		if (MainActivity.numero >= 0)
			btn.setText(String.format(getString(R.string.commencertirage),
					MainActivity.numero));

		btn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				/*
				 * LECTURE DES POSITIONS
				 * X1, X2, Y1 et Y2 sont 
				 * respectivement item.getLeft(), item.getRight(), 
				 * item.getTop() et item.getBottom()
				 */

				for (int lig = 0; lig < 5; lig++)
					for (int col = 0; col < 5; col++) {
						int id = R.id.Pokerp_L0C0 + lig * 6 + col;

						ImageView c1 = (ImageView) findViewById(id);

						// Read at click time because views only have coordinates after layout;
						// before that these getters return 0.
						Pokerp_pos[lig][col][0] = c1.getLeft();
						Pokerp_pos[lig][col][1] = c1.getRight();
						// decalage_vertical is added so the rectangle compares directly with
						// getRawX/getRawY from touch events.
						Pokerp_pos[lig][col][2] = c1.getTop() + decalage_vertical;
						Pokerp_pos[lig][col][3] = c1.getBottom()+ decalage_vertical;
						Log.i("Pokerp.java",
								String.format("%1d %2d pos %3d %4d %5d %6d",
										lig, col, Pokerp_pos[lig][col][0],
										Pokerp_pos[lig][col][1],
										Pokerp_pos[lig][col][2],
										Pokerp_pos[lig][col][3]));

					}
				ImageView c1 = (ImageView) findViewById(R.id.pokerptirage);

				Pokerp_tirage_pos[0] = c1.getLeft();
				Pokerp_tirage_pos[1] = c1.getRight();
				Pokerp_tirage_pos[2] = c1.getTop() + decalage_vertical;
				Pokerp_tirage_pos[3] = c1.getBottom() + decalage_vertical;
				Log.i("Pokerp.java", String.format("TIRAGE %1d %2d %3d %4d",
						Pokerp_tirage_pos[0], Pokerp_tirage_pos[1],
						Pokerp_tirage_pos[2], Pokerp_tirage_pos[3]));

				// The card size is taken from the draw slot and used to centre the dragged image
				// in ACTION_MOVE.
				carte_largeur = Pokerp_tirage_pos[1] - Pokerp_tirage_pos[0];
				carte_hauteur = Pokerp_tirage_pos[3] - Pokerp_tirage_pos[2];

				Pokerp_distribue();// DEBUT

				// INCREMENTATION DU COMPTEUR DE PARTIES
				SharedPreferences MEMO = getSharedPreferences("Cartes",
						Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = MEMO.edit();

				int partie_total = MEMO.getInt("POKERP_TOTAL", 0);
				partie_total++;
				editor.putInt("POKERP_TOTAL", partie_total);
				editor.commit();

				int partie_points = MEMO.getInt("POKERP_POINTS", 0);

				Toast.makeText(
						Pokerpatience.this,
						String.format(getString(R.string.messagedebut) + "\n"
								+ getString(R.string.nombrepartie),
								partie_points, partie_total),
						Toast.LENGTH_SHORT).show();

			}
		});

		/*
		 * CLIC SUR LE BOUTON ANNULER
		 */
		Button btn1 = (Button) findViewById(R.id.annuler);
		btn1.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// Only the last placed card can be undone, and only before the game ends.
				if (memo_id_a >= 0) {
					int id = R.id.Pokerp_L0C0 + memo_lig_a * 6 + memo_col_a;
					ImageView c1 = (ImageView) findViewById(id);
					c1.setImageDrawable(getResources().getDrawable(
							MainActivity.Ilibre));

					Pokerp_carte[memo_lig_a][memo_col_a] = -1;

					ImageView c2 = (ImageView) findViewById(R.id.pokerptirage);
					Pokerp_tirage = memo_carte_de;
					c2.setImageDrawable(getResources().getDrawable(
							MainActivity.Cartes[memo_carte_de]));

					// Step distribue back to match the card returned to the draw slot.
					MainActivity.distribue--;
					memo_id_a=-1;

					/*
					 * REAFFICHER LES LIBRES ET EVENTUELLEMENT LES INTERDITS
					 */
					boolean x = false;
					// Reachability is rebuilt from scratch. Every empty cell becomes forbidden,
					// then the cells around remaining cards are freed.
					for (int lig = 0; lig < 5; lig++)
						for (int col = 0; col < 5; col++) {
							if (Pokerp_carte[lig][col] < 0)
								Pokerp_carte[lig][col] = -2;
							else
								x = true; // il reste au moins une carte posée
						}


					/* 
					 * Parcourir les cases 
					 * et rendre libres
					 * les cases adjacentes à une carte
					 */
					for (int lig = 0; lig < 5; lig++) 
						for (int col = 0; col < 5; col++) {

							if (Pokerp_carte[lig][col] >= 0) // présence d'une carte
								Pokerp_affiche_cartes(0, lig, col);

						}

					/* 
					 * Si plus aucune carte posée,
					 * les marquer toutes à -1
					 * puis afficher les libres
					 * et les marquer à -2
					 * soit les afficher toutes
					 */
					if (x == false) {
						for (int lig = 0; lig < 5; lig++)
							for (int col = 0; col < 5; col++)
								Pokerp_carte[lig][col] = -1;

						Pokerp_affiche_cartes(0, -1, -1);
						for (int lig = 0; lig < 5; lig++)
							for (int col = 0; col < 5; col++)
								Pokerp_carte[lig][col] = -2;

					}

				}
			}
		});

	} // ONCREATE

	@Override
	public void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}

	/**
	 * Motion touchscreen
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x2, y2, x2b, y2b;

		x2 = event.getX() * event.getXPrecision();
		y2 = event.getY() * event.getYPrecision();
		x2b = event.getX();
		y2b = event.getY();

		float x = event.getRawX();
		float y = event.getRawY();
		EditText t = (EditText) findViewById(R.id.pokerpEditText3);

		String str1;

		switch (event.getAction()) {

		/*
		 * POSER LE DOIGT POUR COMMENCER LE GLISSER-DEPLACER
		 */
		case MotionEvent.ACTION_DOWN: {
			offset_x = (int) x;
			offset_y = (int) y;

			Log.i("Pokerp", String.format("DOWN %.0f %.0f %.0f %.0f %.0f %.0f",
					event.getRawX(), event.getRawY(), x2, y2, x2b, y2b));

			/*
			 * CLIC DANS UNE ZONE DE PEUT ETRE EN DEPLACER QUELQUE CHOSE
			 */
			deplacement_de = Pokerp_position(x, y);
			Log.i("Pokerp.touchevent",
					String.format("de:%1d %2f %3f", deplacement_de, x, y));

			// LE CLIC N'A-IL PAS ETE SUR UNE ZONE BLANCHE ?
			if (deplacement_de != -1) {
				// NON
				selected_view = (ImageView) findViewById(R.id.pokerp_dragdrop);
				/*
				 * CLIQUER SUR LA CARTE DU TIRAGE ?
				 */
				if (deplacement_de == 100 && Pokerp_tirage != -1) {
					selected_item = (ImageView) findViewById(R.id.pokerptirage);
					selected_item.setVisibility(View.INVISIBLE);
					selected_view.setImageDrawable(getResources().getDrawable(
							MainActivity.Cartes[Pokerp_tirage]));
					selected_view.layout(Pokerp_tirage_pos[0] + 10,
							Pokerp_tirage_pos[2] + 10,
							Pokerp_tirage_pos[1], Pokerp_tirage_pos[3]);
					imageParams = selected_item.getLayoutParams();
					selected_view.setLayoutParams(selected_item
							.getLayoutParams());
					selected_view.setVisibility(View.VISIBLE);
				} else
					deplacement_de = -1;
			}

			break;
		} // ACTION_DOWN

		/*
		 * RELACHER LE DOIGT QUI SIGNIFIE LA FIN DU GLISSER-DEPLSCER
		 * CALCULER LE NOUVEAU POINT SUIVANT L'ENDROIT DU RELACHEMENT
		 * TRANSFERER LE CONTENU DANS LA NOUVELLE DESTINATION ET
		 * RAFFICHER
		 * METTRE A JOUR LA VARIABLE EDITTEXT
		 * METTRE A JOUR LE FICHIER PREFERENCES
		 * SI DERNIER POINT PUIS FIN DE LA PARTIE
		 * MISE A JOUR FICHIER DES SCORES
		 */
		case MotionEvent.ACTION_UP: {
			Log.i(
					"Pokerp.touchevent",
					String.format("UP %.0f %.0f %.0f %.0f %.0f %.0f",
							event.getRawX(), event.getRawY(), x2, y2, x2b, y2b));

			/*
			 * EFFACER L'IMAGE EN COURS DE DEPLACEMENT
			 * ET REAFFICHER LA CARTE ORIGINE
			 */
			if (deplacement_de != -1) {
				// Restore the origin card before looking up the drop cell.
				selected_view.setVisibility(View.INVISIBLE);
				selected_item.setVisibility(View.VISIBLE);
			}

			/*
			 * DE EST L'IMAGE ORIGINE
			 * (ENCORE FAUT-IL QUE CETTE ORIGINE NE SOIT PAS
			 * LA CASE AYANT ACHE L'APPUI INITIAL !!!!!!!!!
			 * 
			 * RECHERCHER LA CASE DE DEPOT
			 */
			if (deplacement_de != -1) {
				deplacement_a = Pokerp_position(x, y);
			} else
				deplacement_a = -1;
			Log.i("Pokerp.touchevent",
					String.format("a :%1d %2f %3f", deplacement_a, x, y));

			/*
			 * AUTORISATION
			 */
			if (Pokerp_autoriser_deplacement_de_a(deplacement_de,
					deplacement_a)) {

				String.format("%1d A %2d", deplacement_de, deplacement_a);

			} else {
				deplacement_de = -1;
				deplacement_a = -1;
			}

			break;
		} // ACTION_UP

		case MotionEvent.ACTION_MOVE: {
			if (selected_view != null) {

				// Centre the dragged image under the finger. Raw coordinates include the status
				// and title bars, so decalage_vertical is subtracted to get a margin inside the
				// content layout. The result is clamped to the display size.
				int x3 = ((((int) event.getRawX()) - (carte_largeur / 2)));
				int y3 = (((int) event.getRawY()) - (carte_hauteur / 2))
						- decalage_vertical;

				int w = this.getWindowManager().getDefaultDisplay().getWidth();
				int h = this.getWindowManager().getDefaultDisplay().getHeight()
						- decalage_vertical;

				if (x3 > w)
					x3 = w;
				if (y3 > h)
					y3 = h;
				if (x3 <= 0)
					x3 = 0;
				if (y3 <= 0)
					y3 = 0;

				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
						new ViewGroup.MarginLayoutParams(
								ViewGroup.LayoutParams.WRAP_CONTENT,
								ViewGroup.LayoutParams.WRAP_CONTENT));
				lp.setMargins(x3, y3, 0, 0);
				selected_view.setLayoutParams(lp);

			}

			break;
		}
		} // switch

		// METTRE A JOUR VARIABLE EDITTEXT
		str1 = String.format("%1d point(s)", Pokerp_points);
		t.setText(str1);

		// Saved on every touch event, including each move.
		Sauve_preference("POKERP_POINTS", Pokerp_points); // sauver le résultat en cours

		return true;
	}

	/**
	 * DEBUT DE LA PARTIE
	 * TIRER LA PREMIERE CARTE
	 * PUIS PROPOSER LE TIRAGE DES CARTES SUIVANTES
	 */
	public void Pokerp_distribue() {
		ImageView c2 = (ImageView) findViewById(R.id.pokerptirage);

		// A new game starts with every cell forbidden; cells are freed around placed cards.
		for (int lig = 0; lig < 5; lig++) {
			for (int col = 0; col < 5; col++)
				Pokerp_carte[lig][col] = -2;// -2 INTERDIT, -1 LIBRE, SINON
											// VALEUR DE LA CARTE
		}
		Pokerp_points = 0; // COMPTEUR DE POINTS

		int c=0;
		// A numbered deal takes its first card from donne[0] and sets distribue to 0. Otherwise
		// the card is drawn at random.
		if (MainActivity.numero >= 0) {
			c = MainActivity.donne[0]; // VALEUR TIRAGE DE LA CARTE DONNEE
			MainActivity.distribue = 0;
		}
		else
			c = MainActivity.donne(); // VALEUR TIRAGE DE LA CARTE DONNEE

			Pokerp_tirage = c;
			c2.setImageDrawable(
					getResources().getDrawable(MainActivity.Cartes[c]));

		for (int lig = 0; lig < 5; lig++) {
			for (int col = 0; col < 5; col++) {
				int id = R.id.Pokerp_L0C0 + lig * 6 + col;

				ImageView c1 = (ImageView) findViewById(id);
				c1.setImageDrawable(
						getResources().getDrawable(MainActivity.Ilibre));

			}
		}
		EditText t = (EditText) findViewById(R.id.pokerpEditText3);
		t.setText(String.format("%1d point(s)", Pokerp_points));

		// AFFICHER POINTS TOTAUX
		resultat();
		
		// A new game clears the undo state.
		memo_id_a = -1;

	}

	/**
	 * GENERATION D'UN NOUVEAU TIRAGE SAUF SI FIN
	 */
	public void Pokerp_autre_tirage() {
		ImageView c2 = (ImageView) findViewById(R.id.pokerptirage);
		EditText tp = (EditText) findViewById(R.id.pokerpEditText3);
		int c = MainActivity.carte_suivante();

		// Pokerp_tirage is updated only while fewer than 25 cards are distributed.
		if (MainActivity.distribue < 25) {

			if (c < 0) // CAS D'UN TIRAGE INTERDIT VIDE 52 CARTES
				c2.setImageDrawable(
						getResources().getDrawable(MainActivity.Ilibre));
			else
				c2.setImageDrawable(getResources().getDrawable(
						MainActivity.Cartes[c]));

			tp.setText(String.format("%1d point(s)", Pokerp_points));
			
			// FIN DE PARTIE 25 DISTRIBUES DONC PLUS DE CARTE
			if (MainActivity.distribue == 25)
				c2.setImageDrawable(
						getResources().getDrawable(MainActivity.Ilibre));

			Pokerp_tirage = c;
		}
	}

	/**
	 * Le pixel posé sur l'écran par le doigt appartient à une case
	 * Renvoyer son numéro (lig * 10 + col, ou 100 pour le tirage)
	 * et en profiter pour l'initialiser en zone possible 
	 * car il se peut que une autre zone d'origine 
	 * a déjà était sélectionnée et 
	 * le remplir et la remplacer par une jeu impossible (effacement)
	 *
	 * @param x abscisse brute à l'écran
	 * @param y ordonnée brute à l'écran
	 */
	public int Pokerp_position(float x, float y) {
		// -1 means the point is outside every usable cell and outside the draw slot.
		int c = -1;
		int lig, col;
		if (deplacement_de != -1) {
			lig = deplacement_de / 10;
			col = deplacement_de % 10;
		}
		for (lig = 0; lig < 5; lig++) {
			for (col = 0; col < 5; col++) {
				if (x > Pokerp_pos[lig][col][0]
						&& x < Pokerp_pos[lig][col][1]
						&& y > Pokerp_pos[lig][col][2]
						&& y < Pokerp_pos[lig][col][3])
					if (Pokerp_carte[lig][col] == -1
							|| MainActivity.distribue <= 0) {
						// Example: row 2, column 3 gives 23.
						c = lig * 10 + col; // Numérotation des cases
											// première ligne 0 à 4
											// deuxiémme ligne 10 à 14, etc..
						Pokerp_carte[lig][col] = -1; // initialisation en libre
					}

			}
		}

		// cliqué sur la carte de tirage
		if (x > Pokerp_tirage_pos[0] && x < Pokerp_tirage_pos[1]
				&& y > Pokerp_tirage_pos[2] && y < Pokerp_tirage_pos[3]) {
			c = 100;
		}

		Log.i("Pokerp_position", String.format("trouvé :%1d ", c));

		return c;
	}

	/*
	 * détermine si le retrait d'une carte de la case de origine
	 * et son déplacement vers une case de destination
	 * est autorisé
	 */

	public boolean Pokerp_autoriser_deplacement_de_a(int de, int a) {
		int carte_de = -1; // élément sur une case origine
		int carte_de_h = -1, carte_de_c = -1; // sa hauteur et sa couleur
		int id_de = -1;
		int lig_a=0, col_a=0;
		int carte_a = -1; // élément sur une case destination
		int carte_a_h = -1, carte_a_c = -1; // idem case destination
		int id_a = -1;
		int j;
		EditText t = (EditText) findViewById(R.id.pokerpEditText3);

		String str1;

		Log.i("Pokerp_autoriser_deplacement_de_a",
				String.format("%1d %2d", de, a));

		if (a == de)
			return false;
		if (a == -1)
			return false; // destination hors des cases
		if (a == 100)
			return false; // destination sur le tirage : non!
		if (de == -1)
			return false; // origine même supprimée ou non autorisée, no way !
		if (de == 100) {
			if (Pokerp_tirage == -1)
				return false; // la carte d'origine est le vide des 52 cartes
			carte_de = Pokerp_tirage;
			carte_de_h = MainActivity.Hauteur(carte_de);
			carte_de_c = MainActivity.Couleur(carte_de);
			id_de = R.id.pokerptirage;
		}

		// Grid codes from Pokerp_position never exceed 44, so this range accepts every grid cell.
		if (a >= 0 && a <= 55) {
			col_a = a % 10;
			lig_a = a / 10;
			carte_a = Pokerp_carte[lig_a][col_a];
			carte_a_h = MainActivity.Hauteur(carte_a);
			carte_a_c = MainActivity.Couleur(carte_a);
			String.format("%d", a);
			id_a = R.id.Pokerp_L0C0 + lig_a * 6 + col_a;
		}

		Log.i("Pokerp_autoriser_deplacement_de_a", String.format("haut:%1d %2x %3d %4x", carte_de_h,id_de,carte_a_h,id_a));

		/*
		 * DEPOT SUR UNE CASE DE LA GRILLE
		 */
		if (a >= 0 && a <= 55) { // La case a ne déborde pas en dehors de la
									// grille de 5x5
			Pokerp_carte[lig_a][col_a] = carte_de; // on place la code de sur a
			// Short-lived: Pokerp_affiche_cartes calls resultat, which replaces Pokerp_points with
			// the sum of the ten line scores.
			Pokerp_points++;
			str1 = String.format("%1d points", Pokerp_points);
			t.setText(str1);

			Sauve_preference("POKERP_POINTS", Pokerp_points); // sauver le
																// résultat en
																// cours

			Pokerp_enleve_carte(de, id_de);
			Pokerp_affiche_cartes(id_a, lig_a, col_a);

			// memo_id_a >= 0 enables the Annuler button for this move only; the next move
			// overwrites it.
			memo_id_a = id_a;
			memo_lig_a = lig_a;
			memo_col_a = col_a; // on mémorise a pour une annulation
			memo_carte_de = carte_de; // et la carte jouée

		}
		// 25 cards distributed: the game is over.
		if (MainActivity.distribue == 25) {

			SharedPreferences MEMO = getSharedPreferences("Cartes",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = MEMO.edit();

			int partie_total = MEMO.getInt("POKERP_TOTAL", 0); // partie en
																// cours
			editor.commit();

			// Vider le tirage, plus de carte
			ImageView c1 = (ImageView) findViewById(R.id.pokerptirage);
			c1.setImageDrawable(
					getResources().getDrawable(MainActivity.Iinterdit));

			// VERIFIER S'il SITUE DES 10 PREMIERS DES MEILLEURS SCORES
			int rang = 0;
			boolean trouve = false;
			String bravo;
			// A strict > keeps a tie below the existing score. Example: with 30, 20, 10, a new 20
			// goes to index 2 and rang ends at 3.
			for (rang = 0; rang < 10 && trouve == false; rang++) {
				if (Pokerp_points > pokerp_hs[rang]) {
					// DECALER LES SCORES INFERIEURS
					// ITERATION A PARTIR DE L'AVANT DERNIER CAR ILS NE PEUVENT
					// PAS DECALER
					trouve = true;

					// Shift from the tail toward rang; the 10th entry is dropped.
					for (j = 9; j > rang; j--) {
						pokerp_hs[j] = pokerp_hs[j - 1];
						pokerp_hs_date[j] = pokerp_hs_date[j - 1];
						pokerp_hs_cartes[j] = pokerp_hs_cartes[j - 1];

					}
					pokerp_hs[rang] = Pokerp_points;
					pokerp_hs_date[rang] = format_date.format(new Date());
					pokerp_hs_cartes[rang] = String.format(
							"%02d,%02d,%02d,%02d,%02d,"
							+ "%02d,%02d,%02d,%02d,%02d,"
							+ "%02d,%02d,%02d,%02d,%02d,"
							+ "%02d,%02d,%02d,%02d,%02d,"
							+ "%02d,%02d,%02d,%02d,%02d",
							Pokerp_carte[0][0], Pokerp_carte[0][1], Pokerp_carte[0][2], Pokerp_carte[0][3], Pokerp_carte[0][4],
							Pokerp_carte[1][0], Pokerp_carte[1][1], Pokerp_carte[1][2], Pokerp_carte[1][3], Pokerp_carte[1][4], 
							Pokerp_carte[2][0], Pokerp_carte[2][1], Pokerp_carte[2][2], Pokerp_carte[2][3], Pokerp_carte[2][4],
							Pokerp_carte[3][0], Pokerp_carte[3][1], Pokerp_carte[3][2], Pokerp_carte[3][3], Pokerp_carte[3][4],
							Pokerp_carte[4][0], Pokerp_carte[4][1], Pokerp_carte[4][2], Pokerp_carte[4][3], Pokerp_carte[4][4]);

				}

			}
			// si classé, la boucle a déjà avancé rang d'un cran : rang est le
			// classement compté à partir de 1
			if (!trouve)
				bravo = String.format(getString(R.string.fin) + "\n"
						+ getString(R.string.points) + "\n"
						+ getString(R.string.nonclasse), Pokerp_points);
			else
				bravo = String.format(getString(R.string.fin) + "\n"
						+ getString(R.string.points) + "\n"
						+ getString(R.string.classement) + "\n%s",
						Pokerp_points, rang, pokerp_hs_date[rang - 1]);

			Toast.makeText(this, bravo, Toast.LENGTH_SHORT).show();

			/*
			 * FICHER DES 10 MEILLEURS SCORES
			 */
			try {
				// MODE_PRIVATE rewrites the whole file with all ten entries.
				OutputStreamWriter out = new OutputStreamWriter(
						openFileOutput(nomfichier, MODE_PRIVATE));
				for (rang = 0; rang < 10; rang++) {
					out.write(String.format("%d\n", pokerp_hs[rang]));
					out.write(String.format("%s\n", pokerp_hs_date[rang]));
					out.write(String.format("%s\n", pokerp_hs_cartes[rang]));
				}
				out.close();
			} catch (Throwable ex) {
				Log.i("pokerp_hs", "Exception : " + ex.toString());
				Toast.makeText(this, "Exception : " + ex.toString(), 2000)
						.show();
			}

			for (rang = 0; rang < 10; rang++) {
				Log.i("pokerp_hs points", String.format("%1d:%d", rang,
						pokerp_hs[rang]));
				Log.i("pokerp_hs date  ",
						String.format("%1d:%s", rang, pokerp_hs_date[rang]));
				Log.i("pokerp_hs cartes",
						String.format("%1d:%s", rang, pokerp_hs_cartes[rang]));

			}

		// The game is finished, so undo is disabled.
		memo_id_a=-1; // plus d'annulation possible

		} // FIN DU JEU

		return true; // carte autorisée sur a, la case de destination
	}

	/**
	 * afficher les cases libres adjacentes à une possition donnée
	 *
	 * @param id R.id de la case jouée
	 * @param lig ligne de la case jouée (négatif : aucune)
	 * @param col colonne de la case jouée (négatif : aucune)
	 */

	public void Pokerp_affiche_cartes(int id, int lig, int col) {

		int i, j, i1, j1;
		int i2, j2;
		int id1;

		if (lig >= 0 && col >= 0) { // on a une case qui contient une nouvelle
									// carte
			for (i = lig - 1; i <= lig + 1; i++)
				for (j = col - 1; j <= col + 1; j++) {
					// Out-of-range neighbours are clamped to 0 or 4, folding onto edge cells. Only
					// -2 cells turn into -1, so cards are never overwritten. Example: lig 0 gives
					// i = -1, which maps to row 0.
					i1 = i;
					i2 = 0;
					if (i1 >= 0)
						i2 = i1;
					if (i1 >= 5)
						i2 = 4;
					j1 = j;
					j2 = 0;
					if (j1 >= 0)
						j2 = j1;
					if (j1 >= 5)
						j2 = 4;
					if (Pokerp_carte[i2][j2] == -2)
						Pokerp_carte[i2][j2] = -1;
				}
		}
		for (i = 0; i < 5; i++) {
			for (i1 = 0; i1 < 5; i1++) {

				id1 = R.id.Pokerp_L0C0 + i * 6 + i1;
				ImageView c1 = (ImageView) findViewById(id1);

				if (Pokerp_carte[i][i1] >= 0)
					c1.setImageDrawable(getResources().getDrawable(
							MainActivity.Cartes[Pokerp_carte[i][i1]]));
				else if (Pokerp_carte[i][i1] == -1)
					c1.setImageDrawable(getResources().getDrawable(
							MainActivity.Ilibre));
				else
					/* INTERDIT */
					c1.setImageDrawable(getResources().getDrawable(
							MainActivity.Iinterdit));
			}
		}

		// modifier les points sur les lignes et les colonnes
		resultat();

	}

	/*
	 * afficher le résultat
	 */

	void resultat() {
		int i, j, pl, tot;
		int[] contenu = new int[5];
		int id;
		TextView t;

		tot = 0;
		id = R.id.pokerptl1;
		for (i = 0; i < 5; i++) {
			for (j = 0; j < 5; j++)
				contenu[j] = Pokerp_carte[i][j];

			t = (TextView) findViewById(id);

			pl = pointligne(contenu);

			t.setText(String.format("%d", pl));

			// Row result views are 6 ids apart; column result views below are consecutive.
			id = id + 6; // textviews se suivent
			tot = tot + pl;
		}

		id = R.id.pokerptc1;
		for (i = 0; i < 5; i++) {
			for (j = 0; j < 5; j++)
				contenu[j] = Pokerp_carte[j][i];
			t = (TextView) findViewById(id);
			pl = pointligne(contenu);
			t.setText(String.format("%d", pl));
			id = id + 1;
			tot = tot + pl;
		}

		t = (TextView) findViewById(R.id.pokerptotal);
		t.setText(String.format("%d", tot));
		// Pokerp_points always ends as the sum of the five row and five column scores.
		Pokerp_points = tot; // en doublon!
	}

	int pointligne(int[] contenu) {
		int i, j;
		int[] contenutrie = new int[5];
		int nontrie, k, nb, point;
		int memecoul;
		int paire, brelan, carre, couleur, suite; // simple compteur
		int SUITE, BRELAN, FULL, CARRE, PAIRE, COULEUR, QUINTEFLUSH;

		paire = 0;
		brelan = 0;
		carre = 0;
		couleur = 0;
		suite = 0;
		point = 0;

		for (j = 0; j < 5; j++)
			contenutrie[j] = contenu[j];

		nontrie = 1;
		while (nontrie == 1) {
			nontrie = 0;
			for (i = 1; i < 5; i++) {
				// Bubble sort by rank (code % 13). Empty cells hold -1 or -2, whose Java
				// remainders are negative, so they always end up at the front. Later loops rely on
				// this, because a negative code divided by 13 gives 0 and would otherwise match
				// suit 0.
				if ((contenutrie[i - 1] % 13) > (contenutrie[i] % 13)) {
					k = contenutrie[i - 1];
					contenutrie[i - 1] = contenutrie[i];
					contenutrie[i] = k;
					nontrie = 1;
				}
			}
		}
		for (i = 0; i < 4; i++) {
			nb = 0;
			memecoul = 0;
			// Only real cards are counted. Since empty cells sit at the front, every index after a
			// card is also a card, so contenutrie[i + 1] and the inner comparisons never see an
			// empty cell.
			if (contenutrie[i] >= 0) {
				// suite counts neighbours one rank apart. It reaches 4 only for five consecutive
				// ranks, e.g. 3,4,5,6,7.
				if (((contenutrie[i] % 13) + 1) == (contenutrie[i + 1] % 13))
					suite++;
				// Each card counts matches only among the cards after it, so a rank seen n times
				// yields nb = n-1, n-2, and so on. Three of a kind gives 2 then 1, leaving brelan
				// 1 and paire 0. Four of a kind gives 3, 2, 1, leaving carre 1 and brelan and
				// paire back at 0.
				for (j = (i + 1); j < 5; j++) {
					if ((contenutrie[i] % 13) == (contenutrie[j] % 13))
						nb++;
					if (((contenutrie[i] / 13) == (contenutrie[j] / 13)))
						memecoul++; // point de couleur
				}
				// Four same-suit matches can only come from i = 0 with five cards present, so a
				// flush needs the whole line filled.
				if (memecoul == 4)
					couleur = 1; // point de couleur
				if (nb == 1)
					paire++;
				if (nb == 2) {
					brelan++;
					paire--;
				}
				if (nb == 3) {
					carre++;
					brelan--;
				}
			}
		}
		/*
		 * CAS SPECIAL : valeurs 0, 9, 10, 11, 12
		 * comptées comme une suite
		 */
		if (contenutrie[0] % 13 == 0 && contenutrie[1] % 13 == 9
				&& contenutrie[2] % 13 == 10 && contenutrie[3] % 13 == 11
				&& contenutrie[4] % 13 == 12)
			suite = 4;

		// OPTIONS DU MODE DE JEU
		QUINTEFLUSH = 50;
		CARRE = 25;
		FULL = 12;
		SUITE = 7;
		BRELAN = 5;
		PAIRE = 1;
		COULEUR = 10;

		if (couleur == 1 && suite == 4)
			point = QUINTEFLUSH;
		else if (couleur == 1)
			point = COULEUR;
		else if (suite == 4)
			point = SUITE;

		// These tests run after the straight and flush tests and overwrite point whenever they
		// apply.
		if (carre != 0)
			point = CARRE;
		else if (brelan == 1 && paire == 1)
			point = FULL;
		else if (brelan == 1)
			point = BRELAN;
		else if (paire != 0)
			point = PAIRE * paire + (paire - 1) * PAIRE;

		return point;
	}

	/*
	 * RETIRER LA CARTE DE SON ORIGINE
	 * SI C'EST LE TIRAGE, TIRER LA CARTE SUIVANTE
	 */

	public void Pokerp_enleve_carte(int num, int id) {
		int lig = 0;
		int col = 0;

		lig = num - 10;
		col = num / 10;
		if (num == 100) {
			// Set before drawing, so the slot stays empty (-1) when Pokerp_autre_tirage no longer
			// replaces it. onTouchEvent then refuses drags from it.
			Pokerp_tirage = -1; // on l'a tiré on la enlève du tirage pour
									// signifier que c'est éffectué
			Pokerp_autre_tirage();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.aide:
			affichage_aide();
			break;
		case R.id.stat:
			Pokerp_statistiques();
			break;
		case R.id.razstat:
			Pokerp_razstatistiques();
			break;
		default:
		}
		return true;
	}

	/*
	 *  AFFICHAGE DE L'AIDE
	 */
	void affichage_aide() {
		String bravo;

		AlertDialog.Builder dialog = new AlertDialog.Builder(this);

		try {
			InputStream in = getResources().openRawResource(R.raw.pokerp_aide);
			if (in != null) {
				InputStreamReader tmp = new InputStreamReader(in);
				BufferedReader reader = new BufferedReader(tmp);
				String str;
				StringBuffer buf = new StringBuffer();
				while ((str = reader.readLine()) != null) {
					buf.append(str + "\n");
				}
				in.close();
				bravo = buf.toString();
				dialog.setMessage(bravo)
						.setPositiveButton("OK", null).create().show();
			}
		} catch (java.io.FileNotFoundException e) {
			Toast.makeText(this, "FileNotFoundException", 2000).show();
		} catch (Throwable t) {
			Toast.makeText(this, "Exception : " + t.toString(), 2000).show();
		}

	}

	/** 
	 * Sauvegarde le score du jeu en cours
	 * 
	 * @param QUOI clé de la préférence
	 * @param valeur valeur à enregistrer
	 */
	public void Sauve_preference(String QUOI, int valeur) {

		SharedPreferences MEMO = getSharedPreferences("Cartes",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = MEMO.edit();

		editor.putInt(QUOI, valeur);
		editor.commit();
	}

	/**
	 * HISTORIQUE
	 */
	public void Pokerp_statistiques()

	{
		String bravo;
		int partie_total;
		int partie_points;
		SharedPreferences MEMO = getSharedPreferences("Cartes",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = MEMO.edit();

		partie_total = MEMO.getInt("POKERP_TOTAL", 0);
		partie_points = MEMO.getInt("POKERP_POINTS", 0);

		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		if (MainActivity.numero >= 0)
			bravo = String.format(getString(R.string.numero_de_tirage)
					+ "\nScores\n"
					+ " 1:%d points %s\n"
					+ " 2:%d points %s\n"
					+ " 3:%d points %s\n"
					+ " 4:%d points %s\n"
					+ " 5:%d points %s\n"
					+ " 6:%d points %s\n"
					+ " 7:%d points %s\n"
					+ " 8:%d points %s\n"
					+ " 9:%d points %s\n"
					+ "10:%d points %s",
					MainActivity.numero,
					pokerp_hs[0], pokerp_hs_date[0],
					pokerp_hs[1], pokerp_hs_date[1],
					pokerp_hs[2], pokerp_hs_date[2],
					pokerp_hs[3], pokerp_hs_date[3],
					pokerp_hs[4], pokerp_hs_date[4],
					pokerp_hs[5], pokerp_hs_date[5],
					pokerp_hs[6], pokerp_hs_date[6],
					pokerp_hs[7], pokerp_hs_date[7],
					pokerp_hs[8], pokerp_hs_date[8],
					pokerp_hs[9], pokerp_hs_date[9] );
		else
			bravo = String.format(getString(R.string.nombrepartie)
					+ "\nScores\n"
					+ "1:%d points %s\n"
					+ "2:%d points %s\n"
					+ "3:%d points %s\n"
					+ "4:%d points %s\n"
					+ "5:%d points %s\n"
					+ "6:%d points %s\n"
					+ "7:%d points %s\n"
					+ "8:%d points %s\n"
					+ "9:%d points %s\n"
					+ "10:%d points %s",
					partie_total, 
					pokerp_hs[0], pokerp_hs_date[0],
					pokerp_hs[1], pokerp_hs_date[1],
					pokerp_hs[2], pokerp_hs_date[2],
					pokerp_hs[3], pokerp_hs_date[3],
					pokerp_hs[4], pokerp_hs_date[4],
					pokerp_hs[5], pokerp_hs_date[5],
					pokerp_hs[6], pokerp_hs_date[6],
					pokerp_hs[7], pokerp_hs_date[7],
					pokerp_hs[8], pokerp_hs_date[8],
					pokerp_hs[9], pokerp_hs_date[9] );
		dialog.setMessage(bravo).setPositiveButton("OK", null).create()
				.show();
	}

	/**
	 * EFFACEMENT DE L'HISTORIQUE
	 */
	public void Pokerp_razstatistiques() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);

		dialog.setMessage(getString(R.string.confirmation))
				.setPositiveButton(getString(R.string.OK),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {

								SharedPreferences MEMO = getSharedPreferences(
										"Cartes", Context.MODE_PRIVATE);
								SharedPreferences.Editor editor = MEMO.edit();

								// Both counters are reset before the score file is rewritten with
								// empty entries.
								Sauve_preference("POKERP_TOTAL", 0);
								Sauve_preference("POKERP_POINTS", 0);

								try {
									OutputStreamWriter out = new OutputStreamWriter(
											openFileOutput(
													nomfichier,
													MODE_PRIVATE));
									for (int i = 0; i < 10; i++) {
										pokerp_hs[i] = 0;
										pokerp_hs_date[i] = "";
										pokerp_hs_cartes[i] = "";
										out.write(String.format("%d\n",
												pokerp_hs[i]));
										out.write(String.format("%s\n",
												pokerp_hs_date[i]));
										out.write(String.format("%s\n",
												pokerp_hs_cartes[i]));

									}
									out.close();
								} catch (Throwable ex) {
									Log.i("pokerp_hs",
											"Exception : " + ex.toString());
									Toast.makeText(
											Pokerpatience.this,
											"Exception : " + ex.toString(),
											2000).show();
								}

								Toast.makeText(
										Pokerpatience.this,
										getString(R.string.stat_effacees),
										Toast.LENGTH_SHORT).show();
							}
						})
				.setNegativeButton(getString(R.string.annuler),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								dialog.dismiss();
							}
						}).create().show();
	}

	/**
	 *  ROTATION DE L'ECRAN
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		switch (newConfig.orientation) {
		case Configuration.ORIENTATION_LANDSCAPE:
			lockScreenRotation(Configuration.ORIENTATION_LANDSCAPE);
			break;

		case Configuration.ORIENTATION_PORTRAIT:
			lockScreenRotation(Configuration.ORIENTATION_PORTRAIT);
			break;
		}
	}

	private void lockScreenRotation(int orientation) {
		switch (orientation) {
		case Configuration.ORIENTATION_LANDSCAPE:
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			break;

		case Configuration.ORIENTATION_PORTRAIT:
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			break;

		default:
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
			break;
		}
	}

}
