/*
 * Binds the offered_cash_game_card layout, rooted in a CardView, to an image view, name and runs
 * text views, and a LinearLayout container. bind looks up children in field order, throwing on the
 * first missing id. It exposes the root twice, through getRoot and as the offeredCashCardview
 * field, and both are the same object. Both inflate overloads feed bind, so each instance holds
 * every view non-null.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class OfferedCashGameCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView offeredCashCardImage;

  @NonNull
  public final RobotoTextView offeredCashCardNameText;

  @NonNull
  public final RobotoTextView offeredCashCardRunsText;

  /**
   * Same object as rootView, not a separate child; changes made through either reference affect
   * the one card.
   */
  @NonNull
  public final CardView offeredCashCardview;

  @NonNull
  public final LinearLayout offeredCashCardviewOfferedCashcontainer;

  /**
   * Private; only bind builds instances, once every lookup has passed.
   */
  private OfferedCashGameCardBinding(@NonNull CardView rootView,
      @NonNull ImageView offeredCashCardImage, @NonNull RobotoTextView offeredCashCardNameText,
      @NonNull RobotoTextView offeredCashCardRunsText, @NonNull CardView offeredCashCardview,
      @NonNull LinearLayout offeredCashCardviewOfferedCashcontainer) {
    this.rootView = rootView;
    this.offeredCashCardImage = offeredCashCardImage;
    this.offeredCashCardNameText = offeredCashCardNameText;
    this.offeredCashCardRunsText = offeredCashCardRunsText;
    this.offeredCashCardview = offeredCashCardview;
    this.offeredCashCardviewOfferedCashcontainer = offeredCashCardviewOfferedCashcontainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so no parent layout params are applied.
   */
  @NonNull
  public static OfferedCashGameCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferedCashGameCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the card root. A non-null parent still lends its layout
    // params, and attachToParent true needs that parent to be non-null for addView below.
    View root = inflater.inflate(R.layout.offered_cash_game_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferedCashGameCardBinding bind(@NonNull View rootView) {
    int id;
    // The block exits either by the return with a full binding or by a break that has set id; the
    // statements after it run only in the second case.
    missingId: {
      ImageView offeredCashCardImage = ViewBindings.findChildViewById(rootView, R.id.offered_cash_card_image);
      if (offeredCashCardImage == null) {
        id = R.id.offered_cash_card_image;
        break missingId;
      }
      RobotoTextView offeredCashCardNameText = ViewBindings.findChildViewById(rootView, R.id.offered_cash_card_name_text);
      if (offeredCashCardNameText == null) {
        id = R.id.offered_cash_card_name_text;
        break missingId;
      }
      RobotoTextView offeredCashCardRunsText = ViewBindings.findChildViewById(rootView, R.id.offered_cash_card_runs_text);
      if (offeredCashCardRunsText == null) {
        id = R.id.offered_cash_card_runs_text;
        break missingId;
      }
      // The card view is the layout's root itself
      CardView offeredCashCardview = (CardView) rootView;
      // Looked up after the root cast, so a root that is not a CardView throws ClassCastException
      // before this container is checked.
      LinearLayout offeredCashCardviewOfferedCashcontainer = ViewBindings.findChildViewById(rootView, R.id.offered_cash_cardview_offered_cashcontainer);
      if (offeredCashCardviewOfferedCashcontainer == null) {
        id = R.id.offered_cash_cardview_offered_cashcontainer;
        break missingId;
      }
      return new OfferedCashGameCardBinding((CardView) rootView, offeredCashCardImage,
          offeredCashCardNameText, offeredCashCardRunsText, offeredCashCardview,
          offeredCashCardviewOfferedCashcontainer);
    }
    // getResourceName yields the package:type/entry form of the first missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
