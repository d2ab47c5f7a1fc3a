/*
 * Binds the date_header_item layout, with a FrameLayout root, to its single date text view. Both
 * inflate overloads inflate the layout and pass it to bind. bind looks up that one child by id and
 * either wraps it or throws a NullPointerException with the missing id's resource name.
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

public final class DateHeaderItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child reference, guaranteed non-null because bind throws before construction when the
   * lookup fails.
   */
  @NonNull
  public final RobotoTextView dateHeaderItemDateview;

  private DateHeaderItemBinding(@NonNull FrameLayout rootView,
      @NonNull RobotoTextView dateHeaderItemDateview) {
    this.rootView = rootView;
    this.dateHeaderItemDateview = dateHeaderItemDateview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent gives layout params only. Attaching is done below
    // and needs a parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.date_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateHeaderItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // With a single lookup, reaching the code after this block always means
    // date_header_item_dateview was not found.
    missingId: {
      id = R.id.date_header_item_dateview;
      RobotoTextView dateHeaderItemDateview = ViewBindings.findChildViewById(rootView, id);
      if (dateHeaderItemDateview == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException.
      return new DateHeaderItemBinding((FrameLayout) rootView, dateHeaderItemDateview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
