/*
 * Binds one calendar day's tournaments to cards that show name, start time, buy-in with game type,
 * a details line and a logo. The constructor indexes series by id and records which tournaments
 * belong to a series, so binding can find a card's series without scanning. Venues are resolved
 * lazily: a cached venue is used at once, otherwise it is fetched, cached, and the card's position
 * is rebound. Each holder keeps the tournament, series and venue from its last bind and hands them
 * to the listener when its card is tapped.
 */
package com.braridor.pokeratlasmobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.network.VenuesManager;
import com.braridor.pokeratlasmobile.objects.Series;
import com.braridor.pokeratlasmobile.objects.Tournament;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.objects.response.VenueResponse;
import com.braridor.pokeratlasmobile.state.PokerAtlasApp;
import com.braridor.pokeratlasmobile.util.DateUtil;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarDayTournamentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater mInflater;
    private final CalendarDayTourneyListener mListener;
    private final List<Tournament> mTournaments;
    private final Context mContext;
    /**
     * Series keyed by series id, filled once in the constructor and only read afterwards.
     */
    private final Map<Integer, Series> mSeriesMap = new HashMap<>();
    /**
     * Only tournaments with a non-null series id get an entry, so containsKey tells whether a card
     * has a series at all.
     */
    private final Map<Integer,Integer> mSeriesTournamentMap = new HashMap<>(); //tournamentId to seriesId
    /**
     * Venues keyed by venue id, shared by every card at the same venue; a card whose venue is
     * missing here requests it on each bind until a fetch succeeds and stores it.
     */
    private final Map<Integer, Venue> mVenuesMap = new HashMap<>();

    /**
     * The tournament list is kept by reference, so item count and positions follow that list,
     * while the series list is only read here and later changes to it are not seen.
     */
    public CalendarDayTournamentsAdapter(final Context context, final List<Tournament> tournaments, final List<Series> series ,final CalendarDayTourneyListener listener) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mListener = listener;
        this.mTournaments = tournaments;
        for (Series s : series) {
            mSeriesMap.put(s.getId(), s);
        }

        for (Tournament tournament : tournaments) {
            if (tournament.getSeriesId() != null) {
                mSeriesTournamentMap.put(tournament.getId(), tournament.getSeriesId());
            }
        }
    }


    /**
     * Every item uses the same card layout; viewType is not consulted.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new ItemViewHolder(this.mInflater.inflate(R.layout.tournament_card, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (!(holder instanceof ItemViewHolder)) {
            return;
        }
        ItemViewHolder itemViewHolder = (ItemViewHolder)holder;

        // Series and venue are cleared on the holder so a tap before the venue arrives passes null
        // instead of data from the tournament this recycled holder showed before.
        itemViewHolder.series = null;
        itemViewHolder.venue = null;
        itemViewHolder.tournament = this.mTournaments.get(position);

        if (mSeriesTournamentMap.containsKey(itemViewHolder.tournament.getId())) {
            itemViewHolder.series = mSeriesMap.get(mSeriesTournamentMap.get(itemViewHolder.tournament.getId()));
        }

        // Clearing the image first means a card with no series logo and no cached venue shows
        // nothing, not the previous card's logo, while its venue loads.
        itemViewHolder.imageView.setImageResource(android.R.color.transparent);

        // The default look is a white card with the top spacer shown and all three featured and
        // live containers hidden; only the venue branch below changes it, so recycled cards never
        // keep an old highlight.
        itemViewHolder.backgroundView.setBackgroundColor(ContextCompat.getColor(this.mContext, R.color.white));
        itemViewHolder.topSpaceHolder.setVisibility(View.VISIBLE);
        itemViewHolder.featuredContainer.setVisibility(View.GONE);
        itemViewHolder.liveInfoContainer.setVisibility(View.GONE);
        itemViewHolder.featuredLiveInfoContainer.setVisibility(View.GONE);

        itemViewHolder.gameNameView.setText("");
        itemViewHolder.timeView.setText("");
        itemViewHolder.buyinView.setText("");
        itemViewHolder.detailsView.setText("");

        if (itemViewHolder.tournament == null) {
            return;
        }

        itemViewHolder.gameNameView.setText(itemViewHolder.tournament.getName());

        // Hour and minute are turned into strings before formatting; for example hour 19 and
        // minute 5 are passed as "19" and "5".
        String timeStr = DateUtil.formattedTimeFromMilitary(String.valueOf(itemViewHolder.tournament.getStartTimeHour()), String.valueOf(itemViewHolder.tournament.getStartTimeMin()));
        itemViewHolder.timeView.setText(timeStr);

        String buyInStr = Util.currencyFormat(itemViewHolder.tournament.getTotalBuyIn(), itemViewHolder.tournament.getCurrencyLocale()) + " " + itemViewHolder.tournament.getGameType();

        itemViewHolder.buyinView.setText(buyInStr);

        // Parts are joined with ", " only when something precedes them; for example no chips, a
        // level duration of 20 and no guarantee give "20 min levels" with no leading comma.
        String detailsStr = "";
        // A starting chips value of exactly "0" counts as absent; this check uses the untrimmed
        // value, while the formatted number uses the trimmed one.
        if (Util.isPresent(itemViewHolder.tournament.getStartingChips()) && !itemViewHolder.tournament.getStartingChips().equals("0")) {
            detailsStr = Util.formatNumber(itemViewHolder.tournament.getStartingChips().trim()) + " Chips";
        }

        if (Util.isPresent(itemViewHolder.tournament.getLevelDuration())) {
            if (Util.isPresent(detailsStr)) {
                detailsStr += ", ";
            }
            detailsStr += itemViewHolder.tournament.getLevelDuration() + " min levels";
        }

        if (Util.checkAmount(itemViewHolder.tournament.getGuarantee())) {
            if (Util.isPresent(detailsStr)) {
                detailsStr += ", ";
            }
            // The guarantee is currency-formatted first, then passed through guaranteedFormat with
            // the same locale, and " Gtd" is appended.
            detailsStr += Util.guaranteedFormat(Util.currencyFormat(itemViewHolder.tournament.getGuarantee().trim(), itemViewHolder.tournament.getCurrencyLocale()), itemViewHolder.tournament.getCurrencyLocale()) + " Gtd";
        }

        itemViewHolder.detailsView.setText(detailsStr);

        // A series logo takes priority; the venue logo is loaded only when there is no series or
        // the series has no logo URL.
        boolean needsVenueLogo = true;
        if (itemViewHolder.series != null && itemViewHolder.series.getLogoUrl() != null) {
            PokerAtlasApp.glide(itemViewHolder.series.getLogoUrl()).into(itemViewHolder.imageView);
            needsVenueLogo = false;
        }

        Venue venue = mVenuesMap.get(itemViewHolder.tournament.getVenueId());
        if (venue != null) {
            itemViewHolder.venue = venue;
            if (needsVenueLogo) {
                PokerAtlasApp.glide(venue.getLogoUrl()).into(itemViewHolder.imageView);
            }

            // A tournament counts as live when Util.isPresent accepts its getTcId value.
            boolean isLive = Util.isPresent(itemViewHolder.tournament.getTcId());

            // Featured wins the colours: a featured venue gives a green card and bar, plus the
            // live container if also live; a live tournament at a non-featured venue gives a blue
            // card and bar; otherwise the default white layout stays.
            if (venue.isFeatured() || isLive) {
                itemViewHolder.topSpaceHolder.setVisibility(View.GONE);
                itemViewHolder.featuredLiveInfoContainer.setVisibility(View.VISIBLE);
                if (venue.isFeatured()) {
                    itemViewHolder.featuredContainer.setVisibility(View.VISIBLE);
                    itemViewHolder.backgroundView.setBackgroundColor(ContextCompat.getColor(this.mContext, R.color.Green100));
                    itemViewHolder.featuredLiveInfoContainer.setBackgroundColor(ContextCompat.getColor(this.mContext, R.color.Green500));
                    if (isLive) {
                        itemViewHolder.liveInfoContainer.setVisibility(View.VISIBLE);
                    }
                } else {
                    itemViewHolder.liveInfoContainer.setVisibility(View.VISIBLE);
                    itemViewHolder.backgroundView.setBackgroundColor(ContextCompat.getColor(this.mContext, R.color.LiveBlueLight));
                    itemViewHolder.featuredLiveInfoContainer.setBackgroundColor(ContextCompat.getColor(this.mContext, R.color.LiveBlue));
                }
            }
        } else {
            // The tournament is captured so the callback can compare it with the holder's current
            // tournament; if the holder was rebound to another tournament meanwhile, the venue is
            // neither cached nor used to refresh the card.
            Tournament finalTournament = itemViewHolder.tournament;
            VenuesManager.getVenueById(itemViewHolder.tournament.getVenueId(), true, new VenuesManager.RequestListener<VenueResponse>() {
                @Override
                public void onFinished(final VenueResponse response, final int statusCode) {

                    final Venue venue = response.getVenue();

                    if (venue != null && venue.getId() != null && finalTournament.getId().equals(itemViewHolder.tournament.getId())) {
                        mVenuesMap.put(venue.getId(), venue);
                        // Rebinding this position finds the venue in the cache and takes the
                        // branch above, applying logo and featured or live styling.
                        notifyItemChanged(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return this.mTournaments.size();
    }

    /**
     * Caches the card's view lookups once per holder and stores the data of the last bind, which
     * onBindViewHolder writes directly into the public fields.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public View topSpaceHolder;
        public View backgroundView;
        public RobotoTextView timeView;
        public RobotoTextView buyinView;
        public RobotoTextView detailsView;
        public RobotoTextView gameNameView;
        public ImageView imageView;
        public Tournament tournament;
        public Series series;
        public Venue venue;
        private final LinearLayout featuredContainer;
        private final LinearLayout liveInfoContainer;
        private final LinearLayout featuredLiveInfoContainer;

        public ItemViewHolder(final View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            this.backgroundView = itemView.findViewById(R.id.tourney_card_background);
            this.topSpaceHolder = itemView.findViewById(R.id.tourney_card_top_space_holder);
            this.timeView = itemView.findViewById(R.id.tourney_card_time);
            this.buyinView = itemView.findViewById(R.id.tourney_card_buyin);
            this.detailsView = itemView.findViewById(R.id.tourney_card_details);
            this.gameNameView = itemView.findViewById(R.id.tourney_card_game_name_text);
            this.imageView = itemView.findViewById(R.id.tourney_card_image);
            this.featuredContainer = itemView.findViewById(R.id.tourney_card_featured_container);
            this.liveInfoContainer = itemView.findViewById(R.id.tourney_card_live_info_container);
            this.featuredLiveInfoContainer = itemView.findViewById(R.id.tourney_card_featured_live_info_container);
        }

        /**
         * Reports whatever the last bind stored; series and venue can be null, for example while
         * the venue fetch has not completed.
         */
        @Override
        public void onClick(final View view) {
            if (CalendarDayTournamentsAdapter.this.mListener != null) {
                CalendarDayTournamentsAdapter.this.mListener.onTourneyClick(this.tournament, this.series, this.venue);
            }
        }
    }

    /**
     * Receives the tapped card's tournament together with its series and venue, either of which
     * may be null.
     */
    public interface CalendarDayTourneyListener {
        void onTourneyClick(Tournament t, Series s, Venue v);
    }
}
