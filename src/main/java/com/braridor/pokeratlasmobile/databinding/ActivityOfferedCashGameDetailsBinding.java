/*
 * Binds the offered cash game details layout to typed fields, so callers reach its views without
 * repeated lookups. Either inflate overload inflates the layout and hands its root to bind. bind
 * can also be called directly on a view that was already inflated from this layout. bind looks up
 * each required view by id in a fixed order, uses the root itself as the main layout, and stores
 * every reference through the private constructor. The first id it cannot find ends the process
 * with a NullPointerException that names that id. All fields are final and set once, so a binding
 * always reflects the view tree it was built from.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class ActivityOfferedCashGameDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind assigns the same object to
   * cashGameDetailsMainLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout cashGameDetailsAppbar;

  @NonNull
  public final RobotoTextView cashGameDetailsCitystateText;

  @NonNull
  public final CollapsingToolbarLayout cashGameDetailsCollapsingToolbar;

  @NonNull
  public final ImageView cashGameDetailsImage;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot always hold
   * the same view.
   */
  @NonNull
  public final CoordinatorLayout cashGameDetailsMainLayout;

  @NonNull
  public final RobotoTextView cashGameDetailsNameText;

  @NonNull
  public final CardView cashGameDetailsReportview;

  @NonNull
  public final NestedScrollView cashGameDetailsScrollview;

  @NonNull
  public final LinearLayout cashGameDetailsScrollviewItemsContainer;

  @NonNull
  public final ImageView cashGameDetailsTakeoverImage;

  @NonNull
  public final Toolbar cashGameDetailsToolbar;

  @NonNull
  public final LinearLayout cashGameDetailsVenueContainer;

  @NonNull
  public final RobotoTextView cashGameDetailsVenueNameText;

  @NonNull
  public final FrameLayout pokerRoomStatusBarGradient;

  /**
   * Private, so instances come only from bind after every required view has been found. It only
   * stores references and makes no checks of its own.
   */
  private ActivityOfferedCashGameDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout cashGameDetailsAppbar, @NonNull RobotoTextView cashGameDetailsCitystateText,
      @NonNull CollapsingToolbarLayout cashGameDetailsCollapsingToolbar,
      @NonNull ImageView cashGameDetailsImage, @NonNull CoordinatorLayout cashGameDetailsMainLayout,
      @NonNull RobotoTextView cashGameDetailsNameText, @NonNull CardView cashGameDetailsReportview,
      @NonNull NestedScrollView cashGameDetailsScrollview,
      @NonNull LinearLayout cashGameDetailsScrollviewItemsContainer,
      @NonNull ImageView cashGameDetailsTakeoverImage, @NonNull Toolbar cashGameDetailsToolbar,
      @NonNull LinearLayout cashGameDetailsVenueContainer,
      @NonNull RobotoTextView cashGameDetailsVenueNameText,
      @NonNull FrameLayout pokerRoomStatusBarGradient) {
    this.rootView = rootView;
    this.cashGameDetailsAppbar = cashGameDetailsAppbar;
    this.cashGameDetailsCitystateText = cashGameDetailsCitystateText;
    this.cashGameDetailsCollapsingToolbar = cashGameDetailsCollapsingToolbar;
    this.cashGameDetailsImage = cashGameDetailsImage;
    this.cashGameDetailsMainLayout = cashGameDetailsMainLayout;
    this.cashGameDetailsNameText = cashGameDetailsNameText;
    this.cashGameDetailsReportview = cashGameDetailsReportview;
    this.cashGameDetailsScrollview = cashGameDetailsScrollview;
    this.cashGameDetailsScrollviewItemsContainer = cashGameDetailsScrollviewItemsContainer;
    this.cashGameDetailsTakeoverImage = cashGameDetailsTakeoverImage;
    this.cashGameDetailsToolbar = cashGameDetailsToolbar;
    this.cashGameDetailsVenueContainer = cashGameDetailsVenueContainer;
    this.cashGameDetailsVenueNameText = cashGameDetailsVenueNameText;
    this.pokerRoomStatusBarGradient = pokerRoomStatusBarGradient;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater builds no layout params from a container and the root is
   * left unattached.
   */
  @NonNull
  public static ActivityOfferedCashGameDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfferedCashGameDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create the root's layout params from it.
    // Attaching is always false here and is left to the next step.
    View root = inflater.inflate(R.layout.activity_offered_cash_game_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the exception is thrown while the
    // root is already in the parent.
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout. The root must be a CoordinatorLayout, or the casts
   * below throw ClassCastException.
   */
  @NonNull
  public static ActivityOfferedCashGameDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, so when several views are missing only the first one in this
    // order is reported.
    missingId: {
      id = R.id.cash_game_details_appbar;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when no view has the id. A view that has the id but is of another type
      // fails at this assignment with ClassCastException.
      AppBarLayout cashGameDetailsAppbar = ViewBindings.findChildViewById(rootView, id);
      if (cashGameDetailsAppbar == null) {
        break missingId;
      }

      id = R.id.cash_game_details_citystate_text;
      RobotoTextView cashGameDetailsCitystateText = ViewBindings.findChildViewById(rootView, id);
      if (cashGameDetailsCitystateText == null) {
        break missingId;
      }

      id = R.id.cash_game_details_collapsing_toolbar;
      CollapsingToolbarLayout cashGameDetailsCollapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cashGameDetailsCollapsingToolbar == null) {
        break missingId;
      }

      id = R.id.cash_game_details_image;
      ImageView cashGameDetailsImage = ViewBindings.findChildViewById(rootView, id);
      if (cashGameDetailsImage == null) {
        break missingId;
      }

      // The root stands in for the main layout, so no lookup or null check is needed. A root of
      // any other type throws ClassCastException here, but only after the first four lookups have
      // passed.
      CoordinatorLayout cashGameDetailsMainLayout = (CoordinatorLayout) rootView;

      id = R.id.cash_game_details_name_text;
      RobotoTextView cashGameDetailsNameText = ViewBindings.findChildViewById(rootView, id);
      if (cashGameDetailsNameText == null) {
        break missingId;
      }

      id = R.id.cash_game_details_reportview;
      CardView cashGameDetailsReportview = ViewBindings.findChildViewById(rootView, id);
      if (cashGameDetailsReportview == null) {
        break missingId;
      }

      id = R.id.cash_game_details_scrollview;
      NestedScrollView cashGameDetailsScrollview = ViewBindings.findChildViewById(rootView, id);
      if (cashGameDetailsScrollview == null) {
        break missingId;
      }

      id = R.id.cash_game_details_scrollview_items_container;
      LinearLayout cashGameDetailsScrollviewItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cashGameDetailsScrollviewItemsContainer == null) {
        break missingId;
      }

      id = R.id.cash_game_details_takeover_image;
      ImageView cashGameDetailsTakeoverImage = ViewBindings.findChildViewById(rootView, id);
      if (cashGameDetailsTakeoverImage == null) {
        break missingId;
      }

      id = R.id.cash_game_details_toolbar;
      Toolbar cashGameDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cashGameDetailsToolbar == null) {
        break missingId;
      }

      id = R.id.cash_game_details_venue_container;
      LinearLayout cashGameDetailsVenueContainer = ViewBindings.findChildViewById(rootView, id);
      if (cashGameDetailsVenueContainer == null) {
        break missingId;
      }

      id = R.id.cash_game_details_venue_name_text;
      RobotoTextView cashGameDetailsVenueNameText = ViewBindings.findChildViewById(rootView, id);
      if (cashGameDetailsVenueNameText == null) {
        break missingId;
      }

      id = R.id.poker_room_status_bar_gradient;
      FrameLayout pokerRoomStatusBarGradient = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomStatusBarGradient == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root is cast again to fill the private
      // rootView field.
      return new ActivityOfferedCashGameDetailsBinding((CoordinatorLayout) rootView,
          cashGameDetailsAppbar, cashGameDetailsCitystateText, cashGameDetailsCollapsingToolbar,
          cashGameDetailsImage, cashGameDetailsMainLayout, cashGameDetailsNameText,
          cashGameDetailsReportview, cashGameDetailsScrollview,
          cashGameDetailsScrollviewItemsContainer, cashGameDetailsTakeoverImage,
          cashGameDetailsToolbar, cashGameDetailsVenueContainer, cashGameDetailsVenueNameText,
          pokerRoomStatusBarGradient);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, a
    // missing name text view is reported as <package>:id/cash_game_details_name_text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract that bind declares.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
