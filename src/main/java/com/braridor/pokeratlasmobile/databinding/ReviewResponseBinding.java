/*
 * Binds the review_response layout, a LinearLayout root holding the response body, date, username,
 * a user image, a FrameLayout container, a chip image, a border view and a bottom divider. inflate
 * builds the tree and hands its root to bind. bind resolves all eight children by id in a fixed
 * order and builds the holder only when each lookup succeeds. The first absent id ends bind with a
 * NullPointerException naming that resource, so a returned instance never holds a null field.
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

public final class ReviewResponseBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoTextView reviewResponseBodyText;

  /**
   * Typed as plain View, so only View methods are available on it without a cast. The same holds
   * for reviewResponseUserBorder.
   */
  @NonNull
  public final View reviewResponseBottomDivider;

  @NonNull
  public final RobotoTextView reviewResponseDate;

  @NonNull
  public final View reviewResponseUserBorder;

  @NonNull
  public final ImageView reviewResponseUserChip;

  @NonNull
  public final ImageView reviewResponseUserImage;

  /**
   * Looked up on its own like every other child; bind does not check how it relates to
   * reviewResponseUserImage in the tree.
   */
  @NonNull
  public final FrameLayout reviewResponseUserImageContainer;

  @NonNull
  public final RobotoTextView reviewResponseUsername;

  /**
   * Private, so bind is the only way to get an instance, and only after all eight lookups succeed.
   */
  private ReviewResponseBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView reviewResponseBodyText,
      @NonNull View reviewResponseBottomDivider,
      @NonNull RobotoTextView reviewResponseDate,
      @NonNull View reviewResponseUserBorder,
      @NonNull ImageView reviewResponseUserChip,
      @NonNull ImageView reviewResponseUserImage,
      @NonNull FrameLayout reviewResponseUserImageContainer,
      @NonNull RobotoTextView reviewResponseUsername) {
    this.rootView = rootView;
    this.reviewResponseBodyText = reviewResponseBodyText;
    this.reviewResponseBottomDivider = reviewResponseBottomDivider;
    this.reviewResponseDate = reviewResponseDate;
    this.reviewResponseUserBorder = reviewResponseUserBorder;
    this.reviewResponseUserChip = reviewResponseUserChip;
    this.reviewResponseUserImage = reviewResponseUserImage;
    this.reviewResponseUserImageContainer = reviewResponseUserImageContainer;
    this.reviewResponseUsername = reviewResponseUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewResponseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is returned for bind. A parent, when
    // given, still supplies layout params.
    View root = inflater.inflate(R.layout.review_response, parent, false);
    if (attachToParent) {
      // Attaching is manual, so passing true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewResponseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of the checks fixes which id is reported. For example, if both the date and the
      // username are absent, the break at the date check leaves id as review_response_date, and
      // the username is never looked up.
      id = R.id.review_response_body_text;
      RobotoTextView reviewResponseBodyText = ViewBindings.findChildViewById(rootView, id);
      if (reviewResponseBodyText == null) {
        break missingId;
      }

      id = R.id.review_response_bottom_divider;
      // The divider is found by id like the text views, and a null here aborts bind just the same.
      View reviewResponseBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (reviewResponseBottomDivider == null) {
        break missingId;
      }

      id = R.id.review_response_date;
      RobotoTextView reviewResponseDate = ViewBindings.findChildViewById(rootView, id);
      if (reviewResponseDate == null) {
        break missingId;
      }

      id = R.id.review_response_user_border;
      View reviewResponseUserBorder = ViewBindings.findChildViewById(rootView, id);
      if (reviewResponseUserBorder == null) {
        break missingId;
      }

      id = R.id.review_response_user_chip;
      ImageView reviewResponseUserChip = ViewBindings.findChildViewById(rootView, id);
      if (reviewResponseUserChip == null) {
        break missingId;
      }

      id = R.id.review_response_user_image;
      ImageView reviewResponseUserImage = ViewBindings.findChildViewById(rootView, id);
      if (reviewResponseUserImage == null) {
        break missingId;
      }

      id = R.id.review_response_user_image_container;
      FrameLayout reviewResponseUserImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewResponseUserImageContainer == null) {
        break missingId;
      }

      id = R.id.review_response_username;
      RobotoTextView reviewResponseUsername = ViewBindings.findChildViewById(rootView, id);
      if (reviewResponseUsername == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout, even after all eight
      // lookups succeed.
      return new ReviewResponseBinding((LinearLayout) rootView, reviewResponseBodyText,
          reviewResponseBottomDivider, reviewResponseDate, reviewResponseUserBorder,
          reviewResponseUserChip, reviewResponseUserImage, reviewResponseUserImageContainer,
          reviewResponseUsername);
    }
    // Reached only through a break. id holds the lookup that returned null and is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
