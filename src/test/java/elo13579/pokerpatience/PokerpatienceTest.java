/*
 * Robolectric tests of the game screen. Cards from the deal are dragged one at a time onto a 5×5
 * grid, each row and column is scored, one undo is allowed, and top-ten score files are kept.
 * Games are opened through the home screen as a player would. MainActivity.donne is the static
 * deal that both activities share, and it is overwritten before the start button is pressed so
 * that the order of cards, and therefore the points, is known. Score files are seeded beforehand:
 * POKERP_HSn.data for draw n and POKERP_HS.data for random games, with three lines per entry
 * (score, date, grid).
 */
package elo13579.pokerpatience;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PokerpatienceTest {

	/** Les 25 premières cartes de la donne 0, 1, 2... posées ligne après ligne. */
	private static final String GRILLE_EN_ORDRE = "00,01,02,03,04,05,06,07,08,09,10,11,12,"
			+ "13,14,15,16,17,18,19,20,21,22,23,24";

	private static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Ouvre le tirage numéroté comme l'accueil le fait. */
	private static Pokerpatience tirage(int numero) {
		MainActivity m = Jeu.accueil();
		Jeu.saisir(m, String.valueOf(numero));
		return Jeu.ouvrir(m, R.id.pokerp1a100);
	}

	/** Le tirage 1, ses cartes remplacées par 0, 1, 2... pour des points connus, puis commencé. */
	private static Pokerpatience enOrdre() {
		Pokerpatience p = tirage(1);
		// donne holds the deal MainActivity loaded for draw 1; overwriting it before the start
		// click makes the game deal cards 0, 1, 2... in that order.
		for (int k = 0; k < 52; k++)
			MainActivity.donne[k] = k;
		p.findViewById(R.id.pokerpcommencer).performClick();
		return p;
	}

	private static boolean montre(Pokerpatience p, int lig, int col, int drawable) {
		return Jeu.montre(Jeu.cellule(p, lig, col), drawable);
	}

	@Test
	public void ouvertureMontreLeRecordDuMode() throws Exception {
		// Draw 7 and random games keep separate record files: the 200 from POKERP_HS7.data must
		// show for draw 7, and the 12 from POKERP_HS.data for the random game.
		Jeu.ecrire("POKERP_HS7.data", "200\nhier\n" + GRILLE_EN_ORDRE + "\n");
		Jeu.ecrire("POKERP_HS.data", "12\nhier\n" + GRILLE_EN_ORDRE.replace("00,", "51,") + "\n");

		Pokerpatience p = tirage(7);
		assertEquals("Record : 200 points", ShadowToast.getTextOfLatestToast());
		assertEquals("Commencer le tirage 7", Jeu.texte(p, R.id.pokerpcommencer));
		// Before the game starts, the grid shows the stored record grid, so cell k shows card k.
		// Going by the suit comments in these tests (0-12 spades, 13-25 hearts), rows 1, 2, 4 and
		// 5 are straight flushes worth 50 each. Row 3 (jack, queen and king of spades with the ace
		// and 2 of hearts) scores 0, which makes 200.
		for (int k = 0; k < 25; k++)
			assertTrue(montre(p, k / 5, k % 5, MainActivity.Cartes[k]));
		assertEquals("50", Jeu.texte(p, R.id.pokerptl1));
		assertEquals("0", Jeu.texte(p, R.id.pokerptl3));
		assertEquals("50", Jeu.texte(p, R.id.pokerptl5));
		assertEquals("0", Jeu.texte(p, R.id.pokerptc1));
		assertEquals("200", Jeu.texte(p, R.id.pokerptotal));

		p = Jeu.ouvrir(Jeu.accueil(), R.id.pokerpcommencer);
		assertEquals("Record : 12 points", ShadowToast.getTextOfLatestToast());
		// The random-game record grid starts with 51 instead of 00, so cell (0,0) must show
		// Cartes[51].
		assertTrue(montre(p, 0, 0, MainActivity.Cartes[51]));
	}

	@Test
	public void commencerUnePartie() throws Exception {
		Jeu.ecrire("POKERP_HS7.data", "200\nhier\n" + GRILLE_EN_ORDRE + "\n");
		Pokerpatience p = tirage(7);
		p.findViewById(R.id.pokerpcommencer).performClick();
		// Starting clears every cell to the free image, shows donne[0] as the card to place, adds
		// one to POKERP_TOTAL in the Cartes preferences and shows the last score and the game
		// count.
		for (int k = 0; k < 25; k++)
			assertTrue(montre(p, k / 5, k % 5, MainActivity.Ilibre));
		assertTrue(Jeu.montre(Jeu.tirage(p), MainActivity.Cartes[MainActivity.donne[0]]));
		assertEquals(1, app().getSharedPreferences("Cartes", 0).getInt("POKERP_TOTAL", 0));
		assertEquals("Dernière partie : 0 points\nNombre de parties : 1",
				ShadowToast.getTextOfLatestToast());

		p = Jeu.ouvrir(Jeu.accueil(), R.id.pokerpcommencer);
		p.findViewById(R.id.pokerpcommencer).performClick();
		// A random game deals from the same static donne, so its first card is read from there
		// too.
		assertEquals(MainActivity.donne[0], p.Pokerp_tirage);
		assertTrue(Jeu.montre(Jeu.tirage(p), MainActivity.Cartes[MainActivity.donne[0]]));
		assertEquals(2, app().getSharedPreferences("Cartes", 0).getInt("POKERP_TOTAL", 0));
	}

	@Test
	public void poserUneCarte() {
		Pokerpatience p = tirage(7);
		p.findViewById(R.id.pokerpcommencer).performClick();
		int[] donne = MainActivity.donne;

		// The first card can go anywhere. After that, only cells touching a placed card, diagonals
		// included, are free: (1,1) and (3,3) become free, while (0,0) becomes forbidden.
		Jeu.poser(p, 2, 2);
		assertTrue(montre(p, 2, 2, MainActivity.Cartes[donne[0]]));
		assertTrue(Jeu.montre(Jeu.tirage(p), MainActivity.Cartes[donne[1]]));
		assertTrue(montre(p, 1, 1, MainActivity.Ilibre));
		assertTrue(montre(p, 3, 3, MainActivity.Ilibre));
		assertTrue(montre(p, 0, 0, MainActivity.Iinterdit));

		// A drop on a forbidden cell is ignored: the grid and the card to place stay as they were.
		Jeu.poser(p, 0, 0);
		assertTrue(montre(p, 0, 0, MainActivity.Iinterdit));
		assertEquals(donne[1], p.Pokerp_tirage);
		assertTrue(Jeu.montre(Jeu.tirage(p), MainActivity.Cartes[donne[1]]));

		Jeu.poser(p, 1, 1);
		// Once (1,1) is taken, (0,0) touches it and becomes free.
		assertTrue(montre(p, 1, 1, MainActivity.Cartes[donne[1]]));
		assertTrue(montre(p, 0, 0, MainActivity.Ilibre));
		assertTrue(Jeu.montre(Jeu.tirage(p), MainActivity.Cartes[donne[2]]));
	}

	@Test
	public void reglesDesCasesLibres() {
		Pokerpatience p = enOrdre();
		Jeu.poser(p, 0, 0);
		assertTrue(montre(p, 0, 1, MainActivity.Ilibre));
		assertTrue(montre(p, 1, 0, MainActivity.Ilibre));
		assertTrue(montre(p, 1, 1, MainActivity.Ilibre));
		assertTrue(montre(p, 0, 2, MainActivity.Iinterdit));
		assertTrue(montre(p, 2, 0, MainActivity.Iinterdit));

		Jeu.poser(p, 0, 0); // case déjà prise
		Jeu.poser(p, 2, 2); // case interdite
		assertTrue(montre(p, 0, 0, MainActivity.Cartes[0]));
		assertTrue(montre(p, 2, 2, MainActivity.Iinterdit));
		// Neither refused drop used up a card, so card 1 is still the one to place.
		assertEquals(1, p.Pokerp_tirage);

		// sans plus aucune carte posée, la suivante va de nouveau n'importe où
		p.findViewById(R.id.annuler).performClick();
		assertTrue(montre(p, 2, 2, MainActivity.Ilibre));
		Jeu.poser(p, 4, 4);
		assertTrue(montre(p, 4, 4, MainActivity.Cartes[0]));
	}

	@Test
	public void scoresApresChaqueCarte() {
		Pokerpatience p = tirage(1);
		MainActivity.donne[0] = 0; // as de piques
		MainActivity.donne[1] = 13; // as de cœur
		MainActivity.donne[2] = 26; // as de carreau
		p.findViewById(R.id.pokerpcommencer).performClick();

		Jeu.poser(p, 0, 0);
		Jeu.poser(p, 0, 1);
		// The two aces in row 1 make a pair worth 1 point; pokerpEditText3 shows the running
		// total.
		assertEquals("1", Jeu.texte(p, R.id.pokerptl1));
		assertEquals("0", Jeu.texte(p, R.id.pokerptc1));
		assertEquals("1", Jeu.texte(p, R.id.pokerptotal));
		assertEquals("1 point(s)", Jeu.texte(p, R.id.pokerpEditText3));

		// The third ace goes under the first and makes a pair in column 1, so the total becomes 2,
		// while row 2, with a single card, scores 0.
		Jeu.poser(p, 1, 0);
		assertEquals("1", Jeu.texte(p, R.id.pokerptc1));
		assertEquals("0", Jeu.texte(p, R.id.pokerptl2));
		assertEquals("2", Jeu.texte(p, R.id.pokerptotal));
		assertEquals("2 point(s)", Jeu.texte(p, R.id.pokerpEditText3));
	}

	@Test
	public void annulerLaDerniereCarte() {
		Pokerpatience p = tirage(7);
		p.findViewById(R.id.pokerpcommencer).performClick();
		int[] donne = MainActivity.donne;
		p.findViewById(R.id.annuler).performClick(); // rien à annuler
		assertEquals(donne[0], p.Pokerp_tirage);

		Jeu.poser(p, 2, 2);
		Jeu.poser(p, 1, 1);
		// Undo takes back the last card: (1,1) is free again, (0,0) is forbidden again, and
		// donne[1] returns as the card to place.
		p.findViewById(R.id.annuler).performClick();
		assertTrue(montre(p, 1, 1, MainActivity.Ilibre));
		assertTrue(montre(p, 0, 0, MainActivity.Iinterdit));
		assertTrue(Jeu.montre(Jeu.tirage(p), MainActivity.Cartes[donne[1]]));
		p.findViewById(R.id.annuler).performClick(); // une seule annulation
		assertTrue(montre(p, 2, 2, MainActivity.Cartes[donne[0]]));

		// After the undo, the deal resumes at donne[1], so the undone card is placed again and
		// donne[2] comes next.
		Jeu.poser(p, 3, 3);
		assertTrue(montre(p, 3, 3, MainActivity.Cartes[donne[1]]));
		assertTrue(Jeu.montre(Jeu.tirage(p), MainActivity.Cartes[donne[2]]));
	}

	@Test
	public void finDePartie() throws Exception {
		Pokerpatience p = enOrdre();
		// Cards 0..24 fill the grid in the 200-point layout, and the slot for the card to place
		// then shows the forbidden image.
		Jeu.poserTout(p);
		assertTrue(Jeu.montre(Jeu.tirage(p), MainActivity.Iinterdit));
		String date = p.pokerp_hs_date[0];
		assertEquals("Fin de la partie\n200 points\nClassement : 1\n" + date,
				ShadowToast.getTextOfLatestToast());
		// The new score goes first in POKERP_HS1.data, with its date and the 25 grid cards,
		// followed by nine empty entries.
		assertEquals("200\n" + date + "\n" + GRILLE_EN_ORDRE + "\n" + "0\n\n\n".repeat(9),
				Jeu.lire("POKERP_HS1.data"));

		// plus rien à annuler ni à tirer : la case du tirage vide est refusée
		p.findViewById(R.id.annuler).performClick();
		assertTrue(montre(p, 4, 4, MainActivity.Cartes[24]));
		Jeu.poser(p, 4, 4);
		assertTrue(montre(p, 4, 4, MainActivity.Cartes[24]));
		assertTrue(Jeu.montre(Jeu.tirage(p), MainActivity.Iinterdit));

		// Reopening draw 1 shows the score just saved as its record.
		tirage(1);
		assertEquals("Record : 200 points", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rangDuNouveauScore() throws Exception {
		String scores = "";
		// Builds ten entries, 300 and then 200, 190 ... 120 for k = 1..9, each with date dk and an
		// empty grid line.
		for (int k = 0; k < 10; k++)
			scores += (k == 0 ? 300 : 210 - 10 * k) + "\nd" + k + "\n\n";
		Jeu.ecrire("POKERP_HS1.data", scores); // 300, 200, 190 ... 120
		Pokerpatience p = enOrdre();
		Jeu.poserTout(p);
		String date = p.pokerp_hs_date[2];
		assertEquals("Fin de la partie\n200 points\nClassement : 3\n" + date,
				ShadowToast.getTextOfLatestToast());
		// The new 200 ties the second entry and ranks 3, after it. The file keeps 300 and the old
		// 200, inserts the new 200 with its date and grid, moves 190 to 130 down one place and
		// drops 120.
		assertEquals("300\nd0\n\n200\nd1\n\n200\n" + date + "\n" + GRILLE_EN_ORDRE + "\n"
				+ scores.substring(scores.indexOf("190"), scores.indexOf("120")),
				Jeu.lire("POKERP_HS1.data"));

		// When all ten scores are 201, a score of 200 is not ranked: the toast gives no rank and
		// the file is left unchanged.
		Jeu.ecrire("POKERP_HS1.data", "201\nd\n\n".repeat(10));
		p = enOrdre();
		Jeu.poserTout(p);
		assertEquals("Fin de la partie\n200 points\nNon classé", ShadowToast.getTextOfLatestToast());
		assertEquals("201\nd\n\n".repeat(10), Jeu.lire("POKERP_HS1.data"));
	}

	@Test
	public void pointsDesMains() {
		Pokerpatience p = new Pokerpatience();
		// pointligne scores five cells of a row or column. Going by the comments, a card's rank is
		// card % 13 + 1 and its suit is card / 13. Cards can come in any order and the ace also
		// counts high (10 to ace), while negative numbers (-1, -2) mark empty cells.
		assertEquals(1, p.pointligne(new int[] {0, 13, 2, 4, 6})); // paire
		assertEquals(3, p.pointligne(new int[] {0, 13, 1, 14, 5})); // deux paires
		assertEquals(5, p.pointligne(new int[] {0, 13, 26, 5, 8})); // brelan
		assertEquals(7, p.pointligne(new int[] {5, 1, 15, 29, 43})); // suite 2 à 6
		assertEquals(7, p.pointligne(new int[] {12, 0, 22, 36, 50})); // suite 10 à l'as
		assertEquals(10, p.pointligne(new int[] {0, 2, 4, 6, 8})); // couleur
		assertEquals(12, p.pointligne(new int[] {0, 13, 26, 5, 18})); // full
		assertEquals(25, p.pointligne(new int[] {0, 13, 26, 39, 5})); // carré
		assertEquals(50, p.pointligne(new int[] {8, 4, 6, 5, 7})); // quinte flush
		assertEquals(0, p.pointligne(new int[] {0, 1, 3, 5, 20})); // rien
		// ligne incomplète : la paire compte, ni la suite ni la couleur de quatre cartes
		assertEquals(1, p.pointligne(new int[] {0, -1, 13, -2, -1}));
		assertEquals(0, p.pointligne(new int[] {1, 2, 3, 4, -2}));
		assertEquals(0, p.pointligne(new int[] {0, 2, 4, 6, -1}));
	}

	@Test
	public void menuAide() throws Exception {
		Pokerpatience p = tirage(7);
		Jeu.menu(p, R.id.aide);
		assertEquals(Jeu.lire(p.getResources().openRawResource(R.raw.pokerp_aide)), Jeu.message());
	}

	@Test
	public void menuStatistiques() throws Exception {
		Jeu.ecrire("POKERP_HS7.data", "200\nhier\n" + GRILLE_EN_ORDRE + "\n");
		Jeu.menu(tirage(7), R.id.stat);
		// Statistics for a numbered draw show the draw number and pad ranks to two characters ( 1:
		// to 10:); those for random games show the game count and do not pad ranks.
		assertTrue(Jeu.message().startsWith("Tirage numéro 7\nScores\n 1:200 points hier\n 2:0 points \n"));
		assertTrue(Jeu.message().endsWith("\n10:0 points "));

		Pokerpatience p = Jeu.ouvrir(Jeu.accueil(), R.id.pokerpcommencer);
		p.findViewById(R.id.pokerpcommencer).performClick();
		Jeu.menu(p, R.id.stat);
		assertTrue(Jeu.message().startsWith("Nombre de parties : 1\nScores\n1:0 points \n"));
	}

	@Test
	public void menuEffacerLesStatistiques() throws Exception {
		String record = "200\nhier\n" + GRILLE_EN_ORDRE + "\n";
		Jeu.ecrire("POKERP_HS7.data", record);
		Jeu.ecrire("POKERP_HS.data", record);
		Pokerpatience p = tirage(7);

		// A reset from the game screen rewrites only the current draw's file, so POKERP_HS.data
		// keeps its record.
		Jeu.menu(p, R.id.razstat);
		assertEquals("Confirmez-vous l'effacement des statistiques ?", Jeu.message());
		Jeu.bouton(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(record, Jeu.lire("POKERP_HS7.data"));

		Jeu.menu(p, R.id.razstat);
		Jeu.bouton(AlertDialog.BUTTON_POSITIVE);
		assertEquals("0\n\n\n".repeat(10), Jeu.lire("POKERP_HS7.data"));
		assertEquals(record, Jeu.lire("POKERP_HS.data"));
		assertEquals("Statistiques effacées", ShadowToast.getTextOfLatestToast());
	}
}
