/*
 * Orders tournaments by their server start time, parsed with one fixed pattern, so an ascending
 * sort puts earlier starts first.
 */
package com.braridor.pokeratlasmobile.util.sort

import com.braridor.pokeratlasmobile.objects.Tournament
import com.braridor.pokeratlasmobile.util.DateUtil

import java.util.Comparator
import java.util.Date

class TournamentStartTimeComparator: Comparator<Tournament> {


    // Tournaments without a parseable start time sort last.
    override fun compare(lhs: Tournament, rhs: Tournament): Int {
        val date:Date? = DateUtil.dateAndTimeFromString(lhs.startTimeServer, "yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        val date2:Date? = DateUtil.dateAndTimeFromString(rhs.startTimeServer, "yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        if (date == null) {
            // Two missing times compare equal and a missing lhs returns 1, which places it after
            // any dated rhs.
            return if (date2 == null) 0 else 1
        } else if (date2 == null) {
            return -1
        }
        return date.compareTo(date2)
    }
}
