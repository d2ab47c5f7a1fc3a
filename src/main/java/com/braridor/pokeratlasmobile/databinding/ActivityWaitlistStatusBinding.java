/*
 * Holds typed references to the views of the activity_waitlist_status layout, so callers reach
 * them through fields instead of repeated ID lookups. Both inflate overloads end in the
 * three-argument form, which inflates the layout without attaching it, adds it to the given parent
 * if asked, and hands the root to bind. bind looks up 38 child IDs under that root in a fixed
 * order. Only when every one is found does it pass them all to the private constructor, which
 * copies them into final fields. The first ID that cannot be found stops the lookup and is
 * reported through a NullPointerException, so a returned binding never carries a null view.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.braridor.pokeratlasmobile.R;

/**
 * Instances cannot change after construction: every reference is final and the constructor is
 * private. The only way to get one is through bind, called directly or through inflate. getRoot
 * meets the ViewBinding contract by returning the inflated layout root.
 */
public final class ActivityWaitlistStatusBinding implements ViewBinding {
  /**
   * Kept private and typed as CoordinatorLayout. bind casts the root it is given to this type, so
   * a layout whose top element is any other view fails there. All public fields below reference
   * views found beneath this root.
   */
  @NonNull private final CoordinatorLayout rootView;

  /**
   * Each public field holds the view that bind found for the matching R.id, cast to the declared
   * type. That type must match the view class in the layout; otherwise bind fails with a
   * ClassCastException at the lookup, not with the missing-ID message.
   */
  @NonNull public final Guideline waitlistActionButtonGuideline;
  /**
   * Only references are stored; this class sets no listeners, text or images on any field, so
   * wiring them is left to the caller.
   */
  @NonNull public final LinearLayout waitlistStatusActionDirectionsButton;
  @NonNull public final LinearLayout waitlistStatusActionDirectionsContainer;
  @NonNull public final LinearLayout waitlistStatusActionShareButton;
  @NonNull public final LinearLayout waitlistStatusActionShareContainer;
  /**
   * Declared as plain View, so any view class with this ID satisfies the lookup; the same holds
   * for the other fields typed View.
   */
  @NonNull public final View waitlistStatusAdDividerBottom;
  @NonNull public final ImageView waitlistStatusAdImage;
  @NonNull public final FrameLayout waitlistStatusAliasCard;
  @NonNull public final AppBarLayout waitlistStatusAppbar;
  @NonNull public final CardView waitlistStatusCard;
  @NonNull public final View waitlistStatusCardDivider;
  @NonNull public final LinearLayout waitlistStatusContactRow;
  @NonNull public final FrameLayout waitlistStatusCountdownContainer;
  @NonNull public final CircularProgressIndicator waitlistStatusCountdownProgress;
  @NonNull public final TextView waitlistStatusCountdownText;
  @NonNull public final TextView waitlistStatusEnableNotificationsButton;
  @NonNull public final LinearLayout waitlistStatusFooterContainer;
  @NonNull public final TextView waitlistStatusFooterEditGamesButton;
  @NonNull public final TextView waitlistStatusFooterImHereButton;
  @NonNull public final LinearLayout waitlistStatusGamesContainer;
  @NonNull public final TextView waitlistStatusGamesCountText;
  @NonNull public final View waitlistStatusGreenBackdrop;
  @NonNull public final TextView waitlistStatusLeaveWaitlistButton;
  @NonNull public final TextView waitlistStatusPhoneText;
  /**
   * NestedScrollView and ConstraintLayout here are the androidx classes, so the layout must use
   * those classes or subclasses for these IDs for the casts in bind to succeed.
   */
  @NonNull public final NestedScrollView waitlistStatusScrollContainer;
  @NonNull public final ConstraintLayout waitlistStatusScrollContent;
  @NonNull public final TextView waitlistStatusSubtitleTapText;
  @NonNull public final TextView waitlistStatusSubtitleText;
  @NonNull public final CardView waitlistStatusTableCard;
  @NonNull public final TextView waitlistStatusTableHeaderGame;
  @NonNull public final TextView waitlistStatusTableHeaderList;
  /**
   * No adapter or layout manager is attached by this class, so that setup stays with the caller
   * before the list can show anything.
   */
  @NonNull public final RecyclerView waitlistStatusTableRecycler;
  @NonNull public final TextView waitlistStatusTitleText;
  @NonNull public final Toolbar waitlistStatusToolbar;
  @NonNull public final ImageView waitlistStatusToolbarClose;
  @NonNull public final TextView waitlistStatusToolbarTitle;
  @NonNull public final TextView waitlistStatusUpdateInfoText;
  @NonNull public final ImageView waitlistStatusVenueLogo;

