/*
 * Wraps the drop_shadow_item_inverted layout, whose FrameLayout root has no bound children.
 * Inflation through either overload ends in bind. bind makes no child lookups: it throws on a null
 * root and otherwise casts the root into the binding.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braridor.pokeratlasmobile.R;

public final class DropShadowItemInvertedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DropShadowItemInvertedBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropShadowItemInvertedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropShadowItemInvertedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a parent only supplies layout params. Attaching happens below and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.drop_shadow_item_inverted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropShadowItemInvertedBinding bind(@NonNull View rootView) {
    // This null check is the only failure path here, and it reports the parameter name rather than
    // a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root passed in is not a FrameLayout, this cast throws ClassCastException.
    return new DropShadowItemInvertedBinding((FrameLayout) rootView);
  }
}
