/*
 * Binds the checkins_item layout to typed references for its date text, image and name text views,
 * with a CardView as the root. Both inflate methods inflate the layout and end in bind, which can
 * also be called on a root that already exists. bind looks up each child by id and builds the
 * instance only when all three are found, so callers never see a partly filled binding.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class CheckinsItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The constructor is private and only bind calls it, after every lookup has succeeded, so each
   * public view field is non-null once an instance exists.
   */
  @NonNull
  public final RobotoTextView checkinDateText;

  @NonNull
  public final ImageView checkinImage;

  @NonNull
  public final RobotoTextView checkinNameText;

  private CheckinsItemBinding(@NonNull CardView rootView,
      @NonNull RobotoTextView checkinDateText, @NonNull ImageView checkinImage,
      @NonNull RobotoTextView checkinNameText) {
    this.rootView = rootView;
    this.checkinDateText = checkinDateText;
    this.checkinImage = checkinImage;
    this.checkinNameText = checkinNameText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckinsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false is the only pairing the two-argument form handles without a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckinsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout params. The
    // root is added by hand when attachToParent is true, which then needs a non-null parent, or
    // addView fails on null.
    View root = inflater.inflate(R.layout.checkins_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckinsItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Lookups run in field order, so the first absent id is the one reported. For example, if the
    // date text is found but the image is not, id still holds checkin_image when the block exits.
    missingId: {
      id = R.id.checkin_date_text;
      RobotoTextView checkinDateText = ViewBindings.findChildViewById(rootView, id);
      if (checkinDateText == null) {
        break missingId;
      }

      id = R.id.checkin_image;
      ImageView checkinImage = ViewBindings.findChildViewById(rootView, id);
      if (checkinImage == null) {
        break missingId;
      }

      id = R.id.checkin_name_text;
      RobotoTextView checkinNameText = ViewBindings.findChildViewById(rootView, id);
      if (checkinNameText == null) {
        break missingId;
      }

      // The cast expects the layout root to be a CardView; any other root type throws
      // ClassCastException here.
      return new CheckinsItemBinding((CardView) rootView, checkinDateText, checkinImage,
          checkinNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
