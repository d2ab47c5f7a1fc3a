package com.braridor.pokeratlasmobile.ui.activity;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FavoritesActivityTest {

    @Test
    public void listsFavouriteRoomsAndOpensTheVenue() {
        StandIn.fresh();
        ProfileTestUtil.signIn("player-token");
        FavoritesActivity activity = Robolectric.buildActivity(FavoritesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FavoritesActivity.class)).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(StandIn.idleUntil(() -> ProfileTestUtil.showsText(root, "Desert Star")));
        RecyclerView list = activity.findViewById(R.id.favorites_recyclerView);
        list.getChildAt(0).performClick();
        Intent next = StandIn.nextStarted(activity);
        assertEquals(PokerRoomActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("venue").contains("Desert Star"));
    }
}
