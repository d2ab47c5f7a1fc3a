/*
 * Lists the cash games a venue offers. A tapped game opens a details screen, and ad taps are
 * handed to AdLauncher. The venue comes as Gson JSON from the arguments and, when present, from
 * the saved-state bundle. If the venue already carries cash games the adapter is filled at once;
 * otherwise the full venue is fetched by id with the fragment as listener. onFinished and onError
 * hide the progress bar, and only a reply that carries a venue replaces mVenue. A screen view is
 * logged on the first resume that has a venue.
 */
package com.braridor.pokeratlasmobile.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.adapter.OfferedCashGamesAdapter;
import com.braridor.pokeratlasmobile.network.VenuesManager;
import com.braridor.pokeratlasmobile.objects.CashGame;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.objects.response.VenueResponse;
import com.braridor.pokeratlasmobile.ui.activity.OfferedCashGameDetailsActivity;
import com.braridor.pokeratlasmobile.util.AdLauncher;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper;

public class OfferedCashGamesFragment extends Fragment
        implements VenuesManager.RequestListener<VenueResponse>, OfferedCashGamesAdapter.OfferedCashCardListener {

    /** ARGUMENT TAGS */
    private static final String ARG_VENUE = "venue";

    /** THE FRAGMENT MEMBERS */
    private Context mContext;
    private OfferedCashGamesAdapter mAdapter;
    /**
     * Shown while the venue request runs and hidden by either request callback.
     */
    protected ProgressBar mProgressBar;

    /** DATA ENTITY MEMBERS */
    private Venue mVenue;
    private boolean screenViewTracked = false;

    /** HELPER FUNCTION TO INITIALIZE FRAGMENT MEMBERS FROM BUNDLE MAP */
    private void initializeFromBundle(Bundle bundle) {

        // A missing or empty string leaves mVenue unchanged, so a bundle without the key keeps the
        // earlier venue.
        String venueString = bundle.getString(ARG_VENUE, null);

        if (venueString != null && !venueString.isEmpty()) {
            this.mVenue = new Gson().fromJson(venueString, Venue.class);
        }
    }

    /**
     * Clearing the arguments after decoding means they supply the venue only once per fragment
     * instance.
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
     * Read after the arguments, so a venue saved in the state bundle replaces the argument venue.
     */
    private void initializeFromSavedInstanceState(Bundle state) {
        if (state == null) return;

        // INITIALIZE THE FRAGMENT FROM THE SAVED INSTANCE STATE'S BUNDLE
        initializeFromBundle(state);
    }

    public static OfferedCashGamesFragment newInstance(Venue venue) {
        OfferedCashGamesFragment fragment = new OfferedCashGamesFragment();
        Bundle args = new Bundle();

        // The venue is carried as a Gson string, and initializeFromBundle decodes it.
        args.putString(ARG_VENUE, new Gson().toJson(venue, Venue.class));

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_offered_cash_games, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // INITIALIZE MEMBERS
        mProgressBar = view.findViewById(R.id.offered_cash_games_progressBar);
        RecyclerView recyclerView = view.findViewById(R.id.offered_cash_games_recyclerView);

        // The adapter is attached before any request, so onFinished can fill it.
        mAdapter = new OfferedCashGamesAdapter(mContext,this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);

        // SETUP / INITIALIZE LIST MEMBER FROM BUNDLE
        initializeFromArguments();

        // INITIALIZE THE FRAGMENT MEMBERS FROM THE SAVED INSTANCE STATE
        initializeFromSavedInstanceState(savedInstanceState);

        // MAKE REQUESTS
        if (mVenue != null && mVenue.getId() != null) {
            // No request is made without a venue id. Cash games already on the venue make the
            // network fetch unnecessary.
            if (Util.isPresent(mVenue.getCashGames())) {
                setupAdapter();
            } else {
                makeVenueRequest();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        logScreenView();
    }

    /** HANDLE VENUE REQUEST */
    private void makeVenueRequest() {
        mProgressBar.setVisibility(View.VISIBLE);
        // Called only after mVenue and its id are checked, since the id is unboxed with
        // intValue().
        VenuesManager.getVenueById(mVenue.getId().intValue(), true,this);
    }
    @Override
    public void onFinished(VenueResponse venueResponse, int code) {
        mProgressBar.setVisibility(View.GONE);
        // The status code is not consulted. A reply without a venue leaves the current mVenue and
        // the list as they were.
        if (venueResponse.getVenue() != null) {
            mVenue = venueResponse.getVenue();
            setupAdapter();
        }
    }
    @Override public void onError(String message) {
        mProgressBar.setVisibility(View.GONE);
    }

    /** HANDLE VIEW HOLDER CARD LISTENER */
    @Override
    public void onCashCardClick(CashGame cashGame) {
        startCashGameDetailsActivity(cashGame);
    }

    /** HANDLE ON AD CLICK */
    @Override
    public void onAdClick(String url) {
        AdLauncher.handleAdClick(url, requireActivity());
    }

    /** HANDLE ADAPTER SETUP */
    private void setupAdapter() {
        // setVenue runs between showing and hiding the bar, and the bar ends up hidden whatever
        // state it had before.
        mProgressBar.setVisibility(View.VISIBLE);
        mAdapter.setVenue(mVenue);
        mProgressBar.setVisibility(View.GONE);
    }

    /** HANDLE INTENT */
    private void startCashGameDetailsActivity(CashGame cashGame) {
        // Both the game and the current venue go to OfferedCashGameDetailsActivity as Gson JSON,
        // under "cashGame" and "venue".
        Intent intent = new Intent(mContext, OfferedCashGameDetailsActivity.class);
        intent.putExtra("cashGame",new Gson().toJson(cashGame, CashGame.class));
        intent.putExtra("venue",new Gson().toJson(mVenue, Venue.class));
        getActivity().startActivity(intent);
    }

    private void logScreenView() {
        if (screenViewTracked || mVenue == null) return;
        screenViewTracked = true;

        // For example, the short name "ABC" gives "ABC-CashGames". Without a venue nothing is
        // logged and a later resume tries again.
        String tag = mVenue.getShortName() + "-CashGames";
        FirebaseAnalyticsHelper.logScreenView(requireActivity(), tag);
    }
}
