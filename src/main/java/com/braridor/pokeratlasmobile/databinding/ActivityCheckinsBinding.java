/*
 * Ties the check-ins screen layout to typed references. inflate builds the tree from
 * R.layout.activity_checkins, adds it to a parent only when asked, and hands it to bind. bind can
 * also take a tree inflated elsewhere; it looks up six required children by id and calls the
 * private constructor only when every lookup succeeds, so each public field is set once and is
 * never null. The first missing child ends the lookup with a NullPointerException naming it.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.braridor.pokeratlasmobile.R;

public final class ActivityCheckinsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding for the included drop-shadow layout, not the raw view found under its
   * id.
   */
  @NonNull
  public final DropShadowItemInvertedBinding bannerDropshadow;

  @NonNull
  public final AppBarLayout checkinsAppbar;

  @NonNull
  public final AdView checkinsBannerAdView;

  @NonNull
  public final TabLayout checkinsTabLayout;

  @NonNull
  public final Toolbar checkinsToolbar;

  @NonNull
  public final ViewPager checkinsViewPager;

  private ActivityCheckinsBinding(@NonNull RelativeLayout rootView,
      @NonNull DropShadowItemInvertedBinding bannerDropshadow,
      @NonNull AppBarLayout checkinsAppbar, @NonNull AdView checkinsBannerAdView,
      @NonNull TabLayout checkinsTabLayout, @NonNull Toolbar checkinsToolbar,
      @NonNull ViewPager checkinsViewPager) {
    this.rootView = rootView;
    this.bannerDropshadow = bannerDropshadow;
    this.checkinsAppbar = checkinsAppbar;
    this.checkinsBannerAdView = checkinsBannerAdView;
    this.checkinsTabLayout = checkinsTabLayout;
    this.checkinsToolbar = checkinsToolbar;
    this.checkinsViewPager = checkinsViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout object that bind received, typed more narrowly than
    // ViewBinding's View.
    return rootView;
  }

  @NonNull
  public static ActivityCheckinsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated tree takes no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind casts; the parent only
    // supplies layout params, and attaching is done by hand just after.
    View root = inflater.inflate(R.layout.activity_checkins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckinsBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error can name the one that is missing.
    int id;
    // Each lookup runs in order and a null result breaks out of this block; only the full success
    // path returns inside it, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.banner_dropshadow;
      View bannerDropshadow = ViewBindings.findChildViewById(rootView, id);
      if (bannerDropshadow == null) {
        break missingId;
      }
      // The found view is wrapped in its own binding by DropShadowItemInvertedBinding.bind before
      // the remaining lookups run.
      DropShadowItemInvertedBinding binding_bannerDropshadow = DropShadowItemInvertedBinding.bind(bannerDropshadow);

      id = R.id.checkins_appbar;
      AppBarLayout checkinsAppbar = ViewBindings.findChildViewById(rootView, id);
      if (checkinsAppbar == null) {
        break missingId;
      }

      id = R.id.checkins_banner_adView;
      AdView checkinsBannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (checkinsBannerAdView == null) {
        break missingId;
      }

      id = R.id.checkins_tabLayout;
      TabLayout checkinsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkinsTabLayout == null) {
        break missingId;
      }

      id = R.id.checkins_toolbar;
      Toolbar checkinsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (checkinsToolbar == null) {
        break missingId;
      }

      id = R.id.checkins_viewPager;
      ViewPager checkinsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (checkinsViewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a RelativeLayout.
      return new ActivityCheckinsBinding((RelativeLayout) rootView, binding_bannerDropshadow,
          checkinsAppbar, checkinsBannerAdView, checkinsTabLayout, checkinsToolbar,
          checkinsViewPager);
    }
    // id still holds the last id tried, so if checkins_tabLayout is absent the message ends with
    // its full resource name, of the form package:id/checkins_tabLayout, and the toolbar and view
    // pager ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
