/*
 * Wraps the reset-password layout so that its CoordinatorLayout root and five required child views
 * are held as typed, final fields: the email field, its TextInputLayout, the main LinearLayout,
 * the send button and the toolbar. The inflate methods build the layout from
 * R.layout.activity_reset_password and pass the new tree to bind. Code that already has the tree
 * can call bind directly. bind looks up every child by id and then either constructs the binding
 * or throws, naming the first id it could not find.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.braridor.pokeratlasmobile.R;

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatEditText resetPasswordEmailField;

  @NonNull
  public final TextInputLayout resetPasswordEmailLayout;

  @NonNull
  public final LinearLayout resetPasswordMainLayout;

  @NonNull
  public final AppCompatButton resetPasswordSendButton;

  @NonNull
  public final Toolbar resetPasswordToolbar;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has returned a view.
   */
  private ActivityResetPasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatEditText resetPasswordEmailField,
      @NonNull TextInputLayout resetPasswordEmailLayout,
      @NonNull LinearLayout resetPasswordMainLayout,
      @NonNull AppCompatButton resetPasswordSendButton, @NonNull Toolbar resetPasswordToolbar) {
    this.rootView = rootView;
    this.resetPasswordEmailField = resetPasswordEmailField;
    this.resetPasswordEmailLayout = resetPasswordEmailLayout;
    this.resetPasswordMainLayout = resetPasswordMainLayout;
    this.resetPasswordSendButton = resetPasswordSendButton;
    this.resetPasswordToolbar = resetPasswordToolbar;
  }

  /**
   * Returns the root that bind cast and stored, typed as CoordinatorLayout through a covariant
   * override of the ViewBinding method.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and is done below by addView instead.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception is thrown while the root
    // is already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.reset_password_email_field;
      AppCompatEditText resetPasswordEmailField = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordEmailField == null) {
        break missingId;
      }

      id = R.id.reset_password_email_layout;
      TextInputLayout resetPasswordEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordEmailLayout == null) {
        break missingId;
      }

      id = R.id.reset_password_main_layout;
      LinearLayout resetPasswordMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordMainLayout == null) {
        break missingId;
      }

      id = R.id.reset_password_send_button;
      AppCompatButton resetPasswordSendButton = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordSendButton == null) {
        break missingId;
      }

      id = R.id.reset_password_toolbar;
      Toolbar resetPasswordToolbar = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordToolbar == null) {
        break missingId;
      }

      // The cast expects the bound view to be the layout's CoordinatorLayout root; a root of any
      // other type throws ClassCastException here.
      return new ActivityResetPasswordBinding((CoordinatorLayout) rootView, resetPasswordEmailField,
          resetPasswordEmailLayout, resetPasswordMainLayout, resetPasswordSendButton,
          resetPasswordToolbar);
    }
    // Turns the numeric id of the failing lookup into its resource name for the message. For
    // example, if only the send button is absent, the message names reset_password_send_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
