/*
 * Binds a venue header item layout with a FrameLayout root and keeps direct references to fifteen
 * of its child views: RobotoTextViews for the venue, city, distance and other texts, two plain
 * TextView count labels, two ImageViews, several container layouts and an AppCompatButton. Both
 * inflate overloads inflate the layout and pass its root to bind. bind checks all fifteen ids in a
 * fixed order and builds the binding only when every one is found; otherwise it throws a
 * NullPointerException naming the first absent id. References are final and set once, tying each
 * binding to a single view tree.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class LiveCashByVenueHeaderItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to FrameLayout, so a root of any other class
   * fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RobotoTextView footerItemText;

  @NonNull
  public final LinearLayout liveCashByVenueBottomContainer;

  @NonNull
  public final LinearLayout liveCashByVenueFooterLayout;

  @NonNull
  public final ImageView liveCashByVenueHeaderArrow;

  /**
   * Declared as a plain TextView, as is the tournament count label, while most other text fields
   * are RobotoTextView; the view under each id must match its declared class or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final TextView liveCashByVenueHeaderCashCountLabel;

  @NonNull
  public final RobotoTextView liveCashByVenueHeaderCityText;

  @NonNull
  public final RobotoTextView liveCashByVenueHeaderDistanceText;

  /**
   * One of two ImageView fields, the other being the header arrow; bind gives each one its own id,
   * so the two are never the same view unless the ids coincide.
   */
  @NonNull
  public final ImageView liveCashByVenueHeaderImage;

  @NonNull
  public final LinearLayout liveCashByVenueHeaderMainLayout;

  @NonNull
  public final TextView liveCashByVenueHeaderTournamentCountLabel;

  @NonNull
  public final RobotoTextView liveCashByVenueHeaderVenueText;

  /**
   * This and the offline layout are both FrameLayouts found by separate ids.
   */
  @NonNull
  public final FrameLayout liveCashByVenueOwlLayout;

  @NonNull
  public final FrameLayout liveCashGameOwlOfflineLayout;

  @NonNull
  public final RobotoTextView liveCashGameOwlOfflineText;

  /**
   * The footer item binding looks up the same id; lookups here stay below this header's root, so
   * the two never share a button.
   */
  @NonNull
  public final AppCompatButton liveCashGameRegisterButton;

  /**
   * Private, so every instance has passed all fifteen lookups in bind. Arguments are stored as
   * given, so parameter order must match the call in bind; many share a type (RobotoTextView,
   * LinearLayout, FrameLayout, ImageView, TextView), and swapping two of the same type would
   * compile but bind the wrong views.
   */
  private LiveCashByVenueHeaderItemBinding(@NonNull FrameLayout rootView,
      @NonNull RobotoTextView footerItemText, @NonNull LinearLayout liveCashByVenueBottomContainer,
      @NonNull LinearLayout liveCashByVenueFooterLayout,
      @NonNull ImageView liveCashByVenueHeaderArrow,
      @NonNull TextView liveCashByVenueHeaderCashCountLabel,
      @NonNull RobotoTextView liveCashByVenueHeaderCityText,
      @NonNull RobotoTextView liveCashByVenueHeaderDistanceText,
      @NonNull ImageView liveCashByVenueHeaderImage,
      @NonNull LinearLayout liveCashByVenueHeaderMainLayout,
      @NonNull TextView liveCashByVenueHeaderTournamentCountLabel,
      @NonNull RobotoTextView liveCashByVenueHeaderVenueText,
      @NonNull FrameLayout liveCashByVenueOwlLayout,
      @NonNull FrameLayout liveCashGameOwlOfflineLayout,
      @NonNull RobotoTextView liveCashGameOwlOfflineText,
      @NonNull AppCompatButton liveCashGameRegisterButton) {
    this.rootView = rootView;
    this.footerItemText = footerItemText;
    this.liveCashByVenueBottomContainer = liveCashByVenueBottomContainer;
    this.liveCashByVenueFooterLayout = liveCashByVenueFooterLayout;
    this.liveCashByVenueHeaderArrow = liveCashByVenueHeaderArrow;
    this.liveCashByVenueHeaderCashCountLabel = liveCashByVenueHeaderCashCountLabel;
    this.liveCashByVenueHeaderCityText = liveCashByVenueHeaderCityText;
    this.liveCashByVenueHeaderDistanceText = liveCashByVenueHeaderDistanceText;
    this.liveCashByVenueHeaderImage = liveCashByVenueHeaderImage;
    this.liveCashByVenueHeaderMainLayout = liveCashByVenueHeaderMainLayout;
    this.liveCashByVenueHeaderTournamentCountLabel = liveCashByVenueHeaderTournamentCountLabel;
    this.liveCashByVenueHeaderVenueText = liveCashByVenueHeaderVenueText;
    this.liveCashByVenueOwlLayout = liveCashByVenueOwlLayout;
    this.liveCashGameOwlOfflineLayout = liveCashGameOwlOfflineLayout;
    this.liveCashGameOwlOfflineText = liveCashGameOwlOfflineText;
    this.liveCashGameRegisterButton = liveCashGameRegisterButton;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCashByVenueHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container; false keeps addView from
    // being called on that null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCashByVenueHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens in the next step.
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.live_cash_by_venue_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root, so a layout resource lacking any of the fifteen ids fails right
    // after inflation.
    return bind(root);
  }

  @NonNull
  public static LiveCashByVenueHeaderItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw below; the return is reached only when all fifteen views were found.
    missingId: {
      id = R.id.footer_item_text;
      // footer_item_text is checked first, so a layout missing both it and the register button
      // reports footer_item_text; only the first absent id in this order is ever named.
      RobotoTextView footerItemText = ViewBindings.findChildViewById(rootView, id);
      if (footerItemText == null) {
        break missingId;
      }

      id = R.id.live_cash_by_venue_bottom_container;
      LinearLayout liveCashByVenueBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveCashByVenueBottomContainer == null) {
        break missingId;
      }

      id = R.id.live_cash_by_venue_footer_layout;
      LinearLayout liveCashByVenueFooterLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveCashByVenueFooterLayout == null) {
        break missingId;
      }

      id = R.id.live_cash_by_venue_header_arrow;
      // findChildViewById returns whatever type the receiving variable declares; a view of another
      // class under this id fails with ClassCastException at this assignment, not with the
      // missing-view message.
      ImageView liveCashByVenueHeaderArrow = ViewBindings.findChildViewById(rootView, id);
      if (liveCashByVenueHeaderArrow == null) {
        break missingId;
      }

      id = R.id.live_cash_by_venue_header_cash_count_label;
      TextView liveCashByVenueHeaderCashCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (liveCashByVenueHeaderCashCountLabel == null) {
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

      id = R.id.live_cash_by_venue_header_tournament_count_label;
      TextView liveCashByVenueHeaderTournamentCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (liveCashByVenueHeaderTournamentCountLabel == null) {
        break missingId;
      }

      id = R.id.live_cash_by_venue_header_venue_text;
      RobotoTextView liveCashByVenueHeaderVenueText = ViewBindings.findChildViewById(rootView, id);
      if (liveCashByVenueHeaderVenueText == null) {
        break missingId;
      }

      id = R.id.live_cash_by_venue_owl_layout;
      FrameLayout liveCashByVenueOwlLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveCashByVenueOwlLayout == null) {
        break missingId;
      }

      id = R.id.live_cash_game_owl_offline_layout;
      FrameLayout liveCashGameOwlOfflineLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveCashGameOwlOfflineLayout == null) {
        break missingId;
      }

      id = R.id.live_cash_game_owl_offline_text;
      RobotoTextView liveCashGameOwlOfflineText = ViewBindings.findChildViewById(rootView, id);
      if (liveCashGameOwlOfflineText == null) {
        break missingId;
      }

      id = R.id.live_cash_game_register_button;
      AppCompatButton liveCashGameRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (liveCashGameRegisterButton == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout.
      return new LiveCashByVenueHeaderItemBinding((FrameLayout) rootView, footerItemText,
          liveCashByVenueBottomContainer, liveCashByVenueFooterLayout, liveCashByVenueHeaderArrow,
          liveCashByVenueHeaderCashCountLabel, liveCashByVenueHeaderCityText,
          liveCashByVenueHeaderDistanceText, liveCashByVenueHeaderImage,
          liveCashByVenueHeaderMainLayout, liveCashByVenueHeaderTournamentCountLabel,
          liveCashByVenueHeaderVenueText, liveCashByVenueOwlLayout, liveCashGameOwlOfflineLayout,
          liveCashGameOwlOfflineText, liveCashGameRegisterButton);
    }
    // For example, "com.braridor.pokeratlasmobile:id/live_cash_by_venue_owl_layout" when that is
    // the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, which keeps bind's @NonNull result and
    // the @NonNull fields true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
