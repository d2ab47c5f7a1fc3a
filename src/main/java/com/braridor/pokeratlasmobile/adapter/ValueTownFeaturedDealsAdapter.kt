/*
 * Feeds featured ValueTownDeal items into a RecyclerView through ListAdapter, which diffs
 * submitted lists with DiffCallback and binds the changed positions via onBindViewHolder.
 * onCreateViewHolder inflates the featured-deal binding and hands each holder the adapter's
 * onClick lambda. bind then attaches that lambda to the current deal and fills the image, title,
 * partner name, summary, call-out and expiry views. The row logic matches the regular deals
 * adapter but targets ItemValueTownFeaturedDealBinding's layout.
 */
package com.braridor.pokeratlasmobile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.databinding.ItemValueTownFeaturedDealBinding
import com.braridor.pokeratlasmobile.objects.ValueTownDeal
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.util.DateUtil

/**
 * Displays featured deals in ValueTown.
 */
class ValueTownFeaturedDealsAdapter(
    private val onClick: (ValueTownDeal) -> Unit
) : ListAdapter<ValueTownDeal, ValueTownFeaturedDealsAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself; parent is still
        // passed so the root's layout params resolve against it.
        val binding = ItemValueTownFeaturedDealBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding, onClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ViewHolder(
        val binding: ItemValueTownFeaturedDealBinding,
        private val onClick: (ValueTownDeal) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ValueTownDeal): Unit = with(binding) {
            root.setOnClickListener { onClick(item) }

            // Partner, image and url are all nullable, so any missing link in that chain passes
            // null to PokerAtlasApp.glide.
            PokerAtlasApp.glide(item.partner?.image?.url).into(partnerImage)
            dealTitle.text = item.title
            partnerName.text = item.partner?.name
            dealDesc.text = item.summary

            // isNotBlank on a null callOut yields null, and comparing with true turns that into
            // false, so null, empty and blank values all take the GONE branch.
            if (item.callOut?.isNotBlank() == true) {
                callOutContainer.visibility = View.VISIBLE
                callOutText.text = item.callOut
            } else {
                callOutContainer.visibility = View.GONE
            }

            // expiresAt is cleared, then written only when endDate exists and fromISO8601Date
            // returns a value.
            expiresAt.text = null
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
         * Identity is the id; areContentsTheSame then uses ValueTownDeal's equals, and a false
         * result makes ListAdapter rebind that row.
         */
        override fun areItemsTheSame(oldItem: ValueTownDeal, newItem: ValueTownDeal): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ValueTownDeal, newItem: ValueTownDeal): Boolean {
            return oldItem == newItem
        }
    }
}
