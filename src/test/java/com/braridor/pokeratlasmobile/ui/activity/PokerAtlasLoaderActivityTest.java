/*
 * Exercises the loader screen against StandIn. With a known token it must load the user and the
 * area's venues and hand off to the main screen. With an unknown token it must show an error, hide
 * the logo and offer a restart through a dialog. setUp grants location, clears any session and
 * sets area 1 on the shared PokerAtlasSingleton before every test, and tearDown signs out again.
 * Each test sets its own token before building the loader, so the token is in place when the
 * loader starts.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.Screens;
import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.objects.Area;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PokerAtlasLoaderActivityTest {

    @Before
    public void setUp() {
        StandIn.start();
        allowLocation();
        // Area 1 is the area that the first test's venue filter checks against.
        PokerAtlasSingleton singleton = PokerAtlasSingleton.getInstance();
        singleton.signOut();
        Area area = new Area();
        area.setId(1);
        singleton.setArea(area);
    }

    /** The user grants location and GPS is on, as the loader asks. */
    static void allowLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void tearDown() {
        // Signing out again leaves no token or user on the shared singleton for whatever test runs
        // next.
        PokerAtlasSingleton.getInstance().signOut();
    }

    @Test
    public void loadsUserAndAreaVenuesThenOpensTheMainScreen() {
        PokerAtlasSingleton singleton = PokerAtlasSingleton.getInstance();
        singleton.setAuthToken("player-token");
        // setup() drives the loader through create, start and resume, so any work it starts on
        // creation has already begun by the next line.
        PokerAtlasLoaderActivity activity = Robolectric.buildActivity(PokerAtlasLoaderActivity.class).setup().get();
        Intent next = StandIn.nextStarted(activity);
        assertNotNull("the loader started nothing", next);
        assertEquals(PokerAtlasActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("player", singleton.getUser().getUsername());
        assertFalse(singleton.getVenues().isEmpty());
        // A venue passes when its area id is 1 or absent, so venues without an area do not fail
        // the filter check.
        assertTrue(singleton.getVenues().stream().allMatch(v -> v.getAreaId() == null || v.getAreaId() == 1));

        // Still no location fix: the Rooms tab lists the area's rooms
        PokerAtlasActivity main = Robolectric.buildActivity(PokerAtlasActivity.class, next).setup().get();
        ((TabLayout) main.findViewById(R.id.poker_atlas_tabLayout)).getTabAt(PokerAtlasActivity.PokerAtlasMode.POKER_ROOMS.getTabPosition()).select();
        // The rooms list lives in a fragment that may not be inflated yet, so find can return null
        // and is checked before the adapter is read. idleUntil's result is asserted, so a list
        // that never fills fails the test.
        assertTrue(StandIn.idleUntil(() -> {
            RecyclerView list = Screens.find(main.findViewById(R.id.poker_rooms_fragment_container), RecyclerView.class);
            return list != null && list.getAdapter().getItemCount() > 0;
        }));
    }

    @Test
    public void anExpiredSessionStopsTheSpinnerThenSignsOutAndRestarts() {
        PokerAtlasSingleton.getInstance().setAuthToken("no-such-token");
        PokerAtlasLoaderActivity activity = Robolectric.buildActivity(PokerAtlasLoaderActivity.class).setup().get();
        // The toast is the first visible sign that the user reload failed, so it is awaited before
        // the logo and the dialog are checked.
        assertTrue(StandIn.idleUntil(() -> ShadowToast.getLatestToast() != null));
        assertEquals(activity.getString(R.string.error_reload_user), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.loading_logo).getVisibility());

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue("no session-expired dialog", dialog != null && dialog.isShowing());
        // Confirming the dialog leads to the restart. Afterwards the token is expected to be the
        // empty string, not null.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = StandIn.nextStarted(activity);
        assertEquals(DispatchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", PokerAtlasSingleton.getInstance().getAuthToken());
    }
}
