/*
 * Wraps the view tree of the reviews_item layout so callers can reach a review card's title, body,
 * date, rating bar, user name, user images and venue image through typed fields instead of
 * repeated lookups. Both inflate overloads lead into bind, which resolves the nine children by id
 * in a fixed order and builds the instance only when all of them are found. Otherwise it throws
 * with the name of the first missing id. The root must be a CardView, and that same object is also
 * exposed as seriesCardview.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class ReviewsItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RobotoTextView reviewBodyText;

  @NonNull
  public final RobotoTextView reviewDateText;

  @NonNull
  public final AppCompatRatingBar reviewOverallRatingBar;

  @NonNull
  public final RobotoTextView reviewTitleText;

  @NonNull
  public final View reviewUserBorder;

  @NonNull
  public final ImageView reviewUserChip;

  @NonNull
  public final ImageView reviewUserImage;

  @NonNull
  public final RobotoTextView reviewUserNameText;

  @NonNull
  public final ImageView reviewVenueImage;

  /**
   * Refers to the same object as rootView, because bind assigns it from a cast of the root rather
   * than from a child lookup.
   */
  @NonNull
  public final CardView seriesCardview;

  private ReviewsItemBinding(@NonNull CardView rootView, @NonNull RobotoTextView reviewBodyText,
      @NonNull RobotoTextView reviewDateText, @NonNull AppCompatRatingBar reviewOverallRatingBar,
      @NonNull RobotoTextView reviewTitleText, @NonNull View reviewUserBorder,
      @NonNull ImageView reviewUserChip, @NonNull ImageView reviewUserImage,
      @NonNull RobotoTextView reviewUserNameText, @NonNull ImageView reviewVenueImage,
      @NonNull CardView seriesCardview) {
    this.rootView = rootView;
    this.reviewBodyText = reviewBodyText;
    this.reviewDateText = reviewDateText;
    this.reviewOverallRatingBar = reviewOverallRatingBar;
    this.reviewTitleText = reviewTitleText;
    this.reviewUserBorder = reviewUserBorder;
    this.reviewUserChip = reviewUserChip;
    this.reviewUserImage = reviewUserImage;
    this.reviewUserNameText = reviewUserNameText;
    this.reviewVenueImage = reviewVenueImage;
    this.seriesCardview = seriesCardview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root while leaving
    // it detached, so the call returns the card rather than the parent. Attaching is then done
    // explicitly, and when attachToParent is true, parent is dereferenced and must be non-null.
    View root = inflater.inflate(R.layout.reviews_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewsItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this labeled block
    // leaves id holding the first child that was not found. For example, if review_date_text is
    // absent, the search stops there and the later ids are never checked.
    missingId: {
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

      // Casting throws ClassCastException if the layout's root is not a CardView.
      CardView seriesCardview = (CardView) rootView;

      return new ReviewsItemBinding((CardView) rootView, reviewBodyText, reviewDateText,
          reviewOverallRatingBar, reviewTitleText, reviewUserBorder, reviewUserChip, reviewUserImage,
          reviewUserNameText, reviewVenueImage, seriesCardview);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, which makes
    // the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
