/*
 * Gives typed access to the views of the fragment_poker_rooms layout under a RelativeLayout root.
 * The children are two FragmentContainerView hosts, an AdView, a CoordinatorLayout, a FrameLayout
 * with an image and a RobotoTextView, a progress bar and an AppBarLayout. The layout also holds a
 * nested binding for the banner drop shadow. inflate builds the tree and delegates to bind, which
 * looks up ten children in a fixed order. bind constructs the binding only if all ten are found,
 * and otherwise throws, naming the first absent id.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class FragmentPokerRoomsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the result of DropShadowItemInvertedBinding.bind on the child with id banner_dropshadow,
   * not that child view itself.
   */
  @NonNull
  public final DropShadowItemInvertedBinding bannerDropshadow;

  @NonNull
  public final FragmentContainerView filterByFavoritesContainer;

  @NonNull
  public final AdView pokerRoomsBannerAdView;

  @NonNull
  public final FragmentContainerView pokerRoomsFragmentContainer;

  @NonNull
  public final CoordinatorLayout pokerRoomsMainContainer;

  @NonNull
  public final FrameLayout pokerRoomsModeContainer;

  @NonNull
  public final ImageView pokerRoomsModeImage;

  @NonNull
  public final RobotoTextView pokerRoomsModeText;

  @NonNull
  public final ProgressBar pokerRoomsProgressBar;

  @NonNull
  public final AppBarLayout tournamentsAppbar;

  private FragmentPokerRoomsBinding(@NonNull RelativeLayout rootView,
      @NonNull DropShadowItemInvertedBinding bannerDropshadow,
      @NonNull FragmentContainerView filterByFavoritesContainer,
      @NonNull AdView pokerRoomsBannerAdView,
      @NonNull FragmentContainerView pokerRoomsFragmentContainer,
      @NonNull CoordinatorLayout pokerRoomsMainContainer,
      @NonNull FrameLayout pokerRoomsModeContainer, @NonNull ImageView pokerRoomsModeImage,
      @NonNull RobotoTextView pokerRoomsModeText, @NonNull ProgressBar pokerRoomsProgressBar,
      @NonNull AppBarLayout tournamentsAppbar) {
    this.rootView = rootView;
    this.bannerDropshadow = bannerDropshadow;
    this.filterByFavoritesContainer = filterByFavoritesContainer;
    this.pokerRoomsBannerAdView = pokerRoomsBannerAdView;
    this.pokerRoomsFragmentContainer = pokerRoomsFragmentContainer;
    this.pokerRoomsMainContainer = pokerRoomsMainContainer;
    this.pokerRoomsModeContainer = pokerRoomsModeContainer;
    this.pokerRoomsModeImage = pokerRoomsModeImage;
    this.pokerRoomsModeText = pokerRoomsModeText;
    this.pokerRoomsProgressBar = pokerRoomsProgressBar;
    this.tournamentsAppbar = tournamentsAppbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPokerRoomsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPokerRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root; the parent only
    // supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_poker_rooms, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPokerRoomsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each break leaves id set to the lookup that failed. For example, if both banner_dropshadow
    // and filter_by_favorites_container are absent, the first break happens with id =
    // R.id.banner_dropshadow, and only that one is named in the exception.
    missingId: {
      id = R.id.banner_dropshadow;
      // Found as a plain View because it is only handed to DropShadowItemInvertedBinding.bind and
      // never stored directly.
      View bannerDropshadow = ViewBindings.findChildViewById(rootView, id);
      if (bannerDropshadow == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so the nested binding is created even when a later
      // view is missing and the method then throws.
      DropShadowItemInvertedBinding bannerDropshadowBinding = DropShadowItemInvertedBinding.bind(bannerDropshadow);

      id = R.id.filter_by_favorites_container;
      FragmentContainerView filterByFavoritesContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterByFavoritesContainer == null) {
        break missingId;
      }

      id = R.id.poker_rooms_banner_adView;
      AdView pokerRoomsBannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomsBannerAdView == null) {
        break missingId;
      }

      id = R.id.poker_rooms_fragment_container;
      FragmentContainerView pokerRoomsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomsFragmentContainer == null) {
        break missingId;
      }

      id = R.id.poker_rooms_main_container;
      CoordinatorLayout pokerRoomsMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomsMainContainer == null) {
        break missingId;
      }

      id = R.id.poker_rooms_mode_container;
      FrameLayout pokerRoomsModeContainer = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomsModeContainer == null) {
        break missingId;
      }

      id = R.id.poker_rooms_mode_image;
      ImageView pokerRoomsModeImage = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomsModeImage == null) {
        break missingId;
      }

      id = R.id.poker_rooms_mode_text;
      RobotoTextView pokerRoomsModeText = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomsModeText == null) {
        break missingId;
      }

      id = R.id.poker_rooms_progressBar;
      ProgressBar pokerRoomsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomsProgressBar == null) {
        break missingId;
      }

      id = R.id.tournaments_appbar;
      AppBarLayout tournamentsAppbar = ViewBindings.findChildViewById(rootView, id);
      if (tournamentsAppbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout; it is reached only
      // after all ten lookups succeed.
      return new FragmentPokerRoomsBinding((RelativeLayout) rootView, bannerDropshadowBinding,
          filterByFavoritesContainer, pokerRoomsBannerAdView, pokerRoomsFragmentContainer,
          pokerRoomsMainContainer, pokerRoomsModeContainer, pokerRoomsModeImage, pokerRoomsModeText,
          pokerRoomsProgressBar, tournamentsAppbar);
    }
    // Resolves the id left by the failed lookup to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
