/*
 * Binds the item_payment_method layout to typed fields for a title, a description, a type icon and
 * a FrameLayout separator. Both inflate overloads build the view tree and forward its root to
 * bind. bind resolves the four children by id and constructs the holder only when all are present.
 * The separator is a FrameLayout rather than a TextView, so its lookup is typed to that class.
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

public final class ItemPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView paymentMethodDescription;

  @NonNull
  public final TextView paymentMethodTitle;

  @NonNull
  public final ImageView paymentTypeIcon;

  /**
   * Typed as FrameLayout; if the element with id select_payment_separator is another class, bind
   * throws ClassCastException at that lookup.
   */
  @NonNull
  public final FrameLayout selectPaymentSeparator;

  private ItemPaymentMethodBinding(@NonNull LinearLayout rootView,
      @NonNull TextView paymentMethodDescription, @NonNull TextView paymentMethodTitle,
      @NonNull ImageView paymentTypeIcon, @NonNull FrameLayout selectPaymentSeparator) {
    this.rootView = rootView;
    this.paymentMethodDescription = paymentMethodDescription;
    this.paymentMethodTitle = paymentMethodTitle;
    this.paymentTypeIcon = paymentTypeIcon;
    this.selectPaymentSeparator = selectPaymentSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; attaching is left to the explicit addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Lookups follow alphabetical id order: description, title, icon, separator; with both the
    // title and the separator missing, the message names payment_method_title.
    missingId: {
      id = R.id.payment_method_description;
      TextView paymentMethodDescription = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodDescription == null) {
        break missingId;
      }

      id = R.id.payment_method_title;
      TextView paymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTitle == null) {
        break missingId;
      }

      id = R.id.payment_type_icon;
      ImageView paymentTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeIcon == null) {
        break missingId;
      }

      id = R.id.select_payment_separator;
      FrameLayout selectPaymentSeparator = ViewBindings.findChildViewById(rootView, id);
      if (selectPaymentSeparator == null) {
        break missingId;
      }

      // The root must be a LinearLayout; other types throw ClassCastException after all four
      // lookups succeed.
      return new ItemPaymentMethodBinding((LinearLayout) rootView, paymentMethodDescription,
          paymentMethodTitle, paymentTypeIcon, selectPaymentSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
