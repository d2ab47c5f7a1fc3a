/*
 * Holds one shared, mutable list of Venue objects for the process, reached through the lazily
 * created instance.
 */
package com.braridor.pokeratlasmobile.geo

import com.braridor.pokeratlasmobile.objects.Venue
import kotlin.jvm.JvmStatic

class PokerfenceSingleton {
    var venues: MutableList<Venue> = mutableListOf<Venue>()

    companion object {
        private var sInstance: PokerfenceSingleton? = null

        // Lazily created on first access
        @JvmStatic
        val instance : PokerfenceSingleton
            get() {
                // The first read creates the instance and later reads return that same object, so
                // every caller sees changes made to venues.
                if (sInstance == null) {
                    sInstance = PokerfenceSingleton()
                }
                return sInstance!!
            }
    }
}
