package com.braridor.pokeratlasmobile.objects.enums

import android.content.Context

/**
 * Labels are the server's English wording; callers swap in the translated words they know
 * (e.g. "Big Blind", "Unlimited", "None").
 */
enum class AddOnType(var id: Int, val label: String) {
    NONE(id = 0, label = "None"),
    SINGLE(id = 1, label = "Single"),
    DOUBLE(id = 2, label = "Double"),
    OPTIONAL(id = 3, label = "Optional"),
    MANDATORY(id = 4, label = "Mandatory"),
    ;

    companion object {
        /**
         * Returns null for a null id or an id with no match (Tournament.addon_type_id).
         */
        @JvmStatic
        fun find(id: Int?): AddOnType? {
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
