/*
 * Runs the club access checkout, where the user pays with the bankroll wallet or, when
 * PokerAtlasApp.showCCInOTP is set, with a US or non-US card in a web view. The host
 * ClubAccessActivity supplies the total, the fees, the promotions and the theme, and the fragment
 * copies the total and fees from it on every resume. Wallet loading sets the shouldCreateWallet
 * and shouldAddFundsToWallet flags. refreshPurchaseDetails reads those flags together with the
 * selected method to set the labels, the purchase button and the bankroll cards. A bankroll
 * purchase goes from a PIN dialog to the host's onPurchase. A card purchase opens a web view whose
 * result URL carries a receipt id, which is fetched and passed to the host's onSuccess.
 */
package com.braridor.pokeratlasmobile.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.adapter.PaymentMethod
import com.braridor.pokeratlasmobile.adapter.PaymentMethodDropdownAdapter
import com.braridor.pokeratlasmobile.adapter.PaymentType
import com.braridor.pokeratlasmobile.databinding.FragmentClubAccessPaymentBinding
import com.braridor.pokeratlasmobile.network.PromotionsManager
import com.braridor.pokeratlasmobile.network.WalletManager
import com.braridor.pokeratlasmobile.objects.ClubAccessPurchase
import com.braridor.pokeratlasmobile.objects.CreditCardDetails
import com.braridor.pokeratlasmobile.objects.Wallet
import com.braridor.pokeratlasmobile.objects.response.ShowWalletResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.ui.activity.ClubAccessActivity
import com.braridor.pokeratlasmobile.ui.activity.PokerAtlasWebViewPortrait
import com.braridor.pokeratlasmobile.util.Util
import com.braridor.pokeratlasmobile.util.toCurrency

class ClubAccessPaymentFragment : Fragment() {
    private var _binding: FragmentClubAccessPaymentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the !! throws if the view is used outside
     * that window, which is why the async callbacks check _binding first.
     */
    private val binding get() = _binding!!
    /**
     * Copied from the host in onResume and stays 0 until then, so a shortfall check run before the
     * first resume compares the balance against zero.
     */
    private var totalPurchase = 0
    private var convenienceFee: Double = 0.0
    /**
     * Used as a multiplier on the purchase total, so 0.03 on a total of 100 adds 3.
     */
    private var conveniencePercent: Double = 0.0
    /**
     * Set true only when the wallet lookup fails with error code "not_found", and reset to false
     * on any successful lookup.
     */
    var shouldCreateWallet = false
    private var shouldAddFundsToWallet = false
    var wallet: Wallet? = null
    private var selectedPaymentMethod: PaymentMethod? = null
    private var currentFocusView: View? = null

    private fun getClubAccessActivity(): ClubAccessActivity? = context as? ClubAccessActivity

