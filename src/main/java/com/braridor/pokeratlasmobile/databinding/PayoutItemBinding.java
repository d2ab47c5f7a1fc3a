/*
 * Binds one payout row layout to its payout and place text views. inflate creates the row and
 * hands it to bind. bind checks both ids before constructing the binding, and throws with the
 * missing id's resource name if either is absent.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

/**
 * Fields point into one view tree, so each inflated row needs its own binding.
 */
public final class PayoutItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoTextView payoutItemPayoutText;

  @NonNull
  public final RobotoTextView payoutItemPlaceText;

  private PayoutItemBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView payoutItemPayoutText, @NonNull RobotoTextView payoutItemPlaceText) {
    this.rootView = rootView;
    this.payoutItemPayoutText = payoutItemPayoutText;
    this.payoutItemPlaceText = payoutItemPlaceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching, when requested, is done separately
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.payout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayoutItemBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      // The payout text is checked first, so when both views are absent the error names this id.
      id = R.id.payout_item_payout_text;
      RobotoTextView payoutItemPayoutText = ViewBindings.findChildViewById(rootView, id);
      if (payoutItemPayoutText == null) {
        break missingId;
      }

      id = R.id.payout_item_place_text;
      RobotoTextView payoutItemPlaceText = ViewBindings.findChildViewById(rootView, id);
      if (payoutItemPlaceText == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a wrong root type shows up as
      // ClassCastException here.
      return new PayoutItemBinding((LinearLayout) rootView, payoutItemPayoutText,
          payoutItemPlaceText);
    }
    // Reached only by break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
