/*
 * Shows a set of venues as logo markers on a Google map, and slides up a detail card for the venue
 * whose marker is tapped. A caller stores the venues, location and user as JSON and a parcel
 * through bundleArguments. onCreate reads them back, and onViewCreated binds the card views and
 * asks for the map asynchronously. Once the map is ready, the camera is centred on the current
 * area and updateMarkers loads each venue's logo with Glide. It renders each logo into a marker
 * and records it in mVenueMarkers, so a marker tap can be traced back to its venue. mGlideRequests
 * holds the loads of the latest marker pass, so callbacks from an older pass are dropped, and
 * subclasses can narrow the venues by overriding filterVenues.
 */
package com.braridor.pokeratlasmobile.ui.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GooglePlayServicesUtil
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.maps.android.SphericalUtil
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.network.UserManager
import com.braridor.pokeratlasmobile.objects.Area
import com.braridor.pokeratlasmobile.objects.User
import com.braridor.pokeratlasmobile.objects.Venue
import com.braridor.pokeratlasmobile.objects.enums.BusinessStatus
import com.braridor.pokeratlasmobile.objects.response.ShowUserResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton
import com.braridor.pokeratlasmobile.ui.activity.PokerRoomActivity
import com.braridor.pokeratlasmobile.util.Util
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper
import com.braridor.pokeratlasmobile.widget.RobotoTextView
import kotlin.math.roundToInt

/**
 * Base for map screens; subclasses differ only through filterVenues, which decides which venues
 * get markers.
 */
abstract class MapFragmentBase : Fragment() {

    private var mArea: Area? = null
    private var mLocation: Location? = null
    /**
     * Already passed through filterVenues once when read from a bundle; updateMarkers filters it
     * again before drawing.
     */
    private var mVenues: List<Venue> = ArrayList()
    private var mUser: User? = null

    private var mMapView: MapView? = null
    private var mMap: GoogleMap? = null
    /**
     * Links each marker that has been added to its venue; a venue appears here only after its logo
     * has loaded and been turned into a marker.
     */
    private val mVenueMarkers = mutableListOf<VenueMarker>()
    /**
     * Logo loads started by the most recent updateMarkers call; a callback whose target is no
     * longer in this list belongs to an older pass and is ignored.
     */
    private var mGlideRequests: MutableList<CustomTarget<Bitmap>> = mutableListOf()
    private var mView: View? = null

    private lateinit var mSlideInBottom: Animation
    private lateinit var mSlideOutBottom: Animation
    private lateinit var mSlideOutRight: Animation

    /**
     * 48dp in pixels, used as the padding around the fitted bounds; on a screen with density 3.0
     * this is 144 px.
     */
    private var mMapZoomPadding = 0
    private var mMapDetailsLayout: FrameLayout? = null

    private var mVenueClickArea: FrameLayout? = null
    private var mVenueImageView: ImageView? = null
    private var mVenueDistanceView: RobotoTextView? = null
    private var mVenueTableCountView: RobotoTextView? = null
    private var mVenueNameView: RobotoTextView? = null
    private var mVenueCityView: RobotoTextView? = null

    private var mFeaturedContainer: LinearLayout? = null
    private var mLiveInfoContainer: LinearLayout? = null
    private var mFeaturedLiveInfoContainer: LinearLayout? = null
    private var announcementContainer: LinearLayout? = null
    private var waitlistRegTextView: RobotoTextView? = null
    private var statusContainer: LinearLayout? = null
    private var statusText: RobotoTextView? = null
    private var mBodyContainer: LinearLayout? = null
    private var mExtraPadding: View? = null
    private var mVenueFaveImageView: LinearLayout? = null

    private var mTourneyImage: ImageView? = null
    private var mCashImage: ImageView? = null
    private var mEventsImage: ImageView? = null

    /**
     * -1 means the venue on the card is not one of the user's favorites.
     */
    private var mSelectedFavoriteId = -1
    /**
     * The venue shown on the card, or null once a map tap has hidden the card; the card's click
     * area opens this venue.
     */
    private var mSelectedVenue: Venue? = null

    private var mFab: FloatingActionButton? = null

    private var mAnalyticsHelper: FirebaseAnalyticsHelper? = null

