/*
 * Pairs each event type with a numeric id and a string resource; find turns a possibly null id
 * into a constant, and getLabel resolves the resource text through a Context.
 */
package com.braridor.pokeratlasmobile.objects.enums

import android.content.Context

import com.braridor.pokeratlasmobile.R

enum class EventType(var id: Int, val labelRes: Int) {
    SERIES_EVENT(id = 0, labelRes = R.string.event_type_series_event),
    SATELLITE(id = 1, labelRes = R.string.event_type_satellite),
    SIDE_EVENT(id = 2, labelRes = R.string.event_type_side_event),
    RESTART(id = 3, labelRes = R.string.event_type_restart),
    ;

    companion object {
        @JvmStatic
        fun find(id: Int?): EventType? {
            // Scans the constants in order; a null id, or one with no match such as 4, yields
            // null.
            for (value in values()) {
                if (id != null && value.id == id) {
                    return value
                }
            }

            return null
        }
    }

    fun getLabel(context: Context): String = context.getString(labelRes)
}
