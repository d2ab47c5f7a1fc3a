/*
 * Follows a club-access reload through to a declined card payment. The venue page's reload button
 * opens ClubAccessActivity, where the test logs in with a player card and PIN, steps through
 * amount choice and confirmation, and picks the second payment option, which yields a card
 * purchase URL. The test then posts the card form to that URL itself, reads the redirect, feeds it
 * to the web view client and hands the web view's result back to the club screen. The club screen
 * must show the purchase error and stay on the payment page, with the wallet and purchases
 * unchanged.
 */
package com.braridor.pokeratlasmobile.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.ui.activity.ClubAccessActivity;
import com.braridor.pokeratlasmobile.ui.activity.PokerAtlasWebViewPortrait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static com.braridor.pokeratlasmobile.Screens.clickOnVenuePage;
import static com.braridor.pokeratlasmobile.ui.activity.ClubAccessActivityTest.click;
import static com.braridor.pokeratlasmobile.Screens.get;
import static com.braridor.pokeratlasmobile.Screens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClubAccessPaymentFragmentTest {

    @Test
    public void theCardOptionsPaymentDeclinesOnTheCardPage() throws Exception {
        StandIn.fresh();
        signIn("player-token", "otp_cc");
        ClubAccessActivity club = Robolectric.buildActivity(ClubAccessActivity.class,
                StandIn.nextStarted(clickOnVenuePage(101, R.id.poker_room_reload_button))).setup().get();
        assertTrue(StandIn.idleUntil(() -> club.findViewById(R.id.club_access_login_pin_editText) != null));
        ((EditText) club.findViewById(R.id.club_access_login_player_card_editText)).setText("7001234");
        ((EditText) club.findViewById(R.id.club_access_login_pin_editText)).setText("1234");
        // Steps through the pager pages in order: login, confirm login, choose amount and confirm
        // amount. The amount after the plus tap is checked later as amount=40 in the URL.
        click(club, ClubAccessActivity.LOGIN_INDEX, R.id.club_access_login_submit_button);
        click(club, ClubAccessActivity.CONFIRM_LOGIN_INDEX, R.id.club_access_login_confirm_button);
        click(club, ClubAccessActivity.CHOOSE_AMOUNT_INDEX, R.id.club_access_amount_plus_textview);
        click(club, ClubAccessActivity.CHOOSE_AMOUNT_INDEX, R.id.club_access_amount_next_button);
        click(club, ClubAccessActivity.CONFIRM_AMOUNT_INDEX, R.id.club_access_confirm_amount_confirm_button);
        assertTrue(StandIn.idleUntil(() -> club.findViewById(R.id.select_payment_menu) != null));
        ((Spinner) club.findViewById(R.id.select_payment_menu)).setSelection(1);
        // The spinner tells its listener on the next layout, as on a device
        assertTrue(StandIn.settle(() -> shadowOf(club).peekNextStartedActivityForResult() != null));
        // Peeking leaves the started intent in place, and its URL extra is the card page's
        // address.
        Intent page = shadowOf(club).peekNextStartedActivityForResult().intent;
        String url = page.getStringExtra(PokerAtlasWebViewPortrait.ARG_URL);
        assertTrue(url, url.contains("/promotions/1/purchase?") && url.contains("amount=40"));
        // The card page's form, as the web view posts it: the card payment declines, and the server answers
        // with the close-webview address that carries no receipt.
        HttpURLConnection post = (HttpURLConnection) new URL(url).openConnection();
        // Redirects are not followed, so the Location header of the server's answer can be read.
        post.setInstanceFollowRedirects(false);
        post.setDoOutput(true);
        // Sends the player-token value as the app key so the post is tied to this player.
        post.setRequestProperty("X-App-Key", "player-token");
        try (OutputStream out = post.getOutputStream()) {
            out.write("amount=40&card_origin=domestic".getBytes(StandardCharsets.UTF_8));
        }
        // Location may be relative, so it is resolved against the card page URL to give an
        // absolute close address.
        String closeUrl = new URL(new URL(url), post.getHeaderField("Location")).toString();
        // A close address without receipt_id is what a declined payment produces in this flow.
        assertFalse(closeUrl, closeUrl.contains("receipt_id="));

        PokerAtlasWebViewPortrait web = Robolectric.buildActivity(PokerAtlasWebViewPortrait.class, page).setup().get();
        // Reporting the close address as a page start is what the web view screen reacts to in
        // setting its result; calling the client directly replaces real navigation.
        shadowOf(web.webView).getWebViewClient().onPageStarted(web.webView, closeUrl, null);
        // The web view's result is handed back to the club screen as on returning from the started
        // activity, with RESULT_OK even though the payment failed.
        shadowOf(club).receiveResult(page, Activity.RESULT_OK, shadowOf(web).getResultIntent());
        // The app's failed-payment path: the receipt lookup fails and the error toast says so; nothing is bought.
        assertTrue(StandIn.idleUntil(() -> ShadowToast.getLatestToast() != null));
        // The error toast uses its own layout, so the text is read from toast_error_textView.
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_error_textView);
        assertEquals(club.getString(R.string.purchase_error), message.getText().toString());
        assertEquals(ClubAccessActivity.PAYMENT_INDEX, ((ViewPager2) club.findViewById(R.id.club_access_viewPager)).getCurrentItem());
        // The wallet stays at 250.00 and no purchase with a 40.00 subtotal exists, so nothing was
        // charged.
        assertTrue(get("player-token", "/api/wallets").contains("\"250.00\""));
        assertFalse(get("player-token", "/api/promos/purchases").contains("\"sub_total\":\"40.00\""));
    }
}
