/*
 * Shows one pending bank teller withdrawal and lets the user cancel it. The caller hands the
 * withdrawal over as a Gson JSON string in the launching intent. onCreate rebuilds it from that
 * string, fills the views once, and wires the cancel button. Cancelling goes through a
 * confirmation dialog and then a network request. On success the screen closes; on error the
 * cancel button comes back so the user can retry.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.databinding.ActivityPendingCashWithdrawBinding
import com.braridor.pokeratlasmobile.network.BankTellerWithdrawalsManager
import com.braridor.pokeratlasmobile.objects.BankTellerWithdrawal
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.util.DateUtil
import com.braridor.pokeratlasmobile.util.toCurrency
import com.braridor.pokeratlasmobile.util.Util
import androidx.appcompat.app.AppCompatActivity

class WithdrawPendingCashActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPendingCashWithdrawBinding
    private lateinit var withdrawal: BankTellerWithdrawal

    companion object {
        const val ARG_WITHDRAWAL = "withdrawal"

        /**
         * Serializes the withdrawal to JSON under ARG_WITHDRAWAL, which is the only way
         * initFromBundle receives it.
         */
        fun start(context: Context, withdrawal: BankTellerWithdrawal) {
            val starter = Intent(context, WithdrawPendingCashActivity::class.java).apply {
                val withdrawalString = Gson().toJson(withdrawal, BankTellerWithdrawal::class.java)
                putExtra(ARG_WITHDRAWAL, withdrawalString)
            }

            context.startActivity(starter)
        }
    }

    /**
     * The close icon set in setupToolbar acts like the back button, so it leaves this screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPendingCashWithdrawBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        // Must run after the binding is inflated, because loadView writes into the bound views.
        initFromBundle()

        binding.apply {
            buttonCancel.setOnClickListener { showConfirmCancelDialog() }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.mipmap.ic_close_white_24dp)
    }

    private fun initFromBundle() {
        // The withdrawal field is assigned only when the extra is a non-blank string, and loadView
        // reads that field right after.
        intent?.extras?.let { bundle ->
            bundle.getString(ARG_WITHDRAWAL)?.let { withdrawalString ->
                if (Util.isPresent(withdrawalString)) {
                    withdrawal = Gson().fromJson(withdrawalString, BankTellerWithdrawal::class.java)
                }
            }

            loadView()
        }
    }

    private fun loadView() {
        binding.apply {
            propertyInfo.apply {
                propertyName.text = withdrawal.venue?.shortName
                PokerAtlasApp.glide(withdrawal.venue?.logoUrl).into(propertyImage)

                propertyAccount.text = getString(R.string.linked_account_player_card_number, withdrawal.playerCardNumber)
                propertyBalance.text = ""
            }

            withdrawCode.text = withdrawal.lookupCode
            amountValue.text = withdrawal.amount?.toCurrency(null)
            // The expiry is parsed as ISO 8601 and shown as hour and minute with AM/PM, a dash,
            // then month/day/two-digit year. If the value is null or does not parse, the label
            // keeps its layout text.
            withdrawal.expiresAt?.let { it ->
                DateUtil.fromISO8601(it)?.let {
                    val expiration = DateUtil.formattedDateTime(it, "h:mm a - MM/dd/yy", false, false)
                    expiresAt.text = expiration
                }
            }

            withdrawal.withdrawalInfo?.let { withdrawalInfo ->
                venueText.text = withdrawalInfo
            }
        }
    }

    private fun showConfirmCancelDialog() {
        AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setTitle(R.string.cancel_withdrawal)
            .setMessage(R.string.cancel_withdrawal_request_message)
            .setPositiveButton(R.string.confirm) { dialog, which ->
                dialog.dismiss()
                // A withdrawal without an id only closes the dialog, and no request is sent.
                withdrawal.id?.let {
                    cancelInPersonWithdraw(it)
                }
            }
            .setNegativeButton(R.string.dialog_dismiss) { dialog, which ->
                dialog.dismiss()
            }
            .show()
    }

    private fun cancelInPersonWithdraw(withdrawalId: Int) {
        binding.apply {
            // INVISIBLE keeps the button's space in the layout while it is hidden, so nothing
            // shifts. Hiding it also blocks a second cancel request while one is in flight.
            buttonCancel.visibility = View.INVISIBLE
            progressBar.visibility = View.VISIBLE
        }

        BankTellerWithdrawalsManager.cancelWithdrawal(
            withdrawalId,
            object: BankTellerWithdrawalsManager.RequestListener<BankTellerWithdrawal> {
                // The returned withdrawal is not used; a successful cancel just closes the screen.
                override fun onFinished(responseObject: BankTellerWithdrawal) {
                    finish()
                }

                // The error message is not displayed; the UI only goes back to its pre-request
                // state so the user can try again.
                override fun onError(errorMessage: String?) {
                    binding.apply {
                        buttonCancel.visibility = View.VISIBLE
                        progressBar.visibility = View.GONE
                    }
                }
            }
        )
    }
}
