/*
 * Binds one calendar day cell: a FrameLayout root with an inner FrameLayout for the background and
 * a RobotoTextView for the day text. bind resolves both after inflation, so cell code can restyle
 * them directly.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class CalendarDayViewCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A separate FrameLayout found below the root, not the root itself, so changing its background
   * leaves the root's background untouched.
   */
  @NonNull
  public final FrameLayout calendarDayCellBackground;

  @NonNull
  public final RobotoTextView calendarDayCellDayText;

  private CalendarDayViewCellBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout calendarDayCellBackground,
      @NonNull RobotoTextView calendarDayCellDayText) {
    this.rootView = rootView;
    this.calendarDayCellBackground = calendarDayCellBackground;
    this.calendarDayCellDayText = calendarDayCellDayText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayViewCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayViewCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only supplies LayoutParams; the cell is attached below, so bind still
    // receives the cell root.
    View root = inflater.inflate(R.layout.calendar_day_view_cell, parent, false);
    // attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayViewCellBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.calendar_day_cell_background;
      FrameLayout calendarDayCellBackground = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayCellBackground == null) {
        break missingId;
      }

      id = R.id.calendar_day_cell_day_text;
      RobotoTextView calendarDayCellDayText = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayCellDayText == null) {
        break missingId;
      }

      // The root is cast after both lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new CalendarDayViewCellBinding((FrameLayout) rootView, calendarDayCellBackground,
          calendarDayCellDayText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If both IDs are missing, only calendar_day_cell_background is named, since it is looked up
    // first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
