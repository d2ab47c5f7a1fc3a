// Stand-in for RevenueCat's Purchases (com.revenuecat.purchases, which needs Google Play Billing and
// RevenueCat's servers): billing here answers unpaid. The customer info it gives has no active
// entitlement, and nothing in it grants one. Callbacks come on the main thread.
package com.revenuecat.purchases

import android.os.Handler
import android.os.Looper
import java.util.UUID
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback

class Purchases private constructor(configuration: PurchasesConfiguration) {
    var appUserID: String = configuration.appUserID ?: UUID.randomUUID().toString()
        internal set
    private var email: String? = null

    fun setEmail(email: String?) {
        this.email = email
    }

    fun getCustomerInfo(callback: ReceiveCustomerInfoCallback) {
        onMain { callback.onReceived(customerInfo()) }
    }

    internal fun customerInfo() = CustomerInfo(EntitlementInfos(emptyMap()))

    internal fun onMain(action: () -> Unit) {
        Handler(Looper.getMainLooper()).post(action)
    }

    companion object {
        private var instance: Purchases? = null

        @JvmStatic
        var logLevel: LogLevel = LogLevel.DEBUG

        @JvmStatic
        val isConfigured: Boolean
            get() = instance != null

        @JvmStatic
        val sharedInstance: Purchases
            get() = instance ?: throw IllegalStateException("Purchases is not configured")

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases(configuration).also { instance = it }
    }
}
