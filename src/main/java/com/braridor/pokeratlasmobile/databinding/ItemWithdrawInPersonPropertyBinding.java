/*
 * Binds item_withdraw_in_person_property, a LinearLayout row with an image, a name, account text
 * and balance text for a property. bind treats the root as itemWithdrawInPersonContainer, then
 * resolves the four children by id in order and throws naming the first one absent. getRoot() and
 * itemWithdrawInPersonContainer return the same object.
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

public final class ItemWithdrawInPersonPropertyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; it is not a separate child view.
   */
  @NonNull
  public final LinearLayout itemWithdrawInPersonContainer;

  @NonNull
  public final TextView propertyAccount;

  @NonNull
  public final TextView propertyBalance;

  @NonNull
  public final ImageView propertyImage;

  @NonNull
  public final TextView propertyName;

  /**
   * Private, so only bind builds instances, after every lookup has returned non-null.
   */
  private ItemWithdrawInPersonPropertyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemWithdrawInPersonContainer, @NonNull TextView propertyAccount,
      @NonNull TextView propertyBalance, @NonNull ImageView propertyImage,
      @NonNull TextView propertyName) {
    this.rootView = rootView;
    this.itemWithdrawInPersonContainer = itemWithdrawInPersonContainer;
    this.propertyAccount = propertyAccount;
    this.propertyBalance = propertyBalance;
    this.propertyImage = propertyImage;
    this.propertyName = propertyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawInPersonPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_ attributes unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawInPersonPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes the inflater return the row root, which bind needs. The parent still
    // supplies LayoutParams, and addView attaches the row only on request.
    View root = inflater.inflate(R.layout.item_withdraw_in_person_property, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawInPersonPropertyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Cast first, before any id is assigned, because the root is not found through a child
      // search. A root of another class throws ClassCastException here, never the missing-id
      // exception.
      LinearLayout itemWithdrawInPersonContainer = (LinearLayout) rootView;

      // From here each id is stored before its lookup. With property_balance absent, id is
      // R.id.property_balance when the block exits, and property_image and property_name are never
      // searched.
      id = R.id.property_account;
      TextView propertyAccount = ViewBindings.findChildViewById(rootView, id);
      if (propertyAccount == null) {
        break missingId;
      }

      id = R.id.property_balance;
      TextView propertyBalance = ViewBindings.findChildViewById(rootView, id);
      if (propertyBalance == null) {
        break missingId;
      }

      id = R.id.property_image;
      ImageView propertyImage = ViewBindings.findChildViewById(rootView, id);
      if (propertyImage == null) {
        break missingId;
      }

      id = R.id.property_name;
      TextView propertyName = ViewBindings.findChildViewById(rootView, id);
      if (propertyName == null) {
        break missingId;
      }

      return new ItemWithdrawInPersonPropertyBinding((LinearLayout) rootView,
          itemWithdrawInPersonContainer, propertyAccount, propertyBalance, propertyImage,
          propertyName);
    }
    // Maps the stored int id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
