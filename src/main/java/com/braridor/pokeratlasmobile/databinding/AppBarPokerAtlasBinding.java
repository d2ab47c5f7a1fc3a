/*
 * Exposes the views of the app_bar_poker_atlas layout through seventeen typed final fields on a
 * RelativeLayout root: sixteen views, plus one nested binding for an included drop-shadow layout.
 * Callers either inflate through an overload or call bind on a root that is already inflated, and
 * both routes end in bind. bind looks each child up by ID in a fixed order and returns a binding
 * only when every lookup succeeds. Once built, the binding only stores these references; it keeps
 * no other state and never resolves views again.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.DaxlineTextView;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class AppBarPokerAtlasBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout appBarPokerAtlasWaitlistModal;

  @NonNull
  public final AppBarLayout pokerAtlasAppbarLayout;

  /**
   * Typed as a binding rather than a view, so callers reach the included layout's children through
   * it instead of through this class.
   */
  @NonNull
  public final DropShadowItemInvertedBinding pokerAtlasDropShadow;

  @NonNull
  public final FrameLayout pokerAtlasFragmentContainer;

  @NonNull
  public final RobotoTextView pokerAtlasInboxCountText;

  @NonNull
  public final ImageView pokerAtlasLeftMenuItem;

  @NonNull
  public final LinearLayout pokerAtlasLocationLayout;

  @NonNull
  public final RobotoTextView pokerAtlasLocationText;

  @NonNull
  public final CoordinatorLayout pokerAtlasMainLayout;

  @NonNull
  public final ImageView pokerAtlasRightMenuItem;

  @NonNull
  public final ImageView pokerAtlasRightMenuItemProfile;

  @NonNull
  public final LinearLayout pokerAtlasSideMenuContainer;

  @NonNull
  public final ImageView pokerAtlasSideMenuIcon;

  @NonNull
  public final TabLayout pokerAtlasTabLayout;

  @NonNull
  public final LinearLayout pokerAtlasTabLayoutContainer;

  @NonNull
  public final LinearLayout pokerAtlasToolbar;

  @NonNull
  public final DaxlineTextView pokerAtlasToolbarTitle;

  /**
   * Private, so instances come only from bind, after all seventeen references have been resolved.
   */
  private AppBarPokerAtlasBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout appBarPokerAtlasWaitlistModal,
      @NonNull AppBarLayout pokerAtlasAppbarLayout,
      @NonNull DropShadowItemInvertedBinding pokerAtlasDropShadow,
      @NonNull FrameLayout pokerAtlasFragmentContainer,
      @NonNull RobotoTextView pokerAtlasInboxCountText,
      @NonNull ImageView pokerAtlasLeftMenuItem,
      @NonNull LinearLayout pokerAtlasLocationLayout,
      @NonNull RobotoTextView pokerAtlasLocationText, @NonNull CoordinatorLayout pokerAtlasMainLayout,
      @NonNull ImageView pokerAtlasRightMenuItem, @NonNull ImageView pokerAtlasRightMenuItemProfile,
      @NonNull LinearLayout pokerAtlasSideMenuContainer, @NonNull ImageView pokerAtlasSideMenuIcon,
      @NonNull TabLayout pokerAtlasTabLayout, @NonNull LinearLayout pokerAtlasTabLayoutContainer,
      @NonNull LinearLayout pokerAtlasToolbar, @NonNull DaxlineTextView pokerAtlasToolbarTitle) {
    this.rootView = rootView;
    this.appBarPokerAtlasWaitlistModal = appBarPokerAtlasWaitlistModal;
    this.pokerAtlasAppbarLayout = pokerAtlasAppbarLayout;
    this.pokerAtlasDropShadow = pokerAtlasDropShadow;
    this.pokerAtlasFragmentContainer = pokerAtlasFragmentContainer;
    this.pokerAtlasInboxCountText = pokerAtlasInboxCountText;
    this.pokerAtlasLeftMenuItem = pokerAtlasLeftMenuItem;
    this.pokerAtlasLocationLayout = pokerAtlasLocationLayout;
    this.pokerAtlasLocationText = pokerAtlasLocationText;
    this.pokerAtlasMainLayout = pokerAtlasMainLayout;
    this.pokerAtlasRightMenuItem = pokerAtlasRightMenuItem;
    this.pokerAtlasRightMenuItemProfile = pokerAtlasRightMenuItemProfile;
    this.pokerAtlasSideMenuContainer = pokerAtlasSideMenuContainer;
    this.pokerAtlasSideMenuIcon = pokerAtlasSideMenuIcon;
    this.pokerAtlasTabLayout = pokerAtlasTabLayout;
    this.pokerAtlasTabLayoutContainer = pokerAtlasTabLayoutContainer;
    this.pokerAtlasToolbar = pokerAtlasToolbar;
    this.pokerAtlasToolbarTitle = pokerAtlasToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the whole RelativeLayout root, not the main CoordinatorLayout, so callers placing
    // this screen get every view in the layout.
    return rootView;
  }

  @NonNull
  public static AppBarPokerAtlasBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build LayoutParams from, so the root's
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarPokerAtlasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself. Letting the inflater attach
    // would return parent instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.app_bar_poker_atlas, parent, false);
    // attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarPokerAtlasBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in field declaration order, and each break leaves id holding the ID that
      // failed. When several views are absent, only the first in this order is reported.
      id = R.id.app_bar_poker_atlas_waitlist_modal;
      FrameLayout appBarPokerAtlasWaitlistModal = ViewBindings.findChildViewById(rootView, id);
      if (appBarPokerAtlasWaitlistModal == null) {
        break missingId;
      }

      // Mixed-case IDs such as poker_atlas_appbarLayout are used exactly as declared in the layout
      // resources. Renaming one there changes the R.id constant these lines depend on.
      id = R.id.poker_atlas_appbarLayout;
      AppBarLayout pokerAtlasAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (pokerAtlasAppbarLayout == null) {
        break missingId;
      }

      id = R.id.poker_atlas_dropShadow;
      // Found as a plain View because its concrete type is left to the nested binding. If the
      // included layout is absent, the block exits before that binding is attempted.
      View pokerAtlasDropShadow = ViewBindings.findChildViewById(rootView, id);
      if (pokerAtlasDropShadow == null) {
        break missingId;
      }
      // The nested binding is created as soon as its view is found, before the fragment container
      // and the later views are looked up.
      DropShadowItemInvertedBinding binding_pokerAtlasDropShadow = DropShadowItemInvertedBinding.bind(pokerAtlasDropShadow);

      id = R.id.poker_atlas_fragment_container;
      FrameLayout pokerAtlasFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (pokerAtlasFragmentContainer == null) {
        break missingId;
      }

      id = R.id.poker_atlas_inbox_count_text;
      RobotoTextView pokerAtlasInboxCountText = ViewBindings.findChildViewById(rootView, id);
      if (pokerAtlasInboxCountText == null) {
        break missingId;
      }

      id = R.id.poker_atlas_left_menu_item;
      ImageView pokerAtlasLeftMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (pokerAtlasLeftMenuItem == null) {
        break missingId;
      }

      id = R.id.poker_atlas_location_layout;
      LinearLayout pokerAtlasLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (pokerAtlasLocationLayout == null) {
        break missingId;
      }

      id = R.id.poker_atlas_location_text;
      RobotoTextView pokerAtlasLocationText = ViewBindings.findChildViewById(rootView, id);
      if (pokerAtlasLocationText == null) {
        break missingId;
      }

      id = R.id.poker_atlas_main_layout;
      // The CoordinatorLayout is a descendant found by ID, not the root; the root stays the
      // RelativeLayout cast below.
      CoordinatorLayout pokerAtlasMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (pokerAtlasMainLayout == null) {
        break missingId;
      }

      id = R.id.poker_atlas_right_menu_item;
      ImageView pokerAtlasRightMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (pokerAtlasRightMenuItem == null) {
        break missingId;
      }

      id = R.id.poker_atlas_right_menu_item_profile;
      ImageView pokerAtlasRightMenuItemProfile = ViewBindings.findChildViewById(rootView, id);
      if (pokerAtlasRightMenuItemProfile == null) {
        break missingId;
      }

      id = R.id.poker_atlas_side_menu_container;
      LinearLayout pokerAtlasSideMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (pokerAtlasSideMenuContainer == null) {
        break missingId;
      }

      id = R.id.poker_atlas_side_menu_icon;
      ImageView pokerAtlasSideMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (pokerAtlasSideMenuIcon == null) {
        break missingId;
      }

      id = R.id.poker_atlas_tabLayout;
      TabLayout pokerAtlasTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (pokerAtlasTabLayout == null) {
        break missingId;
      }

      id = R.id.poker_atlas_tabLayout_container;
      LinearLayout pokerAtlasTabLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (pokerAtlasTabLayoutContainer == null) {
        break missingId;
      }

      id = R.id.poker_atlas_toolbar;
      LinearLayout pokerAtlasToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pokerAtlasToolbar == null) {
        break missingId;
      }

      // The title is the last lookup, so its absence is reported only when every earlier view was
      // found.
      id = R.id.poker_atlas_toolbar_title;
      DaxlineTextView pokerAtlasToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (pokerAtlasToolbarTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed. A root that holds every ID but is
      // not a RelativeLayout fails with ClassCastException rather than the missing-view error.
      return new AppBarPokerAtlasBinding((RelativeLayout) rootView, appBarPokerAtlasWaitlistModal,
          pokerAtlasAppbarLayout, binding_pokerAtlasDropShadow, pokerAtlasFragmentContainer,
          pokerAtlasInboxCountText, pokerAtlasLeftMenuItem, pokerAtlasLocationLayout,
          pokerAtlasLocationText, pokerAtlasMainLayout, pokerAtlasRightMenuItem,
          pokerAtlasRightMenuItemProfile, pokerAtlasSideMenuContainer, pokerAtlasSideMenuIcon,
          pokerAtlasTabLayout, pokerAtlasTabLayoutContainer, pokerAtlasToolbar,
          pokerAtlasToolbarTitle);
    }
    // For example, a layout without the title yields "Missing required view with ID:
    // com.braridor.pokeratlasmobile:id/poker_atlas_toolbar_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Using NullPointerException for a missing view keeps the @NonNull promise on every field: a
    // binding either has all seventeen references or is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
