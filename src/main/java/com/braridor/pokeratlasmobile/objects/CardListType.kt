/*
 * Card list entry kinds, each carrying a lowercase string key.
 */
package com.braridor.pokeratlasmobile.objects

enum class CardListType(val type:String) {
    PAID("paid"), BANKROLL("bankroll"), PLAYER("player")
}
