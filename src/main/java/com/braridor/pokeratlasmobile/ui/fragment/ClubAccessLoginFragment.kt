/*
 * Runs the club access login screen: it binds the views, keeps the main layout hidden, and then
 * themes it from the host ClubAccessActivity's club access config. The theming step also adds
 * support and contact actions, prefills the player card from a lookup and installs the submit
 * handler. Submit trims and checks both fields, then sends a promotions lookup and passes a
 * successful response and the PIN back to the activity. The host reference set in onAttach is
 * shared state: theming, and everything it wires up, runs only when that reference is non-null.
 * The submit button's enabled state is driven by the text watcher, the click handler and the
 * lookup callbacks.
 */
package com.braridor.pokeratlasmobile.ui.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.network.LiveConnectManager
import com.braridor.pokeratlasmobile.network.UserManager
import com.braridor.pokeratlasmobile.objects.enums.PromotionUsageType
import com.braridor.pokeratlasmobile.objects.response.PromotionsLookupResponse
import com.braridor.pokeratlasmobile.`object`.response.TableCaptainPlayerResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.ui.activity.ClubAccessActivity
import com.braridor.pokeratlasmobile.ui.util.CustomProgressDialog
import com.braridor.pokeratlasmobile.util.DefaultTextWatcher
import com.braridor.pokeratlasmobile.util.PAPhone
import com.braridor.pokeratlasmobile.util.Util
import com.braridor.pokeratlasmobile.widget.RobotoTextView

class ClubAccessLoginFragment : Fragment() {
    private lateinit var mMainLayout: FrameLayout
    private lateinit var mLogoImageView: ImageView
    private lateinit var mHeaderTitleTextView: RobotoTextView
    private lateinit var mPlayerCardNumberTextView: RobotoTextView
    private lateinit var mPlayerCardNumberField: AppCompatEditText
    private lateinit var mPlayerCardInstructionsTextView: RobotoTextView
    private lateinit var mPinTextView: RobotoTextView
    private lateinit var mPinField: AppCompatEditText
    private lateinit var mPinInstructionsTextView: RobotoTextView
    internal lateinit var mSubmitButton: AppCompatButton
    private lateinit var supportTextView: RobotoTextView
    private lateinit var contactTextView: RobotoTextView
    private lateinit var callLayout: LinearLayout
    private lateinit var emailLayout: LinearLayout
    private lateinit var contactLayout: LinearLayout
    /**
     * Set only in onAttach when the host is a ClubAccessActivity, otherwise null. Methods reached
     * from setupClubAccessTheme use !! on it, relying on that method running only when it was set.
     */
    internal var clubAccessActivity: ClubAccessActivity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host leaves the reference null, so onViewCreated skips theming and the layout
        // stays hidden.
        if (context is ClubAccessActivity) {
            clubAccessActivity = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_club_access_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before theming, because setupClubAccessTheme writes into the views that this
        // call binds.
        setupUI(view)

        if (clubAccessActivity != null) {
            setupClubAccessTheme()
        }
    }

    private fun setupUI(view: View) {
        mMainLayout = view.findViewById(R.id.club_access_login_mainLayout)
        mLogoImageView = view.findViewById(R.id.club_access_login_logo_imageView)
        mHeaderTitleTextView = view.findViewById(R.id.club_access_login_header_title_textView)
        mPlayerCardNumberTextView = view.findViewById(R.id.club_access_login_player_card_textView)
        mPlayerCardNumberField = view.findViewById(R.id.club_access_login_player_card_editText)
        mPlayerCardInstructionsTextView = view.findViewById(R.id.club_access_login_player_card_instructions_textView)
        mPinTextView = view.findViewById(R.id.club_access_login_pin_textView)
        mPinField = view.findViewById(R.id.club_access_login_pin_editText)
        mPinInstructionsTextView = view.findViewById(R.id.club_access_login_pin_instructions_textView)
        mSubmitButton = view.findViewById(R.id.club_access_login_submit_button)
        supportTextView = view.findViewById(R.id.club_access_login_support_textView)
        contactTextView = view.findViewById(R.id.club_access_login_contact_textView)
        callLayout = view.findViewById(R.id.club_access_login_call_view)
        emailLayout = view.findViewById(R.id.club_access_login_email_view)
        contactLayout = view.findViewById(R.id.club_access_login_contact_layout)

        // Each field gets its own watcher instance, but every watcher re-checks both fields, so
        // typing in either one updates the button for the pair.
        mPlayerCardNumberField.addTextChangedListener(EmptyFieldsWatcher())
        mPinField.addTextChangedListener(EmptyFieldsWatcher())

        // Stays hidden until setupClubAccessTheme reaches its end, so a missing config leaves the
        // screen blank.
        mMainLayout.visibility = View.GONE
        mMainLayout.requestFocus()
    }

