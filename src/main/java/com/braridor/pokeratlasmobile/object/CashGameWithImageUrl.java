/*
 * Pairs a CashGame with an image URL string; the constructor sets both, and with no setters they
 * are only read afterward.
 */
package com.braridor.pokeratlasmobile.object;

import com.braridor.pokeratlasmobile.objects.CashGame;

public class CashGameWithImageUrl {

    private CashGame cashGame;
    private String imageUrl;

    public CashGameWithImageUrl(CashGame cashGame, String imageUrl) {
        this.cashGame = cashGame;
        this.imageUrl = imageUrl;
    }

    public CashGame getCashGame() {
        return cashGame;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
