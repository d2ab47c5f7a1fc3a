/*
 * Connects the fragment_no_tournaments layout to typed view references. inflate builds the view
 * tree, and bind checks for its single text view under a FrameLayout root before constructing the
 * binding. A missing text view makes bind throw, and a root of another type fails the cast.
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

public final class FragmentNoTournamentsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RobotoTextView noTournamentsTextview;

  private FragmentNoTournamentsBinding(@NonNull FrameLayout rootView,
      @NonNull RobotoTextView noTournamentsTextview) {
    this.rootView = rootView;
    this.noTournamentsTextview = noTournamentsTextview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoTournamentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoTournamentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false keeps the return value as the layout's own root, which bind requires. A
    // given parent only supplies layout params until it is added below.
    View root = inflater.inflate(R.layout.fragment_no_tournaments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoTournamentsBinding bind(@NonNull View rootView) {
    // Set before the lookup, so on failure it names no_tournaments_textview, the only id that can
    // be reported.
    int id;
    missingId: {
      id = R.id.no_tournaments_textview;
      RobotoTextView noTournamentsTextview = ViewBindings.findChildViewById(rootView, id);
      if (noTournamentsTextview == null) {
        break missingId;
      }

      return new FragmentNoTournamentsBinding((FrameLayout) rootView, noTournamentsTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
