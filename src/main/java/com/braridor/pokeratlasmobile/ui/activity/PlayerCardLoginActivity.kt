/*
 * Lets a user sign in to a venue's player-card program and hands the result to LoginCardActivity.
 * onCreate reads the venue and card configuration from Gson JSON extras and binds the views. It
 * then either uses the passed card configuration or fetches it through VenuesManager, and closes
 * the screen if that fetch fails. setupVenuePlayerCard themes the screen, starts the user and
 * card-number lookups and wires the submit button, which validates the fields, calls
 * LiveConnectManager.promotionsLookup and, on success, sends a JSON CardUser to LoginCardActivity.
 * mVenue, mVenuePlayerCard and mUser are filled in at different times, and mSubmitButton's enabled
 * state is driven both by the text watcher and by the submit flow.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.Manifest
import android.annotation.SuppressLint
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
import com.braridor.pokeratlasmobile.objects.CardUser
import com.braridor.pokeratlasmobile.objects.User
import com.braridor.pokeratlasmobile.objects.Venue
import com.braridor.pokeratlasmobile.objects.VenuePlayerCard
import com.braridor.pokeratlasmobile.objects.enums.PromotionUsageType
import com.braridor.pokeratlasmobile.`object`.response.PlayerCardResponse
import com.braridor.pokeratlasmobile.objects.response.PromotionsLookupResponse
import com.braridor.pokeratlasmobile.objects.response.ShowUserResponse
import com.braridor.pokeratlasmobile.`object`.response.TableCaptainPlayerResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton
import com.braridor.pokeratlasmobile.ui.util.CustomProgressDialog
import com.braridor.pokeratlasmobile.util.DefaultTextWatcher
import com.braridor.pokeratlasmobile.util.PAPhone
import com.braridor.pokeratlasmobile.util.Util
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper
import com.braridor.pokeratlasmobile.widget.RobotoTextView

/**
 * Lets the player log in with a venue player card
 */
class PlayerCardLoginActivity : AppCompatActivity() {

    /**
     * Intent extra keys: the venue and the player card arrive as JSON strings parsed with Gson,
     * while the currency locale is a plain string.
     */
    companion object {
        const val ARG_VENUE = "venue"
        const val ARG_CURRENCY_LOCALE = "currencyLocale"
        const val ARG_VENUE_PLAYER_CARD = "venuePlayerCard"
    }

    private lateinit var mProgressBar: ProgressBar
    private lateinit var mMainLayout: FrameLayout
    /**
     * Stays GONE from initUI until setupVenuePlayerCard has applied the card's texts and colors,
     * so the form only appears once it is configured.
     */
    private lateinit var mScrollView: ScrollView

    // Views
    private lateinit var mLogoImageView: ImageView
    private lateinit var mHeaderTitleTextView: RobotoTextView
    private lateinit var mHeaderTextTextView: RobotoTextView
    private lateinit var mPlayerCardNumberTextView: RobotoTextView
    private lateinit var mPlayerCardNumberField: AppCompatEditText
    private lateinit var mPlayerCardInstructionsTextView: RobotoTextView
    private lateinit var mPinTextView: RobotoTextView
    private lateinit var mPinField: AppCompatEditText
    /**
     * When this field holds text, its integer value replaces the venue id as the venue sent to the
     * promotions lookup.
     */
    private lateinit var mVenueIdOverrideField: AppCompatEditText
    private lateinit var mPinInstructionsTextView: RobotoTextView
    private lateinit var mFooter1TextView: RobotoTextView
    private lateinit var mFooter2TextView: RobotoTextView
    /**
     * EmptyFieldsWatcher enables this only when both fields hold text; the submit handler also
     * disables it for the duration of a request.
     */
    internal lateinit var mSubmitButton: AppCompatButton
    private lateinit var supportTextView: RobotoTextView
    private lateinit var contactTextView: RobotoTextView
    private lateinit var callLayout: LinearLayout
    private lateinit var emailLayout: LinearLayout
    private lateinit var contactLayout: LinearLayout

    // Pass in
    internal var mVenue: Venue? = null
    /**
     * setupVenuePlayerCard and its helpers dereference this with !!, so it must be set (from
     * extras or the fetch) before they run.
     */
    internal var mVenuePlayerCard: VenuePlayerCard? = null
    private var mCurrencyLocale: String? = null

    // Gets loaded from service
    internal var mUser: User? = null

