/*
 * Gives typed, final references to the 44 named views of the activity_tournament_clock layout plus
 * its CoordinatorLayout root. Both inflate overloads inflate that layout and hand the root to
 * bind. bind is the only path to the private constructor. It looks each view up by ID in a fixed
 * sequence and stops at the first one not found, throwing a NullPointerException that names it, so
 * an instance exists only when every view was present. Callers then read the public fields
 * directly and pass getRoot to whatever hosts the layout.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

/**
 * Holds only the view references captured at bind time; nothing in this class sets text,
 * visibility, listeners or adapters on them.
 */
public final class ActivityTournamentClockBinding implements ViewBinding {
  /**
   * Private because getRoot exposes it with the narrower CoordinatorLayout type; it is the same
   * View object bind received, cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Label and value views are separate fields, such as this one and clockAddonsTextview; each is
   * found by its own ID, so renaming either ID in the layout breaks only its own lookup.
   */
  @NonNull
  public final RobotoTextView clockAddonsLabelTextview;

  @NonNull
  public final RobotoTextView clockAddonsTextview;

  /**
   * Typed as the Material AppBarLayout; if the layout declares an unrelated class under this ID,
   * the assignment in bind fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final AppBarLayout clockAppbarLayout;

  @NonNull
  public final RobotoTextView clockAvgstackLabelTextview;

  @NonNull
  public final RobotoTextView clockAvgstackTextview;

  @NonNull
  public final RobotoTextView clockBlindsTextview;

  @NonNull
  public final RobotoTextView clockBreakTextview;

  /**
   * Container fields such as this one are bound alongside the views inside them, but the binding
   * records no parent-child relation, only IDs.
   */
  @NonNull
  public final LinearLayout clockClockLayout;

  @NonNull
  public final LinearLayout clockContentLayout;

  @NonNull
  public final RobotoTextView clockCountdownGuaranteeTextview;

  @NonNull
  public final LinearLayout clockCountdownLayout;

  @NonNull
  public final RobotoTextView clockEntriesTextview;

  @NonNull
  public final RobotoTextView clockGuaranteeLabelTextview;

  @NonNull
  public final LinearLayout clockGuaranteeLayout;

  @NonNull
  public final RobotoTextView clockGuaranteeTextview;

  @NonNull
  public final LinearLayout clockLateregLayout;

  /**
   * This field, clockPausedLayout and clockPausedlevelLayout must be a FrameLayout or a subclass
   * in the layout; a LinearLayout under the same ID would fail the cast in bind.
   */
  @NonNull
  public final FrameLayout clockLevelLayout;

  @NonNull
  public final RobotoTextView clockLevelTextview;

  @NonNull
  public final RobotoTextView clockLimitBlindsTextview;

  @NonNull
  public final LinearLayout clockLimitLayout;

  @NonNull
  public final RobotoTextView clockLimitLimitsTextview;

  @NonNull
  public final LinearLayout clockMarqueeLayout;

  @NonNull
  public final RobotoTextView clockMarqueeTextview;

  @NonNull
  public final RobotoTextView clockNextblindsLabelTextview;

  @NonNull
  public final RobotoTextView clockNextblindsTextview;

  @NonNull
  public final FrameLayout clockPausedLayout;

  @NonNull
  public final FrameLayout clockPausedlevelLayout;

  @NonNull
  public final LinearLayout clockPrizepoolLayout;

  /**
   * Bound as a bare RecyclerView; no adapter or layout manager is attached here, so the caller
   * must supply both before it can show items.
   */
  @NonNull
  public final RecyclerView clockPrizepoolRecyclerview;

  @NonNull
  public final RobotoTextView clockPrizepoolTextview;

  @NonNull
  public final ProgressBar clockProgressbar;

  @NonNull
  public final RobotoTextView clockRegnowTextview;

  @NonNull
  public final RobotoTextView clockRegopenCountdownTextview;

  @NonNull
  public final RobotoTextView clockRegopenTextview;

  @NonNull
  public final RobotoTextView clockRemainingLabelTextview;

  @NonNull
  public final RobotoTextView clockRemainingTextview;

  @NonNull
  public final LinearLayout clockRunningLayout;

  @NonNull
  public final RobotoTextView clockTimeTextview;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so the layout must use the
   * appcompat class or a subclass under clock_toolbar or the assignment in bind throws.
   */
  @NonNull
  public final Toolbar clockToolbar;

  @NonNull
  public final ImageView clockToolbarImage;

