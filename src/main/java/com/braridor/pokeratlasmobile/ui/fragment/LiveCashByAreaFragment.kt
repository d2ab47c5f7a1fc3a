/*
 * Shows live cash games, table games and tournament clocks for the venues of the current area,
 * grouped into one section per venue, and starts the waitlist registration steps for a chosen
 * venue. Venues come from the shared singleton or, when the favorites switch is on, from a venue
 * request, and stashListableVenues filters them into mVenues. Each refresh then runs three chained
 * requests (cash games, table games, live tournaments), and processLiveInfo splits their results
 * by venue into mLiveCashParents before completeLiveCashGamesRequest sorts them and binds a new
 * adapter. Every step in that chain passes a null response on error, so one failed request only
 * empties its own kind of rows. A footer click checks the user profile through several server
 * calls and may detour through alias, phone, name or birthdate screens before the waitlist screen
 * opens.
 */
package com.braridor.pokeratlasmobile.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.gson.Gson
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.adapter.LiveCashGamesAdapter
import com.braridor.pokeratlasmobile.bus.PABus
import com.braridor.pokeratlasmobile.network.CashGamesManager
import com.braridor.pokeratlasmobile.network.LiveTournamentsManager
import com.braridor.pokeratlasmobile.network.TableGamesManager
import com.braridor.pokeratlasmobile.network.TournamentsManager
import com.braridor.pokeratlasmobile.network.UserManager
import com.braridor.pokeratlasmobile.network.VenuesManager
import com.braridor.pokeratlasmobile.network.WaitlistManager
import com.braridor.pokeratlasmobile.objects.Area
import com.braridor.pokeratlasmobile.objects.LiveCashGame
import com.braridor.pokeratlasmobile.`object`.LiveCashParent
import com.braridor.pokeratlasmobile.objects.LiveTournament
import com.braridor.pokeratlasmobile.objects.Tournament
import com.braridor.pokeratlasmobile.objects.User
import com.braridor.pokeratlasmobile.objects.Venue
import com.braridor.pokeratlasmobile.objects.WaitlistRegistrationObject
import com.braridor.pokeratlasmobile.objects.enums.BusinessStatus
import com.braridor.pokeratlasmobile.objects.response.CheckUserErrorResponse
import com.braridor.pokeratlasmobile.objects.response.ErrorResponse
import com.braridor.pokeratlasmobile.`object`.response.LiveCashGamesResponse
import com.braridor.pokeratlasmobile.`object`.response.LiveTournamentsResponse
import com.braridor.pokeratlasmobile.objects.response.ShowUserResponse
import com.braridor.pokeratlasmobile.objects.response.TournamentResponse
import com.braridor.pokeratlasmobile.objects.response.VenuesResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton
import com.braridor.pokeratlasmobile.ui.activity.AliasActivity
import com.braridor.pokeratlasmobile.ui.activity.BirthdateActivity
import com.braridor.pokeratlasmobile.ui.activity.OnlyAliasActivity
import com.braridor.pokeratlasmobile.ui.activity.TournamentClockActivity
import com.braridor.pokeratlasmobile.ui.activity.TournamentDetailsWithVenueImageActivity
import com.braridor.pokeratlasmobile.ui.activity.VerifyPhoneActivity
import com.braridor.pokeratlasmobile.ui.activity.WaitlistActivity
import com.braridor.pokeratlasmobile.ui.util.CustomProgressDialog
import com.braridor.pokeratlasmobile.ui.util.LiveChipCountsDialog
import com.braridor.pokeratlasmobile.ui.util.LivePayoutDialog
import com.braridor.pokeratlasmobile.ui.util.LiveStructureDialog
import com.braridor.pokeratlasmobile.ui.util.SessionExpiredDialog
import com.braridor.pokeratlasmobile.ui.util.TextUtil
import com.braridor.pokeratlasmobile.util.DateUtil
import com.braridor.pokeratlasmobile.util.Util
import com.braridor.pokeratlasmobile.util.isProUser
import com.braridor.pokeratlasmobile.util.sort.LiveCashParentComparator
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper
import com.braridor.pokeratlasmobile.widget.RobotoTextView
import com.squareup.otto.Subscribe

import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.HashMap

/**
 * Acts as the adapter's listener for row clicks and as the listener of the favorites switch child
 * fragment, so both feed back into the request methods below.
 */
class LiveCashByAreaFragment : Fragment(), LiveCashGamesAdapter.LiveCashGamesListener, FilterFavoritesSwitchListener {

    /**
     * Filled asynchronously by getUserData and by the alias result callback, so it stays null
     * until a user reply arrives; onFooterClick reads it to decide whether the alias screen is
     * needed.
     */
    var mUser: User? = null
    /**
     * Kept as a field so the venue survives the round trip through the alias screen and the
     * birthdate screen, whose results call checkUser(selectedVenue) again.
     */
    var selectedVenue: Venue? = null

    private lateinit var mRefreshLayout: SwipeRefreshLayout
    private lateinit var mTableCaptainContainer: LinearLayout
    private lateinit var mFavoritesNotFoundContainer: FrameLayout
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mEmptyRecyclerView: View
    private lateinit var mLiveCashGamesEmptyFooter : RobotoTextView
    private lateinit var mWaitlistRegisterButton: AppCompatButton
    /**
     * Nullable, unlike the other views, and read with safe calls only.
     */
    private var mFilterFavoritesContainer: FrameLayout? = null
    /**
     * Stays null until the posted lookup in showFilterByFavoritesContainer runs, so
     * makeVenuesRequest treats an unset switch as unchecked.
     */
    private var mFavoriteSwitch: SwitchCompat? = null
    /**
     * Set in onAttach and used as the Context for intents, toasts and the layout manager.
     */
    private var mContext: Context? = null
    private var mActivity: FragmentActivity? = null
    private var mArea: Area? = null
    private var mLocation: Location? = null

