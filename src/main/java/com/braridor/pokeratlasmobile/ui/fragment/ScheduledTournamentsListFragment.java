/*
 * Shows a fixed list of scheduled tournaments through the list machinery of
 * TournamentsFragmentBase, with the timeline selector and filter hidden. The list arrives once as
 * JSON in the arguments and is kept in mTournaments across recreation through the saved instance
 * state. When the base class asks for tournaments, makeTournamentsRequest loads that stored list
 * into the adapter, and nextActivityIntent gives the details screen.
 */
package com.braridor.pokeratlasmobile.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braridor.pokeratlasmobile.adapter.TournamentsAdapter;
import com.braridor.pokeratlasmobile.objects.Tournament;
import com.braridor.pokeratlasmobile.ui.activity.TournamentDetailsWithVenueImageActivity;
import com.braridor.pokeratlasmobile.util.Util;
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

public class ScheduledTournamentsListFragment extends TournamentsFragmentBase {

    private List<Tournament> mTournaments = new ArrayList<>();

    public static ScheduledTournamentsListFragment newInstance(List<Tournament> tournaments) {
        ScheduledTournamentsListFragment fragment = new ScheduledTournamentsListFragment();
        Bundle args = new Bundle();
        args.putString("tournaments", new Gson().toJson(tournaments,
                new TypeToken<List<Tournament>>(){}.getType()));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are cleared after reading; a recreated instance restores the list from its saved state.
        if (getArguments() != null) {
            String jsonString = getArguments().getString("tournaments");

            if (Util.isPresent(jsonString)) {
                mTournaments = new Gson().fromJson(jsonString,
                        new TypeToken<List<Tournament>>() {}.getType());
            }

            getArguments().clear();
        }

        // Read after the arguments, so the saved list wins when both are present.
        if (savedInstanceState != null) {
            String savedJson = savedInstanceState.getString("scheduled_tournaments");

            if (Util.isPresent(savedJson)) {
                mTournaments = new Gson().fromJson(savedJson,
                        new TypeToken<List<Tournament>>() {}.getType());
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written every time state is saved, so a later recreation still finds the list after the
        // arguments were cleared.
        outState.putString("scheduled_tournaments", new Gson().toJson(mTournaments,
                new TypeToken<List<Tournament>>(){}.getType()));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Hide the timeline selector and filter for this list view
        filterButton.setVisibility(View.GONE);
        mTimeline.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected TournamentsAdapter setAdapter() {
        return new TournamentsAdapter(getActivity(), this);
    }

    @Override
    protected void makeTournamentsRequest() {
        // Both the adapter and mTourneyDetailsList are cleared before refilling, so repeated calls
        // do not duplicate entries.
        mAdapter.clearAll();
        mTourneyDetailsList.clear();
        mTourneyDetailsList.addAll(mTournaments);
        // Called only after mTourneyDetailsList is refilled; the map it returns is what the
        // adapter receives.
        TreeMap<?, List<Tournament>> tournamentsMap = createTournamentsMap();
        mAdapter.addTournamentsMap(tournamentsMap);

        mAdapter.setLastItemMinimum(500);

        // The data is already local, so the refresh ends as soon as the list is reloaded.
        if (mRefreshLayout.isRefreshing())
            mRefreshLayout.setRefreshing(false);
    }

    @Override
    protected Intent nextActivityIntent() {
        return new Intent(getActivity(), TournamentDetailsWithVenueImageActivity.class);
    }

    @Override
    public void onPaywallResult(PaywallResult result) {
    }
}
