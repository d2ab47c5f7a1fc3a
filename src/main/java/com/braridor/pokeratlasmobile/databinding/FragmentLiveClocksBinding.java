/*
 * Connects the fragment_live_clocks layout to typed view references. inflate builds the view tree
 * and hands its root to bind, which finds each required child by id and passes them all to the
 * private constructor. The root must be a RelativeLayout. The banner_dropshadow child is passed to
 * DropShadowItemInvertedBinding.bind, so it is exposed as a nested binding rather than a raw view.
 * Callers read the public final fields, which are never reassigned after construction. If a
 * required view is absent, bind throws instead of returning a partial binding.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class FragmentLiveClocksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DropShadowItemInvertedBinding bannerDropshadow;

  @NonNull
  public final AdView liveClocksBannerAdView;

  @NonNull
  public final RecyclerView liveClocksRecyclerView;

  @NonNull
  public final SwipeRefreshLayout liveClocksSwipeRefreshLayout;

  @NonNull
  public final FrameLayout liveClocksTablecaptainContainer;

  @NonNull
  public final RobotoTextView liveClocksTablecaptainText;

  private FragmentLiveClocksBinding(@NonNull RelativeLayout rootView,
      @NonNull DropShadowItemInvertedBinding bannerDropshadow,
      @NonNull AdView liveClocksBannerAdView, @NonNull RecyclerView liveClocksRecyclerView,
      @NonNull SwipeRefreshLayout liveClocksSwipeRefreshLayout,
      @NonNull FrameLayout liveClocksTablecaptainContainer,
      @NonNull RobotoTextView liveClocksTablecaptainText) {
    this.rootView = rootView;
    this.bannerDropshadow = bannerDropshadow;
    this.liveClocksBannerAdView = liveClocksBannerAdView;
    this.liveClocksRecyclerView = liveClocksRecyclerView;
    this.liveClocksSwipeRefreshLayout = liveClocksSwipeRefreshLayout;
    this.liveClocksTablecaptainContainer = liveClocksTablecaptainContainer;
    this.liveClocksTablecaptainText = liveClocksTablecaptainText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveClocksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveClocksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout's own root, which
    // bind needs. Passing parent still lets it supply layout params, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_live_clocks, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since a null parent makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveClocksBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the first missing view can be reported by name.
    int id;
    // A break skips the return below and falls through to the throw. Views are checked in this
    // fixed order, so if both the ad view and the recycler view are missing, only
    // live_clocks_banner_adView is named.
    missingId: {
      id = R.id.banner_dropshadow;
      View bannerDropshadow = ViewBindings.findChildViewById(rootView, id);
      if (bannerDropshadow == null) {
        break missingId;
      }
      // The found view is handed to DropShadowItemInvertedBinding.bind, so the field holds that
      // binding object, not the view itself.
      DropShadowItemInvertedBinding binding_bannerDropshadow = DropShadowItemInvertedBinding.bind(bannerDropshadow);

      id = R.id.live_clocks_banner_adView;
      AdView liveClocksBannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (liveClocksBannerAdView == null) {
        break missingId;
      }

      id = R.id.live_clocks_recyclerView;
      RecyclerView liveClocksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (liveClocksRecyclerView == null) {
        break missingId;
      }

      id = R.id.live_clocks_swipeRefreshLayout;
      SwipeRefreshLayout liveClocksSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveClocksSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.live_clocks_tablecaptain_container;
      FrameLayout liveClocksTablecaptainContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveClocksTablecaptainContainer == null) {
        break missingId;
      }

      id = R.id.live_clocks_tablecaptain_text;
      RobotoTextView liveClocksTablecaptainText = ViewBindings.findChildViewById(rootView, id);
      if (liveClocksTablecaptainText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentLiveClocksBinding((RelativeLayout) rootView, binding_bannerDropshadow,
          liveClocksBannerAdView, liveClocksRecyclerView, liveClocksSwipeRefreshLayout,
          liveClocksTablecaptainContainer, liveClocksTablecaptainText);
    }
    // getResourceName turns the id left by the failed lookup into its full name, such as
    // package:id/live_clocks_recyclerView, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
