/*
 * Lists the favorites of the user returned by UserManager.showUser and opens the matching screen
 * for a tapped one. Each onResume fetches the user again and rebuilds the list adapter from the
 * returned favorites. A tapped cash-game favorite needs two requests in sequence, first the cash
 * game and then its venue, before the details screen starts; a venue favorite needs one. The
 * fetched objects travel to the next activity as Gson JSON extras.
 */
package com.braridor.pokeratlasmobile.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.adapter.FavoritesAdapter;
import com.braridor.pokeratlasmobile.network.CashGamesManager;
import com.braridor.pokeratlasmobile.network.UserManager;
import com.braridor.pokeratlasmobile.network.VenuesManager;
import com.braridor.pokeratlasmobile.objects.CashGame;
import com.braridor.pokeratlasmobile.objects.Favorite;
import com.braridor.pokeratlasmobile.objects.enums.FavoriteType;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.objects.response.ShowUserResponse;
import com.braridor.pokeratlasmobile.ui.activity.OfferedCashGameDetailsActivity;
import com.braridor.pokeratlasmobile.ui.activity.PokerRoomActivity;
import com.braridor.pokeratlasmobile.util.Util;

import java.util.List;
import java.util.Optional;

public class FavoritesFragment extends Fragment {

    /**
     * Root view stored in onViewCreated; setupRecyclerView looks up the list inside it.
     */
    private View mView;

    public FavoritesFragment() {
        // Required empty public constructor
    }

    public static FavoritesFragment newInstance() { return new FavoritesFragment(); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_favorites, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mView = view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume rather than once, so the list reflects favorites added or removed
        // while another screen was showing. On error, only a toast appears, and only while the
        // fragment is attached to an activity.
        UserManager.showUser(new UserManager.RequestListener<ShowUserResponse>() {
            @Override
            public void onFinished(final ShowUserResponse showUserResponse) {
                setupRecyclerView(showUserResponse.getUser().getFavorites());
            }
            @Override
            public void onError(final String url, final String error) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), getString(R.string.could_not_load_favorites), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void setupRecyclerView(final List<Favorite> favorites) {
        // With no favorites, the method returns before touching the view, so an adapter set by an
        // earlier resume stays in place.
        if (!Util.isPresent(favorites))
            return;

        final RecyclerView recyclerView = mView.findViewById(R.id.favorites_recyclerView);
        // Skipped when the fragment is detached, since the adapter and the layout manager both
        // need an activity context.
        Optional.ofNullable(getActivity())
                .ifPresent(activity -> {
                    // A tapped favorite opens the screen of its own type.
                    final FavoritesAdapter adapter = new FavoritesAdapter(activity, favorites, favorite -> {
                        // The type is matched against the enum's string form; favorites of any
                        // other type do nothing when tapped.
                        if (FavoriteType.CASH_GAME.toString().equals(favorite.getFavoriteableType())) {
                            launchCashGame(favorite.getFavoriteableId());
                        } else if (FavoriteType.VENUE.toString().equals(favorite.getFavoriteableType())) {
                            launchVenue(favorite.getFavoriteableId());
                        }
                    });

                    recyclerView.setAdapter(adapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                });
    }

    /**
     * Fetches the full venue by id and passes it as JSON under the venue key. Nothing starts if
     * the venue is missing or if the fragment has left its activity by the time the response
     * arrives.
     */
    private void launchVenue(final Integer venueId) {
        VenuesManager.getVenueById(venueId, true, (venueResponse, position) -> {
            if (venueResponse.getVenue() != null && getActivity() != null) {
                final Intent pokerRoomActivity = new Intent(getActivity(), PokerRoomActivity.class);
                final Gson gson = new Gson();
                pokerRoomActivity.putExtra("venue", gson.toJson(venueResponse.getVenue(), Venue.class));
                getActivity().startActivity(pokerRoomActivity);
            }
        });
    }

    /**
     * Loads the cash game first, then the venue named by its venue id, because the details screen
     * receives both as JSON extras; a missing cash game or venue ends the chain without opening
     * anything.
     */
    private void launchCashGame(final Integer cashGameId) {
        CashGamesManager.getCashGameById(cashGameId, cashGameResponse -> {
            if (cashGameResponse.getCashGame() != null) {
                final CashGame cashGame = cashGameResponse.getCashGame();
                VenuesManager.getVenueById(cashGame.getVenueId(), true, (venueResponse, position) -> {
                    if (venueResponse.getVenue() != null && getActivity() != null) {
                        final Intent intent = new Intent(getActivity(), OfferedCashGameDetailsActivity.class);
                        final Gson gson = new Gson();
                        intent.putExtra("cashGame", gson.toJson(cashGame, CashGame.class));
                        intent.putExtra("venue", gson.toJson(venueResponse.getVenue(), Venue.class));
                        if (getActivity() != null) {
                            getActivity().startActivity(intent);
                        }
                    }
                });
            }
        });
    }
}
