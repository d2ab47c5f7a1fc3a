/*
 * Wraps the timeline day item layout, a LinearLayout root holding three TextView labels for date,
 * day and value. The inflate overloads inflate the layout and pass the root to bind. bind resolves
 * the labels by ID in that order, throwing with the first missing ID. mtLayoutToolbar is not a
 * child lookup but the root itself, so it and getRoot return the same LinearLayout.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;

public final class MtiItemDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mtLayoutToolbar;

  @NonNull
  public final TextView mtiTimelineLblDate;

  @NonNull
  public final TextView mtiTimelineLblDay;

  @NonNull
  public final TextView mtiTimelineLblValue;

  private MtiItemDayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mtLayoutToolbar,
      @NonNull TextView mtiTimelineLblDate, @NonNull TextView mtiTimelineLblDay,
      @NonNull TextView mtiTimelineLblValue) {
    this.rootView = rootView;
    this.mtLayoutToolbar = mtLayoutToolbar;
    this.mtiTimelineLblDate = mtiTimelineLblDate;
    this.mtiTimelineLblDay = mtiTimelineLblDay;
    this.mtiTimelineLblValue = mtiTimelineLblValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtiItemDayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item is returned detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtiItemDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.mti_item_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtiItemDayBinding bind(@NonNull View rootView) {
    // Cast before the lookups, so a root that is not a LinearLayout throws ClassCastException even
    // when all labels exist.
    LinearLayout mtLayoutToolbar = (LinearLayout) rootView;

    // id keeps the latest ID looked up, so after a break the error names the first label that was
    // missing.
    int id;
    missingId: {
      // Labels are looked up as date, day, then value. If both the day and value labels are
      // absent, only the day ID is reported.
      id = R.id.mti_timeline_lbl_date;
      TextView mtiTimelineLblDate = ViewBindings.findChildViewById(rootView, id);
      if (mtiTimelineLblDate == null) {
        break missingId;
      }

      id = R.id.mti_timeline_lbl_day;
      TextView mtiTimelineLblDay = ViewBindings.findChildViewById(rootView, id);
      if (mtiTimelineLblDay == null) {
        break missingId;
      }

      id = R.id.mti_timeline_lbl_value;
      TextView mtiTimelineLblValue = ViewBindings.findChildViewById(rootView, id);
      if (mtiTimelineLblValue == null) {
        break missingId;
      }

      // The root appears twice: once as rootView and once as the toolbar field.
      return new MtiItemDayBinding((LinearLayout) rootView, mtLayoutToolbar, mtiTimelineLblDate,
          mtiTimelineLblDay, mtiTimelineLblValue);
    }
    // Reached only after a break, with id naming the label that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
