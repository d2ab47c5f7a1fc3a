/*
 * Lets the signed-in user edit first name, last name, alias and phone before joining a venue's
 * waitlist. On create it reads a venue passed as JSON in the intent, then fetches the current
 * user. Only after that fetch succeeds are the header and the four input fields filled, so the
 * field properties stay uninitialized until then. The save menu action hides the keyboard and
 * sends the edited values. On success it runs a waitlist check and a second user fetch, then opens
 * the waitlist screen with the same venue JSON. A failed load or check shows a toast and closes
 * the screen.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView

import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.network.UserManager
import com.braridor.pokeratlasmobile.network.WaitlistManager
import com.braridor.pokeratlasmobile.objects.ProfileObject
import com.braridor.pokeratlasmobile.objects.User
import com.braridor.pokeratlasmobile.objects.Venue
import com.braridor.pokeratlasmobile.objects.response.CheckUserErrorResponse
import com.braridor.pokeratlasmobile.objects.response.ShowUserResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.ui.util.CustomProgressDialog
import com.braridor.pokeratlasmobile.util.DateUtil
import com.braridor.pokeratlasmobile.util.Util
import com.braridor.pokeratlasmobile.util.setupOwnUserChip
import com.braridor.pokeratlasmobile.widget.RobotoTextView

class WaitlistProfileActivity : AppCompatActivity() {

    private lateinit var mFirstNameLayout: TextInputLayout
    private lateinit var mFirstNameEditText: AppCompatEditText

    private lateinit var mLastNameLayout: TextInputLayout
    private lateinit var mLastNameEditText: AppCompatEditText

    private lateinit var mAliasLayout: TextInputLayout
    private lateinit var mAliasEditText: AppCompatEditText

    private lateinit var mPhoneLayout: TextInputLayout
    private lateinit var mPhoneEditText: AppCompatEditText

    private lateinit var mScrollView: NestedScrollView
    private lateinit var mMainLayout: LinearLayout

    private lateinit var mUserChip: ImageView
    /**
     * Set only by a successful profile fetch; the build methods read it to prefill the fields.
     */
    private var mUser: User? = null
    /**
     * Stays null when the "venue" extra is absent, which stops the flow after a save succeeds.
     */
    private var mVenue: Venue? = null

    /**
     * Cleared by the first save, so every later save first resets field error and focus state.
     */
    private var firstSignupAttempt: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_waitlist_profile)

        val toolbar = findViewById<Toolbar>(R.id.waitlist_profile_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.waitlist_registration)
        }

        // JSON form of a Venue, sent back out under the same key when the waitlist screen is
        // opened.
        val venueJson = intent.getStringExtra("venue")
        if (Util.isPresent(venueJson)) {
            mVenue = Gson().fromJson<Venue>(venueJson, Venue::class.java)
        }

        intent?.extras?.clear()

        mScrollView = findViewById(R.id.waitlist_profile_scrollView)
        mMainLayout = findViewById(R.id.waitlist_profile_main_layout)
        mUserChip = findViewById(R.id.waitlist_profile_user_chip)

        // Asynchronous: the fields are built only from the fetch callback, not during onCreate.
        setupProfileHeader()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation goes through onBackPressed so the field reset below also runs for the
        // toolbar arrow.
        onBackPressed()
        return true
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.edit_profile_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_save -> {

                // currentFocus is null when no view holds focus, in which case there is no
                // keyboard window token to hide.
                val view = currentFocus
                if (view != null) {
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }

                updateProfile()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Does nothing if the profile never loaded, since the reset returns early in that case.
        resetUpdateFields()
        super.onBackPressed()
    }

    private fun setupProfileHeader() {
        // A null response, a response without a user, or an error all close the screen, because
        // editing needs the loaded user.
        UserManager.showUser(object : UserManager.RequestListener<ShowUserResponse> {
            override fun onFinished(responseObject: ShowUserResponse?) {
                val user = responseObject?.user
                if (user == null) {
                    Toast.makeText(this@WaitlistProfileActivity, getString(R.string.failed_to_load_profile), Toast.LENGTH_LONG).show()
                    finish()
                    return
                }

                mUser = user
                val userImage = findViewById<ImageView>(R.id.waitlist_profile_image)
                val username = findViewById<RobotoTextView>(R.id.waitlist_profile_name_text)
                val memberSince = findViewById<RobotoTextView>(R.id.waitlist_profile_member_since_text)

                PokerAtlasApp.glide(user.imageUrl).into(userImage)
                mUserChip.setupOwnUserChip()

                // Expects timestamps with milliseconds and a numeric offset, e.g.
                // 2020-01-02T03:04:05.000-0500.
                val date = DateUtil.formattedMemberDate(user.createdAt, "yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                val dateString = getString(R.string.member_since_date, date)

                memberSince.text = dateString
                // Shows an empty name rather than a null or blank value when the user has no
                // username.
                username.text = if (Util.isPresent(user.username)) user.username else ""

                // Assigns every lateinit field property; updateProfile and resetUpdateFields check
                // the phone layout to know this has run.
                setupFields()
            }

            override fun onError(errorMessage: String?, errorCode: String?) {
                Toast.makeText(this@WaitlistProfileActivity, getString(R.string.failed_to_load_profile), Toast.LENGTH_LONG).show()
                finish()
            }
        })
    }

    private fun setupFields() {
        buildFirstNameLayout()
        buildLastNameLayout()
        buildAliasLayout()
        buildPhoneLayout()
    }

    private fun buildFirstNameLayout() {
        val layout = findViewById<TextInputLayout>(R.id.waitlist_profile_first_name_layout)
        val field = findViewById<AppCompatEditText>(R.id.waitlist_profile_first_name_field)

        mFirstNameLayout = layout
        mFirstNameEditText = field

        val firstName = mUser?.firstName
        // Only a present value is written, so a missing name leaves the field empty.
        if (Util.isPresent(firstName)) {
            mFirstNameEditText.setText(firstName)
        }
    }

    private fun buildLastNameLayout() {
        val layout = findViewById<TextInputLayout>(R.id.waitlist_profile_last_name_layout)
        val field = findViewById<AppCompatEditText>(R.id.waitlist_profile_last_name_field)

        mLastNameLayout = layout
        mLastNameEditText = field

        val lastName = mUser?.lastName
        if (Util.isPresent(lastName)) {
            mLastNameEditText.setText(lastName)
        }
    }

    private fun buildAliasLayout() {
        val layout = findViewById<TextInputLayout>(R.id.waitlist_profile_alias_layout)
        val field = findViewById<AppCompatEditText>(R.id.waitlist_profile_alias_field)

        mAliasLayout = layout
        mAliasEditText = field

        val alias = mUser?.aliasDisplay
        if (Util.isPresent(alias)) {
            mAliasEditText.setText(alias)
        }
    }

    private fun buildPhoneLayout() {
        val layout = findViewById<TextInputLayout>(R.id.waitlist_profile_phone_layout)
        val field = findViewById<AppCompatEditText>(R.id.waitlist_profile_phone_field)

        mPhoneLayout = layout
        mPhoneEditText = field
        // Added before setText so the stored phone number is also run through the formatter.
        mPhoneEditText.addTextChangedListener(PhoneNumberFormattingTextWatcher())

        val phone = mUser?.phone
        if (Util.isPresent(phone)) {
            mPhoneEditText.setText(phone)
        }
    }

    private fun updateProfile() {
        // The fields are only set up once the profile has loaded
        if (!::mPhoneLayout.isInitialized) { return }

        // Skipped on the first save, when no earlier attempt could have left error state behind.
        if (!firstSignupAttempt) { resetUpdateFields() }

        firstSignupAttempt = false

        val requestObject = ProfileObject()
        // Names and alias are trimmed of surrounding whitespace before sending.
        requestObject.firstName = mFirstNameEditText.text.toString().trim()
        requestObject.lastName = mLastNameEditText.text.toString().trim()
        requestObject.alias = mAliasEditText.text.toString().trim()
        // Every run of non-digits is removed, e.g. "(555) 123-4567" becomes "5551234567", undoing
        // the formatting watcher.
        requestObject.phone = mPhoneEditText.text.toString().replace("\\D+".toRegex(), "")

        // Dismissed in both callbacks, so it closes whether the update succeeds or fails.
        val progressDialog = CustomProgressDialog(this, R.string.updating_profile)
        progressDialog.show()

        UserManager.updateWaitlistRegInfo(requestObject, object : UserManager.RequestListener<ShowUserResponse> {
            override fun onFinished(responseObject: ShowUserResponse?) {
                progressDialog.dismiss()
                // Success requires a user in the response; a null response or a missing user is
                // reported like an error.
                if (responseObject?.user != null) {
                    Toast.makeText(this@WaitlistProfileActivity, getString(R.string.profile_updated), Toast.LENGTH_LONG).show()
                    checkUser()
                } else {
                    showGenericUpdateError()
                }
            }

            override fun onError(errorMessage: String?, errorCode: String?) {
                progressDialog.dismiss()
                showGenericUpdateError()
            }
        })

        // Moves focus off the edit fields while the request runs; this line executes right after
        // the call is queued.
        mMainLayout.requestFocus()
    }

    private fun showGenericUpdateError() {
        Toast.makeText(this@WaitlistProfileActivity, getString(R.string.failed_to_update), Toast.LENGTH_SHORT).show()
    }

    private fun resetUpdateFields() {
        // The fields are only set up once the profile has loaded
        if (!::mPhoneLayout.isInitialized) { return }

        mFirstNameLayout.isErrorEnabled = false
        mFirstNameLayout.clearFocus()

        mPhoneLayout.isErrorEnabled = false
        mPhoneLayout.clearFocus()

        mLastNameLayout.isErrorEnabled = false
        mLastNameLayout.clearFocus()

        mAliasLayout.isErrorEnabled = false
        mAliasLayout.clearFocus()
    }

    private fun checkUser() {
        // Without a venue nothing follows the success toast, and the screen stays open.
        if (mVenue == null) { return }

        // Any finished response moves on, whatever its content; only the error callback closes the
        // screen.
        WaitlistManager.checkUser(object : WaitlistManager.CheckUserRequestListener<Any?> {
            override fun onFinished(responseObject: Any?) {
                getAlias()
            }

            override fun onError(errorResponse: CheckUserErrorResponse?) {
                Toast.makeText(this@WaitlistProfileActivity, getString(R.string.waitlist_cant_find_profile), Toast.LENGTH_LONG).show()
                finish()
            }
        })
    }

    private fun getAlias() {
        // The fetched user only serves as a presence check; nothing from it is stored.
        UserManager.showUser(object : UserManager.RequestListener<ShowUserResponse> {
            override fun onFinished(responseObject: ShowUserResponse?) {
                if (responseObject?.user != null) {
                    val intent = Intent(this@WaitlistProfileActivity, WaitlistActivity::class.java)
                    // Forwards the venue under the same "venue" key this screen reads on create.
                    intent.putExtra("venue", Gson().toJson(mVenue, Venue::class.java))
                    startActivity(intent)
                    // Finishing removes this screen, so going back from the waitlist skips the
                    // registration form.
                    finish()
                } else {
                    Toast.makeText(this@WaitlistProfileActivity, getString(R.string.waitlist_cant_find_profile), Toast.LENGTH_LONG).show()
                    finish()
                }
            }

            override fun onError(errorMessage: String?, errorCode: String?) {
                Toast.makeText(this@WaitlistProfileActivity, getString(R.string.waitlist_cant_find_profile), Toast.LENGTH_LONG).show()
                finish()
            }
        })
    }
}
