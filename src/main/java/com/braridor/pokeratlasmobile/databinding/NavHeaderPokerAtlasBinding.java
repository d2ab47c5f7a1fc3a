/*
 * Binds the nav_header_poker_atlas layout, rooted in a ConstraintLayout, to seven typed children.
 * These are an app version TextView, a FrameLayout, email and screen-name RobotoTextViews, and
 * logo, user-chip and user image views. Inflating and binding an existing root both end in bind,
 * which looks up each child in field order and throws on the first absent one, so every instance
 * holds all seven.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class NavHeaderPokerAtlasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final FrameLayout frame1;

  @NonNull
  public final RobotoTextView navHeaderEmailText;

  @NonNull
  public final ImageView navHeaderLogoImage;

  @NonNull
  public final RobotoTextView navHeaderScreenNameText;

  @NonNull
  public final ImageView navHeaderUserChip;

  @NonNull
  public final ImageView navHeaderUserImage;

  /**
   * Private, so only bind can build an instance, and only after all seven lookups succeed.
   */
  private NavHeaderPokerAtlasBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appVersion, @NonNull FrameLayout frame1,
      @NonNull RobotoTextView navHeaderEmailText, @NonNull ImageView navHeaderLogoImage,
      @NonNull RobotoTextView navHeaderScreenNameText, @NonNull ImageView navHeaderUserChip,
      @NonNull ImageView navHeaderUserImage) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.frame1 = frame1;
    this.navHeaderEmailText = navHeaderEmailText;
    this.navHeaderLogoImage = navHeaderLogoImage;
    this.navHeaderScreenNameText = navHeaderScreenNameText;
    this.navHeaderUserChip = navHeaderUserChip;
    this.navHeaderUserImage = navHeaderUserImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach: the header root gets no layout params from a parent until it is added
   * to one.
   */
  @NonNull
  public static NavHeaderPokerAtlasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderPokerAtlasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so inflate returns the header root itself. A given parent still
    // supplies layout params, and attachment happens just below.
    View root = inflater.inflate(R.layout.nav_header_poker_atlas, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderPokerAtlasBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup records its id and breaks out of this labeled block, skipping the return.
    // For example, if nav_header_email_text is missing, app_version and frame1 have already been
    // found, id becomes the email id, and the later lookups never run.
    missingId: {
      TextView appVersion = ViewBindings.findChildViewById(rootView, R.id.app_version);
      if (appVersion == null) {
        id = R.id.app_version;
        break missingId;
      }
      FrameLayout frame1 = ViewBindings.findChildViewById(rootView, R.id.frame1);
      if (frame1 == null) {
        id = R.id.frame1;
        break missingId;
      }
      RobotoTextView navHeaderEmailText = ViewBindings.findChildViewById(rootView, R.id.nav_header_email_text);
      if (navHeaderEmailText == null) {
        id = R.id.nav_header_email_text;
        break missingId;
      }
      ImageView navHeaderLogoImage = ViewBindings.findChildViewById(rootView, R.id.nav_header_logo_image);
      if (navHeaderLogoImage == null) {
        id = R.id.nav_header_logo_image;
        break missingId;
      }
      RobotoTextView navHeaderScreenNameText = ViewBindings.findChildViewById(rootView, R.id.nav_header_screen_name_text);
      if (navHeaderScreenNameText == null) {
        id = R.id.nav_header_screen_name_text;
        break missingId;
      }
      ImageView navHeaderUserChip = ViewBindings.findChildViewById(rootView, R.id.nav_header_user_chip);
      if (navHeaderUserChip == null) {
        id = R.id.nav_header_user_chip;
        break missingId;
      }
      ImageView navHeaderUserImage = ViewBindings.findChildViewById(rootView, R.id.nav_header_user_image);
      if (navHeaderUserImage == null) {
        id = R.id.nav_header_user_image;
        break missingId;
      }
      // Casting the root to ConstraintLayout throws ClassCastException for any other root class,
      // even when all children were found.
      return new NavHeaderPokerAtlasBinding((ConstraintLayout) rootView, appVersion, frame1,
          navHeaderEmailText, navHeaderLogoImage, navHeaderScreenNameText, navHeaderUserChip,
          navHeaderUserImage);
    }
    // The local String shares the label's name, which Java allows because labels live in their own
    // namespace. getResourceName gives the readable package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
