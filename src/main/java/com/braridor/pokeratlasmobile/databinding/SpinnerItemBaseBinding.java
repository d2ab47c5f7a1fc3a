/*
 * Binds the base spinner item layout, a LinearLayout root holding one RobotoTextView that is found
 * by id. Both inflate overloads create the tree, optionally attach it to a parent, and end in
 * bind, so every route yields the same checked holder. The text view field is set once in the
 * private constructor and is never reassigned.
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

public final class SpinnerItemBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoTextView spinnerItemTextview;

  private SpinnerItemBaseBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView spinnerItemTextview) {
    this.rootView = rootView;
    this.spinnerItemTextview = spinnerItemTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the root's own layout params until the view is
    // later added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_item_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemBaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.spinner_item_textview;
      RobotoTextView spinnerItemTextview = ViewBindings.findChildViewById(rootView, id);
      if (spinnerItemTextview == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded, so the text view passed here is never null.
      return new SpinnerItemBaseBinding((LinearLayout) rootView, spinnerItemTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
