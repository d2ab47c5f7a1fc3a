/*
 * Wraps a view tree inflated from R.layout.activity_only_alias and holds its fifteen named child
 * views as final fields, next to the CoordinatorLayout root. inflate builds the tree and then
 * hands it to bind, and bind can also be called directly on an existing tree. bind looks up each
 * child id in a fixed order and builds the object only when every view is found. The first id it
 * cannot find ends the search and raises a NullPointerException that names it. Since all fields
 * are final, one instance stays tied to one view tree for its whole life.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing the
 * concrete layout.
 */
public final class ActivityOnlyAliasBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot; bind casts it to CoordinatorLayout
   * before it is stored here.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public view field is final and non-null: the constructor is private, and bind calls it
   * only after every lookup has returned a view.
   */
  @NonNull
  public final FrameLayout activityOnlyAliasContainerRequirePaywallCard;

  @NonNull
  public final AppBarLayout onlyAliasAppbar;

  @NonNull
  public final LinearLayout onlyAliasMainLayout;

  @NonNull
  public final LinearLayout onlyAliasMessageContainer;

  @NonNull
  public final RobotoTextView onlyAliasMessageFreeText;

  @NonNull
  public final FrameLayout onlyAliasMessageProContainer;

  @NonNull
  public final TextView onlyAliasMessageProText;

  @NonNull
  public final AppCompatEditText onlyAliasNameField;

  @NonNull
  public final TextInputLayout onlyAliasNameLayout;

  @NonNull
  public final ImageView onlyAliasProLogo;

  @NonNull
  public final RobotoTextView onlyAliasRequestedText;

  @NonNull
  public final RelativeLayout onlyAliasScreenLayout;

  @NonNull
  public final NestedScrollView onlyAliasScrollView;

  @NonNull
  public final Toolbar onlyAliasToolbar;

  @NonNull
  public final AppCompatButton onlyAliasUpdateButton;

  /**
   * This constructor is private, so an instance can only come from bind, which has already
   * null-checked every argument; here the references are only stored.
   */
  private ActivityOnlyAliasBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout activityOnlyAliasContainerRequirePaywallCard,
      @NonNull AppBarLayout onlyAliasAppbar, @NonNull LinearLayout onlyAliasMainLayout,
      @NonNull LinearLayout onlyAliasMessageContainer,
      @NonNull RobotoTextView onlyAliasMessageFreeText,
      @NonNull FrameLayout onlyAliasMessageProContainer, @NonNull TextView onlyAliasMessageProText,
      @NonNull AppCompatEditText onlyAliasNameField, @NonNull TextInputLayout onlyAliasNameLayout,
      @NonNull ImageView onlyAliasProLogo, @NonNull RobotoTextView onlyAliasRequestedText,
      @NonNull RelativeLayout onlyAliasScreenLayout, @NonNull NestedScrollView onlyAliasScrollView,
      @NonNull Toolbar onlyAliasToolbar, @NonNull AppCompatButton onlyAliasUpdateButton) {
    this.rootView = rootView;
    this.activityOnlyAliasContainerRequirePaywallCard = activityOnlyAliasContainerRequirePaywallCard;
    this.onlyAliasAppbar = onlyAliasAppbar;
    this.onlyAliasMainLayout = onlyAliasMainLayout;
    this.onlyAliasMessageContainer = onlyAliasMessageContainer;
    this.onlyAliasMessageFreeText = onlyAliasMessageFreeText;
    this.onlyAliasMessageProContainer = onlyAliasMessageProContainer;
    this.onlyAliasMessageProText = onlyAliasMessageProText;
    this.onlyAliasNameField = onlyAliasNameField;
    this.onlyAliasNameLayout = onlyAliasNameLayout;
    this.onlyAliasProLogo = onlyAliasProLogo;
    this.onlyAliasRequestedText = onlyAliasRequestedText;
    this.onlyAliasScreenLayout = onlyAliasScreenLayout;
    this.onlyAliasScrollView = onlyAliasScrollView;
    this.onlyAliasToolbar = onlyAliasToolbar;
    this.onlyAliasUpdateButton = onlyAliasUpdateButton;
  }

  /**
   * Returns the object stored at construction, so repeated calls give the same CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is left detached.
   */
  @NonNull
  public static ActivityOnlyAliasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so a parent, if given, only supplies layout params.
   * Attaching is then done by hand with addView, which needs a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static ActivityOnlyAliasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_only_alias, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so a failed lookup throws while the root is already a
    // child of parent.
    return bind(root);
  }

  /**
   * Each id is searched for among the descendants of rootView with ViewBindings.findChildViewById.
   * For example, if only only_alias_pro_logo were absent, the nine lookups before it would succeed
   * and id would be left as R.id.only_alias_pro_logo, so that name would appear in the exception
   * message.
   */
  @NonNull
  public static ActivityOnlyAliasBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Labeled block: any break leaves it and skips the return, so control falls through to the
    // throw. Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.activity_only_alias_container_require_paywall_card;
      FrameLayout activityOnlyAliasContainerRequirePaywallCard = ViewBindings.findChildViewById(rootView, id);
      if (activityOnlyAliasContainerRequirePaywallCard == null) {
        break missingId;
      }

      id = R.id.only_alias_appbar;
      AppBarLayout onlyAliasAppbar = ViewBindings.findChildViewById(rootView, id);
      if (onlyAliasAppbar == null) {
        break missingId;
      }

      id = R.id.only_alias_main_layout;
      LinearLayout onlyAliasMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (onlyAliasMainLayout == null) {
        break missingId;
      }

      id = R.id.only_alias_message_container;
      LinearLayout onlyAliasMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (onlyAliasMessageContainer == null) {
        break missingId;
      }

      id = R.id.only_alias_message_free_text;
      RobotoTextView onlyAliasMessageFreeText = ViewBindings.findChildViewById(rootView, id);
      if (onlyAliasMessageFreeText == null) {
        break missingId;
      }

      id = R.id.only_alias_message_pro_container;
      FrameLayout onlyAliasMessageProContainer = ViewBindings.findChildViewById(rootView, id);
      if (onlyAliasMessageProContainer == null) {
        break missingId;
      }

      id = R.id.only_alias_message_pro_text;
      TextView onlyAliasMessageProText = ViewBindings.findChildViewById(rootView, id);
      if (onlyAliasMessageProText == null) {
        break missingId;
      }

      id = R.id.only_alias_name_field;
      AppCompatEditText onlyAliasNameField = ViewBindings.findChildViewById(rootView, id);
      if (onlyAliasNameField == null) {
        break missingId;
      }

      id = R.id.only_alias_name_layout;
      TextInputLayout onlyAliasNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (onlyAliasNameLayout == null) {
        break missingId;
      }

      id = R.id.only_alias_pro_logo;
      ImageView onlyAliasProLogo = ViewBindings.findChildViewById(rootView, id);
      if (onlyAliasProLogo == null) {
        break missingId;
      }

      id = R.id.only_alias_requested_text;
      RobotoTextView onlyAliasRequestedText = ViewBindings.findChildViewById(rootView, id);
      if (onlyAliasRequestedText == null) {
        break missingId;
      }

      id = R.id.only_alias_screen_layout;
      RelativeLayout onlyAliasScreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (onlyAliasScreenLayout == null) {
        break missingId;
      }

      id = R.id.only_alias_scrollView;
      NestedScrollView onlyAliasScrollView = ViewBindings.findChildViewById(rootView, id);
      if (onlyAliasScrollView == null) {
        break missingId;
      }

      id = R.id.only_alias_toolbar;
      Toolbar onlyAliasToolbar = ViewBindings.findChildViewById(rootView, id);
      if (onlyAliasToolbar == null) {
        break missingId;
      }

      id = R.id.only_alias_update_button;
      AppCompatButton onlyAliasUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (onlyAliasUpdateButton == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CoordinatorLayout; any other root type
      // fails here with ClassCastException.
      return new ActivityOnlyAliasBinding((CoordinatorLayout) rootView,
          activityOnlyAliasContainerRequirePaywallCard, onlyAliasAppbar, onlyAliasMainLayout,
          onlyAliasMessageContainer, onlyAliasMessageFreeText, onlyAliasMessageProContainer,
          onlyAliasMessageProText, onlyAliasNameField, onlyAliasNameLayout, onlyAliasProLogo,
          onlyAliasRequestedText, onlyAliasScreenLayout, onlyAliasScrollView, onlyAliasToolbar,
          onlyAliasUpdateButton);
    }
    // getResourceName turns the numeric id left by the last failed lookup into its full
    // package:type/entry name, which is readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    // A partial binding is never returned: the caller gets either a fully filled instance or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
