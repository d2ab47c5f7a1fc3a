/*
 * Pairs each kind of web link with its path segment, and maps a segment back to its constant.
 */
package com.braridor.pokeratlasmobile.objects.enums

enum class WebPath(var label: String) {
    CASH_GAME("poker-cash-game"),
    PREFS("prefs"),
    SERIES("poker-tournament-series"),
    TABLE_TALK("table-talk"),
    TOURNAMENT("poker-tournament"),
    USERS("users"),
    VENUE("poker-room");

    companion object {

        @JvmStatic
        fun find(label: String?): WebPath? {
            for (path in entries) {
                if (path.label == label) {
                    return path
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
