/*
 * Turns a list of ValueTownDeal objects into clickable RecyclerView rows. ListAdapter compares
 * each submitted list through DiffCallback and calls onBindViewHolder only where rows need
 * drawing. Every ViewHolder receives the adapter's onSelected lambda, and bind ties it to the deal
 * on screen, loads the partner image through PokerAtlasApp.glide and fills the text views. Because
 * holders are reused across positions, bind resets each optional view rather than only writing it
 * when data exists.
 */
package com.braridor.pokeratlasmobile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.databinding.ItemValueTownDealBinding
import com.braridor.pokeratlasmobile.objects.ValueTownDeal
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.util.DateUtil

/**
 * Displays ValueTown deal rows.
 */
class ValueTownDealsAdapter(
    private val onSelected: (ValueTownDeal) -> Unit
) : ListAdapter<ValueTownDeal, ValueTownDealsAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemValueTownDealBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, onSelected)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ViewHolder(
        val binding: ItemValueTownDealBinding,
        private val onClick: (ValueTownDeal) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The click listener is replaced on each bind, so a recycled row reports the deal it now
         * shows, not the one it was first bound to.
         */
        fun bind(item: ValueTownDeal): Unit = with(binding) {
            root.setOnClickListener { onClick(item) }

            PokerAtlasApp.glide(item.partner?.image?.url).into(partnerImage)
            dealTitle.text = item.title
            partnerName.text = item.partner?.name
            dealDesc.text = item.summary

            // A null, empty or whitespace-only callOut hides the container; hiding it is needed so
            // a reused row does not keep an earlier deal's call-out.
            if (item.callOut?.isNotBlank() == true) {
                callOutContainer.visibility = View.VISIBLE
                callOutText.text = item.callOut
            } else {
                callOutContainer.visibility = View.GONE
            }

            // Cleared first, because otherwise a null or unparsable endDate would leave the
            // previous deal's expiry text in a recycled row.
            expiresAt.text = ""
            item.endDate?.let { endDate ->
                DateUtil.fromISO8601Date(endDate)?.let {
                    expiresAt.text = root.context.getString(
                        R.string.expires_at,
                        DateUtil.formattedDateTime(it, "MM/dd/yy", false, false)
                    )
                }
            }
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<ValueTownDeal>() {
        /**
         * Rows match by id, so an edited deal with the same id is redrawn in place rather than
         * removed and re-added.
         */
        override fun areItemsTheSame(oldItem: ValueTownDeal, newItem: ValueTownDeal): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ValueTownDeal, newItem: ValueTownDeal): Boolean {
            return oldItem == newItem
        }
    }
}
