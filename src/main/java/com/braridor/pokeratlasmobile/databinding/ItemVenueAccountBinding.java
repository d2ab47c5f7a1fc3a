/*
 * Binds item_venue_account, a LinearLayout row showing a venue logo and name alongside a player's
 * name and card number. inflate builds the row and bind resolves the four children by id in order,
 * returning a binding only when all are present. A missing child ends the search, and the
 * exception reports its resource name.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;

public final class ItemVenueAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView playerCardNumber;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final ImageView venueLogo;

  @NonNull
  public final TextView venueName;

  private ItemVenueAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView playerCardNumber, @NonNull TextView playerName,
      @NonNull ImageView venueLogo, @NonNull TextView venueName) {
    this.rootView = rootView;
    this.playerCardNumber = playerCardNumber;
    this.playerName = playerName;
    this.venueLogo = venueLogo;
    this.venueName = venueName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVenueAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the row gets no LayoutParams from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVenueAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind receives the row root rather than the parent. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_venue_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVenueAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so the break path knows which view failed. With venue_logo
    // absent, player_card_number and player_name are found first, then the block exits with id
    // equal to R.id.venue_logo and venue_name is never searched.
    missingId: {
      id = R.id.player_card_number;
      TextView playerCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (playerCardNumber == null) {
        break missingId;
      }

      id = R.id.player_name;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.venue_logo;
      ImageView venueLogo = ViewBindings.findChildViewById(rootView, id);
      if (venueLogo == null) {
        break missingId;
      }

      id = R.id.venue_name;
      TextView venueName = ViewBindings.findChildViewById(rootView, id);
      if (venueName == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed. A root that is not a LinearLayout
      // therefore throws ClassCastException rather than the missing-id exception.
      return new ItemVenueAccountBinding((LinearLayout) rootView, playerCardNumber, playerName,
          venueLogo, venueName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
