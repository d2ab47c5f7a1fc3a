/*
 * Binds the live_clocks_by_venue_header_item layout: inflate builds the tree under a FrameLayout
 * root, and bind finds nine required children by id and passes them with the root to the private
 * constructor. Besides the liveCashByVenueHeader views (city, distance and venue texts, an arrow,
 * an image, a header FrameLayout and a main LinearLayout), it binds footerItemText and
 * liveCashByVenueFooterLayout. bind stops at the first absent id and throws NullPointerException
 * with that id's resource name, so a binding exists only when all nine are found.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

/**
 * Each public field is final and non-null, set once from bind's lookups. Adding a view means
 * adding a field, a constructor parameter, a lookup and an argument, all in matching order.
 */
public final class LiveClocksByVenueHeaderItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RobotoTextView footerItemText;

  @NonNull
  public final LinearLayout liveCashByVenueFooterLayout;

  /**
   * The arrow and the image are declared as plain ImageViews, so any ImageView subclass with these
   * ids binds, while a view of another class throws ClassCastException during bind.
   */
  @NonNull
  public final ImageView liveCashByVenueHeaderArrow;

  @NonNull
  public final RobotoTextView liveCashByVenueHeaderCityText;

  @NonNull
  public final RobotoTextView liveCashByVenueHeaderDistanceText;

  @NonNull
  public final FrameLayout liveCashByVenueHeaderHeader;

  @NonNull
  public final ImageView liveCashByVenueHeaderImage;

  @NonNull
  public final LinearLayout liveCashByVenueHeaderMainLayout;

  @NonNull
  public final RobotoTextView liveCashByVenueHeaderVenueText;

  /**
   * Parameters are positional and several share a type (four RobotoTextViews, two ImageViews, two
   * LinearLayouts), so a wrong argument order compiles yet wires the wrong views.
   */
  private LiveClocksByVenueHeaderItemBinding(@NonNull FrameLayout rootView,
      @NonNull RobotoTextView footerItemText, @NonNull LinearLayout liveCashByVenueFooterLayout,
      @NonNull ImageView liveCashByVenueHeaderArrow,
      @NonNull RobotoTextView liveCashByVenueHeaderCityText,
      @NonNull RobotoTextView liveCashByVenueHeaderDistanceText,
      @NonNull FrameLayout liveCashByVenueHeaderHeader, @NonNull ImageView liveCashByVenueHeaderImage,
      @NonNull LinearLayout liveCashByVenueHeaderMainLayout,
      @NonNull RobotoTextView liveCashByVenueHeaderVenueText) {
    this.rootView = rootView;
    this.footerItemText = footerItemText;
    this.liveCashByVenueFooterLayout = liveCashByVenueFooterLayout;
    this.liveCashByVenueHeaderArrow = liveCashByVenueHeaderArrow;
    this.liveCashByVenueHeaderCityText = liveCashByVenueHeaderCityText;
    this.liveCashByVenueHeaderDistanceText = liveCashByVenueHeaderDistanceText;
    this.liveCashByVenueHeaderHeader = liveCashByVenueHeaderHeader;
    this.liveCashByVenueHeaderImage = liveCashByVenueHeaderImage;
    this.liveCashByVenueHeaderMainLayout = liveCashByVenueHeaderMainLayout;
    this.liveCashByVenueHeaderVenueText = liveCashByVenueHeaderVenueText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveClocksByVenueHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveClocksByVenueHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, comes back for bind. parent only
    // lends layout params, and with attachToParent true a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.live_clocks_by_venue_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveClocksByVenueHeaderItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      // footer_item_text is checked first, so an error naming it says nothing about the other
      // eight. id keeps this value for the throw after the block if the lookup fails.
      id = R.id.footer_item_text;
      RobotoTextView footerItemText = ViewBindings.findChildViewById(rootView, id);
      if (footerItemText == null) {
        break missingId;
      }

      id = R.id.live_cash_by_venue_footer_layout;
      LinearLayout liveCashByVenueFooterLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveCashByVenueFooterLayout == null) {
        break missingId;
      }

      id = R.id.live_cash_by_venue_header_arrow;
      ImageView liveCashByVenueHeaderArrow = ViewBindings.findChildViewById(rootView, id);
      if (liveCashByVenueHeaderArrow == null) {
        break missingId;
      }

      id = R.id.live_cash_by_venue_header_city_text;
      RobotoTextView liveCashByVenueHeaderCityText = ViewBindings.findChildViewById(rootView, id);
      if (liveCashByVenueHeaderCityText == null) {
        break missingId;
      }

      id = R.id.live_cash_by_venue_header_distance_text;
      RobotoTextView liveCashByVenueHeaderDistanceText = ViewBindings.findChildViewById(rootView, id);
      if (liveCashByVenueHeaderDistanceText == null) {
        break missingId;
      }

      id = R.id.live_cash_by_venue_header_header;
      FrameLayout liveCashByVenueHeaderHeader = ViewBindings.findChildViewById(rootView, id);
      if (liveCashByVenueHeaderHeader == null) {
        break missingId;
      }

      id = R.id.live_cash_by_venue_header_image;
      ImageView liveCashByVenueHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (liveCashByVenueHeaderImage == null) {
        break missingId;
      }

      id = R.id.live_cash_by_venue_header_main_layout;
      LinearLayout liveCashByVenueHeaderMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveCashByVenueHeaderMainLayout == null) {
        break missingId;
      }

      // Last lookup, so a failure here means the other eight were all found.
      id = R.id.live_cash_by_venue_header_venue_text;
      RobotoTextView liveCashByVenueHeaderVenueText = ViewBindings.findChildViewById(rootView, id);
      if (liveCashByVenueHeaderVenueText == null) {
        break missingId;
      }

      // Runs only when all nine lookups succeed; the FrameLayout cast still throws
      // ClassCastException for a root of another class.
      return new LiveClocksByVenueHeaderItemBinding((FrameLayout) rootView, footerItemText,
          liveCashByVenueFooterLayout, liveCashByVenueHeaderArrow, liveCashByVenueHeaderCityText,
          liveCashByVenueHeaderDistanceText, liveCashByVenueHeaderHeader, liveCashByVenueHeaderImage,
          liveCashByVenueHeaderMainLayout, liveCashByVenueHeaderVenueText);
    }
    // For example, this gives "com.braridor.pokeratlasmobile:id/footer_item_text" when
    // footer_item_text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends every path that breaks out of the block, so a caller gets either a fully bound object
    // or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
