/*
 * Binds the activity_withdraw_in_person layout: a CoordinatorLayout root holding a fragment
 * container, an app bar, a toolbar and a title text view. inflate builds the tree from the layout
 * and passes its root to bind. bind finds the four views by id and constructs the binding only if
 * all are present, otherwise it throws a NullPointerException naming the first absent id. As in
 * the other bindings, a returned object never holds a null view.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.DaxlineTextView;

public final class ActivityWithdrawInPersonBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView activityWithdrawInPersonFragmentContainer;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final DaxlineTextView toolbarTitleText;

  /**
   * Private constructor, so instances come only from bind, after all four lookups have succeeded.
   */
  private ActivityWithdrawInPersonBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView activityWithdrawInPersonFragmentContainer,
      @NonNull AppBarLayout appbar, @NonNull Toolbar toolbar,
      @NonNull DaxlineTextView toolbarTitleText) {
    this.rootView = rootView;
    this.activityWithdrawInPersonFragmentContainer = activityWithdrawInPersonFragmentContainer;
    this.appbar = appbar;
    this.toolbar = toolbar;
    this.toolbarTitleText = toolbarTitleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawInPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawInPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root that bind needs, not the parent.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_withdraw_in_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawInPersonBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id so the missing view can be named.
    int id;
    // Lookups run in the order container, appbar, toolbar, title. If both toolbar and
    // toolbar_title_text are absent, only toolbar is reported.
    missingId: {
      id = R.id.activity_withdraw_in_person_fragment_container;
      FragmentContainerView activityWithdrawInPersonFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityWithdrawInPersonFragmentContainer == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title_text;
      DaxlineTextView toolbarTitleText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is anything other than a CoordinatorLayout.
      return new ActivityWithdrawInPersonBinding((CoordinatorLayout) rootView,
          activityWithdrawInPersonFragmentContainer, appbar, toolbar, toolbarTitleText);
    }
    // Reached only after a break, with id set to the lookup that found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
