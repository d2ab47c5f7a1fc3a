/*
 * Opens venue pages through Screens after a player sign-in and checks both what they show and what
 * they send to the server. The tests cover the fetched venue's title, buttons and pager, a
 * favourite toggled on and off, and a check-in that depends on the reported location. Server-side
 * effects are read back with Screens.playerHas, and dialogs are identified by their titles. The
 * check-in test feeds positions through the LocationManager shadow, so it grants location
 * permission before the page opens.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.Screens;
import com.braridor.pokeratlasmobile.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PokerRoomActivityTest {

    @Before
    public void setUp() {
        Screens.signIn("player-token");
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void venuePageShowsTheFetchedVenueAndItsButtons() {
        PokerRoomActivity activity = Screens.openVenuePage(101);
        // The three buttons are awaited first, and every later assertion runs only after they are
        // all visible.
        assertTrue(StandIn.settle(() -> activity.findViewById(R.id.poker_room_rewards_button).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.poker_room_digiCard_button).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.poker_room_reload_button).getVisibility() == View.VISIBLE));
        assertEquals("Desert Star", activity.getSupportActionBar().getTitle());
        assertEquals("STAR CLUB", ((TextView) activity.findViewById(R.id.poker_room_rewards_button)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.poker_room_status_container).getVisibility());
        assertEquals(3, ((ViewPager2) activity.findViewById(R.id.poker_room_viewPager)).getAdapter().getItemCount());
        assertEquals(Collections.emptyList(), Screens.cutTabWords(activity.findViewById(R.id.poker_room_tabLayout)));
    }

    @Test
    public void favouriteIsAddedThenRemovedOnTheServer() {
        StandIn.fresh();
        PokerRoomActivity activity = Screens.openVenuePage(102);
        // The same menu item toggles. The first click must add venue 102 to the player's favorites
        // and the second must remove it, and each is answered by its own dialog.
        shadowOf(activity).clickMenuItem(R.id.action_favorite);
        assertTrue(StandIn.settle(() -> Screens.playerHas("favorites", "favoriteable_id", 102)
                && "Boom!".equals(Screens.dialogTitle())));
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(activity).clickMenuItem(R.id.action_favorite);
        assertTrue(StandIn.settle(() -> "Goodbye for now".equals(Screens.dialogTitle())));
        assertFalse(Screens.playerHas("favorites", "favoriteable_id", 102));
    }

    @Test
    public void checkInIsRecordedOnlyWithinFiveMiles() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        PokerRoomActivity activity = Screens.openVenuePage(102);
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

        activity.findViewById(R.id.poker_room_fab_checkin).performClick();
        // Waits for the dialog that the check-in button opens before any position is reported.
        // This wait's result is not asserted.
        StandIn.settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Positions are offset north of 36.1707, -115.1436. A degree of latitude is about 69
        // miles, so +0.1 is about 6.9 miles, beyond the five miles in the test name, and must
        // leave no check-in on the server.
        shadowOf(lm).simulateLocation(fix(36.1707 + 0.1, -115.1436));
        assertTrue(StandIn.settle(() -> "Out of range".equals(Screens.dialogTitle())));
        assertFalse(Screens.playerHas("check_ins", "checkinable_id", 102));
        ShadowDialog.getLatestDialog().dismiss();

        activity.findViewById(R.id.poker_room_fab_checkin).performClick();
        StandIn.settle(() -> ShadowDialog.getLatestDialog().isShowing());
        // +0.01 is about 0.69 miles, inside five miles, so this position must record a check-in
        // for venue 102.
        shadowOf(lm).simulateLocation(fix(36.1707 + 0.01, -115.1436));
        assertTrue(StandIn.settle(() -> "Grab your seat".equals(Screens.dialogTitle())));
        assertTrue(Screens.playerHas("check_ins", "checkinable_id", 102));
    }

    /**
     * Builds a GPS-provider location at the given point and stamps it with the current time,
     * because a new Location otherwise carries time 0.
     */
    private static Location fix(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
