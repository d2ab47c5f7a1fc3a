/*
 * Binds the home_reviews_item layout to typed fields for a review's title, body, date, rating bar,
 * user name, user image, venue image and the home_reviews_user_chip image. Both inflate overloads
 * build the view tree and forward its root to bind. bind resolves all eight children by id and
 * creates the holder only after the last one is found. A failed lookup stops the sequence at once,
 * so later ids are never checked and at most one missing view is reported per call.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class HomeReviewsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView homeReviewsUserChip;

  @NonNull
  public final RobotoTextView reviewBodyText;

  @NonNull
  public final RobotoTextView reviewDateText;

  /**
   * Declared as AppCompatRatingBar, so the element with id review_overall_ratingBar must be that
   * class or a subclass; otherwise bind throws ClassCastException at its lookup rather than the
   * missing-view error.
   */
  @NonNull
  public final AppCompatRatingBar reviewOverallRatingBar;

  @NonNull
  public final RobotoTextView reviewTitleText;

  @NonNull
  public final ImageView reviewUserImage;

  @NonNull
  public final RobotoTextView reviewUserNameText;

  @NonNull
  public final ImageView reviewVenueImage;

  private HomeReviewsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView homeReviewsUserChip, @NonNull RobotoTextView reviewBodyText,
      @NonNull RobotoTextView reviewDateText,
      @NonNull AppCompatRatingBar reviewOverallRatingBar,
      @NonNull RobotoTextView reviewTitleText, @NonNull ImageView reviewUserImage,
      @NonNull RobotoTextView reviewUserNameText, @NonNull ImageView reviewVenueImage) {
    this.rootView = rootView;
    this.homeReviewsUserChip = homeReviewsUserChip;
    this.reviewBodyText = reviewBodyText;
    this.reviewDateText = reviewDateText;
    this.reviewOverallRatingBar = reviewOverallRatingBar;
    this.reviewTitleText = reviewTitleText;
    this.reviewUserImage = reviewUserImage;
    this.reviewUserNameText = reviewUserNameText;
    this.reviewVenueImage = reviewVenueImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeReviewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeReviewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to parent while
    // it stays detached until the addView below; with attachToParent true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.home_reviews_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeReviewsItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // The eight lookups follow alphabetical id order, from home_reviews_user_chip to
    // review_venue_image, and id is overwritten before each one; if review_date_text and
    // review_venue_image are both absent, the break leaves id at review_date_text, the first
    // failure.
    missingId: {
      id = R.id.home_reviews_user_chip;
      ImageView homeReviewsUserChip = ViewBindings.findChildViewById(rootView, id);
      if (homeReviewsUserChip == null) {
        break missingId;
      }

      id = R.id.review_body_text;
      RobotoTextView reviewBodyText = ViewBindings.findChildViewById(rootView, id);
      if (reviewBodyText == null) {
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

      id = R.id.review_title_text;
      RobotoTextView reviewTitleText = ViewBindings.findChildViewById(rootView, id);
      if (reviewTitleText == null) {
        break missingId;
      }

      id = R.id.review_user_image;
      ImageView reviewUserImage = ViewBindings.findChildViewById(rootView, id);
      if (reviewUserImage == null) {
        break missingId;
      }

      id = R.id.review_user_name_text;
      RobotoTextView reviewUserNameText = ViewBindings.findChildViewById(rootView, id);
      if (reviewUserNameText == null) {
        break missingId;
      }

      id = R.id.review_venue_image;
      ImageView reviewVenueImage = ViewBindings.findChildViewById(rootView, id);
      if (reviewVenueImage == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the LinearLayout cast throws
      // ClassCastException for any other root type.
      return new HomeReviewsItemBinding((LinearLayout) rootView, homeReviewsUserChip, reviewBodyText,
          reviewDateText, reviewOverallRatingBar, reviewTitleText, reviewUserImage,
          reviewUserNameText, reviewVenueImage);
    }
    // The int id is expanded to its package:id/name resource name so the message points at the
    // layout entry that lacks a view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
