/*
 * Binds the tournament details card layout, a LinearLayout root holding a LinearLayout body
 * container and a type text view. The binding is built either by inflating the layout or by
 * binding an existing root. bind looks up the body container and then the type text, and throws,
 * naming the missing id, if either is absent.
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

public final class TournamentDetailsCardviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout rather than View, so its ViewGroup methods are reachable without a cast.
   */
  @NonNull
  public final LinearLayout tournamentDetailsCardviewBodyContainer;

  @NonNull
  public final RobotoTextView tournamentDetailsCardviewTypeText;

  private TournamentDetailsCardviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tournamentDetailsCardviewBodyContainer,
      @NonNull RobotoTextView tournamentDetailsCardviewTypeText) {
    this.rootView = rootView;
    this.tournamentDetailsCardviewBodyContainer = tournamentDetailsCardviewBodyContainer;
    this.tournamentDetailsCardviewTypeText = tournamentDetailsCardviewTypeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TournamentDetailsCardviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TournamentDetailsCardviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, so bind receives the card root rather than the
    // parent; attaching happens below.
    View root = inflater.inflate(R.layout.tournament_details_cardview_layout, parent, false);
    // With attachToParent true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TournamentDetailsCardviewLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error below.
    int id;
    missingId: {
      // The body container is checked first, so if both children are missing the message names
      // tournament_details_cardview_body_container.
      id = R.id.tournament_details_cardview_body_container;
      LinearLayout tournamentDetailsCardviewBodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (tournamentDetailsCardviewBodyContainer == null) {
        break missingId;
      }

      id = R.id.tournament_details_cardview_type_text;
      RobotoTextView tournamentDetailsCardviewTypeText = ViewBindings.findChildViewById(rootView, id);
      if (tournamentDetailsCardviewTypeText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new TournamentDetailsCardviewLayoutBinding((LinearLayout) rootView,
          tournamentDetailsCardviewBodyContainer, tournamentDetailsCardviewTypeText);
    }
    // id still holds the failed lookup's id, resolved to its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
