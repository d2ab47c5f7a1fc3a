/*
 * Gives typed access to the reward_card_item layout: an activate button, the main linear layout,
 * the card number text and the venue image, all under a FrameLayout root. Either inflate overload
 * loads the layout and hands the root to bind. bind looks up the four children in order and either
 * constructs the binding or throws for the first id it cannot find.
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
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class RewardCardItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; callers add or remove this FrameLayout as a unit rather than any of the
   * child fields.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView buttonActivate;

  @NonNull
  public final LinearLayout rewardCardMainLayout;

  @NonNull
  public final RobotoTextView rewardCardNumberText;

  @NonNull
  public final ImageView rewardCardVenueImage;

  private RewardCardItemBinding(@NonNull FrameLayout rootView, @NonNull TextView buttonActivate,
      @NonNull LinearLayout rewardCardMainLayout, @NonNull RobotoTextView rewardCardNumberText,
      @NonNull ImageView rewardCardVenueImage) {
    this.rootView = rootView;
    this.buttonActivate = buttonActivate;
    this.rewardCardMainLayout = rewardCardMainLayout;
    this.rewardCardNumberText = rewardCardNumberText;
    this.rewardCardVenueImage = rewardCardVenueImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and never attaches, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching happens below, so the returned view is
    // the FrameLayout root and not the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.reward_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardCardItemBinding bind(@NonNull View rootView) {
    int id;
    // When a child is missing, the block is exited with id still set to that child's id, which the
    // code after the block reports.
    missingId: {
      id = R.id.button_activate;
      TextView buttonActivate = ViewBindings.findChildViewById(rootView, id);
      if (buttonActivate == null) {
        break missingId;
      }

      id = R.id.reward_card_main_layout;
      LinearLayout rewardCardMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardCardMainLayout == null) {
        break missingId;
      }

      id = R.id.reward_card_number_text;
      RobotoTextView rewardCardNumberText = ViewBindings.findChildViewById(rootView, id);
      if (rewardCardNumberText == null) {
        break missingId;
      }

      id = R.id.reward_card_venue_image;
      ImageView rewardCardVenueImage = ViewBindings.findChildViewById(rootView, id);
      if (rewardCardVenueImage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a FrameLayout.
      return new RewardCardItemBinding((FrameLayout) rootView, buttonActivate, rewardCardMainLayout,
          rewardCardNumberText, rewardCardVenueImage);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