    /**
     * initExtras must run before the branch below, which reads mVenuePlayerCard, and initUI must
     * run before it too, because both paths touch the lateinit views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player_card_login)
        initExtras()
        initUI()

        // A card passed in the intent skips the network fetch; otherwise
        // makeVenuePlayerCardRequest loads it and calls setupVenuePlayerCard itself.
        if (mVenuePlayerCard != null) {
            setupVenuePlayerCard()
        } else {
            makeVenuePlayerCardRequest()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * An empty grantResults array, as when the request is interrupted, is replaced by a value that
     * is not PERMISSION_GRANTED, so no call is placed.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val result = if (grantResults.isEmpty()) 11 else grantResults[0]
        when (requestCode) {
            // Matches the request code passed to requestPermissions in the call layout's click
            // listener, so a grant goes straight on to the call.
            1103 -> if (result == PackageManager.PERMISSION_GRANTED) {
                makePhoneCall()
            }
        }
    }

    /**
     * Copies the venue, card and locale out of the intent extras; a missing intent or extras
     * bundle leaves them null.
     */
    private fun initExtras() {
        if (intent == null) {
            return
        }

        val extras = intent.extras ?: return
        val venueString = extras.getString(ARG_VENUE)
        if (venueString != null) {
            mVenue = Gson().fromJson(venueString, Venue::class.java)
        }
        val userPlayerCardString = extras.getString(ARG_VENUE_PLAYER_CARD)
        if (!userPlayerCardString.isNullOrEmpty()) {
            // An empty string is treated like an absent card, leaving mVenuePlayerCard null so
            // onCreate fetches it instead.
            mVenuePlayerCard = Gson().fromJson(userPlayerCardString, VenuePlayerCard::class.java)
        }
        mCurrencyLocale = extras.getString(ARG_CURRENCY_LOCALE)

        // The screen is logged under the venue short name plus a suffix, e.g. "Downtown" becomes
        // "Downtown-PlayerCardLogin".
        if (Util.isPresent(mVenue!!.shortName)) {
            FirebaseAnalyticsHelper.logScreenView(this, mVenue!!.shortName +
                    "-PlayerCardLogin")
        }
        extras.clear()
    }

    /**
     * Binds every view, attaches the empty-field watchers and hides the form until a card
     * configuration is applied.
     */
    private fun initUI() {
        val toolbar = findViewById<Toolbar>(R.id.player_card_login_toolbar)
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }
        mProgressBar = findViewById(R.id.player_card_login_progressbar)

        mMainLayout = findViewById(R.id.player_card_login_mainLayout)
        mScrollView = findViewById(R.id.player_card_login_scrollView)
        mLogoImageView = findViewById(R.id.player_card_login_logo_imageView)
        mHeaderTitleTextView = findViewById(R.id.player_card_login_header_title_textView)
        mHeaderTextTextView = findViewById(R.id.player_card_login_header_text_textView)
        mPlayerCardNumberTextView = findViewById(R.id.player_card_login_player_card_textView)
        mPlayerCardNumberField = findViewById(R.id.player_card_login_player_card_editText)
        mPlayerCardInstructionsTextView = findViewById(R.id.player_card_login_player_card_instructions_textView)
        mPinTextView = findViewById(R.id.player_card_login_pin_textView)
        mPinField = findViewById(R.id.player_card_login_pin_editText)
        mVenueIdOverrideField = findViewById(R.id.player_card_login_venue_override_editText)
        mPinInstructionsTextView = findViewById(R.id.player_card_login_pin_instructions_textView)
        mFooter1TextView = findViewById(R.id.player_card_login_footer1_textView)
        mFooter2TextView = findViewById(R.id.player_card_login_footer2_textView)
        mSubmitButton = findViewById(R.id.player_card_login_submit_button)
        supportTextView = findViewById(R.id.player_card_login_support_textView)
        contactTextView = findViewById(R.id.player_card_login_contact_textView)
        callLayout =  findViewById(R.id.player_card_login_call_view)
        emailLayout =  findViewById(R.id.player_card_login_email_view)
        contactLayout = findViewById(R.id.player_card_login_contact_layout)


        // Each field gets its own watcher instance, but every watcher reads both fields, so an
        // edit to either re-evaluates the button.
        mPlayerCardNumberField.addTextChangedListener(EmptyFieldsWatcher())
        mPinField.addTextChangedListener(EmptyFieldsWatcher())

