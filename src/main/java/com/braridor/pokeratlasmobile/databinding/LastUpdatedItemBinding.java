/*
 * Binds last_updated_item, a LinearLayout wrapping a single RobotoTextView for the last-updated
 * text. inflate hands the root to bind, which succeeds only if that text view is found among the
 * root's descendants.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class LastUpdatedItemBinding implements ViewBinding {
  /**
   * Private and returned through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoTextView lastUpdatedText;

  private LastUpdatedItemBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView lastUpdatedText) {
    this.rootView = rootView;
    this.lastUpdatedText = lastUpdatedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LastUpdatedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are built from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LastUpdatedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. A true attachToParent
    // requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.last_updated_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LastUpdatedItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, reaching the break always leaves id equal to R.id.last_updated_text,
    // so the exception names that entry.
    missingId: {
      id = R.id.last_updated_text;
      RobotoTextView lastUpdatedText = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdatedText == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds and throws ClassCastException if the root is
      // not a LinearLayout.
      return new LastUpdatedItemBinding((LinearLayout) rootView, lastUpdatedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
