package com.braridor.pokeratlasmobile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.network.VenuesManager
import com.braridor.pokeratlasmobile.objects.Favorite
import com.braridor.pokeratlasmobile.objects.Venue
import com.braridor.pokeratlasmobile.objects.response.VenueResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.widget.RobotoTextView

/**
 * Represents a list of Favorite objects
 */
class FavoritesAdapter(context: Context, favorites: List<Favorite>, listener: FavoriteListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Held by reference, not copied; rows show whatever the list holds when they are rebound.
     */
    private val mFavorites: List<Favorite> = favorites
    private val mListener: FavoriteListener? = listener
    /**
     * Venues fetched so far, keyed by favoriteableId; filled by responses started in bind and read
     * by later binds.
     */
    internal val mVenuesMap: MutableMap<Int?, Venue> = HashMap()

    interface FavoriteListener {
        fun onFavoriteClick(favorite: Favorite)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = mInflater.inflate(R.layout.favorites_item, parent, false)
        return ItemHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as? ItemHolder ?: return
        itemHolder.favorite = mFavorites[position]
        // Clear image and texts first so a recycled holder does not show the previous favorite
        // while its venue is looked up.
        itemHolder.favoriteImage.setImageResource(android.R.color.transparent)
        itemHolder.favoriteNameTextView.setText("")
        itemHolder.favoriteSecondaryTextView.setText("")
        val venue = mVenuesMap[itemHolder.favorite!!.favoriteableId]
        if (venue != null) {
            itemHolder.favoriteNameTextView.setText(venue.shortName)
            itemHolder.favoriteSecondaryTextView.setText(venue.address)

            val logoUrl = venue.logoUrl
            PokerAtlasApp.glide(logoUrl).into(itemHolder.favoriteImage)
        } else {
            if (itemHolder.favorite?.favoriteableId != null) {
                val venueId = itemHolder.favorite?.favoriteableId
                if (venueId != null) {
                    // Cache miss: fetch the venue, then rebind this row so the next bind takes the
                    // cached branch.
                    VenuesManager.getVenueById(venueId, true, object : VenuesManager.RequestListener<VenueResponse> {
                        override fun onFinished(responseObject: VenueResponse?, pageNum: Int) {
                            // Empty responses or ones for another id are dropped, so a cache entry
                            // always matches its key.
                            if (responseObject == null || responseObject.venue == null || responseObject.venue!!.id == null || responseObject.venue!!.id != venueId) {
                                return
                            }
                            mVenuesMap[responseObject.venue!!.id] = responseObject.venue!!
                            // Uses the position captured when this bind started.
                            notifyItemChanged(position)
                        }
                    })
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return mFavorites.size
    }

    private inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var favorite: Favorite? = null

        var favoriteImage: ImageView = itemView.findViewById<View>(R.id.favorite_image) as ImageView
        var favoriteNameTextView: RobotoTextView = itemView.findViewById<View>(R.id.favorite_name_text) as RobotoTextView
        var favoriteSecondaryTextView: RobotoTextView = itemView.findViewById<View>(R.id.favorite_secondary_text) as RobotoTextView

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            mListener?.onFavoriteClick(favorite!!)
        }
    }
}
