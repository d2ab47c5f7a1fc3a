/*
 * Reads the user name from the intent, logs a screen view and wires two buttons. Resend calls
 * UserManager with a progress dialog shown for the length of the request. Sign-in replaces this
 * screen with SignInActivity. The outcome reaches the user as a long toast on success, or as an
 * alert on error that falls back to a fixed message when the server sends none.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.databinding.ActivityEmailVerificationBinding
import com.braridor.pokeratlasmobile.network.UserManager
import com.braridor.pokeratlasmobile.objects.response.ResendEmailVerificationResponse
import com.braridor.pokeratlasmobile.ui.util.CustomProgressDialog
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper

/**
 * Shown after sign-up, or a sign-in with an unverified e-mail: the user verifies through the
 * e-mailed link, can have the e-mail sent again, and then signs in.
 */
class EmailVerificationActivity : AppCompatActivity() {

    private lateinit var binding: ActivityEmailVerificationBinding
    /**
     * Null when the intent has no "userName" extra, in which case resend does nothing.
     */
    private var userName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityEmailVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        userName = intent.getStringExtra("userName")
        FirebaseAnalyticsHelper.logScreenView(this, getString(R.string.email_verification_page))

        binding.emailVerificationResendButton.setOnClickListener { resendEmail() }
        binding.emailVerificationSignInButton.setOnClickListener {
            startActivity(Intent(this, SignInActivity::class.java))
            // finish removes this screen, so Back from sign-in does not return here.
            finish()
            // Called after startActivity and finish so the slide animation applies to this very
            // transition.
            overridePendingTransition(R.anim.activity_slide_in, R.anim.activity_slide_out)
        }
    }

    private fun resendEmail() {
        // Without a name there is nothing to send, so no dialog appears and no request is made.
        val name = userName ?: return
        val progressDialog = CustomProgressDialog(this, R.string.sending)
        progressDialog.show()

        UserManager.resendEmailVerification(name, object : UserManager.RequestListener<ResendEmailVerificationResponse> {
            override fun onFinished(responseObject: ResendEmailVerificationResponse?) {
                // The response body is not read, since reaching onFinished is enough to report the
                // e-mail as sent.
                progressDialog.dismiss()
                Toast.makeText(this@EmailVerificationActivity, R.string.email_sent, Toast.LENGTH_LONG).show()
            }

            override fun onError(errorMessage: String?, errorCode: String?) {
                progressDialog.dismiss()
                // The progress dialog is dismissed before this check. A new alert is built only
                // while the activity is alive, since showing one on a finished window fails.
                if (isFinishing || isDestroyed) return
                AlertDialog.Builder(this@EmailVerificationActivity)
                    .setPositiveButton(R.string.dialog_ok) { dialog, _ -> dialog.dismiss() }
                    .setTitle(R.string.title_bad_beat)
                    .setMessage(errorMessage ?: getString(R.string.resending_email_error))
                    .create()
                    .show()
            }
        })
    }
}
