/*
 * Lists tournament purchases in a RecyclerView with paging. The caller empties the list with clear
 * and appends pages with addPurchases, and each call redraws everything with notifyDataSetChanged.
 * When the final row is bound and the list holds at least lastItemMinimum entries, the listener's
 * onLastItemVisible fires, which a caller can use to fetch the next page. Each row shows venue
 * logo, name, date, address, buy-in and a status button styled from
 * TournamentPurchaseStatusFilter. Taps on the row or the button report the purchase through
 * onItemSelected.
 */
package com.braridor.pokeratlasmobile.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.objects.TournamentPurchase
import com.braridor.pokeratlasmobile.objects.enums.TournamentPurchaseStatusFilter
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.widget.RobotoTextView

class TournamentPurchasesAdapter(private val listener: Listener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val purchases = mutableListOf<TournamentPurchase>()
    /**
     * Threshold for the final-row callback. It defaults to 10 until addPurchases supplies another
     * value. With 10, a list of 7 never triggers it, while a list of 10 triggers it when position
     * 9 is bound.
     */
    private var lastItemMinimum = 10

    fun clear() {
        purchases.clear()
        notifyDataSetChanged()
    }

    /**
     * Appends rather than replaces, so a fresh load needs clear first; each call also overwrites
     * the threshold.
     */
    fun addPurchases(purchases: List<TournamentPurchase>, lastItemMinimum: Int) {
        this.purchases.addAll(purchases)
        this.lastItemMinimum = lastItemMinimum

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.tournament_purchase_item, parent, false)
        return ItemHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ItemHolder)?.bind(purchases[position], listener)

        // Checked on every bind, so scrolling the last row off screen and back fires again for the
        // same position until more items are appended. It fires even when the holder is not an
        // ItemHolder.
        if (position == purchases.size - 1 && purchases.size >= lastItemMinimum) {
            listener?.onLastItemVisible(position)
        }
    }

    override fun getItemCount(): Int {
        return purchases.size
    }

    interface Listener {
        fun onItemSelected(item: TournamentPurchase)
        fun onLastItemVisible(position: Int)
    }

    class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tournamentLogo: ImageView = itemView.findViewById(R.id.tournament_purchase_item_venue_image)
        var tournamentTitle: RobotoTextView = itemView.findViewById(R.id.tournament_purchase_item_name)
        var tournamentDate: RobotoTextView = itemView.findViewById(R.id.tournament_purchase_item_date)
        var tournamentAddress: RobotoTextView = itemView.findViewById(R.id.tournament_purchase_item_address)
        var tournamentBuyin: RobotoTextView = itemView.findViewById(R.id.tournament_purchase_item_buy_in)
        var tournamentStatusButton: Button = itemView.findViewById(R.id.tournament_purchase_item_button_status)

        fun bind(purchase: TournamentPurchase, listener: Listener?) {
            // Logo and address are set only when the purchase has a venue; Glide loads the venue's
            // logoUrl into the image view.
            purchase.venue?.also { venue ->
                PokerAtlasApp.glide(venue.logoUrl).into(tournamentLogo)
            }
            tournamentTitle.text = purchase.tournamentName
            tournamentDate.text = purchase.formattedDate()
            purchase.venue?.also { venue ->
                tournamentAddress.text = "${venue.shortName} - ${venue.cityState}"
            }
            // A literal dollar sign is prefixed before formatting, so a buyin of 150 passes "$150"
            // into the labeled_buyin string.
            tournamentBuyin.text = itemView.context.getString(R.string.labeled_buyin, "$${purchase.buyin}")
            // The status string is matched to a filter value. ALL, an unmatched status, or a
            // missing status leaves the button styling untouched.
            purchase.status?.also { status ->
                when (TournamentPurchaseStatusFilter.find(status)) {
                    TournamentPurchaseStatusFilter.AVAILABLE -> setButtonAvailable()
                    TournamentPurchaseStatusFilter.USED -> setButtonUsed()
                    TournamentPurchaseStatusFilter.VOIDED -> setButtonVoided()
                    TournamentPurchaseStatusFilter.ALL -> {}
                    null -> {}
                }
            }

            // Click listeners are set again on each bind so that they capture this row's purchase,
            // and the row and button report the same item.
            itemView.setOnClickListener { listener?.onItemSelected(purchase) }
            tournamentStatusButton.setOnClickListener { listener?.onItemSelected(purchase) }
        }

        /**
         * The three status styles differ only in background, color and label; each applies one
         * color to both the text and the compound drawable tint.
         */
        private fun setButtonVoided() {
            val color = ContextCompat.getColor(itemView.context, R.color.RedSolid)
            tournamentStatusButton.setBackgroundResource(R.drawable.rounded_red_light_background)
            tournamentStatusButton.setTextColor(color)
            tournamentStatusButton.compoundDrawableTintList = ColorStateList.valueOf(color)
            tournamentStatusButton.text = PokerAtlasApp.getMsg(R.string.tournament_purchase_status_filter_voided)
        }

        private fun setButtonUsed() {
            val color = ContextCompat.getColor(itemView.context, R.color.GrayBaseDark)
            tournamentStatusButton.setBackgroundResource(R.drawable.rounded_gray_base_background)
            tournamentStatusButton.setTextColor(color)
            tournamentStatusButton.compoundDrawableTintList = ColorStateList.valueOf(color)
            tournamentStatusButton.text = PokerAtlasApp.getMsg(R.string.tournament_purchase_status_filter_used)
        }

        private fun setButtonAvailable() {
            val color = ContextCompat.getColor(itemView.context, R.color.white)
            tournamentStatusButton.setBackgroundResource(R.drawable.rounded_green_solid_background)
            tournamentStatusButton.setTextColor(color)
            tournamentStatusButton.compoundDrawableTintList = ColorStateList.valueOf(color)
            tournamentStatusButton.text = PokerAtlasApp.getMsg(R.string.tournament_purchase_status_filter_available)
        }
    }
}
