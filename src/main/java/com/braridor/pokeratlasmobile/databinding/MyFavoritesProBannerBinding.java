/*
 * Wraps the favorites pro banner layout, whose root is a FrameLayout with no child views
 * referenced by this binding. The inflate overloads inflate the layout and pass its root to bind.
 * bind checks for null and casts the root, so the binding only gives callers typed access through
 * getRoot.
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

public final class MyFavoritesProBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private MyFavoritesProBannerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFavoritesProBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFavoritesProBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.my_favorites_pro_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFavoritesProBannerBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation bind does. It fails with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a FrameLayout.
    return new MyFavoritesProBannerBinding((FrameLayout) rootView);
  }
}
