/*
 * A client-side wallet of player cards that mirrors a server wallet reached through
 * DigitalPlayerCardWalletManager. Each public method starts a request and, in its listener,
 * updates the nested Cache before reporting to the caller's listener. When the server gives no
 * message, errors fall back to localized strings. getCards serves from the cache once a full list
 * has been stored, and initialize warms it with a listener that ignores the result. getFreshCard
 * and removeCard also store or clear a per-venue PIN in PokerAtlasSingleton.
 */
package com.braridor.pokeratlasmobile.state

import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.network.DigitalPlayerCardWalletManager
import com.braridor.pokeratlasmobile.objects.CardUser
import com.braridor.pokeratlasmobile.objects.response.GetPlayerCardsResponse
import com.braridor.pokeratlasmobile.objects.response.PostCardResponse
import com.braridor.pokeratlasmobile.objects.response.SuccessResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasApp.Companion.getMsg
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton.Companion.instance

class DigitalPlayerCardWallet {

    /**
     * Shared by every method here: full-list responses replace its contents, while single-card
     * responses update or add one entry.
     */
    val cache = Cache()

    // this is just a placeholder, external callers of this.getCards() should provide their own contextually relevant listener
    private val noOneIsListening = object : CardsListener {
        override fun onSuccess(cards: List<CardUser>) { }
        override fun onError(errorMessage: String) { }
    }

    // public API

    fun initialize() {
        // Once the cache is initialized this does nothing beyond calling the no-op listener.
        getCards(noOneIsListening)
    }

    fun getCards(callback: CardsListener) {
        // initialized is set only by resetTo, so until a wallet fetch or sync succeeds this
        // fetches the wallet.
        if (this.cache.initialized) {
            callback.onSuccess(this.cache.cache); return
        }
        DigitalPlayerCardWalletManager.getWallet(object: DigitalPlayerCardWalletManager.RequestListener<GetPlayerCardsResponse> {
            // A null response or missing playerCards becomes an empty list, and resetTo still
            // marks the cache initialized, so later getCards calls return that empty list without
            // refetching.
            override fun onFinished(response: GetPlayerCardsResponse?) = callback.onSuccess(
                cache.resetTo(response?.playerCards?.map { it.toCardUser() } ?: listOf())
            )
            override fun onError(errorMessage: String?) = callback.onError(
                errorMessage ?: getMsg(R.string.could_not_refresh_wallet)
            )
        })
    }

    fun syncWallet(wallet: List<CardUser>, callback: CardsListener) {
        DigitalPlayerCardWalletManager.syncWallet(wallet, object: DigitalPlayerCardWalletManager.RequestListener<GetPlayerCardsResponse> {
            override fun onFinished(response: GetPlayerCardsResponse?) {
                // The flag is set before the response is checked, so it is true even when onError
                // is reported below.
                instance.oldWalletHasBeenSynchronized = true
                // If playerCards is null, the cache update is skipped and the listener gets onError.
                callback.onSuccess(
                    cache.resetTo(
                        response?.playerCards?.map { it.toCardUser() } ?: return callback.onError(getMsg(R.string.could_not_sync_wallet))
                    )
                )
            }
            override fun onError(errorMessage: String?) = callback.onError(
                errorMessage ?: getMsg(R.string.could_not_sync_wallet)
            )
        })
    }

    fun getFreshCard(card: CardUser, pin: String, savePin: Boolean, callback: CardListener) {
        DigitalPlayerCardWalletManager.getFreshCard(card, pin, object: DigitalPlayerCardWalletManager.RequestListener<PostCardResponse> {
            override fun onFinished(response: PostCardResponse?) {
                // When savePin is true, venueId must be non-null or the !! throws; the PIN is
                // stored before the response is checked for a card.
                if (savePin) PokerAtlasSingleton.setPinFor(card.venueId!!, pin)
                // A response without a card calls onError.
                response?.playerCard?.toCardUser()?.let {
                    callback.onSuccess(cache.refresh(it))
                } ?: callback.onError(getMsg(R.string.could_not_refresh_card))
            }
            override fun onError(errorMessage: String?) {
                // A failed refresh clears the PIN for that venue, so the one just entered is not
                // kept.
                if (savePin) PokerAtlasSingleton.setPinFor(card.venueId!!, null)
                callback.onError(
                    errorMessage ?: getMsg(R.string.could_not_refresh_card)
                )
            }
        })
    }

    fun addCard(card: CardUser?, callback: CardListener) {
        // A null card returns without calling either listener method, unlike removeCard, which
        // reports success.
        card ?: return
        DigitalPlayerCardWalletManager.addToWallet(card, object: DigitalPlayerCardWalletManager.RequestListener<PostCardResponse> {
            override fun onFinished(response: PostCardResponse?) {
                response?.playerCard?.toCardUser()?.let { callback.onSuccess(cache.refresh(it)) } ?: callback.onError(getMsg(R.string.could_not_save_card))
            }
            override fun onError(errorMessage: String?) = callback.onError(
                errorMessage ?: getMsg(R.string.could_not_save_card)
            )
        })
    }

    fun removeCard(card: CardUser?, callback: RemoveListener) {
        if (card == null) { callback.onSuccess(); return }
        DigitalPlayerCardWalletManager.removeFromWallet(card, object: DigitalPlayerCardWalletManager.RequestListener<SuccessResponse> {
            override fun onFinished(response: SuccessResponse?) {
                // Clears the venue's PIN before dropping the card from the cache; venueId must be
                // non-null.
                PokerAtlasSingleton.setPinFor(card.venueId!!, null)
                cache.remove(card)
                callback.onSuccess()
            }
            override fun onError(errorMessage: String?) = callback.onError(
                errorMessage ?: getMsg(R.string.could_not_remove_card)
            )
        })
    }

    // listener types
    interface CardListener {
        fun onSuccess(card: CardUser)
        fun onError(errorMessage: String)
    }
    interface CardsListener {
        fun onSuccess(cards: List<CardUser>)
        fun onError(errorMessage: String)
    }
    interface RemoveListener {
        fun onSuccess()
        fun onError(errorMessage: String)
    }


    // internal store for managing the actual list of cards
    class Cache {
        var initialized = false
        val cache = ArrayList<CardUser>()

        /**
         * Replaces the whole list, so cards absent from the server response disappear locally.
         */
        fun resetTo(wallet: List<CardUser>): List<CardUser> {
            initialized = true
            cache.clear()
            cache.addAll(wallet)
            // Returns the argument rather than the internal list, so callers never hold the
            // mutable cache.
            return wallet
        }

        fun remove(card: CardUser) {
            cache.apply {
                // The break is required because the range was fixed at the old size: after
                // removeAt, continuing would read past the end. Only the first card with a
                // matching id is removed.
                for (i in 0 until size) if (get(i).id == card.id) { removeAt(i); break }
            }
        }

        fun refresh(card: CardUser): CardUser {
            cache.apply {
                // Upsert by id: with cache [id 1, id 2], refreshing id 2 replaces index 1 in
                // place, while id 3 falls through and is appended at the end.
                for (i in 0 until size) if (card.id == get(i).id) { set(i, card); return card }
            }
            cache.add(card)
            return card
        }
    }
}
