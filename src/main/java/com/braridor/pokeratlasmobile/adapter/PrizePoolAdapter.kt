/*
 * Shows a prize pool as rows of place and prize text, one clock_prizepool_item row per PayoutList
 * entry. Each holder clears both texts, then sets them and applies the single text colour given to
 * the adapter. The inflater is created once in init and reused for every row.
 */
package com.braridor.pokeratlasmobile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.objects.PayoutList
import com.braridor.pokeratlasmobile.widget.RobotoTextView

/**
 * textColor is a colour value, not a resource id, and is applied to both texts of every row.
 */
class PrizePoolAdapter(
    context: Context?,
    private val payouts: List<PayoutList>,
    private val textColor: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    private val mInflater: LayoutInflater
    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var placeView: RobotoTextView = itemView.findViewById(R.id.place_textview)
        private var prizeView: RobotoTextView = itemView.findViewById(R.id.prize_textview)

        /**
         * Clearing first means a recycled row never shows the last entry's text.
         */
        fun bind(payoutList: PayoutList) {
            reset()

            placeView.text = payoutList.name
            placeView.setTextColor(textColor)
            prizeView.text = payoutList.value
            prizeView.setTextColor(textColor)
        }

        private fun reset() {
            placeView.text = ""
            prizeView.text = ""
        }
    }

    init {
        mInflater = LayoutInflater.from(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = mInflater.inflate(R.layout.clock_prizepool_item, parent, false)
        return ItemHolder(view)
    }

    /**
     * onCreateViewHolder only creates ItemHolder, so this check just guards the cast.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemHolder) {
            (holder as ItemHolder).bind(payouts[position])
        }
    }

    override fun getItemCount(): Int {
        return payouts.size
    }
}
