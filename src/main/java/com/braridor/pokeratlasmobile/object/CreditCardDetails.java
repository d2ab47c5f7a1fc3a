/*
 * Copies a Stripe CardParams, a cardholder name and a token into fixed fields once, at
 * construction, and then only exposes them through getters. The four-argument constructor does all
 * the work, and the three-argument one supplies a fresh random UUID as the id. String fields start
 * as "" and are replaced only when Util.checkString accepts the raw value. The expiry is also kept
 * as a two-digit "MM/YY" string.
 */
package com.braridor.pokeratlasmobile.object;

import com.braridor.pokeratlasmobile.util.Util;
import com.stripe.android.model.CardBrand;
import com.stripe.android.model.CardParams;
import com.stripe.android.model.Token;

import java.util.UUID;

public class CreditCardDetails {

    private String id;
    private Token token;
    private String cardholderName;
    /**
     * Defaults of "" mean getters return an empty string, not null, when the card parameters lack
     * a value.
     */
    private String cardNumber = "";
    private String lastFour = "";
    private CardBrand cardBrand;
    private String expiryDate = "";
    private int expMonth;
    private int expYear;
    private String cvc = "";
    private String postalCode = "";

    public CreditCardDetails(CardParams cardParams, String cardholderName, Token token) {
        this(cardParams, cardholderName, token, UUID.randomUUID().toString());
    }

    public CreditCardDetails(CardParams cardParams, String cardholderName, Token token, String id) {
        this.id = id;
        this.token = token;
        this.cardholderName = cardholderName;
        String rawCardNumber = cardParams.getNumber$payments_core_release();
        if (Util.checkString(rawCardNumber)) {
            cardNumber = rawCardNumber;
        }
        String rawLastFour = cardParams.getLast4();
        if (Util.checkString(rawLastFour)) {
            lastFour = rawLastFour;
        }
        cardBrand = cardParams.getBrand();
        expMonth = cardParams.getExpMonth$payments_core_release();
        expYear = cardParams.getExpYear$payments_core_release();
        // Four-digit years are cut to two digits, so 2027 becomes 27; a year already given as 27
        // is left as is.
        if (expYear > 2000) {
            expYear -= 2000;
        }
        // Both parts are zero-padded only when positive, so month 3 and year 27 give "03/27";
        // otherwise expiryDate keeps its "" default.
        if (expMonth > 0 && expYear > 0) {
            String month = expMonth < 10 ? "0" + expMonth : "" + expMonth;
            String year = expYear < 10 ? "0" + expYear : "" + expYear;
            expiryDate = month + "/" + year;
        }
        String rawCVC = cardParams.getCvc$payments_core_release();
        if (Util.checkString(rawCVC)) {
            cvc = rawCVC;
        }
        // Without an address, postalCode stays "".
        if (cardParams.getAddress() != null) {
            String rawPostal = cardParams.getAddress().getPostalCode();
            if (Util.checkString(rawPostal)) {
                postalCode = rawPostal;
            }
        }
    }

    public String getId() {
        return id;
    }

    public Token getToken() {
        return token;
    }

    public String getCardholderName() {
        return cardholderName;
    }

    public CardBrand getCardBrand() {
        return cardBrand;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getLastFour() {
        return lastFour;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public int getExpMonth() {
        return expMonth;
    }

    public int getExpYear() {
        return expYear;
    }

    public String getCvc() {
        return cvc;
    }

    public String getPostalCode() {
        return postalCode;
    }

}
