/*
 * Holds typed references to the views of the activity_sign_in layout, so callers reach them
 * without their own id lookups. A caller gets an instance from inflate, which inflates that layout
 * and passes its root to bind, or from bind directly on a view that is already inflated. bind
 * searches the root for thirty-three ids in a fixed order. It builds the object only when every
 * one is found; otherwise it throws an exception naming the first id that was absent. The
 * constructor is private, so bind is the one place an instance is created, and every public field
 * therefore holds a view that was actually found.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

/**
 * Implementing ViewBinding lets any code that accepts a generic binding call getRoot on this one.
 */
public final class ActivitySignInBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its type is CoordinatorLayout because bind
   * casts the root view to that type before storing it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * First of the sign-in references. Like every public field here, it is final and set once by the
   * constructor, so it keeps pointing at the view bind found even if that view is later removed
   * from the hierarchy.
   */
  @NonNull
  public final LinearLayout signInBody;

  @NonNull
  public final AppCompatButton signInButtonSignIn;

  @NonNull
  public final AppCompatButton signInButtonSignUp;

  @NonNull
  public final RobotoTextView signInForgotText;

  @NonNull
  public final LinearLayout signInJoinContainer;

  @NonNull
  public final LinearLayout signInMainLayout;

  @NonNull
  public final AppCompatEditText signInPasswordField;

  @NonNull
  public final AppCompatCheckBox signInRememberUsernameCheckbox;

  @NonNull
  public final ScrollView signInScrollView;

  @NonNull
  public final AppCompatEditText signInUsernameField;

  @NonNull
  public final TextInputLayout signInUsernameLayout;

  /**
   * The sign-up references start here. bind looks them up after all the sign-in ones, so a missing
   * sign-up view is reported only when every sign-in view was found.
   */
  @NonNull
  public final LinearLayout signUpBody;

  @NonNull
  public final AppCompatEditText signUpConfirmPasswordField;

  @NonNull
  public final TextInputLayout signUpConfirmPasswordLayout;

  @NonNull
  public final LinearLayout signUpDayContainer;

  @NonNull
  public final AppCompatTextView signUpDayLabel;

  @NonNull
  public final AppCompatSpinner signUpDaySpinner;

  @NonNull
  public final AppCompatTextView signUpDobErrorLabel;

  @NonNull
  public final AppCompatTextView signUpDobLabel;

  @NonNull
  public final LinearLayout signUpDobLayout;

  @NonNull
  public final AppCompatEditText signUpEmailField;

  @NonNull
  public final TextInputLayout signUpEmailLayout;

  @NonNull
  public final LinearLayout signUpMonthContainer;

  @NonNull
  public final AppCompatTextView signUpMonthLabel;

  @NonNull
  public final AppCompatSpinner signUpMonthSpinner;

  @NonNull
  public final AppCompatEditText signUpPasswordField;

  @NonNull
  public final TextInputLayout signUpPasswordLayout;

  @NonNull
  public final AppCompatEditText signUpScreennameField;

  @NonNull
  public final TextInputLayout signUpScreennameLayout;

  @NonNull
  public final RobotoTextView signUpTermsTextView;

  @NonNull
  public final LinearLayout signUpYearContainer;

  @NonNull
  public final AppCompatTextView signUpYearLabel;

  @NonNull
  public final AppCompatSpinner signUpYearSpinner;

  /**
   * The argument order must match the new call at the end of bind, position by position. Many
   * parameters share a type, such as the several LinearLayout, AppCompatEditText and
   * TextInputLayout arguments. Swapping two of them would still compile but would store the wrong
   * view in each field.
   */
  private ActivitySignInBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout signInBody, @NonNull AppCompatButton signInButtonSignIn,
      @NonNull AppCompatButton signInButtonSignUp, @NonNull RobotoTextView signInForgotText,
      @NonNull LinearLayout signInJoinContainer, @NonNull LinearLayout signInMainLayout,
      @NonNull AppCompatEditText signInPasswordField,
      @NonNull AppCompatCheckBox signInRememberUsernameCheckbox,
      @NonNull ScrollView signInScrollView, @NonNull AppCompatEditText signInUsernameField,
      @NonNull TextInputLayout signInUsernameLayout, @NonNull LinearLayout signUpBody,
      @NonNull AppCompatEditText signUpConfirmPasswordField,
      @NonNull TextInputLayout signUpConfirmPasswordLayout,
      @NonNull LinearLayout signUpDayContainer, @NonNull AppCompatTextView signUpDayLabel,
      @NonNull AppCompatSpinner signUpDaySpinner, @NonNull AppCompatTextView signUpDobErrorLabel,
      @NonNull AppCompatTextView signUpDobLabel, @NonNull LinearLayout signUpDobLayout,
      @NonNull AppCompatEditText signUpEmailField, @NonNull TextInputLayout signUpEmailLayout,
      @NonNull LinearLayout signUpMonthContainer, @NonNull AppCompatTextView signUpMonthLabel,
      @NonNull AppCompatSpinner signUpMonthSpinner, @NonNull AppCompatEditText signUpPasswordField,
      @NonNull TextInputLayout signUpPasswordLayout,
      @NonNull AppCompatEditText signUpScreennameField,
      @NonNull TextInputLayout signUpScreennameLayout,
      @NonNull RobotoTextView signUpTermsTextView, @NonNull LinearLayout signUpYearContainer,
      @NonNull AppCompatTextView signUpYearLabel, @NonNull AppCompatSpinner signUpYearSpinner) {
    // Plain copies with no null checks, because the only caller, bind, reaches the constructor
    // after confirming that every view is non-null.
    this.rootView = rootView;
    this.signInBody = signInBody;
    this.signInButtonSignIn = signInButtonSignIn;
    this.signInButtonSignUp = signInButtonSignUp;
    this.signInForgotText = signInForgotText;
    this.signInJoinContainer = signInJoinContainer;
    this.signInMainLayout = signInMainLayout;
    this.signInPasswordField = signInPasswordField;
    this.signInRememberUsernameCheckbox = signInRememberUsernameCheckbox;
    this.signInScrollView = signInScrollView;
    this.signInUsernameField = signInUsernameField;
    this.signInUsernameLayout = signInUsernameLayout;
    this.signUpBody = signUpBody;
    this.signUpConfirmPasswordField = signUpConfirmPasswordField;
    this.signUpConfirmPasswordLayout = signUpConfirmPasswordLayout;
    this.signUpDayContainer = signUpDayContainer;
    this.signUpDayLabel = signUpDayLabel;
    this.signUpDaySpinner = signUpDaySpinner;
    this.signUpDobErrorLabel = signUpDobErrorLabel;
    this.signUpDobLabel = signUpDobLabel;
    this.signUpDobLayout = signUpDobLayout;
    this.signUpEmailField = signUpEmailField;
    this.signUpEmailLayout = signUpEmailLayout;
    this.signUpMonthContainer = signUpMonthContainer;
    this.signUpMonthLabel = signUpMonthLabel;
    this.signUpMonthSpinner = signUpMonthSpinner;
    this.signUpPasswordField = signUpPasswordField;
    this.signUpPasswordLayout = signUpPasswordLayout;
    this.signUpScreennameField = signUpScreennameField;
    this.signUpScreennameLayout = signUpScreennameLayout;
    this.signUpTermsTextView = signUpTermsTextView;
    this.signUpYearContainer = signUpYearContainer;
    this.signUpYearLabel = signUpYearLabel;
    this.signUpYearSpinner = signUpYearSpinner;
  }

  /**
   * Narrows the ViewBinding return type from View to CoordinatorLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Because no parent is given, the root's layout_
   * attributes from the XML have no parent to build LayoutParams from.
   */
  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly. When attachToParent is false, parent may be null; if it is non-null, it is still
   * used to build the root's LayoutParams.
   */
  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done by the explicit addView below, so
    // inflate always returns the layout's own root instead of the parent, and bind receives the
    // right view.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs. If bind then throws because a view is missing, the
      // incomplete root has already been added to parent.
      parent.addView(root);
    }
    // Applies the same checks as a direct bind call, so an instance is returned only if every
    // required view exists.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all thirty-three ids. If the root is not a
   * CoordinatorLayout, the cast in the final constructor call throws ClassCastException, but only
   * after every lookup has succeeded.
   */
  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, used for the error below.
    int id;
    missingId: {
      // The lookup order sets which id gets reported. For example, if sign_in_body is found but
      // sign_in_button_sign_in is not, the break leaves id equal to R.id.sign_in_button_sign_in.
      // The exception then names that id, and no later lookup runs.
      id = R.id.sign_in_body;
      // A null result is the only failure signal checked. Each lookup below runs only if every
      // earlier one returned a view.
      LinearLayout signInBody = ViewBindings.findChildViewById(rootView, id);
      if (signInBody == null) {
        break missingId;
      }

      id = R.id.sign_in_button_sign_in;
      AppCompatButton signInButtonSignIn = ViewBindings.findChildViewById(rootView, id);
      if (signInButtonSignIn == null) {
        break missingId;
      }

      id = R.id.sign_in_button_sign_up;
      AppCompatButton signInButtonSignUp = ViewBindings.findChildViewById(rootView, id);
      if (signInButtonSignUp == null) {
        break missingId;
      }

      id = R.id.sign_in_forgot_text;
      RobotoTextView signInForgotText = ViewBindings.findChildViewById(rootView, id);
      if (signInForgotText == null) {
        break missingId;
      }

      id = R.id.sign_in_join_container;
      LinearLayout signInJoinContainer = ViewBindings.findChildViewById(rootView, id);
      if (signInJoinContainer == null) {
        break missingId;
      }

      id = R.id.sign_in_main_layout;
      LinearLayout signInMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (signInMainLayout == null) {
        break missingId;
      }

      id = R.id.sign_in_password_field;
      AppCompatEditText signInPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (signInPasswordField == null) {
        break missingId;
      }

      id = R.id.sign_in_remember_username_checkbox;
      AppCompatCheckBox signInRememberUsernameCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (signInRememberUsernameCheckbox == null) {
        break missingId;
      }

      id = R.id.sign_in_scrollView;
      ScrollView signInScrollView = ViewBindings.findChildViewById(rootView, id);
      if (signInScrollView == null) {
        break missingId;
      }

      id = R.id.sign_in_username_field;
      AppCompatEditText signInUsernameField = ViewBindings.findChildViewById(rootView, id);
      if (signInUsernameField == null) {
        break missingId;
      }

      id = R.id.sign_in_username_layout;
      TextInputLayout signInUsernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (signInUsernameLayout == null) {
        break missingId;
      }

      // The sign-up lookups begin here, continuing the same stop-at-first-missing chain.
      id = R.id.sign_up_body;
      LinearLayout signUpBody = ViewBindings.findChildViewById(rootView, id);
      if (signUpBody == null) {
        break missingId;
      }

      id = R.id.sign_up_confirm_password_field;
      AppCompatEditText signUpConfirmPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (signUpConfirmPasswordField == null) {
        break missingId;
      }

      id = R.id.sign_up_confirm_password_layout;
      TextInputLayout signUpConfirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (signUpConfirmPasswordLayout == null) {
        break missingId;
      }

      id = R.id.sign_up_day_container;
      LinearLayout signUpDayContainer = ViewBindings.findChildViewById(rootView, id);
      if (signUpDayContainer == null) {
        break missingId;
      }

      id = R.id.sign_up_day_label;
      AppCompatTextView signUpDayLabel = ViewBindings.findChildViewById(rootView, id);
      if (signUpDayLabel == null) {
        break missingId;
      }

      id = R.id.sign_up_day_spinner;
      AppCompatSpinner signUpDaySpinner = ViewBindings.findChildViewById(rootView, id);
      if (signUpDaySpinner == null) {
        break missingId;
      }

      id = R.id.sign_up_dob_error_label;
      AppCompatTextView signUpDobErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (signUpDobErrorLabel == null) {
        break missingId;
      }

      id = R.id.sign_up_dob_label;
      AppCompatTextView signUpDobLabel = ViewBindings.findChildViewById(rootView, id);
      if (signUpDobLabel == null) {
        break missingId;
      }

      id = R.id.sign_up_dob_layout;
      LinearLayout signUpDobLayout = ViewBindings.findChildViewById(rootView, id);
      if (signUpDobLayout == null) {
        break missingId;
      }

      id = R.id.sign_up_email_field;
      AppCompatEditText signUpEmailField = ViewBindings.findChildViewById(rootView, id);
      if (signUpEmailField == null) {
        break missingId;
      }

      id = R.id.sign_up_email_layout;
      TextInputLayout signUpEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (signUpEmailLayout == null) {
        break missingId;
      }

      id = R.id.sign_up_month_container;
      LinearLayout signUpMonthContainer = ViewBindings.findChildViewById(rootView, id);
      if (signUpMonthContainer == null) {
        break missingId;
      }

      id = R.id.sign_up_month_label;
      AppCompatTextView signUpMonthLabel = ViewBindings.findChildViewById(rootView, id);
      if (signUpMonthLabel == null) {
        break missingId;
      }

      id = R.id.sign_up_month_spinner;
      AppCompatSpinner signUpMonthSpinner = ViewBindings.findChildViewById(rootView, id);
      if (signUpMonthSpinner == null) {
        break missingId;
      }

      id = R.id.sign_up_password_field;
      AppCompatEditText signUpPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (signUpPasswordField == null) {
        break missingId;
      }

      id = R.id.sign_up_password_layout;
      TextInputLayout signUpPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (signUpPasswordLayout == null) {
        break missingId;
      }

      id = R.id.sign_up_screenname_field;
      AppCompatEditText signUpScreennameField = ViewBindings.findChildViewById(rootView, id);
      if (signUpScreennameField == null) {
        break missingId;
      }

      id = R.id.sign_up_screenname_layout;
      TextInputLayout signUpScreennameLayout = ViewBindings.findChildViewById(rootView, id);
      if (signUpScreennameLayout == null) {
        break missingId;
      }

      id = R.id.sign_up_terms_textView;
      RobotoTextView signUpTermsTextView = ViewBindings.findChildViewById(rootView, id);
      if (signUpTermsTextView == null) {
        break missingId;
      }

      id = R.id.sign_up_year_container;
      LinearLayout signUpYearContainer = ViewBindings.findChildViewById(rootView, id);
      if (signUpYearContainer == null) {
        break missingId;
      }

      id = R.id.sign_up_year_label;
      AppCompatTextView signUpYearLabel = ViewBindings.findChildViewById(rootView, id);
      if (signUpYearLabel == null) {
        break missingId;
      }

      id = R.id.sign_up_year_spinner;
      AppCompatSpinner signUpYearSpinner = ViewBindings.findChildViewById(rootView, id);
      if (signUpYearSpinner == null) {
        break missingId;
      }

      // Reached only when all thirty-three references are non-null. This is the single place the
      // private constructor is called.
      return new ActivitySignInBinding((CoordinatorLayout) rootView, signInBody, signInButtonSignIn,
          signInButtonSignUp, signInForgotText, signInJoinContainer, signInMainLayout,
          signInPasswordField, signInRememberUsernameCheckbox, signInScrollView,
          signInUsernameField, signInUsernameLayout, signUpBody, signUpConfirmPasswordField,
          signUpConfirmPasswordLayout, signUpDayContainer, signUpDayLabel, signUpDaySpinner,
          signUpDobErrorLabel, signUpDobLabel, signUpDobLayout, signUpEmailField,
          signUpEmailLayout, signUpMonthContainer, signUpMonthLabel, signUpMonthSpinner,
          signUpPasswordField, signUpPasswordLayout, signUpScreennameField, signUpScreennameLayout,
          signUpTermsTextView, signUpYearContainer, signUpYearLabel, signUpYearSpinner);
    }
    // Runs only after a break. getResourceName turns the integer id into its resource name, so the
    // message identifies the view in readable form rather than as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view with an unchecked exception instead of returning null, so callers
    // of bind and inflate never receive an incomplete binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
