/*
 * Binds the alias_help_popup_item layout, whose root is a LinearLayout with no child views held by
 * the binding. inflate builds the layout and passes its root to bind. bind only checks the root
 * for null and casts it, so the binding is just a typed holder for the root.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braridor.pokeratlasmobile.R;

public final class AliasHelpPopupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AliasHelpPopupItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AliasHelpPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AliasHelpPopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alias_help_popup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    return bind(root);
  }

  @NonNull
  public static AliasHelpPopupItemBinding bind(@NonNull View rootView) {
    // With no child lookups here, this check is the only guard that a view was passed; a null
    // rootView fails with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new AliasHelpPopupItemBinding((LinearLayout) rootView);
  }
}
