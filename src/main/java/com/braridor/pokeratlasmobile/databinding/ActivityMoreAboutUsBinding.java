/*
 * Binds the about-us screen, whose only required child is a toolbar. inflate produces the view
 * tree and hands it to bind, which looks up that toolbar, casts the root to CoordinatorLayout and
 * returns the binding. If the toolbar is absent, bind throws a NullPointerException naming its ID.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;

public final class ActivityMoreAboutUsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar moreAboutUsToolbar;

  /**
   * Reachable only from bind, so moreAboutUsToolbar is always a view that was found.
   */
  private ActivityMoreAboutUsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar moreAboutUsToolbar) {
    this.rootView = rootView;
    this.moreAboutUsToolbar = moreAboutUsToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for its layout params but is not attached, because
    // addView below handles attachment.
    View root = inflater.inflate(R.layout.activity_more_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreAboutUsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single lookup still goes through the labeled block, so a missing toolbar leaves id set
      // for the error message.
      id = R.id.more_about_us_toolbar;
      Toolbar moreAboutUsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (moreAboutUsToolbar == null) {
        break missingId;
      }

      return new ActivityMoreAboutUsBinding((CoordinatorLayout) rootView, moreAboutUsToolbar);
    }
    // getResourceName converts the numeric id into its package:id/more_about_us_toolbar form so
    // the exception is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
