/*
 * Feeds a RecyclerView with a list of live cash games, framed by a fixed header row at the top and
 * a last-updated row and footer row at the end. setLiveCashGames and setLastUpdatedDate store the
 * games and the refresh time in shared adapter state, then call notifyDataSetChanged inside a
 * Pandler.run block. getItemViewType maps each position to a view type, onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder picks the bind step by the holder's class.
 * Clicks go back to the optional listener: both trailing rows report a footer click, and a game
 * row reports a waiting-list click only when that game has waitlist names.
 */
package com.braridor.pokeratlasmobile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.objects.LiveCashGame
import com.braridor.pokeratlasmobile.objects.Venue
import com.braridor.pokeratlasmobile.ui.util.TextUtil
import com.braridor.pokeratlasmobile.util.DateUtil
import com.braridor.pokeratlasmobile.util.Pandler
import com.braridor.pokeratlasmobile.util.Util
import com.braridor.pokeratlasmobile.widget.RobotoTextView
import java.util.Date

class CombinedCashGamesAdapter @JvmOverloads constructor(context: Context, listener: CombinedCashGamesListener?, showWaiting: Boolean = true) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater = LayoutInflater.from(context)
    private val gamesListener = listener
    private val context = context
    private val showWaiting = showWaiting

    /**
     * Kept in the same order as the list passed to setLiveCashGames; game i appears at adapter
     * position i + 1.
     */
    private val liveCashGames = ArrayList<LiveCashGame>()
    private var lastUpdatedAt: Date? = null

    interface CombinedCashGamesListener {
        fun onFooterClick()
        fun onWaitingListClick(liveCashGame: LiveCashGame?)
    }

    /**
     * These are read on each bind rather than cached, so every bind resolves the colour through
     * the context held by the adapter.
     */
    private val red: Int
        get() = ContextCompat.getColor(context, R.color.Red900)
    private val black: Int
        get() = ContextCompat.getColor(context, R.color.black)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val liveCashGameHeaderView: View
        val footerView: View
        val lastUpdatedView: View
        val liveCashGameView: View
        // Any view type not listed here falls back to a footer row, so an unexpected type still
        // gets a holder instead of failing.
        return when (viewType) {
            VIEW_TYPE_LIVE_HEADER -> {
                liveCashGameHeaderView = inflater.inflate(R.layout.live_cash_game_item_header, parent, false)
                LiveCashGameHeaderHolder(liveCashGameHeaderView)
            }
            VIEW_TYPE_LIVE_FOOTER -> {
                footerView = inflater.inflate(R.layout.footer_item, parent, false)
                FooterHolder(footerView)
            }
            VIEW_TYPE_LAST_UPDATED -> {
                lastUpdatedView = inflater.inflate(R.layout.last_updated_item, parent, false)
                LastUpdatedHolder(lastUpdatedView)
            }
            VIEW_TYPE_LIVE -> {
                liveCashGameView = inflater.inflate(R.layout.live_cash_game_item, parent, false)
                LiveCashGameHolder(liveCashGameView)
            }
            else -> {
                footerView = inflater.inflate(R.layout.footer_item, parent, false)
                FooterHolder(footerView)
            }
        }
    }

    private fun onBindLiveCashGameHolder(itemHolder: CombinedCashGamesAdapter.LiveCashGameHolder, position: Int) {
        // The offset of 1 skips the header row at position 0. For example, with 2 games, positions
        // 1 and 2 read indexes 0 and 1.
        val liveCashGame = liveCashGames[position - 1]
        itemHolder.liveCashGame = liveCashGame

        itemHolder.gameText.text = liveCashGame.gameName
        itemHolder.tablesText.text = liveCashGame.tables.toString()
        if (Util.isPresent(liveCashGame.notes1)) {
            itemHolder.notesText.text = liveCashGame.notes1
            itemHolder.notesText.visibility = View.VISIBLE
        } else {
            // Text and visibility are reset in both branches because holders are reused, and a row
            // with no notes must not keep the previous game's notes.
            itemHolder.notesText.text = ""
            itemHolder.notesText.visibility = View.GONE
        }

        if (showWaiting) {
            itemHolder.waitingText.visibility = View.VISIBLE
            itemHolder.waitingText.text = liveCashGame.waiting.toString()
            // The waiting icon is shown only when waitlist names exist, which is the same test
            // LiveCashGameHolder.onClick uses before it forwards a click.
            itemHolder.waitingImage.visibility = if (Util.isPresent(liveCashGame.waitlistNames)) View.VISIBLE else View.GONE
            itemHolder.spacer.visibility = View.VISIBLE
        } else {
            itemHolder.waitingText.visibility = View.GONE
            itemHolder.waitingImage.visibility = View.GONE
            itemHolder.spacer.visibility = View.GONE
        }
    }

    private fun onBindLastUpdatedHolder(lastUpdatedHolder: CombinedCashGamesAdapter.LastUpdatedHolder) {
        var updatedAt = ""
        // The colour is set back to black first because a recycled holder may still be red from an
        // earlier bind.
        lastUpdatedHolder.footerTextView.setTextColor(black)
        if (lastUpdatedAt != null) {
            updatedAt = DateUtil.getLastUpdatedFormat(lastUpdatedAt!!)
            // 3600000 ms is one hour, so an update older than an hour is drawn in red. When no
            // date has been set, the row shows the label with an empty time, in black.
            if (System.currentTimeMillis() - lastUpdatedAt!!.time > 3600000) {
                lastUpdatedHolder.footerTextView.setTextColor(red)
            }
        }
        lastUpdatedHolder.footerTextView.text = context.getString(R.string.last_updated, updatedAt)
    }

    private fun onBindFooterHolder(footerHolder: CombinedCashGamesAdapter.FooterHolder) {
        footerHolder.footerTextView.text = TextUtil.poweredByTableCaptain()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The header holder has no branch here; its inflated layout is shown as it is, with no
        // data bound.
        when (holder) {
            is LiveCashGameHolder -> {
                onBindLiveCashGameHolder(holder, position)
            }
            is LastUpdatedHolder -> {
                onBindLastUpdatedHolder(holder)
            }
            is FooterHolder -> {
                onBindFooterHolder(holder)
            }
        }
    }

    override fun getItemCount(): Int {
        return liveCashGames.size + 3 // header + footer + last updated
    }

    /**
     * Layout for n games: 0 is the header, 1 to n are games, n + 1 is last updated and n + 2 is
     * the footer. With 2 games, positions 3 and 4 are the trailing rows, which matches the count
     * of 5 returned by getItemCount.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VIEW_TYPE_LIVE_HEADER
            liveCashGames.size + 1 -> VIEW_TYPE_LAST_UPDATED
            liveCashGames.size + 2 -> VIEW_TYPE_LIVE_FOOTER
            else -> VIEW_TYPE_LIVE
        }
    }

    /**
     * The list is replaced rather than merged, and the date is replaced as well, which includes
     * setting it to null. All of this and the refresh happen in the same Pandler.run block.
     */
    fun setLiveCashGames(newLiveCashGames: List<LiveCashGame>, lastUpdatedDate: Date?) {
        Pandler.run {
            liveCashGames.clear()
            liveCashGames.addAll(newLiveCashGames)
            lastUpdatedAt = lastUpdatedDate
            notifyDataSetChanged()
        }
    }

    fun setVenue(venue: Venue?) {
        Pandler.run {
            notifyDataSetChanged()
        }
    }

    inner class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var footerTextView: RobotoTextView

        init {
            footerTextView = itemView.findViewById<View>(R.id.footer_item_text) as RobotoTextView
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            if (gamesListener != null) {
                gamesListener.onFooterClick()
            }
        }
    }

    inner class LastUpdatedHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var footerTextView: RobotoTextView

        init {
            footerTextView = itemView.findViewById<View>(R.id.last_updated_text) as RobotoTextView
            itemView.setOnClickListener(this)
        }

        /**
         * This row sends the same onFooterClick event as the footer row, so the listener cannot
         * tell which of the two trailing rows was tapped.
         */
        override fun onClick(v: View) {
            gamesListener?.onFooterClick()
        }
    }

    fun setLastUpdatedDate(newLastUpdatedAt: Date) {
        Pandler.run {
            lastUpdatedAt = newLastUpdatedAt
            notifyDataSetChanged()
        }
    }

    class LiveCashGameHeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class LiveCashGameHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        /**
         * This is set on each bind and read on click, so a click always refers to the game most
         * recently bound to this holder.
         */
        var liveCashGame: LiveCashGame? = null

        lateinit var gameText: RobotoTextView
        lateinit var tablesText: RobotoTextView
        lateinit var waitingText: RobotoTextView
        lateinit var notesText: RobotoTextView
        lateinit var waitingImage: AppCompatImageView
        lateinit var spacer: FrameLayout

        init {
            bindViews(itemView)

            itemView.setOnClickListener(this)
        }

        private fun bindViews(itemView: View) {
            gameText = itemView.findViewById<View>(R.id.live_cash_game_item_game_text) as RobotoTextView
            tablesText = itemView.findViewById<View>(R.id.live_cash_game_item_tables_text) as RobotoTextView
            waitingText = itemView.findViewById<View>(R.id.live_cash_game_item_waiting_text) as RobotoTextView
            notesText = itemView.findViewById<View>(R.id.live_cash_game_item_notes_text) as RobotoTextView
            waitingImage = itemView.findViewById<View>(R.id.live_cash_game_item_waiting_image) as AppCompatImageView
            spacer = itemView.findViewById<View>(R.id.live_cash_game_item_image_spacing_view) as FrameLayout
        }

        /**
         * Taps on games with no waitlist names are ignored, which matches the bind hiding the
         * waiting icon for those games.
         */
        override fun onClick(v: View) {
            if (Util.isPresent(liveCashGame?.waitlistNames)) {
                gamesListener?.onWaitingListClick(liveCashGame)
            }
        }
    }

    companion object {
        /**
         * These values only need to differ from each other. getItemViewType returns them and
         * onCreateViewHolder switches on them.
         */
        private const val VIEW_TYPE_LIVE_HEADER = 2
        private const val VIEW_TYPE_LIVE = 1
        private const val VIEW_TYPE_LIVE_FOOTER = 3
        private const val VIEW_TYPE_LAST_UPDATED = 6
    }
}
