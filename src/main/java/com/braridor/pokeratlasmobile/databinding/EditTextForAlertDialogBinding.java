/*
 * Inflates or wraps the layout that holds a single AppCompatEditText placed inside a FrameLayout
 * for use in an alert dialog. The inflate overloads differ only in whether a parent supplies
 * layout params and receives the root. bind checks for the one required view and builds the
 * binding, or throws a NullPointerException naming the missing id.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;

public final class EditTextForAlertDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText alertDialogEditText;

  private EditTextForAlertDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText alertDialogEditText) {
    this.rootView = rootView;
    this.alertDialogEditText = alertDialogEditText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextForAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextForAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here. Attaching happens on the next line,
    // so it requires a non-null parent.
    View root = inflater.inflate(R.layout.edit_text_for_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextForAlertDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Only one lookup happens, so a failure here always reports alert_dialog_editText.
    // getResourceName turns that numeric id into a readable resource name for the message.
    missingId: {
      id = R.id.alert_dialog_editText;
      AppCompatEditText alertDialogEditText = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogEditText == null) {
        break missingId;
      }

      return new EditTextForAlertDialogBinding((FrameLayout) rootView, alertDialogEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
