/*
 * Exposes the search_result_row_base layout: a LinearLayout root that contains two nested linear
 * layouts, an icon and a text view. Inflating loads the layout detached and passes the root to
 * bind. bind finds the four children by id in order and returns a binding, or throws with the name
 * of the first one missing.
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

public final class SearchResultRowBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout searchRowBackground;

  @NonNull
  public final ImageView searchRowIcon;

  @NonNull
  public final LinearLayout searchRowLiveContainer;

  @NonNull
  public final RobotoTextView searchRowText;

  private SearchResultRowBaseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout searchRowBackground, @NonNull ImageView searchRowIcon,
      @NonNull LinearLayout searchRowLiveContainer, @NonNull RobotoTextView searchRowText) {
    this.rootView = rootView;
    this.searchRowBackground = searchRowBackground;
    this.searchRowIcon = searchRowIcon;
    this.searchRowLiveContainer = searchRowLiveContainer;
    this.searchRowText = searchRowText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultRowBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is created unattached, and its root layout params come only from the
    // layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultRowBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params, and attachment happens separately, so the root
    // LinearLayout is what gets bound. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.search_result_row_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultRowBaseBinding bind(@NonNull View rootView) {
    int id;
    // The order is background, icon, live container, text. The first null lookup ends the block
    // with id naming that child, so later children are not checked.
    missingId: {
      id = R.id.search_row_background;
      LinearLayout searchRowBackground = ViewBindings.findChildViewById(rootView, id);
      if (searchRowBackground == null) {
        break missingId;
      }

      id = R.id.search_row_icon;
      ImageView searchRowIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchRowIcon == null) {
        break missingId;
      }

      id = R.id.search_row_live_container;
      LinearLayout searchRowLiveContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchRowLiveContainer == null) {
        break missingId;
      }

      id = R.id.search_row_text;
      RobotoTextView searchRowText = ViewBindings.findChildViewById(rootView, id);
      if (searchRowText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
      return new SearchResultRowBaseBinding((LinearLayout) rootView, searchRowBackground,
          searchRowIcon, searchRowLiveContainer, searchRowText);
    }
    // Builds the error message from the resource name of the child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
