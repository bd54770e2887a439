/*
 * Start screen of a card patience. It chooses a set of card images that matches the screen size
 * class, lets the player pick a random deal or one of 100 preset deals, and then launches the
 * Pokerpatience activity. The chosen images, the deal order and the deal number are stored in
 * public static fields (Cartes, Ilibre, Ifond, Iinterdit, donne, distribue, numero), so code
 * outside this instance can read them after the new activity starts. Each game button refills the
 * image set before launching, so these fields are ready first. Cards are coded 0 to 51, thirteen
 * per suit block, and donne() and carte_suivante() shuffle and deal that sequence through the
 * distribue cursor. The options menu shows a help text from a raw resource, a statistics dialog
 * built from the "Cartes" preferences and the file POKERP_HS.data, and a confirmed reset that
 * zeroes both.
 */
package elo13579.pokerpatience;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Random;

/**
 * Static fields belong to the process, not to this activity instance, so values set here stay in
 * place after startActivity and when this screen is recreated.
 */
public class MainActivity extends Activity {

	/**
	 * Holds "LARGE", "XLARGE" or "autre", depending on the size class seen in onCreate. Both game
	 * buttons compare it with the same literals to reload the matching image set.
	 */
	public static String taillecran;
	/**
	 * Set once in onCreate to "Paysage" or "Portrait" from the orientation at startup. The
	 * activity is then locked to portrait either way.
	 */
	public static String orientation;
	/**
	 * numero is -1 for a random deal and 1 to 100 for a preset deal. The four step buttons also
	 * use it as scratch space for the value shown in the number field. Ilibre, Ifond and Iinterdit
	 * hold the drawable IDs set by whichever Cartes_* method ran last.
	 */
	public static int numero,Ilibre,Ifond,Iinterdit;
	private static AdView adView;
	private static final String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	/**
	 * Indexed by card code: entry x is the image for suit block x/13 at position x%13. Each size
	 * method rewrites every entry.
	 */
	public static int[]	Cartes = new int[52];	// les cartes des 4 couleurs
	public static  int[] Cartesx = new int[52]; // position X  des cartes dans les emplacements
	public static  int[] Cartesy = new int[52]; // position Y  des cartes dans les emplacements
	/**
	 * Read once, when the class is initialised.
	 */
	public static int currentapiVersion = Build.VERSION.SDK_INT;
	
