/*
 * Shows the RevenueCat paywall through a launcher bound to the given ActivityResultCaller, with
 * this object as the launcher's result handler, and relays each paywall result to the supplied
 * Listener.
 */
package com.braridor.pokeratlasmobile.network

import androidx.activity.result.ActivityResultCaller
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivityLauncher
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResultHandler

class PaywallManager(
    resultCaller: ActivityResultCaller,
    val listener: Listener
) : PaywallResultHandler {
    interface Listener {
        fun onPaywallResult(result: PaywallResult)
    }

    private val paywallActivityLauncher = PaywallActivityLauncher(
        resultCaller = resultCaller,
        paywallResultHandler = this
    )

    fun launchPaywallIfNeeded() {
        // Does nothing when the Purchases SDK is not configured; otherwise the paywall opens only
        // if the user lacks the "Pro" entitlement.
        if (Purchases.isConfigured) {
            paywallActivityLauncher.launchIfNeeded("Pro")
        }
    }

    override fun onActivityResult(result: PaywallResult) {
        listener.onPaywallResult(result)
    }
}
