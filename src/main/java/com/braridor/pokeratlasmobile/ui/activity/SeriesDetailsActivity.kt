/*
 * Shows one poker series: its header image, toolbar, a list of its tournaments and a floating menu
 * for check-in, review, table talk and issue reports. The series comes either from the static
 * SERIES handoff set before launch or, when ARG_SERIES_ID is in the intent, from a network fetch
 * that then reruns the view setup. The venue and a fresh copy of the series are requested
 * separately, and the tournament list is built only once both flags, seriesRequestDone and
 * venueRequestDone, are true. Check-in runs as a chain: permission checks, location updates, a
 * distance test against the venue, then the check-in request and a result dialog. A header
 * fragment with reminder and calendar buttons is swapped in on each resume, but only until one
 * hour before the series start.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.adapter.SeriesTournamentsAdapter
import com.braridor.pokeratlasmobile.network.PushwooshManager
import com.braridor.pokeratlasmobile.network.ReminderManager
import com.braridor.pokeratlasmobile.network.SeriesManager
import com.braridor.pokeratlasmobile.network.UserManager
import com.braridor.pokeratlasmobile.network.VenuesManager
import com.braridor.pokeratlasmobile.objects.Series
import com.braridor.pokeratlasmobile.objects.Tournament
import com.braridor.pokeratlasmobile.objects.Venue
import com.braridor.pokeratlasmobile.objects.enums.PushwooshEvents
import com.braridor.pokeratlasmobile.objects.enums.WebPath
import com.braridor.pokeratlasmobile.objects.response.CheckInResponse
import com.braridor.pokeratlasmobile.objects.response.NotificationsResponse
import com.braridor.pokeratlasmobile.objects.response.SingleSeriesResponse
import com.braridor.pokeratlasmobile.objects.response.VenueResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton
import com.braridor.pokeratlasmobile.ui.fragment.HeaderSeriesActionButtonsFragment
import com.braridor.pokeratlasmobile.ui.fragment.ReminderBottomSheetFragment
import com.braridor.pokeratlasmobile.ui.fragment.RequestPaywallBottomSheet
import com.braridor.pokeratlasmobile.ui.util.CalendarUtil
import com.braridor.pokeratlasmobile.ui.util.CustomProgressDialog
import com.braridor.pokeratlasmobile.ui.util.NavigationBarUtils
import com.braridor.pokeratlasmobile.util.AdLauncher
import com.braridor.pokeratlasmobile.util.DateUtil
import com.braridor.pokeratlasmobile.util.PAPhone
import com.braridor.pokeratlasmobile.util.Pandler
import com.braridor.pokeratlasmobile.util.Util
import com.braridor.pokeratlasmobile.util.isProUser
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper
import com.braridor.pokeratlasmobile.widget.ScrollAwareFabBehavior
import com.pushwoosh.tags.TagsBundle
import java.util.Date

class SeriesDetailsActivity : AppCompatActivity(),
    SeriesTournamentsAdapter.SeriesTournamentListener,
    HeaderSeriesActionButtonsFragment.Listener {

    /**
     * Null until the handoff or a fetch supplies it; replaced by the fresher copy once the series
     * re-fetch in setupRecyclerViewBody returns.
     */
    internal var mSeries: Series? = null
    /**
     * Set only by makeVenueRequest; check-in, sharing, review and the tournament screens all read
     * it, so before the venue response they see null.
     */
    internal var mVenue: Venue? = null
    internal var mAnalyticsHelper: FirebaseAnalyticsHelper? = null

    private var mFab: FloatingActionButton? = null
    private var mToolbarContainer: LinearLayout? = null
    private var mProgressBar: ProgressBar? = null
    private var mRecyclerView: RecyclerView? = null
    private var mRecyclerViewContainer: FrameLayout? = null
    private var mLocationManager: LocationManager? = null
    /**
     * Marks a check-in waiting for a location fix; the listener clears it on the first fix, so
     * later fixes do not trigger a second check-in.
     */
    private var isRequestingCheckin: Boolean = false
    /**
     * The two flags below act as a join: setupRecyclerView builds the adapter only after both the
     * series re-fetch and the venue request have succeeded.
     */
    private var seriesRequestDone = false
    private var venueRequestDone = false
    /**
     * True once the series logo has been loaded into the header image; the venue logo is then not
     * loaded over it, and the venue request is delayed.
     */
    private var mImageSet = false
    private var mCheckInProgressDialog: CustomProgressDialog? = null
    private var mMenu: Menu? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_series_details)

        // Starts an asynchronous fetch when launched with a series id; the handoff read below can
        // still leave mSeries null until that fetch finishes.
        setupSeriesByNotification()
        mSeries = SERIES
        // Clearing the static handoff right after reading it stops a later launch from picking up
        // this same series.
        SERIES = null

        mAnalyticsHelper = FirebaseAnalyticsHelper(this)

        mProgressBar = findViewById<View>(R.id.series_details_progressBar) as ProgressBar
        mFab = findViewById<View>(R.id.series_details_fab) as FloatingActionButton
        mToolbarContainer = findViewById<View>(R.id.series_details_toolbar_container) as LinearLayout
        mRecyclerView = findViewById<View>(R.id.series_details_recyclerView) as RecyclerView
        mRecyclerViewContainer = findViewById<View>(R.id.series_details_recyclerView_container) as FrameLayout

        // The button is hidden at first and shown with a scale-in by setupFab once the 250 ms
        // delay below has passed.
        mFab?.hide()

        mCheckInProgressDialog = CustomProgressDialog(this, R.string.checking_in)

        setupToolbar()

        // The toolbar reveal is delayed by 250 ms and the list body by 500 ms; revealToolbar needs
        // the container attached to a window and returns without animating otherwise.
        Pandler.runIn(250L) {
            setupFab()
            revealToolbar()
        }
        Pandler.runIn((500).toLong()) { setupRecyclerViewBody() }

        NavigationBarUtils.setColor(window, NavigationBarUtils.Color.MIDNIGHT_BLUE_DARK)
        val rootView = findViewById<View>(android.R.id.content)
        NavigationBarUtils.applyNavigationBarPadding(rootView)
    }

    private fun setupSeriesByNotification() {
        // Returns -1 when the extra is absent, which means no fetch is made.
        val seriesId = intent.getIntExtra(ARG_SERIES_ID, -1)
        if (seriesId != -1) {
            getSeriesById(seriesId)
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume swaps in the header buttons again and then refreshes their reminder and
        // calendar states.
        addHeaderActionsButtons()
        updateReminderButtonUI()
        updateCalendarButtonUI()
    }

    override fun onDestroy() {
        // Removes the listener so no location fix reaches this activity after it is destroyed,
        // which would otherwise try to show dialogs here.
        mLocationManager?.removeUpdates(mLocationListener)
        dismissCheckInProgressDialog()
        super.onDestroy()
    }

    private fun addHeaderActionsButtons() {
        val startDateString = mSeries?.startDate
        // Returns without adding buttons when there is no series or its start date does not parse
        // as yyyy-MM-dd.
        val startDate = DateUtil.dateFromString(startDateString, "yyyy-MM-dd") ?: return
        val currentDate = Date()
        // Returns once now is later than the start minus 3,600,000 ms, so the buttons are offered
        // only until one hour before the parsed start.
        if (currentDate.compareTo(Date(startDate.time - 60 * 60 * 1000)) > 0) return

        // commitNow applies the replacement synchronously, so the findFragmentById calls in the
        // two update methods run right after it in onResume and find the new fragment.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.series_details_appbar,
                HeaderSeriesActionButtonsFragment.newInstance(this)
            )
            .commitNow()
    }

    /**
     * The sheet edits reminders for the current series and calls back here so the header button
     * shows the new state.
     */
    override fun onSetReminder() {
        val dialog = ReminderBottomSheetFragment()
        dialog.series = mSeries
        dialog.reminderActionListener = object : ReminderBottomSheetFragment.ReminderActionListener {
            override fun onReminderChanged() {
                updateReminderButtonUI()
            }
        }
        dialog.show(supportFragmentManager, "ReminderBottomSheet")
    }

    /**
     * Fetches all reminders and marks the button active when any reminder points at this series
     * id; a null series id matches nothing, which gives an inactive button with an empty label.
     */
    private fun updateReminderButtonUI() {
        val seriesId = mSeries?.id
        ReminderManager.getReminders(object : ReminderManager.RequestListener<NotificationsResponse> {
            override fun onFinished(responseObject: NotificationsResponse?) {
                val notifications = responseObject?.notifications
                val match = notifications?.firstOrNull { seriesId != null && it.series?.id == seriesId }
                val active = match != null
                // Falls back to the raw notify time when the display text is blank
                val label = match?.getNotifyAtDisplay(this@SeriesDetailsActivity)?.let { display ->
                    (if (display.isBlank()) match.notifyAt else display) ?: ""
                } ?: ""

                // When the header fragment was not added (past the cutoff), the safe cast gives
                // null and no update is made.
                val fragment = supportFragmentManager.findFragmentById(R.id.series_details_appbar)
                (fragment as? HeaderSeriesActionButtonsFragment)?.updateReminderButtonState(active, label)
            }
        })
    }

    private fun updateCalendarButtonUI() {
        // With no series or unparseable start date there is no event to look up, and the calendar
        // button keeps its state.
        val event = buildCalendarEvent() ?: return
        val exists = CalendarUtil.calendarEventExists(this, event)
        val fragment = supportFragmentManager.findFragmentById(R.id.series_details_appbar)
        (fragment as? HeaderSeriesActionButtonsFragment)?.updateCalendarButtonState(exists)
    }

    /**
     * Builds an event titled "name - venue name" that lasts one hour from the parsed start, with
     * the series web URL and venue address attached.
     */
    private fun buildCalendarEvent(): CalendarUtil.CalendarEvent? {
        val series = mSeries ?: return null
        val startDate = DateUtil.dateFromString(series.startDate, "yyyy-MM-dd") ?: return null
        return CalendarUtil.CalendarEvent(
            series.name?.trim() + " - " + (series.venueName?.trim() ?: ""),
            startDate,
            Date(startDate.time + 60 * 60 * 1000),
            series.webUrl,
            series.venue?.fullAddress
        )
    }

    private fun addToCalendar() {
        val event = buildCalendarEvent() ?: return
        // Opens the matching event when one exists, so a second tap does not add a duplicate.
        if (CalendarUtil.calendarEventExists(this, event)) {
            CalendarUtil.openExistingEvent(this, event)
        } else {
            CalendarUtil.openAddToCalendar(this, event)
        }
    }

    /**
     * Only pro users reach the calendar; others get the paywall sheet instead.
     */
    override fun onAddToCalendar() {
        if (isProUser()) {
            addToCalendar()
        } else {
            presentPaywallDialog()
        }
    }

    private fun presentPaywallDialog() {
        val title = getString(R.string.request_paywall_add_to_calendar_title)
        val description = getString(R.string.request_paywall_add_to_calendar_description)
        RequestPaywallBottomSheet.newInstance(title, description).show(supportFragmentManager, "paywall")
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * The back press first closes the expanded mini menu if its overlay is showing, and only a
     * second press leaves the screen.
     */
    override fun onBackPressed() {
        val miniOverlay = findViewById<View>(R.id.series_details_minifabs_background)
        if (miniOverlay.visibility == View.VISIBLE) {
            hideMiniFabs()
            return
        }

        // Logs the viewed-series event with the series id, or -1 when the series never loaded.
        PushwooshManager.postEvent(PushwooshEvents.VIEWED_SERIES, object : PushwooshManager.AttributeHandler {
            override fun update(params: TagsBundle.Builder?) {
                params?.putInt("series_id", mSeries?.id ?: -1)
            }
        })

        super.onBackPressed()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.tournaments_menu, menu)
        mMenu = menu
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == R.id.action_share) {
            if (Util.isPresent(mSeries?.shortName)) {
                val url: String?
                if (Util.isPresent(mSeries!!.slug)) {
                    // For a series slug the link is built as web host + "/" + WebPath.SERIES + "/"
                    // + slug.
                    url = PokerAtlasSingleton.getInstance().pokerAtlasWebHost + "/" +
                            WebPath.SERIES.toString() + "/" +
                            mSeries!!.slug

                } else if (mVenue != null) {
                    url = if (Util.isPresent(mVenue!!.slug)) {
                        PokerAtlasSingleton.getInstance().pokerAtlasWebHost + "/" +
                                WebPath.VENUE.toString() + "/" +
                                mVenue!!.slug
                    } else if (Util.isPresent(mVenue!!.url)) {
                        mVenue!!.url!!.replace("http://", "").replace("https://", "")
                    } else {
                        ""
                    }
                } else {
                    url = ""
                }

                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.putExtra(Intent.EXTRA_TEXT, url)
                sendIntent.type = "text/plain"
                startActivity(Intent.createChooser(sendIntent, getString(R.string.share_series_with)))
                mAnalyticsHelper!!.logShare(-1, "series")
            }

            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // With no results, 11 is used, which equals neither PERMISSION_GRANTED nor
        // PERMISSION_DENIED, so no branch below acts on it.
        val result = if (grantResults.size > 0) grantResults[0] else 11
        when (requestCode) {
            // 1102 and 1101 are the fine and coarse location codes used in
            // requestLocationPermission; a grant goes back there so the next missing permission is
            // asked for or location updates begin.
            1101, 1102 ->
                when (result) {
                    PackageManager.PERMISSION_DENIED -> locationPermissionDenied()
                    PackageManager.PERMISSION_GRANTED -> requestLocationPermission()
                    else -> {}
                }
            // On a grant under this code the venue phone number is called; a denial does nothing.
            1103 ->
                when (result) {
                    PackageManager.PERMISSION_GRANTED ->
                        // permission was granted
                        PAPhone.call(mVenue!!.phoneNumber, this)
                }
        }
    }

    /**
     * The dialog cannot be cancelled; closing it turns off current-location use in the shared
     * singleton and clears the check-in progress dialog.
     */
    private fun locationPermissionDenied() {
        val builder = AlertDialog.Builder(this)

        builder.setPositiveButton(getString(R.string.dialog_close)) { dialog, _ ->
            PokerAtlasSingleton.getInstance().setUseCurrentLocation(false)
            dismissCheckInProgressDialog()
        }
            .setTitle(getString(R.string.title_attention))
            .setMessage(getString(R.string.cant_check_in_without_location_access))
            .setCancelable(false)

        builder.create().show()
    }

    /**
     * On the notification path a missing series or a failed request closes the activity, since
     * there is nothing to show.
     */
    private fun getSeriesById(seriesId: Int) {
        com.braridor.pokeratlasmobile.network.SeriesManager.getSeriesById(seriesId, object : SeriesManager.RequestListener<SingleSeriesResponse> {
            override fun onFinished(responseObject: SingleSeriesResponse?) {
                mSeries = responseObject?.series
                if (mSeries == null) {
                    finish()
                    return
                }
                setupSeriesView()
            }

            override fun onError(errorMessage: String) {
                finish()
            }
        })
    }

    /**
     * Repeats the startup steps once the fetched series is known; setupToolbar issues another
     * venue request, and setupRecyclerViewBody starts another series re-fetch.
     */
    private fun setupSeriesView() {
        setupToolbar()
        setupFab()
        revealToolbar()
        setupRecyclerViewBody()
    }

    override fun onSeriesTourneyClick(tournament: Tournament) {
        // The series passes through the static field of the tournament screen, while the
        // tournament and venue travel as Gson JSON extras.
        TournamentDetailsBaseActivity.SERIES = mSeries
        val intent = Intent(this, TournamentDetailsWithVenueImageActivity::class.java)
        intent.putExtra("tournament", Gson().toJson(tournament, Tournament::class.java))
        intent.putExtra("venue", Gson().toJson(mVenue, Venue::class.java))
        startActivity(intent)
    }

    override fun onVenueClick() {
        val intent = Intent(this, PokerRoomActivity::class.java)
        intent.putExtra("venue", Gson().toJson(mVenue, Venue::class.java))
        // CLEAR_TOP makes an existing poker-room screen in the task come to front, and the
        // activities above it are closed.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    /**
     * Does nothing without a venue id; a null response or venue returns early, leaving
     * venueRequestDone false so the list is never built.
     */
    private fun makeVenueRequest() {
        if (mSeries != null && mSeries!!.venueId != null) {
            VenuesManager.getVenueById(mSeries!!.venueId!!, true, object : VenuesManager.RequestListener<VenueResponse> {
                override fun onFinished(responseObject: VenueResponse?, pageNum: Int) {
                    if (responseObject == null) return

                    val venue = responseObject.venue ?: return

                    venueRequestDone = true
                    mVenue = venue

                    logScreenView()

                    // The venue logo is used only as a fallback when the series had no logo.
                    if (!mImageSet) {
                        val image = findViewById<ImageView>(R.id.series_details_image)
                        PokerAtlasApp.glide(mVenue!!.logoUrl).into(image)
                    }

                    // The takeover ad shows only with DFP enabled, showTakeOver true and an image
                    // URL; the impression and the click handler are added only when a link exists
                    // too.
                    if (PokerAtlasSingleton.getInstance().dfpEnabled() && venue.showTakeOver == true && venue.takeOverImageUrl != null) {
                        val takeOver = findViewById<ImageView>(R.id.series_details_takeover_image)
                        takeOver.visibility = View.VISIBLE
                        PokerAtlasApp.glide(venue.takeOverImageUrl).into(takeOver)

                        venue.takeOverLink?.let { takeOverLink ->
                            // log ad impression
                            mAnalyticsHelper?.logAdImpression(takeOverLink)

                            // ad click action
                            takeOver.setOnClickListener {
                                // log ad click
                                mAnalyticsHelper?.logSelectContent(venue.id!!, "takeover_ad")

                                AdLauncher.handleAdClick(takeOverLink, this@SeriesDetailsActivity)
                            }
                        }
                    }

                    // Set up the RecyclerView adapter
                    setupRecyclerView()
                }
            })
        }
    }

    /**
     * Called from both request callbacks; whichever finishes second builds the adapter. If the
     * venue arrives first, this call does nothing and the series callback's later call builds the
     * list.
     */
    private fun setupRecyclerView() {
        if (seriesRequestDone && venueRequestDone) {
            val adapter = SeriesTournamentsAdapter(this, mSeries, this@SeriesDetailsActivity)
            mRecyclerView!!.layoutManager = LinearLayoutManager(this)
            mRecyclerView!!.adapter = adapter
        }
    }

    private fun setupFab() {
        mFab!!.show()
        // Anchoring to the list container and adding the scroll-aware behavior attaches the button
        // to the list; the behavior class decides how it reacts to scrolling.
        val p = mFab!!.layoutParams as CoordinatorLayout.LayoutParams
        p.behavior = ScrollAwareFabBehavior()
        p.anchorId = R.id.series_details_recyclerView_container

        val animation = AnimationUtils.loadAnimation(this, R.anim.scale_in)
        animation.duration = 150
        mFab!!.startAnimation(animation)

        setupFabMinis()
    }

    private fun setupFabMinis() {
        val minisContainer = findViewById<View>(R.id.series_details_minifabs_background) as FrameLayout

        val checkin = findViewById<View>(R.id.series_details_fab_checkin) as FloatingActionButton
        val checkinCard = findViewById<View>(R.id.series_details_fab_checkin_card) as FrameLayout

        // Each mini action has a button and a label card, and both get the same listener so either
        // one can be tapped.
        checkin.setOnClickListener(checkInClickListener)
        checkinCard.setOnClickListener(checkInClickListener)

        val review = findViewById<View>(R.id.series_details_fab_review) as FloatingActionButton
        val reviewCard = findViewById<View>(R.id.series_details_fab_review_card) as FrameLayout

        review.setOnClickListener(reviewClickListener)
        reviewCard.setOnClickListener(reviewClickListener)

        val tableTalk = findViewById<View>(R.id.series_details_fab_tabletalk) as FloatingActionButton
        val tableTalkCard = findViewById<View>(R.id.series_details_fab_tabletalk_card) as FrameLayout

        tableTalk.setOnClickListener(tableTalkClickListener)
        tableTalkCard.setOnClickListener(tableTalkClickListener)

        val reportIssue = findViewById<View>(R.id.series_details_fab_report_issue) as FloatingActionButton
        val reportIssueCard = findViewById<View>(R.id.series_details_fab_report_issue_card) as FrameLayout

        reportIssue.setOnClickListener(reportIssueClickListener)
        reportIssueCard.setOnClickListener(reportIssueClickListener)

        // Tapping the dimmed overlay outside the mini buttons collapses the menu.
        minisContainer.setOnClickListener { hideMiniFabs() }

        // The overlay visibility doubles as the open/closed state of the menu, the same check
        // onBackPressed makes.
        mFab!!.setOnClickListener {
            if (minisContainer.visibility != View.VISIBLE) {
                showMiniFabs()
            } else {
                hideMiniFabs()
            }
        }
    }

    /**
     * Opens the menu: the main button turns 135 degrees and keeps that angle through fillAfter,
     * the overlay fades in over 200 ms, and the four mini rows slide up with start offsets of 0,
     * 50, 100 and 150 ms.
     */
    private fun showMiniFabs() {
        val animationCheck = AnimationUtils.loadAnimation(this, R.anim.fab_slide_up)
        val animationReview = AnimationUtils.loadAnimation(this, R.anim.fab_slide_up)
        val animationTT = AnimationUtils.loadAnimation(this, R.anim.fab_slide_up)
        val alphaAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in)
        val rotationAnimation = AnimationUtils.loadAnimation(this, R.anim.fab_slide_up)

        alphaAnimation.duration = 200
        // Staggered offsets make the rows rise one after another from bottom to top rather than
        // all at once.
        animationReview.startOffset = 50
        animationTT.startOffset = 100
        rotationAnimation.startOffset = 150

        val rotateFabAnimation = RotateAnimation(0.0f, 135.0f, RotateAnimation.RELATIVE_TO_SELF,
            0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f)
        rotateFabAnimation.duration = 350
        rotateFabAnimation.interpolator = OvershootInterpolator()
        rotateFabAnimation.fillAfter = true

        val minisContainer = findViewById<View>(R.id.series_details_minifabs_background) as FrameLayout

        val checkin = findViewById<View>(R.id.series_details_fab_checkin) as FloatingActionButton
        val checkinCard = findViewById<View>(R.id.series_details_fab_checkin_card) as FrameLayout

        val review = findViewById<View>(R.id.series_details_fab_review) as FloatingActionButton
        val reviewCard = findViewById<View>(R.id.series_details_fab_review_card) as FrameLayout

        val tableTalk = findViewById<View>(R.id.series_details_fab_tabletalk) as FloatingActionButton
        val tableTalkCard = findViewById<View>(R.id.series_details_fab_tabletalk_card) as FrameLayout

        val reportIssue = findViewById<View>(R.id.series_details_fab_report_issue) as FloatingActionButton
        val reportIssueCard = findViewById<View>(R.id.series_details_fab_report_issue_card) as FrameLayout

        mFab!!.startAnimation(rotateFabAnimation)

        minisContainer.visibility = View.VISIBLE
        minisContainer.startAnimation(alphaAnimation)

        checkin.show()
        checkinCard.visibility = View.VISIBLE
        checkin.startAnimation(animationCheck)
        checkinCard.startAnimation(animationCheck)

        review.show()
        reviewCard.visibility = View.VISIBLE
        review.startAnimation(animationReview)
        reviewCard.startAnimation(animationReview)

        tableTalk.show()
        tableTalkCard.visibility = View.VISIBLE
        tableTalk.startAnimation(animationTT)
        tableTalkCard.startAnimation(animationTT)

        reportIssue.show()
        reportIssueCard.visibility = View.VISIBLE
        reportIssue.startAnimation(rotationAnimation)
        reportIssueCard.startAnimation(rotationAnimation)
    }

    /**
     * Reverses showMiniFabs: the main button turns from 135 back to 0 degrees over 300 ms, the
     * overlay fades out in 200 ms, and every mini row scales out together with no offset.
     */
    private fun hideMiniFabs() {
        val fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out)
        val fabScaleOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fab_scale_out)

        fadeOutAnimation.duration = 200

        // The rotation starts at 135 so it lines up with the angle held by fillAfter after
        // showMiniFabs.
        val rotateFabAnimation = RotateAnimation(135.0f, 0.0f, RotateAnimation.RELATIVE_TO_SELF,
            0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f)
        rotateFabAnimation.duration = 300
        rotateFabAnimation.interpolator = OvershootInterpolator()
        rotateFabAnimation.fillAfter = true

        val minisContainer = findViewById<View>(R.id.series_details_minifabs_background) as FrameLayout

        val checkin = findViewById<View>(R.id.series_details_fab_checkin) as FloatingActionButton
        val checkinCard = findViewById<View>(R.id.series_details_fab_checkin_card) as FrameLayout

        val review = findViewById<View>(R.id.series_details_fab_review) as FloatingActionButton
        val reviewCard = findViewById<View>(R.id.series_details_fab_review_card) as FrameLayout

        val tableTalk = findViewById<View>(R.id.series_details_fab_tabletalk) as FloatingActionButton
        val tableTalkCard = findViewById<View>(R.id.series_details_fab_tabletalk_card) as FrameLayout

        val reportIssue = findViewById<View>(R.id.series_details_fab_report_issue) as FloatingActionButton
        val reportIssueCard = findViewById<View>(R.id.series_details_fab_report_issue_card) as FrameLayout

        mFab!!.startAnimation(rotateFabAnimation)

        // Making the overlay GONE also marks the menu as closed for the toggle and the back-press
        // check.
        minisContainer.visibility = View.GONE
        minisContainer.startAnimation(fadeOutAnimation)

        checkin.hide()
        checkinCard.visibility = View.GONE
        checkin.startAnimation(fabScaleOutAnimation)
        checkinCard.startAnimation(fabScaleOutAnimation)

        review.hide()
        reviewCard.visibility = View.GONE
        review.startAnimation(fabScaleOutAnimation)
        reviewCard.startAnimation(fabScaleOutAnimation)

        tableTalk.hide()
        tableTalkCard.visibility = View.GONE
        tableTalk.startAnimation(fabScaleOutAnimation)
        tableTalkCard.startAnimation(fabScaleOutAnimation)

        reportIssue.hide()
        reportIssueCard.visibility = View.GONE
        reportIssue.startAnimation(fabScaleOutAnimation)
        reportIssueCard.startAnimation(fabScaleOutAnimation)
    }

    /**
     * Sets the toolbar title from the short name (empty if absent), loads the series logo, then
     * starts the venue request, delayed 1000 ms when a logo was loaded.
     */
    private fun setupToolbar() {
        val image = findViewById<View>(R.id.series_details_image) as ImageView

        val toolbar = findViewById<View>(R.id.series_details_toolbar) as Toolbar
        setSupportActionBar(toolbar)

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.title = mSeries?.shortName ?: ""
        }

        if (mSeries?.logoUrl != null) {
            PokerAtlasApp.glide(mSeries?.logoUrl).into(image)
            mImageSet = true
        }

        // With a series logo set, the venue request waits one second; without one, it starts at
        // once, so the venue logo can fill the empty header.
        if (mImageSet) {
            Pandler.runIn(1000) { makeVenueRequest() }
        } else {
            makeVenueRequest()
        }
    }

    /**
     * Plays a circular reveal from the toolbar's center with a radius of half its width; for a
     * width of 1080 px the center is x 540 and the radius is 540, which covers the middle of the
     * bar.
     */
    private fun revealToolbar() {
        if (mToolbarContainer == null) return
        // createCircularReveal needs an attached view, so an unattached container keeps its
        // current visibility and gets no animation.
        if (!mToolbarContainer!!.isAttachedToWindow) return

        mToolbarContainer!!.visibility = View.VISIBLE
        val centerX = mToolbarContainer!!.width / 2
        val centerY = mToolbarContainer!!.height / 2

        val finalRadius = centerX.toFloat()

        val anim = ViewAnimationUtils.createCircularReveal(mToolbarContainer!!, centerX, centerY, 0f, finalRadius)
        anim.interpolator = AccelerateDecelerateInterpolator()
        anim.duration = 250
        anim.start()
    }

    /**
     * Shows the list container with a slide-fade animation, then re-fetches the series by id; with
     * no id there is no fetch and the list is never built.
     */
    private fun setupRecyclerViewBody() {
        mRecyclerViewContainer!!.visibility = View.VISIBLE

        val animation = AnimationUtils.loadAnimation(this, R.anim.slide_fade_in_bottom)
        animation.duration = 200
        mRecyclerViewContainer!!.startAnimation(animation)

        if (mSeries?.id != null) {
            mProgressBar!!.visibility = View.VISIBLE
            com.braridor.pokeratlasmobile.network.SeriesManager.getSeriesById(
                mSeries!!.id!!,
                object : SeriesManager.RequestListener<SingleSeriesResponse> {
                    override fun onFinished(responseObject: SingleSeriesResponse?) {
                        mProgressBar!!.visibility = View.GONE
                        val that = this@SeriesDetailsActivity

                        // The new series is applied 150 ms after the spinner hides; a response
                        // without a series leaves seriesRequestDone false.
                        Pandler.runIn((150).toLong()) {
                            val series = responseObject?.series ?: return@runIn
                            seriesRequestDone = true
                            that.mSeries = series
                            setupRecyclerView()
                        }
                    }

                    override fun onError(errorMessage: String) {
                        // On failure only the spinner is hidden; the list stays unbuilt.
                        mProgressBar!!.visibility = View.GONE
                    }
                }
            )
        }
    }

    /**
     * Asks for fine location first (code 1102), then coarse (1101). Each grant comes back through
     * onRequestPermissionsResult and calls this method again, until both are held and location
     * updates start.
     */
    private fun requestLocationPermission() {
        val fineResult = ContextCompat.checkSelfPermission(this,
            android.Manifest.permission.ACCESS_FINE_LOCATION)
        if (fineResult != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION), 1102)
            return
        }

        val coarseResult = ContextCompat.checkSelfPermission(this,
            android.Manifest.permission.ACCESS_COARSE_LOCATION)
        if (coarseResult != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                arrayOf(android.Manifest.permission.ACCESS_COARSE_LOCATION), 1101)
            return
        }

        getCurrentLocation()
    }

    /**
     * Listens to GPS, and also to the network provider when the device has one, with a 1000 ms
     * minimum time and 100 m minimum distance, then shows progress and marks a check-in as
     * pending.
     */
    private fun getCurrentLocation() {
        mLocationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        mLocationManager!!.requestLocationUpdates(LocationManager.GPS_PROVIDER, LOCATION_REFRESH_TIME, LOCATION_REFRESH_DISTANCE, mLocationListener)

        val providers = mLocationManager!!.allProviders
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            mLocationManager!!.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, LOCATION_REFRESH_TIME, LOCATION_REFRESH_DISTANCE, mLocationListener)
        }

        showCheckInProgressDialog()
        isRequestingCheckin = true
    }

    private fun dismissCheckInProgressDialog() {
        mCheckInProgressDialog?.dismiss()
    }

    private fun showCheckInProgressDialog() {
        mCheckInProgressDialog?.show()
    }

    /**
     * Handles the first fix after a check-in tap: it stores the location in the singleton, stops
     * updates when both permissions are held, then compares the distance to the venue in miles
     * with 5 before checking in.
     */
    private val mLocationListener: LocationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            PokerAtlasSingleton.getInstance().setLocation(location)

            if (ActivityCompat.checkSelfPermission(this@SeriesDetailsActivity,
                    android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this@SeriesDetailsActivity,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
                mLocationManager!!.removeUpdates(this)
            }

            // Fixes that arrive with no check-in pending only refresh the stored location.
            if (!isRequestingCheckin) return
            isRequestingCheckin = false

            val venueLatitude: Double?
            val venueLongitude: Double?

            try {
                venueLatitude = mVenue!!.latitude
                venueLongitude = mVenue!!.longitude
            } catch (e: Exception) {
                e.printStackTrace()
                couldNotCheckInDialog()
                dismissCheckInProgressDialog()
                return
            }

            val distance = Util.distanceFromGeo(venueLatitude!!, venueLongitude!!, location.latitude, location.longitude, Util.Units.MI)

            // A distance of 4.8 mi starts the check-in, while 5.2 mi shows the out-of-range dialog
            // naming the venue, or a generic room name when the venue name is missing.
            if (distance <= 5) {
                com.braridor.pokeratlasmobile.network.UserManager.checkIn(
                    "Series",
                    mSeries!!.id,
                    object : UserManager.RequestListener<CheckInResponse> {
                        override fun onFinished(responseObject: CheckInResponse?) {
                            dismissCheckInProgressDialog()
                            // Only a response carrying a check-in counts as success; the analytics
                            // label is "venue name-series name" when both are present.
                            if (responseObject?.checkIn != null) {
                                checkedInDialog()
                                if (Util.isPresent(mVenue?.name) && Util.isPresent(mSeries?.name)) {
                                    mAnalyticsHelper!!.logCheckin(mVenue!!.name + "-" + mSeries!!.name)
                                }
                            } else {
                                couldNotCheckInDialog()
                            }
                        }

                        override fun onError(errorMessage: String, errorCode: String) {
                            couldNotCheckInDialog()
                            dismissCheckInProgressDialog()
                        }
                    }
                )
            } else {
                val venueName = if (Util.isPresent(mVenue?.name)) { mVenue?.name } else { getString(R.string.the_poker_room) }
                val builder = AlertDialog.Builder(this@SeriesDetailsActivity)

                builder.setPositiveButton(getString(R.string.dialog_ok)) { dialog, _ -> dialog.dismiss() }
                    .setTitle(getString(R.string.not_in_a_range))
                    .setMessage(getString(R.string.you_are_too_far_from_venue, venueName))

                builder.create().show()
                dismissCheckInProgressDialog()
            }
        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {

        }

        override fun onProviderEnabled(provider: String) {

        }

        override fun onProviderDisabled(provider: String) {

        }
    }

    /**
     * Skips the dialog when the activity is finishing or destroyed, since the check-in response
     * can arrive after the user has left. The message adds the venue part only when a venue name
     * is present.
     */
    internal fun checkedInDialog() {
        if (this.isFinishing || this.isDestroyed) return
        var message = getString(R.string.you_have_checked_in_to_series, mSeries?.name?.trim())

        if (Util.isPresent(mVenue?.name)) {
            message += getString(R.string.at_venue, mVenue?.name)
        }

        message += getString(R.string.you_have_checked_in_to_series_message)

        val builder = AlertDialog.Builder(this)
        builder.setPositiveButton(getString(R.string.dialog_ok)) { dialog, _ -> dialog.dismiss() }
            .setTitle(getString(R.string.grab_your_seat))
            .setMessage(message)

        builder.create().show()
    }

    /**
     * Used for every check-in failure: no venue coordinates, a venue read error, an error response
     * or a response without a check-in.
     */
    internal fun couldNotCheckInDialog() {
        val message = getString(R.string.you_have_checked_in_to_series_failed, mSeries?.name?.trim())
        val builder = AlertDialog.Builder(this)
        builder.setPositiveButton(getString(R.string.dialog_ok)) { dialog, _ ->
            dialog.dismiss()
        }.setTitle(getString(R.string.title_bad_beat)).setMessage(message)
        builder.create().show()
    }

    /**
     * Logs the screen only once the venue has loaded and the series has a short name, so it fires
     * from the venue callback.
     */
    private fun logScreenView() {
        if (mVenue != null && Util.isPresent(mSeries?.shortName)) {
            FirebaseAnalyticsHelper.logScreenView(this, "Series-" + mSeries!!.shortName)
        }
    }

    /**
     * Posts the review screen launch 300 ms ahead, and hideMiniFabs below starts collapsing the
     * menu right away; without a venue it just collapses.
     */
    private val reviewClickListener = View.OnClickListener {
        if (mVenue != null) {
            com.braridor.pokeratlasmobile.util.Pandler.runIn((300).toLong()) {
                val reviewIntent = Intent(this, WriteReviewActivity::class.java)
                reviewIntent.putExtra("venue", Gson().toJson(mVenue, Venue::class.java))
                startActivity(reviewIntent)
                mAnalyticsHelper!!.logNavigationClick("series_review")
            }
        }
        hideMiniFabs()
    }

    private val tableTalkClickListener = View.OnClickListener {
        val tableTalkIntent = Intent(this, PostTableTalkActivity::class.java)
        startActivity(tableTalkIntent)

        mAnalyticsHelper!!.logNavigationClick("series_table_talk")
    }

    private val reportIssueClickListener = View.OnClickListener {
        hideMiniFabs()
        // Passes the series, which must be non-null here, and the venue, which may still be null.
        ReportIssueActivity.startFeedbackOn(mSeries!!, mVenue, this)

        mAnalyticsHelper!!.logNavigationClick("series_report_issue")
    }

    /**
     * Check-in needs venue coordinates and a series id before any permission prompt; otherwise the
     * failure dialog shows at once. The menu collapses either way.
     */
    private val checkInClickListener = View.OnClickListener {
        if (mVenue?.latitude != null && mVenue?.longitude != null && mSeries?.id != null) {
            requestLocationPermission()
            mAnalyticsHelper!!.logNavigationClick("series_check_in")
        } else {
            couldNotCheckInDialog()
        }

        hideMiniFabs()
    }

    companion object {
        /**
         * Minimum time in milliseconds and distance in meters between location updates, passed to
         * requestLocationUpdates.
         */
        private const val LOCATION_REFRESH_TIME = 1000L
        private const val LOCATION_REFRESH_DISTANCE = 100f
        /**
         * Static handoff for a series from the launching screen; onCreate reads it once and clears
         * it.
         */
        @JvmField
        var SERIES: Series? = null

        /**
         * Intent extra holding a series id; when present, onCreate fetches the series instead of
         * relying on the handoff.
         */
        const val ARG_SERIES_ID = "inbox_message_series_id"
        const val ARG_SERIES = "series"
    }
}
