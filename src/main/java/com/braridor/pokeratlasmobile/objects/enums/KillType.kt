/*
 * Maps numeric kill-type ids from -1 to 100 to constants with string resources; find converts an
 * id to a constant and getLabel reads the localized text through a Context.
 */
package com.braridor.pokeratlasmobile.objects.enums

import android.content.Context

import com.braridor.pokeratlasmobile.R

enum class KillType(var id: Int, val labelRes: Int) {
    UNKNOWN(id = -1, labelRes = R.string.kill_type_unknown),
    OTHER_KILL(id = 0, labelRes = R.string.kill_type_other),
    QUARTER(id = 10, labelRes = R.string.kill_type_quarter),
    THIRD(id = 15, labelRes = R.string.kill_type_third),
    HALF(id = 20, labelRes = R.string.kill_type_half),
    FULL(id = 30, labelRes = R.string.kill_type_full),
    DOUBLE(id = 40, labelRes = R.string.kill_type_double),
    PLAYER_CHOICE(id = 50, labelRes = R.string.kill_type_player_choice),
    NONE(id = 100, labelRes = R.string.kill_type_none),
    ;

    companion object {
        @JvmStatic
        fun find(id: Int?): KillType? {
            // An id not in the table, such as 25, or a null id returns null rather than UNKNOWN;
            // only an id of exactly -1 gives UNKNOWN.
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
