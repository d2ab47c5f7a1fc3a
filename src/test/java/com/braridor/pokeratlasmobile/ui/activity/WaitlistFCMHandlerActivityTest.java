/*
 * Checks how the push-handling screen reacts to a "cancelled" waitlist action. It builds the
 * activity from an intent carrying an action and a venue id. It then asserts that the held
 * registration is gone, that a dialog shows the cancellation text, and that confirming it starts
 * DispatchActivity with the same venue id. The player must be signed in before the registration is
 * made, and both must exist before the activity is built.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class WaitlistFCMHandlerActivityTest {

    @Test
    public void cancelledPushClearsTheRegistrationThenOpensTheApp() throws Exception {
        StandIn.fresh();
        WaitlistActivityTest.signIn("player-token");
        WaitlistStatusActivityTest.registerFor("G1");

        // As PokerAtlasFcmMessagingService builds it for a waitlist push
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), WaitlistFCMHandlerActivity.class);
        intent.putExtra("action", "cancelled");
        intent.putExtra("venueId", 101);
        // No idling happens between setup() and the null check, so the registration is expected to
        // be cleared by the time setup returns.
        WaitlistFCMHandlerActivity activity = Robolectric.buildActivity(WaitlistFCMHandlerActivity.class, intent).setup().get();
        assertNull(PokerAtlasSingleton.getInstance().getWaitlistRegistrationObject());

        AlertDialog dialog = WaitlistActivityTest.latestDialog();
        assertEquals(activity.getString(com.braridor.pokeratlasmobile.R.string.reg_cancelled_msg),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent next = StandIn.nextStarted(activity);
        assertEquals(DispatchActivity.class.getName(), next.getComponent().getClassName());
        // The venue id passes through unchanged: 101 goes in on the push intent and 101 must come
        // out on the DispatchActivity intent; 0 is only the fallback for a missing extra.
        assertEquals(101, next.getIntExtra("venueId", 0));
    }
}
