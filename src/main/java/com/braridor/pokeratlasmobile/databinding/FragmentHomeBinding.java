/*
 * Binds the views of the home screen layout to typed fields so callers can reach each one without
 * repeated lookups. A caller either inflates the layout through one of the two inflate methods,
 * which both end in bind, or passes an already inflated root straight to bind. bind finds each
 * required child by id, wraps included sub-layouts in their own binding objects, and builds the
 * holder only once every lookup has succeeded. The first absent view stops the process with a
 * NullPointerException that names its resource. The resulting object only holds view references
 * and keeps no other state.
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
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.DaxlineTextView;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

/**
 * Instances come only from bind through the private constructor, so each field refers to a view
 * found under the same root and none of them is null.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type narrows ViewBinding's View to
   * RelativeLayout because bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding of an included layout rather than the view itself: bind passes the view
   * found under banner_dropshadow to DropShadowItemInvertedBinding.bind and stores only that
   * result.
   */
  @NonNull
  public final DropShadowItemInvertedBinding bannerDropshadow;

  @NonNull
  public final LinearLayout homeAreaHeaderLayout;

  @NonNull
  public final DaxlineTextView homeAreaTextview;

  @NonNull
  public final AdView homeBannerAdView;

  @NonNull
  public final LinearLayout homeFavoriteLayout;

  @NonNull
  public final CardView homeFeaturedVenuesCard;

  @NonNull
  public final RecyclerView homeFeaturedVenuesRecyclerView;

  @NonNull
  public final LinearLayout homeMoreLayout;

  @NonNull
  public final LinearLayout homeMycardsLayout;

  @NonNull
  public final CardView homeOnlineVenuesCard;

  @NonNull
  public final RecyclerView homeOnlineVenuesRecyclerView;

  @NonNull
  public final ImageView homeOnlyFavoritesIcon;

  @NonNull
  public final FrameLayout homeOnlyFavoritesLayout;

  /**
   * Like the value town and waitlist badge fields, this wraps an included badge layout; each of
   * the three comes from a lookup under a different id, so each is bound to its own view.
   */
  @NonNull
  public final ProBadgeBinding homeOnlyFavoritesProBadge;

  @NonNull
  public final RobotoTextView homeOnlyFavoritesText;

  @NonNull
  public final LinearLayout homePokerRoomsLayout;

  @NonNull
  public final LinearLayout homeProfileLayout;

  @NonNull
  public final LinearLayout homeReviewsLayout;

  @NonNull
  public final LinearLayout homeSeriesLayout;

  @NonNull
  public final LinearLayout homeSliderAdsContainer;

  @NonNull
  public final LinearLayout homeSpotlightLayout;

  @NonNull
  public final SwipeRefreshLayout homeSwipeRefreshLayout;

  @NonNull
  public final LinearLayout homeTableTalkLayout;

  @NonNull
  public final LinearLayout homeTournamentsLayout;

  @NonNull
  public final FrameLayout homeValueTownLayout;

  @NonNull
  public final ProBadgeBinding homeValueTownProBadge;

  @NonNull
  public final ProBadgeBinding homeWaitlistProBadge;

  @NonNull
  public final FrameLayout homeWaitlistsLayout;

  @NonNull
  public final LinearLayout homeWalletLayout;

  @NonNull
  public final AppCompatRatingBar overviewOverallRatingBar;

  /**
   * Only stores references and does no checking of its own; bind has already rejected every null
   * before it calls this.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull DropShadowItemInvertedBinding bannerDropshadow,
      @NonNull LinearLayout homeAreaHeaderLayout, @NonNull DaxlineTextView homeAreaTextview,
      @NonNull AdView homeBannerAdView, @NonNull LinearLayout homeFavoriteLayout,
      @NonNull CardView homeFeaturedVenuesCard,
      @NonNull RecyclerView homeFeaturedVenuesRecyclerView, @NonNull LinearLayout homeMoreLayout,
      @NonNull LinearLayout homeMycardsLayout, @NonNull CardView homeOnlineVenuesCard,
      @NonNull RecyclerView homeOnlineVenuesRecyclerView, @NonNull ImageView homeOnlyFavoritesIcon,
      @NonNull FrameLayout homeOnlyFavoritesLayout,
      @NonNull ProBadgeBinding homeOnlyFavoritesProBadge,
      @NonNull RobotoTextView homeOnlyFavoritesText, @NonNull LinearLayout homePokerRoomsLayout,
      @NonNull LinearLayout homeProfileLayout, @NonNull LinearLayout homeReviewsLayout,
      @NonNull LinearLayout homeSeriesLayout, @NonNull LinearLayout homeSliderAdsContainer,
      @NonNull LinearLayout homeSpotlightLayout,
      @NonNull SwipeRefreshLayout homeSwipeRefreshLayout,
      @NonNull LinearLayout homeTableTalkLayout, @NonNull LinearLayout homeTournamentsLayout,
      @NonNull FrameLayout homeValueTownLayout, @NonNull ProBadgeBinding homeValueTownProBadge,
      @NonNull ProBadgeBinding homeWaitlistProBadge, @NonNull FrameLayout homeWaitlistsLayout,
      @NonNull LinearLayout homeWalletLayout, @NonNull AppCompatRatingBar overviewOverallRatingBar) {
    this.rootView = rootView;
    this.bannerDropshadow = bannerDropshadow;
    this.homeAreaHeaderLayout = homeAreaHeaderLayout;
    this.homeAreaTextview = homeAreaTextview;
    this.homeBannerAdView = homeBannerAdView;
    this.homeFavoriteLayout = homeFavoriteLayout;
    this.homeFeaturedVenuesCard = homeFeaturedVenuesCard;
    this.homeFeaturedVenuesRecyclerView = homeFeaturedVenuesRecyclerView;
    this.homeMoreLayout = homeMoreLayout;
    this.homeMycardsLayout = homeMycardsLayout;
    this.homeOnlineVenuesCard = homeOnlineVenuesCard;
    this.homeOnlineVenuesRecyclerView = homeOnlineVenuesRecyclerView;
    this.homeOnlyFavoritesIcon = homeOnlyFavoritesIcon;
    this.homeOnlyFavoritesLayout = homeOnlyFavoritesLayout;
    this.homeOnlyFavoritesProBadge = homeOnlyFavoritesProBadge;
    this.homeOnlyFavoritesText = homeOnlyFavoritesText;
    this.homePokerRoomsLayout = homePokerRoomsLayout;
    this.homeProfileLayout = homeProfileLayout;
    this.homeReviewsLayout = homeReviewsLayout;
    this.homeSeriesLayout = homeSeriesLayout;
    this.homeSliderAdsContainer = homeSliderAdsContainer;
    this.homeSpotlightLayout = homeSpotlightLayout;
    this.homeSwipeRefreshLayout = homeSwipeRefreshLayout;
    this.homeTableTalkLayout = homeTableTalkLayout;
    this.homeTournamentsLayout = homeTournamentsLayout;
    this.homeValueTownLayout = homeValueTownLayout;
    this.homeValueTownProBadge = homeValueTownProBadge;
    this.homeWaitlistProBadge = homeWaitlistProBadge;
    this.homeWaitlistsLayout = homeWaitlistsLayout;
    this.homeWalletLayout = homeWalletLayout;
    this.overviewOverallRatingBar = overviewOverallRatingBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so it never reaches addView and needs no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attach false, even when attachToParent is true. Passing the parent
    // still lets the inflater build layout params for it, and the explicit addView below does the
    // attaching. This keeps the returned root equal to the layout's own top view instead of the
    // parent, which the RelativeLayout cast in bind depends on.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly; a null parent throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, not only one from inflate. It must be a RelativeLayout holding every
   * required id among its descendants. Otherwise bind throws a NullPointerException for the first
   * absent id, or a ClassCastException when a found view or the root has the wrong type.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Lookups run in a fixed order and id is updated before each one. After a break, id still
    // holds the id of the absent view when control leaves the block, and views later in the order
    // are never searched.
    missingId: {
      id = R.id.banner_dropshadow;
      // findChildViewById searches the root's descendants but not the root itself, and it returns
      // null when nothing matches.
      View bannerDropshadow = ViewBindings.findChildViewById(rootView, id);
      if (bannerDropshadow == null) {
        break missingId;
      }
      // Binding the included view right after its null check means only the wrapped binding is
      // kept; the raw view is not passed to the constructor.
      DropShadowItemInvertedBinding binding_bannerDropshadow = DropShadowItemInvertedBinding.bind(bannerDropshadow);

      id = R.id.home_area_header_layout;
      LinearLayout homeAreaHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeAreaHeaderLayout == null) {
        break missingId;
      }

      id = R.id.home_area_textview;
      DaxlineTextView homeAreaTextview = ViewBindings.findChildViewById(rootView, id);
      if (homeAreaTextview == null) {
        break missingId;
      }

      // Only located here; nothing in this binding loads or configures an ad.
      id = R.id.home_banner_adView;
      AdView homeBannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (homeBannerAdView == null) {
        break missingId;
      }

      id = R.id.home_favorite_layout;
      LinearLayout homeFavoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeFavoriteLayout == null) {
        break missingId;
      }

      id = R.id.home_featured_venues_card;
      CardView homeFeaturedVenuesCard = ViewBindings.findChildViewById(rootView, id);
      if (homeFeaturedVenuesCard == null) {
        break missingId;
      }

      id = R.id.home_featured_venues_recyclerView;
      RecyclerView homeFeaturedVenuesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeFeaturedVenuesRecyclerView == null) {
        break missingId;
      }

      id = R.id.home_more_layout;
      LinearLayout homeMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeMoreLayout == null) {
        break missingId;
      }

      id = R.id.home_mycards_layout;
      LinearLayout homeMycardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeMycardsLayout == null) {
        break missingId;
      }

      id = R.id.home_online_venues_card;
      CardView homeOnlineVenuesCard = ViewBindings.findChildViewById(rootView, id);
      if (homeOnlineVenuesCard == null) {
        break missingId;
      }

      id = R.id.home_online_venues_recyclerView;
      RecyclerView homeOnlineVenuesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeOnlineVenuesRecyclerView == null) {
        break missingId;
      }

      id = R.id.home_only_favorites_icon;
      ImageView homeOnlyFavoritesIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeOnlyFavoritesIcon == null) {
        break missingId;
      }

      id = R.id.home_only_favorites_layout;
      FrameLayout homeOnlyFavoritesLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeOnlyFavoritesLayout == null) {
        break missingId;
      }

      id = R.id.home_only_favorites_pro_badge;
      // Looked up as a plain View because the stored field is the nested binding, not a view
      // class.
      View homeOnlyFavoritesProBadge = ViewBindings.findChildViewById(rootView, id);
      if (homeOnlyFavoritesProBadge == null) {
        break missingId;
      }
      ProBadgeBinding binding_homeOnlyFavoritesProBadge = ProBadgeBinding.bind(homeOnlyFavoritesProBadge);

      id = R.id.home_only_favorites_text;
      RobotoTextView homeOnlyFavoritesText = ViewBindings.findChildViewById(rootView, id);
      if (homeOnlyFavoritesText == null) {
        break missingId;
      }

      id = R.id.home_poker_rooms_layout;
      LinearLayout homePokerRoomsLayout = ViewBindings.findChildViewById(rootView, id);
      if (homePokerRoomsLayout == null) {
        break missingId;
      }

      id = R.id.home_profile_layout;
      LinearLayout homeProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeProfileLayout == null) {
        break missingId;
      }

      id = R.id.home_reviews_layout;
      LinearLayout homeReviewsLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeReviewsLayout == null) {
        break missingId;
      }

      id = R.id.home_series_layout;
      LinearLayout homeSeriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeSeriesLayout == null) {
        break missingId;
      }

      id = R.id.home_slider_ads_container;
      LinearLayout homeSliderAdsContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeSliderAdsContainer == null) {
        break missingId;
      }

      id = R.id.home_spotlight_layout;
      LinearLayout homeSpotlightLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeSpotlightLayout == null) {
        break missingId;
      }

      // This swipe refresh layout sits below the root rather than being the root, so an ordinary
      // child lookup finds it.
      id = R.id.home_swipeRefreshLayout;
      SwipeRefreshLayout homeSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.home_table_talk_layout;
      LinearLayout homeTableTalkLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeTableTalkLayout == null) {
        break missingId;
      }

      id = R.id.home_tournaments_layout;
      LinearLayout homeTournamentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeTournamentsLayout == null) {
        break missingId;
      }

      id = R.id.home_value_town_layout;
      FrameLayout homeValueTownLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeValueTownLayout == null) {
        break missingId;
      }

      id = R.id.home_value_town_pro_badge;
      View homeValueTownProBadge = ViewBindings.findChildViewById(rootView, id);
      if (homeValueTownProBadge == null) {
        break missingId;
      }
      ProBadgeBinding binding_homeValueTownProBadge = ProBadgeBinding.bind(homeValueTownProBadge);

      id = R.id.home_waitlist_pro_badge;
      View homeWaitlistProBadge = ViewBindings.findChildViewById(rootView, id);
      if (homeWaitlistProBadge == null) {
        break missingId;
      }
      ProBadgeBinding binding_homeWaitlistProBadge = ProBadgeBinding.bind(homeWaitlistProBadge);

      id = R.id.home_waitlists_layout;
      FrameLayout homeWaitlistsLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeWaitlistsLayout == null) {
        break missingId;
      }

      id = R.id.home_wallet_layout;
      LinearLayout homeWalletLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeWalletLayout == null) {
        break missingId;
      }

      // Last lookup; getting past this check means every id above was found.
      id = R.id.overview_overall_ratingBar;
      AppCompatRatingBar overviewOverallRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (overviewOverallRatingBar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes bind was given the layout's
      // RelativeLayout root and throws ClassCastException for any other root type.
      return new FragmentHomeBinding((RelativeLayout) rootView, binding_bannerDropshadow,
          homeAreaHeaderLayout, homeAreaTextview, homeBannerAdView, homeFavoriteLayout,
          homeFeaturedVenuesCard, homeFeaturedVenuesRecyclerView, homeMoreLayout, homeMycardsLayout,
          homeOnlineVenuesCard, homeOnlineVenuesRecyclerView, homeOnlyFavoritesIcon,
          homeOnlyFavoritesLayout, binding_homeOnlyFavoritesProBadge, homeOnlyFavoritesText,
          homePokerRoomsLayout, homeProfileLayout, homeReviewsLayout, homeSeriesLayout,
          homeSliderAdsContainer, homeSpotlightLayout, homeSwipeRefreshLayout, homeTableTalkLayout,
          homeTournamentsLayout, homeValueTownLayout, binding_homeValueTownProBadge,
          binding_homeWaitlistProBadge, homeWaitlistsLayout, homeWalletLayout,
          overviewOverallRatingBar);
    }
    // The name has the form "package:type/entry", for example
    // "com.braridor.pokeratlasmobile:id/home_wallet_layout" when the wallet layout is the first
    // view absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked, so bind and both inflate methods declare nothing. The message is the fixed
    // prefix followed by the name, for example "Missing required view with ID:
    // com.braridor.pokeratlasmobile:id/home_more_layout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
