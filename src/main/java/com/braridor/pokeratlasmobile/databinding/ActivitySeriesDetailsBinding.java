/*
 * Wraps the views of the activity_series_details layout so callers reach each one through a typed
 * field instead of repeated ID lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind finds every required child and fails fast with a named error on the first one
 * absent; otherwise it passes them all to the private constructor. Because the constructor is
 * private, bind is the only way an instance comes into being, so every field of a returned binding
 * is set and non-null. The fields are final, so a binding keeps pointing at the same views for its
 * whole life.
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
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

/**
 * Holds 23 public view references plus the root: 22 come from ID lookups below the root, and one,
 * the main layout, is the root itself.
 */
public final class ActivitySeriesDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is typed as CoordinatorLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout pokerRoomStatusBarGradient;

  @NonNull
  public final RobotoTextView robotoTextView;

  @NonNull
  public final AppBarLayout seriesDetailsAppbar;

  @NonNull
  public final CollapsingToolbarLayout seriesDetailsCollapsingToolbar;

  @NonNull
  public final FloatingActionButton seriesDetailsFab;

  @NonNull
  public final FloatingActionButton seriesDetailsFabCheckin;

  @NonNull
  public final CardView seriesDetailsFabCheckinCard;

  @NonNull
  public final FloatingActionButton seriesDetailsFabReportIssue;

  @NonNull
  public final CardView seriesDetailsFabReportIssueCard;

  @NonNull
  public final FloatingActionButton seriesDetailsFabReview;

  @NonNull
  public final CardView seriesDetailsFabReviewCard;

  @NonNull
  public final FloatingActionButton seriesDetailsFabTabletalk;

  @NonNull
  public final CardView seriesDetailsFabTabletalkCard;

  @NonNull
  public final ImageView seriesDetailsImage;

  /**
   * Refers to the same object as rootView, since bind fills it by casting the root rather than
   * searching for an ID, so changes made through either reference act on one view.
   */
  @NonNull
  public final CoordinatorLayout seriesDetailsMainLayout;

  @NonNull
  public final FrameLayout seriesDetailsMinifabsBackground;

  @NonNull
  public final ProgressBar seriesDetailsProgressBar;

  @NonNull
  public final RecyclerView seriesDetailsRecyclerView;

  @NonNull
  public final FrameLayout seriesDetailsRecyclerViewContainer;

  @NonNull
  public final ImageView seriesDetailsTakeoverImage;

  @NonNull
  public final Toolbar seriesDetailsToolbar;

  @NonNull
  public final LinearLayout seriesDetailsToolbarContainer;

  @NonNull
  public final LinearLayout seriesStickyitemContainer;

  /**
   * Only stores its arguments; all checking for missing views happens in bind before this is
   * reached, so null arguments are not expected here.
   */
  private ActivitySeriesDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout pokerRoomStatusBarGradient, @NonNull RobotoTextView robotoTextView,
      @NonNull AppBarLayout seriesDetailsAppbar,
      @NonNull CollapsingToolbarLayout seriesDetailsCollapsingToolbar,
      @NonNull FloatingActionButton seriesDetailsFab,
      @NonNull FloatingActionButton seriesDetailsFabCheckin,
      @NonNull CardView seriesDetailsFabCheckinCard,
      @NonNull FloatingActionButton seriesDetailsFabReportIssue,
      @NonNull CardView seriesDetailsFabReportIssueCard,
      @NonNull FloatingActionButton seriesDetailsFabReview,
      @NonNull CardView seriesDetailsFabReviewCard,
      @NonNull FloatingActionButton seriesDetailsFabTabletalk,
      @NonNull CardView seriesDetailsFabTabletalkCard, @NonNull ImageView seriesDetailsImage,
      @NonNull CoordinatorLayout seriesDetailsMainLayout,
      @NonNull FrameLayout seriesDetailsMinifabsBackground,
      @NonNull ProgressBar seriesDetailsProgressBar,
      @NonNull RecyclerView seriesDetailsRecyclerView,
      @NonNull FrameLayout seriesDetailsRecyclerViewContainer,
      @NonNull ImageView seriesDetailsTakeoverImage, @NonNull Toolbar seriesDetailsToolbar,
      @NonNull LinearLayout seriesDetailsToolbarContainer,
      @NonNull LinearLayout seriesStickyitemContainer) {
    this.rootView = rootView;
    this.pokerRoomStatusBarGradient = pokerRoomStatusBarGradient;
    this.robotoTextView = robotoTextView;
    this.seriesDetailsAppbar = seriesDetailsAppbar;
    this.seriesDetailsCollapsingToolbar = seriesDetailsCollapsingToolbar;
    this.seriesDetailsFab = seriesDetailsFab;
    this.seriesDetailsFabCheckin = seriesDetailsFabCheckin;
    this.seriesDetailsFabCheckinCard = seriesDetailsFabCheckinCard;
    this.seriesDetailsFabReportIssue = seriesDetailsFabReportIssue;
    this.seriesDetailsFabReportIssueCard = seriesDetailsFabReportIssueCard;
    this.seriesDetailsFabReview = seriesDetailsFabReview;
    this.seriesDetailsFabReviewCard = seriesDetailsFabReviewCard;
    this.seriesDetailsFabTabletalk = seriesDetailsFabTabletalk;
    this.seriesDetailsFabTabletalkCard = seriesDetailsFabTabletalkCard;
    this.seriesDetailsImage = seriesDetailsImage;
    this.seriesDetailsMainLayout = seriesDetailsMainLayout;
    this.seriesDetailsMinifabsBackground = seriesDetailsMinifabsBackground;
    this.seriesDetailsProgressBar = seriesDetailsProgressBar;
    this.seriesDetailsRecyclerView = seriesDetailsRecyclerView;
    this.seriesDetailsRecyclerViewContainer = seriesDetailsRecyclerViewContainer;
    this.seriesDetailsTakeoverImage = seriesDetailsTakeoverImage;
    this.seriesDetailsToolbar = seriesDetailsToolbar;
    this.seriesDetailsToolbarContainer = seriesDetailsToolbarContainer;
    this.seriesStickyitemContainer = seriesStickyitemContainer;
  }

  /**
   * Returns the same view instance that was passed to bind, typed as the layout's root class.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so the returned root
   * stands alone until the caller places it.
   */
  @NonNull
  public static ActivitySeriesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced to add the
   * root.
   */
  @NonNull
  public static ActivitySeriesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. LayoutInflater then returns
    // the layout's own root rather than the parent, and can still use the parent to build matching
    // layout params; attaching is done by hand just after.
    View root = inflater.inflate(R.layout.activity_series_details, parent, false);
    // Adding here rather than through inflate keeps root pointing at the layout root, which bind
    // requires to be a CoordinatorLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in a fixed order and stops at the first one not found, so only that one is
   * named in the error even if several are absent. For example, if the first two views exist but
   * series_details_appbar does not, id still holds R.id.series_details_appbar when the block is
   * left, and the message names that ID.
   */
  @NonNull
  public static ActivitySeriesDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Leaving this labeled block early skips the constructor and falls through to the error lines
    // after it. Finishing the block returns normally, so those lines run only on a missing view.
    missingId: {
      id = R.id.poker_room_status_bar_gradient;
      FrameLayout pokerRoomStatusBarGradient = ViewBindings.findChildViewById(rootView, id);
      // A null means no descendant of rootView carries this ID, for instance when the layout in
      // use lacks the view.
      if (pokerRoomStatusBarGradient == null) {
        break missingId;
      }

      id = R.id.robotoTextView;
      RobotoTextView robotoTextView = ViewBindings.findChildViewById(rootView, id);
      if (robotoTextView == null) {
        break missingId;
      }

      id = R.id.series_details_appbar;
      AppBarLayout seriesDetailsAppbar = ViewBindings.findChildViewById(rootView, id);
      if (seriesDetailsAppbar == null) {
        break missingId;
      }

      id = R.id.series_details_collapsing_toolbar;
      CollapsingToolbarLayout seriesDetailsCollapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (seriesDetailsCollapsingToolbar == null) {
        break missingId;
      }

      id = R.id.series_details_fab;
      FloatingActionButton seriesDetailsFab = ViewBindings.findChildViewById(rootView, id);
      if (seriesDetailsFab == null) {
        break missingId;
      }

      id = R.id.series_details_fab_checkin;
      FloatingActionButton seriesDetailsFabCheckin = ViewBindings.findChildViewById(rootView, id);
      if (seriesDetailsFabCheckin == null) {
        break missingId;
      }

      id = R.id.series_details_fab_checkin_card;
      CardView seriesDetailsFabCheckinCard = ViewBindings.findChildViewById(rootView, id);
      if (seriesDetailsFabCheckinCard == null) {
        break missingId;
      }

      id = R.id.series_details_fab_report_issue;
      FloatingActionButton seriesDetailsFabReportIssue = ViewBindings.findChildViewById(rootView, id);
      if (seriesDetailsFabReportIssue == null) {
        break missingId;
      }

      id = R.id.series_details_fab_report_issue_card;
      CardView seriesDetailsFabReportIssueCard = ViewBindings.findChildViewById(rootView, id);
      if (seriesDetailsFabReportIssueCard == null) {
        break missingId;
      }

      id = R.id.series_details_fab_review;
      FloatingActionButton seriesDetailsFabReview = ViewBindings.findChildViewById(rootView, id);
      if (seriesDetailsFabReview == null) {
        break missingId;
      }

      id = R.id.series_details_fab_review_card;
      CardView seriesDetailsFabReviewCard = ViewBindings.findChildViewById(rootView, id);
      if (seriesDetailsFabReviewCard == null) {
        break missingId;
      }

      id = R.id.series_details_fab_tabletalk;
      FloatingActionButton seriesDetailsFabTabletalk = ViewBindings.findChildViewById(rootView, id);
      if (seriesDetailsFabTabletalk == null) {
        break missingId;
      }

      id = R.id.series_details_fab_tabletalk_card;
      CardView seriesDetailsFabTabletalkCard = ViewBindings.findChildViewById(rootView, id);
      if (seriesDetailsFabTabletalkCard == null) {
        break missingId;
      }

      id = R.id.series_details_image;
      ImageView seriesDetailsImage = ViewBindings.findChildViewById(rootView, id);
      if (seriesDetailsImage == null) {
        break missingId;
      }

      // The main layout is the root itself, so it is cast rather than searched for, and id is not
      // reassigned at this step. A root of another type fails here with ClassCastException, after
      // the first 14 lookups have succeeded, and not with the missing-view error.
      CoordinatorLayout seriesDetailsMainLayout = (CoordinatorLayout) rootView;

      id = R.id.series_details_minifabs_background;
      FrameLayout seriesDetailsMinifabsBackground = ViewBindings.findChildViewById(rootView, id);
      if (seriesDetailsMinifabsBackground == null) {
        break missingId;
      }

      id = R.id.series_details_progressBar;
      ProgressBar seriesDetailsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (seriesDetailsProgressBar == null) {
        break missingId;
      }

      id = R.id.series_details_recyclerView;
      RecyclerView seriesDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (seriesDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.series_details_recyclerView_container;
      FrameLayout seriesDetailsRecyclerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (seriesDetailsRecyclerViewContainer == null) {
        break missingId;
      }

      id = R.id.series_details_takeover_image;
      ImageView seriesDetailsTakeoverImage = ViewBindings.findChildViewById(rootView, id);
      if (seriesDetailsTakeoverImage == null) {
        break missingId;
      }

      id = R.id.series_details_toolbar;
      Toolbar seriesDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (seriesDetailsToolbar == null) {
        break missingId;
      }

      id = R.id.series_details_toolbar_container;
      LinearLayout seriesDetailsToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (seriesDetailsToolbarContainer == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 22 searched views were found.
      id = R.id.series_stickyitem_container;
      LinearLayout seriesStickyitemContainer = ViewBindings.findChildViewById(rootView, id);
      if (seriesStickyitemContainer == null) {
        break missingId;
      }

      // The root is cast again here to match the constructor's parameter type; this cannot fail
      // once the earlier cast has passed.
      return new ActivitySeriesDetailsBinding((CoordinatorLayout) rootView,
          pokerRoomStatusBarGradient, robotoTextView, seriesDetailsAppbar,
          seriesDetailsCollapsingToolbar, seriesDetailsFab, seriesDetailsFabCheckin,
          seriesDetailsFabCheckinCard, seriesDetailsFabReportIssue,
          seriesDetailsFabReportIssueCard, seriesDetailsFabReview, seriesDetailsFabReviewCard,
          seriesDetailsFabTabletalk, seriesDetailsFabTabletalkCard, seriesDetailsImage,
          seriesDetailsMainLayout, seriesDetailsMinifabsBackground, seriesDetailsProgressBar,
          seriesDetailsRecyclerView, seriesDetailsRecyclerViewContainer, seriesDetailsTakeoverImage,
          seriesDetailsToolbar, seriesDetailsToolbarContainer, seriesStickyitemContainer);
    }
    // getResourceName turns the numeric ID back into a name of the form package:id/entry, for
    // example ending in id/series_details_appbar, so the error names the view rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown because the failure is a required view being null; callers
    // get it from bind or from either inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
