// Stand-in for Stripe's CardParams (see com.stripe.android.Stripe): a card as entered. The
// *$payments_core_release getters carry the names that Stripe's Kotlin internal getters have in
// Java, which the app calls.
package com.stripe.android.model;

import com.stripe.android.CardUtils;

public class CardParams {
    private final String number;
    private final int expMonth;
    private final int expYear;
    private final String cvc;
    private final Address address;

    public CardParams(String number, int expMonth, int expYear, String cvc, Address address) {
        this.number = number;
        this.expMonth = expMonth;
        this.expYear = expYear;
        this.cvc = cvc;
        this.address = address;
    }

    public String getNumber$payments_core_release() {
        return number;
    }

    public int getExpMonth$payments_core_release() {
        return expMonth;
    }

    public int getExpYear$payments_core_release() {
        return expYear;
    }

    public String getCvc$payments_core_release() {
        return cvc;
    }

    public String getLast4() {
        return number.length() > 4 ? number.substring(number.length() - 4) : number;
    }

    public CardBrand getBrand() {
        return CardUtils.getPossibleCardBrand(number);
    }

    public Address getAddress() {
        return address;
    }
}
