/*
 * Holds typed references to the views of the venue rewards login screen, so an activity can reach
 * its toolbar, edit texts, submit button, progress bar and contact rows without looking each one
 * up again. An instance comes either from inflate, which builds
 * R.layout.activity_venue_rewards_login and passes its root to bind, or from calling bind on a
 * view tree that already exists. bind looks up all 27 child views by ID in a fixed order. It stops
 * at the first one that is absent and reports it by resource name; otherwise it hands every view
 * to the private constructor. The instance keeps no other state.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

/**
 * The only ViewBinding contract is getRoot. Every field is final and assigned once, so the
 * references stay fixed for the life of the instance and all point into the single view tree given
 * to bind.
 */
public final class ActivityVenueRewardsLoginBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; typed as CoordinatorLayout because bind casts the
   * root it receives to that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout rewardsLoginAppbarLayout;

  @NonNull
  public final ImageView rewardsLoginCallImage;

  @NonNull
  public final LinearLayout rewardsLoginCallView;

  @NonNull
  public final LinearLayout rewardsLoginContactLayout;

  @NonNull
  public final RobotoTextView rewardsLoginContactTextView;

  @NonNull
  public final ImageView rewardsLoginEmailImage;

  @NonNull
  public final LinearLayout rewardsLoginEmailView;

  @NonNull
  public final RobotoTextView rewardsLoginHeaderTextTextView;

  @NonNull
  public final RobotoTextView rewardsLoginHeaderTitleTextView;

  @NonNull
  public final ImageView rewardsLoginLogoImageView;

  @NonNull
  public final FrameLayout rewardsLoginMainLayout;

  @NonNull
  public final AppCompatEditText rewardsLoginPinEditText;

  @NonNull
  public final RobotoTextView rewardsLoginPinInstructionsTextView;

  @NonNull
  public final RobotoTextView rewardsLoginPinTextView;

  @NonNull
  public final AppCompatEditText rewardsLoginPlayerCardEditText;

  @NonNull
  public final RobotoTextView rewardsLoginPlayerCardInstructionsTextView;

  @NonNull
  public final RobotoTextView rewardsLoginPlayerCardTextView;

  @NonNull
  public final ProgressBar rewardsLoginProgressbar;

  @NonNull
  public final RobotoTextView rewardsLoginPropertyInfo1TextView;

  @NonNull
  public final RobotoTextView rewardsLoginPropertyInfo2TextView;

  @NonNull
  public final ScrollView rewardsLoginScrollView;

  @NonNull
  public final AppCompatButton rewardsLoginSubmitButton;

  @NonNull
  public final RobotoTextView rewardsLoginSupportTextView;

  @NonNull
  public final Toolbar rewardsLoginToolbar;

  @NonNull
  public final ImageView rewardsLoginToolbarImage;

  @NonNull
  public final AppCompatEditText rewardsLoginVenueOverrideEditText;

  @NonNull
  public final FrameLayout rewardsLoginVenueOverrideLayout;

  /**
   * Private, so bind is the only way in, called directly or through inflate. The argument order
   * must match the call in bind. There are ten RobotoTextView, four ImageView and three
   * AppCompatEditText parameters, so swapping two of the same type would still compile but would
   * put the wrong view in a field.
   */
  private ActivityVenueRewardsLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout rewardsLoginAppbarLayout, @NonNull ImageView rewardsLoginCallImage,
      @NonNull LinearLayout rewardsLoginCallView, @NonNull LinearLayout rewardsLoginContactLayout,
      @NonNull RobotoTextView rewardsLoginContactTextView,
      @NonNull ImageView rewardsLoginEmailImage, @NonNull LinearLayout rewardsLoginEmailView,
      @NonNull RobotoTextView rewardsLoginHeaderTextTextView,
      @NonNull RobotoTextView rewardsLoginHeaderTitleTextView,
      @NonNull ImageView rewardsLoginLogoImageView, @NonNull FrameLayout rewardsLoginMainLayout,
      @NonNull AppCompatEditText rewardsLoginPinEditText,
      @NonNull RobotoTextView rewardsLoginPinInstructionsTextView,
      @NonNull RobotoTextView rewardsLoginPinTextView,
      @NonNull AppCompatEditText rewardsLoginPlayerCardEditText,
      @NonNull RobotoTextView rewardsLoginPlayerCardInstructionsTextView,
      @NonNull RobotoTextView rewardsLoginPlayerCardTextView,
      @NonNull ProgressBar rewardsLoginProgressbar,
      @NonNull RobotoTextView rewardsLoginPropertyInfo1TextView,
      @NonNull RobotoTextView rewardsLoginPropertyInfo2TextView,
      @NonNull ScrollView rewardsLoginScrollView, @NonNull AppCompatButton rewardsLoginSubmitButton,
      @NonNull RobotoTextView rewardsLoginSupportTextView, @NonNull Toolbar rewardsLoginToolbar,
      @NonNull ImageView rewardsLoginToolbarImage,
      @NonNull AppCompatEditText rewardsLoginVenueOverrideEditText,
      @NonNull FrameLayout rewardsLoginVenueOverrideLayout) {
    this.rootView = rootView;
    this.rewardsLoginAppbarLayout = rewardsLoginAppbarLayout;
    this.rewardsLoginCallImage = rewardsLoginCallImage;
    this.rewardsLoginCallView = rewardsLoginCallView;
    this.rewardsLoginContactLayout = rewardsLoginContactLayout;
    this.rewardsLoginContactTextView = rewardsLoginContactTextView;
    this.rewardsLoginEmailImage = rewardsLoginEmailImage;
    this.rewardsLoginEmailView = rewardsLoginEmailView;
    this.rewardsLoginHeaderTextTextView = rewardsLoginHeaderTextTextView;
    this.rewardsLoginHeaderTitleTextView = rewardsLoginHeaderTitleTextView;
    this.rewardsLoginLogoImageView = rewardsLoginLogoImageView;
    this.rewardsLoginMainLayout = rewardsLoginMainLayout;
    this.rewardsLoginPinEditText = rewardsLoginPinEditText;
    this.rewardsLoginPinInstructionsTextView = rewardsLoginPinInstructionsTextView;
    this.rewardsLoginPinTextView = rewardsLoginPinTextView;
    this.rewardsLoginPlayerCardEditText = rewardsLoginPlayerCardEditText;
    this.rewardsLoginPlayerCardInstructionsTextView = rewardsLoginPlayerCardInstructionsTextView;
    this.rewardsLoginPlayerCardTextView = rewardsLoginPlayerCardTextView;
    this.rewardsLoginProgressbar = rewardsLoginProgressbar;
    this.rewardsLoginPropertyInfo1TextView = rewardsLoginPropertyInfo1TextView;
    this.rewardsLoginPropertyInfo2TextView = rewardsLoginPropertyInfo2TextView;
    this.rewardsLoginScrollView = rewardsLoginScrollView;
    this.rewardsLoginSubmitButton = rewardsLoginSubmitButton;
    this.rewardsLoginSupportTextView = rewardsLoginSupportTextView;
    this.rewardsLoginToolbar = rewardsLoginToolbar;
    this.rewardsLoginToolbarImage = rewardsLoginToolbarImage;
    this.rewardsLoginVenueOverrideEditText = rewardsLoginVenueOverrideEditText;
    this.rewardsLoginVenueOverrideLayout = rewardsLoginVenueOverrideLayout;
  }

  /**
   * Returns the same CoordinatorLayout on every call; the narrowed return type lets callers use
   * CoordinatorLayout methods on it without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. Without a parent, LayoutInflater cannot create
   * layout params, so the layout_ attributes on the layout's root element are not applied.
   */
  @NonNull
  public static ActivityVenueRewardsLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVenueRewardsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent only
    // supplies layout params. Attaching afterwards with addView keeps root as the inflated
    // layout's own root, whereas inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_venue_rewards_login, parent, false);
    // When attachToParent is true, parent must be non-null; @Nullable covers only the false case,
    // and a null parent here fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if an ID is missing the exception is thrown with the view
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityVenueRewardsLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: every failed check breaks out to the code after it, and the success path
    // returns from inside, so reaching the code below always means a lookup came back null.
    missingId: {
      // id is set before each lookup so that, on leaving the block, it still holds the ID that
      // failed. Lookups run in the order written and the first miss ends them. For example, if
      // both the PIN edit text and the toolbar were absent, the error names
      // rewards_login_pin_editText and the toolbar is never looked up.
      id = R.id.rewards_login_appbarLayout;
      // findChildViewById searches the views beneath rootView and returns null when none has the
      // ID. Its result is cast to the declared type at the assignment, so a view of another class
      // carrying this ID fails with ClassCastException rather than returning null.
      AppBarLayout rewardsLoginAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardsLoginAppbarLayout == null) {
        break missingId;
      }

      id = R.id.rewards_login_call_image;
      ImageView rewardsLoginCallImage = ViewBindings.findChildViewById(rootView, id);
      if (rewardsLoginCallImage == null) {
        break missingId;
      }

      id = R.id.rewards_login_call_view;
      LinearLayout rewardsLoginCallView = ViewBindings.findChildViewById(rootView, id);
      if (rewardsLoginCallView == null) {
        break missingId;
      }

      id = R.id.rewards_login_contact_layout;
      LinearLayout rewardsLoginContactLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardsLoginContactLayout == null) {
        break missingId;
      }

      id = R.id.rewards_login_contact_textView;
      RobotoTextView rewardsLoginContactTextView = ViewBindings.findChildViewById(rootView, id);
      if (rewardsLoginContactTextView == null) {
        break missingId;
      }

      id = R.id.rewards_login_email_image;
      ImageView rewardsLoginEmailImage = ViewBindings.findChildViewById(rootView, id);
      if (rewardsLoginEmailImage == null) {
        break missingId;
      }

      id = R.id.rewards_login_email_view;
      LinearLayout rewardsLoginEmailView = ViewBindings.findChildViewById(rootView, id);
      if (rewardsLoginEmailView == null) {
        break missingId;
      }

      id = R.id.rewards_login_header_text_textView;
      RobotoTextView rewardsLoginHeaderTextTextView = ViewBindings.findChildViewById(rootView, id);
      if (rewardsLoginHeaderTextTextView == null) {
        break missingId;
      }

      id = R.id.rewards_login_header_title_textView;
      RobotoTextView rewardsLoginHeaderTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (rewardsLoginHeaderTitleTextView == null) {
        break missingId;
      }

      id = R.id.rewards_login_logo_imageView;
      ImageView rewardsLoginLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (rewardsLoginLogoImageView == null) {
        break missingId;
      }

      id = R.id.rewards_login_mainLayout;
      FrameLayout rewardsLoginMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardsLoginMainLayout == null) {
        break missingId;
      }

      id = R.id.rewards_login_pin_editText;
      AppCompatEditText rewardsLoginPinEditText = ViewBindings.findChildViewById(rootView, id);
      if (rewardsLoginPinEditText == null) {
        break missingId;
      }

      id = R.id.rewards_login_pin_instructions_textView;
      RobotoTextView rewardsLoginPinInstructionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (rewardsLoginPinInstructionsTextView == null) {
        break missingId;
      }

      id = R.id.rewards_login_pin_textView;
      RobotoTextView rewardsLoginPinTextView = ViewBindings.findChildViewById(rootView, id);
      if (rewardsLoginPinTextView == null) {
        break missingId;
      }

      id = R.id.rewards_login_player_card_editText;
      AppCompatEditText rewardsLoginPlayerCardEditText = ViewBindings.findChildViewById(rootView, id);
      if (rewardsLoginPlayerCardEditText == null) {
        break missingId;
      }

      id = R.id.rewards_login_player_card_instructions_textView;
      RobotoTextView rewardsLoginPlayerCardInstructionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (rewardsLoginPlayerCardInstructionsTextView == null) {
        break missingId;
      }

      id = R.id.rewards_login_player_card_textView;
      RobotoTextView rewardsLoginPlayerCardTextView = ViewBindings.findChildViewById(rootView, id);
      if (rewardsLoginPlayerCardTextView == null) {
        break missingId;
      }

      id = R.id.rewards_login_progressbar;
      ProgressBar rewardsLoginProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (rewardsLoginProgressbar == null) {
        break missingId;
      }

      id = R.id.rewards_login_property_info1_textView;
      RobotoTextView rewardsLoginPropertyInfo1TextView = ViewBindings.findChildViewById(rootView, id);
      if (rewardsLoginPropertyInfo1TextView == null) {
        break missingId;
      }

      id = R.id.rewards_login_property_info2_textView;
      RobotoTextView rewardsLoginPropertyInfo2TextView = ViewBindings.findChildViewById(rootView, id);
      if (rewardsLoginPropertyInfo2TextView == null) {
        break missingId;
      }

      id = R.id.rewards_login_scrollView;
      ScrollView rewardsLoginScrollView = ViewBindings.findChildViewById(rootView, id);
      if (rewardsLoginScrollView == null) {
        break missingId;
      }

      id = R.id.rewards_login_submit_button;
      AppCompatButton rewardsLoginSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (rewardsLoginSubmitButton == null) {
        break missingId;
      }

      id = R.id.rewards_login_support_textView;
      RobotoTextView rewardsLoginSupportTextView = ViewBindings.findChildViewById(rootView, id);
      if (rewardsLoginSupportTextView == null) {
        break missingId;
      }

      id = R.id.rewards_login_toolbar;
      Toolbar rewardsLoginToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rewardsLoginToolbar == null) {
        break missingId;
      }

      id = R.id.rewards_login_toolbar_image;
      ImageView rewardsLoginToolbarImage = ViewBindings.findChildViewById(rootView, id);
      if (rewardsLoginToolbarImage == null) {
        break missingId;
      }

      id = R.id.rewards_login_venue_override_editText;
      AppCompatEditText rewardsLoginVenueOverrideEditText = ViewBindings.findChildViewById(rootView, id);
      if (rewardsLoginVenueOverrideEditText == null) {
        break missingId;
      }

      // Last lookup: once it passes, all 27 views are known to be present and of the declared
      // types.
      id = R.id.rewards_login_venue_override_layout;
      FrameLayout rewardsLoginVenueOverrideLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardsLoginVenueOverrideLayout == null) {
        break missingId;
      }

      // The cast of rootView to CoordinatorLayout throws ClassCastException if bind is given a
      // root of any other type, even when every child ID was found.
      return new ActivityVenueRewardsLoginBinding((CoordinatorLayout) rootView,
          rewardsLoginAppbarLayout, rewardsLoginCallImage, rewardsLoginCallView,
          rewardsLoginContactLayout, rewardsLoginContactTextView, rewardsLoginEmailImage,
          rewardsLoginEmailView, rewardsLoginHeaderTextTextView, rewardsLoginHeaderTitleTextView,
          rewardsLoginLogoImageView, rewardsLoginMainLayout, rewardsLoginPinEditText,
          rewardsLoginPinInstructionsTextView, rewardsLoginPinTextView, rewardsLoginPlayerCardEditText,
          rewardsLoginPlayerCardInstructionsTextView, rewardsLoginPlayerCardTextView,
          rewardsLoginProgressbar, rewardsLoginPropertyInfo1TextView,
          rewardsLoginPropertyInfo2TextView, rewardsLoginScrollView, rewardsLoginSubmitButton,
          rewardsLoginSupportTextView, rewardsLoginToolbar, rewardsLoginToolbarImage,
          rewardsLoginVenueOverrideEditText, rewardsLoginVenueOverrideLayout);
    }
    // The local String may share the label's name because Java keeps labels and variables in
    // separate namespaces. getResourceName gives a name of the form
    // package:id/rewards_login_toolbar, which is more readable in the message than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no caller ever receives a partial binding; the message
    // carries the name of the first missing ID only.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
