/*
 * Lists the purchase-status filter choices, each with a numeric ID and a string resource for its
 * label. A filter is found by its constant name, and getLabel resolves the resource through a
 * Context.
 */
package com.braridor.pokeratlasmobile.objects.enums

import android.content.Context
import androidx.annotation.StringRes
import com.braridor.pokeratlasmobile.R

enum class TournamentPurchaseStatusFilter(var id: Int,
                                          @StringRes val labelRes: Int) {
    ALL(0, R.string.tournament_purchase_status_filter_all),
    AVAILABLE(1, R.string.tournament_purchase_status_filter_available),
    USED(2, R.string.tournament_purchase_status_filter_used),
    VOIDED(3, R.string.tournament_purchase_status_filter_voided);

    companion object {

        @JvmStatic
        fun find(name: String): TournamentPurchaseStatusFilter? {
            for (filter in entries) {
                if (filter.name.equals(name, ignoreCase = true)) {
                    return filter
                }
            }

            return null
        }
    }

    fun getLabel(context: Context): String {
        return context.getString(labelRes)
    }

}
