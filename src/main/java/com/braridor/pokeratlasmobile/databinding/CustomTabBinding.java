/*
 * Binds the custom_tab layout, with a LinearLayout root, to an icon ImageView and a text view. The
 * inflate overloads inflate the layout and delegate to bind, which can also wrap an existing root.
 * bind looks up the icon and then the text by id, and it builds the binding only when both exist.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class CustomTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like customTabText, this is set once by the private constructor after bind has confirmed the
   * view exists.
   */
  @NonNull
  public final ImageView customTabIcon;

  @NonNull
  public final RobotoTextView customTabText;

  private CustomTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView customTabIcon,
      @NonNull RobotoTextView customTabText) {
    this.rootView = rootView;
    this.customTabIcon = customTabIcon;
    this.customTabText = customTabText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only provides layout params. When attachToParent is
    // true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // The icon is checked first. If only the text view is missing, the block exits after one
    // successful lookup, and the message names custom_tab_text.
    missingId: {
      id = R.id.custom_tab_icon;
      ImageView customTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (customTabIcon == null) {
        break missingId;
      }

      id = R.id.custom_tab_text;
      RobotoTextView customTabText = ViewBindings.findChildViewById(rootView, id);
      if (customTabText == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the custom_tab root is not a LinearLayout.
      return new CustomTabBinding((LinearLayout) rootView, customTabIcon, customTabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
