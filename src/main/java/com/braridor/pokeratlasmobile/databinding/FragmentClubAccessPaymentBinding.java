/*
 * Connects the views of the club access payment layout to typed fields, so code that shows this
 * screen can read and update them without repeated lookups. Both inflate overloads inflate the
 * layout and pass its root to bind. bind fetches each required child by id in a fixed order. If
 * every child is found, it builds the binding through the private constructor. Otherwise it
 * throws, naming the first id it could not find. getRoot returns the root FrameLayout, which is
 * the same object exposed as mainLayout.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

/**
 * Holds one final reference for each required view of the payment layout. All of them are set once
 * in the constructor and never reassigned, so a binding stays tied to the single view hierarchy it
 * was bound from.
 */
public final class FragmentClubAccessPaymentBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy, kept private and exposed through getRoot. The same object is
     * also published as mainLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatButton activateBankrollButton;

    @NonNull
    public final LinearLayout activateBankrollCard;

    @NonNull
    public final AppCompatButton addFundsButton;

    @NonNull
    public final TextView balance;

    @NonNull
    public final LinearLayout bankrollBalanceCard;

    @NonNull
    public final RobotoTextView baseCostLabelTextView;

    @NonNull
    public final RobotoTextView baseCostTextView;

    @NonNull
    public final LinearLayout bodyLayout;

    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final FrameLayout feeContainer;

    @NonNull
    public final RobotoTextView feeLabelTextView;

    @NonNull
    public final RobotoTextView feeTextView;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final RobotoTextView headerTitleTextView;

    @NonNull
    public final RobotoTextView insufficientFundsLabel;

    @NonNull
    public final ImageView logoImageView;

    /**
     * Unlike every other field, this view is not found by id in bind: it is the root view itself,
     * cast to FrameLayout.
     */
    @NonNull
    public final FrameLayout mainLayout;

    @NonNull
    public final AppCompatButton purchaseButton;

    @NonNull
    public final RobotoTextView purchaseDetailsLabel;

    @NonNull
    public final Button selectPaymentButton;

    @NonNull
    public final Spinner selectPaymentMenu;

    @NonNull
    public final RobotoTextView totalCostLabelTextView;

    @NonNull
    public final RobotoTextView totalCostTextView;

    /**
     * Private, so instances come only from bind, which has already checked each argument for null.
     * The constructor itself only stores references and performs no checks.
     */
    private FragmentClubAccessPaymentBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatButton activateBankrollButton,
            @NonNull LinearLayout activateBankrollCard, @NonNull AppCompatButton addFundsButton,
            @NonNull TextView balance, @NonNull LinearLayout bankrollBalanceCard,
            @NonNull RobotoTextView baseCostLabelTextView, @NonNull RobotoTextView baseCostTextView,
            @NonNull LinearLayout bodyLayout, @NonNull LinearLayout detailsLayout,
            @NonNull FrameLayout feeContainer, @NonNull RobotoTextView feeLabelTextView,
            @NonNull RobotoTextView feeTextView, @NonNull LinearLayout headerLayout,
            @NonNull RobotoTextView headerTitleTextView, @NonNull RobotoTextView insufficientFundsLabel,
            @NonNull ImageView logoImageView, @NonNull FrameLayout mainLayout,
            @NonNull AppCompatButton purchaseButton, @NonNull RobotoTextView purchaseDetailsLabel,
            @NonNull Button selectPaymentButton, @NonNull Spinner selectPaymentMenu,
            @NonNull RobotoTextView totalCostLabelTextView, @NonNull RobotoTextView totalCostTextView) {
        this.rootView = rootView;
        this.activateBankrollButton = activateBankrollButton;
        this.activateBankrollCard = activateBankrollCard;
        this.addFundsButton = addFundsButton;
        this.balance = balance;
        this.bankrollBalanceCard = bankrollBalanceCard;
        this.baseCostLabelTextView = baseCostLabelTextView;
        this.baseCostTextView = baseCostTextView;
        this.bodyLayout = bodyLayout;
        this.detailsLayout = detailsLayout;
        this.feeContainer = feeContainer;
        this.feeLabelTextView = feeLabelTextView;
        this.feeTextView = feeTextView;
        this.headerLayout = headerLayout;
        this.headerTitleTextView = headerTitleTextView;
        this.insufficientFundsLabel = insufficientFundsLabel;
        this.logoImageView = logoImageView;
        this.mainLayout = mainLayout;
        this.purchaseButton = purchaseButton;
        this.purchaseDetailsLabel = purchaseDetailsLabel;
        this.selectPaymentButton = selectPaymentButton;
        this.selectPaymentMenu = selectPaymentMenu;
        this.totalCostLabelTextView = totalCostLabelTextView;
        this.totalCostTextView = totalCostTextView;
    }

    /**
     * This is the view to add to a container or return as a fragment's content. After the
     * one-argument inflate it has no parent until the caller attaches it.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentClubAccessPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's layout attributes take effect only once the view is added somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater only so it can create matching layout params.
     * attachToRoot is always false, so the inflater returns the inflated root rather than the
     * parent, and bind receives the right view.
     */
    @NonNull
    public static FragmentClubAccessPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_club_access_payment, parent, false);
        // When the flag is set, parent must be non-null because addView is called on it directly.
        // Attaching happens before bind runs, so a bind failure can leave the view already added.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up required children one after another and stops at the first lookup that returns
     * null. The method then throws rather than returning a binding with an empty field.
     */
    @NonNull
    public static FragmentClubAccessPaymentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // id is overwritten just before each lookup, so at any break it still holds the id
            // that was being searched for.
            id = R.id.activate_bankroll_button;
            // ViewBindings.findChildViewById searches the views below rootView but skips rootView
            // itself.
            AppCompatButton activateBankrollButton = ViewBindings.findChildViewById(rootView, id);
            if (activateBankrollButton == null) {
                break missingId;
            }

            id = R.id.activate_bankroll_card;
            LinearLayout activateBankrollCard = ViewBindings.findChildViewById(rootView, id);
            if (activateBankrollCard == null) {
                break missingId;
            }

            id = R.id.add_funds_button;
            AppCompatButton addFundsButton = ViewBindings.findChildViewById(rootView, id);
            if (addFundsButton == null) {
                break missingId;
            }

            id = R.id.balance;
            TextView balance = ViewBindings.findChildViewById(rootView, id);
            if (balance == null) {
                break missingId;
            }

            id = R.id.bankroll_balance_card;
            LinearLayout bankrollBalanceCard = ViewBindings.findChildViewById(rootView, id);
            if (bankrollBalanceCard == null) {
                break missingId;
            }

            id = R.id.base_cost_label_textView;
            RobotoTextView baseCostLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (baseCostLabelTextView == null) {
                break missingId;
            }

            id = R.id.base_cost_textView;
            RobotoTextView baseCostTextView = ViewBindings.findChildViewById(rootView, id);
            if (baseCostTextView == null) {
                break missingId;
            }

            id = R.id.body_layout;
            LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            id = R.id.details_layout;
            LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout == null) {
                break missingId;
            }

            id = R.id.fee_container;
            FrameLayout feeContainer = ViewBindings.findChildViewById(rootView, id);
            if (feeContainer == null) {
                break missingId;
            }

            id = R.id.fee_label_textView;
            RobotoTextView feeLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (feeLabelTextView == null) {
                break missingId;
            }

            id = R.id.fee_textView;
            RobotoTextView feeTextView = ViewBindings.findChildViewById(rootView, id);
            if (feeTextView == null) {
                break missingId;
            }

            id = R.id.header_layout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.header_title_textView;
            RobotoTextView headerTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (headerTitleTextView == null) {
                break missingId;
            }

            id = R.id.insufficient_funds_label;
            RobotoTextView insufficientFundsLabel = ViewBindings.findChildViewById(rootView, id);
            if (insufficientFundsLabel == null) {
                break missingId;
            }

            id = R.id.logo_imageView;
            ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
            if (logoImageView == null) {
                break missingId;
            }

            // The root is cast rather than searched for, because the child lookup never matches
            // the root. A root that is not a FrameLayout fails here with ClassCastException. This
            // step leaves id unchanged.
            FrameLayout mainLayout = (FrameLayout) rootView;

            id = R.id.purchase_button;
            AppCompatButton purchaseButton = ViewBindings.findChildViewById(rootView, id);
            if (purchaseButton == null) {
                break missingId;
            }

            id = R.id.purchase_details_label;
            RobotoTextView purchaseDetailsLabel = ViewBindings.findChildViewById(rootView, id);
            if (purchaseDetailsLabel == null) {
                break missingId;
            }

            id = R.id.select_payment_button;
            Button selectPaymentButton = ViewBindings.findChildViewById(rootView, id);
            if (selectPaymentButton == null) {
                break missingId;
            }

            id = R.id.select_payment_menu;
            Spinner selectPaymentMenu = ViewBindings.findChildViewById(rootView, id);
            if (selectPaymentMenu == null) {
                break missingId;
            }

            id = R.id.total_cost_label_textView;
            RobotoTextView totalCostLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (totalCostLabelTextView == null) {
                break missingId;
            }

            id = R.id.total_cost_textView;
            RobotoTextView totalCostTextView = ViewBindings.findChildViewById(rootView, id);
            if (totalCostTextView == null) {
                break missingId;
            }

            // Reached only after all 22 id lookups return views. rootView is cast again for the
            // root field, so getRoot() and mainLayout return the same object.
            return new FragmentClubAccessPaymentBinding((FrameLayout) rootView, activateBankrollButton,
                    activateBankrollCard, addFundsButton, balance, bankrollBalanceCard,
                    baseCostLabelTextView, baseCostTextView, bodyLayout, detailsLayout, feeContainer,
                    feeLabelTextView, feeTextView, headerLayout, headerTitleTextView, insufficientFundsLabel,
                    logoImageView, mainLayout, purchaseButton, purchaseDetailsLabel, selectPaymentButton,
                    selectPaymentMenu, totalCostLabelTextView, totalCostTextView);
        }
        // getResourceName yields the full package:type/entry name. For example, if purchase_button
        // is absent, the first 16 lookups and the cast succeed, id becomes R.id.purchase_button,
        // the null check breaks out, and the message ends with ":id/purchase_button".
        String missingId = rootView.getResources().getResourceName(id);
        // Both inflate overloads propagate this exception unchanged, so callers either get a fully
        // populated binding or none.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
