/*
 * Shows the details of one cash game offered at a venue, built from a CashGame and a Venue that
 * arrive as Gson JSON strings under ARG_CASH_GAME and ARG_VENUE in the launching intent. onCreate
 * parses those extras into mCashGame and mVenue, sets up the toolbar, venue logo, optional
 * takeover ad and report button, and logs the screen view. It then hands setupDetailsBody to
 * Pandler, which fills the scrolling body with CashGameDetailsBuilder sections. Most steps skip
 * whatever model is missing, but the report button and the permission callback dereference them
 * with !!.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView

import com.google.gson.Gson
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.objects.CashGame
import com.braridor.pokeratlasmobile.objects.Venue
import com.braridor.pokeratlasmobile.objects.enums.WebPath
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton
import com.braridor.pokeratlasmobile.ui.util.NavigationBarUtils
import com.braridor.pokeratlasmobile.util.AdLauncher
import com.braridor.pokeratlasmobile.util.PAPhone
import com.braridor.pokeratlasmobile.util.Pandler
import com.braridor.pokeratlasmobile.util.Util
import com.braridor.pokeratlasmobile.widget.CashGameDetailsBuilder
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper
import com.braridor.pokeratlasmobile.widget.RobotoTextView

class OfferedCashGameDetailsActivity : AppCompatActivity() {
    private var mCashGame: CashGame? = null
    private var mVenue: Venue? = null

    private var mMenu: Menu? = null
    private var mAnalyticsHelper: FirebaseAnalyticsHelper? = null

    private var mReportButton: CardView? = null
    private var mDetailsContainer: LinearLayout? = null
    private var mScrollView: NestedScrollView? = null

    /**
     * Each JSON string is parsed with Gson only when Util.isPresent accepts it, so a missing or
     * rejected key leaves the matching field unchanged.
     */
    private fun initializeFromBundle(bundle: Bundle?) {
        bundle?.apply {
            getString(ARG_VENUE)?.let {
                if (Util.isPresent(it)) mVenue = Gson().fromJson(it, Venue::class.java)
            }

            getString(ARG_CASH_GAME)?.let {
                if (Util.isPresent(it)) mCashGame = Gson().fromJson(it, CashGame::class.java)
            }
        }
    }

    private fun initializeFromExtras() {
        intent?.extras?.let {
            initializeFromBundle(it)
            it.clear()
        }
    }

    private fun initializeFromSavedInstanceState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            initializeFromBundle(savedInstanceState)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state means this instance is being recreated; rather than restoring from it,
        // control passes to PokerAtlasActivity and nothing below runs, so no layout or listeners
        // are set up.
        if (savedInstanceState != null) {
            PokerAtlasActivity.startOverOnPurposeSoIDontWakeUpInADitchWithNoMemory(this)
            return
        }

        setContentView(R.layout.activity_offered_cash_game_details)

        initializeFromExtras()
        initializeFromSavedInstanceState(savedInstanceState)

        mAnalyticsHelper = FirebaseAnalyticsHelper(this)
        mDetailsContainer = findViewById(R.id.cash_game_details_scrollview_items_container)
        mScrollView = findViewById(R.id.cash_game_details_scrollview)
        mReportButton = findViewById(R.id.cash_game_details_reportview)

        setupToolbar()
        setupReportButton()

        logScreenView()

        // The body is built through Pandler.runIn with 100 rather than inline, and
        // setupDetailsBody relies on mScrollView and mDetailsContainer having been found above.
        Pandler.runIn(100) { setupDetailsBody() }

        NavigationBarUtils.setColor(window, NavigationBarUtils.Color.MIDNIGHT_BLUE_DARK)
        NavigationBarUtils.applyNavigationBarPadding(findViewById(android.R.id.content))
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        // Adds a marker entry to the saved bundle, so a recreated activity receives it as non-null
        // and takes the early return in onCreate.
        savedInstanceState.putInt("PA", 1)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.poker_room_menu, menu)
        mMenu = menu

        // we're not favoritable
        menu.findItem(R.id.action_favorite)?.isVisible = false
        return true
    }

    private val shareText: String
        get() {
            mCashGame?.let {
                if (Util.isPresent(it.slug)) {
                    return "${PokerAtlasSingleton.getInstance().pokerAtlasWebHost}/${WebPath.CASH_GAME}/${it.slug}"
                }
            }

            mVenue?.let {
                if (Util.isPresent(it.slug)) {
                    return "${PokerAtlasSingleton.getInstance().pokerAtlasWebHost}/${WebPath.VENUE}/${it.slug}"
                } else if (Util.isPresent(it.url)) {
                    return it.url!!.replace("http://", "").replace("https://", "")
                }
            }

            return ""
        }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_share) {
            val shareTxt = shareText

            // With no share text the item is still consumed, but no chooser opens and no share is
            // logged.
            if (Util.isPresent(shareTxt)) {
                val intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, shareTxt)
                    type = "text/plain"
                }

                startActivity(Intent.createChooser(intent, getString(R.string.share_cash_game_with)))
                mAnalyticsHelper!!.logShare(-1, "cash_game")
            }

            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // An empty result array, as for a cancelled request, is replaced by 11, which is not
        // PERMISSION_GRANTED, so the call below is skipped.
        val result = if (grantResults.isNotEmpty()) grantResults[0] else 11

        when (requestCode) {
            // Only request code 1103 is handled; when it is granted the venue's phone number is
            // dialled through PAPhone, which needs mVenue to be set.
            1103 -> if (result == PackageManager.PERMISSION_GRANTED) {
                PAPhone.call(mVenue!!.phoneNumber, this)
            }
        }
    }

    /**
     * Makes the toolbar the action bar, with an up arrow and the cash game's short name as title,
     * then loads the venue logo with Glide. The takeover image is shown only when dfpEnabled is
     * true, showTakeOver is exactly true (null counts as no) and takeOverImageUrl is non-null.
     */
    private fun setupToolbar() {
        val poker_logo = findViewById<ImageView>(R.id.cash_game_details_image)
        setSupportActionBar(findViewById(R.id.cash_game_details_toolbar))

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            mCashGame?.let { title = it.gameNameShort }
        }

        mVenue?.apply {
            PokerAtlasApp.glide(logoUrl).into(poker_logo)

            if (PokerAtlasSingleton.getInstance().dfpEnabled() && showTakeOver == true && takeOverImageUrl != null) {
                val takeover = findViewById<ImageView>(R.id.cash_game_details_takeover_image)
                takeover.visibility = View.VISIBLE

                PokerAtlasApp.glide(takeOverImageUrl).into(takeover)
                // The impression is logged once during setup. A click handler exists only when
                // there is a link; a click logs the venue id, which must be non-null, and passes
                // the link to AdLauncher.
                takeOverLink?.let { link ->
                    mAnalyticsHelper?.logAdImpression(link)
                    takeover.setOnClickListener {
                        mAnalyticsHelper?.logSelectContent(id!!, "takeover_ad")
                        AdLauncher.handleAdClick(link, this@OfferedCashGameDetailsActivity)
                    }
                }
            }
        }
    }

    /**
     * A click opens ReportIssueActivity for this game and venue; mCashGame must be non-null by
     * then, while mVenue may be null.
     */
    private fun setupReportButton() {
        mReportButton!!.setOnClickListener {
            ReportIssueActivity.startFeedbackOn(mCashGame!!, mVenue, this@OfferedCashGameDetailsActivity)
            mAnalyticsHelper!!.logNavigationClick("offered_cash_report_issue")
        }
    }

    /**
     * The name and city-state are filled only if all three views are found. Tapping the venue row
     * opens PokerRoomActivity with the venue JSON under the same ARG_VENUE key and
     * FLAG_ACTIVITY_CLEAR_TOP, then finishes this screen.
     */
    private fun setupVenueDetailsBody() {
        mVenue?.apply {
            findViewById<RobotoTextView>(R.id.cash_game_details_venue_name_text)?.also {
                findViewById<RobotoTextView>(R.id.cash_game_details_citystate_text)?.also { cs ->
                    findViewById<LinearLayout>(R.id.cash_game_details_venue_container)?.also { vc ->
                        it.text = name
                        cs.text = cityState

                        vc.setOnClickListener {
                            Intent(this@OfferedCashGameDetailsActivity, PokerRoomActivity::class.java).apply {
                                putExtra(ARG_VENUE, Gson().toJson(mVenue, Venue::class.java))
                                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            }.also { intent ->
                                startActivity(intent)
                                finish()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reveals the scroll view with a 200 ms slide-and-fade animation. If a cash game is present,
     * it then sets the name, fills the venue row and appends up to four sections in order: general
     * info, stakes, rake, comps and promos. A builder that returns null adds nothing, and with no
     * cash game the scroll view is shown empty.
     */
    private fun setupDetailsBody() {
        with (mScrollView!!) {
            visibility = View.VISIBLE

            AnimationUtils.loadAnimation(this@OfferedCashGameDetailsActivity, R.anim.slide_fade_in_bottom).apply {
                duration = 200
            }.also { startAnimation(it) }
        }

        mCashGame?.apply {
            findViewById<RobotoTextView>(R.id.cash_game_details_name_text).also {
                it.text = gameNameShort
            }

            setupVenueDetailsBody()

            // All sections share this one LayoutParams object. Only a 12 dip top margin is set,
            // converted to pixels by Util.pixelsFromDip, and the side margins stay 0.
            val marginParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT).also {
                val sideMargins = Util.pixelsFromDip(resources, 12)
                it.setMargins(0, sideMargins, 0, 0)
            }

            CashGameDetailsBuilder.buildGeneralInfo(this@OfferedCashGameDetailsActivity, this)?.apply {
                layoutParams = marginParams
            }?.also { mDetailsContainer!!.addView(it) }

            CashGameDetailsBuilder.buildStakes(this@OfferedCashGameDetailsActivity, this)?.apply {
                layoutParams = marginParams
            }?.also { mDetailsContainer!!.addView(it) }

            CashGameDetailsBuilder.buildRake(this@OfferedCashGameDetailsActivity, this)?.apply {
                layoutParams = marginParams
            }?.also { mDetailsContainer!!.addView(it) }

            CashGameDetailsBuilder.buildCompsPromos(this@OfferedCashGameDetailsActivity, this)?.apply {
                layoutParams = marginParams
            }?.also { mDetailsContainer!!.addView(it) }
        }
    }

    private fun logScreenView() {
        val venue = mVenue
        val cashGame = mCashGame

        // Logs only when both models are present; for a venue short name Room and a game name NLH,
        // the screen name is Room-Cash-NLH.
        if (venue != null && cashGame != null) {
            val screenName = "${venue.shortName}-Cash-${cashGame.gameNameShort}"
            FirebaseAnalyticsHelper.logScreenView(this, screenName)
        }
    }

    /**
     * These are the intent extra keys that hold Gson JSON; ARG_VENUE is also the key passed to
     * PokerRoomActivity.
     */
    companion object {
        const val ARG_CASH_GAME = "cashGame"
        const val ARG_VENUE = "venue"
    }
}
