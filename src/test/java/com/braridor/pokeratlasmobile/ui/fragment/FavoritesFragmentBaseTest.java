/*
 * Tests the series favourites page inside FavoritesActivity on a phone-sized screen set by the
 * Config qualifiers. The first test swaps FavoriteSeriesFragment into the activity, expects
 * exactly one row and opens SeriesDetailsActivity from it. The second removes that favourite
 * through UserManager while the screen is paused and expects the list to be empty once it resumes.
 * Both clear UserManager's show cache before building the screen, and the second clears it again
 * after the removal so the change is seen on resume.
 */
package com.braridor.pokeratlasmobile.ui.fragment;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.network.UserManager;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.braridor.pokeratlasmobile.ui.activity.FavoritesActivity;
import com.braridor.pokeratlasmobile.ui.activity.SeriesDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The qualifiers give a screen 411dp wide and 891dp tall, the size the series-logo check depends
 * on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class FavoritesFragmentBaseTest {

    @Test
    public void seriesPageListsOnlySeriesFavouritesAndOpensTheSeries() {
        StandIn.fresh();
        PokerAtlasSingleton.getInstance().setAuthToken("player-token");
        UserManager.clearShowCache();
        FavoritesActivity activity = Robolectric.buildActivity(FavoritesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FavoritesActivity.class)).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, FavoriteSeriesFragment.newInstance()).commitNow();
        RecyclerView list = activity.findViewById(R.id.favorites_recyclerView);
        // The wait needs both an adapter and at least one laid-out child, since the click below
        // goes to the first child view.
        assertTrue(StandIn.idleUntil(() -> list.getAdapter() != null && list.getChildCount() > 0));
        assertEquals(1, list.getAdapter().getItemCount());
        // Clears activities started during setup so that nextStarted returns the one started by
        // the row tap.
        shadowOf(activity).clearNextStartedActivities();
        list.getChildAt(0).performClick();
        Intent open = StandIn.nextStarted(activity);
        assertEquals(SeriesDetailsActivity.class.getName(), open.getComponent().getClassName());
        // However large the series logo loads, the tournament list keeps room on a phone-sized screen.
        SeriesDetailsActivity series = Robolectric.buildActivity(SeriesDetailsActivity.class, open).setup().get();
        RecyclerView tournaments = series.findViewById(R.id.series_details_recyclerView);
        // Both conditions must hold: more than one tournament row and a non-zero list height, so a
        // logo that squeezes the list to zero height fails.
        assertTrue(StandIn.settle(() -> tournaments.getChildCount() > 1 && tournaments.getHeight() > 0));
    }

    @Test
    public void theLastSeriesFavouriteRemovedElsewhereLeavesTheListOnReturn() {
        StandIn.fresh();
        PokerAtlasSingleton.getInstance().setAuthToken("player-token");
        UserManager.clearShowCache();
        ActivityController<FavoritesActivity> screen = Robolectric.buildActivity(FavoritesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FavoritesActivity.class)).setup();
        screen.get().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, FavoriteSeriesFragment.newInstance()).commitNow();
        RecyclerView list = screen.get().findViewById(R.id.favorites_recyclerView);
        assertTrue(StandIn.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));
        // Pausing before the removal means the change is made while this screen is not in front,
        // as when it happens on another screen.
        screen.pause();
        boolean[] removed = {false};
        // Removes favourite 2, which the test expects to be the single series favourite; the
        // callback only marks completion.
        UserManager.removeFavoriteById(2, response -> removed[0] = true);
        assertTrue(StandIn.idleUntil(() -> removed[0]));
        // Cleared again so the resumed screen does not read the list from before the removal.
        UserManager.clearShowCache();
        screen.resume();
        // Resuming must reload the list, so the count falls from 1 to 0.
        assertTrue(StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 0));
    }
}
