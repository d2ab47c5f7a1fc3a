package com.braridor.pokeratlasmobile.objects

import com.braridor.pokeratlasmobile.objects.response.WaitlistRegisterResponse
import com.braridor.pokeratlasmobile.util.DateUtil

/**
 * Holds the details of a waitlist registration at a venue.
 *
 * @property venue
 * @property gameIds
 */
class WaitlistRegistrationObject(venue: Venue?, registerResponse: WaitlistRegisterResponse?) {
    var venue: Venue?
    @JvmField
    var gameIds: ArrayList<String>?
    var transactionID: String?
    var noShowCountdown: String?
    var noShowWarning: String?
    var aliasUsed: String?
    fun shouldBeExpired(): Boolean {
        // Local copy lets the mutable property smart-cast to non-null for the parse call.
        val noShowCountdown = noShowCountdown
        // A registration with no countdown counts as expired. Otherwise it expires once the
        // current time passes the parsed instant; one that does not parse counts as expired too.
        return if (noShowCountdown == null) true else System.currentTimeMillis() > (DateUtil.dateAndTimeFromString(
            noShowCountdown,
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
        )?.time ?: 0L)
    }

    /**
     * transactionID, noShowCountdown, noShowWarning and aliasUsed stay null when registerResponse
     * is null.
     */
    init {
        this.venue = venue
        gameIds = ArrayList()
        transactionID = registerResponse?.transactionId
        noShowCountdown = registerResponse?.noShowCountdown
        noShowWarning = registerResponse?.noShowWarning
        aliasUsed = registerResponse?.aliasUsed
        gameIds = registerResponse?.gameIds
    }
}
