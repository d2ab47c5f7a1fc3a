/*
 * Collects a six-digit phone verification code through an on-screen keypad and lets the user
 * request a new code. onViewCreated saves the root view, logs the "PhoneVerification" screen view,
 * binds the six digit fields, wires the ten digit keys and the delete key, and sets up the resend
 * button. Digit keys fill the first empty field from left to right, and delete clears the last
 * filled field from right to left, so while only these keys edit the fields the filled ones form
 * an unbroken run from field one. The host reads the result through getVerificationCode and can
 * set the prompt through setPhoneNumber; both rely on onViewCreated having run. Resend calls
 * UserManager.sendTfaToken and reports the outcome in a toast.
 */
package com.braridor.pokeratlasmobile.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.network.UserManager;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper;

public class EnterCodeFragment extends Fragment {
    /**
     * Root view saved in onViewCreated; the setup methods and setPhoneNumber look views up through
     * it, so setPhoneNumber must not be called before the view exists.
     */
    private View mView;

    // region View properties

    private AppCompatEditText codeOneField;
    /**
     * Fields two to six. With codeOneField they hold one digit each in order, and
     * getVerificationCode joins them from field one to field six.
     */
    private AppCompatEditText codeTwoField;
    private AppCompatEditText codeThreeField;
    private AppCompatEditText codeFourField;
    private AppCompatEditText codeFiveField;
    private AppCompatEditText codeSixField;

    // endregion

    // region Initialization

