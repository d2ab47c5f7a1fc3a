/*
 * Robolectric test that the plain tournament details screen, opened with the intent the upcoming
 * list builds for tournament 1001, shows that tournament's prize, venue name, title and 20,000. It
 * borrows fromList and texts from TournamentDetailsWithVenueImageActivityTest.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.view.View;

import com.braridor.pokeratlasmobile.Screens;
import com.braridor.pokeratlasmobile.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.braridor.pokeratlasmobile.ui.activity.TournamentDetailsWithVenueImageActivityTest.fromList;
import static com.braridor.pokeratlasmobile.ui.activity.TournamentDetailsWithVenueImageActivityTest.texts;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TournamentDetailsActivityTest {

    @Test
    public void plainDetailsShowTheTournamentFromTheList() {
        StandIn.start();
        Screens.signIn("player-token");
        TournamentDetailsActivity activity = Robolectric.buildActivity(TournamentDetailsActivity.class,
                fromList(TournamentDetailsActivity.class, 1001)).setup().get();
        View root = activity.findViewById(android.R.id.content);
        // Once StandIn.settle reports the prize and venue texts, the other checks run on the same
        // view tree, and every failure message is the full text dump.
        assertTrue(texts(root), StandIn.settle(() -> texts(root).contains("$5,000") && texts(root).contains("Desert Star Casino")));
        assertTrue(texts(root), texts(root).contains("Daily $140"));
        assertTrue(texts(root), texts(root).contains("20,000"));
    }
}
