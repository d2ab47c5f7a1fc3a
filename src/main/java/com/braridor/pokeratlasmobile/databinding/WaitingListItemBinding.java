/*
 * Wraps one waiting_list_item row, whose root must be a LinearLayout, and exposes five views as
 * fields: the root itself plus four children. Both inflate overloads pass the inflated root to
 * bind. Bind checks the four child ids in order and, if one is absent, throws with that id's
 * resource name.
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

public final class WaitingListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up: bind assigns the root here, so it is the same LinearLayout that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout waitingListItemMainLayout;

  @NonNull
  public final RobotoTextView waitingListItemNameText;

  @NonNull
  public final RobotoTextView waitingListItemNumberText;

  @NonNull
  public final ImageView waitingListItemPagedImageView;

  @NonNull
  public final ImageView waitingListItemSignUpMethodImageView;

  private WaitingListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout waitingListItemMainLayout,
      @NonNull RobotoTextView waitingListItemNameText,
      @NonNull RobotoTextView waitingListItemNumberText,
      @NonNull ImageView waitingListItemPagedImageView,
      @NonNull ImageView waitingListItemSignUpMethodImageView) {
    this.rootView = rootView;
    this.waitingListItemMainLayout = waitingListItemMainLayout;
    this.waitingListItemNameText = waitingListItemNameText;
    this.waitingListItemNumberText = waitingListItemNumberText;
    this.waitingListItemPagedImageView = waitingListItemPagedImageView;
    this.waitingListItemSignUpMethodImageView = waitingListItemSignUpMethodImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row gets no container layout params and the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the row layout params for that parent while
    // returning the row itself, which bind needs. Parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.waiting_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitingListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any id is assigned. A root that is not a LinearLayout throws
      // ClassCastException here, and id is never read on that path because the exception leaves
      // the method.
      LinearLayout waitingListItemMainLayout = (LinearLayout) rootView;

      id = R.id.waiting_list_item_name_text;
      // Returns null when no view beneath the row has this id; that null triggers the break and
      // the missing-id exception.
      RobotoTextView waitingListItemNameText = ViewBindings.findChildViewById(rootView, id);
      if (waitingListItemNameText == null) {
        break missingId;
      }

      id = R.id.waiting_list_item_number_text;
      RobotoTextView waitingListItemNumberText = ViewBindings.findChildViewById(rootView, id);
      if (waitingListItemNumberText == null) {
        break missingId;
      }

      id = R.id.waiting_list_item_paged_imageView;
      ImageView waitingListItemPagedImageView = ViewBindings.findChildViewById(rootView, id);
      if (waitingListItemPagedImageView == null) {
        break missingId;
      }

      id = R.id.waiting_list_item_signUpMethod_imageView;
      ImageView waitingListItemSignUpMethodImageView = ViewBindings.findChildViewById(rootView, id);
      if (waitingListItemSignUpMethodImageView == null) {
        break missingId;
      }

      // Reached only when all four child lookups succeed; the root is cast again, so rootView and
      // waitingListItemMainLayout are one object.
      return new WaitingListItemBinding((LinearLayout) rootView, waitingListItemMainLayout,
          waitingListItemNameText, waitingListItemNumberText, waitingListItemPagedImageView,
          waitingListItemSignUpMethodImageView);
    }
    // id holds the id that failed, and its resource name makes the exception message point at the
    // exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
