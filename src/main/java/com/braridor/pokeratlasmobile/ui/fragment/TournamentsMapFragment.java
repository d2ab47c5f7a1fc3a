/*
 * Narrows the shared map fragment to venues that report upcoming tournaments: newInstance stores
 * venues, location and user through the base class's bundleArguments, and filterVenues supplies
 * the subset.
 */
package com.braridor.pokeratlasmobile.ui.fragment;

import android.location.Location;

import com.braridor.pokeratlasmobile.objects.User;
import com.braridor.pokeratlasmobile.objects.Venue;

import java.util.ArrayList;
import java.util.List;

public class TournamentsMapFragment extends MapFragmentBase {

    public static TournamentsMapFragment newInstance(List<Venue> venues, Location userLocation, User user) {
        TournamentsMapFragment fragment = new TournamentsMapFragment();
        fragment.bundleArguments(venues, userLocation, user);
        return fragment;
    }

    @Override
    public List<Venue> filterVenues(List<Venue> allVenues) {
        List<Venue> tournamentVenues = new ArrayList<>();

        for (Venue venue : allVenues) {
            if (venue.getHasUpcomingTournaments()) {
                tournamentVenues.add(venue);
            }
        }
        return tournamentVenues;
    }
}
