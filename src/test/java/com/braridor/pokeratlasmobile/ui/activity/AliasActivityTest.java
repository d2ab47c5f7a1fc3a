/*
 * Tests the alias screen that edits the user's first name. saveFirstName waits for the profile to
 * load, types a new name, saves and confirms the success dialog; each test then reads the saved
 * row back from the StandIn server. With a venue passed as JSON the screen moves on to the
 * waitlist, and without one it finishes with RESULT_OK. The shared helpers signIn, venue and rows
 * come from WaitlistActivityTest, and other tests reuse settled.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AliasActivityTest {

    @After
    public void tearDown() {
        // The birthdate-updated flag lives on the process-wide singleton, so it is reset here to
        // keep later tests from seeing it set.
        PokerAtlasSingleton.getInstance().setBirthdateUpdated(false);
    }

    /** Runs the main looper with its clock (layout passes included) until the condition holds. */
    static boolean settled(java.util.function.BooleanSupplier done) {
        return StandIn.idleUntil(() -> {
            // Advancing the main looper's clock by 100 ms on each poll lets posted work that falls
            // due later run between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return done.getAsBoolean();
        });
    }

    /** Changes the first name on the screen the intent opens, saves, and confirms the success dialog. */
    private static AliasActivity saveFirstName(Intent intent, String firstName) {
        AliasActivity activity = Robolectric.buildActivity(AliasActivity.class, intent).setup().get();
        EditText field = activity.findViewById(R.id.alias_first_name_field);
        Spinner days = activity.findViewById(R.id.birthdate_day_spinner);
        // The stored name Pat and the day spinner at position 14 show that the form has been
        // filled from the server before the field is overwritten.
        assertTrue(settled(() -> "Pat".contentEquals(field.getText()) && days.getSelectedItemPosition() == 14));
        field.setText(firstName);
        activity.findViewById(R.id.alias_finish_button).performClick();
        // The success dialog, not the progress dialog before it
        assertTrue(settled(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).isShown()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return activity;
    }

    @Test
    public void confirmedNameWithAVenueContinuesToTheWaitlist() throws Exception {
        StandInServer server = StandIn.fresh();
        WaitlistActivityTest.signIn("player-token");
        // As the venue's Cash tab opens it when check_user names the first or last name
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AliasActivity.class);
        intent.putExtra("venue", new Gson().toJson(WaitlistActivityTest.venue(), Venue.class));
        AliasActivity activity = saveFirstName(intent, "Patricia");

        // The server's user row with id 1 shows whether the save reached the server, independent
        // of what the screen displays.
        JsonObject player = WaitlistActivityTest.rows(server, "users", u -> u.get("id").getAsInt() == 1).get(0);
        assertEquals("Patricia", player.get("first_name").getAsString());
        Intent next = StandIn.nextStarted(activity);
        assertEquals(WaitlistActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("venue").contains("Desert Star"));
    }

    @Test
    public void withoutAVenueTheNameIsUpdatedAndTheScreenCloses() throws Exception {
        StandInServer server = StandIn.fresh();
        WaitlistActivityTest.signIn("player-token");
        AliasActivity activity = saveFirstName(new Intent(ApplicationProvider.getApplicationContext(), AliasActivity.class), "Patty");
        // The finish button's label depends on the intent: without a venue extra it reads UPDATE.
        assertEquals("UPDATE", ((Button) activity.findViewById(R.id.alias_finish_button)).getText().toString());

        // Finishing follows the dismissal of the success dialog, so the looper is stepped until it
        // happens; no next activity is started in this case.
        assertTrue(settled(activity::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Patty", WaitlistActivityTest.rows(server, "users", u -> u.get("id").getAsInt() == 1).get(0).get("first_name").getAsString());
    }
}
