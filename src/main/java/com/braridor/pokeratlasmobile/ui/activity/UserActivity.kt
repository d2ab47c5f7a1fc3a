/*
 * Shows a user's public profile screen. onCreate reads a user id and a username from the launching
 * intent and starts two independent requests: one for the user record by username and one for the
 * first page of that user's reviews by id. When the user arrives it is stored in mUser and drives
 * the toolbar title, the header, the check-ins list and the favorites list. The reviews list is
 * built separately whenever its reply lands, so the two parts can fill in either order. Each list
 * section is made visible only when it has data, and tapping a row fetches the full venue or
 * series before opening its detail screen.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.adapter.CheckInsAdapter
import com.braridor.pokeratlasmobile.adapter.FavoritesAdapter
import com.braridor.pokeratlasmobile.adapter.ReviewsAdapter
import com.braridor.pokeratlasmobile.network.ReviewsManager
import com.braridor.pokeratlasmobile.network.SeriesManager
import com.braridor.pokeratlasmobile.network.UserManager
import com.braridor.pokeratlasmobile.network.VenuesManager
import com.braridor.pokeratlasmobile.objects.CheckIn
import com.braridor.pokeratlasmobile.objects.Favorite
import com.braridor.pokeratlasmobile.objects.Review
import com.braridor.pokeratlasmobile.objects.User
import com.braridor.pokeratlasmobile.objects.Venue
import com.braridor.pokeratlasmobile.objects.response.ShowUserResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.ui.util.NavigationBarUtils
import com.braridor.pokeratlasmobile.util.DateUtil
import com.braridor.pokeratlasmobile.util.Util
import com.braridor.pokeratlasmobile.util.setupUserChipExternal
import com.braridor.pokeratlasmobile.widget.RobotoTextView

class UserActivity : AppCompatActivity() {

    /**
     * Set only by the user request callback; setupUser, setupCheckins and setupFavorites assert it
     * non-null, so they must run only after that callback.
     */
    private var mUser: User? = null

    private lateinit var mUserChip: ImageView
    private lateinit var mUserImage: ImageView
    private lateinit var mUserNameTextView: RobotoTextView
    private lateinit var mMemberSinceTextView: RobotoTextView

    /**
     * Kept as a field so the venue-fetch callbacks created in setupReviews can push loaded venues
     * into rows by position; it is null until the reviews reply arrives.
     */
    private var reviewsAdapter: ReviewsAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user)
        setSupportActionBar(findViewById<Toolbar>(R.id.user_profile_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = ""

        mUserImage = findViewById(R.id.user_profile_image)
        mUserChip = findViewById(R.id.user_chip)
        mUserNameTextView = findViewById(R.id.user_profile_name_text)
        mMemberSinceTextView = findViewById(R.id.user_profile_member_since_text)

        // -1 marks a missing id, and getInt also returns -1 when the key is absent, so both cases
        // reach the error branch.
        var userId = -1
        var username: String? = null
        intent?.extras?.apply {
            userId = getInt(ARG_USER_ID, -1)
            username = getString(ARG_USERNAME)
        }

        // Both extras are required: the username for the profile request and the id for the
        // reviews request. username is a var changed inside the apply lambda, so it can't be smart
        // cast and needs the explicit casts.
        if (userId != -1 && username != null && Util.isPresent(username as String)) {
            makeUserRequest(username as String)
            makeReviewsRequest(userId)
        } else {
            Toast.makeText(this, getString(R.string.error_user_not_found), Toast.LENGTH_LONG).show()
            // onCreate keeps running after this call, so the navigation bar color below is still
            // set.
            onBackPressed()
        }

        NavigationBarUtils.setColor(window, NavigationBarUtils.Color.DARK)
    }

    /**
     * The toolbar's up arrow acts like the back button, and returning true marks the event as
     * handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun makeUserRequest(username: String) {
        UserManager.showUserByUsername(username, object: UserManager.RequestListener<ShowUserResponse> {
            override fun onFinished(responseObject: ShowUserResponse?) {
                // A null response or a null user leaves the header unfilled, and no error is
                // shown.
                responseObject?.user?.let {
                    mUser = it
                    setupUser()
                }
            }
        })
    }

    private fun makeReviewsRequest(userId: Int) {
        // Asks for page 1 with 10 reviews. The error argument is ignored, so on failure or an
        // empty list the reviews section simply never appears.
        ReviewsManager.getReviewsByUserId(userId, 10, 1, true) { responseObject, _ ->
            if (Util.isPresent(responseObject.reviews)) {
                setupReviews(responseObject.reviews)
            }
        }
    }

    private fun setupUser() {
        // Replaces the empty title set in onCreate.
        supportActionBar?.title = mUser!!.username
        setupHeader()
        setupCheckins()
        setupFavorites()
    }

    private fun setupHeader() {
        // Returns quietly when mUser is null, whereas the sibling setup methods assert it instead.
        val user = mUser ?: return

        // user chip
        setupUserChipExternal(user, mUserChip)

        // user image
        PokerAtlasApp.glide(user.imageUrl)
                .into(mUserImage)

        // name
        mUserNameTextView.text = if (Util.isPresent(user.username)) user.username else ""

        // member since
        val memberSinceDate = DateUtil.formattedMemberDate(user.createdAt, "yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        // The formatted creation date is placed into the member_since_date string resource.
        mMemberSinceTextView.text = getString(R.string.member_since_date, memberSinceDate)
    }

    private fun setupCheckins() {
        val user = mUser!!
        if (!Util.isPresent(user.checkIns)) {
            return
        }

        // header
        val headerLayout = findViewById<FrameLayout>(R.id.user_profile_checkins_header)
        headerLayout.visibility = View.VISIBLE

        // recycler view
        val recyclerView = findViewById<RecyclerView>(R.id.user_profile_checkins_recyclerView)
        val layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager
        // Turning off nested scrolling lets the list move with its scrolling parent instead of
        // scrolling on its own.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.visibility = View.VISIBLE

        // adapter
        val checkins = mUser!!.checkIns
        // Each tapped check-in is routed by launchCheckIn to either a venue or a series.
        val listener = CheckInsAdapter.CheckInListener { checkIn ->
            launchCheckIn(checkIn)
        }

        val adapter = CheckInsAdapter(this, checkins, listener)
        recyclerView.adapter = adapter
    }

    private fun setupFavorites() {
        val user = mUser!!
        if (!Util.isPresent(user.favorites)) {
            return
        }

        // header
        val headerLayout = findViewById<FrameLayout>(R.id.user_profile_favorites_header)
        headerLayout.visibility = View.VISIBLE

        // recycler view
        val recyclerView = findViewById<RecyclerView>(R.id.user_profile_favorites_recyclerView)
        val layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.visibility = View.VISIBLE

        // adapter
        val favorites = mUser!!.favorites!!
        val listener: FavoritesAdapter.FavoriteListener = object : FavoritesAdapter.FavoriteListener {
            override fun onFavoriteClick(favorite: Favorite) {
                // Each favorite opens as a venue, using its favoriteableId as the venue id.
                launchVenue(favorite.favoriteableId!!)
            }
        }

        val adapter = FavoritesAdapter(this, favorites, listener)
        recyclerView.adapter = adapter
    }

    private fun setupReviews(reviews: MutableList<Review>?) {
        // header
        val headerLayout = findViewById<FrameLayout>(R.id.user_profile_reviews_header)
        headerLayout.visibility = View.VISIBLE

        // recyclerview
        val recyclerView = findViewById<RecyclerView>(R.id.user_profile_reviews_recyclerView)
        val layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.visibility = View.VISIBLE

        // adapter
        val listener = object : ReviewsAdapter.ReviewsListener {
            override fun onReviewClick(review: Review, venue: Venue) {
                // launch review activity
                val intent = Intent(this@UserActivity, ReviewActivity::class.java)
                // The review and the venue are passed as JSON strings under the keys "review" and
                // "venue", and ReviewActivity has to read those same keys.
                intent.putExtra("review", Gson().toJson(review, Review::class.java))
                intent.putExtra("venue", Gson().toJson(venue, Venue::class.java))
                startActivity(intent)
            }

            // The adapter calls this for a row whose venue is not yet loaded. The reply is written
            // back to the row at the same position, and a reply whose venue has no id is dropped.
            override fun onFetchVenue(venueId: Int, position: Int) {
                VenuesManager.getVenueById(venueId, true) { responseObject, _ ->
                    val venue = responseObject.venue
                    if (venue?.id != null && reviewsAdapter != null) {
                        reviewsAdapter!!.updateVenue(venue, position)
                    }
                }
            }

            // Left empty, so nothing beyond the first ten reviews is ever loaded.
            override fun onLastItemVisible(position: Int) {
            }
        }

        reviewsAdapter = ReviewsAdapter(this, listener)
        // reviews is asserted non-null, which holds because makeReviewsRequest calls this only
        // after isPresent passes.
        reviewsAdapter!!.addReviews(reviews!!, 100)
        recyclerView.adapter = reviewsAdapter
    }

    private fun launchCheckIn(checkIn: CheckIn) {
        // A check-in that is at neither a venue nor a series does nothing when tapped.
        if (checkIn.isAtVenue) {
            launchVenue(checkIn.checkinableId!!)
        } else if (checkIn.isAtSeries) {
            launchSeries(checkIn.checkinableId!!)
        }
    }

    private fun launchVenue(venueId: Int) {
        // Fetches the full venue before opening it; a reply without a venue opens nothing.
        VenuesManager.getVenueById(venueId, true) { responseObject, _ ->
            val venue = responseObject.venue ?: return@getVenueById

            // launch the selected venue
            val intent = Intent(this, PokerRoomActivity::class.java)
            intent.putExtra("venue", Gson().toJson(venue, Venue::class.java))
            startActivity(intent)
        }
    }

    private fun launchSeries(seriesId: Int) {
        // As with venues, a reply without a series leaves the user on this screen.
        SeriesManager.getSeriesById(seriesId) { responseObject ->
            val series = responseObject.series ?: return@getSeriesById

            // launch the selected series
            SeriesDetailsActivity.SERIES = series
            startActivity(Intent(this, SeriesDetailsActivity::class.java))
        }
    }

    companion object {
        /**
         * Intent extra keys that callers must use when starting this screen; onCreate reads them
         * in its extras block.
         */
        const val ARG_USER_ID = "userId"
        const val ARG_USERNAME = "username"
    }
}
