/*
 * Binds the filter-by-favorites layout: a LinearLayout root that doubles as the container field, a
 * switch, and an included badge layout wrapped in its own ProBadgeBinding. inflate hands the root
 * to bind, which resolves the switch and then the badge by id before building the binding. If
 * either is not found, bind throws a NullPointerException naming that id.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;

public final class FragmentFilterByFavoritesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind assigns both from the one root view.
   */
  @NonNull
  public final LinearLayout filterByFavoritesContainer;

  @NonNull
  public final SwitchCompat filterByFavoritesSwitch;

  /**
   * Holds a nested binding for the included badge layout rather than a plain view.
   */
  @NonNull
  public final ProBadgeBinding profileHeaderProBadge;

  private FragmentFilterByFavoritesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout filterByFavoritesContainer,
      @NonNull SwitchCompat filterByFavoritesSwitch,
      @NonNull ProBadgeBinding profileHeaderProBadge) {
    this.rootView = rootView;
    this.filterByFavoritesContainer = filterByFavoritesContainer;
    this.filterByFavoritesSwitch = filterByFavoritesSwitch;
    this.profileHeaderProBadge = profileHeaderProBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterByFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterByFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView call below so that bind sees the layout's own root; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_filter_by_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterByFavoritesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Taken from the root by a cast rather than looked up, because findChildViewById searches
      // only below the root; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout filterByFavoritesContainer = (LinearLayout) rootView;

      id = R.id.filter_by_favorites_switch;
      SwitchCompat filterByFavoritesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (filterByFavoritesSwitch == null) {
        break missingId;
      }

      id = R.id.profile_header_pro_badge;
      View profileHeaderProBadge = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderProBadge == null) {
        break missingId;
      }
      // The found include view is handed to ProBadgeBinding.bind, and the binding it returns, not
      // the view, is what gets stored.
      ProBadgeBinding binding_profileHeaderProBadge = ProBadgeBinding.bind(profileHeaderProBadge);

      return new FragmentFilterByFavoritesBinding((LinearLayout) rootView,
          filterByFavoritesContainer, filterByFavoritesSwitch, binding_profileHeaderProBadge);
    }
    // id holds the switch id or the badge id, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
