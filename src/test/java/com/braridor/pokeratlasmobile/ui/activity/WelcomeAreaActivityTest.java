/*
 * Checks the welcome area chooser for a signed-in player. The favourites option opens a paywall
 * fragment without choosing an area, while the Las Vegas option sets area 1 in PokerAtlasSingleton
 * and starts PokerAtlasLoaderActivity. Signing out before and after each test keeps the
 * singleton's state from carrying between tests.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.content.Intent;
import android.view.View;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WelcomeAreaActivityTest {

    @Before
    public void setUp() {
        StandIn.start();
        PokerAtlasSingleton singleton = PokerAtlasSingleton.getInstance();
        // Signing out first clears anything an earlier test left in the singleton, such as a
        // chosen area, so the null-area check below starts from nothing.
        singleton.signOut();
        singleton.setAuthToken("player-token");
    }

    @After
    public void tearDown() {
        PokerAtlasSingleton.getInstance().signOut();
    }

    @Test
    public void popularAreaIsSetAndLoadedWhileFavouritesAskForPro() {
        WelcomeAreaActivity activity = Robolectric.buildActivity(WelcomeAreaActivity.class).setup().get();
        View favourites = activity.findViewById(R.id.welcome_area_my_favorites_layout);
        // The favourites option is visible only after setup work completes, so the test waits for
        // it before tapping.
        assertTrue(StandIn.idleUntil(() -> favourites.getVisibility() == View.VISIBLE));

        favourites.performClick();
        assertTrue(StandIn.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("paywall") != null));
        // Tapping favourites must not pick an area, so the area stays null while the paywall is
        // shown.
        assertNull(PokerAtlasSingleton.getInstance().getArea());

        activity.findViewById(R.id.welcome_area_vegas_layout).performClick();
        Intent next = StandIn.nextStarted(activity);
        assertNotNull("picking an area started nothing", next);
        assertEquals(PokerAtlasLoaderActivity.class.getName(), next.getComponent().getClassName());
        // The area id is an Integer, so the expected value is boxed for assertEquals to compare
        // with equals.
        assertEquals(Integer.valueOf(1), PokerAtlasSingleton.getInstance().getArea().getId());
    }
}
