/*
 * Binds the views of the linked-accounts screen into final fields so callers reach them without
 * repeated lookups. Both inflate overloads inflate the layout and pass its root to bind. bind
 * fetches each required child by ID in a fixed order and builds an instance only when all five are
 * found. A missing child ends bind with a NullPointerException naming that ID, so a finished
 * object never holds a null view field.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.braridor.pokeratlasmobile.R;

public final class ActivityLinkedAccountsBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy; bind casts whatever root it is given to CoordinatorLayout, so a
   * root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final Toolbar pokeratlasToolbar;

  @NonNull
  public final AppBarLayout pokeratlasWebviewAppbarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private ActivityLinkedAccountsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView emptyView, @NonNull Toolbar pokeratlasToolbar,
      @NonNull AppBarLayout pokeratlasWebviewAppbarLayout, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.pokeratlasToolbar = pokeratlasToolbar;
    this.pokeratlasWebviewAppbarLayout = pokeratlasWebviewAppbarLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a root that has no container, so no parent layout params are applied to it.
   */
  @NonNull
  public static ActivityLinkedAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkedAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the parent's layout params
    // while leaving attachment to the flag checked below.
    View root = inflater.inflate(R.layout.activity_linked_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkedAccountsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id holding the first view that was not
    // found, and the views after it are never checked.
    missingId: {
      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.pokeratlas_toolbar;
      Toolbar pokeratlasToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pokeratlasToolbar == null) {
        break missingId;
      }

      id = R.id.pokeratlas_webview_appbarLayout;
      AppBarLayout pokeratlasWebviewAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (pokeratlasWebviewAppbarLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views, which keeps the @NonNull
      // fields true.
      return new ActivityLinkedAccountsBinding((CoordinatorLayout) rootView, emptyView,
          pokeratlasToolbar, pokeratlasWebviewAppbarLayout, recyclerView, swipeRefreshLayout);
    }
    // Example: if no toolbar is found, id is R.id.pokeratlas_toolbar, and getResourceName yields
    // its full name in the package:id/pokeratlas_toolbar form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
