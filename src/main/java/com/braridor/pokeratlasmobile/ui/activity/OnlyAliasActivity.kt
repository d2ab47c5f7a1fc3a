/*
 * Lets a user request a new alias. The screen is restyled by pro status and the alias is checked
 * before it is sent to the server. The user comes from a Gson JSON intent extra, or from
 * UserManager.showUser when the extra is absent or unparseable. A text watcher normalizes spaces
 * while typing, and submit uppercases, validates, then calls UserManager.updateAlias. After a
 * successful update the user is fetched again: an approved alias finishes with RESULT_OK,
 * otherwise a pending dialog does so on confirm. A paywall card fragment is shown to non-pro
 * users, and a purchase or restore reported by it switches the screen to pro styling.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.network.UserManager
import com.braridor.pokeratlasmobile.objects.User
import com.braridor.pokeratlasmobile.objects.response.ShowUserResponse
import com.braridor.pokeratlasmobile.objects.response.SuccessResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.ui.fragment.RequirePaywallCardFragment
import com.braridor.pokeratlasmobile.ui.util.CustomProgressDialog
import com.braridor.pokeratlasmobile.util.DefaultTextWatcher
import com.braridor.pokeratlasmobile.util.Util
import com.braridor.pokeratlasmobile.util.isProUser
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper
import com.braridor.pokeratlasmobile.widget.RobotoTextView
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult

import java.util.Locale

import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

/**
 * Screen whose layout, length limit and validation rules depend on isProUser(), which is re-read
 * at each check instead of being cached.
 */
class OnlyAliasActivity : AppCompatActivity() {

    private lateinit var mMainLayout: LinearLayout
    private lateinit var mScrollView: NestedScrollView
    /**
     * Null until parsed from the intent extra or returned by the server fetch in loadUserData.
     */
    private var mUser: User? = null
    /**
     * Reentrancy flag for the text watcher, because setText inside afterTextChanged triggers
     * afterTextChanged again.
     */
    private var isUpdating = false
    /**
     * Installed as a LengthFilter on the alias field, so pro users can enter at most 8 characters
     * and free users at most 5.
     */
    private val maxProCharacters = 8
    private val maxNonProCharacters = 5
    /**
     * Last free-user text that passed restrictAliasSpaces; it is restored when a second space is
     * typed and is not updated for pro users.
     */
    private var aliasFieldText: String = ""

    private lateinit var mAliasLayout: TextInputLayout
    /**
     * Nullable, so every use goes through a safe call.
     */
    private var mAliasEditText: AppCompatEditText? = null

    private lateinit var screenView: RelativeLayout
    private lateinit var requestedText: RobotoTextView
    private lateinit var messageContainer: LinearLayout
    private lateinit var messageNoProUser: RobotoTextView
    private lateinit var messageProUser: TextView
    private lateinit var messageProUserContainer: FrameLayout
    private lateinit var logoProImageView: ImageView
    private lateinit var requiredPaywallContainer: FrameLayout

    /**
     * Called only after an alias has been accepted and the screen is finishing.
     */
    private var delegate: UpdateAliasDelegate? = null

    companion object {
        const val ARG_USER = "user"
    }

    /**
     * User data is read before the views are bound, and setupViews must precede any styling
     * because the styling methods touch lateinit views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_only_alias)

        loadUserData()

        setupToolbar()
        setupViews()
        FirebaseAnalyticsHelper.logScreenView(this, "Profile-Edit-Alias")
    }

    /**
     * Re-reads the intent extra on each resume and starts a server fetch only if no user is held
     * yet.
     */
    override fun onResume() {
        super.onResume()
        loadUserData()
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.only_alias_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Tints the up arrow white to match the toolbar.
        toolbar.navigationIcon?.setTint(ContextCompat.getColor(this, R.color.white))
    }

