/*
 * Holds one game's place in line and the list total for display.
 */
package com.braridor.pokeratlasmobile.adapter

data class WaitlistRow(val game: String, val position: Int, val total: Int)
