/*
 * Shows the signed-in user's digital card. On every resume it fetches the user and fills the
 * alias, name, number, member-since date and a QR code built from the user id. When OTR mode is on
 * it also loads the wallet balance, and it picks a pro or default theme from the user's pro
 * status. The pro theme adds a slide-to-verify seek bar, driven by a touch listener, the shared
 * `seekBarAnimator` and the `isThumbPressed` flag. When the slide completes, the bar is swapped
 * for the pro expiry date for ten seconds. `setupUI` must bind every lateinit view before any
 * loader or theme method touches them.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.network.UserManager
import com.braridor.pokeratlasmobile.network.WalletManager
import com.braridor.pokeratlasmobile.objects.User
import com.braridor.pokeratlasmobile.objects.response.ShowWalletResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.ui.util.createBitmapWithPadding
import com.braridor.pokeratlasmobile.util.DateUtil
import com.braridor.pokeratlasmobile.util.dpToPx
import com.braridor.pokeratlasmobile.util.getCustomerInfoFromRevenueCat
import com.braridor.pokeratlasmobile.util.isProUser
import com.braridor.pokeratlasmobile.util.toCurrency
import com.braridor.pokeratlasmobile.widget.DaxlineTextView
import com.braridor.pokeratlasmobile.widget.RobotoTextView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class PokerAtlasIdActivity : CardActivity() {

    private lateinit var setupAppBar: View
    private lateinit var setupBackground: NestedScrollView
    private lateinit var logoImageView: ImageView
    private lateinit var qrImageView: ImageView
    private lateinit var walletBalanceLabel: RobotoTextView
    private lateinit var walletBalanceText: RobotoTextView
    private lateinit var cardAliasNameLabel: RobotoTextView
    private lateinit var cardNameLabel: RobotoTextView
    private lateinit var cardNumberLabel: RobotoTextView
    private lateinit var statusLabelActivityCard: RobotoTextView
    private lateinit var cardAliasNameText: RobotoTextView
    private lateinit var cardNameText: RobotoTextView
    private lateinit var cardNumberText: RobotoTextView
    private lateinit var statusTextActivityCard: RobotoTextView
    private lateinit var seekBar: SeekBar
    private lateinit var seekBarStateText: AppCompatTextView
    private lateinit var proExpirationDateText: RobotoTextView
    private lateinit var proExpirationDateContainer: LinearLayout
    private lateinit var seekBarContainer: FrameLayout
    /**
     * Holds whichever animator last drove the progress: either the nudge from setupSeekBar or the
     * snap-back from handleActionUpAndCancel. A thumb press cancels it, so the user's drag is not
     * fought by a running animation.
     */
    private var seekBarAnimator: ObjectAnimator? = null
    /**
     * Set on each ACTION_DOWN and read on ACTION_MOVE, so a drag that started off the thumb never
     * fades the prompt.
     */
    private var isThumbPressed = false
    /**
     * Stays null until showUser returns a user whose id is non-null; earlier or failed loads leave
     * the card fields untouched.
     */
    private var mUser: User? = null
    /**
     * Read once when the activity is constructed, so a later change to the app flag is not seen
     * until the activity is recreated.
     */
    private val isOTREnabled = PokerAtlasApp.hasOTRMode

    override fun customInit() {
        setupUI()
        setupToolbar()
    }

    /**
     * Runs on every resume, so returning to the screen re-fetches the user and reapplies the
     * theme. The theme is applied right away, usually before the user response arrives.
     */
    override fun onResume() {
        super.onResume()
        loadUserData()
        setupTheme()
    }

    private fun loadUserData() {
        // A null response, a missing user or a null id is silently ignored; no error is shown and
        // the previous card contents stay.
        UserManager.showUser { response ->
            response?.user?.let { user ->
                if (user.id != null) {
                    mUser = user
                    loadCardInformation()
                    getWallet()
                }
            }
        }
    }

    /**
     * setupStatus and setupMemberSince both write the status label and text. Because
     * setupMemberSince runs second, its member-since label, date and forced visibility are what
     * remain on screen.
     */
    private fun loadCardInformation() {
        setupStatus()
        setupPlayerInfo()
        setupMemberSince()
        setupQRCode()
    }

    private fun getWallet() {
        // With OTR mode off, the balance views are hidden and no wallet request is made.
        if (!isOTREnabled) {
            hideWallet()
            return
        }
        WalletManager.getWallet(object : WalletManager.RequestListener<ShowWalletResponse> {
            override fun onFinished(responseObject: ShowWalletResponse?) {
                walletBalanceLabel.visibility = View.VISIBLE
                walletBalanceText.visibility = View.VISIBLE
                // A missing wallet or balance is shown as "0", formatted with the wallet's locale,
                // which may itself be null. On error, the balance views keep whatever visibility
                // they already had.
                walletBalanceText.text =
                    (responseObject?.wallet?.balance ?: "0").toCurrency(responseObject?.wallet?.currencyLocale)

                hideProgressBar()
            }

            override fun onError(errorMessage: String?, errorCode: String?) {
                super.onError(errorMessage, errorCode)
                hideProgressBar()
            }
        })
    }

    private fun hideWallet() {
        walletBalanceLabel.visibility = View.GONE
        walletBalanceText.visibility = View.GONE
    }

    fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.card_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<DaxlineTextView>(R.id.card_toolbar_title).text = getString(R.string.pokeratlas_id)
    }

    /**
     * Must run before any other method here, since reading an unassigned lateinit field throws
     * UninitializedPropertyAccessException.
     */
    fun setupUI() {
        setupAppBar = findViewById(R.id.card_appbar)
        setupBackground = findViewById(R.id.card_overview_scroll_view)
        logoImageView = findViewById(R.id.card_venue_logo)
        qrImageView = findViewById(R.id.card_qrcode_image)
        walletBalanceLabel = findViewById(R.id.wallet_balance_label_activity_card)
        walletBalanceText = findViewById(R.id.wallet_balance_text_activity_card)
        cardAliasNameLabel = findViewById(R.id.card_alias_name_label)
        cardNameLabel = findViewById(R.id.card_name_label)
        cardNumberLabel = findViewById(R.id.card_number_label)
        statusLabelActivityCard = findViewById(R.id.status_label_activity_card)
        cardAliasNameText = findViewById(R.id.card_alias_name_text)
        cardNameText = findViewById(R.id.card_name_text)
        cardNumberText = findViewById(R.id.card_number_text)
        statusTextActivityCard = findViewById(R.id.status_text_activity_card)
        seekBar = findViewById(R.id.card_auth_seekbar)
        seekBarStateText = findViewById(R.id.card_seekbar_state_text)
        proExpirationDateText = findViewById(R.id.card_pro_expire_date_text)
        proExpirationDateContainer = findViewById(R.id.card_pro_expire_date_container)
        seekBarContainer = findViewById(R.id.card_seekbar_container)
    }

    private fun setupTheme() {
        if (isProUser()) {
            setupProTheme()
        } else {
            setupDefaultTheme()
        }
    }

    private fun setupProTheme() {
        setupAppBar.setBackgroundColor(ContextCompat.getColor(PokerAtlasApp.context, R.color.black))
        val colorDrawable = ColorDrawable(ContextCompat.getColor(PokerAtlasApp.context, R.color.black))
        val backgroundDrawable = ContextCompat.getDrawable(this, R.drawable.paid_pro_background)
        // Alpha 150 out of 255 makes the pro artwork about 59% opaque, so the black ColorDrawable
        // layered beneath it shows through and darkens it.
        backgroundDrawable?.alpha = 150
        val layerDrawable = LayerDrawable(arrayOf(colorDrawable, backgroundDrawable))
        setupBackground.background = layerDrawable
        logoImageView.setImageResource(R.drawable.pokeratlas_pro_logo)
        // The ids are resolved back through findViewById, which yields the same label views held
        // in the fields, so all five labels get the pro label color.
        arrayOf(
            cardAliasNameLabel.id,
            cardNameLabel.id,
            cardNumberLabel.id,
            walletBalanceLabel.id,
            statusLabelActivityCard.id
        ).forEach { id ->
            findViewById<RobotoTextView>(id).setTextColor(
                ContextCompat.getColor(
                    PokerAtlasApp.context,
                    R.color.proLabelText
                )
            )
        }
        qrImageView.setBackgroundResource(R.drawable.pro_qr_rounded_border)
        setupSeekBar()
    }

    private fun setupDefaultTheme() {
        setupAppBar.setBackgroundColor(ContextCompat.getColor(PokerAtlasApp.context, R.color.MidnightBlue))
        seekBarContainer.visibility = View.GONE
        // Tints the scroll view's existing background rather than replacing it.
        setupBackground.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(PokerAtlasApp.context,R.color.MidnightBlue)
        )
        logoImageView.setImageResource(R.drawable.pokeratlas_logo_white)
        arrayOf(
            cardAliasNameLabel.id,
            cardNameLabel.id,
            cardNumberLabel.id,
            walletBalanceLabel.id,
            statusLabelActivityCard.id
        ).forEach { id ->
            findViewById<RobotoTextView>(id).setTextColor(
                ContextCompat.getColor(
                    PokerAtlasApp.context,
                    R.color.lightGray
                )
            )
        }
        // Resource id 0 clears the QR image's background.
        qrImageView.setBackgroundResource(0)
    }

    /**
     * Puts the slider in its unverified state: visible, enabled, progress 0, white prompt and no
     * icon. It is called by the pro theme, by setVerifiedState when no expiry date is found, and
     * ten seconds after a successful verification.
     */
    private fun setupSeekBar() {
        seekBarContainer.visibility = View.VISIBLE
        seekBar.visibility = View.VISIBLE
        proExpirationDateContainer.visibility = View.GONE
        seekBar.thumb = ContextCompat.getDrawable(this, R.drawable.auth_custom_thumb)
        seekBar.isEnabled = true
        seekBar.progress = 0
        seekBarStateText.text = getString(R.string.slide_to_authenticate)
        seekBarStateText.setTextColor(getColor(R.color.white))
        seekBarStateText.setCompoundDrawables(null, null, null, null)
        seekBarStateText.alpha = 1f
        // Returning true consumes the event, so the SeekBar does not move; returning false lets
        // the SeekBar handle the touch normally. Other actions fall through as unconsumed.
        seekBar.setOnTouchListener { v, event ->
            val seekBar = v as SeekBar

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    handleActionDown(seekBar, event)
                }

                MotionEvent.ACTION_MOVE -> {
                    handleActionMove(seekBar)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    handleActionUpAndCancel(seekBar)
                }

                else -> false
            }
        }
        // A hint that the bar can be dragged: progress goes 0 to 15 and back to 0 over 600 ms.
        seekBarAnimator = ObjectAnimator.ofInt(seekBar, "progress", 0, 15, 0).apply {
            duration = 600
            interpolator = DecelerateInterpolator()
            // Resets progress and prompt opacity when this animator finishes, so an interrupted
            // nudge does not leave the thumb part way.
            addListener(object :AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    seekBar.progress = 0
                    seekBarStateText.alpha = 1f
                }
            })
            start()
        }
        seekBarStateText.animate().alpha(1f).setDuration(300).start()
    }

    /**
     * A touch that starts outside the thumb is consumed, so tapping the track cannot jump the
     * progress. A touch on the thumb stops the parent scroll view from stealing the drag, cancels
     * any running animator and returns false, so the SeekBar tracks the finger.
     */
    private fun handleActionDown(seekbar: SeekBar, event: MotionEvent): Boolean {
        val thumbBounds: Rect = seekbar.thumb.bounds
        isThumbPressed = thumbBounds.contains(event.x.toInt(), event.y.toInt())
        if (!isThumbPressed) {
            return true
        }
        seekbar.parent.requestDisallowInterceptTouchEvent(true)
        seekBarAnimator?.cancel()
        return false
    }

    private fun handleActionMove(seekbar: SeekBar): Boolean {
        if (!isThumbPressed) {
            return true
        }
        // Assumes the default max of 100. For example, progress 40 gives alpha 0.6, so the prompt
        // fades as the thumb moves right.
        val progress = seekbar.progress / 100f
        val alpha = 1f - progress
        seekBarStateText.alpha = alpha
        return false
    }

    private fun handleActionUpAndCancel(seekbar: SeekBar): Boolean {
        // Only a release past 95 counts. Releasing at 96 snaps to 100 and verifies, while
        // releasing at 95 animates back to 0 over 300 ms and consumes the event.
        return if (seekbar.progress > 95) {
            seekbar.progress = 100
            setVerifiedState(seekbar)
            seekbar.parent.requestDisallowInterceptTouchEvent(false)
            false
        } else {
            // Storing the snap-back in the shared field lets the next thumb press cancel it
            // mid-flight.
            seekBarAnimator = ObjectAnimator.ofInt(seekbar, "progress", 0).apply {
                duration = 300
                interpolator = DecelerateInterpolator()
                start()
            }
            seekBarStateText.animate().alpha(1f).setDuration(300).start()
            true
        }
    }

    /**
     * Swaps the thumb for a check, then takes the expiration date of the first active entitlement.
     * If the customer info or the date is null, the slider is reset instead of showing the
     * verified state.
     */
    private fun setVerifiedState(seekbar: SeekBar) {
        seekbar.thumb = ContextCompat.getDrawable(this, R.drawable.auth_check_custom_thumb)
        val customerInfo = getCustomerInfoFromRevenueCat()
        val proExpirationDate = customerInfo?.entitlements?.active?.values?.first()?.expirationDate

        if (proExpirationDate == null) {
            setupSeekBar()
            return
        }
        // The seekBar field and the seekbar parameter are the same view, because the touch
        // listener was installed on the field and passes it back as v.
        seekBar.visibility = View.GONE
        proExpirationDateContainer.visibility = View.VISIBLE
        proExpirationDateText.text = DateUtil.formatStandardDate(proExpirationDate)
        seekBarStateText.text = getString(R.string.verified)
        seekBarStateText.setTextColor(getColor(R.color.goldButton))

        seekBarStateText.setCompoundDrawablesWithIntrinsicBounds(
            AppCompatResources.getDrawable(PokerAtlasApp.context, R.mipmap.ic_check_white_24dp),
            null, null, null
        )
        seekBarStateText.alpha = 1f

        // Removing the listener and disabling the bar block any further drags until setupSeekBar
        // reinstalls both.
        seekbar.setOnTouchListener(null)

        seekbar.isEnabled = false

        // Reset the slider after the verified state has been shown for a while
        lifecycleScope.launch {
            delay(10000)
            setupSeekBar()
        }
    }

    private fun setupPlayerInfo() {
        cardAliasNameText.text = mUser?.aliasDisplay
        cardNameText.text = mUser?.username
        // loadUserData only calls this once the id is non-null, so the text is never the string
        // "null".
        cardNumberText.text = mUser?.id.toString()
    }

    private fun setupStatus() {
        val createdAtMillis = mUser?.createdAt
        // An empty date string is used when createdAt is absent, though the status views are then
        // hidden anyway.
        val formattedDate =  if (createdAtMillis != null) DateUtil.getDateForDigitalPlayerCard(createdAtMillis) else ""

        createdAtMillis?.let {
            statusLabelActivityCard.visibility = View.VISIBLE
            // The label text is blanked here and is later replaced with the member-since string by
            // setupMemberSince.
            statusLabelActivityCard.text = ""
        } ?: run {
            statusLabelActivityCard.visibility = View.GONE
        }

        createdAtMillis?.let {
            statusTextActivityCard.visibility = View.VISIBLE
            statusTextActivityCard.text = formattedDate
        } ?: run {
            statusTextActivityCard.visibility = View.GONE
        }
    }

    private fun setupMemberSince() {
        // Converted with the screen density; for example, 24 dp at density 2.0 becomes 48 px.
        val heightDp = 24f

        val pixels = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            heightDp,
            resources.displayMetrics
        ).roundToInt()

        val formattedStatusLabelActivityCard = getString(R.string.member_since)
        // Unlike setupStatus, this passes createdAt even when it is null and always makes both
        // status views visible.
        val formattedStatusTextActivityCard = DateUtil.getDateForDigitalPlayerCard(mUser?.createdAt)
        statusLabelActivityCard.visibility = View.VISIBLE
        statusLabelActivityCard.text = formattedStatusLabelActivityCard

        statusTextActivityCard.height = pixels
        statusTextActivityCard.visibility = View.VISIBLE
        statusTextActivityCard.text = formattedStatusTextActivityCard
    }

    private fun setupQRCode() {
        try {
            val barcodeEncoder = BarcodeEncoder()
            // Encodes the literal prefix "%Q" followed by the user id into an 800 by 800 QR
            // matrix. The bitmap then gets 8 dp of padding inside it and 12 dp of view padding
            // around it.
            val bitMatrix = barcodeEncoder.encode("%Q${mUser?.id}", BarcodeFormat.QR_CODE, 800, 800)
            val bitmap = bitMatrix.createBitmapWithPadding(dpToPx(8))
            val paddingPx = dpToPx(12)
            qrImageView.setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
            qrImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            qrImageView.setImageBitmap(bitmap)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
