// Stand-in for Stripe's CardUtils (see Stripe): the card brand that a (partial) card number's
// leading digits belong to.
package com.stripe.android;

import com.stripe.android.model.CardBrand;

public final class CardUtils {
    private CardUtils() {
    }

    public static CardBrand getPossibleCardBrand(String cardNumber) {
        String digits = cardNumber == null ? "" : cardNumber.replaceAll("\\D", "");
        for (CardBrand brand : CardBrand.values()) {
            if (brand.matches(digits)) {
                return brand;
            }
        }
        return CardBrand.Unknown;
    }
}
