/*
 * Checks where the router screen sends the occurrence id from its intent. A known id opens the
 * venue-image details screen with the tournament and venue passed as JSON extras, and an unknown
 * one falls back to the dispatch screen. Each test starts StandIn itself before building the
 * activity, since the lookup happens during setup.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.content.Intent;

import com.braridor.pokeratlasmobile.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TournamentRouterActivityTest {

    @Test
    public void occurrenceIdOpensThatTournamentsDetails() {
        StandIn.start();
        Intent intent = new Intent().putExtra("tournament_occurrence_id", "1001");
        TournamentRouterActivity activity = Robolectric.buildActivity(TournamentRouterActivity.class, intent).setup().get();
        Intent next = StandIn.nextStarted(activity);
        assertNotNull(next);
        assertEquals(TournamentDetailsWithVenueImageActivity.class.getName(), next.getComponent().getClassName());
        // The tournament extra is JSON text, so the id is matched as the raw fragment with its
        // quoted key.
        assertTrue(next.getStringExtra("tournament").contains("\"id\":1001"));
        assertTrue(next.getStringExtra("venue").contains("Desert Star Casino"));
    }

    @Test
    public void unknownOccurrenceGoesToDispatch() {
        StandIn.start();
        // An id with no matching occurrence on the server takes the dispatch path instead of the
        // details screen.
        Intent intent = new Intent().putExtra("tournament_occurrence_id", "999999");
        TournamentRouterActivity activity = Robolectric.buildActivity(TournamentRouterActivity.class, intent).setup().get();
        assertEquals(DispatchActivity.class.getName(), StandIn.nextStarted(activity).getComponent().getClassName());
    }
}
