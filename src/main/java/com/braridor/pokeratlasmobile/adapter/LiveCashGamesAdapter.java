/*
 * Binds a list of venues, each of which expands into live cash games and live tournaments, into
 * rows of an expandable RecyclerView. Parent rows show venue details, distance from a location
 * read once at construction, game counts for pro users and a waitlist button. Child rows share one
 * layout that holds both a cash section and a tournament section; each bind first resets the
 * holder and then shows one section. Tournament details load lazily: a child bind with no cached
 * Tournament calls onFetchTournament, and the caller later passes the result to updateTournament,
 * which caches it and refreshes that row. Taps are forwarded to LiveCashGamesListener.
 */
package com.braridor.pokeratlasmobile.adapter;

import android.content.Context;
import android.location.Location;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;
import com.google.android.gms.maps.model.LatLng;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.objects.LiveCashGame;
import com.braridor.pokeratlasmobile.object.LiveCashParent;
import com.braridor.pokeratlasmobile.objects.LiveTournament;
import com.braridor.pokeratlasmobile.objects.Tournament;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.state.PokerAtlasApp;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.braridor.pokeratlasmobile.ui.util.TextUtil;
import com.braridor.pokeratlasmobile.util.DateUtil;
import com.braridor.pokeratlasmobile.util.Pandler;
import com.braridor.pokeratlasmobile.util.RevenueCatCustomerInfoUtilKt;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Parent rows use LiveCashHeaderViewHolder and child rows use LiveCashGameHolder; the base adapter
 * holds the parent list and works out which items are parents or children.
 */
