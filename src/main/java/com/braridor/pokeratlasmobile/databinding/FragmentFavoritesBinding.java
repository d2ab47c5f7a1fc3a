/*
 * Binds the favorites layout, a FrameLayout root holding a progress bar and a RecyclerView, and
 * exposes both as final fields. inflate builds the layout and defers to bind, which finds both
 * children by id and throws a NullPointerException naming the first one that is absent.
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

public final class FragmentFavoritesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar favoritesProgressBar;

  @NonNull
  public final RecyclerView favoritesRecyclerView;

  private FragmentFavoritesBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar favoritesProgressBar, @NonNull RecyclerView favoritesRecyclerView) {
    this.rootView = rootView;
    this.favoritesProgressBar = favoritesProgressBar;
    this.favoritesRecyclerView = favoritesRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that bind always gets the layout root; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // The progress bar is checked first, so if both views are missing the message names
    // favorites_progressBar.
    missingId: {
      id = R.id.favorites_progressBar;
      ProgressBar favoritesProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (favoritesProgressBar == null) {
        break missingId;
      }

      id = R.id.favorites_recyclerView;
      RecyclerView favoritesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoritesRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentFavoritesBinding((FrameLayout) rootView, favoritesProgressBar,
          favoritesRecyclerView);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
