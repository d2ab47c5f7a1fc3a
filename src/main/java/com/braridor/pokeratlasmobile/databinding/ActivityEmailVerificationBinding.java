/*
 * Binds the two buttons of the activity_email_verification layout to final fields under a
 * CoordinatorLayout root. The inflate overloads produce the tree and defer to bind. bind finds
 * both buttons by id, throws if either is absent, and passes them to the private constructor.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;

public final class ActivityEmailVerificationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton emailVerificationResendButton;

  @NonNull
  public final AppCompatButton emailVerificationSignInButton;

  /**
   * Both button arguments share a type, so their order must match the call in bind; otherwise each
   * field would hold the other's view.
   */
  private ActivityEmailVerificationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton emailVerificationResendButton,
      @NonNull AppCompatButton emailVerificationSignInButton) {
    this.rootView = rootView;
    this.emailVerificationResendButton = emailVerificationResendButton;
    this.emailVerificationSignInButton = emailVerificationSignInButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_email_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the resend button before the sign-in button, so if both are missing only the resend
   * id is named in the error.
   */
  @NonNull
  public static ActivityEmailVerificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.email_verification_resend_button;
      AppCompatButton emailVerificationResendButton = ViewBindings.findChildViewById(rootView, id);
      if (emailVerificationResendButton == null) {
        break missingId;
      }

      id = R.id.email_verification_sign_in_button;
      AppCompatButton emailVerificationSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (emailVerificationSignInButton == null) {
        break missingId;
      }

      // The root's type is checked only by this cast, after both children were found.
      return new ActivityEmailVerificationBinding((CoordinatorLayout) rootView,
          emailVerificationResendButton, emailVerificationSignInButton);
    }
    // Example: a tree lacking email_verification_sign_in_button passes the first lookup and breaks
    // on the second, so the message names the sign-in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
