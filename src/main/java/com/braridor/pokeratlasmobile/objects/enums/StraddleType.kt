/*
 * Maps numeric straddle ids to constants carrying string resources; find turns a possibly null id
 * into a constant and getLabel fetches the localized text through a Context.
 */
package com.braridor.pokeratlasmobile.objects.enums

import android.content.Context

import com.braridor.pokeratlasmobile.R

enum class StraddleType(var id: Int, val labelRes: Int) {
    UNKNOWN(id = -1, labelRes = R.string.straddle_type_unknown),
    NONE(id = 0, labelRes = R.string.straddle_type_none),
    SINGLE_LIVE_UTG(id = 10, labelRes = R.string.straddle_type_single_live_utg),
    SINGLE_AND_DOUBLE(id = 15, labelRes = R.string.straddle_type_single_and_double),
    UNLIMITED(id = 20, labelRes = R.string.straddle_type_unlimited),
    BUTTON_ONLY(id = 25, labelRes = R.string.straddle_type_button_only),
    BEHIND_BUTTON(id = 30, labelRes = R.string.straddle_type_behind_button),
    MISSISSIPPI_ANY_POSITION(id = 40, labelRes = R.string.straddle_type_mississippi_any_position),
    UTG_AND_BUTTON(id = 50, labelRes = R.string.straddle_type_utg_and_button),
    OTHER_STRADDLE(id = 100, labelRes = R.string.straddle_type_other_straddle),
    ;

    companion object {
        @JvmStatic
        fun find(id: Int?): StraddleType? {
            // Only ids listed here match; an id such as 35, or a null id, returns null rather than
            // UNKNOWN, so callers must handle null separately.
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
