/*
 * Wraps the activity_share_receiver layout, whose only looked-up view is loading_logo under a
 * CoordinatorLayout root; inflate builds the tree, and bind checks for the logo before
 * constructing the binding.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;

public final class ActivityShareReceiverBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView loadingLogo;

  private ActivityShareReceiverBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView loadingLogo) {
    this.rootView = rootView;
    this.loadingLogo = loadingLogo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, as the root is added to it after
   * inflating.
   */
  @NonNull
  public static ActivityShareReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_share_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, a missing-view error can only ever name loading_logo.
   */
  @NonNull
  public static ActivityShareReceiverBinding bind(@NonNull View rootView) {
    // The lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.loading_logo;
      ImageView loadingLogo = ViewBindings.findChildViewById(rootView, id);
      if (loadingLogo == null) {
        break missingId;
      }

      // The root is cast only after the logo is found, so a root that is not a CoordinatorLayout
      // fails here with a ClassCastException.
      return new ActivityShareReceiverBinding((CoordinatorLayout) rootView, loadingLogo);
    }
    // Reached only through the break above, with id still holding the logo's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
