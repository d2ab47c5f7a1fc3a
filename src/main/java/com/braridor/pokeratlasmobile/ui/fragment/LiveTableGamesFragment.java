/*
 * Shows a venue's live cash games in a pull-to-refresh list. newInstance stores the venue as Gson
 * JSON in the arguments, and onViewCreated decodes it from there and from the saved-state bundle,
 * wires the refresh layout and adapter, and then makes its requests. The adapter gets the venue's
 * offered cash games straight away, or after a venue fetch when the venue has none. The live-games
 * request always runs, and its reply comes back through onFinished or onError, which stop the
 * spinner and update the adapter. A swipe repeats only the live-games request, and a screen view
 * is logged once per instance on the first resume that has a venue.
 */
package com.braridor.pokeratlasmobile.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.adapter.CombinedCashGamesAdapter;
import com.braridor.pokeratlasmobile.network.TableGamesManager;
import com.braridor.pokeratlasmobile.network.VenuesManager;
import com.braridor.pokeratlasmobile.objects.LiveCashGame;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.object.response.LiveCashGamesResponse;
import com.braridor.pokeratlasmobile.util.DateUtil;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper;

import java.util.Date;

/**
 * The fragment is its own listener for the live-games request and for the adapter's card
 * callbacks, and both card callbacks are empty here.
 */
