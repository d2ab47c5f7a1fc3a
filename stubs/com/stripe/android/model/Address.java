// Stand-in for Stripe's Address (see com.stripe.android.Stripe): the billing postal code entered with
// a card.
package com.stripe.android.model;

public class Address {
    private final String postalCode;

    public Address(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getPostalCode() {
        return postalCode;
    }
}
