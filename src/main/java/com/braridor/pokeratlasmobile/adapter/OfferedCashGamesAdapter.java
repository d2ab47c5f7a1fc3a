/*
 * Shows one venue's cash games as a list of cards, or a single message row when the venue has
 * none. setVenue stores the venue, copies its games into mCashGames and sets the noResults flag
 * inside a Pandler.run block, then notifies the list. getItemCount and getItemViewType read that
 * flag to choose between the two row layouts. Every card shows the venue's logo rather than a
 * per-game image, and a tap on a card passes that card's game to the listener.
 */
package com.braridor.pokeratlasmobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.objects.CashGame;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.state.PokerAtlasApp;
import com.braridor.pokeratlasmobile.util.Pandler;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

import java.util.ArrayList;
import java.util.List;

public class OfferedCashGamesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Negative, so it can never equal VIEW_TYPE_ITEM; onCreateViewHolder treats any other value as
     * an item card.
     */
    private final static int VIEW_TYPE_NO_RESULTS = -1;
    private final static int VIEW_TYPE_ITEM = 1;

    private final LayoutInflater mInflater;
    private final Context mContext;

    /**
     * The adapter's own list of the venue's games, refilled by setVenue; row positions index
     * straight into it.
     */
    private final List<CashGame> mCashGames = new ArrayList<>();
    private Venue mVenue;
    private final OfferedCashCardListener mListener;
    private final FirebaseAnalyticsHelper mAnalyticsHelper;
    /**
     * When true the list has exactly one row, the message, whatever mCashGames holds.
     */
    private boolean noResults = false;

    public OfferedCashGamesAdapter(
            Context context,
            OfferedCashCardListener listener
    ) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mListener = listener;
        mAnalyticsHelper = new FirebaseAnalyticsHelper(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        switch (viewType) {
            case VIEW_TYPE_NO_RESULTS:
                return new NoResultsHolder(mInflater.inflate(R.layout.no_cash_results_item, parent, false));
            default:
                return new ItemHolder(mInflater.inflate(R.layout.offered_cash_game_card, parent, false));
        }
    }

    /**
     * Relies on setVenue having run, because mVenue supplies the logo for every card. Before the
     * first setVenue, noResults is false and the list is empty, so no row is bound.
     */
    private void onBindItemHolder(@NonNull ItemHolder holder, int position) {
        holder.cashGame = mCashGames.get(position);

        PokerAtlasApp.glide(mVenue.getLogoUrl()).into(holder.imageView);
        holder.gameNameTextView.setText(holder.cashGame.getGameNameShort());
        // Starts empty and is always set, so a recycled card whose game has no buy-in drops the
        // previous game's text.
        String buyInText = "";
        if (Util.isPresent(holder.cashGame.getBuyIn())) {
            buyInText = PokerAtlasApp.getMsg(R.string.labeled_buyin, holder.cashGame.getBuyIn());
        }
        holder.runsTextView.setText(buyInText);
    }

    private void onBindNoResultsHolder(@NonNull NoResultsHolder holder) {
        holder.noResultsView.setText(mContext.getString(R.string.no_results_cash_games, mVenue.getShortName()));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            onBindItemHolder((ItemHolder) holder, position);
        } else if (holder instanceof NoResultsHolder) {
            onBindNoResultsHolder((NoResultsHolder) holder);
        }
    }

    @Override
    public int getItemCount() {
        return noResults ? 1 : mCashGames.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position is ignored: the flag makes every row the same type, which fits the single
        // message row when it is set.
        return noResults ? VIEW_TYPE_NO_RESULTS : VIEW_TYPE_ITEM;
    }

    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @NonNull
        public ImageView imageView;
        public CashGame cashGame;
        RobotoTextView gameNameTextView;
        RobotoTextView runsTextView;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            gameNameTextView = itemView.findViewById(R.id.offered_cash_card_name_text);
            runsTextView = itemView.findViewById(R.id.offered_cash_card_runs_text);
            imageView = itemView.findViewById(R.id.offered_cash_card_image);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                mListener.onCashCardClick(cashGame);
            }
        }
    }

    public static class NoResultsHolder extends RecyclerView.ViewHolder {
        @NonNull
        RobotoTextView noResultsView;

        NoResultsHolder(@NonNull View itemView) {
            super(itemView);
            noResultsView = itemView.findViewById(R.id.no_results_item_textview);
        }
    }

    public void setVenue(Venue venue) {

        // The venue, the list and the flag change together in one Pandler.run block before
        // notifyDataSetChanged, so the count and types the list reads match the data. The venue
        // must be non-null, since getCashGames is called on it.
        Pandler.run(() -> {
            mVenue = venue;
            mCashGames.clear();

            List<CashGame> gameList = venue.getCashGames();

            // A venue without games switches to the message row; for example, an empty game list
            // makes getItemCount return 1 and every type VIEW_TYPE_NO_RESULTS.
            if (Util.isPresent(gameList)) {
                noResults = false;
                mCashGames.addAll(gameList);
            } else {
                noResults = true;
            }
            notifyDataSetChanged();
        });
    }

    public interface OfferedCashCardListener {
        void onCashCardClick(CashGame cashGame);
        void onAdClick(String venueName);
    }

}
