/*
 * Wraps a view tree inflated from R.layout.activity_pending_cash_withdraw and holds its twelve
 * child views, plus one nested binding for an included property section. inflate builds the tree
 * and passes it to bind. bind finds each id below the root and stops at the first missing one with
 * a NullPointerException that names it. The included section is found like any other view and then
 * wrapped by ItemWithdrawInPersonPropertyBinding.bind. Its inner views are therefore reached
 * through propertyInfo, not through fields here.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.DaxlineTextView;

public final class ActivityPendingCashWithdrawBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as plain View, so bind checks only that a view with this id exists, not which subclass
   * it is.
   */
  @NonNull
  public final View amountCardDivider;

  @NonNull
  public final TextView amountTitle;

  @NonNull
  public final TextView amountValue;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final TextView expiresAt;

  @NonNull
  public final FrameLayout pendingChip;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds a nested binding object, not a View; the root of that binding is the view found under
   * R.id.property_info.
   */
  @NonNull
  public final ItemWithdrawInPersonPropertyBinding propertyInfo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final DaxlineTextView toolbarTitleText;

  @NonNull
  public final TextView venueText;

  @NonNull
  public final TextView withdrawCode;

  /**
   * This constructor is private and only stores references; every argument has already been
   * null-checked by bind.
   */
  private ActivityPendingCashWithdrawBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View amountCardDivider, @NonNull TextView amountTitle,
      @NonNull TextView amountValue, @NonNull AppBarLayout appbar, @NonNull Button buttonCancel,
      @NonNull TextView expiresAt, @NonNull FrameLayout pendingChip,
      @NonNull ProgressBar progressBar, @NonNull ItemWithdrawInPersonPropertyBinding propertyInfo,
      @NonNull Toolbar toolbar, @NonNull DaxlineTextView toolbarTitleText,
      @NonNull TextView venueText, @NonNull TextView withdrawCode) {
    this.rootView = rootView;
    this.amountCardDivider = amountCardDivider;
    this.amountTitle = amountTitle;
    this.amountValue = amountValue;
    this.appbar = appbar;
    this.buttonCancel = buttonCancel;
    this.expiresAt = expiresAt;
    this.pendingChip = pendingChip;
    this.progressBar = progressBar;
    this.propertyInfo = propertyInfo;
    this.toolbar = toolbar;
    this.toolbarTitleText = toolbarTitleText;
    this.venueText = venueText;
    this.withdrawCode = withdrawCode;
  }

  /**
   * Returns the same CoordinatorLayout that bind cast and stored.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without container layout params.
   */
  @NonNull
  public static ActivityPendingCashWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself; addView does it afterwards, and that call needs a
   * non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityPendingCashWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pending_cash_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPendingCashWithdrawBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any break jumps past the return to the throw, so the constructor runs only when every lookup
    // succeeded.
    missingId: {
      id = R.id.amount_card_divider;
      View amountCardDivider = ViewBindings.findChildViewById(rootView, id);
      if (amountCardDivider == null) {
        break missingId;
      }

      id = R.id.amount_title;
      TextView amountTitle = ViewBindings.findChildViewById(rootView, id);
      if (amountTitle == null) {
        break missingId;
      }

      id = R.id.amount_value;
      TextView amountValue = ViewBindings.findChildViewById(rootView, id);
      if (amountValue == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.expires_at;
      TextView expiresAt = ViewBindings.findChildViewById(rootView, id);
      if (expiresAt == null) {
        break missingId;
      }

      id = R.id.pending_chip;
      FrameLayout pendingChip = ViewBindings.findChildViewById(rootView, id);
      if (pendingChip == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The included section is first checked for null as a plain View, before any nested binding
      // is built from it.
      id = R.id.property_info;
      View propertyInfo = ViewBindings.findChildViewById(rootView, id);
      if (propertyInfo == null) {
        break missingId;
      }
      // The nested binding is built here, between lookups, so the lookups after it run only once
      // this call has returned.
      ItemWithdrawInPersonPropertyBinding binding_propertyInfo = ItemWithdrawInPersonPropertyBinding.bind(propertyInfo);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title_text;
      DaxlineTextView toolbarTitleText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleText == null) {
        break missingId;
      }

      id = R.id.venue_text;
      TextView venueText = ViewBindings.findChildViewById(rootView, id);
      if (venueText == null) {
        break missingId;
      }

      id = R.id.withdraw_code;
      TextView withdrawCode = ViewBindings.findChildViewById(rootView, id);
      if (withdrawCode == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CoordinatorLayout, and fails with
      // ClassCastException if it is not.
      return new ActivityPendingCashWithdrawBinding((CoordinatorLayout) rootView, amountCardDivider,
          amountTitle, amountValue, appbar, buttonCancel, expiresAt, pendingChip, progressBar,
          binding_propertyInfo, toolbar, toolbarTitleText, venueText, withdrawCode);
    }
    // id still holds the lookup that failed, and getResourceName expands it into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