	/**
	 * Position within the suit, from 0 to 12. For example, card 40 gives 40 % 13 = 1.
	 */
	public static int Hauteur (int x) {		// Hauteur de la carte 
		return(x%13);
	}
	/**
	 * Suit block, from 0 to 3 for codes 0 to 51. Card 40 gives 40 / 13 = 3, and 13 * 3 + 1
	 * rebuilds 40.
	 */
	public static int Couleur (int x) {		// Couleur de la carte 
		return(x/13);
	}
	/**
	 * Deal order of 52 card codes. donne() fills it with a shuffle, and the preset button fills it
	 * from one line of the raw file.
	 */
	public static int [] donne =new int [52];
	/**
	 * Index in donne of the last card handed out. donne() resets it to 0, and carte_suivante()
	 * advances it up to a ceiling of 51.
	 */
	public static int distribue;
	/**
	 * Filled by the Runnable posted in onCreate, so both stay 0 until the first layout has run.
	 */
	public static int statusBarHeight = 0,titleBarHeight = 0; // hauteur des barres de statut et de titre
	/*
	contenu préférences
	POKERP_TOTAL	= nombre de parties
	POKERP_POINTS	= points parties
	*/
	String nomfichier;
	/**
	 * Up to ten high-score records read from POKERP_HS.data. Each record is three lines: the
	 * points go here, and the date and card string go in the two arrays below, at the same index.
	 */
	int pokerp_hs[]= new int[10];
	SimpleDateFormat format_date = new SimpleDateFormat();
	String pokerp_hs_date[] = new String [10];
	String pokerp_hs_cartes[] = new String [10];
    /**
     * Builds the screen, adds the ad banner, locks portrait, loads the card images for the screen
     * size and wires the six buttons. Nothing is dealt until a game button is pressed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        
        
		
	    RelativeLayout layoutMain = (RelativeLayout) findViewById(R.id.mainLayout);
		
	    // Read before any layout pass, so these positions are only logged and are typically 0. The
	    // Runnable below measures once the view has been laid out.
	    int fenetre_bot = layoutMain.getBottom();
	    int fenetre_top = layoutMain.getTop();
	    // calcul des hauteurs une fois le layout affiché
	    layoutMain.post(new Runnable()
	    {
	        @Override
	        public void run() {
		          // Runs from the view's message queue after onCreate returns. By then the decor
		          // view has been laid out and its visible frame is known.
		          Rect rectangle = new Rect();
		          Window window = MainActivity.this.getWindow();
		          window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
		          // The top of the visible frame is taken as the status bar height.
		          statusBarHeight = rectangle.top;
		          int contentViewTop = window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
		          // Whatever lies between the status bar and the content view counts as title bar.
		          // With the content top at 80 and a status bar of 24, titleBarHeight becomes 56.
		          titleBarHeight = contentViewTop - statusBarHeight;
		          Log.i("Pokerpatience", "Hauteur Barre Titre = " + titleBarHeight + " Barre Status = " + statusBarHeight +
		                  " Hauteur barres = " + contentViewTop);
		          int hauteur, largeur;
		          DisplayMetrics displaymetrics = new DisplayMetrics();
		          getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		          hauteur = displaymetrics.heightPixels;
		          largeur = displaymetrics.widthPixels;
		          Log.i("Pokerpatience", "Taille écran Hauteur = " + hauteur +" Largeur = "+largeur);
		          // Usable height, which is only logged. With 800 pixels of screen and 56 + 24 of
		          // bars, 720 remain.
		          hauteur = hauteur - (titleBarHeight + statusBarHeight);
		          Log.i("Pokerpatience", "Layout Hauteur = " + hauteur );
	        }
	    });  
	    Log.i("Pokerp",String.format("position fenetre %d %d", fenetre_top, fenetre_bot));
	    findViewById(R.id.mainLayout);
	    int layout_top = layoutMain.getTop();
	    int layout_bot = layoutMain.getBottom();
	    Log.i("Pokerp",String.format("position layoutMain %d %d", layout_top, layout_bot));
		
		
		
  
	    
	// Create ad
	adView = new AdView(this, AdSize.BANNER, MY_AD_UNIT_ID);
	if(adView == null) {
        Log.i("pokerpatience_main", "adView is null");
	}
   else
   {
		// le LinearLayout container reçoit la bannière
       LinearLayout layout = (LinearLayout)findViewById(R.id.container);
       // The banner is added and an ad requested only when the container view exists in the
       // layout. Otherwise the screen runs without a banner and only logs the fact.
       if(layout != null) {
       int container_top = layout.getTop();
		int container_bot = layout.getBottom();
    	 Log.i("Pokerp",String.format("position layout %d %d",container_top,container_bot));
	       	// Add the adView to it
	           layout.addView(adView);
	           // Initiate a generic request to load it with an ad
	           AdRequest request = new AdRequest();
	           adView.loadAd(request);
       }
       else
       { 
          Log.i("pokerpatience_main", "layout is null");
       }
   }
        // gestion orientation paysage ou portrait
        	if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) 
        	
        	{
      		
        		// Records the startup orientation. Both branches request portrait, so a landscape
        		// start is turned to portrait.
        		orientation = "Paysage";
        		
            		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}	
   	else
        	{
         		orientation = "Portrait";
        		
            		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        	}
        	
        	
       // The screen size class picks the startup image set. LARGE takes the big images, XLARGE the
       // extra big ones, and every other class the normal ones.
       if ( (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==  Configuration.SCREENLAYOUT_SIZE_LARGE) 
    	{
    		taillecran = "LARGE";
    		Cartes_grandes();
   		} else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==  Configuration.SCREENLAYOUT_SIZE_XLARGE ) 
    	{	
    		taillecran = "XLARGE";
    		Cartes_plus_grandes();
    		
    	} else
    	{
    		taillecran = "autre";
    		Cartes_normales();
    	}
       Log.i("Pokerp taille ecran",taillecran);

        // le champ numéro de tirage
        final EditText tir = (EditText)findViewById(R.id.numtirage);

        // le bouton de lancement du jeu aléatoire
	Button btn1 = (Button)findViewById(R.id.pokerpcommencer);
        // Random game: reloads the image set for the stored size class, sets numero to -1 to mark
        // a random deal, and opens Pokerpatience. It does not touch donne.
        btn1.setOnClickListener(new View.OnClickListener() {
       
        String str;
        int c,i,j;

        @Override
        public void onClick(View v) {
 
   		RelativeLayout layoutMain = (RelativeLayout) findViewById(R.id.mainLayout);
 	    int fenetre_bot = layoutMain.getBottom();
 	    int fenetre_top = layoutMain.getTop();
 	    Log.i("Pokerp",String.format("position fenetre %d %d", fenetre_top, fenetre_bot));
	        // Screens that are neither LARGE nor XLARGE switch here from the normal images loaded
	        // at startup to the small set.
	        if (MainActivity.taillecran != "LARGE" && (MainActivity.taillecran != "XLARGE"))
        {
        	Cartes_petites();
        }
        if (MainActivity.taillecran == "LARGE")
        {
        		Cartes_grandes();
        }
        if (MainActivity.taillecran == "XLARGE")
        {
        	Cartes_plus_grandes();
        }
               // -1 sets a random deal apart from the preset numbers 1 to 100.
               numero=-1;
               Intent inte = new Intent(MainActivity.this, Pokerpatience.class);
            startActivity(inte);
        }
});
        // Starts the field at deal 1, so the preset button works without any step press.
        tir.setText("1");
        // le bouton +10
        Button btnplus10 = (Button)findViewById(R.id.bouton_plus10);
        btnplus10.setOnClickListener(new View.OnClickListener() {
       
         @Override
         public void onClick(View v) {
             // For +10, an empty field gives 10. Otherwise the sum is capped at 100, so 95 + 10 =
             // 105 becomes 100.
             if (tir.getText().toString().equals(""))
             {
             	numero = 10;
             }
             else
         	{
             	//   1 - 100
     			numero = Integer.parseInt(tir.getText().toString()) + 10;
         		if (numero > 100)
         	{
         		numero = 100;
         	}
         	}
             // Writes the clamped value back, so the field shows what numero now holds.
             tir.setText(String.format("%d",numero)); // transformer numero en texte
         }
 });
        
        // le bouton +1
        Button btnplus1 = (Button)findViewById(R.id.bouton_plus);
        btnplus1.setOnClickListener(new View.OnClickListener() {
       
         @Override
         public void onClick(View v) {
             // For +1, an empty field gives 1. Otherwise one is added and the result is capped at
             // 100, so 100 stays 100.
             if (tir.getText().toString().equals(""))
             {
             	numero = 1;
             }
             else
         	{
             	//   1 - 100
     			numero = Integer.parseInt(tir.getText().toString()) + 1;
         		if (numero > 100)
         	{
         		numero = 100;
         	}
         	}
             tir.setText(String.format("%d",numero)); // transformer numero en texte
         }
 });
        
        // le bouton -10
        Button btnmoins10 = (Button)findViewById(R.id.bouton_moins10);
        btnmoins10.setOnClickListener(new View.OnClickListener() {
       
         @Override
         public void onClick(View v) {
             // The downward steps treat an empty field as 1 rather than subtracting, and floor the
             // result at 1. For example, 5 - 10 = -5 becomes 1.
             if (tir.getText().toString().equals(""))
             {
             	numero = 1;
             }
             else
         	{
             	//   1 - 100
     			numero = Integer.parseInt(tir.getText().toString()) - 10;
         		if (numero < 1)
         	{
         		numero = 1;
         	}
         	}
             tir.setText(String.format("%d",numero)); // transformer numero en texte
         }
 });
        
        //le bouton -1
        Button btnmoins1 = (Button)findViewById(R.id.bouton_moins);
        btnmoins1.setOnClickListener(new View.OnClickListener() {
       
         @Override
         public void onClick(View v) {
             // An empty field gives 1, and 1 - 1 = 0 is raised back to 1.
             if (tir.getText().toString().equals(""))
             {
             	numero = 1;
             }
             else
         	{
             	//  1 - 100
     			numero = Integer.parseInt(tir.getText().toString()) - 1;
         		if (numero < 1)
         	{
         		numero = 1;
         	}
         	}
             tir.setText(String.format("%d",numero)); // transformer numero en texte
         }
 });
        
            
        // le bouton du tirage préétabli
   	Button btn2 = (Button)findViewById(R.id.pokerp1a100);
	  	// Preset deal: checks the number in the field, loads the image set, reads that line of the
	  	// raw file pokerp_100 into donne, and opens Pokerpatience.
	  	btn2.setOnClickListener(new View.OnClickListener() {
	  	      // Looked up when the listener is built. It is the same numtirage view as tir above.
	  	      EditText tir = (EditText)findViewById(R.id.numtirage);
	  	   	String str;
	  	     int c,i,j;
	  	        @Override
	  	        public void onClick(View v) {
	        	InputStream in;
	  	     numero=1;
          // An empty field counts as deal 1.
          if (tir.getText().toString().equals(""))
          {
          	numero = 1;
          }
          else
      	{
          	//  1 - 100
  			numero = Integer.parseInt(tir.getText().toString());
      	} if ((numero < 1) || (numero > 100))
          {
        	  // Out-of-range numbers such as 0 or 150 only show this toast, and nothing is
        	  // launched.
        	  Toast.makeText(MainActivity.this, "1 - 100", 2000).show();
          }
          else
         {
	        // Same size-class choice as the random game button, so both paths launch with the same
	        // image set.
	        if (MainActivity.taillecran != "LARGE" && (MainActivity.taillecran != "XLARGE"))
	        {
	        	Cartes_petites();
	        }
	        if (MainActivity.taillecran == "LARGE")
	        {
	        		Cartes_grandes();
	        }
	        if (MainActivity.taillecran == "XLARGE")
	        {
	        	Cartes_plus_grandes();
	        }
	        	//le fichier est dans /res/raw
	         		try {
	          		 in = getResources().openRawResource(R.raw.pokerp_100);
	        		if (in != null) 
	        		{
			   	     InputStreamReader tmp=new InputStreamReader(in);
			   	     BufferedReader reader= new BufferedReader(tmp);
			   	     StringBuffer buf = new StringBuffer();
			   	     // Keeps only the line whose number is numero, counting from 1. For numero 3
			   	     // the loop reads three lines, and str holds the third.
			   	     for(i=0;i<numero;i++)
	        		{
	        			str = reader.readLine();
	    			}
	        		in.close();
	        		Log.i("lecture pokerp_100",str);
	        		// Each card takes three characters: two digits, then a third character that is
	        		// skipped. Card j is parsed from positions 3j and 3j+1, so card 2 comes from
	        		// characters 6 and 7. A line shorter than 52 cards, or a file with fewer than
	        		// numero lines, throws, and the catch below handles it.
	        		for (j=0; j < 52; j++)
	        		{
	        			c = Integer.parseInt(str.substring(j*3,(j*3 + 2)));
	    				Log.i("lecture pokerp_100",String.format("%d:%d",j,c));
	    				donne[j]=c;
	    			}
	        		}
	        	}
	        	catch (FileNotFoundException e) 
	         	{
	        		Log.i("lecture pokerp_hs", "POKERP_100.data inexistant"); 
	         	}
			catch (Throwable t) 
			{
			// Any other failure, such as a short file or a non-numeric pair, is shown in a toast.
			// Execution then continues to the launch below.
			Toast.makeText(MainActivity.this, 
			"Exception : " + t.toString() , 2000).show();
			Log.i("lecture pokerp_100", "Exception : " + t.toString());
			}
             // Reached after both success and a caught failure. When the read loop ran to the end,
             // i equals numero, so numero keeps the deal number. After a failure, donne can hold a
             // mix of the earlier deal and the cards parsed before the error.
             numero=i; 
           	Intent inte1 = new Intent(MainActivity.this, Pokerpatience.class);
            startActivity(inte1);
	         }

 		}
         });
        

    }
	/**
	 * Releases the banner before the activity is torn down.
	 */
	@Override
	public void onDestroy() {
		adView.destroy();
		super.onDestroy();
    }
	
