/*
 * Feeds a RecyclerView with tournaments grouped by day. Each day in mTournamentsMap becomes a
 * header row followed by one card per tournament, and after a rebuild a footer row follows the
 * last day. addTournamentsMap or addTournamentsAndAllAdsMap flatten the map into mDatePositions
 * and mDateKeys, parallel lists of header positions and their days, and into mTotalItems.
 * getItemViewType and the bind methods then map a position back to a header, card, ad or footer
 * from that shared state. Binding a card resolves its series, fills the time, buy-in and detail
 * text and styles featured or live events, while clicks and reaching the last row are reported
 * through TourneyCardListener.
 */
package com.braridor.pokeratlasmobile.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.objects.InlineAd
import com.braridor.pokeratlasmobile.objects.Series
import com.braridor.pokeratlasmobile.objects.SeriesMini
import com.braridor.pokeratlasmobile.objects.Tournament
import com.braridor.pokeratlasmobile.objects.VenueMini
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.ui.util.TextUtil
import com.braridor.pokeratlasmobile.util.DateUtil
import com.braridor.pokeratlasmobile.util.Pandler
import com.braridor.pokeratlasmobile.util.Util
import com.braridor.pokeratlasmobile.util.sort.LocalDateComparator
import com.braridor.pokeratlasmobile.widget.RobotoTextView
import java.time.LocalDate
import java.time.ZoneId
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.TreeMap

/**
 * The listener is optional; every callback is skipped when it is null.
 */
