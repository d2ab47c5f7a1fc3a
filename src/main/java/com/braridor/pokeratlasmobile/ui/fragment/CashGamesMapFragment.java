/*
 * Map screen for cash games: built through newInstance, which hands the venues, location and user
 * to bundleArguments, and narrows the venue list in filterVenues.
 */
package com.braridor.pokeratlasmobile.ui.fragment;

import android.location.Location;

import com.braridor.pokeratlasmobile.objects.User;
import com.braridor.pokeratlasmobile.objects.Venue;

import java.util.ArrayList;
import java.util.List;

public class CashGamesMapFragment extends MapFragmentBase {

    public static CashGamesMapFragment newInstance(List<Venue> venues, Location location, User user) {
        CashGamesMapFragment fragment = new CashGamesMapFragment();
        fragment.bundleArguments(venues, location, user);
        return fragment;
    }

    @Override
    public List<Venue> filterVenues(List<Venue> venues) {
        List<Venue> filteredVenues = new ArrayList<>();

        for (Venue venue : venues) {
            if (venue.getHasCashGames()) {
                filteredVenues.add(venue);
            }
        }

        return filteredVenues;
    }
}
