/*
 * Builds the home screen: a grid of navigation tiles, a banner ad and a horizontal strip of slider
 * ads for the user's area. Tile clicks go to the hosting activity through HomeFragmentListener,
 * which onAttach picks up along with the Context. onViewCreated looks up every view, wires the
 * tiles and pull-to-refresh, then asks for slides. The slides come from the stored area's id or,
 * when that is missing, from an area looked up by device location; that lookup also stores the
 * area for later refreshes. The swipe spinner stays on while a request is running and is cleared
 * on finish, error and pause.
 */
package com.braridor.pokeratlasmobile.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.ads.AdView
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.network.AdsManager
import com.braridor.pokeratlasmobile.network.AreasManager
import com.braridor.pokeratlasmobile.objects.Area
import com.braridor.pokeratlasmobile.objects.Slide
import com.braridor.pokeratlasmobile.objects.response.AdSlidesResponse
import com.braridor.pokeratlasmobile.objects.response.AreasResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton
import com.braridor.pokeratlasmobile.ui.activity.PokerAtlasActivity
import com.braridor.pokeratlasmobile.ui.util.AdUtil
import com.braridor.pokeratlasmobile.util.AdLauncher
import com.braridor.pokeratlasmobile.util.isProUser
import com.braridor.pokeratlasmobile.util.Util
import com.braridor.pokeratlasmobile.widget.DaxlineTextView
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper
import com.braridor.pokeratlasmobile.widget.RobotoTextView
import kotlin.math.roundToInt

class HomeFragment : Fragment() {

    // views
    private lateinit var mView: View
    /**
     * Shown while a slide request runs and used to start a new one; every request path turns it on
     * and clears it in its callbacks.
     */
    private lateinit var mRefreshLayout: SwipeRefreshLayout
    /**
     * Holds the slide views; it is emptied and refilled each time a non-empty slide list arrives.
     */
    private lateinit var mSliderAdsContainer: LinearLayout
    private lateinit var mAreaTextView: DaxlineTextView
    private lateinit var mPokerRoomsView: LinearLayout
    private lateinit var mProfileLayout: LinearLayout
    private lateinit var mLiveWaitlistsLayout: FrameLayout
    private lateinit var mTournamentsLayout: LinearLayout
    private lateinit var mWalletLayout: LinearLayout
    private lateinit var mSeriesLayout: LinearLayout
    private lateinit var mReviewsLayout: LinearLayout
    private lateinit var mMoreLayout: LinearLayout
    private lateinit var mSpotlightLayout: LinearLayout
    private lateinit var mMyCardsLayout: LinearLayout
    private lateinit var mOnlyFavoritesLayout: FrameLayout
    private lateinit var mOnlyFavoritesIcon: ImageView
    private lateinit var mOnlyFavoritesText: RobotoTextView
    private lateinit var mValueTownLayout: FrameLayout
    private lateinit var mTableTalk: LinearLayout

    // stuff
    private lateinit var mContext: Context
    private lateinit var mAnalyticsHelper: FirebaseAnalyticsHelper
    /**
     * Read once when the fragment is built and used only for the favorites tile, so a later area
     * change is not reflected until a new instance is made.
     */
    private val area: Area? = PokerAtlasSingleton.getInstance().area
    /**
     * Decides which request path makeSliderAdsRequest takes; a location lookup replaces it with
     * the first area returned.
     */
    private var mArea: Area? = null
    /**
     * Stays null if the host is not a PokerAtlasActivity or does not implement the interface, so
     * every tile click does nothing.
     */
    private var mListener: HomeFragmentListener? = null

    // analytics
    private var screenViewTracked = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Depends on mContext, which onAttach sets before onViewCreated runs.
        mAnalyticsHelper = FirebaseAnalyticsHelper(mContext)
        mArea = PokerAtlasSingleton.getInstance().area
        mView = view

        // setupViews must run first because the later setup steps and the request use the lateinit
        // views it assigns.
        setupViews()
        setupNavWidget()
        setupSwipeRefresh()
        setupBannerAd()

