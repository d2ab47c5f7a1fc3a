/*
 * Lists live payouts in a RecyclerView, with one payout_item row per LivePayout. Each row shows
 * the payout's name and its value formatted by Util.currencyFormat with the adapter's currency
 * locale. The inflater is built once from the context passed in and reused for every row.
 */
package com.braridor.pokeratlasmobile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.objects.LivePayout
import com.braridor.pokeratlasmobile.util.Util
import com.braridor.pokeratlasmobile.widget.RobotoTextView

/**
 * currencyLocale may be null and is passed through unchanged to Util.currencyFormat for every row.
 */
class PayoutAdapter(
    context: Context?,
    private val currencyLocale: String?,
    private val mLivePayoutList: List<LivePayout>) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    private val mInflater: LayoutInflater

    init {
        mInflater = LayoutInflater.from(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = mInflater.inflate(R.layout.payout_item, parent, false)

        return ItemHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only returns ItemHolder, so this check just guards the cast below.
        if (holder is ItemHolder) {
            // A null name is shown as an empty string, so a recycled row never keeps the previous
            // payout's name.
            val livePayout = mLivePayoutList[position]
            val itemHolder = holder as ItemHolder

            // Name
            itemHolder.placeText.setText(if (livePayout.name == null) "" else livePayout.name)

            // Amount
            itemHolder.payoutText.setText(Util.currencyFormat(livePayout.value, currencyLocale))
        }
    }

    override fun getItemCount(): Int {
        return mLivePayoutList.size
    }

    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val placeText: RobotoTextView
        val payoutText: RobotoTextView

        /**
         * Both text views are looked up once per holder, so binding only sets their text.
         */
        init {
            placeText = itemView.findViewById(R.id.payout_item_place_text)
            payoutText = itemView.findViewById(R.id.payout_item_payout_text)
        }
    }
}
