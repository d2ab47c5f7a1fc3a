/*
 * Shows the signed-in user's profile as a list with wallet, unread inbox count and navigation
 * entries, and routes each list tap to another screen, a web view or a withdrawal sheet. Each
 * resume or pull-to-refresh fetches the user, then that user's reviews, and only after that
 * rebuilds the ProfileAdapter and asks for the wallet and the unread count. The wallet and
 * unread-count callbacks update the adapter through a safe call, so results that arrive before the
 * adapter exists are dropped. onAttach stores the context, activity and host listener that the
 * view and click code later dereference.
 */
package com.braridor.pokeratlasmobile.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.ads.AdView
import com.google.gson.Gson
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.adapter.ProfileAdapter
import com.braridor.pokeratlasmobile.network.BankTellerWithdrawalsManager
import com.braridor.pokeratlasmobile.network.ReviewsManager
import com.braridor.pokeratlasmobile.network.UserManager
import com.braridor.pokeratlasmobile.network.WalletManager
import com.braridor.pokeratlasmobile.objects.BankTellerWithdrawal
import com.braridor.pokeratlasmobile.objects.User
import com.braridor.pokeratlasmobile.objects.response.ReviewsResponse
import com.braridor.pokeratlasmobile.objects.response.ShowUserResponse
import com.braridor.pokeratlasmobile.objects.response.ShowWalletResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton
import com.braridor.pokeratlasmobile.ui.activity.CheckInsActivity
import com.braridor.pokeratlasmobile.ui.activity.FavoritesActivity
import com.braridor.pokeratlasmobile.ui.activity.InboxListMessagesActivity
import com.braridor.pokeratlasmobile.ui.activity.LinkedAccountsActivity
import com.braridor.pokeratlasmobile.ui.activity.MyRemindersActivity
import com.braridor.pokeratlasmobile.ui.activity.MyReviewsActivity
import com.braridor.pokeratlasmobile.ui.activity.PokerAtlasActivity
import com.braridor.pokeratlasmobile.ui.activity.PokerAtlasWebViewPortrait
import com.braridor.pokeratlasmobile.ui.activity.PurchaseHistoryActivity
import com.braridor.pokeratlasmobile.ui.activity.TournamentPurchasesActivity
import com.braridor.pokeratlasmobile.ui.util.AdUtil
import com.braridor.pokeratlasmobile.ui.util.CameraPermissionUtil
import com.braridor.pokeratlasmobile.util.PAUri
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper
import com.pushwoosh.function.Callback
import com.pushwoosh.inbox.PushwooshInbox
import com.pushwoosh.inbox.exception.InboxMessagesException

class ProfileFragment : Fragment() {
    private lateinit var mView: View
    /**
     * Stays null unless the host is a PokerAtlasActivity that also implements
     * ProfileFragmentListener, so every call through it is a safe call.
     */
    private var mListener: ProfileFragmentListener? = null
    private lateinit var mRefreshLayout: SwipeRefreshLayout
    private var mContext: Context? = null
    private var mActivity: FragmentActivity? = null
    private var mUser: User? = null
    /**
     * Null until setupRecyclerView runs, and replaced by a new instance on each run; wallet and
     * unread-count results are pushed into whichever instance is current.
     */
    var adapter: ProfileAdapter? = null
    private lateinit var mAnalyticsHelper: FirebaseAnalyticsHelper
    /**
     * Read once at construction and again on each onResume; setupWallet checks it before asking
     * for a wallet.
     */
    var isOTREnabled: Boolean = isOTREnabledFlag()
    /**
     * Stored as a single value so the same instance is registered in onResume and unregistered in
     * onPause; a null count is shown as 0.
     */
    private val unreadMessagesCallback = Callback<Int, InboxMessagesException> { result ->
        adapter?.updateUnreadMessagesCount(result.data ?: 0)
    }
    /**
     * Filled from the last wallet response and handed to the withdraw sheet, so the sheet sees
     * whatever the latest setupWallet call returned.
     */
    var pendingWithdrawal: BankTellerWithdrawal? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mView = view
        // The non-null assertion relies on onAttach having set mContext, which the fragment
        // lifecycle does before the view is created.
        mAnalyticsHelper = FirebaseAnalyticsHelper(mContext!!)

