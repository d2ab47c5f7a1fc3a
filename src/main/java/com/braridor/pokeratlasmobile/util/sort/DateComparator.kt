/*
 * Orders java.util.Date values by their instant, earliest first.
 */
package com.braridor.pokeratlasmobile.util.sort

import java.util.Date

class DateComparator : Comparator<Date> {
    /**
     * Earliest first.
     */
    override fun compare(lhs: Date, rhs: Date): Int = lhs.compareTo(rhs)
}
