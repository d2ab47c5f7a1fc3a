/*
 * Shows series cards with inline ads placed at fixed positions, or a single "no results" row.
 * mSeriesList holds everything last loaded, and mFilteredList is what is shown; mTotalItems and
 * mHasResults decide the item count and view types. Loads go through addSeriesAndVenue or
 * addSeriesAndAds, which run via Pandler.run. SeriesFilter narrows mSeriesList by a one-month
 * window and/or a state and rebuilds mFilteredList with the ads inserted again. A card whose venue
 * is unknown asks the listener to fetch it, and the result comes back through updateVenue into
 * mVenueMap.
 */
package com.braridor.pokeratlasmobile.adapter;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.objects.InlineAd;
import com.braridor.pokeratlasmobile.objects.Series;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.state.PokerAtlasApp;
import com.braridor.pokeratlasmobile.util.DateUtil;
import com.braridor.pokeratlasmobile.util.Pandler;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SeriesCardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * After addSeriesAndAds this holds the ads too, in display order; the filters skip any entry
     * that is not a Series.
     */
    private final List<Object> mSeriesList = new ArrayList<>();
    private final List<Object> mFilteredList = new ArrayList<>();
    private SeriesFilter mFilter;
    /**
     * Keyed by series id, not venue id; both writers and onBindItemHolder use the series id.
     */
    private final SparseArray<Venue> mVenueMap = new SparseArray<>();
    private final Context mContext;
    private final FirebaseAnalyticsHelper mAnalyticsHelper;
    private final LayoutInflater mInflater;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_NO_RESULTS = 2;
    private static final int TYPE_INLINE_AD = 4;
    private final SeriesCardsClickListener mListener;
    /**
     * Null until setLocation is called; until then the distance text stays empty.
     */
    private Location mLocation;

    // For the inline ads
    private final SparseArray<InlineAd> mInlineAdsMap = new SparseArray<>();
    /**
     * Kept so that filterSeries can insert the ads again after each filter run.
     */
    private List<InlineAd> mInlineAds = new ArrayList<>();

    /**
     * Returned by getItemCount; set to 1 when there are no results so the single message row is
     * shown.
     */
    private int mTotalItems = 0;
    /**
     * Counts filterSeries calls; the first two change nothing.
     */
    private int mFilterCount = 0;

    private boolean mHasResults = false;

    public SeriesCardsAdapter(Context context, SeriesCardsClickListener seriesCardsClickListener) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mListener = seriesCardsClickListener;
        mAnalyticsHelper = new FirebaseAnalyticsHelper(mContext);
        // Creates the SeriesFilter at once, so later getFilter calls return the same instance.
        getFilter();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        switch (viewType) {
            case TYPE_ITEM:
                itemView = mInflater.inflate(R.layout.series_item, parent, false);
                return new ItemHolder(itemView);

            case TYPE_NO_RESULTS:
                itemView = mInflater.inflate(R.layout.no_results_item, parent, false);
                return new NoResultsHolder(itemView);

            case TYPE_INLINE_AD:
                itemView = mInflater.inflate(R.layout.inline_ad_item, parent, false);
                return new InlineAdHolder(itemView);
        }
        return null;
    }

    /**
     * Takes the venue from the series itself, else from mVenueMap. If neither has one, the card is
     * drawn without venue data and a fetch is requested.
     */
    private void onBindItemHolder(ItemHolder holder, int pos) {
        Venue venue;
        holder.series = (Series) mFilteredList.get(pos);
        venue = holder.series.getVenue();
        if (venue == null) {
            venue = mVenueMap.get(holder.series.getId());
        }

        // Every view is reset because holders are recycled; live styling and distance are only
        // turned back on when this venue calls for them.
        holder.liveContainer.setVisibility(View.GONE);
        holder.backgroundView.setBackgroundColor(Color.WHITE);
        holder.seriesImageView.setImageDrawable(null);
        holder.seriesNameView.setText(holder.series.getName());
        holder.casinoNameView.setText(holder.series.getVenueName());
        holder.cityTextView.setText(holder.series.getCityState());
        holder.dateView.setText(DateUtil.getDateRange(holder.series.getStartDate(), holder.series.getEndDate()));
        holder.distanceTextView.setText("");
        if (venue != null) {
            LatLng venueLatLng = venue.getCoordinates();
            // Distance is shown only when both the device location and the venue coordinates are
            // known.
            if (mLocation != null && venueLatLng != null) {
                String distance = Util.distanceDisplay(venueLatLng.latitude,
                        venueLatLng.longitude,
                        mLocation.getLatitude(),
                        mLocation.getLongitude());
                holder.distanceTextView.setText(distance);
            }
            // Boolean.TRUE.equals treats a null live flag as false.
            if (Boolean.TRUE.equals(venue.getShowLive())) {
                holder.backgroundView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.LiveBlueLight));
                holder.liveContainer.setVisibility(View.VISIBLE);
            }
        }
        // Uses the series logo, or the venue logo when the series has none and the venue is known.
        String seriesLogoUrl = holder.series.getLogoUrl();
        if (seriesLogoUrl == null && venue != null) {
            seriesLogoUrl = venue.getLogoUrl();
        }
        PokerAtlasApp.glide(seriesLogoUrl).into(holder.seriesImageView);
        // Each bind of a card whose venue is still unknown issues another request; the listener is
        // expected to return the venue through updateVenue with this pos.
        if (venue == null && mListener != null) {
            mListener.onFetchVenue(holder.series.getVenueId(), pos);
        }
    }

    private void onBindInlineAdHolder(InlineAdHolder holder, int pos) {
        InlineAd inlineAd = (InlineAd) mFilteredList.get(pos);
        holder.inlineAd = inlineAd;
        holder.inlineAdImageView.setImageBitmap(null);
        PokerAtlasApp.glide(inlineAd.getImageUrl()).into(holder.inlineAdImageView);
    }

    private void onBindNoResultsHolder(NoResultsHolder holder) {
        holder.noResultsView.setText(mContext.getString(R.string.no_results_series));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        if (holder instanceof ItemHolder) {
            onBindItemHolder((ItemHolder) holder, pos);
        } else if (holder instanceof InlineAdHolder) {
            onBindInlineAdHolder((InlineAdHolder) holder, pos);
        } else if (holder instanceof NoResultsHolder) {
            onBindNoResultsHolder((NoResultsHolder) holder);
        }
    }

    @Override
    public int getItemCount() {
        return mTotalItems;
    }

    /**
     * While mHasResults is false every position maps to the no-results row, and mTotalItems is 1
     * in that state, so there is just one.
     */
    @Override
    public int getItemViewType(int position) {
        if (!mHasResults) {
            return TYPE_NO_RESULTS;
        }
        if (mFilteredList.get(position) instanceof InlineAd) {
            return TYPE_INLINE_AD;
        }
        return TYPE_ITEM;
    }

    // ITEM HOLDER //
    private class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        Series series;
        ImageView seriesImageView;
        RobotoTextView
                seriesNameView,
                casinoNameView,
                dateView,
                cityTextView,
                distanceTextView;
        LinearLayout liveContainer;
        FrameLayout backgroundView;

        ItemHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            seriesImageView = itemView.findViewById(R.id.series_cardview_imageview);
            seriesNameView = itemView.findViewById(R.id.series_cardview_nameview);
            casinoNameView = itemView.findViewById(R.id.series_cardview_casinoview);
            dateView = itemView.findViewById(R.id.series_cardview_dateview);
            cityTextView = itemView.findViewById(R.id.series_item_city_text);
            distanceTextView = itemView.findViewById(R.id.series_item_distance_text);
            liveContainer = itemView.findViewById(R.id.series_live_container);
            backgroundView = itemView.findViewById(R.id.series_item_background);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onSeriesCardClick(series);
            }
        }
    }

    public static class NoResultsHolder extends RecyclerView.ViewHolder {
        RobotoTextView noResultsView;

        NoResultsHolder(View itemView) {
            super(itemView);
            noResultsView = itemView.findViewById(R.id.no_results_item_textview);
        }
    }

    private class InlineAdHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView inlineAdImageView;
        InlineAd inlineAd;

        public InlineAdHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            inlineAdImageView = itemView.findViewById(R.id.inline_item_image);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onAdClick(inlineAd.getLink());
            }
        }
    }

    public SeriesFilter getFilter() {
        if (mFilter == null) {
            mFilter = new SeriesFilter();
        }
        return mFilter;
    }

    /**
     * Keeps the selected month start and the month after it in fields, so setCalendars must run
     * before timeOkay.
     */
    public class SeriesFilter {
        private Calendar calendar;
        private Calendar nextMonthCal;

        /**
         * Keeps a series only if timeOkay passes and it has a city-state text that splits on
         * commas into exactly two parts, whose trimmed second part equals state ignoring case. For
         * example, "Reno, nv" matches "NV", but a three-part value such as "A, B, NV" never
         * matches.
         */
        private List<Series> filterCalendarAndState(Calendar calendar, String state) {
            setCalendars(calendar);
            List<Series> filteredSeries = new ArrayList<>();
            for (Object obj : mSeriesList) {
                if (obj instanceof Series) {
                    Series series = (Series) obj;
                    Date startDate = DateUtil.fromISO8601Date(series.getStartDate());
                    Date endDate = DateUtil.fromISO8601Date(series.getEndDate());
                    if (timeOkay(startDate, endDate)) {
                        String cityState = series.getCityState();
                        if (Util.isPresent(cityState)) {
                            String[] split = cityState.split(",");
                            if (split.length == 2 && split[1].trim().equalsIgnoreCase(state)) {
                                filteredSeries.add(series);
                            }
                        }
                    }
                }
            }
            return filteredSeries;
        }

        private List<Series> filterCalendar(Calendar calendar) {
            setCalendars(calendar);
            List<Series> filteredSeries = new ArrayList<>();
            for (Object obj : mSeriesList) {
                if (obj instanceof Series) {
                    Series series = (Series) obj;
                    Date startDate = DateUtil.fromISO8601Date(series.getStartDate());
                    Date endDate = DateUtil.fromISO8601Date(series.getEndDate());
                    if (timeOkay(startDate, endDate)) {
                        filteredSeries.add(series);
                    }
                }
            }
            return filteredSeries;
        }

        private List<Series> filterState(String state) {
            List<Series> filteredSeries = new ArrayList<>();
            for (Object obj : mSeriesList) {
                if (obj instanceof Series) {
                    Series series = (Series) obj;
                    String cityState = series.getCityState();
                    if (Util.isPresent(cityState)) {
                        String[] split = cityState.split(",");
                        if (split.length == 2 && split[1].trim().equalsIgnoreCase(state)) {
                            filteredSeries.add(series);
                        }
                    }
                }
            }
            return filteredSeries;
        }

        private List<Series> filterNothing() {
            List<Series> filteredSeries = new ArrayList<>();
            for (Object obj : mSeriesList) {
                if (obj instanceof Series) {
                    filteredSeries.add((Series) obj);
                }
            }
            return filteredSeries;
        }

        /**
         * Chooses a filter by which inputs are set: a null calendar skips the date test, and a
         * blank state skips the state test. With neither set, every series is kept.
         */
        public void filter(Calendar calendar, String state) {
            List<Series> filteredSeries;
            if (calendar != null && Util.isPresent(state)) {
                filteredSeries = filterCalendarAndState(calendar, state);
            } else if (calendar != null) {
                filteredSeries = filterCalendar(calendar);
            } else if (Util.isPresent(state)) {
                filteredSeries = filterState(state);
            } else {
                filteredSeries = filterNothing();
            }
            filterSeries(filteredSeries);
        }

        /**
         * The copy is shifted one month ahead. Calendar is lenient by default, so month 11 + 1
         * rolls over to January of the next year.
         */
        private void setCalendars(Calendar calendar) {
            this.calendar = calendar;
            nextMonthCal = Calendar.getInstance();
            nextMonthCal.setTimeInMillis(calendar.getTimeInMillis());
            nextMonthCal.set(Calendar.MONTH, nextMonthCal.get(Calendar.MONTH) + 1);
        }

        /**
         * A series passes if its start or its end lies in [selected, selected + 1 month). For
         * example, with selected 1 March and next 1 April, a series from 25 Feb to 3 Mar passes by
         * its end. A series from 20 Feb to 10 Apr fails, because neither date falls inside the
         * window. A missing or unparsable date always fails.
         */
        private boolean timeOkay(Date sDate, Date eDate) {
            if (sDate == null || eDate == null) {
                return false;
            }
            long start = sDate.getTime();
            long end = eDate.getTime();
            long selectedTime = calendar.getTimeInMillis();
            long nextMonth = nextMonthCal.getTimeInMillis();
            return ((selectedTime <= start && start < nextMonth) || (selectedTime <= end && end < nextMonth));
        }
    }

    /**
     * Replaces all data with series that share the single given venue. Each series id is mapped to
     * it, so no venue fetch is needed for these cards. No ads are inserted.
     */
    public void addSeriesAndVenue(final List<Series> series, final Venue venue) {
        Pandler.run(() -> {
            mSeriesList.clear();
            mFilteredList.clear();
            mHasResults = true;
            mFilteredList.addAll(series);
            mTotalItems = mFilteredList.size();
            mSeriesList.addAll(mFilteredList);
            for (Series s : series) {
                mVenueMap.put(s.getId(), venue);
            }
            notifyDataSetChanged();
        });
    }

    public void addSeriesAndAds(final List<Series> series, final List<InlineAd> inlineAds) {
        Pandler.run(() -> {
            mInlineAdsMap.clear();
            mSeriesList.clear();
            mFilteredList.clear();
            mHasResults = true;
            mFilteredList.addAll(series);
            // mInlineAds is only replaced when the new list has entries, so an empty list keeps
            // the earlier ads for later filter runs.
            if (Util.isPresent(inlineAds)) {
                mInlineAds = inlineAds;
            }
            for (InlineAd inlineAd : inlineAds) {
                int position = inlineAd.getPosition() - 1;
                mInlineAdsMap.put(position, inlineAd);
            }
            if (Util.isPresent(mInlineAdsMap)) {
                // The list grows as ads are inserted, so later indexes refer to the combined list.
                // With 3 series and ads at positions 1 and 4, i=0 inserts the first ad and i=3 the
                // second, giving ad, s1, s2, ad, s3. An ad whose index is past the current end is
                // not placed.
                for (int i = 0; i < mFilteredList.size(); i++) {
                    InlineAd a = mInlineAdsMap.get(i);
                    if (a != null) {
                        mFilteredList.add(i, a);
                    }
                }
            }
            mTotalItems = mFilteredList.size();
            // Copies the combined list, ads included, as the new unfiltered source.
            mSeriesList.addAll(mFilteredList);
            notifyDataSetChanged();
        });
    }

    /**
     * Leaves both lists as they are; only the flag and the count switch the view to the single
     * message row.
     */
    public void setNoResults() {
        Pandler.run(() -> {
            mHasResults = false;
            mTotalItems = 1;
            notifyDataSetChanged();
        });
    }

    public void setLocation(final Location location) {
        Pandler.run(() -> {
            mLocation = location;
            notifyDataSetChanged();
        });
    }

    /**
     * The first two calls only increment the counter and return without touching the lists.
     */
    private void filterSeries(List<Series> series) {
        mFilterCount++;
        if (mFilterCount <= 2) {
            return;
        }
        int filteredCount = series.size();
        if (filteredCount > 0) {
            mHasResults = true;
            mFilteredList.clear();
            mFilteredList.addAll(series);
            // Ad positions are re-added into the same map using the same keys, then inserted the
            // same way as in addSeriesAndAds.
            for (InlineAd ad : mInlineAds) {
                int position = ad.getPosition() - 1;
                mInlineAdsMap.put(position, ad);
            }
            if (Util.isPresent(mInlineAdsMap)) {
                for (int i = 0; i < mFilteredList.size(); i++) {
                    InlineAd a = mInlineAdsMap.get(i);
                    if (a != null) {
                        mFilteredList.add(i, a);
                    }
                }
            }
            mTotalItems = mFilteredList.size();
        } else {
            mHasResults = false;
            mFilteredList.clear();
            mTotalItems = 1;
        }
        notifyDataSetChanged();
    }

    /**
     * position is the one passed earlier to onFetchVenue. If the list has changed since, it may
     * point at an ad or past the end, and the venue is then dropped. Otherwise the venue is stored
     * under the id of the series found at that position.
     */
    public void updateVenue(final Venue venue, final int position) {
        Pandler.run(() -> {
            try {
                if (venue != null) {
                    Series series = null;
                    try {
                        Object obj = mFilteredList.get(position);
                        if (obj instanceof Series) {
                            series = (Series) obj;
                        }
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                    if (series != null) {
                        mVenueMap.put(series.getId(), venue);
                        notifyItemChanged(position);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
    /**
     * Returns the adapter's own list, not a copy, so changes made by the caller alter what is
     * displayed.
     */
    public List<Object> getFilteredList() {
        return mFilteredList;
    }

    /**
     * onFetchVenue gets the venue id plus the card position that updateVenue needs later.
     */
    public interface SeriesCardsClickListener {
        void onSeriesCardClick(Series series);
        void onFetchVenue(int venueId, int pos);
        void onAdClick(String link);
    }
}
