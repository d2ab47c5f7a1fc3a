/*
 * Wraps the views of the activity_player_card_login layout so callers get typed references instead
 * of repeated id lookups. Callers either inflate the layout through one of the inflate methods or
 * hand an already inflated tree to bind. Both routes end in bind, which finds each of the 27 child
 * views by id and builds the object through the private constructor only when every one is
 * present. An instance holds no other state: the root CoordinatorLayout stays private behind
 * getRoot, and each child sits in a public final field. A missing view, or a root of another type,
 * makes bind throw instead of returning a partial object.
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
 * Instances exist only after a successful bind, so code holding one can use every field without a
 * null check.
 */
public final class ActivityPlayerCardLoginBinding implements ViewBinding {
  /**
   * The top view of the bound tree, which is the same object passed to bind, cast to
   * CoordinatorLayout, and exposed through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field holds the view that bind found under the matching id. None can be null,
   * because bind calls the constructor only after all lookups succeed, and the fields are final,
   * so a binding never points at a different view later.
   */
  @NonNull
  public final AppBarLayout playerCardLoginAppbarLayout;

  @NonNull
  public final ImageView playerCardLoginCallImage;

  @NonNull
  public final LinearLayout playerCardLoginCallView;

  @NonNull
  public final LinearLayout playerCardLoginContactLayout;

  @NonNull
  public final RobotoTextView playerCardLoginContactTextView;

  @NonNull
  public final ImageView playerCardLoginEmailImage;

  @NonNull
  public final LinearLayout playerCardLoginEmailView;

  @NonNull
  public final RobotoTextView playerCardLoginFooter1TextView;

  @NonNull
  public final RobotoTextView playerCardLoginFooter2TextView;

  @NonNull
  public final RobotoTextView playerCardLoginHeaderTextTextView;

  @NonNull
  public final RobotoTextView playerCardLoginHeaderTitleTextView;

  @NonNull
  public final ImageView playerCardLoginLogoImageView;

  @NonNull
  public final FrameLayout playerCardLoginMainLayout;

  @NonNull
  public final AppCompatEditText playerCardLoginPinEditText;

  @NonNull
  public final RobotoTextView playerCardLoginPinInstructionsTextView;

  @NonNull
  public final RobotoTextView playerCardLoginPinTextView;

  @NonNull
  public final AppCompatEditText playerCardLoginPlayerCardEditText;

  @NonNull
  public final RobotoTextView playerCardLoginPlayerCardInstructionsTextView;

  @NonNull
  public final RobotoTextView playerCardLoginPlayerCardTextView;

  @NonNull
  public final ProgressBar playerCardLoginProgressbar;

  @NonNull
  public final ScrollView playerCardLoginScrollView;

  @NonNull
  public final AppCompatButton playerCardLoginSubmitButton;

  @NonNull
  public final RobotoTextView playerCardLoginSupportTextView;

  @NonNull
  public final Toolbar playerCardLoginToolbar;

  @NonNull
  public final ImageView playerCardLoginToolbarImage;

  @NonNull
  public final AppCompatEditText playerCardLoginVenueOverrideEditText;

  @NonNull
  public final FrameLayout playerCardLoginVenueOverrideLayout;

