/*
 * Binds the widgets of the activity_edit_profile layout to typed, final fields, so a caller
 * reaches each one without its own findViewById call or cast. Both inflate overloads turn the
 * layout into a view tree and pass its root to bind. bind looks up every required child id in a
 * fixed order and hands the results to the private constructor, which only stores them. Control
 * always ends in bind, which either returns a binding with every field set or throws at the first
 * id it cannot find, so no instance ever holds a null view. Apart from these references the class
 * keeps no state.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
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
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

/**
 * Instances come only from inflate or bind, since the constructor is private, and all the views
 * one instance refers to sit under a single root.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot. It is the very view passed to bind and is
   * cast there to RelativeLayout, so a layout whose top element is another type makes bind throw a
   * ClassCastException instead of returning.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field from here on is final and set exactly once by the constructor. After bind
   * succeeds none of them is null, so callers need no null checks. Final applies to the reference
   * only: the widget it points at can still be changed by any holder of the binding.
   */
  @NonNull
  public final AppCompatButton deleteAccountButton;

  @NonNull
  public final LinearLayout editProfileAliasLayout;

  @NonNull
  public final RobotoTextView editProfileAliasStatusText;

  @NonNull
  public final RobotoTextView editProfileAliasText;

  @NonNull
  public final AppBarLayout editProfileAppbar;

  /**
   * The only AppCompatAutoCompleteTextView here; every other field ending in Field, apart from the
   * country spinner, is an AppCompatEditText.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView editProfileCityField;

  @NonNull
  public final TextInputLayout editProfileCityLayout;

  @NonNull
  public final AppCompatEditText editProfileConfirmPasswordField;

  @NonNull
  public final TextInputLayout editProfileConfirmPasswordLayout;

  /**
   * A spinner rather than a text entry, so its value comes from the selected adapter item, not
   * from typed text.
   */
  @NonNull
  public final AppCompatSpinner editProfileCountryField;

  @NonNull
  public final AppCompatTextView editProfileCountryLabel;

  @NonNull
  public final LinearLayout editProfileCountryLayout;

  @NonNull
  public final AppCompatEditText editProfileCurrentPasswordField;

  @NonNull
  public final TextInputLayout editProfileCurrentPasswordLayout;

  @NonNull
  public final AppCompatEditText editProfileEmailField;

  @NonNull
  public final TextInputLayout editProfileEmailLayout;

  /**
   * One of two ImageView fields, the other being editProfileUserChip, so the compiler cannot tell
   * them apart as constructor arguments.
   */
  @NonNull
  public final ImageView editProfileImage;

  @NonNull
  public final FrameLayout editProfileImageContainer;

  @NonNull
  public final LinearLayout editProfileMainLayout;

  @NonNull
  public final RobotoTextView editProfileMemberSinceText;

  @NonNull
  public final RobotoTextView editProfileNameText;

  @NonNull
  public final AppCompatEditText editProfileNewPasswordField;

  @NonNull
  public final TextInputLayout editProfileNewPasswordLayout;

  @NonNull
  public final AppCompatCheckBox editProfilePasswordCheckbox;

  @NonNull
  public final LinearLayout editProfilePasswordContainer;

  @NonNull
  public final AppCompatEditText editProfilePhoneField;

  @NonNull
  public final TextInputLayout editProfilePhoneLayout;

  @NonNull
  public final ProgressBar editProfileProgressBar;

  @NonNull
  public final NestedScrollView editProfileScrollView;

  @NonNull
  public final Toolbar editProfileToolbar;

  @NonNull
  public final ImageView editProfileUserChip;

  /**
   * Takes the root first and then one argument per field, in the same order as the field
   * declarations. Many arguments share a type, so a swapped pair would still compile and bind the
   * wrong widget; the order must stay aligned with the call in bind. No checks run here, because
   * bind calls it only after every lookup has returned non-null.
   */
  private ActivityEditProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton deleteAccountButton, @NonNull LinearLayout editProfileAliasLayout,
      @NonNull RobotoTextView editProfileAliasStatusText,
      @NonNull RobotoTextView editProfileAliasText, @NonNull AppBarLayout editProfileAppbar,
      @NonNull AppCompatAutoCompleteTextView editProfileCityField,
      @NonNull TextInputLayout editProfileCityLayout,
      @NonNull AppCompatEditText editProfileConfirmPasswordField,
      @NonNull TextInputLayout editProfileConfirmPasswordLayout,
      @NonNull AppCompatSpinner editProfileCountryField,
      @NonNull AppCompatTextView editProfileCountryLabel,
      @NonNull LinearLayout editProfileCountryLayout,
      @NonNull AppCompatEditText editProfileCurrentPasswordField,
      @NonNull TextInputLayout editProfileCurrentPasswordLayout,
      @NonNull AppCompatEditText editProfileEmailField,
      @NonNull TextInputLayout editProfileEmailLayout, @NonNull ImageView editProfileImage,
      @NonNull FrameLayout editProfileImageContainer, @NonNull LinearLayout editProfileMainLayout,
      @NonNull RobotoTextView editProfileMemberSinceText,
      @NonNull RobotoTextView editProfileNameText,
      @NonNull AppCompatEditText editProfileNewPasswordField,
      @NonNull TextInputLayout editProfileNewPasswordLayout,
      @NonNull AppCompatCheckBox editProfilePasswordCheckbox,
      @NonNull LinearLayout editProfilePasswordContainer,
      @NonNull AppCompatEditText editProfilePhoneField,
      @NonNull TextInputLayout editProfilePhoneLayout, @NonNull ProgressBar editProfileProgressBar,
      @NonNull NestedScrollView editProfileScrollView, @NonNull Toolbar editProfileToolbar,
      @NonNull ImageView editProfileUserChip) {
    // These are plain reference assignments: the binding shares the widgets with the view tree and
    // copies nothing.
    this.rootView = rootView;
    this.deleteAccountButton = deleteAccountButton;
    this.editProfileAliasLayout = editProfileAliasLayout;
    this.editProfileAliasStatusText = editProfileAliasStatusText;
    this.editProfileAliasText = editProfileAliasText;
    this.editProfileAppbar = editProfileAppbar;
    this.editProfileCityField = editProfileCityField;
    this.editProfileCityLayout = editProfileCityLayout;
    this.editProfileConfirmPasswordField = editProfileConfirmPasswordField;
    this.editProfileConfirmPasswordLayout = editProfileConfirmPasswordLayout;
    this.editProfileCountryField = editProfileCountryField;
    this.editProfileCountryLabel = editProfileCountryLabel;
    this.editProfileCountryLayout = editProfileCountryLayout;
    this.editProfileCurrentPasswordField = editProfileCurrentPasswordField;
    this.editProfileCurrentPasswordLayout = editProfileCurrentPasswordLayout;
    this.editProfileEmailField = editProfileEmailField;
    this.editProfileEmailLayout = editProfileEmailLayout;
    this.editProfileImage = editProfileImage;
    this.editProfileImageContainer = editProfileImageContainer;
    this.editProfileMainLayout = editProfileMainLayout;
    this.editProfileMemberSinceText = editProfileMemberSinceText;
    this.editProfileNameText = editProfileNameText;
    this.editProfileNewPasswordField = editProfileNewPasswordField;
    this.editProfileNewPasswordLayout = editProfileNewPasswordLayout;
    this.editProfilePasswordCheckbox = editProfilePasswordCheckbox;
    this.editProfilePasswordContainer = editProfilePasswordContainer;
    this.editProfilePhoneField = editProfilePhoneField;
    this.editProfilePhoneLayout = editProfilePhoneLayout;
    this.editProfileProgressBar = editProfileProgressBar;
    this.editProfileScrollView = editProfileScrollView;
    this.editProfileToolbar = editProfileToolbar;
    this.editProfileUserChip = editProfileUserChip;
  }

  /**
   * Returns the root that bind received, typed as RelativeLayout rather than View so callers can
   * use its layout methods without a cast. Repeated calls return the same object.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not resolved against any
   * container's LayoutParams. It is equivalent to calling the three-argument overload with null
   * and false.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root. When it is false, parent may be null and only serves to build layout params.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create LayoutParams for the root from the
    // parent's type while leaving the root unattached. The value returned is therefore always the
    // layout's own root rather than the parent. Attachment then happens explicitly below, so bind
    // works on the same root in both cases.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind propagates to the caller. If the root was attached above, it stays
    // in parent even when bind throws.
    return bind(root);
  }

  /**
   * Resolves all required children beneath rootView and builds the binding. It works for trees
   * from inflate and for trees the caller inflated some other way, as long as the root is a
   * RelativeLayout and every id listed below is present with a compatible type.
   */
  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // The labeled block gives every failed lookup a single exit. Each break jumps past the return
    // to the code after the block, with id still holding the id that was just missed. The block
    // cannot end normally because it finishes with a return, so the code after it runs only on
    // failure. Lookups go in this fixed order, so when several views are absent only the first one
    // in the order is reported.
    missingId: {
      id = R.id.delete_account_button;
      // findChildViewById searches the children of rootView, not rootView itself, and yields null
      // when nothing matches. The result is cast to the declared type on assignment, so a view
      // with this id but an incompatible class raises ClassCastException here instead of taking
      // the missing-view path.
      AppCompatButton deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      id = R.id.edit_profile_alias_layout;
      LinearLayout editProfileAliasLayout = ViewBindings.findChildViewById(rootView, id);
      if (editProfileAliasLayout == null) {
        break missingId;
      }

      id = R.id.edit_profile_alias_status_text;
      RobotoTextView editProfileAliasStatusText = ViewBindings.findChildViewById(rootView, id);
      if (editProfileAliasStatusText == null) {
        break missingId;
      }

      id = R.id.edit_profile_alias_text;
      RobotoTextView editProfileAliasText = ViewBindings.findChildViewById(rootView, id);
      if (editProfileAliasText == null) {
        break missingId;
      }

      id = R.id.edit_profile_appbar;
      AppBarLayout editProfileAppbar = ViewBindings.findChildViewById(rootView, id);
      if (editProfileAppbar == null) {
        break missingId;
      }

      id = R.id.edit_profile_city_field;
      AppCompatAutoCompleteTextView editProfileCityField = ViewBindings.findChildViewById(rootView, id);
      if (editProfileCityField == null) {
        break missingId;
      }

      id = R.id.edit_profile_city_layout;
      TextInputLayout editProfileCityLayout = ViewBindings.findChildViewById(rootView, id);
      if (editProfileCityLayout == null) {
        break missingId;
      }

      id = R.id.edit_profile_confirm_password_field;
      AppCompatEditText editProfileConfirmPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (editProfileConfirmPasswordField == null) {
        break missingId;
      }

      id = R.id.edit_profile_confirm_password_layout;
      TextInputLayout editProfileConfirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (editProfileConfirmPasswordLayout == null) {
        break missingId;
      }

      id = R.id.edit_profile_country_field;
      AppCompatSpinner editProfileCountryField = ViewBindings.findChildViewById(rootView, id);
      if (editProfileCountryField == null) {
        break missingId;
      }

      id = R.id.edit_profile_country_label;
      AppCompatTextView editProfileCountryLabel = ViewBindings.findChildViewById(rootView, id);
      if (editProfileCountryLabel == null) {
        break missingId;
      }

      id = R.id.edit_profile_country_layout;
      LinearLayout editProfileCountryLayout = ViewBindings.findChildViewById(rootView, id);
      if (editProfileCountryLayout == null) {
        break missingId;
      }

      id = R.id.edit_profile_current_password_field;
      AppCompatEditText editProfileCurrentPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (editProfileCurrentPasswordField == null) {
        break missingId;
      }

      id = R.id.edit_profile_current_password_layout;
      TextInputLayout editProfileCurrentPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (editProfileCurrentPasswordLayout == null) {
        break missingId;
      }

      id = R.id.edit_profile_email_field;
      AppCompatEditText editProfileEmailField = ViewBindings.findChildViewById(rootView, id);
      if (editProfileEmailField == null) {
        break missingId;
      }

      id = R.id.edit_profile_email_layout;
      TextInputLayout editProfileEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (editProfileEmailLayout == null) {
        break missingId;
      }

      id = R.id.edit_profile_image;
      ImageView editProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (editProfileImage == null) {
        break missingId;
      }

      id = R.id.edit_profile_image_container;
      FrameLayout editProfileImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (editProfileImageContainer == null) {
        break missingId;
      }

      id = R.id.edit_profile_main_layout;
      LinearLayout editProfileMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (editProfileMainLayout == null) {
        break missingId;
      }

      id = R.id.edit_profile_member_since_text;
      RobotoTextView editProfileMemberSinceText = ViewBindings.findChildViewById(rootView, id);
      if (editProfileMemberSinceText == null) {
        break missingId;
      }

      id = R.id.edit_profile_name_text;
      RobotoTextView editProfileNameText = ViewBindings.findChildViewById(rootView, id);
      if (editProfileNameText == null) {
        break missingId;
      }

      id = R.id.edit_profile_new_password_field;
      AppCompatEditText editProfileNewPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (editProfileNewPasswordField == null) {
        break missingId;
      }

      id = R.id.edit_profile_new_password_layout;
      TextInputLayout editProfileNewPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (editProfileNewPasswordLayout == null) {
        break missingId;
      }

      id = R.id.edit_profile_password_checkbox;
      AppCompatCheckBox editProfilePasswordCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (editProfilePasswordCheckbox == null) {
        break missingId;
      }

      id = R.id.edit_profile_password_container;
      LinearLayout editProfilePasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (editProfilePasswordContainer == null) {
        break missingId;
      }

      id = R.id.edit_profile_phone_field;
      AppCompatEditText editProfilePhoneField = ViewBindings.findChildViewById(rootView, id);
      if (editProfilePhoneField == null) {
        break missingId;
      }

      id = R.id.edit_profile_phone_layout;
      TextInputLayout editProfilePhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (editProfilePhoneLayout == null) {
        break missingId;
      }

      id = R.id.edit_profile_progressBar;
      ProgressBar editProfileProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (editProfileProgressBar == null) {
        break missingId;
      }

      id = R.id.edit_profile_scrollView;
      NestedScrollView editProfileScrollView = ViewBindings.findChildViewById(rootView, id);
      if (editProfileScrollView == null) {
        break missingId;
      }

      id = R.id.edit_profile_toolbar;
      Toolbar editProfileToolbar = ViewBindings.findChildViewById(rootView, id);
      if (editProfileToolbar == null) {
        break missingId;
      }

      id = R.id.edit_profile_user_chip;
      ImageView editProfileUserChip = ViewBindings.findChildViewById(rootView, id);
      if (editProfileUserChip == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The root's own type is checked only by
      // this cast, after all children were found, so a wrong root type surfaces last, as a
      // ClassCastException.
      return new ActivityEditProfileBinding((RelativeLayout) rootView, deleteAccountButton,
          editProfileAliasLayout, editProfileAliasStatusText, editProfileAliasText,
          editProfileAppbar, editProfileCityField, editProfileCityLayout,
          editProfileConfirmPasswordField, editProfileConfirmPasswordLayout,
          editProfileCountryField, editProfileCountryLabel, editProfileCountryLayout,
          editProfileCurrentPasswordField, editProfileCurrentPasswordLayout, editProfileEmailField,
          editProfileEmailLayout, editProfileImage, editProfileImageContainer,
          editProfileMainLayout, editProfileMemberSinceText, editProfileNameText,
          editProfileNewPasswordField, editProfileNewPasswordLayout, editProfilePasswordCheckbox,
          editProfilePasswordContainer, editProfilePhoneField, editProfilePhoneLayout,
          editProfileProgressBar, editProfileScrollView, editProfileToolbar, editProfileUserChip);
    }
    // getResourceName turns the numeric id into its package:type/entry name. Example: if the
    // layout lacks edit_profile_city_field, the first five lookups succeed and the sixth sets id
    // to that field's id and breaks. The message then ends with the name whose type is id and
    // whose entry is edit_profile_city_field.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with a NullPointerException rather than returning null keeps the @NonNull promise of
    // bind and both inflate overloads. Callers that want to survive a missing view must catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
