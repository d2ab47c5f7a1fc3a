/*
 * Opens series 501 by id with the player's token set. It waits until the screen shows an event, a
 * tournament name and the venue name together, reading the text with the texts helper from
 * TournamentDetailsWithVenueImageActivityTest.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static com.braridor.pokeratlasmobile.ui.activity.TournamentDetailsWithVenueImageActivityTest.texts;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SeriesDetailsActivityTest {

    @Test
    public void inboxSeriesIdShowsItsTournamentsAndVenue() {
        StandIn.start();
        PokerAtlasSingleton.getInstance().setAuthToken("player-token");
        Intent intent = new Intent().putExtra(SeriesDetailsActivity.ARG_SERIES_ID, 501);
        SeriesDetailsActivity activity = Robolectric.buildActivity(SeriesDetailsActivity.class, intent).setup().get();
        View root = activity.findViewById(android.R.id.content);
        boolean shown = StandIn.idleUntil(() -> {
            // Each pass moves the main looper's clock on by 200 ms, so work posted with a delay
            // gets to run between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return texts(root).contains("Event #1") && texts(root).contains("Kickoff") && texts(root).contains("Desert Star Casino");
        });
        // The collected texts are the failure message, showing what was on screen if the wait gave
        // up.
        assertTrue(texts(root), shown);
    }
}
