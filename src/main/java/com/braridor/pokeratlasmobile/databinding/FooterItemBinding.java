/*
 * Binds the footer item layout: a LinearLayout root with one RobotoTextView. inflate creates the
 * tree and delegates to bind. bind checks the text view is present, then returns a binding holding
 * the root and that text view.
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

public final class FooterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoTextView footerItemText;

  private FooterItemBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView footerItemText) {
    this.rootView = rootView;
    this.footerItemText = footerItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added if asked, so bind always receives the footer root, never
    // the parent.
    View root = inflater.inflate(R.layout.footer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Only footer_item_text is required, so a failed lookup always reports that id.
    missingId: {
      id = R.id.footer_item_text;
      RobotoTextView footerItemText = ViewBindings.findChildViewById(rootView, id);
      if (footerItemText == null) {
        break missingId;
      }

      return new FooterItemBinding((LinearLayout) rootView, footerItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
