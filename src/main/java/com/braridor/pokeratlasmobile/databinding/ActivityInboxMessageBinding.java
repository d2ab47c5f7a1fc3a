/*
 * Gives typed access to the views of the single inbox message screen. Both inflate overloads build
 * the layout, optionally add it to a parent, and always finish in bind. bind looks up 28 child
 * views by ID, stopping at the first one that is missing, and only then hands them with the
 * CoordinatorLayout root to the private constructor. The result is a holder whose public final
 * fields are set once and stay set for the object's lifetime; each call to bind or inflate
 * produces a new, independent instance.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.DaxlineTextView;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class ActivityInboxMessageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is typed as CoordinatorLayout so callers get
   * the root's real type without casting.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each field below is found by its own ID, so a group such as the alternate info layout, its
   * label and its value gives three separate references; the binding does not check that one view
   * sits inside another.
   */
  @NonNull
  public final RobotoTextView inboxMessageAlternate;

  @NonNull
  public final LinearLayout inboxMessageAlternateInfo;

  @NonNull
  public final RobotoTextView inboxMessageAlternateLabel;

  @NonNull
  public final RobotoTextView inboxMessageBody;

  @NonNull
  public final AppCompatButton inboxMessageButton;

  @NonNull
  public final RobotoTextView inboxMessageDateLabel;

  @NonNull
  public final RobotoTextView inboxMessageDateTime;

  /**
   * Declared as a plain View, so only View methods are available on the divider without a cast.
   */
  @NonNull
  public final View inboxMessageDivider;

  /**
   * The elimination section is held as five separate references: the outer layout, the payout and
   * place row layouts, and the two text views for payout and place.
   */
  @NonNull
  public final LinearLayout inboxMessageEliminationInfo;

  @NonNull
  public final LinearLayout inboxMessageEliminationInfoPayout;

  @NonNull
  public final LinearLayout inboxMessageEliminationInfoPlace;

  @NonNull
  public final RobotoTextView inboxMessageEliminationPayout;

  @NonNull
  public final RobotoTextView inboxMessageEliminationPlace;

  @NonNull
  public final LinearLayout inboxMessageEventInfo;

  @NonNull
  public final RobotoTextView inboxMessageEventLabel;

  @NonNull
  public final RobotoTextView inboxMessageEventName;

  /**
   * The header is a DaxlineTextView while most text fields are RobotoTextView; each declared type
   * must match the class used in the layout, or the assignment in bind fails with a
   * ClassCastException for that view.
   */
  @NonNull
  public final DaxlineTextView inboxMessageHeader;

  @NonNull
  public final ImageView inboxMessageLogo;

  @NonNull
  public final RobotoTextView inboxMessagePlaceSign;

  @NonNull
  public final LinearLayout inboxMessagePlayerInfo;

  @NonNull
  public final RobotoTextView inboxMessagePlayerName;

  @NonNull
  public final RobotoTextView inboxMessagePlayerNumber;

  /**
   * The seat assignment layout and its seat and table text views are looked up independently, like
   * the other groups.
   */
  @NonNull
  public final LinearLayout inboxMessageSeatAssignmentInfo;

  @NonNull
  public final RobotoTextView inboxMessageSeatAssignmentSeat;

  @NonNull
  public final RobotoTextView inboxMessageSeatAssignmentTable;

  @NonNull
  public final RobotoTextView inboxMessageSentAt;

  @NonNull
  public final RobotoTextView inboxMessageTitle;

  @NonNull
  public final Toolbar inboxMessageToolbar;

  /**
   * Private, so instances come only from bind; the non-null guarantee of every field rests on
   * bind's null checks, since the constructor stores each argument as given without checking it.
   */
  private ActivityInboxMessageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RobotoTextView inboxMessageAlternate,
      @NonNull LinearLayout inboxMessageAlternateInfo,
      @NonNull RobotoTextView inboxMessageAlternateLabel,
      @NonNull RobotoTextView inboxMessageBody, @NonNull AppCompatButton inboxMessageButton,
      @NonNull RobotoTextView inboxMessageDateLabel,
      @NonNull RobotoTextView inboxMessageDateTime, @NonNull View inboxMessageDivider,
      @NonNull LinearLayout inboxMessageEliminationInfo,
      @NonNull LinearLayout inboxMessageEliminationInfoPayout,
      @NonNull LinearLayout inboxMessageEliminationInfoPlace,
      @NonNull RobotoTextView inboxMessageEliminationPayout,
      @NonNull RobotoTextView inboxMessageEliminationPlace,
      @NonNull LinearLayout inboxMessageEventInfo,
      @NonNull RobotoTextView inboxMessageEventLabel,
      @NonNull RobotoTextView inboxMessageEventName,
      @NonNull DaxlineTextView inboxMessageHeader, @NonNull ImageView inboxMessageLogo,
      @NonNull RobotoTextView inboxMessagePlaceSign,
      @NonNull LinearLayout inboxMessagePlayerInfo,
      @NonNull RobotoTextView inboxMessagePlayerName,
      @NonNull RobotoTextView inboxMessagePlayerNumber,
      @NonNull LinearLayout inboxMessageSeatAssignmentInfo,
      @NonNull RobotoTextView inboxMessageSeatAssignmentSeat,
      @NonNull RobotoTextView inboxMessageSeatAssignmentTable,
      @NonNull RobotoTextView inboxMessageSentAt, @NonNull RobotoTextView inboxMessageTitle,
      @NonNull Toolbar inboxMessageToolbar) {
    this.rootView = rootView;
    this.inboxMessageAlternate = inboxMessageAlternate;
    this.inboxMessageAlternateInfo = inboxMessageAlternateInfo;
    this.inboxMessageAlternateLabel = inboxMessageAlternateLabel;
    this.inboxMessageBody = inboxMessageBody;
    this.inboxMessageButton = inboxMessageButton;
    this.inboxMessageDateLabel = inboxMessageDateLabel;
    this.inboxMessageDateTime = inboxMessageDateTime;
    this.inboxMessageDivider = inboxMessageDivider;
    this.inboxMessageEliminationInfo = inboxMessageEliminationInfo;
    this.inboxMessageEliminationInfoPayout = inboxMessageEliminationInfoPayout;
    this.inboxMessageEliminationInfoPlace = inboxMessageEliminationInfoPlace;
    this.inboxMessageEliminationPayout = inboxMessageEliminationPayout;
    this.inboxMessageEliminationPlace = inboxMessageEliminationPlace;
    this.inboxMessageEventInfo = inboxMessageEventInfo;
    this.inboxMessageEventLabel = inboxMessageEventLabel;
    this.inboxMessageEventName = inboxMessageEventName;
    this.inboxMessageHeader = inboxMessageHeader;
    this.inboxMessageLogo = inboxMessageLogo;
    this.inboxMessagePlaceSign = inboxMessagePlaceSign;
    this.inboxMessagePlayerInfo = inboxMessagePlayerInfo;
    this.inboxMessagePlayerName = inboxMessagePlayerName;
    this.inboxMessagePlayerNumber = inboxMessagePlayerNumber;
    this.inboxMessageSeatAssignmentInfo = inboxMessageSeatAssignmentInfo;
    this.inboxMessageSeatAssignmentSeat = inboxMessageSeatAssignmentSeat;
    this.inboxMessageSeatAssignmentTable = inboxMessageSeatAssignmentTable;
    this.inboxMessageSentAt = inboxMessageSentAt;
    this.inboxMessageTitle = inboxMessageTitle;
    this.inboxMessageToolbar = inboxMessageToolbar;
  }

  /**
   * Returns the same root view that was passed to bind, so layout changes made through it are seen
   * by every field's view.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root receives no layout params from a parent and is not
   * added anywhere; the caller must place binding.getRoot() itself.
   */
  @NonNull
  public static ActivityInboxMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInboxMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root below keeps the inflated layout root as the
    // view handed to bind; with attach true the inflater would return the parent instead, and the
    // cast in bind would then see the wrong view.
    View root = inflater.inflate(R.layout.activity_inbox_message, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInboxMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block lets any failed lookup jump past the return to the error path with one
    // break, instead of nesting 28 if statements.
    missingId: {
      // Lookups run in alphabetical order of their ID names, so when several views are missing,
      // the first in that order is reported: if both inbox_message_body and inbox_message_title
      // are absent, the error names body.
      id = R.id.inbox_message_alternate;
      RobotoTextView inboxMessageAlternate = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessageAlternate == null) {
        break missingId;
      }

      id = R.id.inbox_message_alternate_info;
      LinearLayout inboxMessageAlternateInfo = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessageAlternateInfo == null) {
        break missingId;
      }

      id = R.id.inbox_message_alternate_label;
      RobotoTextView inboxMessageAlternateLabel = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessageAlternateLabel == null) {
        break missingId;
      }

      id = R.id.inbox_message_body;
      RobotoTextView inboxMessageBody = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessageBody == null) {
        break missingId;
      }

      id = R.id.inbox_message_button;
      AppCompatButton inboxMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessageButton == null) {
        break missingId;
      }

      id = R.id.inbox_message_date_label;
      RobotoTextView inboxMessageDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessageDateLabel == null) {
        break missingId;
      }

      id = R.id.inbox_message_date_time;
      RobotoTextView inboxMessageDateTime = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessageDateTime == null) {
        break missingId;
      }

      id = R.id.inbox_message_divider;
      View inboxMessageDivider = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessageDivider == null) {
        break missingId;
      }

      id = R.id.inbox_message_elimination_info;
      LinearLayout inboxMessageEliminationInfo = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessageEliminationInfo == null) {
        break missingId;
      }

      id = R.id.inbox_message_elimination_info_payout;
      LinearLayout inboxMessageEliminationInfoPayout = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessageEliminationInfoPayout == null) {
        break missingId;
      }

      id = R.id.inbox_message_elimination_info_place;
      LinearLayout inboxMessageEliminationInfoPlace = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessageEliminationInfoPlace == null) {
        break missingId;
      }

      id = R.id.inbox_message_elimination_payout;
      RobotoTextView inboxMessageEliminationPayout = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessageEliminationPayout == null) {
        break missingId;
      }

      id = R.id.inbox_message_elimination_place;
      RobotoTextView inboxMessageEliminationPlace = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessageEliminationPlace == null) {
        break missingId;
      }

      id = R.id.inbox_message_event_info;
      LinearLayout inboxMessageEventInfo = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessageEventInfo == null) {
        break missingId;
      }

      id = R.id.inbox_message_event_label;
      RobotoTextView inboxMessageEventLabel = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessageEventLabel == null) {
        break missingId;
      }

      id = R.id.inbox_message_event_name;
      RobotoTextView inboxMessageEventName = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessageEventName == null) {
        break missingId;
      }

      id = R.id.inbox_message_header;
      DaxlineTextView inboxMessageHeader = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessageHeader == null) {
        break missingId;
      }

      id = R.id.inbox_message_logo;
      ImageView inboxMessageLogo = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessageLogo == null) {
        break missingId;
      }

      id = R.id.inbox_message_place_sign;
      RobotoTextView inboxMessagePlaceSign = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessagePlaceSign == null) {
        break missingId;
      }

      id = R.id.inbox_message_player_info;
      LinearLayout inboxMessagePlayerInfo = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessagePlayerInfo == null) {
        break missingId;
      }

      id = R.id.inbox_message_player_name;
      RobotoTextView inboxMessagePlayerName = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessagePlayerName == null) {
        break missingId;
      }

      id = R.id.inbox_message_player_number;
      RobotoTextView inboxMessagePlayerNumber = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessagePlayerNumber == null) {
        break missingId;
      }

      id = R.id.inbox_message_seat_assignment_info;
      LinearLayout inboxMessageSeatAssignmentInfo = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessageSeatAssignmentInfo == null) {
        break missingId;
      }

      id = R.id.inbox_message_seat_assignment_seat;
      RobotoTextView inboxMessageSeatAssignmentSeat = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessageSeatAssignmentSeat == null) {
        break missingId;
      }

      id = R.id.inbox_message_seat_assignment_table;
      RobotoTextView inboxMessageSeatAssignmentTable = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessageSeatAssignmentTable == null) {
        break missingId;
      }

      id = R.id.inbox_message_sent_at;
      RobotoTextView inboxMessageSentAt = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessageSentAt == null) {
        break missingId;
      }

      id = R.id.inbox_message_title;
      RobotoTextView inboxMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessageTitle == null) {
        break missingId;
      }

      id = R.id.inbox_message_toolbar;
      Toolbar inboxMessageToolbar = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessageToolbar == null) {
        break missingId;
      }

      // The cast runs only after all 28 lookups succeed, so a root that holds every ID but is not
      // a CoordinatorLayout fails here with a ClassCastException rather than with the exception
      // below.
      return new ActivityInboxMessageBinding((CoordinatorLayout) rootView, inboxMessageAlternate,
          inboxMessageAlternateInfo, inboxMessageAlternateLabel, inboxMessageBody,
          inboxMessageButton, inboxMessageDateLabel, inboxMessageDateTime, inboxMessageDivider,
          inboxMessageEliminationInfo, inboxMessageEliminationInfoPayout,
          inboxMessageEliminationInfoPlace, inboxMessageEliminationPayout,
          inboxMessageEliminationPlace, inboxMessageEventInfo, inboxMessageEventLabel,
          inboxMessageEventName, inboxMessageHeader, inboxMessageLogo, inboxMessagePlaceSign,
          inboxMessagePlayerInfo, inboxMessagePlayerName, inboxMessagePlayerNumber,
          inboxMessageSeatAssignmentInfo, inboxMessageSeatAssignmentSeat,
          inboxMessageSeatAssignmentTable, inboxMessageSentAt, inboxMessageTitle,
          inboxMessageToolbar);
    }
    // Converts the numeric ID left in id into its full resource name, so the message ends with the
    // readable entry, for example id/inbox_message_title, rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull return contract: callers never receive a binding with a
    // missing view or a null in place of the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
