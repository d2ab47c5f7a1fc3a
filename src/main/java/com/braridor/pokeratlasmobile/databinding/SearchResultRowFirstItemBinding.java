/*
 * Wraps the search_result_row_first_item layout, exposing only its LinearLayout root. inflate
 * creates the view and bind checks it for null and casts it, with no child lookups.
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

public final class SearchResultRowFirstItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SearchResultRowFirstItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultRowFirstItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultRowFirstItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent-derived layout params. Attaching via addView needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.search_result_row_first_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultRowFirstItemBinding bind(@NonNull View rootView) {
    // Explicit null check, because with no child lookup, nothing else would reject a null root
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout causes a ClassCastException here.
    return new SearchResultRowFirstItemBinding((LinearLayout) rootView);
  }
}
