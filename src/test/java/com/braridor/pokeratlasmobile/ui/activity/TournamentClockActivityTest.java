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

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TournamentClockActivityTest {

    @Test
    public void clockSocketShowsLevelBlindsAndEntries() {
        StandIn.start();
        LiveTournament live = new LiveTournament();
        live.setTcId("ds-1006");
        live.setName("Noon Deepstack");
        Intent intent = new Intent().putExtra("liveTournament", new Gson().toJson(live, LiveTournament.class))
                .putExtra("screenName", "LiveClock");
        TournamentClockActivity activity = Robolectric.buildActivity(TournamentClockActivity.class, intent).setup().get();
        TextView blinds = activity.findViewById(R.id.clock_blinds_textview);
        assertTrue(StandIn.idleUntil(() -> blinds.getText().toString().contains("400")));
        String level = ((TextView) activity.findViewById(R.id.clock_level_textview)).getText().toString();
        assertTrue(level, level.contains("3"));
        String remaining = ((TextView) activity.findViewById(R.id.clock_remaining_textview)).getText().toString();
        assertTrue(remaining, remaining.contains("61") && remaining.contains("84"));
        // Late registration is open: its countdown shows with the running clock
        assertTrue(activity.findViewById(R.id.clock_regopen_countdown_textview).isShown());
    }

    @Test
    public void noClockIdClosesTheScreen() {
        Intent intent = new Intent().putExtra("liveTournament", "{}");
        TournamentClockActivity activity = Robolectric.buildActivity(TournamentClockActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
    }
}
