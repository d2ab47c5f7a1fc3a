/*
 * Robolectric tests of a venue page's Tourneys tab on a fixed 411 by 891 dp screen. upcoming finds
 * the Upcoming page among the activity's fragments, and names reads that page's loaded tournament
 * list directly, so the checks cover every loaded row and not just the ones on screen. One test
 * checks that list and the tab strip. The other taps a later day in the date strip and waits for
 * the list to reload.
 */
package com.braridor.pokeratlasmobile.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.Screens;
import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.objects.Tournament;
import com.braridor.pokeratlasmobile.ui.activity.PokerRoomActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.stream.Collectors;

import static com.braridor.pokeratlasmobile.ui.activity.TournamentDetailsWithVenueImageActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class TournamentsByVenueParentFragmentTest {

    private static TournamentsByVenueFragment upcoming(PokerRoomActivity activity) {
        return (TournamentsByVenueFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TournamentsByVenueFragment).findFirst().get();
    }

    private static List<String> names(TournamentsByVenueFragment page) {
        return page.mTourneyDetailsList.stream().map(Tournament::getName).collect(Collectors.toList());
    }

    @Test
    public void tourneysTabListsTheVenuesUpcomingTournamentsAndSeries() {
        Screens.signIn("player-token");
        PokerRoomActivity activity = Screens.openVenuePage(101, "Tourneys");
        View root = activity.findViewById(R.id.poker_room_viewPager);
        // The list binds only the rows on screen: the loaded rows are read from the Upcoming page.
        TournamentsByVenueFragment upcoming = upcoming(activity);
        // The page text serves as the failure message, and the wait also requires the Upcoming
        // list to be loaded.
        assertTrue(texts(root), StandIn.settle(() -> texts(root).contains("Desert Star Classic")
                && !upcoming.mTourneyDetailsList.isEmpty()));
        List<String> names = names(upcoming);
        assertTrue(names.toString(), names.contains("Daily $140 No Limit Hold'em")
                && names.contains("Ladies Event") && !names.contains("Seniors Deepstack"));

        TabLayout tabs = activity.findViewById(R.id.tournaments_by_venue_parent_tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Live clocks", String.valueOf(tabs.getTabAt(2).getText()));
        tabs.getTabAt(1).select();
        // The call is used only to let the tab switch and its pending work run; its result is not
        // checked.
        StandIn.settle(() -> true);
        assertEquals(1, ((ViewPager2) activity.findViewById(R.id.tournaments_by_venue_parent_viewPager)).getCurrentItem());
    }

    @Test
    public void pickingAnotherDayInTheDateStripListsTheTournamentsFromThatDayOn() {
        PokerRoomActivity activity = Screens.openVenuePage(101, "Tourneys");
        TournamentsByVenueFragment upcoming = upcoming(activity);
        assertTrue(StandIn.settle(() -> !upcoming.mTourneyDetailsList.isEmpty()));
        // The day after tomorrow: the app asks from its midnight, the list reloads from that day on
        RecyclerView days = upcoming.requireView().findViewById(R.id.mti_timeline);
        // Child 2 is the third day shown in the strip.
        days.getChildAt(2).performClick();
        assertTrue(StandIn.settle(() -> names(upcoming).contains("Event 1: $400 Kickoff")));
        // Noon Deepstack must drop out once the list starts from the later day.
        assertFalse(names(upcoming).toString(), names(upcoming).contains("Noon Deepstack"));
    }
}
