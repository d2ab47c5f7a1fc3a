/*
 * Binds the views of the club access payment completion layout to typed fields. The pattern
 * matches the payment screen binding: both inflate overloads inflate the layout and hand its root
 * to bind. bind then either returns a binding with every field populated or throws, naming the
 * first id that was not found. clubAccessPaymentCompleteMainLayout is not looked up; it is the
 * root FrameLayout itself, which getRoot also returns.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

/**
 * Keeps a final reference to each required view of the completion layout. Fields are public and
 * set only once, so callers read them directly after binding.
 */
public final class FragmentClubAccessPaymentCompleteBinding implements ViewBinding {
    /**
     * Private root reference returned by getRoot. The public clubAccessPaymentCompleteMainLayout
     * field points at the same FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RobotoTextView clubAccessPaymentCompleteAccountText;

    @NonNull
    public final RobotoTextView clubAccessPaymentCompleteAddedText;

    @NonNull
    public final RobotoTextView clubAccessPaymentCompleteAmountText;

    @NonNull
    public final RobotoTextView clubAccessPaymentCompleteBalanceText;

    @NonNull
    public final RobotoTextView clubAccessPaymentCompleteBalanceVenueText;

    @NonNull
    public final LinearLayout clubAccessPaymentCompleteBodyLayout;

    @NonNull
    public final RobotoTextView clubAccessPaymentCompleteBoomText;

    @NonNull
    public final LinearLayout clubAccessPaymentCompleteContinueLayout;

    @NonNull
    public final LinearLayout clubAccessPaymentCompleteHeaderLayout;

    @NonNull
    public final ImageView clubAccessPaymentCompleteLogoImageView;

    /**
     * Taken from the root cast in bind rather than from an id lookup.
     */
    @NonNull
    public final FrameLayout clubAccessPaymentCompleteMainLayout;

    @NonNull
    public final RobotoTextView clubAccessPaymentCompletePlayerNameText;

    @NonNull
    public final RobotoTextView clubAccessPaymentCompletePlayerNumberText;

    @NonNull
    public final RobotoTextView clubAccessPaymentCompleteViewReceiptButton;

    /**
     * Only bind calls this constructor, after it has confirmed that all 13 looked-up views exist.
     * Arguments are stored without any further null checks.
     */
    private FragmentClubAccessPaymentCompleteBinding(@NonNull FrameLayout rootView,
            @NonNull RobotoTextView clubAccessPaymentCompleteAccountText,
            @NonNull RobotoTextView clubAccessPaymentCompleteAddedText,
            @NonNull RobotoTextView clubAccessPaymentCompleteAmountText,
            @NonNull RobotoTextView clubAccessPaymentCompleteBalanceText,
            @NonNull RobotoTextView clubAccessPaymentCompleteBalanceVenueText,
            @NonNull LinearLayout clubAccessPaymentCompleteBodyLayout,
            @NonNull RobotoTextView clubAccessPaymentCompleteBoomText,
            @NonNull LinearLayout clubAccessPaymentCompleteContinueLayout,
            @NonNull LinearLayout clubAccessPaymentCompleteHeaderLayout,
            @NonNull ImageView clubAccessPaymentCompleteLogoImageView,
            @NonNull FrameLayout clubAccessPaymentCompleteMainLayout,
            @NonNull RobotoTextView clubAccessPaymentCompletePlayerNameText,
            @NonNull RobotoTextView clubAccessPaymentCompletePlayerNumberText,
            @NonNull RobotoTextView clubAccessPaymentCompleteViewReceiptButton) {
        this.rootView = rootView;
        this.clubAccessPaymentCompleteAccountText = clubAccessPaymentCompleteAccountText;
        this.clubAccessPaymentCompleteAddedText = clubAccessPaymentCompleteAddedText;
        this.clubAccessPaymentCompleteAmountText = clubAccessPaymentCompleteAmountText;
        this.clubAccessPaymentCompleteBalanceText = clubAccessPaymentCompleteBalanceText;
        this.clubAccessPaymentCompleteBalanceVenueText = clubAccessPaymentCompleteBalanceVenueText;
        this.clubAccessPaymentCompleteBodyLayout = clubAccessPaymentCompleteBodyLayout;
        this.clubAccessPaymentCompleteBoomText = clubAccessPaymentCompleteBoomText;
        this.clubAccessPaymentCompleteContinueLayout = clubAccessPaymentCompleteContinueLayout;
        this.clubAccessPaymentCompleteHeaderLayout = clubAccessPaymentCompleteHeaderLayout;
        this.clubAccessPaymentCompleteLogoImageView = clubAccessPaymentCompleteLogoImageView;
        this.clubAccessPaymentCompleteMainLayout = clubAccessPaymentCompleteMainLayout;
        this.clubAccessPaymentCompletePlayerNameText = clubAccessPaymentCompletePlayerNameText;
        this.clubAccessPaymentCompletePlayerNumberText = clubAccessPaymentCompletePlayerNumberText;
        this.clubAccessPaymentCompleteViewReceiptButton = clubAccessPaymentCompleteViewReceiptButton;
    }

