/*
 * Binds the twenty-eight views of the card activity layout to typed public fields, including text
 * views of the app's own RobotoTextView and DaxlineTextView classes. An instance is built only
 * through bind, either directly on an existing root or after one of the two inflate methods has
 * inflated the card layout. bind looks up each view by id in a fixed sequence and, only when all
 * are present, passes them with the CoordinatorLayout root to the private constructor. If a lookup
 * comes back empty, bind throws with that id's resource name, and no partial binding is produced.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.DaxlineTextView;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

/**
 * The constructor is private, so the static methods here are the only way to obtain an instance,
 * and each one holds every view of the layout.
 */
public final class ActivityCardBinding implements ViewBinding {
  /**
   * The layout's top view, cast to CoordinatorLayout when bind builds the binding; getRoot is the
   * only way out for it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public field is final and set once in the constructor from a lookup that bind has
   * checked for null, so callers can use any of them without null checks.
   */
  @NonNull
  public final RobotoTextView cardAliasNameLabel;

  @NonNull
  public final RobotoTextView cardAliasNameText;

  @NonNull
  public final AppBarLayout cardAppbar;

  @NonNull
  public final SeekBar cardAuthSeekbar;

  @NonNull
  public final LinearLayout cardFooter;

  @NonNull
  public final RobotoTextView cardFooterText;

  @NonNull
  public final LinearLayout cardMainLayout;

  @NonNull
  public final RobotoTextView cardNameLabel;

  @NonNull
  public final RobotoTextView cardNameText;

  @NonNull
  public final RobotoTextView cardNumberLabel;

  @NonNull
  public final RobotoTextView cardNumberText;

  @NonNull
  public final NestedScrollView cardOverviewScrollView;

  @NonNull
  public final ImageView cardPlayerImage;

  @NonNull
  public final LinearLayout cardProExpireDateContainer;

  @NonNull
  public final RobotoTextView cardProExpireDateText;

  @NonNull
  public final ProgressBar cardProgressBar;

  @NonNull
  public final ImageView cardQrcodeImage;

  @NonNull
  public final FrameLayout cardSeekbarContainer;

  @NonNull
  public final AppCompatTextView cardSeekbarStateText;

  @NonNull
  public final Toolbar cardToolbar;

  /**
   * The one field typed as DaxlineTextView; bind's lookup for its id must find a view of that
   * class, unlike the RobotoTextView fields around it.
   */
  @NonNull
  public final DaxlineTextView cardToolbarTitle;

  @NonNull
  public final ImageView cardVenueLogo;

  @NonNull
  public final RobotoTextView memberSinceLabelActivityCard;

  @NonNull
  public final RobotoTextView memberSinceTextActivityCard;

  @NonNull
  public final RobotoTextView statusLabelActivityCard;

  @NonNull
  public final RobotoTextView statusTextActivityCard;

  @NonNull
  public final RobotoTextView walletBalanceLabelActivityCard;

  @NonNull
  public final RobotoTextView walletBalanceTextActivityCard;

