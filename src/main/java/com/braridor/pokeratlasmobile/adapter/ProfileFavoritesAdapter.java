/*
 * Shows a user's favorites in a RecyclerView, with each row displaying the name of the favorited
 * venue or cash game. Binding looks the favorite's id up in in-memory maps of venues and cash
 * games. On a miss it requests the object from VenuesManager or CashGamesManager, stores a
 * successful result in the map, and calls notifyItemChanged so the row binds again and now hits
 * the map. Both maps are shared by all rows, and entries are added and never removed. Row clicks
 * pass the bound favorite and its image view to the FavoriteListener.
 */
package com.braridor.pokeratlasmobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.network.CashGamesManager;
import com.braridor.pokeratlasmobile.network.VenuesManager;
import com.braridor.pokeratlasmobile.objects.CashGame;
import com.braridor.pokeratlasmobile.objects.Favorite;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.objects.enums.FavoriteType;
import com.braridor.pokeratlasmobile.objects.response.CashGameResponse;
import com.braridor.pokeratlasmobile.objects.response.VenueResponse;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfileFavoritesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    private FavoriteListener mListener;
    /**
     * The constructor replaces this initializer with the caller's list itself, and getItemCount
     * and binding read that list directly.
     */
    private List<Favorite> mFavorites = new ArrayList<>();

    /**
     * Keyed by server id. Entries come only from successful request callbacks.
     */
    private Map<Integer, Venue> mVenuesMap = new HashMap<>();
    private Map<Integer, CashGame> mCashGamesMap = new HashMap<>();

    public ProfileFavoritesAdapter(Context ctx, List<Favorite> favorites, FavoriteListener listener) {
        mInflater = LayoutInflater.from(ctx);
        mListener = listener;
        mFavorites = favorites;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(mInflater.inflate(R.layout.home_favorites_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            itemHolder.favorite = mFavorites.get(position);

            // Blanks the recycled row first so it does not show a previous favorite's name while
            // data loads.
            itemHolder.favoriteNameTextView.setText("");
            itemHolder.favoriteImage.setImageResource(android.R.color.transparent);

            // Types are matched by comparing the string to the enum's name. Types other than venue
            // or cash game leave the row blank.
            if (itemHolder.favorite.getFavoriteableType().equals(FavoriteType.VENUE.getName())) {
                Venue venue = mVenuesMap.get(itemHolder.favorite.getFavoriteableId());
                if (venue != null) {
                    itemHolder.favoriteNameTextView.setText(venue.getShortName());
                } else {
                    VenuesManager.getVenueById(itemHolder.favorite.getFavoriteableId(), true, new VenuesManager.RequestListener<VenueResponse>() {
                        @Override
                        public void onFinished(VenueResponse response, int statusCode) {
                            // A response whose venue or id is null is ignored and the row stays
                            // blank. Errors are dropped the same way.
                            Venue updVenue = response.getVenue();
                            if (updVenue != null && updVenue.getId() != null) {
                                mVenuesMap.put(updVenue.getId(), updVenue);

                                // The position was captured when the request started. Notifying it
                                // rebinds that row, which now finds the venue in the map.
                                notifyItemChanged(position);
                            }
                        }

                        @Override
                        public void onError(String error) {
                        }
                    });
                }
            } else if (itemHolder.favorite.getFavoriteableType().equals(FavoriteType.CASH_GAME.getName())) {
                CashGame cashGame = mCashGamesMap.get(itemHolder.favorite.getFavoriteableId());
                if (cashGame != null) {
                    itemHolder.favoriteNameTextView.setText(cashGame.getGameNameLong());
                    // The venue fetched here is only stored in mVenuesMap, which venue rows also
                    // read. This row's text comes from the cash game alone.
                    Venue venue = mVenuesMap.get(cashGame.getVenueId());
                    if (venue == null) {
                        VenuesManager.getVenueById(cashGame.getVenueId(), true, new VenuesManager.RequestListener<VenueResponse>() {
                            @Override
                            public void onFinished(VenueResponse response, int statusCode) {
                                Venue updVenue = response.getVenue();
                                if (updVenue != null && updVenue.getId() != null) {
                                    mVenuesMap.put(updVenue.getId(), updVenue);

                                    notifyItemChanged(position);
                                }
                            }

                            @Override
                            public void onError(String error) {
                            }
                        });
                    }
                } else {
                    // After a cash game arrives and the row rebinds, the branch above may then
                    // fetch its venue, so one row can trigger two requests in turn.
                    CashGamesManager.getCashGameById(itemHolder.favorite.getFavoriteableId(), new CashGamesManager.RequestListener<CashGameResponse>() {
                        @Override
                        public void onFinished(CashGameResponse response) {
                            CashGame updCashGame = response.getCashGame();
                            if (updCashGame != null && updCashGame.getId() != null) {
                                mCashGamesMap.put(updCashGame.getId(), updCashGame);

                                notifyItemChanged(position);
                            }
                        }

                        @Override
                        public void onError(String error) {

                        }
                    });
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mFavorites.size();
    }

    /**
     * Called on a row tap with the bound favorite and the row's image view.
     */
    public interface FavoriteListener {
        void onFavoriteClick(Favorite favorite, ImageView favoriteImage);
    }

    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RobotoTextView favoriteNameTextView;
        public ImageView favoriteImage;
        /**
         * Set on every bind so onClick reports the favorite currently shown in this row.
         */
        public Favorite favorite;

        public ItemHolder(View itemView) {
            super(itemView);
            favoriteImage = itemView.findViewById(R.id.favorite_image);
            favoriteNameTextView = itemView.findViewById(R.id.favorite_name_text);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With a null listener, taps do nothing.
            if (mListener != null) {
                mListener.onFavoriteClick(favorite, favoriteImage);
            }
        }
    }
}
