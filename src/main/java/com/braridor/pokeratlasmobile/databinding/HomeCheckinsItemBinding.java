/*
 * Binds the home_checkins_item layout to typed fields for a date text, an image and a name text.
 * Either inflate overload builds the view tree and forwards its root to bind. bind resolves the
 * three children by id in the order date, image, name and constructs the holder only when all
 * exist. getRoot returns the LinearLayout the children were found under.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class HomeCheckinsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoTextView checkinDateText;

  @NonNull
  public final ImageView checkinImage;

  @NonNull
  public final RobotoTextView checkinNameText;

  private HomeCheckinsItemBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView checkinDateText, @NonNull ImageView checkinImage,
      @NonNull RobotoTextView checkinNameText) {
    this.rootView = rootView;
    this.checkinDateText = checkinDateText;
    this.checkinImage = checkinImage;
    this.checkinNameText = checkinNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCheckinsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCheckinsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot stays false so the single explicit
    // addView below decides attachment, which means attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.home_checkins_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCheckinsItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Lookups run date, image, name, so if both the image and the name are absent the exception
    // names checkin_image.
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

      // The cast to LinearLayout throws ClassCastException for any other root type, even after all
      // three lookups succeed.
      return new HomeCheckinsItemBinding((LinearLayout) rootView, checkinDateText, checkinImage,
          checkinNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
