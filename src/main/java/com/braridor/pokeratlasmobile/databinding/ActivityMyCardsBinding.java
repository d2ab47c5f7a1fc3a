/*
 * Binds the my-cards screen: an app bar, toolbar, progress bar, card list, an empty-state layout
 * and a card-number text. The two inflate overloads funnel into bind, which resolves six child IDs
 * one after another. Only when all of them resolve does bind cast the root to FrameLayout and
 * build the binding. Any missing view stops the chain with a NullPointerException that names it.
 * Because the empty view, progress bar and list are all required, a layout must contain each one
 * even if only one is shown at a time.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class ActivityMyCardsBinding implements ViewBinding {
  /**
   * Unlike the CoordinatorLayout roots of the other screens, this root is a FrameLayout, and
   * getRoot returns that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout myCardsAppbar;

  @NonNull
  public final LinearLayout myCardsNoCardsView;

  @NonNull
  public final ProgressBar myCardsProgressBar;

  @NonNull
  public final RecyclerView myCardsRecyclerView;

  @NonNull
  public final Toolbar myCardsToolbar;

  /**
   * Typed as RobotoTextView, so the view found under reward_card_number_text must be that class or
   * the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final RobotoTextView rewardCardNumberText;

  /**
   * Private; bind passes in only views it has already confirmed are present.
   */
  private ActivityMyCardsBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout myCardsAppbar, @NonNull LinearLayout myCardsNoCardsView,
      @NonNull ProgressBar myCardsProgressBar, @NonNull RecyclerView myCardsRecyclerView,
      @NonNull Toolbar myCardsToolbar, @NonNull RobotoTextView rewardCardNumberText) {
    this.rootView = rootView;
    this.myCardsAppbar = myCardsAppbar;
    this.myCardsNoCardsView = myCardsNoCardsView;
    this.myCardsProgressBar = myCardsProgressBar;
    this.myCardsRecyclerView = myCardsRecyclerView;
    this.myCardsToolbar = myCardsToolbar;
    this.rewardCardNumberText = rewardCardNumberText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, giving a standalone root.
   */
  @NonNull
  public static ActivityMyCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root rather than the parent;
    // bind needs that root.
    View root = inflater.inflate(R.layout.activity_my_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCardsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first null breaks out with id still naming it, so
    // later views are never searched.
    missingId: {
      id = R.id.my_cards_appbar;
      AppBarLayout myCardsAppbar = ViewBindings.findChildViewById(rootView, id);
      if (myCardsAppbar == null) {
        break missingId;
      }

      id = R.id.my_cards_no_cards_view;
      LinearLayout myCardsNoCardsView = ViewBindings.findChildViewById(rootView, id);
      if (myCardsNoCardsView == null) {
        break missingId;
      }

      id = R.id.my_cards_progressBar;
      ProgressBar myCardsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (myCardsProgressBar == null) {
        break missingId;
      }

      id = R.id.my_cards_recyclerView;
      RecyclerView myCardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myCardsRecyclerView == null) {
        break missingId;
      }

      id = R.id.my_cards_toolbar;
      Toolbar myCardsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myCardsToolbar == null) {
        break missingId;
      }

      id = R.id.reward_card_number_text;
      RobotoTextView rewardCardNumberText = ViewBindings.findChildViewById(rootView, id);
      if (rewardCardNumberText == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; any other root type fails here with a
      // ClassCastException.
      return new ActivityMyCardsBinding((FrameLayout) rootView, myCardsAppbar, myCardsNoCardsView,
          myCardsProgressBar, myCardsRecyclerView, myCardsToolbar, rewardCardNumberText);
    }
    // Example: if my_cards_progressBar is absent, the two earlier lookups succeed, id stops at
    // R.id.my_cards_progressBar, and the message carries its package:id/my_cards_progressBar name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
