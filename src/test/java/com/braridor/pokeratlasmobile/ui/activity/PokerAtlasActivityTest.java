/*
 * Robolectric tests of the main screen. setUp signs out, then sets the player token and an area
 * with id 1, and tearDown signs out again. The first test goes through the loader, as the app does
 * on launch, and checks the tournaments and cash tabs. The second signs out from the drawer and
 * checks that DispatchActivity starts and that the token is cleared locally and is no longer
 * accepted by the server.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.Screens;
import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.objects.Area;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PokerAtlasActivityTest {

    @Before
    public void setUp() {
        StandIn.start();
        PokerAtlasSingleton singleton = PokerAtlasSingleton.getInstance();
        // Signing out first clears anything an earlier test left in the shared singleton before
        // this test's token and area are set.
        singleton.signOut();
        singleton.setAuthToken("player-token");
        Area area = new Area();
        area.setId(1);
        singleton.setArea(area);
    }

    @After
    public void tearDown() {
        // Signs out again so the session does not carry over into later tests.
        PokerAtlasSingleton.getInstance().signOut();
    }

    /**
     * The screen size and native graphics mode apply only to this test.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tabsShowHomeTournamentPagesWithClocksAndTheCashPageThePlayerMaySee() {
        // As the app opens it: the loader fetches the area's venues first.
        PokerAtlasLoaderActivityTest.allowLocation();
        PokerAtlasLoaderActivity loader = Robolectric.buildActivity(PokerAtlasLoaderActivity.class).setup().get();
        // The main activity is built from the Intent the loader started, as it would be when the
        // app launches.
        PokerAtlasActivity activity = Robolectric.buildActivity(PokerAtlasActivity.class, StandIn.nextStarted(loader)).setup().get();
        StandIn.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("HomeFragment") != null);
        // The wait above is not itself asserted, so this line is what fails if the home fragment
        // never appears.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("HomeFragment"));
        TabLayout tabs = activity.findViewById(R.id.poker_atlas_tabLayout);

        tabs.getTabAt(PokerAtlasActivity.PokerAtlasMode.TOURNEYS.getTabPosition()).select();
        StandIn.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("TournamentsFragment") != null);
        Fragment tournaments = activity.getSupportFragmentManager().findFragmentByTag("TournamentsFragment");
        ViewPager pager = find(tournaments.getView(), ViewPager.class);
        // The tournaments pager has three pages, and the third is live clocks.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(activity.getString(R.string.tab_live_clocks), pager.getAdapter().getPageTitle(2));
        // cutTabWords is expected to return an empty list: no tab label is cut short.
        assertEquals(Collections.emptyList(), Screens.cutTabWords(tabs));

        // Desert Star, in the player's area, always shows its live info: a player without Pro sees the Cash page.
        tabs.getTabAt(PokerAtlasActivity.PokerAtlasMode.CASH.getTabPosition()).select();
        assertTrue(StandIn.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("CashFragment") != null));
    }

    @Test
    public void signOutFromTheDrawerEndsTheSessionAndRestarts() {
        StandIn.fresh();
        PokerAtlasActivity activity = Robolectric.buildActivity(PokerAtlasActivity.class).setup().get();
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_sign_out, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = StandIn.nextStarted(activity);
        // Started Intents with no component are skipped until the explicit one from sign-out is
        // found. A null ends the loop and fails the check below.
        while (next != null && next.getComponent() == null) {
            // an implicit intent the main screen started before (e.g. a system settings page)
            next = StandIn.nextStarted(activity);
        }
        assertNotNull("sign-out started nothing", next);
        assertEquals(DispatchActivity.class.getName(), next.getComponent().getClassName());
        // Sign-out clears the local token to the empty string.
        assertEquals("", PokerAtlasSingleton.getInstance().getAuthToken());
        // The old token is set again locally so ProfileTestUtil.serverUser asks the server with
        // it. A null result means the server no longer accepts the token.
        PokerAtlasSingleton.getInstance().setAuthToken("player-token");
        assertNull("the server still knows the token", ProfileTestUtil.serverUser());
        StandIn.fresh();
    }

    /**
     * Depth-first search that returns the view itself or its first descendant of the type, or null
     * if none is found.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
