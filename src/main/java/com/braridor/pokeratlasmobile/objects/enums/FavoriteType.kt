/*
 * Pairs each favorite kind with a text label; toString and getName return that label, not the
 * constant name.
 */
package com.braridor.pokeratlasmobile.objects.enums

enum class FavoriteType(label: String) {

    VENUE("Venue"), SERIES("Series"), TOURNAMENT("Tournament"),
    TOURNAMENT_OCCURRENCE("TournamentOccurrence"), CASH_GAME("CashGame");

    var label: String = label

    companion object {

        @JvmStatic
        fun find(label: String?): FavoriteType? {
            for (mfavType : FavoriteType in FavoriteType.values()) {
                if (mfavType.label == label) {
                    return mfavType
                }
            }
            return null
        }
    }

    override fun toString(): String {
        return label
    }

    fun getName(): String = label
}
