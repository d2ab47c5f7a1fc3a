/*
 * Binds the room-features overview layout to typed view references. inflate builds the view tree
 * from the layout resource and hands its root to bind, which looks up twenty feature ImageViews by
 * id and passes them, with the root, to the private constructor. A binding exists only once every
 * lookup has succeeded, so callers can read any public field without a null check. The container
 * field is the root view itself, cast in bind rather than looked up, so it refers to the same
 * LinearLayout that getRoot returns.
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

/**
 * Holds one reference per view; all fields are final and set once in the constructor, so each
 * binding is tied to the single view tree it was built from.
 */
public final class OverviewRoomFeatureItemsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind gets it by casting the root rather than by searching, so it
   * cannot be reported missing.
   */
  @NonNull
  public final LinearLayout overviewCardviewRoomFeaturesContainer;

  /**
   * First of twenty feature icons, each found under its own id in bind; none is null once
   * construction succeeds.
   */
  @NonNull
  public final ImageView overviewRoomFeaturesAutoShufflersImage;

  @NonNull
  public final ImageView overviewRoomFeaturesCashGamesImage;

  @NonNull
  public final ImageView overviewRoomFeaturesCheckCashingImage;

  @NonNull
  public final ImageView overviewRoomFeaturesCocktailServiceImage;

  @NonNull
  public final ImageView overviewRoomFeaturesCompsOfferedImage;

  @NonNull
  public final ImageView overviewRoomFeaturesCurrencyExchangeImage;

  @NonNull
  public final ImageView overviewRoomFeaturesDiscountHotelImage;

  @NonNull
  public final ImageView overviewRoomFeaturesFoodTablesideImage;

  @NonNull
  public final ImageView overviewRoomFeaturesFreeParkingImage;

  @NonNull
  public final ImageView overviewRoomFeaturesJackpotsImage;

  @NonNull
  public final ImageView overviewRoomFeaturesMassageImage;

  @NonNull
  public final ImageView overviewRoomFeaturesNearbyRestroomsImage;

  @NonNull
  public final ImageView overviewRoomFeaturesNonSmokingImage;

  @NonNull
  public final ImageView overviewRoomFeaturesOrderFoodImage;

  @NonNull
  public final ImageView overviewRoomFeaturesPhoneInListImage;

  @NonNull
  public final ImageView overviewRoomFeaturesSelfServeDrinkStationImage;

  @NonNull
  public final ImageView overviewRoomFeaturesTvImage;

  @NonNull
  public final ImageView overviewRoomFeaturesUsbChargersImage;

  @NonNull
  public final ImageView overviewRoomFeaturesValetParkingImage;

  @NonNull
  public final ImageView overviewRoomFeaturesWifiImage;

  /**
   * Private, so instances come only from bind, which has already rejected null views. The
   * parameter order must match the argument order in bind's return statement: every icon argument
   * has the same type, so a swap would still compile.
   */
  private OverviewRoomFeatureItemsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout overviewCardviewRoomFeaturesContainer,
      @NonNull ImageView overviewRoomFeaturesAutoShufflersImage,
      @NonNull ImageView overviewRoomFeaturesCashGamesImage,
      @NonNull ImageView overviewRoomFeaturesCheckCashingImage,
      @NonNull ImageView overviewRoomFeaturesCocktailServiceImage,
      @NonNull ImageView overviewRoomFeaturesCompsOfferedImage,
      @NonNull ImageView overviewRoomFeaturesCurrencyExchangeImage,
      @NonNull ImageView overviewRoomFeaturesDiscountHotelImage,
      @NonNull ImageView overviewRoomFeaturesFoodTablesideImage,
      @NonNull ImageView overviewRoomFeaturesFreeParkingImage,
      @NonNull ImageView overviewRoomFeaturesJackpotsImage,
      @NonNull ImageView overviewRoomFeaturesMassageImage,
      @NonNull ImageView overviewRoomFeaturesNearbyRestroomsImage,
      @NonNull ImageView overviewRoomFeaturesNonSmokingImage,
      @NonNull ImageView overviewRoomFeaturesOrderFoodImage,
      @NonNull ImageView overviewRoomFeaturesPhoneInListImage,
      @NonNull ImageView overviewRoomFeaturesSelfServeDrinkStationImage,
      @NonNull ImageView overviewRoomFeaturesTvImage,
      @NonNull ImageView overviewRoomFeaturesUsbChargersImage,
      @NonNull ImageView overviewRoomFeaturesValetParkingImage,
      @NonNull ImageView overviewRoomFeaturesWifiImage) {
    this.rootView = rootView;
    this.overviewCardviewRoomFeaturesContainer = overviewCardviewRoomFeaturesContainer;
    this.overviewRoomFeaturesAutoShufflersImage = overviewRoomFeaturesAutoShufflersImage;
    this.overviewRoomFeaturesCashGamesImage = overviewRoomFeaturesCashGamesImage;
    this.overviewRoomFeaturesCheckCashingImage = overviewRoomFeaturesCheckCashingImage;
    this.overviewRoomFeaturesCocktailServiceImage = overviewRoomFeaturesCocktailServiceImage;
    this.overviewRoomFeaturesCompsOfferedImage = overviewRoomFeaturesCompsOfferedImage;
    this.overviewRoomFeaturesCurrencyExchangeImage = overviewRoomFeaturesCurrencyExchangeImage;
    this.overviewRoomFeaturesDiscountHotelImage = overviewRoomFeaturesDiscountHotelImage;
    this.overviewRoomFeaturesFoodTablesideImage = overviewRoomFeaturesFoodTablesideImage;
    this.overviewRoomFeaturesFreeParkingImage = overviewRoomFeaturesFreeParkingImage;
    this.overviewRoomFeaturesJackpotsImage = overviewRoomFeaturesJackpotsImage;
    this.overviewRoomFeaturesMassageImage = overviewRoomFeaturesMassageImage;
    this.overviewRoomFeaturesNearbyRestroomsImage = overviewRoomFeaturesNearbyRestroomsImage;
    this.overviewRoomFeaturesNonSmokingImage = overviewRoomFeaturesNonSmokingImage;
    this.overviewRoomFeaturesOrderFoodImage = overviewRoomFeaturesOrderFoodImage;
    this.overviewRoomFeaturesPhoneInListImage = overviewRoomFeaturesPhoneInListImage;
    this.overviewRoomFeaturesSelfServeDrinkStationImage = overviewRoomFeaturesSelfServeDrinkStationImage;
    this.overviewRoomFeaturesTvImage = overviewRoomFeaturesTvImage;
    this.overviewRoomFeaturesUsbChargersImage = overviewRoomFeaturesUsbChargersImage;
    this.overviewRoomFeaturesValetParkingImage = overviewRoomFeaturesValetParkingImage;
    this.overviewRoomFeaturesWifiImage = overviewRoomFeaturesWifiImage;
  }

  /**
   * Returns the LinearLayout that bind received, for callers to attach to a parent or use as
   * content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static OverviewRoomFeatureItemsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because parent.addView is called on
   * it directly.
   */
  @NonNull
  public static OverviewRoomFeatureItemsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. The parent is still supplied so that its LayoutParams
    // type applies to the root's layout attributes. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.overview_room_feature_items_layout, parent, false);
    // Attaching happens before bind, so if bind throws for a missing view, the inflated root stays
    // added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout, for example a recycled row. If the
   * root is not a LinearLayout, the cast below throws ClassCastException before any child is
   * checked.
   */
  @NonNull
  public static OverviewRoomFeatureItemsLayoutBinding bind(@NonNull View rootView) {

    LinearLayout overviewCardviewRoomFeaturesContainer = (LinearLayout) rootView;

    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Each step sets id, looks the view up among rootView's children, and breaks out of the block
    // on null. Falling through to the end returns the binding, while any break skips to the error
    // path after the block.
    missingId: {
      // id is set before the lookup so the error can name exactly this view. Checks run in field
      // order, so when several views are absent, only the first in this order, here the
      // auto-shufflers icon, is reported.
      id = R.id.overview_room_features_auto_shufflers_image;
      ImageView overviewRoomFeaturesAutoShufflersImage = ViewBindings.findChildViewById(rootView, id);
      // A null here means no child of rootView carries this id.
      if (overviewRoomFeaturesAutoShufflersImage == null) {
        break missingId;
      }

      id = R.id.overview_room_features_cash_games_image;
      ImageView overviewRoomFeaturesCashGamesImage = ViewBindings.findChildViewById(rootView, id);
      if (overviewRoomFeaturesCashGamesImage == null) {
        break missingId;
      }

      id = R.id.overview_room_features_check_cashing_image;
      ImageView overviewRoomFeaturesCheckCashingImage = ViewBindings.findChildViewById(rootView, id);
      if (overviewRoomFeaturesCheckCashingImage == null) {
        break missingId;
      }

      id = R.id.overview_room_features_cocktail_service_image;
      ImageView overviewRoomFeaturesCocktailServiceImage = ViewBindings.findChildViewById(rootView, id);
      if (overviewRoomFeaturesCocktailServiceImage == null) {
        break missingId;
      }

      id = R.id.overview_room_features_comps_offered_image;
      ImageView overviewRoomFeaturesCompsOfferedImage = ViewBindings.findChildViewById(rootView, id);
      if (overviewRoomFeaturesCompsOfferedImage == null) {
        break missingId;
      }

      id = R.id.overview_room_features_currency_exchange_image;
      ImageView overviewRoomFeaturesCurrencyExchangeImage = ViewBindings.findChildViewById(rootView, id);
      if (overviewRoomFeaturesCurrencyExchangeImage == null) {
        break missingId;
      }

      id = R.id.overview_room_features_discount_hotel_image;
      ImageView overviewRoomFeaturesDiscountHotelImage = ViewBindings.findChildViewById(rootView, id);
      if (overviewRoomFeaturesDiscountHotelImage == null) {
        break missingId;
      }

      id = R.id.overview_room_features_food_tableside_image;
      ImageView overviewRoomFeaturesFoodTablesideImage = ViewBindings.findChildViewById(rootView, id);
      if (overviewRoomFeaturesFoodTablesideImage == null) {
        break missingId;
      }

      id = R.id.overview_room_features_free_parking_image;
      ImageView overviewRoomFeaturesFreeParkingImage = ViewBindings.findChildViewById(rootView, id);
      if (overviewRoomFeaturesFreeParkingImage == null) {
        break missingId;
      }

      id = R.id.overview_room_features_jackpots_image;
      ImageView overviewRoomFeaturesJackpotsImage = ViewBindings.findChildViewById(rootView, id);
      if (overviewRoomFeaturesJackpotsImage == null) {
        break missingId;
      }

      id = R.id.overview_room_features_massage_image;
      ImageView overviewRoomFeaturesMassageImage = ViewBindings.findChildViewById(rootView, id);
      if (overviewRoomFeaturesMassageImage == null) {
        break missingId;
      }

      id = R.id.overview_room_features_nearby_restrooms_image;
      ImageView overviewRoomFeaturesNearbyRestroomsImage = ViewBindings.findChildViewById(rootView, id);
      if (overviewRoomFeaturesNearbyRestroomsImage == null) {
        break missingId;
      }

      id = R.id.overview_room_features_non_smoking_image;
      ImageView overviewRoomFeaturesNonSmokingImage = ViewBindings.findChildViewById(rootView, id);
      if (overviewRoomFeaturesNonSmokingImage == null) {
        break missingId;
      }

      id = R.id.overview_room_features_order_food_image;
      ImageView overviewRoomFeaturesOrderFoodImage = ViewBindings.findChildViewById(rootView, id);
      if (overviewRoomFeaturesOrderFoodImage == null) {
        break missingId;
      }

      id = R.id.overview_room_features_phone_in_list_image;
      ImageView overviewRoomFeaturesPhoneInListImage = ViewBindings.findChildViewById(rootView, id);
      if (overviewRoomFeaturesPhoneInListImage == null) {
        break missingId;
      }

      id = R.id.overview_room_features_self_serve_drink_station_image;
      ImageView overviewRoomFeaturesSelfServeDrinkStationImage = ViewBindings.findChildViewById(rootView, id);
      if (overviewRoomFeaturesSelfServeDrinkStationImage == null) {
        break missingId;
      }

      id = R.id.overview_room_features_tv_image;
      ImageView overviewRoomFeaturesTvImage = ViewBindings.findChildViewById(rootView, id);
      if (overviewRoomFeaturesTvImage == null) {
        break missingId;
      }

      id = R.id.overview_room_features_usb_chargers_image;
      ImageView overviewRoomFeaturesUsbChargersImage = ViewBindings.findChildViewById(rootView, id);
      if (overviewRoomFeaturesUsbChargersImage == null) {
        break missingId;
      }

      id = R.id.overview_room_features_valet_parking_image;
      ImageView overviewRoomFeaturesValetParkingImage = ViewBindings.findChildViewById(rootView, id);
      if (overviewRoomFeaturesValetParkingImage == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all twenty icons were found.
      id = R.id.overview_room_features_wifi_image;
      ImageView overviewRoomFeaturesWifiImage = ViewBindings.findChildViewById(rootView, id);
      if (overviewRoomFeaturesWifiImage == null) {
        break missingId;
      }

      // Arguments mirror the constructor parameters one for one. rootView is cast again for the
      // root parameter, which gives the same object as the container argument after it.
      return new OverviewRoomFeatureItemsLayoutBinding((LinearLayout) rootView,
          overviewCardviewRoomFeaturesContainer, overviewRoomFeaturesAutoShufflersImage,
          overviewRoomFeaturesCashGamesImage, overviewRoomFeaturesCheckCashingImage,
          overviewRoomFeaturesCocktailServiceImage, overviewRoomFeaturesCompsOfferedImage,
          overviewRoomFeaturesCurrencyExchangeImage, overviewRoomFeaturesDiscountHotelImage,
          overviewRoomFeaturesFoodTablesideImage, overviewRoomFeaturesFreeParkingImage,
          overviewRoomFeaturesJackpotsImage, overviewRoomFeaturesMassageImage,
          overviewRoomFeaturesNearbyRestroomsImage, overviewRoomFeaturesNonSmokingImage,
          overviewRoomFeaturesOrderFoodImage, overviewRoomFeaturesPhoneInListImage,
          overviewRoomFeaturesSelfServeDrinkStationImage, overviewRoomFeaturesTvImage,
          overviewRoomFeaturesUsbChargersImage, overviewRoomFeaturesValetParkingImage,
          overviewRoomFeaturesWifiImage);
    }
    // Reached only through a break. getResourceName turns the failing int id into its
    // package:type/entry name for the message. The local String reuses the label's name, which
    // Java allows because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException that carries the resource name, so the failing view is
    // identifiable from the message alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
