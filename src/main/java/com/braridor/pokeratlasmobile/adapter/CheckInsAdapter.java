/*
 * Displays a list of check-ins, each row showing the check-in date and the short name and logo of
 * the venue or series it points to. Venue and series details are not in the check-in, so a missing
 * one is fetched by id through VenuesManager or SeriesManager. The result is cached in one of two
 * id-keyed maps, and the row is re-bound through notifyItemChanged so that the next bind finds the
 * cache. A series without its own logo falls back to its venue's logo, which can need a second
 * fetch, so a series row may be bound up to three times before it is complete. Row clicks hand the
 * bound check-in to the listener.
 */
package com.braridor.pokeratlasmobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.network.SeriesManager;
import com.braridor.pokeratlasmobile.network.VenuesManager;
import com.braridor.pokeratlasmobile.objects.CheckIn;
import com.braridor.pokeratlasmobile.objects.Series;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.objects.response.SingleSeriesResponse;
import com.braridor.pokeratlasmobile.objects.response.VenueResponse;
import com.braridor.pokeratlasmobile.state.PokerAtlasApp;
import com.braridor.pokeratlasmobile.util.DateUtil;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckInsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private final CheckInListener mListener;
    protected LayoutInflater mInflater;
    private final List<CheckIn> mCheckIns;
    /**
     * Venues keyed by venue id, filled only from fetch callbacks; used both by venue check-ins and
     * by series rows that borrow their venue's logo.
     */
    private final Map<Integer, Venue> mVenuesMap = new HashMap<>();
    /**
     * Series keyed by series id, filled only from the series fetch callback.
     */
    private final Map<Integer, Series> mSeriesMap = new HashMap<>();

    /**
     * Receives the check-in of a tapped row; a null listener makes taps do nothing.
     */
    public interface CheckInListener {
        void onCheckInClicked(CheckIn checkIn);
    }

    public CheckInsAdapter(Context context, List<CheckIn> checkIns, CheckInListener listener) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mListener = listener;
        mCheckIns = checkIns;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = mInflater.inflate(R.layout.checkins_item, viewGroup, false);
        return new ItemHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof ItemHolder) {
            final ItemHolder itemHolder = (ItemHolder) holder;
            final int finalPos = i;
            itemHolder.checkIn = mCheckIns.get(i);
            // The created-at string is parsed with a pattern of date, a literal T, time with
            // milliseconds and a numeric zone offset, then reformatted for display.
            itemHolder.checkInDateTextView.setText(DateUtil.formattedMemberDate(itemHolder.checkIn.getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
            // Holders are recycled, so the name and image are cleared first; otherwise a row would
            // show the previous check-in's venue until its own data arrives.
            itemHolder.checkInNameTextView.setText("");
            itemHolder.checkInImage.setImageResource(android.R.color.transparent);
            if (itemHolder.checkIn.isAtVenue()) {
                // The checkinable id is the venue id here; a miss starts a fetch and leaves the
                // row blank for now.
                final Venue venue = mVenuesMap.get(itemHolder.checkIn.getCheckinableId());
                if (venue != null) {
                    itemHolder.checkInNameTextView.setText(venue.getShortName());
                    PokerAtlasApp.glide(venue.getLogoUrl()).into(itemHolder.checkInImage);
                }
                else {
                    final CheckIn finalCheckin = itemHolder.checkIn;
                    VenuesManager.getVenueById(itemHolder.checkIn.getCheckinableId(), true, new VenuesManager.RequestListener<VenueResponse>() {
                        @Override
                        public void onFinished(VenueResponse venueResponse, int count) {
                            Venue venue = venueResponse.getVenue();
                            if (venue != null && venue.getId() != null) {
                                // While the request was pending the holder may have been re-bound
                                // to another check-in; the id comparison drops a stale result, so
                                // nothing is cached and the next bind of that check-in fetches
                                // again.
                                if (finalCheckin.getId().equals(itemHolder.checkIn.getId())) {
                                    mVenuesMap.put(venue.getId(), venue);
                                    // Re-runs onBindViewHolder for this position, which now finds
                                    // the venue in the cache and fills the row.
                                    notifyItemChanged(finalPos);
                                }
                            }
                        }
                    });
                }
            }
            else if (itemHolder.checkIn.isAtSeries()) {
                    // For a series check-in the checkinable id is the series id.
                    Series series = mSeriesMap.get(itemHolder.checkIn.getCheckinableId());
                    if (series != null) {
                        itemHolder.checkInNameTextView.setText(series.getShortName());
                        // A series with no logo of its own falls back to its venue's logo, looked
                        // up by the series' venue id in the shared venue cache.
                        String logoUrl = series.getLogoUrl();
                        if (logoUrl != null) {
                            PokerAtlasApp.glide(logoUrl).into(itemHolder.checkInImage);
                        }
                        else {
                            Venue venue = mVenuesMap.get(series.getVenueId());
                            if (venue != null) {
                                PokerAtlasApp.glide(venue.getLogoUrl()).into(itemHolder.checkInImage);
                            }
                            else {
                                final CheckIn finalCheckin = itemHolder.checkIn;
                                // The fetched venue goes into the same cache as the venue
                                // check-ins, so a venue fetched for one row also serves other rows
                                // of that venue.
                                VenuesManager.getVenueById(series.getVenueId(), true, new VenuesManager.RequestListener<VenueResponse>() {
                                    @Override
                                    public void onFinished(VenueResponse venueResponse, int count) {
                                        Venue venue = venueResponse.getVenue();
                                        if (venue != null && venue.getId() != null) {
                                            if (finalCheckin.getId().equals(itemHolder.checkIn.getId())) {
                                                mVenuesMap.put(venue.getId(), venue);
                                                notifyItemChanged(finalPos);
                                            }
                                        }
                                    }
                                });
                            }
                        }
                    }
                    else {
                        final CheckIn finalCheckin = itemHolder.checkIn;
                        // First pass for a series: only the series is fetched; its logo or venue
                        // is worked out when the row is bound again.
                        SeriesManager.getSeriesById(itemHolder.checkIn.getCheckinableId(), new SeriesManager.RequestListener<SingleSeriesResponse>() {
                            @Override
                            public void onFinished(SingleSeriesResponse singleSeriesResponse) {
                                Series series = singleSeriesResponse.getSeries();
                                if (series != null && series.getId() != null) {
                                    if (finalCheckin.getId().equals(itemHolder.checkIn.getId())) {
                                        mSeriesMap.put(series.getId(), series);
                                        notifyItemChanged(finalPos);
                                    }
                                }
                            }
                        });
                    }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mCheckIns.size();
    }

    /**
     * Holds the views of one row and the check-in last bound to it, which is what a click reports.
     */
    protected class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        RobotoTextView checkInDateTextView;
        RobotoTextView checkInNameTextView;
        ImageView checkInImage;
        CheckIn checkIn;

        ItemHolder(View itemView) {
            super(itemView);
            checkInImage = itemView.findViewById(R.id.checkin_image);
            checkInNameTextView = itemView.findViewById(R.id.checkin_name_text);

            checkInDateTextView = itemView.findViewById(R.id.checkin_date_text);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                mListener.onCheckInClicked(checkIn);
            }
        }
    }
}
