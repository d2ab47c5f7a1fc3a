/*
 * Collects a phone number through an on-screen dial pad and a country picker, pre-filled from a
 * User passed as JSON in the arguments. onViewCreated restores the user, then sets up the picker,
 * the text field and the pad in that order. The picker runs first so that the first formatting
 * watcher and hint use the default region it reads. A country change clears the field, swaps in a
 * watcher for the new region and resets the hint, which also refills the user's saved number
 * formatted for that region. Callers read the result through the getters and may replace the user
 * with updateUser.
 */
package com.braridor.pokeratlasmobile.ui.fragment;

import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.telephony.PhoneNumberUtils;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.hbb20.CountryCodePicker;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.objects.User;

public class EnterPhoneNumberFragment extends Fragment {

    /**
     * Bundle key under which newInstance stores the user, serialized as JSON by Gson.
     */
    private static final String ARG_USER = "user";

    private View mView;
    private AppCompatEditText phoneTextField;

    private PhoneNumberFormattingTextWatcher textWatcher;

    /**
     * Dialing code and region code of the selected country; these initial values hold only until
     * setupCountryCodePicker reads the picker's defaults.
     */
    private String selectedCountryCode = "1";
    private String selectedCountryNameCode = "US";
    /**
     * User whose saved phone pre-fills the field; it is set from the arguments or by updateUser,
     * and may stay null.
     */
    private User mUser;

    public EnterPhoneNumberFragment() {
        // Required empty public constructor
    }

