/*
 * Groups a venue with its tournaments for the expandable RecyclerView list, returning the given
 * list as the child rows.
 */
package com.braridor.pokeratlasmobile.object;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.braridor.pokeratlasmobile.objects.LiveTournament;
import com.braridor.pokeratlasmobile.objects.Venue;

import java.util.List;

public class LiveTournamentParent implements ParentListItem {

    private final Venue venue;
    /**
     * Holds LiveTournament from the objects package, not the object package's LiveTournament; the
     * list is stored as passed.
     */
    private final List<LiveTournament> liveTournaments;

    public LiveTournamentParent(Venue venue, List<LiveTournament> liveTournaments) {
        this.venue = venue;
        this.liveTournaments = liveTournaments;
    }

    public Venue getVenue() {
        return venue;
    }

    @Override
    public List<?> getChildItemList() {
        return liveTournaments;
    }

    /**
     * Groups start collapsed.
     */
    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }
}
