/*
 * Tests the waitlist status screen and shares two helpers with other tests. registerFor sends a
 * waitlist registration through WaitlistManager and stores the result in PokerAtlasSingleton, and
 * showUser fetches the signed-in user through UserManager. Both turn an asynchronous listener
 * callback into a return value by writing into a one-slot array and waiting until it is filled.
 * The test then builds the status screen from an intent carrying the venue, an expiry, a duration
 * and the user, and checks the countdown, phone, table position, the arrive service call and the
 * notifications button.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.network.UserManager;
import com.braridor.pokeratlasmobile.network.WaitlistManager;
import com.braridor.pokeratlasmobile.objects.User;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.objects.WaitlistRegistrationObject;
import com.braridor.pokeratlasmobile.objects.response.ShowUserResponse;
import com.braridor.pokeratlasmobile.objects.response.WaitlistRegisterResponse;
import com.braridor.pokeratlasmobile.service.WaitlistService;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WaitlistStatusActivityTest {

    /** Registers the signed-in player for the game of Desert Star and holds the registration as the waitlist screen does. */
    public static void registerFor(String gameId) throws Exception {
        // The body names venue 101, lists a single local game id and sets push_sms false.
        JSONObject body = new JSONObject().put("venue_id", 101).put("game_id_local", new JSONArray().put(gameId)).put("push_sms", false);
        // A one-element array lets the anonymous listener write the result; a captured local
        // variable would have to be effectively final.
        WaitlistRegisterResponse[] answer = new WaitlistRegisterResponse[1];
        WaitlistManager.register(body, new WaitlistManager.RequestListener<WaitlistRegisterResponse>() {
            @Override
            public void onFinished(WaitlistRegisterResponse response) {
                answer[0] = response;
            }

            // Errors are ignored, so a failed registration leaves the slot null and the wait below
            // fails the test instead of anything throwing here.
            @Override
            public void onError(String message) {
            }
        });
        assertTrue(StandIn.idleUntil(() -> answer[0] != null));
        // Stores the registration the way the waitlist screen does, so screens that read
        // PokerAtlasSingleton see the player as registered.
        PokerAtlasSingleton.getInstance().setWaitlistRegistrationObject(new WaitlistRegistrationObject(WaitlistActivityTest.venue(), answer[0]));
    }

    /**
     * Returns the signed-in player's User for the status intent. Only onFinished fills the slot,
     * so any other outcome leaves it empty and the wait fails.
     */
    static User showUser() {
        User[] user = new User[1];
        UserManager.showUser(new UserManager.RequestListener<ShowUserResponse>() {
            @Override
            public void onFinished(ShowUserResponse response) {
                user[0] = response.getUser();
            }
        });
        assertTrue(StandIn.idleUntil(() -> user[0] != null));
        return user[0];
    }

    /** The intent as the waitlist bar's "view list" button builds it. */
    private static Intent statusIntent(User user) throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), WaitlistStatusActivity.class);
        intent.putExtra("EXTRA_VENUE", new Gson().toJson(WaitlistActivityTest.venue(), Venue.class));
        // The expiry is 20 minutes and 5 seconds from now: 20 × 60000 + 5000 = 1,205,000 ms.
        intent.putExtra("EXTRA_EXPIRES_AT", System.currentTimeMillis() + 20 * 60000L + 5000);
        // The total duration is 30 minutes, 1,800,000 ms.
        intent.putExtra("EXTRA_DURATION", 30 * 60000L);
        intent.putExtra("EXTRA_USER", new Gson().toJson(user, User.class));
        return intent;
    }

    @Test
    public void showsCountdownPositionPhoneAndSendsArrive() throws Exception {
        StandIn.fresh();
        WaitlistActivityTest.signIn("player-token");
        registerFor("G1");
        User user = showUser();
        Application app = ApplicationProvider.getApplicationContext();
        // Notifications are switched off first, so the enable-notifications button is expected to
        // be visible on this first screen.
        shadowOf((android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);

        WaitlistStatusActivity activity = Robolectric.buildActivity(WaitlistStatusActivity.class, statusIntent(user)).setup().get();
        // The expiry was set 20:05 ahead, so the regex accepts anything from 20:05 down to 19:00
        // to allow for elapsed time and rounding.
        assertTrue(((TextView) activity.findViewById(R.id.waitlist_status_countdown_text)).getText().toString().matches("19:\\d\\d|20:0[0-5]"));
        assertEquals("+1 702-555-0101", ((TextView) activity.findViewById(R.id.waitlist_status_phone_text)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.waitlist_status_enable_notifications_button).getVisibility());

        RecyclerView table = activity.findViewById(R.id.waitlist_status_table_recycler);
        // The table list fills after setup, and one row is expected for the single game
        // registered.
        assertTrue(StandIn.idleUntil(() -> table.getAdapter().getItemCount() == 1));
        // The list is measured and laid out by hand into a 1000×1000 box so that a view holder
        // exists at position 0 to read.
        table.measure(0, 0);
        table.layout(0, 0, 1000, 1000);
        View row = table.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("1/2 No Limit Hold'em", ((TextView) row.findViewById(R.id.item_waitlist_table_game_text)).getText().toString());
        assertEquals("3rd of 3", ((TextView) row.findViewById(R.id.item_waitlist_table_list_text)).getText().toString());

        activity.findViewById(R.id.waitlist_status_footer_im_here_button).performClick();
        Intent arrive = shadowOf(app).getNextStartedService();
        assertEquals(WaitlistService.class.getName(), arrive.getComponent().getClassName());
        assertEquals(WaitlistService.ACTION_ARRIVE, arrive.getAction());

        shadowOf((android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(true);
        // Notifications are now allowed and a new screen is built, because the button's visibility
        // is decided when a screen is set up; the new screen must hide it.
        WaitlistStatusActivity allowed = Robolectric.buildActivity(WaitlistStatusActivity.class, statusIntent(user)).setup().get();
        assertEquals(View.GONE, allowed.findViewById(R.id.waitlist_status_enable_notifications_button).getVisibility());
    }
}
