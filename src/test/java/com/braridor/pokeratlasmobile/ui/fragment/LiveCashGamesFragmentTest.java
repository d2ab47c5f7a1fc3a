/*
 * Robolectric tests of LiveCashGamesFragment, hosted by open() for the venue that
 * WaitlistActivityTest.venue() returns. game() loads venue 101's live cash games through
 * CashGamesManager and picks one by its local game id, so a test can hand a loaded row to the
 * fragment's waiting-list click. One test drives the join button through the bus events posted on
 * PokerAtlasSingleton. The other opens the waiting-list dialog twice: first with full names, then
 * with the paywall card after venue 101's row is edited on the server that StandIn.fresh returns.
 */
package com.braridor.pokeratlasmobile.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.bus.PABus;
import com.braridor.pokeratlasmobile.network.CashGamesManager;
import com.braridor.pokeratlasmobile.object.response.LiveCashGamesResponse;
import com.braridor.pokeratlasmobile.objects.LiveCashGame;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.braridor.pokeratlasmobile.ui.activity.WaitlistActivityTest;
import com.braridor.pokeratlasmobile.ui.activity.WaitlistStatusActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LiveCashGamesFragmentTest {

    private static LiveCashGamesFragment open() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LiveCashGamesFragment fragment = LiveCashGamesFragment.Companion.newInstance(WaitlistActivityTest.venue());
        // commitNow attaches the fragment synchronously, so callers can use requireView as soon as
        // this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static LiveCashGame game(String id) {
        // A one-slot array lets the anonymous listener hand its result out, since captured locals
        // must be effectively final.
        LiveCashGame[] found = new LiveCashGame[1];
        CashGamesManager.getLiveCashGamesByVenue(101, new CashGamesManager.RequestListener<LiveCashGamesResponse>() {
            @Override
            public void onFinished(LiveCashGamesResponse response) {
                // If several games share the id, forEach leaves the last of them in the slot.
                response.getLiveCashGames().stream().filter(g -> id.equals(g.getGameIdLocal())).forEach(g -> found[0] = g);
            }

            @Override
            public void onError(String message) {
            }
        });
        assertTrue(StandIn.idleUntil(() -> found[0] != null));
        return found[0];
    }

    @Test
    public void joinButtonFollowsTheRegistrationEvents() throws Exception {
        StandIn.fresh();
        PokerAtlasSingleton.getInstance().setAuthToken("player-token");
        LiveCashGamesFragment fragment = open();
        Button button = fragment.requireView().findViewById(R.id.live_cash_game_register_button);
        // The button must first settle as visible with its join text before the registration
        // events are tested.
        assertTrue(StandIn.idleUntil(() -> button.getVisibility() == View.VISIBLE && "Join waitlist".contentEquals(button.getText())));

        // registerFor runs before the start event is posted; the stop case below mirrors this by
        // clearing the registration before its event.
        WaitlistStatusActivityTest.registerFor("G1");
        PokerAtlasSingleton.postEvent(new PABus.WaitlistRegistrationStarted());
        assertTrue(StandIn.idleUntil(() -> "Update waitlist".contentEquals(button.getText())));

        PokerAtlasSingleton.getInstance().setWaitlistRegistrationObject(null);
        PokerAtlasSingleton.postEvent(new PABus.WaitlistRegistrationStopped());
        assertTrue(StandIn.idleUntil(() -> "Join waitlist".contentEquals(button.getText())));
    }

    @Test
    public void waitingListNamesShowInFullWhereTheVenueAllowsThem() throws Exception {
        standin.StandInServer server = StandIn.fresh();
        PokerAtlasSingleton.getInstance().setAuthToken("player-token");
        // Registering before open means the fragment is already registered for G1 when it loads.
        WaitlistStatusActivityTest.registerFor("G1");
        LiveCashGamesFragment fragment = open();
        fragment.onWaitingListClick(game("G1"));
        // The dialog is added as a child fragment after the click rather than at once, so the test
        // waits for one to appear.
        assertTrue(StandIn.idleUntil(() -> !fragment.getChildFragmentManager().getFragments().isEmpty()));
        WaitlistDialogFragment dialog = (WaitlistDialogFragment) fragment.getChildFragmentManager().getFragments().get(0);
        View root = dialog.requireView();
        assertEquals(View.GONE, root.findViewById(R.id.waiting_list_paywall_layout).getVisibility());
        RecyclerView list = root.findViewById(R.id.waiting_list_recyclerView);
        // Measuring and laying out the list, here 2000 pixels high, binds its rows so that
        // findViewHolderForAdapterPosition returns holders instead of null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.waiting_list_item_name_text)).getText().toString());
        }
        assertEquals(List.of("Sam K.", "Lee P.", "AceHigh"), names);
        // dismissNow removes the dialog synchronously, so get(0) below finds the second dialog and
        // not this one.
        dialog.dismissNow();

        // Without pro and without the venue's consent only the paywall card is offered
        WaitlistActivityTest.rows(server, "venues", v -> v.get("id").getAsInt() == 101).get(0).addProperty("always_show_waitlist_names", false);
        fragment.onWaitingListClick(game("G1"));
        assertTrue(StandIn.idleUntil(() -> !fragment.getChildFragmentManager().getFragments().isEmpty()));
        View paywalled = ((WaitlistDialogFragment) fragment.getChildFragmentManager().getFragments().get(0)).requireView();
        // The expected #3 lines up with the third of the three names listed in the first dialog.
        assertEquals(View.VISIBLE, paywalled.findViewById(R.id.waiting_list_paywall_layout).getVisibility());
        // but the user's own place, found by the name the user appears as
        assertEquals("You are #3 on the list", ((TextView) paywalled.findViewById(R.id.waiting_list_position_text)).getText().toString());
    }
}
