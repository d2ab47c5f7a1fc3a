/*
 * Builds a venue overview screen from a Venue passed in as Gson JSON. onViewCreated reads that
 * venue, fills the summary, room-details and casino-details cards from it at once, and then starts
 * network requests. Their callbacks fill the reviews card, the user's own rating bar, the
 * announcement ads and the announcement card. mVenue is shared state: the fresh venue responses
 * replace it, and click listeners read it when clicked, so they use the latest copy. A bus event
 * triggers a refresh of the reviews and rating, and the fragment stops receiving events in
 * onDestroyView.
 */
package com.braridor.pokeratlasmobile.ui.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.adapter.HomeReviewsAdapter;
import com.braridor.pokeratlasmobile.bus.PABus;
import com.braridor.pokeratlasmobile.network.AdsManager;
import com.braridor.pokeratlasmobile.network.ReviewsManager;
import com.braridor.pokeratlasmobile.network.UserManager;
import com.braridor.pokeratlasmobile.network.VenuesManager;
import com.braridor.pokeratlasmobile.objects.AnnouncementAd;
import com.braridor.pokeratlasmobile.objects.Review;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.objects.enums.VenueType;
import com.braridor.pokeratlasmobile.objects.response.AnnouncementAdsResponse;
import com.braridor.pokeratlasmobile.objects.response.ReviewsResponse;
import com.braridor.pokeratlasmobile.objects.response.ShowUserResponse;
import com.braridor.pokeratlasmobile.objects.response.VenueResponse;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.braridor.pokeratlasmobile.ui.activity.PokerAtlasWebView;
import com.braridor.pokeratlasmobile.ui.activity.PokerRoomReviewsActivity;
import com.braridor.pokeratlasmobile.ui.activity.ReviewActivity;
import com.braridor.pokeratlasmobile.ui.activity.WriteReviewActivity;
import com.braridor.pokeratlasmobile.util.HtmlLinkElement;
import com.braridor.pokeratlasmobile.util.HtmlLinkExtraction;
import com.braridor.pokeratlasmobile.util.PAPhone;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one venue's summary, room details, reviews, the user's own rating and announcements. The
 * venue arrives as Gson JSON under ARG_VENUE. While registered on the event bus, the fragment
 * reacts to PABus.UpdateMyReview. Nothing is set up when no venue can be read, so every method
 * below that reads mVenue relies on onViewCreated having found one.
 */
public class OnlineOverviewFragment extends Fragment {

    /**
     * Key under which newInstance stores the venue JSON and initializeFromBundle reads it back, in
     * both the arguments and the saved-state bundle.
     */
    private static final String ARG_VENUE = "venue";

    /**
     * Root view captured in onViewCreated; every later findViewById goes through it, so no helper
     * below may run before onViewCreated.
     */
    private View mView;

    /**
     * First parsed from a bundle, then replaced by makeVenueRequest and updateVenueRequest when a
     * venue comes back; listeners read the field when clicked, so they see the newest copy.
     */
    private Venue mVenue;
    /**
     * Acts either as an input that opens the review writer or as a read-only display of the user's
     * existing rating; setupMyReviews decides which.
     */
    private AppCompatRatingBar mMyRatingBar;
    /**
     * Receives one inflated card per announcement ad and is made visible only once at least one ad
     * has arrived.
     */
    private LinearLayout mAnnouncementAdContainer;
    /**
     * Shown only when the reviews request returns at least one review while the fragment is
     * attached.
     */
    private CardView mReviewCard;
    /**
     * Visibility follows the venue's show-overall-rating flag; setupReviewsCard makes it open the
     * full reviews list.
     */
    private LinearLayout mOverallRatingContainer;

    /**
     * Stays null until a non-empty reviews response arrives, which is why the venue-fetch callback
     * checks it before updating a row.
     */
    private HomeReviewsAdapter reviewsAdapter; // reference is needed in order to update when objects in adapter change.

