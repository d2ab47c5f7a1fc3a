/*
 * Follows the waitlist bar that WaitlistService shows for a live registration through one run: it
 * counts down, opens the status screen, comes back when the main screen resumes, and cancels the
 * registration on the server. Each step depends on earlier state. The registration from
 * WaitlistStatusActivityTest.registerFor feeds the bar, and the same service instance is hidden
 * and later sent the cancel command. The server's stored row is found by the transaction id read
 * at the start.
 */
package com.braridor.pokeratlasmobile.service;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.braridor.pokeratlasmobile.ui.activity.PokerAtlasActivity;
import com.braridor.pokeratlasmobile.ui.activity.WaitlistActivityTest;
import com.braridor.pokeratlasmobile.ui.activity.WaitlistStatusActivity;
import com.braridor.pokeratlasmobile.ui.activity.WaitlistStatusActivityTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WaitlistServiceTest {

    @Test
    public void barCountsDownOpensStatusAndCancels() throws Exception {
        // A fresh server keeps earlier tests' registrations out of the store, and the token is set
        // first so the registration is made as that user.
        StandInServer server = StandIn.fresh();
        PokerAtlasSingleton.getInstance().setAuthToken("player-token");
        WaitlistStatusActivityTest.registerFor("G2");
        String tx = PokerAtlasSingleton.getInstance().getWaitlistRegistrationObject().getTransactionID();

        ServiceController<WaitlistService> controller = Robolectric.buildService(WaitlistService.class).create().startCommand(0, 1);
        WaitlistService service = controller.get();
        // Two seconds of looper time let the countdown update, so for a 30-minute hold the text
        // reads 29:xx or 30:xx.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        TextView countdown = barView().findViewById(R.id.wait_list_countdown_text);
        assertTrue(countdown.getText().toString().matches("(29|30):\\d\\d"));

        barView().findViewById(R.id.wait_list_countdown_view_list_button).performClick();
        Intent status = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(WaitlistStatusActivity.class.getName(), status.getComponent().getClassName());
        assertTrue(status.getStringExtra("EXTRA_VENUE").contains("Desert Star"));
        // The duration extra is 30 minutes in milliseconds: 30 × 60000 = 1,800,000.
        assertEquals(30 * 60000L, status.getLongExtra("EXTRA_DURATION", 0));

        // A screen over the main one hides the bar; the main screen shows it again when it resumes
        ActivityController<PokerAtlasActivity> main = Robolectric.buildActivity(PokerAtlasActivity.class).setup().pause();
        // The main screen is already paused when the bar is hidden, so only its resume can bring
        // the bar back.
        WaitlistService.hideWaitListBar(service);
        main.resume();
        View bar = barView();
        assertTrue(StandIn.idleUntil(() -> bar.getVisibility() == View.VISIBLE));

        service.onStartCommand(new Intent(WaitlistService.ACTION_CANCEL), 0, 2);
        // Cancelling first asks for confirmation; the cancellation goes out only when the positive
        // button is clicked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        List<JsonObject> stored = WaitlistActivityTest.rows(server, "waitlist_registrations", o -> tx.equals(o.get("transaction_id").getAsString()));
        // The polls wait for the network thread to store the cancellation, then for the app to
        // drop its registration.
        assertTrue(StandIn.idleUntil(() -> "cancelled".equals(stored.get(0).get("status").getAsString())));
        assertTrue(StandIn.idleUntil(() -> PokerAtlasSingleton.getInstance().getWaitlistRegistrationObject() == null));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    private static View barView() throws Exception {
        // Reads the private static sInstance and its mView by reflection; renaming either field
        // makes this throw NoSuchFieldException.
        java.lang.reflect.Field instance = WaitlistService.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        java.lang.reflect.Field view = WaitlistService.class.getDeclaredField("mView");
        view.setAccessible(true);
        return (View) view.get(instance.get(null));
    }
}
