/*
 * Wraps an inflated alias-entry view tree, keeping its RelativeLayout root and twenty child views
 * found by id: app bar and toolbar, a scroll view and main layout, first- and last-name fields
 * with their input layouts, a finish button, and a birthdate section with a container, label and
 * spinner each for day, month and year, plus an error label. Both inflate overloads end in bind,
 * which looks the ids up one by one in a fixed order. bind then either calls the private
 * constructor with every view found, or throws naming the first id that was missing.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.braridor.pokeratlasmobile.R;

/** A view binding class for the root view of the layout: activity_alias. */
public final class ActivityAliasBinding implements ViewBinding {
  /**
   * bind fills this by casting the view it receives, so a root that is not a RelativeLayout fails
   * with ClassCastException once all twenty lookups have passed.
   */
  @NonNull private final RelativeLayout rootView;

  @Nullable public final AppBarLayout aliasAppbar;

  @Nullable public final AppCompatButton aliasFinishButton;

  /**
   * The edit field and the TextInputLayout under alias_first_name_layout are stored as separate
   * fields, each found by its own id.
   */
  @Nullable public final AppCompatEditText aliasFirstNameField;

  @Nullable public final TextInputLayout aliasFirstNameLayout;

  @Nullable public final AppCompatEditText aliasLastNameField;

  @Nullable public final TextInputLayout aliasLastNameLayout;

  @Nullable public final LinearLayout aliasMainLayout;

  @Nullable public final NestedScrollView aliasScrollView;

  @Nullable public final Toolbar aliasToolbar;

  /**
   * The birthdate fields come in three matching groups of container, label and spinner, one group
   * each for day, month and year.
   */
  @Nullable public final LinearLayout birthdateDayContainer;

  @Nullable public final AppCompatTextView birthdateDayLabel;

  @Nullable public final AppCompatSpinner birthdateDaySpinner;

  /**
   * A separate view with its own id, required like every other field; bind throws if the layout
   * lacks it.
   */
  @Nullable public final AppCompatTextView birthdateErrorLabel;

  @Nullable public final LinearLayout birthdateLayout;

  @Nullable public final LinearLayout birthdateMonthContainer;

  @Nullable public final AppCompatTextView birthdateMonthLabel;

  @Nullable public final AppCompatSpinner birthdateMonthSpinner;

  @Nullable public final LinearLayout birthdateYearContainer;

  @Nullable public final AppCompatTextView birthdateYearLabel;

  @Nullable public final AppCompatSpinner birthdateYearSpinner;

