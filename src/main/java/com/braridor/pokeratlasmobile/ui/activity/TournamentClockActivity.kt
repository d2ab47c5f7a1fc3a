/*
 * Shows a live clock for one tournament that arrives as a JSON extra. It first estimates how far
 * the device clock is from a server's Date header, then opens a WebSocket, sends a query for the
 * tournament and redraws the screen from each clock message it receives. Each message is parsed
 * twice, first an envelope and then its embedded data string, into ClockData. That data drives
 * colours, texts and up to three one-second countdown flows: the level, late registration, and the
 * next break or registration end. onResume measures the offset or reconnects; onPause turns off
 * reconnecting, cancels the countdowns and disconnects.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.toolbox.StringRequest
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.gson.Gson
import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketException
import com.neovisionaries.ws.client.WebSocketFactory
import com.neovisionaries.ws.client.WebSocketFrame
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.adapter.PrizePoolAdapter
import com.braridor.pokeratlasmobile.network.VolleySingleton
import com.braridor.pokeratlasmobile.objects.ClockData
import com.braridor.pokeratlasmobile.objects.LiveTournament
import com.braridor.pokeratlasmobile.objects.response.ClockMsgResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton
import com.braridor.pokeratlasmobile.ui.util.NavigationBarUtils
import com.braridor.pokeratlasmobile.util.DateUtil
import com.braridor.pokeratlasmobile.util.DefaultWebSocketListener
import com.braridor.pokeratlasmobile.util.Util
import com.braridor.pokeratlasmobile.util.transformWord
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper
import com.braridor.pokeratlasmobile.widget.RobotoTextView
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.json.JSONException
import org.json.JSONObject

class TournamentClockActivity : AppCompatActivity() {

    /**
     * Parsed once from the intent extra in initExtras, and it supplies tcId, currencyLocale and
     * the venue name for the toolbar.
     */
    private var liveTournament: LiveTournament? = null
    /**
     * Latest ClockData from the socket, replaced on every message, even with null;
     * startBreakCountdown and setupLateReg read it after setupClock has stored it.
     */
    internal var clockData: ClockData? = null

    /**
     * Each countdown keeps its own job, so a new message can cancel just the older countdown that
     * writes to the same view before starting its replacement.
     */
    private var levelCountdownJob: Job? = null
    private var lateRegJob: Job? = null
    private var breakCountdownJob: Job? = null
    /**
     * Milliseconds left, computed in setClocks just before the matching start call reads them.
     */
    private var remainingLevelTime: Long = 0
    private var remainingRegTime: Long = 0
    private var remainingBreakRegTime: Long = 0

    /**
     * Amount added to the device clock to approximate server time. It stays null until measured,
     * and stays null if the time request fails, in which case device time is used unchanged.
     */
    private var googleTimeOffset: Long? = null // in millis

    // Data
    private var tcId: String? = null
    private var currencyLocale: String? = null
    /**
     * A random value for each creation of the activity, sent as both the source id and the client
     * id in every query.
     */
    private var clientId: String? = null
    /**
     * Set by setupColors. textColor is also handed to PrizePoolAdapter, so setupColors must run
     * before setTexts.
     */
    private var backgroundColor = 0
    private var textColor = 0

    // WebSocket
    private var ws: WebSocket? = null
    /**
     * Written in onResume and onPause and read on the socket thread in onDisconnected, always
     * under the activity's monitor, so a reconnect cannot overlap the disconnect done at pause
     * time.
     */
    private var doReconnect = true

    // UI
    private var mClockLayout: LinearLayout? = null
    private var mContentLayout: LinearLayout? = null
    private var mCountdownLayout: LinearLayout? = null
    private var mRunningLayout: LinearLayout? = null
    private var mLevelLayout: FrameLayout? = null
    private var mPausedLevelLayout: FrameLayout? = null
    private var mMarqueeLayout: LinearLayout? = null
    private lateinit var mAddonsLabelTextView: RobotoTextView
    private lateinit var mAddonsTextView: RobotoTextView
    private lateinit var mAvgStackLabelTextView: RobotoTextView
    private lateinit var mAvgStackTextView: RobotoTextView
    private lateinit var mBlindsTextView: RobotoTextView
    internal lateinit var mBreakTextView: RobotoTextView
    private lateinit var mCountdownGuaranteeTextView: RobotoTextView
    private lateinit var mEntriesTextView: RobotoTextView
    private lateinit var mGuaranteeLabelTextView: RobotoTextView
    private lateinit var mGuaranteeTextView: RobotoTextView
    private var mGuaranteeLayout: LinearLayout? = null
    private var mLimitLayout: LinearLayout? = null
    internal var mLateRegLayout: LinearLayout? = null
    private lateinit var mLevelTextView: RobotoTextView
    private lateinit var mlimitBlindsTextView: RobotoTextView
    private lateinit var mlimitLimtsTextView: RobotoTextView
    private lateinit var mMarqueeTextView: RobotoTextView
    private lateinit var mNextBlindsLabelTextView: RobotoTextView
    private lateinit var mNextBlindsTextView: RobotoTextView
    private var mPausedLayout: FrameLayout? = null
    internal var mPrizePoolLayout: LinearLayout? = null
    private lateinit var mPrizePoolTextView: RobotoTextView
    private lateinit var mRecyclerView: RecyclerView
    internal lateinit var mRegCountdownTextView: RobotoTextView
    private lateinit var mRegNowTextView: RobotoTextView
    private lateinit var mRegOpenTextView: RobotoTextView
    private lateinit var mRemainingLabelTextView: RobotoTextView
    private lateinit var mRemainingTextView: RobotoTextView
    internal lateinit var mTimeTextView: RobotoTextView
    private lateinit var mTotalChipsLabelTextView: RobotoTextView
    private lateinit var mTotalChipsTextView: RobotoTextView
    private lateinit var mTournamentNameTextView: RobotoTextView
    internal var mProgressBar: ProgressBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance is handed to
        // PokerAtlasActivity.startOverOnPurposeSoIDontWakeUpInADitchWithNoMemory and returns
        // before setContentView, so no lateinit view is bound; onResume then finds tcId null and
        // finishes.
        if (savedInstanceState != null) {
            PokerAtlasActivity.startOverOnPurposeSoIDontWakeUpInADitchWithNoMemory(this)
            return
        }
        setContentView(R.layout.activity_tournament_clock)
        // initExtras must run before setupToolbar, which reads liveTournament, and setupUI must
        // bind the views before resetTexts writes to them.
        initExtras()
        setupToolbar()
        setupUI()
        setupRecyclerView()
        resetTexts()
        logScreenView()
        NavigationBarUtils.setColor(window, NavigationBarUtils.Color.MIDNIGHT_BLUE_DARK)
    }

    override fun onResume() {
        super.onResume()
        // Turns back on the reconnecting that onPause turned off. The offset is measured only once
        // per instance, so later resumes go straight to the socket; getGoogleTimeOffset calls
        // initWsConvo itself when it finishes.
        synchronized(this) { doReconnect = true }
        if (Util.isPresent(tcId)) {
            if (googleTimeOffset != null) {
                initWsConvo()
            } else {
                getGoogleTimeOffset()
            }
        } else {
            // Without a tournament id there is nothing to query.
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        // Uses the same monitor as onDisconnected. doReconnect is cleared before the disconnect so
        // that callback does not recreate the socket. cancelChildren stops every countdown and any
        // UI update still queued from socket callbacks.
        synchronized(this) {
            doReconnect = false
            lifecycleScope.coroutineContext.cancelChildren()
            ws?.disconnect()
        }
    }

    // ToolBar
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun initExtras() {
        // A missing extras bundle leads to finish(). finish() only schedules the close, and
        // onCreate still runs the rest of its setup.
        intent?.extras?.let { bundle ->
            clientId = UUID.randomUUID().toString()
            val json = bundle.getString(ARG_LIVE_TOURNAMENT)
            // Absent or empty JSON leaves liveTournament and tcId null, which makes onResume
            // finish the activity.
            if (json != null && json.isNotEmpty()) {
                liveTournament = Gson().fromJson(json, LiveTournament::class.java)
                tcId = liveTournament?.tcId
                currencyLocale = liveTournament?.currencyLocale
            }
            bundle.clear()
        } ?: finish()
    }

    private fun setupToolbar() {
        this.setSupportActionBar(findViewById(R.id.clock_toolbar))
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }
        liveTournament?.let { live ->
            if (live.venue != null && Util.isPresent(live.venue?.shortName)) {
                // The name is set only when the venue has a non-blank short name, and it is
                // prefixed with four spaces.
                findViewById<RobotoTextView>(R.id.clock_toolbar_venue_name_text).text =
                    "    ${live.venue?.shortName}"
            }
        }
    }

    private fun setupUI() {
        mAddonsLabelTextView = findViewById(R.id.clock_addonsLabel_textview)
        mAddonsTextView = findViewById(R.id.clock_addons_textview)
        mAvgStackLabelTextView = findViewById(R.id.clock_avgstackLabel_textview)
        mAvgStackTextView = findViewById(R.id.clock_avgstack_textview)
        mBlindsTextView = findViewById(R.id.clock_blinds_textview)
        mBreakTextView = findViewById(R.id.clock_break_textview)
        mClockLayout = findViewById(R.id.clock_clockLayout)
        mContentLayout = findViewById(R.id.clock_contentLayout)
        mCountdownGuaranteeTextView = findViewById(R.id.clock_countdown_guarantee_textview)
        mCountdownLayout = findViewById(R.id.clock_countdown_layout)
        mEntriesTextView = findViewById(R.id.clock_entries_textview)
        mGuaranteeLabelTextView = findViewById(R.id.clock_guaranteeLabel_textview)
        mGuaranteeLayout = findViewById(R.id.clock_guarantee_layout)
        mGuaranteeTextView = findViewById(R.id.clock_guarantee_textview)
        mLateRegLayout = findViewById(R.id.clock_latereg_layout)
        mLevelLayout = findViewById(R.id.clock_level_layout)
        mLevelTextView = findViewById(R.id.clock_level_textview)
        mlimitBlindsTextView = findViewById(R.id.clock_limit_blinds_textview)
        mLimitLayout = findViewById(R.id.clock_limit_layout)
        mlimitLimtsTextView = findViewById(R.id.clock_limit_limits_textview)
        mMarqueeLayout = findViewById(R.id.clock_marquee_layout)
        mMarqueeTextView = findViewById(R.id.clock_marquee_textview)
        mNextBlindsLabelTextView = findViewById(R.id.clock_nextblindsLabel_textview)
        mNextBlindsTextView = findViewById(R.id.clock_nextblinds_textview)
        mPausedLayout = findViewById(R.id.clock_paused_layout)
        mPausedLevelLayout = findViewById(R.id.clock_pausedlevel_layout)
        mPrizePoolLayout = findViewById(R.id.clock_prizepool_layout)
        mPrizePoolTextView = findViewById(R.id.clock_prizepool_textview)
        mProgressBar = findViewById(R.id.clock_progressbar)
        mRegCountdownTextView = findViewById(R.id.clock_regopen_countdown_textview)
        mRegNowTextView = findViewById(R.id.clock_regnow_textview)
        mRegOpenTextView = findViewById(R.id.clock_regopen_textview)
        mRemainingLabelTextView = findViewById(R.id.clock_remainingLabel_textview)
        mRemainingTextView = findViewById(R.id.clock_remaining_textview)
        mRunningLayout = findViewById(R.id.clock_running_layout)
        mTimeTextView = findViewById(R.id.clock_time_textview)
        mTotalChipsLabelTextView = findViewById(R.id.clock_totalchipsLabel_textview)
        mTotalChipsTextView = findViewById(R.id.clock_totalchips_textview)
        mTournamentNameTextView = findViewById(R.id.clock_tournament_name_textview)
        // Content stays hidden until the first usable clock message arrives; setupClock makes it
        // visible.
        mContentLayout?.visibility = View.GONE
    }

    private fun setupRecyclerView() {
        mRecyclerView = findViewById(R.id.clock_prizepool_recyclerview)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
    }

    private fun logScreenView() {
        val screenName = intent.getStringExtra(ARG_SCREEN_NAME)
        if (Util.isPresent(screenName)) {
            FirebaseAnalyticsHelper.logScreenView(this, screenName)
        }
    }

    // --------------------------------------------------------------------------------------------
    // Custom countdown timer flow
    // --------------------------------------------------------------------------------------------
    private fun countdownTimerFlow(initMs: Long): Flow<Long> {
        // Emits initMs first, then one value per second, each 1000 lower, and ends as soon as the
        // next value would be negative. For example, 2500 emits 2500, 1500 and 500, then ends
        // because -500 < 0, while 0 emits just 0. The flow is cold, so nothing ticks until a
        // collector starts it.
        return flow {
            val interval: Long = 1000
            var current = initMs
            while (true) {
                emit(current)
                current -= interval
                if (current < 0) return@flow
                delay(interval)
            }
        }
    }

    private fun initWsConvo() {
        // An open socket is reused by re-sending the query; otherwise a new socket is built and
        // the query goes out from onConnected.
        if (ws != null && ws?.isOpen == true) {
            sendQuery()
        } else {
            setupWebsocket()
        }
    }

    private fun getGoogleTimeOffset() {
        mProgressBar?.visibility = View.VISIBLE
        // Taken before the request so half of the round trip can be added to the offset.
        val startMillis = DateTime().millis
        val listener = Response.Listener<String> { dateString ->
            if (Util.isPresent(dateString)) {
                mProgressBar?.visibility = View.GONE
                try {
                    val date = DateUtil.fromRFC2616(dateString)
                    val endMillis = DateTime().millis
                    // Server time minus the local time at the response, plus half the round
                    // trip. Example: start 1000, end 1400, Date header 10000 gives 10000 - 1400 +
                    // 200 = 8800. The Date header has one-second resolution, so the offset is
                    // never finer than that.
                    googleTimeOffset = date.millis - endMillis + (endMillis - startMillis) / 2
                    initWsConvo()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }
            }
        }
        // On a network error the clock still connects, only without an offset.
        val errorListener = Response.ErrorListener {
            mProgressBar?.visibility = View.GONE
            initWsConvo()
        }
        // Reads the server time from the response's Date header (the stand-in server's when one is set)
        val timeUrl = PokerAtlasSingleton.getInstance().server ?: "https://www.google.com"
        val request: StringRequest = object : StringRequest(Request.Method.GET, timeUrl, listener, errorListener) {
            // The body is ignored; the Date header value becomes the string passed to the
            // listener, and HttpHeaderParser supplies the cache entry that Volley expects.
            override fun parseNetworkResponse(response: NetworkResponse): Response<String> {
                return Response.success(response.headers?.get("Date"), HttpHeaderParser.parseCacheHeaders(response))
            }
        }
        // Caching is off so the Date header comes from a fresh response rather than a stored one.
        request.setShouldCache(false)
        VolleySingleton.enqueue(request)
    }

    internal fun handleMessage(text: String) {
        // Runs on the main thread, launched from onTextMessage. Only the first result is used, and
        // its data field is itself a JSON string that is parsed a second time into ClockData.
        // msgCreated and updated are passed on for the clock correction. Jackson's parse errors
        // are IOExceptions, so a bad message is logged and the screen keeps its last state.
        try {
            val mapper = ObjectMapper()
            // Unknown fields and invalid subtypes are tolerated, so extra fields from the server
            // do not reject a message.
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            mapper.configure(DeserializationFeature.FAIL_ON_INVALID_SUBTYPE, false)
            val inner = mapper.readValue(text, ClockMsgResponse::class.java)
            inner?.let { response ->
                if (Util.isPresent(response.results)) {
                    response.results?.get(0)?.let { result ->
                        if (Util.isPresent(result.data)) {
                            val clockData = mapper.readValue(result.data, ClockData::class.java)
                            setupClock(clockData, response.msgCreated, result.updated)
                        }
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun setupClock(clockData: ClockData?, messageCreated: String?, updated: String?) {
        // The order matters. setupColors sets textColor before setTexts hands it to the adapter.
        // setTexts blanks the time and break texts before setClocks fills them. cancelTimerJobs
        // runs last so it can stop the countdowns just started. A null clockData is stored but
        // leaves the screen as it was.
        this.clockData = clockData
        if (clockData == null) {
            return
        }
        mContentLayout?.visibility = View.VISIBLE
        setupColors(clockData.color)
        setTexts(clockData)
        setClocks(clockData, messageCreated, updated)
        cancelTimerJobs()
    }

    private fun cancelTimerJobs() {
        // In the paused state every child coroutine of lifecycleScope is cancelled, which stops
        // the level, late-registration and break countdowns. The countdown and running states keep
        // ticking.
        clockData?.let { clock ->
            if (clock.status == TOURNAMENT_PAUSED) {
                lifecycleScope.coroutineContext.cancelChildren()
            }
        }
    }

    private fun setupColors(color: String?) {
        // The background comes from a named colour, or MidnightBlue when none is given. Text stays
        // white on dark backgrounds; light backgrounds switch to black text and to the inverted
        // lime and gold.
        backgroundColor = if (Util.isPresent(color)) {
            Util.getColorFromName(this, color)
        } else {
            ContextCompat.getColor(this, R.color.MidnightBlue)
        }
        textColor = Color.WHITE
        var limeColor = ContextCompat.getColor(this, R.color.LimeGreen)
        var goldColor = ContextCompat.getColor(this, R.color.Gold)
        if (!isDarkColor(backgroundColor)) {
            textColor = Color.BLACK
            limeColor = ContextCompat.getColor(this, R.color.LimeGreenInverted)
            goldColor = ContextCompat.getColor(this, R.color.GoldInverted)
        }
        mContentLayout?.setBackgroundColor(backgroundColor)
        // Values take the text colour; the labels in the second loop below take gold.
        for (view in arrayOf(
            mTournamentNameTextView,
            mRemainingTextView,
            mAddonsTextView,
            mAvgStackTextView,
            mTotalChipsTextView,
            mNextBlindsTextView,
            mEntriesTextView,
            mGuaranteeTextView,
            mCountdownGuaranteeTextView
        )) {
            view.setTextColor(textColor)
        }
        mRegNowTextView.setTextColor(limeColor)
        for (view in arrayOf(
            mRemainingLabelTextView,
            mAddonsLabelTextView,
            mAvgStackLabelTextView,
            mTotalChipsLabelTextView,
            mNextBlindsLabelTextView,
            mPrizePoolTextView,
            mBreakTextView,
            mGuaranteeLabelTextView
        )) {
            view.setTextColor(goldColor)
        }
    }

    private fun setTexts(clockData: ClockData) {
        // Values are cleared first, so a field missing from this message shows blank instead of
        // the previous message's value.
        resetTexts()
        mTournamentNameTextView.text = clockData.name
        if (clockData.messageDisplay != true || !Util.isPresent(clockData.messageText)) {
            mMarqueeLayout?.visibility = View.GONE
        } else {
            mMarqueeTextView.text = clockData.messageText
            // A marquee TextView only scrolls while it is selected.
            mMarqueeTextView.isSelected = true
            mMarqueeLayout?.visibility = View.VISIBLE
        }
        when (clockData.status) {
            // A null status is treated like the countdown state; any other status, paused
            // included, shows the running layout.
            null, TOURNAMENT_IN_COUNTDOWN -> {
                mCountdownLayout?.visibility = View.VISIBLE
                mRunningLayout?.visibility = View.GONE
                mLevelLayout?.visibility = View.GONE
                mBlindsTextView.text = getString(R.string.tournament_live_clock_starts_in)
                mBlindsTextView.setTextColor(ContextCompat.getColor(this, R.color.goldButton))
                if (clockData.entries != null) {
                    var entriesText = getString(R.string.tournament_live_clock_entries, clockData.entries)
                    entriesText = transformWord(entriesText, "Entries", R.string.entries)
                    mEntriesTextView.text = entriesText
                } else {
                    var entriesText = getString(R.string.tournament_live_clock_entries_empty)
                    entriesText = transformWord(entriesText, "Entries", R.string.entries)
                    mEntriesTextView.text = entriesText
                }
                // A guarantee of zero or less hides the line.
                if (clockData.guarantee != null && clockData.guarantee!! > 0) {
                    val guaranteeText = Util.currencyFormat(clockData.guarantee!!, currencyLocale)
                    mCountdownGuaranteeTextView.visibility = View.VISIBLE
                    mCountdownGuaranteeTextView.text = getString(R.string.tournament_live_clock_guarantee_prefix, guaranteeText)
                } else {
                    mCountdownGuaranteeTextView.visibility = View.GONE
                }
            }
            else -> {
                mCountdownLayout?.visibility = View.GONE
                mRunningLayout?.visibility = View.VISIBLE
                mLevelLayout?.visibility = View.VISIBLE
                mBlindsTextView.setTextColor(ContextCompat.getColor(this, R.color.LightGoldenrodYellow))
                if (Util.isPresent(clockData.levelName)) { mLevelTextView.text = clockData.levelName }
                var isBreak = false
                if (Util.isPresent(clockData.levelType)) {
                    // The level type is compared ignoring case. A break replaces the blinds with
                    // the duration text and switches the frame to dark red, which resetTexts turns
                    // back to black on the next message.
                    if (clockData.levelType.equals("Break", ignoreCase = true)) {
                        isBreak = true
                        if (Util.isPresent(clockData.levelDurationText)) {
                            mBlindsTextView.text = getString(R.string.tournament_live_clock_min_break, clockData.levelDurationText)
                        }
                        mClockLayout?.setBackgroundResource(R.drawable.rounded_frame_white_filled_darkred)
                    }
                }
                if (!isBreak) {
                    // When limits exist, the blinds go into the limit layout and the main blinds
                    // text stays blank; otherwise the blinds go into the main blinds text.
                    if (Util.isPresent(clockData.limits10K)) {
                        mLimitLayout?.visibility = View.VISIBLE
                        mlimitLimtsTextView.text = clockData.limits10K
                        if (Util.isPresent(clockData.levelSmallBigAnte10K)) {
                            mlimitBlindsTextView.text = clockData.levelSmallBigAnte10K
                        }
                    } else {
                        if (Util.isPresent(clockData.levelSmallBigAnte10K)) {
                            mBlindsTextView.text = clockData.levelSmallBigAnte10K
                        }
                    }
                }
                // Shows "remaining of total" when both counts are known, otherwise the remaining
                // count alone.
                if (clockData.entries != null && clockData.entriesRemaining != null) {
                    mRemainingTextView.text = getString(
                        R.string.tournament_live_clock_of,
                        clockData.entriesRemaining,
                        clockData.entries
                    )
                } else if (clockData.entriesRemaining != null) {
                    mRemainingTextView.text =
                        String.format(Locale.getDefault(), "%d", clockData.entriesRemaining)
                }
                // Shows "rebuys / add-ons" with a missing side as 0, so rebuyCount 3 and no
                // addOnCount gives "3 / 0". The preformatted addOnAndRebuyDisplay is used only
                // when both counts are missing.
                if (clockData.rebuyCount != null && clockData.addOnCount != null) {
                    mAddonsTextView.text = "${clockData.rebuyCount} / ${clockData.addOnCount}"
                } else if (clockData.addOnCount != null) {
                    mAddonsTextView.text = "0 / ${clockData.addOnCount}"
                } else if (clockData.rebuyCount != null) {
                    mAddonsTextView.text = "${clockData.rebuyCount} / 0"
                } else if (Util.isPresent(clockData.addOnAndRebuyDisplay)) {
                    mAddonsTextView.text = clockData.addOnAndRebuyDisplay
                }
                mAvgStackTextView.text = Util.formatNumber(clockData.chipsAverage)
                mTotalChipsTextView.text = Util.formatNumber(clockData.chipsTotal)
                mNextBlindsLabelTextView.text =
                    getString(R.string.tournament_live_clock_next_blinds)
                if (Util.isPresent(clockData.nextSmallBigAnte10K)) {
                    var nextBlinds = clockData.nextSmallBigAnte10K
                    var result: List<String> = emptyList()
                    nextBlinds?.let {
                        val delim = "-"
                        // The string is split on "-" with trailing empty parts dropped. When there
                        // are at least two parts, the first two are each passed through kmbFormat
                        // and rejoined with "-"; a single part stays as sent.
                        result = it.split(delim.toRegex()).dropLastWhile { s -> s.isEmpty() }
                    }
                    val blindsSplit = result.toTypedArray()
                    if (blindsSplit.size > 1) {
                        nextBlinds = Util.kmbFormat(blindsSplit[0]) + "-" + Util.kmbFormat(blindsSplit[1])
                    }
                    // Next limits are appended after " / ", formatted the same way when they split
                    // into two parts, and appended raw otherwise.
                    if (Util.isPresent(clockData.nextLimits10K)) {
                        mNextBlindsLabelTextView.text = getString(R.string.tournament_live_clock_next_blinds_or_limits)
                        val delim = "-"
                        val limits = clockData.nextLimits10K!!.split(delim.toRegex()).dropLastWhile { s -> s.isEmpty() }.toTypedArray()
                        if (limits.size > 1) {
                            nextBlinds = "$nextBlinds / ${Util.kmbFormat(limits[0])}-${Util.kmbFormat(limits[1])}"
                        } else {
                            nextBlinds = "$nextBlinds / ${clockData.nextLimits10K}"
                        }
                    }
                    mNextBlindsTextView.text = nextBlinds
                }
                if (clockData.guarantee != null && clockData.guarantee!! > 0) {
                    val guaranteeText = Util.currencyFormat(clockData.guarantee!!, currencyLocale)
                    mGuaranteeLayout?.visibility = View.VISIBLE
                    mGuaranteeTextView.text = guaranteeText
                } else {
                    mGuaranteeLayout?.visibility = View.GONE
                }
                // Without a prize pool the label keeps the default text set by resetTexts.
                if (clockData.totalPrizePool != null) {
                    val prizePoolText = getString(
                        R.string.tournament_live_clock_prize_pool_currency,
                        Util.currencyFormat(clockData.totalPrizePool!!, currencyLocale)
                    )
                    mPrizePoolTextView.text = prizePoolText
                }
                // payoutList is asserted non-null, so every message outside the countdown state
                // must carry one. The adapter is rebuilt on each message with the current
                // textColor.
                mRecyclerView.adapter = PrizePoolAdapter(this, clockData.payoutList!!, textColor)
            }
        }
    }

    private fun setClocks(clockData: ClockData, messageCreated: String?, updated: String?) {
        // The countdown and running states turn ISO end times into durations through
        // getRemainingTime. The paused state reads durations directly as HH:mm:ss strings. Any
        // other status skips this block.
        when (clockData.status) {
            null, TOURNAMENT_IN_COUNTDOWN -> {
                remainingLevelTime = getRemainingTime(
                    clockData.startTime,
                    clockData.serverTime,
                    messageCreated,
                    updated
                )
                startLevelCountdown()
            }
            TOURNAMENT_RUNNING -> {
                remainingLevelTime = getRemainingTime(
                    clockData.levelEndDateTime,
                    clockData.serverTime,
                    messageCreated,
                    updated
                )
                startLevelCountdown()

                // Late registration
                remainingRegTime = getRemainingTime(
                    clockData.registrationEndTime,
                    clockData.serverTime,
                    messageCreated,
                    updated
                )
                setupLateReg()
            }
            TOURNAMENT_PAUSED -> {
                // The duration is a string such as "00:12:30.500". The fraction is cut, the rest
                // is parsed as a time of day, and millisOfDay gives 750000. Without remainingTime
                // the previous remainingLevelTime is shown.
                if (clockData.remainingTime != null) {
                    val dateTime = DateTime.parse(
                        clockData.remainingTime?.substringBefore('.'),
                        DateTimeFormat.forPattern("HH:mm:ss")
                    )
                    remainingLevelTime = dateTime.millisOfDay.toLong()
                }
                mTimeTextView.text = formatTime(remainingLevelTime)
                // Red time and the paused layouts mark the pause; resetTexts restores white on the
                // next message.
                mTimeTextView.setTextColor(ContextCompat.getColor(this, R.color.Red))
                mPausedLayout?.visibility = View.VISIBLE
                mPausedLevelLayout?.visibility = View.VISIBLE

                // Late registration
                if (clockData.registrationEndTime != null) {
                    // A registration end with a fractional part is parsed the same way. Without a
                    // '.' it counts as 0, which makes setupLateReg hide the late-registration box.
                    remainingRegTime = if (clockData.registrationEndTime!!.contains('.')) {
                        val dTime = DateTime.parse(
                            clockData.registrationEndTime!!.substringBefore('.'),
                            DateTimeFormat.forPattern("HH:mm:ss")
                        )
                        dTime.millisOfDay.toLong()
                    } else {
                        0
                    }
                }
                setupLateReg()
            }
        }
        mBreakTextView.visibility = View.VISIBLE
        // A next break is counted only when running or paused. In every other case the break text
        // counts down to the end of registration, with its own prefix.
        if (clockData.nextBreakTime != null && clockData.status != null && clockData.status != TOURNAMENT_IN_COUNTDOWN) {
            when (clockData.status) {
                TOURNAMENT_RUNNING -> {
                    remainingBreakRegTime = getRemainingTime(
                        clockData.nextBreakTime,
                        clockData.serverTime,
                        messageCreated,
                        updated
                    )
                    startBreakCountdown()
                }
                TOURNAMENT_PAUSED -> {
                    if (clockData.nextBreakTime != null) {
                        val dTime = DateTime.parse(
                            clockData.nextBreakTime!!.substringBefore('.'),
                            DateTimeFormat.forPattern("HH:mm:ss")
                        )
                        remainingBreakRegTime = dTime.millisOfDay.toLong()
                    }
                    startBreakCountdown()
                }
            }
        } else {
            if (clockData.registrationEndTime == null) {
                // INVISIBLE keeps the view's space in the layout. getRemainingTime returns 0 for a
                // missing end, so the countdown writes the prefix and 00:00 once into the hidden
                // view.
                mBreakTextView.visibility = View.INVISIBLE
            }
            remainingBreakRegTime = getRemainingTime(
                clockData.registrationEndTime,
                clockData.serverTime,
                messageCreated,
                updated
            )
            startBreakCountdown(getString(R.string.tournament_live_clock_registration_ends))
        }
    }

    private fun startLevelCountdown() {
        // The previous job is cancelled first so two flows never write mTimeTextView at once.
        // launchIn(this) makes the collector a child of the new job, so cancelling either stops
        // it.
        levelCountdownJob?.cancel()
        levelCountdownJob = lifecycleScope.launch {
            countdownTimerFlow(remainingLevelTime)
                .onEach { mTimeTextView.text = formatTime(it) }
                .launchIn(this)
        }
    }

    private fun startBreakCountdown(prefix: String? = null) {
        breakCountdownJob?.cancel()
        // The prefix is fixed once per start. An explicit argument wins; otherwise it is "N minute
        // break in" when nextBreakLength is known, or the generic text.
        val breakPrefix = prefix ?: if (clockData?.nextBreakLength != null) {
            getString(R.string.tournament_live_clock_minute_break_in, clockData?.nextBreakLength)
        } else {
            getString(R.string.tournament_live_clock_next_break_in)
        }
        breakCountdownJob = lifecycleScope.launch {
            countdownTimerFlow(remainingBreakRegTime)
                .onEach { mBreakTextView.text = "$breakPrefix ${formatTime(it)}" }
                .launchIn(this)
        }
    }

    private fun getRemainingTime(endTime: String?, serverTime: String?, msgCreated: String?, updated: String?): Long {
        // A missing or blank end time counts as no time left.
        if (!Util.isPresent(endTime)) {
            return 0
        }
        val clientOffset: Long
        var remainingTime: Long = 0
        // Joda parses these as ISO strings, and a null argument means the current time.
        val reMsgCreated = DateTime(msgCreated)
        val reUpdated = DateTime(updated)
        val reServerTime = DateTime(serverTime)
        val reEndTime = DateTime(endTime)
        var reClientTime = DateTime()
        googleTimeOffset?.let { reClientTime = reClientTime.plus(it) }
        // Adds the server-side delay (updated minus serverTime) and the message's age on the
        // corrected client clock. For example, updated 10:00:05 and serverTime 10:00:00 give 5000,
        // and client 10:00:02 minus msgCreated 10:00:01 gives 1000, so the offset is 6000.
        // Adjusted time is then 10:00:08, and an end of 10:05:00 leaves 292000 ms.
        clientOffset = reUpdated.millis - reServerTime.millis + (reClientTime.millis - reMsgCreated.millis)
        val adjustedClientTime = reClientTime.millis + clientOffset
        // An end already passed yields 0, never a negative value.
        if (adjustedClientTime <= reEndTime.millis) {
            remainingTime = reEndTime.millis - adjustedClientTime
        }
        return remainingTime
    }

    private fun setupLateReg() {
        // While registration is open, the prize pool is hidden and the late-registration countdown
        // runs. onCompletion fires both when the countdown ends and when it is cancelled by a new
        // message or a pause. It then hides the late-registration box and shows the prize pool
        // unless hidePayoutsOnClock is set.
        lateRegJob?.cancel()
        lateRegJob = lifecycleScope.launch {
            if (remainingRegTime > 0) {
                mPrizePoolLayout?.visibility = View.GONE
                mLateRegLayout?.visibility = View.VISIBLE
                mLateRegLayout?.requestLayout()
                countdownTimerFlow(remainingRegTime)
                    .onEach { mRegCountdownTextView.text = formatTime(it) }
                    .onCompletion {
                        mLateRegLayout?.visibility = View.GONE
                        if (clockData?.hidePayoutsOnClock == true) {
                            mPrizePoolLayout?.visibility = View.GONE
                        } else {
                            mPrizePoolLayout?.visibility = View.VISIBLE
                        }
                    }
                    .launchIn(this)
            } else {
                mLateRegLayout?.visibility = View.GONE
                if (clockData?.hidePayoutsOnClock == true) {
                    mPrizePoolLayout?.visibility = View.GONE
                } else {
                    mPrizePoolLayout?.visibility = View.VISIBLE
                }
            }
        }
    }

    internal fun formatTime(remainingTime: Long): String {
        var remainingTime = remainingTime
        // Sub-second remainders are dropped. For example, 3725000 ms gives 3725 s, which is hour
        // 1, min 2, sec 5, shown as "1:02:05"; 125000 ms gives "02:05".
        remainingTime /= 1000
        val hour = (remainingTime / (60 * 60)).toInt()
        remainingTime %= (60 * 60)
        val min = remainingTime.toInt() / 60
        remainingTime %= 60
        val sec = remainingTime.toInt()
        val timeString: String
        // Hours appear only when there is at least one; minutes and seconds are always two digits.
        timeString = if (hour > 0) {
            String.format(Locale.getDefault(), "%d:%02d:%02d", hour, min, sec)
        } else {
            String.format(Locale.getDefault(), "%02d:%02d", min, sec)
        }
        return timeString
    }

    private fun resetTexts() {
        // Restores the blank state before each message is applied, including the white time
        // colour, the black clock frame and the hidden paused and limit layouts.
        mTournamentNameTextView.text = ""
        mLevelTextView.text = ""
        mBlindsTextView.text = ""
        mTimeTextView.text = ""
        mTimeTextView.setTextColor(Color.WHITE)
        mRemainingTextView.text = ""
        mAddonsTextView.text = ""
        mAvgStackTextView.text = ""
        mTotalChipsTextView.text = ""
        mNextBlindsTextView.text = ""
        mGuaranteeTextView.text = ""
        mPrizePoolTextView.text = getString(R.string.tournament_live_clock_prize_pool) // text reset
        mBreakTextView.text = ""
        mEntriesTextView.text = ""
        mRegCountdownTextView.text = ""
        mCountdownGuaranteeTextView.text = ""
        mlimitLimtsTextView.text = ""
        mlimitBlindsTextView.text = ""
        mPausedLayout?.visibility = View.GONE
        mPausedLevelLayout?.visibility = View.GONE
        mClockLayout?.setBackgroundResource(R.drawable.rounded_frame_white_filled_black)
        mLimitLayout?.visibility = View.GONE
    }

    private fun isDarkColor(color: Int): Boolean {
        // Weights the channels by perceived brightness and calls a colour dark when the luma is
        // under half of 255. Pure red gives 0.299, so 1 - 0.299 = 0.701 > 0.5 and it is dark;
        // white gives 0 and is not.
        return (1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255) > 0.5
    }

    // --------------------------------------------------------------------------------------------
    // region WEBSOCKET CONNECTION
    private fun sendQuery() {
        // Does nothing unless the socket is open; onConnected calls it again once a connection
        // exists.
        if (ws != null && ws?.isOpen == true) {
            // The timestamp uses the offset-corrected clock so it lines up with server time.
            val timestamp = getCurrentTimeAsIso()
            val query = JSONObject()
            try {
                query.put("Msg_Type", "Query")
                query.put("Msg_SourceId", clientId)
                query.put("Msg_ObjectId", "")
                query.put("Msg_Action", "Instance")
                query.put("Msg_ActionId", tcId)
                query.put("Msg_Created", timestamp) // UTC format to millisecond
                query.put("Msg_ClientId", clientId)
                ws?.sendText(query.toString())
            } catch (e: JSONException) {
                Log.d("Websocket", "Status: Error $e")
            }
        }
    }

    private fun getCurrentTimeAsIso(): String {
        // Formats the current time in UTC to the millisecond. With an offset of 8800, the result
        // is the device time plus 8.8 seconds.
        val timeZone = TimeZone.getTimeZone("UTC")
        val iso = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        iso.timeZone = timeZone
        var date = Date()
        googleTimeOffset?.let {
            date = Date(date.time + it)
        }
        return iso.format(date)
    }

    private fun setupWebsocket() {
        try {
            mProgressBar?.visibility = View.VISIBLE
            // The socket URL comes from PokerAtlasSingleton; createSocket's IOException is caught
            // at the end of this method.
            ws = WebSocketFactory().createSocket(PokerAtlasSingleton.getInstance().clockSocketUrl)
            ws?.addListener(object : DefaultWebSocketListener {
                override fun onConnected(websocket: WebSocket, headers: Map<String, List<String>>) {
                    // Runs on the socket's thread and requests the current clock as soon as a
                    // connection opens.
                    sendQuery()
                }
                override fun onTextMessage(websocket: WebSocket, text: String) {
                    // Socket callbacks arrive off the main thread, so view changes go through
                    // lifecycleScope, whose dispatcher is the main thread.
                    lifecycleScope.launch {
                        mProgressBar?.visibility = View.GONE
                        handleMessage(text)
                    }
                }
                override fun onDisconnected(
                    websocket: WebSocket,
                    serverCloseFrame: WebSocketFrame,
                    clientCloseFrame: WebSocketFrame,
                    closedByServer: Boolean
                ) {
                    // this@TournamentClockActivity is needed because a plain this would lock the
                    // listener object instead of the monitor onPause uses.
                    synchronized(this@TournamentClockActivity) {
                        if (doReconnect) {
                            // recreate() builds a new socket with the same settings and listeners,
                            // and connectAsynchronously returns it. ws now points to the new
                            // socket, whose onConnected sends the query again.
                            ws = ws?.recreate()?.connectAsynchronously()
                        }
                    }
                }
                override fun onConnectError(websocket: WebSocket, exception: WebSocketException) {
                    // A failed connect only logs and hides the progress bar; no retry starts from
                    // here.
                    Log.d("Websocket", exception.message!!)
                    lifecycleScope.launch { mProgressBar?.visibility = View.GONE }
                }
            })
            // Connecting happens on a background thread, so this returns at once and results come
            // through the listener.
            ws?.connectAsynchronously()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    // endregion

    companion object {
        /**
         * Intent keys for the tournament JSON and the analytics screen name, plus the status
         * values compared against ClockData.status.
         */
        const val ARG_LIVE_TOURNAMENT = "liveTournament"
        const val ARG_SCREEN_NAME = "screenName"
        const val TOURNAMENT_IN_COUNTDOWN = 0
        const val TOURNAMENT_RUNNING = 1
        const val TOURNAMENT_PAUSED = 2
    }
}
