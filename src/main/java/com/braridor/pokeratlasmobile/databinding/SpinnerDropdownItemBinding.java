/*
 * Holds the views of the spinner dropdown item layout: a LinearLayout root with one RobotoTextView
 * child. Either inflate overload builds the view tree and hands its root to bind, which looks the
 * child up by id and stores both in final fields. bind also works on a root inflated elsewhere. If
 * the child is absent, bind throws instead of returning a partial holder.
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

public final class SpinnerDropdownItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoTextView spinnerDropdownItemTextview;

  /**
   * Private, so instances come only from bind, after the lookup there has returned a non-null text
   * view.
   */
  private SpinnerDropdownItemBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView spinnerDropdownItemTextview) {
    this.rootView = rootView;
    this.spinnerDropdownItemTextview = spinnerDropdownItemTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only to supply layout params for the root. Adding happens below,
    // so passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.spinner_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerDropdownItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.spinner_dropdown_item_textview;
      RobotoTextView spinnerDropdownItemTextview = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDropdownItemTextview == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given view is not a LinearLayout, even though
      // the child lookup succeeded.
      return new SpinnerDropdownItemBinding((LinearLayout) rootView, spinnerDropdownItemTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
