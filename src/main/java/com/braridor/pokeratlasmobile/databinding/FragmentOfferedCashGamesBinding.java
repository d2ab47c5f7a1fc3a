/*
 * Connects the fragment_offered_cash_games layout to typed view references. inflate builds the
 * tree, and bind finds the progress bar and the recycler view under a FrameLayout root and passes
 * both to the private constructor. The progress bar is checked first, so when both are missing the
 * error names the progress bar.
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

public final class FragmentOfferedCashGamesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar offeredCashGamesProgressBar;

  @NonNull
  public final RecyclerView offeredCashGamesRecyclerView;

  private FragmentOfferedCashGamesBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar offeredCashGamesProgressBar,
      @NonNull RecyclerView offeredCashGamesRecyclerView) {
    this.rootView = rootView;
    this.offeredCashGamesProgressBar = offeredCashGamesProgressBar;
    this.offeredCashGamesRecyclerView = offeredCashGamesRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfferedCashGamesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfferedCashGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_offered_cash_games, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfferedCashGamesBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.offered_cash_games_progressBar;
      ProgressBar offeredCashGamesProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (offeredCashGamesProgressBar == null) {
        break missingId;
      }

      id = R.id.offered_cash_games_recyclerView;
      // The assignment fixes the type, so a view with this id that is not a RecyclerView throws
      // ClassCastException instead of being reported missing.
      RecyclerView offeredCashGamesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (offeredCashGamesRecyclerView == null) {
        break missingId;
      }

      return new FragmentOfferedCashGamesBinding((FrameLayout) rootView,
          offeredCashGamesProgressBar, offeredCashGamesRecyclerView);
    }
    // Converts the id left by the failed lookup into a name such as
    // package:id/offered_cash_games_recyclerView for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
