/*
 * Wraps one inflated purchase_history_item layout and keeps direct references to its eleven child
 * views, so callers can fill in a row without repeated id lookups. Both inflate overloads build
 * the view tree and hand its root to bind. bind looks up each required child by id and stops at
 * the first one that is absent. It creates an instance only when every lookup succeeds. The root
 * is a CardView and is held twice, as rootView and as seriesCardview, and all fields are final
 * once the constructor returns.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class PurchaseHistoryItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and handed out by getRoot with its concrete
   * CardView type, so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RobotoTextView purchaseHistoryAccountNumberText;

  @NonNull
  public final RobotoTextView purchaseHistoryDatetimeText;

  @NonNull
  public final RobotoTextView purchaseHistoryFeesText;

  @NonNull
  public final RobotoTextView purchaseHistoryMethodText;

  @NonNull
  public final RobotoTextView purchaseHistoryRefIdText;

  @NonNull
  public final RobotoTextView purchaseHistoryStatusText;

  @NonNull
  public final RobotoTextView purchaseHistorySubtotalText;

  @NonNull
  public final RobotoTextView purchaseHistoryTotalText;

  @NonNull
  public final RobotoTextView purchaseHistoryTransIdText;

  @NonNull
  public final ImageView purchaseHistoryVenueImage;

  @NonNull
  public final RobotoTextView purchaseHistoryVenueText;

  /**
   * This is not a child lookup: bind fills it with the root itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final CardView seriesCardview;

  /**
   * Private, so instances come only from bind, which has already checked that every child argument
   * is non-null.
   */
  private PurchaseHistoryItemBinding(@NonNull CardView rootView,
      @NonNull RobotoTextView purchaseHistoryAccountNumberText,
      @NonNull RobotoTextView purchaseHistoryDatetimeText,
      @NonNull RobotoTextView purchaseHistoryFeesText,
      @NonNull RobotoTextView purchaseHistoryMethodText,
      @NonNull RobotoTextView purchaseHistoryRefIdText,
      @NonNull RobotoTextView purchaseHistoryStatusText,
      @NonNull RobotoTextView purchaseHistorySubtotalText,
      @NonNull RobotoTextView purchaseHistoryTotalText,
      @NonNull RobotoTextView purchaseHistoryTransIdText,
      @NonNull ImageView purchaseHistoryVenueImage, @NonNull RobotoTextView purchaseHistoryVenueText,
      @NonNull CardView seriesCardview) {
    this.rootView = rootView;
    this.purchaseHistoryAccountNumberText = purchaseHistoryAccountNumberText;
    this.purchaseHistoryDatetimeText = purchaseHistoryDatetimeText;
    this.purchaseHistoryFeesText = purchaseHistoryFeesText;
    this.purchaseHistoryMethodText = purchaseHistoryMethodText;
    this.purchaseHistoryRefIdText = purchaseHistoryRefIdText;
    this.purchaseHistoryStatusText = purchaseHistoryStatusText;
    this.purchaseHistorySubtotalText = purchaseHistorySubtotalText;
    this.purchaseHistoryTotalText = purchaseHistoryTotalText;
    this.purchaseHistoryTransIdText = purchaseHistoryTransIdText;
    this.purchaseHistoryVenueImage = purchaseHistoryVenueImage;
    this.purchaseHistoryVenueText = purchaseHistoryVenueText;
    this.seriesCardview = seriesCardview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root gets no layout params from a container,
    // so size attributes on the layout root are not turned into params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns this layout's root, which bind
    // needs, rather than the parent. When a parent is given, it is still used to build the root's
    // layout params.
    View root = inflater.inflate(R.layout.purchase_history_item, parent, false);
    if (attachToParent) {
      // Attaching is done by hand, so passing true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseHistoryItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break id still names the view that was not
      // found. For example, if both the fees and total views are absent, the break at the fees
      // check leaves id as purchase_history_fees_text, and total is never looked up.
      id = R.id.purchase_history_account_number_text;
      // findChildViewById searches the views below rootView and returns null when no descendant
      // carries the id.
      RobotoTextView purchaseHistoryAccountNumberText = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryAccountNumberText == null) {
        break missingId;
      }

      id = R.id.purchase_history_datetime_text;
      RobotoTextView purchaseHistoryDatetimeText = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryDatetimeText == null) {
        break missingId;
      }

      id = R.id.purchase_history_fees_text;
      RobotoTextView purchaseHistoryFeesText = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryFeesText == null) {
        break missingId;
      }

      id = R.id.purchase_history_method_text;
      RobotoTextView purchaseHistoryMethodText = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryMethodText == null) {
        break missingId;
      }

      id = R.id.purchase_history_refId_text;
      RobotoTextView purchaseHistoryRefIdText = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryRefIdText == null) {
        break missingId;
      }

      id = R.id.purchase_history_status_text;
      RobotoTextView purchaseHistoryStatusText = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryStatusText == null) {
        break missingId;
      }

      id = R.id.purchase_history_subtotal_text;
      RobotoTextView purchaseHistorySubtotalText = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistorySubtotalText == null) {
        break missingId;
      }

      id = R.id.purchase_history_total_text;
      RobotoTextView purchaseHistoryTotalText = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryTotalText == null) {
        break missingId;
      }

      id = R.id.purchase_history_transId_text;
      RobotoTextView purchaseHistoryTransIdText = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryTransIdText == null) {
        break missingId;
      }

      id = R.id.purchase_history_venue_image;
      ImageView purchaseHistoryVenueImage = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryVenueImage == null) {
        break missingId;
      }

      id = R.id.purchase_history_venue_text;
      RobotoTextView purchaseHistoryVenueText = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryVenueText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CardView, even after all
      // eleven lookups have succeeded.
      CardView seriesCardview = (CardView) rootView;

      return new PurchaseHistoryItemBinding((CardView) rootView, purchaseHistoryAccountNumberText,
          purchaseHistoryDatetimeText, purchaseHistoryFeesText, purchaseHistoryMethodText,
          purchaseHistoryRefIdText, purchaseHistoryStatusText, purchaseHistorySubtotalText,
          purchaseHistoryTotalText, purchaseHistoryTransIdText, purchaseHistoryVenueImage,
          purchaseHistoryVenueText, seriesCardview);
    }
    // Reached only through a break. It turns the numeric id of the failed lookup into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException instead of being left as a null field,
    // so every public field of a returned binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
