/*
 * Holds typed references to the close image, tab dots and pager inside the
 * activity_splash_ad_carousel layout, with a FrameLayout at the root. inflate inflates the layout
 * and passes the root to bind. bind finds the three ids in order and throws an exception naming
 * the first one that is missing, so an instance exists only when all three views were found.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.braridor.pokeratlasmobile.R;

public final class ActivitySplashAdCarouselBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView splashCarouselCloseImage;

  @NonNull
  public final TabLayout splashCarouselTabDots;

  @NonNull
  public final ViewPager splashCarouselViewpager;

  /**
   * The arguments follow the same order as the new call in bind. This is the only way to create an
   * instance, and it is reached only after all three lookups succeed.
   */
  private ActivitySplashAdCarouselBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView splashCarouselCloseImage, @NonNull TabLayout splashCarouselTabDots,
      @NonNull ViewPager splashCarouselViewpager) {
    this.rootView = rootView;
    this.splashCarouselCloseImage = splashCarouselCloseImage;
    this.splashCarouselTabDots = splashCarouselTabDots;
    this.splashCarouselViewpager = splashCarouselViewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashAdCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null if attachToParent is true, since addView is called on it. Inflating
   * with attachToRoot false keeps the returned view the layout root that bind expects.
   */
  @NonNull
  public static ActivitySplashAdCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash_ad_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashAdCarouselBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, used for the error below.
    int id;
    // Checks run in a fixed order. If both the tab dots and the pager are missing, id holds
    // R.id.splash_carousel_tabDots at the break, so only that id is reported.
    missingId: {
      id = R.id.splash_carousel_close_image;
      ImageView splashCarouselCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (splashCarouselCloseImage == null) {
        break missingId;
      }

      id = R.id.splash_carousel_tabDots;
      TabLayout splashCarouselTabDots = ViewBindings.findChildViewById(rootView, id);
      if (splashCarouselTabDots == null) {
        break missingId;
      }

      id = R.id.splash_carousel_viewpager;
      ViewPager splashCarouselViewpager = ViewBindings.findChildViewById(rootView, id);
      if (splashCarouselViewpager == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after all the
      // lookups have passed.
      return new ActivitySplashAdCarouselBinding((FrameLayout) rootView, splashCarouselCloseImage,
          splashCarouselTabDots, splashCarouselViewpager);
    }
    // getResourceName turns the failing integer id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
