/*
 * Wraps the venue_card layout, whose root must be a CardView, and exposes only that root; no child
 * ids are looked up, so bind cannot fail on a missing view.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.braridor.pokeratlasmobile.R;

public final class VenueCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private VenueCardBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VenueCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VenueCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the card itself is returned; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.venue_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VenueCardBinding bind(@NonNull View rootView) {
    // Without this check, casting null to CardView would succeed and produce a binding whose
    // getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VenueCardBinding((CardView) rootView);
  }
}
