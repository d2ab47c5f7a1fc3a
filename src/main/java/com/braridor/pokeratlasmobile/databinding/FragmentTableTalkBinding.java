/*
 * Binds the table-talk layout, a RelativeLayout root holding an included drop-shadow layout, a
 * banner AdView from Google Mobile Ads, a post container, a progress bar and a RecyclerView.
 * inflate creates the tree, and bind resolves the five children in order. bind wraps the included
 * one in its own binding before the private constructor stores them all. The first missing child
 * stops bind, and its resource name goes into the thrown exception.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.braridor.pokeratlasmobile.R;

public final class FragmentTableTalkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding built from the included view with id R.id.banner_dropshadow, kept instead of
   * the raw view.
   */
  @NonNull
  public final DropShadowItemInvertedBinding bannerDropshadow;

  /**
   * Ad view from the Google Mobile Ads SDK. This class only holds the reference and loads nothing
   * into it.
   */
  @NonNull
  public final AdView tableTalkBannerAdView;

  @NonNull
  public final FrameLayout tableTalkPostContainer;

  @NonNull
  public final ProgressBar tableTalkProgressBar;

  @NonNull
  public final RecyclerView tableTalkRecyclerView;

  private FragmentTableTalkBinding(@NonNull RelativeLayout rootView,
      @NonNull DropShadowItemInvertedBinding bannerDropshadow,
      @NonNull AdView tableTalkBannerAdView, @NonNull FrameLayout tableTalkPostContainer,
      @NonNull ProgressBar tableTalkProgressBar, @NonNull RecyclerView tableTalkRecyclerView) {
    this.rootView = rootView;
    this.bannerDropshadow = bannerDropshadow;
    this.tableTalkBannerAdView = tableTalkBannerAdView;
    this.tableTalkPostContainer = tableTalkPostContainer;
    this.tableTalkProgressBar = tableTalkProgressBar;
    this.tableTalkRecyclerView = tableTalkRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTableTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTableTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false. The optional attach is done by addView afterwards, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_table_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTableTalkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_dropshadow;
      // Checked for null before DropShadowItemInvertedBinding.bind is called, so an absent include
      // is reported through the same missing-id path as the other views.
      View bannerDropshadow = ViewBindings.findChildViewById(rootView, id);
      if (bannerDropshadow == null) {
        break missingId;
      }
      DropShadowItemInvertedBinding binding_bannerDropshadow = DropShadowItemInvertedBinding.bind(bannerDropshadow);

      id = R.id.table_talk_banner_adView;
      AdView tableTalkBannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (tableTalkBannerAdView == null) {
        break missingId;
      }

      id = R.id.table_talk_post_container;
      FrameLayout tableTalkPostContainer = ViewBindings.findChildViewById(rootView, id);
      if (tableTalkPostContainer == null) {
        break missingId;
      }

      id = R.id.table_talk_progressBar;
      ProgressBar tableTalkProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (tableTalkProgressBar == null) {
        break missingId;
      }

      id = R.id.table_talk_recyclerView;
      RecyclerView tableTalkRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tableTalkRecyclerView == null) {
        break missingId;
      }

      return new FragmentTableTalkBinding((RelativeLayout) rootView, binding_bannerDropshadow,
          tableTalkBannerAdView, tableTalkPostContainer, tableTalkProgressBar, tableTalkRecyclerView);
    }
    // id holds the last id tried, for example R.id.table_talk_progressBar when the progress bar is
    // the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
