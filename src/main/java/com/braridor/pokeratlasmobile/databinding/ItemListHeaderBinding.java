/*
 * Binds the item_list_header layout, whose root view is itself the TextView, so the holder has no
 * child lookups and the text field and the root are the same object.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braridor.pokeratlasmobile.R;

public final class ItemListHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private ItemListHeaderBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListHeaderBinding bind(@NonNull View rootView) {
    // The explicit null check and the casts below are the only failure paths, since there are no
    // child ids that could be missing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the text field; a root that is not a TextView throws ClassCastException.
    TextView text = (TextView) rootView;

    return new ItemListHeaderBinding((TextView) rootView, text);
  }
}
