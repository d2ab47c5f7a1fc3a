/*
 * Gives a typed view of the poker_room_selection_item layout: a LinearLayout with an image, a name
 * text and a location text. Callers either inflate a fresh tree or bind a view they already hold.
 * Both routes end in bind, which finds the three children by ID and builds the holder only when
 * all of them exist.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class PokerRoomSelectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pokerRoomSelectionItemImage;

  @NonNull
  public final RobotoTextView pokerRoomSelectionItemLocationText;

  @NonNull
  public final RobotoTextView pokerRoomSelectionItemNameText;

  private PokerRoomSelectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView pokerRoomSelectionItemImage,
      @NonNull RobotoTextView pokerRoomSelectionItemLocationText,
      @NonNull RobotoTextView pokerRoomSelectionItemNameText) {
    this.rootView = rootView;
    this.pokerRoomSelectionItemImage = pokerRoomSelectionItemImage;
    this.pokerRoomSelectionItemLocationText = pokerRoomSelectionItemLocationText;
    this.pokerRoomSelectionItemNameText = pokerRoomSelectionItemNameText;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PokerRoomSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PokerRoomSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the parent shape the root's layout params.
    // Attaching happens only through addView.
    View root = inflater.inflate(R.layout.poker_room_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PokerRoomSelectionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups run image, then location, then name. The first null jumps to the error path below
    // with id still naming that view, so if both texts are missing only the location text is
    // reported.
    missingId: {
      id = R.id.poker_room_selection_item_image;
      ImageView pokerRoomSelectionItemImage = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomSelectionItemImage == null) {
        break missingId;
      }

      id = R.id.poker_room_selection_item_location_text;
      RobotoTextView pokerRoomSelectionItemLocationText = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomSelectionItemLocationText == null) {
        break missingId;
      }

      id = R.id.poker_room_selection_item_name_text;
      RobotoTextView pokerRoomSelectionItemNameText = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomSelectionItemNameText == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; any other root type throws ClassCastException after
      // all children were found.
      return new PokerRoomSelectionItemBinding((LinearLayout) rootView,
          pokerRoomSelectionItemImage, pokerRoomSelectionItemLocationText,
          pokerRoomSelectionItemNameText);
    }
    // getResourceName turns the int ID into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
