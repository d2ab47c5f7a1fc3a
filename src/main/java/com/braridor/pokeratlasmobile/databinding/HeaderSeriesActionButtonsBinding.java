/*
 * Binds the series header action buttons layout, whose root must be a LinearLayout, to two groups
 * of three views, each group a LinearLayout with an ImageView and a TextView. inflate inflates
 * without attaching, adds the root to the parent only when asked, and calls bind. bind checks the
 * add-to-calendar group first and then the set-reminder group, and creates the object only when
 * all six views exist. The first missing id ends the lookup and is reported in a
 * NullPointerException, so a returned binding has every field non-null.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;

/**
 * Instances are built only by bind through the private constructor, and they keep no state besides
 * the root and its six child views.
 */
public final class HeaderSeriesActionButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout, distinct from the icon and text fields below: each of the six is its own id
   * lookup, so the icon and text are not reached through this layout.
   */
  @NonNull
  public final LinearLayout headerSeriesActionsButtonsAddToCalendar;

  @NonNull
  public final ImageView headerSeriesActionsButtonsAddToCalendarIcon;

  @NonNull
  public final TextView headerSeriesActionsButtonsAddToCalendarText;

  @NonNull
  public final LinearLayout headerSeriesActionsButtonsSetReminder;

  @NonNull
  public final ImageView headerSeriesActionsButtonsSetReminderIcon;

  @NonNull
  public final TextView headerSeriesActionsButtonsSetReminderText;

  /**
   * Stores the six verified views in the order bind passes them; a mismatch between that order and
   * these parameters would swap fields of the same type without any compile error.
   */
  private HeaderSeriesActionButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerSeriesActionsButtonsAddToCalendar,
      @NonNull ImageView headerSeriesActionsButtonsAddToCalendarIcon,
      @NonNull TextView headerSeriesActionsButtonsAddToCalendarText,
      @NonNull LinearLayout headerSeriesActionsButtonsSetReminder,
      @NonNull ImageView headerSeriesActionsButtonsSetReminderIcon,
      @NonNull TextView headerSeriesActionsButtonsSetReminderText) {
    this.rootView = rootView;
    this.headerSeriesActionsButtonsAddToCalendar = headerSeriesActionsButtonsAddToCalendar;
    this.headerSeriesActionsButtonsAddToCalendarIcon = headerSeriesActionsButtonsAddToCalendarIcon;
    this.headerSeriesActionsButtonsAddToCalendarText = headerSeriesActionsButtonsAddToCalendarText;
    this.headerSeriesActionsButtonsSetReminder = headerSeriesActionsButtonsSetReminder;
    this.headerSeriesActionsButtonsSetReminderIcon = headerSeriesActionsButtonsSetReminderIcon;
    this.headerSeriesActionsButtonsSetReminderText = headerSeriesActionsButtonsSetReminderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSeriesActionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSeriesActionButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind's cast. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.header_series_action_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSeriesActionButtonsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Lookups go container, icon, then text for the calendar group, and then the same for the
    // reminder group. The first failure breaks out with id on that view.
    missingId: {
      id = R.id.header_series_actions_buttons_add_to_calendar;
      LinearLayout headerSeriesActionsButtonsAddToCalendar = ViewBindings.findChildViewById(rootView, id);
      if (headerSeriesActionsButtonsAddToCalendar == null) {
        break missingId;
      }

      id = R.id.header_series_actions_buttons_add_to_calendar_icon;
      ImageView headerSeriesActionsButtonsAddToCalendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerSeriesActionsButtonsAddToCalendarIcon == null) {
        break missingId;
      }

      id = R.id.header_series_actions_buttons_add_to_calendar_text;
      TextView headerSeriesActionsButtonsAddToCalendarText = ViewBindings.findChildViewById(rootView, id);
      if (headerSeriesActionsButtonsAddToCalendarText == null) {
        break missingId;
      }

      // For example, if all three calendar views are found but this container is missing, id is
      // R.id.header_series_actions_buttons_set_reminder and the reminder icon and text are never
      // looked up.
      id = R.id.header_series_actions_buttons_set_reminder;
      LinearLayout headerSeriesActionsButtonsSetReminder = ViewBindings.findChildViewById(rootView, id);
      if (headerSeriesActionsButtonsSetReminder == null) {
        break missingId;
      }

      id = R.id.header_series_actions_buttons_set_reminder_icon;
      ImageView headerSeriesActionsButtonsSetReminderIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerSeriesActionsButtonsSetReminderIcon == null) {
        break missingId;
      }

      id = R.id.header_series_actions_buttons_set_reminder_text;
      TextView headerSeriesActionsButtonsSetReminderText = ViewBindings.findChildViewById(rootView, id);
      if (headerSeriesActionsButtonsSetReminderText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException after all six children were found.
      return new HeaderSeriesActionButtonsBinding((LinearLayout) rootView,
          headerSeriesActionsButtonsAddToCalendar, headerSeriesActionsButtonsAddToCalendarIcon,
          headerSeriesActionsButtonsAddToCalendarText, headerSeriesActionsButtonsSetReminder,
          headerSeriesActionsButtonsSetReminderIcon, headerSeriesActionsButtonsSetReminderText);
    }
    // Resolves the id left by the break to its package:type/entry name, so the message ends with
    // ":id/" plus the missing view's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