public class LiveTableGamesFragment extends Fragment
        implements TableGamesManager.RequestListener<LiveCashGamesResponse>, CombinedCashGamesAdapter.CombinedCashGamesListener {

    /** BUNDLE ARGUMENTS TAGS */
    private static final String ARG_VENUE = "venue";

    /** THE FRAGMENT MEMBERS */
    private RecyclerView mRecyclerView;
    private CombinedCashGamesAdapter mAdapter;
    private SwipeRefreshLayout mRefreshLayout;

    /** DATA ENTITY MEMBERS */
    private Venue mVenue;

    /**
     * Set by logScreenView on the first resume that has a venue, so later resumes do not log
     * again.
     */
    private boolean screenViewTracked = false;

    /** HELPER FUNCTION TO INITIALIZE FRAGMENT MEMBERS FROM BUNDLE MAP */
    private void initializeFromBundle(Bundle bundle) {

        // Reads the JSON that newInstance wrote under ARG_VENUE. A missing or empty string leaves
        // mVenue untouched, so a later bundle without the key does not erase a venue read earlier.
        String venueString = bundle.getString(ARG_VENUE, null);

        if (venueString != null && !venueString.isEmpty()) {
            this.mVenue = new Gson().fromJson(venueString, Venue.class);
        }
    }

    /**
     * Must run before the request logic in onViewCreated, which needs mVenue. Clearing the
     * arguments means a later call finds no venue string and leaves the member as already set.
     */
    private void initializeFromArguments() {
        Bundle args = getArguments();
        if (args != null) {
            initializeFromBundle(args);

            // WE CAN CLEAR THE ARGUMENTS NOW THAT WE'VE SET THE MEMBER VARIABLES
            args.clear();
        }
    }
    /**
     * Runs after the arguments are read, so a venue found in the saved state replaces the argument
     * venue.
     */
    private void initializeFromSavedInstanceState(Bundle state) {
        if (state == null) return;

        // INITIALIZE THE FRAGMENT FROM THE SAVED INSTANCE STATE'S BUNDLE
        initializeFromBundle(state);
    }

    /**
     * The venue travels as a Gson string argument, and initializeFromBundle turns it back into a
     * Venue.
     */
    public static LiveTableGamesFragment newInstance(Venue venue) {
        LiveTableGamesFragment fragment = new LiveTableGamesFragment();
        Bundle args = new Bundle();

        args.putString(ARG_VENUE, new Gson().toJson(venue, Venue.class));

        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_table_games,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRefreshLayout = view.findViewById(R.id.live_cash_game_swipeRefreshLayout);
        mRecyclerView = view.findViewById(R.id.live_cash_games_recyclerView);

        // INITIALIZE THE FRAGMENT MEMBERS FROM THE EXPLICIT ARGUMENTS
        initializeFromArguments();

        // INITIALIZE THE FRAGMENT MEMBERS FROM THE SAVED INSTANCE STATE
        initializeFromSavedInstanceState(savedInstanceState);

        // SETUP SWIPE REFRESH
        setupSwipeRefresh();

        // SETUP RECYCLER VIEW
        setupRecyclerView();

        // Nothing is requested without a venue id. If the venue already has cash games they go
        // straight to the adapter; otherwise the full venue is fetched and the adapter is filled
        // when it arrives. The live request runs in either case.
        if (mVenue != null && mVenue.getId() != null) {
            // VENUE REQUEST
            if (Util.isPresent(mVenue.getCashGames())) {
                setupAdapter();
            } else {
                makeVenueRequest();
            }

            makeLiveTableGamesRequest();
        }



    }

    @Override
    public void onResume() {
        super.onResume();

        logScreenView();
    }
    @Override
    public void onPause() {
        super.onPause();

        // Hides a spinner left on by a pending request when the fragment leaves the foreground.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    /** HANDLE REFRESH LAYOUT */
    private void setupSwipeRefresh() {
        // A swipe re-runs only the live-games request, not the venue request.
        mRefreshLayout.setOnRefreshListener(this::makeLiveTableGamesRequest);
        mRefreshLayout.setColorSchemeResources(R.color.Green600);
    }
    /** HANDLE RECYCLER VIEW */
    private void setupRecyclerView() {
        // The adapter is created before any request is issued, so the callbacks find an adapter to
        // fill.
        mAdapter = new CombinedCashGamesAdapter(getActivity(),this,false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
    }
    /** SETUP ADAPTER */
    private void setupAdapter() {
        mAdapter.setVenue(mVenue);
    }
    /** HANDLE REQUESTS */
    private void makeVenueRequest() {
        mRefreshLayout.setRefreshing(true);
        // The id is unboxed with intValue(), which is safe only because callers check it first.
        // Only a reply carrying a venue replaces mVenue and refreshes the adapter; a reply without
        // one leaves the current venue in place.
        VenuesManager.getVenueById(mVenue.getId().intValue(), true, (response, statusCode) -> {
            if (response.getVenue() != null) {
                mVenue = response.getVenue();
                setupAdapter();
            }
        });
    }
    private void makeLiveTableGamesRequest() {
        // This method also runs from the swipe listener, so it repeats the venue check. The
        // spinner is switched on after the request is issued, and onFinished or onError switch it
        // off.
        if (mVenue != null && mVenue.getId() != null) {
            TableGamesManager.getLiveTableGamesByVenue(mVenue.getId(), this);
            mRefreshLayout.setRefreshing(true);
        }
    }
    @Override public void onFinished(LiveCashGamesResponse response) {

        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }

        // When Util.isPresent rejects the list, the adapter keeps the games it already shows.
        if (Util.isPresent(response.getLiveCashGames())) {

            // The newest updatedAt that parses supplies the date. Games listed as 10:05 then
            // 10:20 give 10:20.
            Date latestForUserViewing = null;
            for (LiveCashGame lcg : response.getLiveCashGames()) {
                // Games without an updatedAt string are skipped, and a null from
                // DateUtil.serverDate for an unparsable string is ignored below.
                if (!Util.isPresent(lcg.getUpdatedAt())) continue;

                Date updated = DateUtil.serverDate(lcg.getUpdatedAt());

                // Only a strictly later time replaces the current one, so ties keep the first
                // game. If no game has a parsable time, the adapter gets null.
                if (updated != null && (latestForUserViewing == null || updated.after(latestForUserViewing))) {
                    latestForUserViewing = updated;
                }
            }

            mAdapter.setLiveCashGames(response.getLiveCashGames(),latestForUserViewing);
        }
    }
    @Override public void onError(String string) {

        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }

        // On failure the adapter's last-updated date is set to the current time, not left
        // unchanged.
        mAdapter.setLastUpdatedDate(new Date());
    }

    /** HANDLE CUSTOM CASH GAME CARD LISTENER */
    @Override public void onWaitingListClick(LiveCashGame liveCashGame) {

    }
    @Override public void onFooterClick() {}

    /**
     * The tag needs the venue's short name, so without a venue nothing is logged and a later
     * resume tries again. For example, the short name "ABC" gives "ABC-TableGames".
     */
    private void logScreenView() {
        if (screenViewTracked || mVenue == null) return;
        screenViewTracked = true;

        String tag = mVenue.getShortName() + "-TableGames";
        FirebaseAnalyticsHelper.logScreenView(getActivity(), tag);
    }
}
