/*
 * Drives the venue rewards login from a venue page's rewards button to the balance screen. setUp
 * signs in as the player, and the submit helpers open the login screen from venue 101, fill the
 * venue override, card number and PIN, press submit and return the screen for inspection. Tests
 * then check the balance screen for a good PIN, and that submit is enabled again with the latest
 * dialog no longer showing when the lookup or the override fails.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.braridor.pokeratlasmobile.Screens.clickOnVenuePage;
import static com.braridor.pokeratlasmobile.Screens.signIn;
import static com.braridor.pokeratlasmobile.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VenueRewardsLoginActivityTest {

    @Before
    public void setUp() {
        StandIn.start();
        signIn("player-token");
    }

    private static VenueRewardsLoginActivity submit(String pin) {
        // Player tests pass an empty override, so only the card and PIN vary.
        return submit(pin, "");
    }

    private static VenueRewardsLoginActivity submit(String pin, String venueOverride) {
        Intent next = StandIn.nextStarted(clickOnVenuePage(101, R.id.poker_room_rewards_button));
        VenueRewardsLoginActivity login = Robolectric.buildActivity(VenueRewardsLoginActivity.class, next).setup().get();
        ((EditText) login.findViewById(R.id.rewards_login_venue_override_editText)).setText(venueOverride);
        ((EditText) login.findViewById(R.id.rewards_login_player_card_editText)).setText("7001234");
        ((EditText) login.findViewById(R.id.rewards_login_pin_editText)).setText(pin);
        login.findViewById(R.id.rewards_login_submit_button).performClick();
        return login;
    }

    @Test
    public void rewardsLoginShowsBalanceAndPromotions() {
        VenueRewardsLoginActivity login = submit("1234");
        Intent next = StandIn.nextStarted(login);
        // The override field is checked after submitting; for the player token it stays hidden.
        assertEquals("the venue-id override is for admins", View.GONE,
                login.findViewById(R.id.rewards_login_venue_override_layout).getVisibility());
        VenueRewardsBalanceActivity balance = Robolectric.buildActivity(VenueRewardsBalanceActivity.class, next).setup().get();
        assertEquals("$42.50", ((TextView) balance.findViewById(R.id.rewards_balance_balance_textView)).getText().toString());
        assertTrue(texts(balance.findViewById(R.id.rewards_balance_promotion_categories_layout)).contains("Aces Cracked"));
    }

    @Test
    public void failedLookupEndsTheDialog() {
        VenueRewardsLoginActivity login = submit("9999");
        // With PIN 9999 the lookup fails; the wait passes once submit is usable again and the
        // dialog is no longer showing.
        assertTrue(StandIn.idleUntil(() -> login.findViewById(R.id.rewards_login_submit_button).isEnabled()
                && !ShadowDialog.getLatestDialog().isShowing()));
    }

    @Test
    public void anAdminsVenueOverrideThatIsNoNumberEndsTheDialog() {
        // Signing in again replaces the player token from setUp; abc is no number, and the checks
        // below run without waiting, so the screen must end the dialog at once.
        signIn("admin-token");
        VenueRewardsLoginActivity login = submit("1234", "abc");
        assertTrue(login.findViewById(R.id.rewards_login_submit_button).isEnabled());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
