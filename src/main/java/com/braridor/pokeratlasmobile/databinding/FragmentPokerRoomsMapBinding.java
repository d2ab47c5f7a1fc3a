/*
 * Gives typed access to fragment_poker_rooms_map: a FrameLayout root holding two FrameLayout
 * containers, a FloatingActionButton and a Google Maps MapView. inflate builds the tree and
 * delegates to bind, which requires all four children and otherwise throws, naming the first one
 * missing. The binding only stores references, and nothing here forwards lifecycle calls to the
 * map.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.braridor.pokeratlasmobile.R;

public final class FragmentPokerRoomsMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout pokerRoomsMapCardContainer;

  @NonNull
  public final FrameLayout pokerRoomsMapDetailsLayout;

  @NonNull
  public final FloatingActionButton pokerRoomsMapFab;

  /**
   * Only found and stored. The Maps SDK expects a MapView's host to forward lifecycle calls such
   * as onCreate and onResume to it, and this class makes none of them.
   */
  @NonNull
  public final MapView pokerRoomsMapview;

  private FragmentPokerRoomsMapBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout pokerRoomsMapCardContainer,
      @NonNull FrameLayout pokerRoomsMapDetailsLayout,
      @NonNull FloatingActionButton pokerRoomsMapFab, @NonNull MapView pokerRoomsMapview) {
    this.rootView = rootView;
    this.pokerRoomsMapCardContainer = pokerRoomsMapCardContainer;
    this.pokerRoomsMapDetailsLayout = pokerRoomsMapDetailsLayout;
    this.pokerRoomsMapFab = pokerRoomsMapFab;
    this.pokerRoomsMapview = pokerRoomsMapview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPokerRoomsMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPokerRoomsMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the FrameLayout root is returned; the parent only supplies
    // layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_poker_rooms_map, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPokerRoomsMapBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each break leaves id on the failed lookup. For example, if the two containers are found but
    // poker_rooms_map_fab is not, the message names poker_rooms_map_fab and the MapView is never
    // searched.
    missingId: {
      id = R.id.poker_rooms_map_card_container;
      FrameLayout pokerRoomsMapCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomsMapCardContainer == null) {
        break missingId;
      }

      id = R.id.poker_rooms_map_details_layout;
      FrameLayout pokerRoomsMapDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomsMapDetailsLayout == null) {
        break missingId;
      }

      id = R.id.poker_rooms_map_fab;
      FloatingActionButton pokerRoomsMapFab = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomsMapFab == null) {
        break missingId;
      }

      id = R.id.poker_rooms_mapview;
      MapView pokerRoomsMapview = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomsMapview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, and is reached only
      // after all four children are found.
      return new FragmentPokerRoomsMapBinding((FrameLayout) rootView, pokerRoomsMapCardContainer,
          pokerRoomsMapDetailsLayout, pokerRoomsMapFab, pokerRoomsMapview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
