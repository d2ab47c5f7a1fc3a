/*
 * Shows one tournament's details. The tournament comes from a venue and tournament passed in by
 * the launching screen, or is fetched by id from an inbox message. From it the screen builds a
 * header, a stack of detail cards, optional live-info and notes cards, and a register or receipt
 * button. Subclasses supply the layout, the toolbar and the first setup through abstract hooks,
 * and call setupDetailsHeader and setupDetailsBody to fill the shared views. The state lives in
 * mTournament, mVenue and mSeries; network callbacks replace these as fresher data arrives, and
 * refreshUI or the setup methods then redraw. Opening a series, a venue or another area finishes
 * this screen.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.network.AreasManager
import com.braridor.pokeratlasmobile.network.LiveTournamentsManager
import com.braridor.pokeratlasmobile.network.OTRManager
import com.braridor.pokeratlasmobile.network.PushwooshManager
import com.braridor.pokeratlasmobile.network.ReminderManager
import com.braridor.pokeratlasmobile.network.SeriesManager
import com.braridor.pokeratlasmobile.network.TournamentsManager
import com.braridor.pokeratlasmobile.network.VenuesManager
import com.braridor.pokeratlasmobile.network.VolleySingleton
import com.braridor.pokeratlasmobile.objects.LiveTournament
import com.braridor.pokeratlasmobile.objects.Series
import com.braridor.pokeratlasmobile.objects.Tournament
import com.braridor.pokeratlasmobile.objects.Venue
import com.braridor.pokeratlasmobile.objects.enums.PushwooshEvents
import com.braridor.pokeratlasmobile.objects.enums.WebPath
import com.braridor.pokeratlasmobile.objects.response.AreaResponse
import com.braridor.pokeratlasmobile.objects.response.NotificationsResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton
import com.braridor.pokeratlasmobile.ui.fragment.HeaderSeriesActionButtonsFragment
import com.braridor.pokeratlasmobile.ui.fragment.ReminderBottomSheetFragment
import com.braridor.pokeratlasmobile.ui.fragment.RequestPaywallBottomSheet
import com.braridor.pokeratlasmobile.ui.util.CalendarUtil
import com.braridor.pokeratlasmobile.ui.util.CameraPermissionUtil
import com.braridor.pokeratlasmobile.ui.util.CustomProgressDialog
import com.braridor.pokeratlasmobile.ui.util.LiveChipCountsDialog
import com.braridor.pokeratlasmobile.ui.util.LivePayoutDialog
import com.braridor.pokeratlasmobile.ui.util.LiveStructureDialog
import com.braridor.pokeratlasmobile.ui.util.NavigationBarUtils
import com.braridor.pokeratlasmobile.ui.util.TextUtil
import com.braridor.pokeratlasmobile.util.DateUtil
import com.braridor.pokeratlasmobile.util.PAPhone
import com.braridor.pokeratlasmobile.util.Util
import com.braridor.pokeratlasmobile.util.isProUser
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper
import com.braridor.pokeratlasmobile.widget.RobotoTextView
import com.braridor.pokeratlasmobile.widget.TournamentDetailsBuilder
import com.pushwoosh.tags.TagsBundle
import java.util.Date
import kotlinx.coroutines.launch
import org.jsoup.Jsoup
import org.jsoup.safety.Safelist

/**
 * Shared base class for the tournament details screens.
 *
 * Subclasses implement the template methods to provide the differing
 * view-layer contract: which layout is inflated, which toolbar is wired up,
 * and which UI setup is run.
 */
