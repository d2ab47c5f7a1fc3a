/*
 * Shows one row per venue announcement in a RecyclerView, each with the venue's short name, the
 * announcement as plain text and an optional image loaded through the shared Volley ImageLoader.
 * onBindViewHolder stores the row's Venue in its ItemHolder, and a tap on the row hands that
 * stored Venue to the AnnouncementsListener given at construction.
 */
package com.braridor.pokeratlasmobile.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.network.VolleySingleton;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.widget.FadeInNetworkImageView;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

import java.util.List;

public class AreaAnnouncementsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater mInflater;
    private final ImageLoader mImageLoader;
    private final AnnouncementsListener mListener;
    /**
     * The list passed in is stored as given and read at each call, so positions index straight
     * into it and any edit to it needs a notify call to show.
     */
    private final List<Venue> mVenues;

    public AreaAnnouncementsAdapter(Context context, List<Venue> venues, AnnouncementsListener announcementsListener) {
        mInflater = LayoutInflater.from(context);
        mImageLoader = VolleySingleton.getInstance().getImageLoader();
        mListener = announcementsListener;
        mVenues = venues;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.area_announcements_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            // Stored on the holder so onClick reports the venue bound last, which is null if the
            // list holds a null entry.
            itemHolder.venue = mVenues.get(position);

            //set default values
            itemHolder.announcementsTextView.setText("");
            // Holders are reused, so every field is cleared first; otherwise a null venue or a
            // missing image would leave the previous row's name or picture showing.
            itemHolder.venueNameTextView.setText("");
            itemHolder.imageView.setImageUrl(null, mImageLoader);
            itemHolder.imageView.setImageResource(android.R.color.transparent);

            if (itemHolder.venue != null) {
                itemHolder.venueNameTextView.setText(itemHolder.venue.getShortName());
                String html = Util.bbcodeToHtml(itemHolder.venue.getAnnouncement());
                // Html.fromHtml turns the converted markup into styled text, and toString drops
                // the styling, so the row shows plain text; trim removes leading and trailing
                // whitespace left by the markup.
                String announcement = Html.fromHtml(html).toString().trim();
                itemHolder.announcementsTextView.setText(announcement);

                String url = null;
                if (itemHolder.venue.getImage() != null) {
                    url = itemHolder.venue.getImage().getUrl();
                }

                // The image is requested only when Util.checkString accepts the URL; otherwise the
                // transparent placeholder set above stays.
                if (Util.checkString(url)) {
                    itemHolder.imageView.setImageUrl(url, mImageLoader);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mVenues.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public Venue venue;
        public FadeInNetworkImageView imageView;
        public RobotoTextView announcementsTextView;
        public RobotoTextView venueNameTextView;

        public ItemHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.announcement_image);
            announcementsTextView = itemView.findViewById(R.id.announcement_text);
            venueNameTextView = itemView.findViewById(R.id.announcement_venue_text);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // With a null listener, taps do nothing.
            if (mListener != null) {
                mListener.onAnnouncementClick(venue);
            }
        }
    }

    public interface AnnouncementsListener {
        void onAnnouncementClick(Venue venue);
    }
}
