/*
 * Collects a new password twice, checks it locally, and sends it through UserManager.setPassword
 * while a progress dialog is shown. A success response opens SetPwConfirmationActivity for a
 * result. When that screen returns, this one reports RESULT_RESET_PASSWORD_SUCCESS to its own
 * caller and closes. A failure is shown either as a field error parsed from the server's JSON or
 * as a generic toast. SpaceWatcher strips spaces as they are typed, and firstSignupAttempt makes
 * every submit after the first clear the earlier field errors before checking again.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.textfield.TextInputLayout;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.network.UserManager;
import com.braridor.pokeratlasmobile.objects.CreateUserError;
import com.braridor.pokeratlasmobile.object.request.SetPasswordRequest;
import com.braridor.pokeratlasmobile.objects.response.CreateUserErrorResponse;
import com.braridor.pokeratlasmobile.object.response.SetPasswordResponse;
import com.braridor.pokeratlasmobile.util.Util;

import java.io.IOException;
import java.lang.reflect.Field;

public class SetPasswordActivity extends AppCompatActivity {

    public static final int REQUEST_RESET_PASSWORD = 410;

    /**
     * Result code handed back to this screen's caller once the confirmation screen returns.
     */
    public static final int RESULT_RESET_PASSWORD_SUCCESS = 417;

    private LinearLayout mMainLayout;

    private TextInputLayout mPasswordLayout;
    private AppCompatEditText mPasswordEditText;

    private TextInputLayout mConfirmPasswordLayout;
    private AppCompatEditText mConfirmPasswordEditText;

    /**
     * Filled from the launching intent's "userName" and "email" extras and passed on to the
     * confirmation screen; they stay empty strings when the intent has no extras.
     */
    private String userName = "";
    private String email = "";
    
    private boolean firstSignupAttempt = true;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);

        initExtras();
        setupUI();
        setupButton();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result from the confirmation request ends this screen with the success code,
        // whatever its result code, because the confirmation is only started after the server
        // reported success.
        if (requestCode == SetPwConfirmationActivity.REQUEST_CONFIRM_PASSWORD) {
            setResult(RESULT_RESET_PASSWORD_SUCCESS);
            finish();
        }
    }

    private void initExtras() {
        if (getIntent().getExtras() != null) {
            // Bundle.getString returns null for a missing key, so either field can become null
            // here instead of keeping its "" default.
            userName = getIntent().getExtras().getString("userName");
            email = getIntent().getExtras().getString("email");

            getIntent().getExtras().clear();
        }
    }

    private void setupUI() {
        mMainLayout = findViewById(R.id.set_password_main_layout);
        mPasswordLayout = findViewById(R.id.set_password_layout);
        mPasswordEditText = findViewById(R.id.set_password_field);
        
        mConfirmPasswordLayout = findViewById(R.id.set_confirm_password_layout);
        mConfirmPasswordEditText = findViewById(R.id.set_confirm_password_field);

        mPasswordEditText.addTextChangedListener(new SpaceWatcher(mPasswordEditText));
        mConfirmPasswordEditText.addTextChangedListener(new SpaceWatcher(mConfirmPasswordEditText));
    }

    private void setupButton() {
        AppCompatButton setPasswordButton = findViewById(R.id.set_password_button);
        setPasswordButton.setOnClickListener(v -> setPassword());
    }

    private void setPassword() {
        // Errors from an earlier submit are cleared only from the second press on; the first press
        // has nothing to clear.
        if (!firstSignupAttempt) {
            resetFields();
        }
        
        firstSignupAttempt = false;
        
        // Trimming removes only leading and trailing whitespace; spaces typed into either field
        // have already been removed by SpaceWatcher.
        String newPassword = mPasswordEditText.getText().toString().trim();
        String newPassword2 = mConfirmPasswordEditText.getText().toString().trim();

        // The checks run in order and stop at the first failure, so only one field shows an error.
        // For example, "abc" and "abd" pass both blank checks but fail the match, which marks the
        // confirmation field and sends no request.
        if (newPassword.isEmpty()) {
            setErrorTextColor(mPasswordLayout);
            mPasswordLayout.setError("Password can't be blank");
            requestLayoutFocus(mPasswordLayout);
            return;

        } else if (newPassword2.isEmpty()) {
            setErrorTextColor(mConfirmPasswordLayout);
            mConfirmPasswordLayout.setError("Password can't be blank");
            requestLayoutFocus(mConfirmPasswordLayout);
            return;

        } else if (!newPassword.equals(newPassword2)) {
            setErrorTextColor(mConfirmPasswordLayout);
            mConfirmPasswordLayout.setError("Password does not match.");
            requestLayoutFocus(mConfirmPasswordLayout);
            return;
        }

        SetPasswordRequest setPasswordRequest = new SetPasswordRequest();
        setPasswordRequest.setPassword(newPassword);
        setPasswordRequest.setPasswordConfirmation(newPassword2);

        ProgressDialog progressDialog = new ProgressDialog(SetPasswordActivity.this, R.style.LoginDialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Submitting...");
        progressDialog.show();

        UserManager.setPassword(setPasswordRequest, new UserManager.RequestListener<SetPasswordResponse>() {
            @Override
            public void onFinished(SetPasswordResponse response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // getSuccess is a Boolean, so a null value counts as failure and shows the generic
                // toast instead of being unboxed.
                if (response.getSuccess() != null && response.getSuccess()) {
                    Intent goToResetSuccess = new Intent(SetPasswordActivity.this, SetPwConfirmationActivity.class);
                    goToResetSuccess.putExtra("userName", userName);
                    goToResetSuccess.putExtra("email", email);
                    // Started for a result so that onActivityResult above sees
                    // REQUEST_CONFIRM_PASSWORD when the confirmation screen finishes.
                    startActivityForResult(goToResetSuccess, SetPwConfirmationActivity.REQUEST_CONFIRM_PASSWORD);
                } else {
                    showGenericError();
                }
            }

            @Override
            public void onError(String errorResponse) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Only a body accepted by Util.checkString is parsed; otherwise the dialog is
                // dismissed and nothing else happens.
                if (Util.checkString(errorResponse)) {
                    try {
                        ObjectMapper mapper = new ObjectMapper();
                        // Unknown fields in the error JSON are ignored instead of making readValue
                        // throw, so only the fields CreateUserErrorResponse declares are read.
                        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                        CreateUserErrorResponse error = mapper.readValue(errorResponse, CreateUserErrorResponse.class);
                        validateErrors(error);
                    } catch (IOException e) {
                        e.printStackTrace();
                        showGenericError();
                    }                }
            }
        });
        // Called right after UserManager.setPassword returns, moving focus off the password fields
        // to the main layout.
        mMainLayout.requestFocus();
    }

    /**
     * Back is swallowed without calling super, so this screen closes only through finish after the
     * confirmation screen returns.
     */
    @Override
    public void onBackPressed() {
    }
    
    private void resetFields() {
        mPasswordLayout.setErrorEnabled(false);
        mPasswordLayout.clearFocus();

        mConfirmPasswordLayout.setErrorEnabled(false);
        mConfirmPasswordLayout.clearFocus();
    }
    
    /**
     * Sets a one-space error first, then reads TextInputLayout's private "mErrorView" field by
     * reflection and colors it Red600. Callers then set the real message, which replaces the
     * space. Any failure, such as the field not existing, is printed, and the error keeps its
     * default color.
     */
    private void setErrorTextColor(TextInputLayout layout) {
        try {
            layout.setError(" ");
            int errorTextColor = ContextCompat.getColor(SetPasswordActivity.this, R.color.Red600);
            Field f;
            f = TextInputLayout.class.getDeclaredField("mErrorView");
            f.setAccessible(true);
            TextView mErrorView = (TextView) f.get(layout); // error TextView of the layout, read via reflection
            mErrorView.setTextColor(errorTextColor); // set error color
            mErrorView.requestLayout();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    private void requestLayoutFocus(View layout) {
        layout.requestFocus();
    }

    /**
     * A null response, or one without an error object, gets the generic toast instead of field
     * errors.
     */
    private void validateErrors(CreateUserErrorResponse response) {
        if (response != null && response.getError() != null) {
            CreateUserError errors = response.getError();
            displayErrors(errors);
        } else {
            showGenericError();
        }
    }

    /**
     * Only the password messages are shown, and only the first one, prefixed with "Password ": a
     * list ["is too short"] becomes "Password is too short". Other entries in CreateUserError are
     * not displayed here.
     */
    private void displayErrors(CreateUserError error) {
        boolean focusPassword = false;

        if (Util.checkList(error.getPassword())) {
            setErrorTextColor(mPasswordLayout);
            String errorMessage = "Password " + error.getPassword().get(0);
            mPasswordLayout.setError(errorMessage);
            focusPassword = true;
        }

        if (focusPassword) {
            requestLayoutFocus(mPasswordLayout);
        }
    }

    private void showGenericError() {
        Toast toast = Toast.makeText(this, "Unable to set password.  Please try again.", Toast.LENGTH_SHORT);
        toast.show();
    }

    private class SpaceWatcher implements TextWatcher {
        private AppCompatEditText editText;

        SpaceWatcher(AppCompatEditText editText) {
            this.editText = editText;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            //Do nothing
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //Do nothing
        }

        /**
         * Replacing the text fires this watcher again, but the new text has no spaces, so the
         * second pass does nothing. For example, "ab c" becomes "abc" with the cursor at index 3,
         * the end.
         */
        public void afterTextChanged(Editable s) {
            if (s.toString().contains(" ")) {
                Toast.makeText(SetPasswordActivity.this, "Spaces not allowed", Toast.LENGTH_SHORT).show();
                String without = s.toString().replaceAll(" ", "");
                editText.setText(without);
                editText.setSelection(without.length());
            }
        }
    }
}
