/*
 * Holds typed references to the six child views of the phone verification screen, which sits under
 * a RelativeLayout root: app bar, check mark image, next button, progress bar, toolbar and a
 * NoSwipeViewPager. inflate builds R.layout.activity_verify_phone, optionally adds it to a parent
 * and passes it to bind. bind looks up each ID in turn and either throws, naming the first one
 * absent, or builds the instance through the private constructor.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.NoSwipeViewPager;

/**
 * Every field is final and set once in the private constructor, so the six references stay tied to
 * the tree that bind was given.
 */
public final class ActivityVerifyPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout verifyPhoneAppbar;

  @NonNull
  public final ImageView verifyPhoneCheckMark;

  @NonNull
  public final AppCompatButton verifyPhoneNextButton;

  @NonNull
  public final ProgressBar verifyPhoneProgressBar;

  @NonNull
  public final Toolbar verifyPhoneToolbar;

  @NonNull
  public final NoSwipeViewPager verifyPhoneViewPager;

  /**
   * Reached only from bind. Each parameter has a distinct type, so a reordered argument would fail
   * to compile rather than bind the wrong view.
   */
  private ActivityVerifyPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout verifyPhoneAppbar, @NonNull ImageView verifyPhoneCheckMark,
      @NonNull AppCompatButton verifyPhoneNextButton, @NonNull ProgressBar verifyPhoneProgressBar,
      @NonNull Toolbar verifyPhoneToolbar, @NonNull NoSwipeViewPager verifyPhoneViewPager) {
    this.rootView = rootView;
    this.verifyPhoneAppbar = verifyPhoneAppbar;
    this.verifyPhoneCheckMark = verifyPhoneCheckMark;
    this.verifyPhoneNextButton = verifyPhoneNextButton;
    this.verifyPhoneProgressBar = verifyPhoneProgressBar;
    this.verifyPhoneToolbar = verifyPhoneToolbar;
    this.verifyPhoneViewPager = verifyPhoneViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned root is the layout's own RelativeLayout;
    // the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_verify_phone, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Assigning id before each lookup leaves the failing ID in place when the block breaks. If
      // the check mark image were missing, the exception would name verify_phone_check_mark, and
      // the four later lookups would not run.
      id = R.id.verify_phone_appbar;
      AppBarLayout verifyPhoneAppbar = ViewBindings.findChildViewById(rootView, id);
      if (verifyPhoneAppbar == null) {
        break missingId;
      }

      id = R.id.verify_phone_check_mark;
      ImageView verifyPhoneCheckMark = ViewBindings.findChildViewById(rootView, id);
      if (verifyPhoneCheckMark == null) {
        break missingId;
      }

      id = R.id.verify_phone_next_button;
      AppCompatButton verifyPhoneNextButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyPhoneNextButton == null) {
        break missingId;
      }

      id = R.id.verify_phone_progressBar;
      ProgressBar verifyPhoneProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (verifyPhoneProgressBar == null) {
        break missingId;
      }

      id = R.id.verify_phone_toolbar;
      Toolbar verifyPhoneToolbar = ViewBindings.findChildViewById(rootView, id);
      if (verifyPhoneToolbar == null) {
        break missingId;
      }

      id = R.id.verify_phone_viewPager;
      NoSwipeViewPager verifyPhoneViewPager = ViewBindings.findChildViewById(rootView, id);
      if (verifyPhoneViewPager == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException when bind gets a root of a different
      // type, even if all six IDs were found.
      return new ActivityVerifyPhoneBinding((RelativeLayout) rootView, verifyPhoneAppbar,
          verifyPhoneCheckMark, verifyPhoneNextButton, verifyPhoneProgressBar, verifyPhoneToolbar,
          verifyPhoneViewPager);
    }
    // Converts the numeric ID to its resource name so the NullPointerException states which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
