/*
 * Binds the alias card layout, whose LinearLayout root holds text views and LinearLayout button
 * rows for a regular alias and a pro alias, with pending-status texts. inflate builds the view
 * tree and passes its root to bind. bind resolves each child by id in a fixed order and stops at
 * the first one missing. The container field is not looked up: it is the root itself. The private
 * constructor then stores everything, so a caller gets every section through one object after a
 * single lookup pass.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;

public final class FragmentAliasCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fragmentAliasCardAliasNameText;

  @NonNull
  public final LinearLayout fragmentAliasCardChangeButton;

  @NonNull
  public final TextView fragmentAliasCardChangeTextButton;

  @NonNull
  public final LinearLayout fragmentAliasCardContainer;

  @NonNull
  public final LinearLayout fragmentAliasCardLayout;

  @NonNull
  public final TextView fragmentAliasCardPendingStatus;

  @NonNull
  public final TextView fragmentAliasCardPendingStatusText;

  @NonNull
  public final TextView fragmentAliasCardProAliasNameText;

  @NonNull
  public final LinearLayout fragmentAliasCardProChangeButton;

  @NonNull
  public final LinearLayout fragmentAliasCardProLayout;

  @NonNull
  public final TextView fragmentAliasCardTitle;

  @NonNull
  public final LinearLayout fragmentAliasCardUpdateToProButton;

  /**
   * Several parameters share a type: four LinearLayouts and six TextViews after the root. Swapping
   * two same-typed arguments still compiles but binds the wrong views, so argument order must
   * match the parameter list exactly.
   */
  private FragmentAliasCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fragmentAliasCardAliasNameText,
      @NonNull LinearLayout fragmentAliasCardChangeButton,
      @NonNull TextView fragmentAliasCardChangeTextButton,
      @NonNull LinearLayout fragmentAliasCardContainer,
      @NonNull LinearLayout fragmentAliasCardLayout,
      @NonNull TextView fragmentAliasCardPendingStatus,
      @NonNull TextView fragmentAliasCardPendingStatusText,
      @NonNull TextView fragmentAliasCardProAliasNameText,
      @NonNull LinearLayout fragmentAliasCardProChangeButton,
      @NonNull LinearLayout fragmentAliasCardProLayout, @NonNull TextView fragmentAliasCardTitle,
      @NonNull LinearLayout fragmentAliasCardUpdateToProButton) {
    this.rootView = rootView;
    this.fragmentAliasCardAliasNameText = fragmentAliasCardAliasNameText;
    this.fragmentAliasCardChangeButton = fragmentAliasCardChangeButton;
    this.fragmentAliasCardChangeTextButton = fragmentAliasCardChangeTextButton;
    this.fragmentAliasCardContainer = fragmentAliasCardContainer;
    this.fragmentAliasCardLayout = fragmentAliasCardLayout;
    this.fragmentAliasCardPendingStatus = fragmentAliasCardPendingStatus;
    this.fragmentAliasCardPendingStatusText = fragmentAliasCardPendingStatusText;
    this.fragmentAliasCardProAliasNameText = fragmentAliasCardProAliasNameText;
    this.fragmentAliasCardProChangeButton = fragmentAliasCardProChangeButton;
    this.fragmentAliasCardProLayout = fragmentAliasCardProLayout;
    this.fragmentAliasCardTitle = fragmentAliasCardTitle;
    this.fragmentAliasCardUpdateToProButton = fragmentAliasCardUpdateToProButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAliasCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAliasCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because it receives the root through
    // addView.
    View root = inflater.inflate(R.layout.fragment_alias_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAliasCardBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Example: if fragment_alias_card_pro_layout is absent, the nine views found before it pass.
    // id then holds that resource id when the break happens, and the message names it. Views
    // checked later are never looked up in that case.
    missingId: {
      id = R.id.fragment_alias_card_alias_name_text;
      TextView fragmentAliasCardAliasNameText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAliasCardAliasNameText == null) {
        break missingId;
      }

      id = R.id.fragment_alias_card_change_button;
      LinearLayout fragmentAliasCardChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAliasCardChangeButton == null) {
        break missingId;
      }

      id = R.id.fragment_alias_card_change_text_button;
      TextView fragmentAliasCardChangeTextButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAliasCardChangeTextButton == null) {
        break missingId;
      }

      // No lookup and no change to id, so a later failure still reports the id of the view
      // actually missing. The cast fails with ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout fragmentAliasCardContainer = (LinearLayout) rootView;

      id = R.id.fragment_alias_card_layout;
      LinearLayout fragmentAliasCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAliasCardLayout == null) {
        break missingId;
      }

      id = R.id.fragment_alias_card_pending_status;
      TextView fragmentAliasCardPendingStatus = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAliasCardPendingStatus == null) {
        break missingId;
      }

      id = R.id.fragment_alias_card_pending_status_text;
      TextView fragmentAliasCardPendingStatusText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAliasCardPendingStatusText == null) {
        break missingId;
      }

      id = R.id.fragment_alias_card_pro_alias_name_text;
      TextView fragmentAliasCardProAliasNameText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAliasCardProAliasNameText == null) {
        break missingId;
      }

      id = R.id.fragment_alias_card_pro_change_button;
      LinearLayout fragmentAliasCardProChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAliasCardProChangeButton == null) {
        break missingId;
      }

      id = R.id.fragment_alias_card_pro_layout;
      LinearLayout fragmentAliasCardProLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAliasCardProLayout == null) {
        break missingId;
      }

      id = R.id.fragment_alias_card_title;
      TextView fragmentAliasCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAliasCardTitle == null) {
        break missingId;
      }

      id = R.id.fragment_alias_card_update_to_pro_button;
      LinearLayout fragmentAliasCardUpdateToProButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAliasCardUpdateToProButton == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and within fragmentAliasCardContainer, so both
      // fields point at the same view.
      return new FragmentAliasCardBinding((LinearLayout) rootView,
          fragmentAliasCardAliasNameText, fragmentAliasCardChangeButton,
          fragmentAliasCardChangeTextButton, fragmentAliasCardContainer,
          fragmentAliasCardLayout, fragmentAliasCardPendingStatus,
          fragmentAliasCardPendingStatusText, fragmentAliasCardProAliasNameText,
          fragmentAliasCardProChangeButton, fragmentAliasCardProLayout, fragmentAliasCardTitle,
          fragmentAliasCardUpdateToProButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
