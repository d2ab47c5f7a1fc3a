/*
 * Wraps the inflated tournament-details layout with a venue image in one object whose final fields
 * point straight at its views, so callers avoid repeated view lookups. Control runs from either
 * inflate overload into bind, which resolves every required view in a fixed order and then either
 * builds the instance or throws for the first absent view. The two included card sections are
 * exposed as nested binding objects, each built from the subtree found under its include ID. The
 * root must be a CoordinatorLayout, and it is exposed twice: through getRoot() and through
 * tournamentDetailsMainLayout.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

/**
 * Instances come only from bind or inflate, because the constructor is private, so every field is
 * non-null and fixed for the life of the object.
 */
public final class ActivityTournamentDetailsWithVenueImageBinding implements ViewBinding {
  /**
   * Outermost view of the inflated tree, returned by getRoot(); bind casts the same root into
   * tournamentDetailsMainLayout, so both refer to one object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout pokerRoomStatusBarGradient;

  @NonNull
  public final AppBarLayout tournamentDetailsAppbar;

  @NonNull
  public final RobotoTextView tournamentDetailsBuyinText;

  @NonNull
  public final RobotoTextView tournamentDetailsCitystateText;

  @NonNull
  public final CollapsingToolbarLayout tournamentDetailsCollapsingToolbar;

  @NonNull
  public final RobotoTextView tournamentDetailsDateText;

  @NonNull
  public final ImageView tournamentDetailsImage;

  /**
   * Holds a binding for the included live-info card rather than the card's view, so the card's
   * inner views are reached through that object's own fields.
   */
  @NonNull
  public final LiveTournamentInfoCardBinding tournamentDetailsLiveInfoCard;

  /**
   * Not a separate child view: bind stores the root itself here, so this is always the same object
   * that getRoot() returns.
   */
  @NonNull
  public final CoordinatorLayout tournamentDetailsMainLayout;

  @NonNull
  public final RobotoTextView tournamentDetailsNameText;

  /**
   * Nested binding for the included notes card, built the same way as the live-info card from the
   * subtree under its include ID.
   */
  @NonNull
  public final TournamentNotesCardBinding tournamentDetailsNotesCard;

  @NonNull
  public final RobotoTextView tournamentDetailsOtherNearbyText;

  @NonNull
  public final LinearLayout tournamentDetailsRegister;

  @NonNull
  public final Button tournamentDetailsRegisterButton;

  @NonNull
  public final CardView tournamentDetailsReportview;

  @NonNull
  public final NestedScrollView tournamentDetailsScrollview;

  @NonNull
  public final LinearLayout tournamentDetailsScrollviewItemsContainer;

  @NonNull
  public final RobotoTextView tournamentDetailsSeriesText;

  @NonNull
  public final ImageView tournamentDetailsTakeoverImage;

  @NonNull
  public final RobotoTextView tournamentDetailsTimeText;

  @NonNull
  public final Toolbar tournamentDetailsToolbar;

  @NonNull
  public final LinearLayout tournamentDetailsVenueContainer;

  @NonNull
  public final RobotoTextView tournamentDetailsVenueNameText;