class TournamentsAdapter(context: Context, private val mListener: TourneyCardListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    companion object {
        /**
         * Row kinds returned by getItemViewType and used by onCreateViewHolder to pick a layout.
         */
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_DATE = 2
        private const val VIEW_TYPE_FOOTER = 3
        private const val VIEW_TYPE_INLINE_AD = 5
    }

    /**
     * Row count including headers, cards, ad rows and the footer; it is 0 after a clear, so
     * nothing is shown.
     */
    private var mTotalItems = 0
    private var showFeaturedHeader = false
    /**
     * Maps each day to its tournaments in LocalDateComparator order; that order sets the header
     * order and therefore every position.
     */
    val mTournamentsMap = TreeMap<LocalDate, List<Tournament>>(LocalDateComparator())
    /**
     * Maps an adapter position to its ad and is filled only by addTournamentsAndAllAdsMap; a value
     * can be null when no ad was stored under the tournament's id.
     */
    private val mInlineAdsMap = HashMap<Int, InlineAd?>()
    /**
     * Header positions in ascending order, parallel to mDateKeys: index i holds the position of
     * the header for day mDateKeys[i].
     */
    private val mDatePositions: MutableList<Int> = ArrayList()
    private val mDateKeys: MutableList<LocalDate> = ArrayList<LocalDate>()
    /**
     * onLastItemVisible fires only when mTotalItems reaches this value; each rebuild or clear
     * resets it to 25.
     */
    private var mLastItemMinimum = 25

    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    private val mContext: Context = context

    /**
     * Series given by the caller, used for a tournament that carries no series summary of its own:
     * matched by series id, or the single series every tournament belongs to.
     */
    private val mSeriesMap = HashMap<Int, SeriesMini>()
    private var mSeries: SeriesMini? = null

    /**
     * Series with a null id are skipped, so a tournament can only get them through its own series
     * field.
     */
    constructor(context: Context, seriesList: List<Series>, listener: TourneyCardListener?) : this(context, listener) {
        for (series in seriesList) series.id?.let { mSeriesMap[it] = series.toMini() }
    }

    constructor(context: Context, listener: TourneyCardListener?, series: Series?) : this(context, listener) {
        mSeries = series?.toMini()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder = when (viewType) {
            VIEW_TYPE_ITEM -> {
                val view: View = mInflater.inflate(R.layout.tournament_card, parent, false)
                ItemHolder(view)
            }
            VIEW_TYPE_DATE -> {
                val view: View = mInflater.inflate(R.layout.date_header_item, parent, false)
                DateHolder(view)
            }
            VIEW_TYPE_FOOTER -> {
                val view: View = mInflater.inflate(R.layout.drop_shadow_item, parent, false)
                FooterViewHolder(view)
            }

            /**
             * Holder for the inline ad
             */
            else -> {
                // getItemViewType returns only four types, so only VIEW_TYPE_INLINE_AD reaches
                // this branch.
                val view: View = mInflater.inflate(R.layout.inline_ad_item, parent, false)
                InlineAdHolder(view)
            }
        }
        return holder
    }

    private fun onBindItemHolder(holder: ItemHolder, position: Int) {
        // Recycled holders keep the previous card's values and styling, so everything that later
        // steps set only conditionally is reset first.
        holder.tournament = null
        holder.series = null
        holder.venue = null
        holder.imageView.setImageResource(android.R.color.transparent)
        holder.backgroundView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
        holder.topSpaceHolder.visibility = View.VISIBLE
        holder.featuredContainer.visibility = View.GONE
        holder.liveInfoContainer.visibility = View.GONE
        holder.featuredLiveInfoContainer.visibility = View.GONE
        holder.timeView.text = ""
        holder.buyinView.text = ""
        holder.detailsView.text = ""
        holder.gameNameView.text = ""

        // Finds the day section holding this position: a position strictly between header i and
        // header i+1 belongs to day i, and the last header claims anything after it. With headers
        // at 0 and 4, position 2 gives index 1 of the first day, and position 5 gives index 0 of
        // the second.
        var i = 0
        while (i < mDatePositions.size) {
            if (i == mDatePositions.size - 1 || position > mDatePositions[i] && position < mDatePositions[i + 1]) {
                val date = mDateKeys[mDatePositions.indexOf(mDatePositions[i])]
                val tournPosition = position - mDatePositions[i] - 1
                // An index outside the day's list, such as the footer after the last day, throws;
                // the exception is printed and tournament stays null.
                try {
                    holder.tournament= mTournamentsMap[date]?.get(tournPosition)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
                break
            }
            i++
        }

        // Without a tournament the card keeps its reset state.
        val tournament : Tournament = holder.tournament?: return

        bindRegistrationButton(holder, tournament)
        // Series priority: the tournament's own series, then the one stored for its seriesId, then
        // the adapter's single series.
        holder.series = tournament.series ?: mSeriesMap[tournament.seriesId] ?: mSeries
        holder.venue = tournament.venue

        /**
         * Ladies Only and Seniors Only tournaments get a red name
         */
        if(tournament.isSeniorsOnly == true || tournament.isLadiesOnly == true){
            holder.gameNameView.setTextColor(mContext.getColor(R.color.Red700))
        }else{
            holder.gameNameView.setTextColor(mContext.getColor(R.color.black))
        }
        holder.gameNameView.text = tournament.name

        // The series logo wins over the venue logo; with neither, the image stays transparent from
        // the reset.
        val imageUrl = holder.series?.logoUrl ?: holder.venue?.logoUrl
        if (!imageUrl.isNullOrEmpty()) {
            PokerAtlasApp.glide(imageUrl).into(holder.imageView)
        }

        /**
         * Set up late reg or buy in info
         */
        val closingRegTime =
            if(!tournament.isRestart) {
                // A late registration time is produced only for a non-restart whose server start
                // time has passed and whose close time has not, and only if hour and minute are
                // both set; otherwise the empty string leaves just the start time.
                val today = Date()
                val tournStartTime = DateUtil.serverDate(tournament.startTimeServer)
                val tournCloseTime = DateUtil.serverDate(tournament.closeTimeServer)
                if (tournStartTime != null && tournCloseTime != null && tournStartTime.before(today) && today.before(tournCloseTime)) {
                    val hourString = tournament.registrationCloseTimeHour
                    val minuteString = tournament.registrationCloseTimeMin
                    if (hourString != null && minuteString != null) {
                        DateUtil.formattedTimeFromMilitary(hourString, minuteString)
                    } else ""
                }
                else ""
            }else ""
        val startTime =  DateUtil.formatStartTimeFromUtc(tournament.startTimeServer,  tournament.venue?.timeZoneName)

        // A null closing time leaves the time view empty from the reset, without the start time
        // either.
        if(closingRegTime != null) setLateRegTime(holder.timeView as AppCompatTextView, closingRegTime, startTime)

        // Restarts show only the game type; other cards prefix it with the total buy-in formatted
        // for the tournament's currency locale.
        if(tournament.isRestart){
            holder.buyinView.text = tournament.gameType
        }else {
            val buyIn = (Util.currencyFormat(tournament.totalBuyIn, tournament.currencyLocale) + " " + tournament.gameType)
            holder.buyinView.text = buyIn
        }

        /**
         * Set tournament details, or mark it as a restart
         */
        if (tournament.isRestart){
            holder.detailsView.text = TextUtil.addColorTo(mContext.getString(R.string.restart_title), R.color.Red700)
        }else {
            // Builds a comma-joined list of chips, level duration and guarantee, adding each part
            // only when it is present; a chip count of "0" is skipped.
            var details = ""
            if (Util.isPresent(tournament.startingChips) && tournament.startingChips != "0") {
                details += mContext.getString(
                    R.string.tournament_detail_chips_message,
                    Util.formatNumber(tournament.startingChips?.trim { it <= ' ' })
                )
            }
            if (Util.isPresent(tournament.levelDuration)) {
                if (Util.isPresent(details)) details += ", "
                details += mContext.getString(R.string.duration_levels, tournament.levelDuration)
            }
            if (Util.checkAmount(tournament.guarantee)) {
                if (Util.isPresent(details)) details += ", "
                val guarantee =
                    Util.guaranteedFormat(
                        Util.currencyFormat(
                            tournament.guarantee?.trim { it <= ' ' }, tournament.currencyLocale
                        ),
                        tournament.currencyLocale
                    )
                details += mContext.getString(R.string.tournament_detail_guarantee_message, guarantee)
            }
            holder.detailsView.text = details

            // Featured and live styling applies only to non-restart cards with a venue.
            val savedVenue = tournament.venue
            if (savedVenue != null) {
                holder.venue = savedVenue
                val venueIsFeatured = savedVenue.isFeatured
                // A present tcId marks the card as live or deepstack.
                val isLiveOrDeepstack = Util.isPresent(tournament.tcId)

                // Featured styling needs both the venue flag and showFeaturedHeader. When a card
                // is both featured and live, the green featured colors win and the live info row
                // is also shown.
                if ((venueIsFeatured && showFeaturedHeader) || isLiveOrDeepstack) {
                    holder.topSpaceHolder.visibility = View.GONE
                    holder.featuredLiveInfoContainer.visibility = View.VISIBLE

                    if (venueIsFeatured && showFeaturedHeader) {
                        holder.featuredContainer.visibility = View.VISIBLE
                        holder.backgroundView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.Green100))
                        holder.featuredLiveInfoContainer.setBackgroundColor(ContextCompat.getColor(mContext, R.color.Green500))
                        if (isLiveOrDeepstack) holder.liveInfoContainer.visibility = View.VISIBLE
                    } else {  //Live and Deepstack tournaments
                        holder.liveInfoContainer.visibility = View.VISIBLE
                        holder.backgroundView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.LiveBlueLight))
                        holder.featuredLiveInfoContainer.setBackgroundColor(ContextCompat.getColor(mContext, R.color.LiveBlue))
                    }
                }
            }
        }
    }

    private fun bindRegistrationButton(holder: ItemHolder, tournament: Tournament) {
        // Both buttons are hidden unless OTR mode is on and online registration is explicitly
        // true; a null flag counts as closed.
        if (!PokerAtlasApp.hasOTRMode) {
            holder.mRegisterButton.visibility = View.GONE
            holder.mTicketButton.visibility = View.GONE
            return
        } else if (java.lang.Boolean.valueOf(true) == tournament.currentlyOpenForOnlineRegistration) {
            holder.mRegisterButton.visibility = View.VISIBLE
            holder.mTicketButton.visibility = View.VISIBLE
            // The register and ticket buttons report the same card click, and only when the
            // tournament has an id.
            holder.mRegisterButton.setOnClickListener { v ->
                tournament.id?.toInt()
                    ?.let { mListener?.onTourneyCardClick(tournament, holder.series, holder.venue) }
            }
            holder.mTicketButton.setOnClickListener { v ->
                tournament.id?.toInt()
                    ?.let { mListener?.onTourneyCardClick(tournament, holder.series, holder.venue) }
            }
        } else {
            holder.mRegisterButton.visibility = View.GONE
            holder.mTicketButton.visibility = View.GONE
        }
        // The label is set even when the button is hidden, and it uses the receipt text whenever a
        // receipt id exists.
        holder.mRegisterButton.setText(if (tournament.receiptId != null) R.string.tournament_details_view_receipt else R.string.label_tournament_details_register)
        holder.mRegisterButton.requestLayout()
    }

    /**
     * Builds the time text as the start time, then a space and the late-registration message
     * colored red over its whole length; an empty lateRegTime leaves just the start time.
     */
    private fun setLateRegTime(lateRegTimeView: AppCompatTextView, lateRegTime: String, startTime: String?) {
        val ss = SpannableStringBuilder()
        ss.append(startTime)
        if (lateRegTime.isNotEmpty()) {
            ss.append(" ")
            val lateRegTimeStr = mContext.getString(R.string.late_reg_time, lateRegTime)
            val lateRegString = SpannableString(lateRegTimeStr)
            lateRegString.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.Red700)), 0, lateRegTimeStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ss.append(lateRegString)
        }
        lateRegTimeView.text = ss
    }

    /**
     * Binds the inline ad image
     */
    private fun onBindInlineAdHolder(holder: InlineAdHolder, position: Int) {
        val inlineAd = mInlineAdsMap[position]
        holder.inlineAd = inlineAd
        // Clears the previous ad image before this position's ad is loaded.
        holder.inlineAdImageView.setImageBitmap(null)
        PokerAtlasApp.glide(inlineAd?.imageUrl).into(holder.inlineAdImageView)
    }

    private fun onBindDateHolder(holder: DateHolder, position: Int) {
        // The position is a header position, so its index in mDatePositions is also the index of
        // its day in mDateKeys.
        val p = mDatePositions.indexOf(position)
        val date = mDateKeys[p]
        var dateStr = DateUtil.getDateHeaderLong(date)
        // Falls back to the ISO form of the date when no header text is produced.
        if (dateStr == null) dateStr = date.toString()
        holder.dateView.text = dateStr
        holder.itemView.tag = dateStr
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemHolder) {
            onBindItemHolder(holder, position)
        } else if (holder is InlineAdHolder) {
            onBindInlineAdHolder(holder, position)
        } else if (holder is DateHolder) {
            onBindDateHolder(holder, position)
        }
        // The last position is the footer, so this fires when the footer is bound and the list is
        // long enough. With 3 ads placed, the minimum becomes 28 rows.
        if (position == mTotalItems - 1 && mTotalItems >= mLastItemMinimum) {
            mListener?.onLastItemVisible(position)
        }
    }

    override fun getItemCount(): Int {
        return mTotalItems
    }

    override fun getItemViewType(position: Int): Int {
        /**
         * Date headers come first, then the footer, then inline ads
         */
        return when {
            mDatePositions.contains(position) -> VIEW_TYPE_DATE
            // With headers at 0 and 4 and mTotalItems 8, position 7 is the footer.
            position == mTotalItems - 1 -> VIEW_TYPE_FOOTER
            mInlineAdsMap.containsKey(position) -> VIEW_TYPE_INLINE_AD
            else -> VIEW_TYPE_ITEM
        }

    }

    /**
     * Rebuilds the layout from the argument's key order. Example: dates with 3 and 2 tournaments
     * put headers at 0 and 4 and items at 1-3 and 5-6. The loop ends with position 7, which is the
     * footer, so mTotalItems is 8. The clearing, the rebuild and the notify all run inside
     * Pandler.run. Date keys (local midnight of a day) are taken as that day.
     */
    fun addTournamentsMap(tournamentsMap: Map<*, List<Tournament>>) {
        Pandler.run {
            mTournamentsMap.clear()
            mInlineAdsMap.clear()
            mDatePositions.clear()
            mDateKeys.clear()
            mTotalItems = 0
            mLastItemMinimum = 25

            for ((key, tournaments) in tournamentsMap) {
                // Date keys are converted to their day in the system zone, and a key that is
                // neither a Date nor a LocalDate throws ClassCastException. Two Dates on the same
                // day collapse into one entry, and the one iterated later wins.
                mTournamentsMap[if (key is Date) key.toInstant().atZone(ZoneId.systemDefault()).toLocalDate() else key as LocalDate] = tournaments
            }

            var position = 0
            for (key in mTournamentsMap.keys) {
                mDatePositions.add(position)
                mDateKeys.add(key)
                // Each day takes one header row plus one row per tournament; a null list counts as
                // zero rows.
                position += (mTournamentsMap[key]?.size ?: 0) + 1
            }
            // One more row is reserved for the footer.
            mTotalItems = ++position
            notifyDataSetChanged()
        }
    }

    /**
     * Adds the tournaments and places the inline ads at their positions
     */
    fun addTournamentsAndAllAdsMap(
        tournamentsMap: TreeMap<LocalDate, List<Tournament>>,
        inlineAdHashMap: HashMap<Int?, InlineAd>
    ) {
        Pandler.run {
            mTournamentsMap.clear()
            mDatePositions.clear()
            mDateKeys.clear()
            mInlineAdsMap.clear()
            var position = 0
            mTotalItems = 0
            mLastItemMinimum = 25
            // The keys are already LocalDates here, so they are copied without conversion before
            // the same layout loop runs.
            mTournamentsMap.putAll(tournamentsMap)

            for (key in mTournamentsMap.keys) {
                mDatePositions.add(position)
                mDateKeys.add(key)
                position += (mTournamentsMap[key]?.size ?: 0) + 1
            }

            // Ad rows are tournament entries whose tournamentId is -66, and each is mapped at its
            // own position to the ad stored under its id. With two days of 2 and 1 tournaments,
            // where the second entry of the first day is such an entry: the header is at 0, the
            // entries at 1 and 2, so the ad sits at 2; the next header is at 3 and its entry at 4.
            if (Util.isPresent(inlineAdHashMap)) {
                var adPosition = 0
                var counter = 0
                for (date in mTournamentsMap.keys) {
                    // Steps over the day's header, mirroring the position loop above.
                    adPosition++
                    val list = mTournamentsMap[date]
                    if (list != null) for (tournament in list) {
                        val type = tournament.tournamentId
                        if (type != null && type.toInt() == -66) {
                            mInlineAdsMap[adPosition] = inlineAdHashMap[tournament.id]
                            counter++
                        }
                        adPosition++
                    }
                }
                //Keep track of where we need to be so we make sure we call onLastItemVisible
                mLastItemMinimum += counter
            }
            mTotalItems = ++position
            notifyDataSetChanged()
        }
    }

    /**
     * Overrides the threshold until the next rebuild or clear resets it to 25.
     */
    fun setLastItemMinimum(lastItemMinimum: Int) {
        mLastItemMinimum = lastItemMinimum
    }

    /**
     * Returns the adapter's own list, so it changes whenever the data is rebuilt or cleared.
     */
    val datePositions: List<Int>
        get() = mDatePositions

    /**
     * Header texts in header order, with the same ISO fallback as onBindDateHolder.
     */
    val dateStrings: List<String>
        get() {
            val dateStrings = ArrayList<String>(mDateKeys.size)
            for (date in mDateKeys) {
                var dateStr = DateUtil.getDateHeaderLong(date)
                if (dateStr == null) dateStr = date.toString()
                dateStrings.add(dateStr)
            }
            return dateStrings
        }

    /**
     * The header days, in order, as Dates at local midnight.
     */
    val dateKeys: List<Date>
        get() = mDateKeys.map { Date.from(it.atStartOfDay(ZoneId.systemDefault()).toInstant()) }

    /**
     * Resets the data without notifyDataSetChanged; clearAdapterData does the same reset inside
     * Pandler.run and then notifies.
     */
    fun clearAll() {
        mTournamentsMap.clear()
        mDatePositions.clear()
        mDateKeys.clear()
        mTotalItems = 0
        mLastItemMinimum = 25
    }

    fun clearAdapterData() {
        Pandler.run {
            mTournamentsMap.clear()
            mDatePositions.clear()
            mDateKeys.clear()
            mTotalItems = 0
            mLastItemMinimum = 25
            notifyDataSetChanged()
        }
    }

    /**
     * Uses the same section search as onBindItemHolder, so the final section matches any position
     * that no earlier section claims; with no headers it returns null.
     */
    fun getDateKeyString(position: Int): String? {
        for (i in mDatePositions.indices) {
            if (i == mDatePositions.size - 1 || position > mDatePositions[i] && position < mDatePositions[i + 1]) {
                val date = mDateKeys[mDatePositions.indexOf(mDatePositions[i])]
                var dateStr = DateUtil.getDateHeaderLong(date)
                if (dateStr == null) dateStr = date.toString()
                return dateStr
            }
        }
        return null
    }

    /**
     * The flag is read during binding, so it affects only cards bound after the change unless the
     * caller refreshes the list.
     */
    fun setShowFeaturedHeader(showFeaturedHeader: Boolean) {
        this.showFeaturedHeader = showFeaturedHeader
    }

    private class DateHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var dateView: RobotoTextView = itemView.findViewById(R.id.date_header_item_dateview)

    }

    private class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    /**
     * Holder for the ad shown between tournament cards
     */
    private inner class InlineAdHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var inlineAdImageView: ImageView = itemView.findViewById<View>(R.id.inline_item_image) as ImageView
        var inlineAd: InlineAd? = null

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // Reports a click only when the bound ad has a link.
            if (inlineAd != null && inlineAd?.link != null) mListener?.onAdClick(inlineAd!!.link!!)
        }
    }

    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var tournament: Tournament? = null
        var series: SeriesMini? = null
        var venue: VenueMini? = null
        var backgroundView: View = itemView.findViewById<View>(R.id.tourney_card_background)
        var topSpaceHolder: View = itemView.findViewById<View>(R.id.tourney_card_top_space_holder)
        var timeView: RobotoTextView = itemView.findViewById<View>(R.id.tourney_card_time) as RobotoTextView
        var buyinView: RobotoTextView = itemView.findViewById<View>(R.id.tourney_card_buyin) as RobotoTextView
        var detailsView: RobotoTextView = itemView.findViewById<View>(R.id.tourney_card_details) as RobotoTextView
        var gameNameView: RobotoTextView = itemView.findViewById<View>(R.id.tourney_card_game_name_text) as RobotoTextView
        var imageView: ImageView = itemView.findViewById<View>(R.id.tourney_card_image) as ImageView
        var mRegisterButton: Button = itemView.findViewById(R.id.tournament_details_register_button)
        var mTicketButton: ImageButton = itemView.findViewById(R.id.tourney_card_ticket_button)
        var featuredContainer: LinearLayout = itemView.findViewById(R.id.tourney_card_featured_container)
        var liveInfoContainer: LinearLayout = itemView.findViewById(R.id.tourney_card_live_info_container)
        var featuredLiveInfoContainer: LinearLayout = itemView.findViewById(R.id.tourney_card_featured_live_info_container)

        init {
            itemView.setOnClickListener(this)
        }

        /**
         * tournament is null until a card is bound with a found tournament, and in that case the
         * listener receives null.
         */
        override fun onClick(v: View) {
            mListener?.onTourneyCardClick(tournament, series, tournament?.venue)
        }
    }

    /**
     * Callbacks from the adapter: card or registration clicks, ad clicks, and reaching the last
     * row.
     */
    interface TourneyCardListener {
        fun onTourneyCardClick(tournament: Tournament?, series: SeriesMini?, venue: VenueMini?)

        fun onAdClick(url: String)
        fun onLastItemVisible(position: Int)
    }

}
