/*
 * Holds only a private log tag constant and has no behavior.
 */
package com.braridor.pokeratlasmobile.service;

public class PokerAtlasFcmTokenService {
    private static final String TAG = "FcmIIDService";

}
