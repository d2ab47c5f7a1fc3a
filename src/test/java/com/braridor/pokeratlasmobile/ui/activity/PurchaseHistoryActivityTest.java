/*
 * Checks that a signed-in player's purchase history lists the club access purchase with its venue,
 * amounts, transaction id, status and payment method.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.braridor.pokeratlasmobile.Screens.signIn;
import static com.braridor.pokeratlasmobile.Screens.texts;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PurchaseHistoryActivityTest {

    @Test
    public void purchaseHistoryShowsTheClubAccessPurchase() {
        StandIn.fresh();
        signIn("player-token");
        PurchaseHistoryActivity activity = Robolectric.buildActivity(PurchaseHistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.purchase_history_recyclerView);
        // The test waits for the first row before reading texts, so an empty list is never
        // checked.
        assertTrue(StandIn.idleUntil(() -> list.getChildCount() > 0));
        // containsAll needs each of the six strings somewhere in the list's texts, in any order
        // and in any row.
        assertTrue(texts(list).containsAll(List.of("Desert Star Casino", "$100.00", "$105.00", "Transaction ID: R0000000001",
                "Payment approved", "Payment method: Bankroll")));
    }
}
