/*
 * Drives the sign-in and account-creation screen, where both forms live in one layout and are
 * swapped by toggling the visibility of the sign-in and sign-up bodies with scale animations. A
 * sign-in goes through SessionManager.login and stores the returned token in the shared singleton.
 * It then loads the user through UserManager.showUser and either opens a birthdate screen for a
 * result or moves on to area selection or the loader activity. Sign-up checks the screen name and
 * the password pair locally, then builds a CreateUserRequest from the fields and the three
 * date-of-birth spinners. Any field errors the server returns are mapped back onto the matching
 * inputs. The date spinners are chained, so changing the year or month rebuilds the day list from
 * the calendar.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.adapter.SpinnerAdapter
import com.braridor.pokeratlasmobile.network.AppsManager
import com.braridor.pokeratlasmobile.network.SessionManager
import com.braridor.pokeratlasmobile.network.UserManager
import com.braridor.pokeratlasmobile.objects.CreateUserError
import com.braridor.pokeratlasmobile.objects.User
import com.braridor.pokeratlasmobile.objects.request.CreateUserRequest
import com.braridor.pokeratlasmobile.objects.response.CreateUserErrorResponse
import com.braridor.pokeratlasmobile.objects.response.CreateUserResponse
import com.braridor.pokeratlasmobile.objects.response.LoginResponse
import com.braridor.pokeratlasmobile.objects.response.ShowUserResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton
import com.braridor.pokeratlasmobile.ui.util.CustomProgressDialog
import com.braridor.pokeratlasmobile.ui.util.NavigationBarUtils
import com.braridor.pokeratlasmobile.util.Pandler
import com.braridor.pokeratlasmobile.util.Util
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper
import com.braridor.pokeratlasmobile.widget.RobotoTextView

import java.io.IOException
import java.util.Calendar
import java.util.GregorianCalendar

class SignInActivity : AppCompatActivity() {
    /**
     * Both animations are loaded in onCreate before any layout is built, because the toggle in
     * onBackPressed and the join-container click handler read them, and reading a lateinit before
     * assignment throws.
     */
    private lateinit var scaleIn: Animation
    private lateinit var scaleOut: Animation
    /**
     * The three date spinners are assigned by the buildDob*Layout methods; the later !! accesses
     * rely on buildDobLayout having run from onCreate.
     */
    private var yearSpinner: AppCompatSpinner? = null
    private var monthSpinner: AppCompatSpinner? = null
    private var daySpinner: AppCompatSpinner? = null
    private lateinit var analyticsHelper: FirebaseAnalyticsHelper
    /**
     * This flag turns false after the first sign-up tap, so every later attempt first clears the
     * error markers left by the previous one.
     */
    private var firstSignupAttempt = true

    /**
     * Assigned in onCreate before the layouts are built, because buildSignInLayout reads the
     * remembered credentials and the area from it.
     */
    lateinit var pokerAtlasSingleton: PokerAtlasSingleton

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_in)

        pokerAtlasSingleton = PokerAtlasSingleton.getInstance()
        // Signing out here means the screen starts from a signed-out state every time it is
        // created, whatever session existed before.
        pokerAtlasSingleton.signOut()

        analyticsHelper = FirebaseAnalyticsHelper(this)

        // Add animations for sign in / create account toggle
        scaleIn = AnimationUtils.loadAnimation(this, R.anim.scale_in)
        scaleOut = AnimationUtils.loadAnimation(this, R.anim.scale_out)

        // Order matters: buildSignInLayout reads the singleton and both animations assigned above.
        buildSignInLayout()
        buildSignUpLayout()

        FirebaseAnalyticsHelper.logScreenView(this, "Sign in Page")

        NavigationBarUtils.setColor(window, NavigationBarUtils.Color.MIDNIGHT_BLUE_DARK)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Does nothing while the sign-in form is showing, and super is never called, so the back
        // key never closes this activity.
        val signInBody = findViewById<View>(R.id.sign_in_body)
        val signUpBody = findViewById<View>(R.id.sign_up_body)

        // Back only returns from the sign up form to the sign in form
        if (signInBody.visibility == View.GONE) {
            signInBody.visibility = View.VISIBLE
            signInBody.startAnimation(scaleIn)
            signUpBody.visibility = View.GONE
            signUpBody.startAnimation(scaleOut)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the birthdate request code is handled; results for any other request code are
        // ignored.
        when (requestCode) {
            UPDATE_BIRTHDATE_ACTIVITY_REQUEST_CODE -> {
                // On success the extra under SHOW_USER_INTENT_DATA holds a ShowUserResponse as
                // JSON; Gson turns it back into an object, and signIn still needs the auth token
                // stored before the birthdate screen was opened.
                if (resultCode == RESULT_CODE_SUCCESS_SIGN_IN) {
                    val gson = Gson()
                    val responseString = data!!.getStringExtra(SHOW_USER_INTENT_DATA)
                    val showUserResponse = gson.fromJson(responseString, ShowUserResponse::class.java)
                    val user = showUserResponse.user!!
                    signIn(user)
                } else if (resultCode == RESULT_CODE_UNSUCCESSFUL_SIGN_IN) {
                    // On failure the server session is logged out first, and local state is
                    // cleared only once the logout listener reports it has finished.
                    SessionManager.logout(object : SessionManager.LogoutListener {
                        override fun onFinished() {
                            pokerAtlasSingleton.signOut()
                        }
                    })
                }
            }
        }
    }

    private fun buildSignInLayout() {
        findViewById<RobotoTextView>(R.id.sign_in_forgot_text).setOnClickListener {
            val intent = Intent(this, ResetPasswordActivity::class.java)
            startActivity(intent)
        }

        val usernameField = findViewById<EditText>(R.id.sign_in_username_field)
        val passwordField = findViewById<EditText>(R.id.sign_in_password_field)
        val rememberUsernameCheckBox = findViewById<AppCompatCheckBox>(R.id.sign_in_remember_username_checkbox)
        // The checkbox starts from the saved preference; updateRememberMe writes it back after
        // each successful or verification-pending sign-in.
        rememberUsernameCheckBox.isChecked = pokerAtlasSingleton.rememberUsername()

        // If remember me was checked on the previous sign in, prefill the
        // username and password fields
        val username = pokerAtlasSingleton.username
        if (Util.isPresent(username)) {
            usernameField.setText(username)
        }
        val password = pokerAtlasSingleton.password
        if (Util.isPresent(password)) {
            passwordField.setText(password)
        }

        val signInButton = findViewById<AppCompatButton>(R.id.sign_in_button_sign_in)
        // Show the arrow on the sign in button only while no area is set
        if (pokerAtlasSingleton.area == null) {
            signInButton.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.ic_blank_24dp,
                0,
                R.mipmap.ic_keyboard_arrow_right_white_24dp,
                0
            )
        }

        signInButton.setOnClickListener {
            // The trimmed values are used only for the environment-selector check; the login call
            // and the analytics event below read the field text again without trimming.
            val inputUsername = usernameField.text.toString().trim()
            val inputPassword = passwordField.text.toString().trim()
            // Entering exactly these two constants opens the environment dialog instead of sending
            // a login request.
            if (inputUsername == DEBUG_UNLOCK_USERNAME && inputPassword == DEBUG_UNLOCK_PASSWORD) {
                showEnvironmentSelector()
            } else {
                val progressDialog = CustomProgressDialog(
                    this,
                    R.string.authenticating_ellipsis
                )
                // The dialog stays up until one of the two listener callbacks below dismisses it.
                progressDialog.show()
                analyticsHelper.logSignIn(usernameField.text.toString())

                SessionManager.login(
                    usernameField.text.toString(),
                    passwordField.text.toString(),
                    object : SessionManager.RequestListener<LoginResponse> {
                        override fun onFinished(responseObject: LoginResponse) {
                            // Touches the dialog only while the activity is still alive, because
                            // dismissing a dialog whose window has gone away can throw.
                            if (!isFinishing && !isDestroyed) {
                                progressDialog.dismiss()
                            }

                            // Code 0 is treated as success, and the token is required on that path
                            // (the !! throws if it is missing).
                            if (responseObject.code == 0) {
                                val authToken = responseObject.token
                                pokerAtlasSingleton.setAuthToken(authToken!!)

                                // The credentials are saved or cleared according to the checkbox
                                // before the user is fetched, so they are kept even if the later
                                // steps stop.
                                updateRememberMe(
                                    usernameField.text.toString(),
                                    passwordField.text.toString()
                                )

                                // Features are requested alongside the user fetch and stored in
                                // the singleton when they arrive; nothing here waits for them.
                                AppsManager.getFeatures { featuresResponse ->
                                    PokerAtlasSingleton.getInstance().setFeatures(
                                        featuresResponse.features)
                                }

                                UserManager.showUser(object : UserManager.RequestListener<ShowUserResponse?> {
                                    override fun onFinished(responseObject: ShowUserResponse?) {
                                        // A null response or user does nothing: the progress
                                        // dialog is already dismissed and the screen simply stays
                                        // on the sign-in form.
                                        responseObject?.user?.let { user ->
                                            if (!Util.isPresent(user.birthdate)) {
                                                // A user with no birthdate is sent to
                                                // UpdateBirthdateActivity for a result;
                                                // onActivityResult finishes the sign-in or logs out,
                                                // depending on the result code.
                                                val intent = Intent(
                                                    this@SignInActivity,
                                                    UpdateBirthdateActivity::class.java
                                                )
                                                startActivityForResult(
                                                    intent,
                                                    UPDATE_BIRTHDATE_ACTIVITY_REQUEST_CODE
                                                )
                                                overridePendingTransition(
                                                    R.anim.activity_slide_in,
                                                    R.anim.activity_slide_out
                                                )
                                            } else {
                                                signIn(user)
                                            }
                                        }
                                    }
                                })
                            } else if (responseObject.code == 4) {
                                // Go to email verification and remember the entered credentials
                                startEmailVerificationActivity(usernameField.text.toString())
                                // Code 4 leads to email verification, which finishes this
                                // activity; the credentials are saved here as they are on success.
                                updateRememberMe(
                                    usernameField.text.toString(),
                                    passwordField.text.toString()
                                )
                            } else {
                                // Any other code shows the server's message when there is one, and
                                // a generic sign-in failure text otherwise.
                                if (Util.isPresent(responseObject.message)) {
                                    // Show the server's message explaining the failure
                                    Toast.makeText(
                                        this@SignInActivity,
                                        responseObject.message,
                                        Toast.LENGTH_LONG
                                    ).show()
                                } else {
                                    Toast.makeText(
                                        this@SignInActivity,
                                        getString(R.string.sign_in_couldnt),
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            }
                        }

                        override fun onError(errorMessage: String?, errorCode: String) {
                            if (!isFinishing && !isDestroyed) {
                                progressDialog.dismiss()
                            }

                            // Starts from the generic network message and replaces it only when
                            // the error code equals "rate_limit".
                            var toastMessage = getString(
                                R.string.sign_in_couldnt_network
                            )

                            // custom for the rate_limit error code
                            if ("rate_limit" == errorCode) {
                                toastMessage = getString(
                                    R.string.too_many_requests_wait
                                )
                            }

                            Toast.makeText(this@SignInActivity, toastMessage, Toast.LENGTH_LONG)
                                .show()
                        }
                    }
                )
            }
        }

        val signInBody = findViewById<View>(R.id.sign_in_body)
        val signUpBody = findViewById<View>(R.id.sign_up_body)

        val joinLayout = findViewById<LinearLayout>(R.id.sign_in_join_container)
        // Mirrors onBackPressed in the other direction and logs the sign-up form as a separate
        // screen view.
        joinLayout.setOnClickListener {
            signInBody.visibility = View.GONE
            signInBody.startAnimation(scaleOut)
            signUpBody.visibility = View.VISIBLE
            signUpBody.startAnimation(scaleIn)

            FirebaseAnalyticsHelper.logScreenView(this, "Sign up Page")
        }
    }

    private fun buildSignUpLayout() {
        // The terms text and the date spinners are set up once here; the sign-up button then reads
        // their state on every tap.
        buildTermsPrivacyLayout()
        buildDobLayout()

        val signUpButton = findViewById<AppCompatButton>(R.id.sign_in_button_sign_up)
        signUpButton.setOnClickListener {
            signUp()
        }
    }

    /**
     * The dialog's two buttons pass "staging" or "production" to
     * PokerAtlasSingleton.changeEnvironmentTo and confirm the choice with a short toast; closing
     * the dialog any other way leaves the environment as it was.
     */
    private fun showEnvironmentSelector() {
        val alertBuilder = AlertDialog.Builder(this)
        alertBuilder.setTitle(getString(R.string.switched_to_environment_title))
        alertBuilder.setMessage(getString(R.string.switched_to_environment_message))
        alertBuilder.setPositiveButton("Staging") { dialog, _ ->
            PokerAtlasSingleton.changeEnvironmentTo("staging")
            dialog.dismiss()
            Toast.makeText(
                this@SignInActivity,
                getString(R.string.switched_to_staging),
                Toast.LENGTH_SHORT
            ).show()
        }
        alertBuilder.setNegativeButton("Production") { dialog, _ ->
            PokerAtlasSingleton.changeEnvironmentTo(
                "production"
            )
            dialog.dismiss()
            Toast.makeText(
                this@SignInActivity,
                getString(R.string.switched_to_production),
                Toast.LENGTH_SHORT
            ).show()
        }
        alertBuilder.create().show()
    }

    /**
     * Turns the two link phrases inside the terms sentence into clickable spans, and each span
     * opens its own activity with a title and an HTML file name as extras.
     */
    private fun buildTermsPrivacyLayout() {
        val termsPrivacyTextview = findViewById<RobotoTextView>(R.id.sign_up_terms_textView)

        val terms = getString(R.string.sign_up_terms)
        val termsLinkValue = getString(R.string.terms_of_service)
        val privacyLinkValue = getString(R.string.privacy_policy)

        // indexOf gives the start of each phrase inside the full sentence, or -1 when the sentence
        // does not contain it.
        val termsIndex = terms.indexOf(termsLinkValue)
        val privacyIndex = terms.indexOf(privacyLinkValue)

        val ss = SpannableString(terms)

        val termsClickSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                val termsIntent = Intent(this@SignInActivity, TermsActivity::class.java)
                termsIntent.putExtra("title", termsLinkValue)
                termsIntent.putExtra("file", "terms.html")
                startActivity(termsIntent)
            }

            // Drops the default link underline and paints the phrase green; the privacy span below
            // repeats the same styling.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(this@SignInActivity, R.color.Green500)
            }
        }

        // The end index is exclusive, so a phrase starting at 12 with 16 characters covers
        // characters 12 through 27.
        ss.setSpan(
            termsClickSpan,
            termsIndex,
            termsIndex + termsLinkValue.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val privacyClickSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                val privacyIntent = Intent(this@SignInActivity, PrivacyActivity::class.java)
                privacyIntent.putExtra("title", privacyLinkValue)
                privacyIntent.putExtra("file", "privacy.html")
                startActivity(privacyIntent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(this@SignInActivity, R.color.Green500)
            }
        }

        // The privacy span is attached only when the privacy phrase was found in the sentence.
        if (privacyIndex >= 0) {
            ss.setSpan(
                privacyClickSpan,
                privacyIndex,
                privacyIndex + privacyLinkValue.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        termsPrivacyTextview.text = ss
        // A ClickableSpan receives taps only when the TextView uses a LinkMovementMethod; the
        // transparent highlight hides the background drawn behind a tapped span.
        termsPrivacyTextview.movementMethod = LinkMovementMethod.getInstance()
        termsPrivacyTextview.highlightColor = Color.TRANSPARENT
    }

    private fun buildDobYearLayout() {
        yearSpinner =
            findViewById(R.id.sign_up_year_spinner)

        // The spinner adapters pair a display label with an Int? value, and currentValueOf reads
        // that value back from the selected position.
        val yearAdapter = SpinnerAdapter<Int?>(this, 20f, R.color.white)
        val yearCal = Calendar.getInstance()
        // With the current year Y, the list runs newest first from Y-18 down to Y-120, which gives
        // 103 years after the placeholder.
        val maxYear: Int = yearCal.get(Calendar.YEAR) - 18 // Current year minus 18
        val minYear: Int = yearCal.get(Calendar.YEAR) - 120 // Current year minus 120

        val yearBlank = getString(R.string.sign_up_year)
        // The placeholder sits at position 0 with a null value, so currentValueOf reports null
        // until a real year is picked.
        yearAdapter.addItem(yearBlank, null)
        if (minYear <= maxYear) {
            for (y in maxYear downTo minYear) {
                yearAdapter.addItem(y.toString(), y)
            }
        }

        yearSpinner?.adapter = yearAdapter
        yearSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Any year change rebuilds the day list, because the number of days in February
                // depends on the year.
                setDaysSpinner()
                updateYearLabel()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun buildDobMonthLayout() {
        monthSpinner =
            findViewById(R.id.sign_up_month_spinner)

        val monthAdapter = SpinnerAdapter<Int?>(this, 20f, R.color.white)
        // Months are stored as 1 to 12; setDaysSpinner converts them to the zero-based month that
        // Calendar expects.
        monthAdapter.addItem(getString(R.string.sign_up_month), null)
        monthAdapter.addItem(getString(R.string.month_name_january), 1)
        monthAdapter.addItem(getString(R.string.month_name_february), 2)
        monthAdapter.addItem(getString(R.string.month_name_march), 3)
        monthAdapter.addItem(getString(R.string.month_name_april), 4)
        monthAdapter.addItem(getString(R.string.month_name_may), 5)
        monthAdapter.addItem(getString(R.string.month_name_june), 6)
        monthAdapter.addItem(getString(R.string.month_name_july), 7)
        monthAdapter.addItem(getString(R.string.month_name_august), 8)
        monthAdapter.addItem(getString(R.string.month_name_september), 9)
        monthAdapter.addItem(getString(R.string.month_name_october), 10)
        monthAdapter.addItem(getString(R.string.month_name_november), 11)
        monthAdapter.addItem(getString(R.string.month_name_december), 12)

        monthSpinner?.adapter = monthAdapter
        monthSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                setDaysSpinner()
                updateMonthLabel()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun buildDobDayLayout() {
        daySpinner =
            findViewById(R.id.sign_up_day_spinner)

        val dateAdapter = SpinnerAdapter<Int?>(this, 20f, R.color.white)
        // The day list holds only its placeholder until setDaysSpinner fills it once both year and
        // month are chosen.
        dateAdapter.addItem(getString(R.string.sign_up_day), null)

        daySpinner?.adapter = dateAdapter
        daySpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                updateDayLabel()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun buildDobLayout() {
        buildDobYearLayout()
        buildDobMonthLayout()
        buildDobDayLayout()
    }

    /**
     * Returns the value paired with the selected label, so null means the placeholder is selected;
     * the cast assumes the spinner was given a SpinnerAdapter<Int?> by the buildDob*Layout
     * methods.
     */
    private fun currentValueOf(spinner: AppCompatSpinner): Int? {
        val spinnerAdapter: SpinnerAdapter<Int?> = spinner.adapter as SpinnerAdapter<Int?>
        val selectedItem = spinnerAdapter.getItem(spinner.selectedItemPosition)
        return selectedItem.obj as Int?
    }

    /**
     * Clears the day list and puts the placeholder back. It then adds days 1 to N only when both
     * year and month hold real values, so a half-filled date leaves just the placeholder.
     */
    private fun setDaysSpinner() {
        val spinnerAdapter = daySpinner!!.adapter as SpinnerAdapter<Int?>
        spinnerAdapter.clear()
        spinnerAdapter.addItem(getString(R.string.sign_up_day), null)

        val year = currentValueOf(yearSpinner!!)
        val month = currentValueOf(monthSpinner!!)

        if ((year != null) && (month != null)) {
            // For month 2 in a leap year, GregorianCalendar(year, 1, 1) has an actual maximum DATE
            // of 29, so days 1 to 29 are added; for month 4 the maximum is 30.
            val dater = GregorianCalendar(year, month - 1, 1)
            val numDays = dater.getActualMaximum(Calendar.DATE)

            for (i in 1..numDays) {
                spinnerAdapter.addItem(i.toString(), i)
            }
        }

        // Moving back to the placeholder keeps a day number from the previous month from staying
        // selected after the list changes.
        daySpinner!!.setSelection(0)
    }

    private fun updateYearLabel() {
        val year = currentValueOf(yearSpinner!!)
        // INVISIBLE rather than GONE keeps the label's space reserved, so the layout does not
        // shift when a value is picked; the month and day labels below follow the same rule.
        findViewById<View>(R.id.sign_up_year_label)
            .setVisibility(if (year != null) View.VISIBLE else View.INVISIBLE)
    }

    private fun updateMonthLabel() {
        val month = currentValueOf(monthSpinner!!)
        findViewById<View>(R.id.sign_up_month_label)
            .setVisibility(if (month != null) View.VISIBLE else View.INVISIBLE)
    }

    private fun updateDayLabel() {
        val day = currentValueOf(daySpinner!!)
        findViewById<View>(R.id.sign_up_day_label)
            .setVisibility(if (day != null) View.VISIBLE else View.INVISIBLE)
    }

    /**
     * Goes on only when a token was stored earlier in the flow: the user is put into the singleton
     * and nextActivity picks the screen to open; otherwise a failure toast is shown.
     */
    fun signIn(user: User) {
        if (Util.isPresent(pokerAtlasSingleton.authToken)) {
            PokerAtlasSingleton.getInstance().user = user
            // Go to next activity
            nextActivity()
        } else {
            Toast.makeText(this, getString(R.string.sign_in_failed), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Scans inward from both ends, skipping any character with code at most 32, so "  ab \t" gives
     * "ab", while an empty or all-whitespace field ends with startIndex past endIndex and returns
     * "".
     */
    private fun getTrimmedContentOf(viewId: Int): String {
        val value = findViewById<AppCompatEditText>(viewId).text.toString()
        var startIndex = 0
        var endIndex = value.length - 1
        var startFound = false
        while (startIndex <= endIndex) {
            val index: Int = if (!startFound) startIndex else endIndex
            // The check covers spaces, tabs, newlines and other control characters, since all of
            // them sort at or below ' '.
            val spaceFound: Boolean = value[index] <= ' '

            if (!startFound) {
                if (!spaceFound) startFound = true else startIndex++
            } else {
                if (!spaceFound) break else endIndex--
            }
        }

        // Return the final substring after trimming the
        // white spaces (if any) around the string result
        return value.subSequence(startIndex, endIndex + 1).toString()
    }

    private fun signUp() {
        // Clears the error markers and the birthdate error state left by the previous attempt
        // before validating again.
        if (!firstSignupAttempt) {
            resetSignupFields()
        }
        firstSignupAttempt = false

        val screenNameLayout =
            findViewById<TextInputLayout>(R.id.sign_up_screenname_layout)
        val screenName = getTrimmedContentOf(R.id.sign_up_screenname_field)
        // An empty or whitespace-only screen name stops the attempt before any request is sent.
        if (screenName.isEmpty()) {
            setErrorTextColor(screenNameLayout)
            screenNameLayout.error = getString(R.string.sign_up_username_blank)
            focusOnExecute(screenNameLayout)
            return
        }
        // A valid screen name clears any earlier error on its layout.
        screenNameLayout.isErrorEnabled = false

        val password = getTrimmedContentOf(R.id.sign_up_password_field)
        val confirmedPassword =
            getTrimmedContentOf(R.id.sign_up_confirm_password_field)
        // Only equality is checked here; any other password rules come back as a server error and
        // are shown by displayErrors.
        if (password != confirmedPassword) {
            val confirmedPasswordLayout =
                findViewById<TextInputLayout>(R.id.sign_up_confirm_password_layout)
            setErrorTextColor(confirmedPasswordLayout)
            confirmedPasswordLayout.error = getString(R.string.sign_up_passwords)
            focusOnExecute(confirmedPasswordLayout)
            return
        }

        val request = CreateUserRequest()
        request.username = screenName
        request.email = getTrimmedContentOf(R.id.sign_up_email_field)
        request.password = password
        request.passwordConfirmation = confirmedPassword
        // The opt-in fields are fixed "true" strings rather than choices taken from the form.
        request.commentNotificationAuthored = "true"
        request.commentNotificationCommented = "true"
        request.newsletter = "true"
        request.pushNotifications = "true"
        request.image = ""
        val notificationManagerCompat = NotificationManagerCompat.from(
            this
        )
        // pushSms follows whether notifications are currently enabled for this app.
        request.pushSms = notificationManagerCompat.areNotificationsEnabled()
        val dobYear = currentValueOf(yearSpinner!!)
        val dobMonth = currentValueOf(monthSpinner!!)
        val dobDay = currentValueOf(daySpinner!!)
        // Each value is null while its spinner shows the placeholder, and the three are passed on
        // to Util.toISO8601 as they are.
        request.birthdate = Util.toISO8601(dobYear, dobMonth, dobDay)

        // The checkbox on the sign-in form is captured here so the success callback can tick it.
        val rememberUsernameCheckBox = findViewById<AppCompatCheckBox>(R.id.sign_in_remember_username_checkbox)
        val progressDialog = CustomProgressDialog(this, R.string.sign_up_registering)
        progressDialog.show()

        UserManager.register(
            request,
            object : UserManager.RequestListener<CreateUserResponse?> {
                override fun onFinished(responseObject: CreateUserResponse?) {
                    if (!isFinishing && !isDestroyed) {
                        progressDialog.dismiss()
                    }

                    // Success means the response carries a user. The checkbox is forced on so that
                    // updateRememberMe saves the new username and password, and email verification
                    // then opens and finishes this activity.
                    responseObject?.user?.apply {
                        analyticsHelper.logJoinPokerAtlas(username)
                        rememberUsernameCheckBox.isChecked = true
                        updateRememberMe(username, password)
                        startEmailVerificationActivity(username)
                    } ?: run {
                        Toast.makeText(
                            this@SignInActivity,
                            getString(R.string.sign_up_failed),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }

                override fun onError(errorMessage: String?, errorCode: String?) {
                    if (!isFinishing && !isDestroyed) {
                        progressDialog.dismiss()
                    }

                    // The error message is read as a JSON CreateUserErrorResponse, with unknown
                    // properties ignored; a null or blank message, or an IOException while
                    // parsing, falls back to the generic toast.
                    errorMessage?.takeIf { Util.isPresent(it) }?.let {
                        try {
                            val om = ObjectMapper()
                            om.configure(
                                DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES,
                                false
                            )
                            val errorResponse = om.readValue(it, CreateUserErrorResponse::class.java)
                            validateErrors(errorResponse)
                        } catch (e: IOException) {
                            e.printStackTrace()
                            showGenericSignupError()
                        }
                    } ?: showGenericSignupError()
                }
            }
        )
        // Moves focus from the form fields to the main layout once the request has been handed
        // off.
        findViewById<View>(R.id.sign_in_main_layout).requestFocus()
    }

    /**
     * A response without an error object gets the generic toast instead of field markers.
     */
    private fun validateErrors(errorResponse: CreateUserErrorResponse?) {
        val error = errorResponse?.error

        error?.let {
            displayErrors(it)
        } ?: run {
            showGenericSignupError()
        }
    }

    private fun displayErrors(error: CreateUserError) {
        // Fields are checked in the order screen name, email, password, birthdate, and only the
        // first one with an error gets focus, while every field with an error gets its marker.
        var elementToFocusId: Int? = null

        if (Util.isPresent(error.username)) {
            elementToFocusId = R.id.sign_up_screenname_layout
            val screenNameLayout = findViewById<TextInputLayout>(R.id.sign_up_screenname_layout)
            setErrorTextColor(screenNameLayout)
            // Only the first message in each field's list is formatted into the shown text.
            screenNameLayout.error = getString(
                R.string.username_error,
                error.username?.get(0)
            )
        }

        if (Util.isPresent(error.email)) {
            if (elementToFocusId == null) {
                elementToFocusId = R.id.sign_up_email_layout
            }
            val emailLayout = findViewById<TextInputLayout>(R.id.sign_up_email_layout)
            setErrorTextColor(emailLayout)
            emailLayout.error = getString(
                R.string.email_error,
                error.email?.get(0)
            )
        }

        if (Util.isPresent(error.password)) {
            if (elementToFocusId == null) {
                elementToFocusId = R.id.sign_up_password_layout
            }
            val passwordLayout = findViewById<TextInputLayout>(R.id.sign_up_password_layout)
            setErrorTextColor(passwordLayout)
            passwordLayout.error = getString(
                R.string.password_error,
                error.password?.get(0)
            )
        }

        if (Util.isPresent(error.birthdate)) {
            if (elementToFocusId == null) {
                elementToFocusId = R.id.sign_up_dob_layout
            }
            // The birthdate has no TextInputLayout, so its label is made fully opaque and red and
            // a separate error label is shown; resetSignupFields undoes both.
            val dobLabel = findViewById<AppCompatTextView>(R.id.sign_up_dob_label)
            dobLabel.alpha = 1.0f
            dobLabel.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.Red600
                )
            )
            val dobErrorLabel =
                findViewById<AppCompatTextView>(R.id.sign_up_dob_error_label)
            dobErrorLabel.visibility = View.VISIBLE
            dobErrorLabel.text = getString(
                R.string.birthdate_error,
                error.birthdate?.get(0)
            )
        }

        // Nothing is focused when the error object names none of the four fields.
        if (elementToFocusId != null) {
            focusOn(elementToFocusId)
        }
    }

    private fun showGenericSignupError() {
        Toast.makeText(
            this@SignInActivity,
            getString(R.string.sign_up_failed),
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun resetTextInputLayout(id: Int) {
        val textInputLayout =
            findViewById<TextInputLayout>(id)
        // Turning error display off also drops the message set on the layout, and clearing focus
        // keeps the next attempt from starting on a stale field.
        textInputLayout.isErrorEnabled = false
        textInputLayout.clearFocus()
    }

    private fun resetSignupFields() {
        resetTextInputLayout(R.id.sign_up_screenname_layout)
        resetTextInputLayout(R.id.sign_up_email_layout)
        resetTextInputLayout(R.id.sign_up_password_layout)
        resetTextInputLayout(R.id.sign_up_confirm_password_layout)

        val dobLabel = findViewById<AppCompatTextView>(R.id.sign_up_dob_label)
        // These values restore the birthdate label's normal look after displayErrors made it
        // opaque and red.
        dobLabel.alpha = 0.54f
        dobLabel.setTextColor(ContextCompat.getColor(this, R.color.white))

        val dobErrorLabel = findViewById<View>(R.id.sign_up_dob_error_label)
        dobErrorLabel.visibility = View.GONE
    }

    /**
     * Overload that looks up the layout by id; the cast throws if the id belongs to another kind
     * of view.
     */
    private fun setErrorTextColor(id: Int) {
        setErrorTextColor(findViewById<View>(id) as TextInputLayout)
    }

    private fun setErrorTextColor(textInputLayout: TextInputLayout) {
        // A single space enables the error view so that it exists before being recoloured, and
        // callers then set the real message.
        try {
            // Enable the error view with a blank message, then recolor it via reflection
            textInputLayout.error = " "

            val errorTextColor = ContextCompat.getColor(this, R.color.Red600)
            // Reads the layout's private "mErrorView" field by reflection; any failure along the
            // way is caught and printed, which leaves the default error colour in place.
            val errorViewField = TextInputLayout::class.java.getDeclaredField("mErrorView")
            errorViewField.isAccessible = true
            val errorView: TextView = errorViewField[textInputLayout] as TextView
            errorView.setTextColor(errorTextColor)
            errorView.requestLayout()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun focusOnExecute(view: View) {
        view.requestFocus()
        // Focus is requested before scrolling, so the scroll runs against the view that now holds
        // focus.
        scrollToView(view)
    }

    private fun focusOn(viewId: Int) {
        val viewToFocusOn = findViewById<View>(viewId)
        focusOnExecute(viewToFocusOn)
    }

    private fun scrollToView(view: View) {
        val sv = findViewById<ScrollView>(R.id.sign_in_scrollView)
        // The target is the view's bottom edge in its parent's coordinates, and the scroll call is
        // wrapped in Pandler.run.
        Pandler.run { sv.smoothScrollTo(0, view.bottom) }
    }

    private fun nextActivity() {
        // Area selection is shown only when there is no saved area and the current location is not
        // in use; in every other case the loader activity opens.
        if (pokerAtlasSingleton.area == null) {
            // Without an area and without the current location, show the
            // area selection activity first.
            if (!pokerAtlasSingleton.useCurrentLocation()) {
                val intent = Intent(this, WelcomeAreaActivity::class.java)
                startActivity(intent)
                finish()
                // The slide transition is applied right after the start and finish calls so it
                // covers this switch.
                overridePendingTransition(R.anim.activity_slide_in, R.anim.activity_slide_out)
                return
            }
        }

        val intent = Intent(this, PokerAtlasLoaderActivity::class.java)
        // CLEAR_TASK together with NEW_TASK makes the loader the root of a fresh task, so back
        // cannot return to this screen.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK.or(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    fun updateRememberMe(userName: String?, password: String?) {
        var newUserName = userName
        var newPassword = password

        // Save if the user should be remembered
        val rememberUsernameCheckBox = findViewById<AppCompatCheckBox>(R.id.sign_in_remember_username_checkbox)
        // The checkbox state is saved first, so the check below reads the value just written.
        pokerAtlasSingleton.setRememberUsername(rememberUsernameCheckBox.isChecked)

        // When remembering is off, empty strings are stored in place of the entered username and
        // password.
        if (!pokerAtlasSingleton.rememberUsername()) {
            newUserName = ""
            newPassword = ""
        }

        pokerAtlasSingleton.setUsername(newUserName)
        pokerAtlasSingleton.setPassword(newPassword)
    }

    fun startEmailVerificationActivity(userName: String?) {
        val intent = Intent(this, EmailVerificationActivity::class.java)
        // The username travels under the "userName" extra, and finishing removes this screen from
        // the back stack.
        intent.putExtra("userName", userName)
        startActivity(intent)
        finish()
        overridePendingTransition(R.anim.activity_slide_in, R.anim.activity_slide_out)
    }

    companion object {
        /**
         * Entering both of these on the sign-in form opens the environment selector instead of
         * signing in.
         */
        private const val DEBUG_UNLOCK_USERNAME: String = "environment"
        private const val DEBUG_UNLOCK_PASSWORD: String = "change"
        /**
         * The request code marks the birthdate screen's result in onActivityResult, and the two
         * result codes pick between completing the sign-in and logging out.
         */
        private const val UPDATE_BIRTHDATE_ACTIVITY_REQUEST_CODE: Int = 4000
        private const val RESULT_CODE_SUCCESS_SIGN_IN: Int = 4001
        private const val RESULT_CODE_UNSUCCESSFUL_SIGN_IN: Int = 4002
        /**
         * Intent extra key under which the birthdate screen returns the ShowUserResponse as a JSON
         * string.
         */
        private const val SHOW_USER_INTENT_DATA: String = "showUserResponse"
    }
}
