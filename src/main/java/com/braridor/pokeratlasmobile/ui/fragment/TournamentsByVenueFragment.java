/*
 * Lists the tournaments at a single venue on top of TournamentsFragmentBase, which supplies
 * mPageNumber, mStartDate, the filter arrays, the refresh layout and the cached inline ads. The
 * venue arrives as JSON in the fragment arguments and is read back in onViewCreated. A tournament
 * request first loads the area's inline ads when the venue has an area id and none are cached.
 * After a 150 ms delay it fetches 25 tournaments for the current page and filters.
 * nextActivityIntent points at the details screen that shows the venue image.
 */
package com.braridor.pokeratlasmobile.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.braridor.pokeratlasmobile.adapter.TournamentsAdapter;
import com.braridor.pokeratlasmobile.network.AdsManager;
import com.braridor.pokeratlasmobile.network.TournamentsManager;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.object.response.InlineAdsResponse;
import com.braridor.pokeratlasmobile.ui.activity.TournamentDetailsWithVenueImageActivity;
import com.braridor.pokeratlasmobile.util.Pandler;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper;
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult;

public class TournamentsByVenueFragment extends TournamentsFragmentBase {

    private Venue mVenue;

    private static final String ARG_VENUE = "venue";

    /**
     * A missing or empty string leaves mVenue unchanged, so a bundle without a venue never erases
     * one read earlier.
     */
    private void initializeFromBundle(Bundle bundle) {
        String venueJson = bundle.getString(ARG_VENUE);
        if (venueJson != null && !venueJson.isEmpty()) {
            mVenue = new Gson().fromJson(venueJson, Venue.class);
        }
    }

    private void initializeFromArguments() {
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            this.initializeFromBundle(arguments);
            // Arguments are cleared after reading, so a later onViewCreated on the same fragment
            // finds nothing there and keeps the venue already in mVenue.
            arguments.clear();
        }
    }

    private void initializeFromSavedInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState == null) return;
        this.initializeFromBundle(savedInstanceState);
    }

    public static TournamentsByVenueFragment newInstance(Venue venue) {
        TournamentsByVenueFragment fragment = new TournamentsByVenueFragment();
        Bundle args = new Bundle();
        String venueJson = new Gson().toJson(venue, Venue.class);
        args.putString(ARG_VENUE, venueJson);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hideFilterByFavorites();
        initializeFromArguments();
        // Runs after the arguments are read, so a venue in the saved state replaces the one from
        // the arguments.
        initializeFromSavedInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        logScreenView();
    }

    @Override
    protected TournamentsAdapter setAdapter() {
        return new TournamentsAdapter(mContext, this);
    }

    @Override
    protected void makeTournamentsRequest() {
        // Without an area id there is no ad lookup, and the tournaments are requested directly.
        if (mVenue != null && mVenue.getAreaId() != null) {
            makeInlineAdsRequest(mVenue.getAreaId());
        } else {
            actuallyMakeTournamentsRequest();
        }
    }

    @Override
    protected Intent nextActivityIntent() {
        return new Intent(mContext, TournamentDetailsWithVenueImageActivity.class);
    }

    private void makeInlineAdsRequest(int areaId) {
        // Ads already held are not fetched again; only the tournaments request runs.
        if (Util.isPresent(this.mInlineAds)) {
            actuallyMakeTournamentsRequest();
            return;
        }
        AdsManager.getInlineAds(areaId, "upcoming_tournaments", new AdsManager.RequestListener<InlineAdsResponse>() {
            @Override
            public void onFinished(InlineAdsResponse inlineAdsResponse) {
                if (Util.isPresent(inlineAdsResponse.getInlineAds())) {
                    TournamentsByVenueFragment.this.mInlineAds = inlineAdsResponse.getInlineAds();
                    logInlineAdImpression(inlineAdsResponse.getInlineAds());
                }
                // Tournaments load whether the ads arrived, came back empty or failed.
                actuallyMakeTournamentsRequest();
            }

            @Override
            public void onError(String errorMessage) {
                actuallyMakeTournamentsRequest();
            }
        });
    }

    /**
     * The lambda reads mVenue, mStartDate, mPageNumber and the filter arrays when it runs, not
     * when it is posted, so values changed during the 150 ms delay are the ones sent; each page
     * asks for 25 tournaments.
     */
    private Runnable makeRequestRunnable = () -> TournamentsManager.getTournamentsByVenueId(mVenue.getId(), mStartDate, 25, mPageNumber, buyInFilterArray, gameTypeFilterArray, eventTypeFilterArray, TournamentsByVenueFragment.this);
    private void actuallyMakeTournamentsRequest() {
        // When the venue or its id is missing, nothing is requested and the refresh indicator is
        // not shown.
        if (mVenue != null && mVenue.getId() != null) {
            mRefreshLayout.setRefreshing(true);
            Pandler.runIn(150L, makeRequestRunnable);
        }

    }

    private void logScreenView() {
        // A venue with short name X is logged as "X-Tournaments"; later resumes skip the log while
        // screenViewTracked stays true.
        if (!screenViewTracked && mVenue != null) {
            screenViewTracked = true;
            String screenName = mVenue.getShortName() + "-Tournaments";
            FirebaseAnalyticsHelper.logScreenView(mActivity, screenName);
        }
    }


    @Override
    public void onPaywallResult(@NonNull PaywallResult result) {

    }
}
