/*
 * Wraps the inflated tag poker room item layout, a FrameLayout root holding a close image and a
 * name text, so callers reach both children through fields instead of repeated id lookups. Both
 * inflate overloads inflate the layout and hand its root to bind. bind finds each child by id,
 * then either builds the binding or throws naming the first id it could not find.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class TagPokerRoomItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView tagPokerRoomCloseImage;

  @NonNull
  public final RobotoTextView tagPokerRoomNameText;

  /**
   * Private, so instances come only from bind, which has already checked that both views are
   * non-null.
   */
  private TagPokerRoomItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView tagPokerRoomCloseImage, @NonNull RobotoTextView tagPokerRoomNameText) {
    this.rootView = rootView;
    this.tagPokerRoomCloseImage = tagPokerRoomCloseImage;
    this.tagPokerRoomNameText = tagPokerRoomNameText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagPokerRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagPokerRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply only layout params, and bind receives the layout's own
    // root rather than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.tag_poker_room_item, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagPokerRoomItemBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tag_poker_room_close_image;
      ImageView tagPokerRoomCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (tagPokerRoomCloseImage == null) {
        break missingId;
      }

      id = R.id.tag_poker_room_name_text;
      RobotoTextView tagPokerRoomNameText = ViewBindings.findChildViewById(rootView, id);
      if (tagPokerRoomNameText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; a root of any other type throws
      // ClassCastException here instead of the missing-view error.
      return new TagPokerRoomItemBinding((FrameLayout) rootView, tagPokerRoomCloseImage,
          tagPokerRoomNameText);
    }
    // id still holds the id whose lookup failed, resolved to a name of the form package:id/entry
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
