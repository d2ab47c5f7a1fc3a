/*
 * Binds the payout dialog layout to four typed child views: a close icon, game and venue text
 * fields, and a RecyclerView. inflate turns the layout resource into views and passes the root to
 * bind. bind resolves each child by id and constructs the binding only when all four exist;
 * otherwise it throws with the first missing id's resource name.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class PayoutDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView payoutCloseImage;

  @NonNull
  public final RobotoTextView payoutGameText;

  /**
   * Only the reference is held here; the adapter and layout manager are left to the caller.
   */
  @NonNull
  public final RecyclerView payoutRecyclerView;

  @NonNull
  public final RobotoTextView payoutVenueText;

  private PayoutDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView payoutCloseImage,
      @NonNull RobotoTextView payoutGameText, @NonNull RecyclerView payoutRecyclerView,
      @NonNull RobotoTextView payoutVenueText) {
    this.rootView = rootView;
    this.payoutCloseImage = payoutCloseImage;
    this.payoutGameText = payoutGameText;
    this.payoutRecyclerView = payoutRecyclerView;
    this.payoutVenueText = payoutVenueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.payout_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayoutDialogBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      // Lookups run close image, game text, recycler, venue text; that order decides which id is
      // reported when several are absent.
      id = R.id.payout_close_image;
      ImageView payoutCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (payoutCloseImage == null) {
        break missingId;
      }

      id = R.id.payout_game_text;
      // The result is assigned straight to RobotoTextView, so a view with this id of another type
      // fails with ClassCastException rather than the missing-view error.
      RobotoTextView payoutGameText = ViewBindings.findChildViewById(rootView, id);
      if (payoutGameText == null) {
        break missingId;
      }

      id = R.id.payout_recyclerView;
      RecyclerView payoutRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (payoutRecyclerView == null) {
        break missingId;
      }

      id = R.id.payout_venue_text;
      RobotoTextView payoutVenueText = ViewBindings.findChildViewById(rootView, id);
      if (payoutVenueText == null) {
        break missingId;
      }

      return new PayoutDialogBinding((LinearLayout) rootView, payoutCloseImage, payoutGameText,
          payoutRecyclerView, payoutVenueText);
    }
    // id still holds the failed lookup's id, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
