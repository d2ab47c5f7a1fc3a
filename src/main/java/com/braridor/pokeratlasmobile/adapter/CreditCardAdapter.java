/*
 * Backs a spinner of saved credit cards. updateItems turns each CreditCardDetails into a
 * SpinnerItem titled with the card's last four digits and its brand icon, then appends one entry
 * whose object is null, for entering a new card. The closed spinner shows a fixed label. Drop-down
 * rows show the title and icon, and rows that carry a card also get an edit icon that reports the
 * card and its parent to the listener. getCount, getItem and both view methods read one shared
 * item list, which clear and updateItems rebuild before calling notifyDataSetChanged.
 */
package com.braridor.pokeratlasmobile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.objects.CreditCardDetails;
import com.braridor.pokeratlasmobile.ui.fragment.ClubAccessPaymentFragment;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

import java.util.ArrayList;
import java.util.List;

public class CreditCardAdapter<T> extends BaseAdapter {

    /**
     * Card entries come first. When there is at least one card, a single trailing entry with a
     * null object follows them.
     */
    private final List<SpinnerItem> mItems = new ArrayList<>();
    /**
     * Receives edit taps from drop-down rows. It may be null, in which case edit taps do nothing.
     */
    private final com.braridor.pokeratlasmobile.ui.fragment.ClubAccessPaymentFragment.CreditCardAdapterListener listener;
    private final Context mContext;
    private final float mTextSize;
    /**
     * Not final so setTextColor can change it. The new color only appears on views bound after the
     * change.
     */
    private int mTextColor;

    public CreditCardAdapter(Context context, ClubAccessPaymentFragment.CreditCardAdapterListener listener) {
        // Delegates with a text size of 16 and the Grey700 color resolved from the context's
        // resources.
        this(context, 16, ContextCompat.getColor(context, R.color.Grey700), listener);
    }

    public CreditCardAdapter(Context ctx, float textSize, int textColor,
                             ClubAccessPaymentFragment.CreditCardAdapterListener listener) {
        mContext = ctx;
        this.listener = listener;
        mTextSize = textSize;
        mTextColor = textColor;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public SpinnerItem getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever updateItems rebuilds the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = View.inflate(mContext, R.layout.spinner_item, null);

        final RobotoTextView tv = convertView.findViewById(R.id.spinner_item_textview);
        // The closed spinner shows the fixed label "Change" at every position, not the selected
        // card's title.
        tv.setText("Change");
        tv.setTextSize(mTextSize);
        tv.setTextColor(mTextColor);

        return convertView;
    }

    @Override
    public View getDropDownView(final int position, View convertView, final ViewGroup parent) {
        if (convertView == null)
            convertView = View.inflate(mContext, R.layout.spinner_credit_card_dropdown_item, null);
        final RobotoTextView tv = convertView.findViewById(R.id.spinner_credit_card_dropdown_item_textview);
        final ImageView iv = convertView.findViewById(R.id.spinner_credit_card_dropdown_item_image);
        final ImageView ivEdit = convertView.findViewById(R.id.spinner_credit_card_dropdown_item_editImage);

        tv.setText(mItems.get(position).getTitle());
        iv.setImageResource(mItems.get(position).imageResourceId);
        // A non-null object marks a saved card. The trailing "Enter a Card" row has a null object
        // and so gets no edit icon.
        if (mItems.get(position).getObject() != null){
            // Captured in a final local so the click lambda reports the card from this binding,
            // not whatever mItems holds at tap time.
            final CreditCardDetails creditCardDetails = (CreditCardDetails) mItems.get(position).getObject();
            ivEdit.setVisibility(View.VISIBLE);
            ivEdit.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onEdit(creditCardDetails, parent);
                }
            });
        } else {
            ivEdit.setVisibility(View.GONE);
            // Clearing the listener matters because convertView may be a recycled card row that
            // still has one.
            ivEdit.setOnClickListener(null);
        }

        return convertView;
    }

    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }

    /**
     * Example: two cards produce three items: "Ending in 1234", "Ending in 5678", then "Enter a
     * Card". An empty list leaves mItems empty, with no entry row.
     */
    public void updateItems(final List<CreditCardDetails> cards) {
        mItems.clear();

        for (CreditCardDetails card : cards) {
            // Falls back to the generic card mark when the brand is null. getDropDownView casts
            // the stored object back to CreditCardDetails, so T is expected to be that type.
            mItems.add(new SpinnerItem("Ending in " + card.getLastFour(),
                    card.getCardBrand() != null ? card.getCardBrand().getIcon() : R.mipmap.credit_card_mark,
                    (T) card));
        }

        if (mItems.size() > 0) {
            mItems.add(new SpinnerItem("Enter a Card", R.mipmap.credit_card_mark, null));
        }

        notifyDataSetChanged();
    }

    /**
     * Returns the live list itself, so changes made through it skip notifyDataSetChanged.
     */
    public List<SpinnerItem> getItems() {
        return mItems;
    }

    public void setTextColor(int mTextColor) {
        this.mTextColor = mTextColor;
    }

    /**
     * An inner, non-static class so it can use the adapter's T. Each instance holds a reference to
     * its adapter.
     */
    public class SpinnerItem {
        private final String title;
        @DrawableRes private final int imageResourceId;
        private final T obj;

        public SpinnerItem(final String title, @DrawableRes final int drawableResourceId, final T obj) {
            this.title = title;
            this.imageResourceId = drawableResourceId;
            this.obj = obj;
        }

        public T getObject() {
            return obj;
        }

        public String getTitle() {
            return title;
        }
    }
}
