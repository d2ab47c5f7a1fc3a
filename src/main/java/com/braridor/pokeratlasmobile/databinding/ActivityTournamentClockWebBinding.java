/*
 * Binds the activity_tournament_clock_web layout, whose LinearLayout root holds one required
 * WebView. inflate inflates the layout and passes its root to bind, which either returns the
 * binding or throws a NullPointerException naming the missing ID.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;

public final class ActivityTournamentClockWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is held; no settings, client or URL are applied to the WebView here.
   */
  @NonNull
  public final WebView tournamentClockWebView;

  private ActivityTournamentClockWebBinding(@NonNull LinearLayout rootView,
      @NonNull WebView tournamentClockWebView) {
    this.rootView = rootView;
    this.tournamentClockWebView = tournamentClockWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTournamentClockWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTournamentClockWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the inflated root, not parent; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tournament_clock_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTournamentClockWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searched beneath rootView only; a hidden WebView still counts as found.
      id = R.id.tournament_clock_webView;
      WebView tournamentClockWebView = ViewBindings.findChildViewById(rootView, id);
      if (tournamentClockWebView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException even though the
      // lookup succeeded.
      return new ActivityTournamentClockWebBinding((LinearLayout) rootView, tournamentClockWebView);
    }
    // With a single lookup, id can only be tournament_clock_webView here, so the message always
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
