/*
 * Binds the upcoming-tournaments layout, whose LinearLayout root holds an app bar and a toolbar.
 * inflate creates the tree and passes its root to bind, which resolves both children and returns
 * the holder, or throws with the resource name of the first child not found.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.braridor.pokeratlasmobile.R;

public final class ActivityUpcomingTournamentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout upcomingTournamentsAppbarLayout;

  @NonNull
  public final Toolbar upcomingTournamentsToolbar;

  /**
   * Private, so instances exist only after bind has found both views.
   */
  private ActivityUpcomingTournamentsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout upcomingTournamentsAppbarLayout,
      @NonNull Toolbar upcomingTournamentsToolbar) {
    this.rootView = rootView;
    this.upcomingTournamentsAppbarLayout = upcomingTournamentsAppbarLayout;
    this.upcomingTournamentsToolbar = upcomingTournamentsToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpcomingTournamentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpcomingTournamentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind always receives the layout root itself, not the parent.
    View root = inflater.inflate(R.layout.activity_upcoming_tournaments, parent, false);
    // Added by hand when asked; parent must then be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both lookups run first, and the LinearLayout cast on the root comes only at construction, so a
   * root of another class fails with ClassCastException after the children are found.
   */
  @NonNull
  public static ActivityUpcomingTournamentsBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its ID.
    int id;
    // Either failed lookup breaks out of the labeled block with id still holding that view's ID;
    // success returns from inside the block.
    missingId: {
      id = R.id.upcoming_tournaments_appbarLayout;
      AppBarLayout upcomingTournamentsAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (upcomingTournamentsAppbarLayout == null) {
        break missingId;
      }

      id = R.id.upcoming_tournaments_toolbar;
      Toolbar upcomingTournamentsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (upcomingTournamentsToolbar == null) {
        break missingId;
      }

      return new ActivityUpcomingTournamentsBinding((LinearLayout) rootView,
          upcomingTournamentsAppbarLayout, upcomingTournamentsToolbar);
    }
    // If only the toolbar is missing, id holds R.id.upcoming_tournaments_toolbar here, and
    // getResourceName renders it as a name ending in id/upcoming_tournaments_toolbar for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