        val bannerAdView: AdView = mView.findViewById(R.id.profile_banner_adView)
        val dropshadow: View = mView.findViewById(R.id.banner_dropshadow)
        AdUtil.setupBannerAd(bannerAdView, dropshadow)

        // Must run before onResume, because makeUserRequest writes to mRefreshLayout, which is
        // lateinit and assigned here.
        setupSwipeRefresh()
        // On a first creation the adapter is still null, so this call records only
        // pendingWithdrawal; the rebuilt list gets its wallet from the call made after the user
        // request.
        setupWallet()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A ClassCastException is printed and swallowed, which leaves mListener null and turns the
        // edit and update notifications into no-ops.
        if (context is PokerAtlasActivity) {
            try {
                mListener = context as ProfileFragmentListener
            } catch (e: ClassCastException) {
                e.printStackTrace()
            }
        }
        mContext = context
        mActivity = activity
    }

    override fun onResume() {
        super.onResume()
        // Reloads the user on every resume, so returning from any launched screen rebuilds the
        // list.
        makeUserRequest()
        updateIsOTRFlag()
        PushwooshInbox.registerUnreadMessagesCountObserver(unreadMessagesCallback)
    }

    override fun onPause() {
        super.onPause()
        // Clears the spinner so it is not left showing if a request is still pending when the
        // fragment pauses.
        if (mRefreshLayout.isRefreshing) {
            mRefreshLayout.isRefreshing = false
        }
        PushwooshInbox.unregisterMessagesCountObserver(unreadMessagesCallback)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the pairing of request code 199 with result code 99 notifies the host; any other
        // result is ignored.
        if (requestCode == 199 && resultCode == 99) {
            mListener?.onProfileUpdated()
        }
    }

    private fun setupSwipeRefresh() {
        mRefreshLayout = mView.findViewById(R.id.profile_swipeRefreshLayout)
        // A pull re-runs the whole chain: user, then reviews, then list, wallet and unread count.
        mRefreshLayout.setOnRefreshListener { makeUserRequest() }
        mRefreshLayout.setColorSchemeResources(R.color.Green600)
    }

    /**
     * Uses the same callback as the observer, so a one-off fetch updates the badge the same way a
     * push update does.
     */
    internal fun fetchUnreadMessagesCount() {
        PushwooshInbox.unreadMessagesCount(unreadMessagesCallback)
    }

    private fun isOTREnabledFlag(): Boolean {
        return PokerAtlasApp.hasOTRMode
    }

    private fun updateIsOTRFlag() {
        isOTREnabled = isOTREnabledFlag()
    }

    internal fun setupWallet() {
        // When the mode is off, no request is made and the adapter's wallet entry is left as it
        // is.
        if (!isOTREnabled) return

        WalletManager.getWallet(object : WalletManager.RequestListener<ShowWalletResponse> {
            override fun onFinished(walletResponse: ShowWalletResponse?) {
                pendingWithdrawal = walletResponse?.withdrawal
                val isPendingWithdrawal = pendingWithdrawal != null
                adapter?.setWallet(walletResponse?.wallet, false, isPendingWithdrawal)
            }

            override fun onError(errorMessage: String?, errorCode: String?) {
                // Only the "not_found" code sets the no-wallet flag; any other error clears the
                // wallet without that flag.
                val noWallet = errorCode == "not_found"
                adapter?.setWallet(null, noWallet, false)
            }
        })
    }

    private fun makeUserRequest() {
        mRefreshLayout.isRefreshing = true
        UserManager.showUser(object : UserManager.RequestListener<ShowUserResponse> {
            override fun onFinished(responseObject: ShowUserResponse?) {
                val user: User? = responseObject?.user
                // A user without an id stops the chain: the spinner is cleared but the list is not
                // rebuilt.
                if (user != null && user.id != null) {
                    mUser = user
                    logScreenView()
                    // Both outcomes of the reviews call run the same steps, so the list is rebuilt
                    // whether or not the reviews load.
                    ReviewsManager.getReviewsByUserId(user.id!!, 10, 1, false, object : ReviewsManager.PagingRequestListener<ReviewsResponse> {
                        override fun onFinished(responseObject: ReviewsResponse, page: Int) {
                            if (mRefreshLayout.isRefreshing) {
                                mRefreshLayout.isRefreshing = false
                            }
                            // The list is built first so that the adapter exists when the wallet
                            // and unread-count callbacks try to update it.
                            setupRecyclerView(user)
                            setupWallet()
                            fetchUnreadMessagesCount()
                        }

                        override fun onError(errorMessage: String?) {
                            if (mRefreshLayout.isRefreshing) {
                                mRefreshLayout.isRefreshing = false
                            }
                            setupRecyclerView(user)
                            setupWallet()
                            fetchUnreadMessagesCount()
                        }
                    })
                } else {
                    if (mRefreshLayout.isRefreshing) {
                        mRefreshLayout.isRefreshing = false
                    }
                }
            }

            override fun onError(errorMessage: String?, errorCode: String?) {
                if (mRefreshLayout.isRefreshing) {
                    mRefreshLayout.isRefreshing = false
                }
            }
        })
    }

    internal fun setupRecyclerView(user: User) {
        // Guards against responses arriving after the fragment is detached, when requireContext
        // and the stored activity would not be usable.
        if (!isAdded || mContext == null || mActivity == null) return

        val recyclerView: RecyclerView = mView.findViewById(R.id.profile_recyclerView)
        adapter = ProfileAdapter(requireContext(), user, object : ProfileAdapter.ProfileAdapterListener {
            override fun onFavoritesClick() {
                FirebaseAnalyticsHelper.logScreenView(mActivity!!, "Profile-Favorites")
                val intent = Intent(mContext, FavoritesActivity::class.java)
                startActivity(intent)
                mAnalyticsHelper.logNavigationClick("profile_favorites")
            }

            override fun onCheckInsClick() {
                FirebaseAnalyticsHelper.logScreenView(mActivity!!, "Profile-CheckIns")
                val intent = Intent(mContext, CheckInsActivity::class.java)
                startActivity(intent)
                mAnalyticsHelper.logNavigationClick("profile_check_ins")
            }

            override fun onReviewsClick() {
                // The reviews screen gets the last loaded user serialized as JSON under "user", so
                // it cannot open before a user request has succeeded.
                if (mUser == null) return
                FirebaseAnalyticsHelper.logScreenView(mActivity!!, "Profile-Reviews")
                val intent = Intent(mContext, MyReviewsActivity::class.java)
                intent.putExtra("user", Gson().toJson(mUser, User::class.java))
                startActivity(intent)
                mAnalyticsHelper.logNavigationClick("profile_reviews")
            }

            override fun onUserClick() {
                mListener?.onEditProfileClick()
            }

            override fun onWalletClick(processorUuid: String?) {
                // With no processor id there is nothing to open, so the wallet is fetched again
                // instead.
                if (processorUuid == null) {
                    setupWallet()
                    return
                }
                openWalletWebview(processorUuid)
            }

            override fun onWalletWithdrawClick(processorUuid: String?) {
                // With withdrawal mode off, a null processor id is ignored silently by
                // openWalletWebview.
                if (PokerAtlasApp.hasWithdrawalMode) {
                    openWithdrawOptionsSheet(processorUuid)
                } else {
                    openWalletWebview(processorUuid)
                }
            }

            override fun onWalletCreationClick() {
                // The wallet creation screen opens only if the permission check returns true at
                // the moment of the tap.
                if (CameraPermissionUtil().checkCameraPermission(requireActivity())) {
                    this@ProfileFragment.createWalletWebview()
                }
            }

            override fun onPurchaseHistoryClick() {
                val intent = Intent(context, PurchaseHistoryActivity::class.java)
                startActivity(intent)
            }

            override fun onReceiptsClick() {
                val intent = Intent(context, TournamentPurchasesActivity::class.java)
                startActivity(intent)
            }

            override fun onAccountsClick() {
                val intent = Intent(requireContext(), LinkedAccountsActivity::class.java)
                startActivity(intent)
            }

            override fun onRemindersClick() {
                val intent = Intent(context, MyRemindersActivity::class.java)
                startActivity(intent)
            }

            override fun onMessagesClick() {
                val intent = Intent(context, InboxListMessagesActivity::class.java)
                startActivity(intent)
            }

            override fun onBankrollLocationsClick() {
                val url = buildWebviewUrl("wallets", "locations")
                startWebview(url)
            }

            override fun onFaqClick() {
                val url = buildWebviewUrl("info", "bankroll-faqs")
                startWebview(url)
            }
        })
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.adapter = adapter
    }

    /**
     * On success the wallet is fetched again so that pendingWithdrawal and the adapter reflect the
     * cancellation; on error only the spinner is cleared.
     */
    private fun cancelInPersonWithdraw(withdrawId: Int) {
        mRefreshLayout.isRefreshing = true
        BankTellerWithdrawalsManager.cancelWithdrawal(withdrawId, object : BankTellerWithdrawalsManager.RequestListener<BankTellerWithdrawal> {
            override fun onFinished(responseObject: BankTellerWithdrawal) {
                mRefreshLayout.isRefreshing = false
                setupWallet()
            }

            override fun onError(errorMessage: String?) {
                mRefreshLayout.isRefreshing = false
            }
        })
    }

    /**
     * Joins the API base URL, the preferred language, the path and the endpoint, then adds
     * layout=webview; for example ("info", "bankroll-faqs") yields the FAQ page with that query
     * parameter appended.
     */
    private fun buildWebviewUrl(path: String, endpoint: String): String {
        return PAUri.withPath(
            PokerAtlasSingleton.instance.apiBaseUrl,
            PokerAtlasSingleton.instance.preferredLanguage, path, endpoint
        ).addParam("layout", "webview").toString()
    }

    private fun startWebview(url: String) {
        val intent = Intent(requireActivity(), PokerAtlasWebViewPortrait::class.java)
        intent.putExtra("url", url)
        // Passes the built URL together with a flag marking it as a PokerAtlas request for the
        // portrait web view.
        intent.putExtra("isPokerAtlasRequest", true)
        startActivity(intent)
    }

    private fun openWalletWebview(processorUuid: String?) {
        // A null processor id makes this a no-op.
        if (processorUuid == null) return
        PokerAtlasWebViewPortrait.startWalletWebview(requireActivity(), processorUuid)
    }

    private fun openWithdrawOptionsSheet(processorUuid: String?) {
        // The sheet gets the current pendingWithdrawal and a callback; a null withdrawal id from
        // the sheet is ignored, and any other id triggers a cancel followed by a wallet refresh.
        val dialog = WithdrawOptionsDialogFragment(
            pendingWithdrawal,
            processorUuid,
            { withdrawId ->
                withdrawId?.let { cancelInPersonWithdraw(it) }
            }
        )
        dialog.show(requireActivity().supportFragmentManager, "WithdrawOptionsDialog")
    }

    private fun logScreenView() {
        // Called from the user response, and relies on mActivity having been set in onAttach.
        FirebaseAnalyticsHelper.logScreenView(mActivity!!, "Profile")
    }

    /**
     * Implemented by the host activity: onEditProfileClick comes from the user row and
     * onProfileUpdated from the 199/99 activity result.
     */
    interface ProfileFragmentListener {
        fun onEditProfileClick()
        fun onProfileUpdated()
    }

    companion object {
        /**
         * Takes no arguments and puts nothing in the fragment's arguments; all data is loaded
         * after the fragment resumes.
         */
        fun newInstance(): ProfileFragment {
            return ProfileFragment()
        }
    }
}
