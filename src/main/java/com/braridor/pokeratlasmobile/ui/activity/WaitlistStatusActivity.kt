/*
 * Shows a user's active waitlist spot at one venue: a countdown to arrive, their position in each
 * game's list, venue actions and an optional ad. The venue and user come in as JSON intent extras,
 * and the first countdown value comes from expiry and duration extras. After that, broadcasts
 * received between onStart and onStop keep the countdown current. Arrive and leave actions are
 * sent as actions to WaitlistService. The game table matches the registration's game ids against
 * the venue's live cash games, and asks the server for current games when nothing matches.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.gson.Gson
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.adapter.WaitlistRow
import com.braridor.pokeratlasmobile.adapter.WaitlistTableAdapter
import com.braridor.pokeratlasmobile.network.AdsManager
import com.braridor.pokeratlasmobile.network.CashGamesManager
import com.braridor.pokeratlasmobile.network.UserManager
import com.braridor.pokeratlasmobile.network.WaitlistManager
import com.braridor.pokeratlasmobile.objects.LiveCashGame
import com.braridor.pokeratlasmobile.objects.User
import com.braridor.pokeratlasmobile.objects.Venue
import com.braridor.pokeratlasmobile.objects.WaitlistRegistrationObject
import com.braridor.pokeratlasmobile.`object`.response.LiveCashGamesResponse
import com.braridor.pokeratlasmobile.objects.response.OwlAdResponse
import com.braridor.pokeratlasmobile.objects.response.WaitlistGamesResponse
import com.braridor.pokeratlasmobile.service.WaitlistService
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton
import com.braridor.pokeratlasmobile.ui.fragment.AliasCardFragment
import com.braridor.pokeratlasmobile.util.AdLauncher
import com.braridor.pokeratlasmobile.util.IntentUtils
import com.braridor.pokeratlasmobile.util.Util
import com.braridor.pokeratlasmobile.util.getRelativeTop

import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.launch

/**
 * The countdown is not run here; this screen only shows times given by the intent extras and by
 * the WAITLIST_* broadcasts.
 */
class WaitlistStatusActivity : AppCompatActivity() {
    // Map: gameIdLocal -> LiveCashGame
    private var venueLiveGames: Map<String, LiveCashGame> = emptyMap()
    /**
     * Set only by setupVenueLogo from EXTRA_VENUE; while null, the directions, share, edit-games,
     * ad and live-games steps do nothing.
     */
    private var mVenue: Venue? = null
    private lateinit var waitlistStatusToolbarClose : ImageView
    private lateinit var waitlistStatusCountDownText : TextView
    private lateinit var waitlistStatusImHereButton : TextView
    private lateinit var waitlistStatusLeaveWaitlistButton : TextView
    private lateinit var waitlistStatusCountdownProgress : CircularProgressIndicator
    private lateinit var waitlistStatusViewWaitlistEditGamesButton : TextView
    private lateinit var waitlistStatusVenueLogo : ImageView
    private lateinit var waitlistStatusPhoneText : TextView
    private lateinit var waitlistStatusUpdateInfoText : TextView
    private lateinit var waitlistStatusGamesCountText : TextView
    private lateinit var tableHeaderPosition : TextView
    private var mUser: User? = null
    private lateinit var waitlistTableRecycler : RecyclerView
    private val waitlistTableAdapter = WaitlistTableAdapter()
    private lateinit var waitlistStatusActionDirectionButton: LinearLayout
    private lateinit var waitlistStatusActionShareButton: LinearLayout
    private lateinit var waitlistStatusActionEnableNotificationButton: TextView
    private lateinit var waitlistStatusAd: ImageView
    private lateinit var waitlistStatusGamesCountContainer: LinearLayout
    /**
     * False during onCreate so the first setupUser reads the intent's user; onResume sets it
     * before each of its own setupUser calls, so every resume, including the first after onCreate,
     * reloads the user from the API.
     */
    private var shouldRefreshUser = false

    // The current waitlist registration is held by PokerAtlasSingleton
    private fun getWaitlistRegistration(): WaitlistRegistrationObject? {
        // Null when no registration is held, and callers then treat the game id list as empty.
        return PokerAtlasSingleton.getInstance().waitlistRegistrationObject
    }

