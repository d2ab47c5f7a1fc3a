/*
 * Wraps the single-WebView screen layout in a holder object. inflate builds the view tree from
 * activity_pokeratlas_webview and passes its root to bind, which finds the WebView by id and
 * stores both in final fields. Callers can either inflate fresh views or bind a tree that already
 * exists, and getRoot returns the LinearLayout to show.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;

public final class ActivityPokeratlasWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView pokeratlasWebView;

  private ActivityPokeratlasWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull WebView pokeratlasWebView) {
    this.rootView = rootView;
    this.pokeratlasWebView = pokeratlasWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPokeratlasWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPokeratlasWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so the parent only supplies layout parameters and the
    // inflated root itself is returned. Attaching happens below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pokeratlas_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPokeratlasWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A null lookup breaks out of this block. Only a full match reaches the constructor, and the
    // cast of the root to LinearLayout happens only after that.
    missingId: {
      id = R.id.pokeratlas_webView;
      WebView pokeratlasWebView = ViewBindings.findChildViewById(rootView, id);
      if (pokeratlasWebView == null) {
        break missingId;
      }

      return new ActivityPokeratlasWebviewBinding((LinearLayout) rootView, pokeratlasWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
