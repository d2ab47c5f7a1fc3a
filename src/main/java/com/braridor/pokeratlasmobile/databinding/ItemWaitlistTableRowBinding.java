/*
 * Binds item_waitlist_table_row, a LinearLayout with two TextViews for the game and list text.
 * inflate creates the row, optionally adds it to a parent, and passes its root to bind. bind finds
 * both text views by id and wraps them, and the first absent one is reported by name in a
 * NullPointerException.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;

public final class ItemWaitlistTableRowBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemWaitlistTableGameText;

  @NonNull
  public final TextView itemWaitlistTableListText;

  private ItemWaitlistTableRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemWaitlistTableGameText, @NonNull TextView itemWaitlistTableListText) {
    this.rootView = rootView;
    this.itemWaitlistTableGameText = itemWaitlistTableGameText;
    this.itemWaitlistTableListText = itemWaitlistTableListText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaitlistTableRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the row's layout_ attributes are not converted to LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaitlistTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned view is the row root, not the parent. Attaching
    // happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_waitlist_table_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaitlistTableRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is recorded before its lookup. If item_waitlist_table_game_text is missing, the
    // block exits at once and the list text is never searched, so the message names only the first
    // missing view.
    missingId: {
      id = R.id.item_waitlist_table_game_text;
      TextView itemWaitlistTableGameText = ViewBindings.findChildViewById(rootView, id);
      if (itemWaitlistTableGameText == null) {
        break missingId;
      }

      id = R.id.item_waitlist_table_list_text;
      TextView itemWaitlistTableListText = ViewBindings.findChildViewById(rootView, id);
      if (itemWaitlistTableListText == null) {
        break missingId;
      }

      // The LinearLayout cast runs after both lookups and throws ClassCastException for a root of
      // another class.
      return new ItemWaitlistTableRowBinding((LinearLayout) rootView, itemWaitlistTableGameText,
          itemWaitlistTableListText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
