/*
 * A full-screen DialogFragment that lists payment choices and reports the picked entry's title
 * through the constructor callback, then dismisses itself. Once the view exists, the wallet is
 * fetched from WalletManager. The response builds a bankroll entry, whose subtitle is either the
 * formatted balance or a create-wallet prompt when no wallet came back, and a credit card entry
 * marked as coming soon. The list and spinner are reached through the fragment's view from inside
 * that callback.
 */
package com.braridor.pokeratlasmobile.ui.util

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatSpinner
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.adapter.PaymentMethod
import com.braridor.pokeratlasmobile.adapter.PaymentMethodAdapter
import com.braridor.pokeratlasmobile.adapter.PaymentType
import com.braridor.pokeratlasmobile.network.WalletManager
import com.braridor.pokeratlasmobile.objects.response.ShowWalletResponse
import com.braridor.pokeratlasmobile.util.toCurrency

class PaymentMethodDialog(private val onPaymentSelected: (String) -> Unit) : DialogFragment() {

    /**
     * This is bound in onViewCreated and used through a safe call in the wallet callback.
     */
    private var spinner: AppCompatSpinner? = null
    /**
     * Both lateinit strings are assigned only in the wallet callback and hold the values from the
     * latest response.
     */
    private lateinit var walletSubtitle: String
    private lateinit var balance: String
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout
        val view = inflater.inflate(R.layout.fragment_payment_method_bottom_sheet, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The spinner is bound before the fetch starts, so the callback can toggle it.
        spinner = view.findViewById(R.id.paymentMethodSpinner)
        getWallet()

    }

    override fun onStart() {
        super.onStart()
        // Make the dialog full screen
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // onStart runs each time the fragment becomes started again, which triggers a fresh fetch
        // that rebuilds the list.
        getWallet()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature has to happen before the window content is set, which is why it is done
        // while creating the dialog. The transparent background lets the inflated layout supply
        // its own background.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }

    private fun getWallet() {
        WalletManager.getWallet(object : WalletManager.RequestListener<ShowWalletResponse> {
            override fun onFinished(responseObject: ShowWalletResponse?) {

                val wallet = responseObject?.wallet

                val context = requireContext()
                // A missing wallet or balance becomes "0". For example, a null response formats
                // "0" with a null locale and then shows the create-wallet subtitle.
                val walletBalance = wallet?.balance ?: "0"
                balance = walletBalance.toCurrency(wallet?.currencyLocale)
                walletSubtitle = if (wallet != null) context.getString(
                    R.string.payment_wallet_balance,
                    balance
                ) else context.getString(R.string.payment_create_wallet)

                val paymentMethods = listOf(
                    PaymentMethod(
                        iconResId = R.mipmap.ic_attach_money_white_36dp,
                        title = context.getString(R.string.payment_pa_bankroll),
                        description = walletSubtitle,
                        type = PaymentType.BANKROLL
                    ),
                    PaymentMethod(
                        iconResId = R.mipmap.credit_card_mark,
                        title = context.getString(R.string.payment_credit_card),
                        description = context.getString(R.string.coming_soon),
                        type = PaymentType.DOMESTIC_CC
                    )
                )

                // The fragment's view is null after onDestroyView, so the safe calls skip the UI
                // update when a response arrives after that.
                val recyclerView =
                    view?.findViewById<RecyclerView>(R.id.payment_methods_recycler_view)
                recyclerView?.layoutManager = LinearLayoutManager(context)

                // Whenever the adapter reports a click, the method's title goes to
                // onPaymentSelected before the dialog dismisses itself.
                recyclerView?.adapter =
                    PaymentMethodAdapter(context, paymentMethods, onMethodClick = { method ->
                        onPaymentSelected(method.title)
                        dismiss()
                    })

                // The spinner is visible only when no wallet came back, which includes a null
                // response.
                spinner?.visibility = if (wallet != null) View.GONE else View.VISIBLE
            }

            override fun onError(
                errorMessage: String?,
                errorCode: String?,
            ) {
                // On error only the message is printed, and no list is built or changed.
                print(errorMessage)
            }

        })
    }
}
