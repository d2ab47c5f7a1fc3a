/*
 * Binds a playing-card row, an image plus a text label, to typed references. inflate builds the
 * row from its layout resource and passes the root to bind. bind resolves the image and then the
 * text by id, and throws with the first missing id's resource name if either lookup returns null.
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

public final class PlayingCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView playingCardImage;

  @NonNull
  public final RobotoTextView playingCardText;

  /**
   * Private so that bind's null checks run before any instance exists.
   */
  private PlayingCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView playingCardImage, @NonNull RobotoTextView playingCardText) {
    this.rootView = rootView;
    this.playingCardImage = playingCardImage;
    this.playingCardText = playingCardText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayingCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayingCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attaching is done by addView, which requires a non-null
    // parent when the flag is true.
    View root = inflater.inflate(R.layout.playing_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayingCardItemBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      // Image first, text second; this order decides which id the error names when both are
      // absent.
      id = R.id.playing_card_image;
      ImageView playingCardImage = ViewBindings.findChildViewById(rootView, id);
      if (playingCardImage == null) {
        break missingId;
      }

      id = R.id.playing_card_text;
      RobotoTextView playingCardText = ViewBindings.findChildViewById(rootView, id);
      if (playingCardText == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed.
      return new PlayingCardItemBinding((LinearLayout) rootView, playingCardImage, playingCardText);
    }
    // Builds the message from the id stored by the last assignment before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
