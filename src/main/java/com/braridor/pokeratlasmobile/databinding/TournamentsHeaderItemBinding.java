/*
 * Binds the tournaments header layout: a LinearLayout root with two FrameLayout chips, one for
 * live clocks and one for series. inflate passes the new tree to bind, which requires both chips
 * before it builds the binding and otherwise throws naming the missing id.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;

public final class TournamentsHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The chips are FrameLayout containers, so click handling or content set on them applies to the
   * whole frame.
   */
  @NonNull
  public final FrameLayout tournamentsHeaderLiveClocksChip;

  @NonNull
  public final FrameLayout tournamentsHeaderSeriesChip;

  private TournamentsHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout tournamentsHeaderLiveClocksChip,
      @NonNull FrameLayout tournamentsHeaderSeriesChip) {
    this.rootView = rootView;
    this.tournamentsHeaderLiveClocksChip = tournamentsHeaderLiveClocksChip;
    this.tournamentsHeaderSeriesChip = tournamentsHeaderSeriesChip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TournamentsHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TournamentsHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so the LinearLayout is what gets bound. Attaching afterwards needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tournaments_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TournamentsHeaderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The live clocks chip is checked first, so if both chips are missing, only that one is named.
    missingId: {
      id = R.id.tournaments_header_live_clocks_chip;
      FrameLayout tournamentsHeaderLiveClocksChip = ViewBindings.findChildViewById(rootView, id);
      if (tournamentsHeaderLiveClocksChip == null) {
        break missingId;
      }

      id = R.id.tournaments_header_series_chip;
      FrameLayout tournamentsHeaderSeriesChip = ViewBindings.findChildViewById(rootView, id);
      if (tournamentsHeaderSeriesChip == null) {
        break missingId;
      }

      // Reached only with both chips found. The root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new TournamentsHeaderItemBinding((LinearLayout) rootView,
          tournamentsHeaderLiveClocksChip, tournamentsHeaderSeriesChip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
