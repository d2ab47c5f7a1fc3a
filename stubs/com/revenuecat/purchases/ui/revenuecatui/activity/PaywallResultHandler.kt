// Stand-in for RevenueCat's PaywallResultHandler (purchases-ui; see PaywallActivityLauncher).
package com.revenuecat.purchases.ui.revenuecatui.activity

interface PaywallResultHandler {
    fun onActivityResult(result: PaywallResult)
}
