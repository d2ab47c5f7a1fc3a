/*
 * Wraps the activity_welcome_area layout in an object whose final fields hold its required views,
 * so callers reach them without repeating their own lookups. inflate builds the view tree from the
 * layout and passes its root to bind. bind can also be called directly on a tree inflated
 * elsewhere. bind finds each view by id under that root and creates the object only when every
 * lookup succeeds. It throws instead when a view is absent or the root is not a CoordinatorLayout,
 * so a returned binding never holds a null view.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.InstantAutoComplete;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class ActivityWelcomeAreaBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out only through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is set once in the constructor from a view that bind found under the root,
   * and stays pointed at that same view for the binding's lifetime.
   */
  @NonNull
  public final RobotoTextView sloganText;

  @NonNull
  public final FrameLayout welcomeAreaBostonLayout;

  @NonNull
  public final InstantAutoComplete welcomeAreaCityField;

  @NonNull
  public final ImageView welcomeAreaCloseImage;

  @NonNull
  public final FrameLayout welcomeAreaCurrentLocationLayout;

  @NonNull
  public final ProgressBar welcomeAreaCurrentLocationProgressBar;

  @NonNull
  public final FrameLayout welcomeAreaLaLayout;

  @NonNull
  public final LinearLayout welcomeAreaMainLayout;

  @NonNull
  public final FrameLayout welcomeAreaMontrealLayout;

  @NonNull
  public final FrameLayout welcomeAreaMyFavoritesLayout;

  @NonNull
  public final ScrollView welcomeAreaScrollView;

  @NonNull
  public final RobotoTextView welcomeAreaSetLocationText;

  @NonNull
  public final FrameLayout welcomeAreaTampaLayout;

  @NonNull
  public final FrameLayout welcomeAreaTexasLayout;

  @NonNull
  public final FrameLayout welcomeAreaVegasLayout;

  /**
   * Private, so the only way to get an instance is through bind, which rules out null for every
   * argument first; the arguments come in the same order as the lookups there.
   */
  private ActivityWelcomeAreaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RobotoTextView sloganText, @NonNull FrameLayout welcomeAreaBostonLayout,
      @NonNull InstantAutoComplete welcomeAreaCityField, @NonNull ImageView welcomeAreaCloseImage,
      @NonNull FrameLayout welcomeAreaCurrentLocationLayout,
      @NonNull ProgressBar welcomeAreaCurrentLocationProgressBar,
      @NonNull FrameLayout welcomeAreaLaLayout, @NonNull LinearLayout welcomeAreaMainLayout,
      @NonNull FrameLayout welcomeAreaMontrealLayout,
      @NonNull FrameLayout welcomeAreaMyFavoritesLayout, @NonNull ScrollView welcomeAreaScrollView,
      @NonNull RobotoTextView welcomeAreaSetLocationText,
      @NonNull FrameLayout welcomeAreaTampaLayout, @NonNull FrameLayout welcomeAreaTexasLayout,
      @NonNull FrameLayout welcomeAreaVegasLayout) {
    this.rootView = rootView;
    this.sloganText = sloganText;
    this.welcomeAreaBostonLayout = welcomeAreaBostonLayout;
    this.welcomeAreaCityField = welcomeAreaCityField;
    this.welcomeAreaCloseImage = welcomeAreaCloseImage;
    this.welcomeAreaCurrentLocationLayout = welcomeAreaCurrentLocationLayout;
    this.welcomeAreaCurrentLocationProgressBar = welcomeAreaCurrentLocationProgressBar;
    this.welcomeAreaLaLayout = welcomeAreaLaLayout;
    this.welcomeAreaMainLayout = welcomeAreaMainLayout;
    this.welcomeAreaMontrealLayout = welcomeAreaMontrealLayout;
    this.welcomeAreaMyFavoritesLayout = welcomeAreaMyFavoritesLayout;
    this.welcomeAreaScrollView = welcomeAreaScrollView;
    this.welcomeAreaSetLocationText = welcomeAreaSetLocationText;
    this.welcomeAreaTampaLayout = welcomeAreaTampaLayout;
    this.welcomeAreaTexasLayout = welcomeAreaTexasLayout;
    this.welcomeAreaVegasLayout = welcomeAreaVegasLayout;
  }

  /**
   * Returns the very CoordinatorLayout that bind received, typed as CoordinatorLayout rather than
   * View so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach. With a null parent,
   * LayoutInflater does not turn the root's layout_ attributes into LayoutParams until the view is
   * added somewhere.
   */
  @NonNull
  public static ActivityWelcomeAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true. With attach set,
    // LayoutInflater returns the parent instead of the layout's root, and bind needs the root. The
    // parent is still passed so the root gets LayoutParams that suit it.
    View root = inflater.inflate(R.layout.activity_welcome_area, parent, false);
    // When attachToParent is true, parent must be non-null; passing true with a null parent makes
    // addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if a view is missing and bind throws, the inflated root is left
    // attached to parent.
    return bind(root);
  }

  /**
   * Looks up fifteen views in a fixed order, and the first one not found ends the search. When
   * several are absent, only the earliest in this order is reported. For example, with both
   * slogan_text and welcome_area_city_field missing, the message names slogan_text.
   */
  @NonNull
  public static ActivityWelcomeAreaBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id so the missing view can be named.
    int id;
    // If every view is found, the return inside the block exits first. Reaching the code after the
    // block therefore means some lookup broke out, and id still holds that lookup's id.
    missingId: {
      id = R.id.slogan_text;
      // findChildViewById searches under rootView for the id and returns null when nothing
      // matches. Its generic result is checked against the declared type on assignment, so a view
      // with this id but a different class throws ClassCastException here.
      RobotoTextView sloganText = ViewBindings.findChildViewById(rootView, id);
      if (sloganText == null) {
        break missingId;
      }

      id = R.id.welcome_area_boston_layout;
      FrameLayout welcomeAreaBostonLayout = ViewBindings.findChildViewById(rootView, id);
      if (welcomeAreaBostonLayout == null) {
        break missingId;
      }

      id = R.id.welcome_area_city_field;
      InstantAutoComplete welcomeAreaCityField = ViewBindings.findChildViewById(rootView, id);
      if (welcomeAreaCityField == null) {
        break missingId;
      }

      id = R.id.welcome_area_close_image;
      ImageView welcomeAreaCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (welcomeAreaCloseImage == null) {
        break missingId;
      }

      id = R.id.welcome_area_current_location_layout;
      FrameLayout welcomeAreaCurrentLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (welcomeAreaCurrentLocationLayout == null) {
        break missingId;
      }

      id = R.id.welcome_area_current_location_progressBar;
      ProgressBar welcomeAreaCurrentLocationProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (welcomeAreaCurrentLocationProgressBar == null) {
        break missingId;
      }

      id = R.id.welcome_area_la_layout;
      FrameLayout welcomeAreaLaLayout = ViewBindings.findChildViewById(rootView, id);
      if (welcomeAreaLaLayout == null) {
        break missingId;
      }

      id = R.id.welcome_area_main_layout;
      LinearLayout welcomeAreaMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (welcomeAreaMainLayout == null) {
        break missingId;
      }

      id = R.id.welcome_area_montreal_layout;
      FrameLayout welcomeAreaMontrealLayout = ViewBindings.findChildViewById(rootView, id);
      if (welcomeAreaMontrealLayout == null) {
        break missingId;
      }

      id = R.id.welcome_area_my_favorites_layout;
      FrameLayout welcomeAreaMyFavoritesLayout = ViewBindings.findChildViewById(rootView, id);
      if (welcomeAreaMyFavoritesLayout == null) {
        break missingId;
      }

      id = R.id.welcome_area_scrollView;
      ScrollView welcomeAreaScrollView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeAreaScrollView == null) {
        break missingId;
      }

      id = R.id.welcome_area_set_location_text;
      RobotoTextView welcomeAreaSetLocationText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeAreaSetLocationText == null) {
        break missingId;
      }

      id = R.id.welcome_area_tampa_layout;
      FrameLayout welcomeAreaTampaLayout = ViewBindings.findChildViewById(rootView, id);
      if (welcomeAreaTampaLayout == null) {
        break missingId;
      }

      id = R.id.welcome_area_texas_layout;
      FrameLayout welcomeAreaTexasLayout = ViewBindings.findChildViewById(rootView, id);
      if (welcomeAreaTexasLayout == null) {
        break missingId;
      }

      id = R.id.welcome_area_vegas_layout;
      FrameLayout welcomeAreaVegasLayout = ViewBindings.findChildViewById(rootView, id);
      if (welcomeAreaVegasLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout. Any other root type throws
      // ClassCastException here, after all fifteen lookups have succeeded.
      return new ActivityWelcomeAreaBinding((CoordinatorLayout) rootView, sloganText,
          welcomeAreaBostonLayout, welcomeAreaCityField, welcomeAreaCloseImage,
          welcomeAreaCurrentLocationLayout, welcomeAreaCurrentLocationProgressBar,
          welcomeAreaLaLayout, welcomeAreaMainLayout, welcomeAreaMontrealLayout,
          welcomeAreaMyFavoritesLayout, welcomeAreaScrollView, welcomeAreaSetLocationText,
          welcomeAreaTampaLayout, welcomeAreaTexasLayout, welcomeAreaVegasLayout);
    }
    // Turns the numeric id into its full name for the message, e.g.
    // "com.braridor.pokeratlasmobile:id/slogan_text". An id unknown to these resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so code that wants to handle this case must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
