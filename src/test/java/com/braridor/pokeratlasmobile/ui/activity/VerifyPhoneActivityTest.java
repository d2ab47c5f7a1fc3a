/*
 * Runs the two-page phone verification flow against a fresh StandIn server and checks where it
 * continues. The verify helper signs in, opens the screen with the venue built by
 * WaitlistActivityTest, submits a phone number on page one, presses six keypad keys on page two
 * and returns the next started intent. Along the way it reads the user's row from the server to
 * confirm that the phone and the two-factor flag were stored. One test expects the waitlist next;
 * the other, for a user without an alias, expects the alias screen.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VerifyPhoneActivityTest {

    /** Enters a phone number on page one, the SMS code on page two, and returns the screen the flow continues to. */
    private static Intent verify(String token, String phone, int userId, StandInServer server) throws Exception {
        WaitlistActivityTest.signIn(token);
        // As the venue's Cash tab opens it when check_user names the phone
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), VerifyPhoneActivity.class);
        intent.putExtra("venue", new Gson().toJson(WaitlistActivityTest.venue(), Venue.class));
        VerifyPhoneActivity activity = Robolectric.buildActivity(VerifyPhoneActivity.class, intent).setup().get();
        // The phone field lives on a pager page, so the wait lets that page inflate before text is
        // entered.
        assertTrue(StandIn.idleUntil(() -> activity.findViewById(R.id.enter_phone_phone_field) != null));

        ((EditText) activity.findViewById(R.id.enter_phone_phone_field)).setText(phone);
        activity.findViewById(R.id.verify_phone_next_button).performClick();
        ViewPager pager = activity.findViewById(R.id.verify_phone_viewPager);
        assertTrue(StandIn.idleUntil(() -> pager.getCurrentItem() == 1));
        // The row is fetched once, here; the later tfa_authenticated check reads this same object,
        // so it relies on the row reflecting the server's later update.
        JsonObject user = WaitlistActivityTest.rows(server, "users", u -> u.get("id").getAsInt() == userId).get(0);
        assertEquals(phone, user.get("phone").getAsString());

        // Six keypad presses enter the code in this order, and the order forms the digits that are
        // submitted.
        for (int key : new int[]{R.id.enter_code_two, R.id.enter_code_four, R.id.enter_code_six, R.id.enter_code_eight,
                R.id.enter_code_one, R.id.enter_code_zero}) {
            activity.findViewById(key).performClick();
        }
        activity.findViewById(R.id.verify_phone_next_button).performClick();
        assertTrue(StandIn.idleUntil(() -> activity.findViewById(R.id.verify_phone_check_mark).getVisibility() == View.VISIBLE));
        assertTrue(user.get("tfa_authenticated").getAsBoolean());
        // The next screen is read only after the main looper has run for 500 ms, so that the
        // started intent has been recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue(next.getStringExtra("venue").contains("Desert Star"));
        return next;
    }

    @Test
    public void verifiedPhonePassesTheChecksToTheWaitlist() throws Exception {
        StandInServer server = StandIn.fresh();
        Intent next = verify("player-token", "7025550123", 1, server);
        assertEquals(WaitlistActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void userWithoutAliasIsSentToTheNameScreen() throws Exception {
        StandInServer server = StandIn.fresh();
        Intent next = verify("junior-token", "7025550177", 2, server);
        assertEquals(AliasActivity.class.getName(), next.getComponent().getClassName());
        // The user extra is JSON text, so the first name is matched with its quotes.
        assertTrue(next.getStringExtra("user").contains("\"Jo\""));
        // The stored birthdate is under 18, outside the years offered: the screen opens with the date unset
        AliasActivity alias = Robolectric.buildActivity(AliasActivity.class, next).setup().get();
        assertTrue(StandIn.idleUntil(() -> "Jo".contentEquals(((EditText) alias.findViewById(R.id.alias_first_name_field)).getText())));
        assertEquals(0, ((Spinner) alias.findViewById(R.id.birthdate_year_spinner)).getSelectedItemPosition());
    }
}
