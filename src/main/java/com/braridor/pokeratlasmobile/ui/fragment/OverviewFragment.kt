/*
 * Shows one poker venue's overview page. The venue arrives as Gson JSON under the "venue" key, is
 * decoded into mVenue in onViewCreated, and every card is filled from that object: map, contact
 * and hours summary, room features, room details, casino details, announcement, announcement ads,
 * reviews and the user's own rating. onViewCreated binds the views and onResume calls setupUI, so
 * all filling and network requests run again on every resume; builders avoid stacking duplicates
 * by clearing containers or checking existing children. VenuesManager replies replace mVenue, and
 * an UpdateMyReview bus event reloads reviews, the user's rating and the venue without cache.
 */
package com.braridor.pokeratlasmobile.ui.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.adapter.HomeReviewsAdapter
import com.braridor.pokeratlasmobile.bus.PABus
import com.braridor.pokeratlasmobile.network.AreasManager
import com.braridor.pokeratlasmobile.network.ReviewsManager
import com.braridor.pokeratlasmobile.network.UserManager
import com.braridor.pokeratlasmobile.network.VenuesManager
import com.braridor.pokeratlasmobile.objects.DailyHours
import com.braridor.pokeratlasmobile.objects.Review
import com.braridor.pokeratlasmobile.objects.Venue
import com.braridor.pokeratlasmobile.objects.enums.VenueType
import com.braridor.pokeratlasmobile.objects.response.ReviewsResponse
import com.braridor.pokeratlasmobile.objects.response.VenueResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton
import com.braridor.pokeratlasmobile.ui.activity.PokerAtlasWebView
import com.braridor.pokeratlasmobile.ui.activity.PokerRoomReviewsActivity
import com.braridor.pokeratlasmobile.ui.activity.ReviewActivity
import com.braridor.pokeratlasmobile.ui.activity.WriteReviewActivity
import com.braridor.pokeratlasmobile.ui.util.CustomProgressDialog
import com.braridor.pokeratlasmobile.ui.util.safeParseColor
import com.braridor.pokeratlasmobile.util.DateUtil
import com.braridor.pokeratlasmobile.util.HtmlLinkExtraction
import com.braridor.pokeratlasmobile.util.PAPhone
import com.braridor.pokeratlasmobile.util.Pandler
import com.braridor.pokeratlasmobile.util.Util
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper
import com.braridor.pokeratlasmobile.widget.RobotoTextView
import com.squareup.otto.Subscribe

/**
 * Create it through newInstance so the arguments carry the venue JSON; mVenue is lateinit and
 * nearly every setup step reads it without a check.
 */
class OverviewFragment : Fragment() {

    /**
     * Set on the first logged screen view and never reset, so each fragment instance logs at most
     * one screen view however often it resumes.
     */
    private var screenViewTracked = false
    private lateinit var mAnalyticsHelper: FirebaseAnalyticsHelper
    /**
     * Starts as the decoded argument copy and is replaced by the venue in each successful
     * makeVenueRequest reply.
     */
    private lateinit var mVenue: Venue
    private lateinit var mMapView: MapView
    private lateinit var mAnnouncementAdContainer: LinearLayout
    private lateinit var mMyRatingBar: AppCompatRatingBar
    private lateinit var mReviewCard: CardView
    private lateinit var mView: View
    private lateinit var mOverallRatingContainer: LinearLayout
    private lateinit var myRatingContainer: LinearLayout
    private lateinit var scrollView: NestedScrollView
    private lateinit var reviewsAdapter: HomeReviewsAdapter
    private lateinit var timeLabel: RobotoTextView
    /**
     * Read by the when blocks as 1 for Sunday through 7 for Saturday; stays 0 until
     * setupDailyHours runs, and 0 matches no case, so no popup row gets bolded.
     */
    private var weekday: Int = 0
    /**
     * The seven day strings are filled by setupDailyHours and copied into the popup rows by
     * setupHoursPopup; they stay empty when the venue is always open.
     */
    private var sundayText: String = ""
    private var mondayText: String = ""
    private var tuesdayText: String = ""
    private var wednesdayText: String = ""
    private var thursdayText: String = ""
    private var fridayText: String = ""
    private var saturdayText: String = ""

    /**
     * A missing or empty string leaves mVenue untouched, so on a first load it stays uninitialized
     * and the first later read throws.
     */
    private fun initializeFromBundle(bundle: Bundle) {
        val venueString = bundle.getString(ARG_VENUE)
        if (!venueString.isNullOrEmpty()) {
            mVenue = Gson().fromJson(venueString, Venue::class.java)
        }
    }

    /**
     * Arguments are cleared after the read, so a second onViewCreated on the same instance finds
     * nothing here and keeps the mVenue it already holds.
     */
    private fun initializeFromArguments() {
        val arguments = this.arguments ?: return
        initializeFromBundle(arguments)
        arguments.clear()
    }

    /**
     * Runs after the argument read, so a venue stored under the same key in the saved state
     * overwrites the argument copy.
     */
    private fun initializeFromSavedInstanceState(savedInstanceState: Bundle?) {
        savedInstanceState ?: return
        initializeFromBundle(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_overview, container, false)
    }

    /**
     * Unregisters from the bus before tearing down the map, so UpdateMyReview is no longer
     * delivered once the view is gone. mMapView is read without a check because onViewCreated sets
     * it for each created view.
     */
    override fun onDestroyView() {
        PokerAtlasSingleton.unregisterForEvents(this)
        mMapView.onDestroy()
        super.onDestroyView()
    }

    override fun onPause() {
        mMapView.onPause()
        super.onPause()
    }