    /**
     * Venues are read with a TypeToken so Gson builds a List of Venue rather than untyped maps.
     * Venues and user change only when their keys hold a value, but the location is always
     * overwritten.
     */
    private fun initializeFromBundle(bundle: Bundle) {
        val venuesJson = bundle.getString(ARG_VENUES)
        if (Util.isPresent(venuesJson)) {
            val venuesType = object : TypeToken<List<Venue>>() {}.type
            mVenues = Gson().fromJson(venuesJson, venuesType)

            if (Util.isPresent(mVenues)) {
                mVenues = filterVenues(mVenues)
            }
        }

        // Becomes null when the bundle has no location entry, even if an earlier read had set one.
        mLocation = bundle.getParcelable(ARG_LOCATION)

        val userJson = bundle.getString(ARG_USER)
        if (Util.isPresent(userJson)) {
            mUser = Gson().fromJson(userJson, User::class.java)
        }
    }

    /**
     * The arguments bundle is emptied after it is read, so later reads of it find no venues,
     * location or user.
     */
    private fun initializeFromArguments() {
        arguments?.let {
            initializeFromBundle(it)
            it.clear()
        }
    }

    /**
     * Null on a fresh start, in which case only the arguments supply state.
     */
    private fun initializeFromSavedInstanceState(savedInstanceState: Bundle?) {
        savedInstanceState ?: return
        initializeFromBundle(savedInstanceState)
    }

    /**
     * Must run before onCreate, which is where these values are read back; the user entry is
     * written only for a non-null user.
     */
    fun bundleArguments(
        venues: List<Venue>,
        location: Location,
        user: User?
    ) {
        val arguments = Bundle()

        val venuesType = object : TypeToken<List<Venue>>() {}.type
        arguments.putString(ARG_VENUES, Gson().toJson(venues, venuesType))
        arguments.putParcelable(ARG_LOCATION, location)

        if (user != null) {
            arguments.putString(ARG_USER, Gson().toJson(user, User::class.java))
        }

        setArguments(arguments)
    }

    /**
     * Saved state is read after the arguments, so any key present in both takes its value from
     * saved state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initializeFromArguments()
        initializeFromSavedInstanceState(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_poker_rooms_map, container, false)

    /**
     * mView is set first because setupVenueCardViews and setupMap both dereference it with !!.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mView = view

        mArea = PokerAtlasSingleton.getInstance().area
        val activity = requireActivity()
        mAnalyticsHelper = FirebaseAnalyticsHelper(activity)

        // Converts 48dp to whole pixels for the current screen density.
        mMapZoomPadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            48f,
            resources.displayMetrics
        ).roundToInt()

        mSlideInBottom = AnimationUtils.loadAnimation(activity, R.anim.slide_in_bottom)
        mSlideOutRight = AnimationUtils.loadAnimation(activity, R.anim.slide_out_right)
        mSlideOutBottom = AnimationUtils.loadAnimation(activity, R.anim.slide_out_bottom)
        // These durations replace whatever the animation resources declare.
        mSlideOutBottom.duration = 200
        mSlideOutRight.duration = 200
        mSlideInBottom.duration = 250

        setupVenueCardViews()
        setupMap()
    }

    /**
     * MapView needs its host to forward lifecycle events; its onCreate is forwarded from setupMap
     * instead.
     */
    override fun onResume() {
        super.onResume()
        mMapView?.onResume()
    }

    override fun onPause() {
        mMapView?.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        mMapView?.onDestroy()
        super.onDestroy()
    }

    override fun onLowMemory() {
        mMapView?.onLowMemory()
        super.onLowMemory()
    }

    /**
     * Public entry point for redrawing all markers from the current venue list.
     */
    fun refreshMarkers() {
        updateMarkers()
    }

