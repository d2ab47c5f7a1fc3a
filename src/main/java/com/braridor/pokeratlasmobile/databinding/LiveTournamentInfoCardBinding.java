/*
 * Wraps the live tournament info card layout, whose root is a CardView, and keeps direct
 * references to its four LinearLayout containers for chip counts, clock, payout and structure.
 * Both inflate overloads end in bind, and bind can also be called on a view tree that was inflated
 * elsewhere. bind looks up each container by ID in a fixed order and builds the binding only when
 * all four are found; otherwise it throws, naming the missing ID. getRoot hands back the card so
 * callers can place it in a hierarchy.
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

public final class LiveTournamentInfoCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout liveTournamentCardChipCountsContainer;

  @NonNull
  public final LinearLayout liveTournamentCardClockContainer;

  @NonNull
  public final LinearLayout liveTournamentCardPayoutContainer;

  @NonNull
  public final LinearLayout liveTournamentCardStructureContainer;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * present.
   */
  private LiveTournamentInfoCardBinding(@NonNull CardView rootView,
      @NonNull LinearLayout liveTournamentCardChipCountsContainer,
      @NonNull LinearLayout liveTournamentCardClockContainer,
      @NonNull LinearLayout liveTournamentCardPayoutContainer,
      @NonNull LinearLayout liveTournamentCardStructureContainer) {
    this.rootView = rootView;
    this.liveTournamentCardChipCountsContainer = liveTournamentCardChipCountsContainer;
    this.liveTournamentCardClockContainer = liveTournamentCardClockContainer;
    this.liveTournamentCardPayoutContainer = liveTournamentCardPayoutContainer;
    this.liveTournamentCardStructureContainer = liveTournamentCardStructureContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTournamentInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTournamentInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only to work out layout parameters. Attaching is
    // done by addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.live_tournament_info_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTournamentInfoCardBinding bind(@NonNull View rootView) {
    // id always holds the ID of the latest lookup. When a lookup fails and the block is left, the
    // message below names the first missing view. For example, if the clock container is absent,
    // the chip counts lookup has passed and id holds the clock ID.
    int id;
    missingId: {
      id = R.id.live_tournament_card_chip_counts_container;
      LinearLayout liveTournamentCardChipCountsContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveTournamentCardChipCountsContainer == null) {
        break missingId;
      }

      id = R.id.live_tournament_card_clock_container;
      LinearLayout liveTournamentCardClockContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveTournamentCardClockContainer == null) {
        break missingId;
      }

      id = R.id.live_tournament_card_payout_container;
      LinearLayout liveTournamentCardPayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveTournamentCardPayoutContainer == null) {
        break missingId;
      }

      id = R.id.live_tournament_card_structure_container;
      LinearLayout liveTournamentCardStructureContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveTournamentCardStructureContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a CardView.
      return new LiveTournamentInfoCardBinding((CardView) rootView,
          liveTournamentCardChipCountsContainer, liveTournamentCardClockContainer,
          liveTournamentCardPayoutContainer, liveTournamentCardStructureContainer);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
