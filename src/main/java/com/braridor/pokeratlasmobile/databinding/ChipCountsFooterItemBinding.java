/*
 * Binds the chip_counts_footer_item layout, with a LinearLayout root, to its last-updated text,
 * powered-by text and a ProgressBar. The inflate overloads inflate the layout and delegate to
 * bind, which can also take an existing root. bind fetches the three children by id in a fixed
 * order and constructs the binding only when none is missing.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class ChipCountsFooterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoTextView lastUpdatedText;

  @NonNull
  public final RobotoTextView poweredByText;

  /**
   * The ProgressBar is held as a plain reference; showing or hiding it is left to whoever owns the
   * binding.
   */
  @NonNull
  public final ProgressBar throbber;

  private ChipCountsFooterItemBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView lastUpdatedText, @NonNull RobotoTextView poweredByText,
      @NonNull ProgressBar throbber) {
    this.rootView = rootView;
    this.lastUpdatedText = lastUpdatedText;
    this.poweredByText = poweredByText;
    this.throbber = throbber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipCountsFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipCountsFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent contributes only layout params. Attaching happens
    // below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chip_counts_footer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipCountsFooterItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // For example, with last_updated_text present and powered_by_text absent, the block exits
    // after the second lookup. The error then names powered_by_text, and throbber is never
    // searched.
    missingId: {
      id = R.id.last_updated_text;
      RobotoTextView lastUpdatedText = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdatedText == null) {
        break missingId;
      }

      id = R.id.powered_by_text;
      RobotoTextView poweredByText = ViewBindings.findChildViewById(rootView, id);
      if (poweredByText == null) {
        break missingId;
      }

      id = R.id.throbber;
      ProgressBar throbber = ViewBindings.findChildViewById(rootView, id);
      if (throbber == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ChipCountsFooterItemBinding((LinearLayout) rootView, lastUpdatedText,
          poweredByText, throbber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
