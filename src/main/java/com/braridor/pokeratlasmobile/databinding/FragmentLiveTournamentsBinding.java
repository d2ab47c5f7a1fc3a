/*
 * Connects the fragment_live_tournaments layout to typed view references. inflate builds the view
 * tree and hands its root to bind, which finds the one required list and builds the binding. The
 * root must be a SwipeRefreshLayout and serves both as the private root and as
 * liveTournamentsSwipeRefreshLayout, so the two refer to one object.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;

public final class FragmentLiveTournamentsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView liveTournamentsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout liveTournamentsSwipeRefreshLayout;

  private FragmentLiveTournamentsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView liveTournamentsRecyclerView,
      @NonNull SwipeRefreshLayout liveTournamentsSwipeRefreshLayout) {
    this.rootView = rootView;
    this.liveTournamentsRecyclerView = liveTournamentsRecyclerView;
    this.liveTournamentsSwipeRefreshLayout = liveTournamentsSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveTournamentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveTournamentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent shape layout params while the
    // returned view stays the layout's root, which bind expects. Attaching is then done explicitly
    // below.
    View root = inflater.inflate(R.layout.fragment_live_tournaments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveTournamentsBinding bind(@NonNull View rootView) {
    // Set before the lookup, so on a break it holds live_tournaments_recyclerView, the only id
    // this method can report.
    int id;
    missingId: {
      id = R.id.live_tournaments_recyclerView;
      RecyclerView liveTournamentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (liveTournamentsRecyclerView == null) {
        break missingId;
      }

      // The root is reused, not searched for. A root of any other type fails this cast with
      // ClassCastException.
      SwipeRefreshLayout liveTournamentsSwipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentLiveTournamentsBinding((SwipeRefreshLayout) rootView,
          liveTournamentsRecyclerView, liveTournamentsSwipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
