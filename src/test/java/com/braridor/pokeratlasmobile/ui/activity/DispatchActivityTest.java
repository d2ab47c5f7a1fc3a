/*
 * Tests the routing DispatchActivity does at launch, judged by the first activity it starts.
 * Signed out leads to sign-in, and a token alone leads to the welcome-area screen. A token with
 * current location, or with a stored area, leads to the loader. PokerAtlasSingleton is shared
 * across tests, so each signed-in test signs out before setting its state and again at the end.
 * The launch helper builds the activity with an optional venue id extra and returns the intent it
 * started, failing if there was none.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.content.Intent;

import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.objects.Area;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class DispatchActivityTest {

    @Before
    public void setUp() {
        // Runs before each test in this class.
        StandIn.start();
    }

    @Test
    public void signedOutLaunchLoadsFeaturesThenOpensSignIn() {
        // Signing out first keeps a token left by another test from routing to a signed-in screen.
        PokerAtlasSingleton.getInstance().signOut();
        DispatchActivity activity = Robolectric.buildActivity(DispatchActivity.class).setup().get();
        Intent next = StandIn.nextStarted(activity);
        assertNotNull("DispatchActivity started nothing", next);
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void signedInLaunchRoutesByAreaAndKeepsThePushedVenue() {
        PokerAtlasSingleton singleton = PokerAtlasSingleton.getInstance();
        singleton.signOut();
        singleton.setAuthToken("player-token");
        // With only a token set, neither current location nor an area is chosen, so the
        // welcome-area screen is expected.
        assertEquals(WelcomeAreaActivity.class.getName(), launch(null).getComponent().getClassName());

        singleton.setUseCurrentLocation(true);
        assertEquals(PokerAtlasLoaderActivity.class.getName(), launch(null).getComponent().getClassName());

        singleton.setUseCurrentLocation(false);
        Area area = new Area();
        area.setId(1);
        singleton.setArea(area);
        // A stored area with id 1 is enough to reach the loader, and 42 travels in the
        // ARG_VENUE_ID extra.
        assertEquals(PokerAtlasLoaderActivity.class.getName(), launch(42).getComponent().getClassName());
        // resetStartingVenueId returns the venue id the dispatch stored, so getting 42 shows the
        // pushed venue was kept.
        assertEquals(42, singleton.resetStartingVenueId());
        singleton.signOut();
    }

    @Test
    public void failedFeaturesStillLeaveTheDispatchScreen() {
        PokerAtlasSingleton singleton = PokerAtlasSingleton.getInstance();
        singleton.signOut();
        // Even with this token, the launch must still start the loader rather than staying on the
        // dispatch screen.
        singleton.setAuthToken("no-such-token");
        singleton.setUseCurrentLocation(true);
        assertEquals(PokerAtlasLoaderActivity.class.getName(), launch(null).getComponent().getClassName());
        singleton.signOut();
    }

    /**
     * A null venueId adds no extra, which is the same as a launch without a pushed venue.
     */
    private static Intent launch(Integer venueId) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), DispatchActivity.class);
        if (venueId != null) {
            intent.putExtra(DispatchActivity.ARG_VENUE_ID, venueId);
        }
        DispatchActivity activity = Robolectric.buildActivity(DispatchActivity.class, intent).setup().get();
        Intent next = StandIn.nextStarted(activity);
        assertNotNull("DispatchActivity started nothing", next);
        return next;
    }
}
