/*
 * Lets the user pick a purchase amount between a minimum and a maximum in fixed steps, then hands
 * it to the hosting ClubAccessActivity through onAmountNext. The step and bounds come from the
 * first promotion in the activity's mPromotions that has all three values; otherwise they default
 * to 1, 10 and 99. With no promotions at all, a non-cancelable dialog closes the activity. The
 * amount changes by tapping plus or minus, by holding them (RptUpdater then reposts itself at a
 * rate that rises with each repeat), or by typing a number in a dialog.
 */
package com.braridor.pokeratlasmobile.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.objects.Promotion;
import com.braridor.pokeratlasmobile.objects.VenueClubAccess;
import com.braridor.pokeratlasmobile.state.PokerAtlasApp;
import com.braridor.pokeratlasmobile.ui.activity.ClubAccessActivity;
import com.braridor.pokeratlasmobile.util.Pandler;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

import java.util.List;

/**
 * Choose amount for Club Access purchase.
 */
public class ClubAccessChooseAmountFragment extends Fragment {

    /**
     * Set in onAttach only when the host is a ClubAccessActivity. It stays null otherwise, which
     * skips theme and promotion setup and makes the next and back buttons do nothing.
     */
    private ClubAccessActivity clubAccessActivity;

    private FrameLayout mMainLayout;
    private ImageView mLogoImageView;
    private RobotoTextView mHeaderTitleTextView;
    private RobotoTextView minMaxTextView;
    private RobotoTextView amountTextView;
    private ImageButton minusTextView;
    private ImageButton plusTextView;
    private RobotoTextView manuallyEnterTextView;

