/*
 * Wraps the spinner hint item layout, a LinearLayout root with no views bound by id, so getRoot is
 * the only access it gives. Both inflate overloads end in bind, which rejects null and casts the
 * root.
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

public final class SpinnerItemHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SpinnerItemHintBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_item_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemHintBinding bind(@NonNull View rootView) {
    // Casting null to LinearLayout would succeed, so without this check the holder would store a
    // null root despite its NonNull field.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SpinnerItemHintBinding((LinearLayout) rootView);
  }
}
