/*
 * Binds one calendar cell of the scheduled_series_calendar_cell layout, exposing a day text and a
 * dots text under a FrameLayout root. inflate delegates to bind, which checks the day text first
 * and the dots text second. It returns a binding only when both exist, and otherwise throws with
 * the resource name of the first absent id.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;

public final class ScheduledSeriesCalendarCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView scheduledSeriesCalendarCellDayText;

  @NonNull
  public final TextView scheduledSeriesCalendarCellDotsText;

  private ScheduledSeriesCalendarCellBinding(@NonNull FrameLayout rootView,
      @NonNull TextView scheduledSeriesCalendarCellDayText,
      @NonNull TextView scheduledSeriesCalendarCellDotsText) {
    this.rootView = rootView;
    this.scheduledSeriesCalendarCellDayText = scheduledSeriesCalendarCellDayText;
    this.scheduledSeriesCalendarCellDotsText = scheduledSeriesCalendarCellDotsText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduledSeriesCalendarCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the cell is not attached and its root layout params come only from
    // the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduledSeriesCalendarCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the cell layout params for that parent, and
    // addView then attaches it. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.scheduled_series_calendar_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduledSeriesCalendarCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the day text is missing, the block is left here and the dots lookup never runs.
      id = R.id.scheduled_series_calendar_cell_day_text;
      TextView scheduledSeriesCalendarCellDayText = ViewBindings.findChildViewById(rootView, id);
      if (scheduledSeriesCalendarCellDayText == null) {
        break missingId;
      }

      id = R.id.scheduled_series_calendar_cell_dots_text;
      TextView scheduledSeriesCalendarCellDotsText = ViewBindings.findChildViewById(rootView, id);
      if (scheduledSeriesCalendarCellDotsText == null) {
        break missingId;
      }

      return new ScheduledSeriesCalendarCellBinding((FrameLayout) rootView,
          scheduledSeriesCalendarCellDayText, scheduledSeriesCalendarCellDotsText);
    }
    // Reached only through a break, so id is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
