/*
 * Lets the user enter an amount for the selected venue account and submit a withdrawal request
 * after entering a PIN. It shares an activity-scoped view model: the screen reads the selected
 * property from it, sends amount changes to it, and starts the request through it. It also
 * observes the model's button-enabled flag, its withdrawal result and its request UI state.
 * Loading shows a progress dialog and an error replaces it with an error dialog. A non-null
 * withdrawal moves to the pending-cash screen and finishes this activity.
 */
package com.braridor.pokeratlasmobile.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.databinding.FragmentRequestWithdrawBinding
import com.braridor.pokeratlasmobile.objects.BankTellerWithdrawal
import com.braridor.pokeratlasmobile.objects.response.VenueAccountResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.ui.activity.WithdrawPendingCashActivity
import com.braridor.pokeratlasmobile.ui.util.CustomProgressDialog
import com.braridor.pokeratlasmobile.ui.util.ErrorDialog
import com.braridor.pokeratlasmobile.ui.viewmodel.WithdrawInPersonViewModel
import com.braridor.pokeratlasmobile.ui.viewmodel.WithdrawUIState
import com.braridor.pokeratlasmobile.util.addMoneyFormatter
import com.braridor.pokeratlasmobile.util.toCurrency
import java.math.BigDecimal

class WithdrawRequestFragment : Fragment() {

    private var _binding: FragmentRequestWithdrawBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that span it throws.
     */
    private val binding get() = _binding!!
    private var progressDialog: CustomProgressDialog? = null
    /**
     * Scoped to the host activity, so a property selected on an earlier screen of the same
     * activity is visible here.
     */
    private val viewModel : WithdrawInPersonViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRequestWithdrawBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Called before the observers are registered, so anything it clears is cleared before
        // their first delivery.
        viewModel.resetWithdrawRequest()
        setupView()
        // Created before the observers are attached, so showLoading and showError always find it.
        progressDialog = CustomProgressDialog(requireActivity(), R.string.submitting)

        // The selected property must be non-null whenever it emits, because the value is asserted
        // non-null here.
        viewModel.selectedProperty.observe(viewLifecycleOwner) { property ->
            showPropertyDetails(property!!)
        }

        viewModel.isConfirmAmountButtonEnabled.observe(viewLifecycleOwner) { isEnabled ->
            binding.confirmButton.isEnabled = isEnabled
        }

        viewModel.withdrawal.observe(viewLifecycleOwner) { withdrawal ->
            if(withdrawal != null) {
                progressDialog?.dismiss()
                goToPendingWithdrawFragment(withdrawal)
            }
        }

        viewModel.withdrawRequestUIState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is WithdrawUIState.Idle -> {}

                is WithdrawUIState.Error -> {
                    showError(state.message) }

                is WithdrawUIState.Loading -> {
                    showLoading()
                }
                // Nothing happens on Success; navigation is driven by the withdrawal observer
                // instead.
                WithdrawUIState.Success -> {

                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }

    private fun setupView() {
        binding.cancelButton.setOnClickListener {
            // Going through the dispatcher lets any registered back callbacks run, just as the
            // back button would.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.confirmButton.setOnClickListener {
            showSecurityPinDialog()
        }

        // Converting through toString keeps the double's decimal text, so 125.5 becomes exactly
        // 125.5; a null balance becomes zero. The value is read only once, at setup.
        val availableCashBalance = viewModel.selectedProperty.value?.availableCashBalance?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO
        // Each amount the formatter produces is sent to the view model.
        binding.amountInput.addMoneyFormatter(availableCashBalance, viewLifecycleOwner.lifecycleScope) { amount ->
            viewModel.onClaimAmountChanged(amount)
        }
    }

    private fun showPropertyDetails(property: VenueAccountResponse) {
        PokerAtlasApp.glide(property.venueLogoUrl).into(binding.propertyInfo.propertyImage)
        binding.propertyInfo.propertyName.text = property.venueName
        binding.propertyInfo.propertyAccount.text = getString(R.string.linked_account_player_card_number, property.playerCardNumber)
        // A null balance is shown as 0.0; the double is turned into a string before currency
        // formatting.
        binding.propertyInfo.propertyBalance.text =  (property.availableCashBalance ?: 0.0).toString().toCurrency(null)
    }

    private fun showSecurityPinDialog() {
        // The entered PIN starts the request, and its outcome comes back only through the
        // observers.
        PinInputDialogFragment { pin ->
            viewModel.createWithdrawRequest(pin)
        }.show(parentFragmentManager, "")
    }

    private fun showLoading() {
        progressDialog?.show()
    }

    private fun showError(errorMessage: String) {
        // The progress dialog is dismissed first so the error dialog is not left behind it.
        progressDialog?.dismiss()
        ErrorDialog.display(requireContext(), errorMessage)
    }

    private fun goToPendingWithdrawFragment(withdrawal: BankTellerWithdrawal) {
        WithdrawPendingCashActivity.start(requireContext(), withdrawal)
        // Finishing means that going back from the pending screen does not return to this form.
        requireActivity().finish()
    }
}
