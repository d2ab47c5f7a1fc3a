// Stand-in for RevenueCat's EntitlementInfo (see Purchases: billing here answers unpaid, so none is
// ever made).
package com.revenuecat.purchases;

import java.util.Date;

public class EntitlementInfo {
    private final Date expirationDate;

    private EntitlementInfo(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }
}
