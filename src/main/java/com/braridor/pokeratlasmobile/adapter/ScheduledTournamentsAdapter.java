/*
 * Shows a user's favorites as scheduled-tournament rows, resolving each favorite to tournament
 * data according to its favoriteable type. TOURNAMENT favorites are looked up as lists of
 * recurring tournaments, TOURNAMENT_OCCURRENCE favorites as one tournament, and any other type
 * leaves the row blank. Tournament and venue caches start empty; a bind that misses a cache starts
 * a fetch whose callback fills the cache and rebinds the row, so a row can take up to three binds
 * to fill in. Tapping a row passes the favorite, venue, tournament list and image view to the
 * listener.
 */
package com.braridor.pokeratlasmobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.network.TournamentsManager;
import com.braridor.pokeratlasmobile.network.VenuesManager;
import com.braridor.pokeratlasmobile.objects.Favorite;
import com.braridor.pokeratlasmobile.objects.Tournament;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.objects.enums.FavoriteType;
import com.braridor.pokeratlasmobile.objects.response.VenueResponse;
import com.braridor.pokeratlasmobile.state.PokerAtlasApp;
import com.braridor.pokeratlasmobile.util.DateUtil;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScheduledTournamentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater mInflater;
    private final Context mContext;
    private final ScheduledTournamentListener mListener;
    private final List<Favorite> mFavorites;
    /**
     * Holds single occurrences only; a favorite finds its entry when its favoriteable id equals
     * the fetched tournament's own id.
     */
    private final Map<Integer, Tournament> mTournamentsMap = new HashMap<>(); //keyed by tournament id
    /**
     * Venues keyed by venue id, shared by both favorite types.
     */
    private final Map<Integer, Venue> mVenuesMap = new HashMap<>();
    /**
     * Recurring lists are stored under the first tournament's getTournamentId() but read back with
     * the favorite's favoriteable id, so a cached list is found only when those two values match;
     * otherwise every bind fetches again.
     */
    private final Map<Integer, List<Tournament>> mRecurringMap = new HashMap<>();

    /**
     * The favorites list is kept by reference and fixes row count and order.
     */
    public ScheduledTournamentsAdapter(final Context context, final List<Favorite> favorties, final ScheduledTournamentListener listener) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mListener = listener;
        this.mFavorites = favorties;
    }


    /**
     * Every row uses the same layout; viewType is not consulted.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new ItemHolder(this.mInflater.inflate(R.layout.scheduled_tournament_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (!(holder instanceof ItemHolder)) {
            return;
        }

        ItemHolder itemHolder = (ItemHolder) holder;
        // Venue and tournament list are reset on the holder so a tap on a row still loading does
        // not report data from the favorite this recycled holder showed before.
        itemHolder.favorite = this.mFavorites.get(position);
        itemHolder.venue = null;
        itemHolder.tournaments = new ArrayList<>();
        // Image, texts, recurring label and arrow are cleared so a recycled row shows nothing
        // stale; a favorite of an unhandled type stays in this blank state.
        itemHolder.tournamentImage.setImageResource(android.R.color.transparent);
        itemHolder.tournamentNameTextView.setText("");
        itemHolder.tournamentBuyinTextView.setText("");
        itemHolder.tournamentDateTextView.setText("");
        itemHolder.tournamentRecurringTextView.setVisibility(View.GONE);
        itemHolder.arrow.setVisibility(View.GONE);

        if (itemHolder.favorite.getFavoriteableType().equals(FavoriteType.TOURNAMENT.toString())) {
            // For a TOURNAMENT favorite the favoriteable id serves as the recurring id, both for
            // the cache lookup and for the fetch below.
            List<Tournament> recurringTournaments = mRecurringMap.get(itemHolder.favorite.getFavoriteableId());
            if (Util.isPresent(recurringTournaments)) {
                // The row shows the first tournament of the list, while the whole list goes to the
                // click listener.
                itemHolder.tournaments = recurringTournaments;

                Tournament tourney = recurringTournaments.get(0);
                String buyInStr = Util.currencyFormat(tourney.getTotalBuyIn(), tourney.getCurrencyLocale()) + " " + tourney.getGameType();

                String dateStr = DateUtil.getDateForScheduledTournament(tourney.getStartTimeServer()) + " - " +
                        DateUtil.formattedTimeFromMilitary(String.valueOf(tourney.getStartTimeHour()), String.valueOf(tourney.getStartTimeMin()));

                itemHolder.tournamentNameTextView.setText(tourney.getName());
                itemHolder.tournamentBuyinTextView.setText(buyInStr);
                itemHolder.tournamentDateTextView.setText(dateStr);
                // The recurring label and arrow are shown only for recurring favorites, never for
                // single occurrences.
                itemHolder.tournamentRecurringTextView.setVisibility(View.VISIBLE);
                itemHolder.arrow.setVisibility(View.VISIBLE);

                Venue venue = mVenuesMap.get(tourney.getVenueId());
                if (venue != null) {
                    itemHolder.venue = venue;
                    PokerAtlasApp.glide(venue.getLogoUrl()).into(itemHolder.tournamentImage);
                } else {
                    // The callback compares favorite ids so a response for a row since rebound to
                    // another favorite is ignored; here getVenue() is read before that check,
                    // unlike in the occurrence branch.
                    Favorite finalFavorite = itemHolder.favorite;
                    VenuesManager.getVenueById(tourney.getVenueId(), true, new VenuesManager.RequestListener<VenueResponse>() {
                        @Override
                        public void onFinished(final VenueResponse response, final int statusCode) {

                            final Venue venue = response.getVenue();

                            if (venue != null && venue.getId() != null && finalFavorite.getId().equals(itemHolder.favorite.getId())) {
                                mVenuesMap.put(venue.getId(), venue);
                                notifyItemChanged(position);
                            }
                        }
                    });
                }
            } else {
                Favorite finalFavorite1 = itemHolder.favorite;
                // On a matching, non-empty response the list is cached and the row rebound; an
                // empty or absent list leaves the row blank with no new request until the row is
                // bound again.
                TournamentsManager.getTournamentsByRecurringId(itemHolder.favorite.getFavoriteableId(), (response, statusCode) -> {
                    if (finalFavorite1.getId().equals(itemHolder.favorite.getId())) {
                        List<Tournament> tournaments = response.getTournaments();
                        if (Util.isPresent(tournaments)) {
                            mRecurringMap.put(tournaments.get(0).getTournamentId(), tournaments);
                            notifyItemChanged(position);
                        }
                    }
                });
            }

        } else if (itemHolder.favorite.getFavoriteableType().equals(FavoriteType.TOURNAMENT_OCCURRENCE.toString())) {
            // For an occurrence favorite the favoriteable id is looked up directly as a tournament
            // id.
            Tournament tourney = mTournamentsMap.get(itemHolder.favorite.getFavoriteableId());
            if (tourney != null) {
                // For an occurrence the holder's list holds exactly this one tournament.
                itemHolder.tournaments = new ArrayList<Tournament>() {{
                    add(tourney);
                }};
                String buyInStr = Util.currencyFormat(tourney.getTotalBuyIn(), tourney.getCurrencyLocale()) + " " + tourney.getGameType();

                String dateStr = DateUtil.getDateForScheduledTournament(tourney.getStartTimeServer()) + " - " +
                        DateUtil.formattedTimeFromMilitary(String.valueOf(tourney.getStartTimeHour()), String.valueOf(tourney.getStartTimeMin()));

                itemHolder.tournamentNameTextView.setText(tourney.getName());
                itemHolder.tournamentBuyinTextView.setText(buyInStr);
                itemHolder.tournamentDateTextView.setText(dateStr);

                Venue venue = mVenuesMap.get(tourney.getVenueId());
                if (venue != null) {
                    itemHolder.venue = venue;
                    PokerAtlasApp.glide(venue.getLogoUrl()).into(itemHolder.tournamentImage);
                } else {
                    Favorite finalFavorite = itemHolder.favorite;
                    VenuesManager.getVenueById(tourney.getVenueId(), true, new VenuesManager.RequestListener<VenueResponse>() {
                        @Override
                        public void onFinished(final VenueResponse response, final int statusCode) {
                            if (finalFavorite.getId().equals(itemHolder.favorite.getId())) {
                                final Venue venue = response.getVenue();

                                if (venue != null && venue.getId() != null) {
                                    mVenuesMap.put(venue.getId(), venue);
                                    notifyItemChanged(position);
                                }
                            }
                        }
                    });
                }
            } else {
                Favorite finalFavorite1 = itemHolder.favorite;
                // The fetched tournament is cached under its own id and the row rebound, which
                // then takes the branch above and may start a venue fetch.
                TournamentsManager.getTournamentById(itemHolder.favorite.getFavoriteableId(), (response, statusCode) -> {
                    if (finalFavorite1.getId().equals(itemHolder.favorite.getId())) {
                        Tournament tournament = response.getTournament();
                        if (tournament != null && tournament.getId() != null) {
                            mTournamentsMap.put(tournament.getId(), tournament);
                            notifyItemChanged(position);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.mFavorites.size();
    }

    /**
     * Caches the row's view lookups and keeps the favorite, venue and tournament list from the
     * last bind for the click handler.
     */
    private class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        Favorite favorite;
        Venue venue;
        /**
         * Starts empty and each bind replaces it with a non-null list, so a click never passes a
         * null list.
         */
        List<Tournament> tournaments = new ArrayList<>();

        ImageView tournamentImage;

        RobotoTextView tournamentNameTextView;
        RobotoTextView tournamentBuyinTextView;
        RobotoTextView tournamentDateTextView;
        RobotoTextView tournamentRecurringTextView;

        ImageView arrow;

        ItemHolder(View itemView) {
            super(itemView);
            tournamentImage = itemView.findViewById(R.id.scheduled_tournament_image);
            tournamentNameTextView = itemView.findViewById(R.id.scheduled_tournament_name_text);
            tournamentBuyinTextView = itemView.findViewById(R.id.scheduled_tournament_buyin_text);
            tournamentDateTextView = itemView.findViewById(R.id.scheduled_tournament_date_text);
            tournamentRecurringTextView = itemView.findViewById(R.id.scheduled_tournament_recurring_text);
            arrow = itemView.findViewById(R.id.scheduled_tournament_arrow);

            itemView.setOnClickListener(this);
        }

        /**
         * The image view is passed along with the data; the venue is null while it has not been
         * loaded.
         */
        @Override
        public void onClick(final View view) {
            if (ScheduledTournamentsAdapter.this.mListener != null) {
                ScheduledTournamentsAdapter.this.mListener.onScheduledTournamentClick(this.favorite, this.venue, this.tournaments, this.tournamentImage);
            }
        }
    }


    /**
     * Receives the tapped row's favorite, its venue or null, its tournaments (possibly empty) and
     * the row's image view.
     */
    public interface ScheduledTournamentListener {
        void onScheduledTournamentClick(Favorite favorite, Venue venue, List<Tournament> tournaments, ImageView imageView);
    }
}
