package com.braridor.pokeratlasmobile.ui.activity;

import android.view.View;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MyRemindersActivityTest {

    @Test
    public void unpaidUserSeesThePaywallCardNotTheList() {
        StandIn.start();
        PokerAtlasSingleton.getInstance().setAuthToken("player-token");
        MyRemindersActivity activity = Robolectric.buildActivity(MyRemindersActivity.class).setup().get();
        StandIn.idleUntil(() -> false);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.activity_my_reminders_required_paywall).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.my_reminders_recycler_view).getVisibility());
    }
}
