/*
 * Shows the outcome of a password change, listing the user name and email from the launching
 * intent only when Util.checkString accepts both, and hiding that block otherwise. Pressing OK
 * returns RESULT_RESET_PASSWORD_OK and finishes. Back is ignored, so OK is the only exit offered.
 * SetPasswordActivity starts this screen under REQUEST_CONFIRM_PASSWORD and closes itself when it
 * returns.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public class SetPwConfirmationActivity extends AppCompatActivity {

    /**
     * Request code that SetPasswordActivity matches in onActivityResult to learn that this screen
     * has closed.
     */
    public static final int REQUEST_CONFIRM_PASSWORD = 411;

    public static final int RESULT_RESET_PASSWORD_OK = 418;

    private String userName = "";
    private String email = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pw_confirmation);

        initExtras();
        setupUI();
        setupButton();
    }

    private void initExtras() {
        if (getIntent().getExtras() != null) {
            userName = getIntent().getExtras().getString("userName");
            email = getIntent().getExtras().getString("email");

            getIntent().getExtras().clear();
        }
    }

    private void setupUI() {
        LinearLayout credentialLayout = findViewById(R.id.set_pw_confirm_credential_layout);

        // Both values must pass the check; if either one fails, the whole credential block is
        // hidden.
        if (Util.checkString(userName) && Util.checkString(email)) {
            credentialLayout.setVisibility(View.VISIBLE);

            RobotoTextView usernameText = findViewById(R.id.set_pw_confirm_username_text);
            usernameText.setText(userName);

            RobotoTextView emailText = findViewById(R.id.set_pw_confirm_email_text);
            emailText.setText(email);
        } else {
            credentialLayout.setVisibility(View.GONE);
        }
    }

    private void setupButton() {
        AppCompatButton okButton = findViewById(R.id.set_pw_confirm_button);
        okButton.setOnClickListener(v -> okPressed());
    }

    private void okPressed() {
        setResult(RESULT_RESET_PASSWORD_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        //Do nothing
    }
}
