package com.braridor.pokeratlasmobile.util.sort

import android.location.Location
import com.braridor.pokeratlasmobile.objects.Venue
import com.braridor.pokeratlasmobile.util.Util

/**
 * Nearest venue first. Venues without coordinates, or any venue when there is no location, sort
 * after the others and keep their order.
 */
class VenueComparator(private val location: Location?) : Comparator<Venue> {
    override fun compare(lhs: Venue, rhs: Venue): Int =
        nullsLast<Double>().compare(distanceTo(lhs), distanceTo(rhs))

    private fun distanceTo(venue: Venue): Double? {
        val latitude = venue.latitude ?: return null
        val longitude = venue.longitude ?: return null
        val here = location ?: return null
        return Util.distanceFromGeo(here.latitude, here.longitude, latitude, longitude, Util.Units.MI)
    }
}