  /**
   * Parameters arrive in the same order as the fields are declared and as bind looks them up.
   * Adding a view means keeping all three lists aligned: the arguments are positional and many
   * share a type, so swapping two TextViews would compile and bind the wrong view.
   */
  private ActivityWaitlistStatusBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Guideline waitlistActionButtonGuideline,
      @NonNull LinearLayout waitlistStatusActionDirectionsButton,
      @NonNull LinearLayout waitlistStatusActionDirectionsContainer,
      @NonNull LinearLayout waitlistStatusActionShareButton,
      @NonNull LinearLayout waitlistStatusActionShareContainer,
      @NonNull View waitlistStatusAdDividerBottom, @NonNull ImageView waitlistStatusAdImage,
      @NonNull FrameLayout waitlistStatusAliasCard, @NonNull AppBarLayout waitlistStatusAppbar,
      @NonNull CardView waitlistStatusCard, @NonNull View waitlistStatusCardDivider,
      @NonNull LinearLayout waitlistStatusContactRow,
      @NonNull FrameLayout waitlistStatusCountdownContainer,
      @NonNull CircularProgressIndicator waitlistStatusCountdownProgress,
      @NonNull TextView waitlistStatusCountdownText,
      @NonNull TextView waitlistStatusEnableNotificationsButton,
      @NonNull LinearLayout waitlistStatusFooterContainer,
      @NonNull TextView waitlistStatusFooterEditGamesButton,
      @NonNull TextView waitlistStatusFooterImHereButton,
      @NonNull LinearLayout waitlistStatusGamesContainer,
      @NonNull TextView waitlistStatusGamesCountText, @NonNull View waitlistStatusGreenBackdrop,
      @NonNull TextView waitlistStatusLeaveWaitlistButton, @NonNull TextView waitlistStatusPhoneText,
      @NonNull NestedScrollView waitlistStatusScrollContainer,
      @NonNull ConstraintLayout waitlistStatusScrollContent,
      @NonNull TextView waitlistStatusSubtitleTapText, @NonNull TextView waitlistStatusSubtitleText,
      @NonNull CardView waitlistStatusTableCard, @NonNull TextView waitlistStatusTableHeaderGame,
      @NonNull TextView waitlistStatusTableHeaderList,
      @NonNull RecyclerView waitlistStatusTableRecycler, @NonNull TextView waitlistStatusTitleText,
      @NonNull Toolbar waitlistStatusToolbar, @NonNull ImageView waitlistStatusToolbarClose,
      @NonNull TextView waitlistStatusToolbarTitle, @NonNull TextView waitlistStatusUpdateInfoText,
      @NonNull ImageView waitlistStatusVenueLogo) {
    // There are no null checks here. The constructor relies on bind having left early for any
    // missing view, which is what makes the @NonNull annotations hold.
    this.rootView = rootView;
    this.waitlistActionButtonGuideline = waitlistActionButtonGuideline;
    this.waitlistStatusActionDirectionsButton = waitlistStatusActionDirectionsButton;
    this.waitlistStatusActionDirectionsContainer = waitlistStatusActionDirectionsContainer;
    this.waitlistStatusActionShareButton = waitlistStatusActionShareButton;
    this.waitlistStatusActionShareContainer = waitlistStatusActionShareContainer;
    this.waitlistStatusAdDividerBottom = waitlistStatusAdDividerBottom;
    this.waitlistStatusAdImage = waitlistStatusAdImage;
    this.waitlistStatusAliasCard = waitlistStatusAliasCard;
    this.waitlistStatusAppbar = waitlistStatusAppbar;
    this.waitlistStatusCard = waitlistStatusCard;
    this.waitlistStatusCardDivider = waitlistStatusCardDivider;
    this.waitlistStatusContactRow = waitlistStatusContactRow;
    this.waitlistStatusCountdownContainer = waitlistStatusCountdownContainer;
    this.waitlistStatusCountdownProgress = waitlistStatusCountdownProgress;
    this.waitlistStatusCountdownText = waitlistStatusCountdownText;
    this.waitlistStatusEnableNotificationsButton = waitlistStatusEnableNotificationsButton;
    this.waitlistStatusFooterContainer = waitlistStatusFooterContainer;
    this.waitlistStatusFooterEditGamesButton = waitlistStatusFooterEditGamesButton;
    this.waitlistStatusFooterImHereButton = waitlistStatusFooterImHereButton;
    this.waitlistStatusGamesContainer = waitlistStatusGamesContainer;
    this.waitlistStatusGamesCountText = waitlistStatusGamesCountText;
    this.waitlistStatusGreenBackdrop = waitlistStatusGreenBackdrop;
    this.waitlistStatusLeaveWaitlistButton = waitlistStatusLeaveWaitlistButton;
    this.waitlistStatusPhoneText = waitlistStatusPhoneText;
    this.waitlistStatusScrollContainer = waitlistStatusScrollContainer;
    this.waitlistStatusScrollContent = waitlistStatusScrollContent;
    this.waitlistStatusSubtitleTapText = waitlistStatusSubtitleTapText;
    this.waitlistStatusSubtitleText = waitlistStatusSubtitleText;
    this.waitlistStatusTableCard = waitlistStatusTableCard;
    this.waitlistStatusTableHeaderGame = waitlistStatusTableHeaderGame;
    this.waitlistStatusTableHeaderList = waitlistStatusTableHeaderList;
    this.waitlistStatusTableRecycler = waitlistStatusTableRecycler;
    this.waitlistStatusTitleText = waitlistStatusTitleText;
    this.waitlistStatusToolbar = waitlistStatusToolbar;
    this.waitlistStatusToolbarClose = waitlistStatusToolbarClose;
    this.waitlistStatusToolbarTitle = waitlistStatusToolbarTitle;
    this.waitlistStatusUpdateInfoText = waitlistStatusUpdateInfoText;
    this.waitlistStatusVenueLogo = waitlistStatusVenueLogo;
  }

  /**
   * Returns the narrower CoordinatorLayout type rather than View, which Java allows for an
   * overriding method, so callers can use coordinator-specific API without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * This form has no parent, so the root is inflated detached. LayoutInflater then has no parent
   * to build layout params from, and the layout_ attributes on the layout's root element are
   * ignored.
   */
  @NonNull
  public static ActivityWaitlistStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false skips the addView branch, which would otherwise dereference the null parent.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is applied by a separate addView call instead of being passed to
   * LayoutInflater, so the returned binding always wraps the layout root itself.
   */
  @NonNull
  public static ActivityWaitlistStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater.inflate returns the parent
    // rather than the inflated view, and bind would then search and cast the parent. Passing
    // parent still lets the inflater build layout params of the parent's type from the root's
    // layout_ attributes.
    View root = inflater.inflate(R.layout.activity_waitlist_status, parent, false);
    // A true flag requires a non-null parent, since parent is dereferenced here; a null parent is
    // only workable together with false.
    if (attachToParent) {
      // The view is added before bind runs. If bind then throws for a missing ID, the root is
      // already a child of parent.
      parent.addView(root);
    }
    // Both inflate overloads exit here; all ID checking and failure reporting happen in bind.
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree, not only one from inflate. rootView must be a
   * CoordinatorLayout containing every required ID, otherwise this method throws instead of
   * returning.
   */
  @NonNull
  public static ActivityWaitlistStatusBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup break straight to the throw below, with id still
    // holding the ID that failed. Normal flow never falls out of the block because it ends in a
    // return.
    missingId: {
      // id is reassigned before every lookup, so whichever check breaks, the error path reads the
      // right value. For example, if both the toolbar and the venue logo were absent, the toolbar
      // check runs first and its ID is the one reported.
      id = R.id.waitlist_action_button_guideline;
      // findChildViewById searches the children of rootView, not rootView itself. Its generic
      // result is cast to the declared local type at this assignment, which is where a type
      // mismatch would throw.
      Guideline waitlistActionButtonGuideline = ViewBindings.findChildViewById(rootView, id);
      if (waitlistActionButtonGuideline == null) {
        break missingId;
      }

      id = R.id.waitlist_status_action_directions_button;
      LinearLayout waitlistStatusActionDirectionsButton = ViewBindings.findChildViewById(rootView, id);
      if (waitlistStatusActionDirectionsButton == null) {
        break missingId;
      }

      id = R.id.waitlist_status_action_directions_container;
      LinearLayout waitlistStatusActionDirectionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (waitlistStatusActionDirectionsContainer == null) {
        break missingId;
      }

      id = R.id.waitlist_status_action_share_button;
      LinearLayout waitlistStatusActionShareButton = ViewBindings.findChildViewById(rootView, id);
      if (waitlistStatusActionShareButton == null) {
        break missingId;
      }

      id = R.id.waitlist_status_action_share_container;
      LinearLayout waitlistStatusActionShareContainer = ViewBindings.findChildViewById(rootView, id);
      if (waitlistStatusActionShareContainer == null) {
        break missingId;
      }

      // Typed View, so no cast can fail for this ID; a null result is still possible and is
      // handled the same way as the others.
      id = R.id.waitlist_status_ad_divider_bottom;
      View waitlistStatusAdDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (waitlistStatusAdDividerBottom == null) {
        break missingId;
      }

      id = R.id.waitlist_status_ad_image;
      ImageView waitlistStatusAdImage = ViewBindings.findChildViewById(rootView, id);
      if (waitlistStatusAdImage == null) {
        break missingId;
      }

      id = R.id.waitlist_status_alias_card;
      FrameLayout waitlistStatusAliasCard = ViewBindings.findChildViewById(rootView, id);
      if (waitlistStatusAliasCard == null) {
        break missingId;
      }

      id = R.id.waitlist_status_appbar;
      AppBarLayout waitlistStatusAppbar = ViewBindings.findChildViewById(rootView, id);
      if (waitlistStatusAppbar == null) {
        break missingId;
      }

      id = R.id.waitlist_status_card;
      CardView waitlistStatusCard = ViewBindings.findChildViewById(rootView, id);
      if (waitlistStatusCard == null) {
        break missingId;
      }

      id = R.id.waitlist_status_card_divider;
      View waitlistStatusCardDivider = ViewBindings.findChildViewById(rootView, id);
      if (waitlistStatusCardDivider == null) {
        break missingId;
      }

      id = R.id.waitlist_status_contact_row;
      LinearLayout waitlistStatusContactRow = ViewBindings.findChildViewById(rootView, id);
      if (waitlistStatusContactRow == null) {
        break missingId;
      }

      id = R.id.waitlist_status_countdown_container;
      FrameLayout waitlistStatusCountdownContainer = ViewBindings.findChildViewById(rootView, id);
      if (waitlistStatusCountdownContainer == null) {
        break missingId;
      }

      id = R.id.waitlist_status_countdown_progress;
      CircularProgressIndicator waitlistStatusCountdownProgress = ViewBindings.findChildViewById(rootView, id);
      if (waitlistStatusCountdownProgress == null) {
        break missingId;
      }

      id = R.id.waitlist_status_countdown_text;
      TextView waitlistStatusCountdownText = ViewBindings.findChildViewById(rootView, id);
      if (waitlistStatusCountdownText == null) {
        break missingId;
      }

      id = R.id.waitlist_status_enable_notifications_button;
      TextView waitlistStatusEnableNotificationsButton = ViewBindings.findChildViewById(rootView, id);
      if (waitlistStatusEnableNotificationsButton == null) {
        break missingId;
      }

      id = R.id.waitlist_status_footer_container;
      LinearLayout waitlistStatusFooterContainer = ViewBindings.findChildViewById(rootView, id);
      if (waitlistStatusFooterContainer == null) {
        break missingId;
      }

      id = R.id.waitlist_status_footer_edit_games_button;
      TextView waitlistStatusFooterEditGamesButton = ViewBindings.findChildViewById(rootView, id);
      if (waitlistStatusFooterEditGamesButton == null) {
        break missingId;
      }

      id = R.id.waitlist_status_footer_im_here_button;
      TextView waitlistStatusFooterImHereButton = ViewBindings.findChildViewById(rootView, id);
      if (waitlistStatusFooterImHereButton == null) {
        break missingId;
      }

      id = R.id.waitlist_status_games_container;
      LinearLayout waitlistStatusGamesContainer = ViewBindings.findChildViewById(rootView, id);
      if (waitlistStatusGamesContainer == null) {
        break missingId;
      }

      id = R.id.waitlist_status_games_count_text;
      TextView waitlistStatusGamesCountText = ViewBindings.findChildViewById(rootView, id);
      if (waitlistStatusGamesCountText == null) {
        break missingId;
      }

      id = R.id.waitlist_status_green_backdrop;
      View waitlistStatusGreenBackdrop = ViewBindings.findChildViewById(rootView, id);
      if (waitlistStatusGreenBackdrop == null) {
        break missingId;
      }

      id = R.id.waitlist_status_leave_waitlist_button;
      TextView waitlistStatusLeaveWaitlistButton = ViewBindings.findChildViewById(rootView, id);
      if (waitlistStatusLeaveWaitlistButton == null) {
        break missingId;
      }

      id = R.id.waitlist_status_phone_text;
      TextView waitlistStatusPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (waitlistStatusPhoneText == null) {
        break missingId;
      }

      id = R.id.waitlist_status_scroll_container;
      NestedScrollView waitlistStatusScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (waitlistStatusScrollContainer == null) {
        break missingId;
      }

      // Every lookup starts from rootView, not from a previously found container. The scroll
      // content is therefore found whether or not it sits inside the scroll container, as long as
      // it is somewhere under the root.
      id = R.id.waitlist_status_scroll_content;
      ConstraintLayout waitlistStatusScrollContent = ViewBindings.findChildViewById(rootView, id);
      if (waitlistStatusScrollContent == null) {
        break missingId;
      }

      id = R.id.waitlist_status_subtitle_tap_text;
      TextView waitlistStatusSubtitleTapText = ViewBindings.findChildViewById(rootView, id);
      if (waitlistStatusSubtitleTapText == null) {
        break missingId;
      }

      id = R.id.waitlist_status_subtitle_text;
      TextView waitlistStatusSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (waitlistStatusSubtitleText == null) {
        break missingId;
      }

      id = R.id.waitlist_status_table_card;
      CardView waitlistStatusTableCard = ViewBindings.findChildViewById(rootView, id);
      if (waitlistStatusTableCard == null) {
        break missingId;
      }

      id = R.id.waitlist_status_table_header_game;
      TextView waitlistStatusTableHeaderGame = ViewBindings.findChildViewById(rootView, id);
      if (waitlistStatusTableHeaderGame == null) {
        break missingId;
      }

      id = R.id.waitlist_status_table_header_list;
      TextView waitlistStatusTableHeaderList = ViewBindings.findChildViewById(rootView, id);
      if (waitlistStatusTableHeaderList == null) {
        break missingId;
      }

      id = R.id.waitlist_status_table_recycler;
      RecyclerView waitlistStatusTableRecycler = ViewBindings.findChildViewById(rootView, id);
      if (waitlistStatusTableRecycler == null) {
        break missingId;
      }

      id = R.id.waitlist_status_title_text;
      TextView waitlistStatusTitleText = ViewBindings.findChildViewById(rootView, id);
      if (waitlistStatusTitleText == null) {
        break missingId;
      }

      id = R.id.waitlist_status_toolbar;
      Toolbar waitlistStatusToolbar = ViewBindings.findChildViewById(rootView, id);
      if (waitlistStatusToolbar == null) {
        break missingId;
      }

      id = R.id.waitlist_status_toolbar_close;
      ImageView waitlistStatusToolbarClose = ViewBindings.findChildViewById(rootView, id);
      if (waitlistStatusToolbarClose == null) {
        break missingId;
      }

      id = R.id.waitlist_status_toolbar_title;
      TextView waitlistStatusToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (waitlistStatusToolbarTitle == null) {
        break missingId;
      }

      id = R.id.waitlist_status_update_info_text;
      TextView waitlistStatusUpdateInfoText = ViewBindings.findChildViewById(rootView, id);
      if (waitlistStatusUpdateInfoText == null) {
        break missingId;
      }

      // This is the last lookup; control reaches the constructor call only after it succeeds.
      id = R.id.waitlist_status_venue_logo;
      ImageView waitlistStatusVenueLogo = ViewBindings.findChildViewById(rootView, id);
      if (waitlistStatusVenueLogo == null) {
        break missingId;
      }

      // The cast of rootView happens only after all 38 lookups succeed. A layout missing views
      // therefore reports the missing ID even if its root type is also wrong, while a wrong root
      // type alone surfaces here as a ClassCastException.
      return new ActivityWaitlistStatusBinding((CoordinatorLayout) rootView,
          waitlistActionButtonGuideline, waitlistStatusActionDirectionsButton,
          waitlistStatusActionDirectionsContainer, waitlistStatusActionShareButton,
          waitlistStatusActionShareContainer, waitlistStatusAdDividerBottom, waitlistStatusAdImage,
          waitlistStatusAliasCard, waitlistStatusAppbar, waitlistStatusCard,
          waitlistStatusCardDivider, waitlistStatusContactRow, waitlistStatusCountdownContainer,
          waitlistStatusCountdownProgress, waitlistStatusCountdownText,
          waitlistStatusEnableNotificationsButton, waitlistStatusFooterContainer,
          waitlistStatusFooterEditGamesButton, waitlistStatusFooterImHereButton,
          waitlistStatusGamesContainer, waitlistStatusGamesCountText, waitlistStatusGreenBackdrop,
          waitlistStatusLeaveWaitlistButton, waitlistStatusPhoneText, waitlistStatusScrollContainer,
          waitlistStatusScrollContent, waitlistStatusSubtitleTapText, waitlistStatusSubtitleText,
          waitlistStatusTableCard, waitlistStatusTableHeaderGame, waitlistStatusTableHeaderList,
          waitlistStatusTableRecycler, waitlistStatusTitleText, waitlistStatusToolbar,
          waitlistStatusToolbarClose, waitlistStatusToolbarTitle, waitlistStatusUpdateInfoText,
          waitlistStatusVenueLogo);
    }
    // getResourceName gives the full "package:type/entry" form. For example, a missing toolbar is
    // reported as "com.braridor.pokeratlasmobile:id/waitlist_status_toolbar". If id is not a known
    // resource, this call throws Resources.NotFoundException before the intended message is built.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    // Because the block above ends in return, this line runs only after a break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