    /**
     * Create a new instance of this fragment
     * @return A new instance of fragment.
     */
    public static EnterCodeFragment newInstance() {
        // Takes no arguments; the phone number is supplied later through setPhoneNumber.
        return new EnterCodeFragment();
    }

    
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Define the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_enter_code, container, false);
        
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Save view reference
        mView = view;

        // requireActivity is safe to call here because onViewCreated runs while the fragment is
        // attached; it would throw otherwise.
        FirebaseAnalyticsHelper.logScreenView(requireActivity(), "PhoneVerification");

        // Initialize the code entry fields
        setupCodeFields();

        // Initialize the keyboard buttons
        setupKeyboard();

        // Resend button
        setupResendButton();
    }

    /**
     * Initialize the six code digit fields
     */
    private void setupCodeFields(){
        // Fields are filled only through the on-screen keypad
        codeOneField = mView.findViewById(R.id.enter_code_field_one);
        codeTwoField = mView.findViewById(R.id.enter_code_field_two);
        codeThreeField = mView.findViewById(R.id.enter_code_field_three);
        codeFourField = mView.findViewById(R.id.enter_code_field_four);
        codeFiveField = mView.findViewById(R.id.enter_code_field_five);
        codeSixField = mView.findViewById(R.id.enter_code_field_six);
        // TYPE_NULL turns off soft-keyboard editing for the field, so the digit and delete
        // listeners are what change its text.
        codeOneField.setInputType(InputType.TYPE_NULL);
        codeTwoField.setInputType(InputType.TYPE_NULL);
        codeThreeField.setInputType(InputType.TYPE_NULL);
        codeFourField.setInputType(InputType.TYPE_NULL);
        codeFiveField.setInputType(InputType.TYPE_NULL);
        codeSixField.setInputType(InputType.TYPE_NULL);
    }

    /**
     * Initialize the keyboard buttons
     */
    private void setupKeyboard(){

        // Number 1
        LinearLayout one = mView.findViewById(R.id.enter_code_one);
        // Checks fields one to six in order and writes the digit into the first empty one.
        // Example: with "4" and "2" already in fields one and two, pressing 1 puts "1" in field
        // three. When all six are filled the press is ignored.
        one.setOnClickListener(view -> {
            if (codeOneField.getText().toString().isEmpty()) {
                codeOneField.setText(String.valueOf(1));
            } else if (codeTwoField.getText().toString().isEmpty()) {
                codeTwoField.setText(String.valueOf(1));
            } else if (codeThreeField.getText().toString().isEmpty()) {
                codeThreeField.setText(String.valueOf(1));
            } else if (codeFourField.getText().toString().isEmpty()) {
                codeFourField.setText(String.valueOf(1));
            } else if (codeFiveField.getText().toString().isEmpty()) {
                codeFiveField.setText(String.valueOf(1));
            } else if (codeSixField.getText().toString().isEmpty()) {
                codeSixField.setText(String.valueOf(1));
            }
        });

        // Number 2
        LinearLayout two = mView.findViewById(R.id.enter_code_two);
        // Same first-empty-field rule as key 1, writing 2.
        two.setOnClickListener(view -> {
            if (codeOneField.getText().toString().isEmpty()) {
                codeOneField.setText(String.valueOf(2));
            } else if (codeTwoField.getText().toString().isEmpty()) {
                codeTwoField.setText(String.valueOf(2));
            } else if (codeThreeField.getText().toString().isEmpty()) {
                codeThreeField.setText(String.valueOf(2));
            } else if (codeFourField.getText().toString().isEmpty()) {
                codeFourField.setText(String.valueOf(2));
            } else if (codeFiveField.getText().toString().isEmpty()) {
                codeFiveField.setText(String.valueOf(2));
            } else if (codeSixField.getText().toString().isEmpty()) {
                codeSixField.setText(String.valueOf(2));
            }
        });

        // Number 3
        LinearLayout three = mView.findViewById(R.id.enter_code_three);
        // Same rule, writing 3; a seventh digit has nowhere to go and is dropped.
        three.setOnClickListener(view -> {
            if (codeOneField.getText().toString().isEmpty()) {
                codeOneField.setText(String.valueOf(3));
            } else if (codeTwoField.getText().toString().isEmpty()) {
                codeTwoField.setText(String.valueOf(3));
            } else if (codeThreeField.getText().toString().isEmpty()) {
                codeThreeField.setText(String.valueOf(3));
            } else if (codeFourField.getText().toString().isEmpty()) {
                codeFourField.setText(String.valueOf(3));
            } else if (codeFiveField.getText().toString().isEmpty()) {
                codeFiveField.setText(String.valueOf(3));
            } else if (codeSixField.getText().toString().isEmpty()) {
                codeSixField.setText(String.valueOf(3));
            }
        });

        // Number 4
        LinearLayout four = mView.findViewById(R.id.enter_code_four);
        // Same rule, writing 4.
        four.setOnClickListener(view -> {
            if (codeOneField.getText().toString().isEmpty()) {
                codeOneField.setText(String.valueOf(4));
            } else if (codeTwoField.getText().toString().isEmpty()) {
                codeTwoField.setText(String.valueOf(4));
            } else if (codeThreeField.getText().toString().isEmpty()) {
                codeThreeField.setText(String.valueOf(4));
            } else if (codeFourField.getText().toString().isEmpty()) {
                codeFourField.setText(String.valueOf(4));
            } else if (codeFiveField.getText().toString().isEmpty()) {
                codeFiveField.setText(String.valueOf(4));
            } else if (codeSixField.getText().toString().isEmpty()) {
                codeSixField.setText(String.valueOf(4));
            }
        });

        // Number 5
        LinearLayout five = mView.findViewById(R.id.enter_code_five);
        // Same rule, writing 5.
        five.setOnClickListener(view -> {
            if (codeOneField.getText().toString().isEmpty()) {
                codeOneField.setText(String.valueOf(5));
            } else if (codeTwoField.getText().toString().isEmpty()) {
                codeTwoField.setText(String.valueOf(5));
            } else if (codeThreeField.getText().toString().isEmpty()) {
                codeThreeField.setText(String.valueOf(5));
            } else if (codeFourField.getText().toString().isEmpty()) {
                codeFourField.setText(String.valueOf(5));
            } else if (codeFiveField.getText().toString().isEmpty()) {
                codeFiveField.setText(String.valueOf(5));
            } else if (codeSixField.getText().toString().isEmpty()) {
                codeSixField.setText(String.valueOf(5));
            }
        });

        // Number 6
        LinearLayout six = mView.findViewById(R.id.enter_code_six);
        // Same rule, writing 6.
        six.setOnClickListener(view -> {
            if (codeOneField.getText().toString().isEmpty()) {
                codeOneField.setText(String.valueOf(6));
            } else if (codeTwoField.getText().toString().isEmpty()) {
                codeTwoField.setText(String.valueOf(6));
            } else if (codeThreeField.getText().toString().isEmpty()) {
                codeThreeField.setText(String.valueOf(6));
            } else if (codeFourField.getText().toString().isEmpty()) {
                codeFourField.setText(String.valueOf(6));
            } else if (codeFiveField.getText().toString().isEmpty()) {
                codeFiveField.setText(String.valueOf(6));
            } else if (codeSixField.getText().toString().isEmpty()) {
                codeSixField.setText(String.valueOf(6));
            }
        });

        // Number 7
        LinearLayout seven = mView.findViewById(R.id.enter_code_seven);
        // Same rule, writing 7.
        seven.setOnClickListener(view -> {
            if (codeOneField.getText().toString().isEmpty()) {
                codeOneField.setText(String.valueOf(7));
            } else if (codeTwoField.getText().toString().isEmpty()) {
                codeTwoField.setText(String.valueOf(7));
            } else if (codeThreeField.getText().toString().isEmpty()) {
                codeThreeField.setText(String.valueOf(7));
            } else if (codeFourField.getText().toString().isEmpty()) {
                codeFourField.setText(String.valueOf(7));
            } else if (codeFiveField.getText().toString().isEmpty()) {
                codeFiveField.setText(String.valueOf(7));
            } else if (codeSixField.getText().toString().isEmpty()) {
                codeSixField.setText(String.valueOf(7));
            }
        });

        // Number 8
        LinearLayout eight = mView.findViewById(R.id.enter_code_eight);
        // Same rule, writing 8.
        eight.setOnClickListener(view -> {
            if (codeOneField.getText().toString().isEmpty()) {
                codeOneField.setText(String.valueOf(8));
            } else if (codeTwoField.getText().toString().isEmpty()) {
                codeTwoField.setText(String.valueOf(8));
            } else if (codeThreeField.getText().toString().isEmpty()) {
                codeThreeField.setText(String.valueOf(8));
            } else if (codeFourField.getText().toString().isEmpty()) {
                codeFourField.setText(String.valueOf(8));
            } else if (codeFiveField.getText().toString().isEmpty()) {
                codeFiveField.setText(String.valueOf(8));
            } else if (codeSixField.getText().toString().isEmpty()) {
                codeSixField.setText(String.valueOf(8));
            }
        });

        // Number 9
        LinearLayout nine = mView.findViewById(R.id.enter_code_nine);
        // Same rule, writing 9.
        nine.setOnClickListener(view -> {
            if (codeOneField.getText().toString().isEmpty()) {
                codeOneField.setText(String.valueOf(9));
            } else if (codeTwoField.getText().toString().isEmpty()) {
                codeTwoField.setText(String.valueOf(9));
            } else if (codeThreeField.getText().toString().isEmpty()) {
                codeThreeField.setText(String.valueOf(9));
            } else if (codeFourField.getText().toString().isEmpty()) {
                codeFourField.setText(String.valueOf(9));
            } else if (codeFiveField.getText().toString().isEmpty()) {
                codeFiveField.setText(String.valueOf(9));
            } else if (codeSixField.getText().toString().isEmpty()) {
                codeSixField.setText(String.valueOf(9));
            }
        });

        // Number 0
        LinearLayout zero = mView.findViewById(R.id.enter_code_zero);
        // Same rule, writing 0; "0" is a non-empty string, so it counts as a filled field.
        zero.setOnClickListener(view -> {
            if (codeOneField.getText().toString().isEmpty()) {
                codeOneField.setText(String.valueOf(0));
            } else if (codeTwoField.getText().toString().isEmpty()) {
                codeTwoField.setText(String.valueOf(0));
            } else if (codeThreeField.getText().toString().isEmpty()) {
                codeThreeField.setText(String.valueOf(0));
            } else if (codeFourField.getText().toString().isEmpty()) {
                codeFourField.setText(String.valueOf(0));
            } else if (codeFiveField.getText().toString().isEmpty()) {
                codeFiveField.setText(String.valueOf(0));
            } else if (codeSixField.getText().toString().isEmpty()) {
                codeSixField.setText(String.valueOf(0));
            }
        });

        // Delete number
        LinearLayout delete = mView.findViewById(R.id.enter_code_delete);
        // Scans from field six down to field one and clears the first non-empty field, undoing the
        // most recent digit. Example: with fields one to three filled, delete clears field three.
        // If every field is empty, nothing happens.
        delete.setOnClickListener(view -> {
            if (!codeSixField.getText().toString().isEmpty()) {
                codeSixField.setText("");
            } else if (!codeFiveField.getText().toString().isEmpty()) {
                codeFiveField.setText("");
            } else if (!codeFourField.getText().toString().isEmpty()) {
                codeFourField.setText("");
            } else if (!codeThreeField.getText().toString().isEmpty()) {
                codeThreeField.setText("");
            } else if (!codeTwoField.getText().toString().isEmpty()) {
                codeTwoField.setText("");
            } else if (!codeOneField.getText().toString().isEmpty()) {
                codeOneField.setText("");
            }
        });
    }

    /**
     * Initialize the resend button
     */
    private void setupResendButton(){
        LinearLayout resendButton = mView.findViewById(R.id.enter_code_resend_button);
        // Each tap builds a new listener and sends one request; the fragment keeps no record of
        // earlier sends.
        resendButton.setOnClickListener(view -> {
            UserManager.RequestListener<Object> requestListener = new UserManager.RequestListener<Object>() {
                @Override
                public void onFinished(Object regResponseObject) {

                    // Verify activity is not null or finishing
                    final Activity activity = getActivity();
                    // The response can arrive after the user has left the screen, so the toast is
                    // skipped when there is no live activity; getString below also needs the
                    // fragment attached, which a non-null activity implies.
                    if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }

                    // Success only confirms that a code was sent; the digit fields are left as
                    // they are.
                    Toast toast = Toast.makeText(activity,
                            getString(R.string.verification_code_sent),
                            Toast.LENGTH_LONG);
                    toast.show();

                }
                @Override
                public void onError(String message, String errorCode) {

                    // Verify activity is not null or finishing
                    final Activity activity = getActivity();
                    // Same liveness check as onFinished, applied before showing the error.
                    if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }

                    // Show toast
                    Toast toast = Toast.makeText(activity,
                            message,
                            Toast.LENGTH_LONG);
                    // Shows the error message from UserManager as it is, for a long duration.
                    toast.show();
                }
            };
            UserManager.sendTfaToken(requestListener);
        });
    }

    /**
     * Update the code entry description label with the specified phone number
     * @param countryCode Phone country code
     * @param phoneNumber Phone number
     */
    public void setPhoneNumber(String countryCode, String phoneNumber){

        // ENTER CODE text view
        TextView enterCodeTextView = mView.findViewById(R.id.enter_code_textView);
        // Joins the enter_code string, " +", the country code and the number with no separator.
        // Example: "1" and "5551234567" give the enter_code text followed by " +15551234567".
        enterCodeTextView.setText(getString(R.string.enter_code) + " +" + countryCode + phoneNumber);
    }


    //endregion


    /**
     * Method that returns the text field value if present, null otherwise
     * @param codeField Code field
     * @return Text field value
     */
    private String valueOf(AppCompatEditText codeField){
        // Returns null when the field is not yet bound (before setupCodeFields has run) or has no
        // text.
        if (codeField == null || codeField.getText() == null){
            return null;
        }
        return codeField.getText().toString();
    }

    /**
     * Validate the six code digit text fields and return the verification code they represent
     */
    public String getVerificationCode(){
        // Starts as the empty string, which is returned when any field is incomplete, so callers
        // can treat "" as "code not entered".
        String code = "";

        // Six digit verification code
        String fieldOneValue = valueOf(codeOneField);
        String fieldTwoValue = valueOf(codeTwoField);
        String fieldThreeValue = valueOf(codeThreeField);
        String fieldFourValue = valueOf(codeFourField);
        String fieldFiveValue = valueOf(codeFiveField);
        String fieldSixValue = valueOf(codeSixField);

        // All six values must pass Util.isPresent; the && chain stops at the first one that fails.
        boolean areCodeFieldsFilledOut = Util.isPresent(fieldOneValue) && // Code one
                Util.isPresent(fieldTwoValue) && // Code two
                Util.isPresent(fieldThreeValue) && // Code three
                Util.isPresent(fieldFourValue) && // Code four
                Util.isPresent(fieldFiveValue) && // Code five
                Util.isPresent(fieldSixValue); // Code six

        if (!areCodeFieldsFilledOut) {
            return code;
        }

        // Joined from field one to field six. Example: fields holding 1, 2, 3, 4, 5, 6 give
        // "123456".
        code = fieldOneValue +
                fieldTwoValue +
                fieldThreeValue +
                fieldFourValue +
                fieldFiveValue +
                fieldSixValue;

        return code;
    }

}
