/*
 * Map fragment that keeps only venues with upcoming tournaments; it builds its arguments through
 * the base class and overrides filterVenues to decide which venues remain.
 */
package com.braridor.pokeratlasmobile.ui.fragment;

import android.location.Location;

import com.braridor.pokeratlasmobile.objects.User;
import com.braridor.pokeratlasmobile.objects.Venue;

import java.util.ArrayList;
import java.util.List;

public class TourniesMapFragment extends MapFragmentBase {
    public static TourniesMapFragment newInstance(List<Venue> venues, Location location, User user) {
        TourniesMapFragment mapFragment = new TourniesMapFragment();
        mapFragment.bundleArguments(venues, location, user);

        return mapFragment;
    }

    @Override
    public List<Venue> filterVenues(List<Venue> venues) {
        List<Venue> filtered = new ArrayList<>();
        for (Venue venue : venues) {
            if (venue.hasUpcomingTournaments()) {
                filtered.add(venue);
            }
        }
        return filtered;
    }
}