    /**
     * Serializes the user with Gson into the arguments so the fragment can be rebuilt from its
     * Bundle; onViewCreated parses it back.
     */
    public static EnterPhoneNumberFragment newInstance(final User user) {
        final EnterPhoneNumberFragment fragment = new EnterPhoneNumberFragment();
        final Gson gson = new Gson();
        final String myJson = gson.toJson(user, User.class);
        final Bundle args = new Bundle();
        args.putString(ARG_USER, myJson);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_enter_phone_number, container, false);
    }

    @Override
    public void onViewCreated(final @NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mView = view;

        if (mUser == null && getArguments() != null) {
            final String userJson = getArguments().getString(ARG_USER);
            if (userJson != null) {
                final Gson gson = new Gson();
                mUser = gson.fromJson(userJson, User.class);
            }
            // Arguments are read only while mUser is unset. A later onViewCreated on this instance then
            // keeps the mUser set by updateUser instead of re-reading the original JSON.
        }

        setupCountryCodePicker();
        setupPhoneNumberField();
        setupDialPad();
    }

    private void setupCountryCodePicker() {
        final CountryCodePicker countryCodePicker = mView.findViewById(R.id.enter_phone_ccp);

        // Runs before setupPhoneNumberField, so the watcher and hint built there use the picker's
        // default region rather than the field initializers.
        selectedCountryCode = countryCodePicker.getDefaultCountryCode();
        selectedCountryNameCode = countryCodePicker.getDefaultCountryNameCode();

        countryCodePicker.setOnCountryChangeListener(() -> {
            selectedCountryCode = countryCodePicker.getSelectedCountryCode();
            selectedCountryNameCode = countryCodePicker.getSelectedCountryNameCode();

            // Cleared first so text formatted for the previous region does not remain;
            // setPhoneTextFieldHint below then refills the user's saved phone, if any, formatted
            // for the new region.
            phoneTextField.setText("");

            // The old watcher is removed before the new one is added; otherwise both would
            // reformat every edit, one of them for the previous region.
            phoneTextField.removeTextChangedListener(textWatcher);
            textWatcher = new PhoneNumberFormattingTextWatcher(selectedCountryNameCode);
            phoneTextField.addTextChangedListener(textWatcher);

            setPhoneTextFieldHint();
        });
    }

    private void setupPhoneNumberField() {
        phoneTextField = mView.findViewById(R.id.enter_phone_phone_field);
        // TYPE_NULL stops the soft keyboard from editing the field, so digits arrive only through
        // the dial pad buttons wired in setupDialPad.
        phoneTextField.setInputType(InputType.TYPE_NULL);
        textWatcher = new PhoneNumberFormattingTextWatcher(selectedCountryNameCode);
        phoneTextField.addTextChangedListener(textWatcher);

        setPhoneTextFieldHint();
    }

    private void setupDialPad() {
        final LinearLayout oneButton = mView.findViewById(R.id.enter_phone_one);
        // Each digit button appends its digit, and the formatting watcher on the field then
        // reformats the whole text for the selected region.
        oneButton.setOnClickListener(view -> {
            phoneTextField.append("1");
            phoneTextField.setSelection(phoneTextField.getText().length());
        });

        final LinearLayout twoButton = mView.findViewById(R.id.enter_phone_two);
        twoButton.setOnClickListener(view -> phoneTextField.append("2"));

        final LinearLayout threeButton = mView.findViewById(R.id.enter_phone_three);
        threeButton.setOnClickListener(view -> phoneTextField.append("3"));

        final LinearLayout fourButton  = mView.findViewById(R.id.enter_phone_four);
        fourButton.setOnClickListener(view -> phoneTextField.append("4"));

        final LinearLayout fiveButton  = mView.findViewById(R.id.enter_phone_five);
        fiveButton.setOnClickListener(view -> phoneTextField.append("5"));

        final LinearLayout sixButton  = mView.findViewById(R.id.enter_phone_six);
        sixButton.setOnClickListener(view -> phoneTextField.append("6"));

        final LinearLayout sevenButton = mView.findViewById(R.id.enter_phone_seven);
        sevenButton.setOnClickListener(view -> phoneTextField.append("7"));

        final LinearLayout eightButton = mView.findViewById(R.id.enter_phone_eight);
        eightButton.setOnClickListener(view -> phoneTextField.append("8"));

        final LinearLayout nineButton = mView.findViewById(R.id.enter_phone_nine);
        nineButton.setOnClickListener(view -> phoneTextField.append("9"));

        final LinearLayout zeroButton = mView.findViewById(R.id.enter_phone_zero);
        zeroButton.setOnClickListener(view -> phoneTextField.append("0"));

        final LinearLayout deleteButton = mView.findViewById(R.id.enter_phone_delete);
        // Removes the last character of the displayed text and moves the cursor back to the end;
        // on an empty field nothing happens.
        deleteButton.setOnClickListener(view -> {
            final String text = phoneTextField.getText().toString();
            if (!text.isEmpty()) {
                final String newText = text.substring(0, text.length() -1);
                phoneTextField.setText(newText);
                phoneTextField.setSelection(phoneTextField.getText().length());
            }
        });
    }

    /**
     * Picks a sample number for a few regions and a general sample for every other region, formats
     * it with PhoneNumberUtils for the selected region and shows it as the hint. It then calls
     * setupCurrentPhoneNumber, so every hint refresh also rewrites the field text.
     */
    private void setPhoneTextFieldHint() {
        if (selectedCountryNameCode.equalsIgnoreCase("DK"))
            phoneTextField.setHint(PhoneNumberUtils.formatNumber("32123456", selectedCountryNameCode));
        else if (selectedCountryNameCode.equalsIgnoreCase("AW"))
            phoneTextField.setHint(PhoneNumberUtils.formatNumber("5212345", selectedCountryNameCode));
        else if (selectedCountryNameCode.equalsIgnoreCase("PE"))
            phoneTextField.setHint(PhoneNumberUtils.formatNumber("011234567", selectedCountryNameCode));
        else if (selectedCountryNameCode.equalsIgnoreCase("DE"))
            phoneTextField.setHint(PhoneNumberUtils.formatNumber("030123456", selectedCountryNameCode));
        else
            phoneTextField.setHint(PhoneNumberUtils.formatNumber("7025555555", selectedCountryNameCode));

        setupCurrentPhoneNumber();
    }

    /**
     * Writes the user's saved phone into the field, formatted for the selected region; with no
     * user or no phone, the field is left as it is.
     */
    private void setupCurrentPhoneNumber() {
        if (mUser == null || mUser.getPhone() == null)
            return;

        phoneTextField.setText(PhoneNumberUtils.formatNumber(mUser.getPhone(), selectedCountryNameCode));
    }

    public String getSelectedCountryCode() {
        return selectedCountryCode;
    }

    public String getSelectedCountryNameCode() {
        return selectedCountryNameCode;
    }

    /**
     * Returns the text as displayed, including any separators the watcher inserted, or an empty
     * string before the view exists.
     */
    public String getPhoneNumber() {
        return phoneTextField != null ? phoneTextField.getText().toString() : "";
    }

    /**
     * Only stores the user; the field shows the new phone the next time setupCurrentPhoneNumber
     * runs, such as on a country change or when a new view is created.
     */
    public void updateUser(final User user) { this.mUser = user; }
}
