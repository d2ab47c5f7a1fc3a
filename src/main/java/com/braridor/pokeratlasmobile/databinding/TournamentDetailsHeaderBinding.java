/*
 * Binds the tournament details header layout, a LinearLayout root with text views for buy-in,
 * date, time and late registration plus a FrameLayout container. Both inflate overloads inflate
 * the layout and pass its root through bind. bind checks five children in a fixed order and
 * returns the binding only when all exist. Otherwise it throws with the resource name of the first
 * absent id.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class TournamentDetailsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoTextView tournamentDetailsBuyin;

  @NonNull
  public final RobotoTextView tournamentDetailsDate;

  @NonNull
  public final RobotoTextView tournamentDetailsLateReg;

  /**
   * The only child typed as FrameLayout, held as its own field next to the late registration text.
   */
  @NonNull
  public final FrameLayout tournamentDetailsLateRegContainer;

  @NonNull
  public final RobotoTextView tournamentDetailsTime;

  /**
   * Private, so all arguments have passed bind's null checks. Four of the five children are
   * RobotoTextView, so swapping two would compile; the order must match the call in bind.
   */
  private TournamentDetailsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView tournamentDetailsBuyin, @NonNull RobotoTextView tournamentDetailsDate,
      @NonNull RobotoTextView tournamentDetailsLateReg,
      @NonNull FrameLayout tournamentDetailsLateRegContainer,
      @NonNull RobotoTextView tournamentDetailsTime) {
    this.rootView = rootView;
    this.tournamentDetailsBuyin = tournamentDetailsBuyin;
    this.tournamentDetailsDate = tournamentDetailsDate;
    this.tournamentDetailsLateReg = tournamentDetailsLateReg;
    this.tournamentDetailsLateRegContainer = tournamentDetailsLateRegContainer;
    this.tournamentDetailsTime = tournamentDetailsTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TournamentDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TournamentDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, so bind receives the header root rather than the
    // parent; attaching is done below.
    View root = inflater.inflate(R.layout.tournament_details_header, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TournamentDetailsHeaderBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run buy-in, date, late reg, late reg container, then time, and id is overwritten
      // before each one. If both the date and time texts are missing, the message names
      // tournament_details_date, since that lookup fails first.
      id = R.id.tournament_details_buyin;
      RobotoTextView tournamentDetailsBuyin = ViewBindings.findChildViewById(rootView, id);
      if (tournamentDetailsBuyin == null) {
        break missingId;
      }

      id = R.id.tournament_details_date;
      RobotoTextView tournamentDetailsDate = ViewBindings.findChildViewById(rootView, id);
      if (tournamentDetailsDate == null) {
        break missingId;
      }

      id = R.id.tournament_details_late_reg;
      RobotoTextView tournamentDetailsLateReg = ViewBindings.findChildViewById(rootView, id);
      if (tournamentDetailsLateReg == null) {
        break missingId;
      }

      id = R.id.tournament_details_late_reg_container;
      FrameLayout tournamentDetailsLateRegContainer = ViewBindings.findChildViewById(rootView, id);
      if (tournamentDetailsLateRegContainer == null) {
        break missingId;
      }

      id = R.id.tournament_details_time;
      RobotoTextView tournamentDetailsTime = ViewBindings.findChildViewById(rootView, id);
      if (tournamentDetailsTime == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a root of any other type throws ClassCastException
      // here.
      return new TournamentDetailsHeaderBinding((LinearLayout) rootView, tournamentDetailsBuyin,
          tournamentDetailsDate, tournamentDetailsLateReg, tournamentDetailsLateRegContainer,
          tournamentDetailsTime);
    }
    // id holds the failed lookup's id, resolved to a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
