package com.braridor.pokeratlasmobile.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.VenuePage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PokerRoomActivityTest {

    @Before
    public void setUp() {
        VenuePage.signIn("player-token");
    }

    private static PokerRoomActivity open(int venueId) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PokerRoomActivity.Companion.startFor(venueId, caller);
        PokerRoomActivity activity = Robolectric.buildActivity(PokerRoomActivity.class, StandIn.nextStarted(caller)).setup().get();
        assertTrue(VenuePage.settle(() -> activity.getMVenue().getName().length() > 0
                && activity.findViewById(R.id.poker_room_fab).getVisibility() == View.VISIBLE));
        return activity;
    }

    private static String latestDialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        return title == null ? null : title.getText().toString();
    }

    @Test
    public void venuePageShowsTheFetchedVenueAndItsButtons() {
        PokerRoomActivity activity = open(101);
        assertTrue(VenuePage.settle(() -> activity.findViewById(R.id.poker_room_rewards_button).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.poker_room_digiCard_button).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.poker_room_reload_button).getVisibility() == View.VISIBLE));
        assertEquals("Desert Star", activity.getSupportActionBar().getTitle());
        assertEquals("STAR CLUB", ((TextView) activity.findViewById(R.id.poker_room_rewards_button)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.poker_room_status_container).getVisibility());
        assertEquals(3, ((ViewPager2) activity.findViewById(R.id.poker_room_viewPager)).getAdapter().getItemCount());
    }

    @Test
    public void favouriteIsAddedThenRemovedOnTheServer() {
        StandIn.fresh();
        PokerRoomActivity activity = open(102);
        shadowOf(activity).clickMenuItem(R.id.action_favorite);
        assertTrue(VenuePage.settle(() -> VenuePage.playerHas("favorites", "favoriteable_id", 102)
                && "Boom!".equals(latestDialogTitle())));
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(activity).clickMenuItem(R.id.action_favorite);
        assertTrue(VenuePage.settle(() -> "Goodbye for now".equals(latestDialogTitle())));
        assertFalse(VenuePage.playerHas("favorites", "favoriteable_id", 102));
    }
}
