/*
 * Wraps the view tree of the fragment_overview layout in one object that holds a typed final
 * reference to its NestedScrollView root and to each of the 36 child views found by id. Instances
 * come only from bind. The two inflate overloads build the tree from the layout resource and pass
 * its root to bind, and a caller that already holds an inflated root can call bind directly. bind
 * looks up every child in a fixed order and either returns a binding in which every field is
 * non-null or throws, naming the first id it could not find. Nothing is cached or shared between
 * instances, so each call builds a new binding over the tree it is given.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

public final class FragmentOverviewBinding implements ViewBinding {
  /**
   * This is the same object as overviewScrollView, because bind passes the one root view to both
   * parameters, so getRoot() and overviewScrollView can be used interchangeably.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout overviewAnnouncementAdsContainer;

  @NonNull
  public final FrameLayout overviewCardviewAddressClickArea;

  @NonNull
  public final LinearLayout overviewCardviewAddressContainer;

  /**
   * The binding only finds this map view. As with any MapView, the host must forward lifecycle
   * calls such as onCreate, onResume, onPause and onDestroy to it before it works, and nothing in
   * this class does that.
   */
  @NonNull
  public final MapView overviewCardviewAddressMapView;

  @NonNull
  public final RobotoTextView overviewCardviewAddressText;

  @NonNull
  public final RobotoTextView overviewCardviewAgeText;

  @NonNull
  public final CardView overviewCardviewAnnouncementCard;

  @NonNull
  public final LinearLayout overviewCardviewAnnouncementContainer;

  @NonNull
  public final RobotoTextView overviewCardviewAnnouncementHeaderText;

  @NonNull
  public final ImageView overviewCardviewAnnouncementImage;

  /**
   * This is declared as a plain TextView, while the sibling text fields are RobotoTextView. The
   * declared type is what bind assigns its lookup result to, so the layout element with this id
   * must be a TextView or a subclass.
   */
  @NonNull
  public final TextView overviewCardviewAnnouncementText;

  @NonNull
  public final CardView overviewCardviewCasinoDetailsCard;

  @NonNull
  public final LinearLayout overviewCardviewCasinoDetailsContainer;

  @NonNull
  public final RobotoTextView overviewCardviewCasinoDetailsHeaderText;

  @NonNull
  public final RobotoTextView overviewCardviewCasinoDetailsText;

  @NonNull
  public final LinearLayout overviewCardviewHoursLayout;

  @NonNull
  public final RobotoTextView overviewCardviewHoursText;

  @NonNull
  public final LinearLayout overviewCardviewPhoneContainer;

  @NonNull
  public final RobotoTextView overviewCardviewPhoneText;

  @NonNull
  public final LinearLayout overviewCardviewRoomDetailsContainer;

  @NonNull
  public final RobotoTextView overviewCardviewRoomDetailsHeaderText;

  @NonNull
  public final RobotoTextView overviewCardviewRoomFeaturesHeaderText;

  @NonNull
  public final RobotoTextView overviewCardviewTablesText;

  @NonNull
  public final AppCompatButton overviewCardviewTwitterButton;

  @NonNull
  public final LinearLayout overviewCardviewWebsiteContainer;

  @NonNull
  public final LinearLayout overviewCardviewWebsiteMainContainer;

  @NonNull
  public final AppCompatRatingBar overviewMyOverallRatingBar;

  @NonNull
  public final LinearLayout overviewMyOverallRatingContainer;

  @NonNull
  public final View overviewMyReviewDivider;

  @NonNull
  public final RobotoTextView overviewOtherNearbyText;

  @NonNull
  public final AppCompatRatingBar overviewOverallRatingBar;

  @NonNull
  public final LinearLayout overviewOverallRatingContainer;

  @NonNull
  public final RobotoTextView overviewRatingsNumberText;

  @NonNull
  public final CardView overviewReviewsCard;

  /**
   * This class sets no adapter or layout manager on the list, so whatever it needs to show rows
   * must come from the layout or from the caller.
   */
  @NonNull
  public final RecyclerView overviewReviewsRecyclerView;

  @NonNull
  public final RobotoTextView overviewReviewsViewAll;

  /**
   * This field is not looked up by id. bind casts the root itself to fill it, because the lookup
   * helper only searches below the root.
   */
  @NonNull
  public final NestedScrollView overviewScrollView;

  /**
   * The constructor is private, so every instance comes from bind, which calls it only after all
   * 36 lookups have returned non-null views. It checks nothing itself.
   */
  private FragmentOverviewBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout overviewAnnouncementAdsContainer,
      @NonNull FrameLayout overviewCardviewAddressClickArea,
      @NonNull LinearLayout overviewCardviewAddressContainer,
      @NonNull MapView overviewCardviewAddressMapView,
      @NonNull RobotoTextView overviewCardviewAddressText,
      @NonNull RobotoTextView overviewCardviewAgeText, @NonNull CardView overviewCardviewAnnouncementCard,
      @NonNull LinearLayout overviewCardviewAnnouncementContainer,
      @NonNull RobotoTextView overviewCardviewAnnouncementHeaderText,
      @NonNull ImageView overviewCardviewAnnouncementImage,
      @NonNull TextView overviewCardviewAnnouncementText,
      @NonNull CardView overviewCardviewCasinoDetailsCard,
      @NonNull LinearLayout overviewCardviewCasinoDetailsContainer,
      @NonNull RobotoTextView overviewCardviewCasinoDetailsHeaderText,
      @NonNull RobotoTextView overviewCardviewCasinoDetailsText,
      @NonNull LinearLayout overviewCardviewHoursLayout,
      @NonNull RobotoTextView overviewCardviewHoursText,
      @NonNull LinearLayout overviewCardviewPhoneContainer,
      @NonNull RobotoTextView overviewCardviewPhoneText,
      @NonNull LinearLayout overviewCardviewRoomDetailsContainer,
      @NonNull RobotoTextView overviewCardviewRoomDetailsHeaderText,
      @NonNull RobotoTextView overviewCardviewRoomFeaturesHeaderText,
      @NonNull RobotoTextView overviewCardviewTablesText,
      @NonNull AppCompatButton overviewCardviewTwitterButton,
      @NonNull LinearLayout overviewCardviewWebsiteContainer,
      @NonNull LinearLayout overviewCardviewWebsiteMainContainer,
      @NonNull AppCompatRatingBar overviewMyOverallRatingBar,
      @NonNull LinearLayout overviewMyOverallRatingContainer, @NonNull View overviewMyReviewDivider,
      @NonNull RobotoTextView overviewOtherNearbyText,
      @NonNull AppCompatRatingBar overviewOverallRatingBar,
      @NonNull LinearLayout overviewOverallRatingContainer,
      @NonNull RobotoTextView overviewRatingsNumberText, @NonNull CardView overviewReviewsCard,
      @NonNull RecyclerView overviewReviewsRecyclerView,
      @NonNull RobotoTextView overviewReviewsViewAll, @NonNull NestedScrollView overviewScrollView) {
    // The references are stored as given, not copied, so the binding shares the live views and any
    // change made through a field shows on screen.
    this.rootView = rootView;
    this.overviewAnnouncementAdsContainer = overviewAnnouncementAdsContainer;
    this.overviewCardviewAddressClickArea = overviewCardviewAddressClickArea;
    this.overviewCardviewAddressContainer = overviewCardviewAddressContainer;
    this.overviewCardviewAddressMapView = overviewCardviewAddressMapView;
    this.overviewCardviewAddressText = overviewCardviewAddressText;
    this.overviewCardviewAgeText = overviewCardviewAgeText;
    this.overviewCardviewAnnouncementCard = overviewCardviewAnnouncementCard;
    this.overviewCardviewAnnouncementContainer = overviewCardviewAnnouncementContainer;
    this.overviewCardviewAnnouncementHeaderText = overviewCardviewAnnouncementHeaderText;
    this.overviewCardviewAnnouncementImage = overviewCardviewAnnouncementImage;
    this.overviewCardviewAnnouncementText = overviewCardviewAnnouncementText;
    this.overviewCardviewCasinoDetailsCard = overviewCardviewCasinoDetailsCard;
    this.overviewCardviewCasinoDetailsContainer = overviewCardviewCasinoDetailsContainer;
    this.overviewCardviewCasinoDetailsHeaderText = overviewCardviewCasinoDetailsHeaderText;
    this.overviewCardviewCasinoDetailsText = overviewCardviewCasinoDetailsText;
    this.overviewCardviewHoursLayout = overviewCardviewHoursLayout;
    this.overviewCardviewHoursText = overviewCardviewHoursText;
    this.overviewCardviewPhoneContainer = overviewCardviewPhoneContainer;
    this.overviewCardviewPhoneText = overviewCardviewPhoneText;
    this.overviewCardviewRoomDetailsContainer = overviewCardviewRoomDetailsContainer;
    this.overviewCardviewRoomDetailsHeaderText = overviewCardviewRoomDetailsHeaderText;
    this.overviewCardviewRoomFeaturesHeaderText = overviewCardviewRoomFeaturesHeaderText;
    this.overviewCardviewTablesText = overviewCardviewTablesText;
    this.overviewCardviewTwitterButton = overviewCardviewTwitterButton;
    this.overviewCardviewWebsiteContainer = overviewCardviewWebsiteContainer;
    this.overviewCardviewWebsiteMainContainer = overviewCardviewWebsiteMainContainer;
    this.overviewMyOverallRatingBar = overviewMyOverallRatingBar;
    this.overviewMyOverallRatingContainer = overviewMyOverallRatingContainer;
    this.overviewMyReviewDivider = overviewMyReviewDivider;
    this.overviewOtherNearbyText = overviewOtherNearbyText;
    this.overviewOverallRatingBar = overviewOverallRatingBar;
    this.overviewOverallRatingContainer = overviewOverallRatingContainer;
    this.overviewRatingsNumberText = overviewRatingsNumberText;
    this.overviewReviewsCard = overviewReviewsCard;
    this.overviewReviewsRecyclerView = overviewReviewsRecyclerView;
    this.overviewReviewsViewAll = overviewReviewsViewAll;
    this.overviewScrollView = overviewScrollView;
  }

  /**
   * The return type is narrowed from View to NestedScrollView, so callers can use scroll-specific
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent, so the layout root gets no parent-specific layout params and
    // is attached nowhere. The caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than
    // parent. When parent is non-null it only supplies layout params, and attaching, if requested,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_overview, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null. A null parent fails here with a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    // Binding right after inflation means a layout that lacks one of the expected ids fails now,
    // rather than when a field is first used.
    return bind(root);
  }

  @NonNull
  public static FragmentOverviewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A successful pass returns from inside this labeled block, so reaching the code after it
    // means a lookup failed and id still holds that lookup's id. For example, if both
    // overview_cardview_phone_text and overview_reviews_card are absent, the block leaves at the
    // phone text lookup, which comes first, and only that id is reported.
    missingId: {
      // id is reassigned before every lookup, so at the moment of any break it names the view that
      // was being searched for.
      id = R.id.overview_announcement_ads_container;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no descendant has the id. Its return type is inferred from the variable, so a view of
      // an incompatible class under this id throws ClassCastException here instead of the
      // missing-view error.
      LinearLayout overviewAnnouncementAdsContainer = ViewBindings.findChildViewById(rootView, id);
      if (overviewAnnouncementAdsContainer == null) {
        break missingId;
      }

      id = R.id.overview_cardview_address_click_area;
      FrameLayout overviewCardviewAddressClickArea = ViewBindings.findChildViewById(rootView, id);
      if (overviewCardviewAddressClickArea == null) {
        break missingId;
      }

      id = R.id.overview_cardview_address_container;
      LinearLayout overviewCardviewAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (overviewCardviewAddressContainer == null) {
        break missingId;
      }

      id = R.id.overview_cardview_address_mapView;
      MapView overviewCardviewAddressMapView = ViewBindings.findChildViewById(rootView, id);
      if (overviewCardviewAddressMapView == null) {
        break missingId;
      }

      id = R.id.overview_cardview_address_text;
      RobotoTextView overviewCardviewAddressText = ViewBindings.findChildViewById(rootView, id);
      if (overviewCardviewAddressText == null) {
        break missingId;
      }

      id = R.id.overview_cardview_age_text;
      RobotoTextView overviewCardviewAgeText = ViewBindings.findChildViewById(rootView, id);
      if (overviewCardviewAgeText == null) {
        break missingId;
      }

      id = R.id.overview_cardview_announcement_card;
      CardView overviewCardviewAnnouncementCard = ViewBindings.findChildViewById(rootView, id);
      if (overviewCardviewAnnouncementCard == null) {
        break missingId;
      }

      id = R.id.overview_cardview_announcement_container;
      LinearLayout overviewCardviewAnnouncementContainer = ViewBindings.findChildViewById(rootView, id);
      if (overviewCardviewAnnouncementContainer == null) {
        break missingId;
      }

      id = R.id.overview_cardview_announcement_header_text;
      RobotoTextView overviewCardviewAnnouncementHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (overviewCardviewAnnouncementHeaderText == null) {
        break missingId;
      }

      id = R.id.overview_cardview_announcement_image;
      ImageView overviewCardviewAnnouncementImage = ViewBindings.findChildViewById(rootView, id);
      if (overviewCardviewAnnouncementImage == null) {
        break missingId;
      }

      id = R.id.overview_cardview_announcement_text;
      TextView overviewCardviewAnnouncementText = ViewBindings.findChildViewById(rootView, id);
      if (overviewCardviewAnnouncementText == null) {
        break missingId;
      }

      id = R.id.overview_cardview_casino_details_card;
      CardView overviewCardviewCasinoDetailsCard = ViewBindings.findChildViewById(rootView, id);
      if (overviewCardviewCasinoDetailsCard == null) {
        break missingId;
      }

      id = R.id.overview_cardview_casino_details_container;
      LinearLayout overviewCardviewCasinoDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (overviewCardviewCasinoDetailsContainer == null) {
        break missingId;
      }

      id = R.id.overview_cardview_casino_details_header_text;
      RobotoTextView overviewCardviewCasinoDetailsHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (overviewCardviewCasinoDetailsHeaderText == null) {
        break missingId;
      }

      id = R.id.overview_cardview_casino_details_text;
      RobotoTextView overviewCardviewCasinoDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (overviewCardviewCasinoDetailsText == null) {
        break missingId;
      }

      id = R.id.overview_cardview_hours_layout;
      LinearLayout overviewCardviewHoursLayout = ViewBindings.findChildViewById(rootView, id);
      if (overviewCardviewHoursLayout == null) {
        break missingId;
      }

      id = R.id.overview_cardview_hours_text;
      RobotoTextView overviewCardviewHoursText = ViewBindings.findChildViewById(rootView, id);
      if (overviewCardviewHoursText == null) {
        break missingId;
      }

      id = R.id.overview_cardview_phone_container;
      LinearLayout overviewCardviewPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (overviewCardviewPhoneContainer == null) {
        break missingId;
      }

      id = R.id.overview_cardview_phone_text;
      RobotoTextView overviewCardviewPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (overviewCardviewPhoneText == null) {
        break missingId;
      }

      id = R.id.overview_cardview_room_details_container;
      LinearLayout overviewCardviewRoomDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (overviewCardviewRoomDetailsContainer == null) {
        break missingId;
      }

      id = R.id.overview_cardview_room_details_header_text;
      RobotoTextView overviewCardviewRoomDetailsHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (overviewCardviewRoomDetailsHeaderText == null) {
        break missingId;
      }

      id = R.id.overview_cardview_room_features_header_text;
      RobotoTextView overviewCardviewRoomFeaturesHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (overviewCardviewRoomFeaturesHeaderText == null) {
        break missingId;
      }

      id = R.id.overview_cardview_tables_text;
      RobotoTextView overviewCardviewTablesText = ViewBindings.findChildViewById(rootView, id);
      if (overviewCardviewTablesText == null) {
        break missingId;
      }

      id = R.id.overview_cardview_twitter_button;
      AppCompatButton overviewCardviewTwitterButton = ViewBindings.findChildViewById(rootView, id);
      if (overviewCardviewTwitterButton == null) {
        break missingId;
      }

      id = R.id.overview_cardview_website_container;
      LinearLayout overviewCardviewWebsiteContainer = ViewBindings.findChildViewById(rootView, id);
      if (overviewCardviewWebsiteContainer == null) {
        break missingId;
      }

      id = R.id.overview_cardview_website_main_container;
      LinearLayout overviewCardviewWebsiteMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (overviewCardviewWebsiteMainContainer == null) {
        break missingId;
      }

      id = R.id.overview_my_overall_ratingBar;
      AppCompatRatingBar overviewMyOverallRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (overviewMyOverallRatingBar == null) {
        break missingId;
      }

      id = R.id.overview_my_overall_rating_container;
      LinearLayout overviewMyOverallRatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (overviewMyOverallRatingContainer == null) {
        break missingId;
      }

      id = R.id.overview_my_review_divider;
      // The variable is typed as View, so this lookup succeeds whatever view class carries the
      // divider id.
      View overviewMyReviewDivider = ViewBindings.findChildViewById(rootView, id);
      if (overviewMyReviewDivider == null) {
        break missingId;
      }

      id = R.id.overview_other_nearby_text;
      RobotoTextView overviewOtherNearbyText = ViewBindings.findChildViewById(rootView, id);
      if (overviewOtherNearbyText == null) {
        break missingId;
      }

      id = R.id.overview_overall_ratingBar;
      AppCompatRatingBar overviewOverallRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (overviewOverallRatingBar == null) {
        break missingId;
      }

      id = R.id.overview_overall_rating_container;
      LinearLayout overviewOverallRatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (overviewOverallRatingContainer == null) {
        break missingId;
      }

      id = R.id.overview_ratings_number_text;
      RobotoTextView overviewRatingsNumberText = ViewBindings.findChildViewById(rootView, id);
      if (overviewRatingsNumberText == null) {
        break missingId;
      }

      id = R.id.overview_reviews_card;
      CardView overviewReviewsCard = ViewBindings.findChildViewById(rootView, id);
      if (overviewReviewsCard == null) {
        break missingId;
      }

      id = R.id.overview_reviews_recyclerView;
      RecyclerView overviewReviewsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (overviewReviewsRecyclerView == null) {
        break missingId;
      }

      id = R.id.overview_reviews_view_all;
      RobotoTextView overviewReviewsViewAll = ViewBindings.findChildViewById(rootView, id);
      if (overviewReviewsViewAll == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the helper above never matches the root
      // itself. A root that is not a NestedScrollView throws ClassCastException here, after all 36
      // children were found.
      NestedScrollView overviewScrollView = (NestedScrollView) rootView;

      // The root is cast a second time for the rootView argument, so rootView and
      // overviewScrollView end up as one object.
      return new FragmentOverviewBinding((NestedScrollView) rootView, overviewAnnouncementAdsContainer,
          overviewCardviewAddressClickArea, overviewCardviewAddressContainer,
          overviewCardviewAddressMapView, overviewCardviewAddressText, overviewCardviewAgeText,
          overviewCardviewAnnouncementCard, overviewCardviewAnnouncementContainer,
          overviewCardviewAnnouncementHeaderText, overviewCardviewAnnouncementImage,
          overviewCardviewAnnouncementText, overviewCardviewCasinoDetailsCard,
          overviewCardviewCasinoDetailsContainer, overviewCardviewCasinoDetailsHeaderText,
          overviewCardviewCasinoDetailsText, overviewCardviewHoursLayout, overviewCardviewHoursText,
          overviewCardviewPhoneContainer, overviewCardviewPhoneText,
          overviewCardviewRoomDetailsContainer, overviewCardviewRoomDetailsHeaderText,
          overviewCardviewRoomFeaturesHeaderText, overviewCardviewTablesText,
          overviewCardviewTwitterButton, overviewCardviewWebsiteContainer,
          overviewCardviewWebsiteMainContainer, overviewMyOverallRatingBar,
          overviewMyOverallRatingContainer, overviewMyReviewDivider, overviewOtherNearbyText,
          overviewOverallRatingBar, overviewOverallRatingContainer, overviewRatingsNumberText,
          overviewReviewsCard, overviewReviewsRecyclerView, overviewReviewsViewAll,
          overviewScrollView);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message names the view as the layout file does.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException fits the @NonNull contract of the fields: callers get an exception
    // instead of a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
