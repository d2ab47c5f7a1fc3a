/*
 * Records the outcome of one wait-list registration by pairing a Venue with values copied from a
 * WaitListRegisterResponse at construction; afterwards the fields change only through the plain
 * setters.
 */
package com.braridor.pokeratlasmobile.object;

import com.braridor.pokeratlasmobile.object.response.WaitListRegisterResponse;

import java.util.ArrayList;

public class WaitListRegistrationObject {

    private Venue venue;
    private String transactionId;
    private String noShowCountdown;
    private String noShowWarning;
    private String aliasUsed;
    private ArrayList<String> gameIds = new ArrayList<>();

    /**
     * The response must be non-null, since its getters are called directly; venue is stored
     * unchecked and may be null.
     */
    public WaitListRegistrationObject(Venue venue, WaitListRegisterResponse waitListRegisterResponse) {
        this.venue = venue;
        transactionId = waitListRegisterResponse.getTransactionId();
        noShowCountdown = waitListRegisterResponse.getNoShowCountdown();
        noShowWarning = waitListRegisterResponse.getNoShowWarning();
        aliasUsed = waitListRegisterResponse.getAliasUsed();
        // This replaces the empty list from the field initializer with the list reference the
        // response's getter returns, so the object holds null if that getter returns null and
        // shares the list otherwise.
        gameIds = waitListRegisterResponse.getGameIds();
    }


    public String getTransactionID() {
        return transactionId;
    }

    public void setTransactionID(String transactionId) {
        this.transactionId = transactionId;
    }


    public Venue getVenue() {
        return venue;
    }

    public void setVenue(Venue venue) {
        this.venue = venue;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show up in this object.
     */
    public ArrayList<String> getGameIds() {
        return gameIds;
    }

    public void setGameIds(ArrayList<String> gameIds) {
        this.gameIds = gameIds;
    }


    public String getNoShowCountdown() {
        return noShowCountdown;
    }

    public void setNoShowCountdown(String noShowCountdown) {
        this.noShowCountdown = noShowCountdown;
    }

    public String getNoShowWarning() {
        return noShowWarning;
    }

    public void setNoShowWarning(String noShowWarning) {
        this.noShowWarning = noShowWarning;
    }

    public String getAliasUsed() {
        return aliasUsed;
    }

    public void setAliasUsed(String aliasUsed) {
        this.aliasUsed = aliasUsed;
    }
}
