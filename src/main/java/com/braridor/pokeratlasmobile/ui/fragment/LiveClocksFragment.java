/*
 * Shows live tournament clocks grouped by venue in a pull-to-refresh list, with a fallback message
 * when no venue qualifies. Setup and each refresh take the venues from PokerAtlasSingleton, keep
 * those with upcoming tournaments and live display turned on, and request their live tournaments
 * in one call. The response is split into one section per venue, each with its latest update time.
 * completeLiveClocksRequest then adds a final entry, sorts relative to the stored location when
 * one is known and installs a new adapter. The adapter calls back into this fragment for taps,
 * which open clock, detail, room or dialog screens, and for rows whose tournament details still
 * need fetching.
 */
package com.braridor.pokeratlasmobile.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.adapter.LiveTournamentsByAreaAdapter;
import com.braridor.pokeratlasmobile.network.LiveTournamentsManager;
import com.braridor.pokeratlasmobile.network.TournamentsManager;
import com.braridor.pokeratlasmobile.objects.Area;
import com.braridor.pokeratlasmobile.objects.LiveTournament;
import com.braridor.pokeratlasmobile.object.LiveTournamentParent;
import com.braridor.pokeratlasmobile.objects.Tournament;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.object.response.LiveTournamentsResponse;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.braridor.pokeratlasmobile.ui.activity.PokerRoomActivity;
import com.braridor.pokeratlasmobile.ui.activity.TournamentClockActivity;
import com.braridor.pokeratlasmobile.ui.activity.TournamentDetailsWithVenueImageActivity;
import com.braridor.pokeratlasmobile.ui.util.AdUtil;
import com.braridor.pokeratlasmobile.ui.util.LiveChipCountsDialog;
import com.braridor.pokeratlasmobile.ui.util.LivePayoutDialog;
import com.braridor.pokeratlasmobile.ui.util.LiveStructureDialog;
import com.braridor.pokeratlasmobile.util.DateUtil;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.util.sort.LiveTournamentParentComparator;
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveClocksFragment extends Fragment implements LiveTournamentsByAreaAdapter.LiveTournamentsListener {

    /**
     * Context and activity captured in onAttach; the click handlers and analytics use them to
     * start screens and log views.
     */
    private FragmentActivity mActivity;
    private Context mContext;
    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private FrameLayout mTableCaptainContainer;
    private RobotoTextView mTableCaptainTextView;
    private LiveTournamentsByAreaAdapter mAdapter;
    /**
     * Venue list last read from the singleton; it is reassigned on setup and on each refresh.
     */
    private List<Venue> mVenues = new ArrayList<>();
    /**
     * Sections shown by the adapter: one for each venue with live tournaments, plus the entry
     * added in completeLiveClocksRequest. The list is cleared at the start of each request.
     */
    private final List<LiveTournamentParent> mLiveTournamentParentList = new ArrayList<>();
    /**
     * Incremented for each request, and a response whose captured value no longer matches is
     * dropped. Example: a refresh starts request 2 while request 1 is pending, so when request 1
     * answers, 1 differs from 2 and the answer is ignored.
     */
    private int mRequestGeneration = 0;

    /**
     * Set once logScreenView has logged, so the screen view is reported at most once per instance.
     */
    private boolean screenViewTracked = false;

    public LiveClocksFragment() {
        // Required empty public constructor
    }

    public static LiveClocksFragment newInstance() {
        return new LiveClocksFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_live_clocks, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRefreshLayout = view.findViewById(R.id.live_clocks_swipeRefreshLayout);
        mTableCaptainContainer = view.findViewById(R.id.live_clocks_tablecaptain_container);
        mTableCaptainTextView = view.findViewById(R.id.live_clocks_tablecaptain_text);
        mRecyclerView = view.findViewById(R.id.live_clocks_recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        setupSwipeRefresh();

        List<Venue> filteredVenues = new ArrayList<>();
        mVenues = PokerAtlasSingleton.getInstance().getVenues();
        if (Util.isPresent(mVenues)) {
            for (Venue venue : mVenues) {
                // Boolean.TRUE.equals treats a null show-live flag as false, so only venues
                // explicitly marked for live display are queried.
                if (venue.hasUpcomingTournaments() && Boolean.TRUE.equals(venue.getShowLive())) {
                    filteredVenues.add(venue);
                }
            }
        }
        if (Util.isPresent(filteredVenues)) {
            makeLiveClocksRequest(filteredVenues);
        } else {
            showTableCaptainView();
        }

        setupBannerAd(view);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the spinner when the fragment pauses, so it is not left running while a request is
        // still pending.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    // region Setup

    private void setupSwipeRefresh() {
        // Hides both the list and the message, then reruns the same venue filter as onViewCreated.
        // The branch that shows the message stops the spinner itself, since no request will
        // complete to do it.
        mRefreshLayout.setOnRefreshListener(() -> {
            mRecyclerView.setVisibility(View.GONE);
            mTableCaptainContainer.setVisibility(View.GONE);
            List<Venue> filteredVenues = new ArrayList<>();
            mVenues = PokerAtlasSingleton.getInstance().getVenues();
            if (Util.isPresent(mVenues)) {
                for (Venue venue : mVenues) {
                    if (venue.hasUpcomingTournaments() && Boolean.TRUE.equals(venue.getShowLive())) {
                        filteredVenues.add(venue);
                    }
                }
            }
            if (Util.isPresent(filteredVenues)) {
                makeLiveClocksRequest(filteredVenues);
            } else {
                showTableCaptainView();
                if (mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
        mRefreshLayout.setColorSchemeResources(R.color.Green600);
    }

    private void showTableCaptainView() {
        mTableCaptainContainer.setVisibility(View.VISIBLE);
        String tableCaptainText = getString(R.string.tablecaptain_live_info);
        // The clickable styling covers the text from the first occurrence of the linked name
        // string to the end of the message.
        int linkStartIndex = tableCaptainText.indexOf(getString(R.string.pokeratlas));

        SpannableString spannableString = new SpannableString(tableCaptainText);

        // Styles the linked text blue and medium-weight without an underline when a context is
        // available; its click handler does nothing.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                if (mContext != null) {
                    ds.setUnderlineText(false);
                    ds.setColor(ContextCompat.getColor(mContext, R.color.Blue600));
                    ds.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Medium.ttf"));
                }
            }

            @Override
            public void onClick(@NonNull View widget) { }
        };

        spannableString.setSpan(clickableSpan, linkStartIndex, tableCaptainText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTableCaptainTextView.setText(spannableString);
        // LinkMovementMethod lets the span receive touches, and the transparent highlight hides
        // the tap flash on it.
        mTableCaptainTextView.setMovementMethod(LinkMovementMethod.getInstance());
        mTableCaptainTextView.setHighlightColor(Color.TRANSPARENT);
    }

    // endregion Setup

    // region Network Calls

    private void makeLiveClocksRequest(final List<Venue> venues) {
        // Shows the spinner and the list and empties the previous sections before the request, so
        // old sections never mix with new ones.
        mRefreshLayout.setRefreshing(true);
        mRecyclerView.setVisibility(View.VISIBLE);
        mLiveTournamentParentList.clear();
        final int generation = ++mRequestGeneration;

        // Filled by the response handler and handed to the adapter; it stays empty on error.
        final Map<Integer, Date> venueLastUpdatedMap = new HashMap<>();
        final List<Integer> venueIds = new ArrayList<>();
        // Venues without an id are left out of the request and out of the grouping below.
        for (Venue venue : venues) {
            if (venue.getId() != null) {
                venueIds.add(venue.getId());
            }
        }

        LiveTournamentsManager.getLiveTournaments(venueIds, new LiveTournamentsManager.RequestListener<LiveTournamentsResponse>() {
            @Override
            public void onFinished(final LiveTournamentsResponse response) {
                if (generation != mRequestGeneration) {
                    return;
                }
                if (Util.isPresent(response.getLiveTournaments())) {
                    // Groups the flat response by venue, walking the whole response once for each
                    // venue, and attaches the venue object to each matching tournament.
                    for (Venue venue : venues) {
                        if (venue.getId() != null) {
                            Integer venueId = venue.getId();
                            List<LiveTournament> tournaments = new ArrayList<>();
                            Date lastUpdatedAt = null;
                            for (LiveTournament tournament : response.getLiveTournaments()) {
                                if (tournament.getVenueId() != null && tournament.getVenueId().equals(venueId)) {
                                    tournament.setVenue(venue);
                                    tournaments.add(tournament);
                                    // Keeps the latest parsed update time for each venue: if one
                                    // tournament was updated five minutes after another, the later
                                    // time is stored. Empty or unparsable times are skipped, and a
                                    // venue with none gets no map entry.
                                    if (Util.isPresent(tournament.getUpdatedAt())) {
                                        final Date date = DateUtil.serverDate(tournament.getUpdatedAt());
                                        if (date != null && (lastUpdatedAt == null || date.getTime() > lastUpdatedAt.getTime())) {
                                            lastUpdatedAt = date;
                                        }
                                    }
                                }
                            }
                            if (lastUpdatedAt != null) {
                                venueLastUpdatedMap.put(venue.getId(), lastUpdatedAt);
                            }
                            // Called for every venue with an id; addLiveTournamentSection drops
                            // venues with no matching tournaments.
                            addLiveTournamentSection(tournaments, venue);
                        }
                    }
                }
                completeLiveClocksRequest(venueLastUpdatedMap);
            }

            @Override
            public void onError(String error) {
                // The stale check applies on error too. The list is then finished with whatever
                // sections exist, which after the earlier clear is none.
                if (generation != mRequestGeneration) {
                    return;
                }
                completeLiveClocksRequest(venueLastUpdatedMap);
            }
        });
    }

    /**
     * Runs on both success and error, so the spinner stops and an adapter is set for the current
     * request either way.
     */
    private void completeLiveClocksRequest(final Map<Integer, Date> venueLastUpdatedMap) {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        // An entry with no venue and no tournaments is appended every time, so the list has at
        // least one item even when there are no live tournaments.
        LiveTournamentParent liveTournamentParent = new LiveTournamentParent(null, null);
        mLiveTournamentParentList.add(liveTournamentParent);

        // Sorted with the stored location only when one is known; otherwise sections keep the
        // venue order from the singleton list.
        if (PokerAtlasSingleton.getInstance().getLocation() != null) {
            mLiveTournamentParentList.sort(new LiveTournamentParentComparator(PokerAtlasSingleton.getInstance().getLocation()));
        }
        // A new adapter is built each time instead of updating the old one; onFetchTournament
        // reaches the current one through mAdapter.
        mAdapter = new LiveTournamentsByAreaAdapter(mContext, mLiveTournamentParentList, venueLastUpdatedMap, this);
        mRecyclerView.setAdapter(mAdapter);
    }

    // endregion Network Calls

    // region Live Tournaments

    private void addLiveTournamentSection(final List<LiveTournament> liveTournaments, final Venue venue) {
        // Venues with no matching live tournaments get no section.
        if (liveTournaments.isEmpty()) {
            return;
        }
        // Sentinel entry (id -99) carrying the venue
        LiveTournament headerTournament = new LiveTournament();
        headerTournament.setId(-99);
        headerTournament.setVenue(venue);
        // Appended after the real tournaments, so a venue with three live tournaments gets a
        // four-item list.
        liveTournaments.add(headerTournament);

        LiveTournamentParent liveTournamentParent = new LiveTournamentParent(venue, liveTournaments);
        mLiveTournamentParentList.add(liveTournamentParent);
    }

    // endregion Live Tournaments

    @Override
    public void onClockClick(LiveTournament liveTournament) {
        // The screen name is the venue's short name plus -LiveClock, or just LiveClock when there
        // is no venue; it goes to the clock screen as an extra.
        String screenName;
        if (liveTournament.getVenue() != null) {
            screenName = liveTournament.getVenue().getShortName() + "-LiveClock";
        } else {
            screenName = "LiveClock";
        }

        Intent intent = new Intent(mContext, TournamentClockActivity.class);
        intent.putExtra("liveTournament", new Gson().toJson(liveTournament, LiveTournament.class));
        intent.putExtra("screenName", screenName);
        startActivity(intent);
    }

    @Override
    public void onStructureClick(LiveTournament liveTournament) {
        // requireActivity throws when the fragment is detached, so these dialogs open only from an
        // attached fragment.
        LiveStructureDialog.display(requireActivity(), liveTournament);
    }

    @Override
    public void onPayoutClick(LiveTournament liveTournament) {
        LivePayoutDialog.display(requireActivity(), liveTournament);
    }

    @Override
    public void onChipCountsClick(LiveTournament liveTournament) {
        LiveChipCountsDialog.display(requireActivity(), liveTournament);
    }

    @Override
    public void onVenueClick(Venue venue) {
        Intent intent = new Intent(mContext, PokerRoomActivity.class);
        intent.putExtra("venue", new Gson().toJson(venue, Venue.class));
        // With CLEAR_TOP, if a PokerRoomActivity is already in the task, the activities above it
        // are finished rather than stacking another room screen on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onFooterClick() {
    }

    @Override
    public void onLiveTournamentClick(Tournament tournament, Venue venue) {
        // A row without a tournament opens nothing; the venue extra is added only when a venue is
        // given.
        if (tournament == null)
            return;

        Intent intent = new Intent(mContext, TournamentDetailsWithVenueImageActivity.class);
        intent.putExtra("tournament", new Gson().toJson(tournament, Tournament.class));

        if (venue != null)
            intent.putExtra("venue", new Gson().toJson(venue, Venue.class));

        startActivity(intent);
    }

    /**
     * Fetches by the live row's tournament id and passes the adapter the position captured from
     * this call, not the one the fetch callback reports. The update is skipped if the response has
     * no tournament or no adapter exists yet.
     */
    @Override
    public void onFetchTournament(LiveTournament liveTournament, int position) {
        // Fetch missing tournament details for Live clocks row
        TournamentsManager.getTournamentById(liveTournament.getTournamentId(),
                (tournamentResponse, position1) -> {
                    if (tournamentResponse.getTournament() != null) {
                        if (mAdapter != null) {
                            mAdapter.updateTournament(tournamentResponse.getTournament(), liveTournament.getId(), position);
                        }
                    }
                }
        );
    }

    // region Analytics

    public void logScreenView() {
        // Logs at most once. When the area or its short name is missing, nothing is logged and the
        // flag stays false, so a later call can still log.
        if (screenViewTracked) {
            return;
        }

        Area area = PokerAtlasSingleton.getInstance().getArea();
        if (area != null &&  Util.isPresent(area.getShortName())) {
            String screenName = area.getShortName() + "-LiveClocks";
            FirebaseAnalyticsHelper.logScreenView(mActivity, screenName);
            screenViewTracked = true;
        }
    }

    // endregion

    private void setupBannerAd(View view) {
        AdView adView = view.findViewById(R.id.live_clocks_banner_adView);
        View dropshadow = view.findViewById(R.id.banner_dropshadow);

        AdUtil.setupBannerAd(adView, dropshadow);
    }
}
