/*
 * Lets the user review and edit the first name, last name, alias and phone used for wait list
 * registration, then sends them on to the wait list for the venue they came from. onCreate reads
 * the venue JSON from the intent and starts a profile load. Only when that load returns a user are
 * the header and the four input fields filled, so the field references stay null until then.
 * Saving sends the edited values, checks the user with the wait list service, reloads the user,
 * and then opens WaitListActivity with the same venue. Load and check failures show a toast and
 * close the screen.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.network.UserManager;
import com.braridor.pokeratlasmobile.network.WaitListManager;
import com.braridor.pokeratlasmobile.objects.ProfileObject;
import com.braridor.pokeratlasmobile.objects.User;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.objects.response.CheckUserErrorResponse;
import com.braridor.pokeratlasmobile.objects.response.ShowUserResponse;
import com.braridor.pokeratlasmobile.state.PokerAtlasApp;
import com.braridor.pokeratlasmobile.util.DateUtil;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

import java.lang.reflect.Field;

/**
 * Shows the user's wait list registration profile. After a successful update the user is
 * checked and sent on to {@link WaitListActivity}.
 */
public class WaitListProfileActivity extends AppCompatActivity {

    private LinearLayout mMainLayout;
    private NestedScrollView mScrollView;

    /**
     * Set only by a successful profile load; the build methods read it, so they must not run
     * before that load has finished.
     */
    private User mUser;
    /**
     * Stays null when the intent had no "venue" extra. In that case checkUser returns early after
     * a successful save, and the screen stays open.
     */
    private Venue mVenue;

    private TextInputLayout mFirstNameLayout;
    private AppCompatEditText mFirstNameEditText;

    /**
     * Becomes false after the first save; from the second save on, the field error states are
     * cleared before each new request.
     */
    private boolean firstSignupAttempt = true;

    private TextInputLayout mLastNameLayout;
    private AppCompatEditText mLastNameEditText;

    private TextInputLayout mAliasLayout;
    private AppCompatEditText mAliasEditText;

