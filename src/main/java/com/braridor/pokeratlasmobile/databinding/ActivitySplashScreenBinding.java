/*
 * Holds typed references to the ad image, close image and view-all text inside the
 * activity_splash_screen layout, with a FrameLayout at the root. inflate inflates the layout and
 * passes the root to bind. bind looks up the three ids in order and either builds the object or
 * throws an exception naming the first one that is absent. The constructor is private, so every
 * instance comes from a bind call where all three views were found.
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

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView splashScreenAdImage;

  @NonNull
  public final ImageView splashScreenCloseImage;

  @NonNull
  public final RobotoTextView splashScreenViewallText;

  /**
   * The parameter order must match the new call in bind. The two ImageView arguments share a type,
   * so swapping them would compile but store each image in the other's field.
   */
  private ActivitySplashScreenBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView splashScreenAdImage, @NonNull ImageView splashScreenCloseImage,
      @NonNull RobotoTextView splashScreenViewallText) {
    this.rootView = rootView;
    this.splashScreenAdImage = splashScreenAdImage;
    this.splashScreenCloseImage = splashScreenCloseImage;
    this.splashScreenViewallText = splashScreenViewallText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calls addView on parent when attachToParent is true, so parent must then be non-null.
   * attachToRoot stays false, so the value returned here is always the layout's own root.
   */
  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, used for the error below.
    int id;
    // Lookups stop at the first miss. For example, if the ad image is found but the close image is
    // not, id holds R.id.splash_screen_close_image, and the view-all text is never searched.
    missingId: {
      id = R.id.splash_screen_ad_image;
      ImageView splashScreenAdImage = ViewBindings.findChildViewById(rootView, id);
      if (splashScreenAdImage == null) {
        break missingId;
      }

      id = R.id.splash_screen_close_image;
      ImageView splashScreenCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (splashScreenCloseImage == null) {
        break missingId;
      }

      id = R.id.splash_screen_viewall_text;
      RobotoTextView splashScreenViewallText = ViewBindings.findChildViewById(rootView, id);
      if (splashScreenViewallText == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySplashScreenBinding((FrameLayout) rootView, splashScreenAdImage,
          splashScreenCloseImage, splashScreenViewallText);
    }
    // Reached only through a break. It converts the stored id into its resource name so the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
