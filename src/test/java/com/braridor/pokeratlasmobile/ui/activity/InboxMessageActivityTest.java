/*
 * Feeds pushes through the FCM messaging service, takes the message the Pushwoosh inbox keeps, and
 * opens it in InboxMessageActivity. Each tournament or bankroll action is then checked for what
 * the screen shows. receiveAndOpen wraps the push fields in a Bundle and checks that the kept
 * message's title is the header. It then passes that message as JSON in the inboxMessage extra. A
 * second test lists kept messages on the inbox screen and checks that the filtered inbox keeps the
 * tournament message but drops the bankroll one.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.Screens;
import com.braridor.pokeratlasmobile.objects.PushwooshMessage;
import com.braridor.pokeratlasmobile.service.PokerAtlasFcmMessagingService;
import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.ui.fragment.FilteredInboxFragment;
import com.google.firebase.messaging.RemoteMessage;
import com.pushwoosh.inbox.PushwooshInbox;
import com.pushwoosh.inbox.data.InboxMessage;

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
public class InboxMessageActivityTest {
    /**
     * The JSON tail shared by tournament pushes; its leading comma lets it follow the action
     * fields, and the caller adds the closing brace.
     */
    private static final String PLAYER = ",\"venue_id\":101,\"first_name\":\"Pat\",\"last_name\":\"Rivera\",\"player_number\":\"P-7\","
            + "\"tournament_name\":\"Daily 200 NLH\",\"start_date_time\":\"2026-12-20T19:00:00\"";

    /** A push as it arrives; the inbox keeps it, and a tap on it opens the message as the main screen's inbox listener does. */
    private static InboxMessageActivity receiveAndOpen(String header, String text, String u) {
        Bundle data = new Bundle();
        data.putString("header", header);
        data.putString("title", text);
        data.putString("u", u);
        // The service is built through Robolectric and created before onMessageReceived gets the
        // push.
        Robolectric.buildService(PokerAtlasFcmMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        // Index 0 is taken as the message just received; the title check fails if it is another.
        InboxMessage kept = PushwooshInbox.messages().get(0);
        assertEquals(header, kept.getTitle());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InboxMessageActivity.class)
                .putExtra("inboxMessage", new PushwooshMessage(kept).toJson());
        return Robolectric.buildActivity(InboxMessageActivity.class, intent).setup().get();
    }

    private static List<String> shown(InboxMessageActivity activity) {
        return Screens.texts(activity.findViewById(android.R.id.content));
    }

    /** The titles of the messages the inbox screen lists. */
    private static List<String> titles(View container) {
        List<String> out = new ArrayList<>();
        // Finds the first ListView under the container.
        ListView list = Screens.find(container, ListView.class);
        // With no ListView the loop does not run and the list is empty.
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            // Each adapter item must be an InboxMessage, or the cast throws.
            out.add(((InboxMessage) list.getAdapter().getItem(i)).getTitle());
        }
        return out;
    }

    @Test
    public void eachKindOfMessageShowsItsOwnSection() {
        StandIn.start();
        Screens.signIn("player-token");
        InboxMessageActivity reg = receiveAndOpen("Registered", "You are in the Daily 200.", "{\"fcm_action\":\"FCM_ACTION_TOURNAMENT\",\"action\":\"reg\"" + PLAYER + "}");
        List<String> texts = shown(reg);
        // A registration shows its section name, the player's full name and number, the tournament
        // name and the view-tournament button.
        assertTrue(texts.toString(), texts.contains("Tournament Registration") && texts.contains("Pat Rivera") && texts.contains("P-7")
                && texts.contains("Daily 200 NLH") && texts.contains(reg.getString(R.string.view_tournament)));
        // The alternate block stays gone for a plain registration.
        assertEquals(View.GONE, reg.findViewById(R.id.inbox_message_alternate_info).getVisibility());

        InboxMessageActivity alt = receiveAndOpen("Alternate", "You are alternate 1234.", "{\"fcm_action\":\"FCM_ACTION_TOURNAMENT\",\"action\":\"alt\",\"alternate\":1234" + PLAYER + "}");
        // The alternate number 1234 is shown grouped as "1,234".
        assertTrue(shown(alt).toString(), shown(alt).contains("Tournament Alternate") && shown(alt).contains("1,234"));

        InboxMessageActivity elim = receiveAndOpen("Payout", "You finished 3rd.", "{\"fcm_action\":\"FCM_ACTION_TOURNAMENT\",\"action\":\"elim_pay\",\"place\":3,\"amount\":\"$1250\"" + PLAYER + "}");
        // Place 3 is shown as "3" and "rd" in separate views, and "$1250" is reformatted as
        // "$1,250.00".
        assertTrue(shown(elim).toString(), shown(elim).contains("Tournament Payout") && shown(elim).contains("3") && shown(elim).contains("rd")
                && shown(elim).contains("$1,250.00"));
        InboxMessageActivity out = receiveAndOpen("Out", "You finished 41st.", "{\"fcm_action\":\"FCM_ACTION_TOURNAMENT\",\"action\":\"elim\",\"place\":41" + PLAYER + "}");
        assertTrue(shown(out).contains("On to the next!"));
        // No amount: the rest of the message is still read
        assertEquals("41", ((TextView) out.findViewById(R.id.inbox_message_elimination_place)).getText().toString());
        // The start time from PLAYER is still shown and is checked only by its year.
        assertTrue(((TextView) out.findViewById(R.id.inbox_message_date_time)).getText().toString().contains("2026"));
        // Without an amount the payout block is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, out.findViewById(R.id.inbox_message_elimination_info_payout).getVisibility());

        InboxMessageActivity seat = receiveAndOpen("Seat", "Table 12, seat 4.", "{\"fcm_action\":\"FCM_ACTION_TOURNAMENT\",\"action\":\"seat_new\",\"table\":12,\"seat\":4" + PLAYER + "}");
        // The table and seat numbers appear as their own texts.
        assertTrue(shown(seat).toString(), shown(seat).contains("New Seat Assignment") && shown(seat).contains("12") && shown(seat).contains("4"));

        InboxMessageActivity bankroll = receiveAndOpen("Withdrawal ready", "Pick up $200 at the cage.", "{\"fcm_action\":\"FCM_ACTION_BANKROLL\",\"action\":\"withdrawal\",\"venue_id\":101}");
        // A bankroll push shows its header and text unchanged.
        assertTrue(shown(bankroll).containsAll(List.of("Withdrawal ready", "Pick up $200 at the cage.")));
        assertEquals(View.GONE, bankroll.findViewById(R.id.inbox_message_button).getVisibility());
        // Bankroll messages hide both the action button and the player block.
        assertEquals(View.GONE, bankroll.findViewById(R.id.inbox_message_player_info).getVisibility());

        // The seat message's button opens the venue's room screen.
        seat.findViewById(R.id.inbox_message_button).performClick();
        Intent room = StandIn.nextStarted(seat);
        assertEquals(PokerRoomActivity.class.getName(), room.getComponent().getClassName());
    }

    @Test
    public void inboxListsTheKeptMessagesAndTheFilteredInboxOnlyTournamentOnes() {
        // Two pushes of different kinds are kept; the activities this opens are not used further.
        receiveAndOpen("Seat", "Table 3, seat 9.", "{\"fcm_action\":\"FCM_ACTION_TOURNAMENT\",\"action\":\"seat\",\"table\":3,\"seat\":9" + PLAYER + "}");
        receiveAndOpen("Deposit made", "Your wallet holds $300.", "{\"fcm_action\":\"FCM_ACTION_BANKROLL\",\"action\":\"deposit\"}");
        InboxListMessagesActivity inbox = Robolectric.buildActivity(InboxListMessagesActivity.class).setup().get();
        View list = inbox.findViewById(R.id.inbox_list_messages_container);
        assertTrue(StandIn.idleUntil(() -> titles(list).containsAll(List.of("Seat", "Deposit made"))));

        FilteredInboxFragment filtered = new FilteredInboxFragment();
        // commitNow swaps the fragment at once, so the next wait reads the filtered list in the
        // same container.
        inbox.getSupportFragmentManager().beginTransaction().replace(R.id.inbox_list_messages_container, filtered).commitNow();
        assertTrue(StandIn.idleUntil(() -> titles(list).contains("Seat")));
        // The bankroll message must be filtered out.
        assertTrue(titles(list).toString(), !titles(list).contains("Deposit made"));
    }
}
