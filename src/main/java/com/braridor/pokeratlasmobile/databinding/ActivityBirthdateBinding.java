/*
 * Binds the views of the birthdate activity layout to typed fields, so callers can reach them
 * without looking up ids again. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an existing root view straight to bind. bind looks up
 * fifteen child views by id in a fixed order. It builds the binding only if every lookup succeeds,
 * and otherwise throws, naming the first id that was not found. The root is kept private and
 * handed back by getRoot.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.braridor.pokeratlasmobile.R;

/**
 * The constructor is private, so instances come only from bind, and every object of this class has
 * all of its view fields filled.
 */
public final class ActivityBirthdateBinding implements ViewBinding {
  /**
   * The top view of the layout, cast to RelativeLayout in bind; a root of any other type fails
   * there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is assigned once in the constructor and refers to a descendant of
   * rootView found by bind, so none is null once a binding exists.
   */
  @NonNull
  public final AppBarLayout birthdateAppbar;

  @NonNull
  public final LinearLayout birthdateDayContainer;

  @NonNull
  public final AppCompatTextView birthdateDayLabel;

  @NonNull
  public final AppCompatSpinner birthdateDaySpinner;

  @NonNull
  public final AppCompatTextView birthdateErrorLabel;

  @NonNull
  public final AppCompatButton birthdateFinishButton;

  @NonNull
  public final LinearLayout birthdateMainLayout;

  @NonNull
  public final LinearLayout birthdateMonthContainer;

  @NonNull
  public final AppCompatTextView birthdateMonthLabel;

  @NonNull
  public final AppCompatSpinner birthdateMonthSpinner;

  @NonNull
  public final NestedScrollView birthdateScrollView;

  @NonNull
  public final Toolbar birthdateToolbar;

  @NonNull
  public final LinearLayout birthdateYearContainer;

  @NonNull
  public final AppCompatTextView birthdateYearLabel;

  @NonNull
  public final AppCompatSpinner birthdateYearSpinner;

