/*
 * Wraps a dropdown entry whose whole layout is a single RobotoTextView. The root and
 * spinnerDropdownItemTextview are therefore the same object, and bind needs no child lookups.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class AutocompleteDropdownBinding implements ViewBinding {
  @NonNull
  private final RobotoTextView rootView;

  @NonNull
  public final RobotoTextView spinnerDropdownItemTextview;

  private AutocompleteDropdownBinding(@NonNull RobotoTextView rootView,
      @NonNull RobotoTextView spinnerDropdownItemTextview) {
    this.rootView = rootView;
    this.spinnerDropdownItemTextview = spinnerDropdownItemTextview;
  }

  @Override
  @NonNull
  public RobotoTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AutocompleteDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutocompleteDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.autocomplete_dropdown, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutocompleteDropdownBinding bind(@NonNull View rootView) {
    // With no child lookups there is no resource ID to report, so a null root is rejected by name
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root yields the text field; a root of another type throws ClassCastException
    // here.
    RobotoTextView spinnerDropdownItemTextview = (RobotoTextView) rootView;

    return new AutocompleteDropdownBinding((RobotoTextView) rootView, spinnerDropdownItemTextview);
  }
}