  /**
   * Only stores the references; all checking happens in bind before this runs, which is why every
   * parameter can be marked non-null.
   */
  private ActivityTournamentDetailsWithVenueImageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout pokerRoomStatusBarGradient, @NonNull AppBarLayout tournamentDetailsAppbar,
      @NonNull RobotoTextView tournamentDetailsBuyinText,
      @NonNull RobotoTextView tournamentDetailsCitystateText,
      @NonNull CollapsingToolbarLayout tournamentDetailsCollapsingToolbar,
      @NonNull RobotoTextView tournamentDetailsDateText, @NonNull ImageView tournamentDetailsImage,
      @NonNull LiveTournamentInfoCardBinding tournamentDetailsLiveInfoCard,
      @NonNull CoordinatorLayout tournamentDetailsMainLayout,
      @NonNull RobotoTextView tournamentDetailsNameText,
      @NonNull TournamentNotesCardBinding tournamentDetailsNotesCard,
      @NonNull RobotoTextView tournamentDetailsOtherNearbyText,
      @NonNull LinearLayout tournamentDetailsRegister, @NonNull Button tournamentDetailsRegisterButton,
      @NonNull CardView tournamentDetailsReportview,
      @NonNull NestedScrollView tournamentDetailsScrollview,
      @NonNull LinearLayout tournamentDetailsScrollviewItemsContainer,
      @NonNull RobotoTextView tournamentDetailsSeriesText,
      @NonNull ImageView tournamentDetailsTakeoverImage,
      @NonNull RobotoTextView tournamentDetailsTimeText, @NonNull Toolbar tournamentDetailsToolbar,
      @NonNull LinearLayout tournamentDetailsVenueContainer,
      @NonNull RobotoTextView tournamentDetailsVenueNameText) {
    this.rootView = rootView;
    this.pokerRoomStatusBarGradient = pokerRoomStatusBarGradient;
    this.tournamentDetailsAppbar = tournamentDetailsAppbar;
    this.tournamentDetailsBuyinText = tournamentDetailsBuyinText;
    this.tournamentDetailsCitystateText = tournamentDetailsCitystateText;
    this.tournamentDetailsCollapsingToolbar = tournamentDetailsCollapsingToolbar;
    this.tournamentDetailsDateText = tournamentDetailsDateText;
    this.tournamentDetailsImage = tournamentDetailsImage;
    this.tournamentDetailsLiveInfoCard = tournamentDetailsLiveInfoCard;
    this.tournamentDetailsMainLayout = tournamentDetailsMainLayout;
    this.tournamentDetailsNameText = tournamentDetailsNameText;
    this.tournamentDetailsNotesCard = tournamentDetailsNotesCard;
    this.tournamentDetailsOtherNearbyText = tournamentDetailsOtherNearbyText;
    this.tournamentDetailsRegister = tournamentDetailsRegister;
    this.tournamentDetailsRegisterButton = tournamentDetailsRegisterButton;
    this.tournamentDetailsReportview = tournamentDetailsReportview;
    this.tournamentDetailsScrollview = tournamentDetailsScrollview;
    this.tournamentDetailsScrollviewItemsContainer = tournamentDetailsScrollviewItemsContainer;
    this.tournamentDetailsSeriesText = tournamentDetailsSeriesText;
    this.tournamentDetailsTakeoverImage = tournamentDetailsTakeoverImage;
    this.tournamentDetailsTimeText = tournamentDetailsTimeText;
    this.tournamentDetailsToolbar = tournamentDetailsToolbar;
    this.tournamentDetailsVenueContainer = tournamentDetailsVenueContainer;
    this.tournamentDetailsVenueNameText = tournamentDetailsVenueNameText;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers can use
   * coordinator-specific methods without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout's root-level layout_ attributes have no container to
   * resolve against, and nothing is attached.
   */
  @NonNull
  public static ActivityTournamentDetailsWithVenueImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTournamentDetailsWithVenueImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout's own root;
    // inflating with true would return the parent instead, and bind would then search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_tournament_details_with_venue_image, parent, false);
    // Attaching by hand keeps the same root for bind; when attachToParent is true, parent must be
    // non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException naming the first absent view, or with ClassCastException if
   * the root is not a CoordinatorLayout or a found view is not of the declared class, because each
   * typed assignment checks the class.
   */
  @NonNull
  public static ActivityTournamentDetailsWithVenueImageBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its ID.
    int id;
    // The labeled block sends every failed lookup to the shared error path below, with id still
    // holding the ID that was not found; the success path returns from inside the block, so the
    // code after it runs only on failure.
    missingId: {
      // id is assigned before each lookup so that a failure reports exactly this view; if
      // tournament_details_register_button were absent, id would hold that ID when the break fires
      // and the message would end with id/tournament_details_register_button.
      id = R.id.poker_room_status_bar_gradient;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null when nothing matches, which the check below turns into a break.
      FrameLayout pokerRoomStatusBarGradient = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomStatusBarGradient == null) {
        break missingId;
      }

      id = R.id.tournament_details_appbar;
      AppBarLayout tournamentDetailsAppbar = ViewBindings.findChildViewById(rootView, id);
      if (tournamentDetailsAppbar == null) {
        break missingId;
      }

      id = R.id.tournament_details_buyin_text;
      RobotoTextView tournamentDetailsBuyinText = ViewBindings.findChildViewById(rootView, id);
      if (tournamentDetailsBuyinText == null) {
        break missingId;
      }

      id = R.id.tournament_details_citystate_text;
      RobotoTextView tournamentDetailsCitystateText = ViewBindings.findChildViewById(rootView, id);
      if (tournamentDetailsCitystateText == null) {
        break missingId;
      }

      id = R.id.tournament_details_collapsing_toolbar;
      CollapsingToolbarLayout tournamentDetailsCollapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tournamentDetailsCollapsingToolbar == null) {
        break missingId;
      }

      id = R.id.tournament_details_date_text;
      RobotoTextView tournamentDetailsDateText = ViewBindings.findChildViewById(rootView, id);
      if (tournamentDetailsDateText == null) {
        break missingId;
      }

      id = R.id.tournament_details_image;
      ImageView tournamentDetailsImage = ViewBindings.findChildViewById(rootView, id);
      if (tournamentDetailsImage == null) {
        break missingId;
      }

      id = R.id.tournament_details_live_info_card;
      // Looked up as a plain View because this ID marks an included layout; the card's own binding
      // is created from it on the next step.
      View tournamentDetailsLiveInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (tournamentDetailsLiveInfoCard == null) {
        break missingId;
      }
      // Hands the found subtree to the card's own bind, and the result, not the view, is what gets
      // stored in the nested field.
      LiveTournamentInfoCardBinding binding_tournamentDetailsLiveInfoCard = LiveTournamentInfoCardBinding.bind(tournamentDetailsLiveInfoCard);

      // The main layout is the root itself, so it is cast rather than looked up; the child search
      // above never matches the root. A root of another class fails here with ClassCastException
      // before the remaining lookups run.
      CoordinatorLayout tournamentDetailsMainLayout = (CoordinatorLayout) rootView;

      id = R.id.tournament_details_name_text;
      RobotoTextView tournamentDetailsNameText = ViewBindings.findChildViewById(rootView, id);
      if (tournamentDetailsNameText == null) {
        break missingId;
      }

      id = R.id.tournament_details_notes_card;
      View tournamentDetailsNotesCard = ViewBindings.findChildViewById(rootView, id);
      if (tournamentDetailsNotesCard == null) {
        break missingId;
      }
      // Same two-step pattern as the live-info card: find the included notes card's view, then
      // build its nested binding from that subtree.
      TournamentNotesCardBinding binding_tournamentDetailsNotesCard = TournamentNotesCardBinding.bind(tournamentDetailsNotesCard);

      id = R.id.tournament_details_other_nearby_text;
      RobotoTextView tournamentDetailsOtherNearbyText = ViewBindings.findChildViewById(rootView, id);
      if (tournamentDetailsOtherNearbyText == null) {
        break missingId;
      }

      id = R.id.tournament_details_register;
      LinearLayout tournamentDetailsRegister = ViewBindings.findChildViewById(rootView, id);
      if (tournamentDetailsRegister == null) {
        break missingId;
      }

      id = R.id.tournament_details_register_button;
      Button tournamentDetailsRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (tournamentDetailsRegisterButton == null) {
        break missingId;
      }

      id = R.id.tournament_details_reportview;
      CardView tournamentDetailsReportview = ViewBindings.findChildViewById(rootView, id);
      if (tournamentDetailsReportview == null) {
        break missingId;
      }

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

      id = R.id.tournament_details_series_text;
      RobotoTextView tournamentDetailsSeriesText = ViewBindings.findChildViewById(rootView, id);
      if (tournamentDetailsSeriesText == null) {
        break missingId;
      }

      id = R.id.tournament_details_takeover_image;
      ImageView tournamentDetailsTakeoverImage = ViewBindings.findChildViewById(rootView, id);
      if (tournamentDetailsTakeoverImage == null) {
        break missingId;
      }

      id = R.id.tournament_details_time_text;
      RobotoTextView tournamentDetailsTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tournamentDetailsTimeText == null) {
        break missingId;
      }

      id = R.id.tournament_details_toolbar;
      Toolbar tournamentDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tournamentDetailsToolbar == null) {
        break missingId;
      }

      id = R.id.tournament_details_venue_container;
      LinearLayout tournamentDetailsVenueContainer = ViewBindings.findChildViewById(rootView, id);
      if (tournamentDetailsVenueContainer == null) {
        break missingId;
      }

      id = R.id.tournament_details_venue_name_text;
      RobotoTextView tournamentDetailsVenueNameText = ViewBindings.findChildViewById(rootView, id);
      if (tournamentDetailsVenueNameText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Arguments must follow the constructor's
      // parameter order exactly; many neighbours share a type (RobotoTextView, LinearLayout,
      // ImageView), so a swap would still compile but bind the wrong views.
      return new ActivityTournamentDetailsWithVenueImageBinding((CoordinatorLayout) rootView,
          pokerRoomStatusBarGradient, tournamentDetailsAppbar, tournamentDetailsBuyinText,
          tournamentDetailsCitystateText, tournamentDetailsCollapsingToolbar,
          tournamentDetailsDateText, tournamentDetailsImage, binding_tournamentDetailsLiveInfoCard,
          tournamentDetailsMainLayout, tournamentDetailsNameText, binding_tournamentDetailsNotesCard,
          tournamentDetailsOtherNearbyText, tournamentDetailsRegister,
          tournamentDetailsRegisterButton, tournamentDetailsReportview, tournamentDetailsScrollview,
          tournamentDetailsScrollviewItemsContainer, tournamentDetailsSeriesText,
          tournamentDetailsTakeoverImage, tournamentDetailsTimeText, tournamentDetailsToolbar,
          tournamentDetailsVenueContainer, tournamentDetailsVenueNameText);
    }
    // Turns the numeric ID left in id into its package:type/name form, so the message names the
    // view; a missing app bar, for example, yields a name ending in id/tournament_details_appbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, surfaces a layout that lacks a required view immediately instead
    // of leaving a null field to fail at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
