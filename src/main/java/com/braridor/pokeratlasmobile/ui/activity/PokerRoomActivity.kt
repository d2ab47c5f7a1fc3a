/*
 * Shows one poker venue: a header with logo, optional takeover ad and status banner, a row of
 * action buttons, a three-page pager (overview, tournaments, cash) and a floating button that fans
 * out check-in, review, table talk and report actions. The venue arrives as Gson JSON in the
 * launch intent and is refetched by id, and the shared mVenue field then drives the tabs, buttons
 * and fragments. Setup runs in a fixed order: onCreate builds the toolbar, setupTabs fetches the
 * venue, and actuallySetupTabs wires buttons, pager, default tab and finally the fab. Check-in
 * chains permission requests, an in-app review prompt and location updates, with the showing state
 * of mCheckInProgressDialog acting as the in-progress flag. Favorite and waitlist labels are kept
 * in step by refetching the user and by bus events.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.transition.TransitionManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.ads.AdView
import com.google.android.gms.tasks.Task
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.gson.Gson
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.bus.PABus
import com.braridor.pokeratlasmobile.network.OTRManager
import com.braridor.pokeratlasmobile.network.PushwooshManager
import com.braridor.pokeratlasmobile.network.UserManager
import com.braridor.pokeratlasmobile.network.VenuesManager
import com.braridor.pokeratlasmobile.objects.CardUser
import com.braridor.pokeratlasmobile.objects.User
import com.braridor.pokeratlasmobile.objects.Venue
import com.braridor.pokeratlasmobile.objects.VenueClubAccess
import com.braridor.pokeratlasmobile.objects.VenuePlayerCard
import com.braridor.pokeratlasmobile.objects.VenueRewardsProgram
import com.braridor.pokeratlasmobile.objects.enums.BusinessStatus
import com.braridor.pokeratlasmobile.objects.enums.PushwooshEvents
import com.braridor.pokeratlasmobile.objects.enums.WebPath
import com.braridor.pokeratlasmobile.objects.response.ShowUserResponse
import com.braridor.pokeratlasmobile.objects.response.VenueClubAccessResponse
import com.braridor.pokeratlasmobile.objects.response.VenueResponse
import com.braridor.pokeratlasmobile.objects.response.VenueRewardsProgramResponse
import com.braridor.pokeratlasmobile.service.WaitlistService
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton
import com.braridor.pokeratlasmobile.ui.fragment.CashByVenueParentFragment
import com.braridor.pokeratlasmobile.ui.fragment.NoTournamentsFragment
import com.braridor.pokeratlasmobile.ui.fragment.OfferedCashGamesFragment
import com.braridor.pokeratlasmobile.ui.fragment.OverviewFragment
import com.braridor.pokeratlasmobile.ui.fragment.TournamentsByVenueFragment
import com.braridor.pokeratlasmobile.ui.fragment.TournamentsByVenueParentFragment
import com.braridor.pokeratlasmobile.ui.util.AdUtil
import com.braridor.pokeratlasmobile.ui.util.CustomProgressDialog
import com.braridor.pokeratlasmobile.ui.util.NavigationBarUtils
import com.braridor.pokeratlasmobile.util.AdLauncher
import com.braridor.pokeratlasmobile.util.PAPhone
import com.braridor.pokeratlasmobile.util.Pandler
import com.braridor.pokeratlasmobile.util.Util
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper
import com.braridor.pokeratlasmobile.widget.RobotoTextView
import com.braridor.pokeratlasmobile.widget.ScrollAwareFabBehavior
import com.squareup.otto.Subscribe
import java.util.Locale

/**
 * Hosts a venue's overview, cash game, tournaments, and events within a view pager.
 * Also handles various interactions associated with this venue.
 */
class PokerRoomActivity : AppCompatActivity() {
    /**
     * Current venue, first parsed from the intent JSON and then possibly replaced by the refetch
     * in setupTabs; most methods read it with !!, so it is expected to be set by the time tabs,
     * buttons and fabs exist.
     */
    var mVenue: Venue? = null
    var mAnalyticsHelper: FirebaseAnalyticsHelper? = null
    /**
     * Filled by the player-card fetch in setupPlayerCardButton and stays null until that request
     * returns a card.
     */
    var mVenuePlayerCard: VenuePlayerCard? = null
    /**
     * Latest user returned by showUser, refreshed on every favorite check.
     */
    private var mUser: User? = null

    /**
     * Tab name to open on, matched case-insensitively by tabIndexOf; Events maps to the
     * tournaments page.
     */
    private var mDefaultTab: String = OVERVIEW_TAB

    /**
     * Kept so onDestroy can unregister checkInWhenCloseListener; null until startCheckingIn runs.
     */
    private var mLocationManager: LocationManager? = null
    /**
     * Whether this dialog is showing doubles as the check-in-in-progress flag read by
     * isRequestingCheckin.
     */
    private var mCheckInProgressDialog: CustomProgressDialog? = null
    /**
     * Stored from onCreateOptionsMenu so the favorite icon can be swapped after an asynchronous
     * user fetch.
     */
    private var mMenu: Menu? = null

    private var mPokerRoomImageView: ImageView? = null
    private var mTakeOverImageView: ImageView? = null
    private var mTabLayout: TabLayout? = null
    private var mViewPager: ViewPager2? = null
    private var mFab: FloatingActionButton? = null
    private var mStatusContainer: FrameLayout? = null
    private var mStatusTextView: RobotoTextView? = null
    private var mBodyContainer: LinearLayout? = null
    private var mWaitlistButton: AppCompatButton? = null
    private var mRewardsButton: AppCompatButton? = null
    private var mPlayerCardButton: AppCompatButton? = null
    private var mReloadButton: AppCompatButton? = null
    private var linkAccountContainer: LinearLayout? = null
    private var linkedBadgeContainer: LinearLayout? = null

    /**
     * Assigned only when the pager builds the cash page as a CashByVenueParentFragment; the
     * waitlist button needs it to start registration.
     */
    private var mCashByVenueParentFragment: CashByVenueParentFragment? = null

    /**
     * Set by the rewards fetch and serialized into the intent when the rewards button is tapped.
     */
    private var mRewardsProgram: VenueRewardsProgram? = null

    /**
     * Set by the club access fetch and serialized into the intent when the reload button is
     * tapped.
     */
    private var mVenueClubAccess: VenueClubAccess? = null

    /**
     * Reads the venue JSON and the default tab from a bundle; an absent or empty venue string
     * leaves mVenue as it was, and an absent default tab keeps OVERVIEW_TAB.
     */
    private fun initializeFromBundle(bundle: Bundle) {
        val gson = Gson()
        val speVenue = bundle.getString(ARG_VENUE)
        if (speVenue != null && !speVenue.isEmpty()) {
            mVenue = gson.fromJson(speVenue, Venue::class.java)
        }

        val defaultTab = bundle.getString(ARG_DEFAULT_TAB)
        if (Util.isPresent(defaultTab)) {
            mDefaultTab = defaultTab!!
        }
    }

    /**
     * Copies the launch extras into fields through initializeFromBundle, then clears the bundle it
     * read.
     */
    private fun initializeFromExtras() {
        val intent = intent
        val bundle = intent?.extras
        if (bundle != null) {
            initializeFromBundle(bundle)
            bundle.clear()
        }
    }

    private fun initializeFromSavedInstanceState(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            return
        }

