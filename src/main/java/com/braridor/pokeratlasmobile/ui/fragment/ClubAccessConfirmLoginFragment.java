/*
 * Shows the club-access login confirmation screen, filling it from data held by the host
 * ClubAccessActivity, which is captured in onAttach. onViewCreated first binds the views and hides
 * the main layout. Only when the host is that activity does it then apply the venue theme (which
 * shows the layout), fill in player name, number and cash balance from the promotions lookup, and
 * log the confirm screen view. The confirm button and the go-back text forward to the activity's
 * onLoginConfirm and onBack. setupClubAccessTheme and the one-argument setupPromotionsLookup are
 * public and write into views that setupUI has already bound.
 */
package com.braridor.pokeratlasmobile.ui.fragment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.objects.VenueClubAccess;
import com.braridor.pokeratlasmobile.objects.response.PromotionsLookupResponse;
import com.braridor.pokeratlasmobile.state.PokerAtlasApp;
import com.braridor.pokeratlasmobile.ui.activity.ClubAccessActivity;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public class ClubAccessConfirmLoginFragment extends Fragment {
    /**
     * Host activity. It is null when the fragment is attached to any other context, so the
     * lifecycle and click code check it before use.
     */
    private ClubAccessActivity clubAccessActivity;
    
    //region View properties
    
    private FrameLayout mMainLayout;
    private ImageView mLogoImageView;
    private RobotoTextView mHeaderTitleTextView;
    private RobotoTextView mPlayerNameTextView;
    private RobotoTextView mPlayerNumberTextView;
    private RobotoTextView mBalanceTextView;
    /**
     * Balance text colors taken from the layout before any change, so a red negative balance can
     * be put back to normal when a later lookup is non-negative.
     */
    private ColorStateList mBalanceDefaultColors;
    
    //endregion


    /**
     * Empty constructor
     */
    public ClubAccessConfirmLoginFragment() {
    }
    
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only a ClubAccessActivity host is kept; any other context leaves the field null and the
        // screen unfilled.
        if (context instanceof ClubAccessActivity){
            this.clubAccessActivity = (ClubAccessActivity) context;
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_club_access_login_confirm, container, false);
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before the theme and lookup calls, because they write into the views bound
        // here.
        setupUI(view);
        
        // Without a ClubAccessActivity host nothing is filled and no screen view is logged, and
        // the main layout stays GONE.
        if (this.clubAccessActivity != null) {
            setupClubAccessTheme();
            setupPromotionsLookup();
            
            this.clubAccessActivity.logScreenViewConfirm();
        }
    }
    
    
    //region Setup
    
    /**
     * Assign views and setup initial state
     *
     * @param view Root view
     */
    private void setupUI(View view) {
        this.mMainLayout = view.findViewById(R.id.club_access_login_confirm_mainLayout);
        this.mLogoImageView = view.findViewById(R.id.club_access_login_confirm_logo_imageView);
        this.mHeaderTitleTextView = view.findViewById(R.id.club_access_login_confirm_header_title_textView);
        this.mPlayerNameTextView = view.findViewById(R.id.club_access_login_confirm_player_name_textView);
        this.mPlayerNumberTextView = view.findViewById(R.id.club_access_login_confirm_player_number_textView);
        this.mBalanceTextView = view.findViewById(R.id.club_access_login_confirm_player_balance_textView);
        // Read here, before setupPromotionsLookup can recolor the balance, so the stored value is
        // the layout's own color state.
        this.mBalanceDefaultColors = this.mBalanceTextView.getTextColors();
        
        RobotoTextView goBackTextView = view.findViewById(R.id.club_access_login_confirm_goback_textView);
        goBackTextView.setOnClickListener(goBackListener);
        
        AppCompatButton confirmButton = view.findViewById(R.id.club_access_login_confirm_button);
        confirmButton.setOnClickListener(view1 -> {
            if (this.clubAccessActivity != null){
                this.clubAccessActivity.onLoginConfirm();
            }
        });
        
        // Stays hidden until setupClubAccessTheme finds club-access data; if mClubAccess is null
        // the screen is never made visible.
        this.mMainLayout.setVisibility(View.GONE);
    }
    
    public void setupClubAccessTheme() {
        if (this.clubAccessActivity == null) {
            return;
        }
        
        // Read directly from the activity's field; a null value leaves logo, title and visibility
        // untouched.
        VenueClubAccess clubAccess = this.clubAccessActivity.mClubAccess;
        if (clubAccess == null) {
            return;
        }
        
        // Logo image
        PokerAtlasApp.glide(clubAccess.getImageUrl()).into(mLogoImageView);
        
        // Header
        String headerTitle = clubAccess.getLoginTitle();
        this.mHeaderTitleTextView.setText(headerTitle);
        
        // Shown only after the logo load has started and the title is set.
        this.mMainLayout.setVisibility(View.VISIBLE);
    }
    
    private void setupPromotionsLookup() {
        // Reads the activity's lookup without a null check on the activity; this overload is only
        // reached from onViewCreated's guarded block.
        PromotionsLookupResponse promotionsLookupResponse = this.clubAccessActivity.mPromotionsLookup;
        setupPromotionsLookup(promotionsLookupResponse);
    }
    
    /**
     * A null lookup leaves name, number and balance as the layout left them.
     */
    public void setupPromotionsLookup(PromotionsLookupResponse promotionsLookup) {
        if (promotionsLookup == null) {
            return;
        }

        // Name
        this.mPlayerNameTextView.setText(promotionsLookup.getName());
        
        // Number
        this.mPlayerNumberTextView.setText(promotionsLookup.getNumber());
        
        // Amount
        Double cashBalanceAmount = promotionsLookup.getCashBalance();
        // Stays null when the balance is missing, which routes display to the server-formatted
        // string below.
        String formattedAmount = null;
        boolean negativeValue = false;
        if (cashBalanceAmount != null){
            formattedAmount = Util.currencyFormatWithChange(cashBalanceAmount, this.clubAccessActivity.currencyLocale);
            negativeValue = cashBalanceAmount < 0;
        }
        // Example: a balance of -12.5 is formatted with the activity's currencyLocale and drawn in
        // Red700; 0 or 30.0 uses the saved default colors; a null balance or empty formatted text
        // shows getCashBalanceFormatted in default colors.
        if (Util.isPresent(formattedAmount)){
            this.mBalanceTextView.setText(formattedAmount);
            // If cash balance < 0 turn it red
            if (negativeValue && getActivity() != null) {
                // getActivity is checked because ContextCompat.getColor needs a context; without
                // one a negative balance keeps the default colors.
                this.mBalanceTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.Red700));
            } else {
                this.mBalanceTextView.setTextColor(this.mBalanceDefaultColors);
            }
        }
        else {
            this.mBalanceTextView.setText(promotionsLookup.getCashBalanceFormatted());
            this.mBalanceTextView.setTextColor(this.mBalanceDefaultColors);
        }
    }
    
    //endregion
    
    
    //region Click listener
    
    private final View.OnClickListener goBackListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Reads the field at click time, so a detached or non-club host simply makes the tap
            // do nothing.
            ClubAccessActivity activity = clubAccessActivity;
            if (activity != null){
                activity.onBack();
            }
        }
    };
    
    //endregion
    
}
