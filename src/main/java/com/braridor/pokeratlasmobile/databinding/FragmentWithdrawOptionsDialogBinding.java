/*
 * Binds the withdraw options dialog layout, whose root must be a FrameLayout, to seven required
 * children: four TextViews, an ImageView and a LinearLayout. inflate inflates detached, attaches
 * only when asked, and hands the root to bind. bind looks up each id in a fixed order and builds
 * the object only when every one is present. Otherwise it throws a NullPointerException naming the
 * first missing id, so callers never receive a binding with a null view.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;

/**
 * The private constructor means bind is the only way to build an instance, and bind returns only
 * after all seven lookups succeed.
 */
public final class FragmentWithdrawOptionsDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView buttonBank;

  @NonNull
  public final TextView buttonCancelPendingWithdraw;

  /**
   * Held as an ImageView despite its name, so the view under this id must be an ImageView or a
   * subclass for bind's assignment to succeed.
   */
  @NonNull
  public final ImageView buttonClose;

  /**
   * Held as a LinearLayout, so only View and ViewGroup methods are available on it without a
   * further cast.
   */
  @NonNull
  public final LinearLayout buttonGoToPendingWithdraw;

  @NonNull
  public final TextView buttonInPerson;

  @NonNull
  public final TextView textExpiresAt;

  @NonNull
  public final TextView textVenueInfo;

  /**
   * Performs no validation; it relies on bind having null-checked every argument, and the argument
   * order must match the field order in the call below.
   */
  private FragmentWithdrawOptionsDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView buttonBank, @NonNull TextView buttonCancelPendingWithdraw,
      @NonNull ImageView buttonClose, @NonNull LinearLayout buttonGoToPendingWithdraw,
      @NonNull TextView buttonInPerson, @NonNull TextView textExpiresAt,
      @NonNull TextView textVenueInfo) {
    this.rootView = rootView;
    this.buttonBank = buttonBank;
    this.buttonCancelPendingWithdraw = buttonCancelPendingWithdraw;
    this.buttonClose = buttonClose;
    this.buttonGoToPendingWithdraw = buttonGoToPendingWithdraw;
    this.buttonInPerson = buttonInPerson;
    this.textExpiresAt = textExpiresAt;
    this.textVenueInfo = textVenueInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawOptionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawOptionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the FrameLayout root rather than the parent. The
    // manual addView that follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_withdraw_options_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawOptionsDialogBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // The break leaves id on the first view not found; ids after it in this sequence are never
    // looked up.
    missingId: {
      id = R.id.button_bank;
      TextView buttonBank = ViewBindings.findChildViewById(rootView, id);
      if (buttonBank == null) {
        break missingId;
      }

      id = R.id.button_cancel_pending_withdraw;
      TextView buttonCancelPendingWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelPendingWithdraw == null) {
        break missingId;
      }

      // For example, if the bank and cancel views are found but this one is not, the message names
      // R.id.button_close and the four later ids go unchecked.
      id = R.id.button_close;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_go_to_pending_withdraw;
      LinearLayout buttonGoToPendingWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoToPendingWithdraw == null) {
        break missingId;
      }

      id = R.id.button_in_person;
      TextView buttonInPerson = ViewBindings.findChildViewById(rootView, id);
      if (buttonInPerson == null) {
        break missingId;
      }

      id = R.id.text_expires_at;
      TextView textExpiresAt = ViewBindings.findChildViewById(rootView, id);
      if (textExpiresAt == null) {
        break missingId;
      }

      id = R.id.text_venue_info;
      TextView textVenueInfo = ViewBindings.findChildViewById(rootView, id);
      if (textVenueInfo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; a different root type throws
      // ClassCastException here instead of the missing-view message.
      return new FragmentWithdrawOptionsDialogBinding((FrameLayout) rootView, buttonBank,
          buttonCancelPendingWithdraw, buttonClose, buttonGoToPendingWithdraw, buttonInPerson,
          textExpiresAt, textVenueInfo);
    }
    // Reached only through a break; turns the failing numeric id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