    /**
     * Current amount. It starts at 0 and is set to minPurchase once setupPromos runs.
     */
    private Integer totalPurchase = 0;
    /**
     * Step and bounds used by plusAction, minusAction and the manual dialog. setupPromos
     * overwrites them from a promotion, truncating fractions.
     */
    private Integer increment = 1;
    private Integer minPurchase = 10;
    private Integer maxPurchase = 99;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ClubAccessActivity) {
            clubAccessActivity = (ClubAccessActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_club_access_choose_amount, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupUI(view);
        if (clubAccessActivity != null) {
            setupClubAccessTheme();
            setupPromos();
        }
    }

    private void setupUI(View view) {
        mMainLayout = view.findViewById(R.id.club_access_amount_mainLayout);
        mLogoImageView = view.findViewById(R.id.club_access_amount_logo_imageView);
        mHeaderTitleTextView = view.findViewById(R.id.club_access_amount_header_title_textView);
        minMaxTextView = view.findViewById(R.id.club_access_amount_minMax_textview);
        minusTextView = view.findViewById(R.id.club_access_amount_minus_textview);
        plusTextView = view.findViewById(R.id.club_access_amount_plus_textview);
        amountTextView = view.findViewById(R.id.club_access_amount_amount_textview);
        manuallyEnterTextView = view.findViewById(R.id.club_access_amount_enter_manually_textview);
        // The manual-entry dialog is built with the activity as its context.
        manuallyEnterTextView.setOnClickListener(v -> showManualInput(getActivity()));
        view.findViewById(R.id.club_access_amount_goback_textView).setOnClickListener(goBackListener);

        setupNextButton(view);
        setupPlusMinusButtons();

        // The content stays hidden until setupClubAccessTheme finds club access data and makes it
        // visible.
        mMainLayout.setVisibility(View.GONE);
    }

    private void setupNextButton(View view) {
        AppCompatButton nextButton = view.findViewById(R.id.club_access_amount_next_button);
        nextButton.setOnClickListener(v -> {
            if (clubAccessActivity != null) {
                // Hands over whatever totalPurchase holds at the moment of the tap.
                clubAccessActivity.onAmountNext(totalPurchase);
            }
        });
    }

    private void setupPlusMinusButtons() {
        plusTextView.setOnClickListener(v -> plusAction());
        minusTextView.setOnClickListener(v -> minusAction());

        // A long press starts the repeating updater. Returning true consumes the long press, so
        // no click fires on release.
        plusTextView.setOnLongClickListener(v -> {
            mAutoIncrement = true;
            repeatUpdateHandler.post(new RptUpdater());
            return true;
        });

        // Ends the repeat on release or cancel. It returns false so that normal click and
        // long-press handling still receive the event.
        plusTextView.setOnTouchListener((v, event) -> {
            if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                    && mAutoIncrement) {
                mAutoIncrement = false;
                // Resetting the counter makes the next hold start again at the slowest rate.
                repeatCounter = 0;
            }
            return false;
        });

        minusTextView.setOnLongClickListener(v -> {
            mAutoDecrement = true;
            repeatUpdateHandler.post(new RptUpdater());
            return true;
        });

        minusTextView.setOnTouchListener((v, event) -> {
            if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                    && mAutoDecrement) {
                mAutoDecrement = false;
                repeatCounter = 0;
            }
            return false;
        });
    }

    /**
     * Receives the first RptUpdater from a long press and each later one from RptUpdater itself
     * through postDelayed.
     */
    private final Pandler repeatUpdateHandler = new Pandler() ;

    private boolean mAutoIncrement = false;
    private boolean mAutoDecrement = false;
    /**
     * Counts the repeats in the current hold; RptUpdater uses it to pick the delay.
     */
    private int repeatCounter = 0;

    private class RptUpdater implements Runnable {
        public void run() {
            // Repeats 1 to 10 wait 100 before the next one, 11 to 30 wait 50, and from 31 on they
            // wait 25, so a long hold speeds up. For example, the 11th run schedules the 12th
            // after 50.
            int speed = 100;
            // When both flags are false, the run does nothing and posts no successor, which ends
            // the loop.
            if (mAutoIncrement || mAutoDecrement) {
                repeatCounter++;
                if (repeatCounter > 30) {
                    speed = 25; // faster
                }
                else if (repeatCounter > 10) {
                    speed = 50; // a little faster
                }

                if (mAutoIncrement) {
                    plusAction();
                    repeatUpdateHandler.postDelayed(new RptUpdater(), speed);
                } else if (mAutoDecrement) {
                    minusAction();
                    repeatUpdateHandler.postDelayed(new RptUpdater(), speed);
                }
            }
        }
    }

    private void plusAction() {
        // Steps up, then clamps, so a step that overshoots lands exactly on the maximum. With
        // amount 95, step 10 and max 99, the result is 99; at 99 nothing changes and the label is
        // not redrawn.
        if (totalPurchase < maxPurchase) {
            totalPurchase = totalPurchase + increment;
            if (totalPurchase > maxPurchase) {
                totalPurchase = maxPurchase;
            }
            updateAmountLabel();
        }
    }

    private void minusAction() {
        // Mirror of plusAction. With amount 15, step 10 and min 10, the result is 10; at the
        // minimum nothing changes.
        if (totalPurchase > minPurchase) {
            totalPurchase = totalPurchase - increment;
            if (totalPurchase < minPurchase) {
                totalPurchase = minPurchase;
            }
            updateAmountLabel();
        }
    }

    private void updateAmountLabel() {
        // Formats with the activity's currency locale. When Util.currencyFormat returns null, the
        // label falls back to a dollar sign followed by the plain number, e.g. $25.
        String localeAmount = Util.currencyFormat(totalPurchase, clubAccessActivity.currencyLocale);
        if (localeAmount != null) {
            amountTextView.setText(localeAmount);
        } else {
            String amount = "$" + totalPurchase;
            amountTextView.setText(amount);
        }
    }

    private void showManualInput(Context context) {
        // Without an activity or an inflater, no dialog is shown.
        if (getActivity() == null) { return; }
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) { return; }
        View dialogView = inflater.inflate(R.layout.edit_text_for_alert_dialog, null);
        final AppCompatEditText input = dialogView.findViewById(R.id.alert_dialog_editText);
        input.requestFocus();

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(getString(R.string.choose_amount_title))
                .setMessage(getString(R.string.choose_amount_message))
                .setView(dialogView)
                .setPositiveButton(getString(R.string.dialog_ok), (dialog1, id) -> {
                    String inputAmount = String.valueOf(input.getText());
                    try {
                        // The text must parse as an integer within minPurchase to maxPurchase,
                        // both ends included. An out-of-range value is dropped silently, and a
                        // non-number is caught and logged; both leave the amount unchanged. With
                        // bounds 10 to 99, typing 100 is ignored and typing 50 sets the amount to
                        // 50.
                        int inMaxPurchase = Integer.parseInt(inputAmount);
                        if (inMaxPurchase > maxPurchase || inMaxPurchase < minPurchase) {
                            return;
                        }
                        totalPurchase = inMaxPurchase;
                        updateAmountLabel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                })
                .setNegativeButton(getString(R.string.dialog_cancel), null)
                .create();
        dialog.show();
    }

    private final View.OnClickListener goBackListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (clubAccessActivity != null) {
                clubAccessActivity.onBack();
            }
        }
    };

    /**
     * Returns early when the activity or its club access data is missing, which leaves the main
     * layout hidden. Otherwise it loads the logo through PokerAtlasApp.glide and sets the login
     * title before revealing the layout.
     */
    public void setupClubAccessTheme() {

        if(clubAccessActivity == null) { return; }
        VenueClubAccess clubAccess = clubAccessActivity.mClubAccess;
        if(clubAccess == null) { return; }

        PokerAtlasApp.glide(clubAccess.getImageUrl()).into(mLogoImageView);

        mHeaderTitleTextView.setText(clubAccess.getLoginTitle());

        mMainLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Called only when clubAccessActivity is non-null.
     */
    private void setupPromos() {

        // Both labels are cleared first, so they stay blank if formatting fails below.
        minMaxTextView.setText("");
        amountTextView.setText("");

        List<Promotion> mPromotions = clubAccessActivity.mPromotions;
        if (!mPromotions.isEmpty()) {

            // The first promotion with value, minimum and maximum all present is used, and the
            // loop breaks even if one of its numbers fails to parse. All three are parsed before
            // any is assigned, so a parse failure keeps the previous step and bounds.
            for(Promotion promotion : mPromotions) {
                if (Util.isPresent(promotion.getValue()) && Util.isPresent(promotion.getValueMin()) && Util.isPresent(promotion.getValueMax())) {
                    try {

                        // Parsed as doubles and then cast to int, which drops fractions: 12.5,
                        // 10.0 and 200.0 give a step of 12, a min of 10 and a max of 200.
                        double value = Double.parseDouble(promotion.getValue());
                        double minValue = Double.parseDouble(promotion.getValueMin());
                        double maxValue = Double.parseDouble(promotion.getValueMax());

                        // get increment value
                        increment = (int) value;

                        // get min value
                        minPurchase = (int) minValue;

                        // get max value
                        maxPurchase = (int) maxValue;

                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }

            // The amount starts at the minimum whether or not a promotion matched, so without a
            // match it becomes the default 10.
            totalPurchase = minPurchase;
            String minStr = Util.currencyFormat(minPurchase, clubAccessActivity.currencyLocale);
            String maxStr = Util.currencyFormat(maxPurchase, clubAccessActivity.currencyLocale);

            // If either bound cannot be formatted, both the range label and the amount label stay
            // empty.
            if (minStr != null && maxStr != null) {
                String minMaxValue = requireContext().getString(R.string.min_max_format, minStr, maxStr);
                minMaxTextView.setText(minMaxValue);
                amountTextView.setText(minStr);
            }

        } else {
            // With no promotions there is nothing to buy. OK finishes the hosting activity, and
            // setCancelable(false) leaves no other way to dismiss the dialog.
            if (getActivity() != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setPositiveButton(getString(R.string.dialog_ok), (dialog, which) -> getActivity().finish())
                        .setTitle(getString(R.string.title_bad_beat))
                        .setMessage(getString(R.string.error_no_purchase_promos_found))
                        .setCancelable(false);

                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }

}
