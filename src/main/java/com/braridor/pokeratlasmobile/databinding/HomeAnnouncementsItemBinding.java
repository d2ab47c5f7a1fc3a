/*
 * Binds the home_announcements_item layout to typed fields for its image and its text view. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up each child by id
 * in a fixed order and calls the private constructor only once every one is found. Code that
 * already holds an inflated root can call bind directly.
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

public final class HomeAnnouncementsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView announcementImage;

  @NonNull
  public final RobotoTextView announcementText;

  private HomeAnnouncementsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView announcementImage, @NonNull RobotoTextView announcementText) {
    this.rootView = rootView;
    this.announcementImage = announcementImage;
    this.announcementText = announcementText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAnnouncementsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAnnouncementsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the parent's layout params shape the root,
    // and attaching is left to the addView below; attachToParent true with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.home_announcements_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAnnouncementsItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.announcement_image;
      ImageView announcementImage = ViewBindings.findChildViewById(rootView, id);
      if (announcementImage == null) {
        break missingId;
      }

      id = R.id.announcement_text;
      RobotoTextView announcementText = ViewBindings.findChildViewById(rootView, id);
      if (announcementText == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new HomeAnnouncementsItemBinding((LinearLayout) rootView, announcementImage,
          announcementText);
    }
    // getResourceName expands the int id into package:id/name form, so a layout lacking the text
    // view yields a message ending in id/announcement_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
