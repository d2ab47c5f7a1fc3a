/*
 * Inflates or wraps the venue_card_base layout and exposes twenty-four of its views as final
 * fields, so callers can fill in a venue card without repeated lookups. Both inflate overloads end
 * in bind. Bind looks up each required id in a fixed order and either builds the binding or throws
 * an exception that names the first id it could not find. The root must be a FrameLayout and is
 * held twice: as the private root returned by getRoot and as the public venueCardClickArea. Once
 * built, the object only holds view references and keeps no other state.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class VenueCardBaseBinding implements ViewBinding {
  /**
   * The view the card was inflated into or bound from. The same object is also published as
   * venueCardClickArea, so a listener set through either field acts on one view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout venueCardAnnouncementLayout;

  @NonNull
  public final LinearLayout venueCardBodyContainer;

  @NonNull
  public final FrameLayout venueCardCashContainer;

  @NonNull
  public final TextView venueCardCashCountLabel;

  @NonNull
  public final ImageView venueCardCashImage;

  @NonNull
  public final RobotoTextView venueCardCityText;

  /**
   * Not looked up by id: bind assigns the root itself here, so this is the whole card's
   * FrameLayout rather than a child of it.
   */
  @NonNull
  public final FrameLayout venueCardClickArea;

  @NonNull
  public final RobotoTextView venueCardDistanceText;

  @NonNull
  public final LinearLayout venueCardEventsContainer;

  @NonNull
  public final ImageView venueCardEventsImage;

  /**
   * Typed as a plain View, so only View-level operations such as visibility or layout params are
   * available through this field.
   */
  @NonNull
  public final View venueCardExtraPadding;

  /**
   * Held as a LinearLayout, not an ImageView, so image calls such as setImageResource cannot be
   * made on it directly.
   */
  @NonNull
  public final LinearLayout venueCardFavoriteImage;

  @NonNull
  public final LinearLayout venueCardFeaturedContainer;

  @NonNull
  public final LinearLayout venueCardFeaturedLiveInfoContainer;

  @NonNull
  public final ImageView venueCardImage;

  @NonNull
  public final LinearLayout venueCardLiveInfoContainer;

  @NonNull
  public final LinearLayout venueCardStatusLayout;

  @NonNull
  public final RobotoTextView venueCardStatusText;

  @NonNull
  public final RobotoTextView venueCardTableCount;

  @NonNull
  public final LinearLayout venueCardTableCountContainer;

  @NonNull
  public final TextView venueCardTournamentCountLabel;

  @NonNull
  public final FrameLayout venueCardTourneysContainer;

  @NonNull
  public final ImageView venueCardTourneysImage;

  @NonNull
  public final RobotoTextView venueCardWaitlistRegText;

  /**
   * Private, so instances come only from bind, which passes a view found in the layout for every
   * argument.
   */
  private VenueCardBaseBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout venueCardAnnouncementLayout,
      @NonNull LinearLayout venueCardBodyContainer, @NonNull FrameLayout venueCardCashContainer,
      @NonNull TextView venueCardCashCountLabel, @NonNull ImageView venueCardCashImage,
      @NonNull RobotoTextView venueCardCityText, @NonNull FrameLayout venueCardClickArea,
      @NonNull RobotoTextView venueCardDistanceText,
      @NonNull LinearLayout venueCardEventsContainer, @NonNull ImageView venueCardEventsImage,
      @NonNull View venueCardExtraPadding, @NonNull LinearLayout venueCardFavoriteImage,
      @NonNull LinearLayout venueCardFeaturedContainer,
      @NonNull LinearLayout venueCardFeaturedLiveInfoContainer, @NonNull ImageView venueCardImage,
      @NonNull LinearLayout venueCardLiveInfoContainer,
      @NonNull LinearLayout venueCardStatusLayout, @NonNull RobotoTextView venueCardStatusText,
      @NonNull RobotoTextView venueCardTableCount,
      @NonNull LinearLayout venueCardTableCountContainer,
      @NonNull TextView venueCardTournamentCountLabel,
      @NonNull FrameLayout venueCardTourneysContainer, @NonNull ImageView venueCardTourneysImage,
      @NonNull RobotoTextView venueCardWaitlistRegText) {
    this.rootView = rootView;
    this.venueCardAnnouncementLayout = venueCardAnnouncementLayout;
    this.venueCardBodyContainer = venueCardBodyContainer;
    this.venueCardCashContainer = venueCardCashContainer;
    this.venueCardCashCountLabel = venueCardCashCountLabel;
    this.venueCardCashImage = venueCardCashImage;
    this.venueCardCityText = venueCardCityText;
    this.venueCardClickArea = venueCardClickArea;
    this.venueCardDistanceText = venueCardDistanceText;
    this.venueCardEventsContainer = venueCardEventsContainer;
    this.venueCardEventsImage = venueCardEventsImage;
    this.venueCardExtraPadding = venueCardExtraPadding;
    this.venueCardFavoriteImage = venueCardFavoriteImage;
    this.venueCardFeaturedContainer = venueCardFeaturedContainer;
    this.venueCardFeaturedLiveInfoContainer = venueCardFeaturedLiveInfoContainer;
    this.venueCardImage = venueCardImage;
    this.venueCardLiveInfoContainer = venueCardLiveInfoContainer;
    this.venueCardStatusLayout = venueCardStatusLayout;
    this.venueCardStatusText = venueCardStatusText;
    this.venueCardTableCount = venueCardTableCount;
    this.venueCardTableCountContainer = venueCardTableCountContainer;
    this.venueCardTournamentCountLabel = venueCardTournamentCountLabel;
    this.venueCardTourneysContainer = venueCardTourneysContainer;
    this.venueCardTourneysImage = venueCardTourneysImage;
    this.venueCardWaitlistRegText = venueCardWaitlistRegText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout the layout was inflated into; when inflating without attaching, the
    // caller adds this view to its hierarchy.
    return rootView;
  }

  @NonNull
  public static VenueCardBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VenueCardBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater build layout params suited to
    // that parent while still returning the inflated root itself. With true it would return the
    // parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.venue_card_base, parent, false);
    if (attachToParent) {
      // Attached only after inflation, so the added view keeps the params computed from parent;
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VenueCardBaseBinding bind(@NonNull View rootView) {
    // Holds the id most recently tried; when a lookup fails, the code after the block reads it to
    // name the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so control falls
    // through to the throw. Reaching the end of the block means every id was found.
    missingId: {
      id = R.id.venue_card_announcement_layout;
      // findChildViewById searches beneath rootView and yields null when no view has the id.
      // Because the result is assigned to the declared type, a view of another type carrying this
      // id fails with ClassCastException instead.
      LinearLayout venueCardAnnouncementLayout = ViewBindings.findChildViewById(rootView, id);
      if (venueCardAnnouncementLayout == null) {
        break missingId;
      }

      id = R.id.venue_card_body_container;
      LinearLayout venueCardBodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (venueCardBodyContainer == null) {
        break missingId;
      }

      id = R.id.venue_card_cash_container;
      FrameLayout venueCardCashContainer = ViewBindings.findChildViewById(rootView, id);
      if (venueCardCashContainer == null) {
        break missingId;
      }

      id = R.id.venue_card_cash_count_label;
      TextView venueCardCashCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (venueCardCashCountLabel == null) {
        break missingId;
      }

      id = R.id.venue_card_cash_image;
      ImageView venueCardCashImage = ViewBindings.findChildViewById(rootView, id);
      if (venueCardCashImage == null) {
        break missingId;
      }

      id = R.id.venue_card_city_text;
      RobotoTextView venueCardCityText = ViewBindings.findChildViewById(rootView, id);
      if (venueCardCityText == null) {
        break missingId;
      }

      // The root itself serves as the click area and is cast without updating id. A root that is
      // not a FrameLayout throws ClassCastException here, before the remaining ids are checked.
      FrameLayout venueCardClickArea = (FrameLayout) rootView;

      id = R.id.venue_card_distance_text;
      RobotoTextView venueCardDistanceText = ViewBindings.findChildViewById(rootView, id);
      if (venueCardDistanceText == null) {
        break missingId;
      }

      id = R.id.venue_card_events_container;
      LinearLayout venueCardEventsContainer = ViewBindings.findChildViewById(rootView, id);
      if (venueCardEventsContainer == null) {
        break missingId;
      }

      id = R.id.venue_card_events_image;
      ImageView venueCardEventsImage = ViewBindings.findChildViewById(rootView, id);
      if (venueCardEventsImage == null) {
        break missingId;
      }

      id = R.id.venue_card_extra_padding;
      View venueCardExtraPadding = ViewBindings.findChildViewById(rootView, id);
      if (venueCardExtraPadding == null) {
        break missingId;
      }

      id = R.id.venue_card_favorite_image;
      LinearLayout venueCardFavoriteImage = ViewBindings.findChildViewById(rootView, id);
      if (venueCardFavoriteImage == null) {
        break missingId;
      }

      id = R.id.venue_card_featured_container;
      LinearLayout venueCardFeaturedContainer = ViewBindings.findChildViewById(rootView, id);
      if (venueCardFeaturedContainer == null) {
        break missingId;
      }

      id = R.id.venue_card_featured_live_info_container;
      LinearLayout venueCardFeaturedLiveInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (venueCardFeaturedLiveInfoContainer == null) {
        break missingId;
      }

      id = R.id.venue_card_image;
      ImageView venueCardImage = ViewBindings.findChildViewById(rootView, id);
      if (venueCardImage == null) {
        break missingId;
      }

      id = R.id.venue_card_live_info_container;
      LinearLayout venueCardLiveInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (venueCardLiveInfoContainer == null) {
        break missingId;
      }

      id = R.id.venue_card_status_layout;
      LinearLayout venueCardStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (venueCardStatusLayout == null) {
        break missingId;
      }

      id = R.id.venue_card_status_text;
      RobotoTextView venueCardStatusText = ViewBindings.findChildViewById(rootView, id);
      if (venueCardStatusText == null) {
        break missingId;
      }

      id = R.id.venue_card_table_count;
      RobotoTextView venueCardTableCount = ViewBindings.findChildViewById(rootView, id);
      if (venueCardTableCount == null) {
        break missingId;
      }

      id = R.id.venue_card_table_count_container;
      LinearLayout venueCardTableCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (venueCardTableCountContainer == null) {
        break missingId;
      }

      id = R.id.venue_card_tournament_count_label;
      TextView venueCardTournamentCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (venueCardTournamentCountLabel == null) {
        break missingId;
      }

      id = R.id.venue_card_tourneys_container;
      FrameLayout venueCardTourneysContainer = ViewBindings.findChildViewById(rootView, id);
      if (venueCardTourneysContainer == null) {
        break missingId;
      }

      id = R.id.venue_card_tourneys_image;
      ImageView venueCardTourneysImage = ViewBindings.findChildViewById(rootView, id);
      if (venueCardTourneysImage == null) {
        break missingId;
      }

      id = R.id.venue_card_waitlist_reg_text;
      RobotoTextView venueCardWaitlistRegText = ViewBindings.findChildViewById(rootView, id);
      if (venueCardWaitlistRegText == null) {
        break missingId;
      }

      // Reached only if all twenty-three lookups succeed. The root is cast again for the private
      // field, so rootView and venueCardClickArea refer to the same object.
      return new VenueCardBaseBinding((FrameLayout) rootView, venueCardAnnouncementLayout,
          venueCardBodyContainer, venueCardCashContainer, venueCardCashCountLabel,
          venueCardCashImage, venueCardCityText, venueCardClickArea, venueCardDistanceText,
          venueCardEventsContainer, venueCardEventsImage, venueCardExtraPadding,
          venueCardFavoriteImage, venueCardFeaturedContainer, venueCardFeaturedLiveInfoContainer,
          venueCardImage, venueCardLiveInfoContainer, venueCardStatusLayout, venueCardStatusText,
          venueCardTableCount, venueCardTableCountContainer, venueCardTournamentCountLabel,
          venueCardTourneysContainer, venueCardTourneysImage, venueCardWaitlistRegText);
    }
    // id still holds the id whose lookup failed, and getResourceName turns it into its full name,
    // for example package:id/venue_card_image. The message therefore names the first missing view
    // in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding; any missing view stops the
    // whole bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
