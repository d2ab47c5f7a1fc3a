/*
 * Walks the club access pager from a venue page's reload button through card login, amount choice
 * and confirmation to payment, then enters a PIN in a dialog fragment. Each step goes through
 * click, which waits until the pager shows the wanted page and the view is shown and enabled, so a
 * tap only happens on that page. The tests then read the wallet through the API to see what was
 * charged. The balance starts at 250.00 and is left unchanged when a payment is not sent.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.braridor.pokeratlasmobile.Screens.clickOnVenuePage;
import static com.braridor.pokeratlasmobile.Screens.get;
import static com.braridor.pokeratlasmobile.Screens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ClubAccessActivityTest {

    @Before
    public void setUp() {
        StandIn.fresh();
        signIn("player-token");
    }

    /** Clicks a view of the given pager page once that page is the current one and the view can take it. */
    public static void click(ClubAccessActivity club, int page, int id) {
        ViewPager2 pager = club.findViewById(R.id.club_access_viewPager);
        assertTrue(StandIn.idleUntil(() -> {
            View view = club.findViewById(id);
            return pager.getCurrentItem() == page && view != null && view.isShown() && view.isEnabled();
        }));
        club.findViewById(id).performClick();
    }

    /** The payment page after logging in with the card and confirming the amount (the first offered one if null). */
    private static ClubAccessActivity atPayment(Integer amount) {
        // The venue page for id 101 opens club access through its reload button, and the intent it
        // starts builds the activity.
        Intent next = StandIn.nextStarted(clickOnVenuePage(101, R.id.poker_room_reload_button));
        ClubAccessActivity club = Robolectric.buildActivity(ClubAccessActivity.class, next).setup().get();
        assertTrue(StandIn.idleUntil(() -> club.findViewById(R.id.club_access_login_pin_editText) != null));
        ((EditText) club.findViewById(R.id.club_access_login_player_card_editText)).setText("7001234");
        ((EditText) club.findViewById(R.id.club_access_login_pin_editText)).setText("1234");
        click(club, ClubAccessActivity.LOGIN_INDEX, R.id.club_access_login_submit_button);
        click(club, ClubAccessActivity.CONFIRM_LOGIN_INDEX, R.id.club_access_login_confirm_button);
        // With no amount given, one press of plus selects the first offered amount. Otherwise
        // totalPurchase is set directly after leaving the amount page, before the confirm page
        // uses it.
        if (amount == null) {
            click(club, ClubAccessActivity.CHOOSE_AMOUNT_INDEX, R.id.club_access_amount_plus_textview);
        }
        click(club, ClubAccessActivity.CHOOSE_AMOUNT_INDEX, R.id.club_access_amount_next_button);
        if (amount != null) {
            club.totalPurchase = amount;
        }
        click(club, ClubAccessActivity.CONFIRM_AMOUNT_INDEX, R.id.club_access_confirm_amount_confirm_button);
        return club;
    }

    private static ClubAccessActivity paidWithPin(Integer amount) {
        ClubAccessActivity club = atPayment(amount);
        click(club, ClubAccessActivity.PAYMENT_INDEX, R.id.purchase_button);
        assertTrue(StandIn.idleUntil(() -> club.getSupportFragmentManager().findFragmentByTag("") != null));
        // The PIN dialog is found through the fragment manager once shown, and its four fields get
        // the digits 1 to 4 before confirming.
        DialogFragment pin = (DialogFragment) club.getSupportFragmentManager().findFragmentByTag("");
        int[] fields = {R.id.input_pin_1, R.id.input_pin_2, R.id.input_pin_3, R.id.input_pin_4};
        for (int i = 0; i < 4; i++) {
            ((EditText) pin.requireView().findViewById(fields[i])).setText(String.valueOf(i + 1));
        }
        pin.requireView().findViewById(R.id.confirm_button).performClick();
        return club;
    }

    @Test
    public void clubAccessBuysVenueCreditWithTheBankroll() {
        ClubAccessActivity club = paidWithPin(null);
        ViewPager2 pager = club.findViewById(R.id.club_access_viewPager);
        assertTrue(StandIn.idleUntil(() -> pager.getCurrentItem() == ClubAccessActivity.PAYMENT_COMPLETE_INDEX));
        // $40 and its fees ($0.02, as the fee is given in cents, and 3%) leave the wallet; the $40 goes on the card
        assertTrue(get("player-token", "/api/wallets").contains("\"208.78\""));
        click(club, ClubAccessActivity.PAYMENT_COMPLETE_INDEX, R.id.club_access_payment_complete_view_receipt_button);
        TextView balance = club.findViewById(R.id.club_access_receipt_casino_balance_text);
        // The receipt's casino balance is filled asynchronously, so its text is polled.
        assertTrue(StandIn.idleUntil(() -> "$82.50".contentEquals(balance.getText())));
    }

    @Test
    public void anAmountNoPromotionValueDividesIsNotSent() {
        ClubAccessActivity club = paidWithPin(30);
        // Staying on the payment page with an unchanged 250.00 wallet shows the 30 was never sent.
        assertEquals(ClubAccessActivity.PAYMENT_INDEX, ((ViewPager2) club.findViewById(R.id.club_access_viewPager)).getCurrentItem());
        assertTrue(get("player-token", "/api/wallets").contains("\"250.00\""));
    }

    @Test
    public void aBalanceThatCoversTheAmountButNotItsFeesCannotPay() {
        ClubAccessActivity club = atPayment(245);
        View purchase = club.findViewById(R.id.purchase_button);
        // 245 plus 0.02 plus 7.35 (3% of 245) makes 252.37. That exceeds the 250.00 balance by
        // 2.37, the shortfall the label asks for, so the purchase button turns disabled.
        assertTrue(StandIn.idleUntil(() -> !purchase.isEnabled()));
        TextView label = club.findViewById(R.id.insufficient_funds_label);
        assertTrue(label.isShown());
        assertEquals("Add at least $2.37 to your wallet to continue.", label.getText().toString());
    }
}
