/*
 * Binds the series screen layout, whose SwipeRefreshLayout root holds a filter box with two
 * spinners and a RecyclerView. inflate produces the tree, and bind resolves the four child views
 * by id. bind stops at the first missing view and throws with its resource name. The swipe-refresh
 * field is not looked up because it is the root itself, so getRoot and seriesSwipeRefreshLayout
 * return the same object.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;

public final class FragmentSeriesBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout filtersBox;

  @NonNull
  public final AppCompatSpinner seriesAreaFilterSpinner;

  @NonNull
  public final AppCompatSpinner seriesMonthFilterSpinner;

  @NonNull
  public final RecyclerView seriesRecyclerView;

  /**
   * Same object as rootView, exposed under its id-based name as well as through getRoot.
   */
  @NonNull
  public final SwipeRefreshLayout seriesSwipeRefreshLayout;

  private FragmentSeriesBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout filtersBox, @NonNull AppCompatSpinner seriesAreaFilterSpinner,
      @NonNull AppCompatSpinner seriesMonthFilterSpinner, @NonNull RecyclerView seriesRecyclerView,
      @NonNull SwipeRefreshLayout seriesSwipeRefreshLayout) {
    this.rootView = rootView;
    this.filtersBox = filtersBox;
    this.seriesAreaFilterSpinner = seriesAreaFilterSpinner;
    this.seriesMonthFilterSpinner = seriesMonthFilterSpinner;
    this.seriesRecyclerView = seriesRecyclerView;
    this.seriesSwipeRefreshLayout = seriesSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the result is the layout root even when a parent is
    // given. Attaching, if asked for, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeriesBinding bind(@NonNull View rootView) {
    // Set before each lookup so that leaving the block early leaves it naming the view that
    // failed.
    int id;
    missingId: {
      id = R.id.filters_box;
      LinearLayout filtersBox = ViewBindings.findChildViewById(rootView, id);
      if (filtersBox == null) {
        break missingId;
      }

      id = R.id.series_area_filter_spinner;
      AppCompatSpinner seriesAreaFilterSpinner = ViewBindings.findChildViewById(rootView, id);
      if (seriesAreaFilterSpinner == null) {
        break missingId;
      }

      id = R.id.series_month_filter_spinner;
      AppCompatSpinner seriesMonthFilterSpinner = ViewBindings.findChildViewById(rootView, id);
      if (seriesMonthFilterSpinner == null) {
        break missingId;
      }

      id = R.id.series_recyclerView;
      RecyclerView seriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (seriesRecyclerView == null) {
        break missingId;
      }

      // The root itself carries this id, and findChildViewById searches only below the view it is
      // given, so the root is cast directly instead of looked up. A root of another type throws
      // ClassCastException here.
      SwipeRefreshLayout seriesSwipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentSeriesBinding((SwipeRefreshLayout) rootView, filtersBox,
          seriesAreaFilterSpinner, seriesMonthFilterSpinner, seriesRecyclerView,
          seriesSwipeRefreshLayout);
    }
    // For example, a missing month spinner leaves id at R.id.series_month_filter_spinner, and that
    // id's resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
