/*
 * Signs the player in, submits matching new passwords on the set-password screen, and expects the
 * confirmation screen to start with the user name passed along. StandIn.fresh runs before the test
 * and again in tearDown, around the password change this test makes.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.content.Intent;
import android.widget.EditText;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class SetPasswordActivityTest {

    @After
    public void tearDown() {
        StandIn.fresh();
    }

    @Test
    public void newPasswordIsSavedThenConfirmed() {
        StandIn.fresh();
        ProfileTestUtil.signIn("player-token");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetPasswordActivity.class)
                .putExtra("userName", "player").putExtra("email", "player@mail.example");
        SetPasswordActivity activity = Robolectric.buildActivity(SetPasswordActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.set_password_field)).setText("secret22");
        ((EditText) activity.findViewById(R.id.set_confirm_password_field)).setText("secret22");
        // Both fields hold the same value, "secret22", and the started intent is read straight
        // after the click.
        activity.findViewById(R.id.set_password_button).performClick();
        Intent next = StandIn.nextStarted(activity);
        assertNotNull(next);
        assertEquals(SetPwConfirmationActivity.class.getName(), next.getComponent().getClassName());
        // The userName extra given to this screen must be forwarded to the confirmation screen.
        assertEquals("player", next.getStringExtra("userName"));
    }
}
