/*
 * Gives typed access to each view in the table talk screen's layout, so callers don't look up
 * views by id themselves. Both inflate overloads inflate R.layout.activity_table_talk and pass the
 * root to bind. bind finds every required child by id and wraps the drop shadow child in its own
 * binding. If any child is absent, bind throws a NullPointerException that names the missing
 * resource. A built instance therefore never holds a null field, and getRoot hands back the
 * RelativeLayout root for the caller to display.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.DaxlineTextView;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class ActivityTableTalkBinding implements ViewBinding {
  /**
   * The layout's root, stored after bind casts it to RelativeLayout; getRoot returns it, and every
   * other field is a descendant found under it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike the other fields this holds a nested binding, not a view; it comes from calling
   * DropShadowItemInvertedBinding.bind on the child with id banner_dropshadow.
   */
  @NonNull
  public final DropShadowItemInvertedBinding bannerDropshadow;

  @NonNull
  public final RobotoTextView tableTalkActiveDateText;

  @NonNull
  public final AppBarLayout tableTalkAppbar;

  @NonNull
  public final AdView tableTalkBannerAdView;

  @NonNull
  public final RobotoTextView tableTalkBodyText;

  @NonNull
  public final AppCompatButton tableTalkCommentButton;

  @NonNull
  public final LinearLayout tableTalkCommentContainer;

  @NonNull
  public final RobotoTextView tableTalkCommentCountText;

  @NonNull
  public final RobotoTextView tableTalkPostedDateText;

  @NonNull
  public final RobotoTextView tableTalkTitleText;

  @NonNull
  public final Toolbar tableTalkToolbar;

  @NonNull
  public final DaxlineTextView tableTalkToolbarTitleText;

  @NonNull
  public final RobotoTextView tableTalkToolbarUserNameText;

  @NonNull
  public final View tableTalkUserBorder;

  @NonNull
  public final ImageView tableTalkUserChip;

  @NonNull
  public final ImageView tableTalkUserImage;

  @NonNull
  public final FrameLayout tableTalkUserImageContainer;

  @NonNull
  public final RobotoTextView tableTalkUserText;

  /**
   * Found through R.id.tabletalk_reportview, whose spelling differs from the other table_talk ids,
   * so a renamed id in the layout must match this one exactly.
   */
  @NonNull
  public final CardView tabletalkReportview;

  private ActivityTableTalkBinding(@NonNull RelativeLayout rootView,
      @NonNull DropShadowItemInvertedBinding bannerDropshadow,
      @NonNull RobotoTextView tableTalkActiveDateText, @NonNull AppBarLayout tableTalkAppbar,
      @NonNull AdView tableTalkBannerAdView, @NonNull RobotoTextView tableTalkBodyText,
      @NonNull AppCompatButton tableTalkCommentButton,
      @NonNull LinearLayout tableTalkCommentContainer,
      @NonNull RobotoTextView tableTalkCommentCountText,
      @NonNull RobotoTextView tableTalkPostedDateText, @NonNull RobotoTextView tableTalkTitleText,
      @NonNull Toolbar tableTalkToolbar, @NonNull DaxlineTextView tableTalkToolbarTitleText,
      @NonNull RobotoTextView tableTalkToolbarUserNameText, @NonNull View tableTalkUserBorder,
      @NonNull ImageView tableTalkUserChip, @NonNull ImageView tableTalkUserImage,
      @NonNull FrameLayout tableTalkUserImageContainer, @NonNull RobotoTextView tableTalkUserText,
      @NonNull CardView tabletalkReportview) {
    this.rootView = rootView;
    this.bannerDropshadow = bannerDropshadow;
    this.tableTalkActiveDateText = tableTalkActiveDateText;
    this.tableTalkAppbar = tableTalkAppbar;
    this.tableTalkBannerAdView = tableTalkBannerAdView;
    this.tableTalkBodyText = tableTalkBodyText;
    this.tableTalkCommentButton = tableTalkCommentButton;
    this.tableTalkCommentContainer = tableTalkCommentContainer;
    this.tableTalkCommentCountText = tableTalkCommentCountText;
    this.tableTalkPostedDateText = tableTalkPostedDateText;
    this.tableTalkTitleText = tableTalkTitleText;
    this.tableTalkToolbar = tableTalkToolbar;
    this.tableTalkToolbarTitleText = tableTalkToolbarTitleText;
    this.tableTalkToolbarUserNameText = tableTalkToolbarUserNameText;
    this.tableTalkUserBorder = tableTalkUserBorder;
    this.tableTalkUserChip = tableTalkUserChip;
    this.tableTalkUserImage = tableTalkUserImage;
    this.tableTalkUserImageContainer = tableTalkUserImageContainer;
    this.tableTalkUserText = tableTalkUserText;
    this.tabletalkReportview = tabletalkReportview;
  }

  /**
   * Callers pass this root to the activity or parent that displays it; the child fields are only
   * useful while this root is shown.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTableTalkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the layout_ attributes on the XML root, so the
    // caller must attach the returned root itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTableTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent, if
    // given, only supplies layout params here, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_table_talk, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a failed lookup still leaves the root added to the
    // parent.
    return bind(root);
  }

  /**
   * Also usable on its own for a view already inflated from this layout. The lookup goes through
   * findChildViewById under rootView, so it fails if the view came from another layout.
   */
  @NonNull
  public static ActivityTableTalkBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id
    @SuppressWarnings("ResourceType")
    int id;
    // Every break missingId jumps past the return to the throw below, and id still holds the id
    // that failed. Checks run in field order, so only the first missing child is reported. For
    // example, if table_talk_appbar is missing, id is R.id.table_talk_appbar at the break and the
    // message names that resource, even if later ids are also missing.
    missingId: {
      id = R.id.banner_dropshadow;
      View bannerDropshadow = ViewBindings.findChildViewById(rootView, id);
      if (bannerDropshadow == null) {
        break missingId;
      }
      // The included child is wrapped at once, before the remaining lookups, so a failure inside
      // that nested bind surfaces before any later missing id can be reported.
      DropShadowItemInvertedBinding bannerDropshadowBinding = DropShadowItemInvertedBinding.bind(bannerDropshadow);

      id = R.id.table_talk_active_date_text;
      RobotoTextView tableTalkActiveDateText = ViewBindings.findChildViewById(rootView, id);
      if (tableTalkActiveDateText == null) {
        break missingId;
      }

      id = R.id.table_talk_appbar;
      AppBarLayout tableTalkAppbar = ViewBindings.findChildViewById(rootView, id);
      if (tableTalkAppbar == null) {
        break missingId;
      }

      id = R.id.table_talk_banner_adView;
      AdView tableTalkBannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (tableTalkBannerAdView == null) {
        break missingId;
      }

      id = R.id.table_talk_body_text;
      RobotoTextView tableTalkBodyText = ViewBindings.findChildViewById(rootView, id);
      if (tableTalkBodyText == null) {
        break missingId;
      }

      id = R.id.table_talk_comment_button;
      AppCompatButton tableTalkCommentButton = ViewBindings.findChildViewById(rootView, id);
      if (tableTalkCommentButton == null) {
        break missingId;
      }

      id = R.id.table_talk_comment_container;
      LinearLayout tableTalkCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (tableTalkCommentContainer == null) {
        break missingId;
      }

      id = R.id.table_talk_comment_count_text;
      RobotoTextView tableTalkCommentCountText = ViewBindings.findChildViewById(rootView, id);
      if (tableTalkCommentCountText == null) {
        break missingId;
      }

      id = R.id.table_talk_posted_date_text;
      RobotoTextView tableTalkPostedDateText = ViewBindings.findChildViewById(rootView, id);
      if (tableTalkPostedDateText == null) {
        break missingId;
      }

      id = R.id.table_talk_title_text;
      RobotoTextView tableTalkTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tableTalkTitleText == null) {
        break missingId;
      }

      id = R.id.table_talk_toolbar;
      Toolbar tableTalkToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tableTalkToolbar == null) {
        break missingId;
      }

      id = R.id.table_talk_toolbar_title_text;
      DaxlineTextView tableTalkToolbarTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tableTalkToolbarTitleText == null) {
        break missingId;
      }

      id = R.id.table_talk_toolbar_user_name_text;
      RobotoTextView tableTalkToolbarUserNameText = ViewBindings.findChildViewById(rootView, id);
      if (tableTalkToolbarUserNameText == null) {
        break missingId;
      }

      id = R.id.table_talk_user_border;
      View tableTalkUserBorder = ViewBindings.findChildViewById(rootView, id);
      if (tableTalkUserBorder == null) {
        break missingId;
      }

      id = R.id.table_talk_user_chip;
      ImageView tableTalkUserChip = ViewBindings.findChildViewById(rootView, id);
      if (tableTalkUserChip == null) {
        break missingId;
      }

      id = R.id.table_talk_user_image;
      ImageView tableTalkUserImage = ViewBindings.findChildViewById(rootView, id);
      if (tableTalkUserImage == null) {
        break missingId;
      }

      id = R.id.table_talk_user_image_container;
      FrameLayout tableTalkUserImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (tableTalkUserImageContainer == null) {
        break missingId;
      }

      id = R.id.table_talk_user_text;
      RobotoTextView tableTalkUserText = ViewBindings.findChildViewById(rootView, id);
      if (tableTalkUserText == null) {
        break missingId;
      }

      id = R.id.tabletalk_reportview;
      CardView tabletalkReportview = ViewBindings.findChildViewById(rootView, id);
      if (tabletalkReportview == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Passing any other view type that
      // still has all these children would throw a ClassCastException here.
      return new ActivityTableTalkBinding((RelativeLayout) rootView, bannerDropshadowBinding,
          tableTalkActiveDateText, tableTalkAppbar, tableTalkBannerAdView, tableTalkBodyText,
          tableTalkCommentButton, tableTalkCommentContainer, tableTalkCommentCountText,
          tableTalkPostedDateText, tableTalkTitleText, tableTalkToolbar, tableTalkToolbarTitleText,
          tableTalkToolbarUserNameText, tableTalkUserBorder, tableTalkUserChip, tableTalkUserImage,
          tableTalkUserImageContainer, tableTalkUserText, tabletalkReportview);
    }
    // Reached only through a break, since the labeled block otherwise returns. getResourceName
    // turns the numeric id into the package:type/name form, so the message names the id as written
    // in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException comes from the layout not matching this binding, not from a null
    // argument. It is thrown at bind time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
