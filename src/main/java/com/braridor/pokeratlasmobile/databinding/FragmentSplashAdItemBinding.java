/*
 * Binds a layout with a FrameLayout root and a single ImageView. Both inflate overloads end in
 * bind. bind looks up the image by id and throws with that id's resource name when it is absent;
 * otherwise it builds the binding through the private constructor.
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

public final class FragmentSplashAdItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView splashAdItemImage;

  private FragmentSplashAdItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView splashAdItemImage) {
    this.rootView = rootView;
    this.splashAdItemImage = splashAdItemImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent afterwards only if requested, so bind
    // always gets the layout root. An attach request with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_splash_ad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashAdItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.splash_ad_item_image;
      ImageView splashAdItemImage = ViewBindings.findChildViewById(rootView, id);
      if (splashAdItemImage == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout, so binding a view with another root type fails with
      // ClassCastException.
      return new FragmentSplashAdItemBinding((FrameLayout) rootView, splashAdItemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
