/*
 * Collects a card number, expiry, CVC and postal code through Stripe's CardInputWidget and a
 * cardholder name field, mirrors them onto a mock card preview, and returns the result to the
 * caller as JSON. onCreate parses any card JSON passed under ARG_CARD_DETAILS before setupToolbar
 * and loadCardData run, because both switch into edit mode only when cardDetails is non-null.
 * Three validity flags, one per input, are set by separate listeners, and each listener enables
 * the save button only when all three are true. Saving asks Stripe for a card token and, on
 * success, finishes with RESULT_OK and a new CreditCardDetails serialized to JSON.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.objects.CreditCardDetails;
import com.braridor.pokeratlasmobile.state.PokerAtlasApp;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.widget.DaxlineTextView;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.CardUtils;
import com.stripe.android.Stripe;
import com.stripe.android.model.CardBrand;
import com.stripe.android.model.CardParams;
import com.stripe.android.model.Token;
import com.stripe.android.view.CardInputWidget;

public class CreditCardEntryActivity extends AppCompatActivity {

    /**
     * Placeholders shown on the preview whenever the matching input is empty.
     */
    private static final String DEFAULT_CARDNUMBER = "XXXX XXXX XXXX XXXX";
    private static final String DEFAULT_CARDHOLDER = "XXXX XXXX";
    private static final String DEFAULT_EXPIRY = "MM/YY";

    /**
     * Intent extra key used both for the incoming card to edit and for the outgoing result JSON.
     */
    public static final String ARG_CARD_DETAILS = "cardDetails";

    /**
     * Card being edited; null when adding a new card, which keeps the toolbar delete action hidden
     * and makes loadCardData do nothing.
     */
    private CreditCardDetails cardDetails;

    private CardInputWidget cardInputWidget;
    private AppCompatEditText nameField;
    private ImageView brandImageView;
    private RobotoTextView brandText;
    private RobotoTextView cardNumberText;
    private RobotoTextView cardholderNameText;
    private RobotoTextView expiryText;
    private AppCompatButton saveButton;
    private ProgressBar progressBar;
    /**
     * Brand guessed from the typed number; updateCardNumber and updateCardBrand read it, so it
     * must be set before either is called. Null while no number is entered.
     */
    private CardBrand cardBrand;

    /**
     * Validity flags that every listener combines to decide whether the save button is enabled.
     */
    private boolean cardIsValid = false;
    private boolean nameIsValid = false;
    private boolean postalCodeIsValid = false;

    private Stripe stripeInstance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_card_entry);

        stripeInstance = new Stripe(this, PokerAtlasApp.STRIPE_PUBLISHABLE_KEY);
        String cardDetailsJson = getIntent().getStringExtra(ARG_CARD_DETAILS);
        if (Util.isPresent(cardDetailsJson)) {
            cardDetails = new Gson().fromJson(cardDetailsJson, CreditCardDetails.class);
        }

        // setupUI binds the views that loadCardData writes to, so it must run first.
        setupToolbar();
        setupUI();
        loadCardData();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void setupToolbar() {
        setSupportActionBar((Toolbar) findViewById(R.id.credit_card_entry_toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        DaxlineTextView title = findViewById(R.id.credit_card_entry_toolbar_title);
        DaxlineTextView delete = findViewById(R.id.credit_card_entry_toolbar_delete);
        if (cardDetails != null) {
            title.setText("Edit Card");
            delete.setVisibility(View.VISIBLE);
            // Delete finishes with RESULT_CANCELED plus the current card JSON; a back press also
            // yields RESULT_CANCELED, but without this extra.
            delete.setOnClickListener(v -> {
                Intent result = new Intent();
                result.putExtra(ARG_CARD_DETAILS, new Gson().toJson(cardDetails, CreditCardDetails.class));
                setResult(RESULT_CANCELED, result);
                finish();
            });
        }
    }

    private void setupUI() {
        cardInputWidget = findViewById(R.id.credit_card_entry_cardinputwidget);
        nameField = findViewById(R.id.credit_card_entry_name_editText);
        brandText = findViewById(R.id.credit_card_entry_brand_text);
        cardNumberText = findViewById(R.id.credit_card_entry_card_number_text);
        cardholderNameText = findViewById(R.id.credit_card_entry_cardholder_name_text);
        expiryText = findViewById(R.id.credit_card_entry_expiry_text);
        brandImageView = findViewById(R.id.credit_card_entry_brand_image);
        saveButton = findViewById(R.id.credit_card_entry_save_button);
        progressBar = findViewById(R.id.credit_card_entry_progressBar);

        setupNameField();
        setupCardInputWidget();
        setupSaveButton();

        nameField.requestFocus();
    }

    private void loadCardData() {
        // New-card mode: nothing to prefill, and all validity flags stay false.
        if (cardDetails == null) return;

        cardInputWidget.setCardNumber(cardDetails.getCardNumber());
        cardInputWidget.setExpiryDate(cardDetails.getExpMonth(), cardDetails.getExpYear() + 2000); // expiry year is stored as two digits
        cardInputWidget.setCvcCode(cardDetails.getCvc());
        // The brand comes from the stored card rather than CardUtils, and it is set before
        // updateCardNumber because the digit grouping depends on it.
        cardBrand = cardDetails.getCardBrand();
        updateCardNumber(cardDetails.getCardNumber());
        if (cardBrand != null) {
            // An Unknown brand still goes through updateCardBrand, but with a null icon, so the
            // image is cleared and the label left empty.
            Integer brandIcon = cardBrand != CardBrand.Unknown ? cardBrand.getIcon() : null;
            updateCardBrand(brandIcon);
        }
        cardholderNameText.setText(cardDetails.getCardholderName());
        nameField.setText(cardDetails.getCardholderName());
        expiryText.setText(cardDetails.getExpiryDate());
        // A stored card counts as valid for number and name; postalCodeIsValid is left untouched,
        // so the save button stays disabled until the postal code watcher sees text.
        cardIsValid = true;
        nameIsValid = true;
    }

    private void setupNameField() {
        nameField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lone space as the whole text is cleared back to empty, so the name cannot
                // begin with a space; that setText re-enters this watcher with an empty string.
                if (s.toString().equals(" ")) {
                    nameField.setText("");
                    cardholderNameText.setText(DEFAULT_CARDHOLDER);
                    nameIsValid = false;
                } else if (s.toString().isEmpty()) {
                    cardholderNameText.setText(DEFAULT_CARDHOLDER);
                    nameIsValid = false;
                } else {
                    // Any other text, including trailing spaces, counts as valid and is copied
                    // verbatim to the preview.
                    cardholderNameText.setText(s.toString());
                    nameIsValid = true;
                }

                // The button tracks all three flags together; a single false keeps it disabled.
                saveButton.setEnabled(cardIsValid && nameIsValid && postalCodeIsValid);
            }
        });
    }

    private void setupCardInputWidget() {
        cardInputWidget.setCardNumberTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String number = s.toString();
                // For non-empty input, the brand is guessed from the partial number, so the
                // preview regroups digits and shows the logo as the user types.
                if (Util.isPresent(number)) {
                    cardBrand = CardUtils.getPossibleCardBrand(number);
                    Integer brandIcon = cardBrand.getIcon();
                    updateCardNumber(number);
                    // Unknown brands pass a null icon, which clears the image.
                    updateCardBrand(cardBrand != CardBrand.Unknown ? brandIcon : null);
                } else {
                    // Clearing the number also resets the brand, so later formatting falls back to
                    // the 16-digit 4-4-4-4 layout.
                    cardBrand = null;
                    cardNumberText.setText(DEFAULT_CARDNUMBER);
                    updateCardBrand(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        cardInputWidget.setExpiryDateTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String expiry = s.toString();
                if (Util.isPresent(expiry)) {
                    expiryText.setText(expiry);
                } else {
                    expiryText.setText(DEFAULT_EXPIRY);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        cardInputWidget.setPostalCodeTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only presence is checked, not format, so any non-empty postal code counts.
                postalCodeIsValid = Util.isPresent(s.toString());

                saveButton.setEnabled(cardIsValid && nameIsValid && postalCodeIsValid);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Apart from loadCardData, this callback is the only place cardIsValid changes.
        cardInputWidget.setCardValidCallback((isValid, invalidFields) -> {
            cardIsValid = isValid;
            saveButton.setEnabled(cardIsValid && nameIsValid && postalCodeIsValid);
        });
    }

    /**
     * Strips spaces, pads with X to the brand's full length, then regroups with double spaces.
     * Example: an Amex "3782 822463" becomes "3782822463", is padded to 15 as "3782822463XXXXX"
     * and shown as "3782  822463  XXXXX"; a default-brand "4242" is shown as "4242  XXXX  XXXX
     * XXXX".
     */
    private void updateCardNumber(String number) {
        StringBuilder numberStringBuilder = new StringBuilder(number.replace(" ", ""));
        String adjustedNumberString;
        // Diners Club gets the 14-digit 4-6-4 grouping only when the input starts with "36"; other
        // Diners prefixes fall through to the 16-digit layout.
        if (cardBrand != null && (cardBrand == (CardBrand.DinersClub) && number.startsWith("36"))) {
            for (int i = numberStringBuilder.length(); i < 14; i++) {
                numberStringBuilder.append("X");
            }
            // With 14 characters the last group holds 4; longer input puts every extra character
            // into the last group, because .+ is greedy.
            adjustedNumberString = numberStringBuilder.toString().replaceAll("(.{4})(.{6})(.+)", "$1  $2  $3");

        } else if (cardBrand != null && cardBrand == CardBrand.AmericanExpress) {
            for (int i = numberStringBuilder.length(); i < 15; i++) {
                numberStringBuilder.append("X");
            }
            adjustedNumberString = numberStringBuilder.toString().replaceAll("(.{4})(.{6})(.+)", "$1  $2  $3");

        } else {
            for (int i = numberStringBuilder.length(); i < 16; i++) {
                numberStringBuilder.append("X");
            }
            // The last group takes everything past 12 characters, so a 19-digit number ends with a
            // 7-character group.
            adjustedNumberString = numberStringBuilder.toString().replaceAll("(.{4})(.{4})(.{4})(.+)", "$1  $2  $3  $4");
        }
        cardNumberText.setText(adjustedNumberString);
    }

    /**
     * A null icon clears the image; the label is blanked for a null or Unknown brand, whatever
     * icon was passed.
     */
    private void updateCardBrand(Integer icon) {
        if (icon != null) {
            brandImageView.setImageResource(icon);
        } else {
            brandImageView.setImageBitmap(null);
        }
        brandText.setText(cardBrand != null && cardBrand != CardBrand.Unknown ? cardBrand.getDisplayName() : "");
    }

    private void setupSaveButton() {
        saveButton.setOnClickListener(v -> {
            showProgress();
            // The name is read from the preview label that the name watcher keeps in sync, and is
            // trimmed here.
            String cardHolderNameText = "";
            if (cardholderNameText.getText() != null) {
                cardHolderNameText = cardholderNameText.getText().toString().trim();
                if (cardHolderNameText.isEmpty()) {
                    errorToast("Please enter the Name on Card.");
                    // Restores the same state as stopProgress before bailing out.
                    saveButton.setEnabled(true);
                    progressBar.setVisibility(View.GONE);
                    return;
                }
            }
            CardParams cardParams = cardInputWidget.getCardParams();
            // Any of the three conditions aborts with a toast and re-enables the button.
            if (!cardIsValid || !postalCodeIsValid || cardParams == null) {
                errorToast("Invalid credit card information.");
                stopProgress();
            } else {
                // Effectively-final copy so the anonymous callback can capture the name.
                String finalCardHolderNameText = cardHolderNameText;
                stripeInstance.createCardToken(cardParams, new ApiResultCallback<Token>() {
                    @Override
                    public void onSuccess(Token token) {
                        stopProgress();
                        CreditCardDetails cd;
                        // When editing, the stored card's id is passed into the new object; a new
                        // card uses the three-argument constructor.
                        if (cardDetails != null) {
                            cd = new CreditCardDetails(cardParams, finalCardHolderNameText, token, cardDetails.getId());
                        } else {
                            cd = new CreditCardDetails(cardParams, finalCardHolderNameText, token);
                        }

                        Intent result = new Intent();
                        result.putExtra(ARG_CARD_DETAILS, new Gson().toJson(cd, CreditCardDetails.class));
                        setResult(RESULT_OK, result);
                        finish();
                    }

                    @Override
                    public void onError(Exception e) {
                        // The form is left intact, so the user can retry.
                        errorToast("There was an error validating your card. Please try again.");
                        stopProgress();
                    }
                });
            }
        });
    }

    /**
     * Builds a long toast from the custom toast_error layout instead of the default toast view.
     */
    private void errorToast(String message) {
        Toast toast = new Toast(this);
        toast.setDuration(Toast.LENGTH_LONG);

        LayoutInflater inflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View toastView = inflater.inflate(R.layout.toast_error, null);
        ((TextView) toastView.findViewById(R.id.toast_error_textView)).setText(message);
        toast.setView(toastView);
        toast.show();
    }

    /**
     * Disabling save while the spinner shows stops a second tap from starting another token
     * request.
     */
    private void showProgress() {
        saveButton.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
    }

    private void stopProgress() {
        saveButton.setEnabled(true);
        progressBar.setVisibility(View.GONE);
    }
}
