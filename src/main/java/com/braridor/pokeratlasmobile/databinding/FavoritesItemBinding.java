/*
 * Binds the favorites item card layout: a CardView root with an image, a name text and a secondary
 * text. inflate builds the view tree and bind resolves the three children in order, stopping at
 * the first that is absent. The returned binding keeps the root and children together, so callers
 * reach both through one object. No state is kept between calls.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class FavoritesItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView favoriteImage;

  @NonNull
  public final RobotoTextView favoriteNameText;

  @NonNull
  public final RobotoTextView favoriteSecondaryText;

  private FavoritesItemBinding(@NonNull CardView rootView, @NonNull ImageView favoriteImage,
      @NonNull RobotoTextView favoriteNameText,
      @NonNull RobotoTextView favoriteSecondaryText) {
    this.rootView = rootView;
    this.favoriteImage = favoriteImage;
    this.favoriteNameText = favoriteNameText;
    this.favoriteSecondaryText = favoriteSecondaryText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false. Layout params declared on the card root are
    // then not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must not be null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.favorites_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritesItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Example: a layout missing favorite_secondary_text passes the first two checks and fails on
    // the third, and the exception names that id. If favorite_image is also absent, only
    // favorite_image is reported, because it is checked first.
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

      id = R.id.favorite_secondary_text;
      RobotoTextView favoriteSecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (favoriteSecondaryText == null) {
        break missingId;
      }

      return new FavoritesItemBinding((CardView) rootView, favoriteImage, favoriteNameText,
          favoriteSecondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
