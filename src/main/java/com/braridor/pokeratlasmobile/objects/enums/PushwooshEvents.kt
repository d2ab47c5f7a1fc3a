/*
 * Lists event names as labels; toString and getName both return the label, and find maps a label
 * back to a constant, giving null when none matches exactly.
 */
package com.braridor.pokeratlasmobile.objects.enums

enum class PushwooshEvents(var label: String) {
    ADDED_FAVORITE(label = "AddedFavorite"),
    VIEWED_SERIES(label = "ViewedSeries"),
    VIEWED_TOURNEY(label = "ViewedTourney"),
    VIEWED_CLOCK(label = "ViewedClock"),
    OWL_ARRIVED(label = "OwlArrived"),
    WROTE_REVIEW(label = "WroteReview"),
    WROTE_TABLE_TALK(label = "WroteTableTalk"),
    WROTE_FEEDBACK(label = "WroteFeedback"),
    RATE_POKERATLAS(label = "RatePokerAtlas"),
    OPEN_POKER_ATLAS(label = "OpenPokerAtlas"),
    ;

    override fun toString(): String = label

    /**
     * Returns the label, for example "ViewedSeries", not the constant name VIEWED_SERIES that name
     * gives.
     */
    fun getName(): String = label

    companion object {
        @JvmStatic
        fun find(label: String?): PushwooshEvents? {
            for (value in values()) {
                if (value.label == label) {
                    return value
                }
            }

            return null
        }
    }
}
