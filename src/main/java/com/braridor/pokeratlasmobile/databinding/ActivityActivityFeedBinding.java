/*
 * Wraps an inflated activity-feed view tree, keeping its RelativeLayout root, six child views
 * found by id, and a nested binding for an included drop-shadow view. Both inflate overloads end
 * in bind, which looks the ids up in a fixed order, wraps the drop-shadow view in its own binding,
 * and then either builds the holder or throws naming the first missing id.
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

/** A view binding class for the root view of the layout: activity_activity_feed. */
public final class ActivityActivityFeedBinding implements ViewBinding {
  /**
   * Set by casting the view passed to bind, so bind fails with ClassCastException if the layout
   * root is not a RelativeLayout.
   */
  @NonNull private final RelativeLayout rootView;

  @Nullable public final AppBarLayout activityFeedAppbar;

  @Nullable public final AdView activityFeedBannerAdView;

  @Nullable public final ProgressBar activityFeedProgressBar;

  @Nullable public final RecyclerView activityFeedRecyclerView;

  @Nullable public final Toolbar activityFeedToolbar;

  @Nullable public final DaxlineTextView activityFeedToolbarTitleText;

  /**
   * Unlike the other fields, this holds a binding object rather than a view: bind finds the view
   * under banner_dropshadow and passes it to DropShadowItemInvertedBinding.bind.
   */
  @Nullable public final DropShadowItemInvertedBinding bannerDropshadow;

  private ActivityActivityFeedBinding(
      @NonNull RelativeLayout rootView,
      @Nullable AppBarLayout activityFeedAppbar,
      @Nullable AdView activityFeedBannerAdView,
      @Nullable ProgressBar activityFeedProgressBar,
      @Nullable RecyclerView activityFeedRecyclerView,
      @Nullable Toolbar activityFeedToolbar,
      @Nullable DaxlineTextView activityFeedToolbarTitleText,
      @Nullable DropShadowItemInvertedBinding bannerDropshadow) {
    this.rootView = rootView;
    this.activityFeedAppbar = activityFeedAppbar;
    this.activityFeedBannerAdView = activityFeedBannerAdView;
    this.activityFeedProgressBar = activityFeedProgressBar;
    this.activityFeedRecyclerView = activityFeedRecyclerView;
    this.activityFeedToolbar = activityFeedToolbar;
    this.activityFeedToolbarTitleText = activityFeedToolbarTitleText;
    this.bannerDropshadow = bannerDropshadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivityFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivityFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and addView attaches the root separately;
    // when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_activity_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivityFeedBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing id, which the
    // code after the block reports.
    missingId: {
      id = R.id.activity_feed_appbar;
      AppBarLayout activityFeedAppbar = ViewBindings.findChildViewById(rootView, id);
      if (activityFeedAppbar == null) {
        break missingId;
      }

      id = R.id.activity_feed_banner_adView;
      AdView activityFeedBannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (activityFeedBannerAdView == null) {
        break missingId;
      }

      id = R.id.activity_feed_progressBar;
      ProgressBar activityFeedProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (activityFeedProgressBar == null) {
        break missingId;
      }

      id = R.id.activity_feed_recyclerView;
      RecyclerView activityFeedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activityFeedRecyclerView == null) {
        break missingId;
      }

      id = R.id.activity_feed_toolbar;
      Toolbar activityFeedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityFeedToolbar == null) {
        break missingId;
      }

      id = R.id.activity_feed_toolbar_title_text;
      DaxlineTextView activityFeedToolbarTitleText = ViewBindings.findChildViewById(rootView, id);
      if (activityFeedToolbarTitleText == null) {
        break missingId;
      }

      // The included view is first checked for existence as a plain View, so a missing include is
      // reported under banner_dropshadow before any nested binding is tried.
      id = R.id.banner_dropshadow;
      View bannerDropshadow = ViewBindings.findChildViewById(rootView, id);
      if (bannerDropshadow == null) {
        break missingId;
      }
      // This call runs only after every earlier lookup has succeeded, so a failure inside it can
      // only come from the included view's own contents.
      DropShadowItemInvertedBinding bannerDropshadowBinding = DropShadowItemInvertedBinding.bind(bannerDropshadow);

      // The argument order must match the constructor's parameter order exactly.
      return new ActivityActivityFeedBinding((RelativeLayout) rootView, activityFeedAppbar,
          activityFeedBannerAdView, activityFeedProgressBar, activityFeedRecyclerView,
          activityFeedToolbar, activityFeedToolbarTitleText, bannerDropshadowBinding);
    }
    // For example, if activity_feed_progressBar is missing, id still holds that value and the
    // message ends with a name of the form package:id/activity_feed_progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
