/*
 * Binds the withdraw-request layout, which has an amount field, cancel and confirm controls and an
 * included property-info block, and keeps them as typed final fields. inflate builds the view tree
 * and hands its root to bind. bind finds the four children in order and throws, naming the first
 * absent id. Only when all four are found does the private constructor run.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;

public final class FragmentRequestWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText amountInput;

  /**
   * Typed as TextView, not Button, so only TextView methods are available through this field.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final Button confirmButton;

  /**
   * Nested binding for the included property layout. ItemWithdrawInPersonPropertyBinding.bind
   * builds it from the view found under R.id.property_info.
   */
  @NonNull
  public final ItemWithdrawInPersonPropertyBinding propertyInfo;

  private FragmentRequestWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull EditText amountInput, @NonNull TextView cancelButton,
      @NonNull Button confirmButton, @NonNull ItemWithdrawInPersonPropertyBinding propertyInfo) {
    this.rootView = rootView;
    this.amountInput = amountInput;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.propertyInfo = propertyInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own. When attachToParent is true the root is added to
    // parent by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_request_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestWithdrawBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.amount_input;
      EditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.property_info;
      // The null check comes before the nested bind, so an absent include raises the same
      // missing-view error as the other lookups.
      View propertyInfo = ViewBindings.findChildViewById(rootView, id);
      if (propertyInfo == null) {
        break missingId;
      }
      ItemWithdrawInPersonPropertyBinding binding_propertyInfo = ItemWithdrawInPersonPropertyBinding.bind(propertyInfo);

      return new FragmentRequestWithdrawBinding((LinearLayout) rootView, amountInput, cancelButton,
          confirmButton, binding_propertyInfo);
    }
    // id still holds the value set just before the failed lookup, for example R.id.confirm_button
    // when the confirm control is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
