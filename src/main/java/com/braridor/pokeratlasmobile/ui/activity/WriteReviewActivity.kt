/*
 * Lets a signed-in user write and submit a review of a venue passed in as a JSON extra, with an
 * optional preset overall rating. onCreate takes the length limits from the shared singleton and
 * the venue and rating from the intent, binds the views, then sets up the toolbar, text counters
 * and rating bars; the toolbar step finishes the screen when no venue id was parsed. Submitting
 * checks the trimmed title, the trimmed body and the overall rating, builds a CreateReviewRequest
 * with the category ratings, and sends it through ReviewsManager; on success it posts an update
 * event and finishes. Back and up navigation ask for confirmation whenever any text or rating has
 * been entered, and the isSubmitting flag stops a second submit while one is running.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.bus.PABus
import com.braridor.pokeratlasmobile.network.PushwooshManager
import com.braridor.pokeratlasmobile.network.ReviewsManager
import com.braridor.pokeratlasmobile.network.UserManager
import com.braridor.pokeratlasmobile.objects.Review
import com.braridor.pokeratlasmobile.objects.User
import com.braridor.pokeratlasmobile.objects.Venue
import com.braridor.pokeratlasmobile.objects.enums.PushwooshEvents
import com.braridor.pokeratlasmobile.objects.request.CreateReviewRequest
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton
import com.braridor.pokeratlasmobile.ui.util.CustomProgressDialog
import com.braridor.pokeratlasmobile.ui.util.EditTextFieldUtil
import com.braridor.pokeratlasmobile.ui.util.SessionExpiredDialog
import com.braridor.pokeratlasmobile.util.DefaultTextWatcher
import com.braridor.pokeratlasmobile.util.Util
import com.braridor.pokeratlasmobile.util.setupOwnUserChip
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper
import com.braridor.pokeratlasmobile.widget.RobotoTextView
import kotlin.math.roundToInt

class WriteReviewActivity : AppCompatActivity() {
    private lateinit var mTitleCounter: RobotoTextView
    private lateinit var mTitleField: AppCompatEditText
    private lateinit var mBodyCounter: RobotoTextView
    private lateinit var mBodyField: AppCompatEditText
    private lateinit var mOverallRatingBar: AppCompatRatingBar
    private lateinit var mCompetitionRatingBar: AppCompatRatingBar
    private lateinit var mPromosCompsRatingBar: AppCompatRatingBar
    private lateinit var mDealersRatingBar: AppCompatRatingBar
    private lateinit var mFoodDrinkRatingBar: AppCompatRatingBar
    private lateinit var mManagementRatingBar: AppCompatRatingBar
    private lateinit var mUserChip: ImageView

    /**
     * Parsed from the ARG_VENUE extra. It stays null when the extra is missing or Util.isPresent
     * rejects the string.
     */
    var mVenue: Venue? = null
    private var mUser: User? = null
    /**
     * Read from ARG_RATING. Bundle.getFloat returns 0f when the key is absent, and setupRatingBars
     * treats 0f as having no preset.
     */
    private var mOverallRating: Float = 0f

    internal lateinit var mAnalyticsHelper: FirebaseAnalyticsHelper

    /**
     * Default limits. onCreate replaces them with the singleton's values before setupTextFields
     * uses them for hints, counters and validation.
     */
    private var titleMin = 4
    private var titleMax = 75
    private var bodyMin = 20
    private var bodyMax = 5000

    /**
     * Set true when submitReview starts. It is cleared when validation fails and in both network
     * callbacks, so the submit menu item is ignored only while a request is running.
     */
    private var isSubmitting = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_write_review)

        // This must run before setupTextFields, otherwise the hints and counters would show the
        // default limits.
        with(PokerAtlasSingleton.getInstance()) {
            titleMin = reviewHeaderMin
            titleMax = reviewHeaderMax
            bodyMin = reviewBodyMin
            bodyMax = reviewBodyMax
        }

        mAnalyticsHelper = FirebaseAnalyticsHelper(this)
        intent?.extras?.let { bundle ->
            bundle.getString(ARG_VENUE)?.run {
                if (Util.isPresent(this)) {
                    mVenue = Gson().fromJson(this, Venue::class.java)
                }
            }
            mOverallRating = bundle.getFloat(ARG_RATING)
            bundle.clear()
        }

        mTitleField = findViewById(R.id.write_review_title_editText)
        mTitleCounter = findViewById(R.id.write_review_title_counterText)
        mBodyField = findViewById(R.id.write_review_body_editText)
        mBodyCounter = findViewById(R.id.write_review_body_counterText)
        mOverallRatingBar = findViewById(R.id.write_review_overall_ratingBar)
        mCompetitionRatingBar = findViewById(R.id.write_review_competition_ratingBar)
        mPromosCompsRatingBar = findViewById(R.id.write_review_promos_comps_ratingBar)
        mDealersRatingBar = findViewById(R.id.write_review_dealers_ratingBar)
        mFoodDrinkRatingBar = findViewById(R.id.write_review_food_drink_ratingBar)
        mManagementRatingBar = findViewById(R.id.write_review_management_ratingBar)
        mUserChip = findViewById(R.id.write_review_user_chip)

        // finishWithEvent inside setupToolbar only calls finish(), so the remaining setup calls
        // still run when the venue is missing. This is why logScreenView guards against a null
        // venue.
        setupToolbar()
        setupTextFields()
        setupRatingBars()
        setupTextFieldScrollable()

        logScreenView()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.write_review_menu, menu)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_submit) {
            // Hides the soft keyboard from the focused view before any toast or dialog appears.
            // The submit item returns true even when a submit is already running and this tap does
            // nothing.
            currentFocus?.run {
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    windowToken,
                    0
                )
            }
            if (!isSubmitting) {
                submitReview()
            }

            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Both the system back action and the toolbar up arrow come here, because onSupportNavigateUp
     * calls this method.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (changesMade()) {
            showChangesDialog()
        } else {
            super.onBackPressed()
        }
    }

    private fun setupTextFieldScrollable() {
        EditTextFieldUtil.setEditTextScrollable(mBodyField)
        EditTextFieldUtil.setEditTextScrollable(mTitleField)
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.write_review_toolbar))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        val mVenueNameText = findViewById<RobotoTextView>(R.id.write_review_toolbar_venue_name_text)
        // A venue without an id counts as not loaded. The user sees a toast and the screen closes
        // without posting any event.
        if (mVenue?.id != null) {
            mVenueNameText.text = mVenue?.shortName
        } else {
            Toast.makeText(this, getString(R.string.could_not_load_poker_room), Toast.LENGTH_SHORT).show()
            finishWithEvent(null)
        }

        setupUser()
    }

    private fun setupUser() {
        // The user is loaded asynchronously. A null response or a null user shows the
        // session-expired dialog instead of the avatar. The local mUser shadows the field, so the
        // field is written through this.mUser.
        UserManager.showUser { response ->
            val mUser = response?.user

            if (mUser != null) {
                this.mUser = mUser

                val mUserImage = findViewById<ImageView>(R.id.write_review_toolbar_user_image)
                PokerAtlasApp.glide(mUser.imageUrl).into(mUserImage)

                setupOwnUserChip(mUserChip)
            } else {
                SessionExpiredDialog.display()
            }
        }
    }

    private fun setupTextFields() {
        // The hint shows both limits, for example min 4 and max 75 with the defaults.
        var titleHint = getString(R.string.write_review_setup_title_field, titleMin, titleMax)
        mTitleField.hint = titleHint
        mTitleField.addTextChangedListener(object : DefaultTextWatcher {
            override fun afterTextChanged(s: Editable) {
                // The counter shows the remaining characters, titleMax minus the length. It goes
                // negative past the limit: 80 characters with a max of 75 shows -5. The length is
                // measured before trimming, so "ab  " counts as 4 and turns green with a min of 4,
                // yet getReviewErrors trims it to 2 and rejects it.
                val currentChars = s.toString().length

                mTitleCounter.setTextColor(
                    ContextCompat.getColor(
                        this@WriteReviewActivity,
                        if (currentChars >= titleMin) R.color.Green700 else R.color.Red700
                    )
                )
                mTitleCounter.text = "${(titleMax - currentChars)}"
            }
        })

        // The body hint and counter follow the same rules as the title, using bodyMin and bodyMax.
        var bodyHint = getString(R.string.write_review_setup_body_field, bodyMin, bodyMax)
        mBodyField.hint = bodyHint
        mBodyField.addTextChangedListener(object : DefaultTextWatcher {
            override fun afterTextChanged(s: Editable) {
                val currentChars = s.toString().length

                mBodyCounter.setTextColor(
                    ContextCompat.getColor(
                        this@WriteReviewActivity,
                        if (currentChars >= bodyMin) R.color.Green700 else R.color.Red700
                    )
                )
                mBodyCounter.text = "${(bodyMax - currentChars)}"
            }
        })
    }

    private fun setupRatingBars() {
        // A preset is applied only when it is nonzero and below 6. For example, 4.5 fills the bar,
        // while 0f (absent) or 6 leaves the bar empty.
        if (mOverallRating != 0f && mOverallRating < 6f) {
            mOverallRatingBar.rating = mOverallRating
        }
    }

    private fun submitReview() {
        isSubmitting = true

        // Submission goes ahead only when Util.isPresent rejects the error list, meaning no
        // validation errors were collected.
        val reviewErrors = getReviewErrors()
        if (!Util.isPresent(reviewErrors)) {
            val progress = CustomProgressDialog(this, getString(R.string.submitting_review))
            progress.show()

            val createReviewRequest = CreateReviewRequest()
            // This relies on mVenue having the non-null id that setupToolbar required.
            createReviewRequest.venueId = mVenue!!.id
            val review = createReviewRequest.Review()
            // The float rating is rounded to an integer. For example, 3.5 becomes 4 and 2.4
            // becomes 2.
            review.rating = mOverallRatingBar.rating.roundToInt()
            // The trim predicate drops spaces and control characters at both ends. It matches the
            // trimming in getReviewErrors, so the text that is sent is the text that was checked.
            review.headline = mTitleField.text.toString().trim { it <= ' ' }
            review.body = mBodyField.text.toString().trim { it <= ' ' }

            // Each category bar has a fixed id from 1 to 5, and bars left at zero are left out of
            // the request. The add is skipped if reviewCategories is null.
            if (mCompetitionRatingBar.rating != 0f) {
                val reviewCategory = createReviewRequest.ReviewCategory()
                reviewCategory.id = 1
                reviewCategory.rating = mCompetitionRatingBar.rating.roundToInt()
                review.reviewCategories?.add(reviewCategory)
            }
            if (mPromosCompsRatingBar.rating != 0f) {
                val reviewCategory = createReviewRequest.ReviewCategory()
                reviewCategory.id = 2
                reviewCategory.rating = mPromosCompsRatingBar.rating.roundToInt()
                review.reviewCategories?.add(reviewCategory)
            }
            if (mDealersRatingBar.rating != 0f) {
                val reviewCategory = createReviewRequest.ReviewCategory()
                reviewCategory.id = 3
                reviewCategory.rating = mDealersRatingBar.rating.roundToInt()
                review.reviewCategories?.add(reviewCategory)
            }
            if (mFoodDrinkRatingBar.rating != 0f) {
                val reviewCategory = createReviewRequest.ReviewCategory()
                reviewCategory.id = 4
                reviewCategory.rating = mFoodDrinkRatingBar.rating.roundToInt()
                review.reviewCategories?.add(reviewCategory)
            }
            if (mManagementRatingBar.rating != 0f) {
                val reviewCategory = createReviewRequest.ReviewCategory()
                reviewCategory.id = 5
                reviewCategory.rating = mManagementRatingBar.rating.roundToInt()
                review.reviewCategories?.add(reviewCategory)
            }

            createReviewRequest.review = review

            ReviewsManager.createReview(
                createReviewRequest,
                object : ReviewsManager.RequestListener<Review> {
                    override fun onFinished(responseObject: Review) {
                        progress.dismiss()

                        isSubmitting = false

                        // A response without an id is treated as a failure, the same as a network
                        // error.
                        if (responseObject?.id != null) {
                            AlertDialog.Builder(this@WriteReviewActivity)
                                .setPositiveButton(getString(R.string.dialog_ok)) { alertDialog: DialogInterface, _: Int ->
                                    alertDialog.dismiss()

                                    // The Pushwoosh event is sent only after the user taps OK,
                                    // with venue_id set to -1 if the venue is somehow null.
                                    // finishWithEvent then posts UpdateMyReview with the created
                                    // review.
                                    PushwooshManager.postEvent(
                                        PushwooshEvents.WROTE_REVIEW,
                                        PushwooshManager.AttributeHandler { builder ->
                                            builder?.putInt("venue_id", mVenue?.id ?: -1)
                                        }
                                    )

                                    finishWithEvent(responseObject)
                                }
                                .setCancelable(false)
                                .setTitle(getString(R.string.review_created_success_title))
                                .setMessage(getString(R.string.review_created_success_message, mVenue?.name))
                                .create()
                                .show()

                            // Analytics is logged as soon as the dialog is shown, without waiting
                            // for the OK tap.
                            mAnalyticsHelper.logSelectContent(mVenue!!.id!!, "venue_review")
                        } else {
                            failedReview()
                        }
                    }

                    // The server's errorMessage is not shown. The user sees the same generic
                    // failure dialog as for a response without an id.
                    override fun onError(errorMessage: String?) {
                        progress.dismiss()

                        isSubmitting = false

                        failedReview()
                    }
                }
            )
        } else {
            // Only the first matching error is shown, checked in the order overall rating, title,
            // body. For example, a missing rating plus a short title shows only the rating toast.
            when {
                reviewErrors.contains(ReviewErrorType.OVERALL_RATING) ->
                    Toast.makeText(this, getString(R.string.write_review_overall_error), Toast.LENGTH_LONG).show()
                reviewErrors.contains(ReviewErrorType.TITLE_MIN) -> {
                    val message = getString(R.string.write_review_setup_title_field_error, titleMin)
                    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
                }
                reviewErrors.contains(ReviewErrorType.BODY_MIN) -> {
                    val message = getString(R.string.write_review_setup_body_field_error, bodyMin)
                    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
                }
            }

            // Trims the failing field in place and moves the cursor to its end. The text watcher
            // fires again, so the counter reflects the trimmed length.
            if (reviewErrors.contains(ReviewErrorType.BODY_MIN)) {
                mBodyField.setText(mBodyField.text.toString().trim { it <= ' ' })
                mBodyField.setSelection(mBodyField.text!!.length)
            }
            if (reviewErrors.contains(ReviewErrorType.TITLE_MIN)) {
                mTitleField.setText(mTitleField.text.toString().trim { it <= ' ' })
                mTitleField.setSelection(mTitleField.text!!.length)
            }
            isSubmitting = false
        }
    }

    /**
     * Shows a generic failure dialog and keeps the screen open, with the entered text, so the user
     * can try again.
     */
    internal fun failedReview() {
        AlertDialog.Builder(this)
            .setPositiveButton(getString(R.string.dialog_ok)) { alertDialog: DialogInterface, _: Int ->
                alertDialog.dismiss()
            }
            .setTitle(getString(R.string.title_bad_beat))
            .setMessage(getString(R.string.review_created_failed_message))
            .create()
            .show()
    }

    /**
     * Validation failures that submitReview uses to choose its toast and which fields to trim.
     */
    private enum class ReviewErrorType {
        TITLE_MIN, BODY_MIN, OVERALL_RATING
    }

    /**
     * Collects every failure rather than stopping at the first one, because submitReview checks
     * membership separately for the toast and for trimming each field.
     */
    private fun getReviewErrors(): List<ReviewErrorType> {
        val errors: MutableList<ReviewErrorType> = ArrayList()
        val title = mTitleField.text.toString().trim { it <= ' ' }
        val body = mBodyField.text.toString().trim { it <= ' ' }

        if (mOverallRatingBar.rating == 0f) {
            errors.add(ReviewErrorType.OVERALL_RATING)
        }
        if (title.length < titleMin) {
            errors.add(ReviewErrorType.TITLE_MIN)
        }
        if (body.length < bodyMin) {
            errors.add(ReviewErrorType.BODY_MIN)
        }

        return errors
    }

    /**
     * Discarding finishes the screen without an event. Cancel only closes the dialog and leaves
     * the input as it is.
     */
    private fun showChangesDialog() {
        AlertDialog.Builder(this)
            .setPositiveButton(getString(R.string.discard_title)) { alertDialog: DialogInterface, _: Int ->
                alertDialog.dismiss()

                finishWithEvent(null)
            }
            .setNegativeButton(getString(R.string.dialog_cancel)) { obj: DialogInterface, _: Int -> obj.dismiss() }
            .setTitle(getString(R.string.discard_review))
            .setMessage(R.string.discard_review_message)
            .create()
            .show()
    }

    /**
     * Returns true for any non-blank trimmed text or any nonzero rating. A preset overall rating
     * from the intent also counts, so leaving right after opening with a preset shows the discard
     * dialog.
     */
    private fun changesMade(): Boolean {
        val title = mTitleField.text.toString().trim { it <= ' ' }
        val body = mBodyField.text.toString().trim { it <= ' ' }

        return Util.isPresent(title) ||
            Util.isPresent(body) ||
            mOverallRatingBar.rating != 0f ||
            mCompetitionRatingBar.rating != 0f ||
            mPromosCompsRatingBar.rating != 0f ||
            mDealersRatingBar.rating != 0f ||
            mFoodDrinkRatingBar.rating != 0f ||
            mManagementRatingBar.rating != 0f
    }

    /**
     * Posts UpdateMyReview on the singleton's bus only for a non-null review, then always
     * finishes.
     */
    internal fun finishWithEvent(review: Review?) {
        if (review != null) {
            PokerAtlasSingleton.postEvent(
                PABus.UpdateMyReview(review)
            )
        }

        finish()
    }

    /**
     * The screen name combines the venue's short name with a fixed suffix.
     */
    private fun logScreenView() {
        if (mVenue == null) return
        FirebaseAnalyticsHelper.logScreenView(this, "${mVenue!!.shortName}-WriteReview")
    }

    /**
     * Intent extra keys: the venue as a JSON string and the overall rating as a float.
     */
    companion object {
        const val ARG_VENUE = "venue"
        const val ARG_RATING = "rating"
    }
}
