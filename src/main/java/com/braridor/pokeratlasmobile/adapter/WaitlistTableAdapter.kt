/*
 * Shows one row per waitlist entry with the game name and either the place in line or a check-back
 * message. submit replaces the whole list and redraws every row.
 */
package com.braridor.pokeratlasmobile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.util.Util

/**
 * Rows are changed only through submit, which clears and refills this list in place.
 */
class WaitlistTableAdapter(
    private val items: MutableList<WaitlistRow> = mutableListOf()
)
    : RecyclerView.Adapter<WaitlistTableAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_waitlist_table_row, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        val item = items[pos]
        viewHolder.itemWaitlistTableGameText.text = item.game
        // A position of 0 or below means no place is known. Text size is set in both branches
        // because a recycled holder keeps the size from its last row. Example: position 3 of 10
        // passes "3" plus its ordinal suffix, and 10, to list_position.
        if(item.position > 0) {
            viewHolder.itemWaitlistTableListText.textSize = 14f
            viewHolder.itemWaitlistTableListText.text =
                viewHolder.itemView.context.getString(R.string.list_position, item.position.toString() + Util.getOrdinalSuffix(item.position), item.total)
        } else {
            viewHolder.itemWaitlistTableListText.textSize = 11f
            viewHolder.itemWaitlistTableListText.text =
                viewHolder.itemView.context.getString(R.string.check_back_place_in_line)
        }
    }

    override fun getItemCount() = items.size

    fun submit(newItems: List<WaitlistRow>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val itemWaitlistTableGameText: TextView = view.findViewById(R.id.item_waitlist_table_game_text)
        val itemWaitlistTableListText: TextView = view.findViewById(R.id.item_waitlist_table_list_text)
    }
}
