/*
 * Gives typed access to fragment_poker_rooms_list, whose root is a SwipeRefreshLayout that holds a
 * RecyclerView. Only the recycler is searched for by id. The swipe layout is the root itself, so
 * bind needs a single lookup and can fail on one id only.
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

public final class FragmentPokerRoomsListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView pokerRoomsListRecyclerView;

  /**
   * The same object as rootView, since bind stores the root under both fields.
   */
  @NonNull
  public final SwipeRefreshLayout pokerRoomsListSwipeRefreshLayout;

  private FragmentPokerRoomsListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView pokerRoomsListRecyclerView,
      @NonNull SwipeRefreshLayout pokerRoomsListSwipeRefreshLayout) {
    this.rootView = rootView;
    this.pokerRoomsListRecyclerView = pokerRoomsListRecyclerView;
    this.pokerRoomsListSwipeRefreshLayout = pokerRoomsListSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPokerRoomsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPokerRoomsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the SwipeRefreshLayout root is returned; the parent only
    // shapes its layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.fragment_poker_rooms_list, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPokerRoomsListBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, reaching the code after this block always means
    // poker_rooms_list_recyclerView was not found among the root's descendants.
    missingId: {
      id = R.id.poker_rooms_list_recyclerView;
      RecyclerView pokerRoomsListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomsListRecyclerView == null) {
        break missingId;
      }

      // The root view itself is the swipe refresh layout.
      SwipeRefreshLayout pokerRoomsListSwipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // Both casts apply to the same root, so a non-SwipeRefreshLayout root fails with
      // ClassCastException after the recycler is found.
      return new FragmentPokerRoomsListBinding((SwipeRefreshLayout) rootView,
          pokerRoomsListRecyclerView, pokerRoomsListSwipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
