/*
 * Shows a modal grid of all 52 playing cards and reports the one the user taps. The constructor
 * builds the AlertDialog once through init(). init() wires a four-column RecyclerView to
 * CardChooserAdapter, which loads every PlayingCard constant in declaration order and reorders
 * them on bind so each column holds one suit. Tapping a cell sends its card to the
 * CardChooserListener and then closes the dialog, while the close image closes it without a
 * choice. show() and dismiss() both act on the single dialog created at construction.
 */
package com.braridor.pokeratlasmobile.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braridor.pokeratlasmobile.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CardChooserDialog {

    //region Member Variables
    private Context mContext;
    /**
     * Receives the chosen card. If it is null, onClick does nothing, so taps are ignored and the
     * dialog stays open.
     */
    private CardChooserListener mListener;
    /**
     * The one dialog built in init(). show() and dismiss() reuse it, and it is never reassigned
     * after construction.
     */
    private AlertDialog contactDialog;
    //endregion

    //region Constructor
    public CardChooserDialog(Context context, CardChooserListener listener) {
        mContext = context;
        mListener = listener;
        // init() reads mContext, so the fields must be assigned before this call.
        init();
    }
    //endregion

    //region Initialization
    private void init() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View dialogView = View.inflate(mContext, R.layout.dialog_card_chooser, null);

        RecyclerView recyclerView = dialogView.findViewById(R.id.card_chooser_recyclerView);
        CardChooserAdapter adapter = new CardChooserAdapter(mContext);
        // The span count of 4 matches the four suits. onBindViewHolder's position mapping assumes
        // exactly four columns, so changing this would scatter each suit across columns.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        // The card set is fixed at 52 and never changes, so the grid's size never depends on its
        // contents.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        ImageView closeImage = dialogView.findViewById(R.id.card_chooser_close_image);
        // Closes without calling the listener, so no card is reported.
        closeImage.setOnClickListener(view -> dismiss());

        builder.setView(dialogView);
        // The dialog is only created here, not shown; callers must call show().
        contactDialog = builder.create();
    }
    //endregion

    //region Public Methods
    public void show() {
        contactDialog.show();
    }

    public void dismiss() {
        // The guard makes dismiss() do nothing when the dialog is already hidden, so it can be
        // called more than once in a row.
        if (contactDialog.isShowing()) {
            contactDialog.dismiss();
        }
    }
    //endregion

    //region Inner Classes
    public interface CardChooserListener {
        /**
         * Called from a grid cell's click handler, before the dialog is dismissed.
         */
        void onCardClick(PlayingCard playingCard);
    }

    /**
     * Supplies one cell per card and rearranges the enum order so the four-column grid reads down
     * by rank within each suit column.
     */
    private class CardChooserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        //region Member Variables
        private LayoutInflater mInflater;
        private List<PlayingCard> mPlayingCards = new ArrayList<>();
        //endregion

        //region Constructors
        CardChooserAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
            // Holds the 52 constants in declaration order: spades, clubs, hearts, diamonds, each
            // from A to K. onBindViewHolder indexes into this order.
            mPlayingCards.addAll(Arrays.asList(PlayingCard.values()));
        }
        //endregion

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // There is only one view type, so viewType is not consulted. The inflated view is not
            // attached here; the RecyclerView attaches it itself.
            return new ItemHolder(mInflater.inflate(R.layout.playing_card_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ItemHolder) {
                ItemHolder itemHolder = (ItemHolder) holder;

                // Grid shows one suit per column: map the grid position to the card's index in suit order
                int col = position + 1;
                int rowNum;
                int mod = col % 4;
                // Worked example: position 0 gives col 1, mod 1, rowNum 1, so index 0 and A_SPADE.
                // Position 1 gives col 2, rowNum 14, so A_CLUB. Position 3 gives col 4, mod 0,
                // rowNum 1+39=40, so A_DIAMOND. The offset is 39 rather than 40 because col/4 has
                // already stepped up at multiples of 4. Position 51 gives col 52, rowNum 52, so
                // K_DIAMOND.
                if (mod == 1) {
                    rowNum = col / 4 + 1;
                } else if (mod == 2) {
                    rowNum = col / 4 + 14;
                } else if (mod == 3) {
                    rowNum = col / 4 + 27;
                } else if (mod == 0) {
                    rowNum = col / 4 + 39;
                } else {
                    rowNum = 1;
                }

                // rowNum is one-based, hence the minus one. Positions 0 to 51 land on indices 0 to
                // 51 with no repeats.
                PlayingCard playingCard = mPlayingCards.get(rowNum - 1);

                // Stored so that onClick reports the card currently bound to this recycled holder,
                // not the one it showed first.
                itemHolder.playingCard = playingCard;
                itemHolder.cardValueText.setText(playingCard.getValue());
                // The text and the suit icon use the same color resource, so spades and clubs come
                // out black and hearts and diamonds red.
                itemHolder.cardValueText.setTextColor(ContextCompat.getColor(mContext, playingCard.getColorId()));
                itemHolder.suitImage.setImageResource(playingCard.getImageId());
                itemHolder.suitImage.setColorFilter(ContextCompat.getColor(mContext, playingCard.getColorId()));
            }
        }

        @Override
        public int getItemCount() {
            // Always 52, the number of PlayingCard constants.
            return mPlayingCards.size();
        }

        //region Inner Classes
        class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            //region Member Variables
            RobotoTextView cardValueText;
            ImageView suitImage;
            /**
             * Null until the first bind; onClick ignores taps until then.
             */
            PlayingCard playingCard;
            //endregion

            //region Constructor
            ItemHolder(View itemView) {
                super(itemView);
                cardValueText = itemView.findViewById(R.id.playing_card_text);
                suitImage = itemView.findViewById(R.id.playing_card_image);
                itemView.setOnClickListener(this);
            }
            //endregion

            //region Callback Methods
            @Override
            public void onClick(View view) {
                if (mListener != null && playingCard != null) {
                    mListener.onCardClick(playingCard);
                    // Dismissal comes after the listener call, so the listener runs while the
                    // dialog is still showing.
                    dismiss();
                }
            }
            //endregion
        }
        //endregion
    }
    //endregion

    public enum PlayingCard {
        /**
         * Declaration order matters: the adapter's mapping assumes 13 cards per suit, in the order
         * spade, club, heart, diamond, each from A to K. Reordering or adding constants breaks the
         * grid. Each constant carries a display value (T for ten), a suit icon, a bbCode string
         * and a color resource.
         */
        A_SPADE("A", R.mipmap.ic_spade_white_18dp, ":AS:", R.color.black),
        TWO_SPADE("2", R.mipmap.ic_spade_white_18dp, ":2S:", R.color.black),
        THREE_SPADE("3", R.mipmap.ic_spade_white_18dp, ":3S:", R.color.black),
        FOUR_SPADE("4", R.mipmap.ic_spade_white_18dp, ":4S:", R.color.black),
        FIVE_SPADE("5", R.mipmap.ic_spade_white_18dp, ":5S:", R.color.black),
        SIX_SPADE("6", R.mipmap.ic_spade_white_18dp, ":6S:", R.color.black),
        SEVEN_SPADE("7", R.mipmap.ic_spade_white_18dp, ":7S:", R.color.black),
        EIGHT_SPADE("8", R.mipmap.ic_spade_white_18dp, ":8S:", R.color.black),
        NINE_SPADE("9", R.mipmap.ic_spade_white_18dp, ":9S:", R.color.black),
        TEN_SPADE("T", R.mipmap.ic_spade_white_18dp, ":TS:", R.color.black),
        J_SPADE("J", R.mipmap.ic_spade_white_18dp, ":JS:", R.color.black),
        Q_SPADE("Q", R.mipmap.ic_spade_white_18dp, ":QS:", R.color.black),
        K_SPADE("K", R.mipmap.ic_spade_white_18dp, ":KS:", R.color.black),

        A_CLUB("A", R.mipmap.ic_club_white_18dp, ":AC:", R.color.black),
        TWO_CLUB("2", R.mipmap.ic_club_white_18dp, ":2C:", R.color.black),
        THREE_CLUB("3", R.mipmap.ic_club_white_18dp, ":3C:", R.color.black),
        FOUR_CLUB("4", R.mipmap.ic_club_white_18dp, ":4C:", R.color.black),
        FIVE_CLUB("5", R.mipmap.ic_club_white_18dp, ":5C:", R.color.black),
        SIX_CLUB("6", R.mipmap.ic_club_white_18dp, ":6C:", R.color.black),
        SEVEN_CLUB("7", R.mipmap.ic_club_white_18dp, ":7C:", R.color.black),
        EIGHT_CLUB("8", R.mipmap.ic_club_white_18dp, ":8C:", R.color.black),
        NINE_CLUB("9", R.mipmap.ic_club_white_18dp, ":9C:", R.color.black),
        TEN_CLUB("T", R.mipmap.ic_club_white_18dp, ":TC:", R.color.black),
        J_CLUB("J", R.mipmap.ic_club_white_18dp, ":JC:", R.color.black),
        Q_CLUB("Q", R.mipmap.ic_club_white_18dp, ":QC:", R.color.black),
        K_CLUB("K", R.mipmap.ic_club_white_18dp, ":KC:", R.color.black),

        A_HEART("A", R.mipmap.ic_favorite_white_18dp, ":AH:", R.color.Red600),
        TWO_HEART("2", R.mipmap.ic_favorite_white_18dp, ":2H:", R.color.Red600),
        THREE_HEART("3", R.mipmap.ic_favorite_white_18dp, ":3H:", R.color.Red600),
        FOUR_HEART("4", R.mipmap.ic_favorite_white_18dp, ":4H:", R.color.Red600),
        FIVE_HEART("5", R.mipmap.ic_favorite_white_18dp, ":5H:", R.color.Red600),
        SIX_HEART("6", R.mipmap.ic_favorite_white_18dp, ":6H:", R.color.Red600),
        SEVEN_HEART("7", R.mipmap.ic_favorite_white_18dp, ":7H:", R.color.Red600),
        EIGHT_HEART("8", R.mipmap.ic_favorite_white_18dp, ":8H:", R.color.Red600),
        NINE_HEART("9", R.mipmap.ic_favorite_white_18dp, ":9H:", R.color.Red600),
        TEN_HEART("T", R.mipmap.ic_favorite_white_18dp, ":TH:", R.color.Red600),
        J_HEART("J", R.mipmap.ic_favorite_white_18dp, ":JH:", R.color.Red600),
        Q_HEART("Q", R.mipmap.ic_favorite_white_18dp, ":QH:", R.color.Red600),
        K_HEART("K", R.mipmap.ic_favorite_white_18dp, ":KH:", R.color.Red600),

        A_DIAMOND("A", R.mipmap.ic_diamond_white_18dp, ":AD:", R.color.Red600),
        TWO_DIAMOND("2", R.mipmap.ic_diamond_white_18dp, ":2D:", R.color.Red600),
        THREE_DIAMOND("3", R.mipmap.ic_diamond_white_18dp, ":3D:", R.color.Red600),
        FOUR_DIAMOND("4", R.mipmap.ic_diamond_white_18dp, ":4D:", R.color.Red600),
        FIVE_DIAMOND("5", R.mipmap.ic_diamond_white_18dp, ":5D:", R.color.Red600),
        SIX_DIAMOND("6", R.mipmap.ic_diamond_white_18dp, ":6D:", R.color.Red600),
        SEVEN_DIAMOND("7", R.mipmap.ic_diamond_white_18dp, ":7D:", R.color.Red600),
        EIGHT_DIAMOND("8", R.mipmap.ic_diamond_white_18dp, ":8D:", R.color.Red600),
        NINE_DIAMOND("9", R.mipmap.ic_diamond_white_18dp, ":9D:", R.color.Red600),
        TEN_DIAMOND("T", R.mipmap.ic_diamond_white_18dp, ":TD:", R.color.Red600),
        J_DIAMOND("J", R.mipmap.ic_diamond_white_18dp, ":JD:", R.color.Red600),
        Q_DIAMOND("Q", R.mipmap.ic_diamond_white_18dp, ":QD:", R.color.Red600),
        K_DIAMOND("K", R.mipmap.ic_diamond_white_18dp, ":KD:", R.color.Red600);

        //region Member Variables
        private String value;
        private int imageId;
        private String bbCode;
        private int colorId;
        //endregion

        //region Constructors
        PlayingCard(String value, int imageId, String bbCode, int colorId) {
            this.value = value;
            this.imageId = imageId;
            this.bbCode = bbCode;
            this.colorId = colorId;
        }
        //endregion

        public String getValue() {
            return value;
        }

        public int getImageId() {
            return imageId;
        }

        /**
         * Returns the third constructor argument. The dialog itself shows only value, image and
         * color.
         */
        public String getBbCode() {
            return bbCode;
        }

        public int getColorId() { return colorId; }
    }

}
