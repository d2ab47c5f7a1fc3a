/*
 * Binds the tournaments list layout, whose root must be a LinearLayout, to a TabLayout and a
 * ViewPager from the androidx.viewpager package rather than ViewPager2. inflate produces a
 * detached root, attaches it only on request, and delegates to bind. bind checks the tab layout
 * and then the pager, and returns a binding only if both exist; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.braridor.pokeratlasmobile.R;

public final class FragmentTournamentsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tournamentsListTabLayout;

  @NonNull
  public final ViewPager tournamentsListViewPager;

  private FragmentTournamentsListBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tournamentsListTabLayout, @NonNull ViewPager tournamentsListViewPager) {
    this.rootView = rootView;
    this.tournamentsListTabLayout = tournamentsListTabLayout;
    this.tournamentsListViewPager = tournamentsListViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTournamentsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTournamentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root, not the parent; the
    // manual addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tournaments_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTournamentsListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // The lookup order decides which id is reported. For example, with both views missing, id
    // holds R.id.tournaments_list_tabLayout when the block is left.
    missingId: {
      id = R.id.tournaments_list_tabLayout;
      TabLayout tournamentsListTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tournamentsListTabLayout == null) {
        break missingId;
      }

      id = R.id.tournaments_list_viewPager;
      ViewPager tournamentsListViewPager = ViewBindings.findChildViewById(rootView, id);
      if (tournamentsListViewPager == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException instead of with the
      // missing-view message.
      return new FragmentTournamentsListBinding((LinearLayout) rootView, tournamentsListTabLayout,
          tournamentsListViewPager);
    }
    // Only reached through a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
