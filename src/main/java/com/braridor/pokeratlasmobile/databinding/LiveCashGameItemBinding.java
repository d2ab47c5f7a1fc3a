/*
 * Gives typed references to six child views of a list item layout rooted in a FrameLayout: four
 * RobotoTextViews, one AppCompatImageView and one FrameLayout. Both inflate overloads inflate
 * R.layout.live_cash_game_item and pass its root to bind. bind finds each id in a fixed order and
 * returns the binding, or throws a NullPointerException naming the first id it could not find. The
 * references are final, so one binding always points at the one view tree it was built from.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class LiveCashGameItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to FrameLayout, so any other root class fails
   * with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RobotoTextView liveCashGameItemGameText;

  /**
   * The view under live_cash_game_item_image_spacing_view must be a FrameLayout; any other class
   * makes its assignment in bind throw ClassCastException.
   */
  @NonNull
  public final FrameLayout liveCashGameItemImageSpacingView;

  @NonNull
  public final RobotoTextView liveCashGameItemNotesText;

  @NonNull
  public final RobotoTextView liveCashGameItemTablesText;

  /**
   * The only image field; it must be an AppCompatImageView for the typed assignment in bind to
   * succeed.
   */
  @NonNull
  public final AppCompatImageView liveCashGameItemWaitingImage;

  @NonNull
  public final RobotoTextView liveCashGameItemWaitingText;

  /**
   * Private, so instances exist only after all six lookups in bind succeeded. Four parameters are
   * RobotoTextView, so the order must match the call in bind exactly; swapping two would compile
   * but bind the wrong text views.
   */
  private LiveCashGameItemBinding(@NonNull FrameLayout rootView,
      @NonNull RobotoTextView liveCashGameItemGameText,
      @NonNull FrameLayout liveCashGameItemImageSpacingView,
      @NonNull RobotoTextView liveCashGameItemNotesText,
      @NonNull RobotoTextView liveCashGameItemTablesText,
      @NonNull AppCompatImageView liveCashGameItemWaitingImage,
      @NonNull RobotoTextView liveCashGameItemWaitingText) {
    this.rootView = rootView;
    this.liveCashGameItemGameText = liveCashGameItemGameText;
    this.liveCashGameItemImageSpacingView = liveCashGameItemImageSpacingView;
    this.liveCashGameItemNotesText = liveCashGameItemNotesText;
    this.liveCashGameItemTablesText = liveCashGameItemTablesText;
    this.liveCashGameItemWaitingImage = liveCashGameItemWaitingImage;
    this.liveCashGameItemWaitingText = liveCashGameItemWaitingText;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCashGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container, and false keeps addView from
    // running on it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCashGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params during inflation; with attachToParent
    // true it must not be null, since addView is then called on it.
    View root = inflater.inflate(R.layout.live_cash_game_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCashGameItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw below.
    missingId: {
      id = R.id.live_cash_game_item_game_text;
      // Lookups run in this order, so when the tables text and the waiting text are both absent
      // the tables text is named, since it comes first.
      RobotoTextView liveCashGameItemGameText = ViewBindings.findChildViewById(rootView, id);
      if (liveCashGameItemGameText == null) {
        break missingId;
      }

      id = R.id.live_cash_game_item_image_spacing_view;
      FrameLayout liveCashGameItemImageSpacingView = ViewBindings.findChildViewById(rootView, id);
      if (liveCashGameItemImageSpacingView == null) {
        break missingId;
      }

      id = R.id.live_cash_game_item_notes_text;
      RobotoTextView liveCashGameItemNotesText = ViewBindings.findChildViewById(rootView, id);
      if (liveCashGameItemNotesText == null) {
        break missingId;
      }

      id = R.id.live_cash_game_item_tables_text;
      RobotoTextView liveCashGameItemTablesText = ViewBindings.findChildViewById(rootView, id);
      if (liveCashGameItemTablesText == null) {
        break missingId;
      }

      id = R.id.live_cash_game_item_waiting_image;
      AppCompatImageView liveCashGameItemWaitingImage = ViewBindings.findChildViewById(rootView, id);
      if (liveCashGameItemWaitingImage == null) {
        break missingId;
      }

      id = R.id.live_cash_game_item_waiting_text;
      RobotoTextView liveCashGameItemWaitingText = ViewBindings.findChildViewById(rootView, id);
      if (liveCashGameItemWaitingText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout.
      return new LiveCashGameItemBinding((FrameLayout) rootView, liveCashGameItemGameText,
          liveCashGameItemImageSpacingView, liveCashGameItemNotesText, liveCashGameItemTablesText,
          liveCashGameItemWaitingImage, liveCashGameItemWaitingText);
    }
    // For example, "com.braridor.pokeratlasmobile:id/live_cash_game_item_tables_text" when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull contract, so callers never need a
    // null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
