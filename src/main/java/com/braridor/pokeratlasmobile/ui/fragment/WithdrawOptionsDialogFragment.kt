/*
 * Shows a bottom sheet of withdrawal choices: the bank option opens the wallet web view for the
 * given processor, and the in-person option opens the in-person withdrawal screen. When a pending
 * withdrawal is passed in, the in-person button is swapped for buttons that open or cancel that
 * withdrawal. Cancelling asks for confirmation first and then hands the withdrawal id to the
 * caller's callback. All state comes from the constructor, and the view binding is set in
 * onCreateView before onViewCreated reads it.
 */
package com.braridor.pokeratlasmobile.ui.fragment

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.databinding.FragmentWithdrawOptionsDialogBinding
import com.braridor.pokeratlasmobile.objects.BankTellerWithdrawal
import com.braridor.pokeratlasmobile.ui.activity.PokerAtlasWebViewPortrait
import com.braridor.pokeratlasmobile.ui.activity.WithdrawInPersonActivity
import com.braridor.pokeratlasmobile.ui.activity.WithdrawPendingCashActivity
import com.braridor.pokeratlasmobile.util.DateUtil
import com.braridor.pokeratlasmobile.util.toCurrency

/**
 * With the defaults there is no pending withdrawal, the bank button does nothing, and cancelling
 * has no callback.
 */
class WithdrawOptionsDialogFragment(private val pendingWithdrawal: BankTellerWithdrawal? = null,
                                    private val processorUuid: String? = null,
                                    private val onCancelWithdrawal: (Int?) -> Unit = {}) : BottomSheetDialogFragment() {
    private var _binding: FragmentWithdrawOptionsDialogBinding? = null
    // This throws if it is read before onCreateView has set _binding.
    private val binding: FragmentWithdrawOptionsDialogBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to be called before the dialog is built, which is why it is in onCreate.
        setStyle(STYLE_NO_FRAME, R.style.TransparentBottomSheetDialog)
        // A sheet the system recreates has lost its withdrawal and callback, so it closes and is
        // opened again.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWithdrawOptionsDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a pending withdrawal, the go-to and cancel buttons keep the visibility the
        // layout gives them.
        if (pendingWithdrawal != null) {
            binding.buttonInPerson.isGone = true
            binding.buttonGoToPendingWithdraw.isVisible = true
            binding.buttonCancelPendingWithdraw.isVisible = true

            val formattedAmount = pendingWithdrawal.amount?.toCurrency(null)
            // Details are only shown when the expiry date can be parsed
            pendingWithdrawal.expiresAt?.let { DateUtil.fromISO8601(it) }?.let {
                // The pattern gives a two-digit month, day and year, then the literal word "at",
                // then 12-hour time with an AM/PM marker.
                val formattedDateTime = DateUtil.formattedDateTime(it, "MM/dd/yy 'at' h:mm a", false, false)

                binding.textVenueInfo.text = getString(R.string.claim_in_person_withdrawal_details, formattedAmount, pendingWithdrawal.venue?.shortName)
                binding.textExpiresAt.text = getString(R.string.claim_in_person_withdrawal_expires_at, formattedDateTime)
            }

            binding.buttonGoToPendingWithdraw.setOnClickListener {
                // The whole withdrawal object is passed to the pending-cash screen, and then the
                // sheet closes.
                WithdrawPendingCashActivity.start(requireContext(), pendingWithdrawal)
                dismiss()
            }
        }

        binding.buttonClose.setOnClickListener {
            dismiss()
        }

        binding.buttonBank.setOnClickListener {
            // With no processor UUID the tap is ignored and the sheet stays open.
            val processor = processorUuid ?: return@setOnClickListener
            PokerAtlasWebViewPortrait.startWalletWebview(requireActivity(), processorUuid = processor)
            dismiss()
        }

        binding.buttonInPerson.setOnClickListener {
            startActivity(Intent(context, WithdrawInPersonActivity::class.java))
            dismiss()
        }

        binding.buttonCancelPendingWithdraw.setOnClickListener {
            AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.cancel_withdrawal))
                .setMessage(getString(R.string.cancel_withdrawal_request_message))
                .setPositiveButton(R.string.confirm) { dialog, _ ->
                    dialog.dismiss()
                    // The callback runs only when a pending withdrawal exists, and it may receive
                    // a null id.
                    pendingWithdrawal?.let { onCancelWithdrawal(it.id) }
                    dismiss()
                }
                .setNegativeButton(R.string.dialog_dismiss) { dialog, _ ->
                    dialog.dismiss()
                    // Declining also closes the sheet, so either choice leaves the options sheet.
                    dismiss()
                }
                .show()
        }
    }
}