    /**
     * Portrait and landscape both request portrait, so rotation never leaves the portrait layout.
     * Any other value clears the request with UNSPECIFIED.
     */
    private void lockScreenRotation(int orientation) {
        switch (orientation) {
                case Configuration.ORIENTATION_PORTRAIT:
                        Log.i("lockScreenRotation", "PORTRAIT");
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        break;
                case Configuration.ORIENTATION_LANDSCAPE:
                        Log.i("lockScreenRotation", "LANDSCAPE");
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        break;
                default:
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                        break;
        }
    }

	/*
    	 * onConfigurationChanged pour eviter rotation 
    	 */
    	@Override
    	public void onConfigurationChanged(Configuration newConfig) {
    	  // Called only for configuration changes the activity handles itself. The switch
    	  // reapplies the portrait lock, and an undefined orientation leaves the current request
    	  // untouched.
    	  super.onConfigurationChanged(newConfig);
    	  switch (newConfig.orientation) {
    	  case Configuration.ORIENTATION_PORTRAIT:
    	    lockScreenRotation(Configuration.ORIENTATION_PORTRAIT);
    	    break;
    	  case Configuration.ORIENTATION_LANDSCAPE:
    		lockScreenRotation(Configuration.ORIENTATION_LANDSCAPE);
    	    break;
    	  default:
    	    break;
    	  }
    	}
   /*
    * affichage aide
    */
	public void affichage_aide() {
	    // Reads the whole raw resource pokerp_aide and shows it in a dialog with a single OK
	    // button. Any read failure shows only a toast.
	    AlertDialog.Builder dialog= new AlertDialog.Builder(this);
	    InputStream in;
	    StringBuffer buf = new StringBuffer();
	    try {
	    		in = getResources().openRawResource(R.raw.pokerp_aide);
			if(in != null) 
			{
			   InputStreamReader tmp=new InputStreamReader(in);
			   BufferedReader reader= new BufferedReader(tmp);
			   String str;
			   while((str=reader.readLine()) != null) 
			   {
				// readLine strips line ends, so a newline is added back to each line to keep the
				// text's line breaks.
				buf.append(str + "\n" );
			   }
			   in.close();
			   dialog.setMessage(buf.toString()).setPositiveButton("OK", null).create().show();
		}
	    }
		catch (FileNotFoundException e) 
		{
			Toast.makeText(MainActivity.this, "FileNotFoundException", 2000).show();
		}
	    catch (Throwable t) 
	    {
			Toast.makeText(MainActivity.this, "Exception : " + t.toString() , 2000).show();
		}
	   }

