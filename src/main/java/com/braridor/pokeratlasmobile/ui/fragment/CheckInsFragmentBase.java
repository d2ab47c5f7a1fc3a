/*
 * Loads a user through UserManager.showUser once the view exists, passes that user's check-ins to
 * the subclass's filterCheckIns, and lists whatever comes back in a RecyclerView. A tap on a row
 * is routed by the check-in's kind. Venue check-ins fetch the venue and start PokerRoomActivity
 * with it as a JSON extra. Series check-ins fetch the series and start SeriesDetailsActivity after
 * storing it in that activity's static SERIES field. The root view kept in mView links the inflate
 * step to the later network callback, so the list can only be built after onViewCreated has run.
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
import com.braridor.pokeratlasmobile.adapter.CheckInsAdapter;
import com.braridor.pokeratlasmobile.network.SeriesManager;
import com.braridor.pokeratlasmobile.network.UserManager;
import com.braridor.pokeratlasmobile.network.VenuesManager;
import com.braridor.pokeratlasmobile.objects.CheckIn;
import com.braridor.pokeratlasmobile.objects.Series;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.objects.response.ShowUserResponse;
import com.braridor.pokeratlasmobile.ui.activity.PokerRoomActivity;
import com.braridor.pokeratlasmobile.ui.activity.SeriesDetailsActivity;
import com.braridor.pokeratlasmobile.util.Util;

import java.util.List;

public abstract class CheckInsFragmentBase extends Fragment {

    /**
     * Root view saved in onViewCreated, because setupRecyclerView runs later inside the network
     * callback and needs it to find the list.
     */
    private View mView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_checkins, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mView = view;

        // The request is made on every onViewCreated, so a recreated view reloads the check-ins
        // instead of reusing an earlier result.
        UserManager.showUser(new UserManager.RequestListener<ShowUserResponse>() {
            @Override
            public void onFinished(ShowUserResponse response) {
                List<CheckIn> checkIns = filterCheckIns(response.getUser().getCheckIns());
                // An adapter is set only when Util.isPresent accepts the filtered list; otherwise
                // the list stays blank and no message is shown.
                if(Util.isPresent(checkIns)) {
                    setupRecyclerView(checkIns);
                }
            }

            @Override
            public void onError(String title, String message) {
                // The callback can arrive after the fragment has detached, when getActivity() is
                // null; in that case the toast is skipped.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), getString(R.string.could_not_load_checkins), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Receives the raw check-ins of the loaded user, which may be null, and returns the ones this
     * screen should list; the result is then checked with Util.isPresent before display.
     */
    protected abstract  List<CheckIn> filterCheckIns(List<CheckIn> checkIns);

    private void setupRecyclerView(List<CheckIn> checkIns) {
        RecyclerView checkInsRecyclerView = mView.findViewById(R.id.checkins_recyclerView);
        checkInsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each row tap is passed back to launchCheckIn with the tapped check-in.
        checkInsRecyclerView.setAdapter(new CheckInsAdapter(getActivity(), checkIns, checkIn -> launchCheckIn(checkIn)));
    }

    private void launchCheckIn(CheckIn checkIn) {
        // A check-in that is neither at a venue nor at a series does nothing when tapped.
        if (checkIn.isAtVenue()) {
            launchVenue(checkIn.getCheckinableId());
        } else if (checkIn.isAtSeries()) {
            launchSeries(checkIn.getCheckinableId());
        }
    }

    private void launchVenue(Integer mainVenueId) {
        VenuesManager.getVenueById(mainVenueId, true, (venueResponse, error) -> {
            Venue mainVenue = venueResponse.getVenue();
            // A screen opens only for a non-null venue while the fragment still has an activity.
            // The venue is serialized with Gson so it travels as a string extra under the key
            // venue.
            if (mainVenue != null && getActivity() != null) {
                Intent intent = new Intent(getActivity(), PokerRoomActivity.class);
                intent.putExtra("venue", new Gson().toJson(mainVenue, Venue.class));
                getActivity().startActivity(intent);
            }
        });
    }

    private void launchSeries(Integer mainSeriesId) {
        SeriesManager.getSeriesById(mainSeriesId, singleSeriesResponse -> {
            Series mainSeries = singleSeriesResponse.getSeries();
            if (mainSeries != null && getActivity() != null) {
                // The series is handed over through a static field, not the intent, so it must be
                // assigned before startActivity.
                SeriesDetailsActivity.SERIES = mainSeries;
                Intent intent = new Intent(getActivity(), SeriesDetailsActivity.class);
                getActivity().startActivity(intent);
            }
        });
    }
}
