/*
 * Holds typed references to the views of an inflated announcement ad card, so callers reach its
 * body container, header frame and two text views without repeated lookups. Both inflate overloads
 * inflate R.layout.announcement_ad_card and pass the new root to bind. bind resolves each child by
 * ID and builds the binding only when all of them are present. The root is a CardView that also
 * serves as announcementAdCardAnnouncementCard, so both refer to one view.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class AnnouncementAdCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView announcementAdCardAnnouncementCard;

  @NonNull
  public final LinearLayout announcementAdCardBodyContainer;

  @NonNull
  public final FrameLayout announcementAdCardHeader;

  @NonNull
  public final RobotoTextView announcementAdCardHeaderText;

  @NonNull
  public final RobotoTextView announcementAdCardText;

  private AnnouncementAdCardBinding(@NonNull CardView rootView,
      @NonNull CardView announcementAdCardAnnouncementCard,
      @NonNull LinearLayout announcementAdCardBodyContainer,
      @NonNull FrameLayout announcementAdCardHeader,
      @NonNull RobotoTextView announcementAdCardHeaderText,
      @NonNull RobotoTextView announcementAdCardText) {
    this.rootView = rootView;
    this.announcementAdCardAnnouncementCard = announcementAdCardAnnouncementCard;
    this.announcementAdCardBodyContainer = announcementAdCardBodyContainer;
    this.announcementAdCardHeader = announcementAdCardHeader;
    this.announcementAdCardHeaderText = announcementAdCardHeaderText;
    this.announcementAdCardText = announcementAdCardText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnouncementAdCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnouncementAdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here, so parent only supplies LayoutParams and the call
    // returns the layout root itself. Attaching by hand afterwards keeps that root, not the
    // parent, as the view passed to bind.
    View root = inflater.inflate(R.layout.announcement_ad_card, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnouncementAdCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The card field is the root cast, not a lookup, because ViewBindings.findChildViewById
      // searches only below the root. A root that is not a CardView fails here with
      // ClassCastException.
      CardView announcementAdCardAnnouncementCard = (CardView) rootView;

      id = R.id.announcement_ad_card_body_container;
      LinearLayout announcementAdCardBodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (announcementAdCardBodyContainer == null) {
        break missingId;
      }

      id = R.id.announcement_ad_card_header;
      FrameLayout announcementAdCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (announcementAdCardHeader == null) {
        break missingId;
      }

      id = R.id.announcement_ad_card_header_text;
      RobotoTextView announcementAdCardHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (announcementAdCardHeaderText == null) {
        break missingId;
      }

      id = R.id.announcement_ad_card_text;
      RobotoTextView announcementAdCardText = ViewBindings.findChildViewById(rootView, id);
      if (announcementAdCardText == null) {
        break missingId;
      }

      // Both rootView and the card field receive the same CardView.
      return new AnnouncementAdCardBinding((CardView) rootView, announcementAdCardAnnouncementCard,
          announcementAdCardBodyContainer, announcementAdCardHeader, announcementAdCardHeaderText,
          announcementAdCardText);
    }
    // id still holds the lookup that failed, e.g. "Missing required view with ID:
    // com.braridor.pokeratlasmobile:id/announcement_ad_card_text".
    String missingId = rootView.getResources().getResourceName(id);
    // Because absence is reported by exception, every public field of a returned binding is
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
