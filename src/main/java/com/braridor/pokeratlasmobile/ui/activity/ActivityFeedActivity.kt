/*
 * Shows a paged feed of recent activities under a banner ad and turns taps on feed items into
 * navigation to series, venue, review, user and table talk screens. Pages of 20 come from
 * ActivityManager. mPageNumber and mPageRequestPending are shared by makeActivitiesRequest, the
 * paging callbacks and onLastItemVisible, so only one page is in flight at a time and the page
 * number moves only when a non-empty page arrives. Taps that need more data fetch it first behind
 * the progress bar, then start the target screen with objects passed as Gson JSON extras. The
 * adapter can also ask for a row's venue or series, which is written back by position.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.adapter.ActivityFeedAdapter
import com.braridor.pokeratlasmobile.network.ActivityManager
import com.braridor.pokeratlasmobile.network.ReviewsManager
import com.braridor.pokeratlasmobile.network.SeriesManager
import com.braridor.pokeratlasmobile.network.TableTalkManager
import com.braridor.pokeratlasmobile.network.UserManager
import com.braridor.pokeratlasmobile.network.VenuesManager
import com.braridor.pokeratlasmobile.objects.Review
import com.braridor.pokeratlasmobile.objects.Series
import com.braridor.pokeratlasmobile.objects.TableTalk
import com.braridor.pokeratlasmobile.objects.TableTalkCategory
import com.braridor.pokeratlasmobile.objects.Venue
import com.braridor.pokeratlasmobile.objects.response.ActivitiesResponse
import com.braridor.pokeratlasmobile.objects.response.ReviewResponse
import com.braridor.pokeratlasmobile.objects.response.ShowUserResponse
import com.braridor.pokeratlasmobile.objects.response.SingleSeriesResponse
import com.braridor.pokeratlasmobile.`object`.response.TableTalkResponse
import com.braridor.pokeratlasmobile.objects.response.VenueResponse
import com.braridor.pokeratlasmobile.ui.util.AdUtil
import com.braridor.pokeratlasmobile.util.Util
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper
import java.io.Serializable

class ActivityFeedActivity : AppCompatActivity(), ActivityFeedAdapter.Listener, ActivityManager.PagingRequestListener<ActivitiesResponse> {

    /**
     * The next page to request, starting at 1. It advances only after a non-empty page, so a
     * failed or empty request leaves it unchanged and the same page is asked for again.
     */
    private var mPageNumber = 1
    /**
     * Set while a page request is outstanding so that repeated end-of-list events do not start
     * duplicate requests.
     */
    private var mPageRequestPending = false
    lateinit var mAdapter: ActivityFeedAdapter

    lateinit var mProgressBar: ProgressBar

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_activity_feed)

        // The progress bar must be bound before makeActivitiesRequest below makes it visible.
        mProgressBar = findViewById(R.id.activity_feed_progressBar)

        setupToolbar()

        val bannerAdView: AdView = findViewById(R.id.activity_feed_banner_adView)
        val bannerDropShadow = findViewById<View>(R.id.banner_dropshadow)
        AdUtil.setupBannerAd(bannerAdView, bannerDropShadow)
        // The adapter must exist before the first request, because its callback appends to
        // mAdapter.
        setupRecyclerView()

        makeActivitiesRequest()

        FirebaseAnalyticsHelper.logScreenView(this, "RecentAction")
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun setupToolbar() {
        val toolbar: Toolbar = findViewById(R.id.activity_feed_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupRecyclerView() {
        mAdapter = ActivityFeedAdapter(this, this)
        val recyclerView: RecyclerView = findViewById(R.id.activity_feed_recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
    }

    private fun makeActivitiesRequest() {
        mPageRequestPending = true
        mProgressBar.visibility = View.VISIBLE
        // The page size of 20 must match the multiplier used in onFinished.
        ActivityManager.getActivities(20, mPageNumber, this)
    }

    override fun onFinished(responseObject: ActivitiesResponse?, pageNum: Int) {
        mPageRequestPending = false
        mProgressBar.visibility = View.GONE
        // The page number comes from mPageNumber rather than pageNum. Example: the first page
        // passes 1 * 20 = 20 and moves mPageNumber to 2, and the next passes 40. An empty or null
        // page adds nothing and keeps the number.
        if (Util.isPresent(responseObject?.activities)) {
            mAdapter.addActivities(responseObject?.activities, mPageNumber * 20)
            mPageNumber ++
        }
    }

    override fun onError(errorMessage: String?) {
        // Clearing the flag on error lets the next end-of-list event retry the same page.
        mPageRequestPending = false
        mProgressBar.visibility = View.GONE
    }

    override fun onLastItemVisible(position: Int) {
        // The request is skipped while one is pending; otherwise a fast scroll would fetch the
        // same page more than once.
        if (mPageRequestPending) return
        makeActivitiesRequest()
    }

    override fun onSeriesClick(series: Series?) {
        if (series == null) return
        // The series is handed over through a static field on SeriesDetailsActivity, not an extra,
        // so it must be set before the activity starts.
        SeriesDetailsActivity.SERIES = series
        startActivity(Intent(this, SeriesDetailsActivity::class.java))
    }

    override fun onTableTalkClick(tableTalkId: Int) {
        mProgressBar.visibility = View.VISIBLE
        // Two chained requests: first the table talk, then the category list. The screen still
        // opens with an empty category list if categories fail or come back empty. If the table
        // talk is missing or its request fails, only the spinner is hidden.
        TableTalkManager.getTableTalkById(tableTalkId, false, object : TableTalkManager.RequestListener<TableTalkResponse?> {
            override fun onFinished(responseObject: TableTalkResponse?) {
                val tableTalk = responseObject?.tableTalk
                if (tableTalk != null) {
                    TableTalkManager.getTableTalkCategories(object : TableTalkManager.RequestListener<List<TableTalkCategory>?> {
                        override fun onFinished(responseList: List<TableTalkCategory>?) {
                            mProgressBar.visibility = View.GONE
                            if (responseList.isNullOrEmpty()) {
                                startTableTalkActivity(tableTalk, ArrayList())
                                return
                            }
                            startTableTalkActivity(tableTalk, responseList)
                        }

                        override fun onError(errorMessage: String?) {
                            startTableTalkActivity(tableTalk, ArrayList())
                            mProgressBar.visibility = View.GONE
                        }
                    })
                } else {
                    mProgressBar.visibility = View.GONE
                }
            }

            override fun onError(errorMessage: String?) {
                mProgressBar.visibility = View.GONE
            }
        })
    }

    override fun onVenueClick(venue: Venue?) {
        if (venue == null) return
        val intent = Intent(this, PokerRoomActivity::class.java)
        // The venue travels as a JSON string under "venue", serialized with the Venue class as its
        // declared type.
        intent.putExtra("venue", Gson().toJson(venue, Venue::class.java))
        startActivity(intent)
    }

    override fun onReviewClick(reviewId: Int, venue: Venue?) {
        mProgressBar.visibility = View.VISIBLE
        ReviewsManager.getReviewById(reviewId, object : ReviewsManager.RequestListener<ReviewResponse> {
            override fun onFinished(responseObject: ReviewResponse) {
                mProgressBar.visibility = View.GONE
                if (responseObject == null) return

                val review = responseObject.review
                // Both the fetched review and the venue from the tapped row are needed; if either
                // is null the spinner hides and nothing opens.
                if (review != null && venue != null) {
                    val intent = Intent(this@ActivityFeedActivity, ReviewActivity::class.java)
                    intent.putExtra("review", Gson().toJson(review, Review::class.java))
                    intent.putExtra("venue", Gson().toJson(venue, Venue::class.java))
                    startActivity(intent)
                }
            }

            override fun onError(errorMessage: String?) {
                mProgressBar.visibility = View.GONE
            }
        })
    }

    override fun onUserClick(userName: String) {
        mProgressBar.visibility = View.VISIBLE
        UserManager.showUserByUsername(userName, object : UserManager.RequestListener<ShowUserResponse?> {
            override fun onFinished(responseObject: ShowUserResponse?) {
                mProgressBar.visibility = View.GONE
                if (responseObject == null) return

                val user = responseObject.user
                if (user != null) {
                    val intent = Intent(this@ActivityFeedActivity, UserActivity::class.java)
                    intent.putExtra("userId", user.id as Serializable?)
                    intent.putExtra("username", user.username)
                    // With CLEAR_TOP, if a UserActivity is already in the task, the activities
                    // above it are removed and that instance is reused rather than stacking
                    // another.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                }
            }

            override fun onError(errorMessage: String?, errorCode: String?) {
                mProgressBar.visibility = View.GONE
            }
        })
    }

    override fun onFetchVenue(venueId: Int, position: Int) {
        // The fetched venue replaces the row at the given position. A null response or venue
        // leaves the row unchanged.
        VenuesManager.getVenueById(venueId, true, object : VenuesManager.RequestListener<VenueResponse?> {
            override fun onFinished(responseObject: VenueResponse?, pageNum: Int) {
                if (responseObject == null) return
                val venue = responseObject.venue
                if (venue != null) {
                    mAdapter.updateVenue(venue, position)
                }
            }
        })
    }

    override fun onFetchVenueSeries(id: Int, position: Int) {
        // The same id is treated first as a venue id and looked up as a series only when no venue
        // with an id comes back or the venue request errors. Either way, only a result with a
        // non-null id updates the row.
        VenuesManager.getVenueById(id, true, object : VenuesManager.RequestListener<VenueResponse?> {
            override fun onFinished(responseObject: VenueResponse?, pageNum: Int) {
                val venue = responseObject?.venue

                // Prioritize venue if it exists
                if (venue?.id != null) {
                    mAdapter.updateVenue(venue, position)
                } else {
                    // If no venue, check series
                    SeriesManager.getSeriesById(id, object : SeriesManager.RequestListener<SingleSeriesResponse?> {
                        override fun onFinished(responseObject: SingleSeriesResponse?) {
                            val series = responseObject?.series
                            if (series?.id != null) {
                                mAdapter.updateSeries(series, position)
                            }
                        }
                    })
                }
            }

            override fun onError(errorMessage: String?) {
                // Fallback to series if venue fetch fails
                SeriesManager.getSeriesById(id, object : SeriesManager.RequestListener<SingleSeriesResponse?> {
                    override fun onFinished(responseObject: SingleSeriesResponse?) {
                        val series = responseObject?.series
                        if (series?.id != null) {
                            mAdapter.updateSeries(series, position)
                        }
                    }
                })
            }
        })
    }

    fun startTableTalkActivity(tableTalk: TableTalk?, categories: List<TableTalkCategory?>?) {
        val intent = Intent(this, TableTalkActivity::class.java)
        intent.putExtra("tableTalk", Gson().toJson(tableTalk, TableTalk::class.java))
        // Categories are added only when present, so the receiver must handle a missing extra. The
        // TypeToken keeps the List<TableTalkCategory> element type for Gson, so the receiver can
        // parse the JSON back as that list.
        if (Util.isPresent(categories)) {
            intent.putExtra("categories", Gson().toJson(categories, object: TypeToken<List<TableTalkCategory>>() {}.type))
        }
        startActivity(intent)
    }
}
