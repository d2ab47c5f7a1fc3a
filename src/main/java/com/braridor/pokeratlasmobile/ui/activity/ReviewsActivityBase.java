/*
 * Abstract base for screens that list reviews. Subclasses supply the title, the paged reviews
 * request and extra extras for ReviewActivity. The base builds the toolbar, banner ad and list,
 * and requests the first page in onCreate. As the listener it appends each non-empty page of 20
 * and advances mPageNumber. The adapter calls back to open a review or to load a missing venue for
 * one row.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.adapter.ReviewsAdapter;
import com.braridor.pokeratlasmobile.network.ReviewsManager;
import com.braridor.pokeratlasmobile.network.VenuesManager;
import com.braridor.pokeratlasmobile.objects.Review;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.objects.response.ReviewsResponse;
import com.braridor.pokeratlasmobile.ui.util.AdUtil;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.widget.DaxlineTextView;

public abstract class ReviewsActivityBase extends AppCompatActivity implements ReviewsAdapter.ReviewsListener, ReviewsManager.PagingRequestListener<ReviewsResponse> {

    private ReviewsAdapter mAdapter;
    protected ProgressBar mProgressBar;
    /**
     * Exposed to subclasses so that makeReviewsRequest can ask for this page; it only advances
     * after a page that has reviews.
     */
    protected int mPageNumber = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reviews);

        mProgressBar = findViewById(R.id.reviews_progressBar);

        setupToolbar();
        setupBannerAd();
        setupRecyclerView();
        // Runs inside super.onCreate after the adapter exists. Any fields a subclass sets in its
        // own onCreate after calling super are therefore not set yet when its request starts.
        makeReviewsRequest();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.reviews_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        DaxlineTextView titleText = findViewById(R.id.reviews_toolbar_title_text);
        // The text comes from the subclass's no-argument setTitle, not from Activity's setTitle
        // methods.
        titleText.setText(setTitle());
    }

    private void setupBannerAd() {
        AdUtil.setupBannerAd((AdView) findViewById(R.id.reviews_banner_adView), findViewById(R.id.banner_dropshadow));
    }

    private void setupRecyclerView() {
        mAdapter = new ReviewsAdapter(this, this);
        RecyclerView recyclerView = findViewById(R.id.reviews_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
    }

    protected abstract String setTitle();

    protected abstract void makeReviewsRequest();

    @Override
    public void onReviewClick(Review review, Venue venue) {
        Intent reviewActivity = new Intent(ReviewsActivityBase.this, ReviewActivity.class);
        // The review and venue are passed as JSON strings under "review" and "venue".
        reviewActivity.putExtra("review", new Gson().toJson(review, Review.class));
        reviewActivity.putExtra("venue", new Gson().toJson(venue, Venue.class));
        // The subclass adds its own extras before the screen starts.
        startActivity(addMoreReviewActivityExtras(reviewActivity));
    }

    protected abstract Intent addMoreReviewActivityExtras(Intent reviewActivity);

    @Override
    public void onLastItemVisible(int totalItemCount) {
        // There is no pending-request check here, so each end-of-list event starts a request for
        // the current mPageNumber.
        makeReviewsRequest();
    }

    @Override
    public void onFetchVenue(int venueId, int reviewPosition) {
        // The fetched venue is placed into the row only when it has an id; the callback has no
        // error branch.
        VenuesManager.getVenueById(venueId, true, (data, page) -> {
            Venue venue = data.getVenue();
            if (venue != null && venue.getId() != null) {
                if (mAdapter != null) {
                    mAdapter.updateVenue(venue, reviewPosition);
                }
            }
        });
    }

    @Override
    public void onFinished(ReviewsResponse data, int page) {
        mProgressBar.setVisibility(View.GONE);
        if (data != null && Util.isPresent(data.getReviews())) {
            // Passes the page number times 20, for example 20 for page 1, then moves on to the
            // next page.
            mAdapter.addReviews(data.getReviews(), mPageNumber * 20);
            mPageNumber += 1;
        }
    }

    @Override
    public void onError(String message) {
        // The page number is unchanged, so the next end-of-list event retries the same page.
        mProgressBar.setVisibility(View.GONE);
    }
}
