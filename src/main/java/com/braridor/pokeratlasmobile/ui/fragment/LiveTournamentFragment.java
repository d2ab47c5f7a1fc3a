/*
 * Shows a venue's running tournament clocks in a pull-to-refresh list and sends card taps to
 * clock, details and dialog screens. newInstance stores the venue as Gson JSON. onViewCreated
 * builds the adapter, decodes and clears that argument, wires the swipe listener and makes the
 * first request when the venue has an id. onFinished attaches the venue to each live tournament
 * and hands the list to the adapter along with its newest update time. The adapter can ask for a
 * full tournament through onFetchTournament and patch one row with it. mContext and mActivity are
 * captured in onAttach and used for the adapter, the intents and analytics.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.adapter.LiveTournamentsAdapter;
import com.braridor.pokeratlasmobile.network.LiveTournamentsManager;
import com.braridor.pokeratlasmobile.network.TournamentsManager;
import com.braridor.pokeratlasmobile.objects.LiveTournament;
import com.braridor.pokeratlasmobile.objects.Tournament;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.object.response.LiveTournamentsResponse;
import com.braridor.pokeratlasmobile.ui.activity.TournamentClockActivity;
import com.braridor.pokeratlasmobile.ui.activity.TournamentDetailsWithVenueImageActivity;
import com.braridor.pokeratlasmobile.ui.util.LiveChipCountsDialog;
import com.braridor.pokeratlasmobile.ui.util.LivePayoutDialog;
import com.braridor.pokeratlasmobile.ui.util.LiveStructureDialog;
import com.braridor.pokeratlasmobile.util.DateUtil;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper;

import java.util.Date;

// LIVE TOURNAMENTS TAB UI FOR EACH VENUE

public class LiveTournamentFragment extends Fragment
        implements LiveTournamentsAdapter.LiveTournamentsListener, LiveTournamentsManager.RequestListener<LiveTournamentsResponse> {

    /** ARGUMENT TAGS */
    private static final String ARG_VENUE = "venue";

    /** THE FRAGMENT MEMBERS */
    private Context mContext;
    /**
     * Captured in onAttach, when getActivity() already returns the host, and used for the
     * screen-view log.
     */
    private FragmentActivity mActivity;
    private LiveTournamentsAdapter mAdapter;
    private SwipeRefreshLayout mRefreshLayout;

    /** DATA ENTITY MEMBERS */
    private Venue mVenue;
    /**
     * Set on the first resume that has a venue, so the screen view is logged once per instance.
     */
    private boolean screenViewTracked = false;

    /** THE FACTORY METHOD TO CREATE A NEW LiveTournamentFragment INSTANCE USING THE PROVIDED PARAMETERS. */
    public static LiveTournamentFragment newInstance(Venue mVenue) {
        LiveTournamentFragment fragment = new LiveTournamentFragment();
        Bundle args = new Bundle();
        // The venue is serialised rather than kept, so after decoding the fragment works on its
        // own copy.
        args.putString(ARG_VENUE, new Gson().toJson(mVenue, Venue.class));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_tournaments, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // INITIALIZE MEMBERS
        mRefreshLayout = view.findViewById(R.id.live_tournaments_swipeRefreshLayout);
        RecyclerView recyclerView = view.findViewById(R.id.live_tournaments_recyclerView);

        // The adapter is attached before any request, so onFinished and onFetchTournament have a
        // target.
        mAdapter = new LiveTournamentsAdapter(mContext,this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);

        // READ VENUE FROM ARGUMENTS
        if (getArguments() != null) {
            // Only the arguments supply the venue, and the saved-state bundle is not read.
            // Clearing the arguments after decoding means a recreated view finds no string and
            // leaves mVenue as already set.
            String mVenueString = getArguments().getString(ARG_VENUE, null);
            if (mVenueString != null) {
                mVenue = new Gson().fromJson(mVenueString, Venue.class);
            }
            getArguments().clear();
        }

        setupSwipeRefresh();

        // MAKE INITIAL REQUEST
        if (mVenue != null && mVenue.getId() != null) {
            makeLiveTournamentsRequest();
        }
    }

    /**
     * Without a venue id no request is made. The swipe listener calls this method too.
     */
    private void makeLiveTournamentsRequest() {
        if (mVenue == null || mVenue.getId() == null) {
            // Switching the spinner off here stops a swipe from leaving it spinning with no
            // request behind it.
            mRefreshLayout.setRefreshing(false);
            return;
        }
        LiveTournamentsManager.getLiveTournamentsByVenue(mVenue.getId(), this);
        mRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onResume() {
        super.onResume();

        logScreenView();
    }
    @Override
    public void onPause() {
        super.onPause();

        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    /** HANDLE REFRESH LAYOUT */
    private void setupSwipeRefresh() {
        mRefreshLayout.setOnRefreshListener(this::makeLiveTournamentsRequest);
        mRefreshLayout.setColorSchemeResources(R.color.Green600);
    }

    /** HANDLE LIVE TOURNAMENTS RESPONSE AND ERROR */
    @Override public void onFinished(final LiveTournamentsResponse response) {

        // CONCURRENT UI
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }

        // An absent list returns here, leaving the adapter's previous tournaments in place; an
        // empty list clears them.
        if (response.getLiveTournaments() == null) return;

        Date latestForUserViewing = null;
        for (LiveTournament liveTournament : response.getLiveTournaments()) {

            // Each tournament gets the fragment's venue before the timestamp check, so entries
            // skipped for a missing updatedAt still carry it.
            liveTournament.setVenue(mVenue);

            if (!Util.isPresent(liveTournament.getUpdatedAt())) continue;

            Date updatedAt = DateUtil.serverDate(liveTournament.getUpdatedAt());

            // The millisecond comparison is strict, so ties keep the earlier entry. For example,
            // updates at 1000 and 3000 ms give 3000. If no time parses, the adapter gets null.
            if (updatedAt != null && (latestForUserViewing == null || updatedAt.getTime() > latestForUserViewing.getTime())) {
                latestForUserViewing = updatedAt;
            }
        }

        mAdapter.setLiveTournaments(response.getLiveTournaments(),latestForUserViewing);
    }
    @Override public void onError(String message) {
        // CONCURRENT UI
        if (mRefreshLayout.isRefreshing()) {
            // Only the spinner is reset, and the list keeps whatever it showed.
            mRefreshLayout.setRefreshing(false);
        }
    }

    /** ON TOURNAMENT CLOCK FOR ONE LIVE MT */
    @Override
    public void onClockClick(LiveTournament liveTournament) {
        // The screen name is prefixed with the venue's short name when a venue is known, e.g.
        // "ABC-LiveClock"; otherwise it stays "LiveClock".
        String clockScreenName = "LiveClock";
        if (mVenue != null) {
            clockScreenName = mVenue.getShortName() + "-" + clockScreenName;
        }

        Intent intent = new Intent(mContext, TournamentClockActivity.class);
        // The tournament goes to TournamentClockActivity as Gson JSON under "liveTournament",
        // together with the screen name under "screenName".
        intent.putExtra("liveTournament",new Gson().toJson(liveTournament, LiveTournament.class));
        intent.putExtra("screenName",clockScreenName);
        startActivity(intent);
    }

    /** ON LIVE TOURNAMENT STRUCTURE BUTTON TAPPED BY USER */
    @Override
    public void onStructureClick(LiveTournament liveTournament) {
        // requireActivity() throws IllegalStateException if the fragment is no longer attached
        // when the tap arrives; the payout and chip-count handlers below behave the same way.
        LiveStructureDialog.display(requireActivity(), liveTournament);
    }

    /** ON LIVE TOURNAMENT PAYOUT BUTTON TAPPED BY USER */
    @Override
    public void onPayoutClick(LiveTournament liveTournament) {
        LivePayoutDialog.display(requireActivity(), liveTournament);
    }

    /** ON LIVE TOURNAMENT CHIP COUNTS BUTTON TAPPED BY USER */
    @Override
    public void onChipCountsClick(LiveTournament liveTournament) {
        LiveChipCountsDialog.display(requireActivity(), liveTournament);
    }

    /** ON REGULAR TOURNAMENT BUTTON TAPPED BY USER */
    @Override
    public void onLiveTournamentClick(Tournament tournament, Venue venue) {

        // The details screen gets the fragment's own mVenue, which is added only when it is set,
        // rather than the venue parameter.
        if (tournament == null) return;

        Intent intent = new Intent(mContext, TournamentDetailsWithVenueImageActivity.class);
        intent.putExtra("tournament", new Gson().toJson(tournament, Tournament.class));

        if (mVenue != null) {
            intent.putExtra("venue", new Gson().toJson(mVenue, Venue.class));
        }

        startActivity(intent);
    }

    /** HANDLE FETCHING A NEW TOURNAMENT INSTANCE */
    @Override
    public void onFetchTournament(int tournamentId, int position) {

        // The reply updates the row at position only if it carries a tournament and the adapter
        // exists. The position is the adapter's own index, passed back unchanged.
        TournamentsManager.getTournamentById(tournamentId, (response, statusCode) -> {
            if (response.getTournament() != null && mAdapter != null) {
                mAdapter.updateTournament(response.getTournament(),position);
            }
        });
    }

    private void logScreenView() {
        if (screenViewTracked || mVenue == null) return;
        screenViewTracked = true;

        // For example, the short name "ABC" gives the tag "ABC-LiveClocks". Without a venue
        // nothing is logged and a later resume tries again.
        String tag = mVenue.getShortName() + "-LiveClocks";
        FirebaseAnalyticsHelper.logScreenView(mActivity, tag);
    }

    /** UNSUPPORTED ADAPTER ACTIONS */
    @Override public void onFooterClick() {}
    /**
     * Both callbacks are left empty, so footer and venue taps do nothing in this screen.
     */
    @Override public void onVenueClick(Venue venue) {}
}
