/*
 * Binds the chip_counts_item layout, with a LinearLayout root, to four text views for chips,
 * place, player and seat. Either inflate overload inflates the row and passes it to bind; bind is
 * also usable on a recycled or pre-inflated root. bind looks up the four children in a fixed
 * order, and only when all are present does it call the private constructor. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class ChipCountsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All four text fields are final and set once by the constructor, which only bind can reach
   * after its null checks.
   */
  @NonNull
  public final RobotoTextView chipCountsItemChipsText;

  @NonNull
  public final RobotoTextView chipCountsItemPlaceText;

  @NonNull
  public final RobotoTextView chipCountsItemPlayerText;

  @NonNull
  public final RobotoTextView chipCountsItemSeatText;

  private ChipCountsItemBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView chipCountsItemChipsText,
      @NonNull RobotoTextView chipCountsItemPlaceText,
      @NonNull RobotoTextView chipCountsItemPlayerText,
      @NonNull RobotoTextView chipCountsItemSeatText) {
    this.rootView = rootView;
    this.chipCountsItemChipsText = chipCountsItemChipsText;
    this.chipCountsItemPlaceText = chipCountsItemPlaceText;
    this.chipCountsItemPlayerText = chipCountsItemPlayerText;
    this.chipCountsItemSeatText = chipCountsItemSeatText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipCountsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the inflated row gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipCountsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and a parent lets the parent's layout params apply without
    // adding the view. The manual addView below runs only for attachToParent true and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.chip_counts_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipCountsItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Lookup order is chips, place, player, then seat. If place and seat are both missing, the
    // block exits at the place lookup, and the error reports chip_counts_item_place_text, not the
    // seat id.
    missingId: {
      id = R.id.chip_counts_item_chips_text;
      RobotoTextView chipCountsItemChipsText = ViewBindings.findChildViewById(rootView, id);
      if (chipCountsItemChipsText == null) {
        break missingId;
      }

      id = R.id.chip_counts_item_place_text;
      RobotoTextView chipCountsItemPlaceText = ViewBindings.findChildViewById(rootView, id);
      if (chipCountsItemPlaceText == null) {
        break missingId;
      }

      id = R.id.chip_counts_item_player_text;
      RobotoTextView chipCountsItemPlayerText = ViewBindings.findChildViewById(rootView, id);
      if (chipCountsItemPlayerText == null) {
        break missingId;
      }

      id = R.id.chip_counts_item_seat_text;
      RobotoTextView chipCountsItemSeatText = ViewBindings.findChildViewById(rootView, id);
      if (chipCountsItemSeatText == null) {
        break missingId;
      }

      // The cast relies on the root element of chip_counts_item being a LinearLayout; otherwise a
      // ClassCastException is thrown here.
      return new ChipCountsItemBinding((LinearLayout) rootView, chipCountsItemChipsText,
          chipCountsItemPlaceText, chipCountsItemPlayerText, chipCountsItemSeatText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
