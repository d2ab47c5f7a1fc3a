/*
 * Binds the bankroll header layout, a logo and two title lines inside a LinearLayout, to typed
 * references. inflate creates the views from the layout and passes the root to bind. bind finds
 * the logo and both title lines by id and throws, naming the first missing id, if any is absent.
 * The layout field is the root itself rather than a separate child.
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

public final class PokerAtlasBankrollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bankrollLogo;

  @NonNull
  public final TextView bankrollTitleLine1;

  @NonNull
  public final TextView bankrollTitleLine2;

  /**
   * The same object as rootView, assigned by a cast in bind rather than found by lookup, so it
   * cannot be reported missing.
   */
  @NonNull
  public final LinearLayout pokerAtlasBankrollLayout;

  private PokerAtlasBankrollBinding(@NonNull LinearLayout rootView, @NonNull ImageView bankrollLogo,
      @NonNull TextView bankrollTitleLine1, @NonNull TextView bankrollTitleLine2,
      @NonNull LinearLayout pokerAtlasBankrollLayout) {
    this.rootView = rootView;
    this.bankrollLogo = bankrollLogo;
    this.bankrollTitleLine1 = bankrollTitleLine1;
    this.bankrollTitleLine2 = bankrollTitleLine2;
    this.pokerAtlasBankrollLayout = pokerAtlasBankrollLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PokerAtlasBankrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PokerAtlasBankrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as true with a null parent fails at addView; otherwise the parent
    // only shapes layout params.
    View root = inflater.inflate(R.layout.poker_atlas_bankroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PokerAtlasBankrollBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      // The logo is checked first, then line1, then line2; the first null ends the search.
      id = R.id.bankroll_logo;
      ImageView bankrollLogo = ViewBindings.findChildViewById(rootView, id);
      if (bankrollLogo == null) {
        break missingId;
      }

      id = R.id.bankroll_title_line1;
      TextView bankrollTitleLine1 = ViewBindings.findChildViewById(rootView, id);
      if (bankrollTitleLine1 == null) {
        break missingId;
      }

      id = R.id.bankroll_title_line2;
      TextView bankrollTitleLine2 = ViewBindings.findChildViewById(rootView, id);
      if (bankrollTitleLine2 == null) {
        break missingId;
      }

      // Cast only after all three lookups succeed, so a non-LinearLayout root fails here with
      // ClassCastException. The result duplicates the root passed as the first constructor
      // argument.
      LinearLayout pokerAtlasBankrollLayout = (LinearLayout) rootView;

      return new PokerAtlasBankrollBinding((LinearLayout) rootView, bankrollLogo,
          bankrollTitleLine1, bankrollTitleLine2, pokerAtlasBankrollLayout);
    }
    // Reached only by break; id holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
