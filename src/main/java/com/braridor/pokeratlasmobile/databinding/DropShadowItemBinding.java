/*
 * Wraps the drop_shadow_item layout, whose root is a FrameLayout with no bound children. The
 * inflate overloads inflate the layout and pass the root to bind. bind has no ids to look up, so
 * it only rejects a null root and casts the view.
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

public final class DropShadowItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DropShadowItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropShadowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropShadowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. When attachToParent is true, the
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.drop_shadow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropShadowItemBinding bind(@NonNull View rootView) {
    // Because there are no child lookups, this null check is the only failure bind reports itself,
    // using the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires a FrameLayout; any other view type throws ClassCastException.
    return new DropShadowItemBinding((FrameLayout) rootView);
  }
}
