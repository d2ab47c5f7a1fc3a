/*
 * Binds layout_pro_button, whose root LinearLayout is itself the button, so btnGetPro and
 * getRoot() return the same view. bind makes no id lookups; it only rejects a null root and casts
 * it.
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

public final class LayoutProButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, so a click listener set here applies to the whole inflated layout.
   */
  @NonNull
  public final LinearLayout btnGetPro;

  private LayoutProButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnGetPro) {
    this.rootView = rootView;
    this.btnGetPro = btnGetPro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the LinearLayout root, not the parent. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_pro_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProButtonBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what prevents a binding whose button is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    LinearLayout btnGetPro = (LinearLayout) rootView;

    return new LayoutProButtonBinding((LinearLayout) rootView, btnGetPro);
  }
}
