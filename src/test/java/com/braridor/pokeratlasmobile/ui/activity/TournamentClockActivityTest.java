/*
 * Robolectric tests for the live tournament clock screen. The screen is opened with a
 * liveTournament JSON extra naming a clock id, and it updates from clock messages from the server.
 * noonDeepstackClock builds the screen the way the live clocks list does. The tests check the
 * level, blinds, entries and late-registration countdown, the paused view and its resumption, and
 * that an extra without a clock id closes the screen.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.objects.LiveTournament;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TournamentClockActivityTest {

    /** Opens the clock of the Noon Deepstack as the live clocks list does. */
    private static TournamentClockActivity noonDeepstackClock() {
        LiveTournament live = new LiveTournament();
        // Only the clock id and name are set; level, blinds and entries come from the clock
        // messages.
        live.setTcId("ds-1006");
        live.setName("Noon Deepstack");
        Intent intent = new Intent().putExtra("liveTournament", new Gson().toJson(live, LiveTournament.class))
                .putExtra("screenName", "LiveClock");
        return Robolectric.buildActivity(TournamentClockActivity.class, intent).setup().get();
    }

    @Test
    public void clockSocketShowsLevelBlindsAndEntries() {
        StandIn.start();
        TournamentClockActivity activity = noonDeepstackClock();
        TextView blinds = activity.findViewById(R.id.clock_blinds_textview);
        // Blinds containing 400 mark that clock data has arrived, so the other fields are read
        // only after that.
        assertTrue(StandIn.idleUntil(() -> blinds.getText().toString().contains("400")));
        String level = ((TextView) activity.findViewById(R.id.clock_level_textview)).getText().toString();
        assertTrue(level, level.contains("3"));
        String remaining = ((TextView) activity.findViewById(R.id.clock_remaining_textview)).getText().toString();
        // Both 61 and 84 must appear in the remaining text, whatever format surrounds them.
        assertTrue(remaining, remaining.contains("61") && remaining.contains("84"));
        // Late registration is open: its countdown shows with the running clock
        assertTrue(activity.findViewById(R.id.clock_regopen_countdown_textview).isShown());
    }

    @Test
    public void pausedClockShowsWhatIsLeftThenRunsOnWhenResumed() throws Exception {
        // Level 3 of the Noon Deepstack, paused with 12:34 left: the 10-minute break follows the level, and late
        // registration closes an hour after the level's end.
        StandIn.fresh(seed -> seed.getAsJsonArray("live_tournaments").get(0).getAsJsonObject().addProperty("paused_remaining", "00:12:34.000"));
        TournamentClockActivity activity = noonDeepstackClock();
        TextView time = activity.findViewById(R.id.clock_time_textview);
        assertTrue(StandIn.idleUntil(() -> "12:34".equals(time.getText().toString())));
        assertTrue(activity.findViewById(R.id.clock_paused_layout).isShown());
        // 12:34 left in the level plus one hour gives the 1:12:34 countdown.
        assertEquals("1:12:34", ((TextView) activity.findViewById(R.id.clock_regopen_countdown_textview)).getText().toString());
        assertEquals("10 minute break in 12:34", ((TextView) activity.findViewById(R.id.clock_break_textview)).getText().toString());

        // Resumed: the next message runs the clock again
        WaitlistActivityTest.rows(StandIn.start(), "live_tournaments", o -> "ds-1006".equals(o.get("tc_id").getAsString()))
                .get(0).remove("paused_remaining");
        // Once the paused layout hides, the time must again be two digits, a colon and two digits.
        assertTrue(StandIn.idleUntil(() -> !activity.findViewById(R.id.clock_paused_layout).isShown()));
        assertTrue(time.getText().toString(), time.getText().toString().matches("\\d\\d:\\d\\d"));
    }

    @Test
    public void noClockIdClosesTheScreen() {
        // Empty JSON gives a live tournament with no tc_id, and the screen finishes during setup.
        Intent intent = new Intent().putExtra("liveTournament", "{}");
        TournamentClockActivity activity = Robolectric.buildActivity(TournamentClockActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
    }
}
