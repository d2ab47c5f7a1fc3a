/*
 * Gives typed access to fragment_profile: a RelativeLayout root with a nested drop-shadow binding,
 * an AdView, a progress bar, a RecyclerView and a SwipeRefreshLayout. Unlike in the list layout,
 * the SwipeRefreshLayout here is a descendant found by id and not the root. inflate builds the
 * tree and passes it to bind, which looks up five children in order and throws, naming the first
 * missing one.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.braridor.pokeratlasmobile.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the result of DropShadowItemInvertedBinding.bind on the banner_dropshadow child, not the
   * child view itself.
   */
  @NonNull
  public final DropShadowItemInvertedBinding bannerDropshadow;

  @NonNull
  public final AdView profileBannerAdView;

  @NonNull
  public final ProgressBar profileProgressBar;

  @NonNull
  public final RecyclerView profileRecyclerView;

  @NonNull
  public final SwipeRefreshLayout profileSwipeRefreshLayout;

  private FragmentProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull DropShadowItemInvertedBinding bannerDropshadow,
      @NonNull AdView profileBannerAdView, @NonNull ProgressBar profileProgressBar,
      @NonNull RecyclerView profileRecyclerView,
      @NonNull SwipeRefreshLayout profileSwipeRefreshLayout) {
    this.rootView = rootView;
    this.bannerDropshadow = bannerDropshadow;
    this.profileBannerAdView = profileBannerAdView;
    this.profileProgressBar = profileProgressBar;
    this.profileRecyclerView = profileRecyclerView;
    this.profileSwipeRefreshLayout = profileSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root; the parent only
    // provides layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each break leaves id on the failed lookup. For example, a tree lacking profile_recyclerView
    // but having the views before it produces a message naming profile_recyclerView, and
    // profile_swipeRefreshLayout is never searched.
    missingId: {
      id = R.id.banner_dropshadow;
      View bannerDropshadow = ViewBindings.findChildViewById(rootView, id);
      if (bannerDropshadow == null) {
        break missingId;
      }
      // Built before the later lookups, so it exists even if the method goes on to throw for a
      // missing view.
      DropShadowItemInvertedBinding bannerDropshadowBinding = DropShadowItemInvertedBinding.bind(bannerDropshadow);

      id = R.id.profile_banner_adView;
      AdView profileBannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (profileBannerAdView == null) {
        break missingId;
      }

      id = R.id.profile_progressBar;
      ProgressBar profileProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (profileProgressBar == null) {
        break missingId;
      }

      id = R.id.profile_recyclerView;
      RecyclerView profileRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (profileRecyclerView == null) {
        break missingId;
      }

      id = R.id.profile_swipeRefreshLayout;
      // Searched among the root's descendants like the other children, because in this layout the
      // root is a RelativeLayout.
      SwipeRefreshLayout profileSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileSwipeRefreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, and is checked
      // only after all five lookups succeed.
      return new FragmentProfileBinding((RelativeLayout) rootView, bannerDropshadowBinding,
          profileBannerAdView, profileProgressBar, profileRecyclerView, profileSwipeRefreshLayout);
    }
    // Resolves the id left by the failed lookup to its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
