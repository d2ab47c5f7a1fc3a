/*
 * Backs a venue search field through an ArrayAdapter and its Filter. VenueFilter scans mVenues and
 * keeps venues whose name contains the typed text, ignoring case. publishResults then replaces the
 * adapter's own items with those matches. getView shows each item's shortName, and
 * convertResultToString returns the shortName too, so a picked suggestion puts the short name into
 * the field. setVenues swaps the list that later filtering scans.
 */
package com.braridor.pokeratlasmobile.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter

import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.objects.Venue
import com.braridor.pokeratlasmobile.widget.RobotoTextView

import java.util.ArrayList
import java.util.Locale

class PokerRoomSearchAdapter(private val mContext: Context,
                             resource: Int,
                             objs: List<Venue>) : ArrayAdapter<Venue>(mContext, resource, objs) {

    /**
     * This is the list the filter reads, not the adapter's displayed items. Those change only in
     * publishResults.
     */
    private var mVenues: List<Venue> = objs

    fun setVenues(venues: List<Venue>) {
        mVenues = venues
        notifyDataSetChanged()
    }


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var cv = convertView

        // A view is inflated with no parent only when none is passed in to reuse.
        if (cv == null) {
            cv = View.inflate(mContext, R.layout.spinner_dropdown_item, null)
        }

        val pokerRoomView = cv!!.findViewById<View>(R.id.spinner_dropdown_item_textview) as RobotoTextView
        // getItem reads the adapter's current items, which after filtering are the published
        // matches.
        pokerRoomView.text = getItem(position)!!.shortName

        return cv
    }

    private var mFilter: VenueFilter? = null

    /**
     * The filter is created on first request and the same instance is returned afterwards.
     */
    override fun getFilter(): Filter {

        if (mFilter == null) {
            mFilter = VenueFilter()
        }

        return mFilter!!
    }

    private inner class VenueFilter : Filter() {

        override fun convertResultToString(resultValue: Any): CharSequence {
            return (resultValue as Venue).shortName!!
        }

        /**
         * Android runs this on a worker thread. A null constraint returns empty results with count
         * 0, which clears the list when published. For example, "card" matches a venue named "Main
         * Street Card Room".
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = Filter.FilterResults()

            if (constraint == null) {
                return results
            }

            val filterString = constraint.toString()
            val tempVenueList = ArrayList<Venue>()

            for (venue in mVenues) {
                val venueName = venue.name!!

                // Case-insensitive match on the venue name
                if (venueName.toLowerCase(Locale.getDefault()).contains(filterString.toLowerCase(Locale.getDefault()))) {
                    tempVenueList.add(venue)
                }
            }

            results.values = tempVenueList
            results.count = tempVenueList.size

            return results
        }

        override fun publishResults(constraint: CharSequence?, results: Filter.FilterResults?) {

            // The list is cleared first, so when there are no results it stays empty rather than
            // keeping old matches.
            clear()

            if (results != null && results.count > 0) {
                addAll(results.values as MutableList<Venue>)
            }

            notifyDataSetChanged()
        }
    }

}
