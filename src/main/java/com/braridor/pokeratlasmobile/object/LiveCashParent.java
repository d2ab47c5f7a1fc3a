/*
 * Pairs a venue with the rows shown beneath it in an expandable RecyclerView list, and the library
 * reads those rows from getChildItemList.
 */
package com.braridor.pokeratlasmobile.object;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.braridor.pokeratlasmobile.objects.LiveCashGame;
import com.braridor.pokeratlasmobile.objects.Venue;

import java.util.List;

public class LiveCashParent implements ParentListItem {

    private final Venue venue;
    /**
     * Typed as Object so rows of different kinds can share one parent; the caller's list is held
     * as passed.
     */
    private final List<Object> liveObjects;

    public LiveCashParent(Venue venue, List<Object> liveCashGames) {
        this.venue = venue;
        this.liveObjects = liveCashGames;
    }

    public Venue getVenue() {
        return venue;
    }

    @Override
    public List<?> getChildItemList() {
        return liveObjects;
    }

    /**
     * Each group starts collapsed.
     */
    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }
}
