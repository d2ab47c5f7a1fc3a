/*
 * Lets the user choose the area the app works in, in one of four ways: from the device's current
 * location, from a fixed set of area buttons, from a favorites button, or by typing into an
 * autocomplete field of areas and city states. On creation it starts two things at once. It asks
 * for the location permissions, which leads to registering a location listener, and it requests
 * the user from the server. The text, the search field, the buttons and the close button are wired
 * only when that user request returns, whether it succeeds or fails. Each successful path writes
 * the chosen area, the use-current-location flag and the selected location into the
 * PokerAtlasSingleton shared state, then calls startMainActivity, which restarts the task at the
 * loader activity. One progress dialog is shown before the network chains start and is dismissed
 * by the callbacks that end them.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.adapter.CityStateOrAreaAdapter
import com.braridor.pokeratlasmobile.async.GeoZipCodeTask
import com.braridor.pokeratlasmobile.network.AreasManager
import com.braridor.pokeratlasmobile.network.CityStateManager
import com.braridor.pokeratlasmobile.network.UserManager
import com.braridor.pokeratlasmobile.network.VenuesManager
import com.braridor.pokeratlasmobile.network.VolleySingleton
import com.braridor.pokeratlasmobile.objects.Area
import com.braridor.pokeratlasmobile.objects.AreaAutoComplete
import com.braridor.pokeratlasmobile.objects.CityState
import com.braridor.pokeratlasmobile.objects.User
import com.braridor.pokeratlasmobile.objects.Venue
import com.braridor.pokeratlasmobile.objects.enums.StateAbbrev
import com.braridor.pokeratlasmobile.objects.response.AreaResponse
import com.braridor.pokeratlasmobile.objects.response.AreasResponse
import com.braridor.pokeratlasmobile.objects.response.ShowUserResponse
import com.braridor.pokeratlasmobile.objects.response.VenuesResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton
import com.braridor.pokeratlasmobile.ui.fragment.RequestPaywallBottomSheet
import com.braridor.pokeratlasmobile.ui.util.CustomProgressDialog
import com.braridor.pokeratlasmobile.ui.util.NavigationBarUtils
import com.braridor.pokeratlasmobile.util.DefaultTextWatcher
import com.braridor.pokeratlasmobile.util.isProUser
import com.braridor.pokeratlasmobile.util.Util
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper
import com.braridor.pokeratlasmobile.widget.InstantAutoComplete
import com.braridor.pokeratlasmobile.widget.RobotoTextView

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WelcomeAreaActivity : AppCompatActivity() {

    /**
     * Obtained in getCurrentLocation, and only when GPS is reported enabled. It stays null
     * otherwise, which is why onDestroy uses a safe call on it.
     */
    private var mLocationManager: LocationManager? = null
    /**
     * First fix delivered by any registered provider. areaFromCurrentLocation shows a toast while
     * it is null. getVenuesFromCurrentLocation dereferences it with !! and is reached only after
     * that check has passed.
     */
    private var mCurrentLocation: Location? = null
    /**
     * Set by the first fix so later callbacks are ignored. This matters when both GPS and network
     * providers were registered, or when removeUpdates was skipped because a permission check
     * failed.
     */
    private var locationFound = false

    /**
     * Assigned in setupCityStateLayout, which runs only after the user request returns. Reading it
     * earlier, for example through cityStateQuery, would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var mCityStateField: InstantAutoComplete

    /**
     * Typed as Any because the dropdown mixes CityState and AreaAutoComplete items; the item click
     * handler branches on the runtime type.
     */
    private var mSelectedCityStateOrArea: Any? = null

    /**
     * Assigned in onCreate, so it is ready before onResume first calls setupMyFavoritesContainer.
     */
    private lateinit var mMyFavoritesContainer: FrameLayout

    lateinit var mPokerAtlasSingleton: PokerAtlasSingleton

    /**
     * Created in setupCityStateLayout. Its contents are swapped between the recents list, fetched
     * results and an empty list as the field text changes.
     */
    lateinit var mCityStateOrAreaAdapter: CityStateOrAreaAdapter

    /**
     * Recent areas first, then recent city states, copied once in onCreate. Items added to recents
     * while this screen is open are not reflected here.
     */
    private val mRecentCityStatesOrAreas = arrayListOf<Any>()
    /**
     * Read from the launching intent in setupCloseButton. It stays false until the user request
     * returns, so back presses are ignored until then.
     */
    private var fromChangeArea = false

    /**
     * Single dialog created in onCreate with the searching text; every request path in this class
     * shows and hides this same instance.
     */
    private lateinit var mProgressDialog: CustomProgressDialog

    /**
     * Registered for the GPS and network providers in getCurrentLocation. Only its first fix is
     * used; it then unregisters itself and enables the current-location button.
     */
    private val mLocationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            if (!locationFound) {
                locationFound = true
                mCurrentLocation = location
                // stop listening once a location has been found
                if (ActivityCompat.checkSelfPermission(this@WelcomeAreaActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(this@WelcomeAreaActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // removeUpdates with this listener unregisters it from every provider it was
                    // registered for, so one call covers both GPS and network.
                    mLocationManager!!.removeUpdates(this)
                }
                // The current-location button gets its click listener only here, so it cannot
                // trigger a lookup before a fix exists.
                setupCurrentLocationButton()
            }
        }

        // No action on provider status or enable/disable events; only the first fix matters to
        // this screen.
        override fun onStatusChanged(s: String, i: Int, bundle: Bundle) {

        }

        override fun onProviderEnabled(s: String) {

        }

        override fun onProviderDisabled(s: String) {

        }

    }

    /**
     * Order matters: recents are copied and the progress dialog is created before setupUser,
     * because the asynchronous callback and later requests use both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome_area)

        FirebaseAnalyticsHelper.logScreenView(this, "Change Location")

        mPokerAtlasSingleton = PokerAtlasSingleton.getInstance()
        // Areas are added before city states, so recent areas appear above recent city states in
        // the empty-field dropdown.
        mRecentCityStatesOrAreas.addAll(mPokerAtlasSingleton.recentAreas)
        mRecentCityStatesOrAreas.addAll(mPokerAtlasSingleton.recentCityStates)

        mMyFavoritesContainer = findViewById(R.id.welcome_area_my_favorites_layout)

        mProgressDialog = CustomProgressDialog(this, R.string.searching_area)

        // Wires the rest of the UI asynchronously once the user request finishes.
        setupUser()

        // Runs in parallel with the user request; location tracking does not wait for the UI to be
        // wired.
        requestLocationPermission()

        NavigationBarUtils.setColor(window, NavigationBarUtils.Color.MIDNIGHT_BLUE)
    }

    /**
     * The system back action is swallowed unless the screen was opened to change an existing area,
     * so a first-time user must pick an area to leave.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // only allow going back when opened to change the area
        if (fromChangeArea) {
            super.onBackPressed()
        }
    }

    /**
     * Handles one permission per pass. Each grant re-enters this method through
     * onRequestPermissionsResult. With both permissions missing, the sequence is: request fine
     * (1102), grant, request coarse (1101), grant, then getCurrentLocation. A denial at any step
     * stops the chain with locationPermissionDenied.
     */
    private fun requestLocationPermission() {
        // check if permission is granted, if not request it
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1102)
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1102)
            }
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), 1101)
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), 1101)
            }
        } else {
            // Reached only when both fine and coarse location are granted.
            getCurrentLocation()
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-wired on every resume so the pro check runs at click time, including after returning
        // from the paywall sheet.
        setupMyFavoritesContainer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the listener in case no fix ever arrived and the listener is still attached.
        mLocationManager?.removeUpdates(mLocationListener)
        // Dismisses the progress dialog so it does not outlive the activity window.
        hideProgressDialog()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 11 stands for "no result" and matches neither granted nor denied
        val grantResult = if (grantResults.isEmpty()) 11 else grantResults[0]

        // Only the two codes sent by requestLocationPermission are handled; a request that comes
        // back with no results matches neither branch and does nothing.
        when (requestCode) {
            1101, 1102 -> when (grantResult) {
                PackageManager.PERMISSION_DENIED -> locationPermissionDenied()
                // A grant loops back to check the other permission or, when both are held, to
                // start location updates.
                PackageManager.PERMISSION_GRANTED -> requestLocationPermission()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // 1106 is the code used when opening location settings from getCurrentLocation.
            // Returning from that screen re-runs the permission check, which calls
            // getCurrentLocation again and re-tests whether GPS is on.
            1106 -> requestLocationPermission()
        }
    }

    /**
     * Not cancelable, so the only way out is the close button, which turns off current-location
     * use in shared state; no listener is registered on this path.
     */
    private fun locationPermissionDenied() {
        AlertDialog.Builder(this)
                .setPositiveButton(getString(R.string.dialog_close)) { _, _ -> mPokerAtlasSingleton.setUseCurrentLocation(false) }
                .setTitle(getString(R.string.title_attention))
                .setMessage(getString(R.string.works_better_with_location_access))
                .setCancelable(false)
                .create()
                .show()
    }

    /**
     * Registers the listener on GPS when that provider exists and is enabled, then separately on
     * network under the same test. Both can end up registered, and locationFound keeps whichever
     * fix comes first. Updates use the 1000 ms and 100 m limits from the companion constants.
     */
    private fun getCurrentLocation() {
        // Check if GPS is enabled
        if (Util.gpsEnabled(this)) {
            // Retrieve location providers
            mLocationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Priority to GPS, add a second priority to NETWORK
            if (mLocationManager != null && mLocationManager!!.allProviders != null
                    && mLocationManager!!.allProviders.contains(LocationManager.GPS_PROVIDER)
                    && mLocationManager != null && mLocationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                if (mLocationManager != null) {
                    mLocationManager!!.requestLocationUpdates(LocationManager.GPS_PROVIDER, LOCATION_REFRESH_TIME, LOCATION_REFRESH_DISTANCE, mLocationListener)
                }
            }
            if (mLocationManager != null && mLocationManager!!.allProviders != null
                    && mLocationManager!!.allProviders.contains(LocationManager.NETWORK_PROVIDER)
                    && mLocationManager != null && mLocationManager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                if (mLocationManager != null) {
                    mLocationManager!!.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, LOCATION_REFRESH_TIME, LOCATION_REFRESH_DISTANCE, mLocationListener)
                }
            }
        } else if (!isFinishing && !isDestroyed) {
            AlertDialog.Builder(this)
                    .setPositiveButton(getString(R.string.waitlist_enable_gps)) { dialog, _ ->
                        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        // The result returns through onActivityResult with 1106, which restarts
                        // the permission and location flow.
                        startActivityForResult(intent, 1106)
                        dialog.dismiss()
                    }
                    .setNegativeButton(getString(R.string.dialog_cancel)) { dialog, _ -> dialog.dismiss() }
                    .setTitle(getString(R.string.waitlist_gps_disabled))
                    .setMessage(getString(R.string.loader_needs_gps_message))
                    .create()
                    .show()
        }
    }

    // --------------- Setup --------------- //
    private fun setupUser() {
        // Both outcomes call setupUIFor, so the screen is usable even when the user cannot be
        // loaded; an error stores a null user.
        UserManager.showUser(object : UserManager.RequestListener<ShowUserResponse> {
            override fun onFinished(responseObject: ShowUserResponse?) {
                setupUIFor(responseObject?.user)
            }

            override fun onError(errorMessage: String?, errorCode : String?) {
                setupUIFor(null)
            }
        })
    }

    /**
     * Stores the user in shared state before the setup calls, so anything read during wiring sees
     * the current user. setupCityStateLayout has to run before anything that touches
     * mCityStateField.
     */
    private fun setupUIFor(user: User?) {
        // set user
        PokerAtlasSingleton.getInstance().user = user

        // setup UI
        setupSetLocationText()
        setupCityStateLayout()
        setupPopularAreas()
        // Also runs in onResume; calling it twice only replaces the click listener.
        setupMyFavoritesContainer()
        // Sets fromChangeArea, which also decides whether back presses are honored.
        setupCloseButton()
    }

    /**
     * Shows "set to" with either a reverse-geocoded label for the stored current location or the
     * saved area's short name. With neither available, the layout's own text stays.
     */
    private fun setupSetLocationText() {
        val setLocationText = findViewById<RobotoTextView>(R.id.welcome_area_set_location_text)

        val area = mPokerAtlasSingleton.area
        if (mPokerAtlasSingleton.useCurrentLocation()) {
            if (mPokerAtlasSingleton.location != null) {
                // GeoZipCodeTask reverse-geocodes the stored location asynchronously; a null
                // address leaves the label unchanged.
                GeoZipCodeTask(mPokerAtlasSingleton.location, this, object : GeoZipCodeTask.GeoZipCodeTaskListener {
                    override fun onTaskComplete(address: Address?) {
                        if (address == null) {
                            return
                        }

                        var adminArea = address.adminArea
                        // When StateAbbrev recognizes the admin area, the abbreviation replaces it
                        // in the label.
                        val state = StateAbbrev.find(adminArea)
                        if (state != null) {
                            adminArea = state.stateAbbrev
                        }

                        // Blank parts are dropped before joining. For example, locality "X" and
                        // admin area "Y" give "X, Y". A blank locality gives "Y". A blank admin
                        // area falls back to the country name.
                        val administrativeArea = if (Util.isPresent(adminArea)) adminArea else address.countryName
                        var location: String = listOf(address.locality, administrativeArea).filter { Util.isPresent(it) }.joinToString(", ")
                        // When every part is blank the joined string is empty, so the generic
                        // current-location text is used instead.
                        if (!Util.isPresent(location)) {
                            location = getString(R.string.current_location)
                        }

                        setLocationText.text = getString(R.string.set_to_prefix, location)
                    }
                }).execute()
            }
        } else if (area != null) {
            // Not using current location: falls back to the saved area's short name.
            setLocationText.text = getString(R.string.set_to_prefix, area.shortName)
        }
    }

    /**
     * Called only from the location listener after the first fix. Until then the progress bar
     * stays visible and the layout does nothing when tapped.
     */
    private fun setupCurrentLocationButton() {
        findViewById<ProgressBar>(R.id.welcome_area_current_location_progressBar).visibility = View.GONE
        val currentLocationButton = findViewById<FrameLayout>(R.id.welcome_area_current_location_layout)
        currentLocationButton.setOnClickListener { areaFromCurrentLocation() }
    }

    /**
     * layout is a view id; tapping that view loads the area with the given id through
     * getAreaFromId.
     */
    private fun setupPopularArea(layout: Int, areaId: Int) {
        findViewById<FrameLayout>(layout).setOnClickListener { getAreaFromId(areaId) }
    }

    /**
     * Each fixed area button maps to a hard-coded area id, loaded the same way as an autocomplete
     * area pick.
     */
    private fun setupPopularAreas() {
        setupPopularArea(R.id.welcome_area_boston_layout, 37)
        setupPopularArea(R.id.welcome_area_la_layout, 30)
        setupPopularArea(R.id.welcome_area_montreal_layout, 21)
        setupPopularArea(R.id.welcome_area_tampa_layout, 9)
        setupPopularArea(R.id.welcome_area_texas_layout, 73)
        setupPopularArea(R.id.welcome_area_vegas_layout, 1)
    }

    /**
     * The container is always made visible. What happens on tap depends on isProUser, evaluated at
     * click time.
     */
    private fun setupMyFavoritesContainer() {
        mMyFavoritesContainer.visibility = View.VISIBLE
        mMyFavoritesContainer.setOnClickListener {
            if (isProUser()) {
                // Pro users load area id 11 through the same path as the popular area buttons.
                getAreaFromId(11)
            } else {
                presentPaywallDialog()
            }
        }
    }

    private fun presentPaywallDialog() {
        val title = getString(R.string.request_paywall_only_favorites_title)
        val description = getString(R.string.request_paywall_only_favorites_description)
        // Non-pro users get the paywall bottom sheet, added under the tag "paywall".
        RequestPaywallBottomSheet.newInstance(title, description).show(supportFragmentManager, "paywall")
    }

    /**
     * Null when Util.isPresent rejects the text. The key listener then returns false, leaving the
     * Enter key unconsumed and sending no request.
     */
    private val cityStateQuery: String?
        get() {
            val query = mCityStateField.text?.toString()
            return if (Util.isPresent(query)) query else null
        }

    /**
     * The adapter starts with the recents list. A threshold of 0 lets the dropdown show them on
     * focus before any typing.
     */
    private fun setupCityStateLayout() {
        mCityStateOrAreaAdapter = CityStateOrAreaAdapter(this, R.layout.spinner_dropdown_item, ArrayList())
        mCityStateOrAreaAdapter.setCityStates(mRecentCityStatesOrAreas)
        mCityStateField = findViewById(R.id.welcome_area_city_field)
        mCityStateField.setThreshold(0) // show suggestions without typing
        mCityStateField.addTextChangedListener(object : DefaultTextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var cityStateText = s.toString()
                // Removes only the first leading space. setText re-enters this watcher with the
                // trimmed text. The cursor is moved in a posted runnable after setText has reset
                // it, clamped to the field's current length. Example: " abc" becomes "abc" with
                // the cursor at 3.
                if (cityStateText.startsWith(" ")) {
                    val regex = Regex(" ")
                    cityStateText = cityStateText.replaceFirst(regex, "")
                    mCityStateField.setText(cityStateText)
                    val activity = this@WelcomeAreaActivity
                    mCityStateField.post {
                        val position = cityStateText.length.coerceAtMost(activity.mCityStateField.text.length)
                        activity.mCityStateField.setSelection(position)
                    }
                }
                // A server fetch happens only when the text length reaches exactly the threshold
                // (3). Typing further, e.g. from "abc" to "abcd", only filters the already loaded
                // list in showCityStateDropdown.
                if (cityStateText.length == CITY_STATE_FILTER_THRESHOLD) {
                    // Collects autocomplete areas first, then city states, so areas list above
                    // city states in the dropdown.
                    val list = ArrayList<Any>()
                    val finalState = cityStateText
                    AreasManager.getAreaAutoComplete(cityStateText, object : AreasManager.RequestListener<List<AreaAutoComplete>> {
                        override fun onFinished(responseObject: List<AreaAutoComplete>?) {
                            if (Util.isPresent(responseObject)) {
                                list.addAll(responseObject!!)
                            }
                            // The city-state lookup is chained after the area lookup in both its
                            // outcomes, so one failing source still leaves the other's results.
                            CityStateManager.getCityStateTerm(finalState, object : CityStateManager.RequestListener<List<CityState>> {
                                override fun onFinished(cityStates: List<CityState>?) {
                                    if (Util.isPresent(cityStates)) {
                                        list.addAll(cityStates!!)
                                    }
                                    // Replaces the adapter data, then filters it by the field's
                                    // current text, which may already be longer than three
                                    // characters.
                                    mCityStateOrAreaAdapter.setCityStates(list)
                                    showCityStateDropdown(false)
                                }

                                override fun onError(errorMessage: String?) {
                                    // something went wrong, display anything we've loaded so far
                                    mCityStateOrAreaAdapter.setCityStates(list)
                                    showCityStateDropdown(false)
                                }
                            })
                        }

                        override fun onError(errorMessage: String?) {
                            // The area lookup failed, so the list holds only what the city-state
                            // lookup adds.
                            CityStateManager.getCityStateTerm(finalState, object : CityStateManager.RequestListener<List<CityState>> {
                                override fun onFinished(cityStates: List<CityState>?) {
                                    if (Util.isPresent(cityStates)) {
                                        list.addAll(cityStates!!)
                                    }
                                    mCityStateOrAreaAdapter.setCityStates(list)
                                    showCityStateDropdown(false)

                                }

                                override fun onError(errorMessage: String?) {
                                    // something went wrong, display anything we've loaded so far
                                    mCityStateOrAreaAdapter.setCityStates(list)
                                    showCityStateDropdown(false)
                                }
                            })
                        }
                    })
                } else if (cityStateText.isEmpty()) {
                    // Clearing the field brings back the recents list.
                    mCityStateOrAreaAdapter.setCityStates(mRecentCityStatesOrAreas)
                    showCityStateDropdown(false)
                } else if (cityStateText.length < CITY_STATE_FILTER_THRESHOLD) {
                    // With one or two characters, the list is emptied so results from an earlier
                    // prefix are not shown.
                    mCityStateOrAreaAdapter.setCityStates(ArrayList())
                }
            }
        })
        val activity = this
        mCityStateField.onItemClickListener = AdapterView.OnItemClickListener { _, _, index, _ ->
            mSelectedCityStateOrArea = activity.mCityStateOrAreaAdapter.getItem(index)
            // getItem may return null for a stale index, in which case the click is ignored.
            val cityStateOrArea = mSelectedCityStateOrArea ?: return@OnItemClickListener

            // Shown before either branch. The CityState branch hides it on error; the area branch
            // hands off to getAreaFromId, which hides it.
            activity.showProgressDialog()
            when (cityStateOrArea) {
                is CityState -> {
                    // update this in recents
                    activity.mPokerAtlasSingleton.addRecentCityState(cityStateOrArea)

                    AreasManager.getAreaFromCityId(cityStateOrArea.id, object : AreasManager.RequestListener<AreasResponse> {
                        override fun onFinished(responseObject: AreasResponse?) {
                            // The city name is later used as the geocoding query in geoCodeThis
                            // and must be non-null because of !!; a missing first area shows the
                            // no-rooms-in-city message.
                            activity.startMainActivityFor(cityStateOrArea.name!!, responseObject?.areas, R.string.no_rooms_in_city)
                        }

                        override fun onError(errorMessage: String?) {
                            activity.hideProgressDialog()
                            activity.showNetworkError()
                        }
                    })
                }
                is AreaAutoComplete -> {

                    // update this in recents
                    activity.mPokerAtlasSingleton.addRecentArea(cityStateOrArea)

                    val areaId = cityStateOrArea.id
                    // An item without an id is recorded in recents but loads nothing.
                    areaId?.let { activity.getAreaFromId(it) }
                }
            }
        }

        // Reacts only to ACTION_DOWN so one key press does not start two searches.
        mCityStateField.setOnKeyListener { _, keyCode, event ->
            if (event.action != KeyEvent.ACTION_DOWN) {
                return@setOnKeyListener false
            }

            when (keyCode) {
                KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_DPAD_CENTER -> {

                    // check if they entered a city, state
                    val cityStateQuery = cityStateQuery ?: return@setOnKeyListener false

                    activity.showProgressDialog()

                    // Free-text search. It uses the same downstream path as a city pick, but with
                    // the query itself as the geocoding string and a query-specific no-rooms
                    // message.
                    AreasManager.getAreaFromSearchString(cityStateQuery, object : AreasManager.RequestListener<AreasResponse> {
                        override fun onFinished(responseObject: AreasResponse?) {
                            activity.startMainActivityFor(cityStateQuery, responseObject?.areas, R.string.no_rooms_for_query)
                        }

                        override fun onError(errorMessage: String?) {
                            activity.hideProgressDialog()
                            activity.showNetworkError()
                        }
                    })
                    // Consumes the key so the field does not also act on Enter.
                    return@setOnKeyListener true
                }
            }
            false
        }

        // Focus and click both open the dropdown after a 200 ms delay, so the popup appears after
        // the touch has been handled.
        mCityStateField.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                activity.showCityStateDropdown(true)
            }
        }
        mCityStateField.setOnClickListener { activity.showCityStateDropdown(true) }

        // Attached after the listeners are set up.
        mCityStateField.setAdapter(mCityStateOrAreaAdapter)
    }

    /**
     * Asynchronous callbacks can arrive after the activity starts finishing, so the popup is
     * skipped then.
     */
    private fun showCityStateDropDown() {
        if (!isFinishing && !isDestroyed) {
            mCityStateField.showDropDown()
        }
    }

    /**
     * With three or more characters, filters the adapter by the text and shows the dropdown. Empty
     * text shows the current adapter contents unfiltered. One or two characters do nothing. With
     * delayed true, a lifecycleScope coroutine waits 200 ms first, and it is cancelled if the
     * activity is destroyed during the wait.
     */
    internal fun showCityStateDropdown(delayed: Boolean) {
        val filterText = mCityStateField.text.toString()
        if (filterText.length >= CITY_STATE_FILTER_THRESHOLD) {
            if (delayed) {
                lifecycleScope.launch {
                    delay(200)
                    mCityStateOrAreaAdapter.filter.filter(filterText)
                    showCityStateDropDown()
                }
            } else {
                mCityStateOrAreaAdapter.filter.filter(filterText)
                showCityStateDropDown()
            }
        } else if (filterText.isEmpty()) {
            if (delayed) {
                lifecycleScope.launch {
                    delay(200)
                    showCityStateDropDown()
                }
            } else {
                showCityStateDropDown()
            }
        }
    }

    // --------------- Actions --------------- //
    private fun getAreaFromId(areaId: Int) {
        // A successful area replaces the current-location mode and clears any selected location
        // before startMainActivity. A missing area or an error shows a toast instead. The dialog
        // is hidden on every outcome, including after startMainActivity, since finish() does not
        // stop this method.
        showProgressDialog()
        AreasManager.getAreaFromId(areaId, object : AreasManager.RequestListener<AreaResponse> {
            override fun onFinished(responseObject: AreaResponse?) {
                val area = responseObject?.area
                if (area != null) {
                    // set area
                    mPokerAtlasSingleton.area = area
                    mPokerAtlasSingleton.setUseCurrentLocation(false)
                    mPokerAtlasSingleton.setSelectedLocation(null)
                    startMainActivity()
                } else {
                    Toast.makeText(this@WelcomeAreaActivity, getString(R.string.error_cannot_load_area),
                            Toast.LENGTH_SHORT).show()
                }
                hideProgressDialog()
            }

            override fun onError(errorMessage: String?) {
                Toast.makeText(this@WelcomeAreaActivity, getString(R.string.error_cannot_load_area),
                        Toast.LENGTH_SHORT).show()
                hideProgressDialog()
            }
        })
    }

    private fun areaFromCurrentLocation() {
        // Normally unreachable through the button, which is wired only after a fix, but it guards
        // against a null location anyway.
        if (mCurrentLocation == null) {
            Toast.makeText(this, getString(R.string.location_unknown), Toast.LENGTH_SHORT).show()
        } else {
            showProgressDialog()

            AreasManager.getAreaFromLocation(mCurrentLocation!!.latitude, mCurrentLocation!!.longitude, object : AreasManager.RequestListener<AreasResponse> {
                override fun onFinished(responseObject: AreasResponse?) {
                    var areas: List<Area>? = null
                    var area: Area? = null
                    // The first area returned for the coordinates is taken as the location's area;
                    // it stays null when the list is missing or empty.
                    if (Util.isPresent(responseObject?.areas)) {
                        areas = responseObject!!.areas
                        area = areas!![0]
                    }

                    // get venues
                    getVenuesFromCurrentLocation(area)
                }

                override fun onError(errorMessage: String?) {
                    // continue with network error
                    getVenuesFromCurrentLocation(null)
                }
            })
        }
    }

    /**
     * Requires mCurrentLocation to be set; it is reached only from areaFromCurrentLocation after
     * its null check.
     */
    private fun getVenuesFromCurrentLocation(area: Area?) {
        VenuesManager.getVenuesFromLocation(mCurrentLocation!!.latitude, mCurrentLocation!!.longitude,
                object : VenuesManager.RequestListener<VenuesResponse> {
                    override fun onFinished(responseObject: VenuesResponse?, pageNum: Int) {
                        startMainActivityForCurrentLocation(area, responseObject?.venues)
                    }

                    override fun onError(errorMessage: String?) {
                        // continue with network error
                        startMainActivityForCurrentLocation(area, null)
                    }
                })
    }

    /**
     * Three cases. With venues nearby, the current location is used with the found area. With no
     * venues but a found area, the user is offered that area. With neither, the location is
     * reverse-geocoded to a postal code, which is searched as text and the first area with an id
     * is offered. Otherwise a no-rooms dialog appears.
     */
    private fun startMainActivityForCurrentLocation(area: Area?, venues: List<Venue>?) {
        if (Util.isPresent(venues)) {
            hideProgressDialog()
            mPokerAtlasSingleton.area = area
            mPokerAtlasSingleton.setUseCurrentLocation(true)
            startMainActivity()
        } else if (area != null) {
            hideProgressDialog()
            showOnTheBubbleDialog(area)
        } else {
            GeoZipCodeTask(mCurrentLocation, this, object : GeoZipCodeTask.GeoZipCodeTaskListener {
                override fun onTaskComplete(address: Address?) {
                    val zipCode = address?.postalCode
                    if (zipCode == null) {
                        hideProgressDialog()
                        showNoPokerRoomsNearYouDialog()
                        return
                    }
                    AreasManager.getAreaFromSearchString(zipCode, object : AreasManager.RequestListener<AreasResponse> {
                        override fun onFinished(responseObject: AreasResponse?) {
                            hideProgressDialog()
                            val areas = responseObject?.areas
                            // The first area must have an id, because showOnTheBubbleDialog stores
                            // it as the active area.
                            if (Util.isPresent(areas) && areas!![0].id != null) {
                                // go with closest area found
                                showOnTheBubbleDialog(areas[0])
                            } else {
                                showNoPokerRoomsNearYouDialog()
                            }
                        }

                        override fun onError(errorMessage: String?) {
                            hideProgressDialog()
                            showNoPokerRoomsNearYouDialog()
                        }
                    })
                }
            }).execute()
        }
        // Runs right away in all three cases, before the asynchronous postal-code lookup or any
        // dialog button completes.
        mPokerAtlasSingleton.setSelectedLocation(null)
    }

    /**
     * Continues only when the first area has an id, handing the query to geoCodeThis with that
     * area as the fallback. Otherwise it hides the progress and shows the caller's no-rooms
     * message.
     */
    internal fun startMainActivityFor(query: String, areas: List<Area>?, @StringRes noRoomsId: Int) {
        if (Util.isPresent(areas) && areas!![0].id != null) {
            geoCodeThis(query, areas[0])
        } else {
            hideProgressDialog()
            AlertDialog.Builder(this)
                    .setPositiveButton(getString(R.string.dialog_ok)) { dialog, _ -> dialog.dismiss() }
                    .setTitle(getString(R.string.title_bad_beat))
                    .setMessage(getString(noRoomsId))
                    .create()
                    .show()
        }
    }

    internal fun showNoPokerRoomsNearYouDialog() {
        // Callbacks can land after finish(), and a dialog must not be shown on a finishing
        // activity.
        if (isFinishing) {
            return
        }
        AlertDialog.Builder(this)
                .setPositiveButton(getString(R.string.dialog_ok)) { dialog, _ -> dialog.dismiss() }
                .setTitle(getString(R.string.title_bad_beat))
                .setMessage(getString(R.string.no_rooms_near_you_search_city))
                .create()
                .show()
    }

    /**
     * Only the positive button commits the area. Dismissing the dialog another way leaves the user
     * on this screen with nothing changed.
     */
    internal fun showOnTheBubbleDialog(area: Area) {
        if (isFinishing) {
            return
        }
        val activity = this
        AlertDialog.Builder(this)
                .setPositiveButton(getString(R.string.dialog_ok)) { dialog, _ ->
                    dialog.dismiss()
                    // Commits the offered area with current-location mode off before leaving.
                    activity.mPokerAtlasSingleton.area = area
                    activity.mPokerAtlasSingleton.setUseCurrentLocation(false)
                    activity.startMainActivity()
                }
                .setTitle(getString(R.string.waitlist_on_bubble))
                .setMessage(getString(R.string.no_rooms_near_you_closest_area))
                .create()
                .show()
    }

    internal fun showNetworkError() {
        // Same finishing guard as the other dialogs, since this is called from network callbacks.
        if (isFinishing) {
            return
        }
        AlertDialog.Builder(this)
                .setPositiveButton(getString(R.string.dialog_ok)) { dialog, _ -> dialog.dismiss() }
                .setTitle(getString(R.string.title_bad_beat))
                .setMessage(getString(R.string.network_error))
                .create()
                .show()
    }

    /**
     * Clears the shared request cache and sets the mode to HOME before launching the loader.
     * CLEAR_TASK together with NEW_TASK removes every activity already in the task, and finish()
     * closes this one.
     */
    internal fun startMainActivity() {
        VolleySingleton.clearCache()
        mPokerAtlasSingleton.lastPokerAtlasMode = PokerAtlasActivity.PokerAtlasMode.HOME

        val intent = Intent(this, PokerAtlasLoaderActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    // --------------- Loader --------------- //
    internal fun hideProgressDialog() {
        // Called from many callbacks; safe to call when the dialog is already hidden only as far
        // as CustomProgressDialog allows.
        mProgressDialog.dismiss()
    }

    private fun showProgressDialog() {
        mProgressDialog.show()
    }

    /**
     * The extra defaults to false when absent, so the close button stays hidden and back is
     * blocked.
     */
    private fun setupCloseButton() {
        fromChangeArea = intent.getBooleanExtra(ARG_CHANGE_AREA, false)

        val closeButton = findViewById<ImageView>(R.id.welcome_area_close_image)
        closeButton.visibility = if (fromChangeArea) View.VISIBLE else View.GONE
        closeButton.setOnClickListener { finish() }
    }

    /**
     * Forward-geocodes the query. With an address, it stores that address as the selected location
     * and checks for venues around it. Found venues go straight on. No venues show a dialog that
     * then goes on. A request error goes on. A null address clears the selected location and goes
     * on. Every path sets closestArea with current-location mode off.
     */
    private fun geoCodeThis(query: String, closestArea: Area) {
        GeoZipCodeTask(query, this, object : GeoZipCodeTask.GeoZipCodeTaskListener {
            override fun onTaskComplete(address: Address?) {
                // update selected location
                if (address != null) {
                    mPokerAtlasSingleton.setSelectedLocation(address)

                    // check if there are venues around searched location; otherwise we'll go with the closest area
                    VenuesManager.getVenuesFromLocation(address.latitude, address.longitude,
                            object : VenuesManager.RequestListener<VenuesResponse> {
                                override fun onFinished(responseObject: VenuesResponse?, pageNum: Int) {
                                    // Hidden before the no-venues dialog so the warning is not
                                    // covered by the spinner.
                                    hideProgressDialog()
                                    if (Util.isPresent(responseObject?.venues)) {
                                        // we found venues for this search query; continue with main activity
                                        mPokerAtlasSingleton.area = closestArea
                                        mPokerAtlasSingleton.setUseCurrentLocation(false)
                                        startMainActivity()
                                    } else {
                                        // we did not find venues for this search query; show a warning
                                        AlertDialog.Builder(this@WelcomeAreaActivity)
                                                .setPositiveButton(getString(R.string.dialog_ok)) { dialog, _ ->
                                                    dialog.dismiss()
                                                    mPokerAtlasSingleton.area = closestArea
                                                    mPokerAtlasSingleton.setUseCurrentLocation(false)
                                                    startMainActivity()
                                                }
                                                .setTitle(getString(R.string.waitlist_on_bubble))
                                                .setMessage(getString(R.string.no_rooms_in_city_take_next_area))
                                                .create()
                                                .show()
                                    }
                                }

                                override fun onError(errorMessage: String?) {
                                    // request failed; continue with the closest area
                                    hideProgressDialog()
                                    mPokerAtlasSingleton.area = closestArea
                                    mPokerAtlasSingleton.setUseCurrentLocation(false)
                                    startMainActivity()
                                }
                            })
                } else {
                    hideProgressDialog()
                    mPokerAtlasSingleton.area = closestArea
                    mPokerAtlasSingleton.setUseCurrentLocation(false)
                    mPokerAtlasSingleton.setSelectedLocation(null)
                    startMainActivity()
                }
            }
        }).execute()
    }

    companion object {

        /**
         * Intent extra key; true shows the close button and lets back leave the screen.
         */
        const val ARG_CHANGE_AREA = "changeArea"

        /**
         * Minimum time in milliseconds and distance in meters between location updates passed to
         * requestLocationUpdates.
         */
        private const val LOCATION_REFRESH_TIME = 1000L
        private const val LOCATION_REFRESH_DISTANCE = 100f
        /**
         * Text length that triggers the server fetch in the watcher and local filtering in
         * showCityStateDropdown.
         */
        private const val CITY_STATE_FILTER_THRESHOLD = 3
    }
}
