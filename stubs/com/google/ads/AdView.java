/*
 * Remplaçant du service de publicité (com.google.ads) : une vue vide de la taille de la
 * bannière. Elle ne charge ni n'affiche aucune annonce.
 */
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
	private final AdSize taille;

	/**
	 * idAnnonce is ignored here; the library's view uses it to request ads.
	 */
	public AdView(Activity activity, AdSize taille, String idAnnonce) {
		super(activity);
		this.taille = taille;
	}

	public void loadAd(AdRequest requete) {
	}

	public void destroy() {
	}

	@Override
	protected void onMeasure(int largeurSpec, int hauteurSpec) {
		float densite = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (taille.largeur * densite), largeurSpec),
				resolveSize((int) (taille.hauteur * densite), hauteurSpec));
	}
}
