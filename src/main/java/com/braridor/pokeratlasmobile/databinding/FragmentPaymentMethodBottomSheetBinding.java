/*
 * Binds the fragment_payment_method_bottom_sheet layout, whose root is a LinearLayout, to typed
 * references for its spinner, list and title. The inflate overloads build the tree and hand its
 * root to bind, which finds the three children by id in order and throws, naming the first one
 * that is absent.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;

public final class FragmentPaymentMethodBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatSpinner paymentMethodSpinner;

  @NonNull
  public final RecyclerView paymentMethodsRecyclerView;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, and bind calls it only once all three lookups have returned
   * non-null views.
   */
  private FragmentPaymentMethodBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSpinner paymentMethodSpinner,
      @NonNull RecyclerView paymentMethodsRecyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.paymentMethodSpinner = paymentMethodSpinner;
    this.paymentMethodsRecyclerView = paymentMethodsRecyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentMethodBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentMethodBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the inflated LinearLayout and parent only supplies layout
    // params. Attaching happens below, where a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_payment_method_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentMethodBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If both payment_methods_recycler_view and title are absent, the block leaves at the recycler
    // lookup, and only that id appears in the message.
    missingId: {
      id = R.id.paymentMethodSpinner;
      AppCompatSpinner paymentMethodSpinner = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodSpinner == null) {
        break missingId;
      }

      id = R.id.payment_methods_recycler_view;
      RecyclerView paymentMethodsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentPaymentMethodBottomSheetBinding((LinearLayout) rootView,
          paymentMethodSpinner, paymentMethodsRecyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
