/*
 * Adds each of the two area map fragments to a bare activity and checks the marker count they
 * report through the MapView's content description. Both are created with the same venues from
 * LiveCashByAreaFragmentTest.areaVenues(1), a fixed location and null as the third argument. Both
 * are expected to show two markers.
 */
package com.braridor.pokeratlasmobile.ui.fragment;

import android.location.Location;
import android.location.LocationManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.Screens;
import com.braridor.pokeratlasmobile.StandIn;
import com.google.android.gms.maps.MapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CashGamesMapFragmentTest {

    /** The map as the area cash screen builds it (venues, location, user), once it shows the expected markers. */
    private static void assertMarkers(String expected, Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        MapView map = activity.findViewById(R.id.poker_rooms_mapview);
        // This wait's result is not asserted; the following assertEquals fails with the actual
        // description if the markers never reach the expected text.
        StandIn.idleUntil(() -> expected.contentEquals(map.getContentDescription()));
        assertEquals(expected, map.getContentDescription().toString());
    }

    private static Location here() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(36.1699);
        here.setLongitude(-115.1398);
        return here;
    }

    @Test
    public void offeredCashMapMarksTheVenuesWithCashGames() {
        Screens.signIn("player-token");
        // The offered-cash map marks only the area's venues that have cash games, and two of them
        // qualify.
        assertMarkers("Map, 2 markers", CashGamesMapFragment.newInstance(LiveCashByAreaFragmentTest.areaVenues(1), here(), null));
    }

    @Test
    public void liveCashMapMarksTheVenuesThatShowLiveGames() {
        Screens.signIn("player-token");
        // The live map is built from the same venues and is also expected to mark two.
        assertMarkers("Map, 2 markers", LiveCashGamesMapFragment.newInstance(LiveCashByAreaFragmentTest.areaVenues(1), here(), null));
    }
}