    /**
     * Low-memory callbacks can arrive while no view exists, hence the checks on view and on
     * mMapView before forwarding.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        if (view != null && ::mMapView.isInitialized) {
            mMapView.onLowMemory()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registration here is undone in onDestroyView, so the bus subscription lasts exactly as
        // long as the view.
        PokerAtlasSingleton.registerForEvents(this)
        mAnalyticsHelper = FirebaseAnalyticsHelper(requireContext())

        mView = view

        // The venue must be decoded before onResume runs setupUI, which reads mVenue without a
        // null check.
        initializeFromArguments()
        initializeFromSavedInstanceState(savedInstanceState)

        val mapView = mView.findViewById<MapView>(R.id.overview_cardview_address_mapView)
        // MapView.onCreate has to receive the saved state before any other MapView call, including
        // getMapAsync in setupMap.
        mapView.onCreate(savedInstanceState)
        mMapView = mapView

        mMyRatingBar = mView.findViewById(R.id.overview_my_overall_ratingBar)
        mAnnouncementAdContainer = mView.findViewById(R.id.overview_announcement_ads_container)
        mReviewCard = mView.findViewById(R.id.overview_reviews_card)

        mOverallRatingContainer = mView.findViewById(R.id.overview_overall_rating_container)
        myRatingContainer = mView.findViewById(R.id.overview_my_overall_rating_container)
        scrollView = mView.findViewById(R.id.overview_scroll_view)
        timeLabel = mView.findViewById(R.id.overview_cardview_hours_text)

        // Both rating containers start hidden; setupUI decides their visibility from the venue
        // once the fragment resumes.
        mOverallRatingContainer.visibility = View.GONE
        myRatingContainer.visibility = View.GONE
    }

    /**
     * Forwards resume to the map, logs the screen view once and rebuilds every card, so requests
     * and view setup repeat each time the fragment comes back.
     */
    override fun onResume() {
        super.onResume()
        mMapView.onResume()

        logScreenView()
        setupUI()
    }

    private fun setupUI() {
        val divider = mView.findViewById<View>(R.id.overview_my_review_divider)

        // showOverallRating and allowsReviews() are read with !!, so a venue that leaves them null
        // throws here. The user's own review is only fetched when reviews are allowed, matching
        // the visibility of myRatingContainer.
        mOverallRatingContainer.visibility =
            if (mVenue.showOverallRating!!) View.VISIBLE else View.GONE
        myRatingContainer.visibility =
            if (mVenue.allowsReviews()!!) View.VISIBLE else View.GONE
        divider.visibility = View.VISIBLE

        makeReviewsRequest(mVenue.id!!)
        if (mVenue.allowsReviews()!!) {
            makeMyReviewsRequest(true)
        }

        setupMap()
        setupPokerRoomSummary()
        setupPokerRoomFeatures()
        setupPokerRoomDetails()
        setupCasinoDetailsCard()
        makeAnnouncementAdsRequest()
        // Uses the cached venue first; its reply refreshes only the overall rating bar and
        // container, not the other cards built above.
        makeVenueRequest(true)
        setupAnnouncementCard(mVenue.announcement)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the call-phone request code is acted on; other codes are left to the superclass.
        if (requestCode == REQUEST_CALL_PHONE) {
            makePhoneCall()
        }
    }

    /**
     * Builds one card per announcement ad into mAnnouncementAdContainer, returning with nothing
     * shown when the venue has no ads or the fragment has no context. Because setupUI calls this
     * on every resume, a built card is only added when no existing card carries the same header
     * title.
     */
    private fun makeAnnouncementAdsRequest() {
        if (!Util.isPresent(mVenue.announcementAds)) return
        context ?: return

        mAnnouncementAdContainer.visibility = View.VISIBLE

        // A 4 dp margin on every side of each card, converted to pixels for the current screen
        // density.
        val pixelMargin = Util.pixelsFromDip(resources, 4)
        val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.setMargins(pixelMargin, pixelMargin, pixelMargin, pixelMargin)

        for (adModel in mVenue.announcementAds!!) {
            // A fresh card is inflated for each ad even when the title check further down discards
            // it.
            val cardView = View.inflate(activity, R.layout.announcement_ad_card, null)

            val headerContainer = cardView.findViewById<FrameLayout>(R.id.announcement_ad_card_header)
            val headerTextView = cardView.findViewById<RobotoTextView>(R.id.announcement_ad_card_header_text)
            val bodyContainer = cardView.findViewById<LinearLayout>(R.id.announcement_ad_card_body_container)
            val bodyTextView = cardView.findViewById<RobotoTextView>(R.id.announcement_ad_card_text)

            // safeParseColor turns each color string from the ad model into the color ints applied
            // to the header and body below.
            val headerBackgroundColor = adModel.titleBackgroundColor.safeParseColor()
            val headerTextColor = adModel.titleColor.safeParseColor()
            val bodyBackgroundColor = adModel.bodyBackgroundColor.safeParseColor()
            val bodyTextColor = adModel.bodyColor.safeParseColor()

            headerContainer.setBackgroundColor(headerBackgroundColor)
            headerTextView.text = adModel.title
            headerTextView.setTextColor(headerTextColor)

            var adMarkup = adModel.bodyMarkup

            // Each extracted link becomes its own tappable row in the body container, and its HTML
            // is removed from the markup before the remainder is rendered as body text.
            var links = HtmlLinkExtraction().extractHTMLLinks(adMarkup)
            if (Util.isPresent(links)) {
                val linkLp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
                linkLp.bottomMargin = Util.pixelsFromDip(resources, 12)
                var insertIndex = 0
                for (i in 0 until links.size) {
                    val link = links[i]

                    var addLink = true
                    // bodyContainer belongs to the card just inflated, so this scan only skips a
                    // link whose text already has a row in this same ad, such as one anchor text
                    // repeated twice in the markup.
                    for (x in 0 until bodyContainer.childCount) {
                        val cContent = bodyContainer.getChildAt(x)
                        if (cContent is TextView) {
                            if (cContent.text == link.linkContent) {
                                addLink = false
                                break
                            }
                        }
                    }

                    if (addLink) {
                        val tv = TextView(activity)
                        tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.Blue700))
                        // The URL is kept in the view's tag and read back in the click handler; an
                        // empty or absent URL makes the tap do nothing.
                        tv.tag = link.linkAddress
                        tv.text = link.linkContent
                        tv.setOnClickListener { view ->
                            val url = view.tag as String
                            if (Util.isPresent(url)) {
                                val newIntent = Intent(activity, PokerAtlasWebView::class.java)
                                newIntent.putExtra("url", url)
                                startActivity(newIntent)
                                mAnalyticsHelper.logSelectContent(mVenue.id!!, "announcement_ad")
                            }
                        }
                        // Inserting at the next link position puts the link rows ahead of the
                        // layout's own children, in the order they appear in the markup.
                        bodyContainer.addView(tv, insertIndex++, linkLp)
                    }

                    // Unlike the casino details card, the link HTML is replaced with nothing, so
                    // the link text appears only in its own row.
                    adMarkup = adMarkup!!.replace(link.linkHtml, "")
                }
            }

