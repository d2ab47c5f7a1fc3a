/*
 * Shows the chosen amount together with the player's name and number for a last check before
 * purchase. Its data comes from the hosting ClubAccessActivity: totalPurchase and currencyLocale
 * for the amount, mClubAccess for the logo and title, and mPromotionsLookup for the player. The
 * confirm button calls the activity's onAmountConfirm, and the change-amount text calls onBack.
 */
package com.braridor.pokeratlasmobile.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.objects.VenueClubAccess;
import com.braridor.pokeratlasmobile.objects.response.PromotionsLookupResponse;
import com.braridor.pokeratlasmobile.state.PokerAtlasApp;
import com.braridor.pokeratlasmobile.ui.activity.ClubAccessActivity;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

/**
 * Confirm amount for Club Access purchase.
 */
public class ClubAccessConfirmAmountFragment extends Fragment {

    /**
     * Set in onAttach only when hosted by a ClubAccessActivity. It stays null otherwise, which
     * skips theme and player setup and makes both buttons do nothing.
     */
    private ClubAccessActivity clubAccessActivity;

    private FrameLayout mMainLayout;
    private ImageView mLogoImageView;
    private RobotoTextView mHeaderTitleTextView;
    private RobotoTextView mPlayerNameTextView;
    private RobotoTextView mPlayerNumberTextView;
    private RobotoTextView amountTextView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ClubAccessActivity) {
            clubAccessActivity = (ClubAccessActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_club_access_confirm_amount, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupUI(view);
        if (clubAccessActivity != null) {
            setupClubAccessTheme();
            setupPromotionsLookup();
        }
    }

    private void setupUI(View view) {
        mMainLayout = view.findViewById(R.id.club_access_confirm_amount_mainLayout);
        mLogoImageView = view.findViewById(R.id.club_access_confirm_amount_logo_imageView);
        mHeaderTitleTextView = view.findViewById(R.id.club_access_confirm_amount_header_title_textView);
        mPlayerNameTextView = view.findViewById(R.id.club_access_confirm_amount_player_name_textView);
        mPlayerNumberTextView = view.findViewById(R.id.club_access_confirm_amount_player_number_textView);
        amountTextView = view.findViewById(R.id.club_access_confirm_amount_confirm_amount_textview);

        RobotoTextView changeAmountTextView = view.findViewById(R.id.club_access_confirm_amount_change_text);
        changeAmountTextView.setOnClickListener(goBackListener);

        AppCompatButton nextButton = view.findViewById(R.id.club_access_confirm_amount_confirm_button);
        nextButton.setOnClickListener(v -> {
            if (clubAccessActivity != null) {
                clubAccessActivity.onAmountConfirm();
            }
        });

        // The amount label is filled during setup, before any check on the activity, by reading
        // totalPurchase from the activity.
        updateAmountLabel();

        // The content stays hidden until setupClubAccessTheme finds club access data.
        mMainLayout.setVisibility(View.GONE);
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
     * Returns early without the activity or its club access data, leaving the layout hidden.
     * Otherwise it loads the logo, sets the title and reveals the layout.
     */
    public void setupClubAccessTheme() {

        if(clubAccessActivity == null) { return; }

        VenueClubAccess clubAccess = clubAccessActivity.mClubAccess;
        if(clubAccess == null) { return; }

        PokerAtlasApp.glide(clubAccess.getImageUrl()).into(mLogoImageView);

        mHeaderTitleTextView.setText(clubAccess.getLoginTitle());

        mMainLayout.setVisibility(View.VISIBLE);
    }

    private void setupPromotionsLookup() {
        PromotionsLookupResponse promoLookup = clubAccessActivity.mPromotionsLookup;
        // Without a lookup result, the name and number fields keep whatever text the layout gives
        // them.
        if (promoLookup != null) {
            mPlayerNameTextView.setText(promoLookup.getName());
            mPlayerNumberTextView.setText(promoLookup.getNumber());
        }
    }

    /**
     * Reads the amount from the activity on each call, so calling it again after totalPurchase
     * changes refreshes the label. When Util.currencyFormat returns null, the fallback uses the
     * dollar_amount_format string resource with the integer amount.
     */
    public void updateAmountLabel() {
        int totalPurchase = clubAccessActivity.totalPurchase;
        String localeAmount = Util.currencyFormat(totalPurchase, clubAccessActivity.currencyLocale);
        if (localeAmount != null) {
            amountTextView.setText(localeAmount);
        } else {
            String amount = getString(R.string.dollar_amount_format, totalPurchase);
            amountTextView.setText(amount);
        }
    }
}
