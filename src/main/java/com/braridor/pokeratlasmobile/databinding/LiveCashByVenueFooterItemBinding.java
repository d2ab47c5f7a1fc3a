/*
 * Binds a footer item layout whose root is a LinearLayout holding one AppCompatButton, exposed as
 * liveCashGameRegisterButton. Both inflate overloads inflate the layout and pass its root to bind,
 * which returns the binding or throws a NullPointerException naming the id when the button is not
 * found. The header item binding uses the same id, but each binding searches only below the root
 * it is given.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;

public final class LiveCashByVenueFooterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton liveCashGameRegisterButton;

  private LiveCashByVenueFooterItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton liveCashGameRegisterButton) {
    this.rootView = rootView;
    this.liveCashGameRegisterButton = liveCashGameRegisterButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCashByVenueFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCashByVenueFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must not be null, since addView is then called on it.
    View root = inflater.inflate(R.layout.live_cash_by_venue_footer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCashByVenueFooterItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named.
    int id;
    // With a single lookup this labeled block acts like an inline check; a break skips the return
    // and reaches the throw.
    missingId: {
      id = R.id.live_cash_game_register_button;
      AppCompatButton liveCashGameRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (liveCashGameRegisterButton == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, otherwise
      // ClassCastException.
      return new LiveCashByVenueFooterItemBinding((LinearLayout) rootView,
          liveCashGameRegisterButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