  /**
   * Takes the root and the views in the same order as the fields are declared, and stores them
   * without further checks; bind is responsible for their being present.
   */
  private ActivityCardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RobotoTextView cardAliasNameLabel, @NonNull RobotoTextView cardAliasNameText,
      @NonNull AppBarLayout cardAppbar, @NonNull SeekBar cardAuthSeekbar,
      @NonNull LinearLayout cardFooter, @NonNull RobotoTextView cardFooterText,
      @NonNull LinearLayout cardMainLayout, @NonNull RobotoTextView cardNameLabel,
      @NonNull RobotoTextView cardNameText, @NonNull RobotoTextView cardNumberLabel,
      @NonNull RobotoTextView cardNumberText, @NonNull NestedScrollView cardOverviewScrollView,
      @NonNull ImageView cardPlayerImage,
      @NonNull LinearLayout cardProExpireDateContainer,
      @NonNull RobotoTextView cardProExpireDateText, @NonNull ProgressBar cardProgressBar,
      @NonNull ImageView cardQrcodeImage, @NonNull FrameLayout cardSeekbarContainer,
      @NonNull AppCompatTextView cardSeekbarStateText, @NonNull Toolbar cardToolbar,
      @NonNull DaxlineTextView cardToolbarTitle, @NonNull ImageView cardVenueLogo,
      @NonNull RobotoTextView memberSinceLabelActivityCard,
      @NonNull RobotoTextView memberSinceTextActivityCard,
      @NonNull RobotoTextView statusLabelActivityCard,
      @NonNull RobotoTextView statusTextActivityCard,
      @NonNull RobotoTextView walletBalanceLabelActivityCard,
      @NonNull RobotoTextView walletBalanceTextActivityCard) {
    this.rootView = rootView;
    this.cardAliasNameLabel = cardAliasNameLabel;
    this.cardAliasNameText = cardAliasNameText;
    this.cardAppbar = cardAppbar;
    this.cardAuthSeekbar = cardAuthSeekbar;
    this.cardFooter = cardFooter;
    this.cardFooterText = cardFooterText;
    this.cardMainLayout = cardMainLayout;
    this.cardNameLabel = cardNameLabel;
    this.cardNameText = cardNameText;
    this.cardNumberLabel = cardNumberLabel;
    this.cardNumberText = cardNumberText;
    this.cardOverviewScrollView = cardOverviewScrollView;
    this.cardPlayerImage = cardPlayerImage;
    this.cardProExpireDateContainer = cardProExpireDateContainer;
    this.cardProExpireDateText = cardProExpireDateText;
    this.cardProgressBar = cardProgressBar;
    this.cardQrcodeImage = cardQrcodeImage;
    this.cardSeekbarContainer = cardSeekbarContainer;
    this.cardSeekbarStateText = cardSeekbarStateText;
    this.cardToolbar = cardToolbar;
    this.cardToolbarTitle = cardToolbarTitle;
    this.cardVenueLogo = cardVenueLogo;
    this.memberSinceLabelActivityCard = memberSinceLabelActivityCard;
    this.memberSinceTextActivityCard = memberSinceTextActivityCard;
    this.statusLabelActivityCard = statusLabelActivityCard;
    this.statusTextActivityCard = statusTextActivityCard;
    this.walletBalanceLabelActivityCard = walletBalanceLabelActivityCard;
    this.walletBalanceTextActivityCard = walletBalanceTextActivityCard;
  }

  /**
   * Gives back the view bind was called with, typed as CoordinatorLayout so callers get that type
   * without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment; the root has no layout
   * params from a container until the caller places it somewhere.
   */
  @NonNull
  public static ActivityCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; with true it is dereferenced by addView
   * and must exist.
   */
  @NonNull
  public static ActivityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is passed only so the inflater can give the root layout params that suit
    // it; attachment is never done by the inflater here.
    View root = inflater.inflate(R.layout.activity_card, parent, false);
    // Attaching by hand after inflation keeps the return value the layout's own root, which bind
    // needs as its starting point.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths funnel into bind, so a layout missing any of the twenty-eight ids throws
    // here instead of handing back a binding.
    return bind(root);
  }

  /**
   * rootView must be the CoordinatorLayout root of the card layout; each view is found among its
   * descendants by ViewBindings.findChildViewById, and the first null result stops the lookups.
   */
  @NonNull
  public static ActivityCardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Each lookup sets id before searching, so when a break leaves this block id still names the
    // view that was not found. Lookups run in the order below, so a layout lacking both
    // card_qrcode_image and wallet_balance_text_activity_card is reported as missing
    // card_qrcode_image.
    missingId: {
      id = R.id.card_alias_name_label;
      // The generic result of findChildViewById is cast to the declared type on assignment, so a
      // view with this id of a different class fails with a ClassCastException rather than
      // reaching the null check.
      RobotoTextView cardAliasNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardAliasNameLabel == null) {
        break missingId;
      }

      id = R.id.card_alias_name_text;
      RobotoTextView cardAliasNameText = ViewBindings.findChildViewById(rootView, id);
      if (cardAliasNameText == null) {
        break missingId;
      }

      id = R.id.card_appbar;
      AppBarLayout cardAppbar = ViewBindings.findChildViewById(rootView, id);
      if (cardAppbar == null) {
        break missingId;
      }

      id = R.id.card_auth_seekbar;
      SeekBar cardAuthSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (cardAuthSeekbar == null) {
        break missingId;
      }

      id = R.id.card_footer;
      LinearLayout cardFooter = ViewBindings.findChildViewById(rootView, id);
      if (cardFooter == null) {
        break missingId;
      }

      id = R.id.card_footer_text;
      RobotoTextView cardFooterText = ViewBindings.findChildViewById(rootView, id);
      if (cardFooterText == null) {
        break missingId;
      }

      id = R.id.card_main_layout;
      LinearLayout cardMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardMainLayout == null) {
        break missingId;
      }

      id = R.id.card_name_label;
      RobotoTextView cardNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardNameLabel == null) {
        break missingId;
      }

      id = R.id.card_name_text;
      RobotoTextView cardNameText = ViewBindings.findChildViewById(rootView, id);
      if (cardNameText == null) {
        break missingId;
      }

      id = R.id.card_number_label;
      RobotoTextView cardNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLabel == null) {
        break missingId;
      }

      id = R.id.card_number_text;
      RobotoTextView cardNumberText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberText == null) {
        break missingId;
      }

      id = R.id.card_overview_scroll_view;
      NestedScrollView cardOverviewScrollView = ViewBindings.findChildViewById(rootView, id);
      if (cardOverviewScrollView == null) {
        break missingId;
      }

      id = R.id.card_player_image;
      ImageView cardPlayerImage = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerImage == null) {
        break missingId;
      }

      id = R.id.card_pro_expire_date_container;
      LinearLayout cardProExpireDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardProExpireDateContainer == null) {
        break missingId;
      }

      id = R.id.card_pro_expire_date_text;
      RobotoTextView cardProExpireDateText = ViewBindings.findChildViewById(rootView, id);
      if (cardProExpireDateText == null) {
        break missingId;
      }

      id = R.id.card_progressBar;
      ProgressBar cardProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cardProgressBar == null) {
        break missingId;
      }

      id = R.id.card_qrcode_image;
      ImageView cardQrcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (cardQrcodeImage == null) {
        break missingId;
      }

      id = R.id.card_seekbar_container;
      FrameLayout cardSeekbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardSeekbarContainer == null) {
        break missingId;
      }

      id = R.id.card_seekbar_state_text;
      AppCompatTextView cardSeekbarStateText = ViewBindings.findChildViewById(rootView, id);
      if (cardSeekbarStateText == null) {
        break missingId;
      }

      id = R.id.card_toolbar;
      Toolbar cardToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cardToolbar == null) {
        break missingId;
      }

      id = R.id.card_toolbar_title;
      // Like the RobotoTextView lookups, this one needs the view with this id to be a
      // DaxlineTextView, or the assignment throws before the null check.
      DaxlineTextView cardToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardToolbarTitle == null) {
        break missingId;
      }

      id = R.id.card_venue_logo;
      ImageView cardVenueLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardVenueLogo == null) {
        break missingId;
      }

      id = R.id.member_since_label_activity_card;
      RobotoTextView memberSinceLabelActivityCard = ViewBindings.findChildViewById(rootView, id);
      if (memberSinceLabelActivityCard == null) {
        break missingId;
      }

      id = R.id.member_since_text_activity_card;
      RobotoTextView memberSinceTextActivityCard = ViewBindings.findChildViewById(rootView, id);
      if (memberSinceTextActivityCard == null) {
        break missingId;
      }

      id = R.id.status_label_activity_card;
      RobotoTextView statusLabelActivityCard = ViewBindings.findChildViewById(rootView, id);
      if (statusLabelActivityCard == null) {
        break missingId;
      }

      id = R.id.status_text_activity_card;
      RobotoTextView statusTextActivityCard = ViewBindings.findChildViewById(rootView, id);
      if (statusTextActivityCard == null) {
        break missingId;
      }

      id = R.id.wallet_balance_label_activity_card;
      RobotoTextView walletBalanceLabelActivityCard = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceLabelActivityCard == null) {
        break missingId;
      }

      id = R.id.wallet_balance_text_activity_card;
      RobotoTextView walletBalanceTextActivityCard = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceTextActivityCard == null) {
        break missingId;
      }

      // Reached only after all twenty-eight lookups found a view; the root is cast to
      // CoordinatorLayout here, so a root of another type fails at this point even though every
      // child was found.
      return new ActivityCardBinding((CoordinatorLayout) rootView, cardAliasNameLabel,
          cardAliasNameText, cardAppbar, cardAuthSeekbar, cardFooter, cardFooterText, cardMainLayout,
          cardNameLabel, cardNameText, cardNumberLabel, cardNumberText, cardOverviewScrollView,
          cardPlayerImage, cardProExpireDateContainer, cardProExpireDateText, cardProgressBar,
          cardQrcodeImage, cardSeekbarContainer, cardSeekbarStateText, cardToolbar, cardToolbarTitle,
          cardVenueLogo, memberSinceLabelActivityCard, memberSinceTextActivityCard,
          statusLabelActivityCard, statusTextActivityCard, walletBalanceLabelActivityCard,
          walletBalanceTextActivityCard);
    }
    // Converts the failing numeric id into its resource name for the message; id was left set by
    // the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries just that one name, so when several views are absent the others only
    // show up on later runs, after the first one is added to the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
