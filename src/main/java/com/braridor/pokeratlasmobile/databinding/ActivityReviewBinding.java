/*
 * Binds the single-review layout: a CoordinatorLayout root plus eighteen required children, found
 * by ids such as review_appbar, review_body_text, review_overall_ratingBar, the category and
 * response containers and dividers, and the review_user_* views. inflate builds
 * R.layout.activity_review and passes its root to bind. bind can also be called directly on an
 * existing tree. bind checks the eighteen ids one by one in a fixed order and constructs the
 * binding only when all are found, so none of the stored fields is null. If a lookup fails, it
 * throws a NullPointerException that carries the resource name of the first id that was not found.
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
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.DaxlineTextView;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

/**
 * Each public field refers to a view inside the bound tree itself, so changing text, rating or
 * visibility through a field changes the displayed layout.
 */
public final class ActivityReviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout reviewAppbar;

  @NonNull
  public final RobotoTextView reviewBodyText;

  @NonNull
  public final LinearLayout reviewCategoryContainer;

  /**
   * Declared as a plain View, so callers get only base View methods on this divider unless they
   * cast.
   */
  @NonNull
  public final View reviewCategoryDivider;

  @NonNull
  public final RobotoTextView reviewDateText;

  @NonNull
  public final AppCompatRatingBar reviewOverallRatingBar;

  @NonNull
  public final LinearLayout reviewResponseContainer;

  @NonNull
  public final View reviewResponseDivider;

  @NonNull
  public final RobotoTextView reviewTitleText;

  @NonNull
  public final Toolbar reviewToolbar;

  @NonNull
  public final DaxlineTextView reviewToolbarTitleText;

  @NonNull
  public final RobotoTextView reviewToolbarVenueNameText;

  /**
   * Like the two dividers, this is stored as a plain View rather than a more specific widget type.
   */
  @NonNull
  public final View reviewUserBorder;

  @NonNull
  public final ImageView reviewUserChip;

  @NonNull
  public final ImageView reviewUserImage;

  @NonNull
  public final FrameLayout reviewUserImageContainer;

  @NonNull
  public final LinearLayout reviewUserNameContainer;

  @NonNull
  public final RobotoTextView reviewUserNameText;

  /**
   * Parameters arrive in the same order that bind looks them up. Adding or removing a view means
   * changing the lookups, this signature and the construction call together.
   */
  private ActivityReviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout reviewAppbar, @NonNull RobotoTextView reviewBodyText,
      @NonNull LinearLayout reviewCategoryContainer, @NonNull View reviewCategoryDivider,
      @NonNull RobotoTextView reviewDateText,
      @NonNull AppCompatRatingBar reviewOverallRatingBar,
      @NonNull LinearLayout reviewResponseContainer, @NonNull View reviewResponseDivider,
      @NonNull RobotoTextView reviewTitleText, @NonNull Toolbar reviewToolbar,
      @NonNull DaxlineTextView reviewToolbarTitleText,
      @NonNull RobotoTextView reviewToolbarVenueNameText, @NonNull View reviewUserBorder,
      @NonNull ImageView reviewUserChip, @NonNull ImageView reviewUserImage,
      @NonNull FrameLayout reviewUserImageContainer, @NonNull LinearLayout reviewUserNameContainer,
      @NonNull RobotoTextView reviewUserNameText) {
    this.rootView = rootView;
    this.reviewAppbar = reviewAppbar;
    this.reviewBodyText = reviewBodyText;
    this.reviewCategoryContainer = reviewCategoryContainer;
    this.reviewCategoryDivider = reviewCategoryDivider;
    this.reviewDateText = reviewDateText;
    this.reviewOverallRatingBar = reviewOverallRatingBar;
    this.reviewResponseContainer = reviewResponseContainer;
    this.reviewResponseDivider = reviewResponseDivider;
    this.reviewTitleText = reviewTitleText;
    this.reviewToolbar = reviewToolbar;
    this.reviewToolbarTitleText = reviewToolbarTitleText;
    this.reviewToolbarVenueNameText = reviewToolbarVenueNameText;
    this.reviewUserBorder = reviewUserBorder;
    this.reviewUserChip = reviewUserChip;
    this.reviewUserImage = reviewUserImage;
    this.reviewUserImageContainer = reviewUserImageContainer;
    this.reviewUserNameContainer = reviewUserNameContainer;
    this.reviewUserNameText = reviewUserNameText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root stored at construction; it does not search the tree again.
    return rootView;
  }

  @NonNull
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root stays detached and gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached until the explicit addView below.
    View root = inflater.inflate(R.layout.activity_review, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the root is already in parent when the
    // exception leaves this method.
    return bind(root);
  }

  @NonNull
  public static ActivityReviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks stop at the first failure. A layout lacking both review_appbar and review_user_chip
      // therefore reports only review_appbar, because it is looked up first.
      id = R.id.review_appbar;
      AppBarLayout reviewAppbar = ViewBindings.findChildViewById(rootView, id);
      if (reviewAppbar == null) {
        break missingId;
      }

      id = R.id.review_body_text;
      RobotoTextView reviewBodyText = ViewBindings.findChildViewById(rootView, id);
      if (reviewBodyText == null) {
        break missingId;
      }

      id = R.id.review_category_container;
      LinearLayout reviewCategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewCategoryContainer == null) {
        break missingId;
      }

      id = R.id.review_category_divider;
      // findChildViewById returns its result typed to the variable, so a view of the wrong class
      // under this id fails with ClassCastException rather than being reported as missing.
      View reviewCategoryDivider = ViewBindings.findChildViewById(rootView, id);
      if (reviewCategoryDivider == null) {
        break missingId;
      }

      id = R.id.review_date_text;
      RobotoTextView reviewDateText = ViewBindings.findChildViewById(rootView, id);
      if (reviewDateText == null) {
        break missingId;
      }

      id = R.id.review_overall_ratingBar;
      AppCompatRatingBar reviewOverallRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (reviewOverallRatingBar == null) {
        break missingId;
      }

      id = R.id.review_response_container;
      LinearLayout reviewResponseContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewResponseContainer == null) {
        break missingId;
      }

      id = R.id.review_response_divider;
      View reviewResponseDivider = ViewBindings.findChildViewById(rootView, id);
      if (reviewResponseDivider == null) {
        break missingId;
      }

      id = R.id.review_title_text;
      RobotoTextView reviewTitleText = ViewBindings.findChildViewById(rootView, id);
      if (reviewTitleText == null) {
        break missingId;
      }

      id = R.id.review_toolbar;
      Toolbar reviewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (reviewToolbar == null) {
        break missingId;
      }

      id = R.id.review_toolbar_title_text;
      DaxlineTextView reviewToolbarTitleText = ViewBindings.findChildViewById(rootView, id);
      if (reviewToolbarTitleText == null) {
        break missingId;
      }

      id = R.id.review_toolbar_venue_name_text;
      RobotoTextView reviewToolbarVenueNameText = ViewBindings.findChildViewById(rootView, id);
      if (reviewToolbarVenueNameText == null) {
        break missingId;
      }

      // The remaining six lookups cover the review_user_* ids. Their failures are reported only
      // after all twelve earlier views have been found.
      id = R.id.review_user_border;
      View reviewUserBorder = ViewBindings.findChildViewById(rootView, id);
      if (reviewUserBorder == null) {
        break missingId;
      }

      id = R.id.review_user_chip;
      ImageView reviewUserChip = ViewBindings.findChildViewById(rootView, id);
      if (reviewUserChip == null) {
        break missingId;
      }

      id = R.id.review_user_image;
      ImageView reviewUserImage = ViewBindings.findChildViewById(rootView, id);
      if (reviewUserImage == null) {
        break missingId;
      }

      id = R.id.review_user_image_container;
      FrameLayout reviewUserImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewUserImageContainer == null) {
        break missingId;
      }

      id = R.id.review_user_name_container;
      LinearLayout reviewUserNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewUserNameContainer == null) {
        break missingId;
      }

      id = R.id.review_user_name_text;
      RobotoTextView reviewUserNameText = ViewBindings.findChildViewById(rootView, id);
      if (reviewUserNameText == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned views. The root cast expects the layout's
      // top element to be a CoordinatorLayout and throws ClassCastException otherwise.
      return new ActivityReviewBinding((CoordinatorLayout) rootView, reviewAppbar, reviewBodyText,
          reviewCategoryContainer, reviewCategoryDivider, reviewDateText, reviewOverallRatingBar,
          reviewResponseContainer, reviewResponseDivider, reviewTitleText, reviewToolbar,
          reviewToolbarTitleText, reviewToolbarVenueNameText, reviewUserBorder, reviewUserChip,
          reviewUserImage, reviewUserImageContainer, reviewUserNameContainer, reviewUserNameText);
    }
    // getResourceName gives the full package:type/entry form. For example, when review_date_text
    // is the first id missing, the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception escapes from both inflate overloads, since each one ends by calling bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
