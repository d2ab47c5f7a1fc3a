/*
 * Binds the activity_write_review layout. Under a CoordinatorLayout root it holds an app bar and
 * toolbar with title, venue name and user image, a title field and a body field, each paired with
 * a counter text, six rating bars, and a user chip image. inflate builds the tree from the layout
 * and passes its root to bind. bind resolves every view by id and constructs the binding only when
 * all sixteen are found. Otherwise it throws a NullPointerException naming the first id in its
 * lookup order that has no view.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.DaxlineTextView;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class ActivityWriteReviewBinding implements ViewBinding {
  /**
   * Root of the inflated tree; the CoordinatorLayout that getRoot returns.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Like every public field here, set once from a view that bind located and never null in a
   * constructed binding.
   */
  @NonNull
  public final AppBarLayout writeReviewAppbar;

  /**
   * The title and body edit texts each have their own counter text view; the binding only holds
   * these views and does not connect them.
   */
  @NonNull
  public final RobotoTextView writeReviewBodyCounterText;

  @NonNull
  public final AppCompatEditText writeReviewBodyEditText;

  /**
   * Six separate AppCompatRatingBar fields, one per rated category plus overall. Each is a
   * distinct view found by its own id, so changing one bar does not affect the others through this
   * class.
   */
  @NonNull
  public final AppCompatRatingBar writeReviewCompetitionRatingBar;

  @NonNull
  public final AppCompatRatingBar writeReviewDealersRatingBar;

  @NonNull
  public final AppCompatRatingBar writeReviewFoodDrinkRatingBar;

  @NonNull
  public final AppCompatRatingBar writeReviewManagementRatingBar;

  @NonNull
  public final AppCompatRatingBar writeReviewOverallRatingBar;

  @NonNull
  public final AppCompatRatingBar writeReviewPromosCompsRatingBar;

  @NonNull
  public final RobotoTextView writeReviewTitleCounterText;

  @NonNull
  public final AppCompatEditText writeReviewTitleEditText;

  @NonNull
  public final Toolbar writeReviewToolbar;

  @NonNull
  public final DaxlineTextView writeReviewToolbarTitleText;

  @NonNull
  public final ImageView writeReviewToolbarUserImage;

  @NonNull
  public final RobotoTextView writeReviewToolbarVenueNameText;

  @NonNull
  public final ImageView writeReviewUserChip;

  /**
   * Private, so instances come only from bind. The parameter order matches the lookup order in
   * bind, and the call at the end of bind must keep the two in step or views land in the wrong
   * fields.
   */
  private ActivityWriteReviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout writeReviewAppbar,
      @NonNull RobotoTextView writeReviewBodyCounterText,
      @NonNull AppCompatEditText writeReviewBodyEditText,
      @NonNull AppCompatRatingBar writeReviewCompetitionRatingBar,
      @NonNull AppCompatRatingBar writeReviewDealersRatingBar,
      @NonNull AppCompatRatingBar writeReviewFoodDrinkRatingBar,
      @NonNull AppCompatRatingBar writeReviewManagementRatingBar,
      @NonNull AppCompatRatingBar writeReviewOverallRatingBar,
      @NonNull AppCompatRatingBar writeReviewPromosCompsRatingBar,
      @NonNull RobotoTextView writeReviewTitleCounterText,
      @NonNull AppCompatEditText writeReviewTitleEditText, @NonNull Toolbar writeReviewToolbar,
      @NonNull DaxlineTextView writeReviewToolbarTitleText,
      @NonNull ImageView writeReviewToolbarUserImage,
      @NonNull RobotoTextView writeReviewToolbarVenueNameText,
      @NonNull ImageView writeReviewUserChip) {
    this.rootView = rootView;
    this.writeReviewAppbar = writeReviewAppbar;
    this.writeReviewBodyCounterText = writeReviewBodyCounterText;
    this.writeReviewBodyEditText = writeReviewBodyEditText;
    this.writeReviewCompetitionRatingBar = writeReviewCompetitionRatingBar;
    this.writeReviewDealersRatingBar = writeReviewDealersRatingBar;
    this.writeReviewFoodDrinkRatingBar = writeReviewFoodDrinkRatingBar;
    this.writeReviewManagementRatingBar = writeReviewManagementRatingBar;
    this.writeReviewOverallRatingBar = writeReviewOverallRatingBar;
    this.writeReviewPromosCompsRatingBar = writeReviewPromosCompsRatingBar;
    this.writeReviewTitleCounterText = writeReviewTitleCounterText;
    this.writeReviewTitleEditText = writeReviewTitleEditText;
    this.writeReviewToolbar = writeReviewToolbar;
    this.writeReviewToolbarTitleText = writeReviewToolbarTitleText;
    this.writeReviewToolbarUserImage = writeReviewToolbarUserImage;
    this.writeReviewToolbarVenueNameText = writeReviewToolbarVenueNameText;
    this.writeReviewUserChip = writeReviewUserChip;
  }

  /**
   * Returns the same object bind cast to CoordinatorLayout, typed so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. The root's layout_ attributes are not applied as
   * LayoutParams until it is added to a parent.
   */
  @NonNull
  public static ActivityWriteReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root afterwards. With attach true, LayoutInflater
    // returns the parent rather than the layout root that bind needs. Passing the parent still
    // lets the root's LayoutParams be built for that parent type.
    View root = inflater.inflate(R.layout.activity_write_review, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already added to parent before bind runs, so if bind throws, the root stays
    // attached to parent.
    return bind(root);
  }

  /**
   * Checks sixteen ids in a fixed order, starting with write_review_appbar and ending with
   * write_review_user_chip, and stops at the first that finds nothing. If
   * write_review_dealers_ratingBar and write_review_overall_ratingBar are both absent, the message
   * names only the dealers bar, because its lookup comes earlier.
   */
  @NonNull
  public static ActivityWriteReviewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id so the missing view can be named.
    int id;
    // The return at the end of the block is reached only when every lookup succeeds. Any break
    // jumps past it with id holding the failed lookup's id.
    missingId: {
      id = R.id.write_review_appbar;
      // findChildViewById searches under rootView and returns null when no view has the id. A view
      // with the id but of another class fails the assignment's type check with ClassCastException
      // instead.
      AppBarLayout writeReviewAppbar = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewAppbar == null) {
        break missingId;
      }

      id = R.id.write_review_body_counterText;
      RobotoTextView writeReviewBodyCounterText = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewBodyCounterText == null) {
        break missingId;
      }

      id = R.id.write_review_body_editText;
      AppCompatEditText writeReviewBodyEditText = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewBodyEditText == null) {
        break missingId;
      }

      id = R.id.write_review_competition_ratingBar;
      AppCompatRatingBar writeReviewCompetitionRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewCompetitionRatingBar == null) {
        break missingId;
      }

      id = R.id.write_review_dealers_ratingBar;
      AppCompatRatingBar writeReviewDealersRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewDealersRatingBar == null) {
        break missingId;
      }

      id = R.id.write_review_food_drink_ratingBar;
      AppCompatRatingBar writeReviewFoodDrinkRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewFoodDrinkRatingBar == null) {
        break missingId;
      }

      id = R.id.write_review_management_ratingBar;
      AppCompatRatingBar writeReviewManagementRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewManagementRatingBar == null) {
        break missingId;
      }

      id = R.id.write_review_overall_ratingBar;
      AppCompatRatingBar writeReviewOverallRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewOverallRatingBar == null) {
        break missingId;
      }

      id = R.id.write_review_promos_comps_ratingBar;
      AppCompatRatingBar writeReviewPromosCompsRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewPromosCompsRatingBar == null) {
        break missingId;
      }

      id = R.id.write_review_title_counterText;
      RobotoTextView writeReviewTitleCounterText = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewTitleCounterText == null) {
        break missingId;
      }

      id = R.id.write_review_title_editText;
      AppCompatEditText writeReviewTitleEditText = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewTitleEditText == null) {
        break missingId;
      }

      id = R.id.write_review_toolbar;
      Toolbar writeReviewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewToolbar == null) {
        break missingId;
      }

      id = R.id.write_review_toolbar_title_text;
      DaxlineTextView writeReviewToolbarTitleText = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewToolbarTitleText == null) {
        break missingId;
      }

      id = R.id.write_review_toolbar_user_image;
      ImageView writeReviewToolbarUserImage = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewToolbarUserImage == null) {
        break missingId;
      }

      id = R.id.write_review_toolbar_venue_name_text;
      RobotoTextView writeReviewToolbarVenueNameText = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewToolbarVenueNameText == null) {
        break missingId;
      }

      id = R.id.write_review_user_chip;
      ImageView writeReviewUserChip = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewUserChip == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout. Any other root type throws
      // ClassCastException here, even after all sixteen views were found.
      return new ActivityWriteReviewBinding((CoordinatorLayout) rootView, writeReviewAppbar,
          writeReviewBodyCounterText, writeReviewBodyEditText, writeReviewCompetitionRatingBar,
          writeReviewDealersRatingBar, writeReviewFoodDrinkRatingBar,
          writeReviewManagementRatingBar, writeReviewOverallRatingBar,
          writeReviewPromosCompsRatingBar, writeReviewTitleCounterText, writeReviewTitleEditText,
          writeReviewToolbar, writeReviewToolbarTitleText, writeReviewToolbarUserImage,
          writeReviewToolbarVenueNameText, writeReviewUserChip);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable;
    // an id these resources do not know would raise Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException with the name appended by concat, so
    // handlers must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
