package com.braridor.pokeratlasmobile.objects

/**
 * A country of the profile form, read from the local country table.
 */
data class Country(
    var id: Int? = null,
    var name: String? = null)
