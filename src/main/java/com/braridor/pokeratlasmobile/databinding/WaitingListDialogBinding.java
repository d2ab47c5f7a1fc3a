/*
 * Inflates or wraps the waiting_list_dialog layout, whose root must be a CoordinatorLayout, and
 * exposes thirteen of its views as final fields: texts, icons, containers, a list and a bottom
 * sheet. Both inflate overloads pass the inflated root to bind. Bind looks up twelve ids in a
 * fixed order and either builds the binding or throws an exception naming the first id it did not
 * find. The root is stored twice: privately for getRoot and publicly as waitingListMainLayout.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class WaitingListDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView waitingListAdUnitImage;

  @NonNull
  public final ImageView waitingListAdUnitLogo;

  @NonNull
  public final ImageView waitingListCloseImage;

  @NonNull
  public final ImageView waitingListCollapseExpandIcon;

  @NonNull
  public final FrameLayout waitingListCollapseToggleContainer;

  @NonNull
  public final RobotoTextView waitingListGameText;

  /**
   * Not found by id: bind assigns the root view here, so this is the same CoordinatorLayout that
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout waitingListMainLayout;

  @NonNull
  public final FrameLayout waitingListPaywallLayout;

  @NonNull
  public final LinearLayout waitingListPersistentAdBottomSheet;

  @NonNull
  public final FrameLayout waitingListPositionContainer;

  @NonNull
  public final RobotoTextView waitingListPositionText;

  /**
   * Only the view is bound; nothing here sets an adapter or layout manager, and a RecyclerView
   * shows no items until both are supplied.
   */
  @NonNull
  public final RecyclerView waitingListRecyclerView;

  @NonNull
  public final RobotoTextView waitingListVenueText;

  /**
   * Private, so instances come only from bind, after all twelve lookups have returned non-null
   * views.
   */
  private WaitingListDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView waitingListAdUnitImage, @NonNull ImageView waitingListAdUnitLogo,
      @NonNull ImageView waitingListCloseImage, @NonNull ImageView waitingListCollapseExpandIcon,
      @NonNull FrameLayout waitingListCollapseToggleContainer,
      @NonNull RobotoTextView waitingListGameText,
      @NonNull CoordinatorLayout waitingListMainLayout,
      @NonNull FrameLayout waitingListPaywallLayout,
      @NonNull LinearLayout waitingListPersistentAdBottomSheet,
      @NonNull FrameLayout waitingListPositionContainer,
      @NonNull RobotoTextView waitingListPositionText,
      @NonNull RecyclerView waitingListRecyclerView,
      @NonNull RobotoTextView waitingListVenueText) {
    this.rootView = rootView;
    this.waitingListAdUnitImage = waitingListAdUnitImage;
    this.waitingListAdUnitLogo = waitingListAdUnitLogo;
    this.waitingListCloseImage = waitingListCloseImage;
    this.waitingListCollapseExpandIcon = waitingListCollapseExpandIcon;
    this.waitingListCollapseToggleContainer = waitingListCollapseToggleContainer;
    this.waitingListGameText = waitingListGameText;
    this.waitingListMainLayout = waitingListMainLayout;
    this.waitingListPaywallLayout = waitingListPaywallLayout;
    this.waitingListPersistentAdBottomSheet = waitingListPersistentAdBottomSheet;
    this.waitingListPositionContainer = waitingListPositionContainer;
    this.waitingListPositionText = waitingListPositionText;
    this.waitingListRecyclerView = waitingListRecyclerView;
    this.waitingListVenueText = waitingListVenueText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitingListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached;
    // the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitingListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params for that parent while
    // still returning the root, which bind needs to cast to CoordinatorLayout. Parent must be
    // non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.waiting_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitingListDialogBinding bind(@NonNull View rootView) {
    // Records the id currently being looked up, so a failed lookup can be reported by name after
    // the block.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, falling through to
    // the throw below.
    missingId: {
      id = R.id.waiting_list_ad_unit_image;
      // Returns null when no view beneath rootView has this id. A view with the id but a different
      // type fails with ClassCastException on assignment instead.
      ImageView waitingListAdUnitImage = ViewBindings.findChildViewById(rootView, id);
      if (waitingListAdUnitImage == null) {
        break missingId;
      }

      id = R.id.waiting_list_ad_unit_logo;
      ImageView waitingListAdUnitLogo = ViewBindings.findChildViewById(rootView, id);
      if (waitingListAdUnitLogo == null) {
        break missingId;
      }

      id = R.id.waiting_list_close_image;
      ImageView waitingListCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (waitingListCloseImage == null) {
        break missingId;
      }

      id = R.id.waiting_list_collapse_expand_icon;
      ImageView waitingListCollapseExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (waitingListCollapseExpandIcon == null) {
        break missingId;
      }

      id = R.id.waiting_list_collapse_toggle_container;
      FrameLayout waitingListCollapseToggleContainer = ViewBindings.findChildViewById(rootView, id);
      if (waitingListCollapseToggleContainer == null) {
        break missingId;
      }

      id = R.id.waiting_list_game_text;
      RobotoTextView waitingListGameText = ViewBindings.findChildViewById(rootView, id);
      if (waitingListGameText == null) {
        break missingId;
      }

      // Cast without a null check and without updating id. A root that is not a CoordinatorLayout
      // throws ClassCastException here rather than the missing-id exception below.
      CoordinatorLayout waitingListMainLayout = (CoordinatorLayout) rootView;

      id = R.id.waiting_list_paywall_layout;
      FrameLayout waitingListPaywallLayout = ViewBindings.findChildViewById(rootView, id);
      if (waitingListPaywallLayout == null) {
        break missingId;
      }

      id = R.id.waiting_list_persistent_ad_bottom_sheet;
      LinearLayout waitingListPersistentAdBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (waitingListPersistentAdBottomSheet == null) {
        break missingId;
      }

      id = R.id.waiting_list_position_container;
      FrameLayout waitingListPositionContainer = ViewBindings.findChildViewById(rootView, id);
      if (waitingListPositionContainer == null) {
        break missingId;
      }

      id = R.id.waiting_list_position_text;
      RobotoTextView waitingListPositionText = ViewBindings.findChildViewById(rootView, id);
      if (waitingListPositionText == null) {
        break missingId;
      }

      id = R.id.waiting_list_recyclerView;
      RecyclerView waitingListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (waitingListRecyclerView == null) {
        break missingId;
      }

      id = R.id.waiting_list_venue_text;
      RobotoTextView waitingListVenueText = ViewBindings.findChildViewById(rootView, id);
      if (waitingListVenueText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again, so rootView and
      // waitingListMainLayout refer to the same object.
      return new WaitingListDialogBinding((CoordinatorLayout) rootView, waitingListAdUnitImage,
          waitingListAdUnitLogo, waitingListCloseImage, waitingListCollapseExpandIcon,
          waitingListCollapseToggleContainer, waitingListGameText, waitingListMainLayout,
          waitingListPaywallLayout, waitingListPersistentAdBottomSheet, waitingListPositionContainer,
          waitingListPositionText, waitingListRecyclerView, waitingListVenueText);
    }
    // id still holds the failing id; getResourceName turns it into its full resource name so the
    // message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
