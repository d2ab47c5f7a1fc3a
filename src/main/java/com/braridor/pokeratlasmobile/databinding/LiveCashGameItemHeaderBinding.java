/*
 * Wraps the root LinearLayout of the live_cash_game_item_header layout. The binding holds only
 * that root, which inflate and bind both hand back through getRoot.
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

public final class LiveCashGameItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LiveCashGameItemHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCashGameItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCashGameItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only lends layout params, because attachToRoot is false. Attaching happens
    // below, and that needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.live_cash_game_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCashGameItemHeaderBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView". A non-null root of a class other than
    // LinearLayout throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LiveCashGameItemHeaderBinding((LinearLayout) rootView);
  }
}
