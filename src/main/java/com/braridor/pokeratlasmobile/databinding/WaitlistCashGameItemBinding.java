/*
 * Wraps the waitlist_cash_game_item layout, whose root is a LinearLayout, so callers reach its
 * checkbox, text views, waiting image and registration action container through typed fields
 * instead of repeated lookups. The inflate overloads build the view tree from the layout resource
 * and hand it to bind. bind resolves each child in a fixed order and either returns a fully
 * populated binding or throws, naming the first child it could not find. All fields are final and
 * set once by the private constructor, so a binding always reflects the tree it was built from.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class WaitlistCashGameItemBinding implements ViewBinding {
    public final AppCompatCheckBox liveCashGameItemCheckbox;
    /**
     * Holds the same object as rootView, because bind passes the root LinearLayout for both
     * arguments, so changes made through this field affect the whole item view.
     */
    public final LinearLayout liveCashGameItemContainer;
    public final RobotoTextView liveCashGameItemGameText;
    public final RobotoTextView liveCashGameItemNotesText;
    public final FrameLayout liveCashGameItemRegistrationActionContainer;
    public final RobotoTextView liveCashGameItemTablesText;
    public final AppCompatImageView liveCashGameItemWaitingImage;
    public final RobotoTextView liveCashGameItemWaitingText;
    private final LinearLayout rootView;

    /**
     * Only bind calls this, and only after every looked-up view has been found non-null, so no
     * field of a returned binding is null.
     */
    private WaitlistCashGameItemBinding(LinearLayout linearLayout, AppCompatCheckBox appCompatCheckBox, LinearLayout linearLayout2, RobotoTextView robotoTextView, RobotoTextView robotoTextView2, FrameLayout frameLayout, RobotoTextView robotoTextView3, AppCompatImageView appCompatImageView, RobotoTextView robotoTextView4) {
        this.rootView = linearLayout;
        this.liveCashGameItemCheckbox = appCompatCheckBox;
        this.liveCashGameItemContainer = linearLayout2;
        this.liveCashGameItemGameText = robotoTextView;
        this.liveCashGameItemNotesText = robotoTextView2;
        this.liveCashGameItemRegistrationActionContainer = frameLayout;
        this.liveCashGameItemTablesText = robotoTextView3;
        this.liveCashGameItemWaitingImage = appCompatImageView;
        this.liveCashGameItemWaitingText = robotoTextView4;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static WaitlistCashGameItemBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and no attaching, so the returned root is detached and layout
        // params that need a parent are not resolved.
        return inflate(layoutInflater, null, false);
    }

    public static WaitlistCashGameItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent is passed with attachToRoot false so the root can get layout params for that
        // parent while the call still returns the item root rather than the parent; attaching, if
        // wanted, is done separately below.
        View inflate = layoutInflater.inflate(R.layout.waitlist_cash_game_item, viewGroup, false);
        // When z is true the parent must be non-null, otherwise addView is called on null.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static WaitlistCashGameItemBinding bind(View view) {
        // i always holds the ID of the view being looked up, so a failed lookup reports that view;
        // for example, with the checkbox and game text present but the notes text absent, i was
        // last set to live_cash_game_item_notes_text and the message ends with that resource's
        // name.
        int i = R.id.live_cash_game_item_checkbox;
        AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, R.id.live_cash_game_item_checkbox);
        if (appCompatCheckBox != null) {
            // The root is cast only after the checkbox lookup succeeds, so a root that is not a
            // LinearLayout throws ClassCastException instead of the missing-view exception.
            LinearLayout linearLayout = (LinearLayout) view;
            i = R.id.live_cash_game_item_game_text;
            RobotoTextView robotoTextView = (RobotoTextView) ViewBindings.findChildViewById(view, R.id.live_cash_game_item_game_text);
            if (robotoTextView != null) {
                i = R.id.live_cash_game_item_notes_text;
                RobotoTextView robotoTextView2 = (RobotoTextView) ViewBindings.findChildViewById(view, R.id.live_cash_game_item_notes_text);
                if (robotoTextView2 != null) {
                    i = R.id.live_cash_game_item_registration_action_container;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.live_cash_game_item_registration_action_container);
                    if (frameLayout != null) {
                        i = R.id.live_cash_game_item_tables_text;
                        RobotoTextView robotoTextView3 = (RobotoTextView) ViewBindings.findChildViewById(view, R.id.live_cash_game_item_tables_text);
                        if (robotoTextView3 != null) {
                            i = R.id.live_cash_game_item_waiting_image;
                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.live_cash_game_item_waiting_image);
                            if (appCompatImageView != null) {
                                i = R.id.live_cash_game_item_waiting_text;
                                RobotoTextView robotoTextView4 = (RobotoTextView) ViewBindings.findChildViewById(view, R.id.live_cash_game_item_waiting_text);
                                if (robotoTextView4 != null) {
                                    return new WaitlistCashGameItemBinding(linearLayout, appCompatCheckBox, linearLayout, robotoTextView, robotoTextView2, frameLayout, robotoTextView3, appCompatImageView, robotoTextView4);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by falling through any failed null check; getResourceName turns the int ID into
        // its full package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
