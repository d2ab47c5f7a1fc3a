/*
 * Wraps the purchase history screen in a holder object. It has a RelativeLayout root with an app
 * bar, a toolbar and its title text, a RecyclerView, a ProgressBar, a Google Mobile Ads AdView,
 * and an included drop-shadow layout. inflate builds the tree from activity_purchase_history and
 * hands it to bind, which resolves each view by id in order. The included layout is not kept as a
 * raw view: its root is found by id and then bound with DropShadowItemInvertedBinding, so callers
 * reach it through that nested binding.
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

public final class ActivityPurchaseHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a binding object rather than a View. Access to the included layout's content goes
   * through DropShadowItemInvertedBinding's own members.
   */
  @NonNull
  public final DropShadowItemInvertedBinding bannerDropshadow;

  @NonNull
  public final AppBarLayout purchaseHistoryAppbar;

  /**
   * The ads library's AdView class is required under purchase_history_banner_adView, since the
   * lookup result is cast to it during bind.
   */
  @NonNull
  public final AdView purchaseHistoryBannerAdView;

  @NonNull
  public final ProgressBar purchaseHistoryProgressBar;

  @NonNull
  public final RecyclerView purchaseHistoryRecyclerView;

  @NonNull
  public final Toolbar purchaseHistoryToolbar;

  @NonNull
  public final DaxlineTextView purchaseHistoryToolbarTitleText;

  /**
   * Private, so the only way to get an instance is through bind. The second argument is the
   * already bound nested object, not the view found under banner_dropshadow.
   */
  private ActivityPurchaseHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull DropShadowItemInvertedBinding bannerDropshadow,
      @NonNull AppBarLayout purchaseHistoryAppbar, @NonNull AdView purchaseHistoryBannerAdView,
      @NonNull ProgressBar purchaseHistoryProgressBar,
      @NonNull RecyclerView purchaseHistoryRecyclerView, @NonNull Toolbar purchaseHistoryToolbar,
      @NonNull DaxlineTextView purchaseHistoryToolbarTitleText) {
    this.rootView = rootView;
    this.bannerDropshadow = bannerDropshadow;
    this.purchaseHistoryAppbar = purchaseHistoryAppbar;
    this.purchaseHistoryBannerAdView = purchaseHistoryBannerAdView;
    this.purchaseHistoryProgressBar = purchaseHistoryProgressBar;
    this.purchaseHistoryRecyclerView = purchaseHistoryRecyclerView;
    this.purchaseHistoryToolbar = purchaseHistoryToolbar;
    this.purchaseHistoryToolbarTitleText = purchaseHistoryToolbarTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. The explicit addView then
    // attaches it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_purchase_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is recorded before each lookup, so after a break it names the first absent view. For
    // example, if banner_dropshadow is found but purchase_history_appbar is not, id ends as
    // R.id.purchase_history_appbar.
    missingId: {
      id = R.id.banner_dropshadow;
      // Looked up as a plain View because this id marks the included layout's root. Its concrete
      // type is left to the nested binding.
      View bannerDropshadow = ViewBindings.findChildViewById(rootView, id);
      if (bannerDropshadow == null) {
        break missingId;
      }
      // Any exception from DropShadowItemInvertedBinding.bind propagates from here, before the app
      // bar and the later views are searched.
      DropShadowItemInvertedBinding binding_bannerDropshadow = DropShadowItemInvertedBinding.bind(bannerDropshadow);

      id = R.id.purchase_history_appbar;
      AppBarLayout purchaseHistoryAppbar = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryAppbar == null) {
        break missingId;
      }

      id = R.id.purchase_history_banner_adView;
      AdView purchaseHistoryBannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryBannerAdView == null) {
        break missingId;
      }

      id = R.id.purchase_history_progressBar;
      ProgressBar purchaseHistoryProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryProgressBar == null) {
        break missingId;
      }

      id = R.id.purchase_history_recyclerView;
      RecyclerView purchaseHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.purchase_history_toolbar;
      Toolbar purchaseHistoryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryToolbar == null) {
        break missingId;
      }

      id = R.id.purchase_history_toolbar_title_text;
      DaxlineTextView purchaseHistoryToolbarTitleText = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryToolbarTitleText == null) {
        break missingId;
      }

      // The nested binding, not the raw view, goes to the constructor. The cast requires the bound
      // root to be a RelativeLayout or it throws ClassCastException.
      return new ActivityPurchaseHistoryBinding((RelativeLayout) rootView, binding_bannerDropshadow,
          purchaseHistoryAppbar, purchaseHistoryBannerAdView, purchaseHistoryProgressBar,
          purchaseHistoryRecyclerView, purchaseHistoryToolbar, purchaseHistoryToolbarTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
