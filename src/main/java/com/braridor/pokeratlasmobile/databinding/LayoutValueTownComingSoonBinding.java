/*
 * Binds a layout whose root is a LinearLayout and whose one required child is a
 * FragmentContainerView, exposed as valueTownRequiredPaywallCard. Both inflate overloads inflate
 * the layout and pass its root to bind, which fails with a NullPointerException naming the id when
 * that child is not found.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;

public final class LayoutValueTownComingSoonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView valueTownRequiredPaywallCard;

  private LayoutValueTownComingSoonBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView valueTownRequiredPaywallCard) {
    this.rootView = rootView;
    this.valueTownRequiredPaywallCard = valueTownRequiredPaywallCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutValueTownComingSoonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutValueTownComingSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent set with a null parent makes the
    // addView call below throw.
    View root = inflater.inflate(R.layout.layout_value_town_coming_soon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutValueTownComingSoonBinding bind(@NonNull View rootView) {
    // With one lookup there is no labeled block; the null check and the throw sit inline.
    int id;
    id = R.id.value_town_required_paywall_card;
    FragmentContainerView valueTownRequiredPaywallCard = ViewBindings.findChildViewById(rootView, id);
    if (valueTownRequiredPaywallCard == null) {
      // getResourceName turns the numeric id into its full resource name, so the message names the
      // view rather than a number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root element to be a LinearLayout.
    return new LayoutValueTownComingSoonBinding((LinearLayout) rootView, valueTownRequiredPaywallCard);
  }
}
