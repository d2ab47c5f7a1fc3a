/*
 * Runs a multi-step club access purchase for one venue in a seven-page ViewPager2 whose pages move
 * only under code control. On start it reads venue data from the intent extras, fetches the
 * venue's club access settings if none were passed, then fetches promotions filtered to that
 * venue; the pages are built only once promotions arrive. Page fragments call the public methods
 * here on login, amount choice, purchase and receipt. Those methods store shared state such as the
 * pin, total and fees in fields, push it into the next page and advance the pager. A purchase
 * matches the total to a promotion and registers it, and the receipt page then re-queries the
 * balance.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.network.LiveConnectManager
import com.braridor.pokeratlasmobile.network.PromotionsManager
import com.braridor.pokeratlasmobile.network.VenuesManager
import com.braridor.pokeratlasmobile.objects.ClubAccessPurchase
import com.braridor.pokeratlasmobile.objects.Promotion
import com.braridor.pokeratlasmobile.objects.VenueClubAccess
import com.braridor.pokeratlasmobile.objects.enums.PromotionUsageType
import com.braridor.pokeratlasmobile.objects.request.PromosRegisterRequest
import com.braridor.pokeratlasmobile.objects.response.PromotionsLookupResponse
import com.braridor.pokeratlasmobile.objects.response.PromotionsResponse
import com.braridor.pokeratlasmobile.objects.response.VenueClubAccessResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton
import com.braridor.pokeratlasmobile.ui.fragment.ClubAccessChooseAmountFragment
import com.braridor.pokeratlasmobile.ui.fragment.ClubAccessConfirmAmountFragment
import com.braridor.pokeratlasmobile.ui.fragment.ClubAccessConfirmLoginFragment
import com.braridor.pokeratlasmobile.ui.fragment.ClubAccessLoginFragment
import com.braridor.pokeratlasmobile.ui.fragment.ClubAccessPaymentCompleteFragment
import com.braridor.pokeratlasmobile.ui.fragment.ClubAccessPaymentFragment
import com.braridor.pokeratlasmobile.ui.fragment.ClubAccessReceiptFragment
import com.braridor.pokeratlasmobile.ui.util.CustomProgressDialog
import com.braridor.pokeratlasmobile.ui.util.ErrorDialog
import com.braridor.pokeratlasmobile.util.Util
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper

/**
 * Holds the state for the whole flow; the pages read these public fields and call these methods,
 * so the field values reflect how far the user has got.
 */
class ClubAccessActivity : AppCompatActivity() {

    private lateinit var mProgressBar: ProgressBar
    private lateinit var mViewPager: ViewPager2
    private lateinit var toolbarTitle: TextView

    // fragments
    private var mLoginFragment: ClubAccessLoginFragment? = null
    /**
     * Each page field stays null until setupViewPager runs after promotions load, which is why
     * every navigation method reaches the pages through safe calls.
     */
    private var mLoginConfirmFragment: ClubAccessConfirmLoginFragment? = null
    private var mChooseAmountFragment: ClubAccessChooseAmountFragment? = null
    private var mConfirmAmountFragment: ClubAccessConfirmAmountFragment? = null
    private var mPaymentFragment: ClubAccessPaymentFragment? = null
    private var mPaymentCompleteFragment: ClubAccessPaymentCompleteFragment? = null
    private var mReceiptFragment: ClubAccessReceiptFragment? = null

    // required for club access
    var mVenueId: Int? = null
    var mVenueName: String? = null
    @JvmField var mPromotionsLookup: PromotionsLookupResponse? = null
    @JvmField var clubAccessPurchase: ClubAccessPurchase? = null
    @JvmField var mClubAccess: VenueClubAccess? = null
    /**
     * makePromosRequest replaces this list rather than adding to it, keeping only promotions whose
     * venue id equals mVenueId; onPurchase searches it in list order.
     */
    @JvmField var mPromotions = mutableListOf<Promotion>()

    // login and payment
    var pin: String? = null
    /**
     * The default holds only when the activity has no extras; otherwise setupExtras overwrites it
     * with whatever the extra holds, including null.
     */
    @JvmField var currencyLocale: String? = "en-US"

    // payment
    var convenienceFee = 0.0
    /**
     * The amount chosen on the choose-amount page, in whole units; onPurchase sends a request only
     * if it equals, or is an exact multiple of, some promotion value.
     */
    @JvmField var totalPurchase = 0
    /**
     * Stored as a fraction, so a server value of 3.5 becomes 0.035 (see setupFees).
     */
    var conveniencePercent = 0.0

