/*
 * Builds the header row of the profile list and sends each tap on its views to one callback on
 * ProfileAdapterListener, chosen by view id. At construction it registers itself as the click
 * listener and styles the wallet description once. When PokerAtlasApp.hasOTRMode is false, it also
 * hides the wallet panel, registrations and accounts. setupWallet first makes those views visible,
 * then hides every wallet control and checks the mode again. Only after that does it show the
 * controls that fit the wallet state. The Wallet it receives is kept in mWallet, so later wallet
 * taps can pass that wallet's processorUuid to the listener.
 */
package com.braridor.pokeratlasmobile.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.objects.Wallet
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.util.toCurrency
import com.braridor.pokeratlasmobile.widget.RobotoTextView

/**
 * mListener may be null, and then onClick returns without doing anything.
 */
class HeaderHolder(itemView: View, private val mListener: ProfileAdapter.ProfileAdapterListener?) :
    RecyclerView.ViewHolder(itemView),
    View.OnClickListener {
    private val editProfileButton: ImageView = itemView.findViewById(R.id.profile_header_edit_button)
    @JvmField
    var userImage: ImageView = itemView.findViewById(R.id.profile_user_image)
    @JvmField
    var userNameTextView: RobotoTextView = itemView.findViewById(R.id.profile_user_name_text)
    @JvmField
    var memberSinceTextView: RobotoTextView = itemView.findViewById(R.id.profile_user_member_since_text)
    private val favoritesLayout: LinearLayout = itemView.findViewById(R.id.profile_header_favorites)
    private val checkInsLayout: LinearLayout = itemView.findViewById(R.id.profile_header_check_ins)
    private val reviewsLayout: LinearLayout = itemView.findViewById(R.id.profile_header_reviews)
    private val purchaseHistory: RobotoTextView = itemView.findViewById(R.id.profile_header_purchase_history)
    private val registrations: LinearLayout = itemView.findViewById(R.id.profile_header_registrations)
    private val accounts: RobotoTextView = itemView.findViewById(R.id.profile_header_accounts)
    private val reminders: LinearLayout = itemView.findViewById(R.id.profile_header_reminders)
    private val messages: LinearLayout = itemView.findViewById(R.id.profile_header_messages)
    private val walletContainerView: View = itemView.findViewById(R.id.wallet_container)
    private val walletDescription: TextView = itemView.findViewById(R.id.wallet_description)
    private val addFundsButton: Button = itemView.findViewById(R.id.add_funds_button)
    private val createWalletButton: Button = itemView.findViewById(R.id.create_wallet_button)
    private val transactionsButton: Button = itemView.findViewById(R.id.transactions_button)
    private val withdrawFundsButton: Button = itemView.findViewById(R.id.withdraw_funds_button)
    private val balanceButton: TextView = itemView.findViewById(R.id.balance_button)
    private val bankrollLocationsLabel: RobotoTextView = itemView.findViewById(R.id.bankroll_locations_label)
    private val faqLabel: RobotoTextView = itemView.findViewById(R.id.faqs_label)
    private val pendingWithdrawalBadge: ImageView = itemView.findViewById(R.id.pending_withdrawal_badge)

    var userChip: ImageView = itemView.findViewById(R.id.profile_header_user_chip)
    val proBadge: View = itemView.findViewById(R.id.profile_header_pro_badge)
    /**
     * Only setupWallet writes this, and only for a non-null wallet. A later call with a null
     * wallet leaves the earlier one in place for the click callbacks.
     */
    private var mWallet: Wallet? = null

    init {
        favoritesLayout.setOnClickListener(this)
        checkInsLayout.setOnClickListener(this)
        reviewsLayout.setOnClickListener(this)
        purchaseHistory.setOnClickListener(this)
        registrations.setOnClickListener(this)
        accounts.setOnClickListener(this)
        reminders.setOnClickListener(this)
        messages.setOnClickListener(this)
        editProfileButton.setOnClickListener(this)

        createWalletButton.setOnClickListener(this)
        addFundsButton.setOnClickListener(this)
        transactionsButton.setOnClickListener(this)
        withdrawFundsButton.setOnClickListener(this)
        balanceButton.setOnClickListener(this)
        bankrollLocationsLabel.setOnClickListener(this)
        faqLabel.setOnClickListener(this)

        // This runs once per holder. It appends to whatever text the view holds, so a second call
        // would add the extra string again.
        walletDescriptionTextUpdate()
        hideWalletView()
    }

    private fun walletDescriptionTextUpdate() {
        val result = SpannableStringBuilder()
        val descriptionString = walletDescription.text.toString()
        // The text from the layout becomes dark gray, and the span covers exactly the appended
        // range.
        result.append(descriptionString, ForegroundColorSpan(Color.DKGRAY), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val additionalText = SpannableString(itemView.context.getString(R.string.otr_description_available))
        // The red colour and bold style both cover the whole appended string, from 0 to its
        // length.
        additionalText.setSpan(ForegroundColorSpan(Color.RED), 0, additionalText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        additionalText.setSpan(StyleSpan(Typeface.BOLD), 0, additionalText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        result.append(additionalText)
        walletDescription.text = result
    }

    private fun hideWalletView() {
        // This method only ever hides views and never shows them. A caller that needs these views
        // visible in OTR mode must set them VISIBLE first, as setupWallet does.
        if (!PokerAtlasApp.hasOTRMode) {
            walletContainerView.visibility = View.GONE
            registrations.visibility = View.GONE
            accounts.visibility = View.GONE
        }
    }

    /**
     * pendingWithdrawalBadge is not reset here. setupWallet updates it once the wallet is
     * initialized.
     */
    private fun hideAllButtons() {
        addFundsButton.visibility = View.GONE
        createWalletButton.visibility = View.GONE
        walletDescription.visibility = View.GONE
        transactionsButton.visibility = View.GONE
        withdrawFundsButton.visibility = View.GONE
        balanceButton.visibility = View.GONE
    }

    /**
     * Every button gets the same size, derived from addFundsButton's current size. The shrink
     * factor comes from whichever button's text overflows the most.
     */
    private fun synchronizeButtonTextSizes() {
        val buttonList = listOf(addFundsButton, withdrawFundsButton, transactionsButton, createWalletButton)

        // Calculate the smallest text size required to fit all the text in the buttons
        val smallestTextSize = calculateButtonTextSize(addFundsButton, buttonList)

        // Apply this smallest text size to all buttons
        buttonList.forEach { button ->
            setButtonTextSize(button, smallestTextSize)
        }
    }

    private fun setButtonTextSize(button: Button, newTextSize: Float) {
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, newTextSize)
    }

    /**
     * The result is in sp: the base size in pixels, times the smallest room-to-text ratio, divided
     * by scaledDensity. For example, 42px text at scaledDensity 3, with 200px of text in 150px of
     * room, gives a ratio of 0.75 and 42 × 0.75 / 3 = 10.5sp. If nothing overflows, the ratio
     * stays 1 and the size is unchanged. Text is measured with each button's current paint, so
     * once text has been shrunk, later calls measure the smaller size.
     */
    private fun calculateButtonTextSize(baseButton: Button, buttons: List<Button>): Float {
        var marginButton = 1f

        for (btn in buttons) {
            val text = btn.text.toString()
            val textWidth = TextPaint(btn.paint).measureText(text)
            val buttonWidth = btn.width - btn.paddingLeft - btn.paddingRight

            // A width of zero or less means the button has no layout yet, for example while it is
            // GONE. Such buttons are skipped so they cannot drive the ratio.
            if (buttonWidth > 0 && textWidth > buttonWidth) {
                val currentRatio = buttonWidth / textWidth
                if (currentRatio < marginButton) {
                    marginButton = currentRatio
                }
            }
        }

        return baseButton.textSize * marginButton / baseButton.resources.displayMetrics.scaledDensity
    }

    fun setupWallet(
        wallet: Wallet?,
        isWalletInitialized: Boolean,
        isWalletCreationAllowed: Boolean,
        hasPendingWithdrawal: Boolean
    ) {
        // These views are shown first so that the hideWalletView call below can hide them again.
        // Their final visibility then depends only on hasOTRMode.
        walletContainerView.visibility = View.VISIBLE
        registrations.visibility = View.VISIBLE
        accounts.visibility = View.VISIBLE

        hideAllButtons()
        hideWalletView()

        // Not initialized no need to check other things
        if (!isWalletInitialized) return

        if (isWalletCreationAllowed) {
            createWalletButton.visibility = View.VISIBLE
            walletDescription.visibility = View.VISIBLE
        }

        // The badge is updated only after initialization, and it does not depend on whether a
        // wallet exists.
        if (hasPendingWithdrawal) {
            pendingWithdrawalBadge.visibility = View.VISIBLE
        } else {
            pendingWithdrawalBadge.visibility = View.GONE
        }

        // With no wallet, only the create button and the description can be showing, and only when
        // creation is allowed.
        if (wallet == null) return

        mWallet = wallet

        // An existing wallet takes priority: the creation controls are hidden again, even if they
        // were just shown above.
        createWalletButton.visibility = View.GONE
        walletDescription.visibility = View.GONE

        val formattedAmount: String? = mWallet?.balance?.toCurrency(mWallet?.currencyLocale)

        addFundsButton.visibility = View.VISIBLE
        transactionsButton.visibility = View.VISIBLE
        withdrawFundsButton.visibility = View.VISIBLE
        balanceButton.visibility = View.VISIBLE
        balanceButton.text = formattedAmount
        // formattedAmount is null when the wallet has no balance. The button is marked selected
        // only for a non-blank amount.
        balanceButton.isSelected = !(formattedAmount.isNullOrBlank())
        // Posting delays the measurement until after layout. Buttons made visible just above would
        // otherwise report a width of 0 and be skipped.
        itemView.post { synchronizeButtonTextSizes() }
    }

    /**
     * The add funds, transactions and balance buttons all call onWalletClick. Each wallet callback
     * gets a null uuid until setupWallet has stored a wallet.
     */
    override fun onClick(v: View) {
        if (mListener == null) return
        when (v.id) {
            R.id.profile_header_favorites -> mListener.onFavoritesClick()
            R.id.profile_header_check_ins -> mListener.onCheckInsClick()
            R.id.profile_header_reviews -> mListener.onReviewsClick()
            R.id.profile_header_purchase_history -> mListener.onPurchaseHistoryClick()
            R.id.profile_header_registrations -> mListener.onReceiptsClick()
            R.id.profile_header_accounts -> mListener.onAccountsClick()
            R.id.profile_header_reminders -> mListener.onRemindersClick()
            R.id.profile_header_messages -> mListener.onMessagesClick()
            R.id.profile_header_edit_button -> mListener.onUserClick()
            R.id.create_wallet_button -> mListener.onWalletCreationClick()
            R.id.add_funds_button -> mListener.onWalletClick(mWallet?.processorUuid)
            R.id.transactions_button -> mListener.onWalletClick(mWallet?.processorUuid)
            R.id.withdraw_funds_button -> mListener.onWalletWithdrawClick(mWallet?.processorUuid)
            R.id.balance_button -> mListener.onWalletClick(mWallet?.processorUuid)
            R.id.bankroll_locations_label -> mListener.onBankrollLocationsClick()
            R.id.faqs_label -> mListener.onFaqClick()
        }
    }
}
