/*
 * Robolectric test of the tournament purchases screen: after a signed-in setUp, one test loads the
 * list from StandIn, opens a receipt, asks for a further page and switches to the used filter.
 * Each step waits with StandIn.idleUntil for the screen to settle, and setUp must run first so the
 * activity's requests carry the player token.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import android.view.View;

import static com.braridor.pokeratlasmobile.Screens.signIn;
import static com.braridor.pokeratlasmobile.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TournamentPurchasesActivityTest {

    @Before
    public void setUp() {
        StandIn.start();
        signIn("player-token");
    }

    @Test
    public void purchasesListAndFilterAndEmptyNextPageKeepsTheList() {
        TournamentPurchasesActivity activity = Robolectric.buildActivity(TournamentPurchasesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.activity_tournament_purchase_recyclerView);
        // The first page holds exactly one purchase; waiting on the child count keeps the text
        // checks from running before the row binds.
        assertTrue(StandIn.idleUntil(() -> list.getChildCount() == 1));
        assertTrue(texts(list).containsAll(List.of("Daily $140 No Limit Hold'em", "Desert Star - Las Vegas, NV")));
        list.getChildAt(0).performClick();
        assertTrue(StandIn.nextStarted(activity).getStringExtra("url").contains("/poker-tournament/desert-star-daily-140/receipts/TP-1001-1"));
        // Asking for another page from position 0 must leave the one loaded row in place: once the
        // progress bar hides, the empty message stays gone.
        activity.onLastItemVisible(0);
        StandIn.idleUntil(() -> activity.findViewById(R.id.activity_tournament_purchase_progressBar).getVisibility() == View.GONE);
        assertEquals(View.GONE, activity.emptyMessage.getVisibility());

        // The used filter replaces the list; with no used purchases the adapter empties and the
        // empty message shows.
        activity.findViewById(R.id.activity_tournament_purchase_button_filter_used).performClick();
        assertTrue(StandIn.idleUntil(() -> activity.emptyMessage.getVisibility() == View.VISIBLE));
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
