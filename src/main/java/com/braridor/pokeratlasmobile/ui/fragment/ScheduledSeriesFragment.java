/*
 * Shows the signed-in user's series favorites as a vertical list. Once the view exists,
 * onViewCreated asks UserManager for the user, keeps only favorites whose favoriteable type
 * matches the series name, and passes them to setupRecyclerView. That method finds the list inside
 * the view saved in mView. Tapping a row serializes the row's Series to JSON and opens
 * ScheduledSeriesActivity with it. A failed request shows a short toast, and an empty result
 * leaves the list without an adapter.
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
import com.braridor.pokeratlasmobile.adapter.ScheduledSeriesAdapter;
import com.braridor.pokeratlasmobile.network.UserManager;
import com.braridor.pokeratlasmobile.objects.Favorite;
import com.braridor.pokeratlasmobile.objects.Series;
import com.braridor.pokeratlasmobile.objects.enums.FavoriteType;
import com.braridor.pokeratlasmobile.objects.response.ShowUserResponse;
import com.braridor.pokeratlasmobile.ui.activity.ScheduledSeriesActivity;
import com.braridor.pokeratlasmobile.util.Util;

import java.util.ArrayList;
import java.util.List;

public class ScheduledSeriesFragment extends Fragment {

    private View mView;

    /**
     * Kept public and empty because the framework recreates fragments through a no-argument
     * constructor; newInstance passes no arguments either.
     */
    public ScheduledSeriesFragment() {
    }

    public static ScheduledSeriesFragment newInstance() {
        return new ScheduledSeriesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scheduled_tournaments, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Saved so the asynchronous callback below can find the RecyclerView after this method has
        // returned.
        mView = view;
        UserManager.showUser(new UserManager.RequestListener<ShowUserResponse>() {
            @Override
            public void onFinished(ShowUserResponse response) {
                List<Favorite> favorites = response.getUser().getFavorites();
                // With no favorites at all, the method returns before any adapter is set, so the
                // list stays empty.
                if (!Util.isPresent(favorites)) {
                    return;
                }

                List<Favorite> series = new ArrayList<>();
                for (Favorite favorite : favorites) {
                    // Matching is an exact string comparison, so a user whose favorites are only
                    // tournaments ends with an empty series list and takes the early return below.
                    if (favorite.getFavoriteableType().equals(FavoriteType.SERIES.getName())) {
                        series.add(favorite);
                    }
                }

                if (!Util.isPresent(series)) {
                    return;
                }

                setupRecyclerView(series);
            }

            @Override
            public void onError(String errorCode, String message) {
                Toast.makeText(getActivity(), "Could not load schedule", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setupRecyclerView(List<Favorite> series) {
        RecyclerView recyclerView = mView.findViewById(R.id.scheduled_tournaments_recyclerView);

        // The click callback receives the tapped favorite s and its series sery; the type check
        // repeats the filter above as a guard.
        ScheduledSeriesAdapter adapter = new ScheduledSeriesAdapter(getActivity(), series, (s, sery) -> {
            // only series type should be clickable
            if (!s.getFavoriteableType().equals(FavoriteType.SERIES.getName())) {
                return;
            }

            Intent intent = new Intent(getActivity(), ScheduledSeriesActivity.class);
            // The series reaches the activity as a JSON string under the "series" key, so the
            // receiving side must parse it back as a Series.
            intent.putExtra("series", new Gson().toJson(sery, Series.class));

            // getActivity returns null once the fragment is detached, so the start is skipped in
            // that case.
            if (getActivity() != null) {
                getActivity().startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);

        // Rows are laid out top to bottom.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }
}