	/**
	 * Shuffles the 52 card codes into donne by rejection. For each slot a random code is redrawn
	 * until it is not already in an earlier slot, so the result holds each code 0 to 51 exactly
	 * once. Returns the first card and sets distribue to 0, so that card counts as already dealt.
	 */
	public static int donne()	// tirage de 52 cartes aléatoires
	{
		int k,c,j;

	     // A new Random with a default seed is created on each call.
	     Random r = new Random();
		for (k=0; k < 52; k++)
	    	{
			// -1 marks an empty slot. The scan below relies on it to find the first free position.
			donne[k] = -1;	// marquage cartes
		}
	// tirage de chaque carte
		for (k=0; k < 52;k++)
		{
			// Filling the last slot takes 52 draws on average, since only one code of the 52 is
			// still free.
			c = r.nextInt(52); // tirage d'un nombre aléatoire entre 0 et 51
			int trouve = 0;
			while (trouve == 0)
			{	// vérifier que la carte n'a pas déjà été tirée
		    		// At step k, slots 0 to k-1 are filled and slot k is -1, so the scan stops
		    		// either on a duplicate of c or on slot k. Example: donne starts 17, 4, -1 and
		    		// c is 4. The scan breaks at j = 1 and c is redrawn, say to 30; the next scan
		    		// reaches j = 2 and stores 30 there.
		    		for (j=0; j < 52;j++)
				{
		    			if (donne[j] == -1)
		    			{	// la carte n'a pas été déjà été tirée
		    				trouve = 1;
		    				break;
		    			}
		    			else		    			
		    				if (donne[j] == c)
		    				{ //la carte a déjà été tirée
		    				break;
		    				}
		    		}
		    		if (trouve == 1)
		    		{ // carte non déjà tirée
		    			// After the scan, j is the first free slot, which is slot k.
		    			donne[j] = c;
		    		}
		    		else
		    		{// carte déjà tirée on en tire une autre
		    		c = r.nextInt(52);
		    		}
			}	
		}
		distribue = 0;
		return (donne[distribue]);
	}
	/**
	 * Advances the cursor and returns the next card of donne, or -1 once all 52 are out. From
	 * distribue 50, a call returns donne[51]. The next call reaches 52, sets the cursor back to 51
	 * and returns -1, and every later call does the same.
	 */
	public static int carte_suivante()
	{
		distribue++;
		int c;
		if (distribue > 51) {
			distribue = 51;
			c = -1;
		}
		else
		{
		c = donne[distribue];
		}
		return(c);
	}

