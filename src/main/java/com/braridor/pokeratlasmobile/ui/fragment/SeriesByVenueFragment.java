/*
 * Shows the series held at one venue. `newInstance` packs the `Venue` as JSON into the fragment
 * arguments, and `onViewCreated` unpacks it into `mVenue`. If a venue is present, it then asks
 * `SeriesManager` for that venue's series. The response callback stores the list and builds the
 * `RecyclerView` with a `SeriesCardsAdapter`, and card taps hand the series to
 * `SeriesDetailsActivity` through its static `SERIES` field. `onResume` logs an analytics screen
 * view, named after the venue, once per instance.
 */
package com.braridor.pokeratlasmobile.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.adapter.SeriesCardsAdapter;
import com.braridor.pokeratlasmobile.network.SeriesManager;
import com.braridor.pokeratlasmobile.objects.Series;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.objects.response.SeriesResponse;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.braridor.pokeratlasmobile.ui.activity.SeriesDetailsActivity;
import com.braridor.pokeratlasmobile.util.AdLauncher;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper;

import java.util.ArrayList;
import java.util.List;

public class SeriesByVenueFragment extends Fragment {
    private static final String ARG_VENUE = "venue";

    private View mView;
    private Context mContext;
    private FragmentActivity mActivity;
    private Venue mVenue;
    /**
     * Replaced by the response list. It stays empty when no series come back, and in that case the
     * `RecyclerView` is never set up.
     */
    private List<Series> mSeriesList = new ArrayList<>();
    /**
     * Guards `logScreenView` so each fragment instance logs at most one screen view, even across
     * repeated `onResume` calls.
     */
    private boolean screenViewTracked = false;

    public static SeriesByVenueFragment newInstance(Venue venue) {
        SeriesByVenueFragment fragment = new SeriesByVenueFragment();

        // Convert the venue to a Json string and add to fragment arguments
        String json = new Gson().toJson(venue, Venue.class);
        Bundle args = new Bundle();
        // The key matches the `ARG_VENUE` read in `onViewCreated`. The venue travels as a string,
        // so it must round-trip through Gson with the same `Venue` class.
        args.putString(ARG_VENUE, json);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        mContext = context;
        // May be null when the fragment has no activity. The card click listener checks it before
        // starting `SeriesDetailsActivity`.
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_series_by_venue, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mView = view;

        if (getArguments() != null) {
            String json = getArguments().getString(ARG_VENUE);
            if (json != null) {
                mVenue = new Gson().fromJson(json, Venue.class);
            }
            // Clearing the arguments means a later `onViewCreated` on this instance finds no JSON.
            // It then keeps the `mVenue` already parsed instead of parsing it again.
            getArguments().clear();
        }

        // Without a venue there is no id to query, so no request is made and the list stays empty.
        if (mVenue != null) {
            makeSeriesRequest();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        logScreenView();
    }

    private void makeSeriesRequest() {
        SeriesManager.getSeriesByVenue(mVenue.getId(), new SeriesManager.RequestListener<SeriesResponse>() {
            @Override
            public void onFinished(SeriesResponse response) {
                // An empty or absent series list leaves the screen untouched. The `RecyclerView`
                // is only configured once data exists.
                if (Util.isPresent(response.getSeries())) {
                    mSeriesList = response.getSeries();
                    setupRecyclerView();
                }
            }
        });
    }

    private void setupRecyclerView() {
        RecyclerView cardsRecyclerView = mView.findViewById(R.id.series_by_venue_recyclerView);
        cardsRecyclerView.setItemAnimator(null);
        cardsRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // A new adapter is created for each successful response, so `setAdapter` below replaces
        // any earlier one.
        SeriesCardsAdapter mCardsAdapter = new SeriesCardsAdapter(mContext, new SeriesCardsAdapter.SeriesCardsClickListener() {
            @Override
            public void onSeriesCardClick(Series series) {
                if (mActivity != null && mContext != null) {
                    // The series is handed over through a static field on `SeriesDetailsActivity`,
                    // so the `Intent` carries no extras.
                    SeriesDetailsActivity.SERIES = series;
                    Intent intent = new Intent(mContext, SeriesDetailsActivity.class);
                    mActivity.startActivity(intent);
                }
            }

            @Override
            public void onFetchVenue(int venueId, int pos) {

            }

            @Override
            public void onAdClick(String link) {
                AdLauncher.handleAdClick(link, getActivity());
            }
        });

        mCardsAdapter.addSeriesAndVenue(mSeriesList, mVenue);
        // The location is read once from the shared singleton when the list is built. This
        // fragment registers no location updates of its own.
        mCardsAdapter.setLocation(PokerAtlasSingleton.getInstance().getLocation());
        cardsRecyclerView.setAdapter(mCardsAdapter);
    }

    /**
     * Log Screen View for Analytics
     */
    private void logScreenView() {
        // `onResume` runs after `onViewCreated`, so `mVenue` is normally parsed by then. The flag
        // is set before logging so the name is sent only once.
        if (!screenViewTracked && mVenue != null) {
            screenViewTracked = true;

            String screenName = mVenue.getShortName() + "-Series";
            FirebaseAnalyticsHelper.logScreenView(getActivity(), screenName);
        }
    }
}
