/*
 * Binds the home_favorites_item layout to typed fields for an image and a name text. The inflate
 * overloads create the view tree and hand it to bind. bind checks that both children exist before
 * building the holder, so every public field is non-null once an instance exists.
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

public final class HomeFavoritesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView favoriteImage;

  @NonNull
  public final RobotoTextView favoriteNameText;

  /**
   * Private so instances come only from bind, which has already checked every argument.
   */
  private HomeFavoritesItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView favoriteImage, @NonNull RobotoTextView favoriteNameText) {
    this.rootView = rootView;
    this.favoriteImage = favoriteImage;
    this.favoriteNameText = favoriteNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFavoritesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFavoritesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; attachment happens only through addView,
    // and the one-argument overload passes a null parent with no attachment.
    View root = inflater.inflate(R.layout.home_favorites_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFavoritesItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.favorite_image;
      ImageView favoriteImage = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImage == null) {
        break missingId;
      }

      id = R.id.favorite_name_text;
      RobotoTextView favoriteNameText = ViewBindings.findChildViewById(rootView, id);
      if (favoriteNameText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException after both
      // lookups have succeeded.
      return new HomeFavoritesItemBinding((LinearLayout) rootView, favoriteImage, favoriteNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
