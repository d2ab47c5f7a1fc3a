/*
 * Shows one venue's live cash games in a swipe-to-refresh list and keeps them current with a
 * one-minute polling loop. It also runs the flow for joining or updating that venue's waitlist.
 * The venue arrives as Gson JSON in the arguments; onViewCreated decodes it, wires the views and
 * starts the requests, while onResume and onPause restart and stop the polling. A waitlist tap
 * runs a chain of asynchronous steps: the alias check, the server profile check, a fresh user
 * fetch, then checkUser18, ending in a verification screen, the birthdate screen or
 * WaitlistActivity. Bus events received while the view exists redraw the button and reload the
 * list, or stop the polling.
 */
package com.braridor.pokeratlasmobile.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.adapter.CombinedCashGamesAdapter
import com.braridor.pokeratlasmobile.bus.PABus
import com.braridor.pokeratlasmobile.network.CashGamesManager
import com.braridor.pokeratlasmobile.network.UserManager
import com.braridor.pokeratlasmobile.network.VenuesManager
import com.braridor.pokeratlasmobile.network.WaitlistManager
import com.braridor.pokeratlasmobile.objects.LiveCashGame
import com.braridor.pokeratlasmobile.objects.User
import com.braridor.pokeratlasmobile.objects.Venue
import com.braridor.pokeratlasmobile.objects.response.CheckUserErrorResponse
import com.braridor.pokeratlasmobile.objects.response.ErrorResponse
import com.braridor.pokeratlasmobile.`object`.response.LiveCashGamesResponse
import com.braridor.pokeratlasmobile.objects.response.ShowUserResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton
import com.braridor.pokeratlasmobile.ui.activity.AliasActivity
import com.braridor.pokeratlasmobile.ui.activity.BirthdateActivity
import com.braridor.pokeratlasmobile.ui.activity.OnlyAliasActivity
import com.braridor.pokeratlasmobile.ui.activity.VerifyPhoneActivity
import com.braridor.pokeratlasmobile.ui.activity.WaitlistActivity
import com.braridor.pokeratlasmobile.ui.util.CustomProgressDialog
import com.braridor.pokeratlasmobile.ui.util.SessionExpiredDialog
import com.braridor.pokeratlasmobile.util.DateUtil
import com.braridor.pokeratlasmobile.util.Pandler
import com.braridor.pokeratlasmobile.util.Util
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper
import com.braridor.pokeratlasmobile.widget.RobotoTextView
import com.squareup.otto.Subscribe
import java.util.Date

/**
 * Acts as its own listener: it is passed to CashGamesManager for live-game results and to the
 * adapter for row clicks, so onFinished, onError and onWaitingListClick are called back from
 * there.
 */
class LiveCashGamesFragment : Fragment(), CashGamesManager.RequestListener<LiveCashGamesResponse>, CombinedCashGamesAdapter.CombinedCashGamesListener {
    
    private var mAdapter: CombinedCashGamesAdapter? = null
    private var mContext: Context? = null
    private var mLiveCashGamesHeader: LinearLayout? = null
    private var mRecyclerView: RecyclerView? = null
    private var mRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Filled asynchronously by getUserData; until the first successful response it is null, and
     * doWaitlistAction then skips the alias check.
     */
    private var mUser: User? = null
    /**
     * Decoded from the arguments and later replaced by makeVenueRequest's response; every request
     * keys off its id.
     */
    private var mVenue: Venue? = null
    private var mWaitlistRegisterButton: AppCompatButton? = null
    private var owlOfflineLayout: FrameLayout? = null
    private var owlOfflineTextView: RobotoTextView? = null
    /**
     * Makes logScreenView log at most once per fragment instance.
     */
    private var screenViewTracked: Boolean = false
    /**
     * True until the first onResume finishes, so that onResume can skip the requests onViewCreated
     * has just made.
     */
    private var firstLoad: Boolean = true

