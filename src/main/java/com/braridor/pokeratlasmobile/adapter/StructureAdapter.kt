/*
 * Shows a tournament's structure levels in a RecyclerView, one row per LiveStructure in the list
 * passed at construction. Binding a row sets its background by the level type and relabels the
 * name through transformWord. It turns the duration into total minutes and formats blinds and ante
 * with Util.formatNumber. No method replaces the list after construction, and every row uses the
 * single structure_item layout through ItemHolder.
 */
package com.braridor.pokeratlasmobile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.objects.LiveStructure
import com.braridor.pokeratlasmobile.util.Util
import com.braridor.pokeratlasmobile.util.transformWord
import com.braridor.pokeratlasmobile.widget.RobotoTextView

class StructureAdapter(context: Context, structureList: List<LiveStructure>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The empty initial value is overwritten in init by the caller's list itself, not a copy, so
     * getItemCount and binding read that same list.
     */
    private var mStructureList: List<LiveStructure> = ArrayList()

    private val mInflater: LayoutInflater
    private val mContext: Context

    init {
        this.mInflater = LayoutInflater.from(context)
        mStructureList = structureList
        mContext = context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = mInflater.inflate(R.layout.structure_item, parent, false)
        return ItemHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemHolder) {
            val structure = mStructureList[position]

            // The "break" match ignores case. Every other type is set back to transparent, which a
            // recycled row needs so that it does not keep an earlier break row's color.
            if (structure.type.equals("break", ignoreCase = true)) {
                holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.LiveBlueLight))
            } else {
                holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent))
            }

            holder.nameText.text = transformWord(structure.name, "Level", R.string.level)
            holder.lengthText.text = minutesFromDuration(structure.duration)

            holder.smallBlindText.text = Util.formatNumber(structure.smallBlind)
            holder.bigBlindText.text = Util.formatNumber(structure.bigBlind)
            holder.anteText.text = Util.formatNumber(structure.ante)
        }
    }

    /**
     * Expects three colon-separated parts read as hours, minutes and seconds, with seconds
     * discarded. For example, "1:30:00" gives 1*60+30 = "90". Null input, a part count other than
     * three, or non-numeric hours or minutes (NumberFormatException is caught) all give "".
     */
    private fun minutesFromDuration(duration: String?): String {
        return if (duration == null) {
            ""
        } else try {
            val parts = duration.split(":")

            if (parts.size != 3) {
                return ""
            }

            val hours = parts[0].toInt()
            val minutes = parts[1].toInt()

            return (hours * 60 + minutes).toString()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    override fun getItemCount(): Int {
        return mStructureList.size
    }

    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameText: RobotoTextView = itemView.findViewById(R.id.structure_item_name_text)
        val lengthText: RobotoTextView = itemView.findViewById(R.id.structure_item_length_text)
        val smallBlindText: RobotoTextView = itemView.findViewById(R.id.structure_item_small_blind_text)
        val bigBlindText: RobotoTextView = itemView.findViewById(R.id.structure_item_big_blind_text)
        val anteText: RobotoTextView = itemView.findViewById(R.id.structure_item_ante_text)
    }
}
