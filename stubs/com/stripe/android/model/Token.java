// Stand-in for Stripe's Token (see com.stripe.android.Stripe: payments decline here, so none is
// ever made).
package com.stripe.android.model;

public class Token {
    private Token() {
    }
}