    /**
     * Lazy, so getString runs only once the fragment is attached. The bankroll method is always at
     * index 0, which setupPaymentDropdown relies on when it preselects position 0; the two card
     * entries exist only when showCCInOTP is set.
     */
    private val paymentMethods: List<PaymentMethod> by lazy {
        buildList {
            add(PaymentMethod(R.mipmap.bankroll_stacked, getString(R.string.payment_pa_bankroll), "", PaymentType.BANKROLL))
            if (PokerAtlasApp.showCCInOTP) {
                add(PaymentMethod(R.drawable.img_credit_cards, getString(R.string.us_credit_debit_card), "",PaymentType.DOMESTIC_CC))
                add(PaymentMethod(R.drawable.img_credit_cards, getString(R.string.non_us_credit_debit_card), "",PaymentType.FOREIGN_CC))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentClubAccessPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()

        // The theme is applied only when the host is a ClubAccessActivity; otherwise mainLayout
        // stays hidden, because setupUI hides it.
        getClubAccessActivity()?.let {
            setupClubAccessTheme()
        }
        // Also called from onResume, so returning from the add-funds or create-wallet web view
        // fetches the wallet again.
        loadWallet()
        setupPaymentDropdown()
    }

    override fun onResume() {
        super.onResume()
        // Without a ClubAccessActivity host, the fees and the total fall back to 0.
        convenienceFee = getClubAccessActivity()?.convenienceFee ?: 0.0
        conveniencePercent = getClubAccessActivity()?.conveniencePercent ?: 0.0
        totalPurchase = getClubAccessActivity()?.totalPurchase ?: 0
        refreshPurchaseDetails()
        loadWallet()
    }

    fun setupPaymentDropdown() {
        val paymentMethodDropdownAdapter = PaymentMethodDropdownAdapter(requireActivity(), paymentMethods)
        binding.selectPaymentMenu.adapter = paymentMethodDropdownAdapter
        // Selection and selectedPaymentMethod are set before the listener is attached, so the
        // bankroll state is in place for the first updatePurchaseButton.
        binding.selectPaymentMenu.setSelection(0)
        selectedPaymentMethod = paymentMethods[0]
        updatePurchaseButton()

        // Handle item selection
        binding.selectPaymentMenu.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                onPaymentMethodSelected(pos)
                // Redraws the rows so the adapter shows the isSelected flags that
                // onPaymentMethodSelected just changed.
                paymentMethodDropdownAdapter.notifyDataSetChanged()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun onPaymentMethodSelected(position: Int) {
        selectedPaymentMethod = paymentMethods[position]
        // Leaves exactly one method flagged as selected, the one at the chosen position.
        paymentMethods.forEachIndexed { index, method -> method.isSelected = index == position }

        when (selectedPaymentMethod?.type) {
            // Choosing a card method opens the payment web view at once, passing the type's value
            // as the card origin.
            PaymentType.DOMESTIC_CC, PaymentType.FOREIGN_CC -> selectedPaymentMethod?.type?.let { launchCreditCardWebview(it.value) }
            else -> {}
        }
        refreshPurchaseDetails()
    }

    /**
     * Registered as a field initializer, so the launcher exists before the fragment starts, which
     * registerForActivityResult requires.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Only a refreshPurchaseDetails call switches the button back on, through
            // updatePurchaseButton.
            binding.purchaseButton.isEnabled = false
            val data: Intent? = result.data
            // The receipt id is the text after "receipt_id=" in the returned URL, e.g.
            // "...?receipt_id=42" gives "42". If the marker is absent, receiptID is null.
            val receiptID = data?.getStringExtra("urlResult")
                ?.takeIf { it.contains("receipt_id=") }
                ?.substringAfter("receipt_id=")

            // Any OK result without a receipt marker ends in the generic purchase error toast.
            receiptID?.let { getReceipt(it) } ?: errorToast(requireContext().getString(R.string.purchase_error))

        }
    }

    private fun showPinDialog() {
        // The entered PIN goes straight to justPurchase and from there to the host.
        PinInputDialogFragment { pin ->
            justPurchase(pin)
        }.show(parentFragmentManager, "")
    }

    private fun launchCreditCardWebview(cardOrigin: String) {
        hideKeyboard()

        // totalTax holds the host's totalPurchase. If it or the promotion id is null, nothing is
        // launched and the user gets no message.
        val totalTax = getClubAccessActivity()?.totalPurchase
        // Uses the first promotion that has a non-null id; getReceipt picks the same one, so the
        // receipt is looked up under the promotion that was paid.
        val promotionID = getClubAccessActivity()?.mPromotions?.firstOrNull { it.id != null }?.id

        if (totalTax != null && promotionID != null) {
            val url = PromotionsManager.getCreditCardPayWebviewUrl(promotionID.toString(), totalTax.toString(), cardOrigin)


            val intent = Intent(requireContext(), PokerAtlasWebViewPortrait::class.java)
            intent.putExtra("url", url)
            intent.putExtra("isPokerAtlasRequest", true)
            resultLauncher.launch(intent)
        }
    }

    private fun loadWallet() {
        WalletManager.getWallet(object : WalletManager.RequestListener<ShowWalletResponse> {
            override fun onFinished(responseObject: ShowWalletResponse?) {
                // Drops the response if the view was destroyed while the request was in flight.
                _binding ?: return
                wallet = responseObject?.wallet
                shouldCreateWallet = false
                // Runs before updateWalletUI so that the balance colour reflects the shortfall
                // flag that was just computed.
                checkWalletFunds()
                updateWalletUI(responseObject?.wallet)
                refreshPurchaseDetails()
            }

            override fun onError(errorMessage: String?, errorCode: String?) {
                _binding ?: return
                print(errorMessage)
                // Errors other than "not_found" leave the flag false and keep any previously
                // loaded wallet.
                shouldCreateWallet = errorCode == "not_found"
                refreshPurchaseDetails()
            }
        })
    }

    private fun getReceipt(receiptId: String) {
        // Returns without any feedback when the host has no promotion with an id.
        val promotionID = getClubAccessActivity()?.mPromotions?.firstOrNull { it.id != null }?.id ?: return

        PromotionsManager.getReceipt(promotionID.toString(), receiptId,object : PromotionsManager.RequestListener<ClubAccessPurchase> {
            override fun onFinished(responseObject: ClubAccessPurchase?) {
                responseObject?.let {
                    // Handle success
                    getClubAccessActivity()?.onSuccess(it)
                } ?: run {
                    errorToast(getString(R.string.purchase_error))
                }
            }

            override fun onError(errorMessage: String?) {
                errorToast(errorMessage ?: getString(R.string.purchase_error))
            }
        })
    }

    private fun updateWalletUI(wallet: Wallet?) {
        // A missing wallet or balance is shown as a zero amount.
        val balance = wallet?.balance ?: "0"
        binding.balance.setTextColor(requireContext().getColor(if (shouldAddFundsToWallet) R.color.Red600 else R.color.black))
        binding.balance.text = balance.toCurrency(wallet?.currencyLocale)
    }

    private fun checkWalletFunds() {
        // For a total of 100, a fee of 2.0 and a percent of 0.03, this gives 100 + (2 + 3) = 105;
        // a balance of "104.50" then sets shouldAddFundsToWallet. With no wallet or no balance,
        // the flag is false.
        val totalPurchaseWithFees = totalPurchase + (convenienceFee + conveniencePercent * totalPurchase)
        shouldAddFundsToWallet = wallet?.balance?.toDouble()?.let { it < totalPurchaseWithFees } ?: false
        refreshPurchaseDetails()
    }

    fun hideKeyboard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        currentFocusView = requireActivity().currentFocus
        currentFocusView?.let { imm.hideSoftInputFromWindow(it.windowToken, 0) }
    }

    private fun refreshPurchaseDetails() {
        // Labels come first, then the button state and the bankroll card visibility, each read
        // from the same flags and the same selected method.
        updateAmountLabels()
        updatePurchaseButton()
        updateBankrollActions()
    }

    private fun updateBankrollActions() {
        // Matches on the method's display title, case-insensitively, rather than on its
        // PaymentType.
        val type = selectedPaymentMethod?.title?.lowercase() ?: ""
        if (type.contains("bankroll")) {
            // A missing wallet takes priority over a shortfall, so only the activate card is shown
            // in that case.
            if (shouldCreateWallet) {
                binding.activateBankrollCard.isVisible = true
                binding.bankrollBalanceCard.visibility = View.GONE
            } else if (shouldAddFundsToWallet) {
                binding.addFundsButton.isVisible = true
                binding.insufficientFundsLabel.isVisible = true
                binding.bankrollBalanceCard.isVisible = true
                binding.activateBankrollCard.isVisible = false
            } else {
                binding.bankrollBalanceCard.isVisible = true
                binding.activateBankrollCard.isVisible = false
                binding.addFundsButton.isVisible = false
                binding.insufficientFundsLabel.isVisible = false
            }
        } else {
            binding.bankrollBalanceCard.isVisible = false
            binding.activateBankrollCard.isVisible = false
            binding.insufficientFundsLabel.isVisible = false
        }
    }

    private fun updatePurchaseButton() {
        // Enabled by default, so card methods always leave it on. The bankroll method turns it off
        // while the wallet is missing, short of funds or not yet loaded.
        binding.purchaseButton.isEnabled = true

        if (selectedPaymentMethod?.type == PaymentType.BANKROLL) {
            if (shouldCreateWallet || shouldAddFundsToWallet || wallet == null) {
                binding.purchaseButton.isEnabled = false
            }
        }
    }

    private fun justPurchase(pin: String) {
        // The host's onPurchase is called only when the host is a ClubAccessActivity; otherwise
        // the PIN is dropped.
        hideKeyboard()
        (requireActivity() as? ClubAccessActivity)?.onPurchase(pin)
    }

    private fun showAddFoundsToWallet() {
        hideKeyboard()
        val intent = Intent(requireContext(), PokerAtlasWebViewPortrait::class.java)
        intent.putExtra("url", WalletManager.getBankrollURL(wallet?.processorUuid))
        intent.putExtra("isPokerAtlasRequest", true)
        // Started with startActivity rather than the result launcher, so no result is read; the
        // new balance arrives through loadWallet in onResume.
        startActivity(intent)
    }

    private fun showCreateWallet() {
        hideKeyboard()
        val intent = Intent(requireContext(), PokerAtlasWebViewPortrait::class.java)
        intent.putExtra("url", WalletManager.getNewBankrollURL())
        intent.putExtra("isPokerAtlasRequest", true)
        // As with adding funds, the new wallet is picked up only by the wallet reload on resume.
        startActivity(intent)
    }

    private fun setupUI() {
        updateAmountLabels()

        with(binding) {
            addFundsButton.setOnClickListener { showAddFoundsToWallet() }
            activateBankrollButton.setOnClickListener { showCreateWallet() }
            purchaseButton.setOnClickListener {
                when (selectedPaymentMethod?.type) {
                    PaymentType.BANKROLL -> showPinDialog()
                    PaymentType.DOMESTIC_CC -> launchCreditCardWebview(PaymentType.DOMESTIC_CC.value)
                    PaymentType.FOREIGN_CC -> launchCreditCardWebview(PaymentType.FOREIGN_CC.value)
                    else -> {}
                }
            }
            // Stays hidden until setupClubAccessTheme finds the host's club access data.
            mainLayout.visibility = View.GONE
        }
    }

    /**
     * For any method other than bankroll, the body, the purchase button and the details label are
     * hidden and the method returns early, so the fee and cost labels are not updated.
     */
    fun updateAmountLabels() {
        val balance = wallet?.balance ?: "0"
        binding.balance.text = balance.toCurrency(wallet?.currencyLocale)

        if (selectedPaymentMethod?.type != PaymentType.BANKROLL) {
            binding.bodyLayout.visibility = View.GONE
            binding.purchaseButton.visibility = View.GONE
            binding.purchaseDetailsLabel.visibility = View.GONE
            return
        }
        val activity = getClubAccessActivity() ?: return

        // Update visibility
        binding.bodyLayout.visibility = View.VISIBLE
        binding.purchaseButton.visibility = View.VISIBLE
        binding.purchaseDetailsLabel.visibility = View.VISIBLE

        val activityConveniencePercent = activity.conveniencePercent
        val activityConvenienceFee = activity.convenienceFee
        // The fee uses the host's current totalPurchase, while the base cost below uses the
        // fragment's copy from the last resume. A percent of 0.03 on 100 plus a fee of 2.0 gives
        // 5.0.
        val fee = activityConveniencePercent * activity.totalPurchase + activityConvenienceFee

        val feeAmount = Util.currencyFormatWithChange(fee, activity.currencyLocale)

        // Update fee label
        if (Util.isPresent(feeAmount)) {
            binding.feeTextView.text = feeAmount
        } else {
            binding.feeTextView.text = getString(R.string.dollar_amount_format, fee)
        }

        val baseCost = Util.currencyFormatWithChange(totalPurchase.toDouble(), activity.currencyLocale)
        val totalPrice = totalPurchase + fee
        val totalWithFees = Util.currencyFormatWithChange(totalPrice, activity.currencyLocale)

        // Update base cost label
        if (Util.isPresent(baseCost)) {
            binding.baseCostTextView.text = baseCost
            // The total starts as the base cost and is overwritten below only when the fee is
            // positive; the fallback branch leaves the button text unchanged.
            binding.totalCostTextView.text = baseCost // Initialize total as base cost
            binding.purchaseButton.text = getString(R.string.club_access_purchase_amount, baseCost)
        } else {
            binding.baseCostTextView.text = getString(R.string.dollar_amount_format, totalPurchase)
            binding.totalCostTextView.text = getString(R.string.dollar_amount_format, totalPurchase)
        }

        // Update total cost label
        if (fee > 0) {
            if (Util.isPresent(totalWithFees)) {
                binding.totalCostTextView.text = totalWithFees
                binding.purchaseButton.text = getString(R.string.club_access_purchase_amount, totalWithFees)
            } else {
                binding.totalCostTextView.text = getString(R.string.dollar_amount_format, totalPrice)
            }
        }

        // Insufficient funds message
        if (shouldAddFundsToWallet) {
            val balanceDouble = wallet?.balance?.toDouble() ?: 0.0
            // With a totalPrice of 105 and a balance of 104.50, this needs 0.50. A non-positive
            // result leaves the previous label text in place.
            val neededCost = totalPrice - balanceDouble
            if (neededCost > 0) {
                val neededCostFormatted = Util.currencyFormatWithChange(neededCost, activity.currencyLocale)
                binding.insufficientFundsLabel.text = getString(R.string.add_at_least_x_funds, neededCostFormatted)
            }
        }
    }

    fun setupClubAccessTheme() {
        // Returns without revealing the layout when the host has no club access data.
        val clubAccess = getClubAccessActivity()?.mClubAccess ?: return

        // Loads the club's image into the logo view through the app's Glide helper.
        with(PokerAtlasApp.glide(clubAccess.imageUrl)) {
            into(binding.logoImageView)
        }

        binding.headerTitleTextView.text = clubAccess.loginTitle
        binding.mainLayout.visibility = View.VISIBLE
    }

    private fun errorToast(message: String) {
        // Builds a long toast around the custom toast_error layout so that errors appear in that
        // styled view.
        val toast = Toast(requireActivity())
        toast.duration = Toast.LENGTH_LONG

        val inflater =
            requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.toast_error, null)
        val toastMessageTextView = view.findViewById<TextView>(R.id.toast_error_textView)
        toastMessageTextView.text = message
        toast.view = view
        toast.show()
    }

    interface CreditCardAdapterListener {
        fun onEdit(creditCardDetails: CreditCardDetails, parent: ViewGroup)
    }
}
