/*
 * Backs a RecyclerView of live cash games, with one footer row at the end, and tracks which games
 * the user has picked for online waitlist registration. Rows come from setLiveCashGames.
 * Registered ids come from the constructor or setRegisteredGameIds; they turn a row green and
 * pre-check its game. checkedGameIds holds the selection, which outside code reads and whose size
 * goes to the selection listener. modifiedPositions records the rows the user has toggled, so
 * pre-checking stops overriding them. Taps on a row's waiting count or icon, or on a row without
 * an enabled checkbox, go to the waitlist listener; footer taps go to its footer callback.
 */
package com.braridor.pokeratlasmobile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.objects.LiveCashGame
import com.braridor.pokeratlasmobile.ui.util.TextUtil
import com.braridor.pokeratlasmobile.ui.util.VibrationUtil
import com.braridor.pokeratlasmobile.util.Util

/**
 * When owlMax is not null, it caps checkedGameIds only when removeExcessSelections is called;
 * toggling a checkbox never checks it.
 */
class WaitlistCashGameAdapter(
    private val context: Context,
    private val waitlistListener: WaitlistCashGamesListener?,
    private val selectionListener: OnGameSelectionChangedListener?,
    var owlMax: Int? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val liveCashGames: MutableList<LiveCashGame> = ArrayList()
    /**
     * Games the user is already registered for, compared against LiveCashGame.gameIdLocal; public
     * and mutable.
     */
    val registeredGameIds: MutableList<String> = ArrayList()
    /**
     * Adapter positions whose checkbox the user has toggled. Each toggle appends, so duplicates
     * can occur; they do no harm because the list is only read with contains. setLiveCashGames
     * remaps these positions by game id.
     */
    private val modifiedPositions: MutableList<Int> = ArrayList()
    /**
     * Current selection by game id, in the order the ids were added; removeExcessSelections keeps
     * the earliest ones.
     */
    val checkedGameIds: ArrayList<String> = ArrayList()
    private var gameSelectionListener: OnGameSelectionChangedListener? = null

    companion object {
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_FOOTER = 2
    }

    interface WaitlistCashGamesListener {
        fun onWaitingListClick(liveCashGame: LiveCashGame)
        fun onFooterClick()
    }

    interface OnGameSelectionChangedListener {
        fun onGameSelectionChanged(selectedCount: Int)
    }

    constructor(
        context: Context, gameIds: List<String>, listener: WaitlistCashGamesListener?, selectionListener: OnGameSelectionChangedListener?, owlMax : Int?
    ) : this(context, listener, selectionListener, owlMax) {
        this.registeredGameIds.addAll(gameIds)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 2 is VIEW_TYPE_FOOTER, which getItemViewType returns for the last position.
        return if (viewType == 2) { // This is a footer view
            val view = inflater.inflate(R.layout.footer_item, parent, false)
            FooterHolder(view)
        } else {
            val view = inflater.inflate(R.layout.waitlist_cash_game_item, parent, false)
            LiveCashGameHolder(view)
        }
    }

    private val green: Int
        get() = ContextCompat.getColor(context, R.color.Green300)

    private val transparent: Int
        get() = ContextCompat.getColor(context, android.R.color.transparent)

    inner class LiveCashGameHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var liveCashGame: LiveCashGame? = null
        var container: LinearLayout
        var gameText: AppCompatTextView
        var tablesText: AppCompatTextView
        var waitingText: AppCompatTextView
        var notesText: AppCompatTextView
        var waitingImage: AppCompatImageView
        var checkBox: AppCompatCheckBox

        init {
            container = itemView.findViewById(R.id.live_cash_game_item_container)
            gameText = itemView.findViewById(R.id.live_cash_game_item_game_text)
            tablesText = itemView.findViewById(R.id.live_cash_game_item_tables_text)
            waitingText = itemView.findViewById(R.id.live_cash_game_item_waiting_text)
            notesText = itemView.findViewById(R.id.live_cash_game_item_notes_text)
            waitingImage = itemView.findViewById(R.id.live_cash_game_item_waiting_image)
            checkBox = itemView.findViewById(R.id.live_cash_game_item_checkbox)

            waitingText.setOnClickListener(this)
            waitingImage.setOnClickListener(this)

            // When the checkbox is enabled, a tap on the row toggles it and so runs the
            // checked-change listener set in onBindViewHolder. Otherwise the tap opens the waiting
            // list, as the waiting count and icon do.
            itemView.setOnClickListener { v: View ->
                if (checkBox.isEnabled()) {
                    checkBox.setChecked(!checkBox.isChecked)
                } else {
                    this.onClick(v)
                }
            }
        }

        override fun onClick(v: View) {
            // Does nothing until the holder has been bound, because liveCashGame is still null
            // before then.
            liveCashGame?.let { waitlistListener?.onWaitingListClick(it) }
        }
    }

    inner class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var footerTextView: AppCompatTextView = itemView.findViewById(R.id.footer_item_text)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            waitlistListener?.onFooterClick()
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LiveCashGameHolder) {
            val itemHolder = holder
            // The holder may be recycled from another game. Detaching the old listener first keeps
            // the isChecked change below from editing the selection of the game the holder showed
            // before. The checkbox then stays hidden and disabled unless this game allows online
            // registration.
            itemHolder.checkBox.setOnCheckedChangeListener(null)
            itemHolder.checkBox.isEnabled = false
            itemHolder.checkBox.visibility = View.INVISIBLE
            itemHolder.container.setBackgroundColor(transparent)

            val liveCashGame = liveCashGames[position]
            itemHolder.liveCashGame = liveCashGame
            itemHolder.gameText.text = liveCashGame.gameName
            itemHolder.tablesText.text = liveCashGame.tables.toString()
            itemHolder.waitingText.text = liveCashGame.waiting.toString()
            itemHolder.waitingImage.setVisibility(if (Util.isPresent(liveCashGame.waitlistNames)) View.VISIBLE else View.INVISIBLE)

            // Handle notes visibility
            if (Util.isPresent(liveCashGame.notes1)) {
                itemHolder.notesText.text = liveCashGame.notes1
                itemHolder.notesText.visibility = View.VISIBLE
            } else {
                itemHolder.notesText.text = ""
                itemHolder.notesText.visibility = View.GONE
            }

            if (registeredGameIds.contains(liveCashGame.gameIdLocal)) {
                itemHolder.container.setBackgroundColor(green)
            }

            // Registered games start checked until the user changes the selection at this position
            val checked = if(!modifiedPositions.contains(position) && registeredGameIds.contains(liveCashGame.gameIdLocal) )  true else checkedGameIds.contains(liveCashGame.gameIdLocal)
            // Binding writes back to the selection: a pre-checked registered game joins
            // checkedGameIds even when its checkbox stays hidden, so the selection grows as rows
            // bind. Example: registered id g1, untouched at position 0, binds as checked and g1 is
            // added. After the user unchecks it, position 0 is in modifiedPositions, and later
            // binds read false from checkedGameIds.
            if(checked && !checkedGameIds.contains(liveCashGame.gameIdLocal)){
                checkedGameIds.add(liveCashGame.gameIdLocal)
            }
            if (liveCashGame.allowOnlineRegistration == true) {
                itemHolder.checkBox.isEnabled = true
                itemHolder.checkBox.visibility = View.VISIBLE
                itemHolder.checkBox.isChecked = checked
                // The lambda captures this bind's position; adding it to modifiedPositions stops
                // registered pre-checking at that position on later binds.
                itemHolder.checkBox.setOnCheckedChangeListener { _, isChecked ->
                    // Handle checkbox change for this specific game
                    if(isChecked){
                        checkedGameIds.add(liveCashGame.gameIdLocal)
                        VibrationUtil.vibrate(context, 30L)
                    }
                    else{
                        checkedGameIds.remove(liveCashGame.gameIdLocal)
                    }

                    modifiedPositions.add(position)
                    selectionListener?.onGameSelectionChanged(checkedGameIds.size)
                }
            }
        } else if (holder is FooterHolder) {
            val footerHolder: FooterHolder = holder
            footerHolder.footerTextView.text = TextUtil.poweredByTableCaptain()
        }
    }


    override fun getItemCount(): Int {
        // With no games the count is 1, and only the footer shows.
        return liveCashGames.size + 1 // Add extra count for footer
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == liveCashGames.size) {
            VIEW_TYPE_FOOTER // Mark the last item as footer
        } else {
            VIEW_TYPE_ITEM
        }
    }

    /**
     * Modified positions are carried over to the new list by game id. Checked ids are kept.
     */
    fun setLiveCashGames(newLiveCashGames: List<LiveCashGame>) {
        // Old positions are turned into ids against the old list before it is cleared, then looked
        // up again in the new list. Example: position 0 held game x; if x is now at index 3,
        // modifiedPositions becomes [3]. Ids missing from the new list are dropped.
        val modifiedIds = modifiedPositions.mapNotNull { liveCashGames.getOrNull(it)?.gameIdLocal }
        modifiedPositions.clear()
        this.liveCashGames.clear()
        this.liveCashGames.addAll(newLiveCashGames)
        newLiveCashGames.forEachIndexed { i, game -> if (modifiedIds.contains(game.gameIdLocal)) modifiedPositions.add(i) }
        notifyDataSetChanged()
    }

    /**
     * Empties all selection state, so no row binds green or checked; the selection listener is not
     * notified here.
     */
    fun removeAllFromRegistration(){
        registeredGameIds.clear()
        checkedGameIds.clear()
        modifiedPositions.clear()
        notifyDataSetChanged()
    }

    fun removeExcessSelections(){
        // Keeps the first owlMax ids in insertion order; for example, owlMax 2 with [a, b, c]
        // leaves [a, b]. Every game position is then marked modified, so binding does not re-check
        // the registered games that were dropped.
        if(owlMax != null && checkedGameIds.size > owlMax!!){
            val list = checkedGameIds!!.take(owlMax as Int)
            checkedGameIds!!.clear()
            checkedGameIds!!.addAll(list)
            modifiedPositions.addAll(liveCashGames.indices)
            notifyDataSetChanged()
        }
    }

    /**
     * Clearing checked and modified state lets each registered game be pre-checked again as its
     * row binds.
     */
    fun setRegisteredGameIds(gameIds: List<String>) {
        registeredGameIds.clear()
        checkedGameIds.clear()
        modifiedPositions.clear()
        registeredGameIds.addAll(gameIds)
        notifyDataSetChanged()
    }
}
