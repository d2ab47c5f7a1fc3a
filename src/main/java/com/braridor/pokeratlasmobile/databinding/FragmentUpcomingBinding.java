/*
 * Binds the upcoming layout, whose root must be a FrameLayout, to its ProgressBar and
 * RecyclerView. inflate creates the root detached, attaches it only when asked, and calls bind.
 * bind checks the progress bar and then the recycler view, building the object only when both are
 * present and otherwise throwing a NullPointerException with the first missing id's resource name.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;

public final class FragmentUpcomingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar upcomingProgressBar;

  @NonNull
  public final RecyclerView upcomingRecyclerView;

  private FragmentUpcomingBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar upcomingProgressBar, @NonNull RecyclerView upcomingRecyclerView) {
    this.rootView = rootView;
    this.upcomingProgressBar = upcomingProgressBar;
    this.upcomingRecyclerView = upcomingRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpcomingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the FrameLayout root itself; attaching
    // is done by hand below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_upcoming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpcomingBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // If the progress bar is missing, the recycler view is not looked up, so the message names
    // only the progress bar's id.
    missingId: {
      id = R.id.upcoming_progressBar;
      ProgressBar upcomingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (upcomingProgressBar == null) {
        break missingId;
      }

      id = R.id.upcoming_recyclerView;
      RecyclerView upcomingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (upcomingRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; a different root type throws
      // ClassCastException here.
      return new FragmentUpcomingBinding((FrameLayout) rootView, upcomingProgressBar,
          upcomingRecyclerView);
    }
    // For example, a missing recycler view leaves id at R.id.upcoming_recyclerView, and the
    // message ends with ":id/upcoming_recyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
