/*
 * Runs a PaymentMethodDialog in a Robolectric-built AppCompatActivity and waits until its recycler
 * holds two payment-method rows. It then checks that the first row shows the wallet balance
 * formatted with "$250.00". Finally it taps that row and checks that the callback received exactly
 * the bankroll title.
 */
package com.braridor.pokeratlasmobile.ui.util;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.braridor.pokeratlasmobile.Screens.signIn;
import static com.braridor.pokeratlasmobile.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PaymentMethodDialogTest {

    @Test
    public void pickerShowsTheWalletBalanceAndHandsBackThePick() {
        StandIn.fresh();
        signIn("player-token");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> picked = new ArrayList<>();
        // The callback is a Kotlin function type, so the Java lambda must return Unit.INSTANCE. It
        // records each title it gets so the last assertion can check there was exactly one.
        PaymentMethodDialog dialog = new PaymentMethodDialog(title -> {
            picked.add(title);
            return kotlin.Unit.INSTANCE;
        });
        dialog.show(host.getSupportFragmentManager(), "payment");
        // The wait's result is asserted, so the test fails at this point if the two rows never
        // appear. getView() stays null until the dialog fragment has created its view.
        assertTrue(StandIn.idleUntil(() -> dialog.getView() != null
                && ((RecyclerView) dialog.getView().findViewById(R.id.payment_methods_recycler_view)).getChildCount() == 2));
        RecyclerView methods = dialog.requireView().findViewById(R.id.payment_methods_recycler_view);
        // The failure message lists the texts of every row, which shows what appeared when the
        // balance line is missing.
        assertTrue(texts(methods).toString(), texts(methods.getChildAt(0)).contains(host.getString(R.string.payment_wallet_balance, "$250.00")));

        methods.getChildAt(0).performClick();
        // This result is not asserted; the wait only lets the click be handled before the recorded
        // titles are read.
        StandIn.idleUntil(() -> dialog.getDialog() == null);
        assertEquals(List.of(host.getString(R.string.payment_pa_bankroll)), picked);
    }
}
