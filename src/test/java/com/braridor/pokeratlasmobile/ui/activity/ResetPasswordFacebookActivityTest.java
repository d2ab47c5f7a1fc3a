/*
 * Checks that the set-password screen for a Facebook account sends reset instructions for the
 * player's address, recognised by the opening words of the dialog message.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordFacebookActivityTest {

    @Test
    public void sendsTheResetEmailForAnExistingAccount() {
        StandIn.start();
        ResetPasswordFacebookActivity activity = Robolectric.buildActivity(ResetPasswordFacebookActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResetPasswordFacebookActivity.class)).setup().get();
        ((EditText) activity.findViewById(R.id.set_password_fb_email_field)).setText("player@mail.example");
        activity.findViewById(R.id.set_password_fb_button).performClick();
        // The dialog may be missing or lack a message view while the wait runs, so both are
        // null-checked, and only the prefix of the message is compared.
        assertTrue(StandIn.idleUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
            return message != null && message.getText().toString().startsWith("Password reset instructions");
        }));
    }
}
