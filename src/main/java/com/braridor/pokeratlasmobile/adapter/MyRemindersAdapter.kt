/*
 * Shows a fixed list of reminder notifications as cards, each tied to a tournament, a series or
 * both, with the tournament's values preferred wherever both exist. onBindViewHolder looks up the
 * bound row's views into adapter-level lateinit fields, and every helper reads those fields. The
 * helpers therefore act only on the row being bound and must run after those lookups. Each bind
 * first resets the card to the plain white style, then fills the text and logo, then picks one
 * style: featured (green), live only (blue) or plain.
 */
package com.braridor.pokeratlasmobile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.objects.Series
import com.braridor.pokeratlasmobile.objects.Tournament
import com.braridor.pokeratlasmobile.objects.response.NotificationResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.util.DateUtil
import com.braridor.pokeratlasmobile.widget.RobotoTextView

/**
 * The list is given once at construction and never replaced here, so the row count changes only
 * with a new adapter.
 */
class MyRemindersAdapter constructor(
    private val reminders: List<NotificationResponse> = ArrayList()
) : RecyclerView.Adapter<MyRemindersAdapter.MyRemindersViewHolder>() {

    companion object {
        private const val DATE_FORMAT_ISO = "yyyy-MM-dd"
        private const val FULL_DATE_FORMAT = "EEEE, MMMM dd, yyyy"
    }

    /**
     * These fields hold the views of whichever row was bound last. They are overwritten on each
     * bind and are not set before the first call to onBindViewHolder.
     */
    private lateinit var backgroundView: View
    private lateinit var topSpaceHolder: View
    private lateinit var featuredContainer: LinearLayout
    private lateinit var liveInfoContainer: LinearLayout
    private lateinit var featuredLiveInfoContainer: LinearLayout
    private lateinit var venueLogoImageView: ImageView
    private lateinit var timeTextView: RobotoTextView
    private lateinit var gameNameTextView: RobotoTextView
    private lateinit var reminderTimeTextView: TextView
    private lateinit var buyInTextView: RobotoTextView
    private lateinit var detailsTextView: RobotoTextView
    private lateinit var dateTextView: TextView

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyRemindersViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.my_reminders_card, parent, false)
        return MyRemindersViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyRemindersViewHolder, position: Int) {
        // Look up the views of the row being bound, so recycled rows show their own reminder
        val view = holder.itemView
        backgroundView = view.findViewById(R.id.my_reminders_card_background)
        topSpaceHolder = view.findViewById(R.id.my_reminders_card_top_space_holder)
        featuredContainer = view.findViewById(R.id.my_reminders_card_featured_container)
        liveInfoContainer = view.findViewById(R.id.my_reminders_card_live_info_container)
        featuredLiveInfoContainer =
            view.findViewById(R.id.my_reminders_card_featured_live_info_container)
        venueLogoImageView = view.findViewById(R.id.my_reminders_card_image)
        timeTextView = view.findViewById(R.id.my_reminders_card_time)
        buyInTextView = view.findViewById(R.id.my_reminders_card_buyin)
        detailsTextView = view.findViewById(R.id.my_reminders_card_details)
        gameNameTextView = view.findViewById(R.id.my_reminders_card_game_name_text)
        reminderTimeTextView = view.findViewById(R.id.my_reminders_card_notify_time_text)
        dateTextView = view.findViewById(R.id.my_reminders_card_date)

        val notificationEntry = reminders[position]
        val tournament = notificationEntry.tournament
        val series = notificationEntry.series

        // The tournament venue's logo wins; the series venue is used only when the tournament, its
        // venue or its logo URL is null.
        val imageUrl = tournament?.venue?.logoUrl ?: series?.venue?.logoUrl

        // Comparing with true turns a null anywhere in either chain into false.
        val isFeatured = tournament?.venue?.isFeatured == true ||
                series?.venue?.isFeatured == true

        // A tournament counts as live when it has a tcId; a series counts as live only when its
        // venue has showLive set.
        val isLive = tournament?.tcId != null ||
                series?.venue?.showLive == true


        // The time needs both the server start time and the venue time zone. If either is missing,
        // if there is no tournament, or if formatting yields null, the let yields null and the
        // series name fills the time slot instead.
        val formattedTime: String? = tournament?.let {
            val startTimeUtc = it.startTimeServer
            val timeZoneId = it.venue?.timeZoneName
            if (startTimeUtc != null && timeZoneId != null) {
                DateUtil.formatStartTimeFromUtc(startTimeUtc, timeZoneId)
            } else {
                null
            }
        } ?: series?.name

        // Clears visibility and background left in this recycled row by an earlier reminder, so
        // the style chosen below starts from a known state.
        setupDefaultView()

        updateTextFields(notificationEntry, tournament, series, formattedTime)

        // A null or blank URL skips the load and leaves the logo hidden.
        venueLogoImageView.visibility = View.GONE
        imageUrl?.takeIf { it.isNotBlank() }?.let {
            venueLogoImageView.visibility = View.VISIBLE
            PokerAtlasApp.glide(it).into(venueLogoImageView)
        }

        applyHighlightStyles(isFeatured, isLive)
    }

    private fun updateTextFields(
        notificationEntry: NotificationResponse,
        tournament: Tournament?,
        series: Series?,
        formattedTime: String?
    ) {
        timeTextView.text = formattedTime
        gameNameTextView.text = tournament?.name ?: series?.name

        // Shown only when the reminder has an offset; the empty string clears text left from a
        // recycled row.
        reminderTimeTextView.text = notificationEntry.notifyAtOffset?.let {
            reminderTimeTextView.context
                .getString(
                    R.string.reminder_notify_before,
                    notificationEntry.getNotifyAtDisplay(reminderTimeTextView.context)
                )
        } ?: ""

        // Null when there is no tournament, which clears the field.
        buyInTextView.text =
            tournament?.let { "${it.totalBuyIn} ${it.gameType}" }

        // The tournament's server start time is tried first. The series start date, parsed as
        // yyyy-MM-dd, is shown only when the tournament date is null.
        val serverDate = tournament?.startTimeServer?.let {
            DateUtil.serverDate(it)?.let { date ->
                DateUtil.formattedDateTime(date, FULL_DATE_FORMAT, false, false)
            }
        }

        val seriesDate = series?.startDate?.let {
            DateUtil.dateFromString(it, DATE_FORMAT_ISO)?.let { localDate ->
                DateUtil.formattedDateTime(localDate, FULL_DATE_FORMAT, false, false)
            }
        }

        dateTextView.text = serverDate ?: seriesDate

        // Starting chips of "0" count as missing: takeUnless turns them into null, as a missing
        // tournament does, and the text falls back to the series start date in full format, or
        // null. For example, chips "20000" give the chips message, while chips "0" with a series
        // give that series' date.
        detailsTextView.text =
            tournament?.startingChips
                .takeUnless { it == "0" }
                ?.let {
                    PokerAtlasApp.context.getString(R.string.tournament_detail_chips_message, it)
                }
                ?: series?.startDate?.let { DateUtil.dateFromString(it, DATE_FORMAT_ISO) }
                    ?.let { date ->
                        DateUtil.formattedDateTime(date, FULL_DATE_FORMAT, false, false)
                    }
    }

    /**
     * Featured is checked before live, so a featured live card keeps the green style and only adds
     * the live info strip.
     */
    private fun applyHighlightStyles(
        isFeatured: Boolean,
        isLive: Boolean
    ) {
        when {
            isFeatured -> {
                setupFeaturedView(isLive)
            }

            isLive -> {
                setupLiveOnlyView()
            }

            else -> {
                // Repeats the reset made earlier in the bind, so the row stays plain.
                setupDefaultView()
            }
        }
    }

    /**
     * Relies on setupDefaultView having hidden liveInfoContainer earlier in the bind. It only ever
     * shows that container, so a featured card that is not live stays without the live strip.
     */
    private fun setupFeaturedView(isLive: Boolean) {
        topSpaceHolder.visibility = View.GONE
        featuredLiveInfoContainer.visibility = View.VISIBLE
        featuredContainer.visibility = View.VISIBLE
        backgroundView.setBackgroundColor(
            ContextCompat.getColor(
                PokerAtlasApp.context,
                R.color.Green100
            )
        )
        featuredLiveInfoContainer.setBackgroundColor(
            ContextCompat.getColor(
                PokerAtlasApp.context,
                R.color.Green500
            )
        )

        if (isLive) {
            liveInfoContainer.visibility = View.VISIBLE
        }
    }

    /**
     * featuredContainer stays hidden from the earlier reset, so only the live parts appear on a
     * light blue card.
     */
    private fun setupLiveOnlyView() {
        topSpaceHolder.visibility = View.GONE
        featuredLiveInfoContainer.visibility = View.VISIBLE
        liveInfoContainer.visibility = View.VISIBLE
        backgroundView.setBackgroundColor(
            ContextCompat.getColor(
                PokerAtlasApp.context,
                R.color.LiveBlueLight
            )
        )
        featuredLiveInfoContainer.setBackgroundColor(
            ContextCompat.getColor(
                PokerAtlasApp.context,
                R.color.LiveBlue
            )
        )
    }

    /**
     * topSpaceHolder is hidden here as in the other two styles, so no style ever shows it.
     */
    private fun setupDefaultView() {
        topSpaceHolder.visibility = View.GONE
        featuredContainer.visibility = View.GONE
        liveInfoContainer.visibility = View.GONE
        backgroundView.setBackgroundColor(
            ContextCompat.getColor(
                PokerAtlasApp.context,
                R.color.white
            )
        )
        featuredLiveInfoContainer.visibility = View.GONE
    }

    override fun getItemCount(): Int {
        return reminders.size
    }

    /**
     * Holds no views itself; all lookups happen in onBindViewHolder.
     */
    class MyRemindersViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
