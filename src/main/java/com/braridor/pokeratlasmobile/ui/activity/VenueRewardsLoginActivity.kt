/*
 * Shows a venue's rewards login screen, styled from a rewards program that arrives in the intent
 * extras as JSON or is fetched by venue id, and submits a player card number and PIN for a balance
 * lookup. onCreate reads the extras and binds the views with the form hidden. It then either
 * renders the program at once or fetches it first. Rendering also loads the user, prefills any
 * saved player card and wires the submit button. A successful lookup opens the balance screen and
 * finishes this one. The callbacks share the nullable view and venue fields, and most uses assert
 * them non-null, so initUI must bind the views before anything else touches them.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.network.LiveConnectManager
import com.braridor.pokeratlasmobile.network.UserManager
import com.braridor.pokeratlasmobile.network.VenuesManager
import com.braridor.pokeratlasmobile.objects.User
import com.braridor.pokeratlasmobile.objects.VenueRewardsProgram
import com.braridor.pokeratlasmobile.objects.enums.PromotionUsageType
import com.braridor.pokeratlasmobile.objects.response.PromotionsLookupResponse
import com.braridor.pokeratlasmobile.objects.response.ShowUserResponse
import com.braridor.pokeratlasmobile.`object`.response.TableCaptainPlayerResponse
import com.braridor.pokeratlasmobile.objects.response.VenueRewardsProgramResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.ui.util.CustomProgressDialog
import com.braridor.pokeratlasmobile.util.DefaultTextWatcher
import com.braridor.pokeratlasmobile.util.PAPhone
import com.braridor.pokeratlasmobile.util.Util
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper
import com.braridor.pokeratlasmobile.widget.RobotoTextView

/**
 * Expects a venue id and, optionally, a venue name, a currency locale and rewards program JSON as
 * extras under the companion keys. It finishes itself when it cannot obtain a program.
 */
class VenueRewardsLoginActivity : AppCompatActivity() {

    /**
     * Set asynchronously by loadUser and null until showUser answers, so a submit tapped before
     * then skips the analytics log.
     */
    private var mUser: User? = null

    /**
     * Null only when the intent carried no extras. It drives the program fetch and the saved-card
     * lookup, and it is the default target of a submit.
     */
    private var mVenueId: Int? = null
    private var mVenueName: String? = null
    private var mCurrencyLocale: String? = null
    /**
     * Comes from the extras JSON or the network response; it drives styling and contact actions
     * and is forwarded to the balance screen.
     */
    private var mRewardsProgram: VenueRewardsProgram? = null

    private var mProgressBar: ProgressBar? = null
    private var mMainLayout: FrameLayout? = null
    private var mScrollView: ScrollView? = null
    private var mLogoImageView: ImageView? = null
    private var mHeaderTitleTextView: RobotoTextView? = null
    private var mHeaderTextTextView: RobotoTextView? = null
    private var mPlayerCardNumberTextView: RobotoTextView? = null
    private var mPlayerCardNumberField: AppCompatEditText? = null
    private var mPlayerCardInstructionsTextView: RobotoTextView? = null
    private var mPinTextView: RobotoTextView? = null
    private var mPinField: AppCompatEditText? = null
    private var mPinInstructionsTextView: RobotoTextView? = null
    /**
     * Sits inside a layout that stays hidden unless loadUser finds a user with adminRoleCd above
     * zero.
     */
    private var mVenueIdOverrideField: AppCompatEditText? = null
    private var mPropertyInfo1TextView: RobotoTextView? = null
    private var mPropertyInfo2TextView: RobotoTextView? = null
    private var mSubmitButton: AppCompatButton? = null
    private var supportTextView: RobotoTextView? = null
    private var contactTextView: RobotoTextView? = null
    private var callLayout: LinearLayout? = null
    private var emailLayout: LinearLayout? = null
    private var contactLayout: LinearLayout? = null

