/*
 * Binds the no_cash_results_item layout: a FrameLayout root holding one RobotoTextView under
 * no_results_item_textview. Inflation and bind share one path, and bind throws if that text view
 * is absent, so an instance always has both views.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class NoCashResultsItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RobotoTextView noResultsItemTextview;

  private NoCashResultsItemBinding(@NonNull FrameLayout rootView,
      @NonNull RobotoTextView noResultsItemTextview) {
    this.rootView = rootView;
    this.noResultsItemTextview = noResultsItemTextview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoCashResultsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoCashResultsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root, not the parent. When attachToParent
    // is true the root is added to parent just below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.no_cash_results_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoCashResultsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RobotoTextView noResultsItemTextview = ViewBindings.findChildViewById(rootView, R.id.no_results_item_textview);
      if (noResultsItemTextview == null) {
        id = R.id.no_results_item_textview;
        break missingId;
      }

      return new NoCashResultsItemBinding((FrameLayout) rootView, noResultsItemTextview);
    }
    // Reached only through the break above; the resource name makes the message readable rather
    // than showing a bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