    /**
     * Requires mView to be set. The click listener reads mSelectedVenue at tap time, so a tap with
     * no venue selected does nothing.
     */
    private fun setupVenueCardViews() {
        mMapDetailsLayout = mView!!.findViewById(R.id.poker_rooms_map_details_layout)
        mVenueNameView = mView!!.findViewById(R.id.venue_card_name_text)
        mVenueCityView = mView!!.findViewById(R.id.venue_card_city_text)
        mVenueDistanceView = mView!!.findViewById(R.id.venue_card_distance_text)
        mVenueTableCountView = mView!!.findViewById(R.id.venue_card_table_count)
        mVenueImageView = mView!!.findViewById(R.id.venue_card_image)
        mFeaturedContainer = mView!!.findViewById(R.id.venue_card_featured_container)
        mBodyContainer = mView!!.findViewById(R.id.venue_card_body_container)
        mLiveInfoContainer = mView!!.findViewById(R.id.venue_card_live_info_container)
        mFeaturedLiveInfoContainer =
            mView!!.findViewById(R.id.venue_card_featured_live_info_container)
        announcementContainer = mView!!.findViewById(R.id.venue_card_announcement_layout)
        waitlistRegTextView = mView!!.findViewById(R.id.venue_card_waitlist_reg_text)
        statusContainer = mView!!.findViewById(R.id.venue_card_status_layout)
        statusText = mView!!.findViewById(R.id.venue_card_status_text)
        mExtraPadding = mView!!.findViewById(R.id.venue_card_extra_padding)
        mCashImage = mView!!.findViewById(R.id.venue_card_cash_image)
        mTourneyImage = mView!!.findViewById(R.id.venue_card_tourneys_image)
        mEventsImage = mView!!.findViewById(R.id.venue_card_events_image)
        mVenueFaveImageView = mView!!.findViewById(R.id.venue_card_favorite_image)

        mVenueClickArea = mView!!.findViewById(R.id.venue_card_click_area)
        mVenueClickArea?.setOnClickListener { startPokerRoomActivity(mSelectedVenue) }

        mFab = mView!!.findViewById(R.id.poker_rooms_map_fab)
    }