        initializeFromBundle(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any non-null saved state (onSaveInstanceState always adds a marker) goes to
        // PokerAtlasActivity's restart call and returns before the layout is inflated, so none of
        // the setup below runs on recreation.
        if (savedInstanceState != null) {
            PokerAtlasActivity.startOverOnPurposeSoIDontWakeUpInADitchWithNoMemory(this)
            return
        }
        setContentView(R.layout.activity_poker_room)
        // Registers for the bus events handled by the @Subscribe methods below; onDestroy
        // unregisters.
        PokerAtlasSingleton.registerForEvents(this)
        // Extras are read before setupToolbar so the title, logo, takeover and status banner can
        // use mVenue.
        initializeFromExtras()
        initializeFromSavedInstanceState(savedInstanceState)

        mAnalyticsHelper = FirebaseAnalyticsHelper(this)

        mPokerRoomImageView = findViewById(R.id.poker_room_image)
        mTakeOverImageView = findViewById(R.id.poker_room_takeover_image)
        mStatusContainer = findViewById(R.id.poker_room_status_container)
        mStatusTextView = findViewById(R.id.poker_room_status_textView)
        mTabLayout = findViewById(R.id.poker_room_tabLayout)
        mViewPager = findViewById(R.id.poker_room_viewPager)
        mFab = findViewById(R.id.poker_room_fab)
        mBodyContainer = findViewById(R.id.poker_room_body)

        // Created once and reused for every check-in attempt on this page.
        mCheckInProgressDialog = CustomProgressDialog(this, R.string.checking_in)

        setupToolbar()

        //Load banner ad on poker room page
        val bannerAdView = findViewById<AdView>(R.id.poker_room_banner_adView)
        val bannerDropShadow = findViewById<View>(R.id.banner_dropshadow)
        AdUtil.setupBannerAd(bannerAdView, bannerDropShadow)

        // Tab setup, which refetches the venue, is handed to Pandler.runIn with 250 instead of
        // being called inline.
        Pandler.runIn(250) {
            setupTabs()
        }

        val window: Window = this.window
        NavigationBarUtils.setColor(window, NavigationBarUtils.Color.MIDNIGHT_BLUE_DARK)
        val body: View = findViewById(android.R.id.content);
        NavigationBarUtils.applyNavigationBarPadding(body)

        // The waitlist bar is hidden here and again in onResume, so coming back from another
        // screen hides it too.
        hideWaitListBar();
    }

    private fun hideWaitListBar() {
        WaitlistService.hideWaitListBar(this)
    }

    override fun onResume() {
        super.onResume()
        hideWaitListBar()
    }

    /**
     * The ?. skips unregistering when no check-in ever created the location manager.
     */
    override fun onDestroy() {
        mLocationManager?.removeUpdates(checkInWhenCloseListener)
        PokerAtlasSingleton.unregisterForEvents(this)
        super.onDestroy()
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        // Marker entry in the saved bundle; onCreate starts over whenever saved state is present.
        savedInstanceState.putInt("PA", 1)
    }

    /**
     * Receives GPS and network fixes during a check-in. Each fix is stored in the singleton,
     * updates are unregistered once both location permissions are granted, and the check-in only
     * goes ahead while the progress dialog is still showing.
     */
    private val checkInWhenCloseListener: LocationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            val singleton = PokerAtlasSingleton.getInstance()
            singleton.setLocation(location)

            if (ActivityCompat.checkSelfPermission(
                    this@PokerRoomActivity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    this@PokerRoomActivity,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                mLocationManager!!.removeUpdates(this)
            }

            // Once the progress dialog is gone, through dismissCheckInProgressDialog or the
            // permission-denied dialog, further fixes stop here.
            if (!isRequestingCheckin) return

            var latitude: Double? = null
            var longitude: Double? = null
            // Null coordinates are ruled out earlier by checkInClickListener; a null mVenue throws
            // here and ends the attempt with the could-not-check-in dialog and the progress dialog
            // dismissed.
            try {
                latitude = mVenue!!.latitude
                longitude = mVenue!!.longitude
            } catch (e: Exception) {
                e.printStackTrace()
                couldNotCheckInDialog()
                dismissCheckInProgressDialog()
                return
            }

            // Within 5 in Util.Units.MI the check-in request goes to the server: a fix 3.2 away
            // checks in, while one 7 away gets the too-far dialog.
            if (Util.distanceFromGeo(
                    latitude!!,
                    longitude!!.toDouble(),
                    location.latitude,
                    location.longitude,
                    Util.Units.MI
                ) <= 5
            ) {
                // The progress dialog stays up on this path; PokerRoomCheckInListener receives the
                // server result.
                UserManager.checkIn("Venue", mVenue!!.id, PokerRoomCheckInListener(this@PokerRoomActivity))
            } else {
                // Fallback wording for the too-far message when the venue has no name.
                var name: String? = getString(R.string.the_poker_room)
                if (mVenue != null && Util.isPresent(mVenue!!.name)) {
                    name = mVenue!!.name
                }

                val builder = AlertDialog.Builder(this@PokerRoomActivity)
                builder.setPositiveButton(getString(R.string.dialog_ok)) { dialogInterface: DialogInterface, i: Int ->
                    dialogInterface.dismiss()
                }.setTitle(getString(R.string.not_in_a_range))
                    .setMessage(getString(R.string.you_are_too_far_from_venue, name))

                val d = builder.create()
                d.show()
                dismissCheckInProgressDialog()
            }
        }

        // These provider callbacks are intentionally empty; only location changes drive check-in.
        override fun onStatusChanged(
            provider: String,
            status: Int,
            extras: Bundle,
        ) {
            // Do nothing.
        }

        override fun onProviderEnabled(provider: String) {
            // Do nothing.
        }

