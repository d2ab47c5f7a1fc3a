/*
 * Binds the require_paywall_live_info layout, whose root LinearLayout also serves as the container
 * field. inflate creates the tree and passes its root to bind. bind finds the card, image and
 * caption text by id among the root's descendants and builds the holder once all three are
 * present. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;

public final class RequirePaywallLiveInfoBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout requirePaywallLiveInfoCard;

  /**
   * The same object as rootView: bind assigns the root here instead of looking up a child.
   */
  @NonNull
  public final LinearLayout requirePaywallLiveInfoContainer;

  @NonNull
  public final ImageView requirePaywallLiveInfoImage;

  @NonNull
  public final TextView requirePaywallLiveInfoTableCaptainText;

  /**
   * Private, so instances exist only after bind has resolved every child.
   */
  private RequirePaywallLiveInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout requirePaywallLiveInfoCard,
      @NonNull LinearLayout requirePaywallLiveInfoContainer,
      @NonNull ImageView requirePaywallLiveInfoImage,
      @NonNull TextView requirePaywallLiveInfoTableCaptainText) {
    this.rootView = rootView;
    this.requirePaywallLiveInfoCard = requirePaywallLiveInfoCard;
    this.requirePaywallLiveInfoContainer = requirePaywallLiveInfoContainer;
    this.requirePaywallLiveInfoImage = requirePaywallLiveInfoImage;
    this.requirePaywallLiveInfoTableCaptainText = requirePaywallLiveInfoTableCaptainText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequirePaywallLiveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root receives no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequirePaywallLiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root. A non-null parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.require_paywall_live_info, parent, false);
    if (attachToParent) {
      // Manual attach, so a true flag needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequirePaywallLiveInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The card is checked first, so if it and the image are both missing, the message names the
      // card.
      id = R.id.require_paywall_live_info_card;
      FrameLayout requirePaywallLiveInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (requirePaywallLiveInfoCard == null) {
        break missingId;
      }

      // No id lookup and no null check here. The container is the root itself, and this cast
      // throws ClassCastException, before the image and text are checked, if the root is not a
      // LinearLayout.
      LinearLayout requirePaywallLiveInfoContainer = (LinearLayout) rootView;

      id = R.id.require_paywall_live_info_image;
      ImageView requirePaywallLiveInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (requirePaywallLiveInfoImage == null) {
        break missingId;
      }

      id = R.id.require_paywall_live_info_table_captain_text;
      TextView requirePaywallLiveInfoTableCaptainText = ViewBindings.findChildViewById(rootView, id);
      if (requirePaywallLiveInfoTableCaptainText == null) {
        break missingId;
      }

      return new RequirePaywallLiveInfoBinding((LinearLayout) rootView,
          requirePaywallLiveInfoCard, requirePaywallLiveInfoContainer, requirePaywallLiveInfoImage,
          requirePaywallLiveInfoTableCaptainText);
    }
    // Only a break leads here. id names the lookup that returned null and is turned into its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
