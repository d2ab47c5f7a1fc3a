/*
 * Wraps the series_header_item layout so callers reach its six named child views through final
 * fields instead of looking them up again. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds each child by id in a fixed order, casts the root to CardView and
 * returns a binding that holds every reference. If any child is missing, construction stops with a
 * NullPointerException naming that id, so a finished instance never holds a null field.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class SeriesHeaderItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached only through getRoot, which returns it
   * typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RobotoTextView seriesTourneyHeaderCitystateText;

  @NonNull
  public final RobotoTextView seriesTourneyHeaderDateText;

  @NonNull
  public final RobotoTextView seriesTourneyHeaderDescriptionText;

  @NonNull
  public final RobotoTextView seriesTourneyHeaderNameText;

  @NonNull
  public final LinearLayout seriesTourneyHeaderVenueContainer;

  @NonNull
  public final RobotoTextView seriesTourneyHeaderVenueNameText;

  /**
   * Only bind calls this, after every lookup came back non-null, so the constructor stores the
   * references without checking them.
   */
  private SeriesHeaderItemBinding(@NonNull CardView rootView,
      @NonNull RobotoTextView seriesTourneyHeaderCitystateText,
      @NonNull RobotoTextView seriesTourneyHeaderDateText,
      @NonNull RobotoTextView seriesTourneyHeaderDescriptionText,
      @NonNull RobotoTextView seriesTourneyHeaderNameText,
      @NonNull LinearLayout seriesTourneyHeaderVenueContainer,
      @NonNull RobotoTextView seriesTourneyHeaderVenueNameText) {
    this.rootView = rootView;
    this.seriesTourneyHeaderCitystateText = seriesTourneyHeaderCitystateText;
    this.seriesTourneyHeaderDateText = seriesTourneyHeaderDateText;
    this.seriesTourneyHeaderDescriptionText = seriesTourneyHeaderDescriptionText;
    this.seriesTourneyHeaderNameText = seriesTourneyHeaderNameText;
    this.seriesTourneyHeaderVenueContainer = seriesTourneyHeaderVenueContainer;
    this.seriesTourneyHeaderVenueNameText = seriesTourneyHeaderVenueNameText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SeriesHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached; the
    // caller must add it to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeriesHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but it still receives parent so it can build the
    // root's layout params; when attaching is wanted, addView below does it, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.series_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeriesHeaderItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming exactly the view that
    // was not found; if several are absent, the first in this order is the one reported.
    missingId: {
      id = R.id.series_tourney_header_citystate_text;
      RobotoTextView seriesTourneyHeaderCitystateText = ViewBindings.findChildViewById(rootView, id);
      if (seriesTourneyHeaderCitystateText == null) {
        break missingId;
      }

      id = R.id.series_tourney_header_date_text;
      RobotoTextView seriesTourneyHeaderDateText = ViewBindings.findChildViewById(rootView, id);
      if (seriesTourneyHeaderDateText == null) {
        break missingId;
      }

      id = R.id.series_tourney_header_description_text;
      RobotoTextView seriesTourneyHeaderDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (seriesTourneyHeaderDescriptionText == null) {
        break missingId;
      }

      id = R.id.series_tourney_header_name_text;
      RobotoTextView seriesTourneyHeaderNameText = ViewBindings.findChildViewById(rootView, id);
      if (seriesTourneyHeaderNameText == null) {
        break missingId;
      }

      id = R.id.series_tourney_header_venue_container;
      LinearLayout seriesTourneyHeaderVenueContainer = ViewBindings.findChildViewById(rootView, id);
      if (seriesTourneyHeaderVenueContainer == null) {
        break missingId;
      }

      id = R.id.series_tourney_header_venue_name_text;
      RobotoTextView seriesTourneyHeaderVenueNameText = ViewBindings.findChildViewById(rootView, id);
      if (seriesTourneyHeaderVenueNameText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a CardView.
      return new SeriesHeaderItemBinding((CardView) rootView, seriesTourneyHeaderCitystateText,
          seriesTourneyHeaderDateText, seriesTourneyHeaderDescriptionText,
          seriesTourneyHeaderNameText, seriesTourneyHeaderVenueContainer,
          seriesTourneyHeaderVenueNameText);
    }
    // getResourceName turns the numeric id into its full name; if citystate is present but the
    // date text is absent, the message ends in
    // com.braridor.pokeratlasmobile:id/series_tourney_header_date_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
