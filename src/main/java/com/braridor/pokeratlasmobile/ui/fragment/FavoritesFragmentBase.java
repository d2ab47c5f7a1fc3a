/*
 * Shows one kind of the user's favorites in a vertical list and opens the matching details screen
 * when an entry is tapped. A subclass picks the kind through setFavoriteType, which is read once
 * in onCreate. Each onResume fetches the user from UserManager.showUser, keeps the favorites whose
 * type string equals that kind's toString, and rebuilds the adapter. A tap goes through
 * launchFavorite to one of three launchers. Each launcher fetches the full record before starting
 * an activity. A cash game also needs its venue, so that path makes two requests in a row.
 */
package com.braridor.pokeratlasmobile.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.adapter.FavoritesAdapter;
import com.braridor.pokeratlasmobile.network.CashGamesManager;
import com.braridor.pokeratlasmobile.network.SeriesManager;
import com.braridor.pokeratlasmobile.network.UserManager;
import com.braridor.pokeratlasmobile.network.VenuesManager;
import com.braridor.pokeratlasmobile.objects.CashGame;
import com.braridor.pokeratlasmobile.objects.Favorite;
import com.braridor.pokeratlasmobile.objects.Series;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.objects.enums.FavoriteType;
import com.braridor.pokeratlasmobile.objects.response.ShowUserResponse;
import com.braridor.pokeratlasmobile.ui.activity.OfferedCashGameDetailsActivity;
import com.braridor.pokeratlasmobile.ui.activity.PokerRoomActivity;
import com.braridor.pokeratlasmobile.ui.activity.SeriesDetailsActivity;
import com.braridor.pokeratlasmobile.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public abstract class FavoritesFragmentBase extends Fragment {


    /**
     * Holds VENUE only until onCreate replaces it with the subclass's value; onResume filters by
     * it.
     */
    private FavoriteType mFavoriteType = FavoriteType.VENUE;
    /**
     * Set in onViewCreated and read by setupRecyclerView; onResume runs after onViewCreated in the
     * fragment lifecycle, so the view is in place before the fetch starts.
     */
    private View         mView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        mFavoriteType = setFavoriteType();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_favorites, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        mView = view;
    }

    @Override
    public void onResume() {

        super.onResume();

        // Refetches on every resume, so favorites added or removed while the fragment was paused
        // appear when it comes back.
        UserManager.showUser(new UserManager.RequestListener<ShowUserResponse>() {
            @Override
            public void onFinished(@NonNull ShowUserResponse apiResponse) {

                List<Favorite> favorites = apiResponse.getUser().getFavorites();
                List<Favorite> favoritesByType = new ArrayList<>();
                if (Util.isPresent(favorites)) {
                    for (Favorite favorite : favorites) {
                        // Compares the server's type string with the enum's toString exactly, case
                        // included, so any other spelling is dropped; equals is called on the
                        // favorite's value, so that value must be non-null.
                        if (favorite.getFavoriteableType().equals(mFavoriteType.toString())) {
                            favoritesByType.add(favorite);
                        }
                    }
                }
                // An empty list also replaces the adapter, so favorites removed elsewhere leave
                // the list shown on an earlier resume.
                setupRecyclerView(favoritesByType);
            }

            @Override
            public void onError(@NonNull String errorCode, @NonNull String errorMessage) {

                // getActivity() returns null once the fragment is detached, so the toast is
                // skipped when the request fails after the user has left.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Could not load favorites", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Must return non-null; its toString is the type string that onResume uses to filter
     * favorites.
     */
    @NonNull
    protected abstract FavoriteType setFavoriteType();

    /**
     * Builds a new adapter and layout manager on every call, replacing whatever the list showed
     * before; nothing happens if the fragment has no activity, since the adapter and layout
     * manager take it as context.
     */
    private void setupRecyclerView(List<Favorite> favorites) {

        // setup favorites adapter
        RecyclerView mRecyclerView = mView.findViewById(R.id.favorites_recyclerView);

        Optional.ofNullable(getActivity()).ifPresent(a -> {

            // launchFavorite is the per-row tap callback, so each row opens its own item.
            FavoritesAdapter mFavoritesAdapter = new FavoritesAdapter(a, favorites, this::launchFavorite);
            mRecyclerView.setAdapter(mFavoritesAdapter);

            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(a);
            mRecyclerView.setLayoutManager(mLayoutManager);
        });
    }


    /**
     * Dispatches on the favorite's own type string, not on mFavoriteType; a type string matching
     * none of the three kinds does nothing.
     */
    private void launchFavorite(Favorite favorite) {

        String mFavoritableType = favorite.getFavoriteableType();

        if (mFavoritableType.equals(FavoriteType.VENUE.toString())) {
            launchVenue(favorite.getFavoriteableId());
        } else if (mFavoritableType.equals(FavoriteType.SERIES.toString())) {
            launchSeries(favorite.getFavoriteableId());
        } else if (mFavoritableType.equals(FavoriteType.CASH_GAME.toString())) {
            launchCashGame(favorite.getFavoriteableId());
        }
    }

    private void launchVenue(Integer venueId) {

        // Fetches the venue by id and hands it to PokerRoomActivity as a Gson JSON string under
        // "venue"; nothing opens when the response has no venue or the fragment has been detached.
        VenuesManager.getVenueById(venueId.intValue(), true, (apiResponse, code) -> {

            Venue venue = apiResponse.getVenue();
            if (venue != null && getActivity() != null) {

                Intent intent = new Intent(getActivity(), PokerRoomActivity.class);
                intent.putExtra("venue", new Gson().toJson(venue, Venue.class));

                if (getActivity() != null) {
                    getActivity().startActivity(intent);
                }
            }
        });
    }

    private void launchSeries(Integer seriesId) {

        SeriesManager.getSeriesById(seriesId.intValue(), apiResponse -> {

            Series series = apiResponse.getSeries();

            if (series != null && getActivity() != null) {

                // Unlike the venue path, the series reaches the details screen through the static
                // SeriesDetailsActivity.SERIES field set just before the start, not as an intent
                // extra.
                SeriesDetailsActivity.SERIES = series;
                Intent intent = new Intent(getActivity(), SeriesDetailsActivity.class);

                if (getActivity() != null) {
                    getActivity().startActivity(intent);
                }
            }
        });
    }


    private void launchCashGame(Integer cashGameId) {

        // Makes two chained requests: first the cash game, then its venue by the cash game's venue
        // id. Both go to OfferedCashGameDetailsActivity as JSON extras under "cashGame" and
        // "venue", and no screen opens if either lookup returns null.
        CashGamesManager.getCashGameById(cashGameId, apiResponse -> {

            CashGame cashGame = apiResponse.getCashGame();

            if (cashGame != null) {

                VenuesManager.getVenueById(cashGame.getVenueId().intValue(), true, (venueApiResponse, code) -> {

                    if (venueApiResponse.getVenue() != null && getActivity() != null) {
                        Intent intent = new Intent(getActivity(), OfferedCashGameDetailsActivity.class);

                        intent.putExtra("cashGame", new Gson().toJson(cashGame, CashGame.class));
                        intent.putExtra("venue", new Gson().toJson(venueApiResponse.getVenue(), Venue.class));

                        if (getActivity() != null) {
                            getActivity().startActivity(intent);
                        }
                    }
                });
            }
        });
    }
}
