/*
 * Builds a typed handle over the views of the birthdate-update screen layout so callers can reach
 * each view as a field without repeated id lookups. Either inflate overload inflates
 * R.layout.activity_update_birthdate and passes the resulting tree to bind. bind looks up each
 * required child by id in a fixed order and only then calls the private constructor, which stores
 * every reference once. After that, the binding holds no other state: getRoot returns the
 * CoordinatorLayout, and the public final fields return the children that bind found.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;

public final class ActivityUpdateBirthdateBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as CoordinatorLayout because bind
   * casts the view it is given to that class, so a tree whose root is any other view type fails
   * with a ClassCastException once every child lookup has succeeded.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout updateBirthdateBody;

  @NonNull
  public final AppCompatButton updateBirthdateButtonUpdate;

  /**
   * The day, month and year groups each consist of a container, a label and a spinner. bind looks
   * up all three views of every group, so removing any one of them from the layout makes bind
   * throw.
   */
  @NonNull
  public final LinearLayout updateBirthdateDayContainer;

  @NonNull
  public final AppCompatTextView updateBirthdateDayLabel;

  @NonNull
  public final AppCompatSpinner updateBirthdateDaySpinner;

  @NonNull
  public final AppCompatTextView updateBirthdateDobErrorLabel;

  @NonNull
  public final AppCompatTextView updateBirthdateDobLabel;

  @NonNull
  public final LinearLayout updateBirthdateDobLayout;

  @NonNull
  public final LinearLayout updateBirthdateMainLayout;

  @NonNull
  public final LinearLayout updateBirthdateMonthContainer;

  @NonNull
  public final AppCompatTextView updateBirthdateMonthLabel;

  @NonNull
  public final AppCompatSpinner updateBirthdateMonthSpinner;

  @NonNull
  public final ScrollView updateBirthdateScrollView;

  @NonNull
  public final LinearLayout updateBirthdateYearContainer;

  @NonNull
  public final AppCompatTextView updateBirthdateYearLabel;

  @NonNull
  public final AppCompatSpinner updateBirthdateYearSpinner;

  private ActivityUpdateBirthdateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout updateBirthdateBody,
      @NonNull AppCompatButton updateBirthdateButtonUpdate,
      @NonNull LinearLayout updateBirthdateDayContainer,
      @NonNull AppCompatTextView updateBirthdateDayLabel,
      @NonNull AppCompatSpinner updateBirthdateDaySpinner,
      @NonNull AppCompatTextView updateBirthdateDobErrorLabel,
      @NonNull AppCompatTextView updateBirthdateDobLabel,
      @NonNull LinearLayout updateBirthdateDobLayout,
      @NonNull LinearLayout updateBirthdateMainLayout,
      @NonNull LinearLayout updateBirthdateMonthContainer,
      @NonNull AppCompatTextView updateBirthdateMonthLabel,
      @NonNull AppCompatSpinner updateBirthdateMonthSpinner,
      @NonNull ScrollView updateBirthdateScrollView,
      @NonNull LinearLayout updateBirthdateYearContainer,
      @NonNull AppCompatTextView updateBirthdateYearLabel,
      @NonNull AppCompatSpinner updateBirthdateYearSpinner) {
    this.rootView = rootView;
    this.updateBirthdateBody = updateBirthdateBody;
    this.updateBirthdateButtonUpdate = updateBirthdateButtonUpdate;
    this.updateBirthdateDayContainer = updateBirthdateDayContainer;
    this.updateBirthdateDayLabel = updateBirthdateDayLabel;
    this.updateBirthdateDaySpinner = updateBirthdateDaySpinner;
    this.updateBirthdateDobErrorLabel = updateBirthdateDobErrorLabel;
    this.updateBirthdateDobLabel = updateBirthdateDobLabel;
    this.updateBirthdateDobLayout = updateBirthdateDobLayout;
    this.updateBirthdateMainLayout = updateBirthdateMainLayout;
    this.updateBirthdateMonthContainer = updateBirthdateMonthContainer;
    this.updateBirthdateMonthLabel = updateBirthdateMonthLabel;
    this.updateBirthdateMonthSpinner = updateBirthdateMonthSpinner;
    this.updateBirthdateScrollView = updateBirthdateScrollView;
    this.updateBirthdateYearContainer = updateBirthdateYearContainer;
    this.updateBirthdateYearLabel = updateBirthdateYearLabel;
    this.updateBirthdateYearSpinner = updateBirthdateYearSpinner;
  }

  /**
   * Returns the same root that bind was given. Every field refers to a descendant of this view.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateBirthdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateBirthdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // root from parent without adding the root to it. The manual addView below then does the
    // attaching, so the return value is always the inflated root and never the parent. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_update_birthdate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every child lookup runs against this freshly inflated tree, so a layout that lacks a bound
    // view fails here rather than at first use of a field.
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateBirthdateBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Any failed lookup breaks out of this block with id still holding the failing resource, which
    // skips the return and reaches the throw. For example, if the body and button are found but
    // the day container is not, id equals R.id.update_birthdate_day_container at the break, and
    // the exception names that id even when later views are also missing.
    missingId: {
      id = R.id.update_birthdate_body;
      LinearLayout updateBirthdateBody = ViewBindings.findChildViewById(rootView, id);
      if (updateBirthdateBody == null) {
        break missingId;
      }

      id = R.id.update_birthdate_button_update;
      AppCompatButton updateBirthdateButtonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (updateBirthdateButtonUpdate == null) {
        break missingId;
      }

      id = R.id.update_birthdate_day_container;
      LinearLayout updateBirthdateDayContainer = ViewBindings.findChildViewById(rootView, id);
      if (updateBirthdateDayContainer == null) {
        break missingId;
      }

      id = R.id.update_birthdate_day_label;
      AppCompatTextView updateBirthdateDayLabel = ViewBindings.findChildViewById(rootView, id);
      if (updateBirthdateDayLabel == null) {
        break missingId;
      }

      id = R.id.update_birthdate_day_spinner;
      AppCompatSpinner updateBirthdateDaySpinner = ViewBindings.findChildViewById(rootView, id);
      if (updateBirthdateDaySpinner == null) {
        break missingId;
      }

      id = R.id.update_birthdate_dob_error_label;
      AppCompatTextView updateBirthdateDobErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (updateBirthdateDobErrorLabel == null) {
        break missingId;
      }

      id = R.id.update_birthdate_dob_label;
      AppCompatTextView updateBirthdateDobLabel = ViewBindings.findChildViewById(rootView, id);
      if (updateBirthdateDobLabel == null) {
        break missingId;
      }

      id = R.id.update_birthdate_dob_layout;
      LinearLayout updateBirthdateDobLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateBirthdateDobLayout == null) {
        break missingId;
      }

      id = R.id.update_birthdate_main_layout;
      LinearLayout updateBirthdateMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateBirthdateMainLayout == null) {
        break missingId;
      }

      id = R.id.update_birthdate_month_container;
      LinearLayout updateBirthdateMonthContainer = ViewBindings.findChildViewById(rootView, id);
      if (updateBirthdateMonthContainer == null) {
        break missingId;
      }

      id = R.id.update_birthdate_month_label;
      AppCompatTextView updateBirthdateMonthLabel = ViewBindings.findChildViewById(rootView, id);
      if (updateBirthdateMonthLabel == null) {
        break missingId;
      }

      id = R.id.update_birthdate_month_spinner;
      AppCompatSpinner updateBirthdateMonthSpinner = ViewBindings.findChildViewById(rootView, id);
      if (updateBirthdateMonthSpinner == null) {
        break missingId;
      }

      id = R.id.update_birthdate_scrollView;
      ScrollView updateBirthdateScrollView = ViewBindings.findChildViewById(rootView, id);
      if (updateBirthdateScrollView == null) {
        break missingId;
      }

      id = R.id.update_birthdate_year_container;
      LinearLayout updateBirthdateYearContainer = ViewBindings.findChildViewById(rootView, id);
      if (updateBirthdateYearContainer == null) {
        break missingId;
      }

      id = R.id.update_birthdate_year_label;
      AppCompatTextView updateBirthdateYearLabel = ViewBindings.findChildViewById(rootView, id);
      if (updateBirthdateYearLabel == null) {
        break missingId;
      }

      id = R.id.update_birthdate_year_spinner;
      AppCompatSpinner updateBirthdateYearSpinner = ViewBindings.findChildViewById(rootView, id);
      if (updateBirthdateYearSpinner == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The cast runs last, so a root of
      // the wrong type is reported only after every child has been found.
      return new ActivityUpdateBirthdateBinding((CoordinatorLayout) rootView, updateBirthdateBody,
          updateBirthdateButtonUpdate, updateBirthdateDayContainer, updateBirthdateDayLabel,
          updateBirthdateDaySpinner, updateBirthdateDobErrorLabel, updateBirthdateDobLabel,
          updateBirthdateDobLayout, updateBirthdateMainLayout, updateBirthdateMonthContainer,
          updateBirthdateMonthLabel, updateBirthdateMonthSpinner, updateBirthdateScrollView,
          updateBirthdateYearContainer, updateBirthdateYearLabel, updateBirthdateYearSpinner);
    }
    // The name has the form package:type/entry, for example
    // com.braridor.pokeratlasmobile:id/update_birthdate_body.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view at bind time, so a binding never exists with a null in any of its
    // @NonNull fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
