/*
 * Binds the activity_favorites layout under a RelativeLayout root: an app bar, a toolbar, a banner
 * AdView, a FrameLayout container and a drop-shadow view. The drop-shadow is not kept as a raw
 * view but wrapped in its own DropShadowItemInvertedBinding, giving a nested binding. Inflation
 * ends in bind, which resolves the ids in a fixed order and throws on the first missing one.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.braridor.pokeratlasmobile.R;

public final class ActivityFavoritesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding object instead of a widget. bind builds it from the view found under
   * banner_dropshadow.
   */
  @NonNull
  public final DropShadowItemInvertedBinding bannerDropshadow;

  @NonNull
  public final AppBarLayout favoritesAppbar;

  /**
   * Kept as a view only; nothing in this class loads or configures the ad.
   */
  @NonNull
  public final AdView favoritesBannerAdView;

  @NonNull
  public final Toolbar favoritesToolbar;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityFavoritesBinding(@NonNull RelativeLayout rootView,
      @NonNull DropShadowItemInvertedBinding bannerDropshadow,
      @NonNull AppBarLayout favoritesAppbar, @NonNull AdView favoritesBannerAdView,
      @NonNull Toolbar favoritesToolbar, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.bannerDropshadow = bannerDropshadow;
    this.favoritesAppbar = favoritesAppbar;
    this.favoritesBannerAdView = favoritesBannerAdView;
    this.favoritesToolbar = favoritesToolbar;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoritesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.banner_dropshadow;
      // Looked up as a plain View because only the nested binding needs its concrete type. The
      // null check here covers only the case where the id is absent.
      View bannerDropshadow = ViewBindings.findChildViewById(rootView, id);
      if (bannerDropshadow == null) {
        break missingId;
      }
      // The found view is handed to DropShadowItemInvertedBinding.bind, and the constructor stores
      // that result, not the view. This step runs before the remaining lookups, so it happens even
      // if a later id then turns out to be missing.
      DropShadowItemInvertedBinding binding_bannerDropshadow = DropShadowItemInvertedBinding.bind(bannerDropshadow);

      id = R.id.favorites_appbar;
      AppBarLayout favoritesAppbar = ViewBindings.findChildViewById(rootView, id);
      if (favoritesAppbar == null) {
        break missingId;
      }

      id = R.id.favorites_banner_adView;
      AdView favoritesBannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (favoritesBannerAdView == null) {
        break missingId;
      }

      id = R.id.favorites_toolbar;
      Toolbar favoritesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (favoritesToolbar == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root's type is checked only by this
      // cast.
      return new ActivityFavoritesBinding((RelativeLayout) rootView, binding_bannerDropshadow,
          favoritesAppbar, favoritesBannerAdView, favoritesToolbar, fragmentContainer);
    }
    // Example: if favorites_toolbar is absent, the shadow, app bar and ad lookups succeed and id
    // is left at the toolbar id, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
