/*
 * Binds the chip_counts_dialog layout, with a LinearLayout root, to its close image, game text,
 * recycler view and venue text. Callers inflate the layout through either inflate overload, or
 * hand an already inflated root to bind. Both paths meet in bind, which resolves the four children
 * by id in a fixed order. It either returns a fully populated binding or throws a
 * NullPointerException naming the first id it could not find.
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

public final class ChipCountsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other three public views, this is assigned only through bind, which checks all four
   * for null first.
   */
  @NonNull
  public final ImageView chipCountsCloseImage;

  @NonNull
  public final RobotoTextView chipCountsGameText;

  @NonNull
  public final RecyclerView chipCountsRecyclerView;

  @NonNull
  public final RobotoTextView chipCountsVenueText;

  private ChipCountsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chipCountsCloseImage, @NonNull RobotoTextView chipCountsGameText,
      @NonNull RecyclerView chipCountsRecyclerView, @NonNull RobotoTextView chipCountsVenueText) {
    this.rootView = rootView;
    this.chipCountsCloseImage = chipCountsCloseImage;
    this.chipCountsGameText = chipCountsGameText;
    this.chipCountsRecyclerView = chipCountsRecyclerView;
    this.chipCountsVenueText = chipCountsVenueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipCountsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This form never attaches the root, so callers place the returned getRoot() view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipCountsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the parent only supplies layout params. Adding the
    // view is left to the attachToParent branch, which needs a non-null parent.
    View root = inflater.inflate(R.layout.chip_counts_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipCountsDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Order matters for the message. If the close image, game text and recycler view are all found
    // but the venue text is missing, id ends as chip_counts_venue_text after three successful
    // lookups.
    missingId: {
      id = R.id.chip_counts_close_image;
      ImageView chipCountsCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (chipCountsCloseImage == null) {
        break missingId;
      }

      id = R.id.chip_counts_game_text;
      RobotoTextView chipCountsGameText = ViewBindings.findChildViewById(rootView, id);
      if (chipCountsGameText == null) {
        break missingId;
      }

      id = R.id.chip_counts_recyclerView;
      RecyclerView chipCountsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chipCountsRecyclerView == null) {
        break missingId;
      }

      id = R.id.chip_counts_venue_text;
      RobotoTextView chipCountsVenueText = ViewBindings.findChildViewById(rootView, id);
      if (chipCountsVenueText == null) {
        break missingId;
      }

      // Casting assumes the root element of chip_counts_dialog is a LinearLayout; another root
      // type throws ClassCastException.
      return new ChipCountsDialogBinding((LinearLayout) rootView, chipCountsCloseImage,
          chipCountsGameText, chipCountsRecyclerView, chipCountsVenueText);
    }
    // getResourceName turns the numeric id into its resource name, so the exception shows the
    // layout id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
