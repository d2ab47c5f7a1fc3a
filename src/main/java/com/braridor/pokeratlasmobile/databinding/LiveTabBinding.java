/*
 * Binds the live_tab layout, a LinearLayout root holding an ImageView and a RobotoTextView.
 * inflate builds the tree, and bind finds both children by id and passes them to the private
 * constructor, throwing NullPointerException with the missing id's name if either is absent.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class LiveTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView liveTabIcon;

  @NonNull
  public final RobotoTextView liveTabText;

  private LiveTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView liveTabIcon,
      @NonNull RobotoTextView liveTabText) {
    this.rootView = rootView;
    this.liveTabIcon = liveTabIcon;
    this.liveTabText = liveTabText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches on its own; parent only supplies layout params, and addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.live_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTabBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      id = R.id.live_tab_icon;
      ImageView liveTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveTabIcon == null) {
        break missingId;
      }

      // Reached only after live_tab_icon was found, so a failure here always names live_tab_text.
      id = R.id.live_tab_text;
      RobotoTextView liveTabText = ViewBindings.findChildViewById(rootView, id);
      if (liveTabText == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the root is another class.
      return new LiveTabBinding((LinearLayout) rootView, liveTabIcon, liveTabText);
    }
    // Runs only after a break, with id still holding the failed lookup's id; its resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