    /**
     * Returning true displays the inflated menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_main, menu);
        return true;
    }
    // les différents menus
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.aide:
			affichage_aide();
			break;
		case R.id.stat:	// statistiques
			Cartes_statistiques();
			break;
		case R.id.razstat: // efface stat
			Cartes_razstatistiques();
			break;
		}
		// Every item, matched or not, is reported as handled.
		return true;
	}
    /**
     * Stores one int under key QUOI in the private "Cartes" preferences. commit writes
     * synchronously before returning, so a following read sees the value.
     */
    public void Sauve_preference(String QUOI,int valeur)
    {
 	   SharedPreferences MEMO = this.getSharedPreferences(
 			   "Cartes", Context.MODE_PRIVATE);
 	   SharedPreferences.Editor editor=MEMO.edit(); // edition
 	   editor.putInt(QUOI,valeur);
 	   editor.commit(); // on sauve
    }
    /**
     * Shows the game count and the ten high-score slots. Points come from the instance array, so
     * slots not found in the file keep their previous values (0 at first). Every date is reset to
     * empty before reading.
     */
    public void Cartes_statistiques()
    {
 	   int partie_total,partie_points;
 	   BufferedReader reader;
   	InputStream in;
   	StringBuffer buf = new StringBuffer();
   	
 	   SharedPreferences MEMO = this.getSharedPreferences(
 			   "Cartes", Context.MODE_PRIVATE);
	   SharedPreferences.Editor editor=MEMO.edit(); // edition
	   // Missing keys read as 0, as before the first game or right after a reset.
	   partie_total = MEMO.getInt("POKERP_TOTAL", 0);
	   partie_points = MEMO.getInt("POKERP_POINTS", 0);
 	 //lecture fichier high score
		   int lig = 0 ;
		   for (int sco = 0; sco < 10; sco++) pokerp_hs_date[sco] = ""; // valeurs initiales
		     nomfichier = "POKERP_HS.data";
		       try 
		       {
			         in = openFileInput(nomfichier);
			         if (in != null) 
			         {
				   	     InputStreamReader tmp=new InputStreamReader(in);
				   	     reader= new BufferedReader(tmp);
				   	     String str;
				   	     // Each record is read as three lines: points, date and card string. An
				   	     // eleventh record would overrun the ten-slot arrays and end in the
				   	     // Throwable catch. The dialog below is still shown with what was read.
				   	     while ((str=reader.readLine()) != null)
				   	     {
				   	    	Log.i("lecture pokerp_hs",str);
				   	    	// A non-numeric points line ends the reading in the Throwable catch.
				   	    	pokerp_hs[lig] = Integer.parseInt(str); // points
				   	    	str = reader.readLine();
				   	     	Log.i("lecture pokerp_hs",str);
				   	     	pokerp_hs_date[lig] = str; // date
				   	     	str = reader.readLine();
				   	     	Log.i("lecture pokerp_hs",str);
				   	     	pokerp_hs_cartes[lig] = str; // cartes
				   	     	lig++;
				   	     }
				   	     in.close();
			         }
		         }
			     catch (FileNotFoundException e) 
			     {
			         // A missing file means no score has been saved yet. All slots then show their
			         // current values with empty dates.
			         Log.i("lecture pokerp_hs", "POKERP_HS.data inexistant"); 
			     }
			     catch (Throwable t) 
			     {
			         Toast
			         .makeText(MainActivity.this, "Exception : " + t.toString() , 2000)
			         .show();
			         Log.i("lecture pokerp_hs", "Exception : " + t.toString());
			     }
		     
          AlertDialog.Builder dialog= new AlertDialog.Builder(this);
   	// %2d pads the game count to two characters. Each slot shows its points followed by its date
   	// string.
   	String bravo = String.format("Nombre de parties %2d\nScores\n1:%d points %s\n2:%d points %s\n3:%d points %s\n4:%d points %s\n5:%d points %s\n6:%d points %s\n7:%d points %s\n8:%d points %s\n9:%d points %s\n10:%d points %s",
   			partie_total,pokerp_hs[0],pokerp_hs_date[0],pokerp_hs[1],pokerp_hs_date[1],pokerp_hs[2],pokerp_hs_date[2],pokerp_hs[3],pokerp_hs_date[3],
   			pokerp_hs[4],pokerp_hs_date[4],pokerp_hs[5],pokerp_hs_date[5],pokerp_hs[6],pokerp_hs_date[6],
   			pokerp_hs[7],pokerp_hs_date[7],pokerp_hs[8],pokerp_hs_date[8],pokerp_hs[9],pokerp_hs_date[9]);
	    dialog.setMessage(bravo).setPositiveButton("OK", null).create().show();
    }
    /**
     * Asks for confirmation. Only OK zeroes the two counters and rewrites POKERP_HS.data; Annuler
     * just closes the dialog.
     */
    public void Cartes_razstatistiques()
    {
   	
        new AlertDialog.Builder(MainActivity.this)
        .setMessage("Confirmez-vous")   
        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				
			      SharedPreferences MEMO = MainActivity.this.getSharedPreferences(
			   			   "Cartes", Context.MODE_PRIVATE);
	        	   SharedPreferences.Editor editor=MEMO.edit(); // edition
        	   // Each call commits its own edit through Sauve_preference.
        	   MainActivity.this.Sauve_preference("POKERP_TOTAL", 0); // nombre de parties sans points
        	   MainActivity.this.Sauve_preference("POKERP_POINTS",0); // nombre de points 0
        	   MainActivity.this.nomfichier = "POKERP_HS.data";
        		  
				try {
					// openFileOutput with MODE_PRIVATE replaces the file. It is then refilled with
					// ten records of points 0, an empty date and empty cards, three lines each.
					// This is the layout Cartes_statistiques reads, so the next statistics view
					// shows ten zero scores.
					OutputStreamWriter out = new OutputStreamWriter(MainActivity.this.openFileOutput(MainActivity.this.nomfichier, MODE_PRIVATE));
			  	  for (int i=0; i < 10; i++)
		    	  {
		    		  // The in-memory arrays are cleared as well, so this instance matches the
		    		  // rewritten file without a reload.
		    		  MainActivity.this.pokerp_hs[i] = 0;
		    		  MainActivity.this.pokerp_hs_date[i] = "";
		    		  MainActivity.this.pokerp_hs_cartes[i] = "";
		    		  out.write(String.format("%d\n",MainActivity.this.pokerp_hs[i]));
		    		  out.write(String.format("%s\n",MainActivity.this.pokerp_hs_date[i]));
		    		  out.write(String.format("%s\n",MainActivity.this.pokerp_hs_cartes[i]));
		    	  }
		    	  out.close();
				} catch (Throwable t) {
					Log.i("pokerp_hs", "Exception : " + t.toString());
					Toast.makeText(MainActivity.this, "Exception : " + t.toString(), 2000).show();
				}
	  
        	// Shown after the catch too, so it appears even when the file write failed.
        	Toast.makeText(
        	MainActivity.this, // Le contexte
        	"Statistiques effacées", // Le message
        	Toast.LENGTH_SHORT // La durée (courte)
			).show();
					
			}
		})
		.setNegativeButton("Annuler", new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int whichButton) {
		// annuler
		dialog.dismiss();
			}
		})
	        //création et affichage de la boîte de dialogue
		.create().show();
    }


/**
 * Small image set, used by both game buttons on screens that are neither LARGE nor XLARGE. Like
 * every size method, it overwrites all 52 entries of Cartes and the three frame images, so the
 * last method called decides which images are in place.
 */
