package com.braridor.pokeratlasmobile.objects;

import com.braridor.pokeratlasmobile.util.Util;
import com.stripe.android.model.CardBrand;
import com.stripe.android.model.CardParams;
import com.stripe.android.model.Token;

import java.util.UUID;

/**
 * Holds information that is necessary for storing and displaying credit card info to the user.
 */
public class CreditCardDetails {
    /**
     * This is a random UUID unless one is passed to the four-argument constructor.
     */
    private String id;
    // Stripe token associated with the card
    private Token token;
    // Name written on the card.
    private String cardholderName;
    // The card brand.
    private CardBrand cardBrand;
    // The full card number.
    private String cardNumber = "";
    // The last four digits of the card.
    private String lastFour = "";
    // The expiration date of the card
    private String expiryDate = "";
    // The expiration month(1-12)
    private int expMonth;
    // The expiration year, reduced to two digits when after 2000
    private int expYear;
    // The 3 or 4 digit code on the back of the card.
    private String cvc = "";
    // Postal code of the card
    private String postalCode = "";

    /**
     * Generates a fresh random id, so two details built from the same card never share an id.
     */
    public CreditCardDetails(CardParams card, String cardholderName, Token token) {
        this(card, cardholderName, token, UUID.randomUUID().toString());
    }

    public CreditCardDetails(CardParams card, String cardholderName, Token token, String id) {
        this.id = id;
        this.token = token;
        this.cardholderName = cardholderName;

        String number = card.getNumber$payments_core_release();
        // String fields keep "" when the card value is missing, so they are never null.
        if (Util.isPresent(number))
            this.cardNumber = number;

        String last4 = card.getLast4();
        if (Util.isPresent(last4))
            this.lastFour = last4;

        this.cardBrand = card.getBrand();

        this.expMonth = card.getExpMonth$payments_core_release();
        this.expYear = card.getExpYear$payments_core_release();

        // A four-digit year is cut to two digits, e.g. 2027 becomes 27. Years of 2000 or less are
        // left as given.
        if (expYear > 2000)
            expYear -= 2000;

        // For example, month 3 and year 27 give "03/27", and year 5 gives "03/05". If either value
        // is 0 or less, expiryDate stays "".
        if (expMonth > 0 && expYear > 0)
            expiryDate = (expMonth < 10 ? "0" : "") + expMonth + "/" + (expYear < 10 ? "0" + expYear : "" + expYear);

        String cvc = card.getCvc$payments_core_release();
        if (Util.isPresent(cvc))
            this.cvc = cvc;

        // The address is optional; without one, postalCode stays "".
        if (card.getAddress() != null) {
            String postalCode = card.getAddress().getPostalCode();
            if (Util.isPresent(postalCode))
                this.postalCode = postalCode;
        }
    }

    public String getId() {
        return this.id;
    }

    public Token getToken() {
        return this.token;
    }

    public String getCardholderName() {
        return this.cardholderName;
    }

    public CardBrand getCardBrand() {
        return this.cardBrand;
    }

    public String getCardNumber() {
        return this.cardNumber;
    }

    public String getLastFour() {
        return this.lastFour;
    }

    public String getExpiryDate() {
        return this.expiryDate;
    }

    public int getExpMonth() {
        return this.expMonth;
    }

    public int getExpYear() {
        return this.expYear;
    }

    public String getCvc() {
        return this.cvc;
    }

    public String getPostalCode() {
        return this.postalCode;
    }
}
