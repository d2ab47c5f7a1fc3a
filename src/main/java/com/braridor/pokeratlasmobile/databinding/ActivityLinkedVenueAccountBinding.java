/*
 * Binds the linked venue account screen's views (player name and number, venue name and logo,
 * header, toolbar) into final fields. inflate turns the layout into a view tree and hands the root
 * to bind. bind checks six child IDs in order and constructs the binding only if every one
 * resolves. A lookup that finds nothing stops the sequence and throws a NullPointerException
 * carrying that view's resource name.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.DaxlineTextView;

public final class ActivityLinkedVenueAccountBinding implements ViewBinding {
  /**
   * bind casts the root it receives to CoordinatorLayout, so this field is valid only for a layout
   * whose top view is that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView linkedAccountPlayerName;

  @NonNull
  public final TextView linkedAccountPlayerNumber;

  @NonNull
  public final Toolbar linkedAccountToolbar;

  @NonNull
  public final ImageView linkedAccountVenueLogo;

  @NonNull
  public final TextView linkedAccountVenueName;

  /**
   * The lookup result is assigned to a DaxlineTextView variable, so a view of another class under
   * linked_header fails with a ClassCastException at that assignment rather than later.
   */
  @NonNull
  public final DaxlineTextView linkedHeader;

  /**
   * Private constructor; bind is the only path that fills these fields, and it does so only with
   * views already checked for null.
   */
  private ActivityLinkedVenueAccountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView linkedAccountPlayerName, @NonNull TextView linkedAccountPlayerNumber,
      @NonNull Toolbar linkedAccountToolbar, @NonNull ImageView linkedAccountVenueLogo,
      @NonNull TextView linkedAccountVenueName, @NonNull DaxlineTextView linkedHeader) {
    this.rootView = rootView;
    this.linkedAccountPlayerName = linkedAccountPlayerName;
    this.linkedAccountPlayerNumber = linkedAccountPlayerNumber;
    this.linkedAccountToolbar = linkedAccountToolbar;
    this.linkedAccountVenueLogo = linkedAccountVenueLogo;
    this.linkedAccountVenueName = linkedAccountVenueName;
    this.linkedHeader = linkedHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, which yields a detached root without layout params from any
   * container.
   */
  @NonNull
  public static ActivityLinkedVenueAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkedVenueAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here, but attaching is deferred to the attachToParent
    // check so the choice stays with the caller.
    View root = inflater.inflate(R.layout.activity_linked_venue_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkedVenueAccountBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block stands in for nested ifs: each failed lookup breaks out with id still set to
    // the missing view's ID.
    missingId: {
      id = R.id.linked_account_player_name;
      TextView linkedAccountPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (linkedAccountPlayerName == null) {
        break missingId;
      }

      id = R.id.linked_account_player_number;
      TextView linkedAccountPlayerNumber = ViewBindings.findChildViewById(rootView, id);
      if (linkedAccountPlayerNumber == null) {
        break missingId;
      }

      id = R.id.linked_account_toolbar;
      Toolbar linkedAccountToolbar = ViewBindings.findChildViewById(rootView, id);
      if (linkedAccountToolbar == null) {
        break missingId;
      }

      id = R.id.linked_account_venue_logo;
      ImageView linkedAccountVenueLogo = ViewBindings.findChildViewById(rootView, id);
      if (linkedAccountVenueLogo == null) {
        break missingId;
      }

      id = R.id.linked_account_venue_name;
      TextView linkedAccountVenueName = ViewBindings.findChildViewById(rootView, id);
      if (linkedAccountVenueName == null) {
        break missingId;
      }

      id = R.id.linked_header;
      DaxlineTextView linkedHeader = ViewBindings.findChildViewById(rootView, id);
      if (linkedHeader == null) {
        break missingId;
      }

      // All six views are known here, so the object is built in one step and never exists partly
      // filled.
      return new ActivityLinkedVenueAccountBinding((CoordinatorLayout) rootView,
          linkedAccountPlayerName, linkedAccountPlayerNumber, linkedAccountToolbar,
          linkedAccountVenueLogo, linkedAccountVenueName, linkedHeader);
    }
    // Only the first missing ID is reported; for example, if both the logo and the header are
    // absent, the message names linked_account_venue_logo because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