    /**
     * The toolbar up arrow behaves exactly like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun setupViews() {
        mMainLayout = findViewById(R.id.only_alias_main_layout)
        mScrollView = findViewById(R.id.only_alias_scrollView)

        // Initialize all views
        screenView = findViewById(R.id.only_alias_screen_layout)
        logoProImageView = findViewById(R.id.only_alias_pro_logo)
        requestedText = findViewById(R.id.only_alias_requested_text)
        messageContainer = findViewById(R.id.only_alias_message_container)
        messageNoProUser = findViewById(R.id.only_alias_message_free_text)
        messageProUser = findViewById(R.id.only_alias_message_pro_text)
        messageProUserContainer = findViewById(R.id.only_alias_message_pro_container)
        requiredPaywallContainer = findViewById(R.id.activity_only_alias_container_require_paywall_card)

        mAliasLayout = findViewById(R.id.only_alias_name_layout)
        mAliasEditText = findViewById(R.id.only_alias_name_field)

        // Order matters: updateAliasViewMode sets filters on the field and may attach the paywall
        // fragment, so the views above must already be bound.
        setupFinishButton()
        setupAliasWatcher()
        updateAliasViewMode()
    }

    /**
     * A present extra always overwrites mUser; labels are refreshed from this method only in the
     * fetch callback.
     */
    private fun loadUserData() {
        val json = intent?.getStringExtra(ARG_USER)
        if (Util.isPresent(json)) {
            mUser = Gson().fromJson(json, User::class.java)
        }

        if (mUser == null) {
            UserManager.showUser(object : UserManager.RequestListener<ShowUserResponse> {
                override fun onFinished(responseObject: ShowUserResponse?) {
                    mUser = responseObject?.user
                    updateLabelMessages()
                }
            })
        }
    }

    private fun updateAliasViewMode() {
        if (isProUser()) applyProStyles() else applyDefaultStyles()
    }

    /**
     * Hides the paywall card and free-user message, switches the field to light-on-dark colors and
     * widens the limit to 8 characters.
     */
    private fun applyProStyles() {
        requiredPaywallContainer.visibility = View.GONE
        messageNoProUser.visibility = View.GONE
        logoProImageView.visibility = View.VISIBLE
        messageProUserContainer.visibility = View.VISIBLE
        requestedText.setTextColor(ContextCompat.getColor(PokerAtlasApp.context, R.color.white))

        mAliasEditText?.apply {
            setBackgroundResource(R.drawable.waitlist_alias_pro_edit_text_border)
            setTextColor(ContextCompat.getColor(this@OnlyAliasActivity, R.color.white))
            setHintTextColor(ContextCompat.getColor(this@OnlyAliasActivity, R.color.white))
            filters = setAliasCharLimit(maxProCharacters)
        }

        // Layers the pro image over solid black at alpha 150 of 255, about 59% opaque, so the
        // black shows through and darkens it.
        val blackBackground = ColorDrawable(ContextCompat.getColor(PokerAtlasApp.context, R.color.black))
        val paidProBackground = ContextCompat.getDrawable(this, R.drawable.paid_pro_background)?.apply { alpha = 150 }

        screenView.background = LayerDrawable(arrayOf(blackBackground, paidProBackground))
    }

    /**
     * Mirrors applyProStyles for free users, with a 5-character limit; each call also replaces the
     * paywall card fragment.
     */
    private fun applyDefaultStyles() {
        requiredPaywallContainer.visibility = View.VISIBLE
        messageNoProUser.visibility = View.VISIBLE
        logoProImageView.visibility = View.GONE
        messageProUserContainer.visibility = View.GONE
        requestedText.setTextColor(ContextCompat.getColor(PokerAtlasApp.context, R.color.black_primary))
        screenView.background = null

        mAliasEditText?.apply {
            setBackgroundResource(R.drawable.edit_text_background)
            setTextColor(ContextCompat.getColor(this@OnlyAliasActivity, R.color.black_primary))
            setHintTextColor(ContextCompat.getColor(this@OnlyAliasActivity, R.color.grey_font))
            filters = setAliasCharLimit(maxNonProCharacters)
        }
        setupRequiredPaywallCard()
    }

    /**
     * Returns a new array, so any filters already on the field are dropped; with limit 5, pasting
     * "ABCDEFG" keeps "ABCDE".
     */
    private fun setAliasCharLimit(charLimit: Int): Array<InputFilter> {
        return arrayOf(InputFilter.LengthFilter(charLimit))
    }

    private fun updateLabelMessages() {
        if (isProUser()) updateProLabelMessages() else updateNoProLabelMessages()
    }

    /**
     * Shows the temporary alias held by the user object.
     */
    private fun updateProLabelMessages() {
        messageProUser.text = getString(R.string.only_alias_pro_and_no_alias, mUser?.tmpAlias)
    }

    private fun updateNoProLabelMessages() {
        // True only when aliasName has a non-whitespace character; a blank or null name counts as
        // no alias.
        val hasAlias = mUser?.aliasName?.trim()?.isNotEmpty() == true

        // The launched message needs both the server flag and an existing alias; otherwise the
        // generic no-alias text is shown.
        if (mUser?.needsAliasShort == true && hasAlias) {
            messageNoProUser.text = getString(R.string.only_alias_free_and_pro_launched, mUser?.tmpAlias)
        } else {
            messageNoProUser.text = getString(R.string.only_alias_free_and_no_alias_yet)
        }
    }

