/*
 * Holds typed, non-null references to the views of R.layout.activity_value_town_detail, following
 * the same inflate-then-bind path as ActivityValueTownBinding. inflate creates the view tree,
 * optionally attaches it, and then calls bind. bind looks up each view by id and wraps the three
 * included layouts (deal card, pro button and pro badge) in their own binding types. It then
 * passes everything to the private constructor. A failed lookup stops the scan and throws with the
 * resource name of that id.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public final class ActivityValueTownDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout couponContainer;

  @NonNull
  public final TextView couponTextview;

  @NonNull
  public final ImageView dealImageview;

  /**
   * Binding of the included deal card layout, built by ItemValueTownDealBinding.bind from the
   * include root found under R.id.included_deal_card. Its inner views are reached through this
   * field.
   */
  @NonNull
  public final ItemValueTownDealBinding includedDealCard;

  /**
   * Same pattern for the included pro button layout, wrapped by LayoutProButtonBinding.
   */
  @NonNull
  public final LayoutProButtonBinding includedProButton;

  @NonNull
  public final FrameLayout partnerLinkContainer;

  @NonNull
  public final TextView partnerLinkTextview;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button redeemButton;

  @NonNull
  public final AppBarLayout valueTownAppBarLayout;

  /**
   * Wraps only the badge found inside this layout's root, independent of any ProBadgeBinding held
   * by other bindings.
   */
  @NonNull
  public final ProBadgeBinding valueTownProBadge;

  @NonNull
  public final Toolbar valueTownToolbar;

  /**
   * Only bind calls this, after every argument has been null-checked, so each final field is
   * non-null.
   */
  private ActivityValueTownDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout couponContainer, @NonNull TextView couponTextview,
      @NonNull ImageView dealImageview, @NonNull ItemValueTownDealBinding includedDealCard,
      @NonNull LayoutProButtonBinding includedProButton,
      @NonNull FrameLayout partnerLinkContainer, @NonNull TextView partnerLinkTextview,
      @NonNull ProgressBar progressBar, @NonNull Button redeemButton,
      @NonNull AppBarLayout valueTownAppBarLayout, @NonNull ProBadgeBinding valueTownProBadge,
      @NonNull Toolbar valueTownToolbar) {
    this.rootView = rootView;
    this.couponContainer = couponContainer;
    this.couponTextview = couponTextview;
    this.dealImageview = dealImageview;
    this.includedDealCard = includedDealCard;
    this.includedProButton = includedProButton;
    this.partnerLinkContainer = partnerLinkContainer;
    this.partnerLinkTextview = partnerLinkTextview;
    this.progressBar = progressBar;
    this.redeemButton = redeemButton;
    this.valueTownAppBarLayout = valueTownAppBarLayout;
    this.valueTownProBadge = valueTownProBadge;
    this.valueTownToolbar = valueTownToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityValueTownDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches separately, so the returned root is the inflated
   * layout rather than parent. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityValueTownDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_value_town_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only beneath rootView, so ids also used by ActivityValueTownBinding, such as
   * progress_bar and value_town_toolbar, never resolve to views from the other layout. rootView
   * must be a CoordinatorLayout for the final cast to succeed.
   */
  @NonNull
  public static ActivityValueTownDetailBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first one missing, report its resource name
    int id;
    missingId: {
      id = R.id.coupon_container;
      FrameLayout couponContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponContainer == null) {
        break missingId;
      }

      id = R.id.coupon_textview;
      TextView couponTextview = ViewBindings.findChildViewById(rootView, id);
      if (couponTextview == null) {
        break missingId;
      }

      id = R.id.deal_imageview;
      ImageView dealImageview = ViewBindings.findChildViewById(rootView, id);
      if (dealImageview == null) {
        break missingId;
      }

      id = R.id.included_deal_card;
      View includedDealCard = ViewBindings.findChildViewById(rootView, id);
      if (includedDealCard == null) {
        break missingId;
      }
      // Wrapping follows the null check, so a missing include stops the scan before its nested
      // binding is built.
      ItemValueTownDealBinding binding_includedDealCard = ItemValueTownDealBinding.bind(includedDealCard);

      id = R.id.included_pro_button;
      View includedProButton = ViewBindings.findChildViewById(rootView, id);
      if (includedProButton == null) {
        break missingId;
      }
      LayoutProButtonBinding binding_includedProButton = LayoutProButtonBinding.bind(includedProButton);

      id = R.id.partner_link_container;
      FrameLayout partnerLinkContainer = ViewBindings.findChildViewById(rootView, id);
      if (partnerLinkContainer == null) {
        break missingId;
      }

      id = R.id.partner_link_textview;
      TextView partnerLinkTextview = ViewBindings.findChildViewById(rootView, id);
      if (partnerLinkTextview == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.redeem_button;
      Button redeemButton = ViewBindings.findChildViewById(rootView, id);
      if (redeemButton == null) {
        break missingId;
      }

      id = R.id.value_town_app_bar_layout;
      AppBarLayout valueTownAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (valueTownAppBarLayout == null) {
        break missingId;
      }

      id = R.id.value_town_pro_badge;
      View valueTownProBadge = ViewBindings.findChildViewById(rootView, id);
      if (valueTownProBadge == null) {
        break missingId;
      }
      ProBadgeBinding binding_valueTownProBadge = ProBadgeBinding.bind(valueTownProBadge);

      id = R.id.value_town_toolbar;
      Toolbar valueTownToolbar = ViewBindings.findChildViewById(rootView, id);
      if (valueTownToolbar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast throws ClassCastException if the
      // root is some other view type.
      return new ActivityValueTownDetailBinding((CoordinatorLayout) rootView, couponContainer,
          couponTextview, dealImageview, binding_includedDealCard, binding_includedProButton,
          partnerLinkContainer, partnerLinkTextview, progressBar, redeemButton,
          valueTownAppBarLayout, binding_valueTownProBadge, valueTownToolbar);
    }
    // id holds the first id that failed. For example, if redeem_button is missing, every lookup
    // after it is skipped and the message names the resource ending in id/redeem_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
