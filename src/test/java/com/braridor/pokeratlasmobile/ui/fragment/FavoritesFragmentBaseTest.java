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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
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
        assertTrue(StandIn.idleUntil(() -> list.getAdapter() != null && list.getChildCount() > 0));
        assertEquals(1, list.getAdapter().getItemCount());
        shadowOf(activity).clearNextStartedActivities();
        list.getChildAt(0).performClick();
        assertEquals(SeriesDetailsActivity.class.getName(), StandIn.nextStarted(activity).getComponent().getClassName());
    }
}
