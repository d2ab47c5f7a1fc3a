/*
 * Binds one inflated live_cash_game_with_venue_item layout. inflate builds the view tree, then
 * bind looks up each required child by id and hands them all to the private constructor, so every
 * public field is a non-null view from that one tree. The tree holds two groups of views, named
 * liveCashGameItem and liveTournamentItem, along with liveGameItemCashLayout,
 * liveGameItemTourneyLayout and two last-updated texts. Lookup stops at the first absent id and
 * throws NullPointerException naming it, so a binding exists only when all 28 children are found.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

/**
 * Holds no state beyond the views captured in bind. Every field is final and set once in the
 * constructor, so adding an id means adding a field, a constructor parameter, a lookup and a
 * constructor argument, all in matching positions.
 */
public final class LiveCashGameWithVenueItemBinding implements ViewBinding {
  /**
   * The root of the tree, cast to FrameLayout in bind; getRoot returns it for callers that need
   * the whole tree.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both last-updated texts are looked up first in bind, so if either is absent the error names it
   * before any cash or tournament view is checked.
   */
  @NonNull
  public final RobotoTextView lastUpdatedText;

  @NonNull
  public final RobotoTextView lastUpdatedTourneyText;

  @NonNull
  public final LinearLayout liveCashGameItemFooter;

  @NonNull
  public final RobotoTextView liveCashGameItemGameText;

  @NonNull
  public final LinearLayout liveCashGameItemHeader;

  @NonNull
  public final LinearLayout liveCashGameItemMainLayout;

  @NonNull
  public final RobotoTextView liveCashGameItemNotesText;

  @NonNull
  public final RobotoTextView liveCashGameItemTablesText;

  /**
   * The only image view here, declared as AppCompatImageView. The child with
   * live_cash_game_item_waiting_image must be that class or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView liveCashGameItemWaitingImage;

  @NonNull
  public final RobotoTextView liveCashGameItemWaitingText;

  /**
   * This field and the next are FrameLayouts looked up after the last-updated texts and every cash
   * view. A missing one is therefore reported only when all of those are present.
   */
  @NonNull
  public final FrameLayout liveGameItemCashLayout;

  @NonNull
  public final FrameLayout liveGameItemTourneyLayout;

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

  /**
   * Declared as FrameLayout, unlike the LinearLayout liveCashGameItemHeader, so the two headers
   * cannot share one LinearLayout-typed reference.
   */
  @NonNull
  public final FrameLayout liveTournamentItemHeader;

  @NonNull
  public final LinearLayout liveTournamentItemMainContainer;

  @NonNull
  public final LinearLayout liveTournamentItemPayoutContainer;

  @NonNull
  public final RobotoTextView liveTournamentItemPrizepoolText;

  @NonNull
  public final FrameLayout liveTournamentItemRegopenLayout;

  @NonNull
  public final LinearLayout liveTournamentItemStructureContainer;

  @NonNull
  public final RobotoTextView liveTournamentItemTimeText;

  @NonNull
  public final LinearLayout liveTournamentItemToolbar;

  /**
   * Looked up last in bind, so it is reported missing only when the other 27 children are all
   * present.
   */
  @NonNull
  public final RobotoTextView liveTournamentItemTournamentNameText;