    /**
     * Makes logScreenView report the area screen only once per fragment instance, even though
     * setupVenues can run again.
     */
    private var screenViewTracked = false
    private val pokerAtlasSingleton = PokerAtlasSingleton.getInstance()
    /**
     * Holds only the venues that passed stashListableVenues; rewritten on each stash, and its ids
     * drive every live request.
     */
    private var mVenues = mutableListOf<Venue?>()
    /**
     * One LiveCashParent per venue that has live data, plus one trailing entry with no venue;
     * cleared by onRefresh and rebuilt by processLiveInfo.
     */
    private val mLiveCashParents = mutableListOf<LiveCashParent?>()
    /**
     * Kept so onFetchTournament can patch one row of the adapter currently bound to the list.
     */
    private var mAdapter: LiveCashGamesAdapter? = null

    /**
     * Registered in the property initializer, since registerForActivityResult must be called
     * before the fragment is created; a result other than RESULT_OK is ignored.
     */
    private val aliasResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Reloads the user so the alias just entered is in mUser, then repeats the profile
            // check for the venue chosen before the alias screen opened.
            UserManager.showUser(object : UserManager.RequestListener<ShowUserResponse?> {
                override fun onFinished(responseObject: ShowUserResponse?) {
                    mUser = responseObject?.user
                    selectedVenue?.let { checkUser(it) }
                }

                override fun onError(errorMessage: String?, errorCode: String?) {
                    // Uses the fragment's context, which can be null if the fragment was detached
                    // while the request ran.
                    Toast.makeText(context, getString(R.string.error_reload_user), Toast.LENGTH_SHORT)
                        .show()
                }
            })
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // Cached because logScreenView and showWaitingListDialog pass it to analytics with a
        // non-null assertion.
        mActivity = activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_live_cash_games, container, false)
    }

    override fun onDestroyView() {
        // Pairs with the registration in onViewCreated, so bus events reach this fragment only
        // while its view exists and the lateinit views are set.
        PokerAtlasSingleton.unregisterForEvents(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers before the views are looked up; a bus event that arrives before this method
        // finishes still reaches code that touches mRefreshLayout.
        PokerAtlasSingleton.registerForEvents(this)
        mRefreshLayout = view.findViewById(R.id.live_cash_game_swipeRefreshLayout)
        mTableCaptainContainer = view.findViewById(R.id.live_waitlist_tablecaptain_container)
        mFavoritesNotFoundContainer = view.findViewById(R.id.live_cash_game_item_container_favorites_not_found)
        mRecyclerView = view.findViewById(R.id.live_cash_games_recyclerView)
        mEmptyRecyclerView = view.findViewById(R.id.live_cash_games_empty_recyclerView)
        mLiveCashGamesEmptyFooter = view.findViewById(R.id.live_cash_games_empty_footer)
        mWaitlistRegisterButton = view.findViewById(R.id.live_cash_game_register_button)
        mFilterFavoritesContainer = view.findViewById(R.id.live_cash_game_filter_by_favorites_container)
        // The area and location are captured once here; makeVenuesRequest uses these copies, not
        // later values from the singleton.
        mArea = pokerAtlasSingleton.area
        mLocation = pokerAtlasSingleton.location
        val header = view.findViewById<LinearLayout>(R.id.live_cash_game_header)
        // The header row of the shared layout is not used by this screen.
        header.visibility = View.GONE
        mEmptyRecyclerView.visibility = View.GONE
        // The order matters: setupVenues needs mArea, and setupFilterFavorites needs the area
        // flags read above.
        setupFilterFavorites()
        setupVenues()
        getUserData()
    }

    override fun onPause() {
        super.onPause()
        if (mRefreshLayout.isRefreshing) {
            mRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Always clears first, so a null list leaves mVenues empty. A venue is kept only if it is
     * OPEN, has upcoming tournaments or cash games, has showLive set, and either the user is pro
     * or the venue has alwaysShowLiveInfo set. A null Boolean counts as false. For example, an
     * open venue with hasCashGames true, showLive true and alwaysShowLiveInfo null is kept for a
     * pro user and dropped for any other user.
     */
    private fun stashListableVenues(venues: List<Venue>?) {
        mVenues.clear()
        if (venues == null) {
            return
        }
        // Read once before the loop rather than once per venue.
        val isProUser = isProUser()
        venues.forEach { venue ->
            if (BusinessStatus.find(venue.businessStatusCd) == BusinessStatus.OPEN && (venue.hasUpcomingTournaments == true || venue.hasCashGames == true) && venue.showLive == true && (isProUser || venue.alwaysShowLiveInfo == true)) {
                mVenues.add(venue)
            }
        }
    }

    /**
     * Runs once from onViewCreated. If no venue is listable, the table captain view replaces the
     * list and swipe refresh is disabled.
     */
    private fun setupVenues() {
        val venues = PokerAtlasSingleton.getInstance().venues
        stashListableVenues(venues)
        // Reads the area from the singleton again, not from the cached mArea.
        logScreenView(PokerAtlasSingleton.getInstance().area)
        setupSwipeRefresh()
        // The layout manager is set only in this branch, so the recycler view stays without one
        // when no venue is listable.
        if (Util.isPresent(mVenues)) {
            setupRecyclerView()
            makeLiveCashGamesRequest()
        } else {
            showTableCaptainView()
        }
    }

    /**
     * Picks the venue request from what is known. The device location wins when the singleton says
     * to use it and a location was captured. Otherwise the area id is sent with the selected
     * location, or alone. If none of these holds, no request is made and the list stays as it was.
     */
    private fun makeVenuesRequest() {
        val isFilteredByFavorites = mFavoriteSwitch?.isChecked ?: false
        // The device location is checked first, so an area that also has a selected location is
        // never used while current location is active.
        if (pokerAtlasSingleton.useCurrentLocation() && mLocation != null) {
            requestVenuesFromCurrentLocation(isFilteredByFavorites)
        } else if (mArea?.id != null && pokerAtlasSingleton.selectedLocation != null) {
            requestVenuesFromAreaWithLocation(isFilteredByFavorites)
        } else if (mArea?.id != null) {
            requestVenuesFromAreaOnly(isFilteredByFavorites)
        }
    }

    /**
     * Called only after makeVenuesRequest has checked that mLocation is not null, which the
     * non-null assertions rely on.
     */
    private fun requestVenuesFromCurrentLocation(isFilteredByFavorites: Boolean) {
        VenuesManager.getVenuesFromLocationIncludeArea(
            mLocation!!.latitude,
            mLocation!!.longitude,
            isFilteredByFavorites,
            createVenuesListener()
        )
    }

    /**
     * Both assertions hold because makeVenuesRequest checked the area id and the selected location
     * before calling.
     */
    private fun requestVenuesFromAreaWithLocation(isFilteredByFavorites: Boolean) {
        VenuesManager.getVenuesByAreaIncludeLocation(
            mArea!!.id!!,
            pokerAtlasSingleton.selectedLocation!!.latitude,
            pokerAtlasSingleton.selectedLocation!!.longitude,
            isFilteredByFavorites,
            createVenuesListener()
        )
    }

    /**
     * Unlike the two location requests, this one answers through a paged RequestListener, so it
     * needs its own listener factory.
     */
    private fun requestVenuesFromAreaOnly(isFilteredByFavorites: Boolean) {
        VenuesManager.getVenuesByAreaId(
            mArea!!.id!!,
            100,
            1,
            isFilteredByFavorites,
            createVenuesResponseListener()
        )
    }

    /**
     * Shared by both location-based requests: the reply replaces mVenues through the same filter
     * and then restarts the live data load.
     */
    private fun createVenuesListener(): VenuesManager.AreaAndLocationRequestListener {
        return object : VenuesManager.AreaAndLocationRequestListener {
            override fun onFinished(venues: MutableList<Venue>?) {
                // A null reply becomes an empty list, which empties mVenues and shows the
                // favorites-not-found container after onRefresh.
                val safeList = venues?.toList() ?: listOf()
                stashListableVenues(safeList)
                // Qualified so the call resolves to the fragment's onRefresh from inside the
                // anonymous listener.
                this@LiveCashByAreaFragment.onRefresh()
            }
        }
    }


    private fun createVenuesResponseListener(): VenuesManager.RequestListener<VenuesResponse> {
        return object : VenuesManager.RequestListener<VenuesResponse> {
            override fun onFinished(responseObject: VenuesResponse?, pageNum: Int) {
                // A missing response or venue list is treated as no venues, with the same outcome
                // as an empty reply.
                val venues = responseObject?.venues ?: ArrayList()
                stashListableVenues(venues)
                onRefresh()
            }
        }
    }

    /**
     * Resets the screen before a new live load. It drops all sections and unbinds the adapter so
     * stale rows vanish at once, shows the spinner, and toggles the favorites-empty view from the
     * current mVenues.
     */
    private fun onRefresh(){
        mLiveCashParents.clear()
        mRecyclerView.adapter = null
        mEmptyRecyclerView.visibility = View.GONE
        mRefreshLayout.isRefreshing = true
        setupFavoritesEmptyView()
        makeLiveCashGamesRequest()
    }

    private fun setupFilterFavorites() {
        // The switch is hidden for areas flagged isFavs, and for non-pro users when the area id is
        // 1; in all other cases the child switch fragment is installed.
        val isMemberArea = mArea?.isFavs == true
        val isLocalArea = !isProUser() && mArea?.id == 1
        if (isMemberArea || isLocalArea) {
            mFilterFavoritesContainer?.visibility = View.GONE
        } else {
            mFilterFavoritesContainer?.visibility = View.VISIBLE
            showFilterByFavoritesContainer()
        }
    }

    /**
     * Only a checked switch needs the server, which filters by favorites. Unchecking restores the
     * singleton's cached venues locally and reloads live data without another venue request.
     */
    override fun tappedFilterByFavorites() {
        if (mFavoriteSwitch?.isChecked == true) {
            makeVenuesRequest()
        } else {
            stashListableVenues(PokerAtlasSingleton.getInstance().venues)
            onRefresh()
        }
    }

    /**
     * Runs after onViewCreated on first show and on every return to the screen. It refreshes the
     * user, restores the unfiltered venues and reinstalls the switch, which resets it to
     * unchecked, before a full reload.
     */
    override fun onResume() {
        super.onResume()
        getUserData()
        stashListableVenues(PokerAtlasSingleton.getInstance().venues)
        setupFilterFavorites()
        onRefresh()
    }

    private fun showFilterByFavoritesContainer() {
        // Replaces any existing child in the container each call, so repeated calls from onResume
        // never stack switch fragments.
        val fragment = FilterFavoritesSwitchFragment.newInstance(this)
        val childFragmentManager: FragmentManager = childFragmentManager
        childFragmentManager.beginTransaction()
            .replace(R.id.live_cash_game_filter_by_favorites_container, fragment, TAG_FILTER_FAVS)
            .commitNow()

        // The lookups run in a posted task, after the current pass over the view hierarchy. Until
        // then mFavoriteSwitch is null, and the switch always starts unchecked after each install.
        mFilterFavoritesContainer?.post {
            mFavoriteSwitch = fragment.view?.findViewById(R.id.filter_by_favorites_switch)
            fragment.view?.findViewById<LinearLayout>(R.id.filter_by_favorites_container)
                ?.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#e0e4e8")))
            mFavoriteSwitch?.setChecked(false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 4000 is the request code passed by launchBirthdate; only result code 4001 from that
        // screen repeats the profile check, and any other result ends the flow.
        if (requestCode == 4000 && resultCode == 4001) {
            checkUser(selectedVenue)
        }
    }

    private fun setupSwipeRefresh() {
        // A swipe starts the live requests directly without onRefresh, so the old sections stay
        // visible until completeLiveCashGamesRequest rebinds the list.
        mRefreshLayout.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener { makeLiveCashGamesRequest() })
        mRefreshLayout.setColorSchemeResources(R.color.Green600)
    }

    /**
     * Disabling the refresh layout stops the user from swiping to request live data when no venue
     * is listable.
     */
    private fun showTableCaptainView() {
        mRefreshLayout.isRefreshing = false
        mRefreshLayout.isEnabled = false
        mTableCaptainContainer.visibility = View.VISIBLE
    }

    private fun setupRecyclerView() {
        mRecyclerView.layoutManager = LinearLayoutManager(mContext)
    }

    /**
     * Starts the chain cash games, then table games, then live tournaments, then processLiveInfo.
     * The venue ids are collected once here and passed down, so all three requests use the same
     * set. Venues or ids that are null are skipped, and an empty mVenues still sends a request
     * with no ids.
     */
    private fun makeLiveCashGamesRequest() {
        mRefreshLayout.isRefreshing = true
        val venueIds = mutableListOf<Int>()
        mVenues.forEach {venue ->
            venue?.id?.let { venueIds.add(it) }
        }

        CashGamesManager.getLiveCashGames(
            venueIds, object : CashGamesManager.RequestListener<LiveCashGamesResponse?> {
                override fun onFinished(liveCashGamesResponse: LiveCashGamesResponse?) {
                    // The cash response is carried forward, not stored, so the chain keeps its
                    // results in arguments rather than in fields.
                    makeLiveTableGamesRequest(venueIds, liveCashGamesResponse)
                }

                override fun onError(errorMessage: String?) {
                    // A failed cash request continues with null, which processLiveInfo treats as
                    // no cash games.
                    makeLiveTableGamesRequest(venueIds, null)
                }
            }
        )
    }

    private fun setupFavoritesEmptyView() {
        // Visible exactly when mVenues is empty, for example when the favorites filter returned no
        // venues.
        mFavoritesNotFoundContainer.visibility = if (Util.isPresent(mVenues)) View.GONE else View.VISIBLE
    }

    /**
     * Second link of the chain. It uses the cash-games listener type because table games arrive in
     * the same response shape.
     */
    private fun makeLiveTableGamesRequest(venueIds: MutableList<Int>, liveCashGamesResponse : LiveCashGamesResponse?) {
        TableGamesManager.getLiveTableGames(venueIds, object :
            CashGamesManager.RequestListener<LiveCashGamesResponse?> {
            override fun onFinished(liveTableGamesResponse: LiveCashGamesResponse?) {
                makeLiveClocksRequest(venueIds,liveCashGamesResponse, liveTableGamesResponse)
            }

            override fun onError(errorMessage: String?) {
                // A failed table request still reaches the tournament request, carrying the cash
                // result unchanged.
                makeLiveClocksRequest(venueIds,liveCashGamesResponse, null)
            }
        })
    }

    /**
     * Third link. Its reply or its failure (as null) hands all three results to processLiveInfo on
     * the listener's callback.
     */
    private fun makeLiveClocksRequest(venueIds: MutableList<Int>,liveCashGamesResponse : LiveCashGamesResponse?, liveTableGamesResponse : LiveCashGamesResponse?){
        LiveTournamentsManager.getLiveTournaments(venueIds,
            object : LiveTournamentsManager.RequestListener<LiveTournamentsResponse?> {
                override fun onFinished(responseObject: LiveTournamentsResponse?) {
                    processLiveInfo(liveCashGamesResponse, liveTableGamesResponse, responseObject)
                }

                override fun onError(errorMessage: String?) {
                    processLiveInfo(liveCashGamesResponse, liveTableGamesResponse, null)
                }
            })
    }

    /**
     * Walks mVenues and, for each venue with an id, gathers the cash games, table games and
     * tournaments whose venueId matches. It tags each with its venue and tracks the newest
     * updatedAt per venue. Cash and table games share one date map and tournaments have their own.
     * For example, cash games updated at 10:00 and 10:05 plus a table game updated at 10:20 at
     * venue 7 give cash map entry 7 = 10:20.
     */
    private fun processLiveInfo(liveCashGamesResponse: LiveCashGamesResponse?, liveTableGamesResponse: LiveCashGamesResponse?, liveTournamentsResponse: LiveTournamentsResponse?) {
        val lastUpdatedMapCash: MutableMap<Int, Date?> = HashMap()
        val lastUpdateMapTourney: MutableMap<Int, Date?> = HashMap()

        for (venue in mVenues) {
            venue?.let {
                // Venues without an id are skipped and get no section.
                val venueId = it.id ?: return@let
                var venueLastUpdatedDateCash: Date?
                var venueLastUpdatedDateTourney: Date?
                val venueLiveCashGames: MutableList<LiveCashGame?> = ArrayList()
                val venueLiveTableGames: MutableList<LiveCashGame?> = ArrayList()
                val venueLiveTournaments: MutableList<LiveTournament?> = ArrayList()
                venueLastUpdatedDateCash = null
                venueLastUpdatedDateTourney = null

                // A null response gives an empty list, so that kind simply adds no rows.
                var games: MutableList<LiveCashGame?> =
                    if (liveCashGamesResponse != null) liveCashGamesResponse.liveCashGames!! else mutableListOf()
                games.forEach { liveGame ->
                    if (liveGame?.venueId != null && liveGame.venueId == venueId) {
                        // The venue is attached to each game so the adapter rows can reach it.
                        liveGame.venue = venue
                        venueLiveCashGames.add(liveGame)

                        // Missing update times and ones that serverDate cannot parse are skipped,
                        // so they never lower or reset the newest time.
                        if (Util.isPresent(liveGame.updatedAt)) {
                            val gameUpdateDate = DateUtil.serverDate(liveGame.updatedAt)
                            if (gameUpdateDate != null) {
                                if (venueLastUpdatedDateCash == null || gameUpdateDate.time > venueLastUpdatedDateCash!!.time) {
                                    venueLastUpdatedDateCash = gameUpdateDate
                                }
                            }
                        }
                    }
                }

                // Table games reuse the cash date variable, so the newest time across both kinds
                // is what lands in lastUpdatedMapCash.
                games = if (liveTableGamesResponse != null) liveTableGamesResponse.liveCashGames!! else mutableListOf()
                games.forEach { liveGame ->
                    if (liveGame?.venueId != null && liveGame.venueId == venueId) {
                        liveGame.venue = venue
                        venueLiveTableGames.add(liveGame)

                        if (Util.isPresent(liveGame.updatedAt)) {
                            val gameUpdateDate = DateUtil.serverDate(liveGame.updatedAt)
                            if (gameUpdateDate != null) {
                                if (venueLastUpdatedDateCash == null || gameUpdateDate.time > venueLastUpdatedDateCash!!.time) {
                                    venueLastUpdatedDateCash = gameUpdateDate
                                }
                            }
                        }
                    }
                }

                // Tournaments keep their own newest time, stored in the separate tourney map.
                val tournaments: MutableList<LiveTournament?> =
                    if (liveTournamentsResponse != null) liveTournamentsResponse.liveTournaments!! else mutableListOf()
                tournaments.forEach {tourney ->
                    if (tourney?.venueId != null && tourney.venueId == venueId) {
                        tourney.venue = venue
                        venueLiveTournaments.add(tourney)

                        if (Util.isPresent(tourney.updatedAt)) {
                            val tournamentUpdateDate = DateUtil.serverDate(tourney.updatedAt)
                            if (tournamentUpdateDate != null) {
                                if (venueLastUpdatedDateTourney == null || tournamentUpdateDate.time > venueLastUpdatedDateTourney!!.time) {
                                    venueLastUpdatedDateTourney = tournamentUpdateDate
                                }
                            }
                        }
                    }
                }

                // Only venues with at least one dated item get a map entry, so lookups for the
                // others return null.
                venueLastUpdatedDateTourney?.let { lastUpdateMapTourney[venueId] = it }
                venueLastUpdatedDateCash?.let { lastUpdatedMapCash[venueId] = it }
                // Called even when all three lists are empty, so that a venue which lost all its
                // rows has its old section removed.
                addLiveInfoSection(venueLiveCashGames, venueLiveTableGames, venueLiveTournaments, it)
            }
        }
        // Runs once after every venue has been processed, so the list is bound once per chain.
        completeLiveCashGamesRequest(lastUpdatedMapCash, lastUpdateMapTourney)
    }


    /**
     * Flattens one venue's rows into a single list and stores it as that venue's LiveCashParent.
     * It adds marker entries with fixed ids to that list: one with id -88 at the front, one with
     * id -99 after the games, and, when both game kinds exist, one with id -11 ahead of each kind.
     * With 2 cash games, 1 table game and 1 tournament, the list becomes -88, -11, c1, c2, -11,
     * t1, -99, then the tournament list's -88 entry and the tournament, nine entries in all.
     */
    private fun addLiveInfoSection(
        liveCashGames: MutableList<LiveCashGame?>,
        liveTableGames: MutableList<LiveCashGame?>,
        liveTournaments: MutableList<LiveTournament?>,
        venue: Venue?
    ) {
        val liveInfoSection: MutableList<Any?> = ArrayList()
        // Any non-empty tournament list first gets its own -88 entry at index 0, before the
        // branches below choose the layout.
        if (!liveTournaments.isEmpty()) {
            val headerTournament = LiveTournament()
            headerTournament.id = -88
            headerTournament.venue = venue
            liveTournaments.add(0, headerTournament)
        }
        // When both game kinds are present, each gets a labelled entry whose waiting and table
        // counts are zero, and the table games are appended after the cash games in one list.
        if (!liveCashGames.isEmpty() && !liveTableGames.isEmpty()) {
            val pokerGames = LiveCashGame()
            pokerGames.id = -11
            pokerGames.gameName =
                getString(R.string.tab_poker_games).uppercase()
            pokerGames.waiting = 0
            pokerGames.tables = 0
            val tableGames = LiveCashGame()
            tableGames.id = -11
            tableGames.gameName =
                getString(R.string.tab_table_games).uppercase()
            tableGames.waiting = 0
            tableGames.tables = 0

            liveCashGames.add(0, pokerGames)
            liveTableGames.add(0, tableGames)
            // From here liveCashGames holds both kinds, so the footer and header below wrap the
            // combined list.
            liveCashGames.addAll(liveTableGames)

            val footer = LiveCashGame()
            footer.id = -99
            footer.venue = venue
            liveCashGames.add(footer)

            val header = LiveCashGame()
            header.id = -88
            header.venue = venue
            liveCashGames.add(0, header)

            liveInfoSection.addAll(liveCashGames)
            liveInfoSection.addAll(liveTournaments)

        } else if (!liveCashGames.isEmpty()) {
            val footer = LiveCashGame()
            footer.id = -99
            footer.venue = venue
            liveCashGames.add(footer)

            val header = LiveCashGame()
            header.id = -88
            header.venue = venue
            liveCashGames.add(0, header)

            liveInfoSection.addAll(liveCashGames)
            liveInfoSection.addAll(liveTournaments)
        } else if (!liveTableGames.isEmpty()) {
            val footer = LiveCashGame()
            footer.id = -99
            footer.venue = venue
            liveTableGames.add(footer)

            val header = LiveCashGame()
            header.id = -88
            header.venue = venue
            liveTableGames.add(0, header)

            liveInfoSection.addAll(liveTableGames)
            liveInfoSection.addAll(liveTournaments)
        } else if (!liveTournaments.isEmpty()) {
            val footer = LiveTournament()
            footer.id = -99
            footer.venue = venue
            liveTournaments.add(footer)
            val header = LiveTournament()
            header.id = -88
            header.venue = venue
            liveTournaments.add(0, header)

            liveInfoSection.addAll(liveTournaments)
        }
        // Drops any earlier section for this venue first, so overlapping or repeated runs (for
        // example a swipe without a prior clear) keep at most one section per venue.
        mLiveCashParents.removeAll { it?.venue?.id == venue?.id}
        // A venue with no rows keeps no section after the removal above.
        if (!liveInfoSection.isEmpty()) {
            mLiveCashParents.add(LiveCashParent(venue, liveInfoSection))
        }
    }

    /**
     * Stops the spinner and rebinds a fresh adapter with the collected sections and per-venue
     * update times. If no section exists, it shows the empty view instead.
     */
    private fun completeLiveCashGamesRequest(
        lastUpdatedMapCash: Map<Int, Date?>,
        lastUpdatedMapTourney: Map<Int, Date?>
    ) {
        if (mRefreshLayout.isRefreshing) mRefreshLayout.isRefreshing = false
        if (Util.isPresent(mLiveCashParents)) {
            // Trailing entry without venue and children, added only once
            if (mLiveCashParents.none { it?.venue == null && it?.childItemList == null }) {
                mLiveCashParents.add(LiveCashParent(null, null))
            }

            // Without a location, sections keep the order of mVenues; the trailing entry stays last
            // even when a rerun re-added the sections after it.
            val comparator = LiveCashParentComparator(PokerAtlasSingleton.getInstance().location)
            Collections.sort(mLiveCashParents, comparator)
            // A new adapter is built each time rather than updated, and mAdapter is replaced so
            // onFetchTournament patches the bound one.
            mAdapter = LiveCashGamesAdapter(
                mContext,
                mLiveCashParents,
                lastUpdatedMapCash,
                lastUpdatedMapTourney,
                this@LiveCashByAreaFragment
            )
            mRecyclerView.adapter = mAdapter
            mRecyclerView.visibility = View.VISIBLE
            mEmptyRecyclerView.visibility = View.GONE
        } else {
            mRecyclerView.visibility = View.GONE
            mEmptyRecyclerView.visibility = View.VISIBLE
            // The empty view's footer text is set only on this branch.
            mLiveCashGamesEmptyFooter.text = TextUtil.poweredByTableCaptain()
        }
    }

    /**
     * Fetches the user fresh rather than using mUser. On error the dialog is still attempted with
     * a null user, which showWaitingListDialog replaces with a blank User.
     */
    override fun onWaitingListClick(liveCashGame: LiveCashGame) {
        UserManager.showUser(object : UserManager.RequestListener<ShowUserResponse?> {
            override fun onFinished(responseObject: ShowUserResponse?) {
                showWaitingListDialog(responseObject?.user, liveCashGame)
            }

            override fun onError(errorMessage: String?, errorCode: String?) {
                showWaitingListDialog(null, liveCashGame)
            }
        })
    }

    /**
     * Only a successful reply updates mUser; a failure leaves the previous value.
     */
    private fun getUserData() {
        UserManager.showUser(object : UserManager.RequestListener<ShowUserResponse?> {
            override fun onFinished(responseObject: ShowUserResponse?) {
                mUser = responseObject?.user
            }
        })
    }

    /**
     * Stores the venue first, because the alias path reads selectedVenue when its result returns.
     * Users who need an alias go through the alias screen before the profile check.
     */
    override fun onFooterClick(venue: Venue) {
        selectedVenue = venue
        if (mUser?.needsAliasShort == true) {
            presentOnlyAliasActivity()
        } else {
            checkUser(venue)
        }
    }

    override fun onClockClick(liveTournament: LiveTournament) {
        // An absent venue, or one whose shortName is null, changes the screen name: without a
        // venue it is just "LiveClock".
        val screenName: String? = if (liveTournament.venue != null) {
            liveTournament.venue?.shortName + "-LiveClock"
        } else {
            "LiveClock"
        }
        val intent = Intent(mContext, TournamentClockActivity::class.java)
        val gson = Gson()
        // The tournament is passed as a Gson JSON string extra, so the clock screen has to parse
        // it with the same class.
        intent.putExtra("liveTournament", gson.toJson(liveTournament, LiveTournament::class.java))
        intent.putExtra("screenName", screenName)
        startActivity(intent)
    }

    override fun onStructureClick(liveTournament: LiveTournament) {
        LiveStructureDialog.display(requireActivity(), liveTournament)
    }

    override fun onPayoutClick(liveTournament: LiveTournament) {
        LivePayoutDialog.display(requireActivity(), liveTournament)
    }

    override fun onChipCountsClick(liveTournament: LiveTournament) {
        LiveChipCountsDialog.display(requireActivity(), liveTournament)
    }

    /**
     * A null tournament is ignored; the venue extra is added only when a venue is given.
     */
    override fun onLiveTournamentClick(tournament: Tournament?, venue: Venue?) {
        if(tournament == null) return
        val intent = Intent(mContext, TournamentDetailsWithVenueImageActivity::class.java)
        val gson = Gson()
        intent.putExtra("tournament", gson.toJson(tournament, Tournament::class.java))
        if (venue != null) {
            intent.putExtra("venue", gson.toJson(venue, Venue::class.java))
        }
        startActivity(intent)
    }

    /**
     * Loads the full tournament for a live tournament row and patches that row in the bound
     * adapter. A missing tournament in the reply, or no adapter yet, leaves the row as it is.
     */
    override fun onFetchTournament(liveTournament: LiveTournament, position: Int) {
        TournamentsManager.getTournamentById(
            liveTournament.tournamentId,
            object : TournamentsManager.RequestListener<TournamentResponse?> {
                override fun onFinished(responseObject: TournamentResponse?, pageNum: Int) {
                    if (responseObject?.tournament != null && mAdapter != null) {
                        // Relies on liveTournament.id being non-null.
                        mAdapter!!.updateTournament(
                            responseObject.tournament,
                            liveTournament.id!!,
                            position
                        )
                    }
                }
            })
    }

    /**
     * First step of the waitlist flow. It shows a progress dialog and disables the register
     * button, then a server check either continues to userVerificationDataFlow or hands the error
     * to waitListCheckError. Each of those paths dismisses the dialog and re-enables the button.
     */
    internal fun checkUser(venue: Venue?) {
        val dialog = CustomProgressDialog(requireActivity(), R.string.checking_profile)
        dialog.show()
        mWaitlistRegisterButton.isEnabled = false
        WaitlistManager.checkUser(object : WaitlistManager.CheckUserRequestListener<Any?> {
            override fun onFinished(responseObject: Any?) {
                userVerificationDataFlow(venue, dialog)
            }

            override fun onError(errorResponse: CheckUserErrorResponse?) {
                waitListCheckError(errorResponse, venue, dialog)
            }
        })
    }

    /**
     * Reloads the user to confirm the session. With a user, the flow moves to the age check;
     * without one, the session expired dialog is shown. The dialog and button are reset in every
     * outcome.
     */
    private fun userVerificationDataFlow(venue: Venue?, dialog: CustomProgressDialog) {
        UserManager.showUser(object : UserManager.RequestListener<ShowUserResponse?> {
            override fun onFinished(responseObject: ShowUserResponse?) {
                if (responseObject?.user != null) {
                    checkUser18(venue)
                } else {
                    SessionExpiredDialog.display()
                }
                dialog.dismiss()
                mWaitlistRegisterButton.isEnabled = true
            }

            override fun onError(errorMessage: String?, errorCode: String?) {
                dialog.dismiss()
                mWaitlistRegisterButton.isEnabled = true
            }
        })
    }


    /**
     * Error fields are tried in a fixed order. A disabled account shows its first message; a phone
     * or two-factor error opens phone verification; a first name, last name or alias error opens
     * the alias screen. Any other error, or a null response, only closes the dialog.
     */
    private fun waitListCheckError(
        errorResponse: CheckUserErrorResponse?,
        venue: Venue?,
        dialog: CustomProgressDialog
    ) {
        errorResponse?.error?.let { error ->
            if (Util.isPresent(error.disabled)) {
                // Util.isPresent has confirmed the list is non-empty, so index 0 exists.
                error.disabled?.let { disabled ->
                    Toast.makeText(mContext, disabled[0], Toast.LENGTH_LONG).show()
                }
            } else if (Util.isPresent(error.phone) || Util.isPresent(error.tfaAuthenticated)
            ) {
                presentVerifyPhoneNumber(venue)
            } else if (Util.isPresent(error.firstName) || Util.isPresent(error.lastName) || Util.isPresent(
                    error.alias
                )
            ) {
                presentVerifyName(venue)
            }
        }
        dialog.dismiss()
        mWaitlistRegisterButton.isEnabled = true
    }

    /**
     * Launched through aliasResultLauncher so that its result reloads the user and repeats the
     * check.
     */
    private fun presentOnlyAliasActivity() {
        val intent = Intent(mContext, OnlyAliasActivity::class.java)
        aliasResultLauncher.launch(intent)
    }

    /**
     * Started without a result, so this flow ends here; the venue goes along as JSON for the next
     * screen.
     */
    private fun presentVerifyName(venue: Venue?) {
        val intent = Intent(mContext, AliasActivity::class.java)
        val gson = Gson()
        intent.putExtra("venue", gson.toJson(venue, Venue::class.java))
        startActivity(intent)
    }

    private fun presentVerifyPhoneNumber(venue: Venue?) {
        val intent = Intent(mContext, VerifyPhoneActivity::class.java)
        val gson = Gson()
        intent.putExtra("venue", gson.toJson(venue, Venue::class.java))
        startActivity(intent)
    }

    /**
     * When the singleton already marks the birthdate as updated, the server age check is skipped
     * and the waitlist opens directly. Otherwise the server check decides between the birthdate
     * screen and the waitlist.
     */
    private fun checkUser18(venue: Venue?) {
        val isUpdated = PokerAtlasSingleton.getInstance().isBirthdateUpdated
        if (isUpdated) {
            startWaitlistActivity(venue)
        } else {
            val dialog = CustomProgressDialog(requireActivity(), R.string.checking_profile)
            dialog.show()
            mWaitlistRegisterButton.isEnabled = false

            WaitlistManager.checkUser18(object : WaitlistManager.CheckUser18RequestListener<Any?> {
                override fun onFinished(responseObject: Any?) {
                    startWaitlistActivity(venue)
                    mWaitlistRegisterButton.isEnabled = true
                    dialog.dismiss()
                }

                override fun onError(errorResponse: ErrorResponse?) {
                    when (errorResponse?.code) {
                        "no_dob","too_young","unverified_dob","update_birthdate" -> {
                            launchBirthdate()
                        }
                        else -> {
                            startWaitlistActivity(venue)
                        }
                    }

                    mWaitlistRegisterButton.isEnabled = true
                    dialog.dismiss()
                }
            })
        }
    }


    /**
     * Started with request code 4000 so that onActivityResult can resume the profile check when
     * the screen returns 4001.
     */
    private fun launchBirthdate() {
        val intent = Intent(activity, BirthdateActivity::class.java)
        startActivityForResult(intent, 4000)
    }

    /**
     * Passes the venue as JSON. When the singleton holds a registration object, its game ids and
     * transaction id are added too, otherwise those extras are left out.
     */
    private fun startWaitlistActivity(venue: Venue?) {
        val intent = Intent(mContext, WaitlistActivity::class.java)
        val gson = Gson()
        intent.putExtra("venue", gson.toJson(venue, Venue::class.java))
        val registrationObject: WaitlistRegistrationObject? = PokerAtlasSingleton.getInstance().waitlistRegistrationObject
        registrationObject?.let {
            intent.putStringArrayListExtra(
                "gameIds", it.gameIds)
            intent.putExtra("transactionId",
                it.transactionID)
        }

        startActivity(intent)
    }

    /**
     * Shows the waitlist names dialog only while the fragment is added to a live activity, the
     * game has waitlist names and a venue, and the child manager has not saved its state. If any
     * check fails, nothing happens.
     */
    private fun showWaitingListDialog(user: User?, liveCashGame: LiveCashGame?) {
        if (activity != null && !requireActivity().isFinishing && isAdded && Util.isPresent(liveCashGame?.waitlistNames)) {
            if (!childFragmentManager.isStateSaved && liveCashGame?.venue != null) {
                val fragmentManager = childFragmentManager
                val dialog = WaitlistDialogFragment.newInstance(
                    liveCashGame,
                    user ?: User(),
                    liveCashGame.venue!!
                )
                // commitAllowingStateLoss lets the add go through even if state is saved between
                // the check above and this commit.
                fragmentManager.beginTransaction().add(dialog, "Tag").commitAllowingStateLoss()
                FirebaseAnalyticsHelper.logScreenView(
                    mActivity!!, liveCashGame.venue!!.shortName + "-Waitlist-Names"
                )
            }
        }
    }

    /**
     * Requires an area with a non-empty shortName. The flag is set before logging, so later calls
     * never log again for this fragment.
     */
    private fun logScreenView(area: Area?) {
        if (!screenViewTracked && area != null && Util.isPresent(area.shortName)) {
            screenViewTracked = true
            FirebaseAnalyticsHelper.logScreenView(
                mActivity!!, area.shortName + "-LiveWaitlist"
            )
        }
    }

    /**
     * Waits on a background thread until the fragment has an activity, at most six checks of 250
     * ms each. It then reruns the live request on the UI thread, or gives up if there is still no
     * activity.
     */
    private fun waitlistRegistrationHandler() {
        try {
            // Create a new Thread to perform the delay
            val waitlistThread: Thread =
                object : Thread() {
                    override fun run() {
                        var counter = 0
                        // Wait for up to 1.5s for activity to start
                        while (activity == null && counter < 6) {
                            try {
                                sleep(250)
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                            }
                            counter++
                        }
                        if (activity == null) return
                        // The request touches views, so it is posted to the UI thread rather than
                        // run on this background thread.
                        activity!!.runOnUiThread { makeLiveCashGamesRequest() }
                    }
                }
            waitlistThread.start()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * All three registration events lead to the same reload of live data, so the waitlist rows
     * reflect the registration change.
     */
    @Subscribe
    fun waitlistRegistrationStarted(event: PABus.WaitlistRegistrationStarted?) {
        waitlistRegistrationHandler()
    }

    @Subscribe
    fun waitlistRegistrationUpdated(event: PABus.WaitlistRegistrationUpdated?) {
        waitlistRegistrationHandler()
    }

    @Subscribe
    fun waitlistRegistrationStopped(event: PABus.WaitlistRegistrationStopped?) {
        waitlistRegistrationHandler()
    }

    companion object {
        /**
         * Tag of the favorites switch child fragment installed by showFilterByFavoritesContainer.
         */
        private const val TAG_FILTER_FAVS = "filterFavoritesTag"

        /**
         * Takes no arguments; the area, location and venues are read from the singleton when the
         * view is created.
         */
        @JvmStatic
        fun newInstance(): LiveCashByAreaFragment {
            return LiveCashByAreaFragment();
        }
    }
}
