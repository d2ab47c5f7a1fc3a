/*
 * Binds the date picker timeline layout into a caller-supplied parent and exposes its one
 * TimelineView. Unlike the other bindings, inflate has no detached form. The layout is inflated
 * straight into parent, and the parent itself becomes the binding's root, so getRoot returns the
 * caller's container. bind then finds the timeline by ID under that root or throws, naming the ID.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.util.datepicker.TimelineView;

public final class MtiDatepickerTimelineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TimelineView mtiTimeline;

  private MtiDatepickerTimelineBinding(@NonNull View rootView, @NonNull TimelineView mtiTimeline) {
    this.rootView = rootView;
    this.mtiTimeline = mtiTimeline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MtiDatepickerTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check so that a null parent fails here with the message "parent", before inflation
    // is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, because attaching defaults
    // to true when a parent is given.
    inflater.inflate(R.layout.mti_datepicker_timeline, parent);
    // Binds the parent rather than the inflated result, so the binding's root is the caller's
    // container.
    return bind(parent);
  }

  @NonNull
  public static MtiDatepickerTimelineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mti_timeline;
      TimelineView mtiTimeline = ViewBindings.findChildViewById(rootView, id);
      if (mtiTimeline == null) {
        break missingId;
      }

      // The root is stored as a plain View, so bind accepts any view type as long as the timeline
      // is found under it.
      return new MtiDatepickerTimelineBinding(rootView, mtiTimeline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
