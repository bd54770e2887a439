/*
 * Remplaçant du service de publicité (com.google.ads) : une demande d'annonce, sans contenu.
 * Il ne contacte aucun serveur.
 */
package com.google.ads;

/**
 * Empty, unlike the library class, which carries request options.
 */
public class AdRequest {
}
