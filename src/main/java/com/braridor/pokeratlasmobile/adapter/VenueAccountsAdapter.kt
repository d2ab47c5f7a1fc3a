/*
 * Lists a user's linked venue accounts, showing the venue name, player name, card number and logo
 * on each row, and opens LinkedVenueAccountActivity for a tapped venue. The adapter keeps the
 * MutableList it is given and reads and writes it directly. getItemCount, removeItem, setData and
 * getItem therefore act on that one list, and the caller's reference sees each change. Rows find
 * their views with findViewById in the inner ViewHolder, which uses the adapter's context to
 * format the card number.
 */
package com.braridor.pokeratlasmobile.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.objects.response.VenueAccountResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.ui.activity.LinkedVenueAccountActivity
import com.braridor.pokeratlasmobile.util.Util
import com.braridor.pokeratlasmobile.util.fullNameFormat

class VenueAccountsAdapter(
    private val venueAccounts: MutableList<VenueAccountResponse>,
    private val context: Context,
) : RecyclerView.Adapter<VenueAccountsAdapter.ViewHolder>() {
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val venueName: TextView = itemView.findViewById(R.id.venue_name)
        private val playerName: TextView = itemView.findViewById(R.id.player_name)
        private val playerCardNumber: TextView = itemView.findViewById(R.id.player_card_number)
        private val venueLogo: ImageView = itemView.findViewById(R.id.venue_logo)

        fun bind(venueAccount: VenueAccountResponse) {
            venueName.text = venueAccount.venueName
            playerName.text = fullNameFormat(venueAccount.firstName, venueAccount.lastName)
            playerCardNumber.text = context.getString(
                R.string.linked_account_player_card_number,
                venueAccount.playerCardNumber
            )

            // The logo is cleared when no URL is present so that a reused row does not show
            // another venue's logo.
            if (Util.isPresent(venueAccount.venueLogoUrl)) {
                PokerAtlasApp.glide(venueAccount.venueLogoUrl).into(venueLogo)
            } else {
                venueLogo.setImageDrawable(null)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_venue_account, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val venueAccount = venueAccounts[position]

        holder.bind(venueAccount)
        holder.itemView.setOnClickListener {
            // The as? cast gives null when the adapter was built with a non-Activity context such
            // as the application context, and the tap then does nothing.
            val activity = context as? Activity

            if (activity != null) {
                val intent = Intent(activity, LinkedVenueAccountActivity::class.java)
                
                // A missing venueId is sent as -1, so the started screen receives an int extra
                // even when the account has no venue id.
                intent.putExtra("venue_id", venueAccount.venueId ?: -1)
                activity.startActivity(intent)
            }
        }
    }

    override fun getItemCount(): Int {
        return venueAccounts.size
    }

    /**
     * removeAt throws for a position outside 0 until size; notifyItemRemoved lets RecyclerView
     * animate just that row and shift the ones after it.
     */
    fun removeItem(position: Int) {
        venueAccounts.removeAt(position)
        notifyItemRemoved(position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(newVenueAccounts: List<VenueAccountResponse>) {
        // Clears and refills the same list instead of replacing it, which keeps the constructor's
        // reference; notifyDataSetChanged then rebinds every visible row.
        venueAccounts.clear()
        venueAccounts.addAll(newVenueAccounts)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): VenueAccountResponse? {
        // Bounds-checked read: with 3 accounts, positions 0 to 2 return an item, while -1 or 3
        // return null instead of throwing.
        return if (position >= 0 && position < venueAccounts.size) {
            venueAccounts[position]
        } else {
            null
        }
    }
}
