/*
 * Binds a layout whose LinearLayout root holds one required RecyclerView. inflate creates the view
 * tree and passes its root to bind. bind finds the list by id, then either builds the binding
 * through the private constructor or throws, naming the missing id.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;

public final class FragmentSeriesByVenueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView seriesByVenueRecyclerView;

  private FragmentSeriesByVenueBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView seriesByVenueRecyclerView) {
    this.rootView = rootView;
    this.seriesByVenueRecyclerView = seriesByVenueRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeriesByVenueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeriesByVenueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here. When attachToParent is true the root is added by hand, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_series_by_venue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeriesByVenueBinding bind(@NonNull View rootView) {
    // There is only one lookup, so when the block is left early, id is always
    // R.id.series_by_venue_recyclerView.
    int id;
    missingId: {
      id = R.id.series_by_venue_recyclerView;
      RecyclerView seriesByVenueRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (seriesByVenueRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the root view is a LinearLayout and throws ClassCastException otherwise.
      return new FragmentSeriesByVenueBinding((LinearLayout) rootView, seriesByVenueRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
