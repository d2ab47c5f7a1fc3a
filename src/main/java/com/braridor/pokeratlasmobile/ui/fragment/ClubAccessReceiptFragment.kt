/*
 * Shows the receipt for a club access purchase. Its text views are filled from data held by the
 * hosting ClubAccessActivity and from a wallet lookup. onViewCreated inflates and binds the views,
 * blanks the amount fields, and starts the asynchronous wallet balance request. The host's
 * purchase, player lookup and venue name reach the screen only when updateFields is called, and
 * the venue cash balance only through updateBalanceText. Both public update methods write to
 * lateinit views, so they work only after onViewCreated has run.
 */
package com.braridor.pokeratlasmobile.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.network.WalletManager
import com.braridor.pokeratlasmobile.objects.response.PromotionsLookupResponse
import com.braridor.pokeratlasmobile.objects.response.ShowWalletResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.ui.activity.ClubAccessActivity
import com.braridor.pokeratlasmobile.util.DateUtil
import com.braridor.pokeratlasmobile.util.toCurrency
import com.braridor.pokeratlasmobile.util.Util
import com.braridor.pokeratlasmobile.widget.RobotoTextView

import java.util.Locale

class ClubAccessReceiptFragment : Fragment() {

    /**
     * All views are bound in setupUI. Reading any of them before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var playerNameTextView: RobotoTextView
    private lateinit var playerNumberTextView: RobotoTextView
    private lateinit var dateTimeTextView: RobotoTextView
    private lateinit var accessFeesTextView: RobotoTextView
    private lateinit var transIdTextView: RobotoTextView
    private lateinit var paymentMethodTextView: RobotoTextView
    private lateinit var refIdTextView: RobotoTextView

    private lateinit var venueBalanceTextView: RobotoTextView
    private lateinit var balanceTextView: RobotoTextView
    private lateinit var walletBalanceTextView: RobotoTextView

    private lateinit var subTotalTextView: RobotoTextView
    private lateinit var feeTextView: RobotoTextView
    private lateinit var totalTextView: RobotoTextView

    private lateinit var venueLogoImageView: ImageView

    /**
     * Set only when the host activity is a ClubAccessActivity. Otherwise it stays null, and
     * updateFields then returns without changing anything.
     */
    private var clubAccessActivity: ClubAccessActivity? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ClubAccessActivity) {
            clubAccessActivity = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_club_access_receipt, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views must be bound before the wallet request starts, because its callback writes to
        // walletBalanceTextView.
        setupUI(view)
        updateWalletBalanceText()
    }

    private fun setupUI(view: View) {
        playerNameTextView = view.findViewById(R.id.club_access_receipt_player_name_text)
        playerNumberTextView = view.findViewById(R.id.club_access_receipt_player_number_text)
        dateTimeTextView = view.findViewById(R.id.club_access_receipt_datetime_text)
        accessFeesTextView = view.findViewById(R.id.club_access_receipt_access_fees_text)
        transIdTextView = view.findViewById(R.id.club_access_receipt_transid_text)
        paymentMethodTextView = view.findViewById(R.id.club_access_receipt_method_text)
        refIdTextView = view.findViewById(R.id.club_access_receipt_refid_text)
        venueBalanceTextView = view.findViewById(R.id.club_access_receipt_casino_balance_name_text)
        balanceTextView = view.findViewById(R.id.club_access_receipt_casino_balance_text)
        walletBalanceTextView = view.findViewById(R.id.club_access_receipt_wallet_balance_text)
        subTotalTextView = view.findViewById(R.id.club_access_receipt_subtotal_text)
        feeTextView = view.findViewById(R.id.club_access_receipt_tax_text)
        totalTextView = view.findViewById(R.id.club_access_receipt_total_text)
        venueLogoImageView = view.findViewById(R.id.club_access_receipt_venue_log_image)

        // Amount, balance and date fields start empty, and any whose value is later absent stays
        // empty. The player, access fee, transaction, method and reference views keep their layout
        // text until updateFields overwrites them.
        venueBalanceTextView.text = ""
        balanceTextView.text = ""
        walletBalanceTextView.text = ""
        subTotalTextView.text = ""
        feeTextView.text = ""
        totalTextView.text = ""
        dateTimeTextView.text = ""
    }

    fun updateFields() {

        val activity = clubAccessActivity ?: return

        // Receipt fields are applied only when the host holds a purchase. The player and venue
        // fields further down are applied either way.
        val receipt = activity.clubAccessPurchase
        if (receipt != null) {
            val imageUrl = activity.mClubAccess?.imageUrl
            PokerAtlasApp.glide(imageUrl).into(venueLogoImageView)

            val receiptSubTotal = receipt.subTotal
            if (Util.isPresent(receiptSubTotal)) {
                // The amount is first formatted with the host's currency locale. If that yields
                // nothing, the raw value goes into the dollar format string instead. An absent
                // amount leaves the field blank.
                val subtotalChange = Util.currencyFormatWithChange(receiptSubTotal!!, activity.currencyLocale)
                if (Util.isPresent(subtotalChange)) {
                    subTotalTextView.text = subtotalChange
                } else {
                    val subtotal = getString(R.string.dollar_amount_format_st, receiptSubTotal)
                    subTotalTextView.text = subtotal
                }
            }
            val receiptTotal = receipt.total
            if (Util.isPresent(receiptTotal)) {
                // Same formatting and fallback as the subtotal.
                val totalChange = Util.currencyFormatWithChange(receiptTotal!!, activity.currencyLocale)
                if (Util.isPresent(totalChange)) {
                    totalTextView.text = totalChange
                } else {
                    val total = getString(R.string.dollar_amount_format_st, receiptTotal)
                    totalTextView.text = total
                }
            }
            val receiptFee = receipt.convenienceFee
            if (Util.isPresent(receiptFee)) {
                // Same formatting and fallback as the subtotal.
                val feeChange = Util.currencyFormatWithChange(receiptFee!!, activity.currencyLocale)
                if (Util.isPresent(feeChange)) {
                    feeTextView.text = feeChange
                } else {
                    val fee = getString(R.string.dollar_amount_format_st, receiptFee)
                    feeTextView.text = fee
                }
            }

            // Transaction and reference ids overwrite their views only when present. Otherwise the
            // layout's text remains.
            val receiptId = receipt.receiptId
            if (Util.isPresent(receiptId)) {
                transIdTextView.text = receiptId
            }

            val voucherNumber = receipt.voucherNumber
            if (Util.isPresent(voucherNumber)) {
                refIdTextView.text = voucherNumber
            }

            val card = receipt.card
            if (card != null) {
                // A card payment shows the card brand and last four digits. With no card, the
                // payment method is shown as bankroll.
                val cardSummary = getString(R.string.payment_card, card.brand, card.last4)
                paymentMethodTextView.text = cardSummary
            } else {
                paymentMethodTextView.text = "PA Bankroll"
            }

            val receiptDateTime = receipt.time
            if (Util.isPresent(receiptDateTime)) {
                // The server timestamp is parsed first. If parsing returns null or formatting
                // yields nothing, the date stays blank.
                val serverDate = DateUtil.serverDate(receiptDateTime!!)
                if (serverDate != null) {
                    val formatDateTime = DateUtil.getLastUpdatedFormat(serverDate)
                    if (Util.isPresent(formatDateTime)) {
                        dateTimeTextView.text = formatDateTime
                    }
                }
            }
        }

        val lookupFields = activity.mPromotionsLookup
        if (lookupFields != null) {
            playerNameTextView.text = lookupFields.name
            playerNumberTextView.text = lookupFields.number
        }

        if (Util.isPresent(activity.mVenueName)) {
            // The venue name is uppercased with the device's default locale before it goes into
            // the access fees label.
            val formatVenueName = activity.mVenueName?.uppercase(Locale.getDefault())
            val venueAccessFees = getString(R.string.club_access_access_fees_format, formatVenueName)
            accessFeesTextView.text = venueAccessFees
        }
    }

    /**
     * Shows the formatted cash balance exactly as the response gives it. The label uses the venue
     * name, or a generic current-balance string when the name is absent.
     */
    fun updateBalanceText(venueName: String,
                          promotionsLookupResponse: PromotionsLookupResponse) {
        balanceTextView.text = promotionsLookupResponse.cashBalanceFormatted
        if (Util.isPresent(venueName)) {
            val venueBalance = getString(R.string.club_access_venue_balance_format, venueName)
            venueBalanceTextView.text = venueBalance
        } else {
            venueBalanceTextView.text = getString(R.string.club_access_current_balance)
        }
    }

    fun updateWalletBalanceText() {
        WalletManager.getWallet(object : WalletManager.RequestListener<ShowWalletResponse> {
            override fun onFinished(responseObject: ShowWalletResponse?) {
                // The response can arrive after the fragment is detached, when getString would
                // throw, so the update is dropped.
                if (!isAdded) return
                // A missing response, wallet or balance shows "0". The currency locale may be null
                // and is passed to toCurrency unchanged.
                val balance = if (responseObject?.wallet?.balance != null) responseObject.wallet?.balance else "0"
                val currencyLocale = responseObject?.wallet?.currencyLocale

                val walletBalance = getString(R.string.club_access_wallet_balance_prefix, balance?.toCurrency(currencyLocale))
                walletBalanceTextView.text = walletBalance
            }

            override fun onError(errorMessage: String?, errorCode: String?) {
                // Errors are only printed, so the wallet balance text stays as it was, empty after
                // setupUI.
                print(errorMessage)
            }
        })
    }
}
