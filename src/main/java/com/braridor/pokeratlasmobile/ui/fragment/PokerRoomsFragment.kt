/*
 * Shows the poker venues near the device or in the chosen area, as either a list child fragment or
 * a map child fragment. onCreate restores location, mode, user and venues from the arguments and
 * then from saved state. onResume either starts location tracking (at most once every five
 * minutes) or goes straight to makeDataRequest. A location fix, a denied permission or a cancelled
 * GPS dialog all lead to makeDataRequest, then makeVenuesRequest (cache or network), then
 * updateVenues, then setupFragment, which shows one child and hides the other. Venues, location
 * and the use-current-location flag are shared through PokerAtlasSingleton, and a favorites switch
 * child forwards taps that are passed on to both children.
 */
package com.braridor.pokeratlasmobile.ui.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView

import com.google.android.gms.ads.AdView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.bus.PABus
import com.braridor.pokeratlasmobile.network.UserManager
import com.braridor.pokeratlasmobile.network.VenuesManager
import com.braridor.pokeratlasmobile.objects.Area
import com.braridor.pokeratlasmobile.objects.User
import com.braridor.pokeratlasmobile.objects.Venue
import com.braridor.pokeratlasmobile.objects.response.ShowUserResponse
import com.braridor.pokeratlasmobile.objects.response.VenuesResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton
import com.braridor.pokeratlasmobile.ui.activity.PokerAtlasActivity
import com.braridor.pokeratlasmobile.ui.activity.WelcomeAreaActivity
import com.braridor.pokeratlasmobile.ui.util.AdUtil
import com.braridor.pokeratlasmobile.util.Pandler
import com.braridor.pokeratlasmobile.util.isProUser
import com.braridor.pokeratlasmobile.util.Util
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper
import com.braridor.pokeratlasmobile.widget.RobotoTextView
import com.squareup.otto.Subscribe
import kotlin.time.Duration.Companion.minutes

/**
 * Implements FilterFavoritesSwitchListener so the switch child created in
 * showFilterByFavoritesContainer can call back into tappedFilterByFavorites.
 */
class PokerRoomsFragment : Fragment(), FilterFavoritesSwitchListener {

    /**
     * Wall-clock milliseconds of the last time onResume started a location request. Starting at 0
     * makes the first resume always pass the five-minute check, and the value is not saved, so a
     * recreated fragment starts over.
     */
    private var lastLocationUpdate = 0L
    private var mAnalyticsHelper: FirebaseAnalyticsHelper? = null
    private var mView: View? = null
    private var mArea: Area? = null
    /**
     * The venues now on screen. updateVenues replaces the list as a whole and mirrors it into the
     * singleton, and onSaveInstanceState stores it as JSON.
     */
    private var mVenues: List<Venue> = arrayListOf()
    private var mLocation: Location? = null
    private var mUser: User? = null
    private var mContext: Context? = null
    private var mLocationManager: LocationManager? = null
    private var mListener: PokerRoomsFragmentListener? = null
    /**
     * Picks which child setupFragment shows. Outside callers can change it only through
     * setupFragment(mode).
     */
    var pokerRoomsMode: PokerRoomsMode = PokerRoomsMode.LIST
        private set
    /**
     * Lets the listener act on only one fix after trackCurrentLocation resets it to false. Later
     * fixes are ignored, though updates stay registered until onPause removes them.
     */
    private var locationFound: Boolean = false
    /**
     * Stays true until venues have been set up from a location or the permission was denied. After
     * that, a first fix only updates the location and does not reload venues.
     */
    private var initVenues = true
    /**
     * The child shown last. setupFragment hides it before showing the new one, so list and map are
     * never both visible.
     */
    private var mLastFragment: Fragment? = null
    private var retrySetupFragment: Boolean = true
    private var mActivity: FragmentActivity? = null
    private var mModeImage: ImageView? = null
    private var mModeText: RobotoTextView? = null
    private var mProgressBar: ProgressBar? = null
    private var mFragmentContainer: FragmentContainerView? = null
    private var mFilterFavoritesContainer: FragmentContainerView? = null
    private var mFavoriteSwitch: SwitchCompat? = null

