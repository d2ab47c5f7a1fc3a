/*
 * Covers the in-person cash withdrawal flow. askForPin picks the single account, enters an amount
 * and confirms, which shows a PIN dialog fragment. The first test enters a PIN, follows to the
 * pending-cash ticket and cancels it, checking the wallet balance through the server API after
 * each step. The second test recreates the activity while the PIN dialog is open and checks that
 * the dialog is gone afterwards.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.content.Intent;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static com.braridor.pokeratlasmobile.Screens.get;
import static com.braridor.pokeratlasmobile.Screens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WithdrawInPersonActivityTest {

    @Before
    public void setUp() {
        StandIn.fresh();
        signIn("player-token", "otr", "withdrawal");
    }

    @Test
    public void inPersonWithdrawalMakesAPendingTicketThatCanBeCancelled() {
        WithdrawInPersonActivity activity = Robolectric.buildActivity(WithdrawInPersonActivity.class).setup().get();
        askForPin(activity);

        // The PIN dialog is looked up under the empty tag, the same lookup the recreate test uses.
        DialogFragment pin = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("");
        // Fills the four single-digit fields with 1, 2, 3 and 4 in order.
        int[] fields = {R.id.input_pin_1, R.id.input_pin_2, R.id.input_pin_3, R.id.input_pin_4};
        for (int i = 0; i < 4; i++) {
            ((EditText) pin.requireView().findViewById(fields[i])).setText(String.valueOf(i + 1));
        }
        pin.requireView().findViewById(R.id.confirm_button).performClick();
        Intent next = StandIn.nextStarted(activity);
        // Confirming holds the money at once: $20 leaves the wallet, so the balance reads 230.00,
        // and cancelling the ticket later brings it back to 250.00.
        assertTrue(get("player-token", "/api/wallets").contains("\"230.00\""));

        // The ticket screen is built from the intent that the PIN confirmation started.
        WithdrawPendingCashActivity ticket = Robolectric.buildActivity(WithdrawPendingCashActivity.class, next).setup().get();
        assertEquals("$20.00", ((TextView) ticket.findViewById(R.id.amount_value)).getText().toString());
        // Only the code's length, six characters, is checked.
        assertEquals(6, ((TextView) ticket.findViewById(R.id.withdraw_code)).getText().length());
        // Cancel asks for confirmation in a platform AlertDialog, and its positive button carries
        // out the cancellation.
        ticket.findViewById(R.id.button_cancel).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(StandIn.idleUntil(ticket::isFinishing));
        assertTrue(get("player-token", "/api/wallets").contains("\"250.00\""));
    }

    @Test
    public void thePinDialogOpenWhenTheScreenTurnsClosesInsteadOfCrashing() {
        ActivityController<WithdrawInPersonActivity> screen = Robolectric.buildActivity(WithdrawInPersonActivity.class).setup();
        askForPin(screen.get());
        assertTrue(screen.get().getSupportFragmentManager().findFragmentByTag("") instanceof DialogFragment);
        // Recreating the activity with the dialog open restores the fragment manager's state. The
        // idle lets pending fragment work run, after which no fragment with the empty tag may
        // remain, so the restored screen has dismissed the dialog instead of crashing.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag(""));
    }

    /** Picks the one account, enters $20 and confirms, which asks for the PIN. */
    private static void askForPin(WithdrawInPersonActivity activity) {
        RecyclerView accounts = activity.findViewById(R.id.properties_list);
        assertTrue(StandIn.idleUntil(() -> accounts.getChildCount() == 1));
        accounts.getChildAt(0).performClick();
        // The amount field appears only after an account is picked. This wait's result is not
        // asserted, so the cast below fails if the field never appears. The 2000 typed there later
        // shows as $20.00, so the input is read in cents.
        StandIn.idleUntil(() -> activity.findViewById(R.id.amount_input) != null);
        ((EditText) activity.findViewById(R.id.amount_input)).setText("2000");
        // Advances the main looper by 300 ms so that delayed work on the amount input runs before
        // the confirm button is checked as enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(activity.findViewById(R.id.confirm_button).isEnabled());
        activity.findViewById(R.id.confirm_button).performClick();
        // Runs queued main-thread work so the PIN dialog fragment is added before callers look it
        // up.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
