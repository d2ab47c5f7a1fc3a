/*
 * A map of poker rooms that can switch between all venues and the user's favourites. newInstance
 * passes the venues to MapFragmentBase.bundleArguments and copies them into allVenues.
 * filterVenues returns one of the two stored lists according to the flag rather than filtering its
 * input. filterByFavorites sets the flag, refetches the favourites for the current area when the
 * flag is turned on, and redraws the markers.
 */
package com.braridor.pokeratlasmobile.ui.fragment;

import android.location.Location;

import com.braridor.pokeratlasmobile.network.VenuesManager;
import com.braridor.pokeratlasmobile.objects.User;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.braridor.pokeratlasmobile.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PokerRoomsMapFragment extends MapFragmentBase {

    // MEMBERS USED FOR FILTER TOGGLE
    private boolean isFilteringByFavorites = false;
    /**
     * The lists are final, so the instances returned by filterVenues stay the ones that are later
     * cleared and refilled.
     */
    private final List<Venue> allVenues = new ArrayList<>();
    private final List<Venue> favoriteVenues = new ArrayList<>();

    // HANDLE FAVORITES FILTER TOGGLE
    @Override
    public List<Venue> filterVenues(List<Venue> venues) {
        return isFilteringByFavorites ? favoriteVenues : allVenues;
    }
    public void filterByFavorites(boolean isFilter) {
        // The flag is set before the fetch, so any redraw before the reply arrives shows the
        // previous favourites list.
        isFilteringByFavorites = isFilter;
        if (isFilter) {
            // Fetches venues for the singleton's current area. A null or empty reply empties
            // favoriteVenues and any other reply replaces them, and the markers are redrawn in
            // both cases.
            VenuesManager.getVenuesByAreaId(PokerAtlasSingleton.getInstance().getArea().getId(), 100, 1, true, (response, code) -> {
                if (response != null && Util.isPresent(response.getVenues())) {
                    favoriteVenues.clear();
                    favoriteVenues.addAll(Objects.requireNonNull(response.getVenues()));
                } else {
                    favoriteVenues.clear();
                }
                refreshMarkers();
            });
        } else {
            refreshMarkers();
        }
    }

    // INITIALIZE AND RETURNS POKER ROOMS MAP
    public static PokerRoomsMapFragment newInstance(List<Venue> venues, Location latestLocation, User matchingUser) {
        PokerRoomsMapFragment fragment = new PokerRoomsMapFragment();
        fragment.bundleArguments(venues,latestLocation, matchingUser);

        // The elements are copied into allVenues, so later changes to the caller's list are not
        // seen here.
        fragment.allVenues.clear();
        fragment.allVenues.addAll(venues);

        return fragment;
    }
}
