/*
 * Robolectric tests of the player-card login, opened from the digiCard button on venue 101's page
 * after signing in with the admin token. A good card number and PIN lead to LoginCardActivity,
 * whose save action puts the card in the wallet on the server. A wrong PIN re-enables the submit
 * button, leaves no dialog showing and saves nothing.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import static com.braridor.pokeratlasmobile.Screens.clickOnVenuePage;
import static com.braridor.pokeratlasmobile.Screens.get;
import static com.braridor.pokeratlasmobile.Screens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayerCardLoginActivityTest {

    @Before
    public void setUp() {
        StandIn.fresh();
        signIn("admin-token");
    }

    private static PlayerCardLoginActivity openFromVenuePage() {
        Intent next = StandIn.nextStarted(clickOnVenuePage(101, R.id.poker_room_digiCard_button));
        assertEquals(PlayerCardLoginActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PlayerCardLoginActivity.class, next).setup().get();
    }

    /**
     * Fills the card number and PIN, then clicks the activity's submit button field directly.
     */
    private static void submit(PlayerCardLoginActivity login, String number, String pin) {
        ((EditText) login.findViewById(R.id.player_card_login_player_card_editText)).setText(number);
        ((EditText) login.findViewById(R.id.player_card_login_pin_editText)).setText(pin);
        login.mSubmitButton.performClick();
    }

    @Test
    public void cardLoginShowsTheCardAndSavesItToTheWallet() {
        PlayerCardLoginActivity login = openFromVenuePage();
        // A card with no club expiry shows since when its holder is a member
        submit(login, "7005555", "9999");
        // A successful login starts LoginCardActivity, which is then built from this Intent.
        Intent next = StandIn.nextStarted(login);
        assertEquals(LoginCardActivity.class.getName(), next.getComponent().getClassName());

        LoginCardActivity card = Robolectric.buildActivity(LoginCardActivity.class, next).setup().get();
        assertEquals("Aug 15, 2021", ((TextView) card.findViewById(R.id.status_text_activity_card)).getText().toString());
        // Calls the save handler directly with a RoboMenuItem, so no options menu has to be
        // inflated.
        card.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        assertTrue(StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        AlertDialog saved = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(card.getString(R.string.card_now_in_wallet),
                ((TextView) saved.findViewById(android.R.id.message)).getText().toString());
        saved.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the posted work after the dialog button, which includes finishing the card screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(card.isFinishing());
        // The admin user's player cards, read from the server, now include the saved number.
        assertTrue(get("admin-token", "/api/users/player_cards").contains("7005555"));
    }

    @Test
    public void wrongPinEndsTheDialogAndAllowsAnotherTry() {
        PlayerCardLoginActivity login = openFromVenuePage();
        submit(login, "7001234", "9999");
        // The submit button is enabled again only after the login attempt has ended, so waiting
        // for it waits for the failed response.
        assertTrue(StandIn.idleUntil(() -> login.mSubmitButton.isEnabled()));
        // The last dialog, shown while the login was in progress, is no longer showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(get("admin-token", "/api/users/player_cards").contains("7001234"));
    }
}
