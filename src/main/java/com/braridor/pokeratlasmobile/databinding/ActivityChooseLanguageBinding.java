/*
 * Binds the language-picker layout R.layout.activity_choose_language to typed fields. inflate
 * creates the view tree and passes it to bind, which finds an app bar, a ListView and a toolbar by
 * id and only then builds the object. A missing child raises a NullPointerException with its
 * resource name, and a root that is not a CoordinatorLayout fails the cast.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.braridor.pokeratlasmobile.R;

public final class ActivityChooseLanguageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout chooseLanguageAppBarLayout;

  @NonNull
  public final ListView chooseLanguageRecyclerView;

  @NonNull
  public final Toolbar chooseLanguageToolbar;

  private ActivityChooseLanguageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout chooseLanguageAppBarLayout,
      @NonNull ListView chooseLanguageRecyclerView, @NonNull Toolbar chooseLanguageToolbar) {
    this.rootView = rootView;
    this.chooseLanguageAppBarLayout = chooseLanguageAppBarLayout;
    this.chooseLanguageRecyclerView = chooseLanguageRecyclerView;
    this.chooseLanguageToolbar = chooseLanguageToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own CoordinatorLayout rather
    // than the parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.activity_choose_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseLanguageBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error can name the one that is missing.
    int id;
    // The three lookups run in declaration order; the first null skips the rest and jumps to the
    // error path after the block.
    missingId: {
      id = R.id.choose_language_app_bar_layout;
      AppBarLayout chooseLanguageAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseLanguageAppBarLayout == null) {
        break missingId;
      }

      id = R.id.choose_language_recycler_view;
      // findChildViewById is generic, so the result is cast to ListView at this assignment, and a
      // view of another type under this id throws ClassCastException.
      ListView chooseLanguageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chooseLanguageRecyclerView == null) {
        break missingId;
      }

      id = R.id.choose_language_toolbar;
      Toolbar chooseLanguageToolbar = ViewBindings.findChildViewById(rootView, id);
      if (chooseLanguageToolbar == null) {
        break missingId;
      }

      return new ActivityChooseLanguageBinding((CoordinatorLayout) rootView,
          chooseLanguageAppBarLayout, chooseLanguageRecyclerView, chooseLanguageToolbar);
    }
    // Runs only after a break; for example, a missing toolbar yields "Missing required view with
    // ID: " plus the full name ending in id/choose_language_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
