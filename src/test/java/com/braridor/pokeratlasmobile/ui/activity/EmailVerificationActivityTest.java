/*
 * Checks that tapping resend on the email verification screen, opened with a userName extra, ends
 * in the email_sent toast.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.content.Intent;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EmailVerificationActivityTest {

    @Test
    public void resendsTheVerificationEmail() {
        // Called inside the test, as this class has no setup method.
        StandIn.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmailVerificationActivity.class)
                .putExtra("userName", "newbie");
        EmailVerificationActivity activity = Robolectric.buildActivity(EmailVerificationActivity.class, intent).setup().get();
        activity.findViewById(R.id.email_verification_resend_button).performClick();
        // The toast follows an asynchronous request, so the test waits for any toast before
        // reading its text.
        assertTrue(StandIn.idleUntil(() -> ShadowToast.getLatestToast() != null));
        assertEquals(activity.getString(R.string.email_sent), ShadowToast.getTextOfLatestToast());
    }
}
