package com.braridor.pokeratlasmobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.state.PokerAtlasApp;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

import java.util.List;

/**
 * Shows featured venues as rows with the venue's short name and logo, and passes the tapped row's
 * venue to the listener. The venue list is kept by reference, so a caller that changes it must
 * notify the adapter for the rows to follow. Each bind clears the image before Glide loads the
 * logo, so a recycled row does not show another venue's logo while the new one loads.
 */
public class HomeFeaturedVenuesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private final FeaturedVenueListener mListener;
    private final LayoutInflater mInflater;
    /**
     * The caller's list itself, not a copy; getItemCount and onBindViewHolder read it directly.
     */
    private final List<Venue> mVenues;

    public interface FeaturedVenueListener {
        void onFeaturedVenueClick(Venue venue);
    }

    public HomeFeaturedVenuesAdapter(Context context, List<Venue> venues, FeaturedVenueListener listener) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mListener = listener;
        mVenues = venues;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = mInflater.inflate(R.layout.home_favorites_item, viewGroup, false);
        return new ItemHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            itemHolder.venue = mVenues.get(i);
            // Clears the recycled image first so the previous venue's logo is not shown while the
            // new one loads.
            itemHolder.imageView.setImageResource(android.R.color.transparent);
            itemHolder.nameTextView.setText(itemHolder.venue.getShortName());
            PokerAtlasApp.glide(itemHolder.venue.getLogoUrl()).into(itemHolder.imageView);
        }
    }

    @Override
    public int getItemCount() {
        return mVenues.size();
    }



    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Set on every bind and read by onClick, so a tap reports the venue currently shown in the
         * row.
         */
        public Venue venue;
        public ImageView imageView;
        public RobotoTextView nameTextView;

        public ItemHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.favorite_image);
            nameTextView = itemView.findViewById(R.id.favorite_name_text);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                mListener.onFeaturedVenueClick(venue);
            }
        }
    }
}