        override fun onProviderDisabled(provider: String) {
            // Do nothing.
        }
    }

    /**
     * The toolbar up arrow takes the same path as a back press.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Tells subscribers to stop waitlist refreshing on every back press, whether or not the
        // page closes.
        PokerAtlasSingleton.postEvent(PABus.WaitlistStopRefresh())

        // An open mini-fab menu is closed first, so only a second back press leaves the page.
        if (findViewById<View>(R.id.poker_room_minifabs_background).visibility == View.VISIBLE) {
            hideMiniFabs()
        } else {
            val extras = intent.extras
            extras!!.clear()
            super.onBackPressed()
        }
    }

    /**
     * The menu can be created before or after setupToolbar; each calls updateFaveIcon when the
     * other piece already exists, so the heart is set whichever comes first.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.poker_room_menu, menu)
        mMenu = menu

        if (mVenue != null && mVenue!!.id != null) {
            updateFaveIcon(false)
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_share -> {
                // Sharing needs a venue with a name or twitter handle; otherwise the item does
                // nothing but still reports the click as handled.
                if (mVenue != null && (Util.isPresent(mVenue!!.name) || Util.isPresent(mVenue!!.twitter))) {
                    val share = Intent()
                    share.action = Intent.ACTION_SEND

                    val text = if (Util.isPresent(mVenue!!.slug)) "${PokerAtlasSingleton.getInstance().pokerAtlasWebHost}/${WebPath.VENUE}/${mVenue!!.slug}" else {
                        if (Util.isPresent(mVenue!!.url)) mVenue!!.url!!.replace("http://", "").replace("https://", "") else ""
                    }
                    share.putExtra(Intent.EXTRA_TEXT, text)
                    share.type = "text/plain"
                    startActivity(Intent.createChooser(share, getString(R.string.share_poker_room_with)))

                    mAnalyticsHelper?.logShare(-1, "venue")
                }
            }
            R.id.action_favorite -> updateFavorite()
            else -> return super.onOptionsItemSelected(item)
        }

        return true
    }

    /**
     * Fetches the user again instead of trusting the icon state, so add or remove is decided from
     * the server's current favorites. Removal uses the favorite record's own id, not the venue id,
     * and falls back to -1 when the record has none. If the fetch fails, a dialog says so.
     */
    private fun updateFavorite() {
        UserManager.showUser(object : UserManager.RequestListener<ShowUserResponse> {
            override fun onFinished(responseObject: ShowUserResponse?) {
                var id = -1
                var alreadyFaved = false
                val user = responseObject?.user
                if (user != null) {
                    mUser = user
                    if (Util.isPresent(user.favorites)) {
                        for (favorite in user.favorites!!) {
                            if (favorite.favoriteableId == mVenue!!.id) {
                                alreadyFaved = true
                                id = favorite.id ?: -1
                                break
                            }
                        }
                    }
                }
                val extra = mVenue?.shortName
                val mProgressDialog = CustomProgressDialog(this@PokerRoomActivity)

                // Add to favorites
                if (!alreadyFaved) {
                    val message =
                        getString(R.string.add_to_your_favorites, extra)
                    mProgressDialog.setMessage(message)
                    mProgressDialog.show()
                    UserManager.addFavorite(mVenue!!.id, FavoriteAddListener(mProgressDialog, this@PokerRoomActivity))
                } else {
                    // Remove from favorites
                    val message = getString(
                        R.string.remove_from_your_favorites,
                        extra
                    )
                    mProgressDialog.setMessage(message)
                    mProgressDialog.show()
                    UserManager.removeFavoriteById(id, FavoriteRemoveListener(mProgressDialog, this@PokerRoomActivity))
                }
            }

            override fun onError(error: String?) {
                AlertDialog.Builder(this@PokerRoomActivity)
                    .setTitle(getString(R.string.title_bad_beat))
                    .setMessage(getString(R.string.error_reload_user))
                    .setPositiveButton(getString(R.string.dialog_ok)) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                    .show()
            }
        })
    }

    /**
     * Refetches the user and paints the favorite item red or white depending on whether any
     * favorite's favoriteableId equals this venue's id. With showToast it also posts the fresh
     * user on the bus and shows the added or removed dialog, serving as the confirmation after a
     * favorite change. The icon is written to menu item index 1, so the favorite action must stay
     * second in poker_room_menu.
     */
    fun updateFaveIcon(showToast: Boolean) {
        UserManager.showUser(object : UserManager.RequestListener<ShowUserResponse> {
            override fun onFinished(responseObject: ShowUserResponse?) {
                var alreadyFaved = false
                val user = responseObject?.user
                if (user != null) {
                    mUser = user
                    if (showToast) PokerAtlasSingleton.postEvent(PABus.UpdateUser(user))
                    if (Util.isPresent(user.favorites)) {
                        for (favorite in user.favorites!!) {
                            val favoriteableId = favorite.favoriteableId
                            if (favoriteableId == mVenue!!.id) {
                                alreadyFaved = true
                                break
                            }
                        }
                    }
                }
                mMenu!!.getItem(1).icon = ContextCompat.getDrawable(
                    this@PokerRoomActivity,
                    if (alreadyFaved) R.mipmap.ic_favorite_red_24dp else R.mipmap.ic_favorite_white_24dp,
                )

                if (showToast) {
                    if (alreadyFaved) {
                        addedToFavoritesDialog()
                    } else {
                        removedFromFavoritesDialog()
                    }
                }
            }
        })
    }

    /**
     * Guarded because it runs from a network callback while the activity may be closing; the
     * dialog is not cancelable, so OK is the only way out and always posts the Pushwoosh favorite
     * event.
     */
    private fun addedToFavoritesDialog() {
        if (isFinishing || isDestroyed) return;

        val message =
            getString(R.string.has_been_added_to_your_favorites, mVenue?.name)

        val builder = AlertDialog.Builder(this)
        builder.setPositiveButton(getString(R.string.dialog_ok)) { dialog: DialogInterface, which: Int ->
            PushwooshManager.postEvent(PushwooshEvents.ADDED_FAVORITE)
            dialog.dismiss()
        }.setCancelable(false).setTitle(getString(R.string.boom)).setMessage(message)
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Reports that adding the venue to favorites failed, naming the venue.
     */
    fun failedToAddToFavoritesDialog() {
        val message = getString(
            R.string.has_been_added_to_your_favorites_failed,
            mVenue?.name
        )

        val builder = AlertDialog.Builder(this)
        builder.setPositiveButton(getString(R.string.dialog_ok)) { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
        }.setTitle(getString(R.string.title_bad_beat)).setMessage(message)
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Same finishing guard as addedToFavoritesDialog; this dialog can be cancelled and posts no
     * event.
     */
    private fun removedFromFavoritesDialog() {
        if (isFinishing || isDestroyed) return;

        val message = getString(
            R.string.has_been_removed_from_your_favorites,
            mVenue?.name
        )

        val builder = AlertDialog.Builder(this)
        builder.setPositiveButton(getString(R.string.dialog_ok)) { dialog: DialogInterface, which: Int ->
            dialog.dismiss()
        }.setTitle(R.string.goodbye_for_now).setMessage(message)
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Reports that removing the venue from favorites failed, naming the venue.
     */
    fun failedToRemoveFromFavoritesDialog() {
        val message = getString(
            R.string.has_been_removed_from_your_favorites_failed,
            mVenue?.name
        )

        val builder = AlertDialog.Builder(this)
        builder.setPositiveButton(getString(R.string.dialog_ok)) { dialog: DialogInterface, which: Int ->
            dialog.dismiss()
        }.setTitle(getString(R.string.title_bad_beat)).setMessage(message)
        val dialog = builder.create()
        dialog.show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // An empty result array maps to 11. That matches neither PERMISSION_GRANTED nor
        // PERMISSION_DENIED, so it is ignored and check-in does not start.
        val hasGrantedPermission = if (grantResults.isNotEmpty()) grantResults[0] else 11
        // 1101 and 1102 are the coarse and fine requests from requestLocationPermissionToCheckIn.
        // A grant re-enters that method, which checks the other permission next: fine granted via
        // 1102 with coarse still missing leads to a 1101 request, and once both hold it moves on
        // to the rating prompt.
        when (requestCode) {
            1101, 1102 -> {
                when (hasGrantedPermission) {
                    PackageManager.PERMISSION_GRANTED -> {
                        requestLocationPermissionToCheckIn()
                    }
                    PackageManager.PERMISSION_DENIED -> {
                        locationPermissionDenied()
                    }
                    else -> {}
                }
            }

            // A grant under 1103 dials the venue's phone number through PAPhone; a denial does
            // nothing.
            1103 -> if (hasGrantedPermission == PackageManager.PERMISSION_GRANTED) {
                PAPhone.call(mVenue!!.phoneNumber, this)
            }
        }
    }

    /**
     * Closing this dialog turns off current-location use in the singleton and dismisses any
     * check-in progress dialog; it cannot be cancelled, so Close is the only path.
     */
    private fun locationPermissionDenied() {
        val builder = AlertDialog.Builder(this)
        builder.setPositiveButton(getString(R.string.dialog_close)) { dialog: DialogInterface?, which: Int ->
            val singleton = PokerAtlasSingleton.getInstance()
            singleton.setUseCurrentLocation(false)
            dismissCheckInProgressDialog()
        }.setTitle(getString(R.string.title_attention))
            .setMessage(getString(R.string.cant_check_in_without_location_access))
            .setCancelable(false)
        val dialog = builder.create()
        dialog.show()
    }

    private fun setupToolbar() {
        val toolbar = findViewById<View>(R.id.poker_room_toolbar) as Toolbar
        setSupportActionBar(toolbar)

        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)

            if (mVenue != null) {
                supportActionBar!!.title = mVenue!!.shortName
            }
        }

        // Without a venue only the toolbar and up arrow are configured.
        if (mVenue == null) return

        // Logo loaded through the app's Glide helper into the header image.
        PokerAtlasApp.glide(mVenue!!.logoUrl).into(mPokerRoomImageView!!)

        if (mMenu != null) {
            updateFaveIcon(false)
        }

        // The takeover image shows only when the singleton reports dfpEnabled, the venue sets
        // showTakeOver true and gives an image URL; an impression is logged and a click handler
        // added only when a takeover link exists.
        if (PokerAtlasSingleton.getInstance().dfpEnabled()) {
            if (true == mVenue!!.showTakeOver && mVenue!!.takeOverImageUrl != null) {
                PokerAtlasApp.glide(mVenue!!.takeOverImageUrl).into(mTakeOverImageView!!)
                mTakeOverImageView!!.visibility = View.VISIBLE
                val takeOverLink = mVenue!!.takeOverLink
                takeOverLink?.let {
                    mAnalyticsHelper?.logAdImpression(it)
                    mTakeOverImageView?.let { takeOverImage ->
                        takeOverImage.setOnClickListener {
                            mAnalyticsHelper?.logSelectContent(mVenue!!.id!!, "takeover_ad")
                            AdLauncher.handleAdClick(takeOverLink, this)
                        }
                    }
                }
            }
        }

        // A known status other than OPEN shows a banner with its label; an unknown code (find
        // returns null) or OPEN keeps the banner hidden.
        val status = BusinessStatus.find(mVenue!!.businessStatusCd)
        if (status != null && status != BusinessStatus.OPEN) {
            mStatusContainer!!.visibility = View.VISIBLE
            mStatusTextView!!.text = status.getLabel(this)
        }
    }

    /**
     * Refetches the venue by id before building tabs so buttons and fragments use current data; a
     * null response venue or an error keeps the intent's copy, and both paths reach
     * actuallySetupTabs once. With no id the tabs are built straight from the intent venue.
     */
    private fun setupTabs() {
        val venueId = mVenue?.id
        if (venueId == null) {
            actuallySetupTabs()
        } else {
            VenuesManager.getVenueById(
                venueId,
                false,
                object : VenuesManager.RequestListener<VenueResponse> {
                    override fun onFinished(responseObject: VenueResponse?, pageNum: Int) {
                        val freshVenue = responseObject?.venue
                        if (freshVenue != null) {
                            mVenue = freshVenue
                        }
                        actuallySetupTabs()
                    }

                    override fun onError(errorMessage: String?) {
                        actuallySetupTabs()
                    }
                }
            )
        }
    }

    /**
     * Maps a tab name to a pager index ignoring case: "cash" gives 2, "Events" and "tourneys" give
     * 1, "overview" gives 0, and anything else gives INVALID_TAB_INDEX so the pager stays on its
     * first page.
     */
    private fun tabIndexOf(defaultTab: String): Int {
        return when {
            defaultTab.equals(OVERVIEW_TAB, ignoreCase = true) -> OVERVIEW_TAB_INDEX
            defaultTab.equals(TOURNEYS_TAB, ignoreCase = true) || defaultTab.equals(EVENTS_TAB, ignoreCase = true) -> TOURNEYS_TAB_INDEX
            defaultTab.equals(CASH_TAB, ignoreCase = true) -> CASH_TAB_INDEX
            else -> INVALID_TAB_INDEX
        }
    }

    /**
     * Builds the body once the venue is settled. Buttons and the linked-account row are configured
     * before the body slides in over 200, then the pager is attached and, for a live open venue,
     * its tabs restyled; selecting the default tab and showing the fab are handed to Pandler.runIn
     * with 150 and 200.
     */
    private fun actuallySetupTabs() {
        setupButtons()
        setupLinkedAccount()
        mBodyContainer!!.visibility = View.VISIBLE
        val context: Context = this
        val bodyAnim = AnimationUtils.loadAnimation(context, R.anim.slide_fade_in_bottom)
        bodyAnim.duration = 200
        mBodyContainer!!.startAnimation(bodyAnim)

        val adapter = PokerRoomPagerAdapter(this)
        // Swiping is off, so pages change only through tab taps and setCurrentItem calls such as
        // the waitlist button's.
        mViewPager!!.offscreenPageLimit = 1
        mViewPager!!.adapter = adapter
        mViewPager!!.isUserInputEnabled = false
        // Titles are looked up by position in TABS_IN_ORDER_TITLES, which must stay in the same
        // order as the index constants and TABS_IN_ORDER.
        TabLayoutMediator(
            mTabLayout!!, mViewPager!!
        ) { tab: TabLayout.Tab, position: Int -> tab.text = getString(TABS_IN_ORDER_TITLES[position]) }.attach()

        val status = BusinessStatus.find(mVenue!!.businessStatusCd)
        // Live styling applies only when showLive is true and the status is OPEN.
        if (null != mVenue && null != mVenue!!.showLive && mVenue!!.showLive!! && status == BusinessStatus.OPEN) {
            val accentColor = ContextCompat.getColor(context, R.color.LiveBlue)
            val tabBackground = findViewById<View>(R.id.poker_room_tab_background) as AppCompatImageView
            tabBackground.setImageResource(R.drawable.fg_ios_tab_live_blue)
            val div1 = findViewById<View>(R.id.poker_room_tab_divider1)
            val div2 = findViewById<View>(R.id.poker_room_tab_divider2)
            div1.setBackgroundColor(accentColor)
            div2.setBackgroundColor(accentColor)
            mTabLayout!!.setTabTextColors(accentColor, Color.WHITE)
            // Each tab gets a custom live_tab view; the icon shows on Tourneys when
            // hasUpcomingTournaments is true and on Cash when hasCashGames is true, and the view
            // matching mDefaultTab starts selected.
            for (i in 0 until mTabLayout!!.getTabCount()) {
                val thisTab = mTabLayout!!.getTabAt(i)
                if (thisTab != null) {
                    val tabView = View.inflate(context, R.layout.live_tab, null)
                    val tabIcon = tabView.findViewById<ImageView>(R.id.live_tab_icon)

                    tabIcon.visibility = View.GONE
                    var title = ""
                    when (i) {
                        OVERVIEW_TAB_INDEX -> {
                            if (OVERVIEW_TAB.equals(mDefaultTab, ignoreCase = true)) {
                                tabView.isSelected = true
                            }
                            title = getString(OVERVIEW_TAB_TITLE)
                        }
                        TOURNEYS_TAB_INDEX -> {
                            if (TOURNEYS_TAB.equals(mDefaultTab, ignoreCase = true) || EVENTS_TAB.equals(mDefaultTab, ignoreCase = true)) {
                                tabView.isSelected = true
                            }
                            if (mVenue!!.hasUpcomingTournaments == true) {
                                tabIcon.setImageResource(R.drawable.tab_selector_live)
                                tabIcon.visibility = View.VISIBLE
                            }
                            title = getString(TOURNEYS_TAB_TITLE)
                        }
                        CASH_TAB_INDEX -> {
                            if (CASH_TAB.equals(mDefaultTab, ignoreCase = true)) {
                                tabView.isSelected = true
                            }
                            if (mVenue!!.hasCashGames == true) {
                                tabIcon.setImageResource(R.drawable.tab_selector_live)
                                tabIcon.visibility = View.VISIBLE
                            }
                            title = getString(CASH_TAB_TITLE)
                        }
                    }

                    val tabTitle = tabView.findViewById<View>(R.id.live_tab_text) as RobotoTextView
                    tabTitle.text = title
                    thisTab.customView = tabView

                    // button drawable:
                    val parent = thisTab.customView!!.parent as View
                    parent.setBackgroundResource(R.drawable.tab_color_selector_live)
                }
            }
        }

        val defaultTabIndex = tabIndexOf(mDefaultTab)
        if (defaultTabIndex != INVALID_TAB_INDEX) {
            Pandler.runIn(150) {
                mViewPager!!.setCurrentItem(defaultTabIndex)
            }
        }

        // Setup fab
        Pandler.runIn(200) {
            setupFab()
        }
    }

    /**
     * Finds the action buttons, hides both linked-account rows until setupLinkedAccount decides,
     * and enables feature buttons only for an OPEN venue. Null feature flags are first set to
     * false so the !! reads below find a value. The waitlist button shows at once for owlSupported
     * venues, while rewards, player card and club access appear only after their own fetch reports
     * them active.
     */
    private fun setupButtons() {
        mWaitlistButton = findViewById(R.id.poker_room_waitlist_button)
        mRewardsButton = findViewById(R.id.poker_room_rewards_button)
        mPlayerCardButton = findViewById(R.id.poker_room_digiCard_button)
        mReloadButton = findViewById(R.id.poker_room_reload_button)
        linkAccountContainer = findViewById(R.id.poker_room_link_account_container)
        linkedBadgeContainer = findViewById(R.id.poker_room_linked_badge_container)

        linkAccountContainer?.visibility = View.GONE
        linkedBadgeContainer?.visibility = View.GONE

        // Opens the link-account URL from OTRManager in the portrait web view; a blank URL makes
        // the tap do nothing.
        linkAccountContainer?.setOnClickListener {
            val slug = mVenue?.slug ?: ""
            val url = OTRManager.getLinkAccountUrl(slug)

            if (Util.isPresent(url)) {
                val webView = Intent(this, PokerAtlasWebViewPortrait::class.java)
                webView.putExtra("url", url)
                webView.putExtra("isPokerAtlasRequest", true)
                startActivity(webView)
                mAnalyticsHelper?.logSelectContent(mVenue?.id!!, "venue_link_account")
            }
        }

        // Opens the linked account screen with the venue id; a missing venue or id makes the tap
        // do nothing.
        linkedBadgeContainer?.setOnClickListener {
            mVenue?.let { venue ->
                venue.id?.let { venueId ->
                    val accountIntent = Intent(this, LinkedVenueAccountActivity::class.java)
                    accountIntent.putExtra("venue_id", venueId)
                    startActivity(accountIntent)
                }
            }
        }

        if (mVenue != null) {
            if (mVenue!!.enableBalanceLookup == null) {
                mVenue!!.enableBalanceLookup = false
            }
            if (mVenue!!.enableDigitalPlayerCard == null) {
                mVenue!!.enableDigitalPlayerCard = false
            }
            if (mVenue!!.hasOnlineClubAccess() == null) {
                mVenue!!.setHasOnlineClubAccess(false)
            }
            val status = BusinessStatus.find(mVenue!!.businessStatusCd)
            if (BusinessStatus.OPEN == status) {
                if (mVenue!!.owlSupported() || mVenue!!.enableBalanceLookup!!) {
                    if (mVenue!!.owlSupported()) {
                        mWaitlistButton?.visibility = View.VISIBLE
                        setupWaitlistButton()
                    }
                    if (mVenue!!.enableBalanceLookup!!) setupRewardsButton()
                }
                if (mVenue!!.enableDigitalPlayerCard!! || mVenue!!.hasOnlineClubAccess()!!) {
                    if (mVenue!!.enableDigitalPlayerCard!!) setupPlayerCardButton()
                    if (mVenue!!.hasOnlineClubAccess()!!) setupClubAccessButton()
                }
            }

            // Runs once here for the synchronous buttons; each fetch that later reveals a button
            // calls it again.
            updateLinkButtonPosition()
        }
    }

    /**
     * Places the link-account button among the visible action buttons in the ConstraintLayout
     * Flow. The count includes the link button: when it is 1, 3 or 5 the link button takes its own
     * full-width top row with the flow below; otherwise it joins the flow first. With rewards and
     * waitlist visible the count is 3, so link on top and two buttons below; with only waitlist it
     * is 2, so link and waitlist share a row.
     */
    fun updateLinkButtonPosition() {
        if (mVenue?.supportsLinkedAccounts != true) return

        val container: ConstraintLayout = findViewById(R.id.action_button_container)
        val flow: Flow = findViewById(R.id.button_flow)
        val linkAccount: View = findViewById(R.id.poker_room_link_account_container)

        val visibleButtonIds = getVisibleActionButtonsId()
        val visibleButtonCount = visibleButtonIds.size + 1

        // Animates the constraint changes made below.
        TransitionManager.beginDelayedTransition(container)

        if (visibleButtonCount == 1 || visibleButtonCount == 3 || visibleButtonCount == 5) {
            flow.referencedIds = visibleButtonIds
            val linkParams = linkAccount.layoutParams as ConstraintLayout.LayoutParams
            // Width 0 means match-constraints in ConstraintLayout, so the link button stretches
            // between its constraints.
            linkParams.width = 0
            linkParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            linkParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET
            linkAccount.layoutParams = linkParams

            val flowParams = flow.layoutParams as ConstraintLayout.LayoutParams
            flowParams.topToBottom = linkAccount.id
            flowParams.topToTop = ConstraintLayout.LayoutParams.UNSET
            flow.layoutParams = flowParams
        } else {
            flow.referencedIds = intArrayOf(linkAccount.id) + visibleButtonIds
            val linkParams = linkAccount.layoutParams as ConstraintLayout.LayoutParams
            linkParams.width = 0
            linkParams.topToTop = ConstraintLayout.LayoutParams.UNSET
            linkAccount.layoutParams = linkParams

            val flowParams = flow.layoutParams as ConstraintLayout.LayoutParams
            flowParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
            flowParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            flow.layoutParams = flowParams
        }
    }

    /**
     * Visible button ids in a fixed order (reload, player card, rewards, waitlist), which also
     * becomes their order in the flow.
     */
    private fun getVisibleActionButtonsId(): IntArray {
        val container: ConstraintLayout = findViewById(R.id.action_button_container)
        val actionButtons = listOf(
            R.id.poker_room_reload_button,
            R.id.poker_room_digiCard_button,
            R.id.poker_room_rewards_button,
            R.id.poker_room_waitlist_button
        )

        return actionButtons
            .filter { container.findViewById<View>(it).visibility == View.VISIBLE }
            .toIntArray()
    }


    /**
     * Only for venues that support linked accounts: the badge shows when the user has already
     * linked, otherwise the link prompt, never both.
     */
    private fun setupLinkedAccount() {
        if (mVenue?.supportsLinkedAccounts != true) return
        if (mVenue?.userHasLinkedVenueAccount == true) {
            linkedBadgeContainer?.visibility = View.VISIBLE
            linkAccountContainer?.visibility = View.GONE
        } else {
            linkedBadgeContainer?.visibility = View.GONE
            linkAccountContainer?.visibility = View.VISIBLE
        }
    }

    /**
     * A tap jumps to the cash page, index 2, then after Pandler.runIn with 250 and a nested 300
     * asks the cash parent fragment to start waitlist registration. If that page was built as
     * OfferedCashGamesFragment or not built yet, mCashByVenueParentFragment is null and only the
     * tab switch happens.
     */
    private fun setupWaitlistButton() {
        mWaitlistButton!!.setOnClickListener { view: View? ->
            mViewPager!!.setCurrentItem(2)

            Pandler.runIn(250) {
                if (mCashByVenueParentFragment != null) {
                    Pandler.runIn(300) {
                        mCashByVenueParentFragment!!.waitlistRegFromHeader()
                    }
                }
            }
        }
        // Sets the label to the current waitlist state right away; bus events keep it updated
        // afterwards.
        updateWaitlistButton()
    }

    /**
     * Fetches the rewards program; its name, uppercased in the default locale, becomes the label,
     * and the button appears only when the program is active. The click listener is attached
     * regardless, but the button only becomes visible after a fetch stored mRewardsProgram.
     */
    private fun setupRewardsButton() {
        if (null != mVenue && null != mVenue!!.id) {
            VenuesManager.getVenueRewardsProgram(mVenue!!.id!!, object : VenuesManager.RequestListener<VenueRewardsProgramResponse> {
                override fun onFinished(responseObject: VenueRewardsProgramResponse?, pageNum: Int) {
                    if (responseObject?.venueRewardsProgram != null) {
                        mRewardsProgram = responseObject.venueRewardsProgram
                        mRewardsButton!!.text = mRewardsProgram!!.name!!.uppercase(Locale.getDefault())
                        if (mRewardsProgram!!.active!!) {
                            mRewardsButton!!.visibility = View.VISIBLE
                            updateLinkButtonPosition()
                        }
                    }
                }
            })
        }
        mRewardsButton!!.setOnClickListener {
            val intent = Intent(this, VenueRewardsLoginActivity::class.java)
            intent.putExtra("venueId", mVenue!!.id)
            intent.putExtra("venueName", mVenue!!.shortName)
            intent.putExtra(
                "rewardsProgram",
                Gson().toJson(mRewardsProgram, VenueRewardsProgram::class.java),
            )
            // currencyLocale comes from the first cash game when the list has one; cashGames must
            // not be null here.
            if (mVenue!!.cashGames!!.isNotEmpty()) {
                intent.putExtra(
                    "currencyLocale",
                    mVenue!!.cashGames!![0].currencyLocale,
                )
            }
            startActivity(intent)
        }
    }

    /**
     * Shown while the digital player card wallet loads cards.
     */
    private fun showProgressBar() {
        findViewById<View>(R.id.poker_room_progressBar).visibility = View.VISIBLE
    }

    /**
     * Public counterpart to showProgressBar.
     */
    fun hideProgressBar() {
        findViewById<View>(R.id.poker_room_progressBar).visibility = View.GONE
    }

    /**
     * Same pattern as rewards: fetch, optional uppercased label from buttonText, and visibility
     * only when the card is active. A tap shows the progress bar and asks the digital player card
     * wallet for cards, passing PokerRoomCardsListener built with this activity.
     */
    private fun setupPlayerCardButton() {
        if (null != mVenue && null != mVenue!!.id) {
            VenuesManager.getVenuePlayerCard(
                mVenue!!.id!!,
            ) { responseObject ->
                if (responseObject.venuePlayerCard != null) {
                    mVenuePlayerCard = responseObject.venuePlayerCard
                    if (Util.isPresent(mVenuePlayerCard!!.buttonText)) {
                        mPlayerCardButton!!.text = mVenuePlayerCard!!.buttonText!!.uppercase(Locale.getDefault())
                    }
                    if (mVenuePlayerCard!!.active!!) {
                        mPlayerCardButton!!.visibility = View.VISIBLE
                        updateLinkButtonPosition()
                    }
                }
            }
        }

        mPlayerCardButton!!.setOnClickListener {
            showProgressBar()

            PokerAtlasSingleton.digitalPlayerCardWallet
                .getCards(PokerRoomCardsListener(this))
        }
    }

    /**
     * Opens PlayerCardActivity with the card as Gson JSON under cardUser and the pin, which may be
     * null.
     */
    fun showCardDetails(
        card: CardUser,
        pin: String?,
    ) {
        val playerCardIntent = Intent(this, PlayerCardActivity::class.java)
        playerCardIntent.putExtra("cardUser", Gson().toJson(card, CardUser::class.java))
        playerCardIntent.putExtra("pin", pin)
        startActivity(playerCardIntent)
    }

    /**
     * Same pattern for club access: the reload button takes the uppercased club access name and
     * appears only when active; a tap opens ClubAccessActivity with the venue id, short name, club
     * access JSON and, when available, the first cash game's currencyLocale.
     */
    private fun setupClubAccessButton() {
        if (null != mVenue && null != mVenue!!.id) {
            VenuesManager.getVenueClubAccess(mVenue!!.id!!, object : VenuesManager.RequestListener<VenueClubAccessResponse> {
                override fun onFinished(responseObject: VenueClubAccessResponse?, pageNum: Int) {
                    if (responseObject?.venueClubAccess != null) {
                        mVenueClubAccess = responseObject.venueClubAccess
                        if (Util.isPresent(mVenueClubAccess!!.name)) {
                            mReloadButton!!.text = mVenueClubAccess!!.name!!.uppercase(Locale.getDefault())
                        }
                        if (mVenueClubAccess!!.active!!) {
                            mReloadButton!!.visibility = View.VISIBLE
                            updateLinkButtonPosition()
                        }
                    }
                }
            })
        }
        mReloadButton!!.setOnClickListener {
            val intent = Intent(this, ClubAccessActivity::class.java)
            intent.putExtra("venueId", mVenue!!.id)
            intent.putExtra("venueName", mVenue!!.shortName)
            intent.putExtra("clubAccess", Gson().toJson(mVenueClubAccess, VenueClubAccess::class.java))
            if (mVenue!!.cashGames!!.isNotEmpty()) {
                intent.putExtra("currencyLocale", mVenue!!.cashGames!![0].currencyLocale)
            }
            startActivity(intent)
        }
    }

    /**
     * Shows the main fab, attaches ScrollAwareFabBehavior anchored to poker_room_body, plays a 150
     * scale-in and then wires the mini fabs.
     */
    private fun setupFab() {
        // Show button
        mFab!!.show()
        val params = mFab!!.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = ScrollAwareFabBehavior()
        params.behavior = behavior
        params.anchorId = R.id.poker_room_body

        // Animate fab
        val anim = AnimationUtils.loadAnimation(this, R.anim.scale_in)
        anim.duration = 150
        mFab!!.startAnimation(anim)

        setupFabMinis()
    }

    /**
     * Lowers a mini fab and its label card by reducing bottom margins, used when the review item
     * is removed so talk and report close the gap: the card loses 148 (144 plus 4) and the fab
     * 144, in pixels.
     */
    private fun dropFabDownTheScreen(
        fab: FloatingActionButton,
        fabCard: FrameLayout,
    ) {
        // move them down the screen
        val localFabCardParams = fabCard.layoutParams as ViewGroup.MarginLayoutParams
        localFabCardParams.bottomMargin -= FAB_ITEM_HEIGHT + FAB_ITEM_IMG_PADDING
        val localFabParams = fab.layoutParams as ViewGroup.MarginLayoutParams
        localFabParams.bottomMargin -= FAB_ITEM_HEIGHT
    }

    /**
     * Binds each mini fab and its label card to the same listener, so tapping either works. The
     * backdrop and main fab both toggle the menu, and the backdrop's visibility is the open or
     * closed state that onBackPressed also reads.
     */
    private fun setupFabMinis() {
        // Show minis
        val minisBackground = findViewById<View>(R.id.poker_room_minifabs_background) as FrameLayout
        val fabCheckin = findViewById<View>(R.id.poker_room_fab_checkin) as FloatingActionButton
        val fabCheckinCard = findViewById<View>(R.id.poker_room_fab_checkin_card) as FrameLayout
        val fabReview = findViewById<View>(R.id.poker_room_fab_review) as FloatingActionButton
        val fabReviewCard = findViewById<View>(R.id.poker_room_fab_review_card) as FrameLayout
        val fabTalk = findViewById<View>(R.id.poker_room_fab_tabletalk) as FloatingActionButton
        val fabTalkCard = findViewById<View>(R.id.poker_room_fab_tabletalk_card) as FrameLayout
        val fabReport = findViewById<View>(R.id.poker_room_fab_report_issue) as FloatingActionButton
        val fabReportCard = findViewById<View>(R.id.poker_room_fab_report_issue_card) as FrameLayout
        fabCheckin.setOnClickListener(checkInClickListener)
        fabCheckinCard.setOnClickListener(checkInClickListener)

        // Remove Review option if this venue doesn't allow reviews
        if (mVenue!!.allowsReviews()!!) {
            fabReview.setOnClickListener(reviewClickListener)
            fabReviewCard.setOnClickListener(reviewClickListener)
        } else {
            // allowsReviews() false hides the review pair for good and moves talk and report down
            // into its place.
            fabReview.visibility = View.GONE
            fabReviewCard.visibility = View.GONE

            dropFabDownTheScreen(fabTalk, fabTalkCard)
            dropFabDownTheScreen(fabReport, fabReportCard)
        }

        fabTalk.setOnClickListener(tableTalkClickListener)
        fabTalkCard.setOnClickListener(tableTalkClickListener)
        fabReport.setOnClickListener(reportIssueClickListener)
        fabReportCard.setOnClickListener(reportIssueClickListener)

        // Let user click outside the mini fabs to dismiss them
        minisBackground.setOnClickListener { view: View? -> hideMiniFabs() }

        // On main fab click toggle mini fabs
        mFab!!.setOnClickListener { view: View? ->
            if (minisBackground.getVisibility() != View.VISIBLE) {
                showMiniFabs()
            } else {
                hideMiniFabs()
            }
        }
    }

    /**
     * Opens the menu: the backdrop fades in over 200, the main fab rotates 0 to 135 over 350 with
     * overshoot and fillAfter keeps it turned, and the minis slide up staggered, check-in at 0,
     * review at 50, talk at 100, report at 150. The animation variables are used one position
     * later than their names, so showFabCheckin animates review, showFabReview talk and
     * showFabTalk report.
     */
    private fun showMiniFabs() {
        val context: Context = this
        val showFab = AnimationUtils.loadAnimation(context, R.anim.fab_slide_up)
        val showFabCheckin = AnimationUtils.loadAnimation(context, R.anim.fab_slide_up)
        val showFabReview = AnimationUtils.loadAnimation(context, R.anim.fab_slide_up)
        val showFabTalk = AnimationUtils.loadAnimation(context, R.anim.fab_slide_up)

        val fadeIn = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
        fadeIn.duration = 200

        // 4 mini's at 50ms increments
        showFabCheckin.startOffset = 50
        showFabReview.startOffset = 100
        showFabTalk.startOffset = 150

        // animate the icon to morph to an X
        val rotateFab = RotateAnimation(0.0f, 135f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotateFab.duration = 350
        rotateFab.interpolator = OvershootInterpolator()
        rotateFab.fillAfter = true

        // Show minis
        val minisBackground = findViewById<View>(R.id.poker_room_minifabs_background) as FrameLayout
        val fabCheckin = findViewById<View>(R.id.poker_room_fab_checkin) as FloatingActionButton
        val fabCheckinCard = findViewById<View>(R.id.poker_room_fab_checkin_card) as FrameLayout
        val fabReview = findViewById<View>(R.id.poker_room_fab_review) as FloatingActionButton
        val fabReviewCard = findViewById<View>(R.id.poker_room_fab_review_card) as FrameLayout
        val fabTalk = findViewById<View>(R.id.poker_room_fab_tabletalk) as FloatingActionButton
        val fabTalkCard = findViewById<View>(R.id.poker_room_fab_tabletalk_card) as FrameLayout
        val fabReport = findViewById<View>(R.id.poker_room_fab_report_issue) as FloatingActionButton
        val fabReportCard = findViewById<View>(R.id.poker_room_fab_report_issue_card) as FrameLayout
        mFab!!.startAnimation(rotateFab)

        minisBackground.visibility = View.VISIBLE
        minisBackground.startAnimation(fadeIn)

        // check in mini
        fabCheckin.show()
        fabCheckinCard.visibility = View.VISIBLE
        fabCheckin.startAnimation(showFab)
        fabCheckinCard.startAnimation(showFab)

        // review mini
        if (mVenue!!.allowsReviews()!!) {
            // Review reappears only when allowed; otherwise it stays gone so the lowered talk and
            // report positions hold.
            fabReview.show()
            fabReviewCard.visibility = View.VISIBLE
            fabReview.startAnimation(showFabCheckin)
            fabReviewCard.startAnimation(showFabCheckin)
        } else {
            fabReview.visibility = View.GONE
            fabReviewCard.visibility = View.GONE
        }

        // talk mini
        fabTalk.show()
        fabTalkCard.visibility = View.VISIBLE
        fabTalk.startAnimation(showFabReview)
        fabTalkCard.startAnimation(showFabReview)

        // report mini
        fabReport.show()
        fabReportCard.visibility = View.VISIBLE
        fabReport.startAnimation(showFabTalk)
        fabReportCard.startAnimation(showFabTalk)
    }

    /**
     * Reverses showMiniFabs: rotation goes 135 back to 0 over 300, the backdrop fades out, and
     * every mini and card is hidden together with the same fab_scale_out animation. Hiding the
     * backdrop marks the menu closed for the main fab toggle and back handling.
     */
    private fun hideMiniFabs() {
        val context: Context = this
        val fadeOut = AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
        val hideFab = AnimationUtils.loadAnimation(context, R.anim.fab_scale_out)
        fadeOut.duration = 200

        // reset icon main fab
        val rotateFab = RotateAnimation(135f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotateFab.duration = 300
        rotateFab.interpolator = OvershootInterpolator()
        rotateFab.fillAfter = true

        // Hide minis
        val minisBackground = findViewById<View>(R.id.poker_room_minifabs_background) as FrameLayout
        val fabCheckin = findViewById<View>(R.id.poker_room_fab_checkin) as FloatingActionButton
        val fabCheckinCard = findViewById<View>(R.id.poker_room_fab_checkin_card) as FrameLayout
        val fabReview = findViewById<View>(R.id.poker_room_fab_review) as FloatingActionButton
        val fabReviewCard = findViewById<View>(R.id.poker_room_fab_review_card) as FrameLayout
        val fabTalk = findViewById<View>(R.id.poker_room_fab_tabletalk) as FloatingActionButton
        val fabTalkCard = findViewById<View>(R.id.poker_room_fab_tabletalk_card) as FrameLayout
        val fabReport = findViewById<View>(R.id.poker_room_fab_report_issue) as FloatingActionButton
        val fabReportCard = findViewById<View>(R.id.poker_room_fab_report_issue_card) as FrameLayout
        mFab!!.startAnimation(rotateFab)

        minisBackground.visibility = View.GONE
        minisBackground.startAnimation(fadeOut)

        fabCheckin.hide()
        fabCheckinCard.visibility = View.GONE
        fabCheckin.startAnimation(hideFab)
        fabCheckinCard.startAnimation(hideFab)

        fabReview.hide()
        fabReviewCard.visibility = View.GONE
        fabReview.startAnimation(hideFab)
        fabReviewCard.startAnimation(hideFab)

        fabTalk.hide()
        fabTalkCard.visibility = View.GONE
        fabTalk.startAnimation(hideFab)
        fabTalkCard.startAnimation(hideFab)

        fabReport.hide()
        fabReportCard.visibility = View.GONE
        fabReport.startAnimation(hideFab)
        fabReportCard.startAnimation(hideFab)
    }

    /**
     * Without venue coordinates the attempt fails at once with the could-not-check-in dialog;
     * otherwise it starts the permission chain. The menu closes either way.
     */
    private val checkInClickListener =
        View.OnClickListener {
            if (null == mVenue || null == mVenue!!.latitude || null == mVenue!!.longitude) {
                couldNotCheckInDialog()
            } else {
                requestLocationPermissionToCheckIn()
                mAnalyticsHelper?.logNavigationClick("venue_check_in")
            }
            hideMiniFabs()
        }

    /**
     * Opens WriteReviewActivity with the venue JSON through Pandler.runIn with 300, while the menu
     * closes immediately.
     */
    private val reviewClickListener =
        View.OnClickListener {
            if (mVenue != null) {
                Pandler.runIn(300) {
                    val intent = Intent(this, WriteReviewActivity::class.java)
                    intent.putExtra(ARG_VENUE, Gson().toJson(mVenue, Venue::class.java))
                    startActivity(intent)
                    mAnalyticsHelper?.logNavigationClick("venue_review")
                }
            }
            hideMiniFabs()
        }

    /**
     * Opens PostTableTalkActivity; unlike the other mini actions, this listener leaves the menu
     * open.
     */
    private val tableTalkClickListener =
        View.OnClickListener { view: View? ->
            startActivity(Intent(this, PostTableTalkActivity::class.java))
            mAnalyticsHelper?.logNavigationClick("venue_table_talk")
        }

    /**
     * Closes the menu, then opens the issue report for this venue.
     */
    private val reportIssueClickListener =
        View.OnClickListener { view: View? ->
            hideMiniFabs()
            ReportIssueActivity.startFeedbackOn(mVenue!!, this@PokerRoomActivity)
            mAnalyticsHelper?.logNavigationClick("venue_report_issue")
        }

    /**
     * Asks the Play in-app review API for a review flow before each check-in. On success it
     * launches the flow and starts checking in once the flow completes; on failure it logs the
     * ReviewException code and starts checking in anyway, so check-in follows on both paths.
     */
    private fun askForARatingAndCheckIn() {
        val mgr: ReviewManager = ReviewManagerFactory.create(this)
        val request: Task<ReviewInfo> = mgr.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We got the ReviewInfo object
                val reviewInfo = task.result
                val flow = mgr.launchReviewFlow(this, reviewInfo!!)
                flow.addOnCompleteListener {
                    mAnalyticsHelper?.logRateAppRequested()
                    startCheckingIn()
                }
            } else {
                // There was some problem, log the error code.
                val reviewErrorCode = (task.exception as ReviewException).errorCode
                Log.e("Request review error", "Error code: $reviewErrorCode")
                startCheckingIn()
            }
        }
    }

    /**
     * Asks for fine location under 1102 first, then coarse under 1101, one request per call; each
     * grant returns through onRequestPermissionsResult and calls here again, and only with both
     * granted does it move on to the rating prompt.
     */
    private fun requestLocationPermissionToCheckIn() {
        val context: Context = this
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                this@PokerRoomActivity,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                1102,
            )
        } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                this@PokerRoomActivity,
                arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
                1101,
            )
        } else {
            askForARatingAndCheckIn()
        }
    }

    /**
     * True while the check-in dialog is showing; the location listener uses only this to decide
     * whether a fix should trigger a check-in.
     */
    private val isRequestingCheckin: Boolean
        get() = mCheckInProgressDialog != null && mCheckInProgressDialog!!.isShowing

    /**
     * Registers the listener with the GPS provider and, when the device lists one, the network
     * provider, using LOCATION_REFRESH_TIME and LOCATION_REFRESH_DISTANCE, then shows the progress
     * dialog that marks the attempt active. It is reached only after both location permissions
     * were found granted.
     */
    @Throws(SecurityException::class)
    private fun startCheckingIn() {
        mLocationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        mLocationManager!!.requestLocationUpdates(
            LocationManager.GPS_PROVIDER,
            LOCATION_REFRESH_TIME,
            LOCATION_REFRESH_DISTANCE,
            checkInWhenCloseListener,
        )
        if (mLocationManager!!.allProviders.contains(LocationManager.NETWORK_PROVIDER)) {
            mLocationManager!!.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER,
                LOCATION_REFRESH_TIME,
                LOCATION_REFRESH_DISTANCE,
                checkInWhenCloseListener,
            )
        }
        showCheckInProgressDialog()
    }

    /**
     * Does nothing when no check-in dialog is up, so any path may call it.
     */
    fun dismissCheckInProgressDialog() {
        if (isRequestingCheckin) {
            mCheckInProgressDialog!!.dismiss()
        }
    }

    /**
     * Keeps a second start from showing the same dialog twice while an attempt is pending.
     */
    private fun showCheckInProgressDialog() {
        if (!isRequestingCheckin) {
            mCheckInProgressDialog!!.show()
        }
    }

    /**
     * Success message naming the venue, titled with grab_your_seat.
     */
    fun checkedInDialog() {
        val message =
            getString(R.string.you_have_checked_in_to_venue, mVenue?.name)

        val builder = AlertDialog.Builder(this)
        builder.setPositiveButton(getString(R.string.dialog_ok)) { dialog: DialogInterface, which: Int ->
            dialog.dismiss()
        }.setTitle(R.string.grab_your_seat).setMessage(message)
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Failure message naming the venue, also used when the venue has no coordinates.
     */
    fun couldNotCheckInDialog() {
        val message = getString(
            R.string.you_have_checked_in_to_venue_failed,
            mVenue?.name
        )

        val builder = AlertDialog.Builder(this)
        builder.setPositiveButton(getString(R.string.dialog_ok)) { dialog: DialogInterface, which: Int ->
            dialog.dismiss()
        }.setTitle(getString(R.string.title_bad_beat)).setMessage(message)
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * The three waitlist events all end in updateWaitlistButton, posted through runOnUiThread
     * because it changes a view.
     */
    @Subscribe
    fun waitlistRegistrationStarted(bus: PABus.WaitlistRegistrationStarted?) {
        try {
            runOnUiThread {
                updateWaitlistButton()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe
    fun waitlistRegistrationUpdated(bus: PABus.WaitlistRegistrationUpdated?) {
        try {
            runOnUiThread {
                updateWaitlistButton()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe
    fun waitlistRegistrationStopped(bus: PABus.WaitlistRegistrationStopped?) {
        try {
            runOnUiThread {
                updateWaitlistButton()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the update label when the singleton reports the user on this venue's waitlist,
     * otherwise the join label for owlSupported venues, and otherwise leaves the text as is;
     * mWaitlistButton must already be found by setupButtons.
     */
    private fun updateWaitlistButton() {
        if (PokerAtlasSingleton.onWaitlistFor(mVenue)) {
            mWaitlistButton!!.setText(R.string.update_waitlist)
        } else {
            if (mVenue!!.owlSupported()) {
                mWaitlistButton!!.setText(R.string.join_waitlist)
            }
        }
    }

    /**
     * Builds the three pages from the current mVenue. Page 1 is NoTournamentsFragment when
     * hasUpcomingTournaments is not true, the parent fragment given mDefaultTab when showLive or
     * hasUpcomingSeries is true, and the plain tournaments list otherwise. Page 2 is
     * CashByVenueParentFragment, kept in a field, only for a live open venue, and
     * OfferedCashGamesFragment otherwise.
     */
    private inner class PokerRoomPagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                OVERVIEW_TAB_INDEX -> OverviewFragment.newInstance(mVenue!!)
                TOURNEYS_TAB_INDEX -> if (mVenue!!.hasUpcomingTournaments != true) {
                    NoTournamentsFragment.newInstance(mVenue)
                } else {
                    if (mVenue!!.showLive == true || mVenue!!.hasUpcomingSeries == true) {
                        TournamentsByVenueParentFragment.newInstance(mVenue, mDefaultTab)
                    } else {
                        TournamentsByVenueFragment.newInstance(mVenue)!!
                    }
                }

                else -> {
                    val status = BusinessStatus.find(mVenue!!.businessStatusCd)
                    if (mVenue!!.showLive == true && status == BusinessStatus.OPEN) {
                        mCashByVenueParentFragment = CashByVenueParentFragment.newInstance(mVenue)
                        mCashByVenueParentFragment!!
                    } else {
                        OfferedCashGamesFragment.newInstance(mVenue)
                    }
                }
            }
        }

        /**
         * Page count follows TABS_IN_ORDER, giving 3.
         */
        override fun getItemCount(): Int {
            return TABS_IN_ORDER.size
        }
    }

    companion object {
        const val OVERVIEW_TAB = "Overview"
        const val TOURNEYS_TAB = "Tourneys"
        const val CASH_TAB = "Cash"
        const val EVENTS_TAB = "Events"
        /**
         * Intent keys read by initializeFromBundle; ARG_VENUE also carries the venue JSON to
         * WriteReviewActivity.
         */
        const val ARG_DEFAULT_TAB = "defaultTab"

        const val ARG_VENUE = "venue"

        /**
         * Minimum time in milliseconds and distance in meters between location updates passed to
         * requestLocationUpdates.
         */
        private const val LOCATION_REFRESH_TIME: Long = 1000
        private const val LOCATION_REFRESH_DISTANCE = 100f

        /**
         * Pager positions; tabIndexOf, the adapter, the live tab styling and TABS_IN_ORDER_TITLES
         * must all agree on them.
         */
        private const val INVALID_TAB_INDEX = -1
        private const val OVERVIEW_TAB_INDEX = 0
        private const val TOURNEYS_TAB_INDEX = 1
        private const val CASH_TAB_INDEX = 2

        /**
         * Margin amounts that dropFabDownTheScreen subtracts when the review mini is removed.
         */
        private const val FAB_ITEM_HEIGHT = 144
        private const val FAB_ITEM_IMG_PADDING = 4

        /**
         * Only its size is used, as the adapter's page count.
         */
        private val TABS_IN_ORDER =
            arrayOf(
                OVERVIEW_TAB,
                TOURNEYS_TAB,
                CASH_TAB,
            )
        val OVERVIEW_TAB_TITLE = R.string.overview
        val CASH_TAB_TITLE = R.string.venue_card_cash
        val TOURNEYS_TAB_TITLE = R.string.tourneys
        private val TABS_IN_ORDER_TITLES =
            intArrayOf(
                OVERVIEW_TAB_TITLE,
                TOURNEYS_TAB_TITLE,
                CASH_TAB_TITLE,
            )

        /**
         * Fetches the venue by id, passing true as the second argument, and starts this activity
         * with it serialized under ARG_VENUE; if the response carries no venue nothing opens.
         */
        fun startFor(
            venueId: Int,
            caller: Activity,
        ) {
            VenuesManager.getVenueById(venueId, true) { responseObject, _ ->
                val fetchedVenue: Venue? = responseObject.venue
                if (fetchedVenue != null) {
                    val intent = Intent(caller, PokerRoomActivity::class.java)
                    intent.putExtra(ARG_VENUE, Gson().toJson(fetchedVenue, Venue::class.java))
                    caller.startActivity(intent)
                }
            }
        }
    }
}
