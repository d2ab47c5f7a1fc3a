/*
 * Sends the reset-password form three times on one screen and checks each answer. Spaces only give
 * a field error and no dialog, an address the server doesn't know gives its own message, and the
 * player's address gives the instructions message.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @Test
    public void blankUnknownAndKnownAddressesGetTheirOwnAnswers() {
        ResetPasswordActivity activity = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        EditText email = activity.findViewById(R.id.reset_password_email_field);
        // Three spaces count as blank, and the blank case is expected to show on the field with no
        // dialog at all.
        email.setText("   ");
        activity.findViewById(R.id.reset_password_send_button).performClick();
        assertEquals(activity.getString(R.string.error_email_cant_be_blank),
                String.valueOf(((TextInputLayout) activity.findViewById(R.id.reset_password_email_layout)).getError()));
        assertNull(ShadowDialog.getLatestDialog());

        // The unknown-address message is matched word for word against the dialog text.
        email.setText("nobody@mail.example");
        activity.findViewById(R.id.reset_password_send_button).performClick();
        assertTrue(StandIn.idleUntil(() -> message().equals("There is no account with that e-mail address.")));

        email.setText("player@mail.example");
        activity.findViewById(R.id.reset_password_send_button).performClick();
        assertTrue(StandIn.idleUntil(() -> message().equals(activity.getString(R.string.password_reset_instructions_message))));
    }

    /**
     * Returns the latest dialog's message text. It gives the empty string when there is no dialog,
     * the dialog is not showing or it has no message view, so the waits above can compare without
     * null checks.
     */
    private static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return text == null ? "" : String.valueOf(text.getText());
    }
}