  /**
   * The parameter list has several runs of the same type: four LinearLayouts, three
   * AppCompatTextViews and three AppCompatSpinners. Swapping two of the same type still compiles,
   * so any reorder must be matched in both the field assignments and the call in bind.
   */
  private ActivityAliasBinding(
      @NonNull RelativeLayout rootView,
      @Nullable AppBarLayout aliasAppbar,
      @Nullable AppCompatButton aliasFinishButton,
      @Nullable AppCompatEditText aliasFirstNameField,
      @Nullable TextInputLayout aliasFirstNameLayout,
      @Nullable AppCompatEditText aliasLastNameField,
      @Nullable TextInputLayout aliasLastNameLayout,
      @Nullable LinearLayout aliasMainLayout,
      @Nullable NestedScrollView aliasScrollView,
      @Nullable Toolbar aliasToolbar,
      @Nullable LinearLayout birthdateDayContainer,
      @Nullable AppCompatTextView birthdateDayLabel,
      @Nullable AppCompatSpinner birthdateDaySpinner,
      @Nullable AppCompatTextView birthdateErrorLabel,
      @Nullable LinearLayout birthdateLayout,
      @Nullable LinearLayout birthdateMonthContainer,
      @Nullable AppCompatTextView birthdateMonthLabel,
      @Nullable AppCompatSpinner birthdateMonthSpinner,
      @Nullable LinearLayout birthdateYearContainer,
      @Nullable AppCompatTextView birthdateYearLabel,
      @Nullable AppCompatSpinner birthdateYearSpinner) {
    this.rootView = rootView;
    this.aliasAppbar = aliasAppbar;
    this.aliasFinishButton = aliasFinishButton;
    this.aliasFirstNameField = aliasFirstNameField;
    this.aliasFirstNameLayout = aliasFirstNameLayout;
    this.aliasLastNameField = aliasLastNameField;
    this.aliasLastNameLayout = aliasLastNameLayout;
    this.aliasMainLayout = aliasMainLayout;
    this.aliasScrollView = aliasScrollView;
    this.aliasToolbar = aliasToolbar;
    this.birthdateDayContainer = birthdateDayContainer;
    this.birthdateDayLabel = birthdateDayLabel;
    this.birthdateDaySpinner = birthdateDaySpinner;
    this.birthdateErrorLabel = birthdateErrorLabel;
    this.birthdateLayout = birthdateLayout;
    this.birthdateMonthContainer = birthdateMonthContainer;
    this.birthdateMonthLabel = birthdateMonthLabel;
    this.birthdateMonthSpinner = birthdateMonthSpinner;
    this.birthdateYearContainer = birthdateYearContainer;
    this.birthdateYearLabel = birthdateYearLabel;
    this.birthdateYearSpinner = birthdateYearSpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAliasBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAliasBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the root is attached separately below only
    // if asked.
    View root = inflater.inflate(R.layout.activity_alias, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and it dereferences parent, so callers passing
      // true must pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAliasBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup breaks out of this block id identifies
    // exactly the view that was missing.
    missingId: {
      // Lookups run in this order and stop at the first miss, so when several ids are absent only
      // the earliest one in this sequence is reported.
      id = R.id.alias_appbar;
      AppBarLayout aliasAppbar = ViewBindings.findChildViewById(rootView, id);
      if (aliasAppbar == null) {
        break missingId;
      }

      id = R.id.alias_finish_button;
      AppCompatButton aliasFinishButton = ViewBindings.findChildViewById(rootView, id);
      if (aliasFinishButton == null) {
        break missingId;
      }

      id = R.id.alias_first_name_field;
      AppCompatEditText aliasFirstNameField = ViewBindings.findChildViewById(rootView, id);
      if (aliasFirstNameField == null) {
        break missingId;
      }

      // Each lookup is assigned straight to a typed local, so a view that exists but has a
      // different type fails with a ClassCastException instead of reaching the missing-view
      // message.
      id = R.id.alias_first_name_layout;
      TextInputLayout aliasFirstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (aliasFirstNameLayout == null) {
        break missingId;
      }

      id = R.id.alias_last_name_field;
      AppCompatEditText aliasLastNameField = ViewBindings.findChildViewById(rootView, id);
      if (aliasLastNameField == null) {
        break missingId;
      }

      id = R.id.alias_last_name_layout;
      TextInputLayout aliasLastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (aliasLastNameLayout == null) {
        break missingId;
      }

      id = R.id.alias_main_layout;
      LinearLayout aliasMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (aliasMainLayout == null) {
        break missingId;
      }

      // alias_scrollView is mixed case, unlike the other ids, and the R.id field name has to match
      // the layout's id exactly.
      id = R.id.alias_scrollView;
      NestedScrollView aliasScrollView = ViewBindings.findChildViewById(rootView, id);
      if (aliasScrollView == null) {
        break missingId;
      }

      id = R.id.alias_toolbar;
      Toolbar aliasToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aliasToolbar == null) {
        break missingId;
      }

      // The nine birthdate lookups below follow the same pattern of assign id, look up, break on
      // null; any new view needs all three steps, or a failure would report the previous id.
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

      // The error label is looked up between the day and the month groups, so that is where its
      // failure shows up among the birthdate checks.
      id = R.id.birthdate_error_label;
      AppCompatTextView birthdateErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (birthdateErrorLabel == null) {
        break missingId;
      }

      id = R.id.birthdate_layout;
      LinearLayout birthdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdateLayout == null) {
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

      // The last of the twenty checks, so the constructor below is reached only when every id has
      // resolved to a view.
      id = R.id.birthdate_year_spinner;
      AppCompatSpinner birthdateYearSpinner = ViewBindings.findChildViewById(rootView, id);
      if (birthdateYearSpinner == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order; given the many same-typed
      // parameters, a slip here would bind the wrong views.
      return new ActivityAliasBinding((RelativeLayout) rootView, aliasAppbar, aliasFinishButton,
          aliasFirstNameField, aliasFirstNameLayout, aliasLastNameField, aliasLastNameLayout,
          aliasMainLayout, aliasScrollView, aliasToolbar, birthdateDayContainer, birthdateDayLabel,
          birthdateDaySpinner, birthdateErrorLabel, birthdateLayout, birthdateMonthContainer,
          birthdateMonthLabel, birthdateMonthSpinner, birthdateYearContainer, birthdateYearLabel,
          birthdateYearSpinner);
    }
    // For example, if birthdate_month_label is absent, the break leaves id at
    // R.id.birthdate_month_label and the exception message ends with a name of the form
    // package:id/birthdate_month_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
