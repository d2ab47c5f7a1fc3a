/*
 * Holds two checks on reminders. First, a player-token user opening the reminders screen sees the
 * paywall card while the list is hidden. Second, the reminders adapter shows the venue image for a
 * reminder whose JSON has only a tournament name and a venue image URL. That test builds the
 * adapter by hand in a bare AppCompatActivity from a parsed NotificationResponse, so the only
 * server use is the image URL built from the base URL StandIn.start() returns.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.adapter.MyRemindersAdapter;
import com.braridor.pokeratlasmobile.objects.response.NotificationResponse;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyRemindersActivityTest {

    @Test
    public void unpaidUserSeesThePaywallCardNotTheList() {
        StandIn.start();
        PokerAtlasSingleton.getInstance().setAuthToken("player-token");
        MyRemindersActivity activity = Robolectric.buildActivity(MyRemindersActivity.class).setup().get();
        // A condition that is never true makes the wait run its full course; the false it returns
        // is ignored.
        StandIn.idleUntil(() -> false);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.activity_my_reminders_required_paywall).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.my_reminders_recycler_view).getVisibility());
    }

    @Test
    public void aReminderThatIsNeitherFeaturedNorLiveShowsItsVenueLogo() throws Exception {
        // The logo URL is built on the base URL StandIn.start() returns.
        String logo = StandIn.start().baseUrl() + "/img/card-logo-101.png";
        // Unknown properties are ignored so the partial JSON still parses into
        // NotificationResponse.
        NotificationResponse reminder = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                .readValue("{\"tournament\":{\"name\":\"Daily Deepstack\",\"venue\":{\"image\":{\"url\":\"" + logo + "\"}}}}",
                        NotificationResponse.class);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(new MyRemindersAdapter(List.of(reminder)));
        // Setting the list as content lets it be measured and laid out.
        host.setContentView(list);
        // Idling the main looper runs the pending layout pass, so child 0 exists when read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.my_reminders_card_image).getVisibility());
    }
}