    /**
     * Assigns only when the string is non-empty, so a missing or empty entry keeps whatever mVenue
     * already holds.
     */
    private fun initializeFromBundle(bundle: Bundle) {
        val venueBundle = bundle.getString(ARG_VENUE)
        if (!venueBundle.isNullOrEmpty()) {
            mVenue = Gson().fromJson(venueBundle, Venue::class.java)
        }
    }
    
    private fun initializeFromArguments() {
        val args = arguments
        args?.let { bundle ->
            initializeFromBundle(bundle)
            // Clearing the arguments after reading means a recreated view finds nothing here and
            // keeps the in-memory mVenue, possibly one refreshed by makeVenueRequest, instead of
            // reverting to the original JSON.
            bundle.clear()
        }
    }
    
    /**
     * Runs after the arguments are read, so a venue in the saved state overrides one from the
     * arguments.
     */
    private fun initializeFromSavedInstanceState(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) return
        initializeFromBundle(savedInstanceState)
    }

    // Refresh handler
    private val refreshHandler = Pandler()
    /**
     * Reposts itself at the end of each run, so once posted it repeats every REFRESH_INTERVAL
     * until removeCallbacks is called in onPause or waitlistStopRefresh.
     */
    private val refreshRunnable = object : Runnable {
        override fun run() {
            makeLiveCashGamesRequest()
            
            // Update the waitlist button
            updateWaitlistButton()
            
            refreshHandler.postDelayed(this, REFRESH_INTERVAL)
        }
    }

    companion object {
        const val ARG_VENUE: String = "venue"
        /**
         * 60000 ms, which is one poll per minute.
         */
        private const val REFRESH_INTERVAL: Long = 60000
        /**
         * Tag under which showWaitingListDialog adds the dialog to childFragmentManager.
         */
        const val WAITING_LIST_DIALOG: String = "WaitListDialog"
        
        /**
         * The venue is stored as a JSON string, and initializeFromBundle decodes it back with the
         * same Venue class.
         */
        @JvmStatic
        fun newInstance(venue: Venue?): LiveCashGamesFragment {
            val fragment = LiveCashGamesFragment()
            val bundle = Bundle().apply {
                putString(ARG_VENUE, Gson().toJson(venue, Venue::class.java))
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for setupRecyclerView and the intent builders; onAttach runs before onViewCreated,
        // which relies on this value.
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_live_cash_games, container, false)
    }

    override fun onDestroyView() {
        // Pairs with the registration in onViewCreated, so bus events reach this fragment only
        // while its views exist.
        PokerAtlasSingleton.unregisterForEvents(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Register for events
        PokerAtlasSingleton.registerForEvents(this)
        
        // Initialize views
        mRefreshLayout = view.findViewById(R.id.live_cash_game_swipeRefreshLayout)
        mRecyclerView = view.findViewById(R.id.live_cash_games_recyclerView)
        mWaitlistRegisterButton = view.findViewById(R.id.live_cash_game_register_button)
        mLiveCashGamesHeader = view.findViewById(R.id.live_cash_game_header)
        owlOfflineLayout = view.findViewById(R.id.live_cash_game_owl_offline_layout)
        owlOfflineTextView = view.findViewById(R.id.live_cash_game_owl_offline_text)
        
        // Get data from arguments and savedInstanceState
        initializeFromArguments()
        initializeFromSavedInstanceState(savedInstanceState)
        
        // Set up UI components
        setupSwipeRefresh()
        // Must run before setupAdapter and the requests below, because they use the adapter it
        // creates.
        setupRecyclerView()
        
        // With no venue or no venue id, nothing is requested and polling never starts, so the list
        // stays empty. Otherwise the first poll fires one interval after the live games requested
        // here.
        mVenue?.id?.let {
            // Set up adapter
            if (Util.isPresent(mVenue!!.cashGames)) {
                setupAdapter()
            } else {
                makeVenueRequest()
            }
            
            // Make initial API calls
            makeLiveCashGamesRequest()
            setupWaitlistButton()
            
            getUserData()
            
            // Start refresh handler
            refreshHandler.postDelayed(refreshRunnable, REFRESH_INTERVAL)
        }
    }
    
    override fun onResume() {
        super.onResume()
        
        // Runs on every resume, so mUser is fetched again after the user returns from another
        // screen.
        getUserData()
        
        // Only log screen views on subsequent resumptions, not on first load
        if (!firstLoad) {
            // Only resumes after the first one reach this block. Example: on opening,
            // onViewCreated makes the requests and this block is skipped; on leaving and
            // returning, onPause has stopped polling, so this reloads the venue and games and
            // posts refreshRunnable again. It also means the first screen view is logged on the
            // second resume.
            logScreenView()
            
            mVenue?.id?.let {
                // Refresh data
                makeVenueRequest()
                makeLiveCashGamesRequest()
                setupWaitlistButton()
                
                // Resume refresh handler
                refreshHandler.postDelayed(refreshRunnable, REFRESH_INTERVAL)
            }
        }
        
        // Set firstLoad to false after we've passed through onResume now that the view is displayed
        firstLoad = false
    }
    
    override fun onPause() {
        super.onPause()
        
        // Stop refresh
        if (mRefreshLayout!!.isRefreshing) {
            // Clears any spinner left running by a request still in flight when the fragment
            // pauses.
            mRefreshLayout!!.isRefreshing = false
        }
        
        try {
            // Stops the one-minute loop; the next onResume after the first posts it again.
            refreshHandler.removeCallbacks(refreshRunnable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    private fun setupSwipeRefresh() {
        // A pull reloads the live games and redraws the button from current state, but it does not
        // fetch the venue again.
        mRefreshLayout!!.setOnRefreshListener {
            makeLiveCashGamesRequest()
            updateWaitlistButton()
        }
        mRefreshLayout!!.setColorSchemeResources(R.color.Green600)
    }
    
    private fun setupRecyclerView() {
        // Built with mContext, which onAttach has set by now.
        mAdapter = CombinedCashGamesAdapter(mContext!!, this)
        mRecyclerView!!.layoutManager = LinearLayoutManager(mContext)
        mRecyclerView!!.adapter = mAdapter
    }
    
    private fun setupAdapter() {
        mAdapter!!.setVenue(mVenue)
    }
    
    private fun makeVenueRequest() {
        // The spinner is cleared when any response arrives; only a response holding a venue
        // replaces mVenue and redraws the adapter and the button.
        mRefreshLayout!!.isRefreshing = true
        VenuesManager.getVenueById(mVenue!!.id!!, true) { response, _ ->
            response?.venue?.let {
                mVenue = it
                setupAdapter()
                updateWaitlistButton()
            }
            mRefreshLayout!!.isRefreshing = false
        }
    }
    
    private fun makeLiveCashGamesRequest() {
        mVenue?.let {
            // The spinner is turned on after the request is issued and turned off in onFinished or
            // onError; with a null venue neither happens.
            CashGamesManager.getLiveCashGamesByVenue(it.id!!, this)
            mRefreshLayout!!.isRefreshing = true
        }
    }
    
    /**
     * A response can arrive after the view is gone, so it is dropped when the fragment is detached
     * or has no view.
     */
    override fun onFinished(responseObject: LiveCashGamesResponse?) {
        if (!isAdded || view == null) {
            return
        }
        if (mRefreshLayout != null && mRefreshLayout!!.isRefreshing) {
            mRefreshLayout!!.isRefreshing = false
        }
        // Uses the newest updatedAt that parses. For example, with timestamps of empty,
        // unparseable and valid, the third game's date is used. Date stays null if none parse.
        var date: Date? = null
        // With a null response or no games, the adapter keeps its previous games and date.
        if (Util.isPresent(responseObject?.getLiveCashGames())) {
            for (liveCashGame in responseObject?.getLiveCashGames()!!) {
                if (Util.isPresent(liveCashGame.updatedAt)) {
                    val updated = DateUtil.serverDate(liveCashGame.updatedAt)
                    if (updated != null && (date == null || updated.after(date))) {
                        date = updated
                    }
                }
            }
            // The date passed here may be null when no timestamp parses.
            mAdapter!!.setLiveCashGames(responseObject!!.getLiveCashGames()!!, date)
        }
    }
    
    /**
     * On failure the displayed games are left unchanged, but the adapter's last-updated date is
     * set to now.
     */
    override fun onError(errorMessage: String?) {
        if (mRefreshLayout!!.isRefreshing) {
            mRefreshLayout!!.isRefreshing = false
        }
        mAdapter!!.setLastUpdatedDate(Date())
    }
    
    /**
     * Fetches the current user before opening the dialog. On error the dialog still opens with a
     * null user, which showWaitingListDialog replaces with an empty User.
     */
    override fun onWaitingListClick(liveCashGame: LiveCashGame?) {
        UserManager.showUser(object : UserManager.RequestListener<ShowUserResponse> {
            override fun onFinished(responseObject: ShowUserResponse?) {
                if (liveCashGame != null) {
                    showWaitingListDialog(responseObject?.user, liveCashGame)
                }
            }
            
            override fun onError(errorMessage: String?, errorCode: String?) {
                liveCashGame?.let { showWaitingListDialog(null, it) }
            }
        })
    }
    
    override fun onFooterClick() {
    }

    /**
     * Lets code outside the fragment start the same action as the register button.
     */
    fun waitlistRegFromHeader() {
        doWaitlistAction()
    }
    
    /**
     * setOnClickListener replaces any earlier listener, so calling this on every resume leaves one
     * handler.
     */
    private fun setupWaitlistButton() {
        mWaitlistRegisterButton!!.setOnClickListener { doWaitlistAction() }
        updateWaitlistButton()
    }
    
    /**
     * Only a successful response assigns mUser, and a response without a user sets it to null.
     */
    private fun getUserData() {
        UserManager.showUser(object : UserManager.RequestListener<ShowUserResponse> {
            override fun onFinished(responseObject: ShowUserResponse?) {
                mUser = responseObject?.user
            }
        })
    }
    
    /**
     * The alias check comes first: a user flagged needsAliasShort is sent to OnlyAliasActivity
     * even when the venue's waitlist is offline. Otherwise the check runs only when owlOnline is
     * true; in any other case a tap does nothing.
     */
    private fun doWaitlistAction() {
        if (mUser?.needsAliasShort == true) {
            presentOnlyAliasActivity()
        } else if (mVenue?.owlOnline() == true) {
            checkUser()
        }
    }
    
    /**
     * Falls back to the current context if mContext is unset, and returns when the activity is
     * missing, finishing or destroyed, because the progress dialog needs a live activity.
     */
    private fun checkUser() {
        if (mContext == null) {
            mContext = context
        }
        if (mContext == null || activity == null || requireActivity().isFinishing || requireActivity().isDestroyed) {
            return
        }
        val progressDialog = CustomProgressDialog(requireActivity(), R.string.checking_profile)
        progressDialog.show()
        // The button stays disabled until a callback further down the chain re-enables it, so a
        // second tap cannot start a parallel check.
        mWaitlistRegisterButton!!.isEnabled = false
        WaitlistManager.checkUser(object : WaitlistManager.CheckUserRequestListener<Any> {
            override fun onFinished(responseObject: Any?) {
                userVerificationDataFlow(progressDialog)
            }
            
            override fun onError(errorResponse: CheckUserErrorResponse?) {
                this@LiveCashGamesFragment.waitListCheckError(errorResponse, progressDialog)
            }
        })
    }
    
    /**
     * On success the progress dialog is left open for checkUser18 to dismiss. A response without a
     * user shows the session-expired dialog instead.
     */
    private fun userVerificationDataFlow(progressDialog: CustomProgressDialog) {
        UserManager.showUser(object : UserManager.RequestListener<ShowUserResponse> {
            override fun onFinished(responseObject: ShowUserResponse?) {
                if (responseObject?.user != null) {
                    checkUser18(progressDialog)
                } else if (activity != null && !requireActivity().isFinishing) {
                    SessionExpiredDialog.display()
                    progressDialog.dismiss()
                }
                mWaitlistRegisterButton!!.isEnabled = true
            }
            
            override fun onError(errorMessage: String?, errorCode: String?) {
                if (activity != null && !requireActivity().isFinishing) {
                    progressDialog.dismiss()
                }
                mWaitlistRegisterButton!!.isEnabled = true
            }
        })
    }
    
    /**
     * Picks one screen from the error fields. Example: disabled present shows a toast with only
     * its first message; phone and tfaAuthenticated both empty with an alias error opens name
     * verification; phone or tfaAuthenticated present opens phone verification; both empty and no
     * name or alias errors opens nothing.
     */
    private fun waitListCheckError(errorResponse: CheckUserErrorResponse?, progressDialog: CustomProgressDialog) {
        errorResponse?.getError()?.let {
            if (Util.isPresent(it.disabled)) {
                Toast.makeText(mContext, it.disabled!![0], Toast.LENGTH_LONG).show()
            } else if (!Util.isPresent(it.phone) && !Util.isPresent(it.tfaAuthenticated)) {
                if (Util.isPresent(it.firstName) || Util.isPresent(it.lastName) || Util.isPresent(it.alias)) {
                    presentVerifyName()
                }
            } else {
                presentVerifyPhoneNumber()
            }
        }
        // The dialog and button are reset on every path, including a null error response.
        if (activity != null && !requireActivity().isFinishing) {
            progressDialog.dismiss()
        }
        mWaitlistRegisterButton!!.isEnabled = true
    }
    
    private fun presentOnlyAliasActivity() {
        // Launches only while the fragment is added and at least STARTED; otherwise the tap is
        // ignored.
        if (isAdded && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            val intent = Intent(mContext, OnlyAliasActivity::class.java)
            aliasResultLauncher.launch(intent)
        }
    }
    
    private fun presentVerifyName() {
        val intent = Intent(mContext, AliasActivity::class.java)
        intent.putExtra(ARG_VENUE, Gson().toJson(mVenue, Venue::class.java))
        startActivity(intent)
    }
    
    private fun presentVerifyPhoneNumber() {
        val intent = Intent(mContext, VerifyPhoneActivity::class.java)
        intent.putExtra(ARG_VENUE, Gson().toJson(mVenue, Venue::class.java))
        startActivity(intent)
    }
    
    /**
     * If the birthdate was already updated, the server age check is skipped and prompt timestamps
     * decide. A server promptNameAt that is newer than the local one, or has no local counterpart,
     * opens name verification, and the same rule for phone is checked next; otherwise the waitlist
     * opens. Example: promptNameAt null, promptPhoneAt set and local phone null opens phone
     * verification. If the birthdate was not updated, the server check below runs.
     */
    private fun checkUser18(progressDialog: CustomProgressDialog?) {
        if (PokerAtlasSingleton.getInstance().isBirthdateUpdated) {
            if (progressDialog != null && progressDialog.isShowing && activity != null && !requireActivity().isFinishing) {
                progressDialog.dismiss()
            }
            val promptNameAt = PokerAtlasSingleton.getInstance().promptNameAt
            if (promptNameAt != null) {
                val localPromptNameAt = PokerAtlasSingleton.getInstance().localPromptNameAt
                if (localPromptNameAt == null) {
                    presentVerifyName()
                    return
                } else if (promptNameAt.compareTo(localPromptNameAt) > 0) {
                    presentVerifyName()
                    return
                }
            }
            val promptPhoneAt = PokerAtlasSingleton.getInstance().promptPhoneAt
            if (promptPhoneAt != null) {
                val localPromptPhoneAt = PokerAtlasSingleton.getInstance().localPromptPhoneAt
                if (localPromptPhoneAt == null) {
                    presentVerifyPhoneNumber()
                    return
                } else if (promptPhoneAt.compareTo(localPromptPhoneAt) > 0) {
                    presentVerifyPhoneNumber()
                    return
                }
            }
            startWaitlistActivity()
            return
        }
        mWaitlistRegisterButton!!.isEnabled = false
        WaitlistManager.checkUser18(object : WaitlistManager.CheckUser18RequestListener<Any> {
            override fun onFinished(responseObject: Any?) {
                this@LiveCashGamesFragment.startWaitlistActivity()
                mWaitlistRegisterButton!!.isEnabled = true
                progressDialog?.dismiss()
            }
            
            override fun onError(errorResponse: ErrorResponse?) {
                val code = errorResponse?.code
                // Only these four codes send the user to BirthdateActivity; any other error still
                // opens the waitlist.
                if (code == "unverified_dob" || code == "no_dob" || code == "too_young" || code == "update_birthdate") {
                    launchBirthdate()
                } else {
                    startWaitlistActivity()
                }
                mWaitlistRegisterButton!!.isEnabled = true
                progressDialog?.dismiss()
            }
        })
    }

    /**
     * A successful alias screen restarts the chain at checkUser directly, skipping the alias and
     * owl-online tests in doWaitlistAction.
     */
    private val aliasResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            checkUser()
        }
    }

    /**
     * Only result code 4001 restarts the check; any other result, including RESULT_OK, does
     * nothing.
     */
    private val updateBirthdateResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == 4001) {
            checkUser()
        }
    }

    private fun launchBirthdate() {
        val activity = activity ?: return
        val intent = Intent(activity, BirthdateActivity::class.java)
        updateBirthdateResultLauncher.launch(intent)
    }

    private fun startWaitlistActivity() {
        activity ?: return
        // The venue goes in the same JSON form that newInstance uses.
        val intent = Intent(activity, WaitlistActivity::class.java)
        intent.putExtra(ARG_VENUE, Gson().toJson(mVenue, Venue::class.java))
        
        // Include waitlist registration data if available
        val waitlistRegistrationObject = PokerAtlasSingleton.getInstance().waitlistRegistrationObject
        if (waitlistRegistrationObject != null) {
            // These extras are added only when the singleton holds a registration; otherwise the
            // activity receives just the venue.
            intent.putStringArrayListExtra("gameIds", waitlistRegistrationObject.gameIds)
            intent.putExtra("transactionId", waitlistRegistrationObject.transactionID)
        }
        
        // Bring an existing WaitlistActivity to the front instead of starting a new one
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        
        startActivity(intent)
    }
    
    /**
     * Returns without changes when the fragment has no context. Otherwise both views are hidden
     * first and then at most one is shown: already on the waitlist gives the update button, owl
     * supported and online gives the join button, supported but not online gives the offline
     * panel, and not supported shows neither.
     */
    private fun updateWaitlistButton() {
        if (context == null) return
        
        owlOfflineLayout!!.visibility = View.GONE
        mWaitlistRegisterButton!!.visibility = View.GONE
        
        if (PokerAtlasSingleton.onWaitlistFor(mVenue)) {
            mWaitlistRegisterButton!!.visibility = View.VISIBLE
            mWaitlistRegisterButton!!.setText(R.string.update_waitlist)
        } else {
            mVenue?.let { venue ->
                if (venue.owlSupported()) {
                    if (venue.owlOnline()) {
                        mWaitlistRegisterButton!!.visibility = View.VISIBLE
                        mWaitlistRegisterButton!!.setText(R.string.join_waitlist)
                    } else {
                        owlOfflineLayout!!.visibility = View.VISIBLE
                        // Example: owlClosed with hours for today shows the opens-at text with
                        // those hours; owlClosed with no owlHours or an empty result shows the
                        // unavailable text; not closed but owlOffline shows the offline text;
                        // neither leaves the panel visible with empty text.
                        var text = ""
                        if (venue.owlClosed()) {
                            text = getString(R.string.owl_reg_unavailable)
                            if (mVenue?.owlHours != null) {
                                val todaysHours = Util.getTodaysHours(mVenue!!.owlHours)
                                if (todaysHours != "") {
                                    text = getString(R.string.owl_reg_opens_at, todaysHours)
                                }
                            }
                        } else if (mVenue!!.owlOffline()) {
                            text = getString(R.string.owl_offline)
                        }
                        owlOfflineTextView!!.text = text
                    }
                }
            }
        }
    }
    
    internal fun showWaitingListDialog(user: User?, liveCashGame: LiveCashGame) {
        // Skipped once the child manager's state is saved, because showing a DialogFragment then
        // commits a transaction that would throw IllegalStateException.
        if (activity != null && !requireActivity().isFinishing && isAdded && mVenue != null && !childFragmentManager.isStateSaved) {
            val userToUse = user ?: User()
            WaitlistDialogFragment.newInstance(liveCashGame, userToUse, mVenue!!)
                .show(childFragmentManager, WAITING_LIST_DIALOG)
                
            // Log screen view
            FirebaseAnalyticsHelper.logScreenView(requireActivity(), "${mVenue!!.shortName}-WaitList-Names")
        }
    }
    
    /**
     * Called only from later resumes, so the first log happens on the second resume.
     */
    private fun logScreenView() {
        if (!screenViewTracked && mVenue != null) {
            screenViewTracked = true
            activity?.let {
                FirebaseAnalyticsHelper.logScreenView(it, "${mVenue?.shortName}-Waitlist")
            }
        }
    }
    
    /**
     * A bus event can arrive while no activity is attached. A background thread waits up to six
     * 250 ms sleeps, 1.5 s in all, for an activity, then does the UI work on the main thread; if
     * none appears, the update is dropped.
     */
    private fun waitlistRegistrationHandler() {
        try {
            object : Thread() {
                override fun run() {
                    var loopCount = 0
                    while (this@LiveCashGamesFragment.activity == null && loopCount < 6) {
                        try {
                            sleep(250)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                        loopCount++
                    }
                    // runOnUiThread is needed because views may only be touched on the main
                    // thread.
                    this@LiveCashGamesFragment.activity?.runOnUiThread {
                        updateWaitlistButton()
                        makeLiveCashGamesRequest()
                    }
                }
            }.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * All three registration events share the same handler.
     */
    @Subscribe
    fun waitlistRegistrationStarted(event: PABus.WaitlistRegistrationStarted) {
        waitlistRegistrationHandler()
    }
    
    @Subscribe
    fun waitlistRegistrationUpdated(event: PABus.WaitlistRegistrationUpdated) {
        waitlistRegistrationHandler()
    }
    
    @Subscribe
    fun waitlistRegistrationStopped(event: PABus.WaitlistRegistrationStopped) {
        waitlistRegistrationHandler()
    }
    
    /**
     * Waits up to three 250 ms sleeps, 750 ms in all, for an activity, then stops polling and
     * fetches the venue once. Polling stays off until a later onResume posts it again.
     */
    @Subscribe
    fun waitlistStopRefresh(event: PABus.WaitlistStopRefresh) {
        try {
            object : Thread() {
                override fun run() {
                    var loopCount = 0
                    while (this@LiveCashGamesFragment.activity == null && loopCount < 3) {
                        try {
                            sleep(250)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                        loopCount++
                    }
                    
                    try {
                        this@LiveCashGamesFragment.activity?.runOnUiThread {
                            refreshHandler.removeCallbacks(refreshRunnable)
                            makeVenueRequest()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