    /**
     * Order matters: setupUI must bind the lateinit views first, setupVenueLogo must set mVenue
     * before setupOwlAd reads it, and setupUser must fill mUser from the intent before
     * setupActionEnableNotificationButton checks it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_waitlist_status)
        setupUI()
        setupVenueLogo()
        setupOwlAd()
        setupActionDirectionButton()
        setupActionShareButton()
        setupActionArriveButton()
        setupActionCancelButton()
        setupActionToolbarClose()
        setupActionViewWaitlistEditGamesButton()
        setupCountDownTimer()
        setupUser()
        setupActionEnableNotificationButton()
        setupActionNotPhoneButton()
        setupGamesContainerClick()
        setupRefreshPositionButton()
    }

    override fun onStart() {
        super.onStart()
        val cancelFilter = IntentFilter("WAITLIST_CANCELLED")
        val tickFilter = IntentFilter("WAITLIST_TICK")
        val finishedFilter = IntentFilter("WAITLIST_FINISHED")
        // The flag that keeps the receivers from receiving other apps' broadcasts exists only from
        // API 33, so older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(cancelReceiver, cancelFilter, RECEIVER_NOT_EXPORTED)
            registerReceiver(tickReceiver, tickFilter, RECEIVER_NOT_EXPORTED)
            registerReceiver(finishedReceiver, finishedFilter, RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(cancelReceiver, cancelFilter)
            registerReceiver(tickReceiver, tickFilter)
            registerReceiver(finishedReceiver, finishedFilter)
        }
    }

    override fun onResume() {
        super.onResume()
        shouldRefreshUser = true
        // Runs again on each return to the screen so the phone, alias card and positions reflect
        // changes made in other screens.
        setupUser()
        refreshGamesCount()
    }

    override fun onStop() {
        super.onStop()
        // unregisterReceiver throws if the receiver is not registered, so each call is wrapped on
        // its own and one failure cannot skip the rest.
        try { unregisterReceiver(cancelReceiver) } catch (_: Exception) {}
        try { unregisterReceiver(tickReceiver) } catch (_: Exception) {}
        try { unregisterReceiver(finishedReceiver) } catch (_: Exception) {}
    }

    private val cancelReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context, i: Intent) {
            // Lets the service close this screen after a cancel, including one started by the
            // leave button.
            if (i.action == "WAITLIST_CANCELLED") finish()
        }
    }

    /**
     * Extras are in milliseconds. Example: duration 900000 sets max 900, and remaining 125500
     * gives progress 125 and the text 02:05.
     */
    private val tickReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context, i: Intent) {
            if (i.action != "WAITLIST_TICK") return
            val remaining = i.getLongExtra("EXTRA_REMAINING", 0L)
            val duration = i.getLongExtra("EXTRA_DURATION", 0L)
            // A tick without a duration keeps the max already set, which setupCountDownTimer sets
            // from the intent.
            if (duration > 0L) {
                val maxSec = TimeUnit.MILLISECONDS.toSeconds(duration).toInt()
                if (waitlistStatusCountdownProgress.max != maxSec) waitlistStatusCountdownProgress.max = maxSec
            }
            val progress = TimeUnit.MILLISECONDS.toSeconds(remaining).toInt()
            // Progress is only written once a max exists, so a bar with no known total is left
            // untouched.
            if (waitlistStatusCountdownProgress.max > 0) waitlistStatusCountdownProgress.progress = progress
            updateCountDownText(remaining)
        }
    }

    private val finishedReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context, i: Intent) {
            if (i.action == "WAITLIST_FINISHED") {
                // Shows 00:00 before the screen closes.
                updateCountDownText(0)
                finish()
            }
        }
    }

    private fun setupUI() {
        waitlistStatusToolbarClose = findViewById(R.id.waitlist_status_toolbar_close)
        waitlistStatusCountDownText = findViewById(R.id.waitlist_status_countdown_text)
        waitlistStatusImHereButton = findViewById(R.id.waitlist_status_footer_im_here_button)
        waitlistStatusLeaveWaitlistButton = findViewById(R.id.waitlist_status_leave_waitlist_button)
        waitlistStatusCountdownProgress = findViewById(R.id.waitlist_status_countdown_progress)
        waitlistStatusViewWaitlistEditGamesButton = findViewById(R.id.waitlist_status_footer_edit_games_button)
        waitlistStatusVenueLogo = findViewById(R.id.waitlist_status_venue_logo)
        waitlistStatusPhoneText = findViewById(R.id.waitlist_status_phone_text)
        waitlistStatusUpdateInfoText = findViewById(R.id.waitlist_status_update_info_text)
        waitlistStatusGamesCountText = findViewById(R.id.waitlist_status_games_count_text)
        // The games count looks underlined through this paint flag, because getGamesCountText
        // returns a plain String with no spans.
        waitlistStatusGamesCountText.paintFlags =
            waitlistStatusGamesCountText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        waitlistTableRecycler = findViewById(R.id.waitlist_status_table_recycler)
        waitlistTableRecycler.layoutManager = LinearLayoutManager(this)
        waitlistTableRecycler.adapter = waitlistTableAdapter
        // The recycler lies inside a NestedScrollView, so the outer view does all the scrolling
        // and the table does not scroll on its own.
        waitlistTableRecycler.isNestedScrollingEnabled = false
        waitlistStatusActionDirectionButton = findViewById(R.id.waitlist_status_action_directions_button)
        waitlistStatusActionShareButton = findViewById(R.id.waitlist_status_action_share_button)
        waitlistStatusActionEnableNotificationButton = findViewById(R.id.waitlist_status_enable_notifications_button)
        waitlistStatusAd = findViewById(R.id.waitlist_status_ad_image)
        waitlistStatusGamesCountContainer = findViewById(R.id.waitlist_status_games_container)
        tableHeaderPosition = findViewById(R.id.waitlist_status_table_header_list)
    }

    private fun setupVenueLogo() {
        // A missing or unparsable venue leaves mVenue null with no error shown.
        val venueJson = intent.getStringExtra("EXTRA_VENUE") ?: return
        val venue = runCatching {
            Gson().fromJson(venueJson, Venue::class.java)
        }.getOrNull() ?: return
        mVenue = venue
        val imageUrl = venue.image?.url ?: return
        if (imageUrl.isNotEmpty()) PokerAtlasApp.glide(imageUrl).into(waitlistStatusVenueLogo)
    }

    /**
     * Gives the screen a value before the first tick arrives. Example: duration 600000 and an
     * expiry 60000 ms ahead set the subtitle to 10 minutes, max 600, progress 60 and text 01:00.
     * The remaining time is clamped at zero when the expiry has already passed.
     */
    private fun setupCountDownTimer() {
        val expiresAt = intent.getLongExtra("EXTRA_EXPIRES_AT", 0L)
        val durationMs = intent.getLongExtra("EXTRA_DURATION", 0L)
        if (durationMs > 0L) {
            val minutes = TimeUnit.MILLISECONDS.toMinutes(durationMs).toInt()
            setMinutesToArriveSubtitle(minutes)

            val maxSeconds = TimeUnit.MILLISECONDS.toSeconds(durationMs).toInt()
            waitlistStatusCountdownProgress.max = maxSeconds
            val timeRemainingMillis = (expiresAt - System.currentTimeMillis()).coerceAtLeast(0L)
            val currentSeconds = TimeUnit.MILLISECONDS.toSeconds(timeRemainingMillis).toInt()
            waitlistStatusCountdownProgress.progress = currentSeconds
            updateCountDownText(timeRemainingMillis)
        }
    }

    private fun setupActionViewWaitlistEditGamesButton() {
        waitlistStatusViewWaitlistEditGamesButton.setOnClickListener {
            val venue = mVenue ?: return@setOnClickListener
            val intent = Intent(this, PokerRoomActivity::class.java)
            intent.putExtra("venue", Gson().toJson(venue, Venue::class.java))
            // Opens the venue screen on its cash games tab so the registered games can be changed.
            intent.putExtra("defaultTab", "Cash")
            startActivity(intent)
        }
    }

    /**
     * Tapping the list header refreshes the waitlist positions.
     */
    private fun setupRefreshPositionButton() {
        tableHeaderPosition.setOnClickListener {
            // Refetches the venue's live games and rebuilds the rows.
            refreshGamesCount()
        }
    }

    private fun setupActionCancelButton() {
        waitlistStatusLeaveWaitlistButton.setOnClickListener {
            val intent = Intent(applicationContext, WaitlistService::class.java)
            intent.action = "ACTION_CANCEL"
            // The screen is not closed here; it closes when a WAITLIST_CANCELLED broadcast
            // arrives.
            startForegroundService(intent)
        }
    }

    private fun setupActionDirectionButton() {
        waitlistStatusActionDirectionButton.setOnClickListener {
            val venue = mVenue ?: return@setOnClickListener
            val directionUri = Util.googleMapUriFromVenue(venue)

            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(directionUri))
            startActivity(intent)
        }
    }

    private fun setupActionShareButton() {
        waitlistStatusActionShareButton.setOnClickListener {
            val venue = mVenue ?: return@setOnClickListener

            val googleMapsUrl = Util.googleMapUriFromVenue(venue)
            // Built from this app's own package name, so the link points to whichever build is
            // installed.
            val storeUrl = "https://play.google.com/store/apps/details?id=$packageName"

            // trimIndent strips the shared indentation and keeps the blank lines that separate the
            // sections.
            val message = """
                Poker Atlas Venue ${venue.name}
                📍 ${venue.address}, ${venue.cityState}
                
                Location:
                $googleMapsUrl
                
                Mobile App:
                $storeUrl
            """.trimIndent()

            val shareTitle = getString(R.string.share_poker_atlas_with)
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, message)
            }

            // The chooser lets the user pick the sharing app each time instead of a saved default.
            startActivity(Intent.createChooser(intent, shareTitle))
        }
    }

    private fun setupActionArriveButton() {
        waitlistStatusImHereButton.setOnClickListener {
            val intent = Intent(applicationContext, WaitlistService::class.java)
            // Arrival is handled by the service; this screen only sends the action.
            intent.action = "ACTION_ARRIVE"
            startForegroundService(intent)
        }
    }

    private fun setupActionToolbarClose() {
        waitlistStatusToolbarClose.setOnClickListener {
            finish()
        }
    }

    private fun setupGamesContainerClick() {
        waitlistStatusGamesCountContainer.setOnClickListener {
            val scrollContainer = findViewById<NestedScrollView>(R.id.waitlist_status_scroll_container)

            // Posting defers the measurement until after layout, so the recycler's offset inside
            // the scroll container is up to date before scrolling.
            scrollContainer.post {
                val y = waitlistTableRecycler.getRelativeTop(scrollContainer)
                scrollContainer.smoothScrollTo(0, y)
            }
        }
    }

    private fun setMinutesToArriveSubtitle(minutes: Int) {
        val message = getString(R.string.you_have_x_minutes_to_arrive, minutes)
        val subtitleTextView = findViewById<TextView>(R.id.waitlist_status_subtitle_text)

        // The subtitle is optional in the layout; without it the minutes are simply not shown.
        if (subtitleTextView != null) {
            subtitleTextView.text = message
        }
    }

    /**
     * Example: 125500 ms gives 2 minutes and 125 - 120 = 5 seconds, so the text is 02:05. Minutes
     * are not wrapped into hours, so 3600000 ms shows 60:00. The progress is set here as well, so
     * both callers keep the bar and the text in step.
     */
    private fun updateCountDownText(timeRemainingMillis: Long) {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(timeRemainingMillis)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(timeRemainingMillis) - TimeUnit.MINUTES.toSeconds(minutes)

        val timeString = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        waitlistStatusCountDownText.text = timeString

        val totalSecondsRemaining = TimeUnit.MILLISECONDS.toSeconds(timeRemainingMillis).toInt()
        waitlistStatusCountdownProgress.progress = totalSecondsRemaining
    }

    private fun setupUser() {
        // The API response can arrive after the screen is closing, and updateUser would then start
        // a fragment transaction on a dead activity.
        val callback = { user: User ->
            mUser = user
            if (!isFinishing && !isDestroyed) updateUser()
        }

        if (!shouldRefreshUser) {
            // Use the user passed in the intent
            val userJson = intent.getStringExtra("EXTRA_USER")
            if (userJson != null) {
                val user = runCatching { Gson().fromJson(userJson, User::class.java) }.getOrNull()
                if (user != null) {
                    mUser = user
                    updateUser()
                }
            }
        } else {
            // Refresh from API
            UserManager.showUser { response ->
                response?.user?.let(callback)
            }
        }
    }

    private fun setupAliasCard(user: User) {
        // Fragment transactions are not allowed once the state is saved
        if (!supportFragmentManager.isStateSaved) {
            val fragment = AliasCardFragment.newInstance(user)
            supportFragmentManager.beginTransaction()
                .replace(R.id.waitlist_status_alias_card, fragment)
                .commit()
        }
    }

    private fun updateUser() {
        mUser?.let { user ->
            // Update Phone Text
            val cc = user.countryId?.toString() ?: ""
            val rawPhone = user.phone.orEmpty()
            waitlistStatusPhoneText.text = formatPhone(cc, rawPhone)

            // Setup AliasCardFragment
            setupAliasCard(user)
        }
    }

    /**
     * Keeps only the last 10 digits. Example: country 1 and "(555) 123-4567" give "+1
     * 555-123-4567", while country 44 and "+44 20 7946 0958" give digits 2079460958 and "+44
     * 207-946-0958". Any other case returns the phone exactly as given.
     */
    fun formatPhone(countryId: String, phone: String): String {
        val digits = phone.filter { it.isDigit() }.takeLast(10)

        return if (digits.length == 10 && countryId.isNotEmpty()) {
            // Format as +CC XXX-XXX-XXXX
            "+$countryId ${digits.substring(0, 3)}-${digits.substring(3, 6)}-${digits.substring(6)}"
        } else {
            // Fallback when the number has fewer than 10 digits or no country id
            "$phone"
        }
    }

    private fun setupActionEnableNotificationButton() {
        // First verify if the user model has been loaded
        if (mUser == null) return

        // If the user has already allowed notifications then hide the button; otherwise it opens
        // Settings.
        val notificationGranted = NotificationManagerCompat.from(this).areNotificationsEnabled()
        if (notificationGranted) {
            waitlistStatusActionEnableNotificationButton.visibility = View.GONE
        } else {
            waitlistStatusActionEnableNotificationButton.setOnClickListener {
                // The button leads to the app's settings screen, not to the system notification
                // settings.
                startActivity(Intent(this, SettingsActivity::class.java))
            }
        }
    }

    private fun setupActionNotPhoneButton() {
        waitlistStatusUpdateInfoText.setOnClickListener {
            val intent = Intent(this, VerifyPhoneActivity::class.java)

            // The venue is passed only when known, so the phone screen opens either way.
            mVenue?.let { venue ->
                intent.putExtra("venue", Gson().toJson(venue, Venue::class.java))
            }

            IntentUtils.addWaitlistStatusActivityFlag(intent)
            startActivity(intent)
        }
    }

    private fun setupOwlAd() {
        // Depends on setupVenueLogo having already parsed the venue.
        val venueId = mVenue?.id ?: return

        AdsManager.getOwlAds(venueId, object : AdsManager.RequestListener<OwlAdResponse> {
            override fun onFinished(responseObject: OwlAdResponse?) {
                val imageUrl = responseObject?.imageUrl
                if (imageUrl == null) {
                    // With no image the ad view is removed from the layout.
                    waitlistStatusAd.visibility = View.GONE
                    return
                }
                waitlistStatusAd.visibility = View.VISIBLE
                PokerAtlasApp.glide(imageUrl).into(waitlistStatusAd)
                waitlistStatusAd.setOnClickListener {
                    // An ad with no link shows but does nothing when tapped.
                    responseObject.link?.let { AdLauncher.handleAdClick(it, this@WaitlistStatusActivity) }
                }
            }
        })
    }

    /**
     * Fallback used when the live games give no rows: asks the server for the registration's
     * current game ids. A response with no ids leaves the count and table as they were.
     */
    internal fun fetchCurrentGames() {
        val transactionId = getWaitlistRegistration()?.transactionID ?: return
        WaitlistManager.getCurrentGames(transactionId, object : WaitlistManager.RequestListener<WaitlistGamesResponse?> {
            override fun onFinished(response: WaitlistGamesResponse?) {
                val gameIds = response?.gameIds ?: emptyList()
                val count = gameIds.size
                if (count == 0) return

                val text = getGamesCountText(count)
                // Rows are still built from venueLiveGames as last loaded, so server ids that are
                // missing from that map add no rows.
                val rows = buildWaitlistRows(gameIds)

                // Views are updated through runOnUiThread so this works whatever thread the
                // callback runs on.
                runOnUiThread {
                    waitlistStatusGamesCountText.text = text
                    waitlistTableAdapter.submit(rows)
                }
            }

            // Errors are ignored; the count text and table keep their earlier values.
            override fun onError(errorMessage: String?) {
            }
        })
    }

    private fun getGamesCountText(gamesCount: Int): String {
        // The plural form is chosen from the count and the count is also used as the format
        // argument.
        val text = resources.getQuantityString(R.plurals.games_count, gamesCount, gamesCount)
        val spannable = SpannableString(text)
        spannable.setSpan(UnderlineSpan(), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // toString returns text with no span, so the UnderlineSpan has no effect on the result.
        return spannable.toString()
    }

    private fun requestLiveGamesThenStatus(onCompletion: () -> Unit = {}) {
        // With no venue the completion runs at once and uses the map from the previous load.
        val venue = mVenue ?: run { onCompletion(); return }
        CashGamesManager.getLiveCashGamesByVenue(venue.id!!, object : CashGamesManager.RequestListener<LiveCashGamesResponse?> {
            override fun onFinished(liveCashGamesResponse: LiveCashGamesResponse?) {
                venueLiveGames = liveCashGamesResponse?.liveCashGames
                    ?.associateBy { it.gameIdLocal ?: it.id.toString() } ?: emptyMap()
                onCompletion()
            }

            override fun onError(errorMessage: String?) {
                // Clearing the map on error means buildWaitlistRows returns nothing, which sends
                // refreshGamesCount to fetchCurrentGames.
                venueLiveGames = emptyMap()
                onCompletion()
            }
        })
    }

    /**
     * Example: ids ["12","34"] where game 12 has 5 waitlist players and names ["Ann","Bob",...]
     * and the user's alias is "Bob". The row is position 2 of 5. Id 34 is not in the map and is
     * dropped.
     */
    private fun buildWaitlistRows(gameIds: List<String>): List<WaitlistRow> {
        if (venueLiveGames.isEmpty()) return emptyList()
        return gameIds.mapNotNull { id ->
            val game = venueLiveGames[id] ?: return@mapNotNull null
            val size = game.waitlistPlayers?.size ?: 0
            // Games with an empty or missing player list produce no row.
            if (size <= 0) return@mapNotNull null
            val name = game.gameName.orEmpty()
            val index = game.waitlistNames?.indexOfFirst { it == mUser?.aliasDisplay }
            // Position 0 means the alias was not found (indexOfFirst gives -1) or the names list
            // is null.
            val position = if (index != null) index + 1 else 0

            WaitlistRow(
                game = name,
                position = position,
                total = size
            )
        }
    }

    /**
     * Called on resume and from the header tap. The count text always reflects the registration's
     * id count, 0 without a registration. The table is filled from the live games when any row
     * matches, and otherwise from the server's current games.
     */
    private fun refreshGamesCount() {
        requestLiveGamesThenStatus {
            val registration = getWaitlistRegistration()
            val gameIds = registration?.gameIds ?: emptyList()
            val count = gameIds.size
            waitlistStatusGamesCountText.text = getGamesCountText(count)

            val rows = buildWaitlistRows(gameIds)
            if (rows.isNotEmpty()) {
                waitlistTableAdapter.submit(rows)
                return@requestLiveGamesThenStatus
            }
            // fetchCurrentGames does not suspend. The coroutine only wraps the call so that an
            // exception thrown while the request starts is printed and not passed on.
            lifecycleScope.launch {
                try {
                    fetchCurrentGames()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
