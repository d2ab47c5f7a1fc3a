/*
 * Shows one review and its venue, both passed as JSON strings in the launching intent, then
 * fetches the same review by id to add category ratings and owner responses. onCreate runs
 * initView first, which reads the extras and binds the containers; only when a review was parsed
 * do the toolbar, user card, review card, category fetch and analytics steps run, otherwise the
 * screen closes with a toast. The fetched review replaces mReview, so addResponses and later
 * clicks on the author see the server copy. The two flags read from the extras decide which menu
 * the toolbar shows.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.network.ReviewsManager
import com.braridor.pokeratlasmobile.objects.CategoryRating
import com.braridor.pokeratlasmobile.objects.Review
import com.braridor.pokeratlasmobile.objects.Venue
import com.braridor.pokeratlasmobile.objects.response.ReviewResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.util.DateUtil
import com.braridor.pokeratlasmobile.util.Util
import com.braridor.pokeratlasmobile.util.setupUserChipExternal
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper
import com.braridor.pokeratlasmobile.widget.RobotoTextView

class ReviewActivity : AppCompatActivity() {

    //region Constants

    companion object {
        const val ARG_REVIEW = "review"
        const val ARG_VENUE = "venue"
        /**
         * initView reads this key through the same literal string rather than through this
         * constant, so both must stay equal.
         */
        const val ARG_VIEW_ROOM = "viewRoom"
        const val ARG_WRITE_NEW_REVIEW = "writeNewReview"
    }

    // Maps backend category names to localized string resources
    private enum class ReviewCategoryMap constructor(val backendName: String, @field:StringRes val nameResId: Int) {
        COMPETITION("Competition", R.string.write_review_competition),
        PROMOTIONS("Promotions and Comps", R.string.write_review_promos_comps),
        DEALERS("Dealers", R.string.write_review_dealers),
        FOOD("Food and Drink", R.string.write_review_food_drink),
        MANAGEMENT("Management", R.string.write_review_management);

        companion object {
            fun getNameResIdByName(name: String?): Int? {
                // Matching ignores case and surrounding spaces, so " food and drink " gives FOOD's
                // resource; a null or unknown name gives null and the caller falls back to the raw
                // name.
                return values().firstOrNull { it.backendName.trim().lowercase() == name?.trim()?.lowercase() }?.nameResId
            }
        }
    }

    //endregion

    //region UI

    private var mUserNameContainer: LinearLayout? = null
    private var mUserImageContainer: FrameLayout? = null
    private var mResponseContainer: LinearLayout? = null
    private var mUserChip: ImageView? = null

    //endregion

    //region Data

    private var mVenue: Venue? = null
    private var mReview: Review? = null
    /**
     * Default applies when the extra is absent; when false, onPrepareOptionsMenu empties the menu.
     */
    private var showViewRoom = true
    private var writeNewReview = false

    //endregion

    //region Listeners

    private val userClickListener = View.OnClickListener {
        // Attached only in setupUserCard after a non-null user was seen, but mReview is read at
        // click time, so it may be the review fetched in setupCategories.
        val intent = Intent(this@ReviewActivity, UserActivity::class.java)
        intent.putExtra("userId", mReview!!.user!!.id)
        intent.putExtra("username", mReview!!.user!!.username)
        // If UserActivity is already in the back stack, the activities above it are cleared
        // instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    //endregion

    //region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_review)

        initView(intent)

        // mReview stays null when the intent had no extras or its review string was rejected by
        // Util.isPresent.
        if (mReview != null) {
            setupToolbar()
            setupUserCard()
            setupReviewCard()
            setupCategories()
            logScreenView()
        } else {
            Toast.makeText(this, getString(R.string.review_unable_to_get), Toast.LENGTH_SHORT).show()
            onBackPressed()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.review_menu, menu)
        return true
    }

    /**
     * Both checks can apply: with showViewRoom false and writeNewReview true the menu is cleared
     * and then new_review_menu is inflated, so the new-review menu wins.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        if (!showViewRoom) {
            menu.clear()
        }
        if (writeNewReview) {
            menu.clear()
            menuInflater.inflate(R.menu.new_review_menu, menu)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_view_poker_room -> {
                // Without a venue the tap is still consumed by returning true but does nothing;
                // with one, the venue is re-serialized under the same key and this screen finishes
                // so back does not return here.
                if (mVenue != null) {
                    val intent = Intent(this, PokerRoomActivity::class.java)
                    intent.putExtra(ARG_VENUE, Gson().toJson(mVenue, Venue::class.java))
                    startActivity(intent)
                    finish()
                }
                return true
            }
            R.id.action_new_review -> {
                if (mVenue != null) {
                    val intent = Intent(this, WriteReviewActivity::class.java)
                    intent.putExtra(ARG_VENUE, Gson().toJson(mVenue, Venue::class.java))
                    startActivity(intent)
                    finish()
                }
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The toolbar up arrow behaves exactly like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    //endregion

    //region Setup

    private fun initView(lastIntent: Intent?) {
        if (lastIntent != null) {
            val extras = lastIntent.extras
            if (extras != null) {
                showViewRoom = extras.getBoolean("viewRoom", true)
                writeNewReview = extras.getBoolean(ARG_WRITE_NEW_REVIEW, false)

                val venueJson = extras.getString(ARG_VENUE)
                // JSON is parsed only when Util.isPresent accepts the string; otherwise the field
                // keeps its null.
                if (Util.isPresent(venueJson)) {
                    mVenue = Gson().fromJson(venueJson, Venue::class.java)
                }
                val reviewJson = extras.getString(ARG_REVIEW)
                if (Util.isPresent(reviewJson)) {
                    mReview = Gson().fromJson(reviewJson, Review::class.java)
                }
                extras.clear()
            }
        }

        // These lookups run whether or not extras existed, and the setup methods later dereference
        // them with !!.
        mUserNameContainer = findViewById(R.id.review_user_name_container)
        mUserImageContainer = findViewById(R.id.review_user_image_container)
        mResponseContainer = findViewById(R.id.review_response_container)
        mUserChip = findViewById(R.id.review_user_chip)
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.review_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        val venueName: RobotoTextView = findViewById(R.id.review_toolbar_venue_name_text)
        // finish() only schedules the close; onCreate still runs the remaining setup steps after
        // this returns.
        if (mVenue?.id != null) {
            venueName.text = mVenue!!.shortName
        } else {
            Toast.makeText(this, getString(R.string.could_not_load_poker_room), Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    private fun setupUserCard() {
        // The image loads before the user check; if the review has no user, or mUserChip is null,
        // the name, date and click listeners are left unset.
        PokerAtlasApp.glide(mReview!!.userImageUrl).into(findViewById<ImageView>(R.id.review_user_image))
        mReview?.user?.let {
            val userChip = mUserChip ?: return
            setupUserChipExternal(it, userChip)
            findViewById<RobotoTextView>(R.id.review_user_name_text).text = it.username
            findViewById<RobotoTextView>(R.id.review_date_text).text = DateUtil.getElapsedTime(mReview!!.createdAt)
            mUserNameContainer!!.setOnClickListener(userClickListener)
            mUserImageContainer!!.setOnClickListener(userClickListener)
        }
    }

    private fun setupReviewCard() {
        // A review without a rating throws here, since rating is forced non-null.
        findViewById<AppCompatRatingBar>(R.id.review_overall_ratingBar).rating = mReview!!.rating!!.toFloat()
        findViewById<RobotoTextView>(R.id.review_title_text).text = mReview!!.headline
        findViewById<RobotoTextView>(R.id.review_body_text).text = mReview!!.body
    }

    private fun setupCategories() {
        // The request is asynchronous; the categories and responses appear only after it finishes,
        // and a response with no review leaves the screen as set up from the intent.
        ReviewsManager.getReviewById(mReview!!.id!!, object : ReviewsManager.RequestListener<ReviewResponse> {
            override fun onFinished(responseObject: ReviewResponse) {
                responseObject?.review?.let {
                    // Replacing the passed review lets addResponses read the server's response
                    // list.
                    mReview = it
                    if (Util.isPresent(it.categoryRatings)) {
                        addCategories(responseObject.review!!.categoryRatings!!)
                    }
                    addResponses()
                }
            }
        })
    }

    /**
     * Reveals the divider and appends one inflated row per rating to the container; a rating with
     * a null value throws at the rating bar line.
     */
    private fun addCategories(categoryRatings: List<CategoryRating>) {
        findViewById<View>(R.id.review_category_divider).visibility = View.VISIBLE
        val container = findViewById<LinearLayout>(R.id.review_category_container)

        for (category in categoryRatings) {
            val item = View.inflate(this, R.layout.review_category_item, null)
            // Example: "Dealers" shows the localized string for DEALERS, "Parking" is shown as
            // "Parking", and a null name becomes an empty label.
            val categoryName = ReviewCategoryMap.getNameResIdByName(category.name)?.let {
                getString(it)
            } ?: category.name ?: ""
            item.findViewById<RobotoTextView>(R.id.review_category_item_name_text).text = categoryName
            item.findViewById<AppCompatRatingBar>(R.id.review_category_item_ratingBar).rating = category.rating!!.toFloat()
            container.addView(item)
        }
    }

    private fun addResponses() {
        if (!Util.isPresent(mReview!!.reviewResponses)) return

        findViewById<View>(R.id.review_response_divider).visibility = View.VISIBLE
        // Used only to pick the pro icon when no venue is available.
        val isUserProfessional = mReview?.user?.isPro == true

        // Each response gets its own row; the chip on every row is built from the review author's
        // user, not from the response.
        for ((count, response) in mReview!!.reviewResponses!!.withIndex()) {
            val item = View.inflate(this, R.layout.review_response, null)
            val userImage: ImageView = item.findViewById(R.id.review_response_user_image)
            val username: RobotoTextView = item.findViewById(R.id.review_response_username)
            val date: RobotoTextView = item.findViewById(R.id.review_response_date)
            val body: RobotoTextView = item.findViewById(R.id.review_response_body_text)
            val divider: View = item.findViewById(R.id.review_response_bottom_divider)
            val responseUserChip = item.findViewById<ImageView>(R.id.review_response_user_chip)
            mReview?.user?.let {
                setupUserChipExternal(it, responseUserChip)
            }

            // Hide the divider below the last response
            if ((count + 1) == mReview!!.reviewResponses!!.size) {
                divider.visibility = View.GONE
            }

            // Responses are shown as coming from the venue, using its logo and short name; without
            // a venue, a pro author gets the pro icon and other rows keep the layout defaults.
            if (mVenue != null) {
                PokerAtlasApp.glide(mVenue!!.logoUrl).into(userImage)
                if (Util.isPresent(mVenue!!.shortName)) {
                    username.text = mVenue!!.shortName
                }
            } else if (isUserProfessional) {
                userImage.setImageResource(R.drawable.user_pro_icon)
            }

            // Date and body are set only when present, so missing fields keep whatever the layout
            // defines.
            if (Util.isPresent(response.createdAt)) {
                date.text = DateUtil.getElapsedTime(response.createdAt)
            }
            if (Util.isPresent(response.body)) {
                body.text = response.body
            }

            mResponseContainer!!.addView(item)
        }
    }

    private fun logScreenView() {
        // Without a venue no screen view is logged; the title follows the pattern
        // "<shortName>-Reviews-ViewPost".
        mVenue ?: return
        val screenTitle = "${mVenue!!.shortName}-Reviews-ViewPost"
        FirebaseAnalyticsHelper.logScreenView(this, screenTitle)
    }

    //endregion
}