    private TextInputLayout mPhoneLayout;
    private AppCompatEditText mPhoneEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waitlist_profile);

        Toolbar myToolbar = findViewById(R.id.waitlist_profile_toolbar);
        setSupportActionBar(myToolbar);

        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.wait_list_registration));
        }


        Intent incomingIntent = getIntent();
        String rawVenue = incomingIntent.getStringExtra("venue");
        if(Util.isPresent(rawVenue)){
            mVenue = new Gson().fromJson(rawVenue, Venue.class);
        }

        if(getIntent() != null && getIntent().getExtras() != null){
            getIntent().getExtras().clear();
        }

        mScrollView = findViewById(R.id.waitlist_profile_scrollView);
        mMainLayout = findViewById(R.id.waitlist_profile_main_layout);

        setupProfileHeader();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.edit_profile_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){

            // The keyboard is hidden before saving. getCurrentFocus returns null when no view has
            // focus, and then that step is skipped.
            case R.id.action_save:
                View view = getCurrentFocus();
                if(view != null){
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                updateProfile();
                return true;

            default:
                return super.onOptionsItemSelected(item);

        }
    }

    @Override
    public void onBackPressed() {
        // Field error and focus states are reset before the normal back handling closes the
        // screen.
        resetUpdateFields();
        super.onBackPressed();
    }

    private void setupProfileHeader(){
        UserManager.showUser(new UserManager.RequestListener<ShowUserResponse>() {
            @Override
            public void onFinished(ShowUserResponse response) {
                User user = response.getUser();
                // A response without a user is treated like a request error: a toast is shown and
                // the screen closes.
                if(user == null){
                    Toast.makeText(WaitListProfileActivity.this, "Failed to load profile.", Toast.LENGTH_LONG).show();
                    finish();
                    return;
                }

                mUser = user;
                ImageView profileImage = findViewById(R.id.waitlist_profile_image);
                RobotoTextView nameText = findViewById(R.id.waitlist_profile_name_text);
                RobotoTextView memberSinceText = findViewById(R.id.waitlist_profile_member_since_text);

                PokerAtlasApp.glide(user.getImageUrl()).into(profileImage);
                // The creation timestamp is parsed with this pattern, which expects milliseconds
                // and a numeric zone offset such as -0500.
                memberSinceText.setText("Member Since " + DateUtil.formattedMemberDate(user.getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
                // Falls back to empty text when the user has no username.
                nameText.setText(Util.isPresent(user.getUsername()) ? user.getUsername() : "");

                // Runs only after mUser is set, because each build method reads from it.
                setupFields();
            }

            @Override
            public void onError(String message, String errors) {
                Toast.makeText(WaitListProfileActivity.this, "Failed to load profile.", Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }

    private void setupFields(){
        buildFirstNameLayout();
        buildLastNameLayout();
        buildAliasLayout();
        buildPhoneLayout();
    }

    private void buildFirstNameLayout(){
        mFirstNameLayout = findViewById(R.id.waitlist_profile_first_name_layout);
        mFirstNameEditText = findViewById(R.id.waitlist_profile_first_name_field);
        if(Util.isPresent(mUser.getFirstName())){
            mFirstNameEditText.setText(mUser.getFirstName());
        }
    }

    private void buildLastNameLayout(){
        mLastNameLayout = findViewById(R.id.waitlist_profile_last_name_layout);
        mLastNameEditText = findViewById(R.id.waitlist_profile_last_name_field);
        if(Util.isPresent(mUser.getLastName())){
            mLastNameEditText.setText(mUser.getLastName());
        }
    }

    private void buildAliasLayout(){
        mAliasLayout = findViewById(R.id.waitlist_profile_alias_layout);
        mAliasEditText = findViewById(R.id.waitlist_profile_alias_field);
        if(Util.isPresent(mUser.getAliasName())){
            mAliasEditText.setText(mUser.getAliasName());
        }
    }

    private void buildPhoneLayout(){
        mPhoneLayout = findViewById(R.id.waitlist_profile_phone_layout);
        mPhoneEditText = findViewById(R.id.waitlist_profile_phone_field);
        // The watcher is attached before setText, so a stored number is formatted as it is
        // inserted.
        mPhoneEditText.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        // Absent values leave the field empty instead of setting text.
        if(Util.isPresent(mUser.getPhone())){
            mPhoneEditText.setText(mUser.getPhone());
        }
    }

    private void updateProfile(){

        // The first save skips the reset; every later save clears the error states left by the
        // previous one.
        if(!firstSignupAttempt){
            resetUpdateFields();
        }
        firstSignupAttempt = false;

        ProfileObject profile = new ProfileObject();

        // Names and alias are trimmed, so "  Sam " is sent as "Sam".
        profile.setFirstName(mFirstNameEditText.getText().toString().trim());
        profile.setLastName(mLastNameEditText.getText().toString().trim());
        profile.setAlias(mAliasEditText.getText().toString().trim());
        // The phone is reduced to digits only: "(555) 123-4567" becomes "5551234567", which drops
        // the formatting added by the watcher.
        profile.setPhone(mPhoneEditText.getText().toString().replaceAll("\\D+", ""));

        // The indeterminate dialog covers the request. Both callbacks dismiss it only if it is
        // still showing.
        final ProgressDialog progressDialog = new ProgressDialog(this, R.style.AlertDialogTheme);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Updating Profile...");
        progressDialog.show();

        UserManager.updateWaitListRegInfo(profile, new UserManager.RequestListener<ShowUserResponse>() {
            @Override
            public void onFinished(ShowUserResponse response) {
                if(progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                // Success requires a user in the response. Without one, a generic error toast is
                // shown and the form stays open so the user can retry.
                if(response.getUser() != null){
                    Toast.makeText(WaitListProfileActivity.this, "Profile updated", Toast.LENGTH_LONG).show();
                    checkUser();
                }else{
                    showGenericUpdateError();
                }
            }

            @Override
            public void onError(String message, String errors) {
                if(progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                showGenericUpdateError();
            }
        });
        // This runs as soon as the request starts, not when it finishes; it moves focus off the
        // edited field onto the main layout.
        mMainLayout.requestFocus();
    }

    private void showGenericUpdateError(){
        Toast.makeText(this, "Failed to update", Toast.LENGTH_SHORT).show();
    }

    private void resetUpdateFields(){
        // Fields are only built once the profile has loaded
        if(mFirstNameLayout == null){
            return;
        }
        // All four layouts are assigned together in setupFields, so the null check on the first
        // one covers the other three.
        mFirstNameLayout.setErrorEnabled(false);
        mFirstNameLayout.clearFocus();
        mPhoneLayout.setErrorEnabled(false);
        mPhoneLayout.clearFocus();
        mLastNameLayout.setErrorEnabled(false);
        mLastNameLayout.clearFocus();
        mAliasLayout.setErrorEnabled(false);
        mAliasLayout.clearFocus();
    }

    private void setErrorTextColor(TextInputLayout textInputLayout) {
        try {
            textInputLayout.setError(" ");
            int errorTextColor = ContextCompat.getColor(this, R.color.Red600);

            Field field = TextInputLayout.class.getDeclaredField("mErrorView");

            field.setAccessible(true);
            TextView errorView = (TextView)field.get(textInputLayout);
            errorView.setTextColor(errorTextColor);

            errorView.requestLayout();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestLayoutFocus(View view){
        view.requestFocus();
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                mScrollView.smoothScrollTo(0, view.getBottom());
            }
        });
    }

    /**
     * Checks user before allowing access to {@link WaitListActivity}
     */
    private void checkUser(){
        // Without a venue there is nothing to open; the success toast has already been shown and
        // the activity stays open.
        if(mVenue == null){
            return;
        }
        // The check's response object is ignored; any success continues to getAlias, and any error
        // closes the screen.
        WaitListManager.checkUser(new WaitListManager.CheckUserRequestListener<Object>() {
            @Override
            public void onFinished(Object response) {
                getAlias();
            }

            @Override
            public void onError(CheckUserErrorResponse checkUserErrorResponse) {
                Toast.makeText(WaitListProfileActivity.this, "Could not retrieve your profile", Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }

    private void getAlias(){
        // The user is loaded again after the check. Only whether a user is present decides between
        // opening the wait list and closing with a toast.
        UserManager.showUser(new UserManager.RequestListener<ShowUserResponse>() {
            @Override
            public void onFinished(ShowUserResponse response) {
                if(response.getUser() != null){
                    Intent intent = new Intent(WaitListProfileActivity.this, WaitListActivity.class);
                    // The venue is serialized back under the same "venue" key that this activity
                    // reads in onCreate.
                    intent.putExtra("venue", new Gson().toJson(mVenue, Venue.class));
                    startActivity(intent);
                    // Finishing here means back from the wait list skips this form.
                    WaitListProfileActivity.this.finish();
                }else{
                    Toast.makeText(WaitListProfileActivity.this, "Could not retrieve your profile", Toast.LENGTH_LONG).show();
                    WaitListProfileActivity.this.finish();
                }
            }

            @Override
            public void onError(String message, String errors) {
                Toast.makeText(WaitListProfileActivity.this, "Could not retrieve your profile", Toast.LENGTH_LONG).show();
                WaitListProfileActivity.this.finish();
            }
        });
    }
}
