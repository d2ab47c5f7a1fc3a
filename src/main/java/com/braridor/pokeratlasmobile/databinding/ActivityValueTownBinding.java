/*
 * Wraps the view tree inflated from R.layout.activity_value_town in an immutable object that holds
 * one typed, non-null reference per required view. Callers go through inflate, which creates the
 * tree, optionally attaches it to a parent, and then hands the root to bind. bind can also be
 * called directly on a tree inflated elsewhere. It looks up each view by id in a fixed order and
 * wraps the three included layouts in their own binding classes. Only then does it call the
 * private constructor, so a half-filled binding is never returned. If any lookup fails, it throws
 * with the resource name of the first id that was not found.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

/**
 * ViewBinding class for activity_value_town XML layout.
 * This allows views to be accessed type-safely instead of using findViewById.
 */
public final class ActivityValueTownBinding implements ViewBinding {
  // The root view of the layout (CoordinatorLayout)
  private final CoordinatorLayout rootView;

  // References to all views defined in the XML layout
  public final RecyclerView dealsList;
  public final View divider;
  public final TextView emptyMessageDeals;
  public final TabLayout featuredTabLayout;
  public final ViewPager2 featuredViewPager;
  public final View headerBackground;
  public final ImageView ivLogo;
  /**
   * Holds a binding for an included layout rather than a raw view. bind finds the include's root
   * by this id and passes it to LayoutValueTownComingSoonBinding.bind, so the include's inner
   * views are reached through this object.
   */
  public final LayoutValueTownComingSoonBinding layoutComingSoon;
  public final LinearLayout locationButton;
  /**
   * This and valueTownProBadge are two separate ProBadgeBinding instances, each built from a
   * different included root found by its own id. Changing views through one leaves the other
   * untouched.
   */
  public final ProBadgeBinding profileHeaderProBadge;
  public final ProgressBar progressBar;
  public final RobotoTextView selectedLocationCountText;
  public final FrameLayout selectedLocationsCountContainer;
  public final RobotoTextView tvDealsLabel;
  public final RobotoTextView tvFeaturedLabel;
  public final TextView tvSubtitle;
  public final TextView tvTitle;
  public final AppBarLayout valueTownAppBarLayout;
  public final NestedScrollView valueTownContainer;
  public final ProBadgeBinding valueTownProBadge;
  public final Toolbar valueTownToolbar;