        // Hide everything at first
        mScrollView.visibility = View.GONE
        // Gives focus to the main layout, away from the text fields.
        mMainLayout.requestFocus()
    }

    /**
     * Asynchronous: mUser stays null until the response arrives, and a null response sets it to
     * null, so the submit flow must tolerate a missing user.
     */
    private fun loadUser() {
        UserManager.showUser(object : UserManager.RequestListener<ShowUserResponse> {
            override fun onFinished(responseObject: ShowUserResponse?) {
                mUser = responseObject?.user
            }
        })
    }

    /**
     * Fetches the card configuration for mVenue; without a venue, or on a null card or any error,
     * the activity simply finishes.
     */
    private fun makeVenuePlayerCardRequest() {
        if (mVenue == null) {
            finish()
            return
        }

        mProgressBar.visibility = View.VISIBLE
        // The venue id is force-unwrapped here, so a venue passed without an id cannot reach this
        // request.
        VenuesManager.getVenuePlayerCard(mVenue!!.id!!, object : VenuesManager.NoPageRequestListener<PlayerCardResponse> {
            override fun onFinished(responseObject: PlayerCardResponse?) {
                mProgressBar.visibility = View.GONE

                if (responseObject?.venuePlayerCard != null) {
                    mVenuePlayerCard = responseObject.venuePlayerCard
                    setupVenuePlayerCard()
                } else {
                    finish()
                }
            }

            override fun onError(errorMessage: String?) {
                mProgressBar.visibility = View.GONE
                finish()
            }
        })
    }

    /**
     * Starts loading the user, applies the card's branding and texts, reveals the form, then
     * prefills the card number and wires the submit button.
     */
    private fun setupVenuePlayerCard() {
        loadUser()
        PokerAtlasApp.glide(mVenuePlayerCard!!.logoUrl).into(mLogoImageView)

        // Colors are parsed with Color.parseColor, which expects forms such as "#RRGGBB"; an
        // unparsable string throws there.
        if (Util.isPresent(mVenuePlayerCard!!.backgroundColor)) {
            applyBackgroundColor(mVenuePlayerCard!!.backgroundColor!!)
        }
        if (Util.isPresent(mVenuePlayerCard!!.bodyTextColor)) {
            applyTextColor(mVenuePlayerCard!!.bodyTextColor!!)
        }
        if (Util.isPresent(mVenuePlayerCard!!.labelTextColor)) {
            applyLabelTextColor(mVenuePlayerCard!!.labelTextColor!!)
        }

        if (Util.isPresent(mVenuePlayerCard!!.supportText)) {
            supportTextView.visibility = View.VISIBLE
            supportTextView.text = mVenuePlayerCard!!.supportText
        } else {
            supportTextView.visibility = View.GONE
        }

        // set up contact info
        if (Util.isPresent(mVenuePlayerCard!!.supportPhone)
                || Util.isPresent(mVenuePlayerCard!!.supportEmail)) {
            // The contact heading is filled only when the venue has a short name; otherwise it
            // keeps whatever text the layout gives it.
            if (Util.isPresent(mVenue!!.shortName)) {
                val contactText = getString(R.string.venue_contact, mVenue!!.shortName)
                contactTextView.text = contactText
            }
        } else {
            contactTextView.visibility = View.GONE
            contactLayout.visibility = View.GONE
        }

        // Each contact option is shown only if its own value is present, so a card with just an
        // email shows the email row and hides the call row.
        if (Util.isPresent(mVenuePlayerCard!!.supportPhone)) {
            callLayout.visibility = View.VISIBLE
            callLayout.setOnClickListener {
                // Both rationale branches make the same request; the result comes back through
                // onRequestPermissionsResult under code 1103.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CALL_PHONE), 1103)
                    } else {
                        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CALL_PHONE), 1103)
                    }
                } else {
                    makePhoneCall()
                }
            }
        } else {
            callLayout.visibility = View.GONE
        }

        if (Util.isPresent(mVenuePlayerCard!!.supportEmail)) {
            emailLayout.visibility = View.VISIBLE
            emailLayout.setOnClickListener {
               sendEmail()
            }
        } else {
            emailLayout.visibility = View.GONE
        }

        // These texts are assigned as given, so a null field on the card leaves the corresponding
        // view empty.
        mHeaderTitleTextView.text = mVenuePlayerCard!!.loginHeaderTitle
        mHeaderTextTextView.text = mVenuePlayerCard!!.loginHeaderText
        mPlayerCardInstructionsTextView.text = mVenuePlayerCard!!.numberInstructions
        mPinInstructionsTextView.text = mVenuePlayerCard!!.pinInstructions
        mFooter1TextView.text = mVenuePlayerCard!!.footer1
        mFooter2TextView.text = mVenuePlayerCard!!.footer2
        mScrollView.visibility = View.VISIBLE

        // Prefilling must follow the configuration, and the submit handler is attached only once
        // the card is known.
        makePlayerCardRequest()
        setupSubmitButton()
    }

    /**
     * Only the main layout gets the card's background color.
     */
    private fun applyBackgroundColor(hexColorCode: String) {
        val parsedColor = Color.parseColor(hexColorCode)
        mMainLayout.setBackgroundColor(parsedColor)
    }

    /**
     * Body color goes to descriptive text: header text, both instruction lines, both footers and
     * the support text.
     */
    private fun applyTextColor(hexColorCode: String) {
        val parsedColor =  Color.parseColor(hexColorCode)
        mHeaderTextTextView.setTextColor(parsedColor)
        mPlayerCardInstructionsTextView.setTextColor(parsedColor)
        mPinInstructionsTextView.setTextColor(parsedColor)
        mFooter1TextView.setTextColor(parsedColor)
        mFooter2TextView.setTextColor(parsedColor)
        supportTextView.setTextColor(parsedColor)
    }

    /**
     * Label color goes to the header title, the field labels and the contact heading.
     */
    private fun applyLabelTextColor(hexColorCode: String) {
        val parsedColor =  Color.parseColor(hexColorCode)
        mHeaderTitleTextView.setTextColor(parsedColor)
        mPlayerCardNumberTextView.setTextColor(parsedColor)
        mPinTextView.setTextColor(parsedColor)
        contactTextView.setTextColor(parsedColor)
    }

    /**
     * Asks UserManager for the user's stored card at this venue and, when the response arrives,
     * replaces the card-number field's contents with it.
     */
    private fun makePlayerCardRequest() {
        if (mVenue == null) {
            return
        }
        UserManager.getPlayerCard(mVenue!!.id, object : UserManager.RequestListener<TableCaptainPlayerResponse> {
            override fun onFinished(responseObject: TableCaptainPlayerResponse?) {
                if (responseObject?.tableCaptainPlayer != null &&
                        Util.isPresent(responseObject.tableCaptainPlayer!!.playerCard)) {
                        // prefill values
                        mPlayerCardNumberField.setText(responseObject.tableCaptainPlayer!!.playerCard)
                }
            }
        })
    }

    /**
     * On click: log analytics, disable the button, validate both fields, resolve the venue id and
     * run the promotions lookup, re-enabling the button on every exit path.
     */
    private fun setupSubmitButton() {
        mSubmitButton.setOnClickListener {
            if (mVenue == null) {
                finish()
                return@setOnClickListener
            }

            if (mUser != null && Util.isPresent(mUser?.username) &&
                    Util.isPresent(mVenue?.shortName)) {
                FirebaseAnalyticsHelper(this).logRegwardsLoginClick(mVenue!!.shortName, mUser!!.username)
            }

            // Disable button so user can't double click
            mSubmitButton.isEnabled = false
            // The progress dialog stays up until validation fails or the lookup reports back.
            val dialog = CustomProgressDialog(this@PlayerCardLoginActivity, R.string.submitting)
            dialog.show()

            var playerCardNumber = ""
            if (mPlayerCardNumberField.text != null) {
                // Trimming drops leading and trailing spaces and control characters, e.g. "  12345
                // " becomes "12345", while "   " becomes empty and is rejected with a toast.
                playerCardNumber = mPlayerCardNumberField.text.toString().trim { it <= ' ' }
                if (playerCardNumber.isEmpty()) {
                    errorToast(getString(R.string.error_player_number_card_cant_be_blank))
                    mSubmitButton.isEnabled = true
                    dialog.dismiss()
                    return@setOnClickListener
                }
            }

            var pin = ""
            if (mPinField.text != null) {
                pin = mPinField.text.toString().trim { it <= ' ' }
                if (pin.isEmpty()) {
                    errorToast(getString(R.string.error_pin_cant_be_blank))
                    mSubmitButton.isEnabled = true
                    dialog.dismiss()
                    return@setOnClickListener
                }
            }

            // An override of "42" yields 42; an empty override falls back to the venue's own id,
            // which may be null.
            val adminVenueId: Int? = when {
                (mVenueIdOverrideField.text != null) && Util.isPresent(mVenueIdOverrideField.text.toString()) -> mVenueIdOverrideField.text.toString().toInt()
                else -> mVenue!!.id
            }

            // When no venue id can be resolved, no lookup is started.
            adminVenueId?.let {
                LiveConnectManager.promotionsLookup(adminVenueId, playerCardNumber, pin,
                    PromotionUsageType.PLAYER_CARD, object : LiveConnectManager.RequestListener<PromotionsLookupResponse> {
                    override fun onFinished(responseObject: PromotionsLookupResponse?) {
                        // Only a successful response with a loaded card leads on to
                        // LoginCardActivity; any other response just re-enables the button and
                        // closes the dialog.
                        if (responseObject != null && responseObject.isSuccessful) {
                            if (mVenuePlayerCard != null) {
                                // The username comes from the user loaded by loadUser() if it has
                                // arrived. Otherwise it falls back to PokerAtlasSingleton's
                                // usernameForCards, and then to an empty string.
                                val username = if (mUser != null && Util.isPresent(mUser!!.username))
                                    mUser!!.username else if (Util.isPresent(PokerAtlasSingleton.getInstance().usernameForCards))
                                        PokerAtlasSingleton.getInstance().usernameForCards else ""
                                // The lookup response, card configuration, username and venue are
                                // bundled into one CardUser for the next screen.
                                val cardUser = CardUser(responseObject, mVenuePlayerCard!!, username!!, mVenue)
                                val cardIntent = Intent(this@PlayerCardLoginActivity, LoginCardActivity::class.java)
                                // LoginCardActivity receives the CardUser as Gson JSON under the
                                // "cardUser" key.
                                cardIntent.putExtra("cardUser", Gson().toJson(cardUser, CardUser::class.java))

                                startActivity(cardIntent)
                                mSubmitButton.isEnabled = true
                                dialog.dismiss()
                                // Finishing removes this screen from the back stack once the card
                                // screen is started.
                                finish()
                                return
                            }
                        }
                        mSubmitButton.isEnabled = true
                        dialog.dismiss()
                    }

                    // Errors re-enable the button; an error whose code is "no_user" is handled
                    // silently, and any other error message is shown, with an empty toast when the
                    // message is null.
                    override fun onError(errorMessage: String?, errorCode: String?) {
                        dialog.dismiss()
                        mSubmitButton.isEnabled = true
                        if ("no_user" != errorCode) {
                            errorToast(errorMessage ?: "")
                        }
                    }
                })
            }
        }
    }

    /**
     * Shows a long-duration toast with the custom error layout; the layout is inflated with no
     * parent because the toast owns the view.
     */
    internal fun errorToast(message: String) {
        val toast = Toast(this)
        toast.duration = Toast.LENGTH_LONG
        //inflate view
        @SuppressLint("InflateParams")
        val view = (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.toast_error, null)
        (view.findViewById<View>(R.id.toast_error_textView) as TextView).text = message
        toast.view = view
        toast.show()
    }

    /**
     * Dials the card's support number through PAPhone; callers reach this only after the
     * CALL_PHONE permission check or grant.
     */
    private fun makePhoneCall() {
        if (mVenuePlayerCard == null) {
            return
        }
        PAPhone.call(mVenuePlayerCard!!.supportPhone, this)
    }

    /**
     * Builds a mailto URI with an encoded subject, e.g.
     * "mailto:<supportEmail>?subject=Player%20Card%20Login%20Support", and lets the user pick a
     * mail app.
     */
    private fun sendEmail() {
        if (mVenuePlayerCard == null) {
            return
        }
        if (Util.isPresent(mVenuePlayerCard!!.supportEmail)) {
            val emailBuilder = StringBuilder()
            val subject = "Player Card Login Support"
            emailBuilder.append("mailto:").append(mVenuePlayerCard!!.supportEmail).append("?subject=")
                    .append(Uri.encode(subject))
            val emailIntent = Intent(Intent.ACTION_SENDTO)
            emailIntent.data = Uri.parse(emailBuilder.toString())
            // Wrapping in a chooser shows the app picker each time instead of using a default
            // handler.
            startActivity(Intent.createChooser(emailIntent, getString(R.string.send_email)))
        }
    }

    /**
     * Enable disable next button based on the text fields
     */
    private inner class EmptyFieldsWatcher : DefaultTextWatcher {
        /**
         * Runs after every edit to either field and enables submit only when both card number and
         * PIN are present, so clearing either one disables it again.
         */
        override fun afterTextChanged(s: Editable) {
            val playerCardNumber = mPlayerCardNumberField.text
            val pin = mPinField.text

            val enableNextButton = (playerCardNumber != null) && (pin != null) &&
                    Util.isPresent(playerCardNumber.toString()) &&
                    Util.isPresent(pin.toString())

            mSubmitButton.isEnabled = enableNextButton
        }
    }
}
