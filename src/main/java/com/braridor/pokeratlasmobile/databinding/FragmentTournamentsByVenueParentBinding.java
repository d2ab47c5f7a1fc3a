/*
 * Binds the venue tournaments parent layout, whose root must be a LinearLayout, to its TabLayout
 * and ViewPager2 children. inflate inflates without attaching, adds the root to the parent if
 * requested, and passes it to bind, which checks the tab layout first and then the pager. The
 * object is built only when both views are found; otherwise a NullPointerException names the first
 * missing id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.braridor.pokeratlasmobile.R;

public final class FragmentTournamentsByVenueParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tournamentsByVenueParentTabLayout;

  @NonNull
  public final ViewPager2 tournamentsByVenueParentViewPager;

  private FragmentTournamentsByVenueParentBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tournamentsByVenueParentTabLayout,
      @NonNull ViewPager2 tournamentsByVenueParentViewPager) {
    this.rootView = rootView;
    this.tournamentsByVenueParentTabLayout = tournamentsByVenueParentTabLayout;
    this.tournamentsByVenueParentViewPager = tournamentsByVenueParentViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTournamentsByVenueParentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params come from a parent and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTournamentsByVenueParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root itself, which bind needs to
    // cast. Attachment, if asked for, happens on the next line, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_tournaments_by_venue_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTournamentsByVenueParentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Both ids must resolve under rootView. If the tab layout is missing, the pager is never
    // looked up, so one failure reports exactly one id.
    missingId: {
      id = R.id.tournaments_by_venue_parent_tabLayout;
      TabLayout tournamentsByVenueParentTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tournamentsByVenueParentTabLayout == null) {
        break missingId;
      }

      id = R.id.tournaments_by_venue_parent_viewPager;
      ViewPager2 tournamentsByVenueParentViewPager = ViewBindings.findChildViewById(rootView, id);
      if (tournamentsByVenueParentViewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise ClassCastException is
      // thrown after both lookups have succeeded.
      return new FragmentTournamentsByVenueParentBinding((LinearLayout) rootView,
          tournamentsByVenueParentTabLayout, tournamentsByVenueParentViewPager);
    }
    // Converts the numeric id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
