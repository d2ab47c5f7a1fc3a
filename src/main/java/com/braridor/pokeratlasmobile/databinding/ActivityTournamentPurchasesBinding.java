/*
 * Binds the tournament-purchases layout: inflate builds the view tree and bind resolves ten named
 * children under a CoordinatorLayout root, returning an object that holds them or throwing with
 * the resource name of the first one not found. The four filter buttons, the empty message, the
 * progress bar and the list are exposed side by side with no logic between them, so showing,
 * hiding or filling them is left entirely to the caller.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.DaxlineTextView;

/**
 * The constructor is private, so instances exist only after bind has found every view, which keeps
 * all ten fields and the root non-null.
 */
public final class ActivityTournamentPurchasesBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot(); no public field aliases it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout activityTournamentPurchaseAppbar;

  @NonNull
  public final Button activityTournamentPurchaseButtonFilterAll;

  @NonNull
  public final Button activityTournamentPurchaseButtonFilterAvailable;

  @NonNull
  public final Button activityTournamentPurchaseButtonFilterUsed;

  @NonNull
  public final Button activityTournamentPurchaseButtonFilterVoided;

  @NonNull
  public final TextView activityTournamentPurchaseEmptyMessage;

  @NonNull
  public final ProgressBar activityTournamentPurchaseProgressBar;

  @NonNull
  public final RecyclerView activityTournamentPurchaseRecyclerView;

  @NonNull
  public final Toolbar activityTournamentPurchaseToolbar;

  /**
   * Declared as DaxlineTextView, so the view carrying this ID must be of that class or bind fails
   * with ClassCastException at the typed assignment.
   */
  @NonNull
  public final DaxlineTextView activityTournamentPurchaseToolbarTitleText;

  /**
   * Only stores references already checked by bind; it performs no lookups of its own.
   */
  private ActivityTournamentPurchasesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout activityTournamentPurchaseAppbar,
      @NonNull Button activityTournamentPurchaseButtonFilterAll,
      @NonNull Button activityTournamentPurchaseButtonFilterAvailable,
      @NonNull Button activityTournamentPurchaseButtonFilterUsed,
      @NonNull Button activityTournamentPurchaseButtonFilterVoided,
      @NonNull TextView activityTournamentPurchaseEmptyMessage,
      @NonNull ProgressBar activityTournamentPurchaseProgressBar,
      @NonNull RecyclerView activityTournamentPurchaseRecyclerView,
      @NonNull Toolbar activityTournamentPurchaseToolbar,
      @NonNull DaxlineTextView activityTournamentPurchaseToolbarTitleText) {
    this.rootView = rootView;
    this.activityTournamentPurchaseAppbar = activityTournamentPurchaseAppbar;
    this.activityTournamentPurchaseButtonFilterAll = activityTournamentPurchaseButtonFilterAll;
    this.activityTournamentPurchaseButtonFilterAvailable = activityTournamentPurchaseButtonFilterAvailable;
    this.activityTournamentPurchaseButtonFilterUsed = activityTournamentPurchaseButtonFilterUsed;
    this.activityTournamentPurchaseButtonFilterVoided = activityTournamentPurchaseButtonFilterVoided;
    this.activityTournamentPurchaseEmptyMessage = activityTournamentPurchaseEmptyMessage;
    this.activityTournamentPurchaseProgressBar = activityTournamentPurchaseProgressBar;
    this.activityTournamentPurchaseRecyclerView = activityTournamentPurchaseRecyclerView;
    this.activityTournamentPurchaseToolbar = activityTournamentPurchaseToolbar;
    this.activityTournamentPurchaseToolbarTitleText = activityTournamentPurchaseToolbarTitleText;
  }

  /**
   * Narrows the return type to CoordinatorLayout so callers need no cast to use coordinator
   * features.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so no container resolves the root's layout_ attributes and the result is
   * left unattached.
   */
  @NonNull
  public static ActivityTournamentPurchasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTournamentPurchasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is always the layout root that bind expects to
    // cast and search, not the parent.
    View root = inflater.inflate(R.layout.activity_tournament_purchases, parent, false);
    // Manual attach after inflating; with attachToParent true, parent must be non-null because
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTournamentPurchasesBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its ID.
    int id;
    // A labeled block lets each failed lookup break out to the error path with id still naming the
    // view that failed; success returns from inside, so the lines after the block run only on
    // failure.
    missingId: {
      // Each lookup assigns id first, then searches only beneath the root via
      // ViewBindings.findChildViewById, which returns null on no match.
      id = R.id.activity_tournament_purchase_appbar;
      AppBarLayout activityTournamentPurchaseAppbar = ViewBindings.findChildViewById(rootView, id);
      if (activityTournamentPurchaseAppbar == null) {
        break missingId;
      }

      id = R.id.activity_tournament_purchase_button_filter_all;
      Button activityTournamentPurchaseButtonFilterAll = ViewBindings.findChildViewById(rootView, id);
      if (activityTournamentPurchaseButtonFilterAll == null) {
        break missingId;
      }

      id = R.id.activity_tournament_purchase_button_filter_available;
      Button activityTournamentPurchaseButtonFilterAvailable = ViewBindings.findChildViewById(rootView, id);
      if (activityTournamentPurchaseButtonFilterAvailable == null) {
        break missingId;
      }

      id = R.id.activity_tournament_purchase_button_filter_used;
      Button activityTournamentPurchaseButtonFilterUsed = ViewBindings.findChildViewById(rootView, id);
      if (activityTournamentPurchaseButtonFilterUsed == null) {
        break missingId;
      }

      id = R.id.activity_tournament_purchase_button_filter_voided;
      Button activityTournamentPurchaseButtonFilterVoided = ViewBindings.findChildViewById(rootView, id);
      if (activityTournamentPurchaseButtonFilterVoided == null) {
        break missingId;
      }

      id = R.id.activity_tournament_purchase_empty_message;
      TextView activityTournamentPurchaseEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (activityTournamentPurchaseEmptyMessage == null) {
        break missingId;
      }

      // These IDs mix underscores with camelCase (progressBar, recyclerView); the R.id names must
      // match the layout's android:id values exactly, or the lookup finds nothing and bind throws.
      id = R.id.activity_tournament_purchase_progressBar;
      ProgressBar activityTournamentPurchaseProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (activityTournamentPurchaseProgressBar == null) {
        break missingId;
      }

      id = R.id.activity_tournament_purchase_recyclerView;
      RecyclerView activityTournamentPurchaseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activityTournamentPurchaseRecyclerView == null) {
        break missingId;
      }

      id = R.id.activity_tournament_purchase_toolbar;
      Toolbar activityTournamentPurchaseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityTournamentPurchaseToolbar == null) {
        break missingId;
      }

      id = R.id.activity_tournament_purchase_toolbar_title_text;
      DaxlineTextView activityTournamentPurchaseToolbarTitleText = ViewBindings.findChildViewById(rootView, id);
      if (activityTournamentPurchaseToolbarTitleText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The four filter Button arguments share one
      // type, so swapping their order would compile but wire the wrong buttons.
      return new ActivityTournamentPurchasesBinding((CoordinatorLayout) rootView,
          activityTournamentPurchaseAppbar, activityTournamentPurchaseButtonFilterAll,
          activityTournamentPurchaseButtonFilterAvailable,
          activityTournamentPurchaseButtonFilterUsed,
          activityTournamentPurchaseButtonFilterVoided, activityTournamentPurchaseEmptyMessage,
          activityTournamentPurchaseProgressBar, activityTournamentPurchaseRecyclerView,
          activityTournamentPurchaseToolbar, activityTournamentPurchaseToolbarTitleText);
    }
    // Converts the leftover id into a readable resource name; a missing progress bar, for example,
    // yields a name ending in id/activity_tournament_purchase_progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception surfaces a layout without a required view at bind time rather than at first
    // use of an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