    /**
     * initUI must run before either branch, because initRewardsProgram and makeRewardsRequest
     * dereference the bound views with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_venue_rewards_login)

        initExtras()

        initUI()

        if (mRewardsProgram != null) {
            initRewardsProgram()
        } else {
            makeRewardsRequest()
        }
    }

    /**
     * The toolbar's up arrow behaves exactly like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // If request is cancelled, the result arrays are empty.
        val result = if (grantResults.isEmpty()) PackageManager.PERMISSION_DENIED else grantResults[0]
        // 1103 is the request code the call row passes to requestPermissions. The call is placed
        // only when the permission is granted; a denial does nothing.
        when (requestCode) {
            1103 -> if (result == PackageManager.PERMISSION_GRANTED) {
                makePhoneCall()
            }
        }
    }

    /**
     * With no extras, every venue field stays null, which later makes makeRewardsRequest close the
     * screen.
     */
    private fun initExtras() {
        val extras = intent?.extras ?: return

        // getInt returns 0 when the key is absent, so mVenueId is non-null whenever any extras
        // exist, and such a screen would query venue 0.
        mVenueId = extras.getInt(ARG_VENUE_ID)
        mVenueName = extras.getString(ARG_VENUE_NAME)
        mCurrencyLocale = extras.getString(ARG_CURRENCY_LOCALE)

        // A missing or empty string leaves mRewardsProgram null, which sends onCreate down the
        // network path.
        val rewardsProgramJSON = extras.getString(ARG_REWARDS_PROGRAM)
        if (!rewardsProgramJSON.isNullOrEmpty()) {
            mRewardsProgram = Gson().fromJson(rewardsProgramJSON, VenueRewardsProgram::class.java)
        }

        // Logged as the venue name plus "-RewardsLogin", e.g. "Foo-RewardsLogin"; it is skipped
        // when there is no name.
        if (Util.isPresent(mVenueName)) {
            FirebaseAnalyticsHelper.logScreenView(this, "$mVenueName-RewardsLogin")
        }

        extras.clear()
    }

