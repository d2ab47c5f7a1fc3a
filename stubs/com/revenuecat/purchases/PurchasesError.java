// Stand-in for RevenueCat's PurchasesError (see Purchases: the stand-in's calls don't fail).
package com.revenuecat.purchases;

public class PurchasesError {
    private final String message;

    private PurchasesError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
