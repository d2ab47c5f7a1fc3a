/*
 * Binds one tournament purchase item: a FrameLayout root with four RobotoTextView fields for name,
 * date, address and buy-in, a status Button, a venue ImageView and a ConstraintLayout Guideline.
 * Each inflate overload passes the inflated root to bind. bind finds the seven views in field
 * order and hands them to the private constructor, or throws naming the first one that is absent.
 * The binding keeps only these references, and text or images set on them change the views
 * themselves.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class TournamentPurchaseItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RobotoTextView tournamentPurchaseItemAddress;

  /**
   * A Guideline is a View used only for positioning inside a ConstraintLayout. It is bound like
   * the others, so deleting it from the layout makes bind fail even though nothing draws it.
   */
  @NonNull
  public final Guideline tournamentPurchaseItemButtonGuideline;

  /**
   * Typed as the framework Button rather than an AppCompat subclass. Code that needs AppCompat
   * features from it would require changing this type and the layout element together.
   */
  @NonNull
  public final Button tournamentPurchaseItemButtonStatus;

  @NonNull
  public final RobotoTextView tournamentPurchaseItemBuyIn;

  @NonNull
  public final RobotoTextView tournamentPurchaseItemDate;

  @NonNull
  public final RobotoTextView tournamentPurchaseItemName;

  /**
   * Venue image target. The binding sets no image of its own, so whatever was last assigned stays
   * until the caller replaces it.
   */
  @NonNull
  public final ImageView tournamentPurchaseItemVenueImage;

  private TournamentPurchaseItemBinding(@NonNull FrameLayout rootView,
      @NonNull RobotoTextView tournamentPurchaseItemAddress,
      @NonNull Guideline tournamentPurchaseItemButtonGuideline,
      @NonNull Button tournamentPurchaseItemButtonStatus,
      @NonNull RobotoTextView tournamentPurchaseItemBuyIn,
      @NonNull RobotoTextView tournamentPurchaseItemDate,
      @NonNull RobotoTextView tournamentPurchaseItemName,
      @NonNull ImageView tournamentPurchaseItemVenueImage) {
    this.rootView = rootView;
    this.tournamentPurchaseItemAddress = tournamentPurchaseItemAddress;
    this.tournamentPurchaseItemButtonGuideline = tournamentPurchaseItemButtonGuideline;
    this.tournamentPurchaseItemButtonStatus = tournamentPurchaseItemButtonStatus;
    this.tournamentPurchaseItemBuyIn = tournamentPurchaseItemBuyIn;
    this.tournamentPurchaseItemDate = tournamentPurchaseItemDate;
    this.tournamentPurchaseItemName = tournamentPurchaseItemName;
    this.tournamentPurchaseItemVenueImage = tournamentPurchaseItemVenueImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TournamentPurchaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TournamentPurchaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the FrameLayout root, not the parent. The
    // parent is used only to build layout parameters.
    View root = inflater.inflate(R.layout.tournament_purchase_item, parent, false);
    if (attachToParent) {
      // Manual attachment afterwards; passing true together with a null parent throws
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TournamentPurchaseItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Breaking out of this block with id still set carries the failing id to the error code below.
    // A full run returns from inside the block instead.
    missingId: {
      id = R.id.tournament_purchase_item_address;
      RobotoTextView tournamentPurchaseItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (tournamentPurchaseItemAddress == null) {
        break missingId;
      }

      id = R.id.tournament_purchase_item_button_guideline;
      // The search covers views inside the root, and a matching id on a view that is not a
      // Guideline throws ClassCastException rather than the missing-view message.
      Guideline tournamentPurchaseItemButtonGuideline = ViewBindings.findChildViewById(rootView, id);
      if (tournamentPurchaseItemButtonGuideline == null) {
        break missingId;
      }

      id = R.id.tournament_purchase_item_button_status;
      Button tournamentPurchaseItemButtonStatus = ViewBindings.findChildViewById(rootView, id);
      if (tournamentPurchaseItemButtonStatus == null) {
        break missingId;
      }

      id = R.id.tournament_purchase_item_buy_in;
      RobotoTextView tournamentPurchaseItemBuyIn = ViewBindings.findChildViewById(rootView, id);
      if (tournamentPurchaseItemBuyIn == null) {
        break missingId;
      }

      id = R.id.tournament_purchase_item_date;
      RobotoTextView tournamentPurchaseItemDate = ViewBindings.findChildViewById(rootView, id);
      if (tournamentPurchaseItemDate == null) {
        break missingId;
      }

      id = R.id.tournament_purchase_item_name;
      RobotoTextView tournamentPurchaseItemName = ViewBindings.findChildViewById(rootView, id);
      if (tournamentPurchaseItemName == null) {
        break missingId;
      }

      id = R.id.tournament_purchase_item_venue_image;
      ImageView tournamentPurchaseItemVenueImage = ViewBindings.findChildViewById(rootView, id);
      if (tournamentPurchaseItemVenueImage == null) {
        break missingId;
      }

      // All seven children are known to be non-null here, and the cast needs the bound view itself
      // to be a FrameLayout.
      return new TournamentPurchaseItemBinding((FrameLayout) rootView,
          tournamentPurchaseItemAddress, tournamentPurchaseItemButtonGuideline,
          tournamentPurchaseItemButtonStatus, tournamentPurchaseItemBuyIn,
          tournamentPurchaseItemDate, tournamentPurchaseItemName, tournamentPurchaseItemVenueImage);
    }
    // With the date view absent, the name ends in id/tournament_purchase_item_date, which points
    // straight to the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