public class LiveCashGamesAdapter
        extends ExpandableRecyclerAdapter<LiveCashGamesAdapter.LiveCashHeaderViewHolder, LiveCashGamesAdapter.LiveCashGameHolder> {
    /**
     * Full Tournament objects keyed by live tournament id. Only updateTournament writes to it and
     * only child binds read it; nothing in this class removes entries.
     */
    private final SparseArray<Tournament> mTournamentsMap = new SparseArray<>();
    private final LayoutInflater mInflater;
    /**
     * Read once here, so later location changes are not reflected; when it is null, every header
     * leaves the distance blank.
     */
    private final Location mLocation;
    private final LiveCashGamesListener mListener;
    /**
     * Both maps are keyed by venue id and are read only by footer rows (id -99) to show the
     * last-updated time.
     */
    private final Map<Integer, Date> mLastUpdatedMapCash;
    private final Map<Integer, Date> mLastUpdatedMapTourney;
    private final Context mContext;

    public LiveCashGamesAdapter(Context context, List<? extends ParentListItem> liveCashParents,
                                Map<Integer, Date> lastUpdatedMapCash, Map<Integer, Date> lastUpdatedMapTourney, LiveCashGamesListener listener) {
        // onBindParentViewHolder casts each parent to LiveCashParent, so the list must contain
        // only that type.
        super(liveCashParents);
        mListener = listener;
        mLastUpdatedMapCash = lastUpdatedMapCash;
        mLastUpdatedMapTourney = lastUpdatedMapTourney;
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mLocation = PokerAtlasSingleton.getInstance().getLocation();
    }

    @Override
    public LiveCashHeaderViewHolder onCreateParentViewHolder(ViewGroup viewGroup) {
        View view = mInflater.inflate(R.layout.live_cash_by_venue_header_item, viewGroup, false);
        return new LiveCashHeaderViewHolder(view);
    }

    @Override
    public LiveCashGameHolder onCreateChildViewHolder(ViewGroup viewGroup) {
        View view = mInflater.inflate(R.layout.live_cash_game_with_venue_item, viewGroup, false);
        return new LiveCashGameHolder(view);
    }

    @Override
    public void onBindParentViewHolder(LiveCashHeaderViewHolder headerViewHolder, int i, ParentListItem parentListItem) {
        // A parent of any other type throws ClassCastException here.
        LiveCashParent liveCashParent = (LiveCashParent) parentListItem;
        Venue venue = liveCashParent.getVenue();
        headerViewHolder.bind(venue);
    }

    @Override
    public void onBindChildViewHolder(LiveCashGameHolder holder, int position, Object childListItem) {
        // Holders are recycled and each bind only turns on the views it needs, so without this
        // reset a row that last showed a tournament would keep that section visible under a cash
        // game. Child items of any other type leave the row fully hidden.
        holder.reset();
        if (childListItem instanceof LiveCashGame) {
            holder.bind((LiveCashGame) childListItem);
        } else if (childListItem instanceof LiveTournament) {
            holder.bind((LiveTournament) childListItem, position);
        }
    }

    /**
     * Callback for onFetchTournament; position should be the one passed there. The work goes
     * through Pandler.run. A null tournament is ignored, so the row stays without details.
     * Otherwise the tournament is cached under liveTournamentId and notifyItemChanged rebinds the
     * row, which then finds it in the map. Exceptions from either step are printed and swallowed.
     */
    public void updateTournament(Tournament tournament, int liveTournamentId, int position) {
        Pandler.run(() -> {
            if (tournament != null) {
                try {
                    mTournamentsMap.put(liveTournamentId, tournament);
                    notifyItemChanged(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * One holder serves both cash games and tournaments. After a bind, at most one of liveCashGame
     * and liveTournament is non-null, and onClick uses that field to decide which listener call to
     * make.
     */
    public class LiveCashGameHolder extends ChildViewHolder implements View.OnClickListener {
        FrameLayout cashLayout;
        LinearLayout footerLayout;
        RobotoTextView footerTextView;
        RobotoTextView gameText;
        LinearLayout headerLayout;
        RobotoTextView lastUpdatedTextView;
        LiveCashGame liveCashGame;
        LinearLayout mainLayout;
        RobotoTextView notesText;
        RobotoTextView tablesText;
        AppCompatImageView waitingImage;
        RobotoTextView waitingText;
        RobotoTextView dateTextView;
        RobotoTextView entriesTextView;
        FrameLayout tourneyHeaderLayout;
        LinearLayout footerLayoutTourney;
        RobotoTextView gtdTextView;
        RobotoTextView lastUpdatedTextViewTourney;
        LiveTournament liveTournament;
        Tournament tournament;
        LinearLayout mainContainer;
        FrameLayout regOpenLayout;
        RobotoTextView prizePoolTextView;
        RobotoTextView timeTextView;
        RobotoTextView tournamentNameTextView;
        FrameLayout tourneyLayout;
        LinearLayout chipCountsButton;
        LinearLayout clockButton;
        LinearLayout detailsButton;
        LinearLayout payoutButton;
        LinearLayout structureButton;

        LiveCashGameHolder(View itemView) {
            super(itemView);
            cashLayout = itemView.findViewById(R.id.live_game_item_cash_layout);
            footerLayout = itemView.findViewById(R.id.live_cash_game_item_footer);
            footerTextView = itemView.findViewById(R.id.footer_item_text);
            gameText = itemView.findViewById(R.id.live_cash_game_item_game_text);
            headerLayout = itemView.findViewById(R.id.live_cash_game_item_header);
            lastUpdatedTextView = itemView.findViewById(R.id.last_updated_text);
            mainLayout = itemView.findViewById(R.id.live_cash_game_item_main_layout);
            notesText = itemView.findViewById(R.id.live_cash_game_item_notes_text);
            tablesText = itemView.findViewById(R.id.live_cash_game_item_tables_text);
            waitingImage = itemView.findViewById(R.id.live_cash_game_item_waiting_image);
            waitingText = itemView.findViewById(R.id.live_cash_game_item_waiting_text);
            // The cash layout is always clickable; onClick decides whether a tap does anything.
            cashLayout.setOnClickListener(this);

            dateTextView = itemView.findViewById(R.id.live_tournament_item_date_text);
            entriesTextView = itemView.findViewById(R.id.live_tournament_item_entries_text);
            footerLayoutTourney = itemView.findViewById(R.id.live_tournament_item_footer);
            gtdTextView = itemView.findViewById(R.id.live_tournament_item_gtd_text);
            lastUpdatedTextViewTourney = itemView.findViewById(R.id.last_updated_tourney_text);
            mainContainer = itemView.findViewById(R.id.live_tournament_item_main_container);
            prizePoolTextView = itemView.findViewById(R.id.live_tournament_item_prizepool_text);
            regOpenLayout = itemView.findViewById(R.id.live_tournament_item_regopen_layout);
            timeTextView = itemView.findViewById(R.id.live_tournament_item_time_text);
            tournamentNameTextView = itemView.findViewById(R.id.live_tournament_item_tournamentName_text);
            tourneyHeaderLayout = itemView.findViewById(R.id.live_tournament_item_header);
            tourneyLayout = itemView.findViewById(R.id.live_game_item_tourney_layout);

            // Default button states, the same ones reset restores: chip counts and payout
            // disabled, clock, details and structure enabled.
            chipCountsButton = itemView.findViewById(R.id.live_tournament_item_chip_counts_container);
            setEnabled(chipCountsButton, false);
            clockButton = itemView.findViewById(R.id.live_tournament_item_clock_container);
            setEnabled(clockButton, true);
            detailsButton = itemView.findViewById(R.id.live_tournament_item_details_container);
            setEnabled(detailsButton, true);
            payoutButton = itemView.findViewById(R.id.live_tournament_item_payout_container);
            setEnabled(payoutButton, false);
            structureButton = itemView.findViewById(R.id.live_tournament_item_structure_container);
            setEnabled(structureButton, true);
        }

        /**
         * Looks up the matching field by the view's id, so only the five tournament button
         * containers are affected and any other view is ignored. Disabled buttons are dimmed to
         * 35% alpha and lose their listener, so taps on them do nothing. Enabled buttons get full
         * alpha and this holder as their listener.
         */
        public void setEnabled(View item, boolean enabled) {
            LinearLayout enable = null;
            int id = item.getId();

            if (id == R.id.live_tournament_item_chip_counts_container) {
                enable = chipCountsButton;
            } else if (id == R.id.live_tournament_item_clock_container) {
                enable = clockButton;
            } else if (id == R.id.live_tournament_item_details_container) {
                enable = detailsButton;
            } else if (id == R.id.live_tournament_item_payout_container) {
                enable = payoutButton;
            } else if (id == R.id.live_tournament_item_structure_container) {
                enable = structureButton;
            }
            if (enable != null) {
                enable.setAlpha(enabled ? 1.0f : 0.35f);
                enable.setOnClickListener(enabled ? this : null);
            }
        }

        @Override
        public void onClick(View v) {
            // With no listener, every tap in the row is ignored.
            if (mListener == null) {
                return;
            }
            int id = v.getId();

            // Cash mode is checked first. A cash tap reaches the listener only when waitlist names
            // exist, the same condition that shows the waiting image.
            if (liveCashGame != null) {
                if (id == R.id.live_game_item_cash_layout && Util.isPresent(liveCashGame.getWaitlistNames())) {
                    mListener.onWaitingListClick(liveCashGame);
                }
            } else if (liveTournament != null) {
                if (id == R.id.live_tournament_item_chip_counts_container) {
                    mListener.onChipCountsClick(liveTournament);
                } else if (id == R.id.live_tournament_item_clock_container) {
                    mListener.onClockClick(liveTournament);
                } else if (id == R.id.live_tournament_item_details_container) {
                    // tournament is null until updateTournament has supplied it, so the listener
                    // may receive a null tournament here.
                    mListener.onLiveTournamentClick(tournament, liveTournament.getVenue());
                } else if (id == R.id.live_tournament_item_payout_container) {
                    mListener.onPayoutClick(liveTournament);
                } else if (id == R.id.live_tournament_item_structure_container) {
                    mListener.onStructureClick(liveTournament);
                }
            }
        }

        /**
         * Shows the cash section in one of three modes chosen by id: -88 shows only the header
         * row, -99 only the footer with the last-updated text, and any other id shows the game
         * details.
         */
        void bind(LiveCashGame liveCashGame) {
            cashLayout.setVisibility(View.VISIBLE);
            this.liveCashGame = liveCashGame;

            if (liveCashGame.getId() == -88) {
                headerLayout.setVisibility(View.VISIBLE);
            } else if (liveCashGame.getId() == -99) {
                footerLayout.setVisibility(View.VISIBLE);
                // The colour is reset to black on every bind because a recycled row may still be
                // red from an earlier stale venue.
                lastUpdatedTextView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                String lastUpdated = "";
                // Footer items must carry a venue, since its id is the key into the last-updated
                // map.
                Date lastUpdatedDate = mLastUpdatedMapCash.get(liveCashGame.getVenue().getId());
                if (lastUpdatedDate != null) {
                    lastUpdated = DateUtil.getLastUpdatedFormat(lastUpdatedDate);
                    //if last update was > 1 hour ago, highlight text red.
                    if (System.currentTimeMillis() - lastUpdatedDate.getTime() > 3600000L) {
                        lastUpdatedTextView.setTextColor(ContextCompat.getColor(mContext, R.color.Red900));
                    }
                }

                // With no date in the map, an empty string is put into the last_updated format.
                String formatString = mContext.getString(R.string.last_updated, lastUpdated);
                lastUpdatedTextView.setText(formatString);
            } else {
                mainLayout.setVisibility(View.VISIBLE);
                gameText.setText(liveCashGame.getGameName());

                // Notes appear only when present; otherwise they stay hidden from reset.
                if (Util.isPresent(liveCashGame.getNotes1())) {
                    notesText.setText(liveCashGame.getNotes1());
                    notesText.setVisibility(View.VISIBLE);
                }

                // Id -11 gets a green background and skips the tables count, waiting count and
                // waiting image, which stay empty or hidden from reset.
                if (liveCashGame.getId() == -11) {
                    mainLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.Green200));
                } else {
                    tablesText.setText(String.valueOf(liveCashGame.getTables()));

                    // The waiting count is shown when the category is null or is anything other
                    // than "Table Game" (case-insensitive); for table games the waiting text stays
                    // empty.
                    if (liveCashGame.getCategory() != null) {
                        if (liveCashGame.getCategory() == null || !liveCashGame.getCategory().equalsIgnoreCase("Table Game")) {
                            waitingText.setText(String.valueOf(liveCashGame.getWaiting()));
                        }
                    } else {
                        waitingText.setText(String.valueOf(liveCashGame.getWaiting()));
                    }

                    // Matches the condition onClick uses, so the image marks the rows whose tap
                    // opens the waiting list.
                    waitingImage.setVisibility(Util.isPresent(liveCashGame.getWaitlistNames()) ? View.VISIBLE : View.GONE);
                }
            }
        }

        /**
         * Shows the tournament section. Ids -88 and -99 select header and footer modes in the same
         * way as the cash bind.
         */
        void bind(LiveTournament liveTournament, int position) {
            tourneyLayout.setVisibility(View.VISIBLE);
            this.liveTournament = liveTournament;

            tournament = mTournamentsMap.get(liveTournament.getId());
            // Button states come from the live data: clock follows getShowClock, and payout and
            // chip counts are enabled only when their live data is present. Details and structure
            // keep the enabled state set by reset.
            setEnabled(clockButton, liveTournament.getShowClock());
            setEnabled(payoutButton, (Util.isPresent(liveTournament.getLivePayout())));
            setEnabled(chipCountsButton, (Util.isPresent(liveTournament.getLiveChipCounts())));

            // The prize pool is set before the id branch, so it is applied whatever the item's
            // mode.
            if (Util.isPresent(liveTournament.getPrizePool())) {
                String prizePool = Util.currencyFormat(liveTournament.getPrizePool().doubleValue(), liveTournament.getCurrencyLocale());
                prizePoolTextView.setText(prizePool);
            }

            Tournament tournament = mTournamentsMap.get(liveTournament.getId());

            if (liveTournament.getId() == -88) {
                tourneyHeaderLayout.setVisibility(View.VISIBLE);
            } else if (liveTournament.getId() == -99) {
                footerLayoutTourney.setVisibility(View.VISIBLE);
                lastUpdatedTextViewTourney.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                String lastUpdated = "";
                // Footer items must carry a venue, whose id keys the tournament last-updated map.
                Date lastUpdatedDate = mLastUpdatedMapTourney.get(liveTournament.getVenue().getId());
                if (lastUpdatedDate != null) {
                    lastUpdated = DateUtil.getLastUpdatedFormat(lastUpdatedDate);
                    //if last update was > 1 hour ago, highlight text red.
                    if (System.currentTimeMillis() - lastUpdatedDate.getTime() > 3600000L) {
                        lastUpdatedTextViewTourney.setTextColor(ContextCompat.getColor(mContext, R.color.Red900));
                    }
                }

                String formatString = mContext.getString(R.string.last_updated, lastUpdated);
                lastUpdatedTextViewTourney.setText(formatString);
            } else {
                mainContainer.setVisibility(View.VISIBLE);
                // The main container always shows the start date and shows the reg-open badge only
                // when isRegOpen is true.
                String startDateString = DateUtil.getDateForClockItem(liveTournament.getStartDateTime());
                dateTextView.setText(startDateString);
                regOpenLayout.setVisibility(liveTournament.isRegOpen() ? View.VISIBLE : View.GONE);

                // Entries are left blank when the player total is null.
                if (liveTournament.getPlayerTotal() != null) {
                    String playerTotalText = Util.formatNumber(liveTournament.getPlayerTotal());
                    entriesTextView.setText(playerTotalText);
                }

                // With a cached tournament, the name, time, buy-in and guarantee are filled in.
                // Without one, the listener is asked to fetch it, and the request repeats on every
                // rebind of this row until updateTournament caches a result.
                if (tournament != null) {
                    this.tournament = tournament;

                    if (Util.isPresent(tournament.getName())) {
                        tournamentNameTextView.setText(tournament.getName());
                        tournamentNameTextView.setVisibility(View.VISIBLE);
                    }

                    // The venue might be null; then fall back to the default time zone.
                    String timeZone;
                    if (tournament.getVenue() != null) {
                        timeZone = tournament.getVenue().getTimeZoneName();
                    } else {
                        timeZone = mContext.getString(R.string.default_time_zone);
                    }
                    // The time text is the start time converted from the server value into the
                    // venue's time zone, two spaces, the formatted total buy-in, a space, then the
                    // game type.
                    String startTimeDate = DateUtil.formatStartTimeFromUtc(String.valueOf(tournament.getStartTimeServer()), timeZone);
                    String totalBuyIn = Util.currencyFormat(tournament.getTotalBuyIn(), tournament.getCurrencyLocale()) + " " + tournament.getGameType();
                    String timeBuyInReg = startTimeDate + "  " + totalBuyIn;
                    timeTextView.setText(timeBuyInReg);

                    // The guarantee is shown only when checkAmount accepts it. It is trimmed,
                    // currency-formatted, passed through guaranteedFormat and then placed into the
                    // amount_guaranteed string.
                    if (Util.checkAmount(tournament.getGuarantee())) {
                        String guarantee = Util.currencyFormat(tournament.getGuarantee().trim(), tournament.getCurrencyLocale());
                        guarantee = Util.guaranteedFormat(guarantee, tournament.getCurrencyLocale());
                        String gt = mContext.getString(R.string.amount_guaranteed, guarantee);
                        gtdTextView.setText(gt);
                        gtdTextView.setVisibility(View.VISIBLE);
                    }
                } else if (mListener != null) {
                    mListener.onFetchTournament(liveTournament, position);
                }
            }
        }

        /**
         * Hides every section, clears all texts, drops the bound items and restores the same
         * button defaults as the constructor. Any view that a bind method starts showing or
         * filling must also be cleared here, or recycled rows will show stale data.
         */
        void reset() {
            cashLayout.setVisibility(View.GONE);
            liveCashGame = null;
            mainLayout.setVisibility(View.GONE);
            mainLayout.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
            headerLayout.setVisibility(View.GONE);
            footerLayout.setVisibility(View.GONE);
            lastUpdatedTextView.setText("");
            tablesText.setText("");
            waitingText.setText("");
            notesText.setText("");
            notesText.setVisibility(View.GONE);
            waitingImage.setVisibility(View.GONE);

            tourneyLayout.setVisibility(View.GONE);
            tourneyHeaderLayout.setVisibility(View.GONE);
            liveTournament = null;
            tournament = null;

            mainContainer.setVisibility(View.GONE);
            footerLayoutTourney.setVisibility(View.GONE);
            regOpenLayout.setVisibility(View.GONE);
            lastUpdatedTextViewTourney.setText("");
            gtdTextView.setText("");
            gtdTextView.setVisibility(View.GONE);
            timeTextView.setText("");
            tournamentNameTextView.setText("");
            tournamentNameTextView.setVisibility(View.GONE);
            entriesTextView.setText("");
            prizePoolTextView.setText("");

            setEnabled(chipCountsButton, false);
            setEnabled(clockButton, true);
            setEnabled(detailsButton, true);
            setEnabled(payoutButton, false);
            setEnabled(structureButton, true);
        }
    }

    /**
     * Holder for a venue row. It shows the venue details, the expand arrow, the waitlist controls,
     * and a footer variant used when the venue is null.
     */
    public class LiveCashHeaderViewHolder extends ParentViewHolder {
        /**
         * Arrow rotations in degrees: 0 when collapsed, 90 when expanded.
         */
        private static final float INITIAL_POSITION = 0.0f;
        private static final float ROTATED_POSITION = 90f;
        ImageView arrowView;
        RobotoTextView cityTextView;
        RobotoTextView distanceTextView;
        FrameLayout owlLayout;
        LinearLayout headerMainLayout;
        LinearLayout footerLayout;
        RobotoTextView footerTextView;
        AppCompatButton registerButton;
        FrameLayout owlOfflineLayout;
        RobotoTextView owlOfflineTextView;
        ImageView venueImageView;
        RobotoTextView venueTextView;
        LinearLayout bottomContainerView;
        TextView cashGameCountLabel;
        TextView tournamentCountLabel;

        LiveCashHeaderViewHolder(View itemView) {
            super(itemView);
            venueImageView = itemView.findViewById(R.id.live_cash_by_venue_header_image);
            venueTextView = itemView.findViewById(R.id.live_cash_by_venue_header_venue_text);
            cityTextView = itemView.findViewById(R.id.live_cash_by_venue_header_city_text);
            distanceTextView = itemView.findViewById(R.id.live_cash_by_venue_header_distance_text);
            arrowView = itemView.findViewById(R.id.live_cash_by_venue_header_arrow);
            owlLayout = itemView.findViewById(R.id.live_cash_by_venue_owl_layout);
            headerMainLayout = itemView.findViewById(R.id.live_cash_by_venue_header_main_layout);
            footerLayout = itemView.findViewById(R.id.live_cash_by_venue_footer_layout);
            footerTextView = itemView.findViewById(R.id.footer_item_text);
            registerButton = itemView.findViewById(R.id.live_cash_game_register_button);
            owlOfflineLayout = itemView.findViewById(R.id.live_cash_game_owl_offline_layout);
            owlOfflineTextView = itemView.findViewById(R.id.live_cash_game_owl_offline_text);
            bottomContainerView = itemView.findViewById(R.id.live_cash_by_venue_bottom_container);
            cashGameCountLabel = itemView.findViewById(R.id.live_cash_by_venue_header_cash_count_label);
            tournamentCountLabel = itemView.findViewById(R.id.live_cash_by_venue_header_tournament_count_label);
        }

        @Override
        public void setExpanded(boolean expanded) {
            super.setExpanded(expanded);

            if (expanded) {
                arrowView.setRotation(ROTATED_POSITION);
                owlLayout.setVisibility(View.VISIBLE);
            } else {
                arrowView.setRotation(INITIAL_POSITION);
                owlLayout.setVisibility(View.GONE);
            }
        }

        void bind(Venue venue) {
            // Clears every field and hides every optional part first, because recycled rows may
            // still hold another venue's content.
            venueImageView.setImageResource(android.R.color.transparent);
            venueTextView.setText("");
            cityTextView.setText("");
            distanceTextView.setText("");
            headerMainLayout.setVisibility(View.GONE);
            registerButton.setVisibility(View.GONE);
            owlOfflineLayout.setVisibility(View.GONE);
            footerLayout.setVisibility(View.GONE);

            // A null venue turns the row into a footer showing only the powered-by text.
            if (venue == null) {
                footerLayout.setVisibility(View.VISIBLE);
                footerTextView.setText(TextUtil.poweredByTableCaptain());
            } else {
                headerMainLayout.setVisibility(View.VISIBLE);
                PokerAtlasApp.glide(venue.getLogoUrl()).into(venueImageView);
                venueTextView.setText(venue.getName());
                cityTextView.setText(venue.getCityState());

                LatLng latLng = venue.getCoordinates();

                // Distance is shown only when both the device location and the venue coordinates
                // are known.
                if (mLocation != null && latLng != null) {
                    String distance = Util.distanceDisplay(latLng.latitude, latLng.longitude, mLocation.getLatitude(), mLocation.getLongitude());
                    distanceTextView.setText(distance);
                }

                // Cash-game and tournament counts are shown only to pro users; all others have the
                // whole bottom container hidden.
                if (RevenueCatCustomerInfoUtilKt.isProUser()) {
                    bottomContainerView.setVisibility(View.VISIBLE);
                    updateCashGameCountLabel(venue);
                    updateTournamentCountLabel(venue);
                } else {
                    bottomContainerView.setVisibility(View.GONE);
                }

                // For venues with waitlist support, being on the waitlist comes first and shows
                // the update button. If not on it and the venue is online, the join button
                // appears. Otherwise the offline layout shows a message: closed venues say
                // registration is unavailable, or give the opening time when today's hours are
                // known; offline venues get the offline text; any other state shows an empty
                // message.
                if (venue.owlSupported()) {
                    if (PokerAtlasSingleton.onWaitlistFor(venue)) {
                        registerButton.setVisibility(View.VISIBLE);
                        registerButton.setText(R.string.update_waitlist);
                    } else if (venue.owlOnline()) {
                        registerButton.setVisibility(View.VISIBLE);
                        registerButton.setText(R.string.join_waitlist);
                    } else {
                        owlOfflineLayout.setVisibility(View.VISIBLE);
                        String owlOfflineMessage = "";

                        if (venue.owlClosed()) {
                            owlOfflineMessage = mContext.getString(R.string.owl_reg_unavailable);

                            if (venue.getOwlHours() != null) {
                                String hours = Util.getTodaysHours(venue.getOwlHours());
                                if (Util.isPresent(hours)) {
                                    owlOfflineMessage = mContext.getString(R.string.owl_reg_opens_at, hours);
                                }
                            }
                        } else if (venue.owlOffline()) {
                            owlOfflineMessage = mContext.getString(R.string.owl_reg_offline);
                        }

                        owlOfflineTextView.setText(owlOfflineMessage);
                    }

                    // The listener is replaced on each bind of a supported venue and captures that
                    // venue, so a tap reports the venue currently bound to the row.
                    registerButton.setOnClickListener(view -> {
                        if (mListener != null) {
                            mListener.onFooterClick(venue);
                        }
                    });
                }
            }
        }

        /**
         * Hidden when the count is null, zero or negative; a count of 3, for example, shows "3".
         */
        private void updateCashGameCountLabel(Venue venue) {
            Integer gamesCount = venue.getLiveCashGameCount();
            if (gamesCount == null || gamesCount <= 0) {
                cashGameCountLabel.setVisibility(View.GONE);
                return;
            }

            String count = String.valueOf(gamesCount);
            cashGameCountLabel.setText(count);
            cashGameCountLabel.setVisibility(View.VISIBLE);
        }

        /**
         * Same rule as the cash count: a null count or one at or below zero hides the label.
         */
        private void updateTournamentCountLabel(Venue venue) {
            Integer tournamentCount = venue.getTournamentsTodayCount();
            if (tournamentCount == null || tournamentCount <= 0) {
                tournamentCountLabel.setVisibility(View.GONE);
                return;
            }

            String count = String.valueOf(tournamentCount);
            tournamentCountLabel.setText(count);
            tournamentCountLabel.setVisibility(View.VISIBLE);
        }

        @Override
        public void onExpansionToggled(boolean expanded) {
            super.onExpansionToggled(expanded);
            // Expanding animates from 90 to 0 degrees and collapsing from -90 to 0, both rotating
            // around the arrow's centre over 200 ms. setFillAfter keeps the end state after the
            // animation instead of snapping back.
            int direction = expanded ? 1 : -1;
            RotateAnimation rotateAnim;
            rotateAnim = new RotateAnimation(direction * ROTATED_POSITION, INITIAL_POSITION, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnim.setDuration(200);
            rotateAnim.setFillAfter(true);
            arrowView.startAnimation(rotateAnim);
        }
    }

    /**
     * Implemented by the screen that owns the adapter. onFetchTournament must eventually lead to
     * updateTournament with the same live tournament id and position, or that row never shows
     * tournament details and keeps asking for them on each rebind.
     */
    public interface LiveCashGamesListener {
        void onChipCountsClick(LiveTournament liveTournament);

        void onClockClick(LiveTournament liveTournament);

        void onFetchTournament(LiveTournament liveTournament, int position);

        void onFooterClick(Venue venue);

        void onLiveTournamentClick(Tournament tournament, Venue venue);

        void onPayoutClick(LiveTournament liveTournament);

        void onStructureClick(LiveTournament liveTournament);

        void onWaitingListClick(LiveCashGame liveCashGame);
    }
}
