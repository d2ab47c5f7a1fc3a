/*
 * Binds the series_item_base layout, whose root is a LinearLayout, and exposes five children found
 * by id plus the root itself. The inflate overloads build the tree and delegate to bind. bind
 * checks each child in order and throws a NullPointerException naming the first id that is absent;
 * otherwise it returns a binding in which every field is non-null.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class SeriesItemBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoTextView seriesCardviewCasinoview;

  @NonNull
  public final RobotoTextView seriesCardviewDateview;

  @NonNull
  public final ImageView seriesCardviewImageview;

  @NonNull
  public final RobotoTextView seriesCardviewLocationview;

  @NonNull
  public final RobotoTextView seriesCardviewNameview;

  @NonNull
  public final LinearLayout seriesItemMain;

  /**
   * Called only from bind once every lookup has succeeded, so no argument is checked here; the
   * argument order must match the field order.
   */
  private SeriesItemBaseBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView seriesCardviewCasinoview,
      @NonNull RobotoTextView seriesCardviewDateview, @NonNull ImageView seriesCardviewImageview,
      @NonNull RobotoTextView seriesCardviewLocationview,
      @NonNull RobotoTextView seriesCardviewNameview, @NonNull LinearLayout seriesItemMain) {
    this.rootView = rootView;
    this.seriesCardviewCasinoview = seriesCardviewCasinoview;
    this.seriesCardviewDateview = seriesCardviewDateview;
    this.seriesCardviewImageview = seriesCardviewImageview;
    this.seriesCardviewLocationview = seriesCardviewLocationview;
    this.seriesCardviewNameview = seriesCardviewNameview;
    this.seriesItemMain = seriesItemMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeriesItemBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeriesItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, since attachToRoot is always false; when
    // attachToParent is true, addView attaches the root, so parent must then be non-null.
    View root = inflater.inflate(R.layout.series_item_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeriesItemBaseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Only the five children are searched by id; the root is never looked up. Setting id before
    // each lookup lets a break carry the id of the first view not found.
    missingId: {
      id = R.id.series_cardview_casinoview;
      RobotoTextView seriesCardviewCasinoview = ViewBindings.findChildViewById(rootView, id);
      if (seriesCardviewCasinoview == null) {
        break missingId;
      }

      id = R.id.series_cardview_dateview;
      RobotoTextView seriesCardviewDateview = ViewBindings.findChildViewById(rootView, id);
      if (seriesCardviewDateview == null) {
        break missingId;
      }

      id = R.id.series_cardview_imageview;
      ImageView seriesCardviewImageview = ViewBindings.findChildViewById(rootView, id);
      if (seriesCardviewImageview == null) {
        break missingId;
      }

      id = R.id.series_cardview_locationview;
      RobotoTextView seriesCardviewLocationview = ViewBindings.findChildViewById(rootView, id);
      if (seriesCardviewLocationview == null) {
        break missingId;
      }

      id = R.id.series_cardview_nameview;
      RobotoTextView seriesCardviewNameview = ViewBindings.findChildViewById(rootView, id);
      if (seriesCardviewNameview == null) {
        break missingId;
      }

      // seriesItemMain is the root itself rather than a child, so this field and getRoot return
      // the same LinearLayout; the cast throws ClassCastException if the root is some other type.
      LinearLayout seriesItemMain = (LinearLayout) rootView;

      return new SeriesItemBaseBinding((LinearLayout) rootView, seriesCardviewCasinoview,
          seriesCardviewDateview, seriesCardviewImageview, seriesCardviewLocationview,
          seriesCardviewNameview, seriesItemMain);
    }
    // For example, if the casino and date views exist but the image view does not, the message
    // ends in com.braridor.pokeratlasmobile:id/series_cardview_imageview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