  /**
   * Private, so bind is the only way to build an instance. Every argument has already passed a
   * null check there, and the fields are final, so each public field stays non-null for the
   * binding's lifetime.
   */
  private ActivityValueTownBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView dealsList, @NonNull View divider,
      @NonNull TextView emptyMessageDeals, @NonNull TabLayout featuredTabLayout,
      @NonNull ViewPager2 featuredViewPager, @NonNull View headerBackground,
      @NonNull ImageView ivLogo, @NonNull LayoutValueTownComingSoonBinding layoutComingSoon,
      @NonNull LinearLayout locationButton, @NonNull ProBadgeBinding profileHeaderProBadge,
      @NonNull ProgressBar progressBar, @NonNull RobotoTextView selectedLocationCountText,
      @NonNull FrameLayout selectedLocationsCountContainer, @NonNull RobotoTextView tvDealsLabel,
      @NonNull RobotoTextView tvFeaturedLabel, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull AppBarLayout valueTownAppBarLayout,
      @NonNull NestedScrollView valueTownContainer, @NonNull ProBadgeBinding valueTownProBadge,
      @NonNull Toolbar valueTownToolbar) {
    this.rootView = rootView;
    this.dealsList = dealsList;
    this.divider = divider;
    this.emptyMessageDeals = emptyMessageDeals;
    this.featuredTabLayout = featuredTabLayout;
    this.featuredViewPager = featuredViewPager;
    this.headerBackground = headerBackground;
    this.ivLogo = ivLogo;
    this.layoutComingSoon = layoutComingSoon;
    this.locationButton = locationButton;
    this.profileHeaderProBadge = profileHeaderProBadge;
    this.progressBar = progressBar;
    this.selectedLocationCountText = selectedLocationCountText;
    this.selectedLocationsCountContainer = selectedLocationsCountContainer;
    this.tvDealsLabel = tvDealsLabel;
    this.tvFeaturedLabel = tvFeaturedLabel;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.valueTownAppBarLayout = valueTownAppBarLayout;
    this.valueTownContainer = valueTownContainer;
    this.valueTownProBadge = valueTownProBadge;
    this.valueTownToolbar = valueTownToolbar;
  }

  /**
   * Returns the same view that was handed to bind, already narrowed to CoordinatorLayout by the
   * cast there.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container and is not
   * attached; the caller decides where it goes.
   */
  @NonNull
  public static ActivityValueTownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityValueTownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate the layout XML into a view hierarchy
    View root = inflater.inflate(R.layout.activity_value_town, parent, false);
    // Attaching here, instead of letting the inflater do it, keeps root as the inflated view,
    // since LayoutInflater returns the parent when it attaches. parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere. The root itself must be a CoordinatorLayout, or the
   * cast in the final constructor call throws ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static ActivityValueTownBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the error message then names.
    int id;
    // The labeled block lets each failed lookup leave with a single break instead of nested ifs.
    // Only a full pass reaches the return, and no lookup after a failure is attempted.
    missingId: {
      // Find each required view by ID; bail out on the first one missing
      id = R.id.deals_list;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants and
      // returns null when nothing matches, which is what each null check below tests.
      RecyclerView dealsList = ViewBindings.findChildViewById(rootView, id);
      if (dealsList == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.empty_message_deals;
      TextView emptyMessageDeals = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessageDeals == null) {
        break missingId;
      }

      id = R.id.featured_tab_layout;
      TabLayout featuredTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (featuredTabLayout == null) {
        break missingId;
      }

      id = R.id.featured_view_pager;
      ViewPager2 featuredViewPager = ViewBindings.findChildViewById(rootView, id);
      if (featuredViewPager == null) {
        break missingId;
      }

      id = R.id.header_background;
      View headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layout_coming_soon;
      View layoutComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (layoutComingSoon == null) {
        break missingId;
      }
      // An include is found by the id set on its include tag and then wrapped. The wrapping comes
      // after the null check, so the nested bind is never handed null.
      LayoutValueTownComingSoonBinding layoutComingSoonBinding = LayoutValueTownComingSoonBinding.bind(layoutComingSoon);

      id = R.id.location_button;
      LinearLayout locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.profile_header_pro_badge;
      View profileHeaderProBadge = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderProBadge == null) {
        break missingId;
      }
      ProBadgeBinding profileHeaderProBadgeBinding = ProBadgeBinding.bind(profileHeaderProBadge);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.selected_location_count_text;
      RobotoTextView selectedLocationCountText = ViewBindings.findChildViewById(rootView, id);
      if (selectedLocationCountText == null) {
        break missingId;
      }

      id = R.id.selected_locations_count_container;
      FrameLayout selectedLocationsCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedLocationsCountContainer == null) {
        break missingId;
      }

      id = R.id.tv_deals_label;
      RobotoTextView tvDealsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDealsLabel == null) {
        break missingId;
      }

      id = R.id.tv_featured_label;
      RobotoTextView tvFeaturedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturedLabel == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.value_town_app_bar_layout;
      AppBarLayout valueTownAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (valueTownAppBarLayout == null) {
        break missingId;
      }

      id = R.id.value_town_container;
      NestedScrollView valueTownContainer = ViewBindings.findChildViewById(rootView, id);
      if (valueTownContainer == null) {
        break missingId;
      }

      id = R.id.value_town_pro_badge;
      View valueTownProBadge = ViewBindings.findChildViewById(rootView, id);
      if (valueTownProBadge == null) {
        break missingId;
      }
      ProBadgeBinding valueTownProBadgeBinding = ProBadgeBinding.bind(valueTownProBadge);

      id = R.id.value_town_toolbar;
      Toolbar valueTownToolbar = ViewBindings.findChildViewById(rootView, id);
      if (valueTownToolbar == null) {
        break missingId;
      }
      // Return a fully initialized binding object
      return new ActivityValueTownBinding((CoordinatorLayout) rootView, dealsList, divider,
          emptyMessageDeals, featuredTabLayout, featuredViewPager, headerBackground, ivLogo,
          layoutComingSoonBinding, locationButton, profileHeaderProBadgeBinding, progressBar,
          selectedLocationCountText, selectedLocationsCountContainer, tvDealsLabel, tvFeaturedLabel,
          tvSubtitle, tvTitle, valueTownAppBarLayout, valueTownContainer, valueTownProBadgeBinding,
          valueTownToolbar);
    }
    // Reached only through a break. For example, if deals_list is found but divider is not, id
    // still equals R.id.divider and getResourceName gives a name ending in id/divider. The
    // exception then reads "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
