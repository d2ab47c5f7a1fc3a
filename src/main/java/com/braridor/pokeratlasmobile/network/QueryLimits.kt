/*
 * Groups compile-time integer limits by query kind; as const values they are inlined wherever they
 * are used.
 */
package com.braridor.pokeratlasmobile.network

object QueryLimits {
    const val VENUES = 100
    const val TOURNAMENTS = 25
    const val TABLE_TALKS = 20
    const val REVIEWS = 20
    const val PURCHASES = 20
    const val TOURNAMENT_PURCHASES = 10
    const val ACTIVITIES = 20
}
