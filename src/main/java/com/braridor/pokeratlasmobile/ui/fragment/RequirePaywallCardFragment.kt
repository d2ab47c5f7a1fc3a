/*
 * Shows a card whose tap opens the paywall through a PaywallManager and publishes each paywall
 * outcome as a StateFlow for an enclosing screen to observe. The manager is built in onCreate, and
 * the view setup in onViewCreated wires the card's button to it. Results come back through the
 * PaywallManager.Listener callback and are stored in the flow.
 */
package com.braridor.pokeratlasmobile.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.network.PaywallManager
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class RequirePaywallCardFragment : Fragment(R.layout.required_paywall_card), PaywallManager.Listener {

    private lateinit var mRequirePaywallTextView: TextView

    /**
     * Starts as null until the first paywall result arrives, and holds only the latest one, so a
     * new collector immediately receives the most recent outcome.
     */
    private val _paywallResult = MutableStateFlow<PaywallResult?>(null)
    val paywallResult: StateFlow<PaywallResult?> = _paywallResult

    private lateinit var paywallManager: PaywallManager;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This fragment is passed for both constructor parameters, so the manager can report back
        // through onPaywallResult.
        paywallManager = PaywallManager(this, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRequirePaywallTextView = view.findViewById(R.id.required_paywall_card_text)

        // A missing or empty argument leaves the text that the layout already defines.
        arguments?.getString(CARD_TEXT)?.let { text ->
            if (text.isNotEmpty()) {
                mRequirePaywallTextView.text = text
            }
        }

        view.findViewById<LinearLayout>(R.id.require_paywall_card_button).setOnClickListener {
            paywallManager.launchPaywallIfNeeded()
        }
    }

    override fun onPaywallResult(result: PaywallResult) {
        // Each result replaces the previous value, and collectors of paywallResult receive it.
        _paywallResult.value = result
    }

    companion object {
        private const val CARD_TEXT = "card_text"

        @JvmStatic
        fun newInstance(buttonText: String): RequirePaywallCardFragment {
            val fragment = RequirePaywallCardFragment()
            val args = Bundle()
            args.putString(CARD_TEXT, buttonText)
            fragment.arguments = args
            return fragment
        }
    }
}
