package com.braridor.pokeratlasmobile.ui.fragment;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.VenuePage;
import com.braridor.pokeratlasmobile.ui.activity.OfferedCashGameDetailsActivity;
import com.braridor.pokeratlasmobile.ui.activity.PokerRoomActivity;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CashByVenueParentFragmentTest {

    /** The venue page opened on its Cash tab; the first offered game is tapped and its details intent returned. */
    public static Intent openFirstOfferedGame(int venueId, int games) {
        VenuePage.signIn("player-token");
        PokerRoomActivity activity = VenuePage.open(venueId, "Cash");
        VenuePage.settle(() -> false && activity == null);
        RecyclerView dbg = activity.findViewById(R.id.offered_cash_games_recyclerView);
        System.out.println("DBG list=" + dbg + " pager=" + ((androidx.viewpager2.widget.ViewPager2) activity.findViewById(R.id.poker_room_viewPager)).getCurrentItem()
            + " frags=" + activity.getSupportFragmentManager().getFragments() + (dbg == null ? "" : " count=" + dbg.getAdapter().getItemCount() + " vh=" + dbg.findViewHolderForAdapterPosition(0) + " h=" + dbg.getHeight()));
        assertTrue(VenuePage.settle(() -> {
            RecyclerView list = activity.findViewById(R.id.offered_cash_games_recyclerView);
            return list != null && list.getAdapter().getItemCount() == games && list.findViewHolderForAdapterPosition(0) != null;
        }));
        TabLayout tabs = activity.findViewById(R.id.tournaments_by_venue_parent_tabLayout);
        assertEquals(activity.getString(R.string.tab_offered_games), tabs.getTabAt(0).getText().toString());
        assertEquals(activity.getString(R.string.tab_live_waitlist), tabs.getTabAt(1).getText().toString());
        RecyclerView list = activity.findViewById(R.id.offered_cash_games_recyclerView);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return VenuePage.next(activity);
    }

    @Test
    public void cashTabListsTheVenuesOfferedGamesAndOpensOne() {
        Intent details = openFirstOfferedGame(101, 2);
        assertEquals(OfferedCashGameDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertTrue(details.getStringExtra("cashGame").contains("$1-$2"));
        assertTrue(details.getStringExtra("venue").contains("Desert Star"));
    }
}
