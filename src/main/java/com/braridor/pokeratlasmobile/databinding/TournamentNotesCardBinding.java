/*
 * Binds the tournament notes card layout, a CardView root holding a header text, a LinearLayout
 * note container and a note text. inflate builds the tree and passes it to bind, which looks up
 * all three views and builds the binding only if every one is found.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class TournamentNotesCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RobotoTextView tournamentNotesHeaderText;

  @NonNull
  public final LinearLayout tournamentNotesNoteContainer;

  @NonNull
  public final RobotoTextView tournamentNotesNoteText;

  /**
   * Reached only from bind after all three lookups succeed, so none of the stored references is
   * null.
   */
  private TournamentNotesCardBinding(@NonNull CardView rootView,
      @NonNull RobotoTextView tournamentNotesHeaderText,
      @NonNull LinearLayout tournamentNotesNoteContainer,
      @NonNull RobotoTextView tournamentNotesNoteText) {
    this.rootView = rootView;
    this.tournamentNotesHeaderText = tournamentNotesHeaderText;
    this.tournamentNotesNoteContainer = tournamentNotesNoteContainer;
    this.tournamentNotesNoteText = tournamentNotesNoteText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TournamentNotesCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TournamentNotesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the CardView itself is returned and bound. Attaching, when
    // requested, happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.tournament_notes_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TournamentNotesCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run header, container, then text, and the first missing one is the only one
    // reported.
    missingId: {
      id = R.id.tournament_notes_header_text;
      // Only views below the CardView are searched. A view with this id that is not a
      // RobotoTextView throws ClassCastException here.
      RobotoTextView tournamentNotesHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (tournamentNotesHeaderText == null) {
        break missingId;
      }

      id = R.id.tournament_notes_note_container;
      LinearLayout tournamentNotesNoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (tournamentNotesNoteContainer == null) {
        break missingId;
      }

      id = R.id.tournament_notes_note_text;
      RobotoTextView tournamentNotesNoteText = ViewBindings.findChildViewById(rootView, id);
      if (tournamentNotesNoteText == null) {
        break missingId;
      }

      // The cast needs the bound view to be a CardView; any other root type fails with
      // ClassCastException even though all children were found.
      return new TournamentNotesCardBinding((CardView) rootView, tournamentNotesHeaderText,
          tournamentNotesNoteContainer, tournamentNotesNoteText);
    }
    // A missing note text, for example, is reported by a resource name ending in
    // id/tournament_notes_note_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
