/*
 * Shows a feed of activity records in a RecyclerView, one row per activity, each with an
 * elapsed-time label, a marker icon and colored body text chosen by the activity's key. Pages are
 * appended through addActivities, and when the last row binds while the list holds at least the
 * given minimum, the listener is told so it can load more. Rows that point at a venue or series
 * look it up in two id-keyed caches. On a miss they ask the listener to fetch it, and updateVenue
 * or updateSeries stores the result and rebinds that position. Taps on the user image, recipient
 * area and logo image are passed to the listener's callbacks.
 */
package com.braridor.pokeratlasmobile.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.objects.Activity;
import com.braridor.pokeratlasmobile.objects.Owner;
import com.braridor.pokeratlasmobile.objects.Recipient;
import com.braridor.pokeratlasmobile.objects.Series;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.objects.enums.ActivityKey;
import com.braridor.pokeratlasmobile.state.PokerAtlasApp;
import com.braridor.pokeratlasmobile.util.DateUtil;
import com.braridor.pokeratlasmobile.util.TextUtilsKt;
import com.braridor.pokeratlasmobile.util.UserChipUtilKt;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

import java.util.ArrayList;
import java.util.List;

public class ActivityFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private final LayoutInflater mInflater;
    private final Listener mListener;
    /**
     * Rows in display order; addActivities appends to it and nothing in this class removes
     * entries.
     */
    private final List<Activity> mActivities = new ArrayList<>();
    /**
     * Venues keyed by id, filled by updateVenue and read by review, favorite, check-in and
     * waitlist rows; a missing entry makes the row ask the listener to fetch it.
     */
    private final SparseArray<Venue> mVenuesMap = new SparseArray<>();
    /**
     * Series keyed by id, filled by updateSeries and read only by check-in rows, which look up the
     * same recipient id here after trying the venue map.
     */
    private final SparseArray<Series> mSeriesMap = new SparseArray<>();
    /**
     * Paging threshold: onLastItemVisible fires only when the list holds at least this many rows;
     * starts at 20 and is replaced on every addActivities call.
     */
    private int mLastItemMinimum = 20;

    /**
     * Row taps and data requests go through here; onLastItemVisible, onFetchVenue and
     * onFetchVenueSeries must be implemented, the rest default to doing nothing.
     */
    public interface Listener {
        default void onUserClick(String username) {}
        void onLastItemVisible(int adapterPosition);
        default void onReviewClick(int reviewId, Venue venue) {}
        default void onSeriesClick(Series series) {}
        /**
         * Called when a row's venue is not cached; the position lets the caller pass the result
         * back to updateVenue for that row.
         */
        void onFetchVenue(int venueId, int adapterPosition);

        /**
         * Called for check-in rows whose id is in neither cache; the result can be returned
         * through updateVenue or updateSeries.
         */
        void onFetchVenueSeries(int venueId, int adapterPosition);
        default void onTableTalkClick(int targetId) {}
        default void onVenueClick(Venue venue) {}
    }

    /**
     * The listener may be null; the paging and fetch calls check for it before calling.
     */
    public ActivityFeedAdapter(Context context, Listener listener) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ItemHolder(mInflater.inflate(R.layout.activity_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Holders only come from onCreateViewHolder, which always builds an ItemHolder.
        if(viewHolder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) viewHolder;
            Activity activity = mActivities.get(i);
            itemHolder.bind(activity,i);
        }
        // Paging check on the last row. Example: with minimum 20 and 20 rows, binding position 19
        // fires onLastItemVisible(19); with 15 rows, binding position 14 fires nothing. Rebinding
        // the last row fires the callback again.
        if(i == (mActivities.size()-1) && mActivities.size() >= mLastItemMinimum) {
            if(mListener != null) {
                mListener.onLastItemVisible(i);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mActivities.size();
    }

    /**
     * Appends a page and sets the threshold used for later last-row checks; the whole list is
     * refreshed rather than only the inserted range.
     */
    public void addActivities(List<Activity> activities, int minimum) {
        mActivities.addAll(activities);
        mLastItemMinimum = minimum;
        notifyDataSetChanged();
    }

    /**
     * Caches a fetched venue and rebinds only the given row, which then finds it in mVenuesMap; a
     * null venue or id is ignored and the row stays without a logo. The position must still belong
     * to the row that asked.
     */
    public void updateVenue(Venue venue, int adapterPosition) {
        if(venue != null && venue.getId() != null) {
            mVenuesMap.put(venue.getId(), venue);
            notifyItemChanged(adapterPosition);
        }
    }

    /**
     * Same as updateVenue for series; the rebound check-in row finds it only if no venue with that
     * id is cached.
     */
    public void updateSeries(Series series, int adapterPosition) {
        if(series != null && series.getId() != null) {
            mSeriesMap.put(series.getId(), series);
            notifyItemChanged(adapterPosition);
        }
    }

    /**
     * Holds one row's views and the activity bound to it; holders are recycled across activities,
     * so bind always starts with reset.
     */
    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        FrameLayout userImageLayout;
        FrameLayout recipientLayout;
        ImageView userImageView;
        View userBorder;
        ImageView userChip;
        boolean isProUser = false;
        ImageView logoImageView;
        ImageView favoriteImageView;
        ImageView tableTalkImageView;
        ImageView waitlistImageView;
        ImageView checkinImageView;
        ImageView venueImageView;
        AppCompatRatingBar ratingBar;
        RobotoTextView dateTextView;
        RobotoTextView bodyTextView;
        /**
         * Current activity, read by onClick when the user image is tapped.
         */
        Activity activity;

        /**
         * Venue or series resolved from the caches during bind; reset clears both.
         */
        Venue venue;
        Series series;

        ItemHolder(View root) {
            super(root);
            userImageLayout = root.findViewById(R.id.activity_user_image_layout);
            recipientLayout = root.findViewById(R.id.activity_recipient_layout);
            userImageView = root.findViewById(R.id.activity_user_image);
            userBorder = root.findViewById(R.id.activity_user_border);
            userChip = root.findViewById(R.id.activity_user_chip);
            logoImageView = root.findViewById(R.id.activity_logo_image);
            favoriteImageView = root.findViewById(R.id.activity_favorite_image);
            tableTalkImageView = root.findViewById(R.id.activity_tabletalk_image);
            waitlistImageView = root.findViewById(R.id.activity_waitlist_image);
            checkinImageView = root.findViewById(R.id.activity_checkin_image);
            venueImageView = root.findViewById(R.id.activity_venue_image);
            ratingBar = root.findViewById(R.id.activity_ratingBar);
            dateTextView = root.findViewById(R.id.activity_date_text);
            bodyTextView = root.findViewById(R.id.activity_body_text);
            // Only the user image area gets a fixed listener; recipient and logo listeners are
            // attached per bind and cleared in reset.
            userImageLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A tap on an activity whose owner has no username does nothing.
            if(mListener == null || activity == null) return;
            Owner owner = activity.getOwner();
            if(owner != null && owner.getUsername() != null) {
                mListener.onUserClick(owner.getUsername());
            }
        }

        /**
         * Hides every optional icon and clears images, text and per-bind click listeners, so
         * nothing from a previous activity shows in a recycled row. The user image area is made
         * visible again because waitlist rows hide it.
         */
        private void reset() {
            venue = null;
            series = null;
            userImageView.setImageResource(android.R.color.transparent);
            venueImageView.setImageResource(android.R.color.transparent);
            dateTextView.setText("");
            bodyTextView.setText("");
            logoImageView.setVisibility(View.GONE);
            favoriteImageView.setVisibility(View.GONE);
            tableTalkImageView.setVisibility(View.GONE);
            waitlistImageView.setVisibility(View.GONE);
            checkinImageView.setVisibility(View.GONE);
            ratingBar.setVisibility(View.GONE);
            userImageLayout.setVisibility(View.VISIBLE);
            recipientLayout.setOnClickListener(null);
            venueImageView.setOnClickListener(null);
        }

        /**
         * Colors characters 0 to usernameLength blue and venueStart to venueEnd green, after
         * transformWord handles the word "joined". Callers measure these offsets on the text
         * before transformWord runs.
         */
        private void setBodyText(String bodyText, int usernameLength, int venueStart, int venueEnd) {
            SpannableStringBuilder recipientTextBuilder = new SpannableStringBuilder(TextUtilsKt.transformWord(bodyText, "joined", R.string.joined));
            ForegroundColorSpan blue = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.Blue800));
            ForegroundColorSpan green = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.Green700));
            recipientTextBuilder.setSpan(blue, 0, usernameLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            recipientTextBuilder.setSpan(green, venueStart, venueEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            bodyTextView.setText(recipientTextBuilder);
        }

        /**
         * Used for the generic sentence set before recipient details are read; only the username
         * is colored.
         */
        private void setBodyText(String bodyText, int usernameLength) {
            SpannableStringBuilder recipientTextBuilder = new SpannableStringBuilder(TextUtilsKt.transformWord(bodyText, "joined", R.string.joined));
            ForegroundColorSpan blue = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.Blue800));
            recipientTextBuilder.setSpan(blue, 0, usernameLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            bodyTextView.setText(recipientTextBuilder);
        }

        /**
         * Requires venue to be set: loads its logo into the row and makes the image open that
         * venue.
         */
        private void setVenueImage() {
            PokerAtlasApp.glide(venue.getLogoUrl()).into(venueImageView);
            venueImageView.setOnClickListener(view -> mListener.onVenueClick(venue));
        }

        /**
         * Requires series and activity to be set: loads the series logo and makes the image open
         * that series.
         */
        private void setSeriesImage() {
            isProUser = activity.getOwner() != null && Boolean.TRUE.equals(activity.getOwner().getPro());
            PokerAtlasApp.glide(series.getLogoUrl()).into(venueImageView);
            venueImageView.setOnClickListener(view -> mListener.onSeriesClick(series));
        }

        /**
         * Builds the row from the activity's key, reading the two caches and asking the listener
         * to fetch misses with this position.
         */
        void bind(Activity activity, int adapterPosition) {
            this.activity = activity;
            reset();
            // reset has already cleared the row, so a null activity leaves it empty.
            if (activity == null) return;

            // A null key is replaced so the equals calls below cannot throw.
            String key = activity.getKey() == null ? "" : activity.getKey();

            // The chip is shown as pro only for pro-upgrade activities.
            UserChipUtilKt.setupUserChipWithKey(key.equals(ActivityKey.USER_PRO.toString()), userChip);

            dateTextView.setText(DateUtil.getElapsedTime(activity.getCreatedAt()));
            Owner owner = activity.getOwner();
            String username = null;
            if (owner != null) {
                if (owner.getUsername() != null) {
                    username = owner.getUsername();
                }
                // Waitlist rows hide the user image area, so its picture is not loaded.
                if(!key.equals(ActivityKey.WAIT_LIST_REGISTRATION_RECORD.toString())) {
                    PokerAtlasApp.glide(owner.getImageUrl()).into(userImageView);
                }
            }

            // Falls back to a placeholder name so the username.length() calls below always have a
            // string.
            if(username == null) {
                username = mContext.getString(R.string.default_player_name);
            }

            Integer targetId;

            // Each key shows one marker icon and first sets a generic sentence with the name in
            // blue; when the recipient carries a name, a more specific sentence replaces it with
            // that name in green.
            if(key.equals(ActivityKey.USER_PRO.toString())) {
                logoImageView.setVisibility(View.VISIBLE);
                logoImageView.setImageResource(R.drawable.app_pro_icon);
                setBodyText(mContext.getString(R.string.player_joined_pro, username), username.length());
            } else if(key.equals(ActivityKey.USER_CREATE.toString())) {
                logoImageView.setVisibility(View.VISIBLE);
                logoImageView.setImageResource(R.mipmap.app_icon_cutout);
                setBodyText(mContext.getString(R.string.player_joined, username), username.length());
            } else if(key.equals(ActivityKey.REVIEW_PUBLISH.toString())) {
                // Review
                ratingBar.setVisibility(View.VISIBLE);
                setBodyText(mContext.getString(R.string.reviewed_poker_room, username), username.length());
                Recipient recipient = activity.getRecipient();
                if(recipient != null) {
                    String recipientVenueName = recipient.getVenueName();
                    if(recipientVenueName != null) {
                        String recipientText = mContext.getString(R.string.reviewed_venue, username, recipient.getVenueName());
                        // Example: if the formatted text places "Bay Room" at index 16 and the
                        // username is "ann", the blue span covers 0 to 3 and the green span 16 to
                        // 24.
                        int recipientVenueStart = recipientText.indexOf(recipient.getVenueName());
                        int recipientVenueEnd = recipientVenueStart + recipientVenueName.length();
                        setBodyText(recipientText, username.length(), recipientVenueStart, recipientVenueEnd);
                    }
                    // Review rows look up the venue by the recipient's venue id, while other rows
                    // use the recipient id itself.
                    targetId = recipient.getVenueId();
                    if(targetId != null) {
                        Venue venue = mVenuesMap.get(targetId);
                        if(venue != null) {
                            this.venue = venue;
                            setVenueImage();
                            if(recipient.getId() != null) {
                                // The review tap needs both the review id and the cached venue, so
                                // it is only set once the venue is known.
                                recipientLayout.setOnClickListener(view -> mListener.onReviewClick(recipient.getId(),venue));
                            }
                        } else {
                            if(mListener != null) {
                                // On a cache miss the request goes to the listener; once
                                // updateVenue rebinds this position, the lookup succeeds.
                                mListener.onFetchVenue(targetId,adapterPosition);
                            }
                        }
                    }
                }
            } else if(key.equals(ActivityKey.FAVORITE_CREATE.toString())) {
                // Favorite
                favoriteImageView.setVisibility(View.VISIBLE);
                setBodyText(mContext.getString(R.string.added_to_their_favorites, username), username.length());
                Recipient recipient = activity.getRecipient();
                if(recipient != null) {
                    String recipientShortName = recipient.getShortName();
                    if(recipientShortName != null) {
                        String recipientText = mContext.getString(R.string.favorited_short_name, username, recipientShortName);
                        int recipientShortNameStart = recipientText.indexOf(recipientShortName);
                        int recipientShortNameEnd = recipientShortNameStart + recipientShortName.length();
                        setBodyText(recipientText, username.length(), recipientShortNameStart, recipientShortNameEnd);
                        // Favorite rows use the recipient id as the venue id, and only look it up
                        // when a short name is present.
                        targetId = recipient.getId();
                        if(targetId != null) {
                            Venue venue = mVenuesMap.get(targetId);
                            if(venue != null) {
                                this.venue = venue;
                                setVenueImage();
                                recipientLayout.setOnClickListener(view -> mListener.onVenueClick(venue));
                            } else {
                                if(mListener != null) {
                                    mListener.onFetchVenue(targetId,adapterPosition);
                                }
                            }
                        }
                    }
                }
            } else if(key.equals(ActivityKey.CHECK_IN_CREATE.toString())) {
                // Check-in
                checkinImageView.setVisibility(View.VISIBLE);
                setBodyText(mContext.getString(R.string.checked_in_at_poker_room, username), username.length());
                Recipient recipient = activity.getRecipient();
                if(recipient != null) {
                    String recipientShortName = recipient.getShortName();
                    if(recipientShortName != null) {
                        String recipientText = mContext.getString(R.string.checked_in_message, username, recipientShortName);
                        int recipientShortNameStart = recipientText.indexOf(recipientShortName);
                        int recipientShortNameEnd = recipientShortNameStart + recipientShortName.length();
                        setBodyText(recipientText, username.length(), recipientShortNameStart, recipientShortNameEnd);
                        targetId = recipient.getId();
                        if(targetId != null) {
                            Venue venue = mVenuesMap.get(targetId);
                            // Check-in ids are looked up in both caches; a cached venue wins over
                            // a series with the same id.
                            Series series = mSeriesMap.get(targetId);
                            if(venue != null) {
                                this.venue = venue;
                                setVenueImage();
                                recipientLayout.setOnClickListener(view -> mListener.onVenueClick(venue));
                            } else if (series != null) {
                                this.series = series;
                                setSeriesImage();
                                recipientLayout.setOnClickListener(view -> mListener.onSeriesClick(series));
                            } else {
                                if(mListener != null) {
                                    // Neither cache has the id, so the listener decides whether it
                                    // belongs to a venue or a series.
                                    mListener.onFetchVenueSeries(targetId,adapterPosition);
                                }
                            }
                        }
                    }
                }
            } else if(key.equals(ActivityKey.TABLE_TALK_COMMENT_CREATE.toString())) {
                // Table Talk
                tableTalkImageView.setVisibility(View.VISIBLE);
                setBodyText(mContext.getString(R.string.commented_on_thread_in_table_talk, username), username.length());
                Recipient recipient = activity.getRecipient();
                if(recipient != null) {
                    String recipientShortName = recipient.getTitle();
                    if(recipientShortName != null) {
                        String recipientText = mContext.getString(R.string.commented_on_thread_in_table_talk_message, username, recipientShortName);
                        int recipientShortNameStart = recipientText.indexOf(recipientShortName);
                        int recipientShortNameEnd = recipientShortNameStart + recipientShortName.length();
                        setBodyText(recipientText, username.length(), recipientShortNameStart, recipientShortNameEnd);
                    }
                    // Table talk rows load no image; the tap opens the thread by recipient id even
                    // when no title was shown.
                    if(recipient.getId() != null) {
                        recipientLayout.setOnClickListener(view -> mListener.onTableTalkClick(recipient.getId()));
                    }
                }
            } else if(key.equals(ActivityKey.TABLE_TALK_PUBLISH.toString())) {
                // Table Talk
                tableTalkImageView.setVisibility(View.VISIBLE);
                setBodyText(mContext.getString(R.string.publish_new_table_talk_thread, username), username.length());
                Recipient recipient = activity.getRecipient();
                if(recipient != null) {
                    String recipientShortName = recipient.getTitle();
                    if(recipientShortName != null) {
                        String recipientText = mContext.getString(R.string.publish_new_table_talk_thread_message, username, recipientShortName);
                        int recipientShortNameStart = recipientText.indexOf(recipientShortName);
                        int recipientShortNameEnd = recipientShortNameStart + recipientShortName.length();
                        setBodyText(recipientText, username.length(), recipientShortNameStart, recipientShortNameEnd);
                    }
                    // Same thread tap as comment rows, set independently of whether a title
                    // exists.
                    if(recipient.getId() != null) {
                        recipientLayout.setOnClickListener(view -> mListener.onTableTalkClick(recipient.getId()));
                    }
                }

            } else if(key.equals(ActivityKey.WAIT_LIST_REGISTRATION_RECORD.toString())) {
                // Waitlist
                logoImageView.setVisibility(View.VISIBLE);
                waitlistImageView.setVisibility(View.VISIBLE);
                // Waitlist rows show the app logo in place of the user's picture, so the user
                // image area is hidden.
                userImageLayout.setVisibility(View.GONE);
                // The generic text has no username, so it is set directly and the "joined"
                // transform is applied here by hand.
                String bodyText = mContext.getString(R.string.joined_waitlist_from_poker_atlas);
                bodyText = TextUtilsKt.transformWord(bodyText, "joined", R.string.joined);
                bodyTextView.setText(bodyText);
                Recipient recipient = activity.getRecipient();
                if(recipient != null) {
                    String recipientShortName = recipient.getShortName();
                    if(recipientShortName != null) {
                        String recipientText = mContext.getString(R.string.joined_waitlist_message, recipientShortName);
                        int recipientShortNameStart = recipientText.indexOf(recipientShortName);
                        int recipientShortNameEnd = recipientShortNameStart + recipientShortName.length();
                        // The blue span has length 0 because this text has no username.
                        setBodyText(recipientText, 0, recipientShortNameStart, recipientShortNameEnd);
                    }
                    // The venue lookup runs even without a short name, unlike favorite and
                    // check-in rows.
                    targetId = recipient.getId();
                    if(targetId != null) {
                        Venue venue = mVenuesMap.get(targetId);
                        if(venue != null) {
                            this.venue = venue;
                            setVenueImage();
                            recipientLayout.setOnClickListener(view -> mListener.onVenueClick(venue));
                        } else {
                            if(mListener != null) {
                                mListener.onFetchVenue(targetId,adapterPosition);
                            }
                        }
                    }
                }
            }
        }
    }
}
