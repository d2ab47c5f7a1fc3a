/*
 * Tests area selection against the StandIn server. Country tabs load asynchronously, and rows of
 * the pager's list are clicked until the select button accepts one; the main screen is then
 * started with the chosen area on the singleton. A second test recreates the activity, as on
 * rotation, and checks that the list fills again. Each test starts signed out apart from a token,
 * so getArea() begins null.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.content.Intent;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AreaSelectionActivityTest {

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
    public void countryTabsListTheAreasAndTheChosenOneOpensTheMainScreen() {
        AreaSelectionActivity activity = Robolectric.buildActivity(AreaSelectionActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.area_selection_tabLayout);
        assertTrue(StandIn.idleUntil(() -> tabs.getTabCount() > 0));
        assertEquals("United States", String.valueOf(tabs.getTabAt(0).getText()));

        ViewPager pager = activity.findViewById(R.id.area_selection_viewPager);
        RecyclerView list = pager.findViewById(R.id.area_selection_list_recycler_view);
        assertTrue(StandIn.idleUntil(() -> list.getChildCount() > 0));
        Button select = activity.findViewById(R.id.area_selection_button);
        // Rows are tried in order until the singleton holds an area. A row whose click leaves the
        // button disabled is passed over, and the loop stops at the first successful choice.
        for (int i = 0; i < list.getChildCount() && PokerAtlasSingleton.getInstance().getArea() == null; i++) {
            list.getChildAt(i).performClick();
            if (select.isEnabled()) {
                select.performClick();
            }
        }
        Intent next = StandIn.nextStarted(activity);
        assertNotNull("choosing an area started nothing", next);
        assertEquals(PokerAtlasActivity.class.getName(), next.getComponent().getClassName());
        // The select button's label is rebuilt from the chosen area, so its suffix must match the
        // singleton's area after the click.
        assertTrue(select.getText().toString().endsWith(": " + PokerAtlasSingleton.getInstance().getArea().getShortName()));
    }

    @Test
    public void theAreasStayListedWhenTheScreenTurns() {
        ActivityController<AreaSelectionActivity> screen = Robolectric.buildActivity(AreaSelectionActivity.class).setup();
        assertTrue(StandIn.idleUntil(() -> listedAreas(screen.get()) > 0));
        // recreate destroys and rebuilds the activity as a configuration change does, so the
        // second wait shows the areas are listed again.
        screen.recreate();
        assertTrue(StandIn.idleUntil(() -> listedAreas(screen.get()) > 0));
    }

    private static int listedAreas(AreaSelectionActivity activity) {
        RecyclerView list = activity.findViewById(R.id.area_selection_list_recycler_view);
        // Counts 0 while the list is not inflated or has no adapter, so the wait simply keeps
        // polling.
        return list == null || list.getAdapter() == null ? 0 : list.getChildCount();
    }
}
