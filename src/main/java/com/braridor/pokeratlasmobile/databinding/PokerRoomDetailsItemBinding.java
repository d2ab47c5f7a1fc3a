/*
 * Binds the poker_room_details_item layout, a LinearLayout holding a label text and a value text,
 * to typed fields so callers can set both texts without repeated lookups. inflate creates the tree
 * and delegates to bind, which resolves each child by ID in a fixed order and fails on the first
 * one that is absent.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class PokerRoomDetailsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoTextView pokerRoomItemLabelText;

  @NonNull
  public final RobotoTextView pokerRoomItemValueText;

  private PokerRoomDetailsItemBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView pokerRoomItemLabelText,
      @NonNull RobotoTextView pokerRoomItemValueText) {
    this.rootView = rootView;
    this.pokerRoomItemLabelText = pokerRoomItemLabelText;
    this.pokerRoomItemValueText = pokerRoomItemValueText;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PokerRoomDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PokerRoomDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The addView below does the attaching, so bind always
    // receives the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.poker_room_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PokerRoomDetailsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Breaking out leaves id on the lookup that failed. For example, a layout with the label but
    // no value text ends with id set to poker_room_item_value_text, so the message names that
    // view.
    missingId: {
      id = R.id.poker_room_item_label_text;
      RobotoTextView pokerRoomItemLabelText = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomItemLabelText == null) {
        break missingId;
      }

      id = R.id.poker_room_item_value_text;
      RobotoTextView pokerRoomItemValueText = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomItemValueText == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; any other root type throws ClassCastException even
      // after both children were found.
      return new PokerRoomDetailsItemBinding((LinearLayout) rootView, pokerRoomItemLabelText,
          pokerRoomItemValueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A lookup failure surfaces as NullPointerException carrying the resource name, not the
    // numeric ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
