/*
 * Binds the reminders screen: toolbar, app bar, reminder list, an empty-state frame, a paywall
 * frame and a nested pro badge. Both inflate overloads hand the root view to bind. bind resolves
 * six child IDs in a fixed order and wraps the pro badge view in its own ProBadgeBinding before
 * continuing. The binding is constructed only after all six views are found. A missing one throws
 * a NullPointerException with that view's resource name.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.braridor.pokeratlasmobile.R;

public final class ActivityMyRemindersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Both frames are required by bind, so the layout must contain the empty-state and paywall
   * containers even when the list is the part being shown.
   */
  @NonNull
  public final FrameLayout activityMyRemindersNoYetReminders;

  @NonNull
  public final FrameLayout activityMyRemindersRequiredPaywall;

  @NonNull
  public final AppBarLayout myRemindersAppBar;

  /**
   * Held as a ProBadgeBinding rather than a raw view, so callers reach the badge's children
   * through that object's own fields.
   */
  @NonNull
  public final ProBadgeBinding myRemindersProBadge;

  @NonNull
  public final RecyclerView myRemindersRecyclerView;

  @NonNull
  public final Toolbar myRemindersToolbar;

  /**
   * Private constructor; the nested badge binding arrives already built by bind.
   */
  private ActivityMyRemindersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout activityMyRemindersNoYetReminders,
      @NonNull FrameLayout activityMyRemindersRequiredPaywall,
      @NonNull AppBarLayout myRemindersAppBar, @NonNull ProBadgeBinding myRemindersProBadge,
      @NonNull RecyclerView myRemindersRecyclerView, @NonNull Toolbar myRemindersToolbar) {
    this.rootView = rootView;
    this.activityMyRemindersNoYetReminders = activityMyRemindersNoYetReminders;
    this.activityMyRemindersRequiredPaywall = activityMyRemindersRequiredPaywall;
    this.myRemindersAppBar = myRemindersAppBar;
    this.myRemindersProBadge = myRemindersProBadge;
    this.myRemindersRecyclerView = myRemindersRecyclerView;
    this.myRemindersToolbar = myRemindersToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent gives the inflater layout params, and the caller's flag alone decides whether
   * addView runs.
   */
  @NonNull
  public static ActivityMyRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_reminders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyRemindersBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out of this block leaves id pointing at the first
    // missing view.
    missingId: {
      id = R.id.activity_my_reminders_no_yet_reminders;
      FrameLayout activityMyRemindersNoYetReminders = ViewBindings.findChildViewById(rootView, id);
      if (activityMyRemindersNoYetReminders == null) {
        break missingId;
      }

      id = R.id.activity_my_reminders_required_paywall;
      FrameLayout activityMyRemindersRequiredPaywall = ViewBindings.findChildViewById(rootView, id);
      if (activityMyRemindersRequiredPaywall == null) {
        break missingId;
      }

      id = R.id.my_reminders_app_bar;
      AppBarLayout myRemindersAppBar = ViewBindings.findChildViewById(rootView, id);
      if (myRemindersAppBar == null) {
        break missingId;
      }

      id = R.id.my_reminders_pro_badge;
      // Kept as a plain View because it is only passed to ProBadgeBinding.bind; the outer binding
      // does not store the badge view itself.
      View myRemindersProBadge = ViewBindings.findChildViewById(rootView, id);
      if (myRemindersProBadge == null) {
        break missingId;
      }
      // Runs before the list and toolbar are looked up, so if ProBadgeBinding.bind throws, that
      // exception surfaces before any later missing view is reported.
      ProBadgeBinding binding_myRemindersProBadge = ProBadgeBinding.bind(myRemindersProBadge);

      id = R.id.my_reminders_recycler_view;
      RecyclerView myRemindersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myRemindersRecyclerView == null) {
        break missingId;
      }

      id = R.id.my_reminders_toolbar;
      Toolbar myRemindersToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myRemindersToolbar == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after every lookup and the badge binding have
      // succeeded.
      return new ActivityMyRemindersBinding((CoordinatorLayout) rootView,
          activityMyRemindersNoYetReminders, activityMyRemindersRequiredPaywall, myRemindersAppBar,
          binding_myRemindersProBadge, myRemindersRecyclerView, myRemindersToolbar);
    }
    // Example: with the toolbar missing, every earlier step passes, id ends as
    // R.id.my_reminders_toolbar, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
