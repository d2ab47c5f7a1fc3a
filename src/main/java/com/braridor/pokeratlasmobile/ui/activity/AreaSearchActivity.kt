/*
 * Lets the user choose a poker area in one of three ways: by submitting a search query, by tapping
 * a city/state suggestion, or by using the device's location. Each way resolves an Area through
 * AreasManager, usually checks for nearby venues through VenuesManager, and then stores the area
 * in PokerAtlasSingleton before restarting at PokerAtlasLoaderActivity. onCreate ends by starting
 * the permission chain. That chain keeps re-entering requestLocationPermission until fine and
 * coarse access are both granted, and only then registers mLocationListener. The first location
 * fix fills mCurrentLocation and makes the current-location row tappable. Every lookup shows
 * mProgressDialog first, and each of its outcomes dismisses it before showing a dialog or leaving.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.Manifest
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.adapter.CityStateResultAdapter
import com.braridor.pokeratlasmobile.async.GeoZipCodeTask
import com.braridor.pokeratlasmobile.network.AreasManager
import com.braridor.pokeratlasmobile.network.CityStateManager
import com.braridor.pokeratlasmobile.network.VenuesManager
import com.braridor.pokeratlasmobile.network.VolleySingleton
import com.braridor.pokeratlasmobile.objects.Area
import com.braridor.pokeratlasmobile.objects.CityState
import com.braridor.pokeratlasmobile.objects.Venue
import com.braridor.pokeratlasmobile.objects.response.AreasResponse
import com.braridor.pokeratlasmobile.objects.response.VenuesResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton
import com.braridor.pokeratlasmobile.ui.util.CustomProgressDialog
import com.braridor.pokeratlasmobile.util.Util
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper
import com.braridor.pokeratlasmobile.widget.RobotoTextView

class AreaSearchActivity : AppCompatActivity(), SearchView.OnQueryTextListener,
    CityStateResultAdapter.SearchResultClickListener {
    /**
     * Created in onCreate. Shown at the start of every area lookup and dismissed by whichever
     * callback ends that lookup.
     */
    internal lateinit var mProgressDialog: CustomProgressDialog

    /**
     * Read from the "changeArea" intent extra. It decides whether the up arrow appears and whether
     * back is allowed to leave this screen.
     */
    private var fromChangeArea: Boolean = false
    private var mCityStateAdapter: CityStateResultAdapter? = null
    private var mLocationManager: LocationManager? = null
    /**
     * Null until mLocationListener receives its first fix, and set nowhere else.
     * getAreaFromCurrentLocation checks it and shows a toast while it is still null.
     */
    private var mCurrentLocation: Location? = null
    internal var mPokerAtlasSingleton: PokerAtlasSingleton? = null

    companion object {
        /**
         * Location updates are requested no more often than every 1000 ms and 100 m apart. Since
         * the listener unregisters on its first fix, these mainly bound how soon that fix arrives.
         */
        private const val LOCATION_REFRESH_DISTANCE = 100.0f
        private const val LOCATION_REFRESH_TIME: Long = 1000
        /**
         * A query of exactly this length fetches city/state suggestions from the server. Longer
         * queries only filter the list already loaded.
         */
        private const val CITY_STATE_FILTER_THRESHOLD = 3
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_area_search)

        mPokerAtlasSingleton = PokerAtlasSingleton.getInstance()

        FirebaseAnalyticsHelper.logScreenView(this, "Change Location")

        val intent = intent
        fromChangeArea = intent.getBooleanExtra("changeArea", false)
        val toolbar = findViewById<Toolbar>(R.id.area_search_toolbar)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(fromChangeArea)
            actionBar.title = getString(R.string.search_location)
        }
        val recyclerView = findViewById<RecyclerView>(R.id.area_search_recyclerview)
        // The activity is passed to the adapter as its SearchResultClickListener, so taps on
        // suggestions arrive in onCitySearchResultClick.
        mCityStateAdapter = CityStateResultAdapter(this)
        recyclerView.adapter = mCityStateAdapter
        recyclerView.layoutManager = LinearLayoutManager(this)

        mProgressDialog = CustomProgressDialog(this, R.string.searching_area)

        // Runs after setContentView, because a location fix can reach mLocationListener, which
        // looks up views from this layout.
        requestLocationPermission()
    }

    override fun onDestroy() {
        // mLocationManager stays null if getCurrentLocation never registered updates, so the ?.
        // skips removal in that case.
        mLocationManager?.removeUpdates(mLocationListener)
        super.onDestroy()
    }

    /**
     * SEARCH OPTION
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val inflater = menuInflater
        inflater.inflate(R.menu.area_search_menu, menu)

        val searchActionItem = menu.findItem(R.id.action_search)
        val searchView = MenuItemCompat.getActionView(searchActionItem) as SearchView
        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        // A very large maxWidth lets the search field span the whole toolbar. Turning off
        // iconified opens it already expanded with the hint showing.
        searchView.maxWidth = 10000
        searchView.queryHint = getString(R.string.search_city_hint)
        searchView.isIconified = false
        searchView.setOnQueryTextListener(this)

        return true
    }

    /**
     * NAVIGATION
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // When the screen was not opened to change an area, a back press is swallowed, so the user
        // cannot leave without picking an area.
        if (fromChangeArea) {
            super.onBackPressed()
            overridePendingTransition(R.anim.abc_popup_enter, R.anim.abc_popup_exit)
        }
    }

    /**
     * LISTENERS
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        mProgressDialog.show()

        AreasManager.getAreaFromSearchString(query, object : AreasManager.RequestListener<AreasResponse> {
            override fun onFinished(responseObject: AreasResponse?) {
                // areas is null when the response itself is null. startMainActivityForSearchString
                // treats that like an empty list.
                startMainActivityForSearchString(responseObject?.areas, query)
            }

            override fun onError(errorMessage: String?) {
                mProgressDialog.dismiss()
                showNetworkError()
            }
        })

        return true
    }

    override fun onQueryTextChange(newText: String): Boolean {
        // For example, typing "Las" (3 chars) fetches suggestions for "Las" and filters them. "Las
        // V" (5 chars) filters that loaded list. Deleting back to "La" filters with "", which
        // clears the filter.
        val length = newText.length

        if (length == CITY_STATE_FILTER_THRESHOLD) {
            CityStateManager.getCityStateTerm(newText) {
                cityStates ->
                    if (Util.isPresent(cityStates)) {
                        mCityStateAdapter!!.setCityStates(cityStates)
                        mCityStateAdapter!!.getFilter().filter(newText)
                    }
            }
        } else if (length > CITY_STATE_FILTER_THRESHOLD) {
            mCityStateAdapter!!.getFilter().filter(newText)
        } else {
            mCityStateAdapter!!.getFilter().filter("")
        }

        return true
    }

    override fun onCitySearchResultClick(cityState: CityState) {
        mProgressDialog.show()
        // The city is saved as recent before the lookup runs, so it is recorded even if the
        // request fails.
        mPokerAtlasSingleton!!.addRecentCityState(cityState)

        AreasManager.getAreaFromCityId(cityState.id, object : AreasManager.RequestListener<AreasResponse> {
            override fun onFinished(responseObject: AreasResponse?) {
                startMainActivityForCityState(responseObject?.areas, cityState)
            }

            override fun onError(errorMessage: String?) {
                mProgressDialog.dismiss()
                showNetworkError()
            }
        })
    }

    /**
     * Shared by the GPS and network registrations. The first fix from either provider updates the
     * UI and wires the current-location row to getAreaFromCurrentLocation.
     */
    private val mLocationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            // removeUpdates needs location permission, so removal happens only after both
            // permission checks pass.
            if (ActivityCompat.checkSelfPermission(this@AreaSearchActivity,
                            Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this@AreaSearchActivity,
                            Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // Removing this listener cancels both provider registrations, so mCurrentLocation
                // keeps the first fix unless the removal was skipped.
                mLocationManager!!.removeUpdates(this)
            }
            mCurrentLocation = location
            findViewById<View>(R.id.area_search_current_location_progressBar).visibility = View.GONE
            findViewById<RobotoTextView>(R.id.area_search_current_location_text)
                    .setTextColor(ContextCompat.getColor(this@AreaSearchActivity, R.color.Blue700))
            findViewById<View>(R.id.area_search_current_location_container)
                    .setOnClickListener { getAreaFromCurrentLocation() }
        }

        @Deprecated("Deprecated in Java")
        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {}
        override fun onProviderEnabled(provider: String) {}
        override fun onProviderDisabled(provider: String) {}
    }

    /*
    * Location Permissions
    * Request codes: 1102 fine location, 1101 coarse location, 1106 location settings
    */
    private fun requestLocationPermission() {
        // Checks fine access first, then coarse, and calls getCurrentLocation only when both are
        // held. Both rationale branches make the same request. Each result returns through
        // onRequestPermissionsResult, which calls this method again so the next permission gets
        // checked.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {

                ActivityCompat.requestPermissions(this,
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        1102)

            } else {
                // No explanation needed, we can request the permission.

                ActivityCompat.requestPermissions(this,
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        1102)
            }

        } else if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION)) {

                ActivityCompat.requestPermissions(this,
                        arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
                        1101)

            } else {
                // No explanation needed, we can request the permission.

                ActivityCompat.requestPermissions(this,
                        arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
                        1101)
            }
        } else {
            getCurrentLocation()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // If the request gets canceled, the result arrays are empty.
        val grantResult = if (grantResults.size == 0) 11 else grantResults[0]

        when (requestCode) {
            1102, 1101 ->
                when (grantResult) {
                    // Re-entering the chain moves on to the next step. For example, granting fine
                    // access (1102) leads to the coarse check, and if coarse is already held, to
                    // getCurrentLocation.
                    PackageManager.PERMISSION_GRANTED -> requestLocationPermission()
                    // A denial of either permission shows the attention dialog and stops the
                    // chain.
                    PackageManager.PERMISSION_DENIED -> locationPermissionDenied()
                }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 1106 is the return from the location-settings screen started by getCurrentLocation.
        // Re-running the chain re-checks both permissions and then the GPS state.
        if (requestCode == 1106) {
            requestLocationPermission()
        }
    }

    private fun locationPermissionDenied() {
        val builder = androidx.appcompat.app.AlertDialog.Builder(this)
        // The dialog cannot be cancelled, so Close is the only way out. Closing switches the
        // shared state to not use the current location.
        builder.setPositiveButton(getString(R.string.dialog_close)) {_, _ -> PokerAtlasSingleton.getInstance().setUseCurrentLocation(false) }
                .setTitle(getString(R.string.title_attention))
                .setMessage(getString(R.string.works_better_with_location_access))
                .setCancelable(false)
        val alert = builder.create()
        alert.show()
    }

    /**
     * requestLocationUpdates throws SecurityException without permission. This method is reached
     * only from requestLocationPermission after both checks have passed.
     */
    @Throws(SecurityException::class)
    private fun getCurrentLocation() {
        // When Util.gpsEnabled returns false, no listener is registered. The user is offered the
        // settings screen instead.
        if (Util.gpsEnabled(this)) {
            mLocationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            mLocationManager!!.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    LOCATION_REFRESH_TIME,
                    LOCATION_REFRESH_DISTANCE,
                    mLocationListener)
            // The network provider is added only if the device lists it. Both registrations feed
            // the same listener.
            if (mLocationManager!!.allProviders.contains(LocationManager.NETWORK_PROVIDER)) {
                mLocationManager!!.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER,
                        LOCATION_REFRESH_TIME,
                        LOCATION_REFRESH_DISTANCE,
                        mLocationListener)
            }
        } else {
            val builder = androidx.appcompat.app.AlertDialog.Builder(this)
            // Opens location settings with request code 1106, so onActivityResult restarts the
            // permission chain when the user comes back.
            builder.setPositiveButton(getString(R.string.waitlist_enable_gps)) { dialog, _ ->
                        startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                                1106)
                        dialog.dismiss()
                    }
                    .setNegativeButton(getString(R.string.dialog_cancel)) { dialog, _ -> dialog.dismiss() }
                    .setTitle(getString(R.string.waitlist_gps_disabled))
                    .setMessage(getString(R.string.waitlist_enable_gps_message))
            val alert = builder.create()
            alert.show()
        }
    }

    /**
     * HELPERS
     */
    private fun getAreaFromCurrentLocation() {
        // The check matters because the row's click handler is set on the first fix, but this
        // method reads mCurrentLocation directly.
        if (mCurrentLocation != null) {
            mProgressDialog.show()
            AreasManager.getAreaFromLocation(mCurrentLocation!!.latitude, mCurrentLocation!!.longitude,
                    object : AreasManager.RequestListener<AreasResponse> {
                        override fun onFinished(responseObject: AreasResponse?) {
                            var closestArea: Area? = null
                            if (Util.isPresent(responseObject?.areas)) {
                                // The first entry of the returned list is taken as the closest
                                // area. A null or empty list leaves closestArea null.
                                closestArea = responseObject!!.areas!![0]
                            }
                            getVenuesFromCurrentLocation(closestArea)
                        }

                        override fun onError(errorMessage: String?) {
                            // A failed area request is treated like no area found, so the venue
                            // lookup still runs.
                            getVenuesFromCurrentLocation(null)
                        }
                    })
        } else {
            Toast.makeText(this, getString(R.string.location_unknown), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Looks up venues at the same coordinates and passes the area through unchanged. A request
     * error is handled like an empty venue list.
     */
    private fun getVenuesFromCurrentLocation(area: Area?) {
        VenuesManager.getVenuesFromLocation(
                mCurrentLocation!!.latitude,
                mCurrentLocation!!.longitude,
                object : VenuesManager.RequestListener<VenuesResponse> {
                    override fun onFinished(response: VenuesResponse?, pageNum: Int) {
                        startMainActivityForCurrentLocation(area, response?.venues)
                    }

                    override fun onError(errorMessage: String?) {
                        startMainActivityForCurrentLocation(area, null)
                    }
                })
    }

    private fun startMainActivityForCurrentLocation(area: Area?, venueList: List<Venue>?) {
        // There are three outcomes. With venues nearby, the area (possibly null) is stored and the
        // current location is used. With no venues but an area, the user is shown the closest-area
        // dialog. With neither, the location is reverse-geocoded and its postal code is searched.
        val isNearVenues = Util.isPresent(venueList)
        if (isNearVenues) {
            mProgressDialog.dismiss()
            mPokerAtlasSingleton!!.area = area
            mPokerAtlasSingleton!!.setUseCurrentLocation(true)
            startMainActivity()
        } else if (area != null) {
            mProgressDialog.dismiss()
            showOnTheBubbleDialog(area)
        } else {
            GeoZipCodeTask(mCurrentLocation, this, object : GeoZipCodeTask.GeoZipCodeTaskListener {
                override fun onTaskComplete(address: Address?) {
                    if (address != null) {
                        address.postalCode
                        AreasManager.getAreaFromSearchString(address.postalCode, object : AreasManager.RequestListener<AreasResponse> {
                            override fun onFinished(responseObject: AreasResponse?) {
                                mProgressDialog.dismiss()
                                // The postal-code search counts only if it returns a first area
                                // with a non-null id. Otherwise the no-rooms dialog is shown.
                                if (Util.isPresent(responseObject?.areas) && responseObject!!.areas!![0].id != null) {
                                    showOnTheBubbleDialog(responseObject!!.areas!![0])
                                } else {
                                    showNoPokerRoomsNearYouDialog()
                                }
                            }

                            override fun onError(errorMessage: String?) {
                                mProgressDialog.dismiss()
                                showNoPokerRoomsNearYouDialog()
                            }
                        })
                    } else {
                        mProgressDialog.dismiss()
                        showNoPokerRoomsNearYouDialog()
                    }
                }
            }).execute()
        }
    }

    private fun startMainActivityForCityState(areas: List<Area>?, cityState: CityState) {
        // An area counts only when the list is non-empty and its first entry has an id. Otherwise
        // the "no rooms in city" dialog ends the flow without leaving.
        if (Util.isPresent(areas) && areas!![0].id != null) {
            // Geocodes the city name to coordinates so venues can be checked. When venues exist,
            // the app goes straight in. When there are none, it asks first and then proceeds
            // anyway. A geocode miss or a venue error also proceeds with areas[0].
            GeoZipCodeTask(cityState.name, this, object : GeoZipCodeTask.GeoZipCodeTaskListener {
                override fun onTaskComplete(address: Address?) {
                    if (address != null) {
                        VenuesManager.getVenuesFromLocation(address.latitude,
                                address.longitude, object : VenuesManager.RequestListener<VenuesResponse> {
                            override fun onFinished(response: VenuesResponse?, pageNum: Int) {
                                mProgressDialog.dismiss()
                                if (Util.isPresent(response?.venues)) {
                                    mPokerAtlasSingleton!!.area = areas[0]
                                    mPokerAtlasSingleton!!.setUseCurrentLocation(false)
                                    startMainActivity()
                                } else {
                                    // The dialog's only button sets the area and restarts, so the
                                    // city is still used after the warning.
                                    val builder = androidx.appcompat.app.AlertDialog.Builder(this@AreaSearchActivity)
                                    builder.setPositiveButton(getString(R.string.dialog_ok)) { dialog, _ ->
                                        dialog.dismiss()
                                        mPokerAtlasSingleton!!.area = areas[0]
                                        mPokerAtlasSingleton!!.setUseCurrentLocation(false)
                                        startMainActivity()
                                    }
                                            .setTitle(R.string.waitlist_on_bubble)
                                            .setMessage(R.string.no_rooms_in_city_select_another_area)
                                    val alert = builder.create()
                                    alert.show()
                                }
                            }

                            override fun onError(errorMessage: String?) {
                                mProgressDialog.dismiss()
                                mPokerAtlasSingleton!!.area = areas[0]
                                mPokerAtlasSingleton!!.setUseCurrentLocation(false)
                                startMainActivity()
                            }
                        })
                        address.longitude
                    } else {
                        mProgressDialog.dismiss()
                        mPokerAtlasSingleton!!.area = areas[0]
                        mPokerAtlasSingleton!!.setUseCurrentLocation(false)
                        startMainActivity()
                    }
                }
            }).execute()
        } else {
            mProgressDialog.dismiss()
            val builder = androidx.appcompat.app.AlertDialog.Builder(this)
            builder.setPositiveButton(getString(R.string.dialog_ok)) { dialog, _ -> dialog.dismiss() }
                    .setTitle(getString(R.string.title_bad_beat))
                    .setMessage(R.string.no_rooms_in_city)
            val alert = builder.create()
            alert.show()
        }
    }

    private fun startMainActivityForSearchString(areas: List<Area>?, query: String) {
        // Follows the same flow as the city path, with one more rule. The app enters directly when
        // venues exist or when the query contains no comma. For example, "90210" goes straight in
        // even with no venues, while "Reno, NV" with no venues first shows the next-area dialog.
        if (Util.isPresent(areas) && areas!![0].id != null) {
            GeoZipCodeTask(query, this, object : GeoZipCodeTask.GeoZipCodeTaskListener {
                override fun onTaskComplete(address: Address?) {
                    if (address != null) {
                        VenuesManager.getVenuesFromLocation(address.latitude,
                                address.longitude, object : VenuesManager.RequestListener<VenuesResponse> {
                            override fun onFinished(response: VenuesResponse?, pageNum: Int) {
                                mProgressDialog.dismiss()
                                if (Util.isPresent(response?.venues) || !query.contains(",")) {
                                    mPokerAtlasSingleton!!.area = areas[0]
                                    mPokerAtlasSingleton!!.setUseCurrentLocation(false)
                                    startMainActivity()
                                } else {
                                    val builder = androidx.appcompat.app.AlertDialog.Builder(this@AreaSearchActivity)
                                    builder.setPositiveButton(getString(R.string.dialog_ok)) { dialog, _ ->
                                        dialog.dismiss()
                                        mPokerAtlasSingleton!!.area = areas[0]
                                        mPokerAtlasSingleton!!.setUseCurrentLocation(false)
                                        startMainActivity()
                                    }
                                            .setTitle(R.string.waitlist_on_bubble)
                                            .setMessage(getString(R.string.no_rooms_in_city_take_next_area))
                                    val alert = builder.create()
                                    alert.show()
                                }
                            }

                            override fun onError(errorMessage: String?) {
                                mProgressDialog.dismiss()
                                // A failed venue lookup still enters with the first area, just as
                                // a geocode miss does below.
                                mPokerAtlasSingleton!!.area = areas[0]
                                mPokerAtlasSingleton!!.setUseCurrentLocation(false)
                                startMainActivity()
                            }
                        })
                        address.longitude
                    } else {
                        mProgressDialog.dismiss()
                        mPokerAtlasSingleton!!.area = areas[0]
                        mPokerAtlasSingleton!!.setUseCurrentLocation(false)
                        startMainActivity()
                    }
                }
            }).execute()
        } else {
            mProgressDialog.dismiss()
            val builder = androidx.appcompat.app.AlertDialog.Builder(this)
            builder.setPositiveButton(getString(R.string.dialog_ok)) { dialog, _ -> dialog.dismiss() }
                    .setTitle(getString(R.string.title_bad_beat))
                    .setMessage(getString(R.string.no_rooms_for_query))
            val alert = builder.create()
            alert.show()
        }
    }

    /**
     * Clears the Volley cache, then starts the loader. The flags start it as a fresh task, which
     * clears this activity and everything under it from the back stack. finish() also ends this
     * activity directly.
     */
    internal fun startMainActivity() {
        VolleySingleton.clearCache()
        val intent = Intent(this, PokerAtlasLoaderActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    private fun showNetworkError() {
        // Network callbacks can arrive after the activity has begun finishing. The check keeps the
        // dialog from being shown on a window that is going away.
        if (!isFinishing) {
            val builder = androidx.appcompat.app.AlertDialog.Builder(this)
            builder.setPositiveButton(getString(R.string.dialog_ok)) { dialog, _ -> dialog.dismiss() }
                    .setTitle(getString(R.string.title_bad_beat))
                    .setMessage(getString(R.string.network_error))
            val alert = builder.create()
            alert.show()
        }
    }

    /**
     * The only button commits the given area with current location turned off and restarts.
     * Dismissing the dialog by other means leaves the user on this screen with nothing stored.
     */
    internal fun showOnTheBubbleDialog(area: Area) {
        if (!isFinishing) {
            val builder = androidx.appcompat.app.AlertDialog.Builder(this)
            builder.setPositiveButton(getString(R.string.dialog_ok)) { dialog, _ ->
                dialog.dismiss()
                mPokerAtlasSingleton!!.area = area
                mPokerAtlasSingleton!!.setUseCurrentLocation(false)
                startMainActivity()
            }
                    .setTitle(getString(R.string.waitlist_on_bubble))
                    .setMessage(getString(R.string.no_rooms_near_you_closest_area))
            val alert = builder.create()
            alert.show()
        }
    }

    /**
     * An informational dialog only. OK dismisses it and leaves the user on this screen to search
     * by city.
     */
    internal fun showNoPokerRoomsNearYouDialog() {
        if (!isFinishing) {
            val builder = androidx.appcompat.app.AlertDialog.Builder(this)
            builder.setPositiveButton(getString(R.string.dialog_ok)) { dialog, _ -> dialog.dismiss() }
                    .setTitle(getString(R.string.title_bad_beat))
                    .setMessage(getString(R.string.no_rooms_near_you_search_city))
            val alert = builder.create()
            alert.show()
        }
    }
}
