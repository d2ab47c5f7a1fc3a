/*
 * Wraps the item_recent_search_header layout, whose root is itself a RobotoTextView, so the
 * binding holds one view under two names. Both inflate overloads end in bind, which only checks
 * for null and casts the root. No child lookup is made, so no missing-id error can arise here.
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

public final class ItemRecentSearchHeaderBinding implements ViewBinding {
  @NonNull
  private final RobotoTextView rootView;

  @NonNull
  public final RobotoTextView recentSearchText;

  private ItemRecentSearchHeaderBinding(@NonNull RobotoTextView rootView,
      @NonNull RobotoTextView recentSearchText) {
    this.rootView = rootView;
    this.recentSearchText = recentSearchText;
  }

  @Override
  @NonNull
  public RobotoTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build LayoutParams from, so the layout_
    // attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout root rather than the
    // parent, while the parent still supplies LayoutParams. addView then attaches it only on
    // request. A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_recent_search_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentSearchHeaderBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what stops a null root from producing a binding
    // whose views are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if rootView is not a RobotoTextView, for example when it was
    // inflated from another layout.
    RobotoTextView recentSearchText = (RobotoTextView) rootView;

    return new ItemRecentSearchHeaderBinding((RobotoTextView) rootView, recentSearchText);
  }
}
