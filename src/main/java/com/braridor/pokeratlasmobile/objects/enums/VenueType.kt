/*
 * Turns a venue's integer type code into one of four kinds of venue, each with a string resource
 * label. getById forwards to find. The label comes either from a supplied context or from the
 * app-wide message lookup.
 */
package com.braridor.pokeratlasmobile.objects.enums

import android.content.Context

import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.state.PokerAtlasApp

enum class VenueType(var id: Int, val labelRes: Int) {
    CASINO(id = 0, labelRes = R.string.venue_type_casino),
    CARD_ROOM(id = 1, labelRes = R.string.venue_type_card_room),
    ONLINE_POKER(id = 2, labelRes = R.string.venue_type_online_poker),
    ONLINE_CASINO(id = 3, labelRes = R.string.venue_type_online_casino),
    ;

    companion object {
        /**
         * Returns null for a null id or an id with no match (Venue.venue_type_cd).
         */
        @JvmStatic
        fun find(id: Int?): VenueType? {
            for (value in values()) {
                if (id != null && value.id == id) {
                    return value
                }
            }

            return null
        }

        /**
         * Gives the same result as find for every input, including null for a null or unknown id.
         */
        @JvmStatic
        fun getById(id: Int?): VenueType? = find(id)
    }

    fun getLabel(context: Context): String = context.getString(labelRes)

    /**
     * The label in the app's current language.
     */
    fun getName(): String = PokerAtlasApp.getMsg(labelRes)
}
