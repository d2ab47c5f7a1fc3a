/*
 * Shows a digital player card built from a CardUser that arrives as a JSON intent extra, along
 * with an optional PIN. onCreate loads the layout, adds a brightness lifecycle observer and binds
 * every view in setupUI. It then calls the overridable customInit, which reads the extras, logs a
 * screen view, sets up the toolbar and fills the card only when a CardUser was parsed.
 * setupCardData tints the background, colors labels and values with the card's colors, fills the
 * status, member-since and balance rows, loads the venue logo and player photo, draws a QR code
 * and shows an optional footer. Views are lateinit, so binding must finish before any setup method
 * runs.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.objects.CardUser
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.ui.util.BrightnessLifecycleObserver
import com.braridor.pokeratlasmobile.ui.util.createBitmapWithPadding
import com.braridor.pokeratlasmobile.util.DateUtil
import com.braridor.pokeratlasmobile.util.dpToPx
import com.braridor.pokeratlasmobile.util.Util
import com.braridor.pokeratlasmobile.widget.DaxlineTextView
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper
import com.braridor.pokeratlasmobile.widget.RobotoTextView

/**
 * Subclasses can override customInit and setupPlayerPhoto, and can call setupCardData and the
 * progress bar helpers; onCreate always runs view binding before customInit.
 */
abstract class CardActivity : AppCompatActivity() {
    
    companion object {
        /**
         * Intent extra keys; the card user extra must hold JSON that Gson can map onto CardUser.
         */
        const val ARG_CARD_USER = "cardUser"
        const val ARG_PIN = "pin"
    }

    /**
     * Stays null unless initExtras parses a present extra; while null, no card fields are filled.
     */
    protected var cardUser: CardUser? = null
    /**
     * Exposed to subclasses; null when the extra is absent.
     */
    protected var pin: String? = null

