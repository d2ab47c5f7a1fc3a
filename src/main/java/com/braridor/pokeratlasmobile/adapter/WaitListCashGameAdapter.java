/*
 * Backs a RecyclerView listing a venue's live cash games, with one footer row after the last game.
 * Each game row shows the game name, table count, wait count, an optional wait-list icon and
 * notes; games open for online registration also get a checkbox. Tapping the wait count or icon
 * sends the game to the listener, and tapping the footer calls the listener's footer callback.
 * Checkbox state is rebuilt on each bind from three shared lists: registered ids, checked ids and
 * user-modified positions. setLiveCashGames carries the modified positions over to a new list by
 * game id.
 */
package com.braridor.pokeratlasmobile.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.objects.LiveCashGame;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

import java.util.ArrayList;
import java.util.List;

public class WaitListCashGameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The footer type must differ from the item type so onCreateViewHolder can inflate the footer
     * layout; getItemViewType gives it only to the slot after the last game.
     */
    private final static int VIEW_TYPE_ITEM   = 1;
    private final static int VIEW_TYPE_FOOTER = VIEW_TYPE_ITEM + 1;

    /**
     * Holds the game rows, and adapter positions index straight into it; setLiveCashGames replaces
     * its contents, while the list object itself stays the same.
     */
    private final List<LiveCashGame> mLiveCashGames  = new ArrayList<>();
    private final WaitListCashGamesListener mListener;
    private final LayoutInflater            mInflater;
    private final Venue                     mVenue;
    /**
     * Holds the ids of ticked games. Registered games are added when their row is bound, and user
     * toggles add or remove ids. getCheckedGameIds hands out this same list.
     */
    private final ArrayList<String> mCheckedGameIds  = new ArrayList<>();
    /**
     * Holds adapter positions whose checkbox the user toggled, so a registered game the user
     * unticked stays unticked on rebind. Each toggle appends, so a position can appear more than
     * once.
     */
    private final ArrayList<Integer> mModifiedPositions  = new ArrayList<>();

    /**
     * Holds the ids of games already registered; their rows get a green background and start
     * checked. The constructor and setter store the passed list itself, so adapter and caller
     * share one list.
     */
    private       ArrayList<String> mRegisteredGameIds = new ArrayList<>();
    private final Context mContext;

    //******************************************************************************************
    // Constructors
    //******************************************************************************************
    public WaitListCashGameAdapter(Context context, WaitListCashGamesListener listener, Venue venue) {
        mListener = listener;
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mVenue = venue;
    }

    /**
     * registeredGameIds must not be null, because every bind calls contains on it.
     */
    public WaitListCashGameAdapter(Context context, ArrayList<String> registeredGameIds, Venue venue, WaitListCashGamesListener listener) {
        this(context, listener, venue);
        mRegisteredGameIds = registeredGameIds;
    }

    //******************************************************************************************
    // View Holders
    //******************************************************************************************
    public class LiveCashGameHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public LinearLayout container;
        public RobotoTextView gameText;
        public RobotoTextView tablesText;
        public RobotoTextView waitingText;
        public RobotoTextView notesText;
        public AppCompatImageView waitingImage;
        public FrameLayout registrationActionContainer;
        public AppCompatCheckBox checkBox;
        public LiveCashGame liveCashGame;
        //******************************************************************************************
        // Constructors
        //******************************************************************************************
        public LiveCashGameHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.live_cash_game_item_container);
            gameText = itemView.findViewById(R.id.live_cash_game_item_game_text);
            tablesText = itemView.findViewById(R.id.live_cash_game_item_tables_text);
            waitingText = itemView.findViewById(R.id.live_cash_game_item_waiting_text);
            notesText = itemView.findViewById(R.id.live_cash_game_item_notes_text);
            waitingImage = itemView.findViewById(R.id.live_cash_game_item_waiting_image);
            registrationActionContainer = itemView.findViewById(R.id.live_cash_game_item_registration_action_container);
            checkBox = itemView.findViewById(R.id.live_cash_game_item_checkbox);

            waitingText.setOnClickListener(this);
            waitingImage.setOnClickListener(this);
            // When the checkbox is enabled, a tap anywhere on the row toggles it, which fires the
            // checked listener set in bind. Otherwise the tap acts like a tap on the wait count
            // and reports the game.
            itemView.setOnClickListener(v -> {
                if(checkBox.isEnabled()){
                    checkBox.setChecked(!checkBox.isChecked());
                }else {
                    LiveCashGameHolder.this.onClick(v);
                }
            });

        }

        //******************************************************************************************
        // Click Listeners
        //******************************************************************************************
        @Override
        public void onClick(View v) {
            // liveCashGame is set only in bind, so a click before the first bind does nothing.
            if (mListener != null && liveCashGame != null) {
                mListener.onWaitingListClick(liveCashGame);
            }
        }
    }

    public class FooterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RobotoTextView footerTextView;

        //******************************************************************************************
        // Constructors
        //******************************************************************************************
        public FooterHolder(View itemView) {
            super(itemView);

            footerTextView = itemView.findViewById(R.id.footer_item_text);

            itemView.setOnClickListener(this);
        }

        //******************************************************************************************
        // Click Listeners
        //******************************************************************************************
        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onFooterClick();
            }
        }
    }

    //******************************************************************************************
    // RecyclerView.Adapter Methods
    //******************************************************************************************
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Check for footer view
        RecyclerView.ViewHolder viewHolder;
        if (viewType == VIEW_TYPE_FOOTER) {
            View        viewFooter = mInflater.inflate(R.layout.footer_item, parent, false);
            viewHolder = new FooterHolder(viewFooter);
        } else {
            View view = mInflater.inflate(R.layout.wait_list_cash_game_item, parent, false);
            viewHolder = new LiveCashGameHolder(view);
        }

        return viewHolder;
    }

    private void onBindLiveCashGameHolder(LiveCashGameHolder viewHolder, int position) {
        // The listener must be cleared before setChecked below. Otherwise a recycled holder's old
        // listener, which captured another game and position, would fire and record a change the
        // user never made.
        viewHolder.checkBox.setOnCheckedChangeListener(null);
        // Every row starts with a hidden, disabled checkbox and a transparent background. Only the
        // branches below turn these on, so a recycled view keeps nothing from the game it showed
        // before.
        viewHolder.checkBox.setEnabled(false);
        viewHolder.checkBox.setVisibility(View.INVISIBLE);
        viewHolder.container.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
        LiveCashGame liveCashGame = mLiveCashGames.get(position);
        viewHolder.liveCashGame = liveCashGame;

        // Notes are reset and hidden first, and shown again only when notes1 is present.
        viewHolder.notesText.setText("");
        viewHolder.notesText.setVisibility(View.GONE);
        viewHolder.gameText.setText(liveCashGame.getGameName());
        viewHolder.tablesText.setText(String.valueOf(liveCashGame.getTables()));
        viewHolder.waitingText.setText(String.valueOf(liveCashGame.getWaiting()));
        viewHolder.waitingImage.setVisibility(Util.isPresent(liveCashGame.getWaitlistNames()) ? View.VISIBLE : View.GONE);
        if (Util.isPresent(liveCashGame.getNotes1())) {
            viewHolder.notesText.setText(liveCashGame.getNotes1());
            viewHolder.notesText.setVisibility(View.VISIBLE);
        }

        boolean defaultCheck = false;
        // Registration only seeds the default check state; the user's toggles can override it
        // below.
        if(mRegisteredGameIds.contains(liveCashGame.getGameIdLocal())){
            viewHolder.container.setBackgroundColor(ContextCompat.getColor(mContext, R.color.Green300));
            defaultCheck = true;
        }

        // Registered games start checked unless the user has changed this position
        if(mCheckedGameIds.contains(liveCashGame.getGameIdLocal()) || (!mModifiedPositions.contains(position) && defaultCheck)){
            defaultCheck = true;
        }else {
            defaultCheck = false;
        }

        // Registered games enter the checked list here, so their ids appear in getCheckedGameIds
        // only once their row has been bound. The contains check stops a rebind from adding a
        // second copy.
        if(defaultCheck && !mCheckedGameIds.contains(liveCashGame.getGameIdLocal())){
            mCheckedGameIds.add(liveCashGame.getGameIdLocal());
        }

        // A null Boolean counts as no online registration. The checkbox then stays hidden and
        // disabled, although a registered id may still have been added to the checked list above.
        if(liveCashGame.getAllowOnlineRegistration() != null && liveCashGame.getAllowOnlineRegistration()) {
            viewHolder.checkBox.setEnabled(true);
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            viewHolder.checkBox.setChecked(defaultCheck);
            // The lambda captures the position at bind time and records that number.
            // setLiveCashGames later maps it to a game id when the list changes.
            viewHolder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if(isChecked){
                    mCheckedGameIds.add(liveCashGame.getGameIdLocal());
                }else {
                    mCheckedGameIds.remove(liveCashGame.getGameIdLocal());
                }

                mModifiedPositions.add(position);
            });
        }
    }

    private void onBindFooterHolder(FooterHolder footerHolder, int position) {
        String footerTextString = mContext.getString(R.string.powered_by_tablecaptain);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(footerTextString);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.LiveBlue));
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        // Blue bold styling covers the last 13 characters of the string. For example, a
        // 30-character string is styled from index 17 to 30. The resource must be at least 13
        // characters long, or setSpan throws.
        int      startIndex     = footerTextString.length() - 13;
        int      endIndex       = footerTextString.length();
        // With inclusive flags, text inserted at either edge of the span also takes the styling.
        int      spanFlags      = Spannable.SPAN_INCLUSIVE_INCLUSIVE;
        spannableStringBuilder.setSpan(foregroundColorSpan, startIndex, endIndex, spanFlags);
        spannableStringBuilder.setSpan(styleSpan, startIndex, endIndex, spanFlags);

        footerHolder.footerTextView.setText(spannableStringBuilder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof LiveCashGameHolder) {
            onBindLiveCashGameHolder((LiveCashGameHolder) viewHolder, position);
        } else if (viewHolder instanceof FooterHolder) {
            onBindFooterHolder((FooterHolder) viewHolder, position);
        }
    }

    /**
     * The count is always one more than the number of games, so the footer shows even with no
     * games: the count is then 1 and the footer sits at position 0.
     */
    @Override
    public int getItemCount() {
        // Account for footer view
        return mLiveCashGames.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 games, positions 0 to 2 are game rows and position 3 is the footer.
        return position == mLiveCashGames.size() ? VIEW_TYPE_FOOTER : VIEW_TYPE_ITEM;
    }

    //******************************************************************************************
    // Public Methods
    //******************************************************************************************
    public void setLiveCashGames(List<LiveCashGame> liveCashGames) {
        // Checked ids survive a refresh, and modified positions are carried over to the new list
        // by game id.
        List<String> modifiedIds = new ArrayList<>();
        // Example: the old list is [A,B,C] with modified position 1, which maps to B. The new list
        // is [B,C], so B's new position 0 is recorded as modified. mCheckedGameIds is left
        // untouched, so ticks survive.
        for (Integer position : mModifiedPositions) {
            // The bound check skips recorded positions that fall outside the old list.
            if (position < mLiveCashGames.size()) modifiedIds.add(mLiveCashGames.get(position).getGameIdLocal());
        }
        mModifiedPositions.clear();
        mLiveCashGames.clear();
        mLiveCashGames.addAll(liveCashGames);
        for (int i = 0; i < liveCashGames.size(); i++) {
            if (modifiedIds.contains(liveCashGames.get(i).getGameIdLocal())) mModifiedPositions.add(i);
        }
        notifyDataSetChanged();
    }

    /**
     * Clearing the registered list changes the list object itself, which is the caller's list, so
     * the caller's list is emptied too.
     */
    public void removeAllFromRegistration(){
        mRegisteredGameIds.clear();
        mCheckedGameIds.clear();
        mModifiedPositions.clear();
        notifyDataSetChanged();
    }

    public ArrayList<String> getRegisteredGameIds() {
        return mRegisteredGameIds;
    }

    public void setRegisteredGameIds(ArrayList<String> registeredGameIds) {
        // The old list is emptied before the new one is stored, so the list passed before is
        // cleared as well. Passing the list already held leaves it empty.
        mRegisteredGameIds.clear();
        mCheckedGameIds.clear();
        mModifiedPositions.clear();

        mRegisteredGameIds = registeredGameIds;
        notifyDataSetChanged();
    }

    /**
     * The adapter's own list is returned, so changes made through it affect later binds.
     */
    public ArrayList<String> getCheckedGameIds() {
        return mCheckedGameIds;
    }

    //******************************************************************************************
    // WaitListCashGamesListener
    //******************************************************************************************
    public interface WaitListCashGamesListener {
        void onWaitingListClick(LiveCashGame liveCashGame);

        void onFooterClick();
    }
}