  /**
   * Private, so bind is the only way to create an instance. It checks nothing itself and relies on
   * bind having found all 27 views first.
   */
  private ActivityPlayerCardLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout playerCardLoginAppbarLayout, @NonNull ImageView playerCardLoginCallImage,
      @NonNull LinearLayout playerCardLoginCallView,
      @NonNull LinearLayout playerCardLoginContactLayout,
      @NonNull RobotoTextView playerCardLoginContactTextView,
      @NonNull ImageView playerCardLoginEmailImage,
      @NonNull LinearLayout playerCardLoginEmailView,
      @NonNull RobotoTextView playerCardLoginFooter1TextView,
      @NonNull RobotoTextView playerCardLoginFooter2TextView,
      @NonNull RobotoTextView playerCardLoginHeaderTextTextView,
      @NonNull RobotoTextView playerCardLoginHeaderTitleTextView,
      @NonNull ImageView playerCardLoginLogoImageView,
      @NonNull FrameLayout playerCardLoginMainLayout,
      @NonNull AppCompatEditText playerCardLoginPinEditText,
      @NonNull RobotoTextView playerCardLoginPinInstructionsTextView,
      @NonNull RobotoTextView playerCardLoginPinTextView,
      @NonNull AppCompatEditText playerCardLoginPlayerCardEditText,
      @NonNull RobotoTextView playerCardLoginPlayerCardInstructionsTextView,
      @NonNull RobotoTextView playerCardLoginPlayerCardTextView,
      @NonNull ProgressBar playerCardLoginProgressbar,
      @NonNull ScrollView playerCardLoginScrollView,
      @NonNull AppCompatButton playerCardLoginSubmitButton,
      @NonNull RobotoTextView playerCardLoginSupportTextView,
      @NonNull Toolbar playerCardLoginToolbar, @NonNull ImageView playerCardLoginToolbarImage,
      @NonNull AppCompatEditText playerCardLoginVenueOverrideEditText,
      @NonNull FrameLayout playerCardLoginVenueOverrideLayout) {
    // Arguments are stored one to one. Adding a view means adding a field, a parameter, an
    // assignment here and a lookup in bind, with the call at the end of bind kept in parameter
    // order. Many parameters share a type such as RobotoTextView or ImageView, so swapped
    // arguments still compile and silently bind the wrong view to a field.
    this.rootView = rootView;
    this.playerCardLoginAppbarLayout = playerCardLoginAppbarLayout;
    this.playerCardLoginCallImage = playerCardLoginCallImage;
    this.playerCardLoginCallView = playerCardLoginCallView;
    this.playerCardLoginContactLayout = playerCardLoginContactLayout;
    this.playerCardLoginContactTextView = playerCardLoginContactTextView;
    this.playerCardLoginEmailImage = playerCardLoginEmailImage;
    this.playerCardLoginEmailView = playerCardLoginEmailView;
    this.playerCardLoginFooter1TextView = playerCardLoginFooter1TextView;
    this.playerCardLoginFooter2TextView = playerCardLoginFooter2TextView;
    this.playerCardLoginHeaderTextTextView = playerCardLoginHeaderTextTextView;
    this.playerCardLoginHeaderTitleTextView = playerCardLoginHeaderTitleTextView;
    this.playerCardLoginLogoImageView = playerCardLoginLogoImageView;
    this.playerCardLoginMainLayout = playerCardLoginMainLayout;
    this.playerCardLoginPinEditText = playerCardLoginPinEditText;
    this.playerCardLoginPinInstructionsTextView = playerCardLoginPinInstructionsTextView;
    this.playerCardLoginPinTextView = playerCardLoginPinTextView;
    this.playerCardLoginPlayerCardEditText = playerCardLoginPlayerCardEditText;
    this.playerCardLoginPlayerCardInstructionsTextView = playerCardLoginPlayerCardInstructionsTextView;
    this.playerCardLoginPlayerCardTextView = playerCardLoginPlayerCardTextView;
    this.playerCardLoginProgressbar = playerCardLoginProgressbar;
    this.playerCardLoginScrollView = playerCardLoginScrollView;
    this.playerCardLoginSubmitButton = playerCardLoginSubmitButton;
    this.playerCardLoginSupportTextView = playerCardLoginSupportTextView;
    this.playerCardLoginToolbar = playerCardLoginToolbar;
    this.playerCardLoginToolbarImage = playerCardLoginToolbarImage;
    this.playerCardLoginVenueOverrideEditText = playerCardLoginVenueOverrideEditText;
    this.playerCardLoginVenueOverrideLayout = playerCardLoginVenueOverrideLayout;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so a caller can hand the tree to
   * setContentView or use CoordinatorLayout methods without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerCardLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the layout's root
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, since it is
   * dereferenced by addView below. When attachToParent is false, parent may be null and is used
   * only for layout params.
   */
  @NonNull
  public static ActivityPlayerCardLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. That way parent
    // still supplies layout params for root, but inflate returns the layout's own root rather than
    // the parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_player_card_login, parent, false);
    if (attachToParent) {
      // Runs before bind, so if bind then throws, the inflated tree is left attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree whose root is a CoordinatorLayout containing all 27 ids, whether it
   * came from inflate above or from elsewhere. It only reads views and changes none of them.
   */
  @NonNull
  public static ActivityPlayerCardLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in the fixed order below and stop at the first miss, so when several views are
    // absent only the earliest is reported. For example, with both the submit button and the
    // toolbar gone, the search stops at the submit button check. The id then holds
    // R.id.player_card_login_submit_button, and that name appears in the exception, even though
    // the toolbar is missing too.
    missingId: {
      id = R.id.player_card_login_appbarLayout;
      // findChildViewById returns null when no matching view is found, which is what sends control
      // to the break. Its result type is inferred from the variable, so a view of some other class
      // under this id fails here with ClassCastException rather than being reported as missing.
      AppBarLayout playerCardLoginAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerCardLoginAppbarLayout == null) {
        break missingId;
      }

      id = R.id.player_card_login_call_image;
      ImageView playerCardLoginCallImage = ViewBindings.findChildViewById(rootView, id);
      if (playerCardLoginCallImage == null) {
        break missingId;
      }

      id = R.id.player_card_login_call_view;
      LinearLayout playerCardLoginCallView = ViewBindings.findChildViewById(rootView, id);
      if (playerCardLoginCallView == null) {
        break missingId;
      }

      id = R.id.player_card_login_contact_layout;
      LinearLayout playerCardLoginContactLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerCardLoginContactLayout == null) {
        break missingId;
      }

      id = R.id.player_card_login_contact_textView;
      RobotoTextView playerCardLoginContactTextView = ViewBindings.findChildViewById(rootView, id);
      if (playerCardLoginContactTextView == null) {
        break missingId;
      }

      id = R.id.player_card_login_email_image;
      ImageView playerCardLoginEmailImage = ViewBindings.findChildViewById(rootView, id);
      if (playerCardLoginEmailImage == null) {
        break missingId;
      }

      id = R.id.player_card_login_email_view;
      LinearLayout playerCardLoginEmailView = ViewBindings.findChildViewById(rootView, id);
      if (playerCardLoginEmailView == null) {
        break missingId;
      }

      id = R.id.player_card_login_footer1_textView;
      RobotoTextView playerCardLoginFooter1TextView = ViewBindings.findChildViewById(rootView, id);
      if (playerCardLoginFooter1TextView == null) {
        break missingId;
      }

      id = R.id.player_card_login_footer2_textView;
      RobotoTextView playerCardLoginFooter2TextView = ViewBindings.findChildViewById(rootView, id);
      if (playerCardLoginFooter2TextView == null) {
        break missingId;
      }

      id = R.id.player_card_login_header_text_textView;
      RobotoTextView playerCardLoginHeaderTextTextView = ViewBindings.findChildViewById(rootView, id);
      if (playerCardLoginHeaderTextTextView == null) {
        break missingId;
      }

      id = R.id.player_card_login_header_title_textView;
      RobotoTextView playerCardLoginHeaderTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (playerCardLoginHeaderTitleTextView == null) {
        break missingId;
      }

      id = R.id.player_card_login_logo_imageView;
      ImageView playerCardLoginLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (playerCardLoginLogoImageView == null) {
        break missingId;
      }

      id = R.id.player_card_login_mainLayout;
      FrameLayout playerCardLoginMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerCardLoginMainLayout == null) {
        break missingId;
      }

      id = R.id.player_card_login_pin_editText;
      AppCompatEditText playerCardLoginPinEditText = ViewBindings.findChildViewById(rootView, id);
      if (playerCardLoginPinEditText == null) {
        break missingId;
      }

      id = R.id.player_card_login_pin_instructions_textView;
      RobotoTextView playerCardLoginPinInstructionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (playerCardLoginPinInstructionsTextView == null) {
        break missingId;
      }

      id = R.id.player_card_login_pin_textView;
      RobotoTextView playerCardLoginPinTextView = ViewBindings.findChildViewById(rootView, id);
      if (playerCardLoginPinTextView == null) {
        break missingId;
      }

      id = R.id.player_card_login_player_card_editText;
      AppCompatEditText playerCardLoginPlayerCardEditText = ViewBindings.findChildViewById(rootView, id);
      if (playerCardLoginPlayerCardEditText == null) {
        break missingId;
      }

      id = R.id.player_card_login_player_card_instructions_textView;
      RobotoTextView playerCardLoginPlayerCardInstructionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (playerCardLoginPlayerCardInstructionsTextView == null) {
        break missingId;
      }

      id = R.id.player_card_login_player_card_textView;
      RobotoTextView playerCardLoginPlayerCardTextView = ViewBindings.findChildViewById(rootView, id);
      if (playerCardLoginPlayerCardTextView == null) {
        break missingId;
      }

      id = R.id.player_card_login_progressbar;
      ProgressBar playerCardLoginProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (playerCardLoginProgressbar == null) {
        break missingId;
      }

      id = R.id.player_card_login_scrollView;
      ScrollView playerCardLoginScrollView = ViewBindings.findChildViewById(rootView, id);
      if (playerCardLoginScrollView == null) {
        break missingId;
      }

      id = R.id.player_card_login_submit_button;
      AppCompatButton playerCardLoginSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (playerCardLoginSubmitButton == null) {
        break missingId;
      }

      id = R.id.player_card_login_support_textView;
      RobotoTextView playerCardLoginSupportTextView = ViewBindings.findChildViewById(rootView, id);
      if (playerCardLoginSupportTextView == null) {
        break missingId;
      }

      id = R.id.player_card_login_toolbar;
      Toolbar playerCardLoginToolbar = ViewBindings.findChildViewById(rootView, id);
      if (playerCardLoginToolbar == null) {
        break missingId;
      }

      id = R.id.player_card_login_toolbar_image;
      ImageView playerCardLoginToolbarImage = ViewBindings.findChildViewById(rootView, id);
      if (playerCardLoginToolbarImage == null) {
        break missingId;
      }

      id = R.id.player_card_login_venue_override_editText;
      AppCompatEditText playerCardLoginVenueOverrideEditText = ViewBindings.findChildViewById(rootView, id);
      if (playerCardLoginVenueOverrideEditText == null) {
        break missingId;
      }

      id = R.id.player_card_login_venue_override_layout;
      FrameLayout playerCardLoginVenueOverrideLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerCardLoginVenueOverrideLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast to CoordinatorLayout is the last check
      // and throws ClassCastException if the layout's root has another type. Arguments must match
      // the constructor's parameter order exactly.
      return new ActivityPlayerCardLoginBinding((CoordinatorLayout) rootView,
          playerCardLoginAppbarLayout, playerCardLoginCallImage, playerCardLoginCallView,
          playerCardLoginContactLayout, playerCardLoginContactTextView, playerCardLoginEmailImage,
          playerCardLoginEmailView, playerCardLoginFooter1TextView, playerCardLoginFooter2TextView,
          playerCardLoginHeaderTextTextView, playerCardLoginHeaderTitleTextView,
          playerCardLoginLogoImageView, playerCardLoginMainLayout, playerCardLoginPinEditText,
          playerCardLoginPinInstructionsTextView, playerCardLoginPinTextView,
          playerCardLoginPlayerCardEditText, playerCardLoginPlayerCardInstructionsTextView,
          playerCardLoginPlayerCardTextView, playerCardLoginProgressbar, playerCardLoginScrollView,
          playerCardLoginSubmitButton, playerCardLoginSupportTextView, playerCardLoginToolbar,
          playerCardLoginToolbarImage, playerCardLoginVenueOverrideEditText,
          playerCardLoginVenueOverrideLayout);
    }
    // Reachable only through a break, so id still holds the first missing view's id.
    // getResourceName turns that integer into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps bind's @NonNull result true for every
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
