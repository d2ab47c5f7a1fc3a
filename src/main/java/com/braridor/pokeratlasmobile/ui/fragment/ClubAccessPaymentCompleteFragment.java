/*
 * Shows the payment-complete screen for a club-access purchase, reading all its data from the host
 * ClubAccessActivity captured in onAttach. onViewCreated binds the views and hides the main
 * layout, then, only when hosted by that activity, sets the logo (which shows the layout), player
 * name and number, the purchase amount, the venue name and cash balance, and logs the receipt
 * screen view. The data comes from the activity's mClubAccess, mPromotionsLookup,
 * clubAccessPurchase, currencyLocale and getMVenueName. The view-receipt button forwards to the
 * activity's onViewReceipt.
 */
package com.braridor.pokeratlasmobile.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.objects.VenueClubAccess;
import com.braridor.pokeratlasmobile.objects.response.PromotionsLookupResponse;
import com.braridor.pokeratlasmobile.state.PokerAtlasApp;
import com.braridor.pokeratlasmobile.ui.activity.ClubAccessActivity;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public class ClubAccessPaymentCompleteFragment extends Fragment {
    /**
     * Host activity; null when the fragment is attached to any other context.
     */
    private ClubAccessActivity clubAccessActivity;
    
    //region View properties
    
    private FrameLayout mMainLayout;
    private ImageView mLogoImageView;
    private RobotoTextView amountTextView;
    private RobotoTextView playerNameTextView;
    private RobotoTextView playerNumberTextView;
    private RobotoTextView venueBalanceTextView;
    private RobotoTextView venueBalanceAmountTextView;
    
    //endregion


    /**
     * Empty constructor
     */
    public ClubAccessPaymentCompleteFragment() {
    }
    
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof ClubAccessActivity){
            // Only a ClubAccessActivity host is stored; otherwise every setup step below is
            // skipped.
            this.clubAccessActivity = (ClubAccessActivity) context;
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_club_access_payment_complete, container, false);
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupUI(view);

        // setupClubAccessTheme, setupPromotionsLookup and setCashBalance read clubAccessActivity
        // without checking it, so they depend on this guard.
        if (this.clubAccessActivity != null) {
            setupClubAccessTheme();
            setupPromotionsLookup();
            updateAmountLabel();
            setCashBalance();
            this.clubAccessActivity.logScreenViewReceipt();
        }
    }
    
    
    //region Setup
    
    /**
     * Assign views and setup initial state
     *
     * @param view Root view
     */
    private void setupUI(View view) {
        this.mMainLayout = view.findViewById(R.id.club_access_payment_complete_mainLayout);
        this.mLogoImageView = view.findViewById(R.id.club_access_payment_complete_logo_imageView);
        this.amountTextView = view.findViewById(R.id.club_access_payment_complete_amount_text);
        this.playerNameTextView = view.findViewById(R.id.club_access_payment_complete_player_name_text);
        this.playerNumberTextView = view.findViewById(R.id.club_access_payment_complete_player_number_text);
        this.venueBalanceTextView = view.findViewById(R.id.club_access_payment_complete_balance_venue_text);
        this.venueBalanceAmountTextView = view.findViewById(R.id.club_access_payment_complete_balance_text);
        
        RobotoTextView viewReceiptButton = view.findViewById(R.id.club_access_payment_complete_view_receipt_button);
        // Checks the host at click time, so a tap with no ClubAccessActivity host does nothing.
        viewReceiptButton.setOnClickListener(view1 -> {
            if (this.clubAccessActivity != null){
                this.clubAccessActivity.onViewReceipt();
            }
        });
        
        // Hidden until setupClubAccessTheme finds club-access data; a null mClubAccess keeps the
        // whole screen GONE.
        this.mMainLayout.setVisibility(View.GONE);
    }
    
    private void setupClubAccessTheme() {
        VenueClubAccess clubAccess = this.clubAccessActivity.mClubAccess;
        if (clubAccess == null) {
            return;
        }
        
        // Logo image
        PokerAtlasApp.glide(clubAccess.getImageUrl()).into(mLogoImageView);
        
        // Made visible only after the logo load has been started.
        this.mMainLayout.setVisibility(View.VISIBLE);
    }
    
    private void setupPromotionsLookup() {
        PromotionsLookupResponse promotionsLookupResponse = this.clubAccessActivity.mPromotionsLookup;
        // A missing lookup leaves the name and number as the layout set them.
        if (promotionsLookupResponse == null) {
            return;
        }
        
        // Name
        this.playerNameTextView.setText(promotionsLookupResponse.getName());
        
        // Number
        this.playerNumberTextView.setText(promotionsLookupResponse.getNumber());
    }
    
    public void updateAmountLabel() {
        // Public and guarded on its own, so it can be called again once the activity has a
        // purchase; without one the label is not changed.
        if (this.clubAccessActivity == null || this.clubAccessActivity.clubAccessPurchase == null){
            return;
        }
        
        String purchaseAmount = this.clubAccessActivity.clubAccessPurchase.getSubTotal();
        // Formats the subtotal string with the activity's locale; when that gives null, the raw
        // subtotal goes into the dollar_amount_format_st string instead.
        String formattedAmount = Util.currencyFormat(purchaseAmount, this.clubAccessActivity.currencyLocale);
        if (formattedAmount != null){
            this.amountTextView.setText(formattedAmount);
        }
        else {
            String stringFormat = getString(R.string.dollar_amount_format_st, purchaseAmount);
            this.amountTextView.setText(stringFormat);
        }
    }
    
    public void setCashBalance() {
        // Set before the lookup null check, so the venue label appears even when no balance can be
        // shown.
        String venueNameFormat = getContext().getString(R.string.club_access_venue_balance_format, this.clubAccessActivity.getMVenueName());
        this.venueBalanceTextView.setText(venueNameFormat);
        
        PromotionsLookupResponse promotionsLookupResponse = this.clubAccessActivity.mPromotionsLookup;
        if (promotionsLookupResponse == null) {
            return;
        }
        
        Double cashBalanceAmount = promotionsLookupResponse.getCashBalance();
        String formattedAmount = null;
        boolean negativeValue = false;
        if (cashBalanceAmount != null){
            formattedAmount = Util.currencyFormatWithChange(cashBalanceAmount, this.clubAccessActivity.currencyLocale);
            negativeValue = cashBalanceAmount < 0;
        }
        // A negative formatted balance is drawn in Red700 when an activity is available; otherwise
        // no color is set and the layout's color remains.
        if (Util.isPresent(formattedAmount)){
            this.venueBalanceAmountTextView.setText(formattedAmount);
            // If cash balance < 0 turn it red
            if (negativeValue && getActivity() != null) {
                this.venueBalanceAmountTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.Red700));
            }
        }
        else {
            // Used when the balance is null or cannot be formatted, taking the server's own
            // formatted text.
            this.venueBalanceAmountTextView.setText(promotionsLookupResponse.getCashBalanceFormatted());
        }
    }
    
    //endregion
   
}
