/*
 * Wraps an inflated area-search view tree, keeping its CoordinatorLayout root and six child views
 * found by id: app bar, toolbar, recycler view, and a current-location container with its progress
 * bar and text. Both inflate overloads end in bind, which looks the ids up in a fixed order and
 * then either builds the holder or throws naming the first missing id.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

/** A view binding class for the root view of the layout: activity_area_search. */
public final class ActivityAreaSearchBinding implements ViewBinding {
  /**
   * bind sets this by casting its argument, so a root that is not a CoordinatorLayout fails with
   * ClassCastException after all lookups pass.
   */
  @NonNull private final CoordinatorLayout rootView;

  @Nullable public final AppBarLayout areaSearchAppbar;

  @Nullable public final LinearLayout areaSearchCurrentLocationContainer;

  @Nullable public final ProgressBar areaSearchCurrentLocationProgressBar;

  @Nullable public final RobotoTextView areaSearchCurrentLocationText;

  @Nullable public final RecyclerView areaSearchRecyclerview;

  @Nullable public final Toolbar areaSearchToolbar;

  /**
   * The private constructor is reached only from bind, and only after every lookup has succeeded.
   */
  private ActivityAreaSearchBinding(
      @NonNull CoordinatorLayout rootView,
      @Nullable AppBarLayout areaSearchAppbar,
      @Nullable LinearLayout areaSearchCurrentLocationContainer,
      @Nullable ProgressBar areaSearchCurrentLocationProgressBar,
      @Nullable RobotoTextView areaSearchCurrentLocationText,
      @Nullable RecyclerView areaSearchRecyclerview,
      @Nullable Toolbar areaSearchToolbar) {
    this.rootView = rootView;
    this.areaSearchAppbar = areaSearchAppbar;
    this.areaSearchCurrentLocationContainer = areaSearchCurrentLocationContainer;
    this.areaSearchCurrentLocationProgressBar = areaSearchCurrentLocationProgressBar;
    this.areaSearchCurrentLocationText = areaSearchCurrentLocationText;
    this.areaSearchRecyclerview = areaSearchRecyclerview;
    this.areaSearchToolbar = areaSearchToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAreaSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAreaSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView attaches the root when requested, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_area_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAreaSearchBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block while id still holds the missing id, which the code
    // after the block turns into the error message.
    missingId: {
      id = R.id.area_search_appbar;
      AppBarLayout areaSearchAppbar = ViewBindings.findChildViewById(rootView, id);
      if (areaSearchAppbar == null) {
        break missingId;
      }

      id = R.id.area_search_current_location_container;
      LinearLayout areaSearchCurrentLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (areaSearchCurrentLocationContainer == null) {
        break missingId;
      }

      // Lookups stop at the first miss, so if both this progress bar and the recycler view are
      // absent, only area_search_current_location_progressBar is reported.
      id = R.id.area_search_current_location_progressBar;
      ProgressBar areaSearchCurrentLocationProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (areaSearchCurrentLocationProgressBar == null) {
        break missingId;
      }

      id = R.id.area_search_current_location_text;
      RobotoTextView areaSearchCurrentLocationText = ViewBindings.findChildViewById(rootView, id);
      if (areaSearchCurrentLocationText == null) {
        break missingId;
      }

      id = R.id.area_search_recyclerview;
      RecyclerView areaSearchRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (areaSearchRecyclerview == null) {
        break missingId;
      }

      id = R.id.area_search_toolbar;
      Toolbar areaSearchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (areaSearchToolbar == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly.
      return new ActivityAreaSearchBinding((CoordinatorLayout) rootView, areaSearchAppbar,
          areaSearchCurrentLocationContainer, areaSearchCurrentLocationProgressBar,
          areaSearchCurrentLocationText, areaSearchRecyclerview, areaSearchToolbar);
    }
    // For example, a missing area_search_toolbar leaves id at R.id.area_search_toolbar, and the
    // message ends with a name of the form package:id/area_search_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
