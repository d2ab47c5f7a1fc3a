/*
 * Exercises the Value Town deals screen, whose content depends on the value_town flag passed at
 * sign-in. With the flag, deals load, open a detail and filter by state; without it, a paywall
 * card replaces the container; a third test rotates the screen with the location sheet open. setUp
 * starts StandIn before each test, and each test signs in before building the activity.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.objects.LocationFilter;
import com.braridor.pokeratlasmobile.ui.viewmodel.ValueTownViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static com.braridor.pokeratlasmobile.Screens.signIn;
import static com.braridor.pokeratlasmobile.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ValueTownActivityTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @Test
    public void dealsListOpensADetailThatOffersProToANonProUser() {
        signIn("player-token", "value_town");
        ValueTownActivity activity = Robolectric.buildActivity(ValueTownActivity.class).setup().get();
        RecyclerView deals = activity.findViewById(R.id.deals_list);
        // Wait for at least one row before reading texts or clicking the first child.
        assertTrue(StandIn.idleUntil(() -> deals.getChildCount() > 0));
        assertTrue(texts(deals).contains("20% off Steak Night"));
        deals.getChildAt(0).performClick();
        Intent next = StandIn.nextStarted(activity);

        // The detail is built from the intent the list click started, as the app would launch it;
        // for a non-pro player the upgrade button appears and the redeem button stays hidden.
        ValueTownDetailActivity detail = Robolectric.buildActivity(ValueTownDetailActivity.class, next).setup().get();
        View getPro = detail.findViewById(R.id.included_pro_button);
        assertTrue(StandIn.idleUntil(() -> getPro.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, detail.findViewById(R.id.redeem_button).getVisibility());

        // The state filter sends the app's state values: a state's deals stay, another state's go
        ValueTownViewModel model = new ViewModelProvider(activity).get(ValueTownViewModel.class);
        // ViewModelProvider on the same activity returns the activity's own model, so setting
        // locations here drives the visible list: California leaves one deal and Nevada two.
        model.setSelectedLocations(List.of(state("California")));
        assertTrue(StandIn.idleUntil(() -> deals.getAdapter().getItemCount() == 1));
        model.setSelectedLocations(List.of(state("Nevada")));
        assertTrue(StandIn.idleUntil(() -> deals.getAdapter().getItemCount() == 2));
    }

    /**
     * Looks up the filter value for a US state by its title in LocationFilter's USA list;
     * orElseThrow fails the test if the title is absent instead of filtering on nothing.
     */
    private static String state(String title) {
        return LocationFilter.Companion.getUSA().stream().filter(f -> f.getTitle().equals(title)).findFirst().orElseThrow().getValue();
    }

    @Test
    public void withoutTheFeatureComingSoonWithTheUpgradeCard() {
        signIn("player-token");
        ValueTownActivity activity = Robolectric.buildActivity(ValueTownActivity.class).setup().get();
        // Without the value_town flag the deals container is hidden outright and only the paywall
        // card shows.
        assertEquals(View.GONE, activity.findViewById(R.id.value_town_container).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.value_town_required_paywall_card).getVisibility());
    }

    @Test
    public void theLocationSheetOpenWhenTheScreenTurnsClosesInsteadOfCrashing() {
        signIn("player-token", "value_town");
        // The controller is kept so the same screen can be recreated, as on rotation.
        ActivityController<ValueTownActivity> screen = Robolectric.buildActivity(ValueTownActivity.class).setup();
        screen.get().findViewById(R.id.location_button).performClick();
        // Idling the main looper lets the transaction that shows the sheet commit before it is
        // looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.get().getSupportFragmentManager().findFragmentByTag("LocationBottomSheet"));
        // After recreate, screen.get() returns the new activity; the sheet must not come back
        // under its tag.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("LocationBottomSheet"));
    }
}
