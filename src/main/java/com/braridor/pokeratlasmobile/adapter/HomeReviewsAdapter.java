/*
 * Shows reviews as rows with the author's name and image, elapsed time, headline, body, star
 * rating and the reviewed venue's logo. The adapter does not load venues itself: when a venue is
 * missing from its id-keyed cache it asks the listener through onFetchVenue, and the caller hands
 * the result back through updateVenue. updateVenue caches the venue and re-binds that row inside
 * Pandler.run. A tap is forwarded only once both the review and its venue are known.
 */
package com.braridor.pokeratlasmobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.objects.Review;
import com.braridor.pokeratlasmobile.objects.User;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.state.PokerAtlasApp;
import com.braridor.pokeratlasmobile.util.DateUtil;
import com.braridor.pokeratlasmobile.util.Pandler;
import com.braridor.pokeratlasmobile.util.UserChipUtilKt;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeReviewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ReviewsListener mListener;
    private final LayoutInflater mInflater;
    private final List<Review> mReviews;
    /**
     * Venues keyed by venue id, filled only through updateVenue; the review's reviewable id is
     * used as the key.
     */
    private final Map<Integer, Venue> mVenuesMap = new HashMap<>();

    public HomeReviewsAdapter(Context context, List<Review> reviews, ReviewsListener listener) {
        mInflater = LayoutInflater.from(context);
        mListener = listener;
        mReviews = reviews;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.home_reviews_item, parent, false);
        return new ItemHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (!(holder instanceof ItemHolder)) return;

        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.review = mReviews.get(position);
        // Every field is reset before binding, so a recycled row never shows the previous review's
        // data, and a null review leaves the row blank.
        itemHolder.userImageView.setImageResource(android.R.color.transparent);
        itemHolder.venueImageView.setImageResource(android.R.color.transparent);
        itemHolder.userNameTextView.setText("");
        itemHolder.dateTextView.setText("");
        itemHolder.titleTextView.setText("");
        itemHolder.bodyTextView.setText("");
        itemHolder.ratingBar.setRating(0f);

        if (itemHolder.review == null) return;

        User user = itemHolder.review.getUser();
        if (user != null && Util.isPresent(user.getUsername())) {
            itemHolder.userNameTextView.setText(user.getUsername());
        }

        itemHolder.dateTextView.setText(DateUtil.getElapsedTime(itemHolder.review.getCreatedAt()));
        itemHolder.titleTextView.setText(itemHolder.review.getHeadline());
        itemHolder.bodyTextView.setText(itemHolder.review.getBody());
        // intValue truncates, so a rating of 4.7 shows as 4 stars.
        itemHolder.ratingBar.setRating(itemHolder.review.getRating().intValue());
        PokerAtlasApp.glide(itemHolder.review.getUserImageUrl()).into(itemHolder.userImageView);
        // The chip view may be missing from the layout, in which case findViewById left it null.
        if (itemHolder.userChip != null) {
            UserChipUtilKt.setupUserChipAndUserImageForAdapter(itemHolder.review, itemHolder.userChip);
        }

        Venue venue = mVenuesMap.get(itemHolder.review.getReviewableId());
        // Stored for onClick; it stays null until the venue is cached, so taps on such a row are
        // ignored.
        itemHolder.venue = venue;
        if (venue != null) {
            PokerAtlasApp.glide(venue.getLogoUrl()).into(itemHolder.venueImageView);
        }
        else {
            if (mListener != null) {
                // Each bind with an uncached venue asks again; the listener is expected to reply
                // through updateVenue with the same position.
                mListener.onFetchVenue(itemHolder.review.getReviewableId(), position);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mReviews.size();
    }

    /**
     * A null venue or one without an id is ignored; otherwise the venue is cached and the row at
     * position is bound again to show its logo.
     */
    public void updateVenue(Venue venue, int position) {
        Pandler.run(() -> {
            if (venue != null && venue.getId() != null) {
                mVenuesMap.put(venue.getId(), venue);
                notifyItemChanged(position);
            }
        });
    }

    public interface ReviewsListener {
        void onReviewClick(Review review, Venue venue);
        void onFetchVenue(int venueId, int position);
    }

    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView userImageView, venueImageView, userChip;
        RobotoTextView userNameTextView, dateTextView, titleTextView, bodyTextView;
        AppCompatRatingBar ratingBar;
        Venue venue;
        Review review;

        ItemHolder(View itemView) {
            super(itemView);
            userImageView = itemView.findViewById(R.id.review_user_image);
            venueImageView = itemView.findViewById(R.id.review_venue_image);
            userNameTextView = itemView.findViewById(R.id.review_user_name_text);
            dateTextView = itemView.findViewById(R.id.review_date_text);
            titleTextView = itemView.findViewById(R.id.review_title_text);
            bodyTextView = itemView.findViewById(R.id.review_body_text);
            ratingBar = itemView.findViewById(R.id.review_overall_ratingBar);
            userChip = itemView.findViewById(R.id.review_user_chip);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Both must be known, since the callback receives the review together with its venue.
            if (mListener != null && review != null && venue != null) {
                mListener.onReviewClick(review, venue);
            }
        }
    }
}
