/*
 * Binds the checkins fragment layout: a FrameLayout root holding a ProgressBar and a RecyclerView.
 * inflate builds the tree and calls bind. bind finds both children and builds the binding, or
 * throws a NullPointerException naming the first missing id. Because the root is a FrameLayout,
 * the two children can overlap in the same area, so showing one and hiding the other can be done
 * through these fields.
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

public final class FragmentCheckinsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar checkinsProgressBar;

  /**
   * Bound as a RecyclerView; an adapter and layout manager still have to be set on it before it
   * shows items.
   */
  @NonNull
  public final RecyclerView checkinsRecyclerView;

  private FragmentCheckinsBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar checkinsProgressBar, @NonNull RecyclerView checkinsRecyclerView) {
    this.rootView = rootView;
    this.checkinsProgressBar = checkinsProgressBar;
    this.checkinsRecyclerView = checkinsRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckinsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attaching, the root is added as the last child of parent, and parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_checkins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckinsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The progress bar is checked first. If both views are missing, the message names only
    // checkins_progressBar.
    missingId: {
      id = R.id.checkins_progressBar;
      ProgressBar checkinsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (checkinsProgressBar == null) {
        break missingId;
      }

      id = R.id.checkins_recyclerView;
      RecyclerView checkinsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (checkinsRecyclerView == null) {
        break missingId;
      }

      return new FragmentCheckinsBinding((FrameLayout) rootView, checkinsProgressBar,
          checkinsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