public void Cartes_petites()
    {
    //	petites
    Ilibre = R.drawable.ilibrex;
    Ifond = R.drawable.ifondx;
    Iinterdit = R.drawable.iinterditx;
    // piques
    Cartes[0] = R.drawable.i1px;
    Cartes[1] = R.drawable.i2px;
    Cartes[2] = R.drawable.i3px;
    Cartes[3] = R.drawable.i4px;
    Cartes[4] = R.drawable.i5px;
    Cartes[5] = R.drawable.i6px;
    Cartes[6] = R.drawable.i7px;
    Cartes[7] = R.drawable.i8px;
    Cartes[8] = R.drawable.i9px;
    Cartes[9] = R.drawable.i10px;
    Cartes[10] = R.drawable.i11px;
    Cartes[11] = R.drawable.i12px;
    Cartes[12] = R.drawable.i13px;
// coeur
    Cartes[13] = R.drawable.i1cx;
    // Each suit block starts at a multiple of 13. Entry 13 is position 0 of block 1, matching
    // Couleur(13) = 1 and Hauteur(13) = 0.
    Cartes[14] = R.drawable.i2cx;
    Cartes[15] = R.drawable.i3cx;
    Cartes[16] = R.drawable.i4cx;
    Cartes[17] = R.drawable.i5cx;
    Cartes[18] = R.drawable.i6cx;
    Cartes[19] = R.drawable.i7cx;
    Cartes[20] = R.drawable.i8cx;
    Cartes[21] = R.drawable.i9cx;
    Cartes[22] = R.drawable.i10cx;
    Cartes[23] = R.drawable.i11cx;
    Cartes[24] = R.drawable.i12cx;
    Cartes[25] = R.drawable.i13cx;
// carreau
    Cartes[26] = R.drawable.i1kx;
    Cartes[27] = R.drawable.i2kx;
    Cartes[28] = R.drawable.i3kx;
    Cartes[29] = R.drawable.i4kx;
    Cartes[30] = R.drawable.i5kx;
    Cartes[31] = R.drawable.i6kx;
    Cartes[32] = R.drawable.i7kx;
    Cartes[33] = R.drawable.i8kx;
    Cartes[34] = R.drawable.i9kx;
    Cartes[35] = R.drawable.i10kx;
    Cartes[36] = R.drawable.i11kx;
    Cartes[37] = R.drawable.i12kx;
    Cartes[38] = R.drawable.i13kx;
    // treffle
    Cartes[39] = R.drawable.i1tx;
    Cartes[40] = R.drawable.i2tx;
    Cartes[41] = R.drawable.i3tx;
    Cartes[42] = R.drawable.i4tx;
    Cartes[43] = R.drawable.i5tx;
    Cartes[44] = R.drawable.i6tx;
    Cartes[45] = R.drawable.i7tx;
    Cartes[46] = R.drawable.i8tx;
    Cartes[47] = R.drawable.i9tx;
    Cartes[48] = R.drawable.i10tx;
    Cartes[49] = R.drawable.i11tx;
    Cartes[50] = R.drawable.i12tx;
    Cartes[51] = R.drawable.i13tx;
    }
/**
 * Fills Cartes and the three frame IDs from the y-suffixed image set, in the same suit-block order
 * as the other size methods.
 */
