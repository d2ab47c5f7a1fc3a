/*
 * Binds the no_results_item layout, a FrameLayout root with one RobotoTextView found under
 * no_results_item_textview, the same id the cash variant uses. Inflating and passing an existing
 * root both lead to bind.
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

public final class NoResultsItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RobotoTextView noResultsItemTextview;

  private NoResultsItemBinding(@NonNull FrameLayout rootView,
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
  public static NoResultsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoResultsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_results_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoResultsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null result means the id is absent from the root's descendants. The id is then recorded
      // and control breaks to the throw, so the constructor never sees a null.
      RobotoTextView noResultsItemTextview = ViewBindings.findChildViewById(rootView, R.id.no_results_item_textview);
      if (noResultsItemTextview == null) {
        id = R.id.no_results_item_textview;
        break missingId;
      }

      // The cast happens after the lookup, so a root that is not a FrameLayout fails with
      // ClassCastException only when the text view was found.
      return new NoResultsItemBinding((FrameLayout) rootView, noResultsItemTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
