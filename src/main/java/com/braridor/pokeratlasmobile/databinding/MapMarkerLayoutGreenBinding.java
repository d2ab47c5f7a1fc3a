/*
 * Wraps the map_marker_layout_green layout, a FrameLayout root holding one ImageView, with the
 * same shape as the other marker bindings. The inflate overloads inflate the layout and send its
 * root to bind, which finds the image by ID or throws with that ID's name. mapMarkerMainLayout is
 * the root itself, so it and getRoot return the same view.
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

public final class MapMarkerLayoutGreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView mapMarkerImage;

  @NonNull
  public final FrameLayout mapMarkerMainLayout;

  private MapMarkerLayoutGreenBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView mapMarkerImage, @NonNull FrameLayout mapMarkerMainLayout) {
    this.rootView = rootView;
    this.mapMarkerImage = mapMarkerImage;
    this.mapMarkerMainLayout = mapMarkerMainLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapMarkerLayoutGreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the marker view is returned detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapMarkerLayoutGreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the view. addView below does that, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.map_marker_layout_green, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapMarkerLayoutGreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image ID has the same name as in the other marker bindings; only the inflated layout
      // resource differs.
      id = R.id.map_marker_image;
      ImageView mapMarkerImage = ViewBindings.findChildViewById(rootView, id);
      if (mapMarkerImage == null) {
        break missingId;
      }

      // The root is reused as the main layout field, so no child lookup happens for it.
      FrameLayout mapMarkerMainLayout = (FrameLayout) rootView;

      // The cast throws ClassCastException if the view given to bind is not a FrameLayout.
      return new MapMarkerLayoutGreenBinding((FrameLayout) rootView, mapMarkerImage,
          mapMarkerMainLayout);
    }
    // Only the image lookup can fail, so the message always names the image ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
