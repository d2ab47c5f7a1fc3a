/*
 * Wraps the scheduled_series_item card, giving fields for the arrow and series images and for the
 * name, venue, city and date texts. Inflation and binding share one path: inflate loads the layout
 * detached, optionally adds it to the parent, and passes the root to bind. bind searches for the
 * six children in a fixed order and stops at the first one that is missing, reporting it by
 * resource name. The root itself must be a CardView.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class ScheduledSeriesItemBinding implements ViewBinding {
  /**
   * The card view that getRoot returns; the public fields are looked up beneath it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView scheduledSeriesArrow;

  @NonNull
  public final RobotoTextView scheduledSeriesCityText;

  @NonNull
  public final RobotoTextView scheduledSeriesDateText;

  @NonNull
  public final ImageView scheduledSeriesImage;

  @NonNull
  public final RobotoTextView scheduledSeriesNameText;

  @NonNull
  public final RobotoTextView scheduledSeriesVenueText;

  private ScheduledSeriesItemBinding(@NonNull CardView rootView,
      @NonNull ImageView scheduledSeriesArrow, @NonNull RobotoTextView scheduledSeriesCityText,
      @NonNull RobotoTextView scheduledSeriesDateText, @NonNull ImageView scheduledSeriesImage,
      @NonNull RobotoTextView scheduledSeriesNameText,
      @NonNull RobotoTextView scheduledSeriesVenueText) {
    this.rootView = rootView;
    this.scheduledSeriesArrow = scheduledSeriesArrow;
    this.scheduledSeriesCityText = scheduledSeriesCityText;
    this.scheduledSeriesDateText = scheduledSeriesDateText;
    this.scheduledSeriesImage = scheduledSeriesImage;
    this.scheduledSeriesNameText = scheduledSeriesNameText;
    this.scheduledSeriesVenueText = scheduledSeriesVenueText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduledSeriesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form with no parent and no attaching, so the caller is responsible for
    // adding the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduledSeriesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false gives the root layout params suited to that parent while
    // returning the root itself. Attaching is then optional, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.scheduled_series_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduledSeriesItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run arrow, city, date, image, name, venue. If, for example, the date text is absent,
    // the block is left with id set to scheduled_series_date_text, and the image, name and venue
    // lookups are skipped.
    missingId: {
      id = R.id.scheduled_series_arrow;
      ImageView scheduledSeriesArrow = ViewBindings.findChildViewById(rootView, id);
      if (scheduledSeriesArrow == null) {
        break missingId;
      }

      id = R.id.scheduled_series_city_text;
      RobotoTextView scheduledSeriesCityText = ViewBindings.findChildViewById(rootView, id);
      if (scheduledSeriesCityText == null) {
        break missingId;
      }

      id = R.id.scheduled_series_date_text;
      RobotoTextView scheduledSeriesDateText = ViewBindings.findChildViewById(rootView, id);
      if (scheduledSeriesDateText == null) {
        break missingId;
      }

      id = R.id.scheduled_series_image;
      ImageView scheduledSeriesImage = ViewBindings.findChildViewById(rootView, id);
      if (scheduledSeriesImage == null) {
        break missingId;
      }

      id = R.id.scheduled_series_name_text;
      RobotoTextView scheduledSeriesNameText = ViewBindings.findChildViewById(rootView, id);
      if (scheduledSeriesNameText == null) {
        break missingId;
      }

      id = R.id.scheduled_series_venue_text;
      RobotoTextView scheduledSeriesVenueText = ViewBindings.findChildViewById(rootView, id);
      if (scheduledSeriesVenueText == null) {
        break missingId;
      }

      // All six children were found, so the only remaining failure is a ClassCastException if the
      // root is not a CardView.
      return new ScheduledSeriesItemBinding((CardView) rootView, scheduledSeriesArrow,
          scheduledSeriesCityText, scheduledSeriesDateText, scheduledSeriesImage,
          scheduledSeriesNameText, scheduledSeriesVenueText);
    }
    // Converts the numeric id of the first missing child into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
