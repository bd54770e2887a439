/*
 * Remplaçant du service de publicité (com.google.ads) : la taille d'une bannière en dp.
 * Il ne contacte aucun serveur.
 */
package com.google.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);

	final int largeur;
	final int hauteur;

	AdSize(int largeur, int hauteur) {
		this.largeur = largeur;
		this.hauteur = hauteur;
	}
}
