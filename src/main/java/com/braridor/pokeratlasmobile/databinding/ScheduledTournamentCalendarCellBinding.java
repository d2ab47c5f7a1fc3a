/*
 * Binds a tournament calendar cell from the scheduled_tournament_calendar_cell layout, exposing a
 * chip image and a day text under a FrameLayout root. inflate creates the view and passes it to
 * bind, which resolves the chip before the day text. The binding is built only when both are
 * present; otherwise bind throws with the missing id's resource name.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;

public final class ScheduledTournamentCalendarCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView scheduledTournamentsCalendarCellChip;

  @NonNull
  public final TextView scheduledTournamentsCalendarCellDayText;

  private ScheduledTournamentCalendarCellBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView scheduledTournamentsCalendarCellChip,
      @NonNull TextView scheduledTournamentsCalendarCellDayText) {
    this.rootView = rootView;
    this.scheduledTournamentsCalendarCellChip = scheduledTournamentsCalendarCellChip;
    this.scheduledTournamentsCalendarCellDayText = scheduledTournamentsCalendarCellDayText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduledTournamentCalendarCellBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the cell is returned unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduledTournamentCalendarCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only contributes layout params, and the explicit addView below attaches the
    // cell when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.scheduled_tournament_calendar_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduledTournamentCalendarCellBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break out of this block carries the id of the
    // failing child. For example, it holds the day-text id when the chip was found but the text
    // was not.
    missingId: {
      id = R.id.scheduled_tournaments_calendar_cell_chip;
      ImageView scheduledTournamentsCalendarCellChip = ViewBindings.findChildViewById(rootView, id);
      if (scheduledTournamentsCalendarCellChip == null) {
        break missingId;
      }

      id = R.id.scheduled_tournaments_calendar_cell_day_text;
      TextView scheduledTournamentsCalendarCellDayText = ViewBindings.findChildViewById(rootView, id);
      if (scheduledTournamentsCalendarCellDayText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ScheduledTournamentCalendarCellBinding((FrameLayout) rootView,
          scheduledTournamentsCalendarCellChip, scheduledTournamentsCalendarCellDayText);
    }
    // The failure is reported as a NullPointerException carrying the missing view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
