/*
 * Shows a paged list of tournaments grouped by day, with a sticky date header, a date timeline
 * that follows the scroll position, filters and inline ads. Subclasses supply the request, the
 * adapter and the details intent. A request starts from onResume, a swipe refresh, a date pick, a
 * filter change or reaching the last item, and the response arrives in onFinished. There it is
 * appended to mTourneyDetailsList, regrouped into a day-keyed TreeMap, has ad placeholders
 * inserted and is handed to the adapter before mPageNumber advances. Every reload goes through
 * onRefreshTournaments, which clears all paging state first. The scroll listener and the timeline
 * listener share calUpdateFromScroll, so a timeline change caused by scrolling does not trigger a
 * reload.
 */
package com.braridor.pokeratlasmobile.ui.fragment

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.adapter.TournamentsAdapter
import com.braridor.pokeratlasmobile.network.PaywallManager
import com.braridor.pokeratlasmobile.network.SeriesManager
import com.braridor.pokeratlasmobile.network.TournamentsManager
import com.braridor.pokeratlasmobile.network.VenuesManager
import com.braridor.pokeratlasmobile.objects.Area
import com.braridor.pokeratlasmobile.objects.InlineAd
import com.braridor.pokeratlasmobile.objects.Series
import com.braridor.pokeratlasmobile.objects.SeriesMini
import com.braridor.pokeratlasmobile.objects.Tournament
import com.braridor.pokeratlasmobile.objects.Venue
import com.braridor.pokeratlasmobile.objects.VenueMini
import com.braridor.pokeratlasmobile.objects.response.TournamentsResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton
import com.braridor.pokeratlasmobile.ui.activity.TournamentDetailsBaseActivity
import com.braridor.pokeratlasmobile.util.AdLauncher
import com.braridor.pokeratlasmobile.util.DateUtil
import com.braridor.pokeratlasmobile.util.Pandler
import com.braridor.pokeratlasmobile.util.Util
import com.braridor.pokeratlasmobile.util.datepicker.DatePickerTimeline
import com.braridor.pokeratlasmobile.util.isProUser
import com.braridor.pokeratlasmobile.util.sort.LocalDateComparator
import com.braridor.pokeratlasmobile.util.sort.TournamentTimeComparator
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper
import com.braridor.pokeratlasmobile.widget.RobotoTextView
import java.time.LocalDate
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.TreeMap
import java.util.concurrent.CompletableFuture

/**
 * Abstract base that acts as its own tournaments request listener, card listener, favorites switch
 * listener and paywall listener, so results and taps from all of these come back into this one
 * instance.
 */
