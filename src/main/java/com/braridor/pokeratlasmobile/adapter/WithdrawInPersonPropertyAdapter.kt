/*
 * Shows each venue account as a list row for choosing where to withdraw in person, with its logo,
 * name, player card number and available cash balance. The list and an optional Listener come in
 * through the constructor. onBindViewHolder hands each row's account and the listener to
 * ItemHolder.bind. Rows with a balance above zero are shown at full opacity on white and forward
 * taps to Listener.onItemSelected. All other rows are dimmed on gray and ignore taps.
 */
package com.braridor.pokeratlasmobile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.databinding.ItemWithdrawInPersonPropertyBinding
import com.braridor.pokeratlasmobile.objects.response.VenueAccountResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.util.toCurrency

class WithdrawInPersonPropertyAdapter(
    private val properties: List<VenueAccountResponse>,
    private val listener: Listener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ItemHolder(ItemWithdrawInPersonPropertyBinding.inflate(
            LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemHolder) {
            // onCreateViewHolder only ever creates an ItemHolder, so this check always passes and
            // every position gets bound.
            holder.bind(properties[position], listener)
        }
    }

    override fun getItemCount(): Int = properties.size

    class ItemHolder(private val binding: ItemWithdrawInPersonPropertyBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(property: VenueAccountResponse, listener: Listener?) {
            PokerAtlasApp.glide(property.venueLogoUrl).into(binding.propertyImage)
            binding.run {
                propertyName.text = property.venueName
                propertyAccount.text = itemView.context.getString(
                    R.string.payment_account, property.playerCardNumber)
                // A missing balance is treated as 0.0, so the row shows a zero balance and falls
                // into the disabled branch below.
                val balance = property.availableCashBalance ?: 0.0
                propertyBalance.text = balance.toString().toCurrency()

                // Only properties with a positive cash balance can be selected
                if (balance > 0) {
                    setItemEnabled()
                    // With a null listener the row still looks enabled, but a tap does nothing.
                    itemView.setOnClickListener { listener?.onItemSelected(property) }
                } else {
                    setItemDisabled()
                }
            }
        }

        private fun setItemEnabled() {
            binding.apply {
                // Views are recycled, so opacity is reset here in case this holder was dimmed for
                // an earlier zero-balance row.
                propertyName.alpha = 1f
                propertyAccount.alpha = 1f
                propertyBalance.alpha = 1f
            }
            itemView.setBackgroundResource(R.color.White)
        }

        private fun setItemDisabled() {
            binding.apply {
                propertyName.alpha = 0.4f
                propertyAccount.alpha = 0.4f
                propertyBalance.alpha = 0.4f
            }
            itemView.run {
                setBackgroundResource(R.color.DisabledGray)
                // Clearing the click listener stops a recycled row that once showed a selectable
                // account from still reporting that old account when tapped.
                setOnClickListener(null)
            }
        }
    }

    interface Listener {
        fun onItemSelected(item: VenueAccountResponse)
    }
}
