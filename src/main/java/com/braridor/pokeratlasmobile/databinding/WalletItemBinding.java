/*
 * Binds the wallet_item layout to typed fields for its add, withdraw, create-wallet and
 * transactions buttons, its balance and label texts, the pending-withdrawal badge and its
 * containers. The inflate overloads build the tree from the resource and pass it to bind. bind
 * looks up eleven children in a fixed order and returns a binding only if every one is found. The
 * first missing child ends the search with an exception naming its ID. Fields are final and set
 * only by the private constructor, which bind alone calls.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class WalletItemBinding implements ViewBinding {
    public final Button addFundsButton;
    public final RobotoTextView balanceButton;
    /**
     * A child layout found by ID, unlike walletContainer, which is the root itself.
     */
    public final LinearLayout balanceContainer;
    public final RobotoTextView bankrollLocationsLabel;
    public final Button createWalletButton;
    public final RobotoTextView faqsLabel;
    public final ImageView pendingWithdrawalBadge;
    private final LinearLayout rootView;
    public final Button transactionsButton;
    /**
     * Refers to the same LinearLayout as rootView: bind passes the root for both, since the lookup
     * list has no separate wallet_container child.
     */
    public final LinearLayout walletContainer;
    public final TextView walletDescription;
    public final Button withdrawFundsButton;
    public final FrameLayout withdrawFundsContainer;

    /**
     * Argument order must match the call in bind, where the root appears both first and in the
     * walletContainer position.
     */
    private WalletItemBinding(LinearLayout linearLayout, Button button, RobotoTextView robotoTextView, LinearLayout linearLayout2, RobotoTextView robotoTextView2, Button button2, RobotoTextView robotoTextView3, ImageView imageView, Button button3, LinearLayout linearLayout3, TextView textView, Button button4, FrameLayout frameLayout) {
        this.rootView = linearLayout;
        this.addFundsButton = button;
        this.balanceButton = robotoTextView;
        this.balanceContainer = linearLayout2;
        this.bankrollLocationsLabel = robotoTextView2;
        this.createWalletButton = button2;
        this.faqsLabel = robotoTextView3;
        this.pendingWithdrawalBadge = imageView;
        this.transactionsButton = button3;
        this.walletContainer = linearLayout3;
        this.walletDescription = textView;
        this.withdrawFundsButton = button4;
        this.withdrawFundsContainer = frameLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static WalletItemBinding inflate(LayoutInflater layoutInflater) {
        // Gives a detached root that the caller must attach itself.
        return inflate(layoutInflater, null, false);
    }

    public static WalletItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated against the parent with attachToRoot false, so the root can take that parent's
        // layout params while the return value stays the item root. If z is true, the parent must
        // be non-null for the addView below.
        View inflate = layoutInflater.inflate(R.layout.wallet_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static WalletItemBinding bind(View view) {
        // i is reassigned before each lookup so the exception at the end names the lookup that
        // failed. For example, if the first seven views are found but transactions_button is not,
        // i holds that ID when the chain falls through.
        int i = R.id.add_funds_button;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.add_funds_button);
        if (button != null) {
            i = R.id.balance_button;
            RobotoTextView robotoTextView = (RobotoTextView) ViewBindings.findChildViewById(view, R.id.balance_button);
            if (robotoTextView != null) {
                i = R.id.balance_container;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.balance_container);
                if (linearLayout != null) {
                    i = R.id.bankroll_locations_label;
                    RobotoTextView robotoTextView2 = (RobotoTextView) ViewBindings.findChildViewById(view, R.id.bankroll_locations_label);
                    if (robotoTextView2 != null) {
                        i = R.id.create_wallet_button;
                        Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.create_wallet_button);
                        if (button2 != null) {
                            i = R.id.faqs_label;
                            RobotoTextView robotoTextView3 = (RobotoTextView) ViewBindings.findChildViewById(view, R.id.faqs_label);
                            if (robotoTextView3 != null) {
                                i = R.id.pending_withdrawal_badge;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.pending_withdrawal_badge);
                                if (imageView != null) {
                                    i = R.id.transactions_button;
                                    Button button3 = (Button) ViewBindings.findChildViewById(view, R.id.transactions_button);
                                    if (button3 != null) {
                                        // The cast comes only after eight lookups have succeeded,
                                        // so a non-LinearLayout root is reported as a
                                        // ClassCastException only when those children exist.
                                        LinearLayout linearLayout2 = (LinearLayout) view;
                                        i = R.id.wallet_description;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.wallet_description);
                                        if (textView != null) {
                                            i = R.id.withdraw_funds_button;
                                            Button button4 = (Button) ViewBindings.findChildViewById(view, R.id.withdraw_funds_button);
                                            if (button4 != null) {
                                                i = R.id.withdraw_funds_container;
                                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.withdraw_funds_container);
                                                if (frameLayout != null) {
                                                    // linearLayout2 is the root and fills both rootView
                                                    // and walletContainer, while linearLayout is the
                                                    // found balance_container child.
                                                    return new WalletItemBinding(linearLayout2, button, robotoTextView, linearLayout, robotoTextView2, button2, robotoTextView3, imageView, button3, linearLayout2, textView, button4, frameLayout);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed null check falls through to here; getResourceName expands the int in i to
        // its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
