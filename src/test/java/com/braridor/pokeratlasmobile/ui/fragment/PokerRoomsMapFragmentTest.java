/*
 * Robolectric test that builds PokerRoomsMapFragment from area 1's venues and a location at the
 * area's own coordinates. It reads the map's marker count from its content description and checks
 * that the details card stays hidden.
 */
package com.braridor.pokeratlasmobile.ui.fragment;

import android.location.Location;
import android.location.LocationManager;

import androidx.appcompat.app.AppCompatActivity;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.Screens;
import com.braridor.pokeratlasmobile.StandIn;
import com.google.android.gms.maps.MapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PokerRoomsMapFragmentTest {

    @Test
    public void roomsMapOpensWithAMarkerPerVenue() {
        Screens.signIn("player-token");
        // The coordinates match the ones that areaVenues sets on the singleton's area.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(36.1699);
        here.setLongitude(-115.1398);
        // As the Rooms tab switches to its map mode
        PokerRoomsMapFragment fragment = PokerRoomsMapFragment.newInstance(LiveCashByAreaFragmentTest.areaVenues(1), here, null);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        MapView map = activity.findViewById(R.id.poker_rooms_mapview);
        // The wait's result is ignored; the assertEquals below then reports the actual description
        // if it never matched.
        StandIn.idleUntil(() -> "Map, 2 markers".contentEquals(map.getContentDescription()));
        assertEquals("Map, 2 markers", map.getContentDescription().toString());
        // The venue card shows only once a marker is tapped
        assertFalse(activity.findViewById(R.id.poker_rooms_map_details_layout).isShown());
    }
}
