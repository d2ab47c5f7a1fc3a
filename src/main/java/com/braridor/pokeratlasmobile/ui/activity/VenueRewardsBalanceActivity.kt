/*
 * Builds a venue rewards balance screen from a rewards program and a promotions lookup response,
 * both passed as JSON strings in the launching intent. onCreate runs a fixed sequence: it reads
 * the extras into fields, binds the views, applies the program's logo, colours and welcome texts,
 * then fills the header, balance and points and inflates one block per promotion category with a
 * row per promotion. The order matters because mTextColor, set while styling, is read later when
 * category titles are coloured. A scroll listener shows a copy of the header once the page scrolls
 * past a threshold, and a countdown timer closes the screen after a fixed time.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.objects.PromotionCategory
import com.braridor.pokeratlasmobile.objects.VenueRewardsProgram
import com.braridor.pokeratlasmobile.objects.response.PromotionsLookupResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.util.DateUtil
import com.braridor.pokeratlasmobile.util.Util
import com.braridor.pokeratlasmobile.util.Util.isPresent
import com.braridor.pokeratlasmobile.util.Util.pixelsFromDip
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper
import com.braridor.pokeratlasmobile.widget.RobotoTextView
import java.util.Date
import java.util.Locale

/**
 * The screen shows only what the two parsed objects hold, and it never loads data itself.
 */
class VenueRewardsBalanceActivity : AppCompatActivity() {
    // views: main
    private lateinit var mMainLayout: FrameLayout
    private lateinit var mScrollView: ScrollView

    // views: header
    private lateinit var mLogoImageView: ImageView
    private lateinit var mWelcomeTitleTextView: RobotoTextView
    private lateinit var mLoggedInAtTextView: RobotoTextView

    // views: balance
    private lateinit var mBalanceView: LinearLayout
    private lateinit var mBalanceLabel: RobotoTextView
    private lateinit var mBalanceTextView: RobotoTextView

    // views: points
    private lateinit var mPointsView: LinearLayout
    private lateinit var mPointsLabel: RobotoTextView
    private lateinit var mPointsTextView: RobotoTextView

    // views: other content
    private lateinit var mWelcome1TextView: RobotoTextView
    private lateinit var mWelcome2TextView: RobotoTextView
    private lateinit var mPromotionsTextView: RobotoTextView
    private lateinit var mStickyHeaderLayout: LinearLayout
    private lateinit var mStickyHeaderBgLayout: LinearLayout
    private lateinit var mStickyWelcomeTitleTextView: RobotoTextView
    private lateinit var mStickyLoggedInAtTextView: RobotoTextView
    private lateinit var mPromotionCategoryLayout: LinearLayout
    private lateinit var mPromotionsLayout: LinearLayout

    // objects
    private var mPromotionCategories: List<PromotionCategory> = mutableListOf()
    private var mPromotionsResponse: PromotionsLookupResponse ? = null
    private var mRewardsProgram: VenueRewardsProgram ? = null

    // data
    private var mCurrencyLocale: String ? = null
    private var mVenueName: String ? = null
    private var mCountDownTimer: CountDownTimer ? = null
    /**
     * Starts as the black resource colour in onCreate and is replaced by the program's textColor
     * when one is present; inflated category titles read it afterwards.
     */
    private var mTextColor = 0
    /**
     * setupScrollView overwrites this with 116 dip converted by pixelsFromDip, and the scroll
     * listener compares scrollY against it.
     */
    private var mStickyStartY = 2000 // give it a value initially so it's not in the way if not updated

    /**
     * The rewards program and promotions response are stored as JSON and parsed with Gson; the
     * venue name and currency locale are plain strings.
     */
    companion object {
        const val ARG_REWARDS_PROGRAM = "rewardsProgram"
        const val ARG_PROMOTIONS_RESPONSE = "promotionsResponse"
        const val ARG_VENUE_NAME = "venueName"
        const val ARG_CURRENCY_LOCALE = "currencyLocale"
    }