    // purchase
    private var promoId: Int? = null

    // analytics
    private var screenViewTracked = false
    /**
     * Each flag lets its matching log method fire at most once per activity instance, even if that
     * page is reached again.
     */
    private var screenViewConfirmTracked = false
    private var screenViewReceiptTracked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_club_access)

        // setupUI must run before updateNavigationUpButton, which reads the current item from the
        // pager that setupUI looks up.
        setupExtras()
        setupUI()
        updateNavigationUpButton()
        logScreenView()

        // Club access data passed as JSON in the extras skips the venue request; either way
        // promotions are fetched next, and the pages are built only when they arrive.
        if (mClubAccess == null) {
            makeClubAccessRequest()
        } else {
            setupFees()
            makePromosRequest()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Pages 1 to 4 step back one page, the payment complete and receipt pages close the
        // activity instead of returning to payment, and page 0 falls through to the default back
        // handling.
        val index = mViewPager.currentItem
        if (index > 0) {
            if (index < PAYMENT_COMPLETE_INDEX) {
                onBack()
            } else {
                finish()
            }
        } else {
            super.onBackPressed()
        }
    }

    private fun setupExtras() {
        val intent = intent
        if (intent != null) {
            val extras = intent.extras
            if (extras != null) {
                // getInt returns 0 when the key is missing, so mVenueId is non-null whenever any
                // extras are present.
                mVenueId = extras.getInt(ARG_VENUE_ID)
                mVenueName = extras.getString(ARG_VENUE_NAME)
                currencyLocale = extras.getString(ARG_CURRENCY_LOCALE)
                val clubAccessObject = extras.getString(ARG_CLUB_ACCESS)
                if (clubAccessObject.isNullOrEmpty().not()) {
                    // Gson builds the VenueClubAccess from the JSON string; an empty or absent
                    // extra leaves mClubAccess null, so onCreate fetches it.
                    mClubAccess = Gson().fromJson(clubAccessObject, VenueClubAccess::class.java)
                }
                extras.clear()
            }
        }
    }

    private fun setupUI() {
        mProgressBar = findViewById(R.id.club_access_progressBar)
        mViewPager = findViewById(R.id.club_access_viewPager)
        toolbarTitle = findViewById(R.id.club_access_toolbar_title)
        // The title starts at the login page; setCurrentItem updates it on every later move.
        toolbarTitle.text = getPageTitle(0)

        val toolbar = findViewById<Toolbar>(R.id.club_access_toolbar)
        setSupportActionBar(toolbar)

        // Toolbar navigation goes through the same back logic as the system back button.
        toolbar?.setNavigationOnClickListener { onBackPressed() }

        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun updateNavigationUpButton() {
        val index = mViewPager.currentItem

        // the close icon shows on the first page and from the payment complete page on; the pages in between use the default up arrow
        if (index > 0 && index < PAYMENT_COMPLETE_INDEX) {
            // Passing null restores the theme's default up indicator.
            supportActionBar?.setHomeAsUpIndicator(null)
        } else {
            supportActionBar?.setHomeAsUpIndicator(R.mipmap.ic_close_white_36dp)
        }
    }

    private fun setupViewPager() {
        // Restored pages, or fresh instances, are kept in fields so the activity can push data into
        // them. The adapter hands out these same objects.
        mLoginFragment = findPage(LOGIN_INDEX) ?: ClubAccessLoginFragment()
        mLoginConfirmFragment = findPage(CONFIRM_LOGIN_INDEX) ?: ClubAccessConfirmLoginFragment()
        mChooseAmountFragment = findPage(CHOOSE_AMOUNT_INDEX) ?: ClubAccessChooseAmountFragment()
        mConfirmAmountFragment = findPage(CONFIRM_AMOUNT_INDEX) ?: ClubAccessConfirmAmountFragment()
        mPaymentFragment = findPage(PAYMENT_INDEX) ?: ClubAccessPaymentFragment()
        mPaymentCompleteFragment = findPage(PAYMENT_COMPLETE_INDEX) ?: ClubAccessPaymentCompleteFragment()
        mReceiptFragment = findPage(RECEIPT_INDEX) ?: ClubAccessReceiptFragment()

        val adapter = ClubAccessPagerAdapter(this)

        // With swiping disabled, only setCurrentItem changes pages; a limit of 1 also keeps the
        // neighbours of the current page created.
        mViewPager.offscreenPageLimit = 1
        mViewPager.isUserInputEnabled = false
        mViewPager.adapter = adapter
    }

    /**
     * FragmentStateAdapter tags each fragment "f" plus its item id, which defaults to the
     * position, so after recreation this returns the restored page; it returns null when no
     * fragment has the tag or that fragment is not a T.
     */
    private inline fun <reified T : Fragment> findPage(position: Int): T? {
        return supportFragmentManager.findFragmentByTag("f$position") as? T
    }

    // region analytics
    private fun logScreenView() {
        // Logs once, and only when a venue name is present, under a tag built from that name.
        if (!screenViewTracked && Util.isPresent(mVenueName)) {
            screenViewTracked = true
            val tag = "$mVenueName-ClubAccessLogin"
            FirebaseAnalyticsHelper.logScreenView(this, tag)
        }
    }

    fun logScreenViewConfirm() {
        if (!screenViewConfirmTracked && Util.isPresent(mVenueName)) {
            screenViewConfirmTracked = true
            val tag = "$mVenueName-ClubAccessConfirm"
            FirebaseAnalyticsHelper.logScreenView(this, tag)
        }
    }

    fun logScreenViewReceipt() {
        if (!screenViewReceiptTracked && Util.isPresent(mVenueName)) {
            screenViewReceiptTracked = true
            val tag = "$mVenueName-ClubAccessReceipt"
            FirebaseAnalyticsHelper.logScreenView(this, tag)
        }
    }
    // endregion

    // region api
    private fun makeClubAccessRequest() {
        // Without a venue id neither request runs, so the progress bar never shows and the pages
        // are never built.
        if (mVenueId == null) {
            return
        }

        mProgressBar.visibility = View.VISIBLE
        VenuesManager.getVenueClubAccess(mVenueId!!, object: VenuesManager.RequestListener<VenueClubAccessResponse> {
            override fun onFinished(responseObject: VenueClubAccessResponse?, pageNum: Int) {
                // A null response or missing club access leaves the fees at their defaults of
                // zero.
                responseObject?.venueClubAccess?.let {
                    mClubAccess = it
                    setupFees()
                }

                // continue with promos request regardless of the club access request results
                makePromosRequest()
            }

            override fun onError(errorMessage: String?) {
                // don't show an error message, continue with promos request anyway
                makePromosRequest()
            }
        })
    }

    private fun makePromosRequest() {
        if (mVenueId == null) {
            return
        }

        mProgressBar.visibility = View.VISIBLE

        PromotionsManager.getPromotions(object: PromotionsManager.RequestListener<PromotionsResponse> {
            override fun onFinished(responseObject: PromotionsResponse?) {
                val promos = mutableListOf<Promotion>()

                // Promotions with no venue id, or tied to another venue, are dropped; for venue
                // 12, promotions for venues 12, 40 and none leave only the first.
                responseObject?.promotions!!.forEach { promo ->
                    promo.venue?.id?.let { id ->
                        if (mVenueId == id) {
                            promos.add(promo)
                        }
                    }
                }

                mPromotions = promos

                mProgressBar.visibility = View.GONE

                // Pages are created only here, after mPromotions is set, so the purchase step has
                // the venue's promotions to match against.
                setupViewPager()
            }

            override fun onError(errorMessage: String?) {
                mProgressBar.visibility = View.GONE

                val context = this@ClubAccessActivity
                val builder = AlertDialog.Builder(context)

                // A promotions failure blocks the flow: the dialog cannot be cancelled, and its
                // only button finishes the activity.
                builder.setPositiveButton(getString(R.string.dialog_close)) { _, _ -> context.finish() }
                    .setTitle(getString(R.string.error_blocker))
                    .setMessage(errorMessage)
                    .setCancelable(false)

                val alertDialog = builder.create()
                alertDialog.show()
            }
        })
    }

    private fun setupFees() {
        // The fee is divided by 100, so 250 becomes 2.5; absent values leave the fields unchanged.
        mClubAccess?.let { clubAccess ->
            clubAccess.convenienceFee?.let { fee ->
                convenienceFee = fee.toDouble() / 100.0
            }

            clubAccess.conveniencePercent?.let { percent ->
                if (Util.isPresent(percent)) {
                    try {
                        conveniencePercent = percent.toDouble() / 100.0
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
    // endregion api

    // region navigation
    fun onLoginSuccess(promotionsLookup: PromotionsLookupResponse?, pin: String?) {
        // The lookup and pin are kept for the later pages and for queryBalance on the receipt
        // page, and the confirm-login page is prepared before it is shown.
        mPromotionsLookup = promotionsLookup
        this.pin = pin

        mLoginConfirmFragment?.setupPromotionsLookup(mPromotionsLookup)
        mLoginConfirmFragment?.setupClubAccessTheme()

        setCurrentItem(CONFIRM_LOGIN_INDEX)
    }

    fun onLoginConfirm() {
        mChooseAmountFragment?.setupClubAccessTheme()
        setCurrentItem(CHOOSE_AMOUNT_INDEX)
    }

    fun onAmountNext(totalPurchase: Int) {
        // Stored before the confirm page is refreshed, so the new amount is in place when its
        // label updates.
        this.totalPurchase = totalPurchase

        mConfirmAmountFragment?.updateAmountLabel()
        mConfirmAmountFragment?.setupClubAccessTheme()

        setCurrentItem(CONFIRM_AMOUNT_INDEX)
    }

    fun onAmountConfirm() {
        mPaymentFragment?.updateAmountLabels()
        mPaymentFragment?.setupClubAccessTheme()

        setCurrentItem(PAYMENT_INDEX)
    }

    internal fun resetPaymentFragment() {
        // Called after both success and failure of a purchase, so the payment page's keyboard is
        // hidden however the request ends.
        mPaymentFragment?.hideKeyboard()
    }

    fun onPurchase(pin: String) {
        var buyIn = 0

        // find a promotion whose value equals the total purchase or divides it evenly
        for (promo in mPromotions) {
            val id = promo.id
            val value = promo.value

            if (id != null && Util.isPresent(value)) {
                try {
                    // The value is parsed as a decimal and truncated, so "25.00" and "25.9" both
                    // give 25; a value that fails to parse is logged and skipped.
                    val promoValue = value!!.toDouble().toInt()

                    // The first promotion in list order that fits wins: a total of 100 with values
                    // 25 then 100 picks the 25 promotion with buyIn 4, never the exact match later
                    // on.
                    if (promoValue == totalPurchase) {
                        buyIn = 1
                        promoId = id
                        break
                    } else if (totalPurchase > promoValue && totalPurchase % promoValue == 0) {
                        buyIn = totalPurchase / promoValue
                        promoId = id
                        break
                    }
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
            }
        }

        // If no promotion fits, buyIn stays 0, nothing is sent and no message is shown.
        if (buyIn != 0 && promoId != null) {
            // build and execute a promo register request
            val dialog = CustomProgressDialog(this, R.string.purchasing)
            dialog.show()

            val model = PromosRegisterRequest()
            model.quantity = buyIn

            // Coordinates are sent only when the singleton holds a location; otherwise lat and lng
            // stay unset.
            PokerAtlasSingleton.getInstance().location?.let { location ->
                model.lat = location.latitude.toString()
                model.lng = location.longitude.toString()
            }

            // Waiver, purchase and terms are always sent as "1".
            model.waiver = "1"
            model.purchase = "1"
            model.terms = "1"
            model.pinCode = pin

            // promoId is a field, so it holds the id chosen by the latest matching call.
            PromotionsManager.register(promoId!!, model, object: PromotionsManager.RequestListener<ClubAccessPurchase> {
                override fun onFinished(responseObject: ClubAccessPurchase?) {
                    dialog.dismiss()
                    resetPaymentFragment()

                    // A null response dismisses the dialog but leaves the user on the payment page
                    // with no message.
                    responseObject?.let {
                        onSuccess(it)
                    }
                }

                override fun onError(errorMessage: String?) {
                    dialog.dismiss()
                    resetPaymentFragment()

                    // Falls back to a generic purchase error when the server gives no message.
                    onFail(errorMessage ?: getString(R.string.purchase_error))
                }
            })
        }
    }

    fun onSuccess(response: ClubAccessPurchase) {
        // Stored before the complete page refreshes its label, and kept for the receipt.
        clubAccessPurchase = response
        mPaymentCompleteFragment?.updateAmountLabel()

        setCurrentItem(PAYMENT_COMPLETE_INDEX)
    }

    internal fun onFail(errorMessage: String) {
        // The activity closes after the dialog only when the message equals the timeout string
        // exactly; any other error leaves the user on the current page.
        ErrorDialog.display(this, errorMessage, object: ErrorDialog.Listener {
            override fun onOk() {
                // on a timeout error, close the club access screen
                if (errorMessage == getString(R.string.error_timeout)) {
                    finish()
                }
            }
        })
    }

    fun onBack() {
        // Targets the page just before the current one.
        val index = mViewPager.currentItem - 1

        if (index >= 0) {
            // Animation is skipped only when returning to the login page.
            setCurrentItem(index, index != LOGIN_INDEX)

            // Pages 1 to 3 get their theme reapplied on return; nothing is refreshed when landing
            // on the login page.
            when (index) {
                CONFIRM_LOGIN_INDEX -> {
                    mLoginConfirmFragment?.setupClubAccessTheme()
                }
                CHOOSE_AMOUNT_INDEX -> {
                    mChooseAmountFragment?.setupClubAccessTheme()
                }
                CONFIRM_AMOUNT_INDEX -> {
                    mConfirmAmountFragment?.setupClubAccessTheme()
                }
            }
        }
    }

    /**
     * Keeps the pager position, up indicator and toolbar title in step; every page change made by
     * code goes through here.
     */
    private fun setCurrentItem(itemIndex: Int, animate: Boolean = true) {
        mViewPager.setCurrentItem(itemIndex, animate)
        updateNavigationUpButton()
        toolbarTitle.text = getPageTitle(itemIndex)
    }
    // endregion navigation

    // receipt
    fun onViewReceipt() {
        // Receipt fields are filled from stored state first, then the balance is queried again in
        // the background.
        mReceiptFragment?.updateFields()
        setCurrentItem(RECEIPT_INDEX)
        queryBalance()
    }

    private fun queryBalance() {
        // The query needs the pin, the venue id and a non-empty number from the login lookup; if
        // any is missing nothing runs and the receipt shows only stored data.
        if (Util.isPresent(pin) && mVenueId != null) {
            mPromotionsLookup?.let {
                if (Util.isPresent(it.number)) {
                    mProgressBar.visibility = View.VISIBLE

                    LiveConnectManager.promotionsLookup(mVenueId, it.number, pin, PromotionUsageType.OTHER, object: LiveConnectManager.RequestListener<PromotionsLookupResponse> {
                        override fun onFinished(responseObject: PromotionsLookupResponse?) {
                            // Only a successful lookup updates the receipt, but the progress bar
                            // is hidden either way.
                            if (responseObject?.isSuccessful == true) {
                                mReceiptFragment?.let { fragment ->
                                    fragment.updateBalanceText(mVenueName!!, responseObject)
                                    fragment.updateWalletBalanceText()
                                }
                            }

                            mProgressBar.visibility = View.GONE
                        }

                        override fun onError(errorMessage: String?, errorCode: String?) {
                            mProgressBar.visibility = View.GONE

                            // the failure is otherwise ignored; the receipt keeps its current balance text
                        }
                    })
                }
            }
        }
    }

    private fun getPageTitle(position: Int): String {
        return when (position) {
            // Both login pages share a title, and pages 4 and 5 take the payment title through
            // else.
            0, 1 -> getString(R.string.club_access_title_login)
            2 -> getString(R.string.club_access_title_choose_amount)
            3 -> getString(R.string.club_access_title_confirm_amount)
            6 -> getString(R.string.club_access_title_receipt)
            else -> getString(R.string.club_access_title_payment)
        }
    }

    // view pager adapter
    private inner class ClubAccessPagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {

        /**
         * Returns the instances built in setupViewPager rather than new ones, so data pushed into
         * those fields reaches the pages on screen.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> mLoginFragment!!
                1 -> mLoginConfirmFragment!!
                2 -> mChooseAmountFragment!!
                3 -> mConfirmAmountFragment!!
                4 -> mPaymentFragment!!
                5 -> mPaymentCompleteFragment!!
                6 -> mReceiptFragment!!
                else -> Fragment()
            }
        }

        override fun getItemCount(): Int {
            // Must match the seven index constants, 0 to 6, below.
            return 7
        }
    }

    companion object {

        const val ARG_VENUE_ID = "venueId"
        const val ARG_VENUE_NAME = "venueName"
        const val ARG_CURRENCY_LOCALE = "currencyLocale"
        const val ARG_CLUB_ACCESS = "clubAccess"

        /**
         * The adapter, getPageTitle and the back logic all rely on these positions, so reordering
         * pages means changing every one of them.
         */
        const val LOGIN_INDEX = 0
        const val CONFIRM_LOGIN_INDEX = 1
        const val CHOOSE_AMOUNT_INDEX = 2
        const val CONFIRM_AMOUNT_INDEX = 3
        const val PAYMENT_INDEX = 4
        const val PAYMENT_COMPLETE_INDEX = 5
        const val RECEIPT_INDEX = 6

    }
}
