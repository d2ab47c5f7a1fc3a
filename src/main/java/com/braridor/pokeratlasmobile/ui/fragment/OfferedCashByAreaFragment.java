/*
 * Lists offered cash games grouped by venue in a RecyclerView. newInstance stores the venue list
 * as Gson JSON in the arguments; onViewCreated reads them back, clears the arguments and lets
 * saved state override them, then setupAdapter resolves an area for screen-view logging before
 * handing the venues to OfferedCashByAreaAdapter. The adapter reports card clicks back through
 * onCashCardClick, which opens the detail activity with the cash game and venue as JSON extras.
 */
package com.braridor.pokeratlasmobile.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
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
import com.google.gson.reflect.TypeToken;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.adapter.OfferedCashByAreaAdapter;
import com.braridor.pokeratlasmobile.network.AreasManager;
import com.braridor.pokeratlasmobile.objects.Area;
import com.braridor.pokeratlasmobile.objects.CashGame;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.objects.response.AreasResponse;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.braridor.pokeratlasmobile.ui.activity.OfferedCashGameDetailsActivity;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class OfferedCashByAreaFragment extends Fragment implements OfferedCashByAreaAdapter.OfferedCashByAreaListener {

    /**
     * One key serves both the arguments bundle and the saved state bundle.
     */
    private static final String ARG_VENUES = "venues";

    private FirebaseAnalyticsHelper mAnalyticsHelper;
    private RecyclerView recyclerView;
    private OfferedCashByAreaAdapter mAdapter;
    private Context mContext;
    /**
     * Starts empty so setupAdapter is skipped when neither the arguments nor the saved state carry
     * venues.
     */
    private List<Venue> mVenues = new ArrayList<>();

    protected ProgressBar mProgressBar;

    public static OfferedCashByAreaFragment newInstance(List<Venue> venues) {
        OfferedCashByAreaFragment fragment = new OfferedCashByAreaFragment();
        Bundle bundle = new Bundle();
        // The TypeToken keeps the generic element type so Gson writes and later reads a List of
        // Venue.
        Type type = new TypeToken<List<Venue>>() {
        }.getType();
        String venuesJson = new Gson().toJson(venues, type);
        bundle.putString(ARG_VENUES, venuesJson);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for the layout manager, adapter and intent, which all need a context.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_offered_cash_games, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mAnalyticsHelper = new FirebaseAnalyticsHelper(getActivity());
        mProgressBar = view.findViewById(R.id.offered_cash_games_progressBar);
        recyclerView = view.findViewById(R.id.offered_cash_games_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // After the first read the arguments are cleared, so a later recreation does not get the
        // venues from here and relies on the saved state instead.
        if (getArguments() != null) {
            String venuesJson = getArguments().getString(ARG_VENUES);
            if (venuesJson != null) {
                Type type = new TypeToken<List<Venue>>() {
                }.getType();
                mVenues = new Gson().fromJson(venuesJson, type);
            }
            getArguments().clear();
        }
        // Runs after the arguments, so saved venues win when both are present.
        if (savedInstanceState != null && savedInstanceState.getString(ARG_VENUES) != null) {
            Type type = new TypeToken<List<Venue>>() {
            }.getType();
            mVenues = new Gson().fromJson(savedInstanceState.getString(ARG_VENUES), type);
        }

        if (Util.isPresent(mVenues)) {
            setupAdapter();
        }
    }

    private void setupAdapter() {
        mProgressBar.setVisibility(View.VISIBLE);
        final PokerAtlasSingleton singleton = PokerAtlasSingleton.getInstance();

        // Three ways to finish: an area already chosen in the singleton is logged right away;
        // otherwise, when the current location is used and known, the area is looked up from it;
        // otherwise nothing is logged. Each way sets the adapter exactly once.
        if (singleton.getArea() != null && singleton.getArea().getId() != null) {
            logScreenView(singleton.getArea());
            setVenues(mVenues);
            mProgressBar.setVisibility(View.GONE);
        } else if (singleton.useCurrentLocation() && singleton.getLocation() != null) {
            Location location = singleton.getLocation();
            AreasManager.getAreaFromLocation(location.getLatitude(), location.getLongitude(), new AreasManager.RequestListener<AreasResponse>() {
                @Override
                public void onFinished(AreasResponse response) {
                    // Only the first returned area is used, and only if it has an id; with no
                    // areas or a null id the screen view is not logged, but the list is still
                    // shown.
                    if (Util.isPresent(response.getAreas())) {
                        if (((Area) response.getAreas().get(0)).getId() != null) {
                            Area area = (Area) response.getAreas().get(0);
                            logScreenView(area);
                        }
                    }

                    mProgressBar.setVisibility(View.GONE);
                    setVenues(mVenues);
                }

                @Override
                public void onError(String error) {
                    // A failed area lookup only skips the screen-view log; the venues are still
                    // shown.
                    mProgressBar.setVisibility(View.GONE);
                    setVenues(mVenues);
                }
            });
        } else {
            mProgressBar.setVisibility(View.GONE);
            setVenues(mVenues);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Type type = new TypeToken<List<Venue>>() {
        }.getType();
        // Written each time so a recreated fragment can restore the list after the arguments were
        // cleared.
        outState.putString(ARG_VENUES, new Gson().toJson(mVenues, type));
    }

    private void setVenues(List<Venue> venues) {
        // A new adapter is built on every call, replacing any earlier one on the RecyclerView.
        mAdapter = new OfferedCashByAreaAdapter(mContext, venues, this);
        recyclerView.setAdapter(mAdapter);
    }

    private void logScreenView(Area area) {
        if (area != null) {
            // The page name is the area short name plus a fixed suffix, for example ABC gives
            // ABC-CashGames.
            String pageIdentifier = area.getShortName() + "-CashGames";
            FirebaseAnalyticsHelper.logScreenView(getActivity(), pageIdentifier);
        }
    }

    @Override
    public void onCashCardClick(CashGame cashGame, Venue venue) {
        // Both objects travel as JSON strings under the keys cashGame and venue, which the detail
        // activity must read with the same names.
        Intent intent = new Intent(mContext, OfferedCashGameDetailsActivity.class);
        intent.putExtra("cashGame", new Gson().toJson(cashGame, CashGame.class));
        intent.putExtra("venue", new Gson().toJson(venue, Venue.class));
        startActivity(intent);
    }
}
