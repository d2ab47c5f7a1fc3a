/*
 * Shows one RecyclerView row per venue announcement, with the announcement as plain text and an
 * optional image from the shared Volley ImageLoader. Binding stores each row's Venue on its
 * ItemHolder, and a tap passes that Venue together with the row's image view to the
 * AnnouncementsListener.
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

import java.util.ArrayList;
import java.util.List;

public class HomeAnnouncementsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Venue> mVenues = new ArrayList<>();
    private LayoutInflater mInflater;
    private ImageLoader mImageLoader;
    private AnnouncementsListener mListener;

    public HomeAnnouncementsAdapter(Context context, List<Venue> venues, AnnouncementsListener announcementsListener) {
        mInflater = LayoutInflater.from(context);
        mImageLoader = VolleySingleton.getInstance().getImageLoader();
        mListener = announcementsListener;
        mVenues = venues;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.home_announcements_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            // Kept on the holder for onClick; a null list entry leaves it null and skips
            // everything below except the reset.
            itemHolder.venue = mVenues.get(position);

            //set default values
            itemHolder.announcementsTextView.setText("");
            // Reused holders keep the last row's state, so text and image are cleared before the
            // new venue is applied; without this, a venue with no image would show the previous
            // picture.
            itemHolder.imageView.setImageUrl(null, mImageLoader);
            itemHolder.imageView.setImageResource(android.R.color.transparent);

            if (itemHolder.venue != null) {
                String html = Util.bbcodeToHtml(itemHolder.venue.getAnnouncement());
                // The announcement goes through Util.bbcodeToHtml and then Html.fromHtml; toString
                // keeps only the plain characters, and trim strips surrounding whitespace.
                String announcement = Html.fromHtml(html).toString().trim();
                itemHolder.announcementsTextView.setText(announcement);

                String url = null;
                if (itemHolder.venue.getImage() != null) {
                    url = itemHolder.venue.getImage().getUrl();
                }

                // Only a URL accepted by Util.checkString starts a load; otherwise the transparent
                // placeholder remains.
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

        public ItemHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.announcement_image);
            announcementsTextView = itemView.findViewById(R.id.announcement_text);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // The image view is passed along with the venue so the listener can work with the
                // exact view that was tapped; with no listener, taps are ignored.
                mListener.onAnnouncementClick(venue, imageView);
            }
        }
    }

    public interface AnnouncementsListener {
        void onAnnouncementClick(Venue venue, FadeInNetworkImageView imageView);
    }
}