            // The remaining markup is rendered as HTML and flattened to plain text; trim drops
            // every leading and trailing character at or below a space, covering spaces, tabs and
            // newlines.
            val markupString = Html.fromHtml(adMarkup, Html.FROM_HTML_MODE_LEGACY).toString().trim { it <= ' ' }

            bodyContainer.setBackgroundColor(bodyBackgroundColor)
            bodyTextView.text = markupString
            bodyTextView.setTextColor(bodyTextColor)
            cardView.layoutParams = lp

            // Matching is by header text alone, so two ads with the same title yield one card and
            // a repeated resume adds nothing new.
            var shouldAdd = true
            for (i in 0 until mAnnouncementAdContainer.childCount) {
                val child = mAnnouncementAdContainer.getChildAt(i)
                val headerTv = child.findViewById<RobotoTextView>(R.id.announcement_ad_card_header_text)
                if (headerTv.text == adModel.title) {
                    shouldAdd = false
                    break
                }
            }

            if (shouldAdd) {
                mAnnouncementAdContainer.addView(cardView)
            }
        }
    }

    /**
     * The listener ignores a null response or a response without a venue, keeping the current
     * mVenue.
     */
    private fun makeVenueRequest(useCache: Boolean) {
        VenuesManager.getVenueById(mVenue.id!!, useCache, object: VenuesManager.RequestListener<VenueResponse> {
            override fun onFinished(responseObject: VenueResponse?, pageNum: Int) {
                responseObject ?: return
                val venue = responseObject.venue ?: return
                mVenue = venue

                updateOverallRatingBar()
            }
        })
    }

    /**
     * Dials the venue's number through PAPhone; the annotation declares SecurityException for Java
     * callers.
     */
    @Throws(SecurityException::class)
    private fun makePhoneCall() {
        PAPhone.call(mVenue.phoneNumber, requireContext())
    }

    /**
     * The marker and a zoom-15 camera move are applied only when the venue has coordinates; the
     * toolbar and all gestures are turned off in every case, so the map itself does not respond to
     * touch.
     */
    private fun setupMap() {
        mMapView.getMapAsync { googleMap ->
            mVenue.coordinates?.let { latLng ->
                val markerOpts = MarkerOptions().position(latLng)
                markerOpts.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_marker_shadow))

                googleMap.addMarker(markerOpts)
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f))
            }

            googleMap.uiSettings.isMapToolbarEnabled = false
            googleMap.uiSettings.setAllGesturesEnabled(false)
        }

        // The address line joins the street address and the city/state with a comma and a space.
        val addressString = StringBuilder()
            .append(mVenue.address).append(", ").append(mVenue.cityState)
            .toString()
        mView.findViewById<RobotoTextView>(R.id.overview_cardview_address_text)
            .text = addressString
        val container = mView.findViewById<FrameLayout>(R.id.overview_cardview_address_click_area)

        // Without a successful Google Play services check, the click area is hidden and no
        // directions listener is set.
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val googlePlayServicesAvailable = googleApiAvailability.isGooglePlayServicesAvailable(requireContext())
        if (googlePlayServicesAvailable != ConnectionResult.SUCCESS) {
            container.visibility = View.GONE
            return
        }

        // Opens the URI built by Util.googleMapUriFromVenue with ACTION_VIEW, then logs both a
        // select-content event and a directions event.
        container.setOnClickListener {
            val uri = Util.googleMapUriFromVenue(mVenue)
            val gmmIntentUri = Uri.parse(uri)
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            startActivity(mapIntent)

            mAnalyticsHelper.logSelectContent(mVenue.id!!, "venue_directions")
            mAnalyticsHelper.logDirections(mVenue.name)
        }

    }

    /**
     * Fills the phone, tables and age rows, today's hours, the call, website and Twitter actions,
     * and the link to other nearby rooms.
     */
    private fun setupPokerRoomSummary() {
        val pokerRoomAge = getString(R.string.overview_age_prefix, mVenue.ageRequirement)
        val tablesString = getString(R.string.overview_venue_tables_format, mVenue.tables)

        mView.findViewById<RobotoTextView>(R.id.overview_cardview_phone_text).text =
            mVenue.phoneNumber
        mView.findViewById<RobotoTextView>(R.id.overview_cardview_tables_text).text =
            tablesString
        mView.findViewById<RobotoTextView>(R.id.overview_cardview_age_text).text =
            pokerRoomAge

        // Structured daily hours take precedence; the free-text hours string is shown only when
        // dailyHours is null.
        if (mVenue.dailyHours != null) {
            setupDailyHours(mVenue.dailyHours!!)
        } else {
            timeLabel.text = mVenue.hours
        }

        // The call action is wired only when a phone number is present. Without CALL_PHONE
        // permission the tap asks for it and the call continues from onRequestPermissionsResult;
        // with permission it logs and calls at once.
        if (Util.isPresent(mVenue.phoneNumber)) {
            mView.findViewById<LinearLayout>(R.id.overview_cardview_phone_container)
                .setOnClickListener {
                if (activity == null) return@setOnClickListener

                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(requireActivity(),
                        arrayOf(Manifest.permission.CALL_PHONE), REQUEST_CALL_PHONE)
                } else {
                    mAnalyticsHelper.logSelectContent(mVenue.id!!, "venue_call")
                    makePhoneCall()
                }
            }
        }
        // Website and Twitter share one rule: the value must be present, and either areaPriority
        // is non-zero or showLive is true. For example, areaPriority 0 with showLive true shows
        // the row, while areaPriority 3 shows it without reading showLive, since || stops at the
        // first true operand.
        if (Util.isPresent(mVenue.url) && (mVenue.areaPriority != 0 || mVenue.showLive!!)) {
            mView.findViewById<LinearLayout>(R.id.overview_cardview_website_main_container).visibility =
                View.VISIBLE
            mView.findViewById<LinearLayout>(R.id.overview_cardview_website_container).setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(mVenue.url)
                startActivity(intent)
            }
        }
        if (Util.isPresent(mVenue.twitter) && (mVenue.areaPriority != 0 || mVenue.showLive!!)) {
            val twitterLabel = getString(R.string.overview_follow_format, mVenue.twitter)
            mView.findViewById<AppCompatButton>(R.id.overview_cardview_twitter_button).let {
                it.visibility = View.VISIBLE
                it.text = twitterLabel
                it.setOnClickListener {
                    // Prefer the Twitter app when it is installed, otherwise open the web profile
                    val intent = try {
                        if (activity != null) {
                            // getPackageInfo throws when the package is not installed, and the
                            // catch below then falls back to the web profile address.
                            requireContext().packageManager.getPackageInfo("com.twitter.android", 0)
                            Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name=${mVenue.twitter}"))
                                .apply {
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                        } else {
                            Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/${mVenue.twitter}"))
                        }
                    } catch (e: Exception) {
                        Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/${mVenue.twitter}"))
                    }
                    startActivity(intent)
                }
            }
        }

        // The nearby link appears only when a global area is set, the venue has an area id and the
        // two ids differ; for example, global area 5 and venue area 8 show it, while equal ids
        // leave it untouched.
        val otherNearby = mView.findViewById<RobotoTextView>(R.id.overview_other_nearby_text)
        if (PokerAtlasSingleton.getInstance().area != null) {
            if (mVenue.areaId != null) {
                val venueAreaId = mVenue.areaId
                val areaId = PokerAtlasSingleton.getInstance().area?.id
                if (areaId != null && venueAreaId != areaId) {
                    otherNearby.visibility = View.VISIBLE
                    otherNearby.setOnClickListener {
                        findOtherClick()
                    }
                }
            }
        }
    }

    /**
     * An always-open venue only gets Util.getTodaysHours in the label: no per-day texts, no
     * styling and no popup.
     */
    private fun setupDailyHours(dailyHours: DailyHours) {
        if (dailyHours.alwaysOpen!!) {
            timeLabel.text = Util.getTodaysHours(dailyHours)
            return
        }
        // Indexes 1 to 7 run Sunday to Saturday, the same mapping the when below and
        // setupHoursPopup use; the strings stay in fields for the popup.
        sundayText = Util.getDayHours(dailyHours, 1)
        mondayText = Util.getDayHours(dailyHours, 2)
        tuesdayText = Util.getDayHours(dailyHours, 3)
        wednesdayText = Util.getDayHours(dailyHours, 4)
        thursdayText = Util.getDayHours(dailyHours, 5)
        fridayText = Util.getDayHours(dailyHours, 6)
        saturdayText = Util.getDayHours(dailyHours, 7)
        weekday = DateUtil.getDayOfWeek()

        // A weekday outside 1 to 7 gives an empty label.
        val todaysHours =
            when (weekday) {
                1 -> sundayText
                2 -> mondayText
                3 -> tuesdayText
                4 -> wednesdayText
                5 -> thursdayText
                6 -> fridayText
                7 -> saturdayText
                else -> ""
            }
        timeLabel.text = todaysHours

        // The blue bold styling is applied only while an activity is attached, since
        // requireContext would throw otherwise.
        if (activity != null) {
            timeLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.Blue700))
            timeLabel.typeface = Typeface.createFromAsset(requireContext().assets, "fonts/Roboto-Bold.ttf")
        }

        setupHoursPopup()
    }

    /**
     * Builds a 320 dp wide popup listing all seven days, with today's label and hours in bold, and
     * binds it to taps on the hours row. Each setupUI pass creates a new popup and replaces the
     * row's listener with one bound to it.
     */
    private fun setupHoursPopup() {
        if (activity == null) return
        val layout: View = layoutInflater.inflate(R.layout.hours_popup_item, null)

        val pixelWidth = Util.pixelsFromDip(requireContext().resources, 320)
        // The fourth argument makes the popup focusable, and with isOutsideTouchable set a touch
        // outside it dismisses it.
        val popupWindow = PopupWindow(layout, pixelWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(),
            R.drawable.popup_window_background))
        popupWindow.isOutsideTouchable = true
        popupWindow.elevation = 6.0f

        // These locals shadow the string fields of the same names, which is why the copies below
        // reach the fields through this.
        val sundayLabel = layout.findViewById<RobotoTextView>(R.id.hours_sunday_label)
        val sundayText = layout.findViewById<RobotoTextView>(R.id.hours_sunday_text)
        val mondayLabel = layout.findViewById<RobotoTextView>(R.id.hours_monday_label)
        val mondayText = layout.findViewById<RobotoTextView>(R.id.hours_monday_text)
        val tuesdayLabel = layout.findViewById<RobotoTextView>(R.id.hours_tuesday_label)
        val tuesdayText = layout.findViewById<RobotoTextView>(R.id.hours_tuesday_text)
        val wednesdayLabel = layout.findViewById<RobotoTextView>(R.id.hours_wednesday_label)
        val wednesdayText = layout.findViewById<RobotoTextView>(R.id.hours_wednesday_text)
        val thursdayLabel = layout.findViewById<RobotoTextView>(R.id.hours_thursday_label)
        val thursdayText = layout.findViewById<RobotoTextView>(R.id.hours_thursday_text)
        val fridayLabel = layout.findViewById<RobotoTextView>(R.id.hours_friday_label)
        val fridayText = layout.findViewById<RobotoTextView>(R.id.hours_friday_text)
        val saturdayLabel = layout.findViewById<RobotoTextView>(R.id.hours_saturday_label)
        val saturdayText = layout.findViewById<RobotoTextView>(R.id.hours_saturday_text)

        // Only the row matching weekday gets the bold font; weekday 0 leaves all rows regular.
        when (weekday) {
            1 -> {
                sundayLabel.typeface = Typeface.createFromAsset(requireContext().assets, "fonts/Roboto-Bold.ttf")
                sundayText.typeface = Typeface.createFromAsset(requireContext().assets, "fonts/Roboto-Bold.ttf")
            }
            2 -> {
                mondayLabel.typeface = Typeface.createFromAsset(requireContext().assets, "fonts/Roboto-Bold.ttf")
                mondayText.typeface = Typeface.createFromAsset(requireContext().assets, "fonts/Roboto-Bold.ttf")
            }
            3 -> {
                tuesdayLabel.typeface = Typeface.createFromAsset(requireContext().assets, "fonts/Roboto-Bold.ttf")
                tuesdayText.typeface = Typeface.createFromAsset(requireContext().assets, "fonts/Roboto-Bold.ttf")
            }
            4 -> {
                wednesdayLabel.typeface = Typeface.createFromAsset(requireContext().assets, "fonts/Roboto-Bold.ttf")
                wednesdayText.typeface = Typeface.createFromAsset(requireContext().assets, "fonts/Roboto-Bold.ttf")
            }
            5 -> {
                thursdayLabel.typeface = Typeface.createFromAsset(requireContext().assets, "fonts/Roboto-Bold.ttf")
                thursdayText.typeface = Typeface.createFromAsset(requireContext().assets, "fonts/Roboto-Bold.ttf")
            }
            6 -> {
                fridayLabel.typeface = Typeface.createFromAsset(requireContext().assets, "fonts/Roboto-Bold.ttf")
                fridayText.typeface = Typeface.createFromAsset(requireContext().assets, "fonts/Roboto-Bold.ttf")
            }
            7 -> {
                saturdayLabel.typeface = Typeface.createFromAsset(requireContext().assets, "fonts/Roboto-Bold.ttf")
                saturdayText.typeface = Typeface.createFromAsset(requireContext().assets, "fonts/Roboto-Bold.ttf")
            }
        }

        sundayText.text = this.sundayText
        mondayText.text = this.mondayText
        tuesdayText.text = this.tuesdayText
        wednesdayText.text = this.wednesdayText
        thursdayText.text = this.thursdayText
        fridayText.text = this.fridayText
        saturdayText.text = this.saturdayText

        val hourLayout = mView.findViewById<LinearLayout>(R.id.overview_cardview_hours_layout)
        hourLayout.setOnClickListener {
            // getLocationInWindow gives the row's top in pixels; dividing by density and rounding
            // up turns it into dp. For example, y = 1100 px at density 2.75 is 400 dp, which is
            // not below 340, so the popup opens 260 dp higher. y = 600 px at the same density is
            // 219 dp, so it drops straight below. Both cases shift it 16 dp right.
            val location = IntArray(2)
            hourLayout.getLocationInWindow(location)
            val metrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
            val density = metrics.density
            val yLocation = Math.ceil((location[1] / density).toDouble()).toInt()

            // Show the popup below the row near the top of the screen, otherwise shift it upwards
            val pixelsFromDip = Util.pixelsFromDip(resources, 16)
            if (yLocation < 340) {
                popupWindow.showAsDropDown(hourLayout, pixelsFromDip, 0)
            } else {
                val pixelsHeight = Util.pixelsFromDip(resources, 260)
                popupWindow.showAsDropDown(hourLayout, pixelsFromDip, -pixelsHeight)
            }
        }
    }

    /**
     * An error reply is passed on as an empty list, which still sets the recycler's layout manager
     * but leaves the card's visibility as it was.
     */
    private fun makeReviewsRequest(venueId: Int) {
        val reviewRequestListener = object: ReviewsManager.PagingRequestListener<ReviewsResponse> {
            override fun onFinished(responseObject: ReviewsResponse, page: Int) {
                setupReviewsCard(responseObject.reviews)
            }

            override fun onError(errorMessage: String?) {
                setupReviewsCard(emptyList())
            }
        }

        ReviewsManager.getReviewsByVenueId(venueId, 5, 1, false, reviewRequestListener)
    }

    /**
     * The cache flag and this fragment are handed to MyReviewsUserListener, which receives the
     * result of UserManager.showUser.
     */
    private fun makeMyReviewsRequest(useCache: Boolean) {
        UserManager.showUser(MyReviewsUserListener(useCache, this))
    }

    /**
     * The layout manager is set before the early return, so the horizontal recycler always has
     * one; when there are no reviews or the fragment is detached, the card's visibility, rating
     * and count stay as they were.
     */
    private fun setupReviewsCard(reviews: List<Review>) {
        val recyclerView = mView.findViewById<RecyclerView>(R.id.overview_reviews_recyclerView)
        val seeAllButton = mView.findViewById<RobotoTextView>(R.id.overview_reviews_view_all)

        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.isNestedScrollingEnabled = false

        if (!Util.isPresent(reviews) || activity == null) {
            return
        }
        mReviewCard.visibility = View.VISIBLE

        // avgRating is applied only when present, so a venue without it keeps the bar's previous
        // rating.
        if (mVenue.avgRating != null) {
            mView.findViewById<AppCompatRatingBar>(R.id.overview_overall_ratingBar)
                .setRating(mVenue.avgRating!!)
        }

        mView.findViewById<RobotoTextView>(R.id.overview_ratings_number_text).run {
            text = mVenue.reviewsCount.toString()
        }

        // The adapter asks for venue details per row; each lookup uses the cache and is written
        // back to that position only when the reply carries a venue id.
        reviewsAdapter = HomeReviewsAdapter(activity, reviews, object : HomeReviewsAdapter.ReviewsListener {
            override fun onFetchVenue(venueId: Int, position: Int) {
                VenuesManager.getVenueById(venueId, true) { venueResponse, _ ->
                    val venue = venueResponse?.venue
                    if (venue?.id != null) {
                        reviewsAdapter.updateVenue(venue, position)
                    }
                }
            }

            // Review and venue travel to ReviewActivity as Gson JSON strings, with viewRoom set to
            // false.
            override fun onReviewClick(review: Review, venue: Venue) {
                val intent = Intent(activity, ReviewActivity::class.java)
                val gson = Gson()
                intent.putExtra("review", gson.toJson(review, Review::class.java))
                intent.putExtra("venue", gson.toJson(venue, Venue::class.java))
                intent.putExtra("viewRoom", false)
                startActivity(intent)
            }
        })
        recyclerView.adapter = reviewsAdapter

        // The see-all link and the overall rating container open the same reviews screen and
        // differ only in the analytics label they log.
        seeAllButton.setOnClickListener {
            val intent = Intent(activity, PokerRoomReviewsActivity::class.java)
            intent.putExtra("venue", Gson().toJson(mVenue, Venue::class.java))
            startActivity(intent)

            mAnalyticsHelper.logNavigationClick("venue_reviews_slider")
        }
        mOverallRatingContainer.setOnClickListener {
            val intent = Intent(activity, PokerRoomReviewsActivity::class.java)
            intent.putExtra("venue", Gson().toJson(mVenue, Venue::class.java))
            startActivity(intent)

            mAnalyticsHelper.logNavigationClick("venue_reviews")
        }
    }

    /**
     * Searches the given reviews for the first whose reviewableId equals the venue id, then turns
     * the user's rating bar into either a read-only display of that review or an input for a new
     * one.
     */
    internal fun setupMyReviews(reviews: List<Review>) {
        var userReview: Review? = null
        for (review in reviews) {
            if (review.reviewableId == mVenue.id) {
                userReview = review
                break
            }
        }

        if (userReview != null) {
            // The change listener is cleared before the rating is set, so showing the existing
            // rating cannot launch WriteReviewActivity through a listener left from an earlier
            // pass.
            mMyRatingBar.onRatingBarChangeListener = null
            mMyRatingBar.setIsIndicator(true)
            // rating!! throws if the matched review carries no rating.
            mMyRatingBar.rating = userReview.rating!!.toFloat()
            myRatingContainer.setOnClickListener {
                val intent = Intent(activity, ReviewActivity::class.java)
                intent.putExtra("review", Gson().toJson(userReview, Review::class.java))
                intent.putExtra("venue", Gson().toJson(mVenue, Venue::class.java))
                intent.putExtra("viewRoom", false)
                intent.putExtra("writeNewReview", true)
                startActivity(intent)

                mAnalyticsHelper.logNavigationClick("my_overall_rating")
            }
        } else {
            mMyRatingBar.setIsIndicator(false)
            myRatingContainer.setOnClickListener(null)
            // A rating of 0 is ignored, so only an actual star selection opens WriteReviewActivity
            // with the venue JSON and the chosen rating.
            mMyRatingBar.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { _, rating, _ ->
                if (rating == 0f) return@OnRatingBarChangeListener

                val intent = Intent(activity, WriteReviewActivity::class.java)
                intent.putExtra("venue", Gson().toJson(mVenue, Venue::class.java))
                intent.putExtra("rating", rating)
                startActivity(intent)
            }
        }
    }

    /**
     * Runs after a venue refresh, re-reading avgRating and showOverallRating from the new mVenue;
     * a null avgRating leaves the bar's rating unchanged.
     */
    private fun updateOverallRatingBar() {
        val ratingBar = mView.findViewById<AppCompatRatingBar>(R.id.overview_overall_ratingBar)

        if (mVenue.avgRating != null) {
            ratingBar.rating = mVenue.avgRating!!
        }
        mOverallRatingContainer.visibility =
            if (mVenue.showOverallRating!!) View.VISIBLE else View.GONE
    }

    /**
     * Each feature code counts as present only when it equals 1; 0, null or any other value leaves
     * the image as the layout has it.
     */
    private fun setupPokerRoomFeatures() {
        setCheckMarkColorHint(mVenue.hasAutoShufflersCd == 1, R.id.overview_room_features_auto_shufflers_image)
        setCheckMarkColorHint(mVenue.hasCashGamesCd == 1, R.id.overview_room_features_cash_games_image)
        setCheckMarkColorHint(mVenue.hasCheckCashingCd == 1, R.id.overview_room_features_check_cashing_image)
        setCheckMarkColorHint(mVenue.hasCocktailServiceCd == 1, R.id.overview_room_features_cocktail_service_image)
        setCheckMarkColorHint(mVenue.hasCompsOfferedCd == 1, R.id.overview_room_features_comps_offered_image)
        setCheckMarkColorHint(mVenue.hasCurrencyExchangeCd == 1, R.id.overview_room_features_currency_exchange_image)
        setCheckMarkColorHint(mVenue.hasDiscountedHotelRatesCd == 1, R.id.overview_room_features_discount_hotel_image)
        setCheckMarkColorHint(mVenue.hasFoodTablesideCd == 1, R.id.overview_room_features_food_tableside_image)
        setCheckMarkColorHint(mVenue.hasFreeParkingCd == 1, R.id.overview_room_features_free_parking_image)
        setCheckMarkColorHint(mVenue.hasJackpotsCd == 1, R.id.overview_room_features_jackpots_image)
        setCheckMarkColorHint(mVenue.hasMassageCd == 1, R.id.overview_room_features_massage_image)
        setCheckMarkColorHint(mVenue.hasNonSmokingCd == 1, R.id.overview_room_features_non_smoking_image)
        setCheckMarkColorHint(mVenue.hasOrderFoodAtTableCd == 1, R.id.overview_room_features_order_food_image)
        setCheckMarkColorHint(mVenue.hasPhoneInListCd == 1, R.id.overview_room_features_phone_in_list_image)
        setCheckMarkColorHint(mVenue.hasRestroomsNearRoomCd == 1, R.id.overview_room_features_nearby_restrooms_image)
        setCheckMarkColorHint(mVenue.hasSelfServeDrinkStationCd == 1,
            R.id.overview_room_features_self_serve_drink_station_image)
        setCheckMarkColorHint(mVenue.hasTelevisionsCd == 1, R.id.overview_room_features_tv_image)
        setCheckMarkColorHint(mVenue.hasUsbChargersCd == 1, R.id.overview_room_features_usb_chargers_image)
        setCheckMarkColorHint(mVenue.hasValetParkingCd == 1, R.id.overview_room_features_valet_parking_image)
        setCheckMarkColorHint(mVenue.hasWifiCd == 1, R.id.overview_room_features_wifi_image)
    }

    /**
     * Only the checked case touches the view; nothing here sets an unchecked image.
     */
    private fun setCheckMarkColorHint(isChecked: Boolean, imageResId: Int) {
        if (isChecked) {
            val imageView = mView.findViewById<ImageView>(imageResId)
            imageView.setImageResource(R.mipmap.ic_check_green_24dp)
        }
    }

    /**
     * Row for the venue type; when VenueType.find finds no match, the value text stays as
     * inflated.
     */
    private fun venueTypeItemFor(): View {
        val view = View.inflate(activity, R.layout.poker_room_details_item, null)

        val label = view.findViewById<RobotoTextView>(R.id.poker_room_item_label_text)
        val value = view.findViewById<RobotoTextView>(R.id.poker_room_item_value_text)
        label.text = getString(R.string.overview_venue_type)
        val venueType = VenueType.find(mVenue.venueTypeCd)
        if (venueType != null) {
            value.text = venueType.getLabel(requireContext())
        }

        return view
    }

    /**
     * Row for the rewards program; when a program URL exists, the value turns green and opens that
     * URL with ACTION_VIEW.
     */
    private fun rewardsProgramItemFor(): View {
        val view = View.inflate(activity, R.layout.poker_room_details_item, null)

        val label = view.findViewById<RobotoTextView>(R.id.poker_room_item_label_text)
        val value = view.findViewById<RobotoTextView>(R.id.poker_room_item_value_text)

        label.text = getString(R.string.overview_rewards_program)
        value.text = mVenue.rewardsProgramName
        if (Util.isPresent(mVenue.rewardsProgramUrl)) {
            value.setTextColor(ContextCompat.getColor(requireContext(), R.color.Green800))
            value.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(mVenue.rewardsProgramUrl)
                startActivity(intent)
            }
        }

        return view
    }

    private fun compsAndPromosItemFor(): View {
        val view = View.inflate(activity, R.layout.poker_room_details_item, null)

        val label = view.findViewById<RobotoTextView>(R.id.poker_room_item_label_text)
        val value = view.findViewById<RobotoTextView>(R.id.poker_room_item_value_text)

        label.text = getString(R.string.overview_comps_promos)
        value.text = mVenue.compsAndPromotions

        return view
    }

    /**
     * Collects up to three rows in fixed order: venue type, rewards program, then comps and
     * promotions. The container is emptied first, so repeated resumes rebuild rather than stack
     * rows. Dividers go only between rows; with just rewards and comps present the result is
     * rewards, divider, comps.
     */
    private fun setupPokerRoomDetails() {
        val details = ArrayList<View>()

        if (mVenue.venueTypeCd != null) {
            details.add(venueTypeItemFor())
        }
        if (Util.isPresent(mVenue.rewardsProgramName)) {
            details.add(rewardsProgramItemFor())
        }
        if (Util.isPresent(mVenue.compsAndPromotions)) {
            details.add(compsAndPromosItemFor())
        }

        val container = mView.findViewById<LinearLayout>(R.id.overview_cardview_room_details_container)
        container.removeAllViews()

        for (i in 0 until details.size) {
            if (i != 0) {
                val divider = View.inflate(activity, R.layout.poker_room_details_divider, null)
                container.addView(divider)
            }

            val detailView = details[i]
            container.addView(detailView)
        }
    }

    /**
     * With no announcement text the card is hidden and the method returns, which also skips the
     * scroll reset at the end.
     */
    private fun setupAnnouncementCard(announcement: String?) {
        val announcementCardView =
            mView.findViewById<CardView>(R.id.overview_cardview_announcement_card)
        if (!Util.isPresent(announcement)) {
            announcementCardView.visibility = View.GONE
            return
        }

        announcementCardView.visibility = View.VISIBLE
        val announcementTextView = mView.findViewById<TextView>(R.id.overview_cardview_announcement_text)
        announcementTextView.isClickable = true
        // LinkMovementMethod makes anchors in the rendered HTML tappable inside the text view.
        announcementTextView.movementMethod = LinkMovementMethod.getInstance()
        val announcementText = Html.fromHtml(announcement, Html.FROM_HTML_MODE_LEGACY)
        announcementTextView.text = announcementText

        val announcementImageView =
            mView.findViewById<ImageView>(R.id.overview_cardview_announcement_image)
        // The image view is only made visible here; a venue without an image leaves it as the
        // layout sets it.
        if (mVenue.announcementImage != null) {
            announcementImageView.visibility = View.VISIBLE
            PokerAtlasApp.glide(mVenue.announcementImage)
                .into(announcementImageView)
        }

        if (Util.isPresent(mVenue.shortName)) {
            mView.findViewById<RobotoTextView>(R.id.overview_cardview_announcement_header_text).also {
                val headerText = getString(R.string.overview_announcement_prefix, mVenue.shortName)
                it.text = headerText
            }
        }

        // Pandler.runIn defers the scroll back to the top instead of running it immediately after
        // the card contents above are applied.
        Pandler.runIn(300) { scrollView.scrollTo(0, 0) }
    }

    /**
     * Shows about and other info in one text block, plus one tappable row per link found in the
     * about markup; when both are absent the card is hidden and nothing else happens.
     */
    private fun setupCasinoDetailsCard() {
        val cardView = mView.findViewById<CardView>(R.id.overview_cardview_casino_details_card)
        if (!Util.isPresent(mVenue.about) && !Util.isPresent(mVenue.otherInfo)) {
            cardView.visibility = View.GONE
            return
        } else {
            cardView.visibility = View.VISIBLE
        }

        val detailsContainer = mView.findViewById<LinearLayout>(R.id.overview_cardview_casino_details_container)
        mView.findViewById<RobotoTextView>(R.id.overview_cardview_casino_details_header_text)
                .apply {
            val headerText = getString(R.string.overview_venue_details_format, mVenue.shortName)
            text = headerText
        }

        var aboutMarkup = mVenue.about
        // detailsContainer keeps its children across resumes, so the scan below is what stops each
        // link's row from being appended again on every setupUI pass.
        val links = HtmlLinkExtraction().extractHTMLLinks(aboutMarkup)
        if (Util.isPresent(links)) {
            val linkLp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            linkLp.bottomMargin = Util.pixelsFromDip(resources, 12)
            for (i in 0 until links.size) {
                val link = links[i]

                var addLink = true
                for (x in 0 until detailsContainer.childCount) {
                    val cContent = detailsContainer.getChildAt(x)
                    if (cContent is TextView) {
                        if (cContent.text == link.linkContent) {
                            addLink = false
                            break
                        }
                    }
                }

                if (addLink) {
                    val tv = TextView(activity)
                    tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.Green700))
                    tv.tag = link.linkAddress
                    tv.text = link.linkContent
                    tv.setOnClickListener { view ->
                        val url = view.tag as String
                        if (Util.isPresent(url)) {
                            val newIntent = Intent(activity, PokerAtlasWebView::class.java)
                            newIntent.putExtra("url", url)
                            startActivity(newIntent)
                        }
                    }
                    // Index -1 appends the row after the container's existing children.
                    detailsContainer.addView(tv, -1, linkLp)
                }

                // Here the link HTML is replaced with its visible text, so the link words stay
                // inline in the body as well as in their own row.
                aboutMarkup = aboutMarkup!!.replace(link.linkHtml, link.linkContent)
            }
        }

        mView.findViewById<RobotoTextView>(R.id.overview_cardview_casino_details_text).also {
            // Because also is inline, the return below leaves setupCasinoDetailsCard; it fires
            // when the flattened about text is empty and there is no other info.
            aboutMarkup = Html.fromHtml(aboutMarkup, Html.FROM_HTML_MODE_LEGACY).toString().trim { c -> c <= ' ' }
            if (!Util.isPresent(aboutMarkup) && !Util.isPresent(mVenue.otherInfo)) return

            var text: String
            // Three cases: only about; about and other info separated by a blank line; or only
            // other info. Other info has every "|~" removed and is trimmed, so about "Open daily"
            // with other info "|~Valet|~" gives Open daily, a blank line, then Valet.
            if (!Util.isPresent(mVenue.otherInfo)) {
                text = aboutMarkup!!
            } else if (Util.isPresent(aboutMarkup)) {
                val cleanedOtherInfo = mVenue.otherInfo!!.replace("|~", "").trim { c -> c <= ' ' }
                text = """
     $aboutMarkup

     $cleanedOtherInfo
     """.trimIndent()
            } else {
                text = mVenue.otherInfo!!.replace("|~", "").trim { c -> c <= ' ' }
            }

            it.text = text
        }

    }

    /**
     * Logs a screen view named after the venue's shortName with an Overview suffix, at most once
     * per instance.
     */
    private fun logScreenView() {
        if (!screenViewTracked) {
            screenViewTracked = true
            FirebaseAnalyticsHelper.logScreenView(requireActivity(),
                "${mVenue.shortName}-Overview")
        }
    }

    companion object {
        /**
         * Key for the venue JSON, read from both the arguments and the saved state.
         */
        private const val ARG_VENUE = "venue"
        /**
         * Matched in onRequestPermissionsResult to continue a call after the permission prompt.
         */
        private const val REQUEST_CALL_PHONE = 1103

        @JvmStatic
        fun newInstance(venue: Venue): OverviewFragment {
            val fragment = OverviewFragment()
            val args = Bundle()
            args.putString(ARG_VENUE, Gson().toJson(venue, Venue::class.java))
            fragment.arguments = args

            return fragment
        }
    }

    private fun findOtherClick() {
        // Returns without showing a dialog when the venue has no area id.
        if (mVenue.areaId == null) return

        val loadingDialog =
            CustomProgressDialog(requireActivity(), R.string.finding_poker_rooms)
        loadingDialog.show()

        // Fetches the venue's area, makes it the global area and restarts at the loader. A null area
        // shows an error dialog instead. The loading dialog is dismissed first in both cases.
        AreasManager.getAreaFromId(mVenue.areaId, FindOtherRequestListener(loadingDialog, this))
    }

    /**
     * Returns quietly when detached, since requireContext would throw; the single OK button only
     * dismisses the dialog.
     */
    internal fun showFindOtherError() {
        if (activity == null) return
        val dialogBuilder = AlertDialog.Builder(requireContext())
            .setPositiveButton(getString(R.string.dialog_ok)) { dialog, _ -> dialog.dismiss() }
            .setTitle(getString(R.string.title_bad_beat))
            .setMessage(getString(R.string.overview_could_not_find_location))

        val alertDialog = dialogBuilder.create()
        alertDialog.show()
    }

    @Subscribe fun updateMyReview(@Suppress("UNUSED_PARAMETER") event: PABus.UpdateMyReview) {
        try {
            // The wait runs on a new background thread, and the refresh itself is posted back to
            // the UI thread.
            Thread {
                // Wait briefly for the fragment to be attached before refreshing
                var counter = 0
                // Polls at most 6 times, 250 ms apart, so it gives up after about 1.5 seconds if
                // no activity appears.
                while (activity == null && counter < 6) {
                    try {
                        Thread.sleep(250)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }

                    ++counter
                }

                if (activity == null) return@Thread
                // The user's reviews and the venue are requested with useCache false, so the
                // refreshed rating and review data do not come from the cache.
                requireActivity().runOnUiThread {
                    makeMyReviewsRequest(false)
                    makeReviewsRequest(mVenue.id!!)
                    makeVenueRequest(false)
                }
            }.start()
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
    }
}
