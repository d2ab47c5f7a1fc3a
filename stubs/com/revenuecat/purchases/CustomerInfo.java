// Stand-in for RevenueCat's CustomerInfo (see Purchases: billing here answers unpaid).
package com.revenuecat.purchases;

public class CustomerInfo {
    private final EntitlementInfos entitlements;

    CustomerInfo(EntitlementInfos entitlements) {
        this.entitlements = entitlements;
    }

    public EntitlementInfos getEntitlements() {
        return entitlements;
    }
}
