/*
 * Hosts the app's main screen: a four-tab shell (home, poker rooms, tournaments, live cash) with a
 * toolbar, a right-hand navigation drawer, an inbox badge and a waitlist bar that is kept in step
 * with WaitlistService. Tab selections go through the TabLayout listener into tabSelected, which
 * calls loadTab; that sets mMode, saves it in PokerAtlasSingleton, swaps fragments in one
 * container by hiding mLastFragment and showing or adding the target, and retitles the toolbar.
 * Profile and table talk are shown over the tabs in "extra fragment" mode, which greys the tab
 * icons until a tab is chosen again. The isMainScreenFocused flag is shared by the focus, drawer
 * and navigation handlers and decides whether the waitlist bar is shown when control returns here.
 * onCreate must look up all views before setupTabs, because the first tab selection loads a
 * fragment and the toolbar straight away.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.location.Address
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.transition.TransitionInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.bumptech.glide.RequestBuilder
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.async.GeoZipCodeTask
import com.braridor.pokeratlasmobile.network.AdsManager
import com.braridor.pokeratlasmobile.network.AreasManager
import com.braridor.pokeratlasmobile.network.SessionManager
import com.braridor.pokeratlasmobile.network.UserManager
import com.braridor.pokeratlasmobile.objects.Area
import com.braridor.pokeratlasmobile.objects.CardUser
import com.braridor.pokeratlasmobile.objects.PushwooshMessage
import com.braridor.pokeratlasmobile.objects.User
import com.braridor.pokeratlasmobile.objects.enums.StateAbbrev
import com.braridor.pokeratlasmobile.objects.response.AreaResponse
import com.braridor.pokeratlasmobile.service.WaitlistService
import com.braridor.pokeratlasmobile.state.DigitalPlayerCardWallet
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton
import com.braridor.pokeratlasmobile.ui.fragment.HomeFragment
import com.braridor.pokeratlasmobile.ui.fragment.LiveCashByAreaFragment
import com.braridor.pokeratlasmobile.ui.fragment.PokerRoomsFragment
import com.braridor.pokeratlasmobile.ui.fragment.ProfileFragment
import com.braridor.pokeratlasmobile.ui.fragment.RequestPaywallBottomSheet
import com.braridor.pokeratlasmobile.ui.fragment.RequirePaywallLiveInfoFragment
import com.braridor.pokeratlasmobile.ui.fragment.TableTalkFragment
import com.braridor.pokeratlasmobile.ui.fragment.TournamentsListFragment
import com.braridor.pokeratlasmobile.ui.util.CustomProgressDialog
import com.braridor.pokeratlasmobile.ui.util.NavigationBarUtils
import com.braridor.pokeratlasmobile.ui.util.PAlertDialog
import com.braridor.pokeratlasmobile.util.Pandler
import com.braridor.pokeratlasmobile.util.Util
import com.braridor.pokeratlasmobile.util.isProUser
import com.braridor.pokeratlasmobile.util.setupOwnUserChip
import com.braridor.pokeratlasmobile.widget.DaxlineTextView
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper
import com.braridor.pokeratlasmobile.widget.RobotoTextView
import com.pushwoosh.function.Callback
import com.pushwoosh.inbox.PushwooshInbox
import com.pushwoosh.inbox.data.InboxMessage
import com.pushwoosh.inbox.exception.InboxMessagesException
import com.pushwoosh.inbox.ui.PushwooshInboxUi
import java.io.Serializable
import kotlin.math.roundToInt

/**
 * Acts as the listener for the navigation drawer and for the home, profile, poker rooms and table
 * talk fragments, so those fragments' clicks all land in this class.
 */
class PokerAtlasActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener,
    ProfileFragment.ProfileFragmentListener, HomeFragment.HomeFragmentListener,
    PokerRoomsFragment.PokerRoomsFragmentListener, TableTalkFragment.TableTalkFragmentListener {

    /**
     * Shared app state: area, location, last mode, wallet and waitlist registration are all read
     * from and written to this singleton.
     */
    lateinit var mPokerAtlasSingleton: PokerAtlasSingleton
    private lateinit var mToolbarTitle: DaxlineTextView
    private lateinit var mToolbarLeftItem: ImageView
    private lateinit var mToolbarRightItem: ImageView
    private lateinit var mToolbarProfileItem: ImageView
    private lateinit var mInboxCountTextView: RobotoTextView
    /**
     * Kept in a field so that onDestroy can unregister the same instance that setupPushwoosh
     * registered; a result with null data is shown as zero unread messages.
     */
    private val unreadMessagesCountObserver = Callback<Int, InboxMessagesException> { result ->
        updateInboxBadge(result.data ?: 0)
    }

    private lateinit var mAppbarLayout: AppBarLayout
    private lateinit var mDrawerLayout: DrawerLayout
    private lateinit var mNavigationView: NavigationView

    private lateinit var mTabLayout: TabLayout
    private lateinit var mTabLayoutContainer: LinearLayout
    private lateinit var mFragmentContainer: FrameLayout
    private lateinit var mDropShadow: FrameLayout
    private lateinit var mLocationLayout: LinearLayout
    private lateinit var mLocationTextView: RobotoTextView
    private lateinit var waitlistBarContainer: FrameLayout

    /**
     * True while profile or table talk covers the tabs; tabReselected and selectCurrentModeTab use
     * it to let a tap on the already-selected tab reload that tab.
     */
    private var isExtraFragmentMode: Boolean = false
    /**
     * The fragment shown now; every fragment switch hides it and then stores the new fragment
     * here.
     */
    private var mLastFragment: Fragment? = null

    private lateinit var mUserImage: ImageView
    private lateinit var mUserChip: ImageView
    private lateinit var versionTextView: TextView
    private lateinit var mScreenNameTextView: RobotoTextView
    private lateinit var mEmailTextView: RobotoTextView
    /**
     * Stays true until the first tabSelected call, so the first reselect of the default tab still
     * loads its fragment.
     */
    private var isFirstLoad: Boolean = true

    private var mPokerRoomsFragment: PokerRoomsFragment? = null
    private var mTournamentsFragment: TournamentsListFragment? = null
    /**
     * Read only when a new TournamentsListFragment is created in setupFragment; onTournamentsClick
     * and onSeriesClick set it before selecting the tab.
     */
    private var skipTournamentsScreenView: Boolean = false

    /**
     * Bottom padding of 56 dp, converted to pixels in onCreate, applied to the fragment container
     * only while the poker rooms fragment is in map mode.
     */
    private var mFragmentBottomPadding: Int = 0
    private lateinit var mColorStateList: ColorStateList

    private var mMode: PokerAtlasMode = PokerAtlasMode.HOME
    /**
     * Read once when the activity object is constructed, so isGlobalFavoriteArea keeps that value
     * even if the singleton's area changes later.
     */
    private val area: Area? = PokerAtlasSingleton.getInstance().area
    private val isGlobalFavoriteArea: Boolean = area != null && area.isFavs
    private var mUser: User? = null

    /**
     * Elapsed-realtime timestamp of the last accepted inbox tap, used by messageInbox to drop taps
     * that come within 800 ms of it.
     */
    private var lastInboxTap = 0L

    /**
     * When true, regaining focus or closing the drawer shows the waitlist bar again; the handlers
     * that open another screen set it to false first.
     */
    private var isMainScreenFocused = true

    private lateinit var mAnalyticsHelper: FirebaseAnalyticsHelper

    /**
     * Each mode ties a tab index to its title and its normal and disabled icons; tabPosition has
     * to match the order of the tabs in mTabLayout, because modes and tabs are matched by index
     * both ways.
     */
    enum class PokerAtlasMode(
        val tabPosition: Int,
        @param:StringRes val titleResId: Int,
        @param:DrawableRes val iconResourceId: Int,
        @param:DrawableRes val disabledIconResourceId: Int
    ) {
        HOME(0, R.string.home, R.drawable.tab_selector_home, R.drawable.tab_selector_home_disabled),
        POKER_ROOMS(
            1,
            R.string.rooms,
            R.drawable.tab_selector_poker_chip,
            R.drawable.tab_selector_poker_chip_disabled
        ),
        TOURNEYS(
            2,
            R.string.tourneys,
            R.drawable.tab_selector_tournaments,
            R.drawable.tab_selector_tournaments_disabled
        ),
        CASH(
            3,
            R.string.action_view,
            R.drawable.tab_selector_cash,
            R.drawable.tab_selector_cash_disabled
        );

        /**
         * Resolves the title through the given context, so the text follows that context's locale.
         */
        fun getTitle(context: Context): String = context.getString(titleResId)

        companion object {
            // Any index without a matching mode gives HOME; for example, 3 gives CASH and 7 gives
            // HOME.
            fun getByTabPosition(tabPosition: Int): PokerAtlasMode {
                return entries.find { it.tabPosition == tabPosition } ?: HOME
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_poker_atlas)

        // Sets the shared-element transition used when this activity launches another activity
        // with shared elements.
        window.sharedElementExitTransition = TransitionInflater.from(this)
            .inflateTransition(R.transition.shared_element_change_bounds)

        mPokerAtlasSingleton = PokerAtlasSingleton.getInstance()
        mFragmentBottomPadding =
            Util.pixelsFromDip(resources, 56)

        // Selected tabs get Green600 and all other tabs Grey600; enableTabSelection applies this
        // list again after the tabs were greyed out.
        val states = arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf(-android.R.attr.state_selected))
        val colors = intArrayOf(ContextCompat.getColor(this, R.color.Green600), ContextCompat.getColor(this, R.color.Grey600))
        mColorStateList = ColorStateList(states, colors)

        mAnalyticsHelper = FirebaseAnalyticsHelper(this)
        // A saved bundle (rotation, process restore) wins over the mode kept in the singleton;
        // with no bundle, the last mode set by loadTab or setFavoritesAndOpenPokerRooms is used.
        mMode = if (savedInstanceState != null) {
            PokerAtlasMode.getByTabPosition(
                savedInstanceState.getInt(ARG_MODE, PokerAtlasMode.HOME.tabPosition)
            )
        } else {
            mPokerAtlasSingleton.lastPokerAtlasMode
        }
        // The singleton is set back to HOME here, but loadTab writes the real mode again as soon
        // as setupTabs selects the current tab below.
        mPokerAtlasSingleton.lastPokerAtlasMode = PokerAtlasMode.HOME

        // Runs before the views are looked up; its callbacks show dialogs on this activity later,
        // once the sync finishes.
        initializeDigitalPlayerCardWallet()
        requestPushPermission()
        mAppbarLayout = findViewById(R.id.poker_atlas_appbarLayout)
        mLocationLayout = findViewById(R.id.poker_atlas_location_layout)
        mToolbarLeftItem = findViewById(R.id.poker_atlas_left_menu_item)
        mToolbarRightItem = findViewById(R.id.poker_atlas_right_menu_item)
        mToolbarProfileItem = findViewById(R.id.poker_atlas_right_menu_item_profile)
        mInboxCountTextView = findViewById(R.id.poker_atlas_inbox_count_text)
        mToolbarTitle = findViewById(R.id.poker_atlas_toolbar_title)
        mNavigationView = findViewById(R.id.nav_view)
        mTabLayoutContainer = findViewById(R.id.poker_atlas_tabLayout_container)
        mTabLayout = findViewById(R.id.poker_atlas_tabLayout)
        mFragmentContainer = findViewById(R.id.poker_atlas_fragment_container)
        mDropShadow = findViewById(R.id.poker_atlas_dropShadow)
        mLocationTextView = findViewById(R.id.poker_atlas_location_text)
        waitlistBarContainer = findViewById(R.id.app_bar_poker_atlas_waitlist_modal)

        // The location strip and the toolbar's left icon share one listener that opens the area
        // picker.
        mLocationLayout.setOnClickListener(areaSearchClickListener)

        // The side menu container is nullable, so a layout without it just skips the drawer
        // toggle.
        val menuContainer: LinearLayout? = findViewById(R.id.poker_atlas_side_menu_container)
        menuContainer?.setOnClickListener {
            WaitlistService.hideWaitListBar(this)

            if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
                mDrawerLayout.closeDrawer(GravityCompat.END)
            } else {
                mDrawerLayout.openDrawer(GravityCompat.END)
            }
            // Fetches the user again each time the drawer is toggled, so the header shows current
            // profile data.
            updateNavDrawerUserInfo()
        }
        // Order matters: setupTabs loads the first fragment and toolbar title, so every view it
        // uses must be assigned above; setupDrawerMenu assigns mDrawerLayout, which the back
        // callback and focus handling need later.
        setupTabs()
        initToolbar()
        setupToolbar()
        setupDrawerMenu()
        setupPushwoosh()
        setupExitDialogOnBackPress()

        NavigationBarUtils.setColor(this.window, NavigationBarUtils.Color.DARK)

        startWaitListService()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the tab index is saved; onCreate maps it back with getByTabPosition, so
        // extra-fragment screens such as profile are not restored.
        outState.putInt(ARG_MODE, mMode.tabPosition)
    }

    /**
     * Sizes the placeholder to the height reported by WaitlistService, so the bar drawn by the
     * service covers it and the content is not hidden under it.
     */
    private fun showWaitListBarContainer() {
        waitlistBarContainer.visibility = View.VISIBLE
        val layoutParams = waitlistBarContainer.layoutParams
        layoutParams.height = WaitlistService.getWaitListBarHeight()
        waitlistBarContainer.layoutParams = layoutParams
        waitlistBarContainer.requestLayout()
    }

    private fun hideWaitListBarContainer() {
        waitlistBarContainer.visibility = View.GONE
        waitlistBarContainer.requestLayout()
    }

    /**
     * Posting puts the work after the view's pending layout, so showWaitListBar reads a laid-out y
     * position for the container.
     */
    private fun startWaitListService() {
        waitlistBarContainer.post {
            showWaitListBar()
        }
    }

    /**
     * Two paths: if the service's overlay is already visible, the container is sized to match it,
     * the bar's countdown is placed at the container's y, and the service is started only if there
     * is a registration and it is not yet running. Otherwise the container height follows the
     * service's stored Y position; with no registration the container is hidden, and with a
     * running service nothing more happens.
     */
    private fun showWaitListBar() {
        val waitlistRegistrationObject = PokerAtlasSingleton.getInstance().waitlistRegistrationObject
        val isServiceRunning = Util.isServiceRunning(WaitlistService::class.java, this)
        val isOverlayVisible = WaitlistService.isOverlayVisible()

        if (isOverlayVisible) {
            showWaitListBarContainer()

            waitlistBarContainer.post {
                WaitlistService.showWaitListBar(this)
                WaitlistService.setWaitListCountdownPositionY(this, waitlistBarContainer.y.toInt())
                isMainScreenFocused = true
                // A missing registration or an already running service both leave the service as
                // it is; otherwise it is started.
                if (waitlistRegistrationObject == null || isServiceRunning) return@post
                startWaitlistService()
            }
        } else {
            waitlistBarContainer.post{
                // This height is set in a later post, so it is applied even after the early
                // returns below.
                waitlistBarContainer.layoutParams.height = WaitlistService.getWaitListPositionY()
                waitlistBarContainer.requestLayout()
            }

            if (waitlistRegistrationObject == null) {
                waitlistBarContainer.visibility = View.GONE
                return
            }

            if (isServiceRunning) return

            // Starts the service first and then shows the container sized to the service's bar
            // height.
            startWaitlistService()

            showWaitListBarContainer()
            waitlistBarContainer.requestLayout()
        }
    }

    private fun startWaitlistService() {
        // A service started with startForegroundService must call startForeground soon after it
        // starts, or the system stops it; that call has to be made inside WaitlistService.
        startForegroundService(Intent(applicationContext, WaitlistService::class.java))
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // Losing focus while the service runs hides the bar; any other case shows it only if the
        // main screen still counts as focused.
        if (!hasFocus && Util.isServiceRunning(WaitlistService::class.java, this)) {
            WaitlistService.hideWaitListBar(this)
        } else if (isMainScreenFocused) {
            WaitlistService.showWaitListBar(this)
            isMainScreenFocused = true
        }

        // Checked after the branches above so an open drawer always ends with the bar hidden, even
        // if it was just shown.
        if (mDrawerLayout.isDrawerOpen(mNavigationView)) {
            WaitlistService.hideWaitListBar(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the registration in setupPushwoosh; without it the observer would keep
        // pointing at this destroyed activity.
        PushwooshInbox.unregisterMessagesCountObserver(unreadMessagesCountObserver)

        // The waitlist service is stopped when this activity is destroyed, so the bar does not
        // outlive the main screen.
        if (Util.isServiceRunning(WaitlistService::class.java, this)) {
            stopService(Intent(this, WaitlistService::class.java))
        }
    }

    override fun onResume() {
        super.onResume()

        // setPackage limits the broadcast to receivers inside this app.
        sendBroadcast(Intent("ACTION_SHOW_COUNTDOWN_OVERLAY").setPackage(packageName))

        val currentArea = mPokerAtlasSingleton.area

        // With current location on, the label comes from reverse geocoding the stored location;
        // otherwise it is the chosen area's short name, or a "select location" prompt if no area
        // is set.
        if (mPokerAtlasSingleton.useCurrentLocation()) {
            val location = mPokerAtlasSingleton.location
            if (location != null) {
                GeoZipCodeTask(location, this, object : GeoZipCodeTask.GeoZipCodeTaskListener {
                    override fun onTaskComplete(address: Address?) {
                        // If StateAbbrev finds the admin area its abbreviation is used; otherwise
                        // the country name is used, and null parts are dropped, so a locality
                        // "Springfield" with no state or country gives "Springfield" with no
                        // comma.
                        val abbrev = StateAbbrev.find(address?.adminArea)
                        val state = abbrev?.stateAbbrev ?: address?.countryName
                        var addressShortString =
                            listOf(address?.locality, state).filterNotNull().joinToString(", ")
                        // An address with neither locality nor state joins to an empty string,
                        // which is replaced by the generic current-location label.
                        if (addressShortString == "") {
                            addressShortString = getString(R.string.current_location)
                        }
                        mLocationTextView.text = addressShortString
                    }
                }).execute()
            } else {
                mLocationTextView.text = getString(R.string.current_location_unknown)
            }
        } else {
            mLocationTextView.text = currentArea?.shortName ?: getString(R.string.select_location)
        }

        // These calls run on every resume, so the ad check, the inbox badge, the drawer header and
        // any stashed venue are all refreshed when the user comes back.
        setupSplashAd()
        updateInboxMessageCount()
        updateNavDrawerUserInfo()
        goToTheStashedVenue()

        startWaitListService()
    }

    private fun setupExitDialogOnBackPress() {
        // Back press order: close the open drawer first, then return to the home tab if the home
        // fragment exists but is hidden, and only then ask whether to exit.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
                    mDrawerLayout.closeDrawer(GravityCompat.END)
                    return
                }

                val homeFragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG_HOME) as? HomeFragment
                // If the home fragment was never added, findFragmentByTag gives null and back goes
                // straight to the exit dialog.
                if (homeFragment != null && !homeFragment.isVisible) {
                    mMode = PokerAtlasMode.HOME
                    mTabLayout.getTabAt(mMode.tabPosition)?.select()
                    return
                }

                showExitDialog()
            }
        })
    }

    /**
     * The positive button shows the dialog title in upper case and finishes the activity; the
     * negative button only closes the dialog.
     */
    private fun showExitDialog() {
        val title = getString(R.string.exit_app)
        val message = getString(R.string.exit_app_message)
        AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton(
            title.uppercase()
        ) { dialog: DialogInterface, _: Int ->
            finish()
            dialog.dismiss()
        }.setNegativeButton(getString(R.string.dialog_cancel)) { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
        }.show()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returns true without inflating a menu; the drawer is opened from the side menu container
        // and onMoreClick instead.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // action_menu toggles the right-hand drawer; super still runs for every item.
        if (item.itemId == R.id.action_menu) {
            if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
                mDrawerLayout.closeDrawer(GravityCompat.END)
            } else {
                mDrawerLayout.openDrawer(GravityCompat.END)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Most items go to a helper that hides the waitlist bar and opens a screen; tournaments,
        // live waitlists and series are deferred with Pandler.runIn so the tab switch is not done
        // inline with the drawer close below.
        when (id) {
            R.id.nav_profile -> {
                setupProfile()
            }

            R.id.nav_table_talk -> {
                setupTableTalk()
            }

            R.id.nav_my_cards -> {
                onMyCardsClick()
            }

            R.id.nav_spotlight -> {
                onSpotlightClick()
            }

            R.id.nav_poker_rooms -> {
                onPokerRoomClick()
            }

            R.id.nav_tournaments -> {
                Pandler.runIn(250L) { onTournamentsClick() }
            }

            R.id.nav_responsible_gambling -> {
                isMainScreenFocused = false
                // isMainScreenFocused is cleared first so the drawer-close listener keeps the
                // waitlist bar hidden while the other screen opens.
                startActivity(Intent(this@PokerAtlasActivity, ResponsibleGamblingActivity::class.java))
            }

            R.id.nav_purchase_history -> {
                onPurchaseHistoryClick()
            }

            R.id.nav_reviews -> {
                gotoReviews()
            }

            R.id.nav_recent_action -> {
                onActivityFeedClick()
            }

            R.id.nav_live_waitlists -> {
                Pandler.runIn(250L) { onLiveWaitlistsClick() }
            }

            R.id.nav_series_events -> {
                Pandler.runIn(250L) { onSeriesClick() }
            }

            R.id.nav_share_app -> {
                shareApp()
            }

            R.id.nav_message_inbox -> {
                messageInbox()
            }

            R.id.nav_settings -> {
                settings()
            }

            R.id.nav_language -> {
                chooseLanguage()
            }

            R.id.nav_about -> {
                isMainScreenFocused = false
                startActivity(Intent(this@PokerAtlasActivity, AboutActivity::class.java))
            }

            R.id.nav_edit_profile -> {
                editProfile()
            }

            R.id.nav_sign_out -> {
                signOut()
            }

            R.id.nav_rate_app -> {
                rateApp()
            }
        }

        // Every item closes the drawer, and returning true marks the item as handled.
        mDrawerLayout.closeDrawer(GravityCompat.END)
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only reacts when the result code equals RESPONSE_OKAY (99), a value set in this class's
        // constants and not Activity.RESULT_OK.
        if (requestCode == REQUEST_EDIT_PROFILE && resultCode == RESPONSE_OKAY) {
            updateNavDrawerUserInfo()
        }
    }

    /**
     * Called by ProfileFragment after an update, so the drawer header shows the new name, email
     * and image.
     */
    override fun onProfileUpdated() {
        updateNavDrawerUserInfo()
    }

    override fun onEditProfileClick() {
        // Uses the same request code as the drawer's editProfile, so both routes refresh the
        // header through onActivityResult.
        startActivityForResult(
            Intent(
                this@PokerAtlasActivity,
                EditProfileActivity::class.java
            ), REQUEST_EDIT_PROFILE
        )
    }

    override fun onProfileClick() {
        setupProfile()
    }

    override fun onPokerRoomClick() {
        // Selecting the tab triggers tabSelected through the listener, which loads the rooms
        // fragment; if the tab is already selected and no extra fragment is showing, select() is a
        // reselect and nothing reloads.
        mMode = PokerAtlasMode.POKER_ROOMS
        mTabLayout.getTabAt(mMode.tabPosition)?.select()
    }

    override fun onLiveWaitlistsClick() {
        mMode = PokerAtlasMode.CASH
        mTabLayout.getTabAt(mMode.tabPosition)?.select()
    }

    override fun onTournamentsClick() {
        // A null fragment means the tournaments tab has not been created yet, so its sub-tab
        // cannot be picked until after the tab is loaded.
        val shouldSelectTab0 = mTournamentsFragment == null
        mMode = PokerAtlasMode.TOURNEYS
        val tabAt = mTabLayout.getTabAt(mMode.tabPosition) ?: return
        if (shouldSelectTab0) {
            skipTournamentsScreenView = true
        }
        // Selecting the tab runs setupFragment, which sets mTournamentsFragment; the fragment
        // transaction is committed but not yet run, so a fresh fragment gets its sub-tab set after
        // Pandler.runIn with 1000L.
        tabAt.select()
        if (shouldSelectTab0) {
            Pandler.runIn(1000L) {
                mTournamentsFragment?.selectTab(0)
            }
        } else {
            // An existing fragment was created on an earlier visit, so its first sub-tab can be
            // picked at once.
            mTournamentsFragment!!.selectTab(0)
        }
    }

    /**
     * Same flow as onTournamentsClick, except that it picks sub-tab 1 instead of 0.
     */
    override fun onSeriesClick() {
        val shouldSelectTab1 = mTournamentsFragment == null
        mMode = PokerAtlasMode.TOURNEYS
        val tabAt = mTabLayout.getTabAt(mMode.tabPosition) ?: return
        if (shouldSelectTab1) {
            skipTournamentsScreenView = true
        }
        tabAt.select()
        if (shouldSelectTab1) {
            Pandler.runIn(1000L) {
                mTournamentsFragment?.selectTab(1)
            }
        } else {
            mTournamentsFragment!!.selectTab(1)
        }
    }

    override fun onReviewsClick() {
        gotoReviews()
    }

    /**
     * Three cases in order: if the area at construction was the favorites area, the area picker
     * opens; non-pro users get the paywall sheet; pro users load the favorites area and restart
     * onto the rooms tab.
     */
    override fun onMyFavoritesClick() {
        if (isGlobalFavoriteArea) {
            showWelcomeAreaController()
        } else if (!isProUser()) {
            presentPaywallDialog()
        } else {
            setFavoritesAndOpenPokerRooms()
        }
    }

    override fun onValueTownClick() {
        startActivity(Intent(this@PokerAtlasActivity, ValueTownActivity::class.java))
    }

    override fun onTableTalkClick() {
        setupTableTalk()
    }

    private fun presentPaywallDialog() {
        val title = getString(R.string.request_paywall_only_favorites_title)
        val description = getString(R.string.request_paywall_only_favorites_description)
        // The "paywall" tag names this sheet in the fragment manager.
        RequestPaywallBottomSheet.newInstance(title, description)
            .show(supportFragmentManager, "paywall")
    }

    /**
     * Opens the drawer (never toggles it) and hides both the service's bar and its placeholder
     * while the drawer is in front.
     */
    override fun onMoreClick() {
        mDrawerLayout.openDrawer(GravityCompat.END)
        updateNavDrawerUserInfo()

        WaitlistService.hideWaitListBar(this)

        hideWaitListBarContainer()
        isMainScreenFocused = true
    }

    /**
     * Each of these launch helpers clears isMainScreenFocused and hides the bar before starting
     * its screen, so onWindowFocusChanged and the drawer listener do not bring the bar back in
     * between.
     */
    override fun onActivityFeedClick() {
        isMainScreenFocused = false
        WaitlistService.hideWaitListBar(this)
        hideWaitListBarContainer()

        Pandler.runIn(150L) {
            startActivity(Intent(this@PokerAtlasActivity, ActivityFeedActivity::class.java))
            mAnalyticsHelper.logNavigationClick("recent_action")
        }
    }

    override fun onSpotlightClick() {
        isMainScreenFocused = false
        WaitlistService.hideWaitListBar(this)
        hideWaitListBarContainer()

        // When DFP is turned off only the bar is hidden and no screen opens; setupDrawerMenu also
        // removes the spotlight item in that case.
        if (PokerAtlasSingleton.getInstance().dfpEnabled()) {
            Pandler.runIn(150L) {
                startActivity(Intent(this@PokerAtlasActivity, SplashAdCarouselActivity::class.java))
            }
        }
    }

    override fun onMyCardsClick() {
        isMainScreenFocused = false
        WaitlistService.hideWaitListBar(this)
        hideWaitListBarContainer()

        gotoMyCards()
    }

    private fun onPurchaseHistoryClick() {
        isMainScreenFocused = false
        WaitlistService.hideWaitListBar(this)
        hideWaitListBarContainer()

        Pandler.runIn(150L) {
            startActivity(Intent(this@PokerAtlasActivity, PurchaseHistoryActivity::class.java))
            mAnalyticsHelper.logNavigationClick("purchase_history")
        }
    }

    /**
     * Fetches area 11 from AreasManager; on success it switches the app to that area, turns off
     * current location, clears any selected location and restarts through the loader in a fresh
     * task.
     */
    private fun setFavoritesAndOpenPokerRooms() {
        AreasManager.getAreaFromId(11, object : AreasManager.RequestListener<AreaResponse> {
            override fun onFinished(responseObject: AreaResponse?) {
                val area = responseObject?.area
                if (area != null) {
                    mPokerAtlasSingleton.area = area
                    mPokerAtlasSingleton.setUseCurrentLocation(false)
                    mPokerAtlasSingleton.setSelectedLocation(null)
                    val pokerAtlasActivity = Intent(
                        this@PokerAtlasActivity,
                        PokerAtlasLoaderActivity::class.java
                    )
                    // CLEAR_TASK with NEW_TASK drops this activity's task, so the loader starts a
                    // new PokerAtlasActivity instead of returning to this one.
                    pokerAtlasActivity.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(pokerAtlasActivity)
                    // Set before finish so that the new activity's onCreate, with no saved bundle,
                    // reads POKER_ROOMS and opens on the rooms tab.
                    mPokerAtlasSingleton.lastPokerAtlasMode = PokerAtlasMode.POKER_ROOMS
                    finish()
                } else {
                    Toast.makeText(
                        this@PokerAtlasActivity,
                        getString(R.string.error_cannot_load_area),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onError(errorMessage: String?) {
                Toast.makeText(
                    this@PokerAtlasActivity,
                    getString(R.string.error_cannot_load_area),
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

    /**
     * Gives null once the old wallet has been synchronized, so a sync is only tried while the flag
     * is still false.
     */
    private val oldWallet: List<CardUser>?
        get() = if (mPokerAtlasSingleton.oldWalletHasBeenSynchronized) null else mPokerAtlasSingleton.oldWallet

    private fun initializeDigitalPlayerCardWallet() {
        val oldWallet = this.oldWallet
        // With nothing to migrate, the flag is set and the new wallet is initialized without any
        // dialog.
        if (oldWallet == null) {
            mPokerAtlasSingleton.oldWalletHasBeenSynchronized = true
            PokerAtlasSingleton.digitalPlayerCardWallet.initialize()
            return
        }
        // Old cards are passed to syncWallet; the outcome is reported in an alert, with the error
        // text put into the failure message.
        PokerAtlasSingleton.digitalPlayerCardWallet
            .syncWallet(oldWallet, object : DigitalPlayerCardWallet.CardsListener {
                override fun onSuccess(cards: List<CardUser>) {
                    PAlertDialog.display(
                        this@PokerAtlasActivity,
                        getString(R.string.wallet_synced_title),
                        getString(R.string.wallet_synced_message)
                    )
                }

                override fun onError(errorMessage: String) {
                    PAlertDialog.display(
                        this@PokerAtlasActivity,
                        getString(R.string.title_bad_beat),
                        getString(R.string.wallet_sync_error, errorMessage)
                    )
                }
            })
    }

    /**
     * Loads the tab's fragment and toolbar, leaves extra-fragment mode by restoring the tab
     * colors, then shows the waitlist bar only if the service is running.
     */
    private fun tabSelected(position: Int) {
        loadTab(position)

        if (isFirstLoad) {
            isFirstLoad = false
        }

        if (isExtraFragmentMode) {
            isExtraFragmentMode = false
            enableTabSelection()
        }

        if (Util.isServiceRunning(WaitlistService::class.java, this)) {
            isMainScreenFocused = true
            WaitlistService.showWaitListBar(this)
            showWaitListBarContainer()
        } else {
            // With no running service the screen is marked as not focused, so closing the drawer
            // later keeps the bar hidden.
            isMainScreenFocused = false
            hideWaitListBarContainer()
            WaitlistService.hideWaitListBar(this)
        }
    }

    private fun tabReselected(position: Int) {
        // A tap on the current tab is ignored except on first load or while profile or table talk
        // covers the tabs, where it reloads that tab.
        if ((!isFirstLoad) && (!isExtraFragmentMode)) {
            return
        }

        tabSelected(position);
    }

    /**
     * select() on the tab that is already selected fires onTabReselected instead of onTabSelected,
     * which reaches tabSelected only on first load or in extra-fragment mode. The explicit call
     * below runs tabSelected only when the listener did not, so the current tab loads once.
     */
    fun selectCurrentModeTab() {
        val currentTab = mTabLayout.getTabAt(mMode.tabPosition) ?: return
        // Example: on first launch with mMode HOME and tab 0 already selected, select() fires a
        // reselect and isFirstLoad lets tabReselected load it, so handledByListener is true and
        // the call below is skipped.
        val handledByListener = !currentTab.isSelected || isFirstLoad || isExtraFragmentMode
        currentTab.select()
        // Marks the custom view as selected as well, so the color state list shows the green
        // selected color for it.
        currentTab.customView?.setSelected(true);

        if (!handledByListener) {
            tabSelected(mMode.tabPosition)
        }
    }

    private fun setupTabs() {
        mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tabSelected(tab.position)
            }

            // Leaving a tab needs no work here, because setupFragment hides mLastFragment when the
            // next fragment is shown.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Just here to satisfy the OnTabSelectedListener interface.
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                tabReselected(tab.position)
            }
        })

        // The icons must exist before selectCurrentModeTab, which marks the current tab's custom
        // view as selected.
        setupTabIcons()
        selectCurrentModeTab()
    }

    private fun setupTabIcons() {
        // Each tab gets a custom view inflated from custom_tab with the icon and title of the mode
        // at its index.
        for (i in 0 until mTabLayout.tabCount) {
            val tab = mTabLayout.getTabAt(i) ?: continue

            val mode = PokerAtlasMode.getByTabPosition(i)

            val customTab = View.inflate(this, R.layout.custom_tab, null)
            val tabIcon = customTab.findViewById<ImageView>(R.id.custom_tab_icon)
            tabIcon.setImageResource(mode.iconResourceId)
            val tabText = customTab.findViewById<RobotoTextView>(R.id.custom_tab_text)
            tabText.text = mode.getTitle(this)

            tab.customView = customTab
        }
    }

    /**
     * Saving the mode in the singleton lets the next onCreate without a bundle reopen this tab.
     */
    private fun loadTab(pos: Int) {
        mMode = PokerAtlasMode.getByTabPosition(pos)
        mPokerAtlasSingleton.lastPokerAtlasMode = mMode
        setupFragment()
        setupToolbar()
    }

    /**
     * Shows the tab bar and shadow but swaps in the disabled icons and grey text;
     * isExtraFragmentMode then lets a tap on the current tab bring back its content.
     */
    private fun disableTabSelection() {
        mTabLayoutContainer.visibility = View.VISIBLE
        mDropShadow.visibility = View.VISIBLE
        for (i in 0 until mTabLayout.tabCount) {
            val tab = mTabLayout.getTabAt(i)
            if (tab != null) {
                val customTab = tab.customView
                if (customTab != null) {
                    val tabIcon = customTab.findViewById<ImageView>(R.id.custom_tab_icon)
                    val mode = PokerAtlasMode.getByTabPosition(i)

                    tabIcon.setImageResource(mode.disabledIconResourceId)
                    val tabText = customTab.findViewById<RobotoTextView>(R.id.custom_tab_text)
                    tabText.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.Grey600
                        )
                    )
                }
            }
        }
        // Set after the icons change; tabSelected clears it and calls enableTabSelection.
        isExtraFragmentMode = true
    }

    private fun enableTabSelection() {
        for (i in 0 until mTabLayout.tabCount) {
            val tab = mTabLayout.getTabAt(i)
            if (tab != null) {
                val customTab = tab.customView
                if (customTab != null) {
                    val tabIcon = customTab.findViewById<ImageView>(R.id.custom_tab_icon)
                    val mode = PokerAtlasMode.getByTabPosition(i)

                    // Sets the normal icons back and gives the text the selected/unselected color
                    // list again.
                    tabIcon.setImageResource(mode.iconResourceId)
                    val tabText = customTab.findViewById<RobotoTextView>(R.id.custom_tab_text)
                    tabText.setTextColor(mColorStateList)
                }
            }
        }
    }

    private val areaSearchClickListener = View.OnClickListener {
        mAnalyticsHelper.logNavigationClick("area_search")
        showWelcomeAreaController()
        // overridePendingTransition right after startActivity sets the popup animations for that
        // launch.
        overridePendingTransition(R.anim.abc_popup_enter, R.anim.abc_popup_exit)
    }

    private fun initToolbar() {
        mToolbarLeftItem.visibility = View.VISIBLE
        mToolbarRightItem.visibility = View.VISIBLE
        mLocationTextView.visibility = View.VISIBLE

        // The left icon opens the area picker, the right icon opens search, and the profile icon
        // opens the profile over the tabs.
        mToolbarLeftItem.setOnClickListener(areaSearchClickListener)

        mToolbarRightItem.setOnClickListener {
            mAnalyticsHelper.logNavigationClick("app_search")
            val appSearch = Intent(this@PokerAtlasActivity, SearchActivity::class.java)
            startActivity(appSearch)
            overridePendingTransition(R.anim.abc_popup_enter, R.anim.abc_popup_exit)
        }

        mToolbarProfileItem.setOnClickListener { setupProfile() }
    }

    private fun setupToolbar() {
        // Visible by default; only HOME hides the location strip.
        mLocationLayout.visibility = View.VISIBLE
        when (mMode) {
            PokerAtlasMode.HOME -> {
                mToolbarTitle.text = getString(R.string.app_name)
                mLocationLayout.visibility = View.GONE
            }
            PokerAtlasMode.POKER_ROOMS -> {
                mToolbarTitle.text = getString(R.string.poker_rooms)
            }
            PokerAtlasMode.TOURNEYS -> {
                mToolbarTitle.text = getString(R.string.tournaments)
            }
            PokerAtlasMode.CASH -> {
                // The cash tab uses the same string resource as its tab title.
                mToolbarTitle.text = getString(R.string.action_view)
            }
        }
    }

    private fun setupPushwoosh() {
        // Handle tap on message in message inbox.
        PushwooshInboxUi.setOnMessageClickListener { inboxMessage: InboxMessage? ->
            val pushwooshMessage = PushwooshMessage(inboxMessage!!)

            if (pushwooshMessage.isWaitlist) {
                val intent = Intent(this@PokerAtlasActivity, InboxMessageActivity::class.java)
                // The message is passed to the next screen as JSON under the "inboxMessage" key.
                intent.putExtra("inboxMessage", pushwooshMessage.toJson())
                startActivity(intent)
            } else if (pushwooshMessage.subAction == "series" && pushwooshMessage.seriesId != null) {
                val detailsActivity =
                    Intent(this@PokerAtlasActivity, SeriesDetailsActivity::class.java)
                detailsActivity.putExtra(
                    "inbox_message_series_id",
                    pushwooshMessage.seriesId as Serializable?
                )
                startActivity(detailsActivity)
            } else if (pushwooshMessage.subAction == "tournament" && pushwooshMessage.tournamentId != null) {
                val detailsActivity = Intent(
                    this@PokerAtlasActivity,
                    TournamentDetailsWithVenueImageActivity::class.java
                )
                detailsActivity.putExtra(
                    "inbox_message_tournament_id",
                    pushwooshMessage.tournamentId as Serializable?
                )
                startActivity(detailsActivity)
            } else {
                val intent = Intent(this@PokerAtlasActivity, InboxMessageActivity::class.java)
                intent.putExtra("inboxMessage", pushwooshMessage.toJson())
                startActivity(intent)
            }
        }

        // Automatically update UI if unread message count changes, for example, on message arrival.
        // onDestroy unregisters it.
        PushwooshInbox.registerUnreadMessagesCountObserver(unreadMessagesCountObserver)
    }

    /**
     * One-off query on each resume; the observer registered in setupPushwoosh keeps the badge
     * current between resumes.
     */
    private fun updateInboxMessageCount() {
        PushwooshInbox.unreadMessagesCount { result ->
            updateInboxBadge(result.data ?: 0)
        }
    }

    private fun updateInboxBadge(numberOfMessages: Int) {
        // Zero or a negative count hides the badge and resets its text to "0".
        if (numberOfMessages <= 0) {
            mInboxCountTextView.visibility = View.GONE
            mInboxCountTextView.text = "0"
        } else {
            mInboxCountTextView.visibility = View.VISIBLE
            mInboxCountTextView.text = numberOfMessages.toString()
        }
    }

    private val humanizedVersion: String
        get() {
            // Gives "v" plus the current version, with " (Staging)" added when the API environment
            // is "staging".
            var version = "v${PokerAtlasApp.currentVersion}"
            if (PokerAtlasSingleton.getInstance().getApiEnvironment() == "staging") {
                version += " (Staging)"
            }
            return version
        }

    private fun setupDrawerMenu() {
        // mDrawerLayout is assigned here rather than with the other views, so nothing may use it
        // before this point in onCreate.
        mDrawerLayout = findViewById(R.id.drawer_layout)
        mNavigationView.setNavigationItemSelectedListener(this)
        val headerView = mNavigationView.getHeaderView(0)

        mDrawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

            }

            override fun onDrawerOpened(drawerView: View) {
            }

            // After the drawer closes, the bar comes back only if no helper marked the main screen
            // unfocused; otherwise both the bar and its placeholder stay hidden.
            override fun onDrawerClosed(drawerView: View) {
                if (isMainScreenFocused) {
                    WaitlistService.showWaitListBar(this@PokerAtlasActivity)
                    isMainScreenFocused = true
                    showWaitListBarContainer()
                } else {
                    WaitlistService.hideWaitListBar(this@PokerAtlasActivity)
                    hideWaitListBarContainer()
                }
            }

            override fun onDrawerStateChanged(newState: Int) {
            }
        })

        // These header views are looked up once; updateNavDrawerUserInfo fills them in each time
        // the user loads.
        mUserImage = headerView.findViewById(R.id.nav_header_user_image)
        mUserChip = headerView.findViewById(R.id.nav_header_user_chip)
        versionTextView = headerView.findViewById(R.id.app_version)
        versionTextView.text = humanizedVersion
        mScreenNameTextView = headerView.findViewById(R.id.nav_header_screen_name_text)
        mEmailTextView = headerView.findViewById(R.id.nav_header_email_text)

        // The spotlight item is removed from the menu when DFP is off, and the language item is
        // hidden when the app has no i18n mode.
        if (!PokerAtlasSingleton.getInstance().dfpEnabled()) {
            mNavigationView.menu.removeItem(R.id.nav_spotlight)
        }

        if (!PokerAtlasApp.hasI18NMode) {
            mNavigationView.menu.findItem(R.id.nav_language).isVisible = false
        }

        updateNavDrawerUserInfo()
    }

    private fun goToTheStashedVenue() {
        // Only a positive id opens a poker room; zero or a negative value means no venue is
        // stashed.
        val venueId = PokerAtlasSingleton.getInstance().resetStartingVenueId()
        if (venueId > 0) {
            PokerRoomActivity.startFor(venueId, this)
        }
    }

    private fun setupSplashAd() {
        val singleton = PokerAtlasSingleton.getInstance()

        // A launch from a push skips the splash ad once and clears the flag, so the next resume
        // can show an ad again.
        if (singleton.wasLaunchedFromPush()) {
            singleton.setLaunchedFromPush(false)
            return
        }
        val now = System.currentTimeMillis()
        // THREE_HOURS is 10,800,000 ms; if the last ad was shown 7,200,000 ms ago nothing is
        // fetched, and with no area set nothing is fetched either.
        if (now - singleton.lastSplashAd > THREE_HOURS) {
            val areaId = singleton.area?.id ?: return
            val listener = SplashAdRequestListener(singleton, now, this)
            AdsManager.getSplashAds(areaId, listener)
        }
    }

    /**
     * Picks the fragment for mMode, reusing one found by tag so each tab keeps its state, then
     * hides the previous fragment and shows or adds this one in a single back-stacked transaction.
     */
    private fun setupFragment() {
        var fragmentTag = ""
        var analyticsFragmentEventLabel = ""
        var fragment: Fragment
        var resetPaddingToZero = true
        mTabLayoutContainer.visibility = View.VISIBLE
        mDropShadow.visibility = View.VISIBLE
        when (mMode) {
            PokerAtlasMode.HOME -> {
                fragmentTag = FRAGMENT_TAG_HOME
                analyticsFragmentEventLabel = "home"
                fragment = supportFragmentManager.findFragmentByTag(fragmentTag)
                    ?: HomeFragment.newInstance()
                // The home tab hides the tab bar and drop shadow; every other mode shows them from
                // the defaults set above.
                mTabLayoutContainer.visibility = View.GONE
                mDropShadow.visibility = View.GONE
            }
            PokerAtlasMode.POKER_ROOMS -> {
                analyticsFragmentEventLabel = "poker_rooms"
                fragmentTag = FRAGMENT_TAG_POKER_ROOMS
                fragment = supportFragmentManager.findFragmentByTag(fragmentTag)
                    ?: PokerRoomsFragment.newInstance()
                mPokerRoomsFragment = fragment as PokerRoomsFragment?
                if (mPokerRoomsFragment!!.pokerRoomsMode == PokerRoomsFragment.PokerRoomsMode.MAP) {
                    mAppbarLayout.setExpanded(true, true)
                    mFragmentContainer.setPadding(0, 0, 0, mFragmentBottomPadding)
                    resetPaddingToZero = false
                }
            }
            PokerAtlasMode.TOURNEYS -> {
                analyticsFragmentEventLabel = "tourneys"
                fragmentTag = FRAGMENT_TAG_TOURNAMENTS
                fragment = supportFragmentManager.findFragmentByTag(fragmentTag)
                    ?: TournamentsListFragment.newInstance(skipTournamentsScreenView)
                mTournamentsFragment = fragment as TournamentsListFragment?
            }
            // When live info is pro-walled, the cash tab shows the paywall fragment under its own
            // tag, so the two cash fragments never share a tag.
            PokerAtlasMode.CASH -> if (PokerAtlasSingleton.getInstance().liveInfoProWalled) {
                fragmentTag = FRAGMENT_TAG_REQUIRE_PAYWALL
                fragment = supportFragmentManager.findFragmentByTag(fragmentTag)
                    ?: RequirePaywallLiveInfoFragment.newInstance()
                analyticsFragmentEventLabel = "require_paywall"
            } else {
                analyticsFragmentEventLabel = "cash_games"
                fragmentTag = FRAGMENT_TAG_CASH
                fragment = supportFragmentManager.findFragmentByTag(fragmentTag)
                    ?: LiveCashByAreaFragment.newInstance()
            }
        }

        if (resetPaddingToZero) {
            mFragmentContainer.setPadding(0, 0, 0, 0)
        }

        val transaction = supportFragmentManager.beginTransaction()
        // If the target is the fragment already shown, it is hidden and shown again in the same
        // transaction and ends up visible.
        mLastFragment?.let { transaction.hide(it) }
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            transaction.add(R.id.poker_atlas_fragment_container, fragment, fragmentTag)
        }
        transaction.addToBackStack(null)
        transaction.commit()
        // Stored now, although commit runs later, so the next switch hides the right fragment.
        mLastFragment = fragment
        mAnalyticsHelper.logNavigationClick(analyticsFragmentEventLabel)
    }

    /**
     * Shows table talk over the tabs: the tabs are greyed out, padding is reset, and the fragment
     * is shown or added with the same hide/show pattern as setupFragment.
     */
    private fun setupTableTalk() {
        disableTabSelection()
        mFragmentContainer.setPadding(0, 0, 0, 0)

        val fragment =
            supportFragmentManager.findFragmentByTag(FRAGMENT_TAG_TABLE_TALK) ?: TableTalkFragment.newInstance()

        val transaction = supportFragmentManager.beginTransaction().setReorderingAllowed(true)
        mLastFragment?.let { transaction.hide(it) }
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            transaction.add(R.id.poker_atlas_fragment_container, fragment, FRAGMENT_TAG_TABLE_TALK)
        }
        transaction.addToBackStack(null)
        transaction.commit()
        mLastFragment = fragment

        mToolbarTitle.text = getString(R.string.table_talk)
        mLocationLayout.visibility = View.VISIBLE
        mAnalyticsHelper.logNavigationClick("table_talk")
    }

    /**
     * Same as setupTableTalk for the profile fragment, but it also marks the main screen unfocused
     * and hides the waitlist bar first.
     */
    private fun setupProfile() {
        isMainScreenFocused = false
        WaitlistService.hideWaitListBar(this)
        hideWaitListBarContainer()

        disableTabSelection()
        mFragmentContainer.setPadding(0, 0, 0, 0)

        val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG_PROFILE) ?: ProfileFragment.newInstance()

        val transaction = supportFragmentManager.beginTransaction().setReorderingAllowed(true)
        mLastFragment?.let { transaction.hide(it) }
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            transaction.add(R.id.poker_atlas_fragment_container, fragment, FRAGMENT_TAG_PROFILE)
        }
        transaction.addToBackStack(null)
        transaction.commit()
        mLastFragment = fragment

        mToolbarTitle.text = getString(R.string.my_profile)
        mLocationLayout.visibility = View.VISIBLE
        mAnalyticsHelper.logNavigationClick("profile")
    }

    private fun updateNavDrawerUserInfo() {
        // Async fetch; a response with no user returns early and leaves the header as it was.
        UserManager.showUser { responseObject ->
            val user = responseObject.user ?: return@showUser
            mUser = user
            val builder: RequestBuilder<Drawable> = PokerAtlasApp.glide(user.imageUrl)
            builder.into(mUserImage)

            setupOwnUserChip(mUserChip)

            // Falls back to the app-name string when there is no username, and to an empty string
            // when there is no email.
            mScreenNameTextView.text =
                if (Util.isPresent(user.username)) user.username else getString(R.string.pokeratlas)
            mEmailTextView.text = if (Util.isPresent(user.email)) user.email else ""
        }
    }

    private fun gotoReviews() {
        isMainScreenFocused = false
        WaitlistService.hideWaitListBar(this)
        hideWaitListBarContainer()

        // With no area set, the bar is still hidden but no screen opens; the area is passed to the
        // next screen as Gson JSON.
        val area = mPokerAtlasSingleton.area ?: return
        val intent = Intent(this@PokerAtlasActivity, RecentReviewsActivity::class.java)
        intent.putExtra("area", Gson().toJson(area, Area::class.java))
        startActivity(intent)
        mAnalyticsHelper.logNavigationClick("reviews")
    }

    private fun gotoMyCards() {
        // The same 300 ms-style deferral is used by the other drawer helpers, so the drawer has
        // begun closing before the new screen starts.
        Pandler.runIn(300L) {
            startActivity(Intent(this@PokerAtlasActivity, MyCardsActivity::class.java))
            mAnalyticsHelper.logNavigationClick("my_cards")
        }
    }

    private fun chooseLanguage() {
        isMainScreenFocused = false
        WaitlistService.hideWaitListBar(this)
        hideWaitListBarContainer()

        Pandler.runIn(300L) {
            startActivity(Intent(this@PokerAtlasActivity, ChooseLanguageActivity::class.java))
        }
    }

    private fun editProfile() {
        isMainScreenFocused = false
        WaitlistService.hideWaitListBar(this)
        hideWaitListBarContainer()

        Pandler.runIn(300L) {
            startActivityForResult(
                Intent(this@PokerAtlasActivity, EditProfileActivity::class.java),
                REQUEST_EDIT_PROFILE
            )
        }
    }

    private fun messageInbox() {
        isMainScreenFocused = false
        WaitlistService.hideWaitListBar(this)
        hideWaitListBarContainer()

        // Ignore repeated taps within a short interval
        val now = SystemClock.elapsedRealtime()
        // Example: taps at 10,000 and 10,500 ms differ by 500 < 800, so the second is dropped and
        // lastInboxTap stays 10,000; a tap at 10,900 then passes.
        if (now - lastInboxTap < 800L) return
        lastInboxTap = now

        // SINGLE_TOP reuses an inbox screen that is already on top instead of stacking another.
        val inboxIntent = Intent(
            this@PokerAtlasActivity,
            InboxListMessagesActivity::class.java
        ).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(inboxIntent)
    }

    private fun settings() {
        isMainScreenFocused = false
        WaitlistService.hideWaitListBar(this)
        hideWaitListBarContainer()

        Pandler.runIn(300L) {
            startActivity(Intent(this@PokerAtlasActivity, SettingsActivity::class.java))
        }
    }

    private fun signOut() {
        isMainScreenFocused = false
        WaitlistService.hideWaitListBar(this)
        hideWaitListBarContainer()

        val builder = AlertDialog.Builder(this)
        val title = getString(R.string.logout)
        val updating = getString(R.string.logout_update)
        val message = getString(R.string.logout_message)
        // The positive button shows a progress dialog, logs sign-out analytics only when a
        // username is known, and hands the progress dialog to the logout listener.
        builder.setPositiveButton(
            title.uppercase()
        ) { dialog: DialogInterface, _: Int ->
            val progressDialog = CustomProgressDialog(this@PokerAtlasActivity, updating)
            progressDialog.show()
            val user = mUser
            if (user != null && Util.isPresent(user.username)) {
                mAnalyticsHelper.logSignOut(user.username)
            }
            SessionManager.logout(SignOutLogoutListener(progressDialog, this@PokerAtlasActivity))
            dialog.dismiss()
        }.setNegativeButton(getString(R.string.dialog_cancel)) { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
        }.setTitle(title).setMessage(message)
        builder.create().show()
    }

    private fun shareApp() {
        isMainScreenFocused = false
        WaitlistService.hideWaitListBar(this)
        hideWaitListBarContainer()

        // Shares the app's store listing URL built from this package name as plain text through
        // the system chooser.
        val appPackageUrl = "https://play.google.com/store/apps/details?id=" + packageName
        val title = getString(R.string.share_poker_atlas_with)
        val sendIntent = Intent()
        sendIntent.setAction(Intent.ACTION_SEND)
        sendIntent.putExtra(Intent.EXTRA_TEXT, appPackageUrl)
        sendIntent.setType("text/plain")
        startActivity(Intent.createChooser(sendIntent, title))
        mAnalyticsHelper.logShare(-1, "app")
    }

    private fun rateApp() {
        isMainScreenFocused = false
        WaitlistService.hideWaitListBar(this)
        hideWaitListBarContainer()

        mAnalyticsHelper.logRateApp()
        // Tries the store app's market URI first; NO_HISTORY keeps it out of this app's back
        // stack.
        val uri = Uri.parse("market://details?id=" + packageName)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    private fun showWelcomeAreaController() {
        val welcomeAreaControllerIntent = Intent(this@PokerAtlasActivity, WelcomeAreaActivity::class.java)
        // The "changeArea" extra is set to true for WelcomeAreaActivity.
        welcomeAreaControllerIntent.putExtra("changeArea", true)
        startActivity(welcomeAreaControllerIntent)
    }

    override fun onVenueModeClick() {
        // Depends on the rooms tab having been loaded, since only setupFragment's POKER_ROOMS
        // branch assigns mPokerRoomsFragment.
        val pokerRoomsFragment = mPokerRoomsFragment!!
        // Toggles the mode: going to map adds the 56 dp bottom padding and expands the app bar;
        // going to list removes the padding.
        when (pokerRoomsFragment.pokerRoomsMode) {
            PokerRoomsFragment.PokerRoomsMode.LIST -> {
                mFragmentContainer.setPadding(0, 0, 0, mFragmentBottomPadding)
                mAppbarLayout.setExpanded(true, true)
                pokerRoomsFragment.setupFragment(PokerRoomsFragment.PokerRoomsMode.MAP)
            }

            PokerRoomsFragment.PokerRoomsMode.MAP -> {
                mFragmentContainer.setPadding(0, 0, 0, 0)
                pokerRoomsFragment.setupFragment(PokerRoomsFragment.PokerRoomsMode.LIST)
            }
        }
    }

    override fun onPostTableTalkClick() {
        startActivity(Intent(this@PokerAtlasActivity, PostTableTalkActivity::class.java))
        mAnalyticsHelper.logNavigationClick("post_table_talk")
    }

    private fun requestPushPermission() {
        // Already granted means push is turned on in UserManager; on API levels below 33 the
        // runtime notification permission does not exist, so push is also turned on there.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            UserManager.updatePush(true, null)
        } else {
            // On API 33 and above the permission is requested, and onRequestPermissionsResult
            // reports the user's choice to UserManager.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                ) {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                        REQUEST_NOTIFICATION_PERMISSION
                    )
                } else {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                        REQUEST_NOTIFICATION_PERMISSION
                    )
                }
            } else {
                UserManager.updatePush(true, null)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // An empty result, which happens when the request is cancelled, gives a value equal to
        // neither PERMISSION_GRANTED (0) nor PERMISSION_DENIED (-1), so no update is sent.
        val results = if (grantResults.isNotEmpty()) grantResults[0] else 11

        when (requestCode) {
            REQUEST_NOTIFICATION_PERMISSION -> {
                when (results) {
                    PackageManager.PERMISSION_DENIED -> UserManager.updatePush(false, null)
                    PackageManager.PERMISSION_GRANTED -> UserManager.updatePush(true, null)
                }
            }
        }
    }

    companion object {
        /**
         * Bundle key for the saved tab index, written in onSaveInstanceState and read in onCreate.
         */
        const val ARG_MODE: String = "mode"

        /**
         * REQUEST_EDIT_PROFILE and RESPONSE_OKAY must match the codes used with
         * EditProfileActivity for the header refresh in onActivityResult to run.
         */
        private const val REQUEST_EDIT_PROFILE = 199
        private const val RESPONSE_OKAY = 99
        private const val REQUEST_NOTIFICATION_PERMISSION = 1104

        // Timing constants
        private const val THREE_HOURS = 60 * 60 * 1000 * 3

        /**
         * Fragment manager tags; setupFragment, setupTableTalk, setupProfile and the back handler
         * find existing fragments by these, so changing one stops an existing fragment from being
         * reused.
         */
        private const val FRAGMENT_TAG_HOME = "HomeFragment"
        private const val FRAGMENT_TAG_POKER_ROOMS = "PokerRoomsFragment"
        private const val FRAGMENT_TAG_TOURNAMENTS = "TournamentsFragment"
        private const val FRAGMENT_TAG_CASH = "CashFragment"
        private const val FRAGMENT_TAG_REQUIRE_PAYWALL = "RequirePaywallFragment"
        private const val FRAGMENT_TAG_PROFILE = "ProfileFragment"
        private const val FRAGMENT_TAG_TABLE_TALK = "TableTalkFragment"

        /**
         * Resets the saved mode to HOME, starts the loader in a new cleared task and finishes the
         * given activity, so the app starts again from the loader on the home tab.
         */
        @JvmStatic
        fun startOverOnPurposeSoIDontWakeUpInADitchWithNoMemory(activity: Activity) {
            PokerAtlasSingleton.getInstance().lastPokerAtlasMode = PokerAtlasMode.HOME
            val intent =
                Intent(activity, PokerAtlasLoaderActivity::class.java).apply {
                    flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }

            activity.startActivity(intent)
            activity.finish()
        }
    }
}
