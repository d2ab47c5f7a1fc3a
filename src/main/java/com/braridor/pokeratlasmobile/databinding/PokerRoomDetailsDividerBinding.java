/*
 * Wraps the root of the poker_room_details_divider layout in a typed holder. inflate builds the
 * view tree and hands it to bind, which checks only for null and then casts, because the layout
 * exposes no child views by ID.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.braridor.pokeratlasmobile.R;

public final class PokerRoomDetailsDividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PokerRoomDetailsDividerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PokerRoomDetailsDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PokerRoomDetailsDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that its layout params apply to the root. Attaching is left to the
    // explicit addView below, so the same root is returned either way.
    View root = inflater.inflate(R.layout.poker_room_details_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PokerRoomDetailsDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ConstraintLayout fails here with ClassCastException.
    return new PokerRoomDetailsDividerBinding((ConstraintLayout) rootView);
  }
}
