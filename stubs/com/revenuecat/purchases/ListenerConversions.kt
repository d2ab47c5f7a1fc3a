// Stand-in for RevenueCat's Kotlin helpers logInWith / restorePurchasesWith (see Purchases: billing
// here answers unpaid). Logging in switches the app user id; a restore finds no purchase, so the
// customer info has no active entitlement.
package com.revenuecat.purchases

private val knownAppUserIDs = mutableSetOf<String>()

fun Purchases.logInWith(
    appUserID: String,
    onError: (error: PurchasesError) -> Unit = {},
    onSuccess: (customerInfo: CustomerInfo, created: Boolean) -> Unit
) {
    knownAppUserIDs.add(this.appUserID)
    val created = knownAppUserIDs.add(appUserID)
    this.appUserID = appUserID
    onMain { onSuccess(customerInfo(), created) }
}

fun Purchases.restorePurchasesWith(
    onError: (error: PurchasesError) -> Unit = {},
    onSuccess: (customerInfo: CustomerInfo) -> Unit
) {
    onMain { onSuccess(customerInfo()) }
}
