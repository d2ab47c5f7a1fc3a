/*
 * Collects an email address and asks the server, through UserManager.resetPassword, to send
 * password reset instructions. onCreate sets up the toolbar, binds the email field and wires the
 * button to resetPassword. That method checks the field, shows a progress dialog and sends the
 * request. The callbacks close the dialog, then show a success dialog whose OK button closes the
 * screen, or report the failure. Up and back both finish the activity.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.network.UserManager;
import com.braridor.pokeratlasmobile.objects.response.SuccessResponse;
import com.braridor.pokeratlasmobile.util.Util;

import java.lang.reflect.Field;

public class ResetPasswordFacebookActivity extends AppCompatActivity {

    private TextInputLayout mSendEmailLayout;
    private AppCompatEditText mSendEmailEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reset_pw_fb);

        setupToolbar();

        setupUI();

        setupButton();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.set_password_fb_toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void setupUI() {
        mSendEmailLayout =  findViewById(R.id.set_password_fb_email_layout);
        mSendEmailEditText = findViewById(R.id.set_password_fb_email_field);
    }

    private void setupButton() {

        AppCompatButton button = findViewById(R.id.set_password_fb_button);
        button.setOnClickListener(view -> {
            resetPassword();
        });
    }

    private void resetPassword() {

        // Trimming makes an entry of only spaces count as blank.
        String email = mSendEmailEditText.getText().toString().trim();

        // A blank email gets a red error and focus, and no request is sent.
        if(email.isEmpty()) {
            setErrorTextColor(mSendEmailLayout);
            mSendEmailLayout.setError("Email can't be blank");
            requestLayoutFocus(mSendEmailLayout);

        } else {

            // A new dialog is made for each submit and captured by the callbacks, which dismiss it
            // when the reply arrives.
            ProgressDialog progressDialog = new ProgressDialog(this, R.style.LoginDialog);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Sending...");
            progressDialog.show();

            UserManager.resetPassword(email, new UserManager.RequestListener<SuccessResponse>() {
                @Override
                public void onFinished(SuccessResponse response) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    // A null response and a response with success false get the same generic
                    // toast.
                    if (response != null) {
                        if (response.getSuccess()) {

                            AlertDialog.Builder builder = new AlertDialog.Builder(ResetPasswordFacebookActivity.this);
                            // The dialog cannot be cancelled, so OK is the only way out. OK then
                            // calls onBackPressed, which finishes the activity.
                            builder.setPositiveButton("OK", (dialogInterface, i) -> {
                                        dialogInterface.dismiss();
                                        ResetPasswordFacebookActivity.this.onBackPressed();
                                    })
                                    .setCancelable(false)
                                    .setTitle("Email Sent!")
                                    .setMessage("Password reset instructions have been sent to your email address. If you have " +
                                            "not received a password reset link from PokerAtlas, please check your junk folder.");
                            builder.create().show();

                        } else {
                            Toast.makeText(ResetPasswordFacebookActivity.this, "There was an error resetting your password. Please try again.", Toast.LENGTH_LONG).show();
                        }

                    } else {
                        Toast.makeText(ResetPasswordFacebookActivity.this, "There was an error resetting your password. Please try again.", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onError(String message) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    // A server message that Util.checkString accepts is shown in an alert. Any
                    // other message falls back to the generic toast.
                    if (Util.checkString(message)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(ResetPasswordFacebookActivity.this);
                        builder.setPositiveButton("OK", (dialogInterface, i) -> dialogInterface.dismiss())
                                .setTitle("Bad beat!")
                                .setMessage(message);
                        builder.create().show();

                    } else {
                        Toast.makeText(ResetPasswordFacebookActivity.this, "There was an error resetting your password. Please try again.", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }

    /**
     * Sets a one-space error first so the layout has an error view to recolor. It then reads the
     * private mErrorView field by reflection and makes its text Red600. Any exception, such as the
     * field being absent, is printed and the color stays as it was. The caller then sets the real
     * message, which shows in that view.
     */
    private void setErrorTextColor(TextInputLayout layout) {
        try {
            layout.setError(" ");

            int redErrorText = ContextCompat.getColor(this, R.color.Red600);
            Field mErrorView = TextInputLayout.class.getDeclaredField("mErrorView");
            mErrorView.setAccessible(true);
            TextView mErrorText = (TextView) mErrorView.get(layout);
            mErrorText.setTextColor(redErrorText);
            mErrorText.requestLayout();

        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Puts focus on the layout passed in, not directly on the edit text.
     */
    private void requestLayoutFocus(View view) {
        view.requestFocus();
    }
}