  @NonNull
  public final RobotoTextView clockToolbarVenueNameText;

  @NonNull
  public final RobotoTextView clockTotalchipsLabelTextview;

  @NonNull
  public final RobotoTextView clockTotalchipsTextview;

  @NonNull
  public final RobotoTextView clockTournamentNameTextview;

  /**
   * Called only from bind, with the root followed by 44 views in field order; because many
   * neighbours share the RobotoTextView type, swapping two arguments would still compile yet wire
   * the wrong views.
   */
  private ActivityTournamentClockBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RobotoTextView clockAddonsLabelTextview, @NonNull RobotoTextView clockAddonsTextview,
      @NonNull AppBarLayout clockAppbarLayout, @NonNull RobotoTextView clockAvgstackLabelTextview,
      @NonNull RobotoTextView clockAvgstackTextview, @NonNull RobotoTextView clockBlindsTextview,
      @NonNull RobotoTextView clockBreakTextview, @NonNull LinearLayout clockClockLayout,
      @NonNull LinearLayout clockContentLayout,
      @NonNull RobotoTextView clockCountdownGuaranteeTextview,
      @NonNull LinearLayout clockCountdownLayout, @NonNull RobotoTextView clockEntriesTextview,
      @NonNull RobotoTextView clockGuaranteeLabelTextview,
      @NonNull LinearLayout clockGuaranteeLayout, @NonNull RobotoTextView clockGuaranteeTextview,
      @NonNull LinearLayout clockLateregLayout, @NonNull FrameLayout clockLevelLayout,
      @NonNull RobotoTextView clockLevelTextview,
      @NonNull RobotoTextView clockLimitBlindsTextview, @NonNull LinearLayout clockLimitLayout,
      @NonNull RobotoTextView clockLimitLimitsTextview,
      @NonNull LinearLayout clockMarqueeLayout, @NonNull RobotoTextView clockMarqueeTextview,
      @NonNull RobotoTextView clockNextblindsLabelTextview,
      @NonNull RobotoTextView clockNextblindsTextview, @NonNull FrameLayout clockPausedLayout,
      @NonNull FrameLayout clockPausedlevelLayout,
      @NonNull LinearLayout clockPrizepoolLayout,
      @NonNull RecyclerView clockPrizepoolRecyclerview,
      @NonNull RobotoTextView clockPrizepoolTextview, @NonNull ProgressBar clockProgressbar,
      @NonNull RobotoTextView clockRegnowTextview,
      @NonNull RobotoTextView clockRegopenCountdownTextview,
      @NonNull RobotoTextView clockRegopenTextview,
      @NonNull RobotoTextView clockRemainingLabelTextview,
      @NonNull RobotoTextView clockRemainingTextview,
      @NonNull LinearLayout clockRunningLayout, @NonNull RobotoTextView clockTimeTextview,
      @NonNull Toolbar clockToolbar, @NonNull ImageView clockToolbarImage,
      @NonNull RobotoTextView clockToolbarVenueNameText,
      @NonNull RobotoTextView clockTotalchipsLabelTextview,
      @NonNull RobotoTextView clockTotalchipsTextview,
      @NonNull RobotoTextView clockTournamentNameTextview) {
    this.rootView = rootView;
    this.clockAddonsLabelTextview = clockAddonsLabelTextview;
    this.clockAddonsTextview = clockAddonsTextview;
    this.clockAppbarLayout = clockAppbarLayout;
    this.clockAvgstackLabelTextview = clockAvgstackLabelTextview;
    this.clockAvgstackTextview = clockAvgstackTextview;
    this.clockBlindsTextview = clockBlindsTextview;
    this.clockBreakTextview = clockBreakTextview;
    this.clockClockLayout = clockClockLayout;
    this.clockContentLayout = clockContentLayout;
    this.clockCountdownGuaranteeTextview = clockCountdownGuaranteeTextview;
    this.clockCountdownLayout = clockCountdownLayout;
    this.clockEntriesTextview = clockEntriesTextview;
    this.clockGuaranteeLabelTextview = clockGuaranteeLabelTextview;
    this.clockGuaranteeLayout = clockGuaranteeLayout;
    this.clockGuaranteeTextview = clockGuaranteeTextview;
    this.clockLateregLayout = clockLateregLayout;
    this.clockLevelLayout = clockLevelLayout;
    this.clockLevelTextview = clockLevelTextview;
    this.clockLimitBlindsTextview = clockLimitBlindsTextview;
    this.clockLimitLayout = clockLimitLayout;
    this.clockLimitLimitsTextview = clockLimitLimitsTextview;
    this.clockMarqueeLayout = clockMarqueeLayout;
    this.clockMarqueeTextview = clockMarqueeTextview;
    this.clockNextblindsLabelTextview = clockNextblindsLabelTextview;
    this.clockNextblindsTextview = clockNextblindsTextview;
    this.clockPausedLayout = clockPausedLayout;
    this.clockPausedlevelLayout = clockPausedlevelLayout;
    this.clockPrizepoolLayout = clockPrizepoolLayout;
    this.clockPrizepoolRecyclerview = clockPrizepoolRecyclerview;
    this.clockPrizepoolTextview = clockPrizepoolTextview;
    this.clockProgressbar = clockProgressbar;
    this.clockRegnowTextview = clockRegnowTextview;
    this.clockRegopenCountdownTextview = clockRegopenCountdownTextview;
    this.clockRegopenTextview = clockRegopenTextview;
    this.clockRemainingLabelTextview = clockRemainingLabelTextview;
    this.clockRemainingTextview = clockRemainingTextview;
    this.clockRunningLayout = clockRunningLayout;
    this.clockTimeTextview = clockTimeTextview;
    this.clockToolbar = clockToolbar;
    this.clockToolbarImage = clockToolbarImage;
    this.clockToolbarVenueNameText = clockToolbarVenueNameText;
    this.clockTotalchipsLabelTextview = clockTotalchipsLabelTextview;
    this.clockTotalchipsTextview = clockTotalchipsTextview;
    this.clockTournamentNameTextview = clockTournamentNameTextview;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout, so callers can use
   * coordinator-specific methods without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no ViewGroup to generate LayoutParams from and
   * layout_ attributes on the XML root are ignored; the returned root is not attached anywhere.
   */
  @NonNull
  public static ActivityTournamentClockBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with attachToParent false is the one combination in which a null parent is
    // allowed.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls
   * parent.addView.
   */
  @NonNull
  public static ActivityTournamentClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets LayoutParams suited to it, but always attaches false: with
    // true the inflater would return parent itself, and bind would then search the parent instead
    // of the inflated root.
    View root = inflater.inflate(R.layout.activity_tournament_clock, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent before bind runs, so if a view is missing the
      // exception is thrown with the root already attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root view, including one inflated elsewhere; each lookup searches beneath
   * rootView, and rootView itself must be a CoordinatorLayout for the final cast.
   */
  @NonNull
  public static ActivityTournamentClockBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // just failed, which the error path turns into a name.
    int id;
    // Every null check breaks out of this block and skips the return, so control falls through to
    // the exception below; the block ends only by return or break.
    missingId: {
      // Lookups run in field-name order and stop at the first miss, so when several views are
      // absent only the earliest is reported: if clock_level_textview and clock_toolbar are both
      // missing, the message names clock_level_textview.
      id = R.id.clock_addonsLabel_textview;
      RobotoTextView clockAddonsLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (clockAddonsLabelTextview == null) {
        break missingId;
      }

      id = R.id.clock_addons_textview;
      RobotoTextView clockAddonsTextview = ViewBindings.findChildViewById(rootView, id);
      if (clockAddonsTextview == null) {
        break missingId;
      }

      id = R.id.clock_appbarLayout;
      AppBarLayout clockAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (clockAppbarLayout == null) {
        break missingId;
      }

      id = R.id.clock_avgstackLabel_textview;
      RobotoTextView clockAvgstackLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (clockAvgstackLabelTextview == null) {
        break missingId;
      }

      id = R.id.clock_avgstack_textview;
      RobotoTextView clockAvgstackTextview = ViewBindings.findChildViewById(rootView, id);
      if (clockAvgstackTextview == null) {
        break missingId;
      }

      id = R.id.clock_blinds_textview;
      RobotoTextView clockBlindsTextview = ViewBindings.findChildViewById(rootView, id);
      if (clockBlindsTextview == null) {
        break missingId;
      }

      id = R.id.clock_break_textview;
      RobotoTextView clockBreakTextview = ViewBindings.findChildViewById(rootView, id);
      if (clockBreakTextview == null) {
        break missingId;
      }

      id = R.id.clock_clockLayout;
      LinearLayout clockClockLayout = ViewBindings.findChildViewById(rootView, id);
      if (clockClockLayout == null) {
        break missingId;
      }

      id = R.id.clock_contentLayout;
      LinearLayout clockContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (clockContentLayout == null) {
        break missingId;
      }

      id = R.id.clock_countdown_guarantee_textview;
      RobotoTextView clockCountdownGuaranteeTextview = ViewBindings.findChildViewById(rootView, id);
      if (clockCountdownGuaranteeTextview == null) {
        break missingId;
      }

      id = R.id.clock_countdown_layout;
      LinearLayout clockCountdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (clockCountdownLayout == null) {
        break missingId;
      }

      id = R.id.clock_entries_textview;
      RobotoTextView clockEntriesTextview = ViewBindings.findChildViewById(rootView, id);
      if (clockEntriesTextview == null) {
        break missingId;
      }

      id = R.id.clock_guaranteeLabel_textview;
      RobotoTextView clockGuaranteeLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (clockGuaranteeLabelTextview == null) {
        break missingId;
      }

      id = R.id.clock_guarantee_layout;
      LinearLayout clockGuaranteeLayout = ViewBindings.findChildViewById(rootView, id);
      if (clockGuaranteeLayout == null) {
        break missingId;
      }

      id = R.id.clock_guarantee_textview;
      RobotoTextView clockGuaranteeTextview = ViewBindings.findChildViewById(rootView, id);
      if (clockGuaranteeTextview == null) {
        break missingId;
      }

      id = R.id.clock_latereg_layout;
      LinearLayout clockLateregLayout = ViewBindings.findChildViewById(rootView, id);
      if (clockLateregLayout == null) {
        break missingId;
      }

      id = R.id.clock_level_layout;
      FrameLayout clockLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (clockLevelLayout == null) {
        break missingId;
      }

      id = R.id.clock_level_textview;
      RobotoTextView clockLevelTextview = ViewBindings.findChildViewById(rootView, id);
      if (clockLevelTextview == null) {
        break missingId;
      }

      id = R.id.clock_limit_blinds_textview;
      RobotoTextView clockLimitBlindsTextview = ViewBindings.findChildViewById(rootView, id);
      if (clockLimitBlindsTextview == null) {
        break missingId;
      }

      id = R.id.clock_limit_layout;
      LinearLayout clockLimitLayout = ViewBindings.findChildViewById(rootView, id);
      if (clockLimitLayout == null) {
        break missingId;
      }

      id = R.id.clock_limit_limits_textview;
      RobotoTextView clockLimitLimitsTextview = ViewBindings.findChildViewById(rootView, id);
      if (clockLimitLimitsTextview == null) {
        break missingId;
      }

      id = R.id.clock_marquee_layout;
      LinearLayout clockMarqueeLayout = ViewBindings.findChildViewById(rootView, id);
      if (clockMarqueeLayout == null) {
        break missingId;
      }

      id = R.id.clock_marquee_textview;
      RobotoTextView clockMarqueeTextview = ViewBindings.findChildViewById(rootView, id);
      if (clockMarqueeTextview == null) {
        break missingId;
      }

      id = R.id.clock_nextblindsLabel_textview;
      RobotoTextView clockNextblindsLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (clockNextblindsLabelTextview == null) {
        break missingId;
      }

      id = R.id.clock_nextblinds_textview;
      RobotoTextView clockNextblindsTextview = ViewBindings.findChildViewById(rootView, id);
      if (clockNextblindsTextview == null) {
        break missingId;
      }

      id = R.id.clock_paused_layout;
      FrameLayout clockPausedLayout = ViewBindings.findChildViewById(rootView, id);
      if (clockPausedLayout == null) {
        break missingId;
      }

      id = R.id.clock_pausedlevel_layout;
      FrameLayout clockPausedlevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (clockPausedlevelLayout == null) {
        break missingId;
      }

      id = R.id.clock_prizepool_layout;
      LinearLayout clockPrizepoolLayout = ViewBindings.findChildViewById(rootView, id);
      if (clockPrizepoolLayout == null) {
        break missingId;
      }

      // A null here means no view with this ID exists beneath rootView, not that it is hidden,
      // since visibility does not affect an ID lookup.
      id = R.id.clock_prizepool_recyclerview;
      RecyclerView clockPrizepoolRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (clockPrizepoolRecyclerview == null) {
        break missingId;
      }

      id = R.id.clock_prizepool_textview;
      RobotoTextView clockPrizepoolTextview = ViewBindings.findChildViewById(rootView, id);
      if (clockPrizepoolTextview == null) {
        break missingId;
      }

      id = R.id.clock_progressbar;
      ProgressBar clockProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (clockProgressbar == null) {
        break missingId;
      }

      id = R.id.clock_regnow_textview;
      RobotoTextView clockRegnowTextview = ViewBindings.findChildViewById(rootView, id);
      if (clockRegnowTextview == null) {
        break missingId;
      }

      id = R.id.clock_regopen_countdown_textview;
      RobotoTextView clockRegopenCountdownTextview = ViewBindings.findChildViewById(rootView, id);
      if (clockRegopenCountdownTextview == null) {
        break missingId;
      }

      id = R.id.clock_regopen_textview;
      RobotoTextView clockRegopenTextview = ViewBindings.findChildViewById(rootView, id);
      if (clockRegopenTextview == null) {
        break missingId;
      }

      id = R.id.clock_remainingLabel_textview;
      RobotoTextView clockRemainingLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (clockRemainingLabelTextview == null) {
        break missingId;
      }

      id = R.id.clock_remaining_textview;
      RobotoTextView clockRemainingTextview = ViewBindings.findChildViewById(rootView, id);
      if (clockRemainingTextview == null) {
        break missingId;
      }

      id = R.id.clock_running_layout;
      LinearLayout clockRunningLayout = ViewBindings.findChildViewById(rootView, id);
      if (clockRunningLayout == null) {
        break missingId;
      }

      id = R.id.clock_time_textview;
      RobotoTextView clockTimeTextview = ViewBindings.findChildViewById(rootView, id);
      if (clockTimeTextview == null) {
        break missingId;
      }

      id = R.id.clock_toolbar;
      Toolbar clockToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clockToolbar == null) {
        break missingId;
      }

      id = R.id.clock_toolbar_image;
      ImageView clockToolbarImage = ViewBindings.findChildViewById(rootView, id);
      if (clockToolbarImage == null) {
        break missingId;
      }

      id = R.id.clock_toolbar_venue_name_text;
      RobotoTextView clockToolbarVenueNameText = ViewBindings.findChildViewById(rootView, id);
      if (clockToolbarVenueNameText == null) {
        break missingId;
      }

      id = R.id.clock_totalchipsLabel_textview;
      RobotoTextView clockTotalchipsLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (clockTotalchipsLabelTextview == null) {
        break missingId;
      }

      id = R.id.clock_totalchips_textview;
      RobotoTextView clockTotalchipsTextview = ViewBindings.findChildViewById(rootView, id);
      if (clockTotalchipsTextview == null) {
        break missingId;
      }

      // Last of the 44 checks; getting past it means every required view was found.
      id = R.id.clock_tournament_name_textview;
      RobotoTextView clockTournamentNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (clockTournamentNameTextview == null) {
        break missingId;
      }

      // The root cast runs only after all child checks pass, so a root of another type surfaces as
      // a ClassCastException, not as a missing-ID message.
      return new ActivityTournamentClockBinding((CoordinatorLayout) rootView,
          clockAddonsLabelTextview, clockAddonsTextview, clockAppbarLayout,
          clockAvgstackLabelTextview, clockAvgstackTextview, clockBlindsTextview, clockBreakTextview,
          clockClockLayout, clockContentLayout, clockCountdownGuaranteeTextview,
          clockCountdownLayout, clockEntriesTextview, clockGuaranteeLabelTextview,
          clockGuaranteeLayout, clockGuaranteeTextview, clockLateregLayout, clockLevelLayout,
          clockLevelTextview, clockLimitBlindsTextview, clockLimitLayout, clockLimitLimitsTextview,
          clockMarqueeLayout, clockMarqueeTextview, clockNextblindsLabelTextview,
          clockNextblindsTextview, clockPausedLayout, clockPausedlevelLayout, clockPrizepoolLayout,
          clockPrizepoolRecyclerview, clockPrizepoolTextview, clockProgressbar,
          clockRegnowTextview, clockRegopenCountdownTextview, clockRegopenTextview,
          clockRemainingLabelTextview, clockRemainingTextview, clockRunningLayout,
          clockTimeTextview, clockToolbar, clockToolbarImage, clockToolbarVenueNameText,
          clockTotalchipsLabelTextview, clockTotalchipsTextview, clockTournamentNameTextview);
    }
    // Turns the failed numeric ID back into its full resource name of the form package:id/entry,
    // such as one ending in id/clock_toolbar when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller ever receives a binding with an absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
