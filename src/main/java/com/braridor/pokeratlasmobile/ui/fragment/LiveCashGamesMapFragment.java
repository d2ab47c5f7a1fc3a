/*
 * Map screen for games in progress: built through newInstance, which passes the venues, location
 * and user to bundleArguments, and narrows the venue list in filterVenues.
 */
package com.braridor.pokeratlasmobile.ui.fragment;

import android.location.Location;

import com.braridor.pokeratlasmobile.objects.User;
import com.braridor.pokeratlasmobile.objects.Venue;

import java.util.ArrayList;
import java.util.List;

public class LiveCashGamesMapFragment extends MapFragmentBase {

    public static LiveCashGamesMapFragment newInstance(List<Venue> venues, Location location, User user) {
        LiveCashGamesMapFragment fragment = new LiveCashGamesMapFragment();
        fragment.bundleArguments(venues, location, user);
        return fragment;
    }

    @Override
    public List<Venue> filterVenues(List<Venue> venues) {
        List<Venue> filteredVenues = new ArrayList<>();

        for (Venue venue : venues) {
            if (venue.getShowLive()) {
                filteredVenues.add(venue);
            }
        }

        return filteredVenues;
    }
}
