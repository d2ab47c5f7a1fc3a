/*
 * Checks the credit-card entry screen. Filling only the card widget leaves save disabled, while
 * typing a name mirrors it into the cardholder label and enables save. A click on save then sends
 * the card, re-enables the button once the reply arrives, shows an error toast and keeps the
 * screen open.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.braridor.pokeratlasmobile.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CreditCardEntryActivityTest {

    @Test
    public void aValidCardIsSentAndTheDeclineIsShown() {
        CreditCardEntryActivity activity = Robolectric.buildActivity(CreditCardEntryActivity.class).setup().get();
        View save = activity.findViewById(R.id.credit_card_entry_save_button);
        ViewGroup card = activity.findViewById(R.id.credit_card_entry_cardinputwidget);
        // Each value is written to the card widget's child at the same index, so the array order
        // must match the widget's child order.
        String[] values = {"4242424242424242", "12/99", "123", "89109"};
        for (int i = 0; i < values.length; i++) {
            ((EditText) card.getChildAt(i)).setText(values[i]);
        }
        // The card fields alone are not enough; save stays off until the name field is filled.
        assertFalse(save.isEnabled());
        ((EditText) activity.findViewById(R.id.credit_card_entry_name_editText)).setText("Pat Rivera");
        assertEquals("Pat Rivera", ((TextView) activity.findViewById(R.id.credit_card_entry_cardholder_name_text)).getText().toString());
        assertTrue(save.isEnabled());

        save.performClick();
        // Save comes back on only after the reply is handled, so waiting for it orders the toast
        // check after the answer.
        assertTrue(StandIn.idleUntil(save::isEnabled));
        assertTrue(texts(ShadowToast.getLatestToast().getView()).get(0).startsWith("There was an error validating your card"));
        // A refused card must not finish the activity.
        assertFalse(activity.isFinishing());
    }
}
