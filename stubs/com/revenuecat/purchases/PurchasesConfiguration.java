// Stand-in for RevenueCat's PurchasesConfiguration (see Purchases: billing here answers unpaid).
package com.revenuecat.purchases;

import android.content.Context;

public class PurchasesConfiguration {
    final String appUserID;

    private PurchasesConfiguration(Builder builder) {
        this.appUserID = builder.appUserID;
    }

    public static class Builder {
        private String appUserID;

        /**
         * Context and apiKey are ignored; RevenueCat's Builder keeps both.
         */
        public Builder(Context context, String apiKey) {
        }

        public Builder appUserID(String appUserID) {
            this.appUserID = appUserID;
            return this;
        }

        public PurchasesConfiguration build() {
            return new PurchasesConfiguration(this);
        }
    }
}