    /**
     * The MapView is created with a null bundle, so it restores no camera or state of its own.
     * Everything that needs the map runs inside the getMapAsync callback, after mMap is set.
     */
    private fun setupMap() {
        mMapView = mView!!.findViewById(R.id.poker_rooms_mapview)
        mMapView?.onCreate(null)
        mMapView?.getMapAsync { googleMap ->
            mMap = googleMap

            if (mMap != null) {
                mMap!!.uiSettings.isMapToolbarEnabled = false
                mMap!!.uiSettings.isMyLocationButtonEnabled = false

                // The my-location layer is enabled only when both fine and coarse location are
                // granted, since enabling it without permission throws a SecurityException.
                if (ActivityCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    mMap?.isMyLocationEnabled = true
                }

                // Falls back to CENTER_OF_US when the current area has no coordinates; mArea
                // itself must not be null here.
                var location = CENTER_OF_US
                mArea!!.coordinates?.let { location = it }

                mMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(location, ZOOM_LEVEL))

                MapsInitializer.initialize(requireActivity())

                // Markers are drawn only now, because updateMarkers returns early while mMap is
                // still null.
                refreshMarkers()

                mMap!!.setOnMarkerClickListener(mOnMarkerClickListener)

                // A tap on empty map hides a visible card and clears the selection; a tap while
                // the card is hidden changes nothing.
                mMap!!.setOnMapClickListener {
                    if (mMapDetailsLayout!!.visibility == View.VISIBLE) {
                        mMapDetailsLayout!!.visibility = View.GONE
                        mMapDetailsLayout!!.startAnimation(mSlideOutBottom)
                        mSelectedVenue = null
                    }
                }
            } else {
                val errorCode =
                    GooglePlayServicesUtil.isGooglePlayServicesAvailable(requireActivity())
                if (errorCode != ConnectionResult.SUCCESS) {
                    GooglePlayServicesUtil.getErrorDialog(errorCode, requireActivity(), 0)
                }
            }
        }
    }


    /**
     * Priority wins over live status. Priority 5 with showLive true gives green, priority 3 with
     * showLive true gives blue, and priority 3 with showLive false gives the default layout. Both
     * fields must be non-null.
     */
    private fun markerLayoutFor(venue: Venue): Int {
        return if (venue.areaPriority!! > 4) R.layout.map_marker_layout_green
        else if (venue.showLive!!) R.layout.map_marker_layout_blue
        else R.layout.map_marker_layout
    }

    /**
     * The bitmap becomes the whole marker icon, so the marker looks like the rendered marker
     * layout.
     */
    private fun addMarkerFor(
        coordinates: LatLng,
        icon: Bitmap
    ): Marker? = mMap!!.addMarker(
        MarkerOptions()
            .position(coordinates)
            .icon(BitmapDescriptorFactory.fromBitmap(icon))
    )

    /**
     * Old logo loads are cancelled before the null-map check, so even a call without a map stops
     * earlier callbacks. After that, the map and the marker-to-venue list are both emptied and
     * rebuilt.
     */
    private fun updateMarkers() {
        //This for loop cancels old downloads, avoiding duplicate markers getting added to the map.
        for (customTarget in mGlideRequests) {
            Glide.with(PokerAtlasApp.context!!).clear(customTarget)
        }
        mGlideRequests.clear()
        mMap ?: return
        mMap!!.clear()
        mVenueMarkers.clear()

        val venues = filterVenues(mVenues)
        val venueCoordinates: MutableList<LatLng> = mutableListOf()
        val context = PokerAtlasApp.context

        for (venue in venues) {
            // A venue without coordinates or a logo URL gets no marker and is left out of the zoom
            // bounds.
            val coordinates = venue.coordinates ?: continue
            val logoUrl = venue.logoUrl ?: continue

            // Coordinates are collected before the logo loads, so the camera fits every drawable
            // venue even if some logos never arrive.
            venueCoordinates.add(coordinates)

            val markerLayout = markerLayoutFor(venue)
            val markerView = View.inflate(activity, markerLayout, null)
            val markerImage = markerView.findViewById<ImageView>(R.id.map_marker_image)

            val customTarget = object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onResourceReady(
                    venueLogo: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // Drops results from a pass that a newer updateMarkers call has already
                    // replaced, since that call removed this target from the list.
                    if (!mGlideRequests.contains(this)) return
                    if (activity == null) return

                    markerImage.setImageBitmap(venueLogo)
                    // The marker layout is drawn into a bitmap; if that gives null, this venue
                    // gets no marker.
                    val iconBitmap = Util.convertViewToBitmap(markerView) ?: return
                    val marker = addMarkerFor(coordinates, iconBitmap)
                    mVenueMarkers.add(VenueMarker(marker, venue))
                }
            }
            mGlideRequests.add(customTarget)

            // Starts the asynchronous load; the marker appears only when onResourceReady runs.
            Glide.with(context!!)
                .asBitmap()
                .load(Uri.parse(logoUrl))
                .into(customTarget)
        }

        // Runs right away with all collected coordinates rather than waiting for the markers to be
        // added.
        zoomMapToFitCoordinates(venueCoordinates)
    }

    /**
     * The default keeps every venue. This is called both when venues are read from a bundle and on
     * each marker refresh.
     */
    open fun filterVenues(venues: List<Venue>): List<Venue> =
        venues

    /**
     * A marker missing from mVenueMarkers yields a null venue.
     */
    private val mOnMarkerClickListener = GoogleMap.OnMarkerClickListener { marker ->
        val selectedVenue = mVenueMarkers
            .firstOrNull { it.marker == marker }
            ?.venue

        // When the card is showing a different venue, or nothing is selected, the card slides out
        // to the right and is refilled when that animation ends. A tap on the venue already shown
        // leaves the card as it is, and a hidden card is filled at once.
        if (mMapDetailsLayout != null && mMapDetailsLayout!!.visibility == View.VISIBLE) {
            if (mSelectedVenue == null || selectedVenue != null && selectedVenue != mSelectedVenue) {
                mMapDetailsLayout!!.visibility = View.GONE
                mMapDetailsLayout!!.startAnimation(mSlideOutRight)
                mSlideOutRight.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}

                    override fun onAnimationEnd(animation: Animation) {
                        // The listener removes itself so it fires for this one slide-out only.
                        mSlideOutRight.setAnimationListener(null)
                        updateMapVenueCard(selectedVenue)
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
            }
        } else {
            updateMapVenueCard(selectedVenue)
        }

        // Returning false keeps the map's default marker-click behaviour, such as moving the
        // camera to the marker.
        false
    }

    /**
     * Starts a user request whose result replaces mUser when it finishes. The return value is
     * whatever mUser holds at the moment of the call.
     */
    fun getUser(): User? {
        UserManager.showUser(object : UserManager.RequestListener<ShowUserResponse> {
            override fun onFinished(responseObject: ShowUserResponse?) {
                responseObject?.user?.let {
                    mUser = it
                }
            }
        })
        return mUser
    }

    /**
     * Every card element is reset first, because the same views are reused for each venue and a
     * previous venue's styling would otherwise remain. A null venue leaves the card and selection
     * unchanged.
     */
    internal fun updateMapVenueCard(venue: Venue?) {
        venue ?: return
        mSelectedVenue = venue
        mSelectedFavoriteId = -1

        mVenueClickArea!!.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.white))
        mFeaturedContainer!!.visibility = View.GONE
        mLiveInfoContainer!!.visibility = View.GONE
        mFeaturedLiveInfoContainer!!.visibility = View.GONE
        mExtraPadding!!.visibility = View.GONE
        mVenueFaveImageView!!.visibility = View.GONE
        mCashImage!!.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.Grey500))
        mTourneyImage!!.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.Grey500))
        mEventsImage!!.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.Grey500))
        waitlistRegTextView!!.visibility = View.GONE
        statusContainer!!.visibility = View.GONE
        statusText!!.text = ""

        announcementContainer!!.visibility = if (Util.isPresent(venue.announcement)) View.VISIBLE else View.GONE

        // Only a recognised status other than OPEN shows a label; an unknown code produces no
        // status row.
        val businessStatus = BusinessStatus.find(venue.businessStatusCd)
        if (businessStatus != null && businessStatus != BusinessStatus.OPEN) {
            statusContainer!!.visibility = View.VISIBLE
            statusText!!.text = businessStatus.getLabel(requireContext())
        }

        // Startup the image loading of the PokerRoom
        PokerAtlasApp.glide(venue.logoUrl)
            .into(mVenueImageView!!)

        mVenueNameView!!.text = venue.name
        // City and State (ie. Las Vegas, NV)
        mVenueCityView!!.text = venue.cityState

        // Calculate the distance away to display on the card
        mVenueDistanceView!!.text = ""
        // The distance stays blank unless both the device location and the venue's coordinates are
        // known.
        if (mLocation != null) {
            val coordinates = venue.coordinates
            if (coordinates != null) {
                mVenueDistanceView!!.text = Util.distanceDisplay(
                    coordinates.latitude,
                    coordinates.longitude,
                    mLocation!!.latitude,
                    mLocation!!.longitude
                )
            }
        }

        // Tables
        mVenueTableCountView!!.text = venue.tables?.toString() ?: getString(R.string.zero)

        // The user's favorites list must be non-null. A favorite whose favoriteableId equals the
        // venue id shows the badge and records that favorite's id.
        mUser?.let { u ->
            u.favorites!!.firstOrNull { it.favoriteableId == venue.id }?.let { favorite ->
                //Show the favorite badge when the user has this venue as a favorite.
                mVenueFaveImageView?.visibility = View.VISIBLE
                mSelectedFavoriteId = favorite.id!!
            }
        }


        // Each icon stays grey unless its flag is exactly true, so a null flag counts as false.
        if (venue.hasUpcomingTournaments == true) mTourneyImage!!.setColorFilter(
            ContextCompat.getColor(requireActivity(), R.color.Amber700)
        )
        if (venue.hasCashGames == true) mCashImage!!.setColorFilter(
            ContextCompat.getColor(requireActivity(), R.color.Green600)
        )
        if (venue.hasUpcomingSeries == true) mEventsImage!!.setColorFilter(
            ContextCompat.getColor(requireActivity(), R.color.Blue900)
        )

        //Figuring out margin depending on featured container or live info container
        val bodyContainerLayoutParams = mBodyContainer!!.layoutParams as LinearLayout.LayoutParams
        // A featured venue gets green styling and shows live info only if it is also live. A venue
        // that is only live gets blue styling. A venue that is neither gets no top margin and
        // shows the extra padding view.
        val isFeatured = venue.isFeatured
        val isLive = venue.showLive!!
        val marginTop: Int
        if (isFeatured || isLive) {
            // 16dp of top margin, leaving room for the featured or live strip above the body.
            marginTop = Util.pixelsFromDip(resources, 16)

            mFeaturedLiveInfoContainer!!.visibility = View.VISIBLE

            if (isFeatured) {
                mFeaturedContainer!!.visibility = View.VISIBLE
                mVenueClickArea!!.setBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.Green100
                    )
                )
                mFeaturedLiveInfoContainer!!.setBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.Green500
                    )
                )

                if (isLive) {
                    mLiveInfoContainer!!.visibility = View.VISIBLE
                    // The waitlist text appears only for live venues for which owlSupported is
                    // true.
                    if (venue.owlSupported()) waitlistRegTextView!!.visibility = View.VISIBLE
                }

            } else {
                mLiveInfoContainer!!.visibility = View.VISIBLE
                mVenueClickArea!!.setBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.LiveBlueLight
                    )
                )
                mFeaturedLiveInfoContainer!!.setBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.LiveBlue
                    )
                )

                if (venue.owlSupported()) waitlistRegTextView!!.visibility = View.VISIBLE
            }

        } else {
            marginTop = 0
            mExtraPadding!!.visibility = View.VISIBLE
        }

        // Margins are set on the existing params and reassigned so the layout picks up the change.
        bodyContainerLayoutParams.setMargins(0, marginTop, 0, 0)
        mBodyContainer?.layoutParams = bodyContainerLayoutParams

        mMapDetailsLayout!!.visibility = View.VISIBLE
        mMapDetailsLayout!!.startAnimation(mSlideInBottom)

        // The button is rebound each time to the venue now on the card and opens a map link for
        // it.
        mFab!!.setOnClickListener {
            val address = Util.googleMapUriFromVenue(venue)
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(address)))
        }
    }

    /**
     * With no map or no coordinates, the camera is left where it is.
     */
    private fun zoomMapToFitCoordinates(venueCoordinates: List<LatLng>) {
        if (mMap == null) return
        if (venueCoordinates.isEmpty()) return

        val builder = LatLngBounds.Builder()
        for (venueCoordinate in venueCoordinates) {
            builder.include(venueCoordinate)
        }

        //If we only have one marker to add to the map, the space on the left/right sides
        //get zoomed to really tight, nothing to give the map any room to work with.
        //In this case, we add white space.
        if (venueCoordinates.size == 1) {
            // Points half a mile to the north-east (45°) and south-west (225°) are added, so one
            // venue yields bounds about a mile across diagonally rather than a single point.
            val coordinate = venueCoordinates.first()
            builder.include(
                SphericalUtil.computeOffset(
                    coordinate,
                    HALF_A_MILE,
                    HEADING_NORTH_EAST
                )
            )
            builder.include(
                SphericalUtil.computeOffset(
                    coordinate,
                    HALF_A_MILE,
                    HEADING_SOUTH_WEST
                )
            )
        }

        // Before layout the view reports 0, so the default size is used instead.
        val mapWidth = atLeastTheDefault(mView!!.width)
        val mapHeight = atLeastTheDefault(mView!!.height)

        val bounds = builder.build()
        // Passing an explicit size lets the bounds update be built without the map's own measured
        // size.
        val update = CameraUpdateFactory.newLatLngBounds(
            bounds, mapWidth, mapHeight, mMapZoomPadding
        )

        // If the camera update fails, the stack trace is printed and the camera stays put.
        try {
            mMap!!.animateCamera(update)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Nothing happens when there is no venue or the fragment is detached. The venue is sent as
     * JSON under "venue", and its id must be non-null for the analytics call.
     */
    private fun startPokerRoomActivity(venue: Venue?) {
        venue ?: return
        activity ?: return

        val intent = Intent(activity, PokerRoomActivity::class.java)
        intent.putExtra("venue", Gson().toJson(venue, Venue::class.java))
        requireActivity().startActivity(intent)
        mAnalyticsHelper!!.logSelectContent(venue.id!!, "venue")
    }

    /**
     * Affects only the distance shown on the next card fill; the card already on screen is not
     * updated.
     */
    fun updateLocation(location: Location?) {
        this.mLocation = location
    }

    /**
     * For example, 0 becomes 600 and 1080 stays 1080.
     */
    private fun atLeastTheDefault(dimension: Int): Int =
        if (dimension <= 0) DEFAULT_MAP_DIMENSION else dimension

    companion object {
        /**
         * Keys shared by bundleArguments and initializeFromBundle.
         */
        const val ARG_VENUES = "venues"
        const val ARG_LOCATION = "location"
        const val ARG_USER = "user"

        private const val DEFAULT_MAP_DIMENSION = 600

        private const val HEADING_NORTH_EAST = 45.0
        private const val HEADING_SOUTH_WEST = 225.0
        /**
         * Half a mile in metres, the distance unit that SphericalUtil.computeOffset takes.
         */
        private const val HALF_A_MILE = 804.672

        private val CENTER_OF_US = LatLng(38.274968, -95.7069364)
        /**
         * Starting zoom for the first camera move, before zoomMapToFitCoordinates animates to the
         * venues.
         */
        private const val ZOOM_LEVEL = 8.5f
    }

    /**
     * The marker is nullable because GoogleMap.addMarker is declared to return a nullable Marker.
     */
    private class VenueMarker(
        val marker: Marker?,
        val venue: Venue
    )
}
