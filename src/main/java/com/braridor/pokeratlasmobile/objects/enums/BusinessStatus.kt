/*
 * Turns a venue's integer status code into one of three states, each tied to a string resource for
 * its label. find does the lookup and getLabel the translation.
 */
package com.braridor.pokeratlasmobile.objects.enums

import android.content.Context

import com.braridor.pokeratlasmobile.R

enum class BusinessStatus(var id: Int, val labelRes: Int) {
    OPEN(id = 0, labelRes = R.string.business_status_open),
    TEMPORARILY_CLOSED(id = 1, labelRes = R.string.business_status_temporarily_closed),
    PERMANENTLY_CLOSED(id = 2, labelRes = R.string.business_status_permanently_closed),
    ;

    companion object {
        /**
         * Returns null for a null id or an id with no match (Venue.business_status_cd).
         */
        @JvmStatic
        fun find(id: Int?): BusinessStatus? {
            for (value in values()) {
                if (id != null && value.id == id) {
                    return value
                }
            }

            return null
        }
    }

    /**
     * Reads the resource through the given context, so the text follows that context's locale and
     * resources.
     */
    fun getLabel(context: Context): String = context.getString(labelRes)
}
