/*
 * Binds one row of the tournament details card: a LinearLayout root holding a divider view and two
 * text views, named as a field and its value. inflate turns the layout into views and passes the
 * root to bind. bind checks the divider, field and value in that order and builds the binding, or
 * throws naming the first child id it could not find.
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

public final class TournamentDetailsCardviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View tournamentDetailsCardviewItemDivider;

  @NonNull
  public final RobotoTextView tournamentDetailsCardviewItemField;

  @NonNull
  public final RobotoTextView tournamentDetailsCardviewItemValue;

  /**
   * The field and value parameters share a type, so swapping them would compile unnoticed; bind
   * passes them in declaration order.
   */
  private TournamentDetailsCardviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull View tournamentDetailsCardviewItemDivider,
      @NonNull RobotoTextView tournamentDetailsCardviewItemField,
      @NonNull RobotoTextView tournamentDetailsCardviewItemValue) {
    this.rootView = rootView;
    this.tournamentDetailsCardviewItemDivider = tournamentDetailsCardviewItemDivider;
    this.tournamentDetailsCardviewItemField = tournamentDetailsCardviewItemField;
    this.tournamentDetailsCardviewItemValue = tournamentDetailsCardviewItemValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TournamentDetailsCardviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TournamentDetailsCardviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, so bind receives the row root rather than the
    // parent; attaching follows below.
    View root = inflater.inflate(R.layout.tournament_details_cardview_item, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TournamentDetailsCardviewItemBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If both the field and value texts are missing,
      // the message names tournament_details_cardview_item_field, because that lookup fails first
      // and breaks out.
      id = R.id.tournament_details_cardview_item_divider;
      View tournamentDetailsCardviewItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (tournamentDetailsCardviewItemDivider == null) {
        break missingId;
      }

      id = R.id.tournament_details_cardview_item_field;
      RobotoTextView tournamentDetailsCardviewItemField = ViewBindings.findChildViewById(rootView, id);
      if (tournamentDetailsCardviewItemField == null) {
        break missingId;
      }

      id = R.id.tournament_details_cardview_item_value;
      RobotoTextView tournamentDetailsCardviewItemValue = ViewBindings.findChildViewById(rootView, id);
      if (tournamentDetailsCardviewItemValue == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new TournamentDetailsCardviewItemBinding((LinearLayout) rootView,
          tournamentDetailsCardviewItemDivider, tournamentDetailsCardviewItemField,
          tournamentDetailsCardviewItemValue);
    }
    // id is left at the failed lookup and resolved to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
