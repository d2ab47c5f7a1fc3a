package com.braridor.pokeratlasmobile.ui.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.VenuePage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PokerRoomActivityTest {

    @Before
    public void setUp() {
        VenuePage.signIn("player-token");
    }

    @Test
    public void venuePageShowsTheFetchedVenueAndItsButtons() {
        PokerRoomActivity activity = Robolectric.buildActivity(PokerRoomActivity.class,
                VenuePage.intent(PokerRoomActivity.class, "{\"id\":101}")).setup().get();
        assertTrue(VenuePage.settle(() -> "Desert Star Casino".equals(activity.getMVenue().getName())
                && activity.findViewById(R.id.poker_room_rewards_button).getVisibility() == View.VISIBLE));
        ViewPager2 pager = activity.findViewById(R.id.poker_room_viewPager);
        assertEquals(3, pager.getAdapter().getItemCount());
        VenuePage.settle(() -> false);
    }
}
