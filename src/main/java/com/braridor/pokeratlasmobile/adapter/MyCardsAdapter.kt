/*
 * Binds a list of reward cards into RecyclerView rows, each inflated from one card layout and
 * filled by ItemHolder.bind. updateCards swaps the whole list and redraws every row. The wallet
 * given at construction is shared by all rows and only decides how the bankroll card looks. Clicks
 * go back through Listener.onCardClick, either from the whole row or, for a bankroll card with no
 * wallet, from the activate button only.
 */
package com.braridor.pokeratlasmobile.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.objects.CardListType
import com.braridor.pokeratlasmobile.objects.CardListViewModel
import com.braridor.pokeratlasmobile.objects.Wallet
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.util.toCurrency
import com.braridor.pokeratlasmobile.widget.RobotoTextView

/**
 * The wallet is fixed for the adapter's life, so a bankroll card's look changes only when a new
 * adapter is built.
 */
class MyCardsAdapter(context: Context, private val listener: Listener, private val wallet: Wallet?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Starts empty, so getItemCount returns 0 until updateCards supplies a list.
     */
    private var cards: List<CardListViewModel> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemHolder(inflater.inflate(R.layout.reward_card_item, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemHolder).bind(cards[position], wallet)
    }

    override fun getItemCount(): Int {
        return cards.size
    }

    /**
     * Replaces the whole list and redraws every row, since no per-item change is computed.
     */
    fun updateCards(cards: List<CardListViewModel>) {
        this.cards = cards
        notifyDataSetChanged()
    }

    interface Listener {

        fun onCardClick(card: CardListViewModel)
    }

    inner class ItemHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {

        private val mainView: LinearLayout = view.findViewById(R.id.reward_card_main_layout)
        /**
         * Captured once when the holder is created so that each bind can restore it. A bankroll
         * card replaces the background with a resource, and without this reset a recycled row
         * would keep that look.
         */
        private val defaultBackground = mainView.background
        private val playerNumber: RobotoTextView = view.findViewById(R.id.reward_card_number_text)
        private val venueImage: ImageView = view.findViewById(R.id.reward_card_venue_image)
        private val buttonActivate: TextView = view.findViewById(R.id.button_activate)
        var card: CardListViewModel? = null

        fun bind(card: CardListViewModel, wallet: Wallet?) {
            this.card = card

            mainView.background = defaultBackground
            // Expects the layout's default background to be a GradientDrawable, then tints it with
            // the card's own color.
            val cardBackground = mainView.background as GradientDrawable
            cardBackground.setColor(card.backgroundColor)
            playerNumber.setTextColor(card.textColor)

            // With a wallet, the bankroll card shows the balance in the wallet's locale and the
            // whole row is clickable. Without a wallet, the number is hidden, row taps are
            // cleared, and only the activate button reports the click.
            if (card.type == CardListType.BANKROLL) {
                if (wallet != null) {
                    playerNumber.text = wallet.balance?.toCurrency(wallet.currencyLocale)
                    buttonActivate.visibility = View.GONE
                    playerNumber.visibility = View.VISIBLE
                    itemView.setOnClickListener(this)
                } else {
                    playerNumber.text = ""
                    buttonActivate.visibility = View.VISIBLE
                    playerNumber.visibility = View.GONE
                    itemView.setOnClickListener(null)

                    buttonActivate.setOnClickListener { listener.onCardClick(card) }
                }
            } else {
                playerNumber.text = card.cardNumber
                buttonActivate.visibility = View.GONE
                playerNumber.visibility = View.VISIBLE
                itemView.setOnClickListener(this)
            }

            // Clearing first stops a recycled row from showing the previous card's image while the
            // new one loads.
            venueImage.setImageResource(android.R.color.transparent)
            val venueImageURL = card.venueImageURL
            if (venueImageURL != null) {
                PokerAtlasApp.glide(venueImageURL).into(venueImage)
            }

            // PAID and BANKROLL cards set a fixed image after the URL load is started. BANKROLL
            // also swaps the background, which is why bind begins by restoring defaultBackground.
            if (card.type == CardListType.PAID) {
                venueImage.setImageResource(R.drawable.pokeratlas_logo_white)
            }

            if (card.type == CardListType.BANKROLL) {
                venueImage.setImageResource(R.mipmap.bankroll_stacked)
                mainView.setBackgroundResource(R.drawable.bankroll_background)
            }
        }

        /**
         * Uses the card saved by the last bind; before any bind, card is null and the click does
         * nothing.
         */
        override fun onClick(view: View) {
            card?.let { listener.onCardClick(it) }
        }
    }
}
