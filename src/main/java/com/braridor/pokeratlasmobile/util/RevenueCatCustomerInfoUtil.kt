/*
 * Reads the user's subscription status from RevenueCat and restores purchases.
 * getCustomerInfoFromRevenueCat feeds isProUser, which treats any active entitlement as pro. When
 * Purchases is not configured, the user is refreshed from the server instead.
 * restoreRevenueCatSubscription passes the restore outcome to the caller's two callbacks.
 */
package com.braridor.pokeratlasmobile.util

import com.braridor.pokeratlasmobile.network.UserManager
import com.braridor.pokeratlasmobile.objects.response.ShowUserResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.restorePurchasesWith

fun getCustomerInfoFromRevenueCat(): CustomerInfo? {
  var customerInfoRevenueCat: CustomerInfo? = null

  if(Purchases.isConfigured) {
    Purchases.sharedInstance.getCustomerInfo(object : ReceiveCustomerInfoCallback {
      override fun onError(error: PurchasesError) {
      }

      override fun onReceived(customerInfo: CustomerInfo) {
        customerInfoRevenueCat = customerInfo
      }
    })
  } else {
    // Without a configured Purchases instance, this stores the fetched user, or null, on the
    // singleton, and the function returns null.
    UserManager.showUser(object : UserManager.RequestListener<ShowUserResponse> {
      override fun onFinished(responseObject: ShowUserResponse?) {
       // update currentUser
       PokerAtlasSingleton.getInstance().user = responseObject?.user

      }
    })
  }


  return customerInfoRevenueCat
}

fun isProUser(): Boolean {

  val revenueCatSubscription = getCustomerInfoFromRevenueCat()
  // Null info or no active entitlements gives false; one or more active entitlements gives true.
  return revenueCatSubscription?.entitlements?.active.isNullOrEmpty().not()
}

fun restoreRevenueCatSubscription(
  onSuccessRestorePurchase: (CustomerInfo) -> Unit,
  onErrorRestorePurchase: (PurchasesError) -> Unit
) {

  Purchases.sharedInstance.restorePurchasesWith(
    onError = { error ->
      onErrorRestorePurchase.invoke(error)
    },
    onSuccess = { customerInfo ->
      onSuccessRestorePurchase.invoke(customerInfo)
    }
  )
}
