/*
 * Binds the series_item layout, a CardView root holding seven children that bind finds by id. The
 * inflate overloads build the tree and hand its root to bind. bind casts the root, checks each
 * child in a fixed order and either returns a binding with every field set or throws a
 * NullPointerException naming the first id not found. The root is stored twice, as rootView and as
 * seriesCardview, so both refer to one object.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class SeriesItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as seriesCardview.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Not looked up by id: bind takes it from the root cast, so changing it changes what getRoot
   * returns.
   */
  @NonNull
  public final CardView seriesCardview;

  @NonNull
  public final RobotoTextView seriesCardviewCasinoview;

  @NonNull
  public final RobotoTextView seriesCardviewDateview;

  @NonNull
  public final ImageView seriesCardviewImageview;

  @NonNull
  public final RobotoTextView seriesCardviewNameview;

  @NonNull
  public final FrameLayout seriesItemBackground;

  @NonNull
  public final RobotoTextView seriesItemCityText;

  @NonNull
  public final RobotoTextView seriesItemDistanceText;

  @NonNull
  public final LinearLayout seriesLiveContainer;

  /**
   * Every argument has already been null-checked by bind; the first two parameters receive the
   * same CardView.
   */
  private SeriesItemBinding(@NonNull CardView rootView, @NonNull CardView seriesCardview,
      @NonNull RobotoTextView seriesCardviewCasinoview,
      @NonNull RobotoTextView seriesCardviewDateview, @NonNull ImageView seriesCardviewImageview,
      @NonNull RobotoTextView seriesCardviewNameview, @NonNull FrameLayout seriesItemBackground,
      @NonNull RobotoTextView seriesItemCityText,
      @NonNull RobotoTextView seriesItemDistanceText,
      @NonNull LinearLayout seriesLiveContainer) {
    this.rootView = rootView;
    this.seriesCardview = seriesCardview;
    this.seriesCardviewCasinoview = seriesCardviewCasinoview;
    this.seriesCardviewDateview = seriesCardviewDateview;
    this.seriesCardviewImageview = seriesCardviewImageview;
    this.seriesCardviewNameview = seriesCardviewNameview;
    this.seriesItemBackground = seriesItemBackground;
    this.seriesItemCityText = seriesItemCityText;
    this.seriesItemDistanceText = seriesItemDistanceText;
    this.seriesLiveContainer = seriesLiveContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SeriesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeriesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching happens only through addView below; parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.series_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeriesItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException before any missing-id check; no break can occur before id is first
      // assigned below.
      CardView seriesCardview = (CardView) rootView;

      // From here each lookup sets id first, so a break reports the first absent view in this
      // order.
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

      id = R.id.series_cardview_nameview;
      RobotoTextView seriesCardviewNameview = ViewBindings.findChildViewById(rootView, id);
      if (seriesCardviewNameview == null) {
        break missingId;
      }

      id = R.id.series_item_background;
      FrameLayout seriesItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (seriesItemBackground == null) {
        break missingId;
      }

      id = R.id.series_item_city_text;
      RobotoTextView seriesItemCityText = ViewBindings.findChildViewById(rootView, id);
      if (seriesItemCityText == null) {
        break missingId;
      }

      id = R.id.series_item_distance_text;
      RobotoTextView seriesItemDistanceText = ViewBindings.findChildViewById(rootView, id);
      if (seriesItemDistanceText == null) {
        break missingId;
      }

      id = R.id.series_live_container;
      LinearLayout seriesLiveContainer = ViewBindings.findChildViewById(rootView, id);
      if (seriesLiveContainer == null) {
        break missingId;
      }

      // rootView and seriesCardview are passed the same object, once through a second cast of the
      // root.
      return new SeriesItemBinding((CardView) rootView, seriesCardview, seriesCardviewCasinoview,
          seriesCardviewDateview, seriesCardviewImageview, seriesCardviewNameview,
          seriesItemBackground, seriesItemCityText, seriesItemDistanceText, seriesLiveContainer);
    }
    // For example, if the city text is the first child absent, the message ends in
    // com.braridor.pokeratlasmobile:id/series_item_city_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
