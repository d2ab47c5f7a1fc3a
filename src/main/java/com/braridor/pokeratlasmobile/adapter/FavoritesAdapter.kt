package com.braridor.pokeratlasmobile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.network.CashGamesManager
import com.braridor.pokeratlasmobile.network.SeriesManager
import com.braridor.pokeratlasmobile.network.TournamentsManager
import com.braridor.pokeratlasmobile.network.VenuesManager
import com.braridor.pokeratlasmobile.objects.Favorite
import com.braridor.pokeratlasmobile.objects.Tournament
import com.braridor.pokeratlasmobile.objects.enums.FavoriteType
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
     * Rows fetched so far (name, secondary text, logo url), keyed by favorite id; filled by
     * responses started in bind and read by later binds.
     */
    internal val mRows: MutableMap<Int?, Triple<String?, String?, String?>> = HashMap()

    interface FavoriteListener {
        fun onFavoriteClick(favorite: Favorite)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = mInflater.inflate(R.layout.favorites_item, parent, false)
        return ItemHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as? ItemHolder ?: return
        val favorite = mFavorites[position]
        itemHolder.favorite = favorite
        // Clear image and texts first so a recycled holder does not show the previous favorite
        // while this one is looked up.
        itemHolder.favoriteImage.setImageResource(android.R.color.transparent)
        itemHolder.favoriteNameTextView.setText("")
        itemHolder.favoriteSecondaryTextView.setText("")
        val row = mRows[favorite.id]
        if (row != null) {
            itemHolder.favoriteNameTextView.setText(row.first)
            itemHolder.favoriteSecondaryTextView.setText(row.second)
            PokerAtlasApp.glide(row.third).into(itemHolder.favoriteImage)
            return
        }
        val id = favorite.favoriteableId ?: return
        // Cache miss: fetch the favorite by its type, then rebind this row (at the position
        // captured when this bind started) so the next bind takes the cached branch.
        val show = { name: String?, secondary: String?, logoUrl: String? ->
            mRows[favorite.id] = Triple(name, secondary, logoUrl)
            notifyItemChanged(position)
        }
        val showTournament = { t: Tournament -> show(t.name, t.venue?.shortName, t.venue?.logoUrl) }
        when (FavoriteType.find(favorite.favoriteableType)) {
            FavoriteType.SERIES -> SeriesManager.getSeriesById(id) { r -> r?.series?.let { show(it.name, it.venueName, it.logoUrl) } }
            FavoriteType.CASH_GAME -> CashGamesManager.getCashGameById(id) { r -> r?.cashGame?.let { show(it.getGameNameLong(), it.buyIn, null) } }
            FavoriteType.TOURNAMENT -> TournamentsManager.getTournamentsByRecurringId(id) { r, _ -> r?.tournaments?.firstOrNull()?.let(showTournament) }
            FavoriteType.TOURNAMENT_OCCURRENCE -> TournamentsManager.getTournamentById(id) { r, _ -> r?.tournament?.let(showTournament) }
            // Venue answers for another id are dropped, so a cached row always matches its favorite.
            else -> VenuesManager.getVenueById(id, true) { r, _ -> r?.venue?.takeIf { it.id == id }?.let { show(it.shortName, it.address, it.logoUrl) } }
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
