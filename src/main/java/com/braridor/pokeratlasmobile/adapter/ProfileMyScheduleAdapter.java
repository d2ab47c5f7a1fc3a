/*
 * Lists a user's schedule entries (tournament occurrences, recurring tournaments and series), each
 * with a title, a date line and a logo. Binding resolves the entry's id through a per-type map. On
 * a miss it asks TournamentsManager or SeriesManager, caches a successful answer and calls
 * notifyItemChanged so the row binds again. The next bind then repeats this for the venue whose
 * logo is shown. The four maps are shared by all rows and only grow. The holder keeps the resolved
 * objects so a click can pass them to MyScheduleListener.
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
import com.braridor.pokeratlasmobile.network.TournamentsManager;
import com.braridor.pokeratlasmobile.network.VenuesManager;
import com.braridor.pokeratlasmobile.objects.Favorite;
import com.braridor.pokeratlasmobile.objects.Series;
import com.braridor.pokeratlasmobile.objects.Tournament;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.objects.enums.FavoriteType;
import com.braridor.pokeratlasmobile.objects.response.SingleSeriesResponse;
import com.braridor.pokeratlasmobile.objects.response.TournamentResponse;
import com.braridor.pokeratlasmobile.objects.response.TournamentsResponse;
import com.braridor.pokeratlasmobile.objects.response.VenueResponse;
import com.braridor.pokeratlasmobile.state.PokerAtlasApp;
import com.braridor.pokeratlasmobile.util.DateUtil;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfileMyScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    private MyScheduleListener mListener;
    /**
     * The constructor replaces this with the caller's list, which is read directly and not copied.
     */
    private List<Favorite> mScheduleItems = new ArrayList<>();

    /**
     * Keyed by the id of the response's tournament. Binding looks up the favorite's id, so a hit
     * relies on the two matching.
     */
    private Map<Integer, Tournament> mTournamentsMap = new HashMap<>();
    /**
     * Shared by all three entry types, so a venue fetched for one row serves every row with the
     * same venue id.
     */
    private Map<Integer, Venue> mVenuesMap = new HashMap<>();
    private Map<Integer, Series> mSeriesMap = new HashMap<>();
    /**
     * Filled from the first tournament of a recurring-id response and keyed by its getTournamentId
     * value.
     */
    private Map<Integer, Tournament> mRecurringMap = new HashMap<>();

    public ProfileMyScheduleAdapter(Context ctx, List<Favorite> scheduleItems, MyScheduleListener listener) {
        mInflater = LayoutInflater.from(ctx);
        mListener = listener;
        mScheduleItems = scheduleItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(mInflater.inflate(R.layout.home_checkins_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            itemHolder.favorite = mScheduleItems.get(position);
            // The holder may be recycled. Without this reset, a click during loading would report
            // the previous row's tournament, series or venue.
            itemHolder.tournament = null;
            itemHolder.series = null;
            itemHolder.venue = null;

            // Clears the text and the image so recycled rows show nothing stale while requests
            // run.
            itemHolder.scheduleItemNameTextView.setText("");
            itemHolder.scheduleItemSecondaryTextView.setText("");
            itemHolder.scheduleItemImage.setImageDrawable(null);

            // Types other than these three leave the row blank, and clicking such a row reports
            // only the favorite, with null objects.
            if (itemHolder.favorite.getFavoriteableType().equals(FavoriteType.TOURNAMENT_OCCURRENCE.getName())) {
                Tournament tournament = mTournamentsMap.get(itemHolder.favorite.getFavoriteableId());
                if (tournament != null) {
                    itemHolder.tournament = tournament;
                    // The title is the total buy-in formatted for the tournament's currency
                    // locale, followed by the game type. The date line joins the server start
                    // date, parsed with the given pattern, to the start hour and minute, passed as
                    // strings (hour 19 and minute 30 become "19" and "30").
                    String tournamentName = Util.currencyFormat(tournament.getTotalBuyIn(), tournament.getCurrencyLocale()) + " " + tournament.getGameType();
                    String dateTime = DateUtil.formattedMemberDate(tournament.getStartTimeServer(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ") + " - " + DateUtil.formattedTimeFromMilitary(String.valueOf(tournament.getStartTimeHour()), String.valueOf(tournament.getStartTimeMin()));
                    itemHolder.scheduleItemNameTextView.setText(tournamentName);
                    itemHolder.scheduleItemSecondaryTextView.setText(dateTime);
                    Venue venue = mVenuesMap.get(tournament.getVenueId());
                    if (venue != null) {
                        // The venue is stored on the holder only once cached. Until then a click
                        // passes a null venue.
                        itemHolder.venue = venue;
                        PokerAtlasApp.glide(venue.getLogoUrl()).into(itemHolder.scheduleItemImage);
                    } else {
                        VenuesManager.getVenueById(tournament.getVenueId(), true, new VenuesManager.RequestListener<VenueResponse>() {
                            @Override
                            public void onFinished(VenueResponse response, int statusCode) {
                                Venue updVenue = response.getVenue();
                                if (updVenue != null && updVenue.getId() != null) {
                                    mVenuesMap.put(updVenue.getId(), updVenue);

                                    // Rebinding this position lets the row find the venue in the
                                    // map and load its logo.
                                    notifyItemChanged(position);
                                }
                            }

                            @Override
                            public void onError(String error) {
                            }
                        });
                    }
                } else {
                    // On an occurrence miss, the first request fills the tournament. The rebind
                    // may then request its venue, so the logo can take two round trips.
                    TournamentsManager.getTournamentById(itemHolder.favorite.getFavoriteableId(), new TournamentsManager.RequestListener<TournamentResponse>() {
                        @Override
                        public void onFinished(TournamentResponse response, int statusCode) {
                            Tournament updTourney = response.getTournament();
                            if (updTourney != null && updTourney.getId() != null) {
                                mTournamentsMap.put(updTourney.getId(), updTourney);

                                notifyItemChanged(position);
                            }
                        }

                        @Override
                        public void onError(String error) {
                        }
                    });
                }
            } else if (itemHolder.favorite.getFavoriteableType().equals(FavoriteType.TOURNAMENT.getName())) {
                // Renders the same way as the occurrence branch, but reads from mRecurringMap.
                Tournament tournament = mRecurringMap.get(itemHolder.favorite.getFavoriteableId());
                if (tournament != null) {
                    itemHolder.tournament = tournament;
                    String tournamentName = Util.currencyFormat(tournament.getTotalBuyIn(), tournament.getCurrencyLocale()) + " " + tournament.getGameType();
                    String dateTime = DateUtil.formattedMemberDate(tournament.getStartTimeServer(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ") + " - " + DateUtil.formattedTimeFromMilitary(String.valueOf(tournament.getStartTimeHour()), String.valueOf(tournament.getStartTimeMin()));
                    itemHolder.scheduleItemNameTextView.setText(tournamentName);
                    itemHolder.scheduleItemSecondaryTextView.setText(dateTime);
                    Venue venue = mVenuesMap.get(tournament.getVenueId());
                    if (venue != null) {
                        itemHolder.venue = venue;
                        PokerAtlasApp.glide(venue.getLogoUrl()).into(itemHolder.scheduleItemImage);
                    } else {
                        VenuesManager.getVenueById(tournament.getVenueId(), true, new VenuesManager.RequestListener<VenueResponse>() {
                            @Override
                            public void onFinished(VenueResponse response, int statusCode) {
                                Venue updVenue = response.getVenue();
                                if (updVenue != null && updVenue.getId() != null) {
                                    mVenuesMap.put(updVenue.getId(), updVenue);

                                    notifyItemChanged(position);
                                }
                            }

                            @Override
                            public void onError(String error) {
                            }
                        });
                    }
                } else {
                    // Asks for the tournaments under the recurring id and keeps only the first one
                    // in the list.
                    TournamentsManager.getTournamentsByRecurringId(itemHolder.favorite.getFavoriteableId(), new TournamentsManager.RequestListener<TournamentsResponse>() {
                        @Override
                        public void onFinished(TournamentsResponse response, int statusCode) {
                            List<Tournament> updTourneys = response.getTournaments();
                            // When Util.isPresent rejects the list, nothing is cached and the row
                            // stays blank.
                            if (Util.isPresent(updTourneys)) {
                                Tournament updTourney = updTourneys.get(0);
                                if (updTourney.getTournamentId() != null) {
                                    // Keyed by getTournamentId rather than getId, and the rebind
                                    // looks up the favorite's id, so a hit needs those two to be
                                    // equal.
                                    mRecurringMap.put(updTourney.getTournamentId(), updTourney);

                                    notifyItemChanged(position);
                                }
                            }
                        }

                        @Override
                        public void onError(String error) {
                        }
                    });
                }
            } else if (itemHolder.favorite.getFavoriteableType().equals(FavoriteType.SERIES.getName())) {
                Series series = mSeriesMap.get(itemHolder.favorite.getFavoriteableId());
                if (series != null) {
                    itemHolder.series = series;
                    // The series date line spans the start date to the end date, both parsed with
                    // the yyyy-MM-dd pattern, with no time part.
                    String dateTime = DateUtil.formattedSeriesDate(series.getStartDate(), "yyyy-MM-dd") + " - " + DateUtil.formattedSeriesDate(series.getEndDate(), "yyyy-MM-dd");
                    itemHolder.scheduleItemSecondaryTextView.setText(dateTime);
                    itemHolder.scheduleItemNameTextView.setText(series.getShortName());
                    // The series' own logo is preferred and the venue logo is used only when it is
                    // null. This branch never sets the holder's venue, so clicking a series row
                    // passes a null venue.
                    String imageUrl = series.getLogoUrl();
                    if (imageUrl != null) {
                        PokerAtlasApp.glide(imageUrl).into(itemHolder.scheduleItemImage);
                    } else {
                        Venue venue = mVenuesMap.get(series.getVenueId());
                        if (venue != null) {
                            PokerAtlasApp.glide(venue.getLogoUrl()).into(itemHolder.scheduleItemImage);
                        } else {
                            VenuesManager.getVenueById(series.getVenueId(), true, new VenuesManager.RequestListener<VenueResponse>() {
                                @Override
                                public void onFinished(VenueResponse response, int statusCode) {
                                    Venue updVenue = response.getVenue();
                                    if (updVenue != null && updVenue.getId() != null) {
                                        mVenuesMap.put(updVenue.getId(), updVenue);

                                        notifyItemChanged(position);
                                    }
                                }

                                @Override
                                public void onError(String error) {
                                }
                            });
                        }
                    }
                } else {
                    // On a series miss, the row stays blank until this request succeeds and the
                    // rebind finds the series in mSeriesMap.
                    SeriesManager.getSeriesById(itemHolder.favorite.getFavoriteableId(), new SeriesManager.RequestListener<SingleSeriesResponse>() {
                        @Override
                        public void onFinished(SingleSeriesResponse response) {
                            Series updSeries = response.getSeries();
                            if (updSeries != null && updSeries.getId() != null) {
                                mSeriesMap.put(updSeries.getId(), updSeries);

                                // Rebinds the captured position, which now hits mSeriesMap and may
                                // go on to fetch the venue logo.
                                notifyItemChanged(position);
                            }
                        }

                        @Override
                        public void onError(String error) {

                        }
                    });
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        return mScheduleItems.size();
    }

    public interface MyScheduleListener {
        /**
         * Receives whichever of tournament, series and venue were resolved at the last bind.
         * Unresolved ones arrive as null.
         */
        void onScheduleItemClicked(Favorite favorite, Tournament tournament, Series series, Venue venue, ImageView imageView);
    }

    /**
     * An inner class so onClick can read the adapter's mListener.
     */
    private class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        RobotoTextView scheduleItemNameTextView, scheduleItemSecondaryTextView;
        ImageView scheduleItemImage;
        Favorite favorite;
        Tournament tournament;
        Venue venue;
        Series series;

        ItemHolder(View itemView) {
            super(itemView);
            scheduleItemImage = itemView.findViewById(R.id.checkin_image);
            scheduleItemNameTextView = itemView.findViewById(R.id.checkin_name_text);
            scheduleItemSecondaryTextView = itemView.findViewById(R.id.checkin_date_text);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onScheduleItemClicked(favorite, tournament, series, venue, scheduleItemImage);
            }
        }
    }
}
