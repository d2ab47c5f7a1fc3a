/*
 * Binds the hours_popup_item layout to fourteen typed text views, one Label and one Text view for
 * each day of the week. Both inflate overloads build the view tree and hand its root to bind,
 * which looks up each of the fourteen ids and creates the holder only after all are found. Fields,
 * constructor parameters and lookups all run in alphabetical day order, Friday to Wednesday.
 * Adding or removing a day therefore means changing the field list, the constructor, the lookups
 * and the final call together.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class HoursPopupItemBinding implements ViewBinding {
  /**
   * The layout's top LinearLayout, the container under which bind found every label and value
   * view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Label and Text fields come in pairs per day; this class sets no text on either, leaving
   * content to the caller.
   */
  @NonNull
  public final RobotoTextView hoursFridayLabel;

  @NonNull
  public final RobotoTextView hoursFridayText;

  @NonNull
  public final RobotoTextView hoursMondayLabel;

  @NonNull
  public final RobotoTextView hoursMondayText;

  @NonNull
  public final RobotoTextView hoursSaturdayLabel;

  @NonNull
  public final RobotoTextView hoursSaturdayText;

  @NonNull
  public final RobotoTextView hoursSundayLabel;

  @NonNull
  public final RobotoTextView hoursSundayText;

  @NonNull
  public final RobotoTextView hoursThursdayLabel;

  @NonNull
  public final RobotoTextView hoursThursdayText;

  @NonNull
  public final RobotoTextView hoursTuesdayLabel;

  @NonNull
  public final RobotoTextView hoursTuesdayText;

  @NonNull
  public final RobotoTextView hoursWednesdayLabel;

  @NonNull
  public final RobotoTextView hoursWednesdayText;

  /**
   * Fourteen parameters in alphabetical day order; arguments are positional and all share one
   * type, so swapping two of them still compiles but puts a view in another day's field.
   */
  private HoursPopupItemBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView hoursFridayLabel, @NonNull RobotoTextView hoursFridayText,
      @NonNull RobotoTextView hoursMondayLabel, @NonNull RobotoTextView hoursMondayText,
      @NonNull RobotoTextView hoursSaturdayLabel, @NonNull RobotoTextView hoursSaturdayText,
      @NonNull RobotoTextView hoursSundayLabel, @NonNull RobotoTextView hoursSundayText,
      @NonNull RobotoTextView hoursThursdayLabel, @NonNull RobotoTextView hoursThursdayText,
      @NonNull RobotoTextView hoursTuesdayLabel, @NonNull RobotoTextView hoursTuesdayText,
      @NonNull RobotoTextView hoursWednesdayLabel,
      @NonNull RobotoTextView hoursWednesdayText) {
    this.rootView = rootView;
    this.hoursFridayLabel = hoursFridayLabel;
    this.hoursFridayText = hoursFridayText;
    this.hoursMondayLabel = hoursMondayLabel;
    this.hoursMondayText = hoursMondayText;
    this.hoursSaturdayLabel = hoursSaturdayLabel;
    this.hoursSaturdayText = hoursSaturdayText;
    this.hoursSundayLabel = hoursSundayLabel;
    this.hoursSundayText = hoursSundayText;
    this.hoursThursdayLabel = hoursThursdayLabel;
    this.hoursThursdayText = hoursThursdayText;
    this.hoursTuesdayLabel = hoursTuesdayLabel;
    this.hoursTuesdayText = hoursTuesdayText;
    this.hoursWednesdayLabel = hoursWednesdayLabel;
    this.hoursWednesdayText = hoursWednesdayText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HoursPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HoursPopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToRoot is false so the later addView is the
    // sole attachment, and the one-argument overload passes a null parent with attachToParent
    // false so that addView is never reached.
    View root = inflater.inflate(R.layout.hours_popup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any root already inflated from hours_popup_item; all fourteen ids must be present
   * among its descendants or it throws.
   */
  @NonNull
  public static HoursPopupItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // The lookups run in the alphabetical day order of the fields, not calendar order, and each
    // overwrites id first; if hours_monday_text and hours_sunday_label are both absent the break
    // fires at hours_monday_text and the message names only that id.
    missingId: {
      id = R.id.hours_friday_label;
      RobotoTextView hoursFridayLabel = ViewBindings.findChildViewById(rootView, id);
      if (hoursFridayLabel == null) {
        break missingId;
      }

      id = R.id.hours_friday_text;
      RobotoTextView hoursFridayText = ViewBindings.findChildViewById(rootView, id);
      if (hoursFridayText == null) {
        break missingId;
      }

      id = R.id.hours_monday_label;
      RobotoTextView hoursMondayLabel = ViewBindings.findChildViewById(rootView, id);
      if (hoursMondayLabel == null) {
        break missingId;
      }

      id = R.id.hours_monday_text;
      RobotoTextView hoursMondayText = ViewBindings.findChildViewById(rootView, id);
      if (hoursMondayText == null) {
        break missingId;
      }

      id = R.id.hours_saturday_label;
      RobotoTextView hoursSaturdayLabel = ViewBindings.findChildViewById(rootView, id);
      if (hoursSaturdayLabel == null) {
        break missingId;
      }

      id = R.id.hours_saturday_text;
      RobotoTextView hoursSaturdayText = ViewBindings.findChildViewById(rootView, id);
      if (hoursSaturdayText == null) {
        break missingId;
      }

      id = R.id.hours_sunday_label;
      RobotoTextView hoursSundayLabel = ViewBindings.findChildViewById(rootView, id);
      if (hoursSundayLabel == null) {
        break missingId;
      }

      id = R.id.hours_sunday_text;
      RobotoTextView hoursSundayText = ViewBindings.findChildViewById(rootView, id);
      if (hoursSundayText == null) {
        break missingId;
      }

      id = R.id.hours_thursday_label;
      RobotoTextView hoursThursdayLabel = ViewBindings.findChildViewById(rootView, id);
      if (hoursThursdayLabel == null) {
        break missingId;
      }

      id = R.id.hours_thursday_text;
      RobotoTextView hoursThursdayText = ViewBindings.findChildViewById(rootView, id);
      if (hoursThursdayText == null) {
        break missingId;
      }

      id = R.id.hours_tuesday_label;
      RobotoTextView hoursTuesdayLabel = ViewBindings.findChildViewById(rootView, id);
      if (hoursTuesdayLabel == null) {
        break missingId;
      }

      id = R.id.hours_tuesday_text;
      RobotoTextView hoursTuesdayText = ViewBindings.findChildViewById(rootView, id);
      if (hoursTuesdayText == null) {
        break missingId;
      }

      id = R.id.hours_wednesday_label;
      RobotoTextView hoursWednesdayLabel = ViewBindings.findChildViewById(rootView, id);
      if (hoursWednesdayLabel == null) {
        break missingId;
      }

      id = R.id.hours_wednesday_text;
      RobotoTextView hoursWednesdayText = ViewBindings.findChildViewById(rootView, id);
      if (hoursWednesdayText == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null; the cast to LinearLayout throws
      // ClassCastException if the root is any other type.
      return new HoursPopupItemBinding((LinearLayout) rootView, hoursFridayLabel, hoursFridayText,
          hoursMondayLabel, hoursMondayText, hoursSaturdayLabel, hoursSaturdayText,
          hoursSundayLabel, hoursSundayText, hoursThursdayLabel, hoursThursdayText,
          hoursTuesdayLabel, hoursTuesdayText, hoursWednesdayLabel, hoursWednesdayText);
    }
    // getResourceName gives the package:id/name form of whichever id was set last, which is the
    // one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
