/*
 * Robolectric tests of LiveClocksFragment over a single venue. expandedClocks loads venue 101
 * through VenuesManager, makes it the only venue on PokerAtlasSingleton, hosts the fragment and
 * expands the venue to show its tournaments. The tests then tap the first tournament row's
 * containers and check the activity or dialog that each one opens. shows advances the main looper
 * by 100 ms on each poll, so text that appears after a delay is still picked up.
 */
package com.braridor.pokeratlasmobile.ui.fragment;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.network.VenuesManager;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.objects.response.VenueResponse;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.braridor.pokeratlasmobile.ui.activity.TournamentClockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

import static com.braridor.pokeratlasmobile.ui.activity.TournamentDetailsWithVenueImageActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveClocksFragmentTest {

    private static boolean shows(View view, String text) {
        return StandIn.idleUntil(() -> {
            // Advancing the clock on each round runs delayed posts that a plain idle would leave
            // waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return texts(view).contains(text);
        });
    }

    /** Hosts the fragment for venue 101 as the Tournaments tab does and expands the venue's clocks. */
    private static AppCompatActivity expandedClocks() {
        StandIn.start();
        Venue[] venue = new Venue[1];
        VenuesManager.getVenueById(101, false, (VenuesManager.RequestListener<VenueResponse>) (response, page) -> venue[0] = response.getVenue());
        assertTrue(StandIn.idleUntil(() -> venue[0] != null));
        // With one venue on the singleton, the list's first child is that venue's header.
        PokerAtlasSingleton.getInstance().setVenues(Collections.singletonList(venue[0]));

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, LiveClocksFragment.newInstance()).commitNow();
        RecyclerView list = activity.findViewById(R.id.live_clocks_recyclerView);
        assertTrue(shows(list, "Desert Star Casino"));
        // The tap expands the header; the tournament rows appear only after it.
        list.getChildAt(0).performClick();
        assertTrue(shows(list, "Noon Deepstack"));
        return activity;
    }

    @Test
    public void areaClocksGroupedByVenueOpenTheClock() {
        AppCompatActivity activity = expandedClocks();
        // findViewById returns the first match, which here is the first tournament row's
        // container.
        activity.findViewById(R.id.live_tournament_item_clock_container).performClick();
        Intent next = StandIn.nextStarted(activity);
        assertEquals(TournamentClockActivity.class.getName(), next.getComponent().getClassName());
        // The tournament travels as one string extra, so the test only checks that the string
        // contains ds-1006.
        assertTrue(next.getStringExtra("liveTournament").contains("ds-1006"));
    }

    @Test
    public void rowButtonsShowPayoutsStructureAndChipCounts() {
        AppCompatActivity activity = expandedClocks();
        activity.findViewById(R.id.live_tournament_item_payout_container).performClick();
        // Each tap is read through getLatestDialog, so every check looks at the dialog that tap
        // opened; earlier dialogs are not dismissed.
        View payouts = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The && runs the plain texts check only after shows has waited for the first text to
        // load.
        assertTrue(shows(payouts, "$3,528") && texts(payouts).contains("1st"));

        activity.findViewById(R.id.live_tournament_item_structure_container).performClick();
        View structure = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(shows(structure, "Level 2") && texts(structure).contains("300"));

        activity.findViewById(R.id.live_tournament_item_chip_counts_container).performClick();
        View chips = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(shows(chips, "Lee P.") && texts(chips).contains("88,400"));
    }
}