public void Cartes_plus_petites()
{
//	plus petites
Ilibre = R.drawable.ilibrey;
Ifond = R.drawable.ifondy;
Iinterdit = R.drawable.iinterdity;
// piques
Cartes[0] = R.drawable.i1py;
Cartes[1] = R.drawable.i2py;
Cartes[2] = R.drawable.i3py;
Cartes[3] = R.drawable.i4py;
Cartes[4] = R.drawable.i5py;
Cartes[5] = R.drawable.i6py;
Cartes[6] = R.drawable.i7py;
Cartes[7] = R.drawable.i8py;
Cartes[8] = R.drawable.i9py;
Cartes[9] = R.drawable.i10py;
Cartes[10] = R.drawable.i11py;
Cartes[11] = R.drawable.i12py;
Cartes[12] = R.drawable.i13py;
//coeur
Cartes[13] = R.drawable.i1cy;
Cartes[14] = R.drawable.i2cy;
Cartes[15] = R.drawable.i3cy;
Cartes[16] = R.drawable.i4cy;
Cartes[17] = R.drawable.i5cy;
Cartes[18] = R.drawable.i6cy;
Cartes[19] = R.drawable.i7cy;
Cartes[20] = R.drawable.i8cy;
Cartes[21] = R.drawable.i9cy;
Cartes[22] = R.drawable.i10cy;
Cartes[23] = R.drawable.i11cy;
Cartes[24] = R.drawable.i12cy;
Cartes[25] = R.drawable.i13cy;
// carreau
Cartes[26] = R.drawable.i1ky;
Cartes[27] = R.drawable.i2ky;
Cartes[28] = R.drawable.i3ky;
Cartes[29] = R.drawable.i4ky;
Cartes[30] = R.drawable.i5ky;
Cartes[31] = R.drawable.i6ky;
Cartes[32] = R.drawable.i7ky;
Cartes[33] = R.drawable.i8ky;
Cartes[34] = R.drawable.i9ky;
Cartes[35] = R.drawable.i10ky;
Cartes[36] = R.drawable.i11ky;
Cartes[37] = R.drawable.i12ky;
Cartes[38] = R.drawable.i13ky;
//treffle
Cartes[39] = R.drawable.i1ty;
Cartes[40] = R.drawable.i2ty;
Cartes[41] = R.drawable.i3ty;
Cartes[42] = R.drawable.i4ty;
Cartes[43] = R.drawable.i5ty;
Cartes[44] = R.drawable.i6ty;
Cartes[45] = R.drawable.i7ty;
Cartes[46] = R.drawable.i8ty;
Cartes[47] = R.drawable.i9ty;
Cartes[48] = R.drawable.i10ty;
Cartes[49] = R.drawable.i11ty;
Cartes[50] = R.drawable.i12ty;
Cartes[51] = R.drawable.i13ty;
}


    /**
     * Big image set, loaded at startup and again before each game on LARGE screens.
     */
    public  void Cartes_grandes()
    {
	    	    //	grandes
	    	    Ilibre = R.drawable.ilibrebig;
	    	    Ifond = R.drawable.ifondbig;
	    	    Iinterdit = R.drawable.iinterditbig;
	    	    // piques
	    	    Cartes[0] = R.drawable.i1pbig;
	    	    Cartes[1] = R.drawable.i2pbig;
	    	    Cartes[2] = R.drawable.i3pbig;
	    	    Cartes[3] = R.drawable.i4pbig;
	    	    Cartes[4] = R.drawable.i5pbig;
	    	    Cartes[5] = R.drawable.i6pbig;
	    	    Cartes[6] = R.drawable.i7pbig;
	    	    Cartes[7] = R.drawable.i8pbig;
	    	    Cartes[8] = R.drawable.i9pbig;
	    	    Cartes[9] = R.drawable.i10pbig;
	    	    Cartes[10] = R.drawable.i11pbig;
	    	    Cartes[11] = R.drawable.i12pbig;
	    	    Cartes[12] = R.drawable.i13pbig;
	    	    // coeur
	    	    Cartes[13] = R.drawable.i1cbig;
	    	    Cartes[14] = R.drawable.i2cbig;
	    	    Cartes[15] = R.drawable.i3cbig;
	    	    Cartes[16] = R.drawable.i4cbig;
	    	    Cartes[17] = R.drawable.i5cbig;
	    	    Cartes[18] = R.drawable.i6cbig;
	    	    Cartes[19] = R.drawable.i7cbig;
	    	    Cartes[20] = R.drawable.i8cbig;
	    	    Cartes[21] = R.drawable.i9cbig;
	    	    Cartes[22] = R.drawable.i10cbig;
	    	    Cartes[23] = R.drawable.i11cbig;
	    	    Cartes[24] = R.drawable.i12cbig;
	    	    Cartes[25] = R.drawable.i13cbig;
	    	    // carreau
	    	    Cartes[26] = R.drawable.i1kbig;
	    	    // Entry 26 begins block 2, matching Couleur(26) = 2 and Hauteur(26) = 0.
	    	    Cartes[27] = R.drawable.i2kbig;
	    	    Cartes[28] = R.drawable.i3kbig;
	    	    Cartes[29] = R.drawable.i4kbig;
	    	    Cartes[30] = R.drawable.i5kbig;
	    	    Cartes[31] = R.drawable.i6kbig;
	    	    Cartes[32] = R.drawable.i7kbig;
	    	    Cartes[33] = R.drawable.i8kbig;
	    	    Cartes[34] = R.drawable.i9kbig;
	    	    Cartes[35] = R.drawable.i10kbig;
	    	    Cartes[36] = R.drawable.i11kbig;
	    	    Cartes[37] = R.drawable.i12kbig;
	    	    Cartes[38] = R.drawable.i13kbig;
	    	    // treffle
	    	    Cartes[39] = R.drawable.i1tbig;
	    	    Cartes[40] = R.drawable.i2tbig;
	    	    Cartes[41] = R.drawable.i3tbig;
	    	    Cartes[42] = R.drawable.i4tbig;
	    	    Cartes[43] = R.drawable.i5tbig;
	    	    Cartes[44] = R.drawable.i6tbig;
	    	    Cartes[45] = R.drawable.i7tbig;
	    	    Cartes[46] = R.drawable.i8tbig;
	    	    Cartes[47] = R.drawable.i9tbig;
	    	    Cartes[48] = R.drawable.i10tbig;
	    	    Cartes[49] = R.drawable.i11tbig;
	    	    Cartes[50] = R.drawable.i12tbig;
	    	    Cartes[51] = R.drawable.i13tbig;
	    	
	    	
    }

    /**
     * Loaded only by onCreate, for size classes other than LARGE and XLARGE. A game button
     * replaces it with the small set before launching.
     */
    public void Cartes_normales()
    {
//	normales historique
Ilibre = R.drawable.ilibre;
Ifond = R.drawable.ifond;
Iinterdit = R.drawable.iinterdit;
// piques
Cartes[0] = R.drawable.i1p;
Cartes[1] = R.drawable.i2p;
Cartes[2] = R.drawable.i3p;
Cartes[3] = R.drawable.i4p;
Cartes[4] = R.drawable.i5p;
Cartes[5] = R.drawable.i6p;
Cartes[6] = R.drawable.i7p;
Cartes[7] = R.drawable.i8p;
Cartes[8] = R.drawable.i9p;
Cartes[9] = R.drawable.i10p;
Cartes[10] = R.drawable.i11p;
Cartes[11] = R.drawable.i12p;
Cartes[12] = R.drawable.i13p;
// cœurs
Cartes[13] = R.drawable.i1c;
Cartes[14] = R.drawable.i2c;
Cartes[15] = R.drawable.i3c;
Cartes[16] = R.drawable.i4c;
Cartes[17] = R.drawable.i5c;
Cartes[18] = R.drawable.i6c;
Cartes[19] = R.drawable.i7c;
Cartes[20] = R.drawable.i8c;
Cartes[21] = R.drawable.i9c;
Cartes[22] = R.drawable.i10c;
Cartes[23] = R.drawable.i11c;
Cartes[24] = R.drawable.i12c;
Cartes[25] = R.drawable.i13c;
// carreaux
Cartes[26] = R.drawable.i1k;
Cartes[27] = R.drawable.i2k;
Cartes[28] = R.drawable.i3k;
Cartes[29] = R.drawable.i4k;
Cartes[30] = R.drawable.i5k;
Cartes[31] = R.drawable.i6k;
Cartes[32] = R.drawable.i7k;
Cartes[33] = R.drawable.i8k;
Cartes[34] = R.drawable.i9k;
Cartes[35] = R.drawable.i10k;
Cartes[36] = R.drawable.i11k;
Cartes[37] = R.drawable.i12k;
Cartes[38] = R.drawable.i13k;
// treffles
Cartes[39] = R.drawable.i1t;
Cartes[40] = R.drawable.i2t;
Cartes[41] = R.drawable.i3t;
Cartes[42] = R.drawable.i4t;
Cartes[43] = R.drawable.i5t;
Cartes[44] = R.drawable.i6t;
Cartes[45] = R.drawable.i7t;
Cartes[46] = R.drawable.i8t;
Cartes[47] = R.drawable.i9t;
Cartes[48] = R.drawable.i10t;
Cartes[49] = R.drawable.i11t;
Cartes[50] = R.drawable.i12t;
Cartes[51] = R.drawable.i13t;
    }

    /**
     * Fills Cartes from the moy images in the same suit-block order. Code x always lands at index
     * 13 * Couleur(x) + Hauteur(x).
     */
    public void Cartes_moyennes()
    {
        //	moyennes
        Ilibre = R.drawable.ilibremoy;
        Ifond = R.drawable.ifondmoy;
        Iinterdit = R.drawable.iinterditbig;
        // piques
        Cartes[0] = R.drawable.i1pmoy;
        Cartes[1] = R.drawable.i2pmoy;
        Cartes[2] = R.drawable.i3pmoy;
        Cartes[3] = R.drawable.i4pmoy;
        Cartes[4] = R.drawable.i5pmoy;
        Cartes[5] = R.drawable.i6pmoy;
        Cartes[6] = R.drawable.i7pmoy;
        Cartes[7] = R.drawable.i8pmoy;
        Cartes[8] = R.drawable.i9pmoy;
        Cartes[9] = R.drawable.i10pmoy;
        Cartes[10] = R.drawable.i11pmoy;
        Cartes[11] = R.drawable.i12pmoy;
        Cartes[12] = R.drawable.i13pmoy;
        // coeur
        Cartes[13] = R.drawable.i1cmoy;
        Cartes[14] = R.drawable.i2cmoy;
        Cartes[15] = R.drawable.i3cmoy;
        Cartes[16] = R.drawable.i4cmoy;
        Cartes[17] = R.drawable.i5cmoy;
        Cartes[18] = R.drawable.i6cmoy;
        Cartes[19] = R.drawable.i7cmoy;
        Cartes[20] = R.drawable.i8cmoy;
        Cartes[21] = R.drawable.i9cmoy;
        Cartes[22] = R.drawable.i10cmoy;
        Cartes[23] = R.drawable.i11cmoy;
        Cartes[24] = R.drawable.i12cmoy;
        Cartes[25] = R.drawable.i13cmoy;
        // carreau
        Cartes[26] = R.drawable.i1kmoy;
        Cartes[27] = R.drawable.i2kmoy;
        Cartes[28] = R.drawable.i3kmoy;
        Cartes[29] = R.drawable.i4kmoy;
        Cartes[30] = R.drawable.i5kmoy;
        Cartes[31] = R.drawable.i6kmoy;
        Cartes[32] = R.drawable.i7kmoy;
        Cartes[33] = R.drawable.i8kmoy;
        Cartes[34] = R.drawable.i9kmoy;
        Cartes[35] = R.drawable.i10kmoy;
        Cartes[36] = R.drawable.i11kmoy;
        Cartes[37] = R.drawable.i12kmoy;
        Cartes[38] = R.drawable.i13kmoy;
        // treffle
        Cartes[39] = R.drawable.i1tmoy;
        Cartes[40] = R.drawable.i2tmoy;
        Cartes[41] = R.drawable.i3tmoy;
        Cartes[42] = R.drawable.i4tmoy;
        Cartes[43] = R.drawable.i5tmoy;
        Cartes[44] = R.drawable.i6tmoy;
        Cartes[45] = R.drawable.i7tmoy;
        Cartes[46] = R.drawable.i8tmoy;
        Cartes[47] = R.drawable.i9tmoy;
        Cartes[48] = R.drawable.i10tmoy;
        Cartes[49] = R.drawable.i11tmoy;
        Cartes[50] = R.drawable.i12tmoy;
        Cartes[51] = R.drawable.i13tmoy;
    }
    /**
     * Extra big image set, loaded at startup and again before each game on XLARGE screens.
     */
    public void Cartes_plus_grandes()
    {
        //	XBIG
        Ilibre = R.drawable.ilibrexbig;
        Ifond = R.drawable.ifondxbig;
        Iinterdit = R.drawable.iinterditxbig;
        // piques
        Cartes[0] = R.drawable.i1pxbig;
        Cartes[1] = R.drawable.i2pxbig;
        Cartes[2] = R.drawable.i3pxbig;
        Cartes[3] = R.drawable.i4pxbig;
        Cartes[4] = R.drawable.i5pxbig;
        Cartes[5] = R.drawable.i6pxbig;
        Cartes[6] = R.drawable.i7pxbig;
        Cartes[7] = R.drawable.i8pxbig;
        Cartes[8] = R.drawable.i9pxbig;
        Cartes[9] = R.drawable.i10pxbig;
        Cartes[10] = R.drawable.i11pxbig;
        Cartes[11] = R.drawable.i12pxbig;
        Cartes[12] = R.drawable.i13pxbig;
        // coeur
        Cartes[13] = R.drawable.i1cxbig;
        Cartes[14] = R.drawable.i2cxbig;
        Cartes[15] = R.drawable.i3cxbig;
        Cartes[16] = R.drawable.i4cxbig;
        Cartes[17] = R.drawable.i5cxbig;
        Cartes[18] = R.drawable.i6cxbig;
        Cartes[19] = R.drawable.i7cxbig;
        Cartes[20] = R.drawable.i8cxbig;
        Cartes[21] = R.drawable.i9cxbig;
        Cartes[22] = R.drawable.i10cxbig;
        Cartes[23] = R.drawable.i11cxbig;
        Cartes[24] = R.drawable.i12cxbig;
        Cartes[25] = R.drawable.i13cxbig;
// carreau
        Cartes[26] = R.drawable.i1kxbig;
        Cartes[27] = R.drawable.i2kxbig;
        Cartes[28] = R.drawable.i3kxbig;
        Cartes[29] = R.drawable.i4kxbig;
        Cartes[30] = R.drawable.i5kxbig;
        Cartes[31] = R.drawable.i6kxbig;
        Cartes[32] = R.drawable.i7kxbig;
        Cartes[33] = R.drawable.i8kxbig;
        Cartes[34] = R.drawable.i9kxbig;
        Cartes[35] = R.drawable.i10kxbig;
        Cartes[36] = R.drawable.i11kxbig;
        Cartes[37] = R.drawable.i12kxbig;
        Cartes[38] = R.drawable.i13kxbig;
// treffle
        Cartes[39] = R.drawable.i1txbig;
        Cartes[40] = R.drawable.i2txbig;
        Cartes[41] = R.drawable.i3txbig;
        Cartes[42] = R.drawable.i4txbig;
        Cartes[43] = R.drawable.i5txbig;
        Cartes[44] = R.drawable.i6txbig;
        Cartes[45] = R.drawable.i7txbig;
        Cartes[46] = R.drawable.i8txbig;
        Cartes[47] = R.drawable.i9txbig;
        Cartes[48] = R.drawable.i10txbig;
        Cartes[49] = R.drawable.i11txbig;
        Cartes[50] = R.drawable.i12txbig;
        // Code 51 = 13 * 3 + 12, the last position of the last block. donne can hold it like any
        // other code.
        Cartes[51] = R.drawable.i13txbig;
   }
}
