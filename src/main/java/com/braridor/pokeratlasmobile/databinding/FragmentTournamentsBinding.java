/*
 * Wraps the inflated tournaments layout, whose root must be a RelativeLayout, and exposes its
 * eight required child views as final public fields. Either inflate overload inflates the layout
 * without attaching it, adds it to a parent only if asked, then hands it to bind. bind looks up
 * every child id in a fixed order and builds the object only when all of them are present. A
 * missing view stops the lookup at the first absent id and throws a NullPointerException naming
 * that id, so callers get either a fully populated binding or an exception, never a partial one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.util.datepicker.DatePickerTimeline;

/**
 * Instances come only from bind, because the constructor is private. They hold no state besides
 * the root and the views found under it.
 */
public final class FragmentTournamentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout tournamentsAppbar;

  /**
   * Typed as the app's own DatePickerTimeline. The generic lookup in bind casts whatever view
   * carries this id to that type, so a view of another class under the id fails with
   * ClassCastException rather than reaching the null check.
   */
  @NonNull
  public final DatePickerTimeline tournamentsCalendar;

  @NonNull
  public final FrameLayout tournamentsFilterByFavoritesLayout;

  @NonNull
  public final ImageView tournamentsFilterImage;

  @NonNull
  public final FrameLayout tournamentsFilterLayout;

  @NonNull
  public final RecyclerView tournamentsRecyclerView;

  @NonNull
  public final LinearLayout tournamentsStickyitemContainer;

  @NonNull
  public final SwipeRefreshLayout tournamentsSwipeRefreshLayout;

  /**
   * Only stores views that bind has already verified; it does no lookups or null checks of its
   * own, which is why bind must finish every check before calling it.
   */
  private FragmentTournamentsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout tournamentsAppbar, @NonNull DatePickerTimeline tournamentsCalendar,
      @NonNull FrameLayout tournamentsFilterByFavoritesLayout,
      @NonNull ImageView tournamentsFilterImage, @NonNull FrameLayout tournamentsFilterLayout,
      @NonNull RecyclerView tournamentsRecyclerView,
      @NonNull LinearLayout tournamentsStickyitemContainer,
      @NonNull SwipeRefreshLayout tournamentsSwipeRefreshLayout) {
    this.rootView = rootView;
    this.tournamentsAppbar = tournamentsAppbar;
    this.tournamentsCalendar = tournamentsCalendar;
    this.tournamentsFilterByFavoritesLayout = tournamentsFilterByFavoritesLayout;
    this.tournamentsFilterImage = tournamentsFilterImage;
    this.tournamentsFilterLayout = tournamentsFilterLayout;
    this.tournamentsRecyclerView = tournamentsRecyclerView;
    this.tournamentsStickyitemContainer = tournamentsStickyitemContainer;
    this.tournamentsSwipeRefreshLayout = tournamentsSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, already typed as RelativeLayout so callers
    // need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentTournamentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTournamentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root rather than the
    // parent, which bind needs for its cast. Passing parent still lets the inflater build layout
    // params for that root.
    View root = inflater.inflate(R.layout.fragment_tournaments, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; the one-argument overload passes
      // false, so it never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTournamentsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's id, and
    // falling out of the block is the only way to reach the throw below.
    missingId: {
      // The lookups run in this order, so when several views are missing only the first absent one
      // is reported. For example, a missing appbar is reported even if the recycler view is
      // missing too.
      id = R.id.tournaments_appbar;
      AppBarLayout tournamentsAppbar = ViewBindings.findChildViewById(rootView, id);
      if (tournamentsAppbar == null) {
        break missingId;
      }

      id = R.id.tournaments_calendar;
      DatePickerTimeline tournamentsCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tournamentsCalendar == null) {
        break missingId;
      }

      id = R.id.tournaments_filter_by_favorites_layout;
      FrameLayout tournamentsFilterByFavoritesLayout = ViewBindings.findChildViewById(rootView, id);
      if (tournamentsFilterByFavoritesLayout == null) {
        break missingId;
      }

      id = R.id.tournaments_filter_image;
      ImageView tournamentsFilterImage = ViewBindings.findChildViewById(rootView, id);
      if (tournamentsFilterImage == null) {
        break missingId;
      }

      id = R.id.tournaments_filter_layout;
      FrameLayout tournamentsFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (tournamentsFilterLayout == null) {
        break missingId;
      }

      id = R.id.tournaments_recyclerView;
      RecyclerView tournamentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tournamentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.tournaments_stickyitem_container;
      LinearLayout tournamentsStickyitemContainer = ViewBindings.findChildViewById(rootView, id);
      if (tournamentsStickyitemContainer == null) {
        break missingId;
      }

      id = R.id.tournaments_swipeRefreshLayout;
      SwipeRefreshLayout tournamentsSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (tournamentsSwipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, even after all eight children were found.
      return new FragmentTournamentsBinding((RelativeLayout) rootView, tournamentsAppbar,
          tournamentsCalendar, tournamentsFilterByFavoritesLayout, tournamentsFilterImage,
          tournamentsFilterLayout, tournamentsRecyclerView, tournamentsStickyitemContainer,
          tournamentsSwipeRefreshLayout);
    }
    // getResourceName turns the numeric id into package:type/entry form. For example, if only the
    // calendar is missing, id holds R.id.tournaments_calendar and the message ends with
    // ":id/tournaments_calendar" after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
