/*
 * Payment kinds, each paired with a lowercase string, such as BANKROLL with "bankroll".
 */
package com.braridor.pokeratlasmobile.adapter

enum class PaymentType(val value: String) {
    BANKROLL("bankroll"),
    DOMESTIC_CC("domestic"),
    FOREIGN_CC("foreign")
}
