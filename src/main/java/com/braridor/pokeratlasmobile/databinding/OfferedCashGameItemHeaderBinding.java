/*
 * Binds the offered_cash_game_item_header layout, whose LinearLayout root is the only view
 * exposed. inflate creates the layout and optionally adds it to a parent, then bind checks the
 * root for null and casts it, so no child lookup can fail here.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braridor.pokeratlasmobile.R;

public final class OfferedCashGameItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private OfferedCashGameItemHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferedCashGameItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferedCashGameItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the root is returned directly. A true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.offered_cash_game_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferedCashGameItemHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OfferedCashGameItemHeaderBinding((LinearLayout) rootView);
  }
}
