/*
 * Orders DateTime values ascending by their millisecond epoch values, earliest first.
 */
package com.braridor.pokeratlasmobile.util.sort

import com.google.api.client.util.DateTime

class DateTimeComparator : Comparator<DateTime> {
    override fun compare(lhs: DateTime, rhs: DateTime): Int = lhs.value.compareTo(rhs.value)
}
