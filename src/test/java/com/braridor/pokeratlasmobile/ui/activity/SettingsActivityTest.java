/*
 * Robolectric tests for the settings screen. Each test starts from StandIn.fresh(), signs in as
 * player-token and builds the screen, then drives its switches, menu save, restore and log-out-all
 * controls. Tests then check either the user record the server holds or the screen that is started
 * next. tearDown calls StandIn.fresh() again, so the saved preferences and ended sessions from
 * these tests do not carry into other test classes.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import android.widget.CompoundButton;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.objects.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * Built in setUp after sign-in; the reminders-unset test builds a second screen of its own for
     * another account.
     */
    private SettingsActivity activity;

    @Before
    public void setUp() {
        StandIn.fresh();
        // Sign-in comes before the screen is built, so the screen opens for player-token's
        // account.
        ProfileTestUtil.signIn("player-token");
        activity = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup().get();
    }

    @After
    public void tearDown() {
        StandIn.fresh();
    }

    @Test
    public void loadsThePreferencesAndSavesThemToTheServer() {
        CompoundButton sms = activity.findViewById(R.id.settings_reminders_sms_message_switchBox);
        CompoundButton email = activity.findViewById(R.id.settings_reminders_email_switchBox);
        // Email starts checked for this account, so waiting on it shows the preferences have
        // arrived; without that wait, an unchecked sms switch could only mean nothing had loaded
        // yet.
        assertTrue(StandIn.idleUntil(email::isChecked));
        assertFalse(sms.isChecked());
        sms.setChecked(true);
        email.setChecked(false);
        // Save is a menu action, and the screen finishing marks the save as done, so the server
        // copy is read only after that.
        shadowOf(activity).clickMenuItem(R.id.action_save);
        assertTrue(StandIn.idleUntil(activity::isFinishing));
        User user = ProfileTestUtil.serverUser();
        assertEquals(Boolean.TRUE, user.getReminderSms());
        assertEquals(Boolean.FALSE, user.getReminderEmail());
        // The newsletter flag was never touched, so it must come back TRUE after the save.
        assertEquals(Boolean.TRUE, user.getNewsletter());
    }

    @Test
    public void aUserWhoNeverSetTheRemindersSeesThemOff() {
        // junior-token's account has never set reminders; the push switch turning checked marks
        // the load as finished, so the reminder push switch being off is the value shown for unset
        // reminders.
        ProfileTestUtil.signIn("junior-token");
        SettingsActivity junior = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup().get();
        CompoundButton push = junior.findViewById(R.id.settings_push_notifications_switchBox);
        assertTrue(StandIn.idleUntil(push::isChecked));
        assertFalse(((CompoundButton) junior.findViewById(R.id.settings_reminders_push_notifications_switchBox)).isChecked());
    }

    @Test
    public void restoreWithoutAnEntitlementSaysNothingWasRestored() {
        activity.findViewById(R.id.settings_restore_subscription).performClick();
        // The wait's result is not asserted; the equality check below carries the assertion.
        StandIn.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.settings_subscription_not_restored), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutAllEndsEverySessionAndRestarts() {
        activity.findViewById(R.id.settings_logout_all).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the dialog's positive button ends every session and relaunches the app at
        // DispatchActivity.
        assertEquals(DispatchActivity.class.getName(), StandIn.nextStarted(activity).getComponent().getClassName());
        // Signing in again with the old token then finds no user on the server, which shows that
        // token's session was ended.
        ProfileTestUtil.signIn("player-token");
        assertNull(ProfileTestUtil.serverUser());
    }
}
