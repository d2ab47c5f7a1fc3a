/*
 * Binds the clock_prizepool_item layout, with a LinearLayout root, to its place and prize text
 * views. Both inflate overloads inflate the layout and then call bind, which looks up the two
 * children by id. bind either returns a complete binding or throws a NullPointerException naming
 * the first missing id.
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

public final class ClockPrizepoolItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null once constructed, because bind only reaches the constructor after both lookups return
   * a view.
   */
  @NonNull
  public final RobotoTextView placeTextview;

  @NonNull
  public final RobotoTextView prizeTextview;

  private ClockPrizepoolItemBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView placeTextview, @NonNull RobotoTextView prizeTextview) {
    this.rootView = rootView;
    this.placeTextview = placeTextview;
    this.prizeTextview = prizeTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClockPrizepoolItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClockPrizepoolItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; adding the view waits for
    // attachToParent, which must not be true with a null parent.
    View root = inflater.inflate(R.layout.clock_prizepool_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClockPrizepoolItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Place is looked up before prize, so if both are missing, the error names place_textview.
    missingId: {
      id = R.id.place_textview;
      RobotoTextView placeTextview = ViewBindings.findChildViewById(rootView, id);
      if (placeTextview == null) {
        break missingId;
      }

      id = R.id.prize_textview;
      RobotoTextView prizeTextview = ViewBindings.findChildViewById(rootView, id);
      if (prizeTextview == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; any other root type throws
      // ClassCastException.
      return new ClockPrizepoolItemBinding((LinearLayout) rootView, placeTextview, prizeTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
