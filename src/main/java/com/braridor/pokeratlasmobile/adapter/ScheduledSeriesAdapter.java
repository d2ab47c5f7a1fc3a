/*
 * Shows a list of Favorite entries as series rows, fetching each Series, and if needed its Venue,
 * only when a row is first bound. Fetched objects go into two id-keyed maps. The network callback
 * then calls notifyItemChanged, which runs onBindViewHolder again; that pass finds the object in
 * the map and fills the row. Each callback checks that the holder still shows the same favorite
 * before caching, so a result that arrives after the holder was recycled is dropped. A click
 * passes the favorite and its series, which is null until fetched, to the listener.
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
import com.braridor.pokeratlasmobile.objects.Favorite;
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

public class ScheduledSeriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is kept as passed, not copied, so its order and size decide the rows and
     * getItemCount.
     */
    private final List<Favorite> mScheduledSeries;
    private final LayoutInflater mInflater;
    private final ScheduledSeriesListener mListener;
    private final Context mContext;
    /**
     * Series are stored under their own id and looked up by the favorite's favoriteable id, so a
     * cache hit depends on those two ids being equal.
     */
    private final Map<Integer, Series> mSeriesMap = new HashMap<>();
    private final Map<Integer, Venue> mVenuesMap = new HashMap<>();

    public ScheduledSeriesAdapter(Context context, List<Favorite> scheduledSeries, ScheduledSeriesListener listener) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mListener = listener;
        mScheduledSeries = scheduledSeries;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.scheduled_series_item, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int _pos) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        // Final copy of the bind-time position, captured by the callbacks below so they can
        // refresh this row.
        final int pos = _pos;

        viewHolder.favorite = mScheduledSeries.get(pos);
        // Holders are recycled, so every field and view is cleared first; otherwise the previous
        // row's text and logo would stay visible while a fetch is pending.
        viewHolder.series = null;
        viewHolder.seriesImageView.setImageDrawable(null);
        viewHolder.seriesNameView.setText("");
        viewHolder.casinoNameView.setText("");
        viewHolder.locationView.setText("");
        viewHolder.dateView.setText("");

        final Series savedSeries = mSeriesMap.get(viewHolder.favorite.getFavoriteableId());
        if (savedSeries != null) {
            viewHolder.series = savedSeries;
            viewHolder.seriesNameView.setText(viewHolder.series.getName());
            viewHolder.casinoNameView.setText(viewHolder.series.getVenueName());
            viewHolder.locationView.setText(viewHolder.series.getCityState());
            viewHolder.dateView.setText(DateUtil.getDateRange(viewHolder.series.getStartDate(), viewHolder.series.getEndDate()));

            // The series logo comes first; only when it is null is the venue logo used, from the
            // cache or from a fetch.
            String seriesLogoUrl = viewHolder.series.getLogoUrl();
            if (seriesLogoUrl != null) {
                PokerAtlasApp.glide(seriesLogoUrl).into(viewHolder.seriesImageView);
            } else {
                Venue venue = mVenuesMap.get(viewHolder.series.getVenueId());
                if (venue != null) {
                    PokerAtlasApp.glide(venue.getLogoUrl()).into(viewHolder.seriesImageView);
                } else {
                    // Snapshot of the bound favorite, compared in the callback with whatever the
                    // holder shows by then.
                    final Favorite finalFavorite = viewHolder.favorite;
                    VenuesManager.getVenueById(viewHolder.series.getVenueId(), true, new VenuesManager.RequestListener<VenueResponse>() {
                        @Override
                        public void onFinished(VenueResponse response, int code) {
                            Venue venue = response.getVenue();
                            // Differing favorite ids mean the holder now shows another row, so the
                            // venue is neither cached nor used, and this row asks for it again on
                            // its next bind.
                            if (venue != null && venue.getId() != null && finalFavorite.getId().equals(viewHolder.favorite.getId())) {
                                mVenuesMap.put(venue.getId(), venue);
                                // The rebind of this position finds the venue in mVenuesMap and
                                // loads its logo.
                                notifyItemChanged(pos);
                            }
                        }
                    });
                    // Do not retry if there is a failure.
                }
            }
        } else {
            final Favorite finalFavorite = viewHolder.favorite;
            SeriesManager.getSeriesById(viewHolder.favorite.getFavoriteableId(), new SeriesManager.RequestListener<SingleSeriesResponse>() {
                @Override
                public void onFinished(SingleSeriesResponse response) {
                    Series series = response.getSeries();
                    if (series != null && series.getId() != null && finalFavorite.getId().equals(viewHolder.favorite.getId())) {
                        mSeriesMap.put(series.getId(), series);
                        // The rebind finds the series in mSeriesMap and may then start the venue
                        // lookup when the series has no logo.
                        notifyItemChanged(pos);
                    }
                }
            });
            // Do not retry if there is a failure.
        }
    }

    @Override
    public int getItemCount() {
        return mScheduledSeries.size();
    }

    /**
     * Holds the row's views plus the favorite and series bound to it; onBindViewHolder sets both
     * fields, and the click handler reads them.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView seriesImageView;
        public RobotoTextView seriesNameView, casinoNameView, locationView, dateView;
        public Favorite favorite;
        public Series series;

        public ItemViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            seriesImageView = itemView.findViewById(R.id.scheduled_series_image);
            seriesNameView = itemView.findViewById(R.id.scheduled_series_name_text);
            casinoNameView = itemView.findViewById(R.id.scheduled_series_venue_text);
            locationView = itemView.findViewById(R.id.scheduled_series_city_text);
            dateView = itemView.findViewById(R.id.scheduled_series_date_text);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // The series is still null if the row is tapped before its fetch completes.
                mListener.onSeriesClick(favorite, series);
            }
        }
    }

    public interface ScheduledSeriesListener {
        void onSeriesClick(Favorite favorite, Series series);
    }
}
