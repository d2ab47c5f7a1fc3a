package com.braridor.pokeratlasmobile.ui.activity;

import android.view.View;

import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.braridor.pokeratlasmobile.ui.activity.TournamentDetailsWithVenueImageActivityTest.texts;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyScheduleActivityTest {

    @Test
    public void favouriteTournamentsTabListsTheFavourite() {
        StandIn.fresh();
        PokerAtlasSingleton.getInstance().setAuthToken("player-token");
        MyScheduleActivity activity = Robolectric.buildActivity(MyScheduleActivity.class).setup().get();
        View root = activity.findViewById(android.R.id.content);
        assertTrue(texts(root), StandIn.idleUntil(() -> texts(root).contains("Daily $140")));
    }
}
