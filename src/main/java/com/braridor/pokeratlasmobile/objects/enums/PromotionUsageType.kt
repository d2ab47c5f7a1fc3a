/*
 * Names promotion usage kinds by their snake_case labels; toString returns the label, and find
 * maps a label back, returning null for null or for any label that does not match exactly,
 * including case.
 */
package com.braridor.pokeratlasmobile.objects.enums

enum class PromotionUsageType(var label: String) {
    LOGIN(label = "login"),
    OTHER(label = "other"),
    CLUB_ACCESS(label = "club_access"),
    PLAYER_CARD(label = "player_card"),
    BALANCE_LOOKUP(label = "balance_lookup"),
    ;

    override fun toString(): String = label

    companion object {
        @JvmStatic
        fun find(label: String?): PromotionUsageType? {
            for (value in values()) {
                if (value.label == label) {
                    return value
                }
            }

            return null
        }
    }
}
