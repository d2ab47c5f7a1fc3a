/*
 * Holds the five RobotoTextView children of one structure row (name, length, small blind, big
 * blind and ante) beneath a LinearLayout root. inflate builds the row, optionally attaches it, and
 * hands the root to bind. bind resolves the five ids one after another and constructs the holder
 * only when all are found. Callers then set text through the public fields; the holder keeps no
 * other state.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class StructureItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoTextView structureItemAnteText;

  @NonNull
  public final RobotoTextView structureItemBigBlindText;

  @NonNull
  public final RobotoTextView structureItemLengthText;

  @NonNull
  public final RobotoTextView structureItemNameText;

  @NonNull
  public final RobotoTextView structureItemSmallBlindText;

  /**
   * Arguments follow the field order ante, big blind, length, name, small blind. Because all five
   * share one type, swapping two would still compile and bind the wrong views.
   */
  private StructureItemBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView structureItemAnteText,
      @NonNull RobotoTextView structureItemBigBlindText,
      @NonNull RobotoTextView structureItemLengthText,
      @NonNull RobotoTextView structureItemNameText,
      @NonNull RobotoTextView structureItemSmallBlindText) {
    this.rootView = rootView;
    this.structureItemAnteText = structureItemAnteText;
    this.structureItemBigBlindText = structureItemBigBlindText;
    this.structureItemLengthText = structureItemLengthText;
    this.structureItemNameText = structureItemNameText;
    this.structureItemSmallBlindText = structureItemSmallBlindText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StructureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StructureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the row take the parent's layout params without
    // being added yet. The parent adds it below only when attachToParent is true.
    View root = inflater.inflate(R.layout.structure_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StructureItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in the order ante, big blind, length, name, small blind, and the first null ends
    // the block. Only the earliest absent id appears in the exception, even when several are
    // missing.
    missingId: {
      id = R.id.structure_item_ante_text;
      RobotoTextView structureItemAnteText = ViewBindings.findChildViewById(rootView, id);
      if (structureItemAnteText == null) {
        break missingId;
      }

      id = R.id.structure_item_big_blind_text;
      RobotoTextView structureItemBigBlindText = ViewBindings.findChildViewById(rootView, id);
      if (structureItemBigBlindText == null) {
        break missingId;
      }

      id = R.id.structure_item_length_text;
      RobotoTextView structureItemLengthText = ViewBindings.findChildViewById(rootView, id);
      if (structureItemLengthText == null) {
        break missingId;
      }

      id = R.id.structure_item_name_text;
      RobotoTextView structureItemNameText = ViewBindings.findChildViewById(rootView, id);
      if (structureItemNameText == null) {
        break missingId;
      }

      id = R.id.structure_item_small_blind_text;
      RobotoTextView structureItemSmallBlindText = ViewBindings.findChildViewById(rootView, id);
      if (structureItemSmallBlindText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was handed a view that is not a
      // LinearLayout, even after all five lookups passed.
      return new StructureItemBinding((LinearLayout) rootView, structureItemAnteText,
          structureItemBigBlindText, structureItemLengthText, structureItemNameText,
          structureItemSmallBlindText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
