/*
 * Binds the reviews-list layout, whose root is a RelativeLayout. It holds an app bar, a toolbar
 * with its title text, a progress bar, a RecyclerView, a banner AdView and an included drop-shadow
 * layout. inflate builds R.layout.activity_reviews and passes the root to bind. bind finds each
 * child by id in a fixed order and throws a NullPointerException naming the first id that is
 * missing. The included layout is not stored as a View: bind wraps it with
 * DropShadowItemInvertedBinding.bind, so callers reach it through that nested binding.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.DaxlineTextView;

public final class ActivityReviewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding for the banner_dropshadow include rather than the included View
   * itself.
   */
  @NonNull
  public final DropShadowItemInvertedBinding bannerDropshadow;

  @NonNull
  public final AppBarLayout reviewsAppbar;

  @NonNull
  public final AdView reviewsBannerAdView;

  @NonNull
  public final ProgressBar reviewsProgressBar;

  @NonNull
  public final RecyclerView reviewsRecyclerView;

  @NonNull
  public final Toolbar reviewsToolbar;

  @NonNull
  public final DaxlineTextView reviewsToolbarTitleText;

  /**
   * Arguments follow the lookup order in bind, with the nested binding second, right after the
   * root.
   */
  private ActivityReviewsBinding(@NonNull RelativeLayout rootView,
      @NonNull DropShadowItemInvertedBinding bannerDropshadow,
      @NonNull AppBarLayout reviewsAppbar, @NonNull AdView reviewsBannerAdView,
      @NonNull ProgressBar reviewsProgressBar, @NonNull RecyclerView reviewsRecyclerView,
      @NonNull Toolbar reviewsToolbar, @NonNull DaxlineTextView reviewsToolbarTitleText) {
    this.rootView = rootView;
    this.bannerDropshadow = bannerDropshadow;
    this.reviewsAppbar = reviewsAppbar;
    this.reviewsBannerAdView = reviewsBannerAdView;
    this.reviewsProgressBar = reviewsProgressBar;
    this.reviewsRecyclerView = reviewsRecyclerView;
    this.reviewsToolbar = reviewsToolbar;
    this.reviewsToolbarTitleText = reviewsToolbarTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The root is typed RelativeLayout here, matching the cast in bind.
    return rootView;
  }

  @NonNull
  public static ActivityReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching is done separately by
    // addView.
    View root = inflater.inflate(R.layout.activity_reviews, parent, false);
    // A true flag requires a non-null parent. The root is added before bind checks its children,
    // so on failure it stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.banner_dropshadow;
      // Looked up as a plain View and null-checked here, so a missing include is reported by this
      // method's own message before the nested bind runs.
      View bannerDropshadow = ViewBindings.findChildViewById(rootView, id);
      if (bannerDropshadow == null) {
        break missingId;
      }
      // The nested bind runs at once, before the remaining lookups, so anything it throws leaves
      // this method before reviews_appbar is checked.
      DropShadowItemInvertedBinding binding_bannerDropshadow = DropShadowItemInvertedBinding.bind(bannerDropshadow);

      id = R.id.reviews_appbar;
      AppBarLayout reviewsAppbar = ViewBindings.findChildViewById(rootView, id);
      if (reviewsAppbar == null) {
        break missingId;
      }

      // If the include and the app bar are present but reviews_banner_adView is not, the message
      // names reviews_banner_adView and the last four ids are never checked.
      id = R.id.reviews_banner_adView;
      AdView reviewsBannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (reviewsBannerAdView == null) {
        break missingId;
      }

      id = R.id.reviews_progressBar;
      ProgressBar reviewsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (reviewsProgressBar == null) {
        break missingId;
      }

      id = R.id.reviews_recyclerView;
      RecyclerView reviewsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reviewsRecyclerView == null) {
        break missingId;
      }

      id = R.id.reviews_toolbar;
      Toolbar reviewsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (reviewsToolbar == null) {
        break missingId;
      }

      id = R.id.reviews_toolbar_title_text;
      DaxlineTextView reviewsToolbarTitleText = ViewBindings.findChildViewById(rootView, id);
      if (reviewsToolbarTitleText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root must be a RelativeLayout, unlike the
      // CoordinatorLayout roots used by bind elsewhere, or this cast throws ClassCastException.
      return new ActivityReviewsBinding((RelativeLayout) rootView, binding_bannerDropshadow,
          reviewsAppbar, reviewsBannerAdView, reviewsProgressBar, reviewsRecyclerView,
          reviewsToolbar, reviewsToolbarTitleText);
    }
    // The resource name comes from the id of whichever lookup failed last, which is the first
    // missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
