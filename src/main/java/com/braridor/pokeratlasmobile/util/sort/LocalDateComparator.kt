/*
 * Orders LocalDate values chronologically; equal days compare as zero.
 */
package com.braridor.pokeratlasmobile.util.sort

import java.time.LocalDate

class LocalDateComparator : Comparator<LocalDate> {
    /**
     * Earliest day first.
     */
    override fun compare(lhs: LocalDate, rhs: LocalDate): Int = lhs.compareTo(rhs)
}
