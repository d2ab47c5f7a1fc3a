/*
 * Lists the tournaments of one series on the tournament list screen from TournamentsFragmentBase,
 * filled from the series itself rather than fetched. newInstance passes the series as JSON, and
 * onCreate parses it into mSeries. makeTournamentsRequest copies the series' tournaments into
 * mTourneyDetailsList, groups them with createTournamentsMap and gives the map to the adapter
 * built by setAdapter. nextActivityIntent names TournamentDetailsWithVenueImageActivity as the
 * next screen.
 */
package com.braridor.pokeratlasmobile.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.braridor.pokeratlasmobile.adapter.TournamentsAdapter;
import com.braridor.pokeratlasmobile.objects.Series;
import com.braridor.pokeratlasmobile.objects.Tournament;
import com.braridor.pokeratlasmobile.ui.activity.TournamentDetailsWithVenueImageActivity;
import com.braridor.pokeratlasmobile.util.DateUtil;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.util.sort.DateComparator;
import com.braridor.pokeratlasmobile.util.sort.TournamentTimeComparator;
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

public class ScheduledSeriesListFragment extends TournamentsFragmentBase {

    private Series mSeries;

    private static final String ARG_SERIES = "series";

    public ScheduledSeriesListFragment() {
        // Required empty public constructor
    }

    public static ScheduledSeriesListFragment newInstance(Series series) {
        ScheduledSeriesListFragment fragment = new ScheduledSeriesListFragment();
        Bundle args = new Bundle();

        Gson gson = new Gson();
        String seriesString  = gson.toJson(series, Series.class);
        args.putString(ARG_SERIES, seriesString);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mSeries stays null when there are no arguments or the "series" string is empty.
        // makeTournamentsRequest reads its tournaments with no check, so it needs a parsed series.
        if(getArguments() != null) {
            if(Util.isPresent(getArguments().getString(ARG_SERIES))) {
                Gson gson = new Gson();
                mSeries = gson.fromJson(getArguments().getString(ARG_SERIES), Series.class);
            }

            getArguments().clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The filter button and the timeline from the base layout are hidden, because this list
        // shows only the series' own tournaments.
        filterButton.setVisibility(View.GONE);

        mTimeline.setVisibility(View.GONE);
    }

    @Override
    public void onPaywallResult(PaywallResult result) { }

    @Override
    protected TournamentsAdapter setAdapter() {
        return new TournamentsAdapter(getActivity(), this, mSeries);
    }

    @Override
    protected void makeTournamentsRequest() {
        // The adapter and the backing list are cleared first, so a refresh rebuilds from the
        // series instead of appending duplicates.
        mAdapter.clearAll();
        mTourneyDetailsList.clear();

        mTourneyDetailsList.addAll(mSeries.getTournaments());
        TreeMap<Date, List<Tournament>> tournamentsMap = createTournamentsMap();
        mAdapter.addTournamentsMap(tournamentsMap);
        mAdapter.setLastItemMinimum(500);

        // The data is ready at once, so any running refresh indicator is stopped here.
        if(mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected TreeMap<Date, List<Tournament>> createTournamentsMap() {
        // Tournaments are keyed by their parsed start time. The TreeMap uses DateComparator both
        // for ordering and for key equality, so tournaments it rates equal share one list. Start
        // times that fail to parse are left out.
        TreeMap<Date, List<Tournament>> tournamentsMap = new TreeMap<>(new DateComparator());
        for (final Tournament tournament : mTourneyDetailsList) {
            Date currentKey = DateUtil.dateFromString(tournament.getStartTimeServer(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            if (currentKey != null) {
                if (tournamentsMap.containsKey(currentKey)) {
                    List<Tournament> existingTournaments = tournamentsMap.get(currentKey);
                    existingTournaments.add(tournament);
                } else {
                    List<Tournament> tournamentsList = new ArrayList<Tournament>() {{
                        add(tournament);
                    }};

                    tournamentsMap.put(currentKey, tournamentsList);
                }
            }
        }

        // sort each tournament list by time
        for (Date currentKey : tournamentsMap.keySet()) {
            Collections.sort(tournamentsMap.get(currentKey), new TournamentTimeComparator());
        }
        return tournamentsMap;
    }

    @Override
    protected Intent nextActivityIntent() {
        return new Intent(getActivity(), TournamentDetailsWithVenueImageActivity.class);
    }
}
