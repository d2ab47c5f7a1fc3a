/*
 * Binds the online poker room layout to typed fields, including a nested binding for an included
 * drop shadow layout. Either inflate overload inflates the layout and passes its root to bind.
 * bind can also be called directly on an already inflated view. bind finds each required view by
 * id in a fixed order, wraps the drop shadow view in its own binding type, casts the root to
 * RelativeLayout and stores all references through the private constructor. The first id it does
 * not find ends the process with a NullPointerException that names that id. Fields are final and
 * assigned once.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.NoSwipeViewPager;

public final class ActivityOnlinePokerRoomBinding implements ViewBinding {
  /**
   * The layout's RelativeLayout root, returned by getRoot. It is not looked up by id, and it is a
   * different view from pokerRoomMainLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding object rather than a view. bind finds the view with the banner_dropshadow id
   * and passes it to DropShadowItemInvertedBinding.bind, so callers reach that layout's views
   * through this field.
   */
  @NonNull
  public final DropShadowItemInvertedBinding bannerDropshadow;

  @NonNull
  public final AppBarLayout pokerRoomAppbar;

  @NonNull
  public final AdView pokerRoomBannerAdView;

  @NonNull
  public final LinearLayout pokerRoomBody;

  @NonNull
  public final CollapsingToolbarLayout pokerRoomCollapsingToolbar;

  @NonNull
  public final FloatingActionButton pokerRoomFab;

  @NonNull
  public final FloatingActionButton pokerRoomFabReview;

  @NonNull
  public final CardView pokerRoomFabReviewCard;

  @NonNull
  public final FloatingActionButton pokerRoomFabTabletalk;

  @NonNull
  public final CardView pokerRoomFabTabletalkCard;

  @NonNull
  public final ImageView pokerRoomImage;

  /**
   * A descendant of the root, found by id. It is not the root itself, so it is a different object
   * from what getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout pokerRoomMainLayout;

  @NonNull
  public final FrameLayout pokerRoomMinifabsBackground;

  @NonNull
  public final FrameLayout pokerRoomStatusBarGradient;

  @NonNull
  public final AppCompatImageView pokerRoomTabBackground;

  /**
   * Typed as plain View, so bind assumes no subclass and the assignment cannot fail on the view's
   * type.
   */
  @NonNull
  public final View pokerRoomTabDivider1;

  @NonNull
  public final View pokerRoomTabDivider2;

  @NonNull
  public final TabLayout pokerRoomTabLayout;

  @NonNull
  public final ImageView pokerRoomTakeoverImage;

  @NonNull
  public final Toolbar pokerRoomToolbar;

  @NonNull
  public final NoSwipeViewPager pokerRoomViewPager;

  /**
   * Private, so the only way to get an instance is through bind, after every required view and the
   * nested binding exist. It stores references and performs no checks.
   */
  private ActivityOnlinePokerRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull DropShadowItemInvertedBinding bannerDropshadow, @NonNull AppBarLayout pokerRoomAppbar,
      @NonNull AdView pokerRoomBannerAdView, @NonNull LinearLayout pokerRoomBody,
      @NonNull CollapsingToolbarLayout pokerRoomCollapsingToolbar,
      @NonNull FloatingActionButton pokerRoomFab, @NonNull FloatingActionButton pokerRoomFabReview,
      @NonNull CardView pokerRoomFabReviewCard,
      @NonNull FloatingActionButton pokerRoomFabTabletalk,
      @NonNull CardView pokerRoomFabTabletalkCard, @NonNull ImageView pokerRoomImage,
      @NonNull CoordinatorLayout pokerRoomMainLayout,
      @NonNull FrameLayout pokerRoomMinifabsBackground,
      @NonNull FrameLayout pokerRoomStatusBarGradient,
      @NonNull AppCompatImageView pokerRoomTabBackground, @NonNull View pokerRoomTabDivider1,
      @NonNull View pokerRoomTabDivider2, @NonNull TabLayout pokerRoomTabLayout,
      @NonNull ImageView pokerRoomTakeoverImage, @NonNull Toolbar pokerRoomToolbar,
      @NonNull NoSwipeViewPager pokerRoomViewPager) {
    this.rootView = rootView;
    this.bannerDropshadow = bannerDropshadow;
    this.pokerRoomAppbar = pokerRoomAppbar;
    this.pokerRoomBannerAdView = pokerRoomBannerAdView;
    this.pokerRoomBody = pokerRoomBody;
    this.pokerRoomCollapsingToolbar = pokerRoomCollapsingToolbar;
    this.pokerRoomFab = pokerRoomFab;
    this.pokerRoomFabReview = pokerRoomFabReview;
    this.pokerRoomFabReviewCard = pokerRoomFabReviewCard;
    this.pokerRoomFabTabletalk = pokerRoomFabTabletalk;
    this.pokerRoomFabTabletalkCard = pokerRoomFabTabletalkCard;
    this.pokerRoomImage = pokerRoomImage;
    this.pokerRoomMainLayout = pokerRoomMainLayout;
    this.pokerRoomMinifabsBackground = pokerRoomMinifabsBackground;
    this.pokerRoomStatusBarGradient = pokerRoomStatusBarGradient;
    this.pokerRoomTabBackground = pokerRoomTabBackground;
    this.pokerRoomTabDivider1 = pokerRoomTabDivider1;
    this.pokerRoomTabDivider2 = pokerRoomTabDivider2;
    this.pokerRoomTabLayout = pokerRoomTabLayout;
    this.pokerRoomTakeoverImage = pokerRoomTakeoverImage;
    this.pokerRoomToolbar = pokerRoomToolbar;
    this.pokerRoomViewPager = pokerRoomViewPager;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityOnlinePokerRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlinePokerRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params for the root. Attaching is always false here
    // and is done by hand just below when asked.
    View root = inflater.inflate(R.layout.activity_online_poker_room, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attaching, so if a required view is missing the root is already in the
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Needs a view inflated from this layout whose root is a RelativeLayout. The root is cast only
   * in the final constructor call, after every lookup has succeeded, so a missing view is reported
   * before a wrong root type would be.
   */
  @NonNull
  public static ActivityOnlinePokerRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups follow a fixed order. If several views are missing, only the first in this order
    // reaches the exception message.
    missingId: {
      id = R.id.banner_dropshadow;
      // findChildViewById searches the root's descendants, not the root, and returns null when no
      // view has the id. Here the result stays a plain View because it is handed to the nested
      // binding rather than stored.
      View bannerDropshadow = ViewBindings.findChildViewById(rootView, id);
      if (bannerDropshadow == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found, before any later lookup. Anything it
      // throws therefore surfaces ahead of a missing view further down this list.
      DropShadowItemInvertedBinding binding_bannerDropshadow = DropShadowItemInvertedBinding.bind(bannerDropshadow);

      id = R.id.poker_room_appbar;
      AppBarLayout pokerRoomAppbar = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomAppbar == null) {
        break missingId;
      }

      id = R.id.poker_room_banner_adView;
      // Each typed assignment from findChildViewById casts the found view. A view that has the
      // right id but the wrong class fails here with ClassCastException, not with the missing-view
      // exception.
      AdView pokerRoomBannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomBannerAdView == null) {
        break missingId;
      }

      id = R.id.poker_room_body;
      LinearLayout pokerRoomBody = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomBody == null) {
        break missingId;
      }

      id = R.id.poker_room_collapsing_toolbar;
      CollapsingToolbarLayout pokerRoomCollapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomCollapsingToolbar == null) {
        break missingId;
      }

      id = R.id.poker_room_fab;
      FloatingActionButton pokerRoomFab = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomFab == null) {
        break missingId;
      }

      id = R.id.poker_room_fab_review;
      FloatingActionButton pokerRoomFabReview = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomFabReview == null) {
        break missingId;
      }

      id = R.id.poker_room_fab_review_card;
      CardView pokerRoomFabReviewCard = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomFabReviewCard == null) {
        break missingId;
      }

      id = R.id.poker_room_fab_tabletalk;
      FloatingActionButton pokerRoomFabTabletalk = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomFabTabletalk == null) {
        break missingId;
      }

      id = R.id.poker_room_fab_tabletalk_card;
      CardView pokerRoomFabTabletalkCard = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomFabTabletalkCard == null) {
        break missingId;
      }

      id = R.id.poker_room_image;
      ImageView pokerRoomImage = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomImage == null) {
        break missingId;
      }

      id = R.id.poker_room_main_layout;
      // Found by id like the other children. Unlike a layout whose root is the main layout, this
      // view sits below the RelativeLayout root.
      CoordinatorLayout pokerRoomMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomMainLayout == null) {
        break missingId;
      }

      id = R.id.poker_room_minifabs_background;
      FrameLayout pokerRoomMinifabsBackground = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomMinifabsBackground == null) {
        break missingId;
      }

      id = R.id.poker_room_status_bar_gradient;
      FrameLayout pokerRoomStatusBarGradient = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomStatusBarGradient == null) {
        break missingId;
      }

      id = R.id.poker_room_tab_background;
      AppCompatImageView pokerRoomTabBackground = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomTabBackground == null) {
        break missingId;
      }

      id = R.id.poker_room_tab_divider1;
      // Both dividers are kept as plain Views, so only their presence is checked, not their type.
      View pokerRoomTabDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomTabDivider1 == null) {
        break missingId;
      }

      id = R.id.poker_room_tab_divider2;
      View pokerRoomTabDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomTabDivider2 == null) {
        break missingId;
      }

      id = R.id.poker_room_tabLayout;
      TabLayout pokerRoomTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomTabLayout == null) {
        break missingId;
      }

      id = R.id.poker_room_takeover_image;
      ImageView pokerRoomTakeoverImage = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomTakeoverImage == null) {
        break missingId;
      }

      id = R.id.poker_room_toolbar;
      Toolbar pokerRoomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomToolbar == null) {
        break missingId;
      }

      id = R.id.poker_room_viewPager;
      NoSwipeViewPager pokerRoomViewPager = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomViewPager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded and the nested binding was built. The cast of
      // rootView happens here and throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityOnlinePokerRoomBinding((RelativeLayout) rootView, binding_bannerDropshadow,
          pokerRoomAppbar, pokerRoomBannerAdView, pokerRoomBody, pokerRoomCollapsingToolbar,
          pokerRoomFab, pokerRoomFabReview, pokerRoomFabReviewCard, pokerRoomFabTabletalk,
          pokerRoomFabTabletalkCard, pokerRoomImage, pokerRoomMainLayout,
          pokerRoomMinifabsBackground, pokerRoomStatusBarGradient, pokerRoomTabBackground,
          pokerRoomTabDivider1, pokerRoomTabDivider2, pokerRoomTabLayout, pokerRoomTakeoverImage,
          pokerRoomToolbar, pokerRoomViewPager);
    }
    // getResourceName expands the numeric id into its package:type/entry name. For example, a
    // missing tab layout is reported as <package>:id/poker_room_tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception rather than a null return keeps bind's @NonNull promise. Callers get either a
    // complete binding or this failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
