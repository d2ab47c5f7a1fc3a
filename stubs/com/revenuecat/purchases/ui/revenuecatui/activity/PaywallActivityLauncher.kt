// Stand-in for RevenueCat's PaywallActivityLauncher (purchases-ui, which needs Google Play Billing and
// RevenueCat's servers): billing here answers unpaid, so the required entitlement is never active and
// the paywall is due each time; no purchase can be made here, so it ends Cancelled, told to the
// handler on the main thread.
package com.revenuecat.purchases.ui.revenuecatui.activity

import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultCaller

class PaywallActivityLauncher(
    resultCaller: ActivityResultCaller,
    private val paywallResultHandler: PaywallResultHandler
) {
    fun launchIfNeeded(requiredEntitlementIdentifier: String) {
        Handler(Looper.getMainLooper()).post {
            paywallResultHandler.onActivityResult(PaywallResult.Cancelled)
        }
    }
}