abstract class TournamentsFragmentBase : Fragment(), TournamentsAdapter.TourneyCardListener,
    TournamentsManager.RequestListener<TournamentsResponse?>, FilterFavoritesSwitchListener,
    PaywallManager.Listener {
    /**
     * Filled by the lookups that onTourneyCardClick starts, and read only after both lookups have
     * finished.
     */
    private var mSeries: Series? = null
    private var mVenue: Venue? = null
    private var mArea: Area? = null
    protected lateinit var mTimeline: DatePickerTimeline
    /**
     * Next page to request. It starts at 1 and is raised only after a non-empty response.
     * (mPageNumber - 1) * 25 is the row count already loaded: after three pages it is 4, so
     * onResume sets a minimum of 75.
     */
    @JvmField protected var mPageNumber: Int = 1
    protected lateinit var mAdapter: TournamentsAdapter
    /**
     * ISO 8601 start time for requests. It is set to now when the view is created, and later to
     * now or to local midnight of the day picked on the timeline.
     */
    @JvmField protected var mStartDate: String? = null
    protected lateinit var mStickyItemContainer: LinearLayout
    private lateinit var mStickyItemText: RobotoTextView
    /**
     * Measured on the first scroll event rather than in onViewCreated, because the container has
     * no height before layout. The 5 dp is subtracted from the measured height.
     */
    private var mStickyItemHeight = 0
    @JvmField protected var mContext: Context? = null

    @JvmField protected var screenViewTracked = false
    @JvmField protected var mActivity: FragmentActivity? = null
    protected lateinit var filterButton: FrameLayout

    @JvmField protected var venueFavoriteFilter = false
    /**
     * Adapter position of the item that triggered the last page load; -1 means no scroll position
     * is restored after the next response.
     */
    @JvmField protected var mLastIndex: Int = -1
    private lateinit var filterImage: ImageView

    private var mFilterImageColorStateList: ColorStateList? = null
    /**
     * Every tournament loaded across all pages. createTournamentsMap regroups from this list, and
     * onRefreshTournaments empties it.
     */
    @JvmField protected val mTourneyDetailsList: MutableList<Tournament> = ArrayList()
    @JvmField protected var mInlineAds: MutableList<InlineAd> = ArrayList()
    /**
     * These three lists hold the values of the boxes checked when Apply was last pressed. The
     * Clear button empties them, and each list is rebuilt from scratch on Apply.
     */
    @JvmField protected val buyInFilterArray: MutableList<Int?> = ArrayList()
    @JvmField protected val gameTypeFilterArray: MutableList<Int?> = ArrayList()
    @JvmField protected val eventTypeFilterArray: MutableList<String?> = ArrayList()

    protected lateinit var mRecyclerView: RecyclerView
    protected lateinit var mRefreshLayout: SwipeRefreshLayout

    /**
     * True while a timeline selection was made by updateCalendarDate rather than by the user, so
     * the date listener skips its reload.
     */
    private var calUpdateFromScroll = false

    // Filter by Favorites views
    private var filterByFavoritesPageContainer: FrameLayout? = null
    private var filterFavoritesDialog: FrameLayout? = null
    private var favoritesSwitchPage: SwitchCompat? = null
    private var favoritesSwitchDialog: SwitchCompat? = null
    /**
     * Once hideFilterByFavorites sets this to false, the filter dialog no longer builds its
     * favorites section.
     */
    private var isFilterByFavoritesEnabled = true

    private var mAnalyticsHelper: FirebaseAnalyticsHelper? = null

    private lateinit var paywallManager: PaywallManager


    /**
     * Keeps the context and the host activity for later use in the adapter layout manager, dialog
     * inflation and UI-thread posting.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
        this.mActivity = getActivity()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tournaments, container, false)
    }

    /**
     * Wires up the views, the scroll-driven sticky header, the filter button, the favorites
     * switch, swipe refresh and the timeline. The first data load happens in onResume, not here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mAnalyticsHelper = FirebaseAnalyticsHelper(requireActivity())

        mArea = PokerAtlasSingleton.getInstance().area

        paywallManager = PaywallManager(this, this)

        // ColorStateList takes the first matching state, so the filter icon is red while enabled
        // and grey while disabled. Enabled is used to mean that a filter is active.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled)
        )
        val colors = intArrayOf(
            ContextCompat.getColor(
                requireContext(),
                R.color.Red700
            ),  // enabled
            ContextCompat.getColor(
                requireContext(),
                R.color.Grey900
            )    // disabled
        )
        mFilterImageColorStateList = ColorStateList(states, colors)

        mStartDate = DateUtil.toISO8601(Date())

        filterImage = view.findViewById(R.id.tournaments_filter_image)
        mRefreshLayout = view.findViewById(R.id.tournaments_swipeRefreshLayout)
        mStickyItemContainer =
            view.findViewById(R.id.tournaments_stickyitem_container)
        mStickyItemText = view.findViewById(R.id.date_header_item_dateview)
        mTimeline = view.findViewById(R.id.tournaments_calendar)

        // The abstract adapter factory must run before the RecyclerView and the scroll listener
        // use mAdapter.
        mAdapter = setAdapter()
        filterImage.imageTintList = mFilterImageColorStateList
        // Starts grey because no filter is applied yet.
        filterImage.isEnabled = false

        mRecyclerView = view.findViewById(R.id.tournaments_recyclerView)
        mRecyclerView.setItemAnimator(null)
        mRecyclerView.setLayoutManager(LinearLayoutManager(mContext))
        mRecyclerView.setAdapter(mAdapter)
        // Keeps the sticky header showing the date of the topmost row, pushes it up as the next
        // date header arrives, and moves the timeline to match.
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                mStickyItemContainer.visibility = View.VISIBLE
                if (mStickyItemHeight <= 0) {
                    mStickyItemHeight =
                        mStickyItemContainer.height - Util.pixelsFromDip(resources, 5)
                }
                // Adapter positions of the first two visible children. The first decides the
                // header text, and the second decides the push-up offset.
                val position = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0))
                val position2 = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(1))
                // datePositions lists the adapter positions of day header rows.
                var isSticky = mAdapter.datePositions.contains(position)
                if (isSticky) {
                    val view = recyclerView.getChildAt(0)
                    // When a real header sits exactly at the top, hiding the sticky copy stops the
                    // same date from being drawn twice.
                    if (view.top == 0) {
                        mStickyItemContainer.visibility = View.GONE
                    }
                    // Header row views carry their date text in their tag.
                    val dateString = view.tag as String
                    if (dateString != mStickyItemText.text.toString()) {
                        mStickyItemText.setText(dateString)
                        if (position != 0) {
                            updateCalendarDate(dateString)
                        }
                    }
                } else {
                    // For a normal row, the adapter supplies the date key of the day it belongs
                    // to. Null becomes an empty string, which updateCalendarDate ignores.
                    val stickyData = mAdapter.getDateKeyString(position) ?: ""
                    mStickyItemText.setText(stickyData)
                    // The timeline is moved unless this is the very first row and no date text was
                    // found.
                    if (position != 0 || !stickyData.isBlank()) {
                        updateCalendarDate(stickyData)
                    }
                }

                // New layout params are built on every scroll event, with zero margins unless the
                // next header is pushing.
                val containerlp =
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                isSticky = mAdapter.datePositions.contains(position2)
                if (isSticky) {
                    val nextView = recyclerView.getChildAt(1)
                    val top = nextView.top
                    // Example: if mStickyItemHeight is 120 and the next header's top is at 80, the
                    // top margin is -40, so the sticky header slides up by 40 px.
                    if (top < mStickyItemHeight) {
                        containerlp.setMargins(0, top - mStickyItemHeight, 0, 0)

                        val v = nextView.tag as String
                        // If the incoming header already shows the sticky text, the user is
                        // scrolling up into the earlier day, so the sticky header reverts to the
                        // date before it.
                        if (v == mStickyItemText.text.toString()) {
                            val dateStrings = mAdapter.dateStrings
                            // Linear search for the index of v in the adapter's date list. If v is
                            // the first date, prev is -1 and nothing changes.
                            var i = 0
                            for (j in dateStrings) {
                                if (j == v) {
                                    break
                                }
                                ++i
                            }
                            val prev = i - 1
                            if (prev != -1) {
                                val newDate = dateStrings[prev]
                                mStickyItemText.setText(newDate)
                                updateCalendarDate(newDate)
                            }
                        }
                    }
                } else {
                    containerlp.setMargins(0, 0, 0, 0)
                }
                mStickyItemContainer.setLayoutParams(containerlp)
            }
        })

        filterByFavoritesPageContainer = view.findViewById(R.id.tournaments_filter_by_favorites_layout)

        filterButton = view.findViewById(R.id.tournaments_filter_layout)
        // The filter dialog is built anew on every tap, from the saved filter lists.
        filterButton.setOnClickListener { view: View? -> this.showFilterDialog() }

        showFilterByFavoritesPageContainer()

        setupSwipeRefresh()
        setupCalendar()
    }

    /**
     * Three cases follow. If the adapter already holds data, only registration status is
     * refreshed. If nothing is loaded, page 1 is requested. If tournaments are held but the
     * adapter map is empty, the map is rebuilt locally without a request.
     */
    override fun onResume() {
        super.onResume()

        if (!mAdapter.mTournamentsMap.isEmpty()) {
            refreshReceiptStatuses()
        } else {
            if (mTourneyDetailsList.isEmpty()) {
                mLastIndex = -1
                this.mPageNumber = 1
                makeTournamentsRequest()
            } else {
                // rebuild the adapter data from the tournaments already loaded
                val tournamentsMap =
                    createTournamentsMap()
                mAdapter.addTournamentsMap(tournamentsMap)
                // Example: mPageNumber 3 means two pages are loaded, so the minimum becomes 50.
                mAdapter.setLastItemMinimum((mPageNumber - 1) * 25)
                refreshReceiptStatuses()
            }
        }
    }

    /**
     * Runs only when the online registration mode flag is set. It re-fetches the loaded
     * tournaments that are open for online registration and copies their registration and time
     * fields onto the existing objects in place. The adapter is then redrawn without rebuilding
     * its map.
     */
    private fun refreshReceiptStatuses() {
        if (PokerAtlasApp.hasOTRMode && mTourneyDetailsList.isNotEmpty()) {
            val tournamentIds = mTourneyDetailsList
                .filter { it.id != null && it.currentlyOpenForOnlineRegistration == true }
                .mapNotNull { it.id }
                .toSet()
            // No request is made when no loaded tournament is open for online registration.
            if (tournamentIds.isEmpty()) {
                return
            }
            TournamentsManager.getTournamentsByIds(tournamentIds.toList(), object : TournamentsManager.RequestListener<TournamentsResponse> {
                override fun onFinished(response: TournamentsResponse, pageNum: Int) {
                    response.tournaments?.forEach { updatedTourney ->
                        val index = mTourneyDetailsList.indexOfFirst { it.id == updatedTourney.id }
                        if (index != -1) {
                            val original = mTourneyDetailsList[index]
                            original.receiptId = updatedTourney.receiptId
                            original.currentlyOpenForOnlineRegistration = updatedTourney.currentlyOpenForOnlineRegistration
                            original.startTimeServer = updatedTourney.startTimeServer
                            original.registrationClosesAt = updatedTourney.registrationClosesAt
                            original.closeTimeServer = updatedTourney.closeTimeServer
                        }
                    }
                    // Posts the redraw to the main thread. If mActivity is null, the fields are
                    // updated but the list is not redrawn.
                    mActivity?.runOnUiThread {
                        mAdapter.notifyDataSetChanged()
                    }
                }

                // On failure the error is only logged, and the loaded data stays as it was.
                override fun onError(errorMessage: String?) {
                    Log.e("TournamentsFragmentBase", "Error getting tournaments: $errorMessage")
                }
            })
        }
    }

    /**
     * Stops the spinner so it is not left running while the fragment is not in the foreground.
     */
    override fun onPause() {
        super.onPause()
        if (mRefreshLayout.isRefreshing) {
            mRefreshLayout.setRefreshing(false)
        }
    }

    /**
     * The spinner stops at once, and the list update is scheduled 150 ms later through Pandler. A
     * null or empty response changes nothing and leaves mPageNumber as is, so the next last-item
     * event asks for the same page again.
     */
    override fun onFinished(responseObject: TournamentsResponse?, pageNum: Int) {
        if (mRefreshLayout.isRefreshing) {
            mRefreshLayout.setRefreshing(false)
        }

        Pandler.runIn(150) {
            if (responseObject != null && Util.isPresent(responseObject.tournaments)) {
                // Pages accumulate, and the whole map is rebuilt from every loaded tournament, not
                // just the new page.
                responseObject.tournaments?.let { mTourneyDetailsList.addAll(it) }
                // Only screens that page through requests get here, and they keep the day keys.
                @Suppress("UNCHECKED_CAST")
                val tournamentsMap = createTournamentsMap() as TreeMap<LocalDate, List<Tournament>>
                // Stays empty unless ads were supplied, in which case createInlineAdsMap also
                // inserts placeholders into tournamentsMap.
                var adsMap = HashMap<Int?, InlineAd>()

                if (Util.isPresent(mInlineAds)) {
                    adsMap = createInlineAdsMap(tournamentsMap)
                }

                mAdapter.addTournamentsAndAllAdsMap(tournamentsMap, adsMap)
                // Brings back the item that triggered this page load, after the adapter was given
                // the rebuilt data.
                if (mLastIndex != -1) {
                    mRecyclerView.scrollToPosition(mLastIndex)
                }
                // Example: after page 1 the minimum is 25 and mPageNumber becomes 2.
                mAdapter.setLastItemMinimum(mPageNumber * 25)
                mPageNumber++
            }
        }
    }

    /**
     * Only the spinner is stopped. Paging state is unchanged, so a later scroll to the end retries
     * the same page.
     */
    override fun onError(errorMessage: String?) {
        if (mRefreshLayout.isRefreshing) {
            mRefreshLayout.setRefreshing(false)
        }
    }


    /**
     * Looks up the full series and venue using the tournament's own ids, in parallel. The details
     * screen opens once both futures complete, in whichever order the lookups finish.
     */
    override fun onTourneyCardClick(tournament: Tournament?, series: SeriesMini?, venue: VenueMini?) {
        val venueId = tournament?.venue?.id
        val seriesId = tournament?.series?.id
        val seriesFuture = CompletableFuture<Unit>()
        val venueFuture = CompletableFuture<Unit>()
        // Cleared first, so a lookup that is skipped or returns nothing passes null instead of a
        // value from an earlier card.
        mSeries = null
        mVenue = null
        onFetchSeries(seriesId) {
            seriesFuture.complete(Unit)
        }
        onFetchVenue(venueId) {
            venueFuture.complete(Unit)
        }
        // thenRun runs on the thread that completes the last future, or at once if both are
        // already complete.
        CompletableFuture.allOf(seriesFuture, venueFuture).thenRun {
            startTournamentDetailsActivity(tournament, mSeries, mVenue)
        }
    }

    /**
     * A null id completes straight away and leaves mSeries null. A response without a series also
     * stores null.
     */
    private fun onFetchSeries(seriesId: Int?, onComplete: () -> Unit) {
        if (seriesId != null) {
            SeriesManager.getSeriesById(seriesId) { series ->
                mSeries = series?.series
                onComplete()
            }
        } else {
            onComplete()
        }
    }

    /**
     * Same pattern as onFetchSeries: a null id completes at once and leaves mVenue null.
     */
    private fun onFetchVenue(venueId: Int?, onComplete: () -> Unit) {
        if (venueId != null) {
            VenuesManager.getVenueById(venueId, false) { response, _ ->
                mVenue = response.venue
                onComplete()
            }
        } else {
            onComplete()
        }
    }

    /**
     * Remembers where the user was so that onFinished can scroll back there after the next page is
     * merged.
     */
    override fun onLastItemVisible(position: Int) {
        mLastIndex = position
        makeTournamentsRequest()
    }

    override fun onAdClick(url: String) {
        url?.let {
            AdLauncher.handleAdClick(it, requireContext())
        }
    }

    /**
     * Called from onResume, onLastItemVisible and onRefreshTournaments. The subclass decides the
     * endpoint and which fields, such as mStartDate, mPageNumber and the filter lists, it sends.
     */
    protected abstract fun makeTournamentsRequest()

    protected abstract fun setAdapter(): TournamentsAdapter

    protected abstract fun nextActivityIntent(): Intent

    /**
     * The series goes into a static companion field rather than the intent. When series is null,
     * that field keeps whatever it held before.
     */
    protected fun startTournamentDetailsActivity(tournament: Tournament?, series: Series?, venue: Venue?) {
        if (series != null) {
            TournamentDetailsBaseActivity.Companion.SERIES = series
        }

        val intent = nextActivityIntent()
        // The tournament and venue travel as Gson JSON strings under the keys "tournament" and
        // "venue". A null venue is serialized as well.
        intent.putExtra("tournament", Gson().toJson(tournament, Tournament::class.java))
        intent.putExtra("venue", Gson().toJson(venue, Venue::class.java))
        startActivity(intent)
    }

    /**
     * If the timeline still shows today, the start time moves forward to now. Otherwise the start
     * time already set for the picked day is kept.
     */
    private fun setupSwipeRefresh() {
        mRefreshLayout.setOnRefreshListener {
            val now = Date()
            val calNow = Calendar.getInstance()
            calNow.setTime(now)
            val year = calNow.get(Calendar.YEAR)
            val month = calNow.get(Calendar.MONTH)
            val day = calNow.get(Calendar.DAY_OF_MONTH)

            if (year == mTimeline.getSelectedYear() && month == mTimeline.getSelectedMonth() && day == mTimeline.getSelectedDay()) {
                mStartDate = DateUtil.toISO8601(now)
            }

            onRefreshTournaments()
        }
        mRefreshLayout.setColorSchemeResources(R.color.Green600)
    }

    /**
     * Clears the adapter map, the adapter data and the loaded list, and resets the page state
     * before requesting. This lets onFinished append to an empty state and request page 1.
     */
    private fun onRefreshTournaments() {
        mAdapter.mTournamentsMap.clear()
        mAdapter.clearAdapterData()
        mTourneyDetailsList.clear()
        mLastIndex = -1
        mPageNumber = 1

        makeTournamentsRequest()
    }

    /**
     * Picking a date reloads the list from that day. A selection made programmatically by
     * updateCalendarDate is skipped by way of calUpdateFromScroll.
     */
    private fun setupCalendar() {
        mTimeline.setOnDateSelectedListener(object : DatePickerTimeline.OnDateSelectedListener {
            override fun onDateSelected(year: Int, month: Int, day: Int, index: Int) {
                // Only user selections reach this branch. Scroll-driven selections just clear the
                // flag below.
                if (!calUpdateFromScroll) {
                    val now = Date()
                    val calNow = Calendar.getInstance()
                    calNow.setTime(now)
                    val nowYear = calNow.get(Calendar.YEAR)
                    val nowMonth = calNow.get(Calendar.MONTH)
                    val nowDay = calNow.get(Calendar.DAY_OF_MONTH)

                    if (nowYear == mTimeline.getSelectedYear() && nowMonth == mTimeline.getSelectedMonth() && nowDay == mTimeline.getSelectedDay()) {
                        mStartDate = DateUtil.toISO8601(now)
                    } else {
                        // Other days start at local midnight. toISO8601 ends with the device's
                        // offset for that day, e.g. -0800, which is sent with a colon: -08:00.
                        val cal = Calendar.getInstance()
                        // Sets hour and minute to zero for the picked day in the device's time
                        // zone.
                        cal.set(year, month, day, 0, 0)
                        val midnight = DateUtil.toISO8601(cal.getTime())
                        mStartDate = midnight.dropLast(2) + ":" + midnight.takeLast(2)
                    }

                    onRefreshTournaments()
                }
                // Reset after every selection, so only the one programmatic change is skipped.
                calUpdateFromScroll = false
            }
        })

        // A tap on the timeline clears the flag, so the next selection is treated as the user's
        // own.
        mTimeline.setOnClickListener(View.OnClickListener { view: View? -> calUpdateFromScroll = false })
    }

    /**
     * Takes a header text that may start with the today or tomorrow prefix, strips those prefixes
     * and parses the rest with fromDateHeaderLong. An empty or unparsable string leaves the
     * timeline as it is.
     */
    private fun updateCalendarDate(dateString: String) {
        if (!Util.isPresent(dateString)) {
            return
        }

        val today = getString(R.string.date_today_prefix)
        val tomorrow = getString(R.string.date_tomorrow_prefix)
        var formattedDate = dateString.replace(today, "")
        formattedDate = formattedDate.replace(tomorrow, "").trim()
        val cal = Calendar.getInstance()
        val date = DateUtil.fromDateHeaderLong(formattedDate)
        if (date != null) {
            cal.setTime(date)
            val year = cal.get(Calendar.YEAR)
            val month = cal.get(Calendar.MONTH)
            val day = cal.get(Calendar.DAY_OF_MONTH)

            if (year != mTimeline.getSelectedYear() || month != mTimeline.getSelectedMonth() || day != mTimeline.getSelectedDay()) {
                // Set before the selection changes, so the date listener sees the flag when the
                // change is reported and does not reload.
                calUpdateFromScroll = true
                mTimeline.setSelectedDate(year, month, day)
            }
        }
    }

    /**
     * Switching favorites on without pro access turns both switches back off and opens the paywall
     * instead of reloading. Switching off, or switching on with pro access, stores the state and
     * reloads.
     */
    override fun tappedFilterByFavorites() {
        // Guards against callbacks that arrive after the fragment or its view is gone.
        if (isAdded && view != null) {
            val isActive = isFavoritesFilterActive()

            if (isActive && !isProUser()) {
                favoritesSwitchPage?.isChecked = false
                favoritesSwitchDialog?.isChecked = false
                paywallManager.launchPaywallIfNeeded()
                return
            }

            venueFavoriteFilter = isActive
            onRefreshTournaments()
        }
    }

    /**
     * While the dialog's switch is on screen it decides the state. Otherwise the page switch does,
     * and if neither exists the filter is off.
     */
    private fun isFavoritesFilterActive(): Boolean {
        val dialog = favoritesSwitchDialog
        if (dialog != null && dialog.isShown) {
            return dialog.isChecked
        }

        val page = favoritesSwitchPage
        return page != null && page.isChecked
    }

    /**
     * The on-page switch is shown unless the current area is marked as favorites. A null area also
     * shows it.
     */
    private fun showFilterByFavoritesPageContainer() {
        if (mArea?.isFavs != true) {
            filterByFavoritesPageContainer?.visibility = View.VISIBLE
            val fragment = FilterFavoritesSwitchFragment.newInstance(this)
            val fragmentManager = childFragmentManager
            val transaction = fragmentManager.beginTransaction()
            // commitNow runs the transaction at once. The switch lookup is still posted, so it
            // runs after the container's pending layout work.
            transaction.replace(filterByFavoritesPageContainer!!.id, fragment, "filterFavoritesPageTag")
            transaction.commitNow()

            filterByFavoritesPageContainer?.post {
                favoritesSwitchPage = fragment.view?.findViewById(R.id.filter_by_favorites_switch)
                // Also fires when code sets isChecked to a different value, as Clear, Apply and
                // the paywall revert do, so those paths pass through tappedFilterByFavorites as
                // well.
                favoritesSwitchPage?.setOnCheckedChangeListener { _, _ ->
                    tappedFilterByFavorites()
                    filterImage.isEnabled = venueFavoriteFilter
                }
            }
        } else {
            filterByFavoritesPageContainer?.visibility = View.GONE
        }
    }

    /**
     * Each time the dialog opens, a new switch fragment is added under a fixed tag, replacing any
     * earlier one. Its view is then moved by hand into the dialog's container, and its switch
     * starts from venueFavoriteFilter.
     */
    private fun showFilterByFavoritesDialog(dialogView: View) {
        val isFav = mArea?.isFavs == true
        filterFavoritesDialog = dialogView.findViewById(R.id.tournaments_filter_by_favorites_dialog_container)
        if (!isFav) {
            filterFavoritesDialog?.visibility = View.VISIBLE
            val fragment = FilterFavoritesSwitchFragment.newInstance(this)
            val fragmentManager = childFragmentManager
            val transaction = fragmentManager.beginTransaction()
            fragmentManager.findFragmentByTag("filterFavoritesDialogTag")?.let { transaction.remove(it) }
            transaction.add(fragment, "filterFavoritesDialogTag")
            transaction.commitNow()

            val fragmentView = fragment.view
            if (fragmentView != null) {
                (fragmentView.parent as? ViewGroup)?.removeView(fragmentView)
                filterFavoritesDialog?.addView(fragmentView)
                favoritesSwitchDialog = fragmentView.findViewById(R.id.filter_by_favorites_switch)
                favoritesSwitchDialog?.isChecked = venueFavoriteFilter
            }
        } else {
            filterFavoritesDialog?.visibility = View.GONE
        }
    }

    /**
     * For subclasses. It hides both favorites switches and stops later dialogs from building the
     * dialog switch.
     */
    protected fun hideFilterByFavorites() {
        isFilterByFavoritesEnabled = false
        filterByFavoritesPageContainer?.visibility = View.GONE
        filterFavoritesDialog?.visibility = View.GONE
    }


    /**
     * The checkboxes start from the saved filter lists. Changes are saved only on Apply, and
     * Cancel or swiping the sheet away discards them.
     */
    private fun showFilterDialog() {

        val dialog = BottomSheetDialog(requireContext(), R.style.TransparentBottomSheetDialog)
        val dialogView = View.inflate(mContext, R.layout.tournament_filter_dialog, null)
        dialog.setContentView(dialogView)
        val bottomSheetBehavior = BottomSheetBehavior.from(dialogView.parent as View)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        // -1 is BottomSheetBehavior.PEEK_HEIGHT_AUTO.
        bottomSheetBehavior.peekHeight = -1

        if (isFilterByFavoritesEnabled) {
            showFilterByFavoritesDialog(dialogView)
        }
        val clearButton = dialogView.findViewById<AppCompatButton>(R.id.tournament_filter_clear_button)
        val cancelButton = dialogView.findViewById<ImageButton>(R.id.tournament_filter_cancel_button)
        val applyButton = dialogView.findViewById<AppCompatButton>(R.id.tournament_filter_apply_button)

        // Enabled below only if some saved buy-in, game type or event type is checked. The
        // favorites state alone does not enable it.
        clearButton.isEnabled = false

        // Index i of buyInEnum pairs with buyInCheckboxes[i]. The paired value is what goes into
        // buyInFilterArray.
        val buyInEnum: IntArray = intArrayOf(4, 5, 6, 7)
        val buyInCheckboxes: Array<AppCompatCheckBox?> = arrayOfNulls<AppCompatCheckBox>(4)
        buyInCheckboxes[0] = dialogView.findViewById<AppCompatCheckBox?>(R.id.tournament_filter_4_checkbox)
        buyInCheckboxes[1] = dialogView.findViewById<AppCompatCheckBox?>(R.id.tournament_filter_5_checkbox)
        buyInCheckboxes[2] = dialogView.findViewById<AppCompatCheckBox?>(R.id.tournament_filter_6_checkbox)
        buyInCheckboxes[3] = dialogView.findViewById<AppCompatCheckBox?>(R.id.tournament_filter_7_checkbox)

        for (i in buyInEnum.indices) {
            if (buyInFilterArray.contains(buyInEnum[i])) {
                clearButton.setEnabled(true)
                buyInCheckboxes[i]!!.setChecked(true)
            } else {
                buyInCheckboxes[i]!!.setChecked(false)
            }
        }

        // Index i of gameTypeEnum pairs with gameTypeCheckboxes[i], so the last checkbox maps to
        // 0.
        val gameTypeEnum: IntArray = intArrayOf(1, 2, 3, 4, 5, 6, 7, 0)
        val gameTypeCheckboxes: Array<AppCompatCheckBox?> = arrayOfNulls<AppCompatCheckBox>(8)
        gameTypeCheckboxes[0] = dialogView.findViewById<AppCompatCheckBox?>(R.id.tournament_filter_holdem_checkbox)
        gameTypeCheckboxes[1] = dialogView.findViewById<AppCompatCheckBox?>(R.id.tournament_filter_horse_checkbox)
        gameTypeCheckboxes[2] = dialogView.findViewById<AppCompatCheckBox?>(R.id.tournament_filter_omaha_eight_checkbox)
        gameTypeCheckboxes[3] = dialogView.findViewById<AppCompatCheckBox?>(R.id.tournament_filter_omaha_hi_checkbox)
        gameTypeCheckboxes[4] = dialogView.findViewById<AppCompatCheckBox?>(R.id.tournament_filter_stud_checkbox)
        gameTypeCheckboxes[5] = dialogView.findViewById<AppCompatCheckBox?>(R.id.tournament_filter_stud_eight_checkbox)
        gameTypeCheckboxes[6] = dialogView.findViewById<AppCompatCheckBox?>(R.id.tournament_filter_mix_checkbox)
        gameTypeCheckboxes[7] = dialogView.findViewById<AppCompatCheckBox?>(R.id.tournament_filter_other_checkbox)

        for (i in gameTypeEnum.indices) {
            if (gameTypeFilterArray.contains(gameTypeEnum[i])) {
                clearButton.setEnabled(true)
                gameTypeCheckboxes[i]!!.setChecked(true)
            } else {
                gameTypeCheckboxes[i]!!.setChecked(false)
            }
        }

        // Event types are matched by string key, and each key is paired with its own checkbox.
        val eventTypeEnum: MutableList<Pair<String?, AppCompatCheckBox?>?> = ArrayList()
        eventTypeEnum.add(
            Pair<String?, AppCompatCheckBox?>(
                "seniors",
                dialogView.findViewById<AppCompatCheckBox?>(R.id.tournament_filter_seniors_checkbox)
            )
        )
        eventTypeEnum.add(
            Pair<String?, AppCompatCheckBox?>(
                "ladies",
                dialogView.findViewById<AppCompatCheckBox?>(R.id.tournament_filter_ladies_checkbox)
            )
        )

        for (pair in eventTypeEnum) {
            if (eventTypeFilterArray.contains(pair!!.first)) {
                clearButton.setEnabled(true)
                pair.second!!.setChecked(true)
            } else {
                pair.second!!.setChecked(false)
            }
        }

        // Listener to update Clear button state when any checkbox changes
        val checkboxListener = CompoundButton.OnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            val anyChecked = gameTypeCheckboxes.any { it!!.isChecked } ||
                    buyInCheckboxes.any { it!!.isChecked } ||
                    eventTypeEnum.any { it!!.second!!.isChecked }
            // Only the checkboxes count here, so the favorites switch never enables Clear.
            clearButton.isEnabled = anyChecked
        }

        // Set listener for all checkboxes
        for (checkbox in buyInCheckboxes) {
            checkbox!!.setOnCheckedChangeListener(checkboxListener)
        }
        for (checkbox in gameTypeCheckboxes) {
            checkbox!!.setOnCheckedChangeListener(checkboxListener)
        }
        for (pair in eventTypeEnum) {
            pair!!.second!!.setOnCheckedChangeListener(checkboxListener)
        }

        // Closes the dialog without touching any saved filter.
        cancelButton.setOnClickListener(View.OnClickListener { v: View? -> dialog.dismiss() })

        // Empties every filter including favorites and reloads. If a switch was on, turning the
        // page switch off fires its listener, which runs tappedFilterByFavorites and reloads once
        // more.
        clearButton.setOnClickListener(View.OnClickListener { v: View? ->
            buyInFilterArray.clear()
            gameTypeFilterArray.clear()
            eventTypeFilterArray.clear()
            venueFavoriteFilter = false

            dialog.dismiss()
            onRefreshTournaments()

            favoritesSwitchDialog?.isChecked = venueFavoriteFilter
            favoritesSwitchPage?.isChecked = venueFavoriteFilter
            filterImage.isEnabled = false
        })

        // A missing dialog switch, which happens when the area is marked as favorites or the
        // favorites section is hidden, counts as off.
        applyButton.setOnClickListener(View.OnClickListener { v: View? ->
            venueFavoriteFilter = favoritesSwitchDialog?.isChecked == true
            buyInFilterArray.clear()
            for (i in buyInEnum.indices) {
                if (buyInCheckboxes[i]!!.isChecked()) {
                    buyInFilterArray.add(buyInEnum[i])
                }
            }
            gameTypeFilterArray.clear()
            for (i in gameTypeEnum.indices) {
                if (gameTypeCheckboxes[i]!!.isChecked()) {
                    gameTypeFilterArray.add(gameTypeEnum[i])
                }
            }
            eventTypeFilterArray.clear()
            for (pair in eventTypeEnum) {
                val type = pair!!.first
                if (pair.second!!.isChecked()) {
                    eventTypeFilterArray.add(type)
                }
            }

            dialog.dismiss()
            onRefreshTournaments()
            // If this changes the page switch, its listener runs tappedFilterByFavorites again. By
            // then the dialog is dismissed, so the page switch decides the state.
            favoritesSwitchPage?.isChecked = venueFavoriteFilter
            // Example: one game type checked with favorites off gives true, so the icon turns red.
            // With nothing checked and favorites off it turns grey.
            filterImage.isEnabled = !((gameTypeFilterArray.isEmpty() && buyInFilterArray.isEmpty() && eventTypeFilterArray.isEmpty())) || venueFavoriteFilter
        })

        dialog.show()
    }


    /**
     * Groups every loaded tournament by its start date in the venue's time zone, sorts each day's
     * list by start time, and orders the days with LocalDateComparator. Tournaments whose date
     * cannot be parsed are dropped. Subclasses may override this to use other keys.
     */
    protected open fun createTournamentsMap(): TreeMap<*, List<Tournament>> {
        val tournamentsMap = TreeMap<LocalDate, List<Tournament>>(LocalDateComparator())
        for (tourney in this.mTourneyDetailsList) {
            val startTime = tourney.startTimeServer
            val venue = tourney.venue
            val date = DateUtil.tourneyDateFromString(startTime, venue?.timeZoneName)
            if (date != null) {
                if (tournamentsMap.containsKey(date)) {
                    // Each add puts a new copied list into the map for that day.
                    val clone: MutableList<Tournament> =
                        tournamentsMap.get(date)?.toMutableList() ?: ArrayList()
                    clone.add(tourney)
                    tournamentsMap.put(date, clone)
                } else {
                    tournamentsMap.put(date, arrayListOf(tourney))
                }
            }
        }

        for (key in tournamentsMap.keys) {
            val tournaments = tournamentsMap.get(key)
            if (tournaments != null) {
                Collections.sort(tournaments, TournamentTimeComparator())
            }
        }
        return tournamentsMap
    }

    // also inserts ad placeholder tournaments into tournamentsMap
    protected fun createInlineAdsMap(tournamentsMap: TreeMap<LocalDate, List<Tournament>>): HashMap<Int?, InlineAd> {
        val posToMap = HashMap<Int?, InlineAd>()
        // map each ad to its zero-based position in the list
        for (currentInlineAd in mInlineAds) {
            var pos = currentInlineAd.position
            if (pos == null) {
                pos = 1
            }
            posToMap.put(pos - 1, currentInlineAd)
        }

        var iterPos = 0
        for (key in tournamentsMap.keys) {
            var added = 0
            // The loop uses the indices of the list as it was before insertion. Adding added to i
            // shifts the insert point past placeholders already put into the same day.
            for (i in tournamentsMap.get(key)?.indices ?: emptyList()) {
                if (posToMap.containsKey(iterPos)) {
                    // -66 marks the tournament entry as an ad placeholder
                    val currentInlineTourney = Tournament()
                    currentInlineTourney.tournamentId = -66
                    // The placeholder carries the ad's id, which links it to the returned id-keyed
                    // map.
                    currentInlineTourney.id = posToMap.get(iterPos)?.id
                    val cloneTourneyList: MutableList<Tournament> =
                        tournamentsMap.get(key)?.toMutableList() ?: ArrayList()
                    cloneTourneyList.add(i + added, currentInlineTourney)
                    added += 1
                    tournamentsMap.put(key, cloneTourneyList)
                }
                // Counts only real tournaments, so placeholders do not shift the positions of
                // later ads.
                iterPos += 1
            }
        }

        val inlineAdsMap = HashMap<Int?, InlineAd>()
        for (currentAd in mInlineAds) {
            inlineAdsMap.put(currentAd.id, currentAd)
        }

        return inlineAdsMap
    }

    /**
     * Logs an impression for each ad that has a link present. Null entries are skipped, and
     * nothing is logged before onViewCreated has created the helper.
     */
    fun logInlineAdImpression(inlineAds: MutableList<InlineAd?>) {
        if (mAnalyticsHelper == null) return

        for (ad in inlineAds) {
            if (ad != null && Util.isPresent(ad.link)) {
                mAnalyticsHelper?.logAdImpression(ad.link)
            }
        }
    }
}
