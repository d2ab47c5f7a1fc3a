/*
 * Binds the review_category_item layout: a FrameLayout root holding a name label and an
 * AppCompatRatingBar. inflate creates the tree, and bind resolves both children by id. It returns
 * the holder only when both exist and otherwise throws a NullPointerException that names the
 * missing one.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class ReviewCategoryItemBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RobotoTextView reviewCategoryItemNameText;

  @NonNull
  public final AppCompatRatingBar reviewCategoryItemRatingBar;

  /**
   * Private, so instances come only from bind after both children are found.
   */
  private ReviewCategoryItemBinding(@NonNull FrameLayout rootView,
      @NonNull RobotoTextView reviewCategoryItemNameText,
      @NonNull AppCompatRatingBar reviewCategoryItemRatingBar) {
    this.rootView = rootView;
    this.reviewCategoryItemNameText = reviewCategoryItemNameText;
    this.reviewCategoryItemRatingBar = reviewCategoryItemRatingBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind. A given parent still
    // sets its layout params.
    View root = inflater.inflate(R.layout.review_category_item, parent, false);
    if (attachToParent) {
      // Manual attach, so a true flag needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewCategoryItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // If both views are missing, the name text's id is reported, because it is checked first.
      id = R.id.review_category_item_name_text;
      RobotoTextView reviewCategoryItemNameText = ViewBindings.findChildViewById(rootView, id);
      if (reviewCategoryItemNameText == null) {
        break missingId;
      }

      id = R.id.review_category_item_ratingBar;
      AppCompatRatingBar reviewCategoryItemRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (reviewCategoryItemRatingBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new ReviewCategoryItemBinding((FrameLayout) rootView, reviewCategoryItemNameText,
          reviewCategoryItemRatingBar);
    }
    // Only a break gets here. The id of the null lookup becomes a resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
