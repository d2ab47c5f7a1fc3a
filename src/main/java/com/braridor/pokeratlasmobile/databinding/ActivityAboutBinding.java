/*
 * Wraps an inflated about-screen view tree, keeping its CoordinatorLayout root and six child views
 * found by id so callers can reach them as fields. Both inflate overloads end in bind, which
 * checks each id in a fixed order and then either builds the holder or throws, naming the first id
 * it could not find.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

/** A view binding class for the root view of the layout: activity_about. */
public final class ActivityAboutBinding implements ViewBinding {
  /**
   * bind fills this by casting the view it is given, so a root of any other type fails with
   * ClassCastException before construction.
   */
  @NonNull private final CoordinatorLayout rootView;

  @Nullable public final RobotoTextView aboutMoreAboutText;

  @Nullable public final RobotoTextView aboutPrivacyText;

  @Nullable public final RobotoTextView aboutTermsText;

  @Nullable public final Toolbar aboutToolbar;

  @Nullable public final RobotoTextView advertiseText;

  @Nullable public final RobotoTextView contactUsText;

  /**
   * Five parameters share the RobotoTextView type, so swapping two of them at the call in bind
   * would still compile and silently bind the wrong views.
   */
  private ActivityAboutBinding(
      @NonNull CoordinatorLayout rootView,
      @Nullable RobotoTextView aboutMoreAboutText,
      @Nullable RobotoTextView aboutPrivacyText,
      @Nullable RobotoTextView aboutTermsText,
      @Nullable Toolbar aboutToolbar,
      @Nullable RobotoTextView advertiseText,
      @Nullable RobotoTextView contactUsText) {
    this.rootView = rootView;
    this.aboutMoreAboutText = aboutMoreAboutText;
    this.aboutPrivacyText = aboutPrivacyText;
    this.aboutTermsText = aboutTermsText;
    this.aboutToolbar = aboutToolbar;
    this.advertiseText = advertiseText;
    this.contactUsText = contactUsText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params for the
    // root, and addView then attaches it; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the id that failed.
    missingId: {
      id = R.id.about_more_about_text;
      RobotoTextView aboutMoreAboutText = ViewBindings.findChildViewById(rootView, id);
      if (aboutMoreAboutText == null) {
        break missingId;
      }

      id = R.id.about_privacy_text;
      RobotoTextView aboutPrivacyText = ViewBindings.findChildViewById(rootView, id);
      if (aboutPrivacyText == null) {
        break missingId;
      }

      id = R.id.about_terms_text;
      RobotoTextView aboutTermsText = ViewBindings.findChildViewById(rootView, id);
      if (aboutTermsText == null) {
        break missingId;
      }

      id = R.id.about_toolbar;
      Toolbar aboutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aboutToolbar == null) {
        break missingId;
      }

      id = R.id.advertise_text;
      RobotoTextView advertiseText = ViewBindings.findChildViewById(rootView, id);
      if (advertiseText == null) {
        break missingId;
      }

      id = R.id.contact_us_text;
      RobotoTextView contactUsText = ViewBindings.findChildViewById(rootView, id);
      if (contactUsText == null) {
        break missingId;
      }

      return new ActivityAboutBinding((CoordinatorLayout) rootView, aboutMoreAboutText,
          aboutPrivacyText, aboutTermsText, aboutToolbar, advertiseText, contactUsText);
    }
    // For example, if about_terms_text is absent, id holds R.id.about_terms_text and the message
    // ends with a resource name of the form package:id/about_terms_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
