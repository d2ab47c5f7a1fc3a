/*
 * Lists a user's club access purchases as receipt rows and asks for more when the last row is
 * shown. addPurchases appends each page to mPurchases and stores the minimum size the list must
 * reach before the end-of-list callback may fire. onBindViewHolder binds a row and, when it is the
 * last one, reports its position to the listener. Each ItemHolder clears every field in reset
 * before filling the ones the purchase has, so a recycled row never keeps another purchase's text,
 * image or status badge.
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
import com.braridor.pokeratlasmobile.objects.Card;
import com.braridor.pokeratlasmobile.objects.ClubAccessPurchase;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.state.PokerAtlasApp;
import com.braridor.pokeratlasmobile.util.DateUtil;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PurchaseHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater mInflater;
    private final List<ClubAccessPurchase> mPurchases = new ArrayList<>();
    /**
     * Threshold on the total row count, not on one page; the default of 20 applies until
     * addPurchases replaces it.
     */
    private int mLastItemMinimum = 20;
    /**
     * May be null, in which case the end-of-list callback is skipped.
     */
    private final Listener mListener;

    public PurchaseHistoryAdapter(Context context, Listener listener) {
        mInflater = LayoutInflater.from(context);
        mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout serves every row, so viewType is ignored.
        return new ItemHolder(mInflater.inflate(R.layout.purchase_history_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) ((ItemHolder) holder).bind(mPurchases.get(position));
        // Pagination trigger: with a minimum of 20 and 20 purchases, binding position 19 calls
        // onLastItemVisible(19); with 15 purchases nothing fires, since 15 is below the minimum.
        // It fires on every bind of that row, so scrolling away and back can report the same
        // position more than once.
        if (position == mPurchases.size()-1 && mPurchases.size() >= mLastItemMinimum)
            if (mListener != null) mListener.onLastItemVisible(position);
    }

    @Override
    public int getItemCount() {
        return mPurchases.size();
    }

    /**
     * Appends without clearing, so rows already shown keep their positions; the new minimum is
     * compared against the combined list.
     */
    public void addPurchases(List<ClubAccessPurchase> purchases, int min) {
        mPurchases.addAll(purchases);
        mLastItemMinimum = min;
        notifyDataSetChanged();
    }

    /**
     * Static, so it holds no adapter reference and fills its views only from the purchase passed
     * to bind.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        @NonNull
        RobotoTextView subtotalTextView; // subtotal
        @NonNull
        RobotoTextView feeTextView;      // convenience fee
        @NonNull
        RobotoTextView amountTextView;   // total
        @NonNull
        RobotoTextView accountNumberTextView; // account number
        @NonNull
        RobotoTextView statusTextView;   // payment status
        @NonNull
        RobotoTextView venueNameTextView;
        @NonNull
        RobotoTextView dateTimeTextView;
        @NonNull
        RobotoTextView methodTextView;
        @NonNull
        RobotoTextView transIdTextView;
        @NonNull
        RobotoTextView refIdTextView;
        @NonNull
        ImageView venueImageView;
        ClubAccessPurchase purchase;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            venueImageView = itemView.findViewById(R.id.purchase_history_venue_image);
            venueNameTextView = itemView.findViewById(R.id.purchase_history_venue_text);
            subtotalTextView = itemView.findViewById(R.id.purchase_history_subtotal_text);
            feeTextView = itemView.findViewById(R.id.purchase_history_fees_text);
            amountTextView = itemView.findViewById(R.id.purchase_history_total_text);
            accountNumberTextView = itemView.findViewById(R.id.purchase_history_account_number_text);
            statusTextView = itemView.findViewById(R.id.purchase_history_status_text);
            dateTimeTextView = itemView.findViewById(R.id.purchase_history_datetime_text);
            methodTextView = itemView.findViewById(R.id.purchase_history_method_text);
            transIdTextView = itemView.findViewById(R.id.purchase_history_transId_text);
            refIdTextView = itemView.findViewById(R.id.purchase_history_refId_text);
        }

        /**
         * Also hides the status badge, which bind makes visible again only when the purchase's
         * status passes Util.isPresent.
         */
        private void reset() {
            purchase = null;
            venueImageView.setImageResource(android.R.color.transparent);
            venueNameTextView.setText("");
            subtotalTextView.setText("");
            feeTextView.setText("");
            amountTextView.setText("");
            accountNumberTextView.setText("");
            statusTextView.setText("");
            dateTimeTextView.setText("");
            methodTextView.setText("");
            transIdTextView.setText("");
            refIdTextView.setText("");
            statusTextView.setVisibility(View.INVISIBLE);

        }

        void bind(ClubAccessPurchase purchase) {
            this.purchase = purchase;
            // Runs before the null check, so a null purchase leaves a blank row instead of stale
            // content.
            reset();
            if (purchase == null) return;

            Venue venue = purchase.getVenue();
            // A missing venue or name leaves the transparent logo and the blank name that reset
            // set.
            if (venue != null) {
                PokerAtlasApp.glide(venue.getLogoUrl()).into(venueImageView);
                if (Util.isPresent(venue.getName())) venueNameTextView.setText(venue.getName());
            }

            String timeStr = purchase.getTime();
            if (Util.isPresent(timeStr)) {
                // The server's text is parsed with DateUtil.serverDate and reformatted for
                // display; if parsing yields null, the date line stays blank.
                Date time = DateUtil.serverDate(timeStr);
                if (time != null) {
                    String timeString = DateUtil.getPurchaseHistoryFormat(time);
                    if (Util.isPresent(timeString)) dateTimeTextView.setText(timeString);
                }
            }

            String status = purchase.getStatus();
            // Matching ignores case: complete shows approved, canceled shows refunded and
            // incomplete shows declined, the last two on the same refunded background. Any other
            // status gets empty text on a visible badge whose background is not set here.
            if (Util.isPresent(status)) {
                String statusText = "";
                if (status.equalsIgnoreCase("complete")) {
                    statusTextView.setBackgroundResource(R.drawable.approved_background);
                    statusText = PokerAtlasApp.getMsg(R.string.payment_approved);
                } else if (status.equalsIgnoreCase("canceled")) {
                    statusTextView.setBackgroundResource(R.drawable.refunded_background);
                    statusText = PokerAtlasApp.getMsg(R.string.payment_refunded);
                } else if (status.equalsIgnoreCase("incomplete")) {
                    statusTextView.setBackgroundResource(R.drawable.refunded_background);
                    statusText = PokerAtlasApp.getMsg(R.string.payment_declined);
                }
                statusTextView.setText(statusText);
                statusTextView.setVisibility(View.VISIBLE);
            }

            Card card = purchase.getCard();
            // Default text for a purchase without a card; a card replaces it with its brand and
            // its getLast4 value.
            String cardInfo = PokerAtlasApp.getMsg(R.string.payment_pa_bankroll);
            if (card != null) {
                cardInfo = PokerAtlasApp.getMsg(R.string.payment_card, card.getBrand(), card.getLast4());
            }
            // The method line is always set. Without a card, the purchase was paid from the
            // bankroll, as the receipt says.
            String method = PokerAtlasApp.getMsg(R.string.payment_method_prefix, cardInfo);
            methodTextView.setText(method);

            // Receipt id, voucher number and player card each fill their own line only when
            // present; otherwise the line stays blank from reset.
            String receiptId = purchase.getReceiptId();
            if (Util.isPresent(receiptId)) {
                String transId = PokerAtlasApp.getMsg(R.string.payment_trans_id, receiptId);
                transIdTextView.setText(transId);
            }

            String ref = purchase.getVoucherNumber();
            if (Util.isPresent(ref)) {
                String refId = PokerAtlasApp.getMsg(R.string.payment_ref_id, ref);
                refIdTextView.setText(refId);
            }

            String account = purchase.getPlayerCard();
            if (Util.isPresent(account)) {
                String accountStr = PokerAtlasApp.getMsg(R.string.payment_account, account);
                accountNumberTextView.setText(accountStr);
            }

            // convenience fee
            String feeStr = purchase.getConvenienceFee();
            // The amount string is formatted with the purchase's currency locale. If that yields
            // nothing, the raw string gets a dollar sign, so 2.50 would show as $2.50. Subtotal
            // and total below follow the same two steps.
            if (Util.isPresent(feeStr)) {
                String formattedCurrency = Util.currencyFormatWithChange(feeStr, purchase.getCurrencyLocale());
                if (Util.isPresent(formattedCurrency)) {
                    feeTextView.setText(formattedCurrency);
                } else {
                    String fee = "$" + feeStr;
                    feeTextView.setText(fee);
                }
            }

            // subtotal
            String subtotal = purchase.getSubTotal();
            if (Util.isPresent(subtotal)) {
                String formattedCurrency = Util.currencyFormatWithChange(subtotal, purchase.getCurrencyLocale());
                if (Util.isPresent(formattedCurrency)) {
                    subtotalTextView.setText(formattedCurrency);
                } else {
                    String ogCurrency = "$" + subtotal;
                    subtotalTextView.setText(ogCurrency);
                }
            }

            // total
            String total = purchase.getTotal();
            if (Util.isPresent(total)) {
                String formattedCurrency = Util.currencyFormatWithChange(total, purchase.getCurrencyLocale());
                if (Util.isPresent(formattedCurrency)) {
                    amountTextView.setText(formattedCurrency);
                } else {
                    String ogCurrency = "$" + total;
                    amountTextView.setText(ogCurrency);
                }
            }
        }

    }

    /**
     * Receives the position of the last row whenever the pagination condition in onBindViewHolder
     * holds.
     */
    public interface Listener {
        void onLastItemVisible(int lastItemPos);
    }

}
