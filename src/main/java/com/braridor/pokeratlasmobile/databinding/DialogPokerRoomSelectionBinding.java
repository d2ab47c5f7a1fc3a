/*
 * Binds the dialog_poker_room_selection layout, with a LinearLayout root, to a cancel text view
 * and a RecyclerView. Both inflate overloads inflate the layout and delegate to bind, which can
 * also take a root inflated elsewhere. bind resolves the cancel text first and the recycler view
 * second, and it returns a binding only when both are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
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
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class DialogPokerRoomSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once, and non-null after construction, because bind checks it before the constructor runs.
   */
  @NonNull
  public final RobotoTextView pokerRoomSelectionCancelText;

  @NonNull
  public final RecyclerView pokerRoomSelectionRecyclerView;

  private DialogPokerRoomSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView pokerRoomSelectionCancelText,
      @NonNull RecyclerView pokerRoomSelectionRecyclerView) {
    this.rootView = rootView;
    this.pokerRoomSelectionCancelText = pokerRoomSelectionCancelText;
    this.pokerRoomSelectionRecyclerView = pokerRoomSelectionRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPokerRoomSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is never attached here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPokerRoomSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflation from attaching the view. Attaching is instead controlled
    // by attachToParent, which requires a non-null parent when true.
    View root = inflater.inflate(R.layout.dialog_poker_room_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPokerRoomSelectionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Lookup order decides the reported id. If both views are absent, the block exits at the first
    // lookup, and the error names poker_room_selection_cancel_text.
    missingId: {
      id = R.id.poker_room_selection_cancel_text;
      RobotoTextView pokerRoomSelectionCancelText = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomSelectionCancelText == null) {
        break missingId;
      }

      id = R.id.poker_room_selection_recyclerView;
      RecyclerView pokerRoomSelectionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomSelectionRecyclerView == null) {
        break missingId;
      }

      // A root other than LinearLayout makes this cast throw ClassCastException.
      return new DialogPokerRoomSelectionBinding((LinearLayout) rootView,
          pokerRoomSelectionCancelText, pokerRoomSelectionRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