    private fun setupClubAccessTheme() {
        // Returning here leaves the layout hidden and installs no prefill and no submit listener.
        val mClubAccess = clubAccessActivity!!.mClubAccess ?: return

        PokerAtlasApp.glide(mClubAccess.imageUrl).into(mLogoImageView)

        if (Util.isPresent(mClubAccess.supportText)) {
            supportTextView.visibility = View.VISIBLE
            supportTextView.text = mClubAccess.supportText
        } else {
            supportTextView.visibility = View.GONE
        }

        // The contact heading and layout are kept when at least one of phone or email is present.
        // The heading text is replaced with the venue-specific string only when a venue name
        // exists; otherwise the layout's own text stays.
        if (Util.isPresent(mClubAccess.supportPhone) || Util.isPresent(mClubAccess.supportEmail)) {
            if (Util.isPresent(clubAccessActivity!!.mVenueName)) {
                contactTextView.text =
                        getString(R.string.venue_contact, clubAccessActivity?.mVenueName)
            }
        } else {
            contactTextView.visibility = View.GONE
            contactLayout.visibility = View.GONE
        }

        if (Util.isPresent(mClubAccess.supportPhone)) {
            callLayout.visibility = View.VISIBLE
            callLayout.setOnClickListener {
                // Permission is checked on every click, not once at setup, so a permission revoked
                // later is noticed.
                val permissionCheck = ContextCompat.checkSelfPermission(requireContext(),
                        Manifest.permission.CALL_PHONE)
                // Without the permission both branches make the same request with code 1103. The
                // call itself is then placed from onRequestPermissionsResult once the grant
                // arrives.
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    // 1103 is the call permission request code
                    if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(),
                                    Manifest.permission.CALL_PHONE)
                    ) {
                        ActivityCompat.requestPermissions(requireActivity(),
                                arrayOf(Manifest.permission.CALL_PHONE),
                                1103)
                    } else {
                        ActivityCompat.requestPermissions(requireActivity(),
                                arrayOf(Manifest.permission.CALL_PHONE),
                                1103)
                    }
                } else {
                    makePhoneCall()
                }
            }
        } else {
            callLayout.visibility = View.GONE
        }

        if (Util.isPresent(mClubAccess.supportEmail)) {
            emailLayout.visibility = View.VISIBLE
            emailLayout.setOnClickListener { sendEmail() }
        } else {
            emailLayout.visibility = View.GONE
        }

        // Titles and instructions are set unconditionally, so absent values replace the layout's
        // text.
        mHeaderTitleTextView.text = mClubAccess.loginTitle
        mPlayerCardInstructionsTextView.text = mClubAccess.loginInstructions
        mPinInstructionsTextView.text = mClubAccess.pinInstructions

        mMainLayout.visibility = View.VISIBLE

        // The prefill is asynchronous; the submit listener is installed right after, without
        // waiting for it.
        makePlayerCardRequest()
        setupSubmitButton()
    }

    private fun makePlayerCardRequest() {
        // No venue id means no lookup, and the card field keeps whatever the user typed.
        clubAccessActivity!!.mVenueId?.let {
            UserManager.getPlayerCard(it,
                    object : UserManager.RequestListener<TableCaptainPlayerResponse> {
                        override fun onFinished(responseObject: TableCaptainPlayerResponse?) {
                            val tableCaptainPlayer = responseObject?.tableCaptainPlayer
                            if (tableCaptainPlayer != null) {
                                if (Util.isPresent(tableCaptainPlayer.playerCard)) {
                                    // setText fires EmptyFieldsWatcher, so the button re-evaluates
                                    // once the card is filled in.
                                    mPlayerCardNumberField.setText(tableCaptainPlayer.playerCard)
                                }
                            }
                        }
                    })
        }
    }

    private fun setupSubmitButton() {
        mSubmitButton.setOnClickListener {
            // The venue id is read at click time; when it is null the click does nothing at all.
            val venueId = clubAccessActivity!!.mVenueId
            if (venueId != null) {
                // The button is disabled and the dialog is shown before validation, which blocks a
                // second tap from starting another lookup. Each early return below undoes both
                // steps.
                mSubmitButton.isEnabled = false
                val customProgressDialog = CustomProgressDialog(requireActivity(), R.string.submitting)
                customProgressDialog.show()

                var playerCard = ""
                mPlayerCardNumberField.text?.let {
                    // The predicate strips leading and trailing characters at or below a space,
                    // including newlines and tabs, so " 1234\n" becomes "1234".
                    playerCard = it.toString().trim { it <= ' ' }

                    if (playerCard.isEmpty()) {
                        errorToast(getString(R.string.error_player_number_card_cant_be_blank))
                        mSubmitButton.isEnabled = true
                        customProgressDialog.dismiss()
                        return@setOnClickListener
                    }
                }

                var pin = ""
                mPinField.text?.let {
                    pin = it.toString().trim { it <= ' ' }

                    if (pin.isEmpty()) {
                        errorToast(getString(R.string.error_pin_cant_be_blank))
                        mSubmitButton.isEnabled = true
                        customProgressDialog.dismiss()
                        return@setOnClickListener
                    }
                }

                // The keyboard is hidden only once both fields pass validation.
                hideKeyboard()

                // The trimmed card and PIN are sent with the CLUB_ACCESS usage type; the same
                // trimmed PIN is handed to the activity on success.
                LiveConnectManager.promotionsLookup(venueId, playerCard, pin, PromotionUsageType.CLUB_ACCESS,
                        object : LiveConnectManager.RequestListener<PromotionsLookupResponse> {
                            override fun onFinished(responseObject: PromotionsLookupResponse?) {
                                // A null or unsuccessful response shows no message; it only
                                // restores the button and closes the dialog.
                                if (responseObject != null && responseObject.isSuccessful) {
                                    clubAccessActivity?.onLoginSuccess(responseObject, pin)
                                }

                                mSubmitButton.isEnabled = true
                                customProgressDialog.dismiss()
                            }

                            override fun onError(errorMessage: String?, errorCode: String?) {
                                mSubmitButton.isEnabled = true
                                customProgressDialog.dismiss()

                                // Errors with code "no_user" close the dialog silently; any other
                                // error shows its message, or an empty toast when the message is
                                // null.
                                if ("no_user" != errorCode) {
                                    errorToast(errorMessage ?: "")
                                }
                            }
                        })
            }
        }
    }

    private fun hideKeyboard() {
        val inputMethodManager = requireContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the activity's focused view for the window token; with nothing focused, the
        // keyboard is left alone.
        val view = requireActivity().currentFocus
        if (view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Ignores the edited Editable and reads both fields directly, so the button is enabled only
     * when Util.isPresent accepts both texts.
     */
    private inner class EmptyFieldsWatcher : DefaultTextWatcher {
        override fun afterTextChanged(s: Editable) {
            val inputPlayerCard = mPlayerCardNumberField.text
            val inputPin = mPinField.text

            mSubmitButton.isEnabled = Util.isPresent(inputPlayerCard?.toString()) &&
                    Util.isPresent(inputPin?.toString())
        }
    }

    /**
     * Shows a long-duration toast whose view is inflated from toast_error, with the message placed
     * in its text view.
     */
    internal fun errorToast(message: String) {
        val toast = Toast(activity)
        toast.duration = Toast.LENGTH_LONG

        val view = (requireContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.toast_error, null)

        (view.findViewById(R.id.toast_error_textView) as TextView).text = message
        toast.view = view
        toast.show()
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty results array, as when the request is interrupted, falls back to 11, which is
        // not PERMISSION_GRANTED, so no call is placed.
        val grantResult = if (grantResults.isNotEmpty()) grantResults[0] else 11

        // Only the request made by the call option, code 1103, leads to a call, and only when it
        // was granted.
        if (requestCode == 1103 &&
                grantResult == PackageManager.PERMISSION_GRANTED
        ) {
            makePhoneCall()
        }
    }

    @Throws(SecurityException::class)
    private fun makePhoneCall() {
        // Without a config there is no support phone to dial, so nothing happens.
        if (clubAccessActivity!!.mClubAccess == null) {
            return
        }

        PAPhone.call(clubAccessActivity!!.mClubAccess?.supportPhone, requireContext())
    }

    /**
     * Builds a mailto URI for the support address with a fixed subject and opens it through a
     * chooser.
     */
    private fun sendEmail() {
        val mClubAccess = clubAccessActivity!!.mClubAccess
        // Checked again here, although the click listener is installed only when the address was
        // present.
        if (!Util.isPresent(mClubAccess?.supportEmail)) {
            return
        }

        // Only the subject is percent-encoded, giving "Rewards%20Login%20Support"; the address is
        // appended as it stands.
        val uriText = StringBuilder("mailto:").append(mClubAccess?.supportEmail)
            .append("?subject=").append(Uri.encode("Rewards Login Support"))

        // ACTION_SENDTO with a mailto URI targets email apps rather than every app that can share
        // text.
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse(uriText.toString())
        startActivity(Intent.createChooser(intent, getString(R.string.send_email)))
    }
}
