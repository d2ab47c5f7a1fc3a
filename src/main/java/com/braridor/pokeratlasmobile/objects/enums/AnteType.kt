package com.braridor.pokeratlasmobile.objects.enums

import android.content.Context

/**
 * Labels are the server's English wording; callers swap in the translated words they know
 * (e.g. "Big Blind", "Unlimited", "None").
 */
enum class AnteType(var id: Int, val label: String) {
    UNKNOWN(id = -1, label = "Unknown"),
    NONE(id = 0, label = "None"),
    STANDARD(id = 1, label = "Standard Ante"),
    BIG_BLIND(id = 2, label = "Big Blind Ante"),
    BUTTON(id = 3, label = "Button Ante"),
    ;

    companion object {
        /**
         * Returns null for a null id or an id with no match (Tournament.ante_type_cd).
         */
        @JvmStatic
        fun find(id: Int?): AnteType? {
            for (value in values()) {
                if (id != null && value.id == id) {
                    return value
                }
            }

            return null
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun getLabel(context: Context): String = label
}
