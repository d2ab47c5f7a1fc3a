/*
 * Drives the waitlist profile form against the StandIn server. A signed-in player opens it with a
 * venue in the intent, and the fields fill from the server. Edits are saved through the save menu
 * item, and the test reads the stored users row with id 1 to confirm the saved values. Saving name
 * changes goes on to WaitlistActivity for the same venue, while a changed phone number is stored
 * and the screen finishes instead.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.content.Intent;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WaitlistProfileActivityTest {

    @Test
    public void savesTheEditedNamesThenContinuesToTheWaitlist() throws Exception {
        StandInServer server = StandIn.fresh();
        WaitlistProfileActivity activity = openSignedIn();
        EditText first = activity.findViewById(R.id.waitlist_profile_first_name_field);
        EditText last = activity.findViewById(R.id.waitlist_profile_last_name_field);
        // The first-name field fills asynchronously, so the test waits for the loaded value Pat
        // before typing; otherwise the load could overwrite the edits.
        assertTrue(StandIn.idleUntil(() -> "Pat".equals(first.getText().toString())));

        // The surrounding spaces are deliberate: the stored first name is expected to be Patricia,
        // so the save trims the input.
        first.setText(" Patricia ");
        last.setText("Rivera-Lopez");
        ((EditText) activity.findViewById(R.id.waitlist_profile_alias_field)).setText("RiverRat");
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        // The row is fetched once and then re-checked inside the wait, so it is expected to
        // reflect later server writes. The first-name wait also serves as the wait for the save to
        // land before the other fields are checked.
        JsonObject player = WaitlistActivityTest.rows(server, "users", u -> u.get("id").getAsInt() == 1).get(0);
        assertTrue(StandIn.idleUntil(() -> "Patricia".equals(player.get("first_name").getAsString())));
        assertEquals("Rivera-Lopez", player.get("last_name").getAsString());
        assertEquals("RiverRat", player.get("alias_name").getAsString());
        Intent next = StandIn.nextStarted(activity);
        assertEquals(WaitlistActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("venue").contains("Desert Star"));
    }

    @Test
    public void aNewPhoneNumberIsSavedAndNeedsVerifyingBeforeTheWaitlist() throws Exception {
        StandInServer server = StandIn.fresh();
        WaitlistProfileActivity activity = openSignedIn();
        EditText phone = activity.findViewById(R.id.waitlist_profile_phone_field);
        assertTrue(StandIn.idleUntil(() -> phone.getText().length() > 0));

        // The number is typed with brackets, a space and a dash, but the stored phone is expected
        // as the ten digits 6175550123, so the save strips the formatting.
        phone.setText("(617) 555-0123");
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        JsonObject player = WaitlistActivityTest.rows(server, "users", u -> u.get("id").getAsInt() == 1).get(0);
        assertTrue(StandIn.idleUntil(() -> "6175550123".equals(player.get("phone").getAsString())));
        // A changed phone does not open the waitlist; the profile screen finishes instead because,
        // as the test name has it, the number needs verifying first.
        assertTrue(StandIn.idleUntil(activity::isFinishing));
    }

    /**
     * Signs in first, then passes the venue as Gson JSON under the "venue" extra, the same extra
     * the saved-profile path later forwards to WaitlistActivity.
     */
    private static WaitlistProfileActivity openSignedIn() throws Exception {
        WaitlistActivityTest.signIn("player-token");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), WaitlistProfileActivity.class);
        intent.putExtra("venue", new Gson().toJson(WaitlistActivityTest.venue(), Venue.class));
        return Robolectric.buildActivity(WaitlistProfileActivity.class, intent).setup().get();
    }
}