    /**
     * Returns the root FrameLayout. After the one-argument inflate it has no parent until the
     * caller adds it to one.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentClubAccessPaymentCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the caller decides where the root goes
        // and when.
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always passed as false, so the inflater returns the layout's own root
     * instead of the parent. When a parent is given, it is used only to build the root's layout
     * params.
     */
    @NonNull
    public static FragmentClubAccessPaymentCompleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_club_access_payment_complete, parent, false);
        // Setting the flag requires a non-null parent, since addView is called on it. The root is
        // added before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each required id is resolved in declaration order. A null result jumps straight to the throw
     * below, so later ids are not examined once one is missing.
     */
    @NonNull
    public static FragmentClubAccessPaymentCompleteBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // id is reassigned ahead of every lookup. This is what lets the error path report
            // exactly which view was not found.
            id = R.id.club_access_payment_complete_account_text;
            // The lookup covers only views below rootView, never rootView itself.
            RobotoTextView clubAccessPaymentCompleteAccountText = ViewBindings.findChildViewById(rootView, id);
            if (clubAccessPaymentCompleteAccountText == null) {
                break missingId;
            }

            id = R.id.club_access_payment_complete_added_text;
            RobotoTextView clubAccessPaymentCompleteAddedText = ViewBindings.findChildViewById(rootView, id);
            if (clubAccessPaymentCompleteAddedText == null) {
                break missingId;
            }

            id = R.id.club_access_payment_complete_amount_text;
            RobotoTextView clubAccessPaymentCompleteAmountText = ViewBindings.findChildViewById(rootView, id);
            if (clubAccessPaymentCompleteAmountText == null) {
                break missingId;
            }

            id = R.id.club_access_payment_complete_balance_text;
            RobotoTextView clubAccessPaymentCompleteBalanceText = ViewBindings.findChildViewById(rootView, id);
            if (clubAccessPaymentCompleteBalanceText == null) {
                break missingId;
            }

            id = R.id.club_access_payment_complete_balance_venue_text;
            RobotoTextView clubAccessPaymentCompleteBalanceVenueText = ViewBindings.findChildViewById(rootView, id);
            if (clubAccessPaymentCompleteBalanceVenueText == null) {
                break missingId;
            }

            id = R.id.club_access_payment_complete_body_layout;
            LinearLayout clubAccessPaymentCompleteBodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (clubAccessPaymentCompleteBodyLayout == null) {
                break missingId;
            }

            id = R.id.club_access_payment_complete_boom_text;
            RobotoTextView clubAccessPaymentCompleteBoomText = ViewBindings.findChildViewById(rootView, id);
            if (clubAccessPaymentCompleteBoomText == null) {
                break missingId;
            }

            id = R.id.club_access_payment_complete_continue_layout;
            LinearLayout clubAccessPaymentCompleteContinueLayout = ViewBindings.findChildViewById(rootView, id);
            if (clubAccessPaymentCompleteContinueLayout == null) {
                break missingId;
            }

            id = R.id.club_access_payment_complete_header_layout;
            LinearLayout clubAccessPaymentCompleteHeaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (clubAccessPaymentCompleteHeaderLayout == null) {
                break missingId;
            }

            id = R.id.club_access_payment_complete_logo_imageView;
            ImageView clubAccessPaymentCompleteLogoImageView = ViewBindings.findChildViewById(rootView, id);
            if (clubAccessPaymentCompleteLogoImageView == null) {
                break missingId;
            }

            // The root is cast instead of searched for, since the child lookup would not return
            // it. A root of another type fails here with ClassCastException, and id keeps its
            // previous value.
            FrameLayout clubAccessPaymentCompleteMainLayout = (FrameLayout) rootView;

            id = R.id.club_access_payment_complete_player_name_text;
            RobotoTextView clubAccessPaymentCompletePlayerNameText = ViewBindings.findChildViewById(rootView, id);
            if (clubAccessPaymentCompletePlayerNameText == null) {
                break missingId;
            }

            id = R.id.club_access_payment_complete_player_number_text;
            RobotoTextView clubAccessPaymentCompletePlayerNumberText = ViewBindings.findChildViewById(rootView, id);
            if (clubAccessPaymentCompletePlayerNumberText == null) {
                break missingId;
            }

            id = R.id.club_access_payment_complete_view_receipt_button;
            RobotoTextView clubAccessPaymentCompleteViewReceiptButton = ViewBindings.findChildViewById(rootView, id);
            if (clubAccessPaymentCompleteViewReceiptButton == null) {
                break missingId;
            }

            // Only reached when all 13 lookups succeed. The second cast of rootView supplies the
            // private root field, the same object as the main layout field.
            return new FragmentClubAccessPaymentCompleteBinding((FrameLayout) rootView,
                    clubAccessPaymentCompleteAccountText, clubAccessPaymentCompleteAddedText,
                    clubAccessPaymentCompleteAmountText, clubAccessPaymentCompleteBalanceText,
                    clubAccessPaymentCompleteBalanceVenueText, clubAccessPaymentCompleteBodyLayout,
                    clubAccessPaymentCompleteBoomText, clubAccessPaymentCompleteContinueLayout,
                    clubAccessPaymentCompleteHeaderLayout, clubAccessPaymentCompleteLogoImageView,
                    clubAccessPaymentCompleteMainLayout, clubAccessPaymentCompletePlayerNameText,
                    clubAccessPaymentCompletePlayerNumberText, clubAccessPaymentCompleteViewReceiptButton);
        }
        // Converts the numeric id into its package:type/entry name. For example, if the view
        // receipt id is absent, the twelve earlier lookups and the cast pass, id becomes
        // R.id.club_access_payment_complete_view_receipt_button, and the message ends with that
        // entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // Both inflate overloads let this exception through, so no partially bound instance ever
        // reaches a caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
