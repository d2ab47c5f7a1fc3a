/*
 * Shows venue accounts in a RecyclerView, with each row inflated from item_venue_account and
 * filled by ViewHolder.bind with the venue name, player name, formatted card number and a
 * Glide-loaded logo. The adapter keeps the mutable list it was given and edits it in place through
 * removeItem and setData, each followed by the matching notify call so the view stays in step with
 * the data.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.objects.response.VenueAccountResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.util.Util

class VenueAccountsAdapter(
    private var venueAccounts: MutableList<VenueAccountResponse>,
    private val context: Context
) : RecyclerView.Adapter<VenueAccountsAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val venueName: TextView = itemView.findViewById(R.id.venue_name)
        private val playerName: TextView = itemView.findViewById(R.id.player_name)
        private val playerCardNumber: TextView = itemView.findViewById(R.id.player_card_number)
        private val venueLogo: ImageView = itemView.findViewById(R.id.venue_logo)

        @SuppressLint("SetTextI18n")
        fun bind(venueAccount: VenueAccountResponse) {
            venueName.text = venueAccount.venueName
            // Joins first and last name with a space and capitalises only the first letter of the
            // last name; lastName must be non-null, because the !! throws otherwise.
            playerName.text = listOf(
                venueAccount.firstName,
                venueAccount.lastName!!.replaceFirstChar { char -> char.uppercaseChar() }
            ).joinToString(" ")
            playerCardNumber.text = context.getString(
                R.string.linked_account_player_card_number,
                venueAccount.playerCardNumber
            )
            if (Util.isPresent(venueAccount.venueLogoUrl)) {
                PokerAtlasApp.glide(venueAccount.venueLogoUrl)
                    .into(venueLogo)
            } else {
                // Clearing the image keeps a recycled row from showing the previous account's
                // logo.
                venueLogo.setImageDrawable(null)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_venue_account, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(venueAccounts[position])
    }

    override fun getItemCount(): Int {
        return venueAccounts.size
    }

    fun removeItem(position: Int) {
        // The item leaves the list before notifyItemRemoved so getItemCount already reflects the
        // removal; an out-of-range position makes removeAt throw.
        venueAccounts.removeAt(position)
        notifyItemRemoved(position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(newVenueAccounts: List<VenueAccountResponse>) {
        // Refills the same list object instead of replacing it, so the list passed to the
        // constructor changes too.
        venueAccounts.clear()
        venueAccounts.addAll(newVenueAccounts)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): VenueAccountResponse? {
        // Returns null instead of throwing for any out-of-range position, such as -1 or size.
        return if (position >= 0 && position < venueAccounts.size) {
            venueAccounts[position]
        } else {
            null
        }
    }

}