    // UI
    private lateinit var setupBackground: NestedScrollView
    private lateinit var progressBar: ProgressBar
    private lateinit var toolbar: Toolbar
    private lateinit var toolbarTitle: DaxlineTextView
    private lateinit var cardUsernameLabel: RobotoTextView
    private lateinit var cardUsernameText: RobotoTextView
    private lateinit var cardNumberLabel: RobotoTextView
    private lateinit var cardNumberText: RobotoTextView
    private lateinit var cardAliasNameLabel: RobotoTextView
    private lateinit var cardAliasNameText: RobotoTextView
    private lateinit var cardVenueImage: ImageView
    private lateinit var cardPlayerImage: ImageView
    private lateinit var cardQrCodeImage: ImageView
    private lateinit var cardStatusLabel: RobotoTextView
    private lateinit var cardStatusText: RobotoTextView
    private lateinit var cardMemberSinceLabel: RobotoTextView
    private lateinit var cardMemberSinceText: RobotoTextView
    private lateinit var cardWalletBalanceLabel: RobotoTextView
    private lateinit var cardWalletBalanceText: RobotoTextView
    private lateinit var cardFooterText: RobotoTextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_card)
        lifecycle.addObserver(BrightnessLifecycleObserver(this))

        // setupUI must run before customInit because every setup method touches lateinit views,
        // which throw UninitializedPropertyAccessException if read before assignment.
        setupUI()
        customInit()
    }

    private fun setupUI() {
        cardAliasNameLabel = findViewById(R.id.card_alias_name_label)
        cardAliasNameText = findViewById(R.id.card_alias_name_text)
        setupBackground = findViewById(R.id.card_overview_scroll_view)
        progressBar = findViewById(R.id.card_progressBar)
        toolbar = findViewById(R.id.card_toolbar)
        toolbarTitle = findViewById(R.id.card_toolbar_title)
        cardUsernameLabel = findViewById(R.id.card_name_label)
        cardUsernameText = findViewById(R.id.card_name_text)
        cardNumberLabel = findViewById(R.id.card_number_label)
        cardNumberText = findViewById(R.id.card_number_text)
        cardVenueImage = findViewById(R.id.card_venue_logo)
        cardPlayerImage = findViewById(R.id.card_player_image)
        cardQrCodeImage = findViewById(R.id.card_qrcode_image)
        cardStatusLabel = findViewById(R.id.status_label_activity_card)
        cardStatusText = findViewById(R.id.status_text_activity_card)
        cardMemberSinceLabel = findViewById(R.id.member_since_label_activity_card)
        cardMemberSinceText = findViewById(R.id.member_since_text_activity_card)
        cardWalletBalanceLabel = findViewById(R.id.wallet_balance_label_activity_card)
        cardWalletBalanceText = findViewById(R.id.wallet_balance_text_activity_card)
        cardFooterText = findViewById(R.id.card_footer_text)
    }
    
    /**
     * initExtras goes first because logging, the toolbar and the card setup all read cardUser.
     */
    protected open fun customInit() {
        initExtras()
        logScreenView()
        setupToolbar(cardUser)
        cardUser?.let {
            setupCardData(it)
        }
    }

    /**
     * The toolbar's up arrow behaves like the back button, and the method returns true to mark the
     * event handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    protected fun showProgressBar() {
        progressBar.visibility = View.VISIBLE
    }

    protected fun hideProgressBar() {
        progressBar.visibility = View.GONE
    }

    /**
     * Does nothing when the intent has no extras; otherwise it reads both values and then clears
     * the bundle it read from.
     */
    private fun initExtras() {
        intent?.extras?.let { bundle ->
            bundle.getString(ARG_CARD_USER).let {
                // Only a value that passes Util.isPresent is parsed. Malformed JSON makes Gson
                // throw, and nothing here catches it, so the exception leaves onCreate.
                if (Util.isPresent(it)) {
                    cardUser = Gson().fromJson(it, CardUser::class.java)
                }
            }
            pin = bundle.getString(ARG_PIN)
            bundle.clear()
        }
    }

    private fun logScreenView() {
        cardUser?.venue?.shortName?.apply {
            // Runs only when the card user, venue and short name are all non-null; a short name
            // "ABC" is logged as screen "ABC-DigitalPlayerCard".
            FirebaseAnalyticsHelper.logScreenView(this@CardActivity, "${this}-DigitalPlayerCard")
        }
    }

    private fun setupToolbar(cardUser: CardUser?) {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Falls back to an empty title when cardUser is null or its button text fails
        // Util.isPresent.
        toolbarTitle.text = cardUser?.buttonText.takeIf { Util.isPresent(it) } ?: ""
    }

    private fun setupMainLayout(cardUser: CardUser) {
        // Applies a tint instead of replacing the background, so the layout's background drawable
        // keeps its shape and only changes color.
        setupBackground.backgroundTintList = ColorStateList.valueOf(cardUser.parsedBackgroundColor)
    }

    private fun setupPlayerName(cardUser: CardUser) {
        // A null first or last name shows up as the text "null" through the string template.
        val playersName = "${cardUser.firstName} ${cardUser.lastName}"
        cardUsernameText.text = playersName
        cardUsernameText.setTextColor(cardUser.parsedTextColor)
        cardUsernameLabel.setTextColor(cardUser.parsedLabelColor)
    }

    /**
     * The alias row is always hidden, whatever the card data holds.
     */
    private fun setupPlayerAlias() {
        cardAliasNameLabel.visibility = View.GONE
        cardAliasNameText.visibility = View.GONE
    }

    private fun setupPlayerNumber(cardUser: CardUser) {
        cardNumberText.text = cardUser.number
        cardNumberText.setTextColor(cardUser.parsedTextColor)
        cardNumberLabel.setTextColor(cardUser.parsedLabelColor)
    }

    private fun setupVenueImage(cardUser: CardUser) {
        PokerAtlasApp.glide(cardUser.venueImageUrl).into(cardVenueImage)
    }

    /**
     * The photo view is always made visible. The base64 picture is decoded only when showPhoto is
     * exactly true and the picture is not blank; a null showPhoto counts as false, and the generic
     * user image is shown instead.
     */
    protected open fun setupPlayerPhoto(cardUser: CardUser) {
        cardPlayerImage.visibility = View.VISIBLE
        if ((cardUser.showPhoto == true) && !cardUser.picture.isNullOrBlank()) {
            cardPlayerImage.setImageBitmap(cardUser.picture?.let { Util.base64ToBitmap(it) })
        } else {
            cardPlayerImage.setImageResource(R.mipmap.generic_user_image)
        }
    }

    /**
     * Encodes qrCodeContent as an 800 by 800 pixel QR bitmap and pads it by 8 dp converted to
     * pixels. Any exception is only printed, which leaves the image view with whatever the layout
     * gave it.
     */
    private fun setupQRCode(cardUser: CardUser) {
        try {
            val multiFormatWriter = BarcodeEncoder()
            val bitmap =
                    multiFormatWriter.encode(cardUser.qrCodeContent, BarcodeFormat.QR_CODE, 800, 800)
            cardQrCodeImage.setImageBitmap(bitmap.createBitmapWithPadding(dpToPx(padding = 8)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    private fun setupFooter(cardUser: CardUser) {
        // When the footer text is absent, the footer keeps its visibility from the layout.
        if (!Util.isPresent(cardUser.cardFooterText)) return
        cardFooterText.visibility = View.VISIBLE
        cardFooterText.text = cardUser.cardFooterText
        cardFooterText.setTextColor(cardUser.parsedTextColor)
    }

    /**
     * The progress bar is hidden inside setupPropertiesProperty, so it disappears before the venue
     * image, photo, QR code and footer are applied.
     */
    protected fun setupCardData(cardUser: CardUser) {
        setupMainLayout(cardUser)
        setupPlayerName(cardUser)
        setupPlayerAlias()
        setupPlayerNumber(cardUser)
        setupPropertiesProperty(cardUser)
        setupVenueImage(cardUser)
        setupPlayerPhoto(cardUser)
        setupQRCode(cardUser)
        setupFooter(cardUser)
    }

    /**
     * Reads the card's label and text colors once and passes them to all three property rows.
     */
    private fun setupPropertiesProperty(cardUser: CardUser) {
        var labelColor = cardUser.parsedLabelColor
        var textColor = cardUser.parsedTextColor

        setupStatus(cardUser, labelColor, textColor)
        setupBankroll(cardUser, labelColor, textColor)
        setupWalletBalance(cardUser, labelColor, textColor)

        hideProgressBar()
    }

    /**
     * For cards with an expiry, the row shows the membership label and the club status with a
     * leading space. A status of "not paid" or "expired", in any letter case, switches the text to
     * white; any other status switches it to black, overriding the card color. For example,
     * "Expired" becomes " Expired" in white. A null status gives empty text in the card's own
     * color. Cards without an expiry show the member-since date instead.
     */
    private fun setupStatus(cardUser: CardUser, labelColor: Int, textColorInput: Int) {
        var textColor = textColorInput
        val statusLabel: String
        val statusText: String
        if (cardUser.hasExpiry) {
            statusLabel = getString(R.string.membership)
            statusText = cardUser.clubStatus?.let { clubStatus ->
                when {
                    clubStatus.equals("not paid", ignoreCase = true) || clubStatus.equals("expired", ignoreCase = true) -> {
                        textColor = ContextCompat.getColor(this, R.color.white)
                        " $clubStatus"
                    }
                    
                    else -> {
                        textColor = ContextCompat.getColor(this, R.color.black)
                        " $clubStatus"
                    }
                }
            } ?: ""
        } else {
            statusLabel = getString(R.string.member_since)
            statusText = DateUtil.getDateForDigitalPlayerCard(cardUser.memberSince)
        }
        cardStatusLabel.visibility = View.VISIBLE
        cardStatusText.visibility = View.VISIBLE
        cardStatusLabel.text = statusLabel
        cardStatusLabel.setTextColor(labelColor)
        cardStatusText.text = statusText
        cardStatusText.setTextColor(textColor)
    }

    /**
     * Fills the member-since views. For expiring cards it shows the expiry date, or the
     * not-applicable string when the status is "not paid" or "expired", or empty text when the
     * status is null. Otherwise, tiered cards show the tier name or empty text. Any other card
     * hides both views and returns early.
     */
    private fun setupBankroll(cardUser: CardUser, labelColor: Int, textColor: Int) {
        val memberSinceLabel: String
        val memberSinceText: String
        if (cardUser.hasExpiry) {
            memberSinceLabel = getString(R.string.expires)
            memberSinceText = cardUser.clubStatus?.let { clubStatus ->
                when {
                    clubStatus.equals("not paid", ignoreCase = true) || clubStatus.equals("expired", ignoreCase = true) -> {
                        getString(R.string.not_applicable)
                    }
                    
                    else -> {
                        DateUtil.getDateForDigitalPlayerCard(cardUser.clubExpiration)
                    }
                }
            } ?: ""
        } else if (cardUser.hasTiers) {
            memberSinceLabel = getString(R.string.tier)
            memberSinceText = cardUser.tierName ?: ""
        } else {
            cardMemberSinceLabel.visibility = View.GONE
            cardMemberSinceText.visibility = View.GONE
            return
        }
        cardMemberSinceLabel.text = memberSinceLabel
        cardMemberSinceText.text = memberSinceText
        cardMemberSinceLabel.setTextColor(labelColor)
        cardMemberSinceText.setTextColor(textColor)
        cardMemberSinceLabel.visibility = View.VISIBLE
        cardMemberSinceText.visibility = View.VISIBLE
    }

    private fun setupWalletBalance(cardUser: CardUser, labelColor: Int, textColor: Int) {
        // The balance row appears only when a formatted balance is present and showBalance is
        // exactly true; otherwise it keeps its visibility from the layout.
        if (!Util.isPresent(cardUser.cashBalanceFormatted) || cardUser.showBalance != true) return
        cardWalletBalanceLabel.visibility = View.VISIBLE
        cardWalletBalanceText.visibility = View.VISIBLE
        cardWalletBalanceLabel.text = getString(R.string.balance)
        cardWalletBalanceText.text = cardUser.cashBalanceFormatted
        cardWalletBalanceLabel.setTextColor(labelColor)
        cardWalletBalanceText.setTextColor(textColor)
        // Clears any background color on the balance value so the tinted card background shows
        // through behind the text.
        cardWalletBalanceText.setBackgroundColor(
            ContextCompat.getColor(this, android.R.color.transparent)
        )
    }
}
