// Stand-in for RevenueCat's EntitlementInfos (see Purchases: billing here answers unpaid, so the
// active entitlements are always none).
package com.revenuecat.purchases;

import java.util.Collections;
import java.util.Map;

public class EntitlementInfos {
    private final Map<String, EntitlementInfo> active;

    EntitlementInfos(Map<String, EntitlementInfo> active) {
        this.active = Collections.unmodifiableMap(active);
    }

    public Map<String, EntitlementInfo> getActive() {
        return active;
    }
}