  /**
   * Private, so bind is the only way to get an instance. The 29 parameters are positional and many
   * share a type, so swapping two RobotoTextView or LinearLayout arguments would compile yet wire
   * the wrong views.
   */
  private LiveCashGameWithVenueItemBinding(@NonNull FrameLayout rootView,
      @NonNull RobotoTextView lastUpdatedText, @NonNull RobotoTextView lastUpdatedTourneyText,
      @NonNull LinearLayout liveCashGameItemFooter,
      @NonNull RobotoTextView liveCashGameItemGameText,
      @NonNull LinearLayout liveCashGameItemHeader,
      @NonNull LinearLayout liveCashGameItemMainLayout,
      @NonNull RobotoTextView liveCashGameItemNotesText,
      @NonNull RobotoTextView liveCashGameItemTablesText,
      @NonNull AppCompatImageView liveCashGameItemWaitingImage,
      @NonNull RobotoTextView liveCashGameItemWaitingText,
      @NonNull FrameLayout liveGameItemCashLayout, @NonNull FrameLayout liveGameItemTourneyLayout,
      @NonNull LinearLayout liveTournamentItemChipCountsContainer,
      @NonNull LinearLayout liveTournamentItemClockContainer,
      @NonNull RobotoTextView liveTournamentItemDateText,
      @NonNull LinearLayout liveTournamentItemDetailsContainer,
      @NonNull RobotoTextView liveTournamentItemEntriesText,
      @NonNull LinearLayout liveTournamentItemFooter,
      @NonNull RobotoTextView liveTournamentItemGtdText,
      @NonNull FrameLayout liveTournamentItemHeader,
      @NonNull LinearLayout liveTournamentItemMainContainer,
      @NonNull LinearLayout liveTournamentItemPayoutContainer,
      @NonNull RobotoTextView liveTournamentItemPrizepoolText,
      @NonNull FrameLayout liveTournamentItemRegopenLayout,
      @NonNull LinearLayout liveTournamentItemStructureContainer,
      @NonNull RobotoTextView liveTournamentItemTimeText,
      @NonNull LinearLayout liveTournamentItemToolbar,
      @NonNull RobotoTextView liveTournamentItemTournamentNameText) {
    // Plain reference assignments: the views stay part of the tree under rootView.
    this.rootView = rootView;
    this.lastUpdatedText = lastUpdatedText;
    this.lastUpdatedTourneyText = lastUpdatedTourneyText;
    this.liveCashGameItemFooter = liveCashGameItemFooter;
    this.liveCashGameItemGameText = liveCashGameItemGameText;
    this.liveCashGameItemHeader = liveCashGameItemHeader;
    this.liveCashGameItemMainLayout = liveCashGameItemMainLayout;
    this.liveCashGameItemNotesText = liveCashGameItemNotesText;
    this.liveCashGameItemTablesText = liveCashGameItemTablesText;
    this.liveCashGameItemWaitingImage = liveCashGameItemWaitingImage;
    this.liveCashGameItemWaitingText = liveCashGameItemWaitingText;
    this.liveGameItemCashLayout = liveGameItemCashLayout;
    this.liveGameItemTourneyLayout = liveGameItemTourneyLayout;
    this.liveTournamentItemChipCountsContainer = liveTournamentItemChipCountsContainer;
    this.liveTournamentItemClockContainer = liveTournamentItemClockContainer;
    this.liveTournamentItemDateText = liveTournamentItemDateText;
    this.liveTournamentItemDetailsContainer = liveTournamentItemDetailsContainer;
    this.liveTournamentItemEntriesText = liveTournamentItemEntriesText;
    this.liveTournamentItemFooter = liveTournamentItemFooter;
    this.liveTournamentItemGtdText = liveTournamentItemGtdText;
    this.liveTournamentItemHeader = liveTournamentItemHeader;
    this.liveTournamentItemMainContainer = liveTournamentItemMainContainer;
    this.liveTournamentItemPayoutContainer = liveTournamentItemPayoutContainer;
    this.liveTournamentItemPrizepoolText = liveTournamentItemPrizepoolText;
    this.liveTournamentItemRegopenLayout = liveTournamentItemRegopenLayout;
    this.liveTournamentItemStructureContainer = liveTournamentItemStructureContainer;
    this.liveTournamentItemTimeText = liveTournamentItemTimeText;
    this.liveTournamentItemToolbar = liveTournamentItemToolbar;
    this.liveTournamentItemTournamentNameText = liveTournamentItemTournamentNameText;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes have no parent to build layout
   * params from and the root is left unattached. The caller must add getRoot to a container.
   */
  @NonNull
  public static LiveCashGameWithVenueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCashGameWithVenueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. Because attachToRoot is false,
    // LayoutInflater returns the inflated root rather than the parent, and that root is what bind
    // needs.
    View root = inflater.inflate(R.layout.live_cash_game_with_venue_item, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation. A null parent with attachToParent true throws
      // NullPointerException here, before any view is bound.
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing, the view is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  /**
   * Works on a view inflated elsewhere from this layout as well as on one from inflate. It creates
   * no views and only looks them up.
   */
  @NonNull
  public static LiveCashGameWithVenueItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    // Success returns from inside this block, so the code after it runs only after a break, which
    // is why the throw below needs no condition.
    missingId: {
      // id is assigned before each lookup instead of being passed inline, because it must still
      // hold the failing value when control leaves the block.
      id = R.id.last_updated_text;
      // findChildViewById searches the views below rootView, not rootView itself. The result is
      // cast to the declared type on assignment, so a child of another class with this id throws
      // ClassCastException instead of counting as missing.
      RobotoTextView lastUpdatedText = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdatedText == null) {
        break missingId;
      }

      id = R.id.last_updated_tourney_text;
      RobotoTextView lastUpdatedTourneyText = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdatedTourneyText == null) {
        break missingId;
      }

      id = R.id.live_cash_game_item_footer;
      LinearLayout liveCashGameItemFooter = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in a fixed order and stop at the first null. With both
      // live_cash_game_item_footer and live_cash_game_item_header absent, only the footer is
      // reported; the header shows up on the next failure once the footer is restored.
      if (liveCashGameItemFooter == null) {
        break missingId;
      }

      id = R.id.live_cash_game_item_game_text;
      RobotoTextView liveCashGameItemGameText = ViewBindings.findChildViewById(rootView, id);
      if (liveCashGameItemGameText == null) {
        break missingId;
      }

      id = R.id.live_cash_game_item_header;
      LinearLayout liveCashGameItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (liveCashGameItemHeader == null) {
        break missingId;
      }

      id = R.id.live_cash_game_item_main_layout;
      LinearLayout liveCashGameItemMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveCashGameItemMainLayout == null) {
        break missingId;
      }

