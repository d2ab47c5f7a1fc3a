package com.braridor.pokeratlasmobile.objects;

import com.braridor.pokeratlasmobile.objects.response.WaitListRegisterResponse;
import com.braridor.pokeratlasmobile.util.DateUtil;

import java.util.ArrayList;

/**
 * Holds information inside the Register response for a wait list.
 */
public class WaitListRegistrationObject {
    // The venue that this registration is for.
    private Venue venue;
    // A unique identifier for connecting transactions.
    private String transactionId;
    // The games that you are currently on a waitlist for.
    private ArrayList<String> gameIds = new ArrayList<String>();
    // The time at which you will have expired from the wait list.
    private String noShowCountdown;
    // A message for the user based on their current place in the list.
    private String noShowWarning;
    // Alias name to display for the venue.
    private String aliasUsed;

    /**
     * Field values are taken from the response as they are. If the response has no game id list,
     * gameIds becomes null rather than keeping the empty default.
     */
    public WaitListRegistrationObject(Venue venue, WaitListRegisterResponse response) {
        this.venue = venue;
        this.transactionId = response.getTransactionId();
        this.noShowCountdown = response.getNoShowCountdown();
        this.noShowWarning = response.getNoShowWarning();
        this.aliasUsed = response.getAliasUsed();
        this.gameIds = response.getGameIds();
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

    /**
     * Helper method to determine if this registration has expired.
     *
     * @return If there is no countdown or the current time is past the no-show countdown.
     */
    public boolean shouldBeExpired() {
        // A registration with no countdown always counts as expired.
        if (noShowCountdown == null)
            return true;

        // The countdown must match the pattern, which needs milliseconds and a numeric zone offset
        // such as "+0000". The comparison is strict, so at the exact countdown millisecond the
        // registration is not yet expired.
        return System.currentTimeMillis() > DateUtil.dateAndTimeFromString(noShowCountdown, "yyyy-MM-dd'T'HH:mm:ss.SSSZ").getTime();
    }
}
