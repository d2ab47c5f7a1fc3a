/*
 * Binds the error toast layout, a LinearLayout root with one text view, either by inflating the
 * layout or by binding an existing root. bind throws, naming the resource, when that text view is
 * absent.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class ToastErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoTextView toastErrorTextView;

  private ToastErrorBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView toastErrorTextView) {
    this.rootView = rootView;
    this.toastErrorTextView = toastErrorTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, so bind always receives the layout root and
    // never the parent; attaching happens below.
    View root = inflater.inflate(R.layout.toast_error, parent, false);
    // With attachToParent true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastErrorBinding bind(@NonNull View rootView) {
    // On a missing child, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.toast_error_textView;
      RobotoTextView toastErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (toastErrorTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ToastErrorBinding((LinearLayout) rootView, toastErrorTextView);
    }
    // id is the only checked id, turned into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
