/*
 * Binds the activity_poker_rooms layout to typed fields for its app bar, progress bar, tab strip,
 * toolbar and ViewPager. inflate builds the tree, bind finds each required descendant by ID, and a
 * private constructor stores them. If a lookup fails, bind throws NullPointerException with the
 * first missing ID in its checking order.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.braridor.pokeratlasmobile.R;

public final class ActivityPokerRoomsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout pokerRoomsAppbarLayout;

  /**
   * Refers to the same object as rootView, so this field and getRoot return the same view.
   */
  @NonNull
  public final CoordinatorLayout pokerRoomsMainLayout;

  @NonNull
  public final ProgressBar pokerRoomsProgressBar;

  @NonNull
  public final TabLayout pokerRoomsTabLayout;

  @NonNull
  public final Toolbar pokerRoomsToolbar;

  /**
   * This is the androidx.viewpager ViewPager, not ViewPager2, so its adapter and page-change APIs
   * differ from the pager in the single-room binding.
   */
  @NonNull
  public final ViewPager pokerRoomsViewPager;

  private ActivityPokerRoomsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout pokerRoomsAppbarLayout,
      @NonNull CoordinatorLayout pokerRoomsMainLayout, @NonNull ProgressBar pokerRoomsProgressBar,
      @NonNull TabLayout pokerRoomsTabLayout, @NonNull Toolbar pokerRoomsToolbar,
      @NonNull ViewPager pokerRoomsViewPager) {
    this.rootView = rootView;
    this.pokerRoomsAppbarLayout = pokerRoomsAppbarLayout;
    this.pokerRoomsMainLayout = pokerRoomsMainLayout;
    this.pokerRoomsProgressBar = pokerRoomsProgressBar;
    this.pokerRoomsTabLayout = pokerRoomsTabLayout;
    this.pokerRoomsToolbar = pokerRoomsToolbar;
    this.pokerRoomsViewPager = pokerRoomsViewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPokerRoomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPokerRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then adds the root to parent afterwards when asked, so
    // bind receives the layout root itself.
    View root = inflater.inflate(R.layout.activity_poker_rooms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPokerRoomsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.poker_rooms_appbarLayout;
      AppBarLayout pokerRoomsAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomsAppbarLayout == null) {
        break missingId;
      }

      // The main layout is the root itself, so it is cast instead of looked up; findChildViewById
      // searches only below the root and would never find it. This entry cannot cause a missing-ID
      // failure, and id is not updated for it.
      CoordinatorLayout pokerRoomsMainLayout = (CoordinatorLayout) rootView;

      id = R.id.poker_rooms_progressBar;
      ProgressBar pokerRoomsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomsProgressBar == null) {
        break missingId;
      }

      id = R.id.poker_rooms_tabLayout;
      TabLayout pokerRoomsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomsTabLayout == null) {
        break missingId;
      }

      id = R.id.poker_rooms_toolbar;
      Toolbar pokerRoomsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomsToolbar == null) {
        break missingId;
      }

      id = R.id.poker_rooms_viewPager;
      ViewPager pokerRoomsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomsViewPager == null) {
        break missingId;
      }

      // The cast above runs after the app bar lookup. A root of another class therefore throws
      // ClassCastException there, unless the app bar was already found missing.
      return new ActivityPokerRoomsBinding((CoordinatorLayout) rootView, pokerRoomsAppbarLayout,
          pokerRoomsMainLayout, pokerRoomsProgressBar, pokerRoomsTabLayout, pokerRoomsToolbar,
          pokerRoomsViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
