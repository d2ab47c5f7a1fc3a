/*
 * A Robolectric test of the alias screen, opened directly as the Cash tab would open it. It checks
 * the input rules (at most 5 characters, leading spaces dropped), the error toasts for invalid
 * characters and too-short input, and that a valid alias reaches the server upper-cased before the
 * screen finishes with RESULT_OK.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.app.Activity;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OnlyAliasActivityTest {

    @Test
    public void freeAliasRulesThenTheAliasIsRequested() throws Exception {
        // fresh() returns the server handle, which is used below to read the user's row directly.
        StandInServer server = StandIn.fresh();
        WaitlistActivityTest.signIn("player-token");
        // As the Cash tab launches it when the user needs a short alias
        OnlyAliasActivity activity = Robolectric.buildActivity(OnlyAliasActivity.class,
                new android.content.Intent(ApplicationProvider.getApplicationContext(), OnlyAliasActivity.class)).setup().get();
        EditText field = activity.findViewById(R.id.only_alias_name_field);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.activity_only_alias_container_require_paywall_card).getVisibility());
        assertEquals(5, ((InputFilter.LengthFilter) field.getFilters()[0]).getMax());

        // Leading spaces are removed from the input, so "  AB" reads back as "AB".
        field.setText("  AB");
        assertEquals("AB", field.getText().toString());
        field.setText("AB C");
        field.setText("AB C D");
        // "AB C D" is 6 characters, over the cap of 5, so the field ends as "AB C".
        assertEquals("AB C", field.getText().toString());

        field.setText("a1");
        activity.findViewById(R.id.only_alias_update_button).performClick();
        // A digit in the alias gives the invalid-characters toast.
        assertEquals(activity.getString(R.string.only_alias_error_invalid_chars), ShadowToast.getTextOfLatestToast());
        field.setText("ab");
        activity.findViewById(R.id.only_alias_update_button).performClick();
        // Two letters give the too-short toast, whose text is formatted with the minimum length of
        // 3.
        assertEquals(activity.getString(R.string.only_alias_error_too_short, 3), ShadowToast.getTextOfLatestToast());

        field.setText("ab cd");
        activity.findViewById(R.id.only_alias_update_button).performClick();
        // The row of user id 1, where the submitted alias is stored.
        JsonObject player = WaitlistActivityTest.rows(server, "users", u -> u.get("id").getAsInt() == 1).get(0);
        assertTrue(StandIn.idleUntil(activity::isFinishing));
        // The alias was entered as "ab cd" and is stored as "AB CD".
        assertEquals("AB CD", player.get("alias_name").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