    private fun setupRequiredPaywallCard() {
        val paywallFragment = RequirePaywallCardFragment.newInstance(getString(R.string.required_paywall_only_alias_text))
        // The container's context is this activity, so the cast yields this activity's fragment
        // manager.
        val fm = (requiredPaywallContainer.context as FragmentActivity).supportFragmentManager

        // Committing after the state is saved would throw, so in that case no card is attached and
        // no result is observed.
        if (!fm.isStateSaved) {
            // commitNow attaches the fragment synchronously before observation of its result flow
            // starts.
            fm.beginTransaction()
                .replace(requiredPaywallContainer.id, paywallFragment)
                .commitNow()

            observePaywallResult(paywallFragment)
        }
    }

    /**
     * Collection runs only while the activity is at least STARTED; it is cancelled on stop and
     * restarted on the next start.
     */
    private fun observePaywallResult(fragment: RequirePaywallCardFragment) {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                fragment.paywallResult.collect { result ->
                    if (result is PaywallResult.Purchased || result is PaywallResult.Restored) {
                        // Only Purchased or Restored re-styles the screen; other results leave it
                        // unchanged.
                        updateAliasViewMode()
                        updateLabelMessages()
                    }
                }
            }
        }
    }

    /**
     * Normalizes text on every change; for example, typing "  ab   c" trims to "ab   c", collapses
     * to "ab c", and for a free user keeps it because it has one space.
     */
    private fun setupAliasWatcher() {
        mAliasEditText?.addTextChangedListener(object : DefaultTextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (isUpdating) return

                var newText = s.toString()

                // trimStart removes all leading whitespace, not only spaces.
                if (newText.startsWith(" ")) {
                    newText = newText.trimStart().toString()
                }

                if (newText.contains("  ")) {
                    // Runs of two or more spaces collapse to one.
                    newText = newText.replace(Regex(" {2,}"), " ")
                }

                // Only free users are limited to a single space; pro users may have several single
                // spaces.
                if (!isProUser()) {
                    newText = restrictAliasSpaces(newText)
                }

                // Writes back only when the text changed, so ordinary typing is not replaced and
                // the cursor is not moved.
                if (newText != s.toString()) {
                    isUpdating = true
                    mAliasEditText?.setText(SpannableStringBuilder(newText))
                    // Puts the cursor at the end, since setText would otherwise leave it at the
                    // start.
                    mAliasEditText?.setSelection(newText.length)
                    isUpdating = false
                }
            }
        })
    }

    /**
     * With "ab c" (one space) the text is stored and returned; typing "ab c d" (two spaces) shows
     * a toast and returns the stored "ab c", which the watcher writes back.
     */
    private fun restrictAliasSpaces(text: String): String {
        val spaceCount = text.count { it == ' ' }

        return if (spaceCount > 1) {
            Toast.makeText(this, R.string.only_alias_only_one_space_allowed, Toast.LENGTH_SHORT).show()
            aliasFieldText
        } else {
            aliasFieldText = text
            text
        }
    }

    /**
     * Submits first, then hides the keyboard from whichever view has focus.
     */
    private fun setupFinishButton() {
        val finishButton: AppCompatButton = findViewById(R.id.only_alias_update_button)
        finishButton.setOnClickListener {
            tappedSubmit()
            val view = currentFocus
            if (view != null) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }

    private fun tappedSubmit() {
        // Trims and uppercases with Locale.ROOT, so the result does not depend on the device
        // language.
        val aliasText = (mAliasEditText?.text.toString().trim()).uppercase(Locale.ROOT)
        // Writing the uppercased text back triggers the watcher once more with isUpdating false.
        mAliasEditText?.setText(SpannableStringBuilder(aliasText.trimEnd().toString()))
        mAliasEditText?.setSelection(aliasText.trimEnd().toString().length)

        // Short-circuit order means at most one toast: empty first, then invalid characters, then
        // length; "ab1" becomes "AB1" and fails as invalid.
        if (isAliasEmpty(aliasText) || isAliasInvalid(aliasText) || isAliasTooShort(aliasText)) {
            return
        }

        val progressDialog = CustomProgressDialog(this, R.string.updating_alias)
        progressDialog.show()
        // The dialog is dismissed in both updateAlias callbacks.
        updateAlias(aliasText, progressDialog)
    }

    private fun isAliasEmpty(alias: String): Boolean {
        if (alias.isEmpty()) {
            Toast.makeText(this, getString(R.string.only_alias_enter_an_alias), Toast.LENGTH_SHORT).show()
            return true
        }
        return false
    }

    private fun isAliasTooShort(alias: String): Boolean {
        // The invalid check runs first, so by now only letters and spaces remain and this equals
        // the length; "A B" counts 3 and meets the free minimum of 3.
        val letterCount = alias.count { it.isLetter() || it == ' ' }
        val minLength = if (isProUser()) 2 else 3

        if (letterCount < minLength) {
            val errorMessage = getString(R.string.only_alias_error_too_short, minLength)
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
            return true
        }

        return false
    }

    private fun isAliasInvalid(alias: String): Boolean {
        // Char.isLetter accepts any Unicode letter, so accented letters pass while digits and
        // punctuation fail.
        val hasInvalidChars = alias.any { !it.isLetter() && it != ' ' }

        val errorForFree = getString(R.string.only_alias_error_invalid_chars)
        val errorForPro = getString(R.string.only_alias_error_invalid_chars_pro)

        if (hasInvalidChars) {
            val errorMessage = if (isProUser()) errorForPro else errorForFree
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
            return true
        }

        return false
    }

    private fun updateAlias(alias: String, progressDialog: CustomProgressDialog) {
        // A response with success other than true, including a null response, gets the generic
        // failure toast.
        UserManager.updateAlias(alias, null, object : UserManager.RequestListener<SuccessResponse> {
            override fun onFinished(responseObject: SuccessResponse?) {
                progressDialog.dismiss()

                if (responseObject?.success == true) {
                    updateApprovedAliasStatus()
                } else {
                    Toast.makeText(this@OnlyAliasActivity, getString(R.string.failed_to_update_alias), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onError(errorMessage: String?, errorCode: String?) {
                val parsedMessage = parseErrorMessage(errorMessage)
                Toast.makeText(this@OnlyAliasActivity, parsedMessage, Toast.LENGTH_SHORT).show()
                progressDialog.dismiss()
            }
        })
    }

    /**
     * Expects a JSON body with an "error" key; {"error":"Alias taken"} yields "Alias taken", while
     * non-JSON text or a missing key throws JSONException and the raw message is shown.
     */
    private fun parseErrorMessage(errorMessage: String?): String {
        return try {
            if (errorMessage == null) {
                getString(R.string.unknown_error_occurred)
            } else {
                JSONObject(errorMessage).getString("error")
            }
        } catch (e: JSONException) {
            errorMessage ?: getString(R.string.unknown_error_occurred)
        }
    }

    /**
     * Fetches the user again to learn whether the alias was approved at once; a null response
     * takes the pending branch with no temporary alias.
     */
    private fun updateApprovedAliasStatus() {
        UserManager.showUser(object : UserManager.RequestListener<ShowUserResponse> {
            override fun onFinished(responseObject: ShowUserResponse?) {
                val updatedUser = responseObject?.user

                if (updatedUser?.isAliasApproved == true) {
                    setResult(Activity.RESULT_OK)
                    finish()
                    delegate?.onAliasUpdated()
                } else {
                    val message = buildPendingAliasMessage(updatedUser?.tmpAlias)
                    showAliasPendingDialog(message)
                }
            }

            override fun onError(errorMessage: String?, errorCode: String?) {
                Toast.makeText(
                    this@OnlyAliasActivity,
                    getString(R.string.failed_to_refresh_user_info),
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

    /**
     * Joins three strings; the middle one names the temporary alias only when it is non-blank.
     */
    private fun buildPendingAliasMessage(tmpAlias: String?): String {
        return buildString {
            append(getString(R.string.you_can_now_add_yourself_to_the_wait_list))
            if (!tmpAlias.isNullOrBlank()) {
                append(
                    getString(
                        R.string.until_requested_alias_is_approved_with_tmp_alias,
                        tmpAlias
                    )
                )
            } else {
                append(getString(R.string.until_requested_alias_is_approved))
            }
            append(getString(R.string.thanks_for_using_pokeratlas))
        }
    }

    private fun showAliasPendingDialog(message: String) {
        // The fetch callback can arrive after the activity has started finishing, when showing a
        // dialog could fail.
        if (!isFinishing && !isDestroyed) {
            AlertDialog.Builder(this)
                .setTitle(getString(R.string.you_are_good_to_go))
                .setMessage(message)
                .setPositiveButton(getString(R.string.continue_label)) { _, _ ->
                    setResult(Activity.RESULT_OK)
                    // The continue button ends the screen with RESULT_OK, the same as the approved
                    // path.
                    finish()
                    delegate?.onAliasUpdated()
                }
                .create()
                .show()
        }
    }

    /**
     * Lets another component be told when an alias update has completed.
     */
    interface UpdateAliasDelegate {
        fun onAliasUpdated()
    }
}
