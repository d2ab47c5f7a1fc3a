/*
 * Binds item_value_town_deal, a ConstraintLayout card with a call-out label, an image card holding
 * a partner image, a partner name, a title, a description, expiry text, two dividers and terms
 * text. The inflate overloads build the view tree and pass its root to bind. bind resolves eleven
 * children by id in a fixed order and stops at the first one that is absent. The root is exposed
 * twice, through getRoot() and as dealItemContainer, so both names act on the same object.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class ItemValueTownDealBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot with the narrower ConstraintLayout type, so callers
   * get layout-specific methods without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout callOutContainer;

  @NonNull
  public final TextView callOutText;

  @NonNull
  public final RobotoTextView dealDesc;

  /**
   * Same object as rootView; it is taken directly from the root rather than looked up by id.
   */
  @NonNull
  public final ConstraintLayout dealItemContainer;

  @NonNull
  public final RobotoTextView dealTitle;

  /**
   * Declared as plain View, so the lookup accepts whatever view class the layout uses for this
   * divider; the same holds for termsDivider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RobotoTextView expiresAt;

  @NonNull
  public final CardView imageContainer;

  @NonNull
  public final ImageView partnerImage;

  @NonNull
  public final RobotoTextView partnerName;

  @NonNull
  public final View termsDivider;

  @NonNull
  public final TextView termsTextview;

  /**
   * Private, so instances come only from bind, which has checked every child for null before
   * calling it.
   */
  private ItemValueTownDealBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout callOutContainer, @NonNull TextView callOutText,
      @NonNull RobotoTextView dealDesc, @NonNull ConstraintLayout dealItemContainer,
      @NonNull RobotoTextView dealTitle, @NonNull View divider, @NonNull RobotoTextView expiresAt,
      @NonNull CardView imageContainer, @NonNull ImageView partnerImage,
      @NonNull RobotoTextView partnerName, @NonNull View termsDivider,
      @NonNull TextView termsTextview) {
    this.rootView = rootView;
    this.callOutContainer = callOutContainer;
    this.callOutText = callOutText;
    this.dealDesc = dealDesc;
    this.dealItemContainer = dealItemContainer;
    this.dealTitle = dealTitle;
    this.divider = divider;
    this.expiresAt = expiresAt;
    this.imageContainer = imageContainer;
    this.partnerImage = partnerImage;
    this.partnerName = partnerName;
    this.termsDivider = termsDivider;
    this.termsTextview = termsTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemValueTownDealBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into LayoutParams for
    // this row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemValueTownDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the card root rather than the parent, while
    // the parent still supplies LayoutParams. addView runs only on request. A null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_value_town_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemValueTownDealBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so on break it names the first child not found. Because
    // lookups run in this order, if both deal_desc and expires_at were absent the error would
    // report deal_desc and the later views would never be searched.
    missingId: {
      id = R.id.call_out_container;
      FrameLayout callOutContainer = ViewBindings.findChildViewById(rootView, id);
      if (callOutContainer == null) {
        break missingId;
      }

      id = R.id.call_out_text;
      TextView callOutText = ViewBindings.findChildViewById(rootView, id);
      if (callOutText == null) {
        break missingId;
      }

      id = R.id.deal_desc;
      RobotoTextView dealDesc = ViewBindings.findChildViewById(rootView, id);
      if (dealDesc == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants, not the root itself, so the container
      // comes straight from rootView. The cast throws ClassCastException if bind receives a view
      // that is not a ConstraintLayout.
      ConstraintLayout dealItemContainer = (ConstraintLayout) rootView;

      id = R.id.deal_title;
      RobotoTextView dealTitle = ViewBindings.findChildViewById(rootView, id);
      if (dealTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expires_at;
      RobotoTextView expiresAt = ViewBindings.findChildViewById(rootView, id);
      if (expiresAt == null) {
        break missingId;
      }

      id = R.id.image_container;
      CardView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.partner_image;
      ImageView partnerImage = ViewBindings.findChildViewById(rootView, id);
      if (partnerImage == null) {
        break missingId;
      }

      id = R.id.partner_name;
      RobotoTextView partnerName = ViewBindings.findChildViewById(rootView, id);
      if (partnerName == null) {
        break missingId;
      }

      id = R.id.terms_divider;
      View termsDivider = ViewBindings.findChildViewById(rootView, id);
      if (termsDivider == null) {
        break missingId;
      }

      id = R.id.terms_textview;
      TextView termsTextview = ViewBindings.findChildViewById(rootView, id);
      if (termsTextview == null) {
        break missingId;
      }

      return new ItemValueTownDealBinding((ConstraintLayout) rootView, callOutContainer,
          callOutText, dealDesc, dealItemContainer, dealTitle, divider, expiresAt, imageContainer,
          partnerImage, partnerName, termsDivider, termsTextview);
    }
    // Converts the missing int id into its package:type/entry name, ending in a form such as
    // id/terms_textview, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
