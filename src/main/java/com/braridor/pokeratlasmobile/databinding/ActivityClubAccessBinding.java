/*
 * Binds the club-access screen layout to typed fields for its app bar, progress bar, toolbar,
 * toolbar title and ViewPager2. inflate produces the tree from R.layout.activity_club_access,
 * attaches it to a parent only when asked, and passes it to bind; bind also works on a tree
 * inflated elsewhere. All five lookups must succeed before the private constructor runs, so the
 * fields are never null and never reassigned.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class ActivityClubAccessBinding implements ViewBinding {
  /**
   * rootView is the object bind received, kept under the narrower CoordinatorLayout type for
   * getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout clubAccessAppbar;

  @NonNull
  public final ProgressBar clubAccessProgressBar;

  @NonNull
  public final Toolbar clubAccessToolbar;

  @NonNull
  public final RobotoTextView clubAccessToolbarTitle;

  @NonNull
  public final ViewPager2 clubAccessViewPager;

  private ActivityClubAccessBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout clubAccessAppbar, @NonNull ProgressBar clubAccessProgressBar,
      @NonNull Toolbar clubAccessToolbar, @NonNull RobotoTextView clubAccessToolbarTitle,
      @NonNull ViewPager2 clubAccessViewPager) {
    this.rootView = rootView;
    this.clubAccessAppbar = clubAccessAppbar;
    this.clubAccessProgressBar = clubAccessProgressBar;
    this.clubAccessToolbar = clubAccessToolbar;
    this.clubAccessToolbarTitle = clubAccessToolbarTitle;
    this.clubAccessViewPager = clubAccessViewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClubAccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the new tree unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClubAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_club_access, parent, false);
    // The inflater itself never attaches, so this addView is the only place where the root joins
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClubAccessBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error can name the one that is missing.
    int id;
    // A null lookup breaks out before any field is built, and the views found before it are
    // dropped.
    missingId: {
      id = R.id.club_access_appbar;
      AppBarLayout clubAccessAppbar = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessAppbar == null) {
        break missingId;
      }

      id = R.id.club_access_progressBar;
      ProgressBar clubAccessProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessProgressBar == null) {
        break missingId;
      }

      id = R.id.club_access_toolbar;
      Toolbar clubAccessToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessToolbar == null) {
        break missingId;
      }

      id = R.id.club_access_toolbar_title;
      // findChildViewById is generic, so the result is cast to RobotoTextView here, and a
      // different view type under this id throws ClassCastException.
      RobotoTextView clubAccessToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessToolbarTitle == null) {
        break missingId;
      }

      id = R.id.club_access_viewPager;
      ViewPager2 clubAccessViewPager = ViewBindings.findChildViewById(rootView, id);
      if (clubAccessViewPager == null) {
        break missingId;
      }

      return new ActivityClubAccessBinding((CoordinatorLayout) rootView, clubAccessAppbar,
          clubAccessProgressBar, clubAccessToolbar, clubAccessToolbarTitle, clubAccessViewPager);
    }
    // Example: if only club_access_viewPager is absent, the four earlier lookups pass, id holds
    // its id, and the message ends with id/club_access_viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
