/*
 * Wraps the tournament details layout so its required child views are found by id once and held as
 * fields. The inflate methods build the view tree from the layout and pass its root to bind. bind
 * looks up each required id in a fixed order and throws on the first one that is absent. The live
 * info and notes cards are wrapped in their own bindings, built from the view found for each. The
 * root CoordinatorLayout is returned by getRoot and is also held as the main layout field.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.braridor.pokeratlasmobile.R;

public final class ActivityTournamentDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout tournamentDetailsAppbar;

  @NonNull
  public final CardView tournamentDetailsHeaderCard;

  /**
   * Nested binding for the live info card, so its inner views are reached through this field
   * rather than looked up again.
   */
  @NonNull
  public final LiveTournamentInfoCardBinding tournamentDetailsLiveInfoCard;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of searching for
   * a child.
   */
  @NonNull
  public final CoordinatorLayout tournamentDetailsMainLayout;

  @NonNull
  public final TournamentNotesCardBinding tournamentDetailsNotesCard;

  @NonNull
  public final NestedScrollView tournamentDetailsScrollview;

  @NonNull
  public final LinearLayout tournamentDetailsScrollviewItemsContainer;

  @NonNull
  public final Toolbar tournamentDetailsToolbar;

  private ActivityTournamentDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout tournamentDetailsAppbar, @NonNull CardView tournamentDetailsHeaderCard,
      @NonNull LiveTournamentInfoCardBinding tournamentDetailsLiveInfoCard,
      @NonNull CoordinatorLayout tournamentDetailsMainLayout,
      @NonNull TournamentNotesCardBinding tournamentDetailsNotesCard,
      @NonNull NestedScrollView tournamentDetailsScrollview,
      @NonNull LinearLayout tournamentDetailsScrollviewItemsContainer,
      @NonNull Toolbar tournamentDetailsToolbar) {
    this.rootView = rootView;
    this.tournamentDetailsAppbar = tournamentDetailsAppbar;
    this.tournamentDetailsHeaderCard = tournamentDetailsHeaderCard;
    this.tournamentDetailsLiveInfoCard = tournamentDetailsLiveInfoCard;
    this.tournamentDetailsMainLayout = tournamentDetailsMainLayout;
    this.tournamentDetailsNotesCard = tournamentDetailsNotesCard;
    this.tournamentDetailsScrollview = tournamentDetailsScrollview;
    this.tournamentDetailsScrollviewItemsContainer = tournamentDetailsScrollviewItemsContainer;
    this.tournamentDetailsToolbar = tournamentDetailsToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTournamentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to create layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTournamentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false so the root is added only through addView below;
    // passing parent still lets the inflater create layout params that suit it.
    View root = inflater.inflate(R.layout.activity_tournament_details, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTournamentDetailsBinding bind(@NonNull View rootView) {
    // Keeps the id of the most recent lookup, so after a break it names the exact view that was
    // missing.
    int id;
    // Any break leaves this block, skips the return and falls through to the throw below.
    missingId: {
      id = R.id.tournament_details_appbar;
      AppBarLayout tournamentDetailsAppbar = ViewBindings.findChildViewById(rootView, id);
      if (tournamentDetailsAppbar == null) {
        break missingId;
      }

      id = R.id.tournament_details_header_card;
      CardView tournamentDetailsHeaderCard = ViewBindings.findChildViewById(rootView, id);
      if (tournamentDetailsHeaderCard == null) {
        break missingId;
      }

      id = R.id.tournament_details_live_info_card;
      View tournamentDetailsLiveInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (tournamentDetailsLiveInfoCard == null) {
        break missingId;
      }
      // The card's own bind checks that card's children and may throw before this method reaches
      // its later ids.
      LiveTournamentInfoCardBinding binding_tournamentDetailsLiveInfoCard = LiveTournamentInfoCardBinding.bind(tournamentDetailsLiveInfoCard);

      // If the root is not a CoordinatorLayout, this cast fails with a ClassCastException rather
      // than the missing-view error.
      CoordinatorLayout tournamentDetailsMainLayout = (CoordinatorLayout) rootView;

      id = R.id.tournament_details_notes_card;
      View tournamentDetailsNotesCard = ViewBindings.findChildViewById(rootView, id);
      if (tournamentDetailsNotesCard == null) {
        break missingId;
      }
      TournamentNotesCardBinding binding_tournamentDetailsNotesCard = TournamentNotesCardBinding.bind(tournamentDetailsNotesCard);

      id = R.id.tournament_details_scrollview;
      NestedScrollView tournamentDetailsScrollview = ViewBindings.findChildViewById(rootView, id);
      if (tournamentDetailsScrollview == null) {
        break missingId;
      }

      id = R.id.tournament_details_scrollview_items_container;
      LinearLayout tournamentDetailsScrollviewItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tournamentDetailsScrollviewItemsContainer == null) {
        break missingId;
      }

      id = R.id.tournament_details_toolbar;
      Toolbar tournamentDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tournamentDetailsToolbar == null) {
        break missingId;
      }

      return new ActivityTournamentDetailsBinding((CoordinatorLayout) rootView,
          tournamentDetailsAppbar, tournamentDetailsHeaderCard,
          binding_tournamentDetailsLiveInfoCard, tournamentDetailsMainLayout,
          binding_tournamentDetailsNotesCard, tournamentDetailsScrollview,
          tournamentDetailsScrollviewItemsContainer, tournamentDetailsToolbar);
    }
    // getResourceName gives the full resource name. For example, a missing toolbar yields a name
    // ending in id/tournament_details_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast, so a caller never receives a binding that has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