  /**
   * Stores the views as given, without checks; bind has already rejected any missing view, which
   * is what keeps the NonNull marks true.
   */
  private ActivityBirthdateBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout birthdateAppbar, @NonNull LinearLayout birthdateDayContainer,
      @NonNull AppCompatTextView birthdateDayLabel, @NonNull AppCompatSpinner birthdateDaySpinner,
      @NonNull AppCompatTextView birthdateErrorLabel,
      @NonNull AppCompatButton birthdateFinishButton, @NonNull LinearLayout birthdateMainLayout,
      @NonNull LinearLayout birthdateMonthContainer, @NonNull AppCompatTextView birthdateMonthLabel,
      @NonNull AppCompatSpinner birthdateMonthSpinner, @NonNull NestedScrollView birthdateScrollView,
      @NonNull Toolbar birthdateToolbar, @NonNull LinearLayout birthdateYearContainer,
      @NonNull AppCompatTextView birthdateYearLabel,
      @NonNull AppCompatSpinner birthdateYearSpinner) {
    this.rootView = rootView;
    this.birthdateAppbar = birthdateAppbar;
    this.birthdateDayContainer = birthdateDayContainer;
    this.birthdateDayLabel = birthdateDayLabel;
    this.birthdateDaySpinner = birthdateDaySpinner;
    this.birthdateErrorLabel = birthdateErrorLabel;
    this.birthdateFinishButton = birthdateFinishButton;
    this.birthdateMainLayout = birthdateMainLayout;
    this.birthdateMonthContainer = birthdateMonthContainer;
    this.birthdateMonthLabel = birthdateMonthLabel;
    this.birthdateMonthSpinner = birthdateMonthSpinner;
    this.birthdateScrollView = birthdateScrollView;
    this.birthdateToolbar = birthdateToolbar;
    this.birthdateYearContainer = birthdateYearContainer;
    this.birthdateYearLabel = birthdateYearLabel;
    this.birthdateYearSpinner = birthdateYearSpinner;
  }

  /**
   * Returns the same view that was passed to bind, so on the inflate paths it is the freshly
   * inflated layout root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add it to its window or container itself.
   */
  @NonNull
  public static ActivityBirthdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static ActivityBirthdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params to suit the
    // parent's type, while leaving attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_birthdate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether attached or not, the result goes through bind, so a layout lacking any expected id
    // fails here rather than at first use of that view.
    return bind(root);
  }

  /**
   * Expects rootView to be the RelativeLayout at the top of the birthdate layout;
   * ViewBindings.findChildViewById searches for each id among its descendants.
   */
  @NonNull
  public static ActivityBirthdateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // The labeled block lets each failed lookup leave with break, skipping the return. id keeps
    // the last id tried, so the throw below reports the first missing view in this lookup order:
    // if both the day spinner and the year views are absent, only the day spinner's id is
    // reported.
    missingId: {
      id = R.id.birthdate_appbar;
      AppBarLayout birthdateAppbar = ViewBindings.findChildViewById(rootView, id);
      if (birthdateAppbar == null) {
        break missingId;
      }

      id = R.id.birthdate_day_container;
      LinearLayout birthdateDayContainer = ViewBindings.findChildViewById(rootView, id);
      if (birthdateDayContainer == null) {
        break missingId;
      }

      id = R.id.birthdate_day_label;
      AppCompatTextView birthdateDayLabel = ViewBindings.findChildViewById(rootView, id);
      if (birthdateDayLabel == null) {
        break missingId;
      }

      id = R.id.birthdate_day_spinner;
      AppCompatSpinner birthdateDaySpinner = ViewBindings.findChildViewById(rootView, id);
      if (birthdateDaySpinner == null) {
        break missingId;
      }

      id = R.id.birthdate_error_label;
      AppCompatTextView birthdateErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (birthdateErrorLabel == null) {
        break missingId;
      }

      id = R.id.birthdate_finish_button;
      AppCompatButton birthdateFinishButton = ViewBindings.findChildViewById(rootView, id);
      if (birthdateFinishButton == null) {
        break missingId;
      }

      id = R.id.birthdate_main_layout;
      LinearLayout birthdateMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdateMainLayout == null) {
        break missingId;
      }

      id = R.id.birthdate_month_container;
      LinearLayout birthdateMonthContainer = ViewBindings.findChildViewById(rootView, id);
      if (birthdateMonthContainer == null) {
        break missingId;
      }

      id = R.id.birthdate_month_label;
      AppCompatTextView birthdateMonthLabel = ViewBindings.findChildViewById(rootView, id);
      if (birthdateMonthLabel == null) {
        break missingId;
      }

      id = R.id.birthdate_month_spinner;
      AppCompatSpinner birthdateMonthSpinner = ViewBindings.findChildViewById(rootView, id);
      if (birthdateMonthSpinner == null) {
        break missingId;
      }

      id = R.id.birthdate_scrollView;
      NestedScrollView birthdateScrollView = ViewBindings.findChildViewById(rootView, id);
      if (birthdateScrollView == null) {
        break missingId;
      }

      id = R.id.birthdate_toolbar;
      Toolbar birthdateToolbar = ViewBindings.findChildViewById(rootView, id);
      if (birthdateToolbar == null) {
        break missingId;
      }

      id = R.id.birthdate_year_container;
      LinearLayout birthdateYearContainer = ViewBindings.findChildViewById(rootView, id);
      if (birthdateYearContainer == null) {
        break missingId;
      }

      id = R.id.birthdate_year_label;
      AppCompatTextView birthdateYearLabel = ViewBindings.findChildViewById(rootView, id);
      if (birthdateYearLabel == null) {
        break missingId;
      }

      id = R.id.birthdate_year_spinner;
      AppCompatSpinner birthdateYearSpinner = ViewBindings.findChildViewById(rootView, id);
      if (birthdateYearSpinner == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view; the cast here is the one place the
      // root's type is checked.
      return new ActivityBirthdateBinding((RelativeLayout) rootView, birthdateAppbar,
          birthdateDayContainer, birthdateDayLabel, birthdateDaySpinner, birthdateErrorLabel,
          birthdateFinishButton, birthdateMainLayout, birthdateMonthContainer, birthdateMonthLabel,
          birthdateMonthSpinner, birthdateScrollView, birthdateToolbar, birthdateYearContainer,
          birthdateYearLabel, birthdateYearSpinner);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a layout-specific exception, when the layout lacks a
    // required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
