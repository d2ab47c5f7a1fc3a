/*
 * Shows a scrollable list of poker-room venues with inline ads mixed in, supports pull-to-refresh,
 * and opens a venue detail screen when a card is tapped. Venues, location and user are passed in
 * as JSON strings and a parcelable in the argument bundle, and written back under the same keys
 * when state is saved, so onCreate can restore from either source. Once the view exists, the area
 * comes from the shared singleton or is looked up from the location. Inline ads are then fetched
 * for that area, and each request path ends in finishSettingUpAdapter, which stops the spinner and
 * hands venues, user and ads to the adapter. onResume reloads the user and replaces the venues
 * with the singleton's list, and the card callbacks pick a tab and launch PokerRoomActivity.
 */
package com.braridor.pokeratlasmobile.ui.fragment

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.adapter.VenuesAdapter
import com.braridor.pokeratlasmobile.network.AdsManager
import com.braridor.pokeratlasmobile.network.AreasManager
import com.braridor.pokeratlasmobile.network.UserManager
import com.braridor.pokeratlasmobile.objects.Area
import com.braridor.pokeratlasmobile.objects.InlineAd
import com.braridor.pokeratlasmobile.objects.User
import com.braridor.pokeratlasmobile.objects.Venue
import com.braridor.pokeratlasmobile.objects.response.AreasResponse
import com.braridor.pokeratlasmobile.`object`.response.InlineAdsResponse
import com.braridor.pokeratlasmobile.objects.response.ShowUserResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton
import com.braridor.pokeratlasmobile.ui.activity.PokerRoomActivity
import com.braridor.pokeratlasmobile.util.AdLauncher
import com.braridor.pokeratlasmobile.util.Util
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper

/**
 * The fragment is its own adapter's card listener, so every tap on a card or one of its sections
 * comes back to the on*Click methods below.
 */
class PokerRoomsListFragment : Fragment(), VenuesAdapter.VenueCardListener {

    /**
     * Assigned only in onViewCreated, so onPause and finishSettingUpAdapter must not run before
     * the view has been created.
     */
    private lateinit var swipeRefresher: SwipeRefreshLayout
    private var mVenuesAdapter: VenuesAdapter? = null
    /**
     * Starts as an empty list from the init block, so the adapter gets an empty list rather than
     * null until real data arrives.
     */
    private var mVenues: List<Venue>? = null
    private var mInlineAds: List<InlineAd?>? = null
    private var mLocation: Location? = null
    private var mUser: User? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Pull-to-refresh shows the spinner and calls this host-supplied callback, and the fragment
     * fetches nothing itself. The spinner clears when the host calls updateVenues.
     */
    private var onRefreshListener: (() -> Unit)? = null
    private var mArea: Area? = null
    private var mAnalyticsHelper: FirebaseAnalyticsHelper? = null

    /**
     * Keeps the screen view to at most one log per fragment instance, even though logScreenView
     * runs on every resume.
     */
    private var screenViewTracked = false


    init {
        mVenues = ArrayList()
        mInlineAds = ArrayList()
    }

    /**
     * Reads the keys written by newInstance and onSaveInstanceState. Venues and user are replaced
     * only when their string is present, so a missing key keeps the previous value. Location is
     * always overwritten and becomes null when its key is absent.
     */
    private fun initializeFromBundle(bundle: Bundle) {
        val venuesString = bundle.getString(ARG_VENUES)
        if (Util.isPresent(venuesString)) {
            // The TypeToken is needed because the element type of a generic List is erased at
            // runtime and Gson could not otherwise build Venue objects.
            mVenues = Gson().fromJson<List<Venue>>(
                venuesString,
                object : TypeToken<List<Venue?>?>() {}.type
            )
        }

        mLocation = bundle.getParcelable(ARG_LOCATION)

        val userString = bundle.getString(ARG_USER)
        if (Util.isPresent(userString)) {
            mUser = Gson().fromJson(userString, User::class.java)
        }
    }

    private fun initializeFromArguments() {
        val arguments = arguments
        if (arguments != null) {
            initializeFromBundle(arguments)
            // After clearing, a recreated fragment gets its data only from the saved-state bundle,
            // which onSaveInstanceState fills under the same keys.
            arguments.clear() // let's go ahead and free the bundle memory
        }
    }

