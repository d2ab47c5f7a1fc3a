/*
 * Tests the area search screen's query path. setUp signs out and sets only a token, so no area is
 * chosen when each test starts, and tearDown signs out again. One query ends in a dialog and
 * leaves the screen open. With Geocoder replaced by ShadowCityGeocoder, a query resolves to an
 * address, and the screen stores the area on the singleton and starts the loader.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.widget.TextView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AreaSearchActivityTest {

    @Before
    public void setUp() {
        StandIn.start();
        PokerAtlasSingleton.getInstance().signOut();
        PokerAtlasSingleton.getInstance().setAuthToken("player-token");
    }

    @After
    public void tearDown() {
        PokerAtlasSingleton.getInstance().signOut();
    }

    @Test
    public void aSearchWithoutAreaSaysSoAndKeepsTheScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AreaSearchActivity.class).putExtra("changeArea", true);
        AreaSearchActivity activity = Robolectric.buildActivity(AreaSearchActivity.class, intent).setup().get();

        activity.onQueryTextSubmit("Nowhere");
        // message() returns an empty string until a showing dialog has text, so the wait compares
        // strings without null checks and ends once the no-rooms text appears.
        assertTrue(StandIn.idleUntil(() -> activity.getString(R.string.no_rooms_for_query).equals(message())));
        assertNull(PokerAtlasSingleton.getInstance().getArea());
        assertFalse(activity.isFinishing());
    }

    /**
     * Robolectric shadows only the listener form of a name lookup; the blocking form the app calls
     * would wait a minute for a geocoding service that never answers. Here it finds the city centre.
     */
    @Implements(Geocoder.class)
    public static class ShadowCityGeocoder {
        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            // Returns one address whose locality is the query text itself, with fixed coordinates,
            // whatever maxResults asks for.
            Address address = new Address(Locale.US);
            address.setLocality(name);
            address.setLatitude(36.1699);
            address.setLongitude(-115.1398);
            return List.of(address);
        }
    }

    @Test
    @Config(shadows = ShadowCityGeocoder.class)
    public void aSearchThatFindsAnAreaWithRoomsTakesItToTheLoader() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AreaSearchActivity.class).putExtra("changeArea", true);
        AreaSearchActivity activity = Robolectric.buildActivity(AreaSearchActivity.class, intent).setup().get();

        // The first started intent is the location permission request; taking it off the queue
        // lets nextStarted see the loader.
        shadowOf(activity).getNextStartedActivity(); // the location permission request
        activity.onQueryTextSubmit("Las Vegas, NV");
        Intent next = StandIn.nextStarted(activity);
        assertEquals(PokerAtlasLoaderActivity.class.getName(), next.getComponent().getClassName());
        // The area with id 1 is stored and current-location use is off, since the area came from
        // the typed search.
        assertEquals(Integer.valueOf(1), PokerAtlasSingleton.getInstance().getArea().getId());
        assertFalse(PokerAtlasSingleton.getInstance().useCurrentLocation());
    }

    private static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No dialog, or one that is not showing, counts as no message.
        TextView text = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return text == null ? "" : String.valueOf(text.getText());
    }
}
