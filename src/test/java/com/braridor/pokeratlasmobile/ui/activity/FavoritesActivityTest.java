/*
 * Signs in, opens the favourites list, waits for the room name, then taps the first row and checks
 * that PokerRoomActivity starts with a venue extra naming that room. It then checks the names of
 * all three favourites through favoriteNames. That helper binds each adapter position into a fresh
 * view holder, so rows off screen count as well.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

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
        // The first row is the room; its click starts the venue screen.
        list.getChildAt(0).performClick();
        Intent next = StandIn.nextStarted(activity);
        assertEquals(PokerRoomActivity.class.getName(), next.getComponent().getClassName());
        // The venue extra is a string, checked only by containing the room name.
        assertTrue(next.getStringExtra("venue").contains("Desert Star"));
        // Each favourite is asked for by its type: the series and the recurring tournament show their names
        assertTrue(StandIn.idleUntil(() -> favoriteNames(list).equals(List.of("Desert Star", "Desert Star Classic", "Daily $140 No Limit Hold'em"))));
    }

    /** The name each favourite row shows, every row bound as the list binds it (not only those on screen). */
    @SuppressWarnings("unchecked")
    static List<String> favoriteNames(RecyclerView list) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> names = new ArrayList<>();
        // A null adapter ends the loop at once and gives an empty list.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // createViewHolder and bindViewHolder run the adapter's own inflate and bind code for
            // each position, apart from the layout manager, so every item is read.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            // Every row type must hold favorite_name_text; otherwise the lookup gives null and
            // getText throws.
            names.add(((TextView) row.itemView.findViewById(R.id.favorite_name_text)).getText().toString());
        }
        return names;
    }
}