      id = R.id.live_cash_game_item_notes_text;
      RobotoTextView liveCashGameItemNotesText = ViewBindings.findChildViewById(rootView, id);
      if (liveCashGameItemNotesText == null) {
        break missingId;
      }

      id = R.id.live_cash_game_item_tables_text;
      RobotoTextView liveCashGameItemTablesText = ViewBindings.findChildViewById(rootView, id);
      if (liveCashGameItemTablesText == null) {
        break missingId;
      }

      id = R.id.live_cash_game_item_waiting_image;
      AppCompatImageView liveCashGameItemWaitingImage = ViewBindings.findChildViewById(rootView, id);
      if (liveCashGameItemWaitingImage == null) {
        break missingId;
      }

      id = R.id.live_cash_game_item_waiting_text;
      RobotoTextView liveCashGameItemWaitingText = ViewBindings.findChildViewById(rootView, id);
      if (liveCashGameItemWaitingText == null) {
        break missingId;
      }

      id = R.id.live_game_item_cash_layout;
      FrameLayout liveGameItemCashLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveGameItemCashLayout == null) {
        break missingId;
      }

      id = R.id.live_game_item_tourney_layout;
      FrameLayout liveGameItemTourneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveGameItemTourneyLayout == null) {
        break missingId;
      }

      // From here on every lookup is a tournament view, so a failure in this run means all cash
      // views and both game-type layouts were found.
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

      id = R.id.live_tournament_item_header;
      FrameLayout liveTournamentItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (liveTournamentItemHeader == null) {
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

      id = R.id.live_tournament_item_tournamentName_text;
      RobotoTextView liveTournamentItemTournamentNameText = ViewBindings.findChildViewById(rootView, id);
      if (liveTournamentItemTournamentNameText == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded. The cast to FrameLayout still throws
      // ClassCastException if the root is another class, even though every child was found.
      return new LiveCashGameWithVenueItemBinding((FrameLayout) rootView, lastUpdatedText,
          lastUpdatedTourneyText, liveCashGameItemFooter, liveCashGameItemGameText,
          liveCashGameItemHeader, liveCashGameItemMainLayout, liveCashGameItemNotesText,
          liveCashGameItemTablesText, liveCashGameItemWaitingImage, liveCashGameItemWaitingText,
          liveGameItemCashLayout, liveGameItemTourneyLayout, liveTournamentItemChipCountsContainer,
          liveTournamentItemClockContainer, liveTournamentItemDateText,
          liveTournamentItemDetailsContainer, liveTournamentItemEntriesText, liveTournamentItemFooter,
          liveTournamentItemGtdText, liveTournamentItemHeader, liveTournamentItemMainContainer,
          liveTournamentItemPayoutContainer, liveTournamentItemPrizepoolText,
          liveTournamentItemRegopenLayout, liveTournamentItemStructureContainer,
          liveTournamentItemTimeText, liveTournamentItemToolbar, liveTournamentItemTournamentNameText);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.braridor.pokeratlasmobile:id/last_updated_text". An id unknown to these resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object and
    // need no null check on any field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
