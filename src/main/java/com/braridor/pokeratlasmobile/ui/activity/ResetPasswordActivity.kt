/*
 * Lets the user request a password-reset email for an address they type in. onCreate sets up the
 * toolbar, the field references and the send button in that order. The button's click runs
 * resetPassword, which checks the input, shows a progress dialog and calls
 * UserManager.resetPassword. Both listener callbacks dismiss that dialog, then show a confirmation
 * dialog, the server's error in a dialog, or a generic toast. Each feedback method first checks
 * that the activity is neither finishing nor destroyed, since the reply may come after the user
 * has left.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputLayout
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.network.UserManager
import com.braridor.pokeratlasmobile.objects.response.SuccessResponse
import com.braridor.pokeratlasmobile.ui.util.CustomProgressDialog
import com.braridor.pokeratlasmobile.util.Util

class ResetPasswordActivity : AppCompatActivity() {

    /**
     * Assigned in setupUI during onCreate, so it must not be read before onCreate has run.
     */
    private lateinit var mSendEmailLayout: TextInputLayout

    private lateinit var mSendEmailEditText: AppCompatEditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_password)
        setupToolbar()
        setupUI()
        setupButton()
    }

    /**
     * The toolbar's Up arrow behaves exactly like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<View>(R.id.reset_password_toolbar) as Toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        }
    }

    private fun setupUI() {
        mSendEmailLayout = findViewById<View>(R.id.reset_password_email_layout) as TextInputLayout
        mSendEmailEditText = findViewById<View>(R.id.reset_password_email_field) as AppCompatEditText
    }

    private fun setupButton() {
        val button = findViewById<View>(R.id.reset_password_send_button) as AppCompatButton
        button.setOnClickListener { resetPassword() }
    }

    private fun resetPassword() {
        // Strips leading and trailing control characters and spaces
        val email = mSendEmailEditText.text.toString().trim { it <= ' ' }

        // An address that is empty after trimming is rejected locally: the field gets a red error
        // and focus, and no request is sent.
        if (email.isEmpty()) {
            setErrorTextColor(mSendEmailLayout)
            mSendEmailLayout.error = getString(R.string.error_email_cant_be_blank)
            requestLayoutFocus(mSendEmailLayout)
            return
        }

        // Clears any earlier error so a valid retry does not keep showing the old message.
        mSendEmailLayout.error = null

        val progressDialog = CustomProgressDialog(this, R.string.sending)
        progressDialog.show()

        UserManager.resetPassword(email, object: UserManager.RequestListener<SuccessResponse> {
            override fun onFinished(responseObject: SuccessResponse?) {
                progressDialog.dismiss()
                // A null response, or one whose success flag is not true, is treated as a failure
                // and gets the generic toast.
                if(responseObject?.success == true) {
                    showPasswordConfirmationDialog()
                }else{
                    showErrorToast()
                }
            }

            override fun onError(errorMessage: String?, errorCode: String?) {
                progressDialog.dismiss()
                // Util.isPresent decides whether the server's message is shown in a dialog or
                // replaced by the generic toast.
                if(Util.isPresent(errorMessage)) {
                    showPasswordErrorDialog(errorMessage)
                }else{
                    showErrorToast()
                }
            }
        })
    }

    fun showPasswordConfirmationDialog() {
        if (!isFinishing && !isDestroyed) {
            val builder = AlertDialog.Builder(this)
            builder.setPositiveButton(getString(R.string.dialog_ok),
                { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    // After the user confirms, the screen is closed by going back.
                    this.onBackPressed()
                })
                .setTitle(R.string.email_sent)
                .setMessage(getString(R.string.password_reset_instructions_message))

            val dialog = builder.create()
            dialog.show()
        }
    }

    fun showPasswordErrorDialog(errorMessage: String?) {
        if (!isFinishing && !isDestroyed) {
            val builder = AlertDialog.Builder(this)
            builder.setPositiveButton(getString(R.string.dialog_ok),
                { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                })
                .setTitle(getString(R.string.title_bad_beat))
                .setMessage(errorMessage)

            val dialog = builder.create()
            dialog.show()
        }
    }

    fun showErrorToast(){
        if (!isFinishing && !isDestroyed) {
            Toast.makeText(this, getString(R.string.resetting_password_error), Toast.LENGTH_LONG).show()
        }
    }

    private fun setErrorTextColor(textInputLayout: TextInputLayout) {
        try {
            // A placeholder error of one space is set first so the layout shows its error view
            // before its colour is changed; resetPassword sets the real message afterwards.
            textInputLayout.error = " "

            val textColor = ContextCompat.getColor(this, R.color.Red600)


            // Reads the layout's private mErrorView field by reflection; if the field is missing
            // or is not a TextView, the exception is caught and logged and the text keeps its
            // default colour.
            val fErrorView = TextInputLayout::class.java.getDeclaredField("mErrorView")
            fErrorView.isAccessible = true

            val mErrorView = fErrorView.get(textInputLayout) as TextView
            mErrorView.setTextColor(textColor)
            mErrorView.requestLayout()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun requestLayoutFocus(textInputLayout: View) {
        textInputLayout.requestFocus()
    }
}
