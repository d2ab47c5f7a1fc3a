/*
 * Wraps the live tournament list item layout, whose root is a FrameLayout, and holds typed
 * references to its seventeen child views. These are eight RobotoTextView labels, eight
 * LinearLayout sections and one FrameLayout. The inflate overloads inflate the item layout and
 * pass its root to bind. bind resolves every child by ID in a fixed order, stops at the first one
 * it cannot find, and throws an exception naming that ID. Only when all seventeen lookups succeed
 * does it build the binding through the private constructor, so callers can read any public field
 * without a null check. getRoot returns the FrameLayout, for example for use as a list row.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

/**
 * Each public field is final and set once in the constructor, so a binding always points at the
 * views of the one tree it was built from.
 */
public final class LiveTournamentItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Text fields use the app's RobotoTextView type. Each lookup in bind is declared with the same
   * type, so a view in the layout under one of these IDs must be of a compatible type.
   */
  @NonNull
  public final RobotoTextView lastUpdatedText;

  @NonNull
  public final LinearLayout liveTournamentItemChipCountsContainer;

  @NonNull
  public final LinearLayout liveTournamentItemClockContainer;

  @NonNull
  public final RobotoTextView liveTournamentItemDateText;

  @NonNull
  public final LinearLayout liveTournamentItemDetailsContainer;

  @NonNull
  public final RobotoTextView liveTournamentItemEntriesText;

  @NonNull
  public final LinearLayout liveTournamentItemFooter;

  @NonNull
  public final RobotoTextView liveTournamentItemGtdText;

  @NonNull
  public final LinearLayout liveTournamentItemMainContainer;

  @NonNull
  public final LinearLayout liveTournamentItemPayoutContainer;

  @NonNull
  public final RobotoTextView liveTournamentItemPrizepoolText;

  @NonNull
  public final LinearLayout liveTournamentItemRegisterContainer;

  /**
   * This is the only child held as a FrameLayout; every other container is held as a LinearLayout.
   */
  @NonNull
  public final FrameLayout liveTournamentItemRegopenLayout;

  @NonNull
  public final LinearLayout liveTournamentItemStructureContainer;

  @NonNull
  public final RobotoTextView liveTournamentItemTimeText;

  @NonNull
  public final LinearLayout liveTournamentItemToolbar;

  @NonNull
  public final RobotoTextView liveTournamentItemTournamentNameText;

  /**
   * Private, and reached only from bind after all the lookups have passed. The parameter order
   * matches the order of the arguments in bind's return statement.
   */
  private LiveTournamentItemBinding(@NonNull FrameLayout rootView,
      @NonNull RobotoTextView lastUpdatedText,
      @NonNull LinearLayout liveTournamentItemChipCountsContainer,
      @NonNull LinearLayout liveTournamentItemClockContainer,
      @NonNull RobotoTextView liveTournamentItemDateText,
      @NonNull LinearLayout liveTournamentItemDetailsContainer,
      @NonNull RobotoTextView liveTournamentItemEntriesText,
      @NonNull LinearLayout liveTournamentItemFooter, @NonNull RobotoTextView liveTournamentItemGtdText,
      @NonNull LinearLayout liveTournamentItemMainContainer,
      @NonNull LinearLayout liveTournamentItemPayoutContainer,
      @NonNull RobotoTextView liveTournamentItemPrizepoolText,
      @NonNull LinearLayout liveTournamentItemRegisterContainer,
      @NonNull FrameLayout liveTournamentItemRegopenLayout,
      @NonNull LinearLayout liveTournamentItemStructureContainer,
      @NonNull RobotoTextView liveTournamentItemTimeText,
      @NonNull LinearLayout liveTournamentItemToolbar,
      @NonNull RobotoTextView liveTournamentItemTournamentNameText) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.lastUpdatedText = lastUpdatedText;
    this.liveTournamentItemChipCountsContainer = liveTournamentItemChipCountsContainer;
    this.liveTournamentItemClockContainer = liveTournamentItemClockContainer;
    this.liveTournamentItemDateText = liveTournamentItemDateText;
    this.liveTournamentItemDetailsContainer = liveTournamentItemDetailsContainer;
    this.liveTournamentItemEntriesText = liveTournamentItemEntriesText;
    this.liveTournamentItemFooter = liveTournamentItemFooter;
    this.liveTournamentItemGtdText = liveTournamentItemGtdText;
    this.liveTournamentItemMainContainer = liveTournamentItemMainContainer;
    this.liveTournamentItemPayoutContainer = liveTournamentItemPayoutContainer;
    this.liveTournamentItemPrizepoolText = liveTournamentItemPrizepoolText;
    this.liveTournamentItemRegisterContainer = liveTournamentItemRegisterContainer;
    this.liveTournamentItemRegopenLayout = liveTournamentItemRegopenLayout;
    this.liveTournamentItemStructureContainer = liveTournamentItemStructureContainer;
    this.liveTournamentItemTimeText = liveTournamentItemTimeText;
    this.liveTournamentItemToolbar = liveTournamentItemToolbar;
    this.liveTournamentItemTournamentNameText = liveTournamentItemTournamentNameText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTournamentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row root gets no layout parameters from a container until
    // one is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTournamentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, and parent only supplies layout
    // parameters. If attachToParent is true, addView below attaches the view, so parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.live_tournament_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTournamentItemBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still holds the ID that failed. The
    // throw below then reports exactly that view rather than a generic error.
    int id;
    missingId: {
      // The lookups run in a fixed order, and the first missing view ends the search. If several
      // are absent, for example both the date and the toolbar, only the date ID appears in the
      // message because it is checked first.
      id = R.id.last_updated_text;
      RobotoTextView lastUpdatedText = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdatedText == null) {
        break missingId;
      }

      id = R.id.live_tournament_item_chip_counts_container;
      LinearLayout liveTournamentItemChipCountsContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveTournamentItemChipCountsContainer == null) {
        break missingId;
      }

      id = R.id.live_tournament_item_clock_container;
      LinearLayout liveTournamentItemClockContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveTournamentItemClockContainer == null) {
        break missingId;
      }

      id = R.id.live_tournament_item_date_text;
      RobotoTextView liveTournamentItemDateText = ViewBindings.findChildViewById(rootView, id);
      if (liveTournamentItemDateText == null) {
        break missingId;
      }

      id = R.id.live_tournament_item_details_container;
      LinearLayout liveTournamentItemDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveTournamentItemDetailsContainer == null) {
        break missingId;
      }

      id = R.id.live_tournament_item_entries_text;
      RobotoTextView liveTournamentItemEntriesText = ViewBindings.findChildViewById(rootView, id);
      if (liveTournamentItemEntriesText == null) {
        break missingId;
      }

      id = R.id.live_tournament_item_footer;
      LinearLayout liveTournamentItemFooter = ViewBindings.findChildViewById(rootView, id);
      if (liveTournamentItemFooter == null) {
        break missingId;
      }

      id = R.id.live_tournament_item_gtd_text;
      RobotoTextView liveTournamentItemGtdText = ViewBindings.findChildViewById(rootView, id);
      if (liveTournamentItemGtdText == null) {
        break missingId;
      }

      id = R.id.live_tournament_item_main_container;
      LinearLayout liveTournamentItemMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveTournamentItemMainContainer == null) {
        break missingId;
      }

      id = R.id.live_tournament_item_payout_container;
      LinearLayout liveTournamentItemPayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveTournamentItemPayoutContainer == null) {
        break missingId;
      }

      id = R.id.live_tournament_item_prizepool_text;
      RobotoTextView liveTournamentItemPrizepoolText = ViewBindings.findChildViewById(rootView, id);
      if (liveTournamentItemPrizepoolText == null) {
        break missingId;
      }

      id = R.id.live_tournament_item_register_container;
      LinearLayout liveTournamentItemRegisterContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveTournamentItemRegisterContainer == null) {
        break missingId;
      }

      // This lookup is typed as FrameLayout, so the view with this ID must be one for the
      // assignment to succeed.
      id = R.id.live_tournament_item_regopen_layout;
      FrameLayout liveTournamentItemRegopenLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveTournamentItemRegopenLayout == null) {
        break missingId;
      }

      id = R.id.live_tournament_item_structure_container;
      LinearLayout liveTournamentItemStructureContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveTournamentItemStructureContainer == null) {
        break missingId;
      }

      id = R.id.live_tournament_item_time_text;
      RobotoTextView liveTournamentItemTimeText = ViewBindings.findChildViewById(rootView, id);
      if (liveTournamentItemTimeText == null) {
        break missingId;
      }

      id = R.id.live_tournament_item_toolbar;
      LinearLayout liveTournamentItemToolbar = ViewBindings.findChildViewById(rootView, id);
      if (liveTournamentItemToolbar == null) {
        break missingId;
      }

      // The resource ID mixes camel case into its name, unlike the other IDs; it must match the
      // layout's ID exactly.
      id = R.id.live_tournament_item_tournamentName_text;
      RobotoTextView liveTournamentItemTournamentNameText = ViewBindings.findChildViewById(rootView, id);
      if (liveTournamentItemTournamentNameText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here and throws ClassCastException if bind was given a
      // view of another type. The arguments follow the constructor's parameter order.
      return new LiveTournamentItemBinding((FrameLayout) rootView, lastUpdatedText,
          liveTournamentItemChipCountsContainer, liveTournamentItemClockContainer,
          liveTournamentItemDateText, liveTournamentItemDetailsContainer,
          liveTournamentItemEntriesText, liveTournamentItemFooter, liveTournamentItemGtdText,
          liveTournamentItemMainContainer, liveTournamentItemPayoutContainer,
          liveTournamentItemPrizepoolText, liveTournamentItemRegisterContainer,
          liveTournamentItemRegopenLayout, liveTournamentItemStructureContainer,
          liveTournamentItemTimeText, liveTournamentItemToolbar,
          liveTournamentItemTournamentNameText);
    }
    // Reached only after a break; getResourceName gives the readable resource name of the ID that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
