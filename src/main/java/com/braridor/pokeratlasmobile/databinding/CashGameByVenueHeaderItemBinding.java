/*
 * Binds the header row of a cash-game-by-venue list: a FrameLayout root with two ImageViews and
 * two RobotoTextViews resolved by ID. Both inflate overloads route the new root through bind. bind
 * checks the arrow, city text, image and venue text in that order and builds the binding only if
 * all four exist. Every field is final and set once by the private constructor, so a binding
 * always points at the same four views.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class CashGameByVenueHeaderItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * If the view under this ID is not an ImageView, the assignment in bind throws
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ImageView cashGameByVenueHeaderArrow;

  @NonNull
  public final RobotoTextView cashGameByVenueHeaderCityText;

  @NonNull
  public final ImageView cashGameByVenueHeaderImage;

  @NonNull
  public final RobotoTextView cashGameByVenueHeaderVenueText;

  private CashGameByVenueHeaderItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView cashGameByVenueHeaderArrow,
      @NonNull RobotoTextView cashGameByVenueHeaderCityText,
      @NonNull ImageView cashGameByVenueHeaderImage,
      @NonNull RobotoTextView cashGameByVenueHeaderVenueText) {
    this.rootView = rootView;
    this.cashGameByVenueHeaderArrow = cashGameByVenueHeaderArrow;
    this.cashGameByVenueHeaderCityText = cashGameByVenueHeaderCityText;
    this.cashGameByVenueHeaderImage = cashGameByVenueHeaderImage;
    this.cashGameByVenueHeaderVenueText = cashGameByVenueHeaderVenueText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashGameByVenueHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashGameByVenueHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the header root; attaching through the inflater would return
    // parent, which bind cannot map to these fields.
    View root = inflater.inflate(R.layout.cash_game_by_venue_header_item, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashGameByVenueHeaderItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The arrow is checked first, so its absence is reported even when later views are missing
      // too.
      id = R.id.cash_game_by_venue_header_arrow;
      ImageView cashGameByVenueHeaderArrow = ViewBindings.findChildViewById(rootView, id);
      if (cashGameByVenueHeaderArrow == null) {
        break missingId;
      }

      id = R.id.cash_game_by_venue_header_city_text;
      RobotoTextView cashGameByVenueHeaderCityText = ViewBindings.findChildViewById(rootView, id);
      if (cashGameByVenueHeaderCityText == null) {
        break missingId;
      }

      id = R.id.cash_game_by_venue_header_image;
      ImageView cashGameByVenueHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (cashGameByVenueHeaderImage == null) {
        break missingId;
      }

      id = R.id.cash_game_by_venue_header_venue_text;
      RobotoTextView cashGameByVenueHeaderVenueText = ViewBindings.findChildViewById(rootView, id);
      if (cashGameByVenueHeaderVenueText == null) {
        break missingId;
      }

      // The FrameLayout cast of the root comes after every lookup, so a wrong root type surfaces
      // as ClassCastException only when all four children exist.
      return new CashGameByVenueHeaderItemBinding((FrameLayout) rootView,
          cashGameByVenueHeaderArrow, cashGameByVenueHeaderCityText, cashGameByVenueHeaderImage,
          cashGameByVenueHeaderVenueText);
    }
    // For example, a layout lacking the venue text yields "Missing required view with ID:
    // com.braridor.pokeratlasmobile:id/cash_game_by_venue_header_venue_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
