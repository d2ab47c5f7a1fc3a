/*
 * Hosts CashGamesFragment in a bare AppCompatActivity with the area's venues preset in
 * PokerAtlasSingleton. It checks that the fragment opens on the second tab and lists venues by
 * name in its offered-games list. A tapped venue must expand to show its games with buy-ins, and a
 * tapped game must start OfferedCashGameDetailsActivity. The row helper finds a laid-out child by
 * its visible text, so the list must be measured and laid out before each lookup.
 */
package com.braridor.pokeratlasmobile.ui.fragment;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.Screens;
import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.braridor.pokeratlasmobile.ui.activity.OfferedCashGameDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CashGamesFragmentTest {

    @Test
    public void areaCashListOpensOnLiveGamesAndListsOfferedGamesByVenue() {
        Screens.signIn("player-token");
        // The venues go into the singleton before the fragment is added, because the fragment is
        // created with no arguments to carry them.
        PokerAtlasSingleton.getInstance().setVenues(LiveCashByAreaFragmentTest.areaVenues(1));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CashGamesFragment()).commitNow();
        assertTrue(StandIn.idleUntil(() -> activity.findViewById(R.id.offered_cash_games_recyclerView) != null));
        // A live venue in the area opens the "Games in progress" tab
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.cash_games_viewPager)).getCurrentItem());
        RecyclerView list = activity.findViewById(R.id.offered_cash_games_recyclerView);
        // Layout is repeated inside the wait because rows arrive as venue details load; once Neon
        // Card Room appears, the list has filled enough to search.
        assertTrue(StandIn.idleUntil(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 4000);
            return Screens.texts(list).contains("Neon Card Room");
        }));
        // Venues are listed in the order their details arrive
        row(list, "Desert Star Casino").performClick();
        // Tapping a venue changes the rows, so the list is laid out again before its texts are
        // read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        // The four strings are the two games under Desert Star Casino, each with its buy-in range.
        assertTrue(Screens.texts(list).containsAll(Arrays.asList("$1-$2 No Limit Hold'em", "Buy-in: $100-$300",
                "$2-$5 No Limit Hold'em", "Buy-in: $200-$1,000")));
        row(list, "$2-$5 No Limit Hold'em").performClick();
        Intent details = StandIn.nextStarted(activity);
        assertEquals(OfferedCashGameDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertTrue(details.getStringExtra("cashGame").contains("$2-$5"));
    }

    /**
     * Searches only the children currently laid out, not every adapter position. When nothing
     * matches, it fails with the wanted text and every visible text, which shows what the list
     * held.
     */
    private static android.view.View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in " + Screens.texts(list));
    }
}
