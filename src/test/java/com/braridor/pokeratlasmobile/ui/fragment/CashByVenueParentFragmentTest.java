package com.braridor.pokeratlasmobile.ui.fragment;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.Screens;
import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.ui.activity.OfferedCashGameDetailsActivity;
import com.braridor.pokeratlasmobile.ui.activity.PokerRoomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CashByVenueParentFragmentTest {

    /** The venue page opened on its Cash tab; the first offered game is tapped and its details intent returned. */
    public static Intent openFirstOfferedGame(int venueId, int games) {
        Screens.signIn("player-token");
        PokerRoomActivity activity = Screens.openVenuePage(venueId, "Cash");
        assertTrue(StandIn.settle(() -> {
            RecyclerView list = activity.findViewById(R.id.offered_cash_games_recyclerView);
            return list != null && list.getAdapter().getItemCount() == games;
        }));
        // The page sits in a pager nested in the venue page's pager: lay its list out to reach a row
        RecyclerView list = activity.findViewById(R.id.offered_cash_games_recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return StandIn.nextStarted(activity);
    }

    @Test
    public void cashTabListsTheVenuesOfferedGamesAndOpensOne() {
        Intent details = openFirstOfferedGame(101, 2);
        assertEquals(OfferedCashGameDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertTrue(details.getStringExtra("cashGame").contains("$1-$2"));
        assertTrue(details.getStringExtra("venue").contains("Desert Star"));
    }
}
