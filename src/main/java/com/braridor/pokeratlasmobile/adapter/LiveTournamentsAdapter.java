/*
 * Shows live tournament clocks in a RecyclerView as a header row, one row per live tournament, a
 * last-updated row and a footer, or as header, a no-results row and footer when the list is empty.
 * setLiveTournaments replaces the rows and timestamp. Row binding shows what the LiveTournament
 * carries, and when the matching Tournament details are not cached it asks the listener to fetch
 * them. The caller hands the result back through updateTournament, which caches it and rebinds
 * that row. Taps on rows, buttons, the last-updated row and the footer are all forwarded to the
 * same LiveTournamentsListener.
 */
package com.braridor.pokeratlasmobile.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.objects.LiveTournament;
import com.braridor.pokeratlasmobile.objects.Tournament;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.state.Features;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.braridor.pokeratlasmobile.ui.util.TextUtil;
import com.braridor.pokeratlasmobile.util.DateUtil;
import com.braridor.pokeratlasmobile.util.Pandler;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class LiveTournamentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int HEADER_POSITION = 0;
    /**
     * Used both as the last-updated slot and as the one-row offset for the header when mapping
     * adapter positions to list indexes.
     */
    private static final int LAST_UPDATED_POSITION = 1;
    private static final int EMPTY_POSITION = 1;
    private static final int FOOTER_POSITION = 2;
    private static final int VIEW_TYPE_LAST_UPDATED = 4;
    private static final int VIEW_TYPE_NO_LIVE = 3;
    private static final int VIEW_TYPE_FOOTER = 2;
    private static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPE_LIVE_HEADER = 5;
    /**
     * Rows present with or without data: header, then the last-updated or no-results row, then the
     * footer.
     */
    private static final int BASE_ITEM_COUNT = 3;

    /**
     * Fetched tournament details keyed by LiveTournament.getId(), not by tournament id. Replacing
     * the list does not clear it, so entries persist across refreshes.
     */
    private final SparseArray<Tournament> mTournamentsMap = new SparseArray<>();
    private final List<LiveTournament> mLiveTournaments = new ArrayList<>();

    private final LiveTournamentsAdapter.LiveTournamentsListener mListener;
    private final LayoutInflater mInflater;
    private final Context mContext;

    private Date mLastUpdatedDate;

    public LiveTournamentsAdapter(Context context,
                                  LiveTournamentsAdapter.LiveTournamentsListener listener) {
        mListener = listener;
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewtype) {
        // Any view type not matched here, in practice VIEW_TYPE_ITEM, falls through to a
        // tournament row holder.
        switch (viewtype) {
            case VIEW_TYPE_FOOTER:
                return new LiveTournamentsAdapter.FooterHolder(mInflater.inflate(R.layout.footer_item,
                        viewGroup, false));
            case VIEW_TYPE_NO_LIVE:
                return new NoResultsViewHolder(mInflater.inflate(R.layout.no_results_item,
                        viewGroup, false));
            case VIEW_TYPE_LAST_UPDATED:
                return new LiveTournamentsAdapter.LastUpdatedHolder(mInflater.inflate(R.layout.last_updated_item,
                        viewGroup, false));
            case VIEW_TYPE_LIVE_HEADER:
                return new LiveCashGameHeaderHolder(mInflater.inflate(R.layout.live_cash_game_item_header,
                        viewGroup, false));
        }
        return new ItemHolder(mInflater.inflate(R.layout.live_tournament_item,
                viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof ItemHolder) {
            // Adapter positions start at 1 for items because of the header, so adapter position 3
            // maps to list index 2.
            int itemPosition = i - HEADER_POSITION - LAST_UPDATED_POSITION;
            ItemHolder holder = ((ItemHolder) viewHolder);
            LiveTournament liveTournament = mLiveTournaments.get(itemPosition);
            holder.liveTournament = liveTournament;
            holder.tournament = null;

            // Clear all values.
            holder.regOpenLayout.setVisibility(View.GONE);
            holder.gtdTextView.setText("");
            holder.gtdTextView.setVisibility(View.GONE);
            holder.timeTextView.setText("");
            holder.tournamentNameTextView.setText("");
            holder.tournamentNameTextView.setVisibility(View.GONE);
            holder.entriesTextView.setText("");
            holder.prizePoolTextView.setText("");

            // Show/Hide register button.
            holder.bindRegistrationButton(liveTournament);

            // A missing venue or a null showClocks both leave the clock enabled; only an explicit
            // false disables it.
            final boolean venueIsEnabled = liveTournament.getVenue() != null
                    ? !Boolean.FALSE.equals(liveTournament.getVenue().showClocks())
                    : true;

            holder.setEnabled(holder.clockButton, venueIsEnabled);
            holder.setEnabled(holder.payoutButton, Util.isPresent(liveTournament.getLivePayout()));
            holder.setEnabled(holder.chipCountsButton, Util.isPresent(liveTournament.getLiveChipCounts()));

            if (Util.isPresent(liveTournament.getPrizePool())) {
                holder.prizePoolTextView.setText(Util.currencyFormat(liveTournament.getPrizePool().doubleValue(),
                        liveTournament.getCurrencyLocale()));
            }

            holder.dateTextView.setText(DateUtil.getDateForClockItem(liveTournament.getStartDateTime()));

            // Details are looked up by the live tournament's own id, matching how updateTournament
            // stores them.
            Tournament tournament = mTournamentsMap.get(liveTournament.getId());
            if (tournament != null) {
                holder.tournament = tournament;

                if (Util.isPresent(tournament.getName())) {
                    holder.tournamentNameTextView.setText(tournament.getName());
                    holder.tournamentNameTextView.setVisibility(View.VISIBLE);
                }

                // Reg-open badge, entries, time and guarantee are only filled once details exist,
                // so a row without them shows just the date, prize pool and buttons.
                holder.regOpenLayout.setVisibility(liveTournament.isRegOpen() ? View.VISIBLE : View.GONE);

                if (liveTournament.getPlayerTotal() != null) {
                    String entries = Util.formatNumber(liveTournament.getPlayerTotal());
                    holder.entriesTextView.setText(entries);
                }

                // Without a venue the start time is formatted in the app's default time zone
                // string resource.
                String timeZone = tournament.getVenue() != null
                        ? tournament.getVenue().getTimeZoneName()
                        : mContext.getString(R.string.default_time_zone);
                String timeString = DateUtil.formatStartTimeFromUtc(
                        String.valueOf(tournament.getStartTimeServer()), timeZone);
                String gameTypeString = Util.currencyFormat(holder.tournament.getTotalBuyIn(), holder.tournament.getCurrencyLocale())
                        + " " + holder.tournament.getGameType();

                // The time row ends up as the start time, two spaces, the formatted buy-in, a
                // space and the game type.
                timeString += "  " + gameTypeString;
                holder.timeTextView.setText(timeString);

                // The guarantee string is trimmed before formatting, then wrapped by
                // guaranteedFormat and the amount_guaranteed resource.
                if (Util.checkAmount(holder.tournament.getGuarantee())) {
                    String amount = Util.currencyFormat(holder.tournament.getGuarantee().trim(), holder.tournament.getCurrencyLocale());
                    amount = Util.guaranteedFormat(amount, holder.tournament.getCurrencyLocale());
                    String amountResourceString = mContext.getString(R.string.amount_guaranteed, amount);
                    holder.gtdTextView.setText(amountResourceString);
                    holder.gtdTextView.setVisibility(View.VISIBLE);
                }
            } else {
                // Fetch the tournament details that haven't been fetched yet.
                if (mListener != null)
                    mListener.onFetchTournament(liveTournament.getTournamentId(), itemPosition);
            }
        } else if (viewHolder instanceof LastUpdatedHolder) {
            LastUpdatedHolder holder = ((LastUpdatedHolder) viewHolder);
            // Colour is reset to black on every bind because a recycled holder may still be red
            // from an earlier stale bind.
            holder.footerTextView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            String lastUpdatedDate = "";

            if (mLastUpdatedDate != null) {
                lastUpdatedDate = DateUtil.getLastUpdatedFormat(mLastUpdatedDate);
                // Older than one hour (60 × 60 × 1000 = 3,600,000 ms) turns the text red; a null
                // date leaves it black with an empty date.
                if (System.currentTimeMillis() - mLastUpdatedDate.getTime() > 60 * 60 * 1000) {
                    holder.footerTextView.setTextColor(ContextCompat.getColor(mContext, R.color.Red900));
                }
            }

            String lastUpdatedTextString = mContext.getString(R.string.last_updated, lastUpdatedDate);
            holder.footerTextView.setText(lastUpdatedTextString);
        } else if (viewHolder instanceof FooterHolder) {
            FooterHolder holder = ((FooterHolder) viewHolder);
            holder.footerTextView.setText(TextUtil.poweredByTableCaptain());
        } else if (viewHolder instanceof NoResultsViewHolder) {
            NoResultsViewHolder holder = ((NoResultsViewHolder) viewHolder);
            holder.noResultsView.setText(mContext.getString(R.string.no_results_live_clocks));
        }
    }

    @Override
    public int getItemCount() {
        // With n live tournaments the count is n + 3; with none it stays at 3 for header,
        // no-results row and footer.
        return Util.isPresent(mLiveTournaments)
                ? BASE_ITEM_COUNT + mLiveTournaments.size()
                : BASE_ITEM_COUNT;
    }

    /**
     * Layout used when there are no live tournaments: position 0 is the header, 1 the no-results
     * row, and anything else (position 2) the footer.
     */
    private int getItemViewTypeEmpty(int position) {
        if (position == HEADER_POSITION) {
            return VIEW_TYPE_LIVE_HEADER;
        }
        if (position == EMPTY_POSITION) {
            return VIEW_TYPE_NO_LIVE;
        }
        return VIEW_TYPE_FOOTER;
    }

    /**
     * With n tournaments, positions 1..n are items, n + 1 the last-updated row and n + 2 the
     * footer; for n = 4 that puts last-updated at 5 and the footer at 6.
     */
    private int getItemViewTypeLive(int position) {
        if (position == HEADER_POSITION) {
            return VIEW_TYPE_LIVE_HEADER;
        }
        if (position == mLiveTournaments.size() + 1) {
            return VIEW_TYPE_LAST_UPDATED;
        }
        if (position == mLiveTournaments.size() + 2) {
            return VIEW_TYPE_FOOTER;
        }
        return VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemViewType(int position) {
        if (Util.isPresent(mLiveTournaments)) {
            return getItemViewTypeLive(position);
        } else {
            return getItemViewTypeEmpty(position);
        }
    }

    /**
     * Copies the given elements into the adapter's own list and redraws everything inside
     * Pandler.run; the cached details in mTournamentsMap are kept.
     */
    public void setLiveTournaments(List<LiveTournament> liveTournaments, Date lastUpdatedDate) {
        Pandler.run(() -> {
            mLiveTournaments.clear();
            mLiveTournaments.addAll(liveTournaments);
            mLastUpdatedDate = lastUpdatedDate;
            notifyDataSetChanged();
        });
    }

    /**
     * index is the list index handed out by onFetchTournament. A null tournament is ignored, and
     * an out-of-range index throws inside the try and is only printed.
     */
    public void updateTournament(Tournament tournament, int index) {
        Pandler.run(() -> {
            if (tournament != null) {
                try {
                    LiveTournament item = mLiveTournaments.get(index);
                    // Details fetched for a row that has since been replaced are dropped.
                    if (!Objects.equals(item.getTournamentId(), tournament.getId())) {
                        return;
                    }
                    mTournamentsMap.put(item.getId(), tournament);
                    // Adds one for the header row to turn the list index back into the adapter
                    // position.
                    notifyItemChanged(index + 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * onFetchTournament receives the tournament id and the list index that must be passed back to
     * updateTournament.
     */
    public interface LiveTournamentsListener {
        void onLiveTournamentClick(Tournament tournament, Venue venue);
        void onClockClick(LiveTournament liveTournament);
        void onPayoutClick(LiveTournament liveTournament);
        void onChipCountsClick(LiveTournament liveTournament);
        void onStructureClick(LiveTournament liveTournament);
        void onVenueClick(Venue venue);
        void onFooterClick();
        void onFetchTournament(int id, int position);
    }

    /**
     * Holds the views of one tournament row. liveTournament is set on every bind; tournament stays
     * null until its details are cached.
     */
    public class ItemHolder
            extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        LinearLayout chipCountsButton;
        LinearLayout clockButton;
        LinearLayout detailsButton;
        LinearLayout payoutButton;
        LinearLayout structureButton;
        LinearLayout registerButton;
        LiveTournament liveTournament;
        FrameLayout regOpenLayout;
        RobotoTextView tournamentNameTextView;
        RobotoTextView dateTextView;
        RobotoTextView prizePoolTextView;
        RobotoTextView entriesTextView;
        RobotoTextView gtdTextView;
        RobotoTextView timeTextView;
        Tournament tournament;
        LinearLayout mainContainer;

        public ItemHolder(View view) {
            super(view);
            dateTextView = view.findViewById(R.id.live_tournament_item_date_text);
            entriesTextView = view.findViewById(R.id.live_tournament_item_entries_text);
            gtdTextView = view.findViewById(R.id.live_tournament_item_gtd_text);
            mainContainer = view.findViewById(R.id.live_tournament_item_main_container);
            prizePoolTextView = view.findViewById(R.id.live_tournament_item_prizepool_text);
            regOpenLayout = view.findViewById(R.id.live_tournament_item_regopen_layout);
            timeTextView = view.findViewById(R.id.live_tournament_item_time_text);
            tournamentNameTextView = view.findViewById(R.id.live_tournament_item_tournamentName_text);
            chipCountsButton = view.findViewById(R.id.live_tournament_item_chip_counts_container);
            // Each action button starts enabled here; onBindViewHolder later dims the clock,
            // payout and chip-count buttons per row.
            setEnabled(chipCountsButton, true);
            clockButton = view.findViewById(R.id.live_tournament_item_clock_container);
            setEnabled(clockButton, true);
            detailsButton = view.findViewById(R.id.live_tournament_item_details_container);
            setEnabled(detailsButton, true);
            payoutButton = view.findViewById(R.id.live_tournament_item_payout_container);
            setEnabled(payoutButton, true);
            structureButton = view.findViewById(R.id.live_tournament_item_structure_container);
            setEnabled(structureButton, true);
            registerButton = view.findViewById(R.id.live_tournament_item_register_container);
            setEnabled(registerButton, true);
        }

        /**
         * Looks the view up by id among the five action containers listed below and changes only
         * that one; views with any other id are left as they are. Disabling sets alpha to 0.35 and
         * removes the click listener, so a dimmed button ignores taps.
         */
        public void setEnabled(View v, boolean enabled) {
            int id = v.getId();
            LinearLayout layout = null;

            if (id == R.id.live_tournament_item_details_container) {
                layout = detailsButton;
            } else if (id == R.id.live_tournament_item_structure_container) {
                layout = structureButton;
            } else if (id == R.id.live_tournament_item_payout_container) {
                layout = payoutButton;
            } else if (id == R.id.live_tournament_item_clock_container) {
                layout = clockButton;
            } else if (id == R.id.live_tournament_item_chip_counts_container) {
                layout = chipCountsButton;
            }

            if (layout != null) {
                layout.setAlpha(enabled ? 1f : 0.35f);
                layout.setOnClickListener(enabled ? this : null);
            }
        }

        @Override
        public void onClick(View v) {
            if (mListener == null) {
                return;
            }

            int id = v.getId();
            if (id == R.id.live_tournament_item_details_container) {
                // tournament is null here when the row's details have not been fetched yet.
                mListener.onLiveTournamentClick(tournament, liveTournament.getVenue());
            } else if (id == R.id.live_tournament_item_structure_container) {
                mListener.onStructureClick(liveTournament);
            } else if (id == R.id.live_tournament_item_payout_container) {
                mListener.onPayoutClick(liveTournament);
            } else if (id == R.id.live_tournament_item_clock_container) {
                mListener.onClockClick(liveTournament);
            } else if (id == R.id.live_tournament_item_chip_counts_container) {
                mListener.onChipCountsClick(liveTournament);
            }
        }

        /**
         * The parameter is the row's LiveTournament; inside the click lambda this.tournament is
         * the holder's fetched details. Registration and payout share a slot, so only one of the
         * two is visible.
         */
        public void bindRegistrationButton(LiveTournament tournament) {
            boolean featureAvailable = PokerAtlasSingleton.getInstance().hasFeature(Features.OTR.getRawValue());
            Boolean openForRegistration = tournament.getCurrentlyOpenForOnlineRegistration();

            // The Boolean is checked for null before unboxing, so a missing value counts as
            // closed.
            if (featureAvailable && openForRegistration != null && openForRegistration) {
                registerButton.setVisibility(View.VISIBLE);
                payoutButton.setVisibility(View.GONE);
                registerButton.setOnClickListener(v -> {
                    // The tap does nothing until the details for this row have been fetched; the
                    // venue still comes from the LiveTournament.
                    if (this.tournament != null && this.tournament.getId() != null) {
                        mListener.onLiveTournamentClick(this.tournament, tournament.getVenue());
                    }
                });
            } else {
                registerButton.setVisibility(View.GONE);
                payoutButton.setVisibility(View.VISIBLE);
            }
        }
    }

    private static class NoResultsViewHolder extends RecyclerView.ViewHolder {

        RobotoTextView noResultsView;

        NoResultsViewHolder(View itemView) {
            super(itemView);
            noResultsView = itemView.findViewById(R.id.no_results_item_textview);
        }
    }

    /**
     * Header row with no bound content; its layout is inflated as is.
     */
    public static class LiveCashGameHeaderHolder extends RecyclerView.ViewHolder {

        public LiveCashGameHeaderHolder(View view) {
            super(view);
        }
    }

    /**
     * Tapping the last-updated row reports onFooterClick, the same callback as the footer.
     */
    public class LastUpdatedHolder
            extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        RobotoTextView footerTextView;

        LastUpdatedHolder(View view) {
            super(view);
            footerTextView = view.findViewById(R.id.last_updated_text);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null)
                mListener.onFooterClick();
        }
    }

    /**
     * Shows the powered-by text set in onBindViewHolder; a tap also reports onFooterClick.
     */
    private class FooterHolder
            extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        RobotoTextView footerTextView;

        FooterHolder(View view) {
            super(view);
            footerTextView = view.findViewById(R.id.footer_item_text);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null)
                mListener.onFooterClick();
        }
    }
}
