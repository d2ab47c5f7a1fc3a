/*
 * Receives a call each time the favorites filter switch is toggled.
 */
package com.braridor.pokeratlasmobile.ui.fragment

interface FilterFavoritesSwitchListener {
    fun tappedFilterByFavorites()
}
