/*
 * Holds four status strings as compile-time constants, such as "NoShow".
 */
package com.braridor.pokeratlasmobile.objects.enums

object OWL {
    const val REGISTERED = "Registered"
    const val CANCELLED = "Cancelled"
    const val ARRIVED = "Arrived"
    const val NO_SHOW = "NoShow"
}
