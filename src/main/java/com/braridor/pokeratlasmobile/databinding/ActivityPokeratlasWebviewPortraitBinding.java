/*
 * Wraps the portrait web screen in a holder object. The layout has a CoordinatorLayout root
 * holding three ImageViews, a WebView with a ProgressBar, an AppBarLayout and a Toolbar. inflate
 * builds the tree from activity_pokeratlas_webview_portrait and always goes through bind. bind
 * resolves all seven views by id in a fixed order and stops at the first one that is absent. Every
 * public field is final and marked non-null once built, so callers use them without checks.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.braridor.pokeratlasmobile.R;

public final class ActivityPokeratlasWebviewPortraitBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView pokerAtlasToolbarCloseButton;

  @NonNull
  public final ImageView pokerAtlasToolbarImage;

  @NonNull
  public final ImageView pokerAtlasToolbarOpenInBrowserButton;

  @NonNull
  public final WebView pokeratlasWebView;

  @NonNull
  public final ProgressBar pokeratlasWebViewProgressbar;

  @NonNull
  public final AppBarLayout pokeratlasWebviewAppbarLayout;

  @NonNull
  public final Toolbar pokeratlasWebviewToolbar;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. Arguments are positional and must match the field order used at the single call in
   * bind.
   */
  private ActivityPokeratlasWebviewPortraitBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView pokerAtlasToolbarCloseButton, @NonNull ImageView pokerAtlasToolbarImage,
      @NonNull ImageView pokerAtlasToolbarOpenInBrowserButton, @NonNull WebView pokeratlasWebView,
      @NonNull ProgressBar pokeratlasWebViewProgressbar,
      @NonNull AppBarLayout pokeratlasWebviewAppbarLayout, @NonNull Toolbar pokeratlasWebviewToolbar) {
    this.rootView = rootView;
    this.pokerAtlasToolbarCloseButton = pokerAtlasToolbarCloseButton;
    this.pokerAtlasToolbarImage = pokerAtlasToolbarImage;
    this.pokerAtlasToolbarOpenInBrowserButton = pokerAtlasToolbarOpenInBrowserButton;
    this.pokeratlasWebView = pokeratlasWebView;
    this.pokeratlasWebViewProgressbar = pokeratlasWebViewProgressbar;
    this.pokeratlasWebviewAppbarLayout = pokeratlasWebviewAppbarLayout;
    this.pokeratlasWebviewToolbar = pokeratlasWebviewToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPokeratlasWebviewPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the layout's root get no parent to resolve
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPokeratlasWebviewPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false whatever attachToParent says, so the returned view is the inflated
    // root rather than parent. The explicit addView then attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pokeratlas_webview_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPokeratlasWebviewPortraitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that failed. For
    // example, if the close button, toolbar image and open-in-browser button resolve but the
    // WebView does not, control falls out with id equal to R.id.pokeratlas_webView. The progress
    // bar, app bar and toolbar are then never searched.
    missingId: {
      id = R.id.poker_atlas_toolbar_close_button;
      ImageView pokerAtlasToolbarCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (pokerAtlasToolbarCloseButton == null) {
        break missingId;
      }

      id = R.id.poker_atlas_toolbar_image;
      ImageView pokerAtlasToolbarImage = ViewBindings.findChildViewById(rootView, id);
      if (pokerAtlasToolbarImage == null) {
        break missingId;
      }

      id = R.id.poker_atlas_toolbar_open_in_browser_button;
      // The declared type is the target of the generic result, so the element with this id must be
      // an ImageView or a ClassCastException is thrown here.
      ImageView pokerAtlasToolbarOpenInBrowserButton = ViewBindings.findChildViewById(rootView, id);
      if (pokerAtlasToolbarOpenInBrowserButton == null) {
        break missingId;
      }

      id = R.id.pokeratlas_webView;
      WebView pokeratlasWebView = ViewBindings.findChildViewById(rootView, id);
      if (pokeratlasWebView == null) {
        break missingId;
      }

      id = R.id.pokeratlas_webView_progressbar;
      ProgressBar pokeratlasWebViewProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (pokeratlasWebViewProgressbar == null) {
        break missingId;
      }

      id = R.id.pokeratlas_webview_appbarLayout;
      AppBarLayout pokeratlasWebviewAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (pokeratlasWebviewAppbarLayout == null) {
        break missingId;
      }

      id = R.id.pokeratlas_webview_toolbar;
      Toolbar pokeratlasWebviewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pokeratlasWebviewToolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the
      // bound root is not a CoordinatorLayout.
      return new ActivityPokeratlasWebviewPortraitBinding((CoordinatorLayout) rootView,
          pokerAtlasToolbarCloseButton, pokerAtlasToolbarImage, pokerAtlasToolbarOpenInBrowserButton,
          pokeratlasWebView, pokeratlasWebViewProgressbar, pokeratlasWebviewAppbarLayout,
          pokeratlasWebviewToolbar);
    }
    // getResourceName turns the saved int back into its package:type/entry name for the exception
    // message. The label's name is reused here as a local String.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
