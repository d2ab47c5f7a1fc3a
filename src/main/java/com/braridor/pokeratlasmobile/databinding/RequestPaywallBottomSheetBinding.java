/*
 * Binds the request_paywall_bottom_sheet layout. inflate builds the view tree, and bind finds the
 * close button, description, learn-more button and title by id, returning a holder only when all
 * four exist. The root must be a RelativeLayout and is exposed through getRoot. A missing child
 * ends bind with a NullPointerException that names that child's resource.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;

public final class RequestPaywallBottomSheetBinding implements ViewBinding {
  /**
   * Root of the sheet. It is private and returned by getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton requestPaywallBottomSheetCloseButton;

  @NonNull
  public final TextView requestPaywallDescription;

  @NonNull
  public final Button requestPaywallLearnMoreButton;

  @NonNull
  public final TextView requestPaywallTitle;

  /**
   * Private, so bind is the only way to create an instance, and only after it has found all four
   * children.
   */
  private RequestPaywallBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton requestPaywallBottomSheetCloseButton,
      @NonNull TextView requestPaywallDescription, @NonNull Button requestPaywallLearnMoreButton,
      @NonNull TextView requestPaywallTitle) {
    this.rootView = rootView;
    this.requestPaywallBottomSheetCloseButton = requestPaywallBottomSheetCloseButton;
    this.requestPaywallDescription = requestPaywallDescription;
    this.requestPaywallLearnMoreButton = requestPaywallLearnMoreButton;
    this.requestPaywallTitle = requestPaywallTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestPaywallBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: nothing is attached, and the root's layout attributes have no
    // container to be turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestPaywallBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns this layout's own root, which bind requires. A
    // parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.request_paywall_bottom_sheet, parent, false);
    if (attachToParent) {
      // Attaching is manual, so callers passing true must also pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestPaywallBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing: the close button
      // is checked first and the title last.
      id = R.id.request_paywall_bottom_sheet_close_button;
      ImageButton requestPaywallBottomSheetCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (requestPaywallBottomSheetCloseButton == null) {
        break missingId;
      }

      id = R.id.request_paywall_description;
      TextView requestPaywallDescription = ViewBindings.findChildViewById(rootView, id);
      if (requestPaywallDescription == null) {
        break missingId;
      }

      id = R.id.request_paywall_learn_more_button;
      Button requestPaywallLearnMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (requestPaywallLearnMoreButton == null) {
        break missingId;
      }

      id = R.id.request_paywall_title;
      TextView requestPaywallTitle = ViewBindings.findChildViewById(rootView, id);
      if (requestPaywallTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout, even after
      // all four lookups succeed.
      return new RequestPaywallBottomSheetBinding((RelativeLayout) rootView,
          requestPaywallBottomSheetCloseButton, requestPaywallDescription,
          requestPaywallLearnMoreButton, requestPaywallTitle);
    }
    // Only a break reaches this line. id still holds the failed lookup and is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