    private fun initUI() {
        val toolbar = findViewById<Toolbar>(R.id.rewards_login_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        mProgressBar = findViewById(R.id.rewards_login_progressbar)
        mMainLayout = findViewById(R.id.rewards_login_mainLayout)
        mScrollView = findViewById(R.id.rewards_login_scrollView)
        mLogoImageView = findViewById(R.id.rewards_login_logo_imageView)
        mHeaderTitleTextView = findViewById(R.id.rewards_login_header_title_textView)
        mHeaderTextTextView = findViewById(R.id.rewards_login_header_text_textView)
        mPlayerCardNumberTextView = findViewById(R.id.rewards_login_player_card_textView)
        mPlayerCardNumberField = findViewById(R.id.rewards_login_player_card_editText)
        mPlayerCardInstructionsTextView = findViewById(R.id.rewards_login_player_card_instructions_textView)
        mPinTextView = findViewById(R.id.rewards_login_pin_textView)
        mPinField = findViewById(R.id.rewards_login_pin_editText)
        mVenueIdOverrideField = findViewById(R.id.rewards_login_venue_override_editText)
        mPinInstructionsTextView = findViewById(R.id.rewards_login_pin_instructions_textView)
        mPropertyInfo1TextView = findViewById(R.id.rewards_login_property_info1_textView)
        mPropertyInfo2TextView = findViewById(R.id.rewards_login_property_info2_textView)
        mSubmitButton = findViewById(R.id.rewards_login_submit_button)
        supportTextView = findViewById(R.id.rewards_login_support_textView)
        contactTextView = findViewById(R.id.rewards_login_contact_textView)
        callLayout = findViewById(R.id.rewards_login_call_view)
        emailLayout = findViewById(R.id.rewards_login_email_view)
        contactLayout = findViewById(R.id.rewards_login_contact_layout)

        // Both fields get a watcher, so editing either one rechecks the pair and updates the
        // submit button.
        mPlayerCardNumberField?.addTextChangedListener(EmptyFieldsWatcher())
        mPinField?.addTextChangedListener(EmptyFieldsWatcher())

        // Kept hidden until initRewardsProgram has filled and styled the form, so a blank form
        // never shows while the program loads.
        mScrollView?.visibility = View.GONE
        mMainLayout?.requestFocus()
    }

    private fun makeRewardsRequest() {
        // Without a venue id there is no program to fetch, so the screen closes.
        mVenueId ?: run {
            finish()
            return
        }

        mProgressBar!!.visibility = View.VISIBLE

        // Both a missing program in the response and an error close the screen; only a response
        // carrying a program renders the form. pageNum is not used.
        VenuesManager.getVenueRewardsProgram(mVenueId!!, object: VenuesManager.RequestListener<VenueRewardsProgramResponse> {
            override fun onFinished(responseObject: VenueRewardsProgramResponse?, pageNum: Int) {
                mProgressBar!!.visibility = View.GONE
                if (responseObject?.venueRewardsProgram != null) {
                    mRewardsProgram = responseObject.venueRewardsProgram
                    initRewardsProgram()
                } else {
                    finish()
                }
            }

            override fun onError(errorMessage: String?) {
                mProgressBar!!.visibility = View.GONE
                finish()
            }
        })
    }

    /**
     * Only the finished callback is handled. For example, adminRoleCd 1 reveals the venue override
     * field, while 0 or null leaves it hidden.
     */
    private fun loadUser() {
        UserManager.showUser(object: UserManager.RequestListener<ShowUserResponse> {
            override fun onFinished(responseObject: ShowUserResponse?) {
                mUser = responseObject?.user
                if (mUser?.adminRoleCd != null && mUser!!.adminRoleCd!! > 0) {
                    findViewById<FrameLayout>(R.id.rewards_login_venue_override_layout).visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Every caller sets mRewardsProgram first. This fetches the user, applies styling and texts,
     * reveals the form, prefills the card and wires the submit button.
     */
    private fun initRewardsProgram() {
        loadUser()

        mRewardsProgram!!.let { rewardsProgram ->

            PokerAtlasApp.glide(rewardsProgram.getImageUrl())
                    .into(mLogoImageView!!)

            // Each color is applied only when present. A present value must be a string
            // Color.parseColor accepts, e.g. "#1A2B3C", or parseColor throws
            // IllegalArgumentException.
            if (Util.isPresent(rewardsProgram.getBackgroundColor())) {
                applyBackgroundColor(rewardsProgram.getBackgroundColor()!!)
            }
            if (Util.isPresent(rewardsProgram.getTextColor())) {
                applyTextColor(rewardsProgram.getTextColor()!!)
            }
            if (Util.isPresent(rewardsProgram.getLabelTextColor())) {
                applyLabelTextColor(rewardsProgram.getLabelTextColor()!!)
            }

            if (Util.isPresent(rewardsProgram.getSupportText())) {
                supportTextView!!.visibility = View.VISIBLE
                supportTextView!!.text = rewardsProgram.getSupportText()
            } else {
                supportTextView!!.visibility = View.GONE
            }

            // The contact header and row are hidden only when both phone and email are absent.
            // Otherwise the header shows venue_contact with the venue name, or keeps its layout
            // text when there is no name.
            if (!Util.isPresent(rewardsProgram.getSupportPhone()) && !Util.isPresent(rewardsProgram.getSupportEmail())) {
                contactTextView!!.visibility = View.GONE
                contactLayout!!.visibility = View.GONE
            } else {
                if (Util.isPresent(mVenueName)) {
                    contactTextView!!.text = getString(R.string.venue_contact, mVenueName)
                }
            }

            // The call row asks for CALL_PHONE with request code 1103 when it is not granted. The
            // answer comes back through onRequestPermissionsResult, which places the call.
            if (Util.isPresent(rewardsProgram.getSupportPhone())) {
                callLayout!!.visibility = View.VISIBLE
                callLayout!!.setOnClickListener {
                    if (ContextCompat.checkSelfPermission(this@VenueRewardsLoginActivity,
                                    Manifest.permission.CALL_PHONE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this@VenueRewardsLoginActivity,
                                arrayOf(Manifest.permission.CALL_PHONE),
                                1103)
                    } else {
                        makePhoneCall()
                    }
                }
            } else {
                callLayout!!.visibility = View.GONE
            }

            // The email row opens a mail chooser addressed to the support email.
            if (Util.isPresent(rewardsProgram.getSupportEmail())) {
                emailLayout!!.visibility = View.VISIBLE
                emailLayout!!.setOnClickListener { sendEmail() }
            } else {
                emailLayout!!.visibility = View.GONE
            }

            // These texts are set whether or not the program supplies them, so a missing value
            // blanks the view.
            mHeaderTitleTextView!!.text = rewardsProgram.getLoginTitle()
            mHeaderTextTextView!!.text = rewardsProgram.getLoginText()
            mPlayerCardInstructionsTextView!!.text = rewardsProgram.getLoginInstructions()
            mPinInstructionsTextView!!.text = rewardsProgram.getPinInstructions()
            mPropertyInfo1TextView!!.text = rewardsProgram.getPropertyInfo1()
            mPropertyInfo2TextView!!.text = rewardsProgram.getPropertyInfo2()

            mScrollView!!.visibility = View.VISIBLE

            makePlayerCardRequest()

            setupSubmitButton()
        }
    }

    /**
     * Fills the whole main layout with the program's background color.
     */
    private fun applyBackgroundColor(hexColorCode: String) {
        val color = Color.parseColor(hexColorCode)
        mMainLayout!!.setBackgroundColor(color)
    }

    /**
     * Colors the body text: header text, both instruction lines, both property info lines and the
     * support text.
     */
    private fun applyTextColor(hexColorCode: String) {
        val color = Color.parseColor(hexColorCode)
        mHeaderTextTextView!!.setTextColor(color)
        mPlayerCardInstructionsTextView!!.setTextColor(color)
        mPinInstructionsTextView!!.setTextColor(color)
        mPropertyInfo1TextView!!.setTextColor(color)
        mPropertyInfo2TextView!!.setTextColor(color)
        supportTextView!!.setTextColor(color)
    }

    /**
     * Colors the titles and field labels, including the contact header.
     */
    private fun applyLabelTextColor(hexColorCode: String) {
        val color = Color.parseColor(hexColorCode)
        mHeaderTitleTextView!!.setTextColor(color)
        mPlayerCardNumberTextView!!.setTextColor(color)
        mPinTextView!!.setTextColor(color)
        contactTextView!!.setTextColor(color)
    }

    /**
     * Prefills the card field only when the server returns a non-blank card. Because the answer is
     * asynchronous, it replaces anything typed before it arrives, and setText fires the watcher,
     * which updates the submit button.
     */
    private fun makePlayerCardRequest() {
        mVenueId ?: return

        UserManager.getPlayerCard(mVenueId!!, object: UserManager.RequestListener<TableCaptainPlayerResponse> {
            override fun onFinished(responseObject: TableCaptainPlayerResponse?) {
                if (responseObject?.tableCaptainPlayer != null) {
                    val tableCaptainPlayer = responseObject.tableCaptainPlayer!!
                    if (Util.isPresent(tableCaptainPlayer.getPlayerCard())) {
                        mPlayerCardNumberField!!.setText(tableCaptainPlayer.getPlayerCard())
                    }
                }
            }
        })
    }

    /**
     * The submit handler validates the fields, picks the target venue and runs a balance lookup.
     */
    private fun setupSubmitButton() {
        mSubmitButton!!.setOnClickListener {
            mVenueId ?: run {
                finish()
                return@setOnClickListener
            }

            // The analytics event fires only once the user has loaded with a username and the
            // venue name is known.
            mUser?.let { user ->
                if (Util.isPresent(user.getUsername()) && Util.isPresent(mVenueName)) {
                    FirebaseAnalyticsHelper(this@VenueRewardsLoginActivity).logRegwardsLoginClick(mVenueName, user.getUsername())
                }
            }

            // The button is disabled and the dialog shown before validation, so every early exit
            // below must re-enable the button and dismiss the dialog.
            mSubmitButton!!.isEnabled = false
            val progressDialog = CustomProgressDialog(this@VenueRewardsLoginActivity, R.string.submitting)
            progressDialog.show()

            // Trimming drops every character at or below a space at both ends, e.g. " 1234 " gives
            // "1234". A result left blank shows a toast and stops.
            var playerCard = ""
            if (mPlayerCardNumberField!!.text != null) {
                playerCard = mPlayerCardNumberField!!.text.toString().trim { it <= ' ' }

                if (playerCard.isEmpty()) {
                    val message = getString(R.string.error_player_number_card_cant_be_blank)
                    errorToast(message)
                    mSubmitButton!!.isEnabled = true
                    progressDialog.dismiss()
                    return@setOnClickListener
                }
            }

            // The PIN gets the same trimming and blank check as the card number.
            var password = ""
            if (mPinField!!.text != null) {
                password = mPinField!!.text.toString().trim { it <= ' ' }

                if (password.isEmpty()) {
                    val message = getString(R.string.error_pin_cant_be_blank)
                    errorToast(message)
                    mSubmitButton!!.isEnabled = true
                    progressDialog.dismiss()
                    return@setOnClickListener
                }
            }

            // venueId override field
            var venueId: Int? = null
            // A non-blank override replaces mVenueId, e.g. "812" gives 812. Anything that is not a
            // plain integer restores the button and dialog and stops here.
            if (mVenueIdOverrideField!!.text != null && Util.isPresent(mVenueIdOverrideField!!.text!!.toString())) {
                venueId = mVenueIdOverrideField!!.text!!.toString().toIntOrNull()
            } else {
                venueId = mVenueId
            }
            if (venueId == null) {
                mSubmitButton!!.isEnabled = true
                progressDialog.dismiss()
                return@setOnClickListener
            }

            venueId?.let {
                // Runs a balance lookup for the chosen venue with the trimmed card and PIN.
                LiveConnectManager.promotionsLookup(it, playerCard, password, PromotionUsageType.BALANCE_LOOKUP,
                        object : LiveConnectManager.RequestListener<PromotionsLookupResponse> {
                        override fun onFinished(responseObject: PromotionsLookupResponse?) {
                            // Only a response that reports itself unsuccessful stops here,
                            // silently. A null response still opens the balance screen, serialized
                            // by Gson as "null".
                            if (responseObject != null && !responseObject.isSuccessful()) {
                                mSubmitButton!!.isEnabled = true
                                progressDialog.dismiss()
                                return
                            }

                            // The balance screen receives the program and the lookup response as
                            // JSON, plus the venue name and the currency locale, which is an empty
                            // string when absent.
                            val intent = Intent(this@VenueRewardsLoginActivity, VenueRewardsBalanceActivity::class.java)
                            intent.putExtra(ARG_REWARDS_PROGRAM, Gson().toJson(mRewardsProgram, VenueRewardsProgram::class.java))
                            intent.putExtra("promotionsResponse", Gson().toJson(responseObject, PromotionsLookupResponse::class.java))
                            intent.putExtra("venueName", mVenueName)
                            intent.putExtra("currencyLocale", if (Util.isPresent(mCurrencyLocale)) mCurrencyLocale else "")
                            startActivity(intent)

                            mSubmitButton!!.isEnabled = true
                            progressDialog.dismiss()

                            // Finishing here means back from the balance screen skips this login
                            // screen.
                            finish()
                        }

                        // Every error restores the button and dialog. The toast is skipped for the
                        // "no_user" code, and a null message shows an empty toast.
                        override fun onError(errorMessage: String?, errorCode: String?) {
                            mSubmitButton!!.isEnabled = true
                            progressDialog.dismiss()
                            if ("no_user" != errorCode) {
                                errorToast(errorMessage ?: "")
                            }
                        }
                    })
            }
        }
    }

    /**
     * Builds a long toast from the toast_error layout, with the message in its text view.
     */
    private fun errorToast(message: String) {
        val toast = Toast(this)
        toast.duration = Toast.LENGTH_LONG
        val toastLayoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val toastView = toastLayoutInflater.inflate(R.layout.toast_error, null)
        val text = toastView.findViewById<TextView>(R.id.toast_error_textView)
        text.text = message
        toast.view = toastView
        toast.show()
    }

    /**
     * Does nothing until a program is loaded. PAPhone.call receives the support phone exactly as
     * the program holds it.
     */
    private fun makePhoneCall() {
        mRewardsProgram ?: return
        PAPhone.call(mRewardsProgram!!.getSupportPhone(), this@VenueRewardsLoginActivity)
    }

    /**
     * Builds a mailto URI with a URL-encoded subject and lets the user pick a mail app. It does
     * nothing without a program or a support email.
     */
    private fun sendEmail() {
        mRewardsProgram?.let { rewardsProgram ->
            if (Util.isPresent(rewardsProgram.getSupportEmail())) {
                val uriText = "mailto:" + rewardsProgram.getSupportEmail() + "?subject=" + Uri.encode("Rewards Login Support")
                val emailIntent = Intent(Intent.ACTION_SENDTO)
                emailIntent.data = Uri.parse(uriText)
                startActivity(Intent.createChooser(emailIntent, "Send email"))
            }
        }
    }

    /**
     * Enables submit only while both fields hold text that Util.isPresent accepts. It runs only
     * after initUI has bound the button, so the !! holds.
     */
    private inner class EmptyFieldsWatcher : DefaultTextWatcher {
        override fun afterTextChanged(editable: Editable) {
            val playerCard = mPlayerCardNumberField?.text
            val password = mPinField?.text

            mSubmitButton!!.isEnabled = Util.isPresent(playerCard?.toString()) &&
                    Util.isPresent(password?.toString())
        }
    }

    /**
     * Extra keys read by initExtras. ARG_REWARDS_PROGRAM is also reused when starting the balance
     * screen.
     */
    companion object {
        const val ARG_VENUE_ID = "venueId"
        const val ARG_VENUE_NAME = "venueName"
        const val ARG_CURRENCY_LOCALE = "currencyLocale"
        const val ARG_REWARDS_PROGRAM = "rewardsProgram"
    }
}
