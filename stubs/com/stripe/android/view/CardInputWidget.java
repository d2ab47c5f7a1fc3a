// Stand-in for Stripe's CardInputWidget (see com.stripe.android.Stripe): plain fields for the card
// number, expiry (MM/YY), CVC and postal code. The card is valid when the number fits its brand's
// length and the Luhn check, the expiry is this month or later, and the CVC has the brand's length.
package com.stripe.android.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.stripe.android.CardUtils;
import com.stripe.android.model.Address;
import com.stripe.android.model.CardBrand;
import com.stripe.android.model.CardParams;

import java.util.Calendar;
import java.util.EnumSet;
import java.util.Locale;
import java.util.Set;

/**
 * Unlike Stripe's widget, whose number and expiry fields insert spacing and the expiry slash as
 * the user types, these are plain numeric fields that do no formatting, so each value is read with
 * every non-digit character removed.
 */
public class CardInputWidget extends LinearLayout {
    private final EditText numberField;
    private final EditText expiryField;
    private final EditText cvcField;
    private final EditText postalField;
    private CardValidCallback cardValidCallback;

    public CardInputWidget(Context context) {
        this(context, null);
    }

    public CardInputWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        numberField = field("Card number", 2);
        expiryField = field("MM/YY", 1);
        cvcField = field("CVC", 1);
        postalField = field("ZIP", 1);
        TextWatcher validity = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (cardValidCallback != null) {
                    Set<CardValidCallback.Fields> invalid = invalidFields();
                    cardValidCallback.onInputChanged(invalid.isEmpty(), invalid);
                }
            }
        };
        numberField.addTextChangedListener(validity);
        expiryField.addTextChangedListener(validity);
        cvcField.addTextChangedListener(validity);
    }

    private EditText field(String hint, float weight) {
        EditText field = new EditText(getContext());
        field.setHint(hint);
        field.setSingleLine();
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        addView(field, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return field;
    }

    public void setCardNumber(String cardNumber) {
        numberField.setText(cardNumber);
    }

    public void setExpiryDate(int month, int year) {
        expiryField.setText(String.format(Locale.US, "%02d/%02d", month, year % 100));
    }

    public void setCvcCode(String cvcCode) {
        cvcField.setText(cvcCode);
    }

    public void setCardNumberTextWatcher(TextWatcher textWatcher) {
        numberField.addTextChangedListener(textWatcher);
    }

    public void setExpiryDateTextWatcher(TextWatcher textWatcher) {
        expiryField.addTextChangedListener(textWatcher);
    }

    public void setPostalCodeTextWatcher(TextWatcher textWatcher) {
        postalField.addTextChangedListener(textWatcher);
    }

    public void setCardValidCallback(CardValidCallback callback) {
        cardValidCallback = callback;
    }

    /**
     * Null while the card entered is not valid.
     */
    public CardParams getCardParams() {
        if (!invalidFields().isEmpty()) {
            return null;
        }
        int[] expiry = expiry();
        return new CardParams(digits(numberField), expiry[0], expiry[1], digits(cvcField),
                new Address(postalField.getText().toString().trim()));
    }

    private Set<CardValidCallback.Fields> invalidFields() {
        Set<CardValidCallback.Fields> invalid = EnumSet.noneOf(CardValidCallback.Fields.class);
        String number = digits(numberField);
        CardBrand brand = CardUtils.getPossibleCardBrand(number);
        if (!brand.isValidLength(number) || !luhn(number)) {
            invalid.add(CardValidCallback.Fields.Number);
        }
        if (expiry() == null) {
            invalid.add(CardValidCallback.Fields.Expiry);
        }
        if (digits(cvcField).length() != brand.getCvcLength()) {
            invalid.add(CardValidCallback.Fields.Cvc);
        }
        return invalid;
    }

    /**
     * Month and four-digit year, or null when the expiry is unreadable or past.
     */
    private int[] expiry() {
        String digits = digits(expiryField);
        if (digits.length() != 4) {
            return null;
        }
        int month = Integer.parseInt(digits.substring(0, 2));
        int year = 2000 + Integer.parseInt(digits.substring(2));
        Calendar now = Calendar.getInstance();
        int thisMonth = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1;
        if (month < 1 || month > 12 || year * 12 + month < thisMonth) {
            return null;
        }
        return new int[]{month, year};
    }

    private static String digits(EditText field) {
        return field.getText().toString().replaceAll("\\D", "");
    }

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) digit -= 9;
            }
            sum += digit;
        }
        return !number.isEmpty() && sum % 10 == 0;
    }
}
