/*
 * Connects the fragment_location_filter_list_dialog layout to typed view references. The layout
 * holds apply and clear buttons, a chip group, two dividers, a list, and a search field inside a
 * text-input layout. inflate builds the tree and passes its root to bind. bind looks up all eight
 * children under a ConstraintLayout root and returns the binding only when each one is found.
 * Callers read the public final fields, none of which change after construction.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.braridor.pokeratlasmobile.R;

public final class FragmentLocationFilterListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonApply;

  @NonNull
  public final AppCompatButton buttonClear;

  @NonNull
  public final ChipGroup chipGroup;

  /**
   * Typed as plain View, so any kind of view with this id satisfies the lookup; only its absence
   * makes bind fail.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final RecyclerView locationsList;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final TextInputLayout tilSearch;

  private FragmentLocationFilterListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonApply, @NonNull AppCompatButton buttonClear,
      @NonNull ChipGroup chipGroup, @NonNull View dividerBottom, @NonNull View dividerTop,
      @NonNull RecyclerView locationsList, @NonNull TextInputEditText searchInput,
      @NonNull TextInputLayout tilSearch) {
    this.rootView = rootView;
    this.buttonApply = buttonApply;
    this.buttonClear = buttonClear;
    this.chipGroup = chipGroup;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.locationsList = locationsList;
    this.searchInput = searchInput;
    this.tilSearch = tilSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationFilterListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationFilterListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_location_filter_list_dialog, parent, false);
    // A true attachToParent requires a non-null parent, since with null this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationFilterListDialogBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the first missing view can be reported by name.
    int id;
    // Lookups run in field order and the first null breaks out to the throw. For example, with
    // both chip_group and search_input absent, only chip_group is reported.
    missingId: {
      id = R.id.button_apply;
      AppCompatButton buttonApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

      id = R.id.button_clear;
      AppCompatButton buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.locations_list;
      RecyclerView locationsList = ViewBindings.findChildViewById(rootView, id);
      if (locationsList == null) {
        break missingId;
      }

      id = R.id.search_input;
      // searchInput and tilSearch are each looked up from rootView independently, so the binding
      // does not check that the edit text sits inside that text-input layout.
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.til_search;
      TextInputLayout tilSearch = ViewBindings.findChildViewById(rootView, id);
      if (tilSearch == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException here
      // rather than a missing-view error.
      return new FragmentLocationFilterListDialogBinding((ConstraintLayout) rootView, buttonApply,
          buttonClear, chipGroup, dividerBottom, dividerTop, locationsList, searchInput, tilSearch);
    }
    // getResourceName maps the numeric id to its full name, such as package:id/button_clear, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