    /**
     * Registered by trackCurrentLocation and removed in onPause. Only onLocationChanged does
     * anything.
     */
    private val mLocationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            if (!locationFound) {
                locationFound = true
                // Venues are loaded before the location is stored and pushed to the children, so
                // with initVenues true the data request already uses this fix.
                if (initVenues) {
                    setupVenues(location)
                }
                performOnLocationChanged(location)
            }
        }
        override fun onProviderDisabled(provider: String) {
        }
        override fun onProviderEnabled(provider: String) {
        }
        @Deprecated("Deprecated in Java")
        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
        }
    }

    /**
     * Shared reader for the arguments and the saved state, with the keys written by
     * onSaveInstanceState. For example, a missing ARG_ROOMS_MODE gives LIST.value 1, which
     * fromValue maps to LIST, and an unknown value such as 5 also falls back to LIST.
     */
    private fun initializeFromBundle(bundle: Bundle) {
        mLocation = bundle.getParcelable(ARG_LOCATION)
        pokerRoomsMode = PokerRoomsMode.fromValue(bundle.getInt(ARG_ROOMS_MODE, PokerRoomsMode.LIST.value))
        val userJson = bundle.getString(ARG_USER)
        // The user is replaced only when JSON is present, so an absent key keeps any value read
        // earlier from the arguments.
        if (Util.isPresent(userJson)) {
            mUser = Gson().fromJson(userJson, User::class.java)
        }
        val venuesJson = bundle.getString(ARG_VENUES)
        if (Util.isPresent(venuesJson)) {
            // The TypeToken keeps the List<Venue> element type for Gson. Pushing the list into the
            // singleton lets makeVenuesRequest reuse it without a network call.
            mVenues = Gson().fromJson(venuesJson, object : TypeToken<List<Venue>>() {}.type)
            PokerAtlasSingleton.getInstance().venues = mVenues
        }
    }

    private fun initializeFromArguments() {
        arguments?.let {
            initializeFromBundle(it)
            // Clearing the arguments after reading them means a recreated fragment gets these
            // values only from its saved state.
            it.clear()
        }
    }

    private fun initializeFromSavedInstanceState(savedInstanceState: Bundle?) {
        // Runs after initializeFromArguments in onCreate, so saved values override the values from
        // the arguments.
        savedInstanceState?.run(::initializeFromBundle)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(ARG_LOCATION, mLocation)
        outState.putInt(ARG_ROOMS_MODE, pokerRoomsMode.value)
        outState.putString(ARG_USER, mUser?.let { Gson().toJson(it) })
        // The list is always written, so an empty list is stored as an empty JSON array.
        outState.putString(ARG_VENUES, Gson().toJson(mVenues))
    }

    override fun onDestroy() {
        // Unregisters before super so that no bus events, such as updateUser, reach a destroyed
        // fragment.
        PokerAtlasSingleton.unregisterForEvents(this)
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregistration in onDestroy, so updateUser can receive bus events for
        // the whole life of the fragment.
        PokerAtlasSingleton.registerForEvents(this)
        initializeFromArguments()
        initializeFromSavedInstanceState(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_poker_rooms, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mView = view
        // mContext is set in onAttach, which runs before onViewCreated, so the non-null assertion
        // holds here.
        mAnalyticsHelper = FirebaseAnalyticsHelper(mContext!!)
        // The area is reread from the singleton each time the view is created. It decides whether
        // the favorites filter is visible and which area the venue requests use.
        mArea = PokerAtlasSingleton.getInstance().area
        setupUI(view)
        val adView = mView!!.findViewById<AdView>(R.id.poker_rooms_banner_adView)
        val dropShadow = mView!!.findViewById<View>(R.id.banner_dropshadow)
        AdUtil.setupBannerAd(adView, dropShadow)
        setupModeLayout()
        // Must follow setupUI, because it uses the favorites container that setupUI looks up.
        isFilterByFavoritesEnable()
    }

    fun setupUI(view : View) {
        mProgressBar = view.findViewById(R.id.poker_rooms_progressBar)
        mFragmentContainer = view.findViewById(R.id.poker_rooms_fragment_container)
        mModeImage = view.findViewById(R.id.poker_rooms_mode_image)
        mModeText = view.findViewById(R.id.poker_rooms_mode_text)
        mFilterFavoritesContainer = view.findViewById(R.id.filter_by_favorites_container)
    }

    override fun onResume() {
        super.onResume()
        // When offline, only a toast is shown. No location or data request is made until a later
        // resume.
        if (!Util.isDeviceOnline(PokerAtlasApp.getContext())) {
            Toast.makeText(
                mContext,
                getString(R.string.check_connection),
                Toast.LENGTH_LONG
            ).show()
            return
        } else {
            val currentTime = System.currentTimeMillis()
            // Throttles location work to once every five minutes. For example, resuming at T sets
            // lastLocationUpdate to T, and a resume at T+120000 gives 120000, which is not above
            // 300000, so only makeDataRequest runs. A resume at T+360000 starts tracking again.
            if (currentTime - lastLocationUpdate > (5.minutes.inWholeMilliseconds)) {
                lastLocationUpdate = currentTime
                requestLocationPermissions()
                // The permission request is asynchronous. Tracking starts here only if both
                // permissions are already held, and otherwise onRequestPermissionsResult starts
                // it.
                if (mContext!!.hasAllLocationPermissions()) trackCurrentLocation()
            } else {
                makeDataRequest()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // mContext is null only before onAttach. Removing the listener stops location updates
        // while the fragment is not visible.
        mContext ?: return
        if (mContext!!.hasAllLocationPermissions() && mLocationManager != null) {
            mLocationManager!!.removeUpdates(mLocationListener)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This is null when the host is not a PokerAtlasActivity, and then clicks on the mode
        // container do nothing.
        mListener = context as? PokerAtlasActivity
        mContext = context
        mActivity = activity
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Each request in requestLocationPermissions asks for one permission, so only the first
        // result matters.
        val result = grantResults.firstOrNull()
        if (requestCode == 1101 || requestCode == 1102) {
            when (result) {
                PackageManager.PERMISSION_DENIED -> locationPermissionDenied()
                PackageManager.PERMISSION_GRANTED -> {
                    // Asks again in case the other permission is still missing.
                    // trackCurrentLocation also returns early and asks again until both are
                    // granted.
                    requestLocationPermissions()
                    trackCurrentLocation()
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1106 is the code the GPS dialog uses for the settings screen. Tracking is retried
        // whatever the resultCode, and if GPS is still off the dialog appears again.
        if (requestCode == 1106) {
            trackCurrentLocation()
        }
    }

    private fun locationPermissionDenied() {
        // Turning off use of the current location sends makeVenuesNetworkRequest to its area-based
        // branches.
        PokerAtlasSingleton.getInstance().setUseCurrentLocation(false)
        initVenues = false
        makeDataRequest()
    }

    private fun requestLocationPermissions() {
        val hasLocationPermission = mContext!!.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)
        val hasCoarseLocationPermission = mContext!!.isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
        // Fine location is asked for first, and coarse only once fine is granted, so at most one
        // request is made per call. The codes 1102 and 1101 match those checked in
        // onRequestPermissionsResult.
        when {
            !hasLocationPermission -> {
                requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    1102
                )
            }
            !hasCoarseLocationPermission -> {
                requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
                    1101
                )
            }
        }
    }

    /**
     * This overload has a nullable receiver and returns false for a null context instead of
     * throwing.
     */
    private fun Context?.isPermissionGranted(permission: String) =
        this != null && ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

    private fun makeVenuesRequest() {
        val pokerAtlasSingleton = PokerAtlasSingleton.getInstance()
        // When the singleton already holds venues, for example restored from a bundle or from an
        // earlier load, they are shown without any network call.
        if (Util.isPresent(pokerAtlasSingleton.venues)) {
            updateVenues(pokerAtlasSingleton.venues)
        } else {
            makeVenuesNetworkRequest()
        }
    }

    /**
     * The refresh listener set in setupFragment passes false, so the progress bar is hidden during
     * pull-to-refresh. Every listener path ends in updateVenues, which hides the bar again.
     */
    private fun makeVenuesNetworkRequest(withThrobber: Boolean = true) {
        val progressBarVisibility = if (withThrobber) View.VISIBLE else View.GONE
        val singleton = PokerAtlasSingleton.getInstance()
        // There are three branches: the current location with its area, an area id (with the
        // selected location if there is one, otherwise area only), or neither, in which case a
        // toast is shown, WelcomeAreaActivity is opened and this activity is finished.
        if (singleton.useCurrentLocation() && mLocation != null) {
            mProgressBar!!.visibility = progressBarVisibility
            VenuesManager.getVenuesFromLocationIncludeArea(
                mLocation!!.latitude,
                mLocation!!.longitude,
                object : VenuesManager.AreaAndLocationRequestListener {
                    override fun onFinished(venues: List<Venue>?) {
                        updateVenues(venues.orEmpty())
                    }

                    override fun onError(errorMessage: String?) {
                        // getString needs an attached fragment, so a callback that arrives after
                        // detachment returns before building the toast.
                        if (!isAdded) {
                            return
                        }
                        Toast.makeText(mContext, errorMessage ?: getString(R.string.no_venues_found), Toast.LENGTH_SHORT).show()
                        // An empty list is still passed on so that the progress bar hides and the
                        // child shows no venues.
                        updateVenues(arrayListOf())
                    }
                }
            )
        } else if (mArea != null && mArea!!.id != null) {
            mProgressBar!!.visibility = progressBarVisibility
            val location = singleton.selectedLocation
            if (location != null) {
                VenuesManager.getVenuesFromAreaIncludeLocation(
                    mArea!!.id!!,
                    location.latitude,
                    location.longitude,
                    object : VenuesManager.AreaAndLocationRequestListener {
                        override fun onFinished(venues: List<Venue>?) {
                            updateVenues(venues.orEmpty())
                        }

                        override fun onError(errorMessage: String?) {
                            updateVenues(arrayListOf())
                        }
                    }
                )
            } else {
                VenuesManager.getVenuesByAreaId(
                    mArea!!.id!!,
                    100,
                    1,
                    false,
                    object : VenuesManager.RequestListener<VenuesResponse> {
                        // nextPage is ignored, so only this one page of venues is displayed.
                        override fun onFinished(responseObject: VenuesResponse?, nextPage: Int) {
                            val venues = responseObject?.venues ?: emptyList()
                            updateVenues(venues)
                        }

                        override fun onError(errorMessage: String?) {
                            updateVenues(arrayListOf())
                        }
                    }
                )

            }
        } else {
            Toast.makeText(mContext, getString(R.string.error_finding_your_location), Toast.LENGTH_SHORT).show()
            startActivity(Intent(mContext, WelcomeAreaActivity::class.java))
            mActivity!!.finish()
        }
    }

    /**
     * Single sink for every venue request. It hides the progress bar, stores the list, mirrors it
     * into the singleton so a later makeVenuesRequest hits the cache, and then rebuilds the child
     * view.
     */
    private fun updateVenues(venues: List<Venue>) {
        mProgressBar!!.visibility = View.GONE
        mVenues = venues
        PokerAtlasSingleton.getInstance().venues = mVenues
        setupFragment()
    }

    /**
     * Makes sure a user is loaded before the venues. A failed or empty user response still goes on
     * to load the venues, and mUser changes only when the response contains a user.
     */
    private fun makeDataRequest() {
        if (mUser != null) {
            makeVenuesRequest()
        } else {
            UserManager.showUser(object : UserManager.RequestListener<ShowUserResponse> {
                override fun onFinished(responseObject: ShowUserResponse?) {
                    responseObject?.user?.let {
                        mUser = it
                    }
                    makeVenuesRequest()
                }

                override fun onError(errorMessage: String?, errorCode: String?) {
                    makeVenuesRequest()
                }
            })
        }
    }

    @Throws(SecurityException::class)
    private fun trackCurrentLocation() {
        // requireContext throws if the fragment is detached, before any permission check.
        val context = requireContext()
        val hasLocationPermissions = context.hasAllLocationPermissions()
        if (!hasLocationPermissions) {
            requestLocationPermissions()
            return
        }
        if (Util.gpsEnabled(mContext!!)) {
            mLocationManager = mActivity!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Venues are loaded from an already known location before updates are registered.
            // locationFound is reset afterwards, so the next fix from the listener is handled.
            updatingVenuesBasedOnLocation(mLocationManager)
            locationFound = false
            // The GPS provider is preferred and the network provider is the fallback. If neither
            // is enabled, no updates are registered.
            if (Util.hasGpsOfDeviceEnabled(mContext!!)) {
                mLocationManager?.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    LOCATION_REFRESH_TIME,
                    LOCATION_REFRESH_DISTANCE,
                    mLocationListener
                )
            } else if (Util.hasGpsOfNetworkEnabled(mContext!!)) {
                mLocationManager?.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER,
                    LOCATION_REFRESH_TIME,
                    LOCATION_REFRESH_DISTANCE,
                    mLocationListener
                )
            }
        } else {
            showGPSDisabledDialog()
        }
    }

    /**
     * Enable opens the location settings for result 1106, which onActivityResult retries. Cancel
     * loads data with whatever location is already stored.
     */
    private fun showGPSDisabledDialog() {
        val builder = AlertDialog.Builder(mContext!!)
        builder.setPositiveButton(
            getString(R.string.waitlist_enable_gps)
        ) { dialog, _ ->
            startActivityForResult(
                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                1106
            )
            dialog.dismiss()
        }
            .setNegativeButton(
                getString(R.string.dialog_cancel)
            ) { dialog, _ ->
                makeDataRequest()
                dialog.dismiss()
            }
            .setTitle(getString(R.string.waitlist_gps_disabled))
            .setMessage(getString(R.string.loader_needs_gps_message))

        val alert = builder.create()
        alert.show()
    }

    private fun updatingVenuesBasedOnLocation(locationManager: LocationManager?) {
        // The singleton's location wins over the last known GPS fix. If neither exists, venues
        // load without one, as the loader's do, and the listener's first fix sets them up again.
        if (PokerAtlasSingleton.getInstance().location != null) {
            setupVenues(PokerAtlasSingleton.getInstance().location!!)
        } else {
            mContext?.let {
                // Uses the any-permission overload below, while trackCurrentLocation has already
                // required both permissions before calling this.
                if (it.isPermissionGranted() && locationManager != null) {
                    try {
                        val lastKnownLocation = locationManager
                            .getLastKnownLocation(LocationManager.GPS_PROVIDER)
                        if (lastKnownLocation != null) {
                            setupVenues(lastKnownLocation)
                        } else {
                            // With no last fix, data is requested with the mLocation already held,
                            // which may be null.
                            makeDataRequest()
                        }
                    } catch (e: SecurityException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    // true when at least one of the location permissions is granted
    private fun Context.isPermissionGranted(): Boolean {
        val locationPermissions = listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )
        // For example, only coarse granted gives true here, while hasAllLocationPermissions gives
        // false.
        return locationPermissions.any {
            ContextCompat.checkSelfPermission(
                this,
                it
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * True only when both fine and coarse location are granted. This is the stricter check used in
     * onResume, onPause and trackCurrentLocation.
     */
    private fun Context.hasAllLocationPermissions() = listOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
    ).all { permission ->
        ActivityCompat.checkSelfPermission(
            this,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Stores the fix in the singleton and in mLocation, then pushes it to whichever children exist
     * by tag. The safe casts skip a child that has not been added.
     */
    private fun performOnLocationChanged(location: Location) {
        PokerAtlasSingleton.getInstance().setLocation(location)
        mLocation = location
        val pokerRoomsListFragment = childFragmentManager.findFragmentByTag(PokerRoomsMode.MAP.tag) as? PokerRoomsMapFragment
        pokerRoomsListFragment?.updateLocation(location)
        val pokerRoomsMapFragment = childFragmentManager.findFragmentByTag(PokerRoomsMode.LIST.tag) as? PokerRoomsListFragment
        pokerRoomsMapFragment?.updateLocation(location)
    }

    /**
     * Clearing initVenues first means later first fixes from the listener only update the location
     * and do not reload venues.
     */
    private fun setupVenues(location: Location) {
        initVenues = false
        mLocation = location
        makeDataRequest()
    }

    private fun setupModeLayout() {
        val currentModeLayout = mView?.findViewById<FrameLayout>(R.id.poker_rooms_mode_container)
        // The click is only handed to the host listener. The mode changes only if
        // setupFragment(mode) is called.
        currentModeLayout?.setOnClickListener {
            mListener?.onVenueModeClick()
        }
    }

    override fun tappedFilterByFavorites() {
        // Example: a user who is not pro turns the switch on. The switch is reset to false, the
        // paywall opens, and the children are not told. Turning it off, or any change by a pro
        // user, goes to both children.
        if (mFavoriteSwitch?.isChecked == true && !isProUser()) {
            mFavoriteSwitch?.isChecked = false
            presentPaywallDialog()
        } else {
            val filter = mFavoriteSwitch?.isChecked == true
            childFragmentManager.findFragmentByTag(PokerRoomsMode.LIST.tag)?.let {
                // The LIST tag is only ever used for a PokerRoomsListFragment in setupFragment,
                // which is what the hard cast depends on.
                val pokerRooms = it as PokerRoomsListFragment
                pokerRooms.filterByFavorites(filter)
            }
            childFragmentManager.findFragmentByTag(PokerRoomsMode.MAP.tag)?.let {
                val pokerRooms = it as PokerRoomsMapFragment
                pokerRooms.filterByFavorites(filter)
            }
        }
    }

    private fun presentPaywallDialog() {
        val paywallTitle= getString(R.string.request_paywall_filter_by_favorites_title)
        val paywallDescription= getString(R.string.request_paywall_filter_by_favorites_description)
        RequestPaywallBottomSheet.newInstance(paywallTitle, paywallDescription)
            .show(parentFragmentManager, "paywall")
    }

    private fun isFilterByFavoritesEnable() {
        // Areas flagged isFavs hide the filter entirely, and no switch fragment is added for them.
        if (mArea?.isFavs == true) {
            mFilterFavoritesContainer?.visibility = View.GONE
        } else {
            mFilterFavoritesContainer?.visibility = View.VISIBLE
            showFilterByFavoritesContainer()
        }
    }

    private fun showFilterByFavoritesContainer() {
        val childFragmentManager = childFragmentManager
        val restored = childFragmentManager.findFragmentByTag(TAG_FILTER_FAVS)
        // Reusing the fragment found by tag avoids adding a second switch after recreation.
        // commitNow attaches a new one at once.
        val fragment = restored ?: FilterFavoritesSwitchFragment.newInstance(this)
        if (restored == null) childFragmentManager.beginTransaction().also {
            it.add(R.id.filter_by_favorites_container, fragment, TAG_FILTER_FAVS)
            it.commitNow()
        }
        // The lookup is posted so it runs after the current layout pass. The switch is reset to
        // off each time the view is created.
        mFilterFavoritesContainer?.post {
            mFavoriteSwitch = fragment.view?.findViewById(R.id.filter_by_favorites_switch)
            mFavoriteSwitch?.isChecked = false
        }
    }

    /**
     * Public entry point for mode changes. It ignores the call, without storing the mode, while
     * the fragment is not attached.
     */
    fun setupFragment(pokerRoomsMode: PokerRoomsMode) {
        if (isAdded && activity != null) {
            this.pokerRoomsMode = pokerRoomsMode
            setupFragment()
        }
    }

    private fun setupFragment() {
        if (isAdded && activity != null) {
            // Returns without change once state is saved. The next updateVenues or mode change
            // rebuilds the child.
            if (isStateSaved) return
            // The new or reused child gets the current switch state, so list and map match the
            // switch.
            val filterByFavorites = mFavoriteSwitch?.isChecked == true
            val transaction = childFragmentManager.beginTransaction()
            when (pokerRoomsMode) {
                PokerRoomsMode.LIST -> {
                    var pokerRoomsListFragment = childFragmentManager.findFragmentByTag(PokerRoomsMode.LIST.tag) as? PokerRoomsListFragment
                    if (pokerRoomsListFragment == null) {
                        pokerRoomsListFragment = PokerRoomsListFragment.newInstance(mVenues, mLocation, mUser)
                        // The refresh hook is attached only when the list child is created. It
                        // reloads over the network with the progress bar hidden.
                        pokerRoomsListFragment.setOnRefreshListener {
                            makeVenuesNetworkRequest(false)
                        }
                    } else {
                        pokerRoomsListFragment.updateVenues(mVenues)
                        pokerRoomsListFragment.updateLocation(mLocation)
                    }

                    // If the previous child is the one being shown, it is hidden and then shown
                    // again in the same transaction, so it stays visible.
                    mLastFragment?.let(transaction::hide)

                    if (pokerRoomsListFragment.isAdded) {
                        transaction.show(pokerRoomsListFragment)
                    } else {
                        mFragmentContainer?.let {
                            transaction.add(it.id, pokerRoomsListFragment, PokerRoomsMode.LIST.tag)
                        }
                    }

                    pokerRoomsListFragment.filterByFavorites(filterByFavorites)
                    mLastFragment = pokerRoomsListFragment
                }

                PokerRoomsMode.MAP -> {
                    // do not present if we do not have a location
                    val location = mLocation ?: return
                    var pokerRoomsMapFragment = childFragmentManager.findFragmentByTag(PokerRoomsMode.MAP.tag) as? PokerRoomsMapFragment
                    if (pokerRoomsMapFragment == null) { pokerRoomsMapFragment = PokerRoomsMapFragment.newInstance(mVenues, location, mUser) }

                    mLastFragment?.let(transaction::hide)
                    if (pokerRoomsMapFragment.isAdded) {
                        transaction.show(pokerRoomsMapFragment)
                    } else {
                        mFragmentContainer?.let {
                            transaction.add(it.id, pokerRoomsMapFragment, PokerRoomsMode.MAP.tag)
                        }
                    }

                    pokerRoomsMapFragment.filterByFavorites(filterByFavorites)
                    mLastFragment = pokerRoomsMapFragment
                    mAnalyticsHelper?.logNavigationClick("poker_rooms_map")
                }
            }
            // The enum holds the icon and text that offer switching to the other mode, for example
            // LIST shows the map icon.
            mModeImage?.setImageResource(pokerRoomsMode.imageId)
            mModeText?.text = getString(pokerRoomsMode.textId)
            transaction.addToBackStack(null)
            transaction.commitAllowingStateLoss()
        } else if (retrySetupFragment) {
            // only retry once
            retrySetupFragment = false
            // Covers a call that arrives before attachment, such as a listener callback. A second
            // failure while detached is not retried.
            Pandler.runIn(500) { setupFragment() }
        }
    }

    /**
     * Bus handler for user updates. If activity is null, a background thread polls up to 6 times
     * at 250 ms, about 1.5 s, and then sets mUser on the UI thread. If activity is still null
     * after that, the update is dropped.
     */
    @Subscribe
    fun updateUser(event: PABus.UpdateUser) {
        try {
            object : Thread() {
                override fun run() {
                    var count = 0
                    while (activity == null && count < 6) {
                        try {
                            sleep(250)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                        count++
                    }
                    activity?.runOnUiThread { mUser = event.user }
                }
            }.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    companion object {
        /**
         * These keys are shared by the arguments, onSaveInstanceState and initializeFromBundle.
         */
        const val ARG_LOCATION = "location"
        const val ARG_ROOMS_MODE = "roomsMode"
        const val ARG_USER = "user"
        const val ARG_VENUES = "venues"
        private const val TAG_FILTER_FAVS = "filterFavoritesTag"
        /**
         * Passed to requestLocationUpdates as the minimum distance in meters and the minimum time
         * in milliseconds between updates.
         */
        private const val LOCATION_REFRESH_DISTANCE = 160f
        private const val LOCATION_REFRESH_TIME = 10000L

        /**
         * Creates the fragment without arguments, so initializeFromArguments finds none and the
         * data comes from the singleton and from requests.
         */
        fun newInstance(): PokerRoomsFragment = PokerRoomsFragment().apply {}
    }

    /**
     * value is stored in the saved bundle, tag names the child fragment in the child manager, and
     * imageId and textId label the switch to the other mode.
     */
    enum class PokerRoomsMode(val value: Int, val tag: String, val imageId: Int, val textId: Int) {
        MAP(0, "PokerRoomsMap", R.mipmap.ic_view_list_white_24dp, R.string.poker_rooms_switch_to_list_view),
        LIST(1, "PokerRoomsList", R.mipmap.ic_map_white_24dp, R.string.poker_rooms_switch_to_map_view);

        companion object {
            /**
             * Any value that matches no entry gives LIST.
             */
            fun fromValue(value: Int): PokerRoomsMode =
                values().find { it.value == value }
                    ?: LIST
        }
    }

    /**
     * The host implements this, and onAttach takes it from the context when that context is a
     * PokerAtlasActivity.
     */
    interface PokerRoomsFragmentListener {
        fun onVenueModeClick()
    }
}
