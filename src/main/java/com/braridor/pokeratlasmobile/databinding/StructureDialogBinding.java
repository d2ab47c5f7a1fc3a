/*
 * Collects the views of the structure dialog layout under a LinearLayout root: a close image, game
 * and venue text views, and a RecyclerView. inflate creates the tree and passes it to bind. bind
 * fetches each child by id in a fixed order and only then calls the private constructor. The root
 * and the four child fields are final, so a holder keeps referring to the tree it was bound from.
 * Any absent child makes bind throw, naming that child.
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

public final class StructureDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView structureCloseImage;

  @NonNull
  public final RobotoTextView structureGameText;

  @NonNull
  public final RecyclerView structureRecyclerView;

  @NonNull
  public final RobotoTextView structureVenueText;

  /**
   * Private; its only caller is bind, after every lookup has returned a view.
   */
  private StructureDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView structureCloseImage, @NonNull RobotoTextView structureGameText,
      @NonNull RecyclerView structureRecyclerView, @NonNull RobotoTextView structureVenueText) {
    this.rootView = rootView;
    this.structureCloseImage = structureCloseImage;
    this.structureGameText = structureGameText;
    this.structureRecyclerView = structureRecyclerView;
    this.structureVenueText = structureVenueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StructureDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StructureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.structure_dialog, parent, false);
    // When attachToParent is true, the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StructureDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the return and lands on the throw, with id still holding
    // the id that failed. For example, if both the game text and the venue text are absent, the
    // game text id is reported because it is checked first.
    missingId: {
      id = R.id.structure_close_image;
      ImageView structureCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (structureCloseImage == null) {
        break missingId;
      }

      id = R.id.structure_game_text;
      RobotoTextView structureGameText = ViewBindings.findChildViewById(rootView, id);
      if (structureGameText == null) {
        break missingId;
      }

      id = R.id.structure_recyclerView;
      RecyclerView structureRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (structureRecyclerView == null) {
        break missingId;
      }

      id = R.id.structure_venue_text;
      RobotoTextView structureVenueText = ViewBindings.findChildViewById(rootView, id);
      if (structureVenueText == null) {
        break missingId;
      }

      return new StructureDialogBinding((LinearLayout) rootView, structureCloseImage,
          structureGameText, structureRecyclerView, structureVenueText);
    }
    // getResourceName turns the int id into its package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