    /**
     * Extracts serializable arguments from bundle
     *
     * @param bundle - arguments or saved state bundle
     */
    private void initializeFromBundle(Bundle bundle) {
        // A missing key or an empty string leaves mVenue as it was, so a bundle without a venue
        // never wipes a venue read earlier.
        String venueJson = bundle.getString(ARG_VENUE);
        if (venueJson != null && !venueJson.isEmpty()) {
            mVenue = new Gson().fromJson(venueJson, Venue.class);
        }
    }

    /**
     * Called from onViewCreated to retrieve parameter passed in from instantiation of fragment
     */
    private void initializeFromArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            initializeFromBundle(bundle);
            // Clearing the arguments means a later onViewCreated on the same instance finds no
            // venue there; mVenue itself is not reset, so it keeps the parsed value.
            bundle.clear();
        }
    }

    /**
     * The saved-state bundle is null on a first creation, so only the arguments supply the venue
     * then.
     */
    private void initializeFromSavedInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState == null)
            return;

        initializeFromBundle(savedInstanceState);
    }

    /**
     * Serializes the venue to JSON so it can live in the argument bundle; onViewCreated parses it
     * back.
     */
    public static OnlineOverviewFragment newInstance(Venue venue) {
        OnlineOverviewFragment fragment = new OnlineOverviewFragment();
        final Bundle bundle = new Bundle();
        bundle.putString(ARG_VENUE, new Gson().toJson(venue, Venue.class));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_online_overview, container, false);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in onViewCreated, so UpdateMyReview events stop reaching a
        // fragment whose views are gone.
        PokerAtlasSingleton.unregisterForEvents(this);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            // Any exception from registration is only printed, and setup continues without bus
            // events.
            PokerAtlasSingleton.getEventBus().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mView = view;

        // Arguments are read first and saved state second, so a venue in saved state overrides one
        // from the arguments.
        initializeFromArguments();
        initializeFromSavedInstanceState(savedInstanceState);

        mMyRatingBar = mView.findViewById(R.id.overview_my_overall_ratingBar);
        mAnnouncementAdContainer = mView.findViewById(R.id.overview_announcement_ads_container);
        mReviewCard = mView.findViewById(R.id.overview_reviews_card);
        mOverallRatingContainer = mView.findViewById(R.id.overview_overall_rating_container);

        if (mVenue != null) {
            mOverallRatingContainer.setVisibility(mVenue.getShowOverallRating() ? View.VISIBLE : View.GONE);
            mMyRatingBar.setVisibility(mVenue.allowsReviews() ? View.VISIBLE : View.GONE);

            // First page of venue reviews, fetched without the cache so the card shows current
            // data.
            makeReviewsRequest(mVenue.getId(), false);

            if (mVenue.allowsReviews()) {
                // The user's own reviews come from the cache here; they are fetched only when the
                // venue allows reviews, matching the rating bar's visibility above.
                makeMyReviewsRequest(true);
            }

            // These three sections are built at once from the venue as it arrived, before any
            // network response.
            setupPokerRoomSummary(); // name, address, age, website, twitter, etc
            setupPokerRoomDetails();
            setupCasinoDetailsCard();

            // Both requests finish asynchronously; the venue request later refreshes the overall
            // rating and builds the announcement card.
            makeAnnouncementAdsRequest();
            makeVenueRequest();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty result array maps to 11, which differs from PERMISSION_GRANTED (0), so no call
        // is placed.
        int grantResult = grantResults.length > 0 ? grantResults[0] : 11;

        switch (requestCode) {
            case 1103:
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    // On request code 1103 with the first permission granted, the venue's phone
                    // number is dialed through PAPhone.
                    PAPhone.call(mVenue.getPhoneNumber(), getActivity());
                }
                break;
        }
    }

    private void makeAnnouncementAdsRequest() {
        AdsManager.getAnnouncementAds(mVenue.getId(), new AdsManager.RequestListener<AnnouncementAdsResponse>() {
            @Override
            public void onFinished(AnnouncementAdsResponse announcementAdsResponse) {
                // Without ads, or once the fragment is detached, the container keeps its layout
                // visibility and no cards are added.
                if (!Util.isPresent(announcementAdsResponse.getAnnouncementAds()) || getActivity() == null)
                    return;

                // Made visible here because the layout's own visibility is kept when no ads come
                // back.
                mAnnouncementAdContainer.setVisibility(View.VISIBLE);

                // Four density-independent pixels rounded to whole pixels; on a screen with
                // density 2.0 this gives 8 px of margin on each side.
                int pixelsFromDip = Math.round(Util.pixelsFromDip(getResources(), 4));

                // One params object is shared by every card, so all ad cards get identical width
                // and margins.
                final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(pixelsFromDip, pixelsFromDip, pixelsFromDip, pixelsFromDip);

                for (AnnouncementAd ad : announcementAdsResponse.getAnnouncementAds()) {
                    final View announcementView = View.inflate(getActivity(), R.layout.announcement_ad_card, null);

                    final FrameLayout headerContainer = announcementView.findViewById(R.id.announcement_ad_card_header);
                    final RobotoTextView headerText = announcementView.findViewById(R.id.announcement_ad_card_header_text);
                    final LinearLayout bodyContainer = announcementView.findViewById(R.id.announcement_ad_card_body_container);
                    final RobotoTextView contentText = announcementView.findViewById(R.id.announcement_ad_card_text);

                    // Each color string must be one Color.parseColor accepts, such as "#RRGGBB";
                    // any other string makes it throw.
                    final int headerBkgColor = Color.parseColor(ad.getTitleBackgroundColor());
                    final int headerTextColor = Color.parseColor(ad.getTitleColor());
                    final int bodyBkgColor = Color.parseColor(ad.getBodyBackgroundColor());
                    final int bodyTextColor = Color.parseColor(ad.getBodyColor());

                    headerContainer.setBackgroundColor(headerBkgColor);
                    headerText.setText(ad.getTitle());
                    headerText.setTextColor(headerTextColor);

                    bodyContainer.setBackgroundColor(bodyBkgColor);
                    // Converting to a Spanned and then to a String drops links and styling, so the
                    // ad body shows as plain, trimmed text.
                    Spanned spanned = Html.fromHtml(ad.getBodyMarkup(), Html.FROM_HTML_MODE_LEGACY);
                    String markupContent = spanned.toString().trim();
                    contentText.setText(markupContent);
                    contentText.setTextColor(bodyTextColor);

                    announcementView.setLayoutParams(params);

                    mAnnouncementAdContainer.addView(announcementView);
                }
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    private void makeVenueRequest() {
        // Re-reads the venue by id; the callback both refreshes the overall rating and builds the
        // announcement card.
        VenuesManager.getVenueById(mVenue.getId(), true, new VenuesManager.RequestListener<VenueResponse>() {
            @Override
            public void onFinished(VenueResponse venueResponse, int pages) {
                // The announcement card needs the activity's resources, so a detached fragment
                // stops here.
                if (venueResponse.getVenue() == null || getActivity() == null) {
                    return;
                }

                // From here on, every reader of mVenue, including the click listeners, sees the
                // fresh venue.
                mVenue = venueResponse.getVenue();
                updateOverallRatingBar();

                // The announcement card is built only from this response, never from the venue
                // passed in at creation.
                setupAnnouncementCard(venueResponse.getVenue());
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    private void updateVenueRequest() {
        // Unlike makeVenueRequest, this passes false, skips the attachment check and leaves the
        // announcement card untouched; it only refreshes mVenue and the overall rating.
        VenuesManager.getVenueById(mVenue.getId(), false, new VenuesManager.RequestListener<VenueResponse>() {
            @Override
            public void onFinished(VenueResponse venueResponse, int pages) {
                if (venueResponse.getVenue() == null) {
                    return;
                }

                mVenue = venueResponse.getVenue();
                updateOverallRatingBar();
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    private void setupPokerRoomSummary() {
        // For an age requirement of 21 this gives "Ages 21+".
        String ageReq = "Ages " + mVenue.getAgeRequirement() + "+";

        RobotoTextView nameText = mView.findViewById(R.id.overview_cardview_name_text);
        nameText.setText(mVenue.getName());

        RobotoTextView ageText = mView.findViewById(R.id.overview_cardview_age_text);
        ageText.setText(ageReq);

        RobotoTextView addressText = mView.findViewById(R.id.overview_cardview_address_text);
        addressText.setText(mVenue.getCityState());

        // The website button appears only when a URL is present and the area priority is non-zero;
        // otherwise it keeps its layout visibility.
        if (Util.isPresent(mVenue.getUrl()) && (mVenue.getAreaPriority() != 0)) {
            LinearLayout websiteBtnContainer = mView.findViewById(R.id.overview_cardview_website_container);
            websiteBtnContainer.setVisibility(View.VISIBLE);
            websiteBtnContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent visit = new Intent(Intent.ACTION_VIEW);
                    // The URL is read from mVenue when clicked, so it reflects any venue refreshed
                    // since setup.
                    visit.setData(Uri.parse(mVenue.getUrl()));
                    startActivity(visit);
                }
            });
        }

        if (Util.isPresent(mVenue.getTwitter()) && (mVenue.getAreaPriority() != 0)) {
            // For a handle "poker" the button reads "Follow @poker".
            String twitterText = "Follow @" + mVenue.getTwitter();

            AppCompatButton twitterButton = mView.findViewById(R.id.overview_cardview_twitter_button);
            twitterButton.setVisibility(View.VISIBLE);
            twitterButton.setText(twitterText);
            twitterButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent;

                    try {
                        // getPackageInfo throws when the app is not installed, and the catch then
                        // picks the web profile URL instead of the app link.
                        getActivity().getPackageManager().getPackageInfo("com.twitter.android", 0);

                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name=" + mVenue.getTwitter()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    } catch (Exception e) {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/" + mVenue.getTwitter()));
                    }
                    startActivity(intent);
                }
            });
        }
    }

    private void makeReviewsRequest(int venueId, boolean useCache) {
        // Only the first five reviews are fetched, enough for the horizontal preview; the full
        // list lives in PokerRoomReviewsActivity.
        int numReviews = 5;
        int pageNum = 1;

        ReviewsManager.getReviewsByVenueId(venueId, numReviews, pageNum, useCache, new ReviewsManager.PagingRequestListener<ReviewsResponse>() {
            @Override
            public void onFinished(ReviewsResponse reviewsResponse, int pages) {
                List<Review> reviews = reviewsResponse.getReviews();
                // Errors are ignored, so a failed request leaves the reviews card as the layout
                // defines it.
                setupReviewsCard(reviews);
            }

            @Override
            public void onError(String message) {
            }
        });
    }

    private void makeMyReviewsRequest(boolean useCache) {
        UserManager.showUser(new UserManager.RequestListener<ShowUserResponse>() {

            @Override
            public void onFinished(ShowUserResponse showUserResponse) {
                // Without a user or a user id, nothing happens and the rating bar keeps its layout
                // state.
                if (showUserResponse.getUser() == null || showUserResponse.getUser().getId() == null)
                    return;

                // Fifty reviews from page one are searched; a review of this venue beyond the
                // first fifty is not found, and the user is then treated as not having reviewed
                // it.
                int numReviews = 50;
                int pageNum = 1;

                ReviewsManager.getReviewsByUserId(showUserResponse.getUser().getId(), numReviews, pageNum, useCache, new ReviewsManager.PagingRequestListener<ReviewsResponse>() {
                    @Override
                    public void onFinished(ReviewsResponse reviewsResponse, int pages) {
                        setupMyReviews(reviewsResponse.getReviews());
                    }

                    @Override
                    public void onError(String message) {
                        // A failed lookup counts as "no reviews", which turns the rating bar into
                        // an input that opens the review writer.
                        setupMyReviews(new ArrayList<Review>());
                    }
                });
            }

            @Override
            public void onError(String message, String errorTitle) {
            }
        });
    }

    private void setupReviewsCard(List<Review> reviews) {
        final RecyclerView reviewsRecyclerView = mView.findViewById(R.id.overview_reviews_recyclerView);
        RobotoTextView viewAllButton = mView.findViewById(R.id.overview_reviews_view_all);

        // The layout manager is set before the emptiness check, so even an empty result leaves a
        // horizontal manager in place.
        reviewsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        reviewsRecyclerView.setNestedScrollingEnabled(false);

        // With no reviews, or once the fragment is detached, the card keeps the layout's
        // visibility and no adapter is set.
        if (Util.isPresent(reviews) && getActivity() != null) {
            mReviewCard.setVisibility(View.VISIBLE);

            // A venue with no average rating leaves the overall bar at its current value.
            if (mVenue.getAvgRating() != null) {
                AppCompatRatingBar overallRatingBar = mView.findViewById(R.id.overview_overall_ratingBar);
                overallRatingBar.setRating(mVenue.getAvgRating());
            }

            RobotoTextView ratingsNumberText = mView.findViewById(R.id.overview_ratings_number_text);
            // The count shown is the venue's reviews count, not the size of this five-review page.
            ratingsNumberText.setText(String.valueOf(mVenue.getReviewsCount()));

            // The adapter goes into the field so the venue-fetch callback below can update the row
            // at its position after a later response.
            reviewsAdapter = new HomeReviewsAdapter(getActivity(), reviews, new HomeReviewsAdapter.ReviewsListener() {
                @Override
                public void onReviewClick(Review review, Venue venue) {
                    if (review != null && venue != null) {
                        Intent intent = new Intent(getActivity(), ReviewActivity.class);
                        intent.putExtra("review", new Gson().toJson(review, Review.class));
                        intent.putExtra("venue", new Gson().toJson(venue, Venue.class));
                        intent.putExtra("viewRoom", false);
                        startActivity(intent);
                    }
                }

                @Override
                public void onFetchVenue(int venueId, final int position) {
                    // Fetches the venue behind one review row; on success the adapter updates only
                    // that row.
                    VenuesManager.getVenueById(venueId, true, new VenuesManager.RequestListener<VenueResponse>() {
                        @Override
                        public void onFinished(VenueResponse venueResponse, int pages) {
                            final Venue v = venueResponse.getVenue();
                            // A venue without an id, or an adapter not yet stored, drops the
                            // response.
                            if (v != null && v.getId() != null && reviewsAdapter != null) {
                                reviewsAdapter.updateVenue(v, position);
                            }
                        }

                        @Override
                        public void onError(String message) {
                        }
                    });
                }
            });
            reviewsRecyclerView.setAdapter(reviewsAdapter);

            // Opens the full reviews screen with mVenue as it is when clicked.
            viewAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mVenue != null) {
                        Intent intent = new Intent(getActivity(), PokerRoomReviewsActivity.class);
                        intent.putExtra("venue", new Gson().toJson(mVenue, Venue.class));
                        startActivity(intent);
                    }
                }
            });

            // Gives the overall-rating block the same action as the "view all" button.
            mOverallRatingContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mVenue != null) {
                        Intent intent = new Intent(getActivity(), PokerRoomReviewsActivity.class);
                        intent.putExtra("venue", new Gson().toJson(mVenue, Venue.class));
                        startActivity(intent);
                    }
                }
            });
        }
    }

    private void setupMyReviews(List<Review> reviews) {
        Review myThisVenueReview = null;

        // The first review whose reviewable id equals the venue id wins; the ids are compared with
        // equals, not ==.
        for (final Review r : reviews) {
            if (r.getReviewableId().equals(mVenue.getId())) {
                myThisVenueReview = r;
                break;
            }
        }

        LinearLayout overallRatingContainer = mView.findViewById(R.id.overview_my_overall_rating_container);

        if (myThisVenueReview != null) {
            // The listener is removed before setRating so that showing the stored rating cannot
            // fire the write-review listener set in the other branch.
            mMyRatingBar.setOnRatingBarChangeListener(null);
            mMyRatingBar.setIsIndicator(true);
            mMyRatingBar.setRating(myThisVenueReview.getRating());

            final Review finalThisVenueReview = myThisVenueReview;

            // Tapping the read-only rating opens the existing review, with writeNewReview set to
            // true.
            overallRatingContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), ReviewActivity.class);
                    intent.putExtra("review", new Gson().toJson(finalThisVenueReview, Review.class));
                    intent.putExtra("venue", new Gson().toJson(mVenue, Venue.class));
                    intent.putExtra("viewRoom", false);
                    intent.putExtra("writeNewReview", true);
                    startActivity(intent);
                }
            });
        } else {
            // Without an existing review, the bar becomes an input and its container stops opening
            // any review.
            mMyRatingBar.setIsIndicator(false);
            overallRatingContainer.setOnClickListener(null);

            mMyRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    // A rating of 0 is ignored, so resetMyRatingBar setting the bar to 0 does not
                    // open the review writer.
                    if (rating != 0) {
                        Intent intent = new Intent(getActivity(), WriteReviewActivity.class);
                        intent.putExtra("venue", new Gson().toJson(mVenue, Venue.class));
                        intent.putExtra("rating", rating);

                        startActivity(intent);
                    }
                }
            });
        }
    }

    private void resetMyRatingBar() {
        // Only the interactive bar is cleared; a bar showing an existing review keeps its stored
        // rating.
        if (!mMyRatingBar.isIndicator()) {
            mMyRatingBar.setRating(0);
        }
    }

    private void updateOverallRatingBar() {
        // A venue with no reviews yet has no average rating, and the bar keeps its value.
        if (mVenue.getAvgRating() != null) {
            AppCompatRatingBar overallRatingBar = mView.findViewById(R.id.overview_overall_ratingBar);
            overallRatingBar.setRating(mVenue.getAvgRating());
        }
    }

    /**
     * Only a true flag tints the check mark, multiplying its pixels by the green color; false
     * leaves the drawable's colors unchanged.
     */
    private void setCheckMarkColorHint(boolean gifted, int checkMarkId) {
        if (gifted) {
            final int color = ContextCompat.getColor(getActivity(), R.color.Green700);

            ImageView checkMark = mView.findViewById(checkMarkId);
            checkMark.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        }
    }

    private void setupPokerRoomDetails() {
        LinearLayout roomDetailsContainer = mView.findViewById(R.id.overview_cardview_room_details_container);

        // The venue-type row is added without a divider; each later row gets a divider placed just
        // before it.
        if (mVenue.getVenueTypeCd() != null) {
            View roomDetailsItem = View.inflate(getActivity(), R.layout.poker_room_details_item, null);

            RobotoTextView itemLabelText = roomDetailsItem.findViewById(R.id.poker_room_item_label_text);
            RobotoTextView itemValue = roomDetailsItem.findViewById(R.id.poker_room_item_value_text);

            itemLabelText.setText(getString(R.string.overview_venue_type));

            // The code is looked up through VenueType.getById; an unknown code leaves the value
            // text at its layout default.
            VenueType type = VenueType.getById(mVenue.getVenueTypeCd());
            // type is null if the code matches no VenueType
            String venueTypeName = null;
            if (type != null) {
                venueTypeName = type.getName();

                itemValue.setText(venueTypeName);
            }

            // The row is added even when no type matched, so the label can appear beside an empty
            // value.
            roomDetailsContainer.addView(roomDetailsItem);
        }

        if (Util.isPresent(mVenue.getRewardsProgramName())) {
            View divider = View.inflate(getActivity(), R.layout.poker_room_details_divider, null);

            View roomDetailsItem = View.inflate(getActivity(), R.layout.poker_room_details_item, null);

            RobotoTextView itemLabelText = roomDetailsItem.findViewById(R.id.poker_room_item_label_text);
            RobotoTextView itemValue = roomDetailsItem.findViewById(R.id.poker_room_item_value_text);

            itemLabelText.setText(getString(R.string.overview_rewards_program));
            itemValue.setText(mVenue.getRewardsProgramName());

            // The rewards name turns green and opens the program's URL only when that URL is
            // present.
            if (Util.isPresent(mVenue.getRewardsProgramUrl())) {
                itemValue.setTextColor(ContextCompat.getColor(getActivity(), R.color.Green800));
                itemValue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent visit = new Intent(Intent.ACTION_VIEW);
                        visit.setData(Uri.parse(mVenue.getRewardsProgramUrl()));
                        startActivity(visit);
                    }
                });
            }

            // The divider goes in before the row, so it separates this row from the one above.
            roomDetailsContainer.addView(divider);
            roomDetailsContainer.addView(roomDetailsItem);
        }

        if (Util.isPresent(mVenue.getCompsAndPromotions())) {
            View divider = View.inflate(getActivity(), R.layout.poker_room_details_divider, null);

            View roomDetailsItem = View.inflate(getActivity(), R.layout.poker_room_details_item, null);

            RobotoTextView itemLabelText = roomDetailsItem.findViewById(R.id.poker_room_item_label_text);
            RobotoTextView itemValue = roomDetailsItem.findViewById(R.id.poker_room_item_value_text);

            itemLabelText.setText(getString(R.string.overview_comps_promos));
            itemValue.setText(mVenue.getCompsAndPromotions());

            roomDetailsContainer.addView(divider);
            roomDetailsContainer.addView(roomDetailsItem);
        }
    }

    private void setupAnnouncementCard(final Venue venue) {
        CardView announcementCard = mView.findViewById(R.id.overview_cardview_announcement_card);
        // A missing announcement hides the card entirely, and nothing else on it is built.
        if (!Util.isPresent(venue.getAnnouncement())) {
            announcementCard.setVisibility(View.GONE);
            return;
        }

        announcementCard.setVisibility(View.VISIBLE);

        LinearLayout announcementContainer = mView.findViewById(R.id.overview_cardview_announcement_container);

        String announcement = venue.getAnnouncement();
        // The announcement is converted from BBCode to HTML so link extraction and Html.fromHtml
        // can work on it.
        String htmlAnnouncement = Util.bbcodeToHtml(announcement);

        ArrayList<HtmlLinkElement> links = new HtmlLinkExtraction().extractHTMLLinks(htmlAnnouncement);
        if (Util.isPresent(links)) {
            LinearLayout.LayoutParams linkLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linkLP.bottomMargin = Util.pixelsFromDip(getResources(), 12);

            // Link i goes in at index i, so the links keep their order and sit ahead of the
            // children already in the container, including the announcement text.
            for (int i = 0; i < links.size(); i++) {
                HtmlLinkElement link = links.get(i);

                TextView linkView = new TextView(getActivity());
                linkView.setTextColor(ContextCompat.getColor(getActivity(), R.color.Green700));
                // The link address travels in the view's tag, and the click handler reads it back
                // from the tag, so the shared listener code needs no captured variable.
                linkView.setTag(link.getLinkAddress());
                linkView.setText(link.getLinkElement());
                linkView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String tag = (String) view.getTag();
                        if (Util.isPresent(tag)) {
                            Intent intent = new Intent(getActivity(), PokerAtlasWebView.class);
                            intent.putExtra("url", tag);
                            startActivity(intent);
                        }
                    }
                });

                announcementContainer.addView(linkView, i, linkLP);

                // replace removes every occurrence of the href string from the HTML, so the
                // remaining text no longer carries the extracted links.
                htmlAnnouncement = htmlAnnouncement.replace(link.getHref(), "");
            }
        }

        RobotoTextView announcementText = mView.findViewById(R.id.overview_cardview_announcement_text);

        Spanned spanned = Html.fromHtml(htmlAnnouncement, Html.FROM_HTML_MODE_LEGACY);

        // If only links were present, the trimmed text is empty and the text view is hidden below.
        String markupAnnouncement = spanned.toString().trim();
        if (Util.isPresent(markupAnnouncement)) {
            announcementText.setText(markupAnnouncement);
        } else {
            announcementText.setVisibility(View.GONE);
        }
    }

    private void setupCasinoDetailsCard() {
        CardView casinoCard = mView.findViewById(R.id.overview_cardview_casino_details_card);
        // The card hides only when both the about text and the other info are absent; either one
        // alone keeps it.
        if (!Util.isPresent(mVenue.getAbout()) && !Util.isPresent(mVenue.getOtherInfo())) {
            casinoCard.setVisibility(View.GONE);
            return;
        }

        casinoCard.setVisibility(View.VISIBLE);

        LinearLayout casinoDetailsContainer = mView.findViewById(R.id.overview_cardview_casino_details_container);
        RobotoTextView casinoDetailsHeaderTitle = mView.findViewById(R.id.overview_cardview_casino_details_header_text);
        // For a short name "Main" the header reads "Main Details".
        casinoDetailsHeaderTitle.setText(mVenue.getShortName() + " Details");

        // A null about text becomes an empty string, so link extraction and Html.fromHtml still
        // get a string when only the other info exists.
        String htmlDetailsMarkup = mVenue.getAbout() != null ? mVenue.getAbout() : "";

        ArrayList<HtmlLinkElement> links = new HtmlLinkExtraction().extractHTMLLinks(htmlDetailsMarkup);
        if (Util.isPresent(links)) {
            LinearLayout.LayoutParams linkLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linkLP.bottomMargin = Util.pixelsFromDip(getResources(), 12);
            for (int i = 0; i < links.size(); i++) {
                HtmlLinkElement link = links.get(i);

                TextView linkView = new TextView(getActivity());
                linkView.setTextColor(ContextCompat.getColor(getActivity(), R.color.Green700));
                linkView.setTag(link.getLinkAddress());
                linkView.setText(link.getLinkElement());
                linkView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String tag = (String) view.getTag();
                        if (Util.isPresent(tag)) {
                            Intent intent = new Intent(getActivity(), PokerAtlasWebView.class);
                            intent.putExtra("url", tag);
                            startActivity(intent);
                        }
                    }
                });

                // As in the announcement card, each link sits at index i, ahead of the details
                // text.
                casinoDetailsContainer.addView(linkView, i, linkLP);
                htmlDetailsMarkup = htmlDetailsMarkup.replace(link.getHref(), "");
            }
        }

        RobotoTextView casinoDetailsText = mView.findViewById(R.id.overview_cardview_casino_details_text);

        Spanned spanned = Html.fromHtml(htmlDetailsMarkup, Html.FROM_HTML_MODE_LEGACY);

        String markupDetails = spanned.toString().trim();
        // Nothing is shown when both the stripped about text and the other info are empty.
        if (Util.isPresent(markupDetails) || Util.isPresent(mVenue.getOtherInfo())) {
            if (!Util.isPresent(mVenue.getOtherInfo())) {
                casinoDetailsText.setText(markupDetails);
                return;
            }
            // The "|~" markers are stripped from the other info; for example, details "Open daily"
            // and other info "|~Free parking" give "Open daily\n\nFree parking", and without
            // details only "Free parking" remains.
            markupDetails = Util.isPresent(markupDetails) ? (markupDetails + "\n\n" + mVenue.getOtherInfo().replace("|~", "").trim()) : mVenue.getOtherInfo().replace("|~", "").trim();
            casinoDetailsText.setText(markupDetails);
        }
    }

    @Subscribe
    public void updateMyReview(final PABus.UpdateMyReview event) {
        try {
            new Thread() {
                @Override
                public void run() {
                    // wait up to six times 250 ms for the fragment to be attached
                    int count = 0;
                    // Polls until attached, for at most 1500 ms in total, to allow for an event
                    // that arrives while the fragment is briefly detached.
                    while (getActivity() == null) {
                        if (count < 6) {
                            try {
                                //noinspection BusyWait
                                Thread.sleep(250);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            count++;
                        } else {
                            break;
                        }
                    }

                    // The loop can also end through the break, so attachment is checked again
                    // before anything touches the activity.
                    if (getActivity() == null) {
                        return;
                    }

                    // The requests and view updates run on the UI thread, since the callbacks they
                    // set up change views.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A non-null review means the user's review changed, so both review
                            // lists are fetched without the cache and the venue is re-read to
                            // refresh its average rating.
                            if (event.getReview() != null) {
                                makeMyReviewsRequest(false);
                                makeReviewsRequest(mVenue.getId(), false);
                                updateVenueRequest();
                            } else {
                                // A null review only clears stars the user tapped on an
                                // interactive bar, for example when the writer closes without
                                // posting.
                                resetMyRatingBar();
                            }
                        }
                    });
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
