/*
 * Binds slide_item, a FrameLayout root with one required image child. Both inflate overloads pass
 * the new root to bind. bind looks the image up by id and either returns a binding holding it or
 * throws a NullPointerException naming the missing id.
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

public final class SlideItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView slideItemImage;

  private SlideItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView slideItemImage) {
    this.rootView = rootView;
    this.slideItemImage = slideItemImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching happens only through addView below, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.slide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view when it is missing.
    int id;
    // A single lookup, but it keeps the same labelled-block shape as the other bindings, so id
    // holds the absent view's id after a break.
    missingId: {
      id = R.id.slide_item_image;
      ImageView slideItemImage = ViewBindings.findChildViewById(rootView, id);
      if (slideItemImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new SlideItemBinding((FrameLayout) rootView, slideItemImage);
    }
    // With the image absent, the message ends in
    // com.braridor.pokeratlasmobile:id/slide_item_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
