/*
 * Lists search hits (venues and series) or recently searched items in a RecyclerView and narrows
 * the hits through an Android Filter. setSearchResults stores the full hit set in currentResults
 * and leaves recent-search mode. The filter copies that set on its worker thread, keeps names that
 * contain the query, and publishResults puts up to 50 matches into filteredResults for display.
 * setRecentSearches switches to a mode with a header row followed by one row per recent search.
 * Row taps hand the bound object to SearchResultClickListener.
 */
package com.braridor.pokeratlasmobile.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.objects.Series
import com.braridor.pokeratlasmobile.objects.Venue
import com.braridor.pokeratlasmobile.widget.RobotoTextView
import java.util.Locale

class SearchResultAdapter(
        private val mContext: Context,
        private val mListener: SearchResultClickListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * The full, unfiltered hit set; every read and write holds its monitor because
     * performFiltering reads it off the main thread.
     */
    private val currentResults = ArrayList<Any>()
    /**
     * What item rows show outside recent-search mode; only publishResults replaces it.
     */
    private var filteredResults: List<Any> = ArrayList()
    private val searchFilter = SearchFilter()
    /**
     * Follows the unfiltered currentResults, not the filter output, so a query that matches
     * nothing still gives zero rows rather than the no-results row.
     */
    private var hasResults = true
    /**
     * Only the second element of each pair is bound and clicked; the first is not read in this
     * adapter.
     */
    private val recentSearches = mutableListOf<Pair<String, Any?>>()
    private var isShowingRecentSearches = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_RECENT_HEADER -> RecentSearchHeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_recent_search_header, parent, false))
            TYPE_ITEM, TYPE_RECENT_ITEM -> ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.search_result_row, parent, false))
            else -> NoResultsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.no_results_item, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NoResultsViewHolder -> {
                holder.noResultsView.text = mContext.getString(R.string.no_results_search)
            }
            is RecentSearchHeaderViewHolder -> {
                // Header - no binding needed
            }
            is ItemViewHolder -> {
                val result = when {
                    // Row 0 is the header, so recent rows are shifted by one: position 3 shows
                    // recentSearches[2].second.
                    isShowingRecentSearches -> recentSearches[position - 1].second
                    else -> filteredResults[position]
                }

                holder.searchResult = result
                // Holders are recycled, so the white background and hidden live badge are reset
                // before a live venue can change them.
                holder.background.setBackgroundColor(Color.WHITE)
                holder.liveLayout.visibility = View.GONE

                when (result) {
                    is Venue -> {
                        // The `!!` throws NullPointerException for a venue with a null name; the
                        // same holds for series below.
                        holder.label.text = result.name!!
                        holder.icon.setImageResource(R.mipmap.ic_poker_chip_white_24dp)
                        
                        if (result.showLive == true) {
                            holder.liveLayout.visibility = View.VISIBLE
                            holder.background.setBackgroundColor(ContextCompat.getColor(mContext, R.color.LiveBlueLight))
                        }
                    }
                    is Series -> {
                        holder.label.text = result.name!!
                        holder.icon.setImageResource(R.mipmap.ic_medal_white_24dp)
                    }
                }
            }
        }
    }

    /**
     * Three recent searches give 4 rows (header plus 3); with no hits there is exactly 1 row for
     * the no-results message.
     */
    override fun getItemCount(): Int {
        return when {
            isShowingRecentSearches -> recentSearches.size + 1
            hasResults -> filteredResults.size
            else -> 1 // For "No results" view
        }
    }

    /**
     * Recent-search mode takes priority over both the hit and no-result states.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            isShowingRecentSearches -> {
                if (position == 0) TYPE_RECENT_HEADER else TYPE_RECENT_ITEM
            }
            !hasResults -> TYPE_NO_RESULTS
            else -> TYPE_ITEM
        }
    }

    override fun getFilter(): Filter {
        return searchFilter
    }

    /**
     * The list is copied, so later changes to the caller's list do not reach the adapter.
     */
    fun setRecentSearches(recent: List<Pair<String, Any?>>) {
        recentSearches.clear()
        recentSearches.addAll(recent)
        isShowingRecentSearches = true
        notifyDataSetChanged()
    }

    /**
     * Venues are kept only when isOnlinePoker is exactly false, so a venue where it is null or
     * true is dropped; series are added unchanged.
     */
    fun setSearchResults(venues: List<Venue?>?, series: List<Series>?) {
        synchronized(currentResults) {
            currentResults.clear()

            venues?.filterNotNull()?.filter { it.isOnlinePoker == false }?.forEach { currentResults.add(it) }
            series?.let { currentResults.addAll(it) }
        }

        // filteredResults is left alone here, so item rows keep showing the previous filter output
        // until the filter runs again.
        hasResults = currentResults.isNotEmpty()
        isShowingRecentSearches = false
        notifyDataSetChanged()
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        var label: RobotoTextView = itemView.findViewById(R.id.search_row_text)
        var icon: ImageView = itemView.findViewById(R.id.search_row_icon)
        var background: LinearLayout = itemView.findViewById(R.id.search_row_background)
        var liveLayout: LinearLayout = itemView.findViewById(R.id.search_row_live_container)
        var searchResult: Any? = null

        init {
            itemView.setOnClickListener(this)
        }

        /**
         * Passes whatever object the last bind stored, which may be a Venue, a Series or, for a
         * recent search, null.
         */
        override fun onClick(v: View) {
            mListener?.onSearchResultClick(searchResult)
        }
    }

    inner class NoResultsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var noResultsView: RobotoTextView = itemView.findViewById(R.id.no_results_item_textview)
    }

    inner class RecentSearchHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private inner class SearchFilter : Filter() {

        /**
         * Filter runs this on a background thread and hands the returned results to publishResults
         * on the main thread.
         */
        override fun performFiltering(charSequence: CharSequence?): FilterResults {
            val charString = charSequence ?: ""
            val filteredList = ArrayList<Any>()

            // A null or empty query yields an empty list, so no item rows are shown.
            if (charString.isNotEmpty()) {
                // Iterates over a copy taken under the lock, so a concurrent setSearchResults
                // cannot change the list mid-loop.
                synchronized(currentResults) { ArrayList(currentResults) }.forEach { result ->
                    val name = when (result) {
                        is Venue -> result.name
                        is Series -> result.name
                        else -> null
                    }
                    // Matching is a case-insensitive substring test in the default locale: the
                    // query "ace" matches a venue named "Aces Poker Room".
                    if (name != null && name.lowercase(Locale.getDefault())
                                    .contains(charString.toString().lowercase(Locale.getDefault()))) {
                        filteredList.add(result)
                    }
                }
            }

            val results = FilterResults()
            // Only the first 50 matches are kept, in the order currentResults holds them; count is
            // the size of this trimmed list.
            results.values = filteredList.take(MAX_RESULTS)
            results.count = results.values.let { values -> if (values is List<*>) values.size else 0 }
            return results
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            // If values is not a List, the rows are cleared instead of throwing.
            filteredResults = filterResults.values as? List<Any> ?: emptyList()
            notifyDataSetChanged()
        }
    }

    interface SearchResultClickListener {
        fun onSearchResultClick(searchResult: Any?)
    }

    /**
     * TYPE_ITEM and TYPE_RECENT_ITEM both inflate the same row layout; the separate values only
     * keep the two modes distinct in getItemViewType.
     */
    companion object {
        private const val MAX_RESULTS = 50
        private const val TYPE_ITEM = 1
        private const val TYPE_NO_RESULTS = 2
        private const val TYPE_RECENT_HEADER = 3
        private const val TYPE_RECENT_ITEM = 4
    }
}
