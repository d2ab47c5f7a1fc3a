/*
 * Binds an area list row: a RelativeLayout root holding a divider view and two text views. All
 * three are resolved once, so list code can set text or toggle the divider without fresh lookups.
 * inflate hands the new root to bind, which finds the three children in order and fails on the
 * first absent one.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class AreaListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain View, so a widget of any type carrying area_list_item_divider satisfies
   * the lookup.
   */
  @NonNull
  public final View areaListItemDivider;

  @NonNull
  public final RobotoTextView areaListItemIndicatorText;

  @NonNull
  public final RobotoTextView areaListItemText;

  private AreaListItemBinding(@NonNull RelativeLayout rootView, @NonNull View areaListItemDivider,
      @NonNull RobotoTextView areaListItemIndicatorText,
      @NonNull RobotoTextView areaListItemText) {
    this.rootView = rootView;
    this.areaListItemDivider = areaListItemDivider;
    this.areaListItemIndicatorText = areaListItemIndicatorText;
    this.areaListItemText = areaListItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreaListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreaListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here returns the row root, which bind requires; when asked, attaching is done
    // by addView below.
    View root = inflater.inflate(R.layout.area_list_item, parent, false);
    // Requires a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreaListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.area_list_item_divider;
      View areaListItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (areaListItemDivider == null) {
        break missingId;
      }

      id = R.id.area_list_item_indicator_text;
      RobotoTextView areaListItemIndicatorText = ViewBindings.findChildViewById(rootView, id);
      if (areaListItemIndicatorText == null) {
        break missingId;
      }

      id = R.id.area_list_item_text;
      RobotoTextView areaListItemText = ViewBindings.findChildViewById(rootView, id);
      if (areaListItemText == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a RelativeLayout fails with
      // ClassCastException only after all three children were found.
      return new AreaListItemBinding((RelativeLayout) rootView, areaListItemDivider,
          areaListItemIndicatorText, areaListItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a row lacking the indicator text fails with the resource name for
    // area_list_item_indicator_text appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
