package com.braridor.pokeratlasmobile.objects.enums

import android.content.Context

/**
 * Labels are the server's English wording; callers swap in the translated words they know
 * (e.g. "Big Blind", "Unlimited", "None").
 */
enum class ReEntries(var id: Int, val label: String) {
    NONE(id = 0, label = "None"),
    SINGLE(id = 1, label = "Single"),
    DOUBLE(id = 2, label = "Double"),
    UNLIMITED(id = 3, label = "Unlimited"),
    UNLIMITED_LEVELS(id = 4, label = "Unlimited for the first levels"),
    ;

    companion object {
        /**
         * Returns null for a null id or an id with no match (Tournament.reentries_cd).
         */
        @JvmStatic
        fun find(id: Int?): ReEntries? {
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
