/*
 * Binds the series_tournament_item layout: a CardView root with seventeen children, two of them
 * buttons, two LinearLayout and two FrameLayout containers, and the rest text views. Either
 * inflate overload builds the tree and passes the root to bind. bind searches the children by id
 * in a fixed order and stops at the first one missing, throwing a NullPointerException with that
 * id's resource name. Otherwise it casts the root and hands every reference to the private
 * constructor, which only stores them, so callers get final, non-null fields set once.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class SeriesTournamentItemBinding implements ViewBinding {
  /**
   * The CardView root returned by getRoot; no field among the seventeen children refers to it.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Both buttons are found by id like the text views; this binding attaches no listeners, so
   * callers set any click handling on these fields.
   */
  @NonNull
  public final Button seriesTournamentRegisterButton;

  @NonNull
  public final ImageButton seriesTournamentTicketButton;

  @NonNull
  public final RobotoTextView seriesTourneyBuyinText;

  /**
   * A LinearLayout found by id inside the root, not the root itself, which is a CardView.
   */
  @NonNull
  public final LinearLayout seriesTourneyCardviewTourneycontainer;

  /**
   * This container and the one below are separate views found by separate ids; both must exist in
   * the layout or bind throws.
   */
  @NonNull
  public final FrameLayout seriesTourneyDateOutlineContainer;

  @NonNull
  public final FrameLayout seriesTourneyDateTodayContainer;

  @NonNull
  public final RobotoTextView seriesTourneyDayText;

  @NonNull
  public final RobotoTextView seriesTourneyDetailsText;

  @NonNull
  public final RobotoTextView seriesTourneyDowText;

  @NonNull
  public final RobotoTextView seriesTourneyEventText;

  @NonNull
  public final RobotoTextView seriesTourneyGameNameText;

  @NonNull
  public final RobotoTextView seriesTourneyGameTypeText;

  @NonNull
  public final RobotoTextView seriesTourneyLateregText;

  /**
   * Found by id like the containers above and required in the same way.
   */
  @NonNull
  public final LinearLayout seriesTourneyLiveContainer;

  @NonNull
  public final RobotoTextView seriesTourneyMonthText;

  @NonNull
  public final RobotoTextView seriesTourneyOnlineRegistrationText;

  @NonNull
  public final RobotoTextView seriesTourneyTimeText;

  /**
   * The parameter order must match the call in bind; most parameters share the type
   * RobotoTextView, so swapping two of them still compiles but puts the wrong view in a field.
   */
  private SeriesTournamentItemBinding(@NonNull CardView rootView,
      @NonNull Button seriesTournamentRegisterButton,
      @NonNull ImageButton seriesTournamentTicketButton,
      @NonNull RobotoTextView seriesTourneyBuyinText,
      @NonNull LinearLayout seriesTourneyCardviewTourneycontainer,
      @NonNull FrameLayout seriesTourneyDateOutlineContainer,
      @NonNull FrameLayout seriesTourneyDateTodayContainer,
      @NonNull RobotoTextView seriesTourneyDayText,
      @NonNull RobotoTextView seriesTourneyDetailsText,
      @NonNull RobotoTextView seriesTourneyDowText,
      @NonNull RobotoTextView seriesTourneyEventText,
      @NonNull RobotoTextView seriesTourneyGameNameText,
      @NonNull RobotoTextView seriesTourneyGameTypeText,
      @NonNull RobotoTextView seriesTourneyLateregText,
      @NonNull LinearLayout seriesTourneyLiveContainer,
      @NonNull RobotoTextView seriesTourneyMonthText,
      @NonNull RobotoTextView seriesTourneyOnlineRegistrationText,
      @NonNull RobotoTextView seriesTourneyTimeText) {
    // Plain assignment only: the nulls were ruled out in bind and the cast of the root was done
    // there.
    this.rootView = rootView;
    this.seriesTournamentRegisterButton = seriesTournamentRegisterButton;
    this.seriesTournamentTicketButton = seriesTournamentTicketButton;
    this.seriesTourneyBuyinText = seriesTourneyBuyinText;
    this.seriesTourneyCardviewTourneycontainer = seriesTourneyCardviewTourneycontainer;
    this.seriesTourneyDateOutlineContainer = seriesTourneyDateOutlineContainer;
    this.seriesTourneyDateTodayContainer = seriesTourneyDateTodayContainer;
    this.seriesTourneyDayText = seriesTourneyDayText;
    this.seriesTourneyDetailsText = seriesTourneyDetailsText;
    this.seriesTourneyDowText = seriesTourneyDowText;
    this.seriesTourneyEventText = seriesTourneyEventText;
    this.seriesTourneyGameNameText = seriesTourneyGameNameText;
    this.seriesTourneyGameTypeText = seriesTourneyGameTypeText;
    this.seriesTourneyLateregText = seriesTourneyLateregText;
    this.seriesTourneyLiveContainer = seriesTourneyLiveContainer;
    this.seriesTourneyMonthText = seriesTourneyMonthText;
    this.seriesTourneyOnlineRegistrationText = seriesTourneyOnlineRegistrationText;
    this.seriesTourneyTimeText = seriesTourneyTimeText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SeriesTournamentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and leaves it unattached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeriesTournamentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that any attaching goes through addView below, and parent is
    // passed only for layout params; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.series_tournament_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeriesTournamentItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Seventeen lookups run in the order below, each assigning id first, so a break hands id of
    // the first absent view to the code after the block.
    missingId: {
      // Checked first, so whenever the register button is missing it is the id reported, whatever
      // else is absent.
      id = R.id.series_tournament_register_button;
      Button seriesTournamentRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (seriesTournamentRegisterButton == null) {
        break missingId;
      }

      id = R.id.series_tournament_ticket_button;
      ImageButton seriesTournamentTicketButton = ViewBindings.findChildViewById(rootView, id);
      if (seriesTournamentTicketButton == null) {
        break missingId;
      }

      id = R.id.series_tourney_buyin_text;
      RobotoTextView seriesTourneyBuyinText = ViewBindings.findChildViewById(rootView, id);
      if (seriesTourneyBuyinText == null) {
        break missingId;
      }

      // findChildViewById searches below rootView, which is why the container is found here rather
      // than taken from the root as in some other bindings.
      id = R.id.series_tourney_cardview_tourneycontainer;
      LinearLayout seriesTourneyCardviewTourneycontainer = ViewBindings.findChildViewById(rootView, id);
      if (seriesTourneyCardviewTourneycontainer == null) {
        break missingId;
      }

      // The outline and today containers are checked one after the other, so if both are missing
      // only the outline id appears in the message.
      id = R.id.series_tourney_date_outline_container;
      FrameLayout seriesTourneyDateOutlineContainer = ViewBindings.findChildViewById(rootView, id);
      if (seriesTourneyDateOutlineContainer == null) {
        break missingId;
      }

      id = R.id.series_tourney_date_today_container;
      FrameLayout seriesTourneyDateTodayContainer = ViewBindings.findChildViewById(rootView, id);
      if (seriesTourneyDateTodayContainer == null) {
        break missingId;
      }

      id = R.id.series_tourney_day_text;
      RobotoTextView seriesTourneyDayText = ViewBindings.findChildViewById(rootView, id);
      if (seriesTourneyDayText == null) {
        break missingId;
      }

      id = R.id.series_tourney_details_text;
      RobotoTextView seriesTourneyDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (seriesTourneyDetailsText == null) {
        break missingId;
      }

      id = R.id.series_tourney_dow_text;
      RobotoTextView seriesTourneyDowText = ViewBindings.findChildViewById(rootView, id);
      if (seriesTourneyDowText == null) {
        break missingId;
      }

      id = R.id.series_tourney_event_text;
      RobotoTextView seriesTourneyEventText = ViewBindings.findChildViewById(rootView, id);
      if (seriesTourneyEventText == null) {
        break missingId;
      }

      id = R.id.series_tourney_game_name_text;
      RobotoTextView seriesTourneyGameNameText = ViewBindings.findChildViewById(rootView, id);
      if (seriesTourneyGameNameText == null) {
        break missingId;
      }

      id = R.id.series_tourney_game_type_text;
      RobotoTextView seriesTourneyGameTypeText = ViewBindings.findChildViewById(rootView, id);
      if (seriesTourneyGameTypeText == null) {
        break missingId;
      }

      id = R.id.series_tourney_latereg_text;
      RobotoTextView seriesTourneyLateregText = ViewBindings.findChildViewById(rootView, id);
      if (seriesTourneyLateregText == null) {
        break missingId;
      }

      // Second LinearLayout lookup; like every other one, it fails the whole bind if the id is
      // absent.
      id = R.id.series_tourney_live_container;
      LinearLayout seriesTourneyLiveContainer = ViewBindings.findChildViewById(rootView, id);
      if (seriesTourneyLiveContainer == null) {
        break missingId;
      }

      id = R.id.series_tourney_month_text;
      RobotoTextView seriesTourneyMonthText = ViewBindings.findChildViewById(rootView, id);
      if (seriesTourneyMonthText == null) {
        break missingId;
      }

      id = R.id.series_tourney_online_registration_text;
      RobotoTextView seriesTourneyOnlineRegistrationText = ViewBindings.findChildViewById(rootView, id);
      if (seriesTourneyOnlineRegistrationText == null) {
        break missingId;
      }

      // Last check; passing it means all seventeen references are non-null.
      id = R.id.series_tourney_time_text;
      RobotoTextView seriesTourneyTimeText = ViewBindings.findChildViewById(rootView, id);
      if (seriesTourneyTimeText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CardView; arguments follow
      // the constructor's parameter order.
      return new SeriesTournamentItemBinding((CardView) rootView, seriesTournamentRegisterButton,
          seriesTournamentTicketButton, seriesTourneyBuyinText, seriesTourneyCardviewTourneycontainer,
          seriesTourneyDateOutlineContainer, seriesTourneyDateTodayContainer, seriesTourneyDayText,
          seriesTourneyDetailsText, seriesTourneyDowText, seriesTourneyEventText,
          seriesTourneyGameNameText, seriesTourneyGameTypeText, seriesTourneyLateregText,
          seriesTourneyLiveContainer, seriesTourneyMonthText, seriesTourneyOnlineRegistrationText,
          seriesTourneyTimeText);
    }
    // For example, with both the buy-in and the time text absent, the buy-in check runs first, so
    // the message ends in com.braridor.pokeratlasmobile:id/series_tourney_buyin_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
