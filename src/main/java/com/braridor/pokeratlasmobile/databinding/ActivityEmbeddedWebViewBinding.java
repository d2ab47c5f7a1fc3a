/*
 * Binds a WebView, a title text view and a toolbar from the activity_embedded_web_view layout to
 * final fields, with a CoordinatorLayout as root. Inflation goes through bind, which looks up the
 * three ids in order and throws on the first one missing.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.DaxlineTextView;

public final class ActivityEmbeddedWebViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as the platform WebView, so any subclass placed under this id also satisfies the cast in
   * bind.
   */
  @NonNull
  public final WebView embeddedWebView;

  @NonNull
  public final DaxlineTextView embeddedWebViewTitle;

  @NonNull
  public final Toolbar embeddedWebViewToolbar;

  private ActivityEmbeddedWebViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull WebView embeddedWebView, @NonNull DaxlineTextView embeddedWebViewTitle,
      @NonNull Toolbar embeddedWebViewToolbar) {
    this.rootView = rootView;
    this.embeddedWebView = embeddedWebView;
    this.embeddedWebViewTitle = embeddedWebViewTitle;
    this.embeddedWebViewToolbar = embeddedWebViewToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmbeddedWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true. The root is inflated unattached either
   * way, so bind always receives the layout's own root.
   */
  @NonNull
  public static ActivityEmbeddedWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_embedded_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmbeddedWebViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.embedded_web_view;
      WebView embeddedWebView = ViewBindings.findChildViewById(rootView, id);
      if (embeddedWebView == null) {
        break missingId;
      }

      id = R.id.embedded_web_view_title;
      DaxlineTextView embeddedWebViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (embeddedWebViewTitle == null) {
        break missingId;
      }

      id = R.id.embedded_web_view_toolbar;
      Toolbar embeddedWebViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (embeddedWebViewToolbar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast to CoordinatorLayout is the only
      // check on the root's type.
      return new ActivityEmbeddedWebViewBinding((CoordinatorLayout) rootView, embeddedWebView,
          embeddedWebViewTitle, embeddedWebViewToolbar);
    }
    // Example: without embedded_web_view_title, id still holds the title id when the block is
    // left, so the message names it rather than the WebView found before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
