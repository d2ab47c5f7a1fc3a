package com.braridor.pokeratlasmobile.ui.fragment;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.Screens;
import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.network.VenuesManager;
import com.braridor.pokeratlasmobile.objects.Area;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.objects.response.VenuesResponse;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LiveCashByAreaFragmentTest {

    /** The area's venues as the app loads them for the main tabs. */
    static List<Venue> areaVenues(int areaId) {
        StandIn.start();
        Area area = new Area();
        area.setId(areaId);
        area.setLatitude("36.1699");
        area.setLongitude("-115.1398");
        PokerAtlasSingleton.getInstance().setArea(area);
        VenuesResponse[] found = new VenuesResponse[1];
        VenuesManager.getVenuesByAreaId(areaId, 100, 1, false, (VenuesManager.RequestListener<VenuesResponse>) (response, page) -> found[0] = response);
        assertTrue(StandIn.idleUntil(() -> found[0] != null));
        return found[0].getVenues();
    }

    @Test
    public void areaCashTabListsTheVenuesThatShowTheirLiveGames() {
        Screens.signIn("player-token");
        PokerAtlasSingleton.getInstance().setVenues(areaVenues(1));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, LiveCashByAreaFragment.newInstance()).commitNow();
        View root = activity.findViewById(android.R.id.content);
        RecyclerView list = root.findViewById(R.id.live_cash_games_recyclerView);
        assertTrue(StandIn.idleUntil(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 4000);
            return Screens.texts(list).contains("Desert Star Casino");
        }));
        // Without pro, a venue that does not always show its live info stays out
        assertFalse(Screens.texts(list).contains("Neon Card Room"));
        // The venue tab's waitlist controls stay hidden on the area's tab
        assertFalse(root.findViewById(R.id.live_cash_game_register_button).isShown());
        assertFalse(root.findViewById(R.id.live_cash_game_owl_offline_layout).isShown());
        // The venue's header comes first; a tap on it opens its section with the live games (a late
        // second load may rebuild the list collapsed, hence the tap until the games show)
        assertTrue(StandIn.idleUntil(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 4000);
            boolean shown = Screens.texts(list).contains("1/2 No Limit Hold'em");
            if (!shown) {
                list.getChildAt(0).performClick();
            }
            return shown;
        }));
        assertTrue(Screens.texts(list).contains("High hand every hour"));
    }
}
