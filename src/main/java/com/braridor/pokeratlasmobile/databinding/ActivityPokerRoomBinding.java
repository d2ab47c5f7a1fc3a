/*
 * Binds the activity_poker_room layout to typed Java fields. inflate builds the view tree from
 * that layout, or bind takes an existing tree; bind then looks up each required descendant by ID
 * and hands them all to a private constructor. A binding object is created only after every listed
 * ID has been found, so every public field is non-null for the life of the object. If an ID has no
 * matching descendant, bind stops at the first one in its checking order and throws
 * NullPointerException with that ID's resource name. The banner shadow is the one entry wrapped in
 * a nested binding, DropShadowItemInvertedBinding, rather than stored as a raw view.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

/**
 * Holds the root RelativeLayout plus one final reference per looked-up view. The class is final
 * and its constructor private, so instances come only from bind, called directly or through
 * inflate.
 */
public final class ActivityPokerRoomBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires. Its type
   * is RelativeLayout because bind casts the root view to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout actionButtonContainer;

  /**
   * Unlike the other fields this is a binding object, not a view. The child found under
   * banner_dropshadow is passed through DropShadowItemInvertedBinding.bind, so its inner views are
   * reached through that object's own fields.
   */
  @NonNull
  public final DropShadowItemInvertedBinding bannerDropshadow;

  @NonNull
  public final Flow buttonFlow;

  @NonNull
  public final TextView linkAccountText;

  @NonNull
  public final ImageView linkedIcon;

  @NonNull
  public final TextView linkedText;

  @NonNull
  public final AppBarLayout pokerRoomAppbar;

  @NonNull
  public final AdView pokerRoomBannerAdView;

  @NonNull
  public final LinearLayout pokerRoomBody;

  @NonNull
  public final CollapsingToolbarLayout pokerRoomCollapsingToolbar;

  @NonNull
  public final AppCompatButton pokerRoomDigiCardButton;

  @NonNull
  public final FloatingActionButton pokerRoomFab;

  @NonNull
  public final FloatingActionButton pokerRoomFabCheckin;

  /**
   * Each of the four smaller floating buttons is paired with a CardView looked up under its own
   * ID. This class links them in no way, so callers handle the button and its card as two separate
   * views.
   */
  @NonNull
  public final CardView pokerRoomFabCheckinCard;

  @NonNull
  public final FloatingActionButton pokerRoomFabReportIssue;

  @NonNull
  public final CardView pokerRoomFabReportIssueCard;

  @NonNull
  public final FloatingActionButton pokerRoomFabReview;

  @NonNull
  public final CardView pokerRoomFabReviewCard;

  @NonNull
  public final FloatingActionButton pokerRoomFabTabletalk;

  @NonNull
  public final CardView pokerRoomFabTabletalkCard;

  @NonNull
  public final ImageView pokerRoomImage;

  @NonNull
  public final LinearLayout pokerRoomLinkAccountContainer;

  @NonNull
  public final LinearLayout pokerRoomLinkedBadgeContainer;

  /**
   * A CoordinatorLayout found below the root by ID, and a different object from the RelativeLayout
   * returned by getRoot.
   */
  @NonNull
  public final CoordinatorLayout pokerRoomMainLayout;

  @NonNull
  public final FrameLayout pokerRoomMinifabsBackground;

  @NonNull
  public final ProgressBar pokerRoomProgressBar;

  @NonNull
  public final AppCompatButton pokerRoomReloadButton;

  @NonNull
  public final AppCompatButton pokerRoomRewardsButton;

  @NonNull
  public final FrameLayout pokerRoomStatusBarGradient;

  @NonNull
  public final FrameLayout pokerRoomStatusContainer;

  @NonNull
  public final RobotoTextView pokerRoomStatusTextView;

  @NonNull
  public final AppCompatImageView pokerRoomTabBackground;

  /**
   * Both dividers are typed as plain View, so only base View methods are available on them without
   * a cast.
   */
  @NonNull
  public final View pokerRoomTabDivider1;

  @NonNull
  public final View pokerRoomTabDivider2;

  @NonNull
  public final TabLayout pokerRoomTabLayout;

  @NonNull
  public final ImageView pokerRoomTakeoverImage;

  @NonNull
  public final Toolbar pokerRoomToolbar;

  @NonNull
  public final ViewPager2 pokerRoomViewPager;

  @NonNull
  public final AppCompatButton pokerRoomWaitlistButton;

  @NonNull
  public final RobotoTextView robotoTextView;

  /**
   * Only stores the references it is given and checks nothing. The non-null guarantee of every
   * field therefore rests on bind having validated each argument first.
   */
  private ActivityPokerRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout actionButtonContainer,
      @NonNull DropShadowItemInvertedBinding bannerDropshadow, @NonNull Flow buttonFlow,
      @NonNull TextView linkAccountText, @NonNull ImageView linkedIcon,
      @NonNull TextView linkedText, @NonNull AppBarLayout pokerRoomAppbar,
      @NonNull AdView pokerRoomBannerAdView, @NonNull LinearLayout pokerRoomBody,
      @NonNull CollapsingToolbarLayout pokerRoomCollapsingToolbar,
      @NonNull AppCompatButton pokerRoomDigiCardButton,
      @NonNull FloatingActionButton pokerRoomFab,
      @NonNull FloatingActionButton pokerRoomFabCheckin,
      @NonNull CardView pokerRoomFabCheckinCard,
      @NonNull FloatingActionButton pokerRoomFabReportIssue,
      @NonNull CardView pokerRoomFabReportIssueCard,
      @NonNull FloatingActionButton pokerRoomFabReview,
      @NonNull CardView pokerRoomFabReviewCard,
      @NonNull FloatingActionButton pokerRoomFabTabletalk,
      @NonNull CardView pokerRoomFabTabletalkCard, @NonNull ImageView pokerRoomImage,
      @NonNull LinearLayout pokerRoomLinkAccountContainer,
      @NonNull LinearLayout pokerRoomLinkedBadgeContainer,
      @NonNull CoordinatorLayout pokerRoomMainLayout,
      @NonNull FrameLayout pokerRoomMinifabsBackground,
      @NonNull ProgressBar pokerRoomProgressBar, @NonNull AppCompatButton pokerRoomReloadButton,
      @NonNull AppCompatButton pokerRoomRewardsButton,
      @NonNull FrameLayout pokerRoomStatusBarGradient,
      @NonNull FrameLayout pokerRoomStatusContainer,
      @NonNull RobotoTextView pokerRoomStatusTextView,
      @NonNull AppCompatImageView pokerRoomTabBackground, @NonNull View pokerRoomTabDivider1,
      @NonNull View pokerRoomTabDivider2, @NonNull TabLayout pokerRoomTabLayout,
      @NonNull ImageView pokerRoomTakeoverImage, @NonNull Toolbar pokerRoomToolbar,
      @NonNull ViewPager2 pokerRoomViewPager, @NonNull AppCompatButton pokerRoomWaitlistButton,
      @NonNull RobotoTextView robotoTextView) {
    // The fields are final and assigned only here, so a binding always refers to the same views it
    // was built with.
    this.rootView = rootView;
    this.actionButtonContainer = actionButtonContainer;
    this.bannerDropshadow = bannerDropshadow;
    this.buttonFlow = buttonFlow;
    this.linkAccountText = linkAccountText;
    this.linkedIcon = linkedIcon;
    this.linkedText = linkedText;
    this.pokerRoomAppbar = pokerRoomAppbar;
    this.pokerRoomBannerAdView = pokerRoomBannerAdView;
    this.pokerRoomBody = pokerRoomBody;
    this.pokerRoomCollapsingToolbar = pokerRoomCollapsingToolbar;
    this.pokerRoomDigiCardButton = pokerRoomDigiCardButton;
    this.pokerRoomFab = pokerRoomFab;
    this.pokerRoomFabCheckin = pokerRoomFabCheckin;
    this.pokerRoomFabCheckinCard = pokerRoomFabCheckinCard;
    this.pokerRoomFabReportIssue = pokerRoomFabReportIssue;
    this.pokerRoomFabReportIssueCard = pokerRoomFabReportIssueCard;
    this.pokerRoomFabReview = pokerRoomFabReview;
    this.pokerRoomFabReviewCard = pokerRoomFabReviewCard;
    this.pokerRoomFabTabletalk = pokerRoomFabTabletalk;
    this.pokerRoomFabTabletalkCard = pokerRoomFabTabletalkCard;
    this.pokerRoomImage = pokerRoomImage;
    this.pokerRoomLinkAccountContainer = pokerRoomLinkAccountContainer;
    this.pokerRoomLinkedBadgeContainer = pokerRoomLinkedBadgeContainer;
    this.pokerRoomMainLayout = pokerRoomMainLayout;
    this.pokerRoomMinifabsBackground = pokerRoomMinifabsBackground;
    this.pokerRoomProgressBar = pokerRoomProgressBar;
    this.pokerRoomReloadButton = pokerRoomReloadButton;
    this.pokerRoomRewardsButton = pokerRoomRewardsButton;
    this.pokerRoomStatusBarGradient = pokerRoomStatusBarGradient;
    this.pokerRoomStatusContainer = pokerRoomStatusContainer;
    this.pokerRoomStatusTextView = pokerRoomStatusTextView;
    this.pokerRoomTabBackground = pokerRoomTabBackground;
    this.pokerRoomTabDivider1 = pokerRoomTabDivider1;
    this.pokerRoomTabDivider2 = pokerRoomTabDivider2;
    this.pokerRoomTabLayout = pokerRoomTabLayout;
    this.pokerRoomTakeoverImage = pokerRoomTakeoverImage;
    this.pokerRoomToolbar = pokerRoomToolbar;
    this.pokerRoomViewPager = pokerRoomViewPager;
    this.pokerRoomWaitlistButton = pokerRoomWaitlistButton;
    this.robotoTextView = robotoTextView;
  }

  /**
   * Returns the same root view that was passed to bind, already cast to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and without attaching, for callers that place the
   * returned root on screen themselves, for example through setContentView(getRoot()).
   */
  @NonNull
  public static ActivityPokerRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_poker_room and adds the new root to parent if attachToParent is true. A
   * non-null parent still matters when not attaching, because LayoutInflater uses it to build
   * layout parameters for the root.
   */
  @NonNull
  public static ActivityPokerRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Attaching is
    // done by the explicit addView below, so the inflater hands back the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_poker_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same ID checks as for any other tree. A layout missing a required view fails
    // here with NullPointerException, after the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Accepts a view tree inflated elsewhere. rootView must be the layout's RelativeLayout root: the
   * final step casts it, so a root of another class throws ClassCastException once all lookups
   * have succeeded.
   */
  @NonNull
  public static ActivityPokerRoomBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The labeled block lets every failed lookup jump straight to the error code after it with one
    // break. Success leaves only through the return at the end of the block, so falling past the
    // block always means a view was missing.
    missingId: {
      // id is assigned before each lookup, so at the moment of a break it still holds the ID that
      // failed. For example, if only poker_room_fab is absent, every check before it passes and
      // the break leaves id equal to R.id.poker_room_fab.
      id = R.id.action_button_container;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants, so
      // the root view itself never matches any of these IDs.
      ConstraintLayout actionButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonContainer == null) {
        break missingId;
      }

      // The shadow is first found as a plain View, because its inner structure belongs to the
      // nested binding.
      id = R.id.banner_dropshadow;
      View bannerDropshadow = ViewBindings.findChildViewById(rootView, id);
      if (bannerDropshadow == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, so the nested bind only ever receives a
      // non-null view. Whatever it requires of its own children is decided inside
      // DropShadowItemInvertedBinding.
      DropShadowItemInvertedBinding bannerDropshadow_ = DropShadowItemInvertedBinding.bind(bannerDropshadow);

      id = R.id.button_flow;
      Flow buttonFlow = ViewBindings.findChildViewById(rootView, id);
      if (buttonFlow == null) {
        break missingId;
      }

      id = R.id.link_account_text;
      TextView linkAccountText = ViewBindings.findChildViewById(rootView, id);
      if (linkAccountText == null) {
        break missingId;
      }

      id = R.id.linked_icon;
      ImageView linkedIcon = ViewBindings.findChildViewById(rootView, id);
      if (linkedIcon == null) {
        break missingId;
      }

      id = R.id.linked_text;
      TextView linkedText = ViewBindings.findChildViewById(rootView, id);
      if (linkedText == null) {
        break missingId;
      }

      id = R.id.poker_room_appbar;
      AppBarLayout pokerRoomAppbar = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomAppbar == null) {
        break missingId;
      }

      // The banner ad view is required like every other entry. A layout without it makes bind
      // throw rather than leave the field null.
      id = R.id.poker_room_banner_adView;
      AdView pokerRoomBannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomBannerAdView == null) {
        break missingId;
      }

      id = R.id.poker_room_body;
      LinearLayout pokerRoomBody = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomBody == null) {
        break missingId;
      }

      id = R.id.poker_room_collapsing_toolbar;
      CollapsingToolbarLayout pokerRoomCollapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomCollapsingToolbar == null) {
        break missingId;
      }

      id = R.id.poker_room_digiCard_button;
      AppCompatButton pokerRoomDigiCardButton = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomDigiCardButton == null) {
        break missingId;
      }

      id = R.id.poker_room_fab;
      FloatingActionButton pokerRoomFab = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomFab == null) {
        break missingId;
      }

      id = R.id.poker_room_fab_checkin;
      FloatingActionButton pokerRoomFabCheckin = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomFabCheckin == null) {
        break missingId;
      }

      id = R.id.poker_room_fab_checkin_card;
      CardView pokerRoomFabCheckinCard = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomFabCheckinCard == null) {
        break missingId;
      }

      id = R.id.poker_room_fab_report_issue;
      FloatingActionButton pokerRoomFabReportIssue = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomFabReportIssue == null) {
        break missingId;
      }

      id = R.id.poker_room_fab_report_issue_card;
      CardView pokerRoomFabReportIssueCard = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomFabReportIssueCard == null) {
        break missingId;
      }

      id = R.id.poker_room_fab_review;
      FloatingActionButton pokerRoomFabReview = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomFabReview == null) {
        break missingId;
      }

      id = R.id.poker_room_fab_review_card;
      CardView pokerRoomFabReviewCard = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomFabReviewCard == null) {
        break missingId;
      }

      id = R.id.poker_room_fab_tabletalk;
      FloatingActionButton pokerRoomFabTabletalk = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomFabTabletalk == null) {
        break missingId;
      }

      id = R.id.poker_room_fab_tabletalk_card;
      CardView pokerRoomFabTabletalkCard = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomFabTabletalkCard == null) {
        break missingId;
      }

      id = R.id.poker_room_image;
      ImageView pokerRoomImage = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomImage == null) {
        break missingId;
      }

      id = R.id.poker_room_link_account_container;
      LinearLayout pokerRoomLinkAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomLinkAccountContainer == null) {
        break missingId;
      }

      id = R.id.poker_room_linked_badge_container;
      LinearLayout pokerRoomLinkedBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomLinkedBadgeContainer == null) {
        break missingId;
      }

      id = R.id.poker_room_main_layout;
      CoordinatorLayout pokerRoomMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomMainLayout == null) {
        break missingId;
      }

      id = R.id.poker_room_minifabs_background;
      FrameLayout pokerRoomMinifabsBackground = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomMinifabsBackground == null) {
        break missingId;
      }

      id = R.id.poker_room_progressBar;
      ProgressBar pokerRoomProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomProgressBar == null) {
        break missingId;
      }

      id = R.id.poker_room_reload_button;
      AppCompatButton pokerRoomReloadButton = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomReloadButton == null) {
        break missingId;
      }

      id = R.id.poker_room_rewards_button;
      AppCompatButton pokerRoomRewardsButton = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomRewardsButton == null) {
        break missingId;
      }

      id = R.id.poker_room_status_bar_gradient;
      FrameLayout pokerRoomStatusBarGradient = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomStatusBarGradient == null) {
        break missingId;
      }

      id = R.id.poker_room_status_container;
      FrameLayout pokerRoomStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomStatusContainer == null) {
        break missingId;
      }

      id = R.id.poker_room_status_textView;
      // The lookup is generic, so the target type is inferred from the variable. A view of another
      // class under this ID fails with ClassCastException at the assignment rather than yielding
      // null.
      RobotoTextView pokerRoomStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomStatusTextView == null) {
        break missingId;
      }

      id = R.id.poker_room_tab_background;
      AppCompatImageView pokerRoomTabBackground = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomTabBackground == null) {
        break missingId;
      }

      // Both divider lookups ask for plain View, so any view class under these IDs is accepted.
      id = R.id.poker_room_tab_divider1;
      View pokerRoomTabDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomTabDivider1 == null) {
        break missingId;
      }

      id = R.id.poker_room_tab_divider2;
      View pokerRoomTabDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomTabDivider2 == null) {
        break missingId;
      }

      id = R.id.poker_room_tabLayout;
      TabLayout pokerRoomTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomTabLayout == null) {
        break missingId;
      }

      id = R.id.poker_room_takeover_image;
      ImageView pokerRoomTakeoverImage = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomTakeoverImage == null) {
        break missingId;
      }

      id = R.id.poker_room_toolbar;
      Toolbar pokerRoomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomToolbar == null) {
        break missingId;
      }

      id = R.id.poker_room_viewPager;
      ViewPager2 pokerRoomViewPager = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomViewPager == null) {
        break missingId;
      }

      id = R.id.poker_room_waitlist_button;
      AppCompatButton pokerRoomWaitlistButton = ViewBindings.findChildViewById(rootView, id);
      if (pokerRoomWaitlistButton == null) {
        break missingId;
      }

      // The last of the forty lookups. Passing it is the final condition before the binding is
      // built.
      id = R.id.robotoTextView;
      RobotoTextView robotoTextView = ViewBindings.findChildViewById(rootView, id);
      if (robotoTextView == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The argument order must match the constructor's
      // parameter order exactly. Many parameters share a type (five FloatingActionButton, four
      // CardView, four AppCompatButton), so a swap would still compile but wire the wrong view to
      // a field.
      return new ActivityPokerRoomBinding((RelativeLayout) rootView, actionButtonContainer,
          bannerDropshadow_, buttonFlow, linkAccountText, linkedIcon, linkedText, pokerRoomAppbar,
          pokerRoomBannerAdView, pokerRoomBody, pokerRoomCollapsingToolbar, pokerRoomDigiCardButton,
          pokerRoomFab, pokerRoomFabCheckin, pokerRoomFabCheckinCard, pokerRoomFabReportIssue,
          pokerRoomFabReportIssueCard, pokerRoomFabReview, pokerRoomFabReviewCard,
          pokerRoomFabTabletalk, pokerRoomFabTabletalkCard, pokerRoomImage,
          pokerRoomLinkAccountContainer, pokerRoomLinkedBadgeContainer, pokerRoomMainLayout,
          pokerRoomMinifabsBackground, pokerRoomProgressBar, pokerRoomReloadButton,
          pokerRoomRewardsButton, pokerRoomStatusBarGradient, pokerRoomStatusContainer,
          pokerRoomStatusTextView, pokerRoomTabBackground, pokerRoomTabDivider1,
          pokerRoomTabDivider2, pokerRoomTabLayout, pokerRoomTakeoverImage, pokerRoomToolbar,
          pokerRoomViewPager, pokerRoomWaitlistButton, robotoTextView);
    }
    // getResourceName turns the numeric ID back into its full resource name so the message
    // identifies the missing view. It runs only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partially bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