abstract class TournamentDetailsBaseActivity : AppCompatActivity(),
    HeaderSeriesActionButtonsFragment.Listener {

    /**
     * The ARG_ keys name the intent extras this screen reads and writes. SERIES is a static
     * handoff from the caller instead of an extra.
     */
    companion object {
        const val ARG_VENUE: String = "venue"
        const val ARG_TOURNAMENT: String = "tournament"
        const val ARG_TOURNAMENT_ID: String = "inbox_message_tournament_id"
        /**
         * Set by the caller before this activity starts. onCreate copies it into mSeries and
         * resets it to null, so the next details screen opened does not pick up a stale series.
         */
        @JvmField
        var SERIES: Series? = null
    }

    /**
     * Filled from the ARG_VENUE JSON extra or, when that is absent, by a venue fetch.
     * setupVenueView and the calendar event read it, and a null venue leaves the venue section
     * blank.
     */
    @JvmField
    protected var mVenue: Venue? = null
    /**
     * Central state: null until it is parsed from ARG_TOURNAMENT or fetched by id. onStart
     * replaces it with a fresh copy each time, and many methods return early while it is null.
     */
    @JvmField
    protected var mTournament: Tournament? = null
    /**
     * Comes from the static SERIES handoff or from a fetch by seriesId in setupDetailsHeader. When
     * it is already present, that fetch is skipped.
     */
    @JvmField
    protected var mSeries: Series? = null

    /**
     * Created in onCreate. The click handlers dereference it with !!, so they rely on onCreate
     * having run past its early return.
     */
    protected var mAnalyticsHelper: FirebaseAnalyticsHelper? = null
    /**
     * Assigned when the options menu is created; it stays null until then.
     */
    @JvmField
    protected var mMenu: Menu? = null

    private var mScrollView: NestedScrollView? = null
    private var mDetailsContainer: LinearLayout? = null
    private lateinit var mNotesCard: CardView
    private lateinit var mLiveInfoCard: CardView
    private lateinit var mReportButton: CardView
    private lateinit var mRegisterContainer: View
    private lateinit var mRegisterButton: Button
    /**
     * Holds the register button's text from the layout, so refreshUI can switch back to it after
     * the button has shown the receipt label.
     */
    private var mRegisterLabel: CharSequence? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A non-null bundle means the activity is being recreated. Returning here also skips
        // setContentView, so none of the lateinit views below are assigned on that path.
        if (savedInstanceState != null) {
            // Start the app over rather than continue with a partially-restored state.
            PokerAtlasActivity.startOverOnPurposeSoIDontWakeUpInADitchWithNoMemory(this)
            return
        }

        setContentView(getContentViewResourceId())

        // Runs before the extras are parsed. Its fetch is asynchronous, so a tournament from this
        // path arrives only later, through getTournamentById and getVenue, which then build the
        // full view.
        setupTournamentByNotification()

        // Receive Venue, Tournament if passed
        intent?.extras?.let {
            val venueJson = it.getString(ARG_VENUE)
            // Each extra is parsed only when present; an absent extra leaves its field null.
            if (Util.isPresent(venueJson)) {
                mVenue = Gson().fromJson(venueJson, Venue::class.java)
            }
            val tournyJson = it.getString(ARG_TOURNAMENT)
            if (Util.isPresent(tournyJson)) {
                mTournament = Gson().fromJson(tournyJson, Tournament::class.java)
            }
            it.clear()
        }

        mSeries = SERIES
        SERIES = null

        mAnalyticsHelper = FirebaseAnalyticsHelper(this)

        // The lateinit cards and buttons must be bound here, before setupReportButton and
        // refreshUI below touch them without checks.
        mDetailsContainer = findViewById(R.id.tournament_details_scrollview_items_container)
        mScrollView = findViewById(R.id.tournament_details_scrollview)
        mNotesCard = findViewById(R.id.tournament_details_notes_card)
        mLiveInfoCard = findViewById(R.id.tournament_details_live_info_card)
        mReportButton = findViewById(R.id.tournament_details_reportview)
        mRegisterContainer = findViewById(R.id.tournament_details_register)
        mRegisterButton = findViewById(R.id.tournament_details_register_button)
        mRegisterLabel = mRegisterButton.text
        // Both cards start hidden. setupTcTournamentNotes and setupLiveInfo reveal them only when
        // the tournament has notes or a live match.
        mNotesCard.visibility = View.GONE
        mLiveInfoCard.visibility = View.GONE

        // Order matters: the report and register listeners are wired before the subclass hook
        // runs, and refreshUI runs last to set the register button's visibility and label from the
        // parsed tournament.
        setupToolbar()
        setupReportButton()
        setupUiNoTransition()
        refreshUI()

        NavigationBarUtils.setColor(window, NavigationBarUtils.Color.MIDNIGHT_BLUE_DARK)
        NavigationBarUtils.applyNavigationBarPadding(findViewById(android.R.id.content))
    }

    /** Layout resource to inflate; implemented by subclasses. */
    protected abstract fun getContentViewResourceId(): Int

    /** Toolbar wiring; implemented by subclasses. */
    protected abstract fun setupToolbar()

    /** Subclass hook called after setupToolbar + setupReportButton on the initial pass. */
    protected abstract fun setupUiNoTransition()

    /** Subclass hook called when the venue view is set up. */
    protected abstract fun logScreenView()

    /** Loads the tournament when the activity was opened from an inbox message. */
    private fun setupTournamentByNotification() {
        // The extra defaults to -1 when it is missing, so only an intent that carries an inbox
        // tournament id triggers the fetch.
        val tournamentId = intent.getIntExtra(ARG_TOURNAMENT_ID, -1)
        if (tournamentId != -1) {
            getTournamentById(tournamentId)
        }
    }

    override fun onStart() {
        super.onStart()
        // On the inbox path mTournament is still null at the first start, so no refetch is made
        // until it has been loaded.
        if (mTournament == null) {
            return
        }

        // Refetches on every start so registration and receipt state stay current. refreshUI shows
        // or hides the register button and sets its label.
        TournamentsManager.getTournamentById(mTournament!!.id) { responseObject, _ ->
            mTournament = responseObject.tournament
            refreshUI()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs first because the two updates below find the header fragment through the app-bar
        // container id, and they do nothing if the fragment is not there.
        addHeaderActionsButtons()
        updateReminderButtonUI()
        updateCalendarButtonUI()
    }

    /**
     * Adds the action-buttons fragment when the tournament starts at least an hour from now.
     */
    private fun addHeaderActionsButtons() {
        // A missing tournament, a missing server start time or an unparsable date skips the header
        // buttons entirely.
        val tournament = mTournament ?: return
        val startTimeServer = tournament.startTimeServer ?: return
        val tournamentDate = DateUtil.serverDate(startTimeServer) ?: return
        // The cutoff is one hour (3,600,000 ms) before start. For a 20:00 start, at 18:30 the
        // fragment is added; at 19:10 the method returns without adding it.
        val fragmentToShow = if (Date() > Date(tournamentDate.time - 60 * 60 * 1000)) {
            return
        } else {
            HeaderSeriesActionButtonsFragment.newInstance(this)
        }
        // replace swaps out any fragment already in the app-bar container, so repeated onResume
        // calls keep one instance there. commitNow attaches it at once, so the updates in onResume
        // can find it straight after.
        supportFragmentManager.beginTransaction()
            .replace(R.id.tournament_details_appbar, fragmentToShow)
            .commitNow()
    }

    /**
     * Opens ReminderBottomSheetFragment and refreshes the reminder button
     * after the user sets or removes the reminder.
     */
    override fun onSetReminder() {
        val fragment = ReminderBottomSheetFragment().apply {
            tournament = this@TournamentDetailsBaseActivity.mTournament
            reminderActionListener = object : ReminderBottomSheetFragment.ReminderActionListener {
                override fun onReminderChanged() {
                    updateReminderButtonUI()
                }
            }
        }
        fragment.show(supportFragmentManager, "ReminderBottomSheet")
    }

    override fun onAddToCalendar() {
        // Adding to the calendar is limited to pro users; other users get the paywall sheet with a
        // calendar-specific title and description.
        if (isProUser()) {
            addToCalendar()
        } else {
            presentPaywallDialog()
        }
    }

    /**
     * Calls getReminders() and updates the reminder-button fragment with
     * whether this tournament has a reminder and its display time.
     */
    private fun updateReminderButtonUI() {
        // Captured before the request. The match below needs a non-null id, so with no tournament
        // no reminder is ever found and the button shows the no-reminder state.
        val tournamentId = mTournament?.id
        ReminderManager.getReminders(object : ReminderManager.RequestListener<NotificationsResponse> {
            override fun onFinished(responseObject: NotificationsResponse?) {
                // Only the first notification whose tournament id matches is used.
                val reminder = responseObject?.notifications
                    ?.firstOrNull { tournamentId != null && it.tournament?.id == tournamentId }
                val hasReminder = reminder != null
                val notifyAtDisplay = reminder?.getNotifyAtDisplay(this@TournamentDetailsBaseActivity)
                // Label choice: no display text gives an empty string, and blank display text
                // falls back to the raw notifyAt value. Otherwise the display text is used. A
                // blank display text with notifyAt also absent gives an empty string as well.
                val formattedTime = if (notifyAtDisplay != null) {
                    (if (notifyAtDisplay.isBlank()) reminder?.notifyAt else notifyAtDisplay) ?: ""
                } else {
                    ""
                }
                val composeFragment =
                    supportFragmentManager.findFragmentById(R.id.tournament_details_appbar)
                // Skipped when the header fragment was not added, for example within an hour of
                // the start.
                if (composeFragment is HeaderSeriesActionButtonsFragment) {
                    composeFragment.updateReminderButtonState(hasReminder, formattedTime)
                }
            }
        })
    }

    // ── Add to Calendar ──────────────────────────────────────────────────────────

    private fun buildCalendarEvent(): CalendarUtil.CalendarEvent? {
        // Returns null when there is no tournament or no parsable start time, which makes both
        // addToCalendar and updateCalendarButtonUI do nothing.
        val tournament = mTournament ?: return null
        val venue = mVenue
        val tournamentDate = DateUtil.serverDate(tournament.startTimeServer) ?: return null
        // The title joins the tournament and venue names with a dash; with no venue it ends in the
        // dash. The end is fixed one hour after the start, so a 19:00 start gives a 19:00 to 20:00
        // event.
        return CalendarUtil.CalendarEvent(
            title = "${tournament.name?.trim()} - " + (venue?.name?.trim() ?: ""),
            startDate = tournamentDate,
            endDate = Date(tournamentDate.time + 60 * 60 * 1000),
            url = tournament.webUrl,
            location = venue?.fullAddress?.trim() ?: ""
        )
    }

    private fun addToCalendar() {
        val event = buildCalendarEvent() ?: return
        // The existence check uses the same built event as updateCalendarButtonUI, so the button
        // state and this action agree: an existing entry is opened rather than added a second
        // time.
        if (CalendarUtil.calendarEventExists(this, event)) {
            CalendarUtil.openExistingEvent(this, event)
        } else {
            CalendarUtil.openAddToCalendar(this, event)
        }
    }

    private fun updateCalendarButtonUI() {
        val event = buildCalendarEvent() ?: return
        // Runs on every resume, so returning from the calendar app refreshes the button state.
        val exists = CalendarUtil.calendarEventExists(this, event)
        val composeFragment = supportFragmentManager.findFragmentById(R.id.tournament_details_appbar)
        if (composeFragment is HeaderSeriesActionButtonsFragment) {
            composeFragment.updateCalendarButtonState(exists)
        }
    }

    /**
     * Shown from onAddToCalendar for users who are not pro.
     */
    private fun presentPaywallDialog() {
        val title = getString(R.string.request_paywall_add_to_calendar_title)
        val description = getString(R.string.request_paywall_add_to_calendar_description)
        RequestPaywallBottomSheet.newInstance(title, description).show(supportFragmentManager, "paywall")
    }

    private fun refreshUI() {
        // Either gate hides the button: a tournament not currently open for online registration,
        // or an app without OTR mode. The button is shown only when both gates pass.
        val tournament = mTournament ?: return
        if (tournament.currentlyOpenForOnlineRegistration != true) {
            mRegisterButton.visibility = View.GONE
            return
        }
        if (!PokerAtlasApp.hasOTRMode) {
            mRegisterButton.visibility = View.GONE
            return
        }

        mRegisterButton.visibility = View.VISIBLE
        // A receipt id switches the button to View Receipt. Otherwise the layout label saved in
        // mRegisterLabel is restored, which also undoes an earlier receipt label if a later
        // refetch has no receipt id.
        if (tournament.receiptId != null) {
            mRegisterButton.setText(R.string.tournament_details_view_receipt)
        } else {
            mRegisterButton.text = mRegisterLabel
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Sends the toolbar up arrow through onBackPressed, so the viewed-tournament event below
        // is posted for both ways of leaving.
        onBackPressed()
        return true
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Posts the tournament id, or -1 when no tournament was loaded, before the normal back
        // handling.
        PushwooshManager.postEvent(PushwooshEvents.VIEWED_TOURNEY,
            object : PushwooshManager.AttributeHandler {
                override fun update(params: TagsBundle.Builder?) {
                    params?.putInt("tournament_id", mTournament?.id ?: -1)
                }
            }
        )
        super.onBackPressed()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The inflated menu holds the share action that onOptionsItemSelected handles.
        menuInflater.inflate(R.menu.tournaments_menu, menu)
        mMenu = menu
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_share) {
            // Sharing needs a loaded tournament with a name. Otherwise the item is still consumed
            // but nothing is shared.
            val tournament = mTournament ?: return true
            if (!Util.isPresent(tournament.name)) return true

            // The URL is chosen in priority order: the tournament page from slug and permId, then
            // the venue page from the venue slug, then the venue's own url with its http or https
            // prefix removed. If none applies it is an empty string, which is still sent.
            val url: String = when {
                Util.isPresent(tournament.slug) && Util.isPresent(tournament.permId) ->
                    "${PokerAtlasSingleton.getInstance().pokerAtlasWebHost}/${WebPath.TOURNAMENT}/${mTournament!!.slug}?topid=${mTournament!!.permId}"
                tournament.venue != null && Util.isPresent(tournament.venue!!.slug) ->
                    "${PokerAtlasSingleton.getInstance().pokerAtlasWebHost}/${WebPath.VENUE}/${tournament.venue!!.slug}"
                tournament.venue != null && Util.isPresent(tournament.venue!!.url) ->
                    tournament.venue!!.url!!.replace("http://", "").replace("https://", "")
                else -> ""
            }

            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, url)
                type = "text/plain"
            }
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share_tournament_with)))
            // Logged as soon as the chooser starts, whether or not the user picks a target.
            mAnalyticsHelper!!.logShare(-1, "tournament")
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /** Wires the "Report an issue", "Register", and "View Receipt" buttons. */
    private fun setupReportButton() {
        // Without a tournament the report card is hidden, and the register listener is never set
        // either.
        if (mTournament == null) {
            mReportButton.visibility = View.GONE
            return
        }

        mReportButton.setOnClickListener {
            ReportIssueActivity.startFeedbackOn(mTournament!!, mVenue, this)
            mAnalyticsHelper!!.logNavigationClick("tournament_report_issue")
        }

        mRegisterButton.setOnClickListener {
            // Camera permission is checked first; when the check returns false, the click does
            // nothing more.
            val cameraPermissionUtil = CameraPermissionUtil()
            if (!cameraPermissionUtil.checkCameraPermission(this)) {
                return@setOnClickListener
            }

            val t = mTournament ?: return@setOnClickListener
            // The receipt takes precedence over registration. Registration needs both permId and
            // slug; with no receipt and without both ids, the click does nothing.
            if (t.receiptId != null) {
                val receiptUrl = OTRManager.getReceiptUrl(t.slug, t.receiptId, t.permId)
                startActivity(Intent(this, PokerAtlasWebViewPortrait::class.java).apply {
                    putExtra("url", receiptUrl)
                    putExtra("isPokerAtlasRequest", true)
                })
            } else if (t.permId != null && t.slug != null) {
                val registrationUrl = OTRManager.getRegistrationUrl(t.permId, t.slug)
                startActivity(Intent(this, PokerAtlasWebViewPortrait::class.java).apply {
                    putExtra("url", registrationUrl)
                    putExtra("isPokerAtlasRequest", true)
                })
            }
        }
    }

    /** Places the phone call once the call permission has been granted. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // An empty grant array maps to a value other than PERMISSION_GRANTED, so the call is
        // skipped instead of reading an index that does not exist.
        val grantResult = if (grantResults.isEmpty()) 11 else grantResults[0]

        // 1103 is the call permission request code
        if (requestCode == 1103 &&
            grantResult == PackageManager.PERMISSION_GRANTED) {
            makePhoneCall()
        }
    }

    private fun getTournamentName(): String? {
        // Prefers the short name when present and falls back to the full name. It needs a non-null
        // mTournament, which setupDetailsHeader checks before calling it.
        val shortName = mTournament!!.shortName
        return if (!Util.isPresent(shortName)) {
            mTournament!!.name
        } else {
            shortName
        }
    }

    // ── Shared setup methods called by subclasses ─────────────────────────────────

    /** Populates the header section: name, date, time/reg-close, buyin, series, venue. */
    protected fun setupDetailsHeader() {
        // The scroll view is revealed and animated over 200 ms even with no tournament loaded;
        // only the filling of content stops at the null check below.
        mScrollView!!.visibility = View.VISIBLE
        val animation = AnimationUtils.loadAnimation(this, R.anim.slide_fade_in_bottom)
        animation.duration = 200
        mScrollView!!.startAnimation(animation)

        if (mTournament == null) {
            return
        }

        val nameText: RobotoTextView = findViewById(R.id.tournament_details_name_text)
        val dateText: RobotoTextView = findViewById(R.id.tournament_details_date_text)
        val timeText: RobotoTextView = findViewById(R.id.tournament_details_time_text)
        val buyinText: RobotoTextView = findViewById(R.id.tournament_details_buyin_text)
        val seriesText: RobotoTextView = findViewById(R.id.tournament_details_series_text)
        val nearbyText: RobotoTextView =
            findViewById(R.id.tournament_details_other_nearby_text)

        // Seniors-only and ladies-only tournaments both get a red name; all others get black.
        if (mTournament?.isSeniorsOnly == true) {
            nameText.setTextColor(getColor(R.color.Red700))
        } else if (mTournament?.isLadiesOnly == true) {
            nameText.setTextColor(getColor(R.color.Red700))
        } else {
            nameText.setTextColor(getColor(R.color.black))
        }
        nameText.text = getTournamentName()

        // Date and time
        val startTimeServer = mTournament?.startTimeServer
        val timeZone = mTournament?.venue?.timeZoneName
        // Date and times are formatted from the server start time together with the venue's time
        // zone name. When the date cannot be parsed, the date text keeps its layout value.
        val date = DateUtil.tourneyDateFromString(startTimeServer, timeZone)
        date?.let {
            dateText.text = DateUtil.getDateHeader(it) ?: it.toString()
        }

        val startTime = DateUtil.formatStartTimeFromUtc(
            mTournament?.startTimeServer,
            mTournament?.venue?.timeZoneName
        )
        // Late registration is shown only for non-restart tournaments with a close time. A 7:00 PM
        // start and a 9:30 PM close give the late-reg string with both times. An empty close time,
        // or one equal to the start ignoring case, shows only the start.
        val time = if (mTournament?.isRestart == false && mTournament?.registrationClosesAt != null) {
            val regTime = DateUtil.formatRegTimeFromUtc(
                mTournament?.registrationClosesAt,
                mTournament?.venue?.timeZoneName
            )
            if (regTime.isNullOrEmpty() || regTime.equals(startTime, true)) {
                startTime
            } else {
                getString(R.string.tournament_detail_late_reg_time, startTime, regTime)
            }
        } else {
            startTime
        }
        timeText.text = time

        // Buyin
        if (mTournament!!.isRestart) {
            // A restart shows a red restart title in place of the buy-in. Otherwise the total
            // buy-in is formatted in the tournament's currency locale, followed by the game type.
            val restartTitle = getString(R.string.restart_title)
            buyinText.text = TextUtil.addColorTo(restartTitle, R.color.Red700)
        } else {
            val buyinTitle = getString(
                R.string.tournament_detail_full_buyin,
                Util.currencyFormat(mTournament!!.totalBuyIn, mTournament!!.currencyLocale),
                mTournament!!.gameType
            )
            buyinText.text = buyinTitle
        }

        // Series
        if (mTournament!!.eventTypeCd != null) {
            // The series line needs an event type other than -1 and a series id. It is made
            // visible before any fetch, uses mSeries when already set, and otherwise fetches the
            // series; it keeps its layout text if none comes back.
            if (mTournament!!.eventTypeCd != -1 && mTournament!!.seriesId != null) {
                seriesText.visibility = View.VISIBLE
                if (mSeries != null) {
                    setupSeriesView()
                } else {
                    SeriesManager.getSeriesById(
                        mTournament!!.seriesId!!
                    ) { responseObject ->
                        mSeries = responseObject?.series
                        if (mSeries != null) {
                            setupSeriesView()
                        }
                    }
                }
            }
        }

        // Venue
        if (mVenue != null) {
            // Same pattern as the series: a parsed mVenue is used directly, otherwise the venue is
            // fetched by venueId. setupVenueView runs only once a venue exists.
            setupVenueView()
        } else if (mTournament!!.venueId != null) {
            VenuesManager.getVenueById(
                mTournament!!.venueId!!,
                true
            ) { responseObject, _ ->
                mVenue = responseObject?.venue
                if (mVenue != null) {
                    setupVenueView()
                }
            }
        }

        // Other nearby
        if (PokerAtlasSingleton.getInstance().area != null) {
            // The nearby link appears only when both area ids are known and differ, for example
            // tournament area 5 while the app's selected area is 7. Equal ids or any null id leave
            // it hidden.
            val areaId = mTournament!!.areaId
            val area = PokerAtlasSingleton.getInstance().area
            val areaId2 = area!!.id
            if (areaId != null && areaId2 != null && areaId != areaId2) {
                nearbyText.visibility = View.VISIBLE
                nearbyText.setOnClickListener { findOtherClick() }
            }
        }
    }

    private fun getTournamentById(tournamentId: Int) {
        // Inbox path: the tournament is fetched first, then its venue. The full view is built only
        // after the venue arrives, and not at all when the tournament has no venue id.
        TournamentsManager.getTournamentById(tournamentId) { responseObject, _ ->
            mTournament = responseObject.tournament
            mTournament?.venue?.id?.let { getVenue(it) }
        }
    }

    private fun getVenue(venueId: Int) {
        VenuesManager.getVenueById(venueId, false) { responseObject, _ ->
            mVenue = responseObject.venue
            // launchWhenStarted holds the view build until the activity is at least started, so a
            // response that arrives while it is stopped is applied when the user returns.
            lifecycleScope.launchWhenStarted {
                setupTournamentView()
            }
        }
    }

    private fun setupSeriesView() {
        val seriesText = findViewById<RobotoTextView>(R.id.tournament_details_series_text)
        // If the layout has no series view, nothing is set.
        seriesText?.let {
            it.text = mSeries!!.name
            it.setOnClickListener {
                // The series is handed over through SeriesDetailsActivity's static field.
                // CLEAR_TOP then returns to an existing instance, and this screen finishes.
                SeriesDetailsActivity.SERIES = mSeries
                val intent = Intent(this, SeriesDetailsActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                finish()
            }
        }
    }

    /**
     * Populates venue name/location and sets the container click (pushes
     * [PokerRoomActivity] and finishes this activity).
     */
    private fun setupVenueView() {
        // Called before the view checks, so the screen view is logged whenever a venue is set up,
        // even when the venue views are missing from the layout.
        logScreenView()
        val venueName = findViewById<RobotoTextView>(R.id.tournament_details_venue_name_text)
        val cityState = findViewById<RobotoTextView>(R.id.tournament_details_citystate_text)
        val layout = findViewById<LinearLayout>(R.id.tournament_details_venue_container)
        if (mVenue == null || venueName == null || cityState == null || layout == null) {
            return
        }

        // The labels come from mVenue, which is also what the click passes on.
        venueName.text = mVenue?.name
        cityState.text = mVenue?.cityState

        // The venue travels as JSON under ARG_VENUE, the same key this screen reads in onCreate.
        layout.setOnClickListener {
            val intent = Intent(this, PokerRoomActivity::class.java)
            intent.putExtra(ARG_VENUE,
                Gson().toJson(mVenue, Venue::class.java))
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        }
    }

    protected fun setupDetailsBody() {
        if (mTournament == null) {
            return
        }

        // 12 dp is converted to pixels, and this one layout params object gives every card below
        // the same top gap.
        val padding = Util.pixelsFromDip(resources, 12)
        val cardMargin = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        cardMargin.setMargins(0, padding, 0, 0)

        val context: Context = this
        // Each builder returns a view or null, and null sections are skipped. The rest are
        // appended in a fixed order: info, registration, buy-in, format, size, structure, other.
        // Nothing is removed first, so a second call appends a second set.
        val tournamentInfo = TournamentDetailsBuilder.buildTournamentInfo(context, mTournament!!)
        tournamentInfo?.let {
            it.layoutParams = cardMargin
            mDetailsContainer!!.addView(it)
        }

        val registration =
            TournamentDetailsBuilder.buildRegistration(context, mTournament!!)
        registration?.let {
            it.layoutParams = cardMargin
            mDetailsContainer!!.addView(it)
        }

        val buyinDetails =
            TournamentDetailsBuilder.buildBuyinDetails(context, mTournament!!)
        buyinDetails?.let {
            it.layoutParams = cardMargin
            mDetailsContainer!!.addView(it)
        }

        val format = TournamentDetailsBuilder.buildFormat(context, mTournament!!)
        format?.let {
            it.layoutParams = cardMargin
            mDetailsContainer!!.addView(it)
        }

        val size = TournamentDetailsBuilder.buildSize(context, mTournament!!)
        size?.let {
            it.layoutParams = cardMargin
            mDetailsContainer!!.addView(it)
        }

        val structure = TournamentDetailsBuilder.buildStructure(context, mTournament!!)
        structure?.let {
            it.layoutParams = cardMargin
            mDetailsContainer!!.addView(it)
        }

        val otherInfo = TournamentDetailsBuilder.buildOtherInfo(context, mTournament!!)
        otherInfo?.let {
            it.layoutParams = cardMargin
            mDetailsContainer!!.addView(it)
        }

        // Live info
        if (Util.isPresent(mTournament!!.tcId)) {
            // A live-tournament lookup is made only when a tcId exists; its result may reveal the
            // live card later.
            makeLiveInfoRequest()
        }

        // Notes from the venue
        if (Util.isPresent(mTournament!!.venueNotes)) {
            // The notes card appears only when the venue supplied notes.
            setupTcTournamentNotes()
        }
    }

    /**
     * Builds the full tournament view once the tournament and its venue
     * have been loaded.
     */
    internal fun setupTournamentView() {
        // Once data has arrived on the inbox path, runs the whole setup in this order: toolbar,
        // header buttons, header, body, report and register wiring, then register state.
        setupToolbar()
        addHeaderActionsButtons()
        setupDetailsHeader()
        setupDetailsBody()
        setupReportButton()
        refreshUI()
    }

    // ── Live info ─────────────────────────────────────────────────────────────────

    private fun makeLiveInfoRequest() {
        // Only the first live tournament in the response is shown; an empty list leaves the live
        // card hidden.
        LiveTournamentsManager.getLiveTournamentsByTcId(
            mTournament!!.tcId
        ) { responseObject ->
            if (responseObject.liveTournaments!!.isNotEmpty()) {
                setupLiveInfo(responseObject.liveTournaments!![0])
            }
        }
    }

    private fun setupLiveChipCounts(liveTournament: LiveTournament) {
        val countsLayout = findViewById<LinearLayout>(
            R.id.live_tournament_card_chip_counts_container
        )
        // A live section is hidden when its data is absent and otherwise opens its dialog on
        // click. Payouts and structure below follow the same rule.
        if (!Util.isPresent(liveTournament.liveChipCounts)) {
            countsLayout.visibility = View.GONE
        } else {
            countsLayout.visibility = View.VISIBLE
            countsLayout.setOnClickListener {
                LiveChipCountsDialog.display(this, liveTournament)
            }
        }
    }

    private fun setupLiveClock(liveTournament: LiveTournament) {
        val clockLayout = findViewById<LinearLayout>(
            R.id.live_tournament_card_clock_container
        )
        // The clock is hidden only when the venue is known and showClocks returns false; with no
        // venue loaded, it is shown.
        if (mVenue != null && !mVenue!!.showClocks()!!) {
            clockLayout.visibility = View.GONE
        } else {
            clockLayout.visibility = View.VISIBLE
            clockLayout.setOnClickListener {
                // The venue is attached to the live tournament before serializing it, so the clock
                // screen receives both in one JSON extra.
                liveTournament.venue = mVenue
                val intent = Intent(this, TournamentClockActivity::class.java)
                intent.putExtra("liveTournament",
                    Gson().toJson(liveTournament, LiveTournament::class.java))
                startActivity(intent)
            }
        }
    }

    private fun setupLivePayouts(liveTournament: LiveTournament) {
        val payoutLayout = findViewById<LinearLayout>(
            R.id.live_tournament_card_payout_container
        )
        if (!Util.isPresent(liveTournament.livePayout)) {
            payoutLayout.visibility = View.GONE
        } else {
            payoutLayout.visibility = View.VISIBLE
            payoutLayout.setOnClickListener {
                LivePayoutDialog.display(this, liveTournament)
            }
        }
    }

    private fun setupLiveStructure(liveTournament: LiveTournament) {
        val structureLayout = findViewById<LinearLayout>(
            R.id.live_tournament_card_structure_container
        )
        if (!Util.isPresent(liveTournament.liveStructure)) {
            structureLayout.visibility = View.GONE
        } else {
            structureLayout.visibility = View.VISIBLE
            structureLayout.setOnClickListener {
                LiveStructureDialog.display(this, liveTournament)
            }
        }
    }

    private fun setupLiveInfo(liveTournament: LiveTournament) {
        // Showing live info also reveals the register container, which refreshUI itself never
        // changes.
        mRegisterContainer.visibility = View.VISIBLE
        mLiveInfoCard.visibility = View.VISIBLE
        setupLiveChipCounts(liveTournament)
        setupLiveClock(liveTournament)
        setupLivePayouts(liveTournament)
        setupLiveStructure(liveTournament)
    }

    /** Shows the "Note from venue" card with the sanitized venue notes. */
    private fun setupTcTournamentNotes() {
        mNotesCard.visibility = View.VISIBLE
        val notesText: RobotoTextView = findViewById(R.id.tournament_notes_header_text)
        val note: RobotoTextView = findViewById(R.id.tournament_notes_note_text)
        // Falls back to a generic poker-room label when the venue has no short name.
        val venueName = mTournament?.venue?.shortName ?: getString(R.string.poker_room)
        notesText.text = getString(R.string.note_from_venue, venueName)
        val tourneyNotes = mTournament?.venueNotes ?: ""
        // Notes are cleaned with Jsoup's basic-with-images safelist, with target also allowed on
        // links, and then turned into spans. LinkMovementMethod makes those links tappable.
        val sanitizedSpan = Html.fromHtml(
            Jsoup.clean(tourneyNotes, Safelist.basicWithImages().addAttributes("a", "target")),
            Html.FROM_HTML_MODE_LEGACY
        )
        note.text = sanitizedSpan
        note.movementMethod = LinkMovementMethod.getInstance()
    }

    @Throws(SecurityException::class)
    private fun makePhoneCall() {
        // Dials only when the venue has a phone number. It is reached from
        // onRequestPermissionsResult after the grant.
        mTournament?.venue?.phoneNumber?.let {
            PAPhone.call(it, this)
        }
    }

    private fun findOtherClick() {
        if (mTournament?.areaId != null) {
            // The progress dialog covers the area lookup. Both callbacks dismiss it, but only
            // while the activity is still alive.
            val progressDialog = CustomProgressDialog(this, R.string.finding_tournaments)
            progressDialog.show()
            AreasManager.getAreaFromId(mTournament!!.areaId, object :
                AreasManager.RequestListener<AreaResponse> {
                override fun onFinished(responseObject: AreaResponse?) {
                    if (!isFinishing && !isDestroyed) {
                        progressDialog.dismiss()
                    }
                    if (responseObject?.area != null) {
                        // Switching area: the found area replaces the selected one,
                        // current-location mode is turned off, the mode is set to tournaments and
                        // the Volley cache is cleared. The loader then restarts in a fresh task
                        // that replaces this one.
                        PokerAtlasSingleton.getInstance().area = responseObject.area
                        PokerAtlasSingleton.getInstance().setUseCurrentLocation(false)
                        PokerAtlasSingleton.getInstance().lastPokerAtlasMode =
                            PokerAtlasActivity.PokerAtlasMode.TOURNEYS
                        VolleySingleton.clearCache()
                        val intent = Intent(
                            this@TournamentDetailsBaseActivity,
                            PokerAtlasLoaderActivity::class.java
                        )
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)
                        finish()
                    } else {
                        // A response without an area is handled the same way as an error.
                        showFindOtherError()
                    }
                }

                override fun onError(errorMessage: String?) {
                    if (!isFinishing && !isDestroyed) {
                        progressDialog.dismiss()
                    }
                    showFindOtherError()
                }
            })
        }
    }

    private fun showFindOtherError() {
        // No dialog is built once the activity is finishing or destroyed, so none is attached to a
        // closing window.
        if (isFinishing || isDestroyed) {
            return
        }
        val builder = AlertDialog.Builder(this)
        builder.setPositiveButton(
            getString(R.string.dialog_ok),
            DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
            .setTitle(getString(R.string.title_bad_beat))
            .setMessage(getString(R.string.tournament_detail_could_not_find_the_location))
        val dialog = builder.create()
        dialog.show()
    }
}