    // - INITIALIZATION -

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_venue_rewards_balance)

        // Set before initRewardsProgram so that a program without textColor still leaves a defined
        // colour for the category titles.
        mTextColor = ContextCompat.getColor(this, R.color.black)

        // The extras must be read and the lateinit views bound before the next two calls, which
        // use both; touching an unbound lateinit view would throw
        // UninitializedPropertyAccessException.
        initExtras()
        initUI()
        // If there is no program, finish() only schedules closing the screen, so the promotions
        // lookup and the timer below still run.
        initRewardsProgram()
        initPromotionsLookup()

        // The total is 180 * 1000 = 180000 ms with a tick every 1000 ms; onTick does nothing, so
        // only onFinish has any effect.
        mCountDownTimer = object: CountDownTimer(180 * 1000L, 1 * 1000L) { // close after 3 minutes
            override fun onTick(l: Long) {
            }
            override fun onFinish() {
                finish()
            }
        }
        mCountDownTimer?.start()
    }

    /**
     * The toolbar's up arrow uses the same path as the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Cancelling stops the pending onFinish from calling finish() after this activity has been
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mCountDownTimer != null) {
            mCountDownTimer?.cancel()
        }
    }

    // - INIT -

    private fun initExtras() {
        // With no extras every field stays null, and initRewardsProgram then closes the screen.
        val extras = intent?.extras ?: return
        val rewardsProgramJson = extras.getString(ARG_REWARDS_PROGRAM)
        // Only strings that pass isPresent are parsed; otherwise the field stays null, and Gson
        // throws if the JSON is malformed.
        if (isPresent(rewardsProgramJson)) {
            mRewardsProgram = Gson().fromJson(rewardsProgramJson, VenueRewardsProgram::class.java)
        }
        val promotionsResponseJson = extras.getString(ARG_PROMOTIONS_RESPONSE)
        if (isPresent(promotionsResponseJson)) {
            mPromotionsResponse = Gson().fromJson(promotionsResponseJson, PromotionsLookupResponse::class.java)
        }
        mVenueName = extras.getString(ARG_VENUE_NAME)
        if (isPresent(mVenueName)) {
            // The screen name is the venue name plus a fixed suffix, e.g. "Downtown" gives
            // "Downtown-RewardsBalance"; no event is logged without a name.
            FirebaseAnalyticsHelper.logScreenView(this@VenueRewardsBalanceActivity, "$mVenueName-RewardsBalance")
        }
        mCurrencyLocale = extras.getString(ARG_CURRENCY_LOCALE)
        extras.clear()
    }

    private fun initUI() {
        // setup toolbar
        val toolbar = findViewById<Toolbar>(R.id.rewards_balance_toolbar)
        setSupportActionBar(toolbar)
        // Turns on the up arrow, whose clicks reach onSupportNavigateUp.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        mMainLayout = findViewById(R.id.rewards_balance_mainLayout)
        mScrollView = findViewById(R.id.rewards_balance_scrollView)

        mLogoImageView = findViewById(R.id.rewards_balance_logo_imageView)
        mWelcomeTitleTextView = findViewById(R.id.rewards_balance_welcome_title_textView)
        mLoggedInAtTextView = findViewById(R.id.rewards_balance_logged_in_at_textView)

        mBalanceView = findViewById(R.id.rewards_balance_balance_view)
        mBalanceLabel = findViewById(R.id.rewards_balance_balance_label)
        mBalanceTextView = findViewById(R.id.rewards_balance_balance_textView)

        mPointsView = findViewById(R.id.rewards_balance_points_view)
        mPointsLabel = findViewById(R.id.rewards_balance_points_label)
        mPointsTextView = findViewById(R.id.rewards_balance_points_textView)

        mWelcome1TextView = findViewById(R.id.rewards_balance_welcome_text1_textView)
        mWelcome2TextView = findViewById(R.id.rewards_balance_welcome_text2_textView)
        mPromotionsTextView = findViewById(R.id.rewards_balance_promotions_textView)

        mStickyHeaderLayout = findViewById(R.id.rewards_balance_sticky_header_layout)
        mStickyHeaderBgLayout = findViewById(R.id.rewards_balance_sticky_header_background_layout)
        mStickyWelcomeTitleTextView = findViewById(R.id.rewards_balance_sticky_welcome_title_textView)
        mStickyLoggedInAtTextView = findViewById(R.id.rewards_balance_sticky_logged_in_at_textView)

        mPromotionCategoryLayout = findViewById(R.id.rewards_balance_promotion_categories_layout)
        mPromotionsLayout = findViewById(R.id.rewards_balance_promotions_layout)

        // initialize sticky header logic
        setupScrollView()
    }

    private fun setupScrollView() {
        // compute sticky header start position
        val resources = resources
        mStickyStartY = pixelsFromDip(resources, 116)

        // add scroll listener
        mScrollView.viewTreeObserver.addOnScrollChangedListener {
            mStickyHeaderLayout.visibility = if (mScrollView.scrollY < mStickyStartY) View.GONE else View.VISIBLE
        }
    }

    /**
     * Without a program nothing is styled and the screen closes.
     */
    private fun initRewardsProgram() {
        if (mRewardsProgram == null) {
            finish()
            return
        }

        // The logo is loaded through the app's Glide request builder; imageUrl may be null.
        val requestBuilder = PokerAtlasApp.glide(mRewardsProgram?.imageUrl)
        requestBuilder.into(mLogoImageView)

        if (isPresent(mRewardsProgram?.backgroundColor)) {
            applyBackgroundColor(mRewardsProgram?.backgroundColor)
        }

        if (isPresent(mRewardsProgram?.textColor)) {
            applyTextColor(mRewardsProgram?.textColor)
        }

        // The texts are assigned even when null or empty, then the views are hidden below so that
        // no blank gap remains.
        mWelcome1TextView.text = mRewardsProgram?.welcome1
        mWelcome2TextView.text = mRewardsProgram?.welcome2

        if (!isPresent(mRewardsProgram?.welcome1)) {
            mWelcome1TextView.visibility = View.GONE
        }
        if (!isPresent(mRewardsProgram?.welcome2)) {
            mWelcome2TextView.visibility = View.GONE
        }
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
     * IllegalArgumentException for an unknown string, which would crash onCreate.
     */
    private fun applyBackgroundColor(hexColorCode: String?) {
        val intColor = Color.parseColor(hexColorCode)
        mMainLayout.setBackgroundColor(intColor)
        // The sticky header gets the same background so that it blends with the page when shown.
        mStickyHeaderBgLayout.setBackgroundColor(intColor)
    }

    private fun applyTextColor(hexColorCode: String?) {
        // Stored in the field, not a local, so that category titles inflated later use the same
        // colour.
        mTextColor = Color.parseColor(hexColorCode)
        mWelcomeTitleTextView.setTextColor(mTextColor)
        mStickyWelcomeTitleTextView.setTextColor(mTextColor)
        mLoggedInAtTextView.setTextColor(mTextColor)
        mStickyLoggedInAtTextView.setTextColor(mTextColor)
        mBalanceLabel.setTextColor(mTextColor)
        mBalanceTextView.setTextColor(mTextColor)
        mPointsLabel.setTextColor(mTextColor)
        mPointsTextView.setTextColor(mTextColor)
        mWelcome1TextView.setTextColor(mTextColor)
        mWelcome2TextView.setTextColor(mTextColor)
        mPromotionsTextView.setTextColor(mTextColor)
    }

    /**
     * With no response the header, balance and points keep their layout defaults and no categories
     * are added.
     */
    private fun initPromotionsLookup() {
        if (mPromotionsResponse == null) {
            return
        }
        // A null category list becomes an empty list, which sends initPromotionCategories to its
        // else branch.
        mPromotionCategories = mPromotionsResponse?.promotionCategories ?: listOf()

        // - header
        val loggedInAt = DateUtil.getLoggedInAtFormat(Date())
        if (isPresent(loggedInAt)) {
            val loggedInAtFormatted = getString(R.string.venue_rewards_balance_logged_in, loggedInAt)
            mLoggedInAtTextView.text = loggedInAtFormatted
            mStickyLoggedInAtTextView.text = loggedInAtFormatted
        }
        // The main header and the sticky header get identical text so that the swap on scroll is
        // seamless.
        val welcome = getString(R.string.venue_rewards_balance_welcome, mPromotionsResponse?.name)
        mWelcomeTitleTextView.text = welcome
        mStickyWelcomeTitleTextView.text = welcome

        // balance - hide if necessary and format text
        var balance = ""
        // Only an explicit true shows the balance; false or null hides the whole balance view. The
        // text falls back to "" when cashBalance is null or formats to nothing.
        if (mRewardsProgram?.showValue == true) {
            val messageCurrency = mPromotionsResponse?.cashBalance
            if (messageCurrency != null) {
                val messageFormatted = Util.currencyFormatWithChange(messageCurrency, mCurrencyLocale)
                if (isPresent(messageFormatted)) {
                    balance = messageFormatted
                }
            }
        } else {
            mBalanceView.visibility = View.GONE
        }
        // Assigned in both branches, so a hidden balance view still holds "".
        mBalanceTextView.text = balance

        // points - hide if necessary and format text
        var points = ""
        // Same rule as the balance: only showPoints == true keeps the view, and a null or
        // unformattable points balance leaves the text "".
        if (mRewardsProgram?.showPoints == true) {
            val pts = mPromotionsResponse?.balance
            if (pts != null) {
                val ptsAsStr = Util.formatNumber(pts)
                if (isPresent(ptsAsStr)) {
                    points = ptsAsStr
                }
            }
        } else {
            mPointsView.visibility = View.GONE
        }
        mPointsTextView.text = points

        // - promotion categories
        initPromotionCategories()
    }

    private fun initPromotionCategories() {
        // Requires showPromotions to be exactly true and at least one category; anything else goes
        // to the else branch at the end.
        if (mRewardsProgram?.showPromotions == true && !mPromotionCategories.isEmpty()) {
            // The colours are resolved once here rather than for each promotion row.
            val eligibleColor = ContextCompat.getColor(this, R.color.eligible_green)
            val eligibleLimeGreenColor = ContextCompat.getColor(this, R.color.eligible_lime_green)
            val notEligibleColor = ContextCompat.getColor(this, R.color.not_eligible_grey)
            val whiteColor = ContextCompat.getColor(this, R.color.white)
            val blackColor = ContextCompat.getColor(this, R.color.black)
            val red700Color = ContextCompat.getColor(this, R.color.Red700)

            for (category in mPromotionCategories) {
                // inflate promotion category layout
                val categoryView = View.inflate(this, R.layout.layout_promotion_category, null)
                val promotionContainerLayout = categoryView.findViewById<LinearLayout>(R.id.promotion_category_promotions_container)
                val promotionCategoryNameTextView = categoryView.findViewById<RobotoTextView>(R.id.promotion_category_title_textView)

                // set name
                promotionCategoryNameTextView.text = category.category?.uppercase(Locale.getDefault())
                promotionCategoryNameTextView.setTextColor(mTextColor)

                // Each promotion gets its own inflated row, added to this category's container
                // before the category itself is added to the page.
                for (promotion in category.promotions) {
                    // inflate promotion layout
                    val promotionView = View.inflate(this, R.layout.layout_promotion, null)
                    val promotionBackgroundLayout = promotionView.findViewById<FrameLayout>(R.id.promotion_background_layout)
                    val promotionContentLayout = promotionView.findViewById<LinearLayout>(R.id.promotion_content_layout)
                    val promotionNameTextView = promotionView.findViewById<RobotoTextView>(R.id.promotion_name_textView)
                    val promotionRequiredLabel = promotionView.findViewById<RobotoTextView>(R.id.promotion_required_textView)
                    val promotionEarnedLabel = promotionView.findViewById<RobotoTextView>(R.id.promotion_earned_textView)
                    val promotionStatusTextView = promotionView.findViewById<RobotoTextView>(R.id.promotion_qualified_textView)
                    val promotionRequiredTextView = promotionView.findViewById<RobotoTextView>(R.id.promotion_required_value_textView)
                    val promotionEarnedTextView = promotionView.findViewById<RobotoTextView>(R.id.promotion_earned_value_textView)

                    // set status & colours
                    if (promotion.eligible == true) {
                        promotionBackgroundLayout.setBackgroundColor(eligibleLimeGreenColor)
                        promotionContentLayout.setBackgroundColor(eligibleColor)
                        promotionNameTextView.setTextColor(whiteColor)
                        promotionRequiredLabel.setTextColor(whiteColor)
                        promotionRequiredTextView.setTextColor(whiteColor)
                        promotionEarnedLabel.setTextColor(whiteColor)
                        promotionEarnedTextView.setTextColor(whiteColor)
                        promotionStatusTextView.setTextColor(whiteColor)
                        // For example, maxAllowed 1 shows the plain "qualified" string, while
                        // maxAllowed 3 or null shows the "available" string formatted with
                        // displayQualified.
                        val status = if (promotion.maxAllowed != null && promotion.maxAllowed == 1) {
                            getString(R.string.qualified)
                        } else {
                            getString(R.string.venue_rewards_balance_available, promotion.displayQualified)
                        }
                        promotionStatusTextView.text = status
                    } else {
                        promotionBackgroundLayout.setBackgroundColor(whiteColor)
                        promotionContentLayout.setBackgroundColor(notEligibleColor)
                        promotionNameTextView.setTextColor(blackColor)
                        promotionRequiredLabel.setTextColor(blackColor)
                        promotionRequiredTextView.setTextColor(blackColor)
                        promotionEarnedLabel.setTextColor(blackColor)
                        promotionEarnedTextView.setTextColor(blackColor)
                        promotionStatusTextView.setTextColor(red700Color)
                        // For example, redeemed 2 with maxAllowed 2 shows not_available, redeemed
                        // 1 with maxAllowed 2 shows not_qualified, and a null in either field also
                        // shows not_qualified.
                        val status = if (promotion.maxAllowed != null && promotion.redeemed != null) {
                            // set status based on max allowed and redeemed values
                            when {
                                promotion.redeemed!! >= promotion.maxAllowed!! -> {
                                    // max allowed has been met. Not available.
                                    getString(R.string.not_available)
                                }
                                else -> {
                                    getString(R.string.not_qualified)
                                }
                            }
                        } else {
                            getString(R.string.not_qualified)
                        }
                        promotionStatusTextView.text = status
                    }

                    // Set "name" column
                    promotionNameTextView.text = promotion.promotionName

                    // Set "required" column
                    // Check if label contains any of "hrs", "Hours", "Hr", "hour", "mins", or "min" and if not then format it as points.
                    var requiredText = promotion.displayRequired
                    // Matching is by case-insensitive substring, so "3 hrs" or "45 minutes" stays
                    // as given while "250" goes through points_format. A null displayRequired
                    // makes every check false, so null is passed to points_format as well.
                    if (requiredText?.contains("hrs", ignoreCase = true) != true &&
                            requiredText?.contains("Hours", ignoreCase = true) != true &&
                            requiredText?.contains("Hr", ignoreCase = true) != true &&
                            requiredText?.contains("hour", ignoreCase = true) != true &&
                            requiredText?.contains("mins", ignoreCase = true) != true &&
                            requiredText?.contains("min", ignoreCase = true) != true) {
                        requiredText = getString(R.string.points_format, requiredText)
                    }
                    promotionRequiredTextView.text = requiredText

                    // Set "earned" column
                    // Check if label contains any of "hrs", "Hours", "Hr", "hour", "mins", or "min" and if not then format it as points.
                    var earnedText = promotion.displayAvailable
                    if (earnedText?.contains("hrs", ignoreCase = true) != true &&
                            earnedText?.contains("Hours", ignoreCase = true) != true &&
                            earnedText?.contains("Hr", ignoreCase = true) != true &&
                            earnedText?.contains("hour", ignoreCase = true) != true &&
                            earnedText?.contains("mins", ignoreCase = true) != true &&
                            earnedText?.contains("min", ignoreCase = true) != true) {
                        // Same time check as the required column, plus one more case: an empty
                        // string shows the zero resource, e.g. "" gives zero and "40" goes through
                        // points_format. A null value is not empty here, so it also goes through
                        // points_format.
                        earnedText = if (earnedText?.isEmpty() == true) getString(R.string.zero) else getString(R.string.points_format, earnedText)
                    }
                    promotionEarnedTextView.text = earnedText

                    // add promotion layout to container
                    promotionContainerLayout.addView(promotionView)
                }

                // add category layout to main container
                mPromotionCategoryLayout.addView(categoryView)
            }
        } else {
            // This is reached when promotions are off or the category list is empty. Only an
            // explicit false hides the section; showPromotions must be non-null here or the !!
            // throws. INVISIBLE keeps the section's space in the layout, unlike GONE. When
            // promotions are on but there are no categories, the section stays visible with no
            // rows.
            if (mRewardsProgram != null && !mRewardsProgram!!.showPromotions!!) {
                // hide promotions label & entire layout if promotions are turned off
                mPromotionsLayout.visibility = View.INVISIBLE
            }
        }
    }
}
