/*
 * Lists the user's tournament favorites and routes taps to one of two screens. onViewCreated
 * fetches the user through UserManager, keeps favorites typed as either a tournament or a
 * tournament occurrence, and hands them to setupRecyclerView, which finds the list in the view
 * saved as mView. A tapped tournament favorite opens ScheduledTournamentsActivity with every
 * tournament and the venue. A tapped occurrence opens TournamentDetailsWithVenueImageActivity with
 * only the first tournament and the venue. Both screens receive their data as Gson JSON strings in
 * intent extras.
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
import com.google.gson.reflect.TypeToken;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.adapter.ScheduledTournamentsAdapter;
import com.braridor.pokeratlasmobile.network.UserManager;
import com.braridor.pokeratlasmobile.objects.Favorite;
import com.braridor.pokeratlasmobile.objects.Tournament;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.objects.enums.FavoriteType;
import com.braridor.pokeratlasmobile.objects.response.ShowUserResponse;
import com.braridor.pokeratlasmobile.ui.activity.ScheduledTournamentsActivity;
import com.braridor.pokeratlasmobile.ui.activity.TournamentDetailsWithVenueImageActivity;
import com.braridor.pokeratlasmobile.util.Util;

import java.util.ArrayList;
import java.util.List;

public class ScheduledTournamentsFragment extends Fragment  {

    private View mView;

    /**
     * Empty public constructor lets the framework recreate the fragment; newInstance sets no
     * arguments.
     */
    public ScheduledTournamentsFragment() {
    }

    public static ScheduledTournamentsFragment newInstance() {
        ScheduledTournamentsFragment fragment = new ScheduledTournamentsFragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scheduled_tournaments, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept for setupRecyclerView, which runs later from the network callback.
        mView = view;
        UserManager.showUser(new UserManager.RequestListener<ShowUserResponse>() {
            @Override
            public void onFinished(ShowUserResponse response) {
                List<Favorite> favorites = response.getUser().getFavorites();
                if (!Util.isPresent(favorites)) {
                    return;
                }

                List<Favorite> tournaments = new ArrayList<>();
                for (Favorite favorite : favorites) {
                    // Two favorite types pass this filter and all others are dropped; for
                    // favorites typed tournament, occurrence, series in that order, the list keeps
                    // the first two in their original order.
                    if (favorite.getFavoriteableType().equals(FavoriteType.TOURNAMENT.getName()) ||
                            favorite.getFavoriteableType().equals(FavoriteType.TOURNAMENT_OCCURRENCE.getName())) {
                        tournaments.add(favorite);
                    }
                }

                // When no favorite matches, no adapter is attached and the list stays empty.
                if (!Util.isPresent(tournaments)) {
                    return;
                }

                setupRecyclerView(tournaments);
            }

            @Override
            public void onError(String errorCode, String message) {
                Toast.makeText(getActivity(), "Could not load schedule", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setupRecyclerView(List<Favorite> favorites) {
        RecyclerView recyclerView = mView.findViewById(R.id.scheduled_tournaments_recyclerView);

        // The callback supplies the tapped favorite f, its venue v and its tournament list t; the
        // branch depends on f's type, and a favorite of neither type does nothing.
        ScheduledTournamentsAdapter adapter = new ScheduledTournamentsAdapter(getActivity(), favorites, (f, v, t, m) -> {
            if (f.getFavoriteableType().equals(FavoriteType.TOURNAMENT.getName())) {
                Intent intent = new Intent(getActivity(), ScheduledTournamentsActivity.class);
                // A TypeToken is needed because Gson cannot learn a List's element type from the
                // runtime object alone; the receiver must parse the "tournaments" extra with the
                // same List of Tournament type.
                intent.putExtra("tournaments", new Gson().toJson(t, new TypeToken<List<Tournament>>() {}.getType()));
                intent.putExtra("venue", new Gson().toJson(v, Venue.class));

                if (getActivity() != null) {
                    getActivity().startActivity(intent);
                }
            } else if (f.getFavoriteableType().equals(FavoriteType.TOURNAMENT_OCCURRENCE.getName())) {
                // An occurrence with an empty tournament list has no element 0 to send, so the tap
                // is ignored.
                if (!Util.isPresent(t)) {
                    return;
                }

                Intent intent = new Intent(getActivity(), TournamentDetailsWithVenueImageActivity.class);
                // Only the first tournament is sent, under the singular "tournament" key, next to
                // the same "venue" extra the other branch uses.
                intent.putExtra("tournament", new Gson().toJson(t.get(0), Tournament.class));
                intent.putExtra("venue", new Gson().toJson(v, Venue.class));

                // getActivity is null once the fragment is detached, so the start is skipped then.
                if (getActivity() != null) {
                    getActivity().startActivity(intent);
                }
            }
        });
        recyclerView.setAdapter(adapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }
}