    private fun initializeFromSavedInstanceState(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) return
        initializeFromBundle(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(ARG_VENUES, Gson().toJson(mVenues, object : TypeToken<List<Venue?>?>() {}.type))
        outState.putParcelable(ARG_LOCATION, mLocation)
        if (mUser != null) {
            outState.putString(ARG_USER, Gson().toJson(mUser, User::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeFromArguments()
        // This runs after the arguments have been read, so a present saved venues or user string
        // overrides the argument values.
        initializeFromSavedInstanceState(savedInstanceState)

        // The analytics helper is created only when an activity is attached. Code that uses it
        // later either checks for null or assumes it exists.
        if (activity != null) {
            mArea = PokerAtlasSingleton.getInstance().area
            mAnalyticsHelper = FirebaseAnalyticsHelper(requireActivity())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_poker_rooms_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is created before it is attached so it already holds the location used for
        // its cards.
        mVenuesAdapter = VenuesAdapter(activity, this, mLocation)

        recyclerView = view.findViewById<RecyclerView>(R.id.poker_rooms_list_recyclerView)
        recyclerView?.apply {
            setAdapter(mVenuesAdapter)
            setItemAnimator(null)
            layoutManager = LinearLayoutManager(activity)
        }

        swipeRefresher = view.findViewById(R.id.poker_rooms_list_swipeRefreshLayout)
        setupSwipeRefresher()
        // The spinner stays visible until finishSettingUpAdapter runs, either from the requests
        // below or from updateVenues on resume.
        swipeRefresher.setRefreshing(true)

        // if we have an id in the singleton, let's go ahead and use it to make a request
        // if we don't have the area id in the singleton, and we want the location, we'll make a request
        if (mArea?.id != null) {
            // The check above guarantees both mArea and its id are non-null here.
            makeInlineAdsRequest(mArea!!.id!!)
        } else if (PokerAtlasSingleton.getInstance().useCurrentLocation()) {
            if (mLocation != null) {
                // Without a singleton area, the current location is sent for an area lookup. If
                // useCurrentLocation is false or no location is known, no request is made here.
                AreasManager.getAreaFromLocation(mLocation!!.latitude, mLocation!!.longitude,
                    object : AreasManager.RequestListener<AreasResponse> {
                        override fun onFinished(responseObject: AreasResponse?) {
                            // Only the first returned area is used, and only if it has an id. For
                            // example, areas [A(id=12), B] sets mArea to A and requests ads for
                            // area 12, while an empty list fills the adapter without ads.
                            if (Util.isPresent(responseObject?.areas) && responseObject?.areas?.get(0)?.id != null) {
                                mArea = responseObject?.areas!![0]
                                makeInlineAdsRequest(mArea!!.id!!)
                            } else {
                                finishSettingUpAdapter()
                            }
                        }

                        override fun onError(errorMessage: String?) {
                            finishSettingUpAdapter()
                        }
                    })
            }
        }
    }

    /**
     * The user request is asynchronous, while the venues from the singleton fill the adapter right
     * away.
     */
    override fun onResume() {
        super.onResume()
        logScreenView()
        updateUser()
        updateVenues(PokerAtlasSingleton.getInstance().venues)
    }

    override fun onPause() {
        super.onPause()
        // Clears the spinner so it is not left running while the fragment is paused.
        if (swipeRefresher.isRefreshing()) {
            swipeRefresher.setRefreshing(false)
        }
    }

    /**
     * Entry point for the host to push a new venue list. It also ends any refresh spinner through
     * finishSettingUpAdapter.
     */
    fun updateVenues(newVenues: List<Venue>) {
        mVenues = newVenues
        finishSettingUpAdapter()
    }

    fun setOnRefreshListener(listener: () -> Unit) {
        onRefreshListener = listener
    }

    private fun updateUser() {
        UserManager.showUser(object : UserManager.RequestListener<ShowUserResponse?> {
            override fun onFinished(responseObject: ShowUserResponse?) {
                // A null response clears the user, and the adapter receives that null.
                mUser = if (responseObject != null) responseObject.user else null
                mVenuesAdapter?.updateUser(mUser)
            }

            override fun onError(errorMessage: String?, errorCode: String?) {
                // We handle errors by just using the venues list from the singleton
                updateVenues(PokerAtlasSingleton.getInstance().venues)
            }
        })
    }

    private fun setupSwipeRefresher() {
        // The spinner is set on explicitly before handing control to the host's refresh callback.
        swipeRefresher.setOnRefreshListener {
            swipeRefresher.setRefreshing(true)
            onRefreshListener?.invoke()
        }
    }

    private fun makeInlineAdsRequest(areaId: Int) {
        // Asks for inline ads for the given area, using a fixed placement key.
        AdsManager.getInlineAds(areaId, "poker_rooms",
            object : AdsManager.RequestListener<InlineAdsResponse> {
                override fun onFinished(responseObject: InlineAdsResponse?) {
                    // The ads are replaced, and their impressions logged, only for a non-empty
                    // list. Otherwise the previous list (initially empty) is kept, and the adapter
                    // is refreshed either way.
                    if (Util.isPresent(responseObject?.inlineAds)) {
                        val inlineAds = responseObject?.inlineAds ?: emptyList()
                        mInlineAds = inlineAds
                        logInlineAdImpression(inlineAds)
                    }
                    finishSettingUpAdapter()
                }

                override fun onError(errorMessage: String?) {
                    finishSettingUpAdapter()
                }
            })
    }

    /**
     * This is called from several paths, so it may run more than once. Each call passes the
     * adapter the current venues, user and ads together.
     */
    private fun finishSettingUpAdapter() {
        swipeRefresher.setRefreshing(false)
        mVenuesAdapter?.setAllTheThings(mVenues, mUser, mInlineAds)
    }

    /**
     * Passes the flag straight to the adapter, and calling it without an argument passes false.
     */
    fun filterByFavorites(showOnlyFavorites: Boolean = false) {
        mVenuesAdapter?.filterByFavorites(showOnlyFavorites)
    }


    override fun onVenueCardClick(venue: Venue) {
        // Both the analytics helper and the venue id are force-unwrapped here.
        mAnalyticsHelper!!.logSelectContent(venue.id!!, "venue")
        startPokerRoomActivity(venue, "Overview")
    }

    override fun onCashClick(venue: Venue) {
        // The Cash tab opens only when hasCashGames is exactly true. When it is false or null, the
        // call falls back to a card click, which also logs the selection and opens Overview.
        if (venue.hasCashGames == true) {
            startPokerRoomActivity(venue, "Cash")
        } else {
            onVenueCardClick(venue)
        }
    }

    override fun onTourneysClick(venue: Venue) {
        // This follows the same fallback as onCashClick, keyed on hasUpcomingTournaments.
        if (venue.hasUpcomingTournaments == true) {
            startPokerRoomActivity(venue, "Tourneys")
        } else {
            onVenueCardClick(venue)
        }
    }

    override fun onEventsClick(venue: Venue) {
        // This follows the same fallback as onCashClick, keyed on hasUpcomingSeries.
        if (venue.hasUpcomingSeries == true) {
            startPokerRoomActivity(venue, "Events")
        } else {
            onVenueCardClick(venue)
        }
    }

    override fun onAdClick(url: String) {
        AdLauncher.handleAdClick(url, requireActivity());
    }

    fun updateLocation(location: Location?) {
        mVenuesAdapter?.updateLocation(location)
    }

    private fun startPokerRoomActivity(venue: Venue, defaultTab: String) {
        // With no attached activity the tap is ignored, which also keeps requireActivity below
        // from throwing.
        if (activity == null) return

        val intent = Intent(activity, PokerRoomActivity::class.java)
        // The venue is sent as a JSON string under "venue", and the tab name under "defaultTab".
        intent.putExtra("venue", Gson().toJson(venue, Venue::class.java))
        intent.putExtra("defaultTab", defaultTab)
        requireActivity().startActivity(intent)
    }

    private fun logInlineAdImpression(inlineAds: List<InlineAd?>) {
        // The helper is null when onCreate ran without an activity, and then no impressions are
        // logged.
        if (mAnalyticsHelper == null) return
        for (inlineAd in inlineAds) {
            // Null ads and ads without a link are skipped, so each logged impression has a link.
            if (Util.isPresent(inlineAd?.link)) {
                mAnalyticsHelper!!.logAdImpression(inlineAd!!.link)
            }
        }
    }

    private fun logScreenView() {
        val areaInSingleton = PokerAtlasSingleton.getInstance().area
        // Logging waits until the singleton has an area with a short name, and later resumes retry
        // until it does. For example, a short name of ABC logs "ABC-PokerRooms".
        if (!screenViewTracked && areaInSingleton != null && Util.isPresent(areaInSingleton.shortName)) {
            screenViewTracked = true
            val screenName = "${areaInSingleton.shortName}-PokerRooms"
            FirebaseAnalyticsHelper.logScreenView(requireActivity(), screenName)
        }
    }

    companion object {
        private const val ARG_VENUES = "venues"
        private const val ARG_LOCATION = "location"
        private const val ARG_USER = "user"

        /**
         * A null user is left out of the bundle, so initializeFromBundle leaves mUser null. Venues
         * are always serialized, even when the list is null or empty.
         */
        fun newInstance(venues: List<Venue?>?, location: Location?, user: User?): PokerRoomsListFragment {
            val fragment = PokerRoomsListFragment()
            val bundle = Bundle()
            bundle.putString(ARG_VENUES, Gson().toJson(venues, object : TypeToken<List<Venue?>?>() {}.type))
            bundle.putParcelable(ARG_LOCATION, location)
            if (user != null) {
                bundle.putString(ARG_USER, Gson().toJson(user, User::class.java))
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
