/*
 * Binds the required_paywall_card layout: a root FrameLayout holding an icon ImageView, a
 * LinearLayout and a text view. inflate produces the tree, and bind resolves the three children by
 * id. It returns the holder only when all three are found and otherwise throws a
 * NullPointerException with the resource name of the first one missing.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class RequiredPaywallCardBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView paywallIcon;

  @NonNull
  public final LinearLayout requirePaywallCardButton;

  @NonNull
  public final RobotoTextView requiredPaywallCardText;

  /**
   * Private, so bind is the only path to an instance, and it runs only after all three lookups
   * succeed.
   */
  private RequiredPaywallCardBinding(@NonNull FrameLayout rootView, @NonNull ImageView paywallIcon,
      @NonNull LinearLayout requirePaywallCardButton,
      @NonNull RobotoTextView requiredPaywallCardText) {
    this.rootView = rootView;
    this.paywallIcon = paywallIcon;
    this.requirePaywallCardButton = requirePaywallCardButton;
    this.requiredPaywallCardText = requiredPaywallCardText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequiredPaywallCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequiredPaywallCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false. A given parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.required_paywall_card, parent, false);
    if (attachToParent) {
      // Added by hand, so attachToParent true requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequiredPaywallCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked in the order icon, LinearLayout, text; the first null decides which id the message
      // names.
      id = R.id.paywall_icon;
      ImageView paywallIcon = ViewBindings.findChildViewById(rootView, id);
      if (paywallIcon == null) {
        break missingId;
      }

      id = R.id.require_paywall_card_button;
      LinearLayout requirePaywallCardButton = ViewBindings.findChildViewById(rootView, id);
      if (requirePaywallCardButton == null) {
        break missingId;
      }

      id = R.id.required_paywall_card_text;
      RobotoTextView requiredPaywallCardText = ViewBindings.findChildViewById(rootView, id);
      if (requiredPaywallCardText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new RequiredPaywallCardBinding((FrameLayout) rootView, paywallIcon,
          requirePaywallCardButton, requiredPaywallCardText);
    }
    // Reached only after a break. The failed id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
