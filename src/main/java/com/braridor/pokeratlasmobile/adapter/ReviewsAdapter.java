/*
 * Shows reviews with their author, date, rating and the reviewed venue's logo, fetching each venue
 * lazily. mVenuesMap caches venues. When a bound review's venue is not cached, the adapter asks
 * the listener to fetch it, and updateVenue stores the result and rebinds that row, which then
 * finds the venue. A last-row callback asks for more reviews once the list reaches the minimum set
 * by addReviews. A tap on a row reports its review and venue once the venue is known.
 */
package com.braridor.pokeratlasmobile.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.objects.Review;
import com.braridor.pokeratlasmobile.objects.User;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.state.PokerAtlasApp;
import com.braridor.pokeratlasmobile.util.DateUtil;
import com.braridor.pokeratlasmobile.util.UserChipUtilKt;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

import java.util.ArrayList;
import java.util.List;

public class ReviewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater mInflater;
    private final List<Review> mReviews = new ArrayList<>();
    /**
     * Stored under the venue's id and looked up by a review's reviewable id, so the two must be
     * the same number for a cache hit; a miss triggers another fetch on every bind.
     */
    private final SparseArray<Venue> mVenuesMap = new SparseArray<>();
    private int mLastItemMinimum = 20;
    private final ReviewsListener mListener;

    public ReviewsAdapter(Context context, ReviewsListener listener) {
        mInflater = LayoutInflater.from(context);
        mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(mInflater.inflate(R.layout.reviews_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof ItemHolder)) return;
        ItemHolder itemHolder = (ItemHolder) holder;

        itemHolder.review = mReviews.get(position);
        // Every view and the venue are cleared first because holders are recycled; without this, a
        // row still waiting on its venue would show the previous row's venue and pass it on a tap.
        itemHolder.venue = null;

        itemHolder.userImageView.setImageResource(android.R.color.transparent);
        itemHolder.venueImageView.setImageResource(android.R.color.transparent);
        itemHolder.userNameTextView.setText("");
        itemHolder.dateTextView.setText("");
        itemHolder.titleTextView.setText("");
        itemHolder.bodyTextView.setText("");
        itemHolder.ratingBar.setRating(0f);
        // Resets the chip background before setupUserChipExternal may restyle it for a user who
        // has a username.
        UserChipUtilKt.setUserChipBackground(itemHolder.userChip, false, itemHolder.userChip.getContext());
        
        if (itemHolder.review != null) {
            User reviewUser = itemHolder.review.getUser();
            if (null != reviewUser && Util.isPresent(reviewUser.getUsername())) {
                UserChipUtilKt.setupUserChipExternal(reviewUser, itemHolder.userChip);
                itemHolder.userNameTextView.setText(reviewUser.getUsername());
            }
            
            // set the date
            itemHolder.dateTextView.setText(DateUtil.getElapsedTime(itemHolder.review.getCreatedAt()));
            itemHolder.titleTextView.setText(itemHolder.review.getHeadline());
            itemHolder.bodyTextView.setText(itemHolder.review.getBody());
            // intValue drops the fraction, so a rating of 4.7 shows as 4 stars.
            itemHolder.ratingBar.setRating(itemHolder.review.getRating().intValue());
            PokerAtlasApp.glide(itemHolder.review.getUserImageUrl()).into(itemHolder.userImageView);

            Venue venue = mVenuesMap.get(itemHolder.review.getReviewableId().intValue());
            if (venue != null) {
                itemHolder.venue = venue;
                PokerAtlasApp.glide(venue.getLogoUrl()).into(itemHolder.venueImageView);
            } else {
                // A call to updateVenue with this position rebinds the row once the venue arrives;
                // until then the logo stays transparent and the row ignores taps.
                if (mListener != null)
                    mListener.onFetchVenue(itemHolder.review.getReviewableId(), position);
            }
        }
        
        // With a minimum of 20 and 20 reviews, binding position 19 calls onLastItemVisible(19); it
        // fires on each bind of that row, not once.
        if (position == mReviews.size()-1 && mReviews.size() >= mLastItemMinimum)
            if (mListener != null) mListener.onLastItemVisible(position);
    }

    public void updateVenue(Venue venue, int pos) {
        // A venue without an id has no cache key, so it is dropped and the row is not rebound.
        if (venue == null || venue.getId() == null) return;
        mVenuesMap.put(venue.getId(), venue);
        // Only the given row is rebound; other rows reviewing the same venue pick it up from the
        // cache on their next bind.
        notifyItemChanged(pos);
    }

    @Override
    public int getItemCount() {
        return mReviews.size();
    }

    /**
     * Appends and keeps existing positions, so a pos already passed to onFetchVenue still points
     * at the same review.
     */
    public void addReviews(List<Review> reviews, int min) {
        mReviews.addAll(reviews);
        mLastItemMinimum = min;
        notifyDataSetChanged();
    }

    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @NonNull
        ImageView venueImageView;
        @NonNull
        ImageView userImageView;
        @NonNull
        View userBorder;
        @NonNull
        ImageView userChip;
        @NonNull
        RobotoTextView userNameTextView;
        @NonNull
        RobotoTextView dateTextView;
        @NonNull
        RobotoTextView titleTextView;
        @NonNull
        RobotoTextView bodyTextView;
        @NonNull
        AppCompatRatingBar ratingBar;
        Venue venue;
        Review review;

        ItemHolder(View view) {
            super(view);
            userImageView = view.findViewById(R.id.review_user_image);
            userBorder = view.findViewById(R.id.review_user_border);
            userChip = view.findViewById(R.id.review_user_chip);
            venueImageView = view.findViewById(R.id.review_venue_image);
            userNameTextView = view.findViewById(R.id.review_user_name_text);
            dateTextView = view.findViewById(R.id.review_date_text);
            titleTextView = view.findViewById(R.id.review_title_text);
            bodyTextView = view.findViewById(R.id.review_body_text);
            ratingBar = view.findViewById(R.id.review_overall_ratingBar);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps are ignored until this review's venue has been placed in the holder.
            if (mListener != null && review != null && venue != null)
                mListener.onReviewClick(review, venue);
        }
    }

    public interface ReviewsListener {
        void onLastItemVisible(int lastItemPos);
        void onFetchVenue(int venueId, int pos);
        void onReviewClick(Review review, Venue venue);
    }

}
