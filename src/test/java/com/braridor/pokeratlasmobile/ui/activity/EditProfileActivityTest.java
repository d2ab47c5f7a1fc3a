/*
 * Drives the profile editor after signing in as player-token. It checks that the loaded profile is
 * shown and that edits are saved to the server, that a malformed email is refused, that the camera
 * opens after a permission grant, and that the account can be deleted. setUp opens the screen and
 * waits until the email field shows the stored address, and StandIn.fresh() is called both before
 * and after each test. ProfileTestUtil.serverUser reads the user record back, so each test
 * compares what the server holds with what was typed.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.Spinner;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.StandIn;
import com.braridor.pokeratlasmobile.objects.User;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {
    /**
     * Rebuilt for every test in setUp, so tests never share a screen.
     */
    private EditProfileActivity activity;
    private EditText email;

    @Before
    public void setUp() {
        StandIn.fresh();
        ProfileTestUtil.signIn("player-token");
        activity = Robolectric.buildActivity(EditProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditProfileActivity.class)).setup().get();
        email = activity.findViewById(R.id.edit_profile_email_field);
        // The profile loads asynchronously, so no test may edit fields until the stored email has
        // arrived.
        assertTrue(StandIn.idleUntil(() -> "player@mail.example".contentEquals(email.getText())));
    }

    @After
    public void tearDown() {
        StandIn.fresh();
    }

    @Test
    public void showsTheProfileAndSavesChangesToTheServer() {
        Spinner country = activity.findViewById(R.id.edit_profile_country_field);
        assertTrue(ProfileTestUtil.showsText(country, "United States"));
        email.setText("pat@mail.example");
        ((EditText) activity.findViewById(R.id.edit_profile_phone_field)).setText("(702) 555-0199");
        // Saving goes through the action_save menu item, the same path a user tap takes.
        shadowOf(activity).clickMenuItem(R.id.action_save);
        assertTrue(StandIn.idleUntil(activity::isFinishing));
        // Finishing with RESULT_PROFILE_UPDATED tells the caller the profile changed.
        assertEquals(EditProfileActivity.RESULT_PROFILE_UPDATED, shadowOf(activity).getResultCode());
        User user = ProfileTestUtil.serverUser();
        assertEquals("pat@mail.example", user.getEmail());
        // The phone is stored as digits only, so "(702) 555-0199" becomes "7025550199".
        assertEquals("7025550199", user.getPhone());
    }

    @Test
    public void aMalformedEmailIsRefusedAndMarkedOnItsField() {
        email.setText("pat-at-mail");
        shadowOf(activity).clickMenuItem(R.id.action_save);
        TextInputLayout layout = activity.findViewById(R.id.edit_profile_email_layout);
        assertTrue(StandIn.idleUntil(() -> layout.getError() != null));
        // The field's error text must be R.string.error_invalid_email.
        assertEquals(activity.getString(R.string.error_invalid_email), layout.getError().toString());
        // The server copy still holds the old address, showing the bad value was never sent.
        assertEquals("player@mail.example", ProfileTestUtil.serverUser().getEmail());
    }

    @Test
    public void cameraOpensOnceThePermissionIsGranted() {
        // The permission is granted at application level too, so a later permission check agrees
        // with the callback result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(1001, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // A granted CAMERA result must lead to an image-capture intent started for a result.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void deletingTheAccountRemovesItSignsOutAndRestarts() {
        activity.findViewById(R.id.delete_account_button).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the deletion dialog restarts at DispatchActivity with the auth token cleared
        // to an empty string.
        Intent next = StandIn.nextStarted(activity);
        assertEquals(DispatchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", PokerAtlasSingleton.getInstance().getAuthToken());
        // Signing in again is needed to query the server; a null user there shows the account was
        // removed.
        ProfileTestUtil.signIn("player-token");
        assertNull(ProfileTestUtil.serverUser());
    }
}
