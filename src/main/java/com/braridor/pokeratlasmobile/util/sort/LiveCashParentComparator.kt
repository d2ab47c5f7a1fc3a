package com.braridor.pokeratlasmobile.util.sort

import android.location.Location
import com.braridor.pokeratlasmobile.`object`.LiveCashParent

/**
 * Nearest venue first, as VenueComparator. A parent without a venue is the footer row and stays
 * last.
 */
class LiveCashParentComparator(location: Location?) : Comparator<LiveCashParent?> {
    private val venueComparator = VenueComparator(location)

    override fun compare(lhs: LiveCashParent?, rhs: LiveCashParent?): Int {
        val lhsVenue = lhs?.venue
        val rhsVenue = rhs?.venue
        if (lhsVenue == null || rhsVenue == null) return compareValues(lhsVenue == null, rhsVenue == null)
        return venueComparator.compare(lhsVenue, rhsVenue)
    }
}
