/*
 * Binds the basic bottom sheet layout: a LinearLayout root with a title TextView, a body TextView
 * and a close ImageView. The inflate overloads create the root and pass it to bind. bind resolves
 * the three children and constructs the binding only when all are present. Callers set texts and
 * the close action through the public fields, and getRoot gives the view to install as the sheet
 * content.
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

public final class FragmentBasicBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bodyTextview;

  /**
   * An ImageView, so any click handling must be set on it directly.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView titleTextview;

  private FragmentBasicBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bodyTextview, @NonNull ImageView closeButton,
      @NonNull TextView titleTextview) {
    this.rootView = rootView;
    this.bodyTextview = bodyTextview;
    this.closeButton = closeButton;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasicBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasicBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it unguarded.
    View root = inflater.inflate(R.layout.fragment_basic_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasicBottomSheetBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups run body, close, then title. For example, a layout lacking both close_button and
    // title_textview reports only close_button, because that check fails first.
    missingId: {
      id = R.id.body_textview;
      TextView bodyTextview = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextview == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      return new FragmentBasicBottomSheetBinding((LinearLayout) rootView, bodyTextview, closeButton,
          titleTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