        makeSliderAdsRequest()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PokerAtlasActivity) {
            try {
                // A host that does not implement the interface throws here; the exception is
                // printed and mListener stays null.
                mListener = context as HomeFragmentListener?
            } catch (e: ClassCastException) {
                e.printStackTrace()
            }
        }
        mContext = context
    }

    override fun onPause() {
        super.onPause()
        // Clears a spinner left on by a request still in flight when the screen leaves the
        // foreground.
        if (mRefreshLayout.isRefreshing) {
            mRefreshLayout.isRefreshing = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so the toast shows each time the screen comes back while the
        // device is offline.
        if (!Util.isDeviceOnline(PokerAtlasApp.context)) {
            Toast.makeText(mContext, getString(R.string.error_internet), Toast.LENGTH_LONG).show()
        }
    }

    private fun setupViews() {
        mRefreshLayout = mView.findViewById(R.id.home_swipeRefreshLayout)
        mSliderAdsContainer = mView.findViewById(R.id.home_slider_ads_container)
        mAreaTextView = mView.findViewById(R.id.home_area_textview)
        mPokerRoomsView = mView.findViewById(R.id.home_poker_rooms_layout)
        mProfileLayout = mView.findViewById(R.id.home_profile_layout)
        mLiveWaitlistsLayout = mView.findViewById(R.id.home_waitlists_layout)
        mTournamentsLayout = mView.findViewById(R.id.home_tournaments_layout)
        mWalletLayout = mView.findViewById(R.id.home_wallet_layout)
        mSeriesLayout = mView.findViewById(R.id.home_series_layout)
        mReviewsLayout = mView.findViewById(R.id.home_reviews_layout)
        mMoreLayout = mView.findViewById(R.id.home_more_layout)
        mSpotlightLayout = mView.findViewById(R.id.home_spotlight_layout)
        mMyCardsLayout = mView.findViewById(R.id.home_mycards_layout)
        mOnlyFavoritesLayout = mView.findViewById(R.id.home_only_favorites_layout)
        mOnlyFavoritesIcon = mView.findViewById(R.id.home_only_favorites_icon)
        mOnlyFavoritesText = mView.findViewById(R.id.home_only_favorites_text)
        mValueTownLayout = mView.findViewById(R.id.home_value_town_layout)
        mTableTalk = mView.findViewById(R.id.home_table_talk_layout)

        setupProBadges()
        setupOnlyFavoritesView()
    }

    private fun setupProBadges() {
        // Shown for pro users and whenever live info is pro-walled; hidden and taking no space
        // otherwise.
        mView.findViewById<View>(R.id.home_waitlist_pro_badge).visibility = if (isProUser() || PokerAtlasSingleton.getInstance().liveInfoProWalled) View.VISIBLE else View.GONE
    }

    private fun setupOnlyFavoritesView() {
        // A null area counts as not favorites, so the tile offers to enter favorites mode; when
        // the area is already in that mode it offers to exit, with the broken-heart icon.
        val shouldUnfavorite = area?.isFavs == true

        val iconRes = if (shouldUnfavorite) {
            R.drawable.ic_broken_heart_36dp
        } else {
            R.drawable.ic_favorite_red_24dp
        }

        val textRes = if (shouldUnfavorite) {
            R.string.only_favorites_exit
        } else {
            R.string.only_favorites
        }

        mOnlyFavoritesText.text = getString(textRes)
        mOnlyFavoritesIcon.setBackgroundResource(iconRes)
    }

    private fun setupNavWidget() {
        val area = PokerAtlasSingleton.getInstance().area
        // Leaves the layout's default text when no area is stored.
        area?.let { mAreaTextView.text = it.shortName }

        mPokerRoomsView.setOnClickListener {
            mListener?.onPokerRoomClick()
        }

        mProfileLayout.setOnClickListener {
            mListener?.onProfileClick()
        }

        mLiveWaitlistsLayout.setOnClickListener {
            mListener?.onLiveWaitlistsClick()
        }

        mTournamentsLayout.setOnClickListener {
            mListener?.onTournamentsClick()
        }

        // Wallet and My Cards tiles both lead to the same listener callback.
        mWalletLayout.setOnClickListener {
            mListener?.onMyCardsClick()
        }

        mSeriesLayout.setOnClickListener {
            mListener?.onSeriesClick()
        }

        mReviewsLayout.setOnClickListener {
            mListener?.onReviewsClick()
        }

        mMoreLayout.setOnClickListener {
            mListener?.onMoreClick()
        }

        mMyCardsLayout.setOnClickListener {
            mListener?.onMyCardsClick()
        }

        mOnlyFavoritesLayout.setOnClickListener {
            mListener?.onMyFavoritesClick()
        }

        mValueTownLayout.setOnClickListener {
            mListener?.onValueTownClick()
        }

        mTableTalk.setOnClickListener {
            mListener?.onTableTalkClick()
        }

        // When this check is false the tile is made INVISIBLE, not GONE, so it still takes up its
        // space in the grid.
        if (PokerAtlasSingleton.getInstance().dfpEnabled()) {
            mSpotlightLayout.setOnClickListener {
                mListener?.onSpotlightClick()
            }
        } else {
            mSpotlightLayout.visibility = View.INVISIBLE
        }
    }

    private fun setupSwipeRefresh() {
        mRefreshLayout.setOnRefreshListener {
            // Refreshing repeats the same choice of request path as the first load.
            makeSliderAdsRequest()
        }
        mRefreshLayout.setColorSchemeResources(R.color.Green600)
    }

    private fun makeSliderAdsRequestForArea() {
        logScreenView(mArea)
        mRefreshLayout.isRefreshing = true

        // Only reached through makeSliderAdsRequest, which has checked that mArea and its id are
        // non-null.
        AdsManager.getSlidesByAreaId(mArea!!.id!!, object : AdsManager.RequestListener<AdSlidesResponse> {
            override fun onFinished(responseObject: AdSlidesResponse?) {
                // Clears the spinner on both success and error; a null response still reaches
                // setupSliderAds, which ignores it.
                if (mRefreshLayout.isRefreshing) {
                    mRefreshLayout.isRefreshing = false
                }

                setupSliderAds(responseObject?.slides)
            }

            override fun onError(errorMessage: String?) {
                if (mRefreshLayout.isRefreshing) {
                    mRefreshLayout.isRefreshing = false
                }
            }
        })
    }

    private fun makeSliderAdsRequestForCurrent() {
        mRefreshLayout.isRefreshing = true

        // Non-null is guaranteed by the check in makeSliderAdsRequest.
        val latLng = PokerAtlasSingleton.getInstance().location!!
        AreasManager.getAreaFromLocation(latLng.latitude, latLng.longitude, object : AreasManager.RequestListener<AreasResponse?> {
            override fun onFinished(responseObject: AreasResponse?) {
                // The response can arrive after the fragment is detached, when getString and the
                // Toast would have no host.
                if (!isAdded) {
                    return
                }
                if (mRefreshLayout.isRefreshing) {
                    mRefreshLayout.isRefreshing = false
                }

                // Uses only the first area returned and only if it has an id; otherwise no slides
                // are requested and the strip keeps whatever it showed before.
                if (Util.isPresent(responseObject?.areas) &&
                    responseObject!!.areas!![0].id != null) {

                    // Storing the area makes the next refresh take the area-id path instead of
                    // looking up the location again.
                    mArea = responseObject.areas!![0]
                    val areaId = mArea!!.id!!
                    logScreenView(mArea)
                    AdsManager.getSlidesByAreaId(areaId, object : AdsManager.RequestListener<AdSlidesResponse> {
                        override fun onFinished(responseObject: AdSlidesResponse?) {
                            // The spinner is already off at this point, so this second request
                            // only fills in the slides.
                            setupSliderAds(responseObject?.slides)
                        }
                    })
                }
            }

            override fun onError(errorMessage: String) {
                if (!isAdded) {
                    return
                }
                // The lookup failed, so the spinner is cleared and the strip keeps its current
                // slides.
                Toast.makeText(mContext, getString(R.string.could_not_locate_area), Toast.LENGTH_SHORT).show()
                if (mRefreshLayout.isRefreshing) {
                    mRefreshLayout.isRefreshing = false
                }
            }
        })
    }

    private fun makeSliderAdsRequest() {
        // If there is no area id and no usable location, no request is made and the spinner is
        // never shown.
        if (mArea?.id != null) {
            makeSliderAdsRequestForArea()
        } else if (PokerAtlasSingleton.getInstance().useCurrentLocation() && PokerAtlasSingleton.getInstance().location != null) {
            makeSliderAdsRequestForCurrent()
        }
    }

    fun setupSliderAds(sliderAds: List<Slide?>?) {
        // A null or empty list returns before removeAllViews, so the slides already on screen stay
        // in place.
        if (!Util.isPresent(sliderAds)) {
            return
        }

        mSliderAdsContainer.removeAllViews()
        val res = mContext.resources
        // A 4dp margin is converted to pixels for the current density and applied on all four
        // sides.
        val margin = Util.pixelsFromDip(res, 4)
        // The same params object is shared by every slide view added in this pass.
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins(margin, margin, margin, margin)
        for (slide in sliderAds!!) {
            // Logged for every slide with a link, including slides that are skipped below for
            // having no image.
            logAdImpression(slide)
            slide?.let {
                // Slides with no image get no view, so they cannot be seen or clicked.
                if (Util.isPresent(it.image)) {
                    val view = View.inflate(mContext, R.layout.slide_item, null)
                    val imageView: ImageView = view.findViewById(R.id.slide_item_image)
                    PokerAtlasApp.glide(it.image).into(imageView)
                    view.setOnClickListener { v: View? ->
                        if (Util.isPresent(slide.link)) {
                            mAnalyticsHelper.logSelectContent(slide.id!!, "slider_ad")
                            AdLauncher.handleAdClick(slide.link!!, requireActivity())
                        }
                    }
                    view.layoutParams = params
                    mSliderAdsContainer.addView(view)
                }
            }
        }
    }

    private fun setupBannerAd() {
        val adView: AdView = mView.findViewById(R.id.home_banner_adView)
        val adDropShadow = mView.findViewById<View>(R.id.banner_dropshadow)
        // AdUtil sets up both the banner and its drop shadow.
        AdUtil.setupBannerAd(adView, adDropShadow)
    }

    private fun logAdImpression(slide: Slide?) {
        if (slide != null && Util.isPresent(slide.link)) {
            // The impression is keyed by the slide's link, not its id, while a click is logged by
            // id.
            mAnalyticsHelper.logAdImpression(slide.link!!)
        }
    }

    private fun logScreenView(area: Area?) {
        // Needs an area with a short name; for a short name of "ABC" the screen is logged as
        // "ABC-HomePage", and later calls are ignored.
        if (!screenViewTracked && Util.isPresent(area?.shortName)) {
            screenViewTracked = true
            FirebaseAnalyticsHelper.logScreenView(requireActivity(), area?.shortName + "-HomePage")
        }
    }

    /**
     * Implemented by the host activity; each tile click in setupNavWidget maps to one of these
     * callbacks.
     */
    interface HomeFragmentListener {
        fun onActivityFeedClick()
        fun onPokerRoomClick()
        fun onProfileClick()
        fun onLiveWaitlistsClick()
        fun onTournamentsClick()
        fun onMyCardsClick()
        fun onSeriesClick()
        fun onReviewsClick()
        fun onMoreClick()
        fun onSpotlightClick()
        fun onMyFavoritesClick()
        fun onValueTownClick()
        fun onTableTalkClick()
    }

    companion object {
        /**
         * Takes no arguments; the fragment reads the area and settings from PokerAtlasSingleton.
         */
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }
}
