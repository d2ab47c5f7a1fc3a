/*
 * Subclass of CheckInsAdapter that keeps the parent's constructor, inflater and item holder, and
 * only changes how rows are created: each row is inflated from R.layout.home_checkins_item without
 * attaching it, leaving RecyclerView to add it.
 */
package com.braridor.pokeratlasmobile.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.objects.CheckIn

class ProfileCheckInsAdapter : CheckInsAdapter {

    constructor(context: Context, checkIns: List<CheckIn>, listener: CheckInsAdapter.CheckInListener)
            :super(context, checkIns, listener)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = mInflater.inflate(R.layout.home_checkins_item, parent, false)
        return ItemHolder(view)
    }
}
