/*
 * Shows a list of LocationFilter entries. Entries with isHeader set appear as title-only rows, and
 * all others appear as a title with a checkbox. Tapping the title flips the entry's isSelected
 * flag, and toggling the checkbox sets it to the new checked state. In both cases the same
 * LocationFilter object is changed in place and passed to onLocationChanged. ListAdapter works out
 * list updates through DiffCallback, which treats two entries with an equal value as the same
 * item.
 */
package com.braridor.pokeratlasmobile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.objects.LocationFilter

class LocationFilterAdapter(
    private val onLocationChanged: (LocationFilter) -> Unit
) : ListAdapter<LocationFilter, RecyclerView.ViewHolder>(DiffCallback()) {

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }

    override fun getItemViewType(position: Int): Int {
        // The view type is decided only by the entry's isHeader flag, and onCreateViewHolder picks
        // the layout from it.
        return if (getItem(position).isHeader) TYPE_HEADER else TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_HEADER) {
            val view = inflater.inflate(R.layout.item_list_header, parent, false)
            HeaderViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.item_simple_text_check, parent, false)
            LocationViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        if (holder is HeaderViewHolder) {
            holder.textView.text = item.title
        } else if (holder is LocationViewHolder) {
            holder.textView.text = item.title
            // Clearing the listener first stops the isChecked assignment below from firing the
            // callback left from a recycled row's earlier item.
            holder.checkBox.setOnCheckedChangeListener(null)
            holder.checkBox.isChecked = item.isSelected

            // A title tap changes isSelected but does not touch the checkbox. The checkbox shows
            // the new state only after the row is bound again.
            holder.textView.setOnClickListener {
                item.isSelected = !item.isSelected
                onLocationChanged(item)
            }

            holder.checkBox.setOnCheckedChangeListener { _, isChecked ->
                item.isSelected = isChecked
                onLocationChanged(item)
            }

        }
    }

    class DiffCallback : DiffUtil.ItemCallback<LocationFilter>() {
        override fun areItemsTheSame(oldItem: LocationFilter, newItem: LocationFilter): Boolean {
            // Identity uses value alone, so entries with the same value but different titles or
            // selection count as the same item, which then changes its contents.
            return oldItem.value == newItem.value
        }

        override fun areContentsTheSame(oldItem: LocationFilter, newItem: LocationFilter): Boolean {
            return oldItem == newItem
        }
    }

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.text)
    }

    class LocationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val checkBox: CheckBox = view.findViewById(R.id.checkbox)
        val textView: TextView = view.findViewById(R.id.text)
    }

}
