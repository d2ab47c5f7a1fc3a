/*
 * Binds a card layout whose root is a CardView. inflate builds the layout and bind collects its
 * text, image, rating bar and frame views by ID into a holder whose fields are set once. The
 * lookups stop at the first missing view and throw, so a returned binding has every field set. The
 * card is both the root and the seriesCardview field, so the two refer to one object.
 */
package com.braridor.pokeratlasmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class ActivityItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RobotoTextView activityBodyText;

  @NonNull
  public final ImageView activityCheckinImage;

  @NonNull
  public final RobotoTextView activityDateText;

  @NonNull
  public final ImageView activityFavoriteImage;

  @NonNull
  public final ImageView activityLogoImage;

  /**
   * Its ID constant is activity_ratingBar in mixed case, unlike the other IDs here; the name in
   * the layout and the constant used in bind must stay identical, or this lookup returns null.
   */
  @NonNull
  public final AppCompatRatingBar activityRatingBar;

  @NonNull
  public final FrameLayout activityRecipientLayout;

  @NonNull
  public final ImageView activityTabletalkImage;

  /**
   * Held as a plain View, so only View methods apply to the border without a cast.
   */
  @NonNull
  public final View activityUserBorder;

  @NonNull
  public final ImageView activityUserChip;

  @NonNull
  public final ImageView activityUserImage;

  @NonNull
  public final FrameLayout activityUserImageLayout;

  @NonNull
  public final ImageView activityVenueImage;

  @NonNull
  public final ImageView activityWaitlistImage;

  /**
   * Not a child view: bind assigns the root itself to this field, so it is always the same object
   * that getRoot returns.
   */
  @NonNull
  public final CardView seriesCardview;

  /**
   * Private, so bind is the only way to build an instance; every argument has already passed a
   * null check there, and the card argument is passed twice, once as root and once as
   * seriesCardview.
   */
  private ActivityItemBinding(@NonNull CardView rootView,
      @NonNull RobotoTextView activityBodyText, @NonNull ImageView activityCheckinImage,
      @NonNull RobotoTextView activityDateText, @NonNull ImageView activityFavoriteImage,
      @NonNull ImageView activityLogoImage, @NonNull AppCompatRatingBar activityRatingBar,
      @NonNull FrameLayout activityRecipientLayout, @NonNull ImageView activityTabletalkImage,
      @NonNull View activityUserBorder, @NonNull ImageView activityUserChip,
      @NonNull ImageView activityUserImage, @NonNull FrameLayout activityUserImageLayout,
      @NonNull ImageView activityVenueImage, @NonNull ImageView activityWaitlistImage,
      @NonNull CardView seriesCardview) {
    this.rootView = rootView;
    this.activityBodyText = activityBodyText;
    this.activityCheckinImage = activityCheckinImage;
    this.activityDateText = activityDateText;
    this.activityFavoriteImage = activityFavoriteImage;
    this.activityLogoImage = activityLogoImage;
    this.activityRatingBar = activityRatingBar;
    this.activityRecipientLayout = activityRecipientLayout;
    this.activityTabletalkImage = activityTabletalkImage;
    this.activityUserBorder = activityUserBorder;
    this.activityUserChip = activityUserChip;
    this.activityUserImage = activityUserImage;
    this.activityUserImageLayout = activityUserImageLayout;
    this.activityVenueImage = activityVenueImage;
    this.activityWaitlistImage = activityWaitlistImage;
    this.seriesCardview = seriesCardview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false and the root is added by hand below, so the layout's own CardView root
    // reaches bind; requesting attach from the inflater would return the parent and break the cast
    // in bind.
    View root = inflater.inflate(R.layout.activity_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Fourteen lookups run in alphabetical order of ID name; each sets id before searching, so a
    // null result breaks out with id holding the first missing view, for example
    // activity_checkin_image when both it and activity_waitlist_image are absent.
    missingId: {
      id = R.id.activity_body_text;
      RobotoTextView activityBodyText = ViewBindings.findChildViewById(rootView, id);
      if (activityBodyText == null) {
        break missingId;
      }

      id = R.id.activity_checkin_image;
      ImageView activityCheckinImage = ViewBindings.findChildViewById(rootView, id);
      if (activityCheckinImage == null) {
        break missingId;
      }

      id = R.id.activity_date_text;
      RobotoTextView activityDateText = ViewBindings.findChildViewById(rootView, id);
      if (activityDateText == null) {
        break missingId;
      }

      id = R.id.activity_favorite_image;
      ImageView activityFavoriteImage = ViewBindings.findChildViewById(rootView, id);
      if (activityFavoriteImage == null) {
        break missingId;
      }

      id = R.id.activity_logo_image;
      ImageView activityLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (activityLogoImage == null) {
        break missingId;
      }

      id = R.id.activity_ratingBar;
      AppCompatRatingBar activityRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (activityRatingBar == null) {
        break missingId;
      }

      id = R.id.activity_recipient_layout;
      FrameLayout activityRecipientLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityRecipientLayout == null) {
        break missingId;
      }

      id = R.id.activity_tabletalk_image;
      ImageView activityTabletalkImage = ViewBindings.findChildViewById(rootView, id);
      if (activityTabletalkImage == null) {
        break missingId;
      }

      id = R.id.activity_user_border;
      View activityUserBorder = ViewBindings.findChildViewById(rootView, id);
      if (activityUserBorder == null) {
        break missingId;
      }

      id = R.id.activity_user_chip;
      ImageView activityUserChip = ViewBindings.findChildViewById(rootView, id);
      if (activityUserChip == null) {
        break missingId;
      }

      id = R.id.activity_user_image;
      ImageView activityUserImage = ViewBindings.findChildViewById(rootView, id);
      if (activityUserImage == null) {
        break missingId;
      }

      id = R.id.activity_user_image_layout;
      FrameLayout activityUserImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityUserImageLayout == null) {
        break missingId;
      }

      id = R.id.activity_venue_image;
      ImageView activityVenueImage = ViewBindings.findChildViewById(rootView, id);
      if (activityVenueImage == null) {
        break missingId;
      }

      id = R.id.activity_waitlist_image;
      ImageView activityWaitlistImage = ViewBindings.findChildViewById(rootView, id);
      if (activityWaitlistImage == null) {
        break missingId;
      }

      // The root is taken as the card rather than searched for, so it has no missing-ID check; a
      // root that is not a CardView throws a ClassCastException here, only after all fourteen
      // lookups have passed.
      CardView seriesCardview = (CardView) rootView;

      return new ActivityItemBinding((CardView) rootView, activityBodyText, activityCheckinImage,
          activityDateText, activityFavoriteImage, activityLogoImage, activityRatingBar,
          activityRecipientLayout, activityTabletalkImage, activityUserBorder, activityUserChip,
          activityUserImage, activityUserImageLayout, activityVenueImage, activityWaitlistImage,
          seriesCardview);
    }
    // Turns the ID of the first missing view into its resource name, so the message names the
    // entry, such as id/activity_user_chip, instead of a bare integer; the exception keeps bind
    // from ever returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
