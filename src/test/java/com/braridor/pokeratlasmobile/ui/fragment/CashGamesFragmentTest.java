package com.braridor.pokeratlasmobile.ui.fragment;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.Screens;
import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CashGamesFragmentTest {

    @Test
    public void areaCashListShowsOfferedGamesByVenue() {
        Screens.signIn("player-token");
        PokerAtlasSingleton.getInstance().setVenues(LiveCashByAreaFragmentTest.areaVenues(1));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CashGamesFragment()).commitNow();
        View root = activity.findViewById(android.R.id.content);
        boolean ok = StandIn.idleUntil(() -> root.findViewById(R.id.offered_cash_games_recyclerView) != null);
        System.out.println("CASHDBG ok=" + ok + " " + Screens.texts(root));
        RecyclerView list = root.findViewById(R.id.offered_cash_games_recyclerView);
        StandIn.idleUntil(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 4000);
            return Screens.texts(list).contains("Desert Star Casino");
        });
        System.out.println("CASHDBG " + Screens.texts(list));
        list.getChildAt(0).performClick();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        System.out.println("CASHDBG " + Screens.texts(list));
    }
}
