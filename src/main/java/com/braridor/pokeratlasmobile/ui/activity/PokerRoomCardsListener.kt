package com.braridor.pokeratlasmobile.ui.activity

import android.content.Intent
import android.widget.Toast
import com.google.gson.Gson
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.objects.CardUser
import com.braridor.pokeratlasmobile.objects.Venue
import com.braridor.pokeratlasmobile.objects.VenuePlayerCard
import com.braridor.pokeratlasmobile.state.DigitalPlayerCardWallet
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton
import com.braridor.pokeratlasmobile.ui.util.PINInputDialog

class PokerRoomCardsListener(private val activity: PokerRoomActivity) : DigitalPlayerCardWallet.CardsListener {

    override fun onSuccess(cards: List<CardUser>) {
        activity.hideProgressBar()

        // Iterate the available cards and see if we have a match
        cards.forEach { cardUser ->
            if (cardUser.venueId == activity.mVenue!!.id) {
                // Found a match, open the card details
                val pin = PokerAtlasSingleton.getPinFor(cardUser.venueId!!)

                // A stored PIN is used only when the card also has a playerId; otherwise the user
                // is asked to enter one.
                if (cardUser.playerId != null && pin != null) {
                    activity.showCardDetails(cardUser, pin)
                } else {
                    PINInputDialog.display(activity, activity.getString(R.string.title_pin_for, cardUser.venue!!.shortName), PlayerCardPinListener(activity, cardUser))
                }

                // Only the first card matching this venue is handled. Returning here skips the
                // login screen.
                return
            }
        }

        // No matches, so now open the login screen, passing along the venue data
        val intent = Intent(activity, PlayerCardLoginActivity::class.java)
        // Venue and player-card data are sent as JSON strings under these keys.
        intent.putExtra("venue", Gson().toJson(activity.mVenue, Venue::class.java))
        intent.putExtra("venuePlayerCard", Gson().toJson(activity.mVenuePlayerCard, VenuePlayerCard::class.java))

        // Pass along the currency locale of the first cash game
        val cashGames = activity.mVenue!!.cashGames

        // cashGames must be non-null here. When it is empty, no currencyLocale extra is sent.
        if (cashGames!!.isNotEmpty()) {
            intent.putExtra("currencyLocale", cashGames[0].currencyLocale)
        }

        activity.startActivity(intent)
    }

    /**
     * The error text is shown to the user as given.
     */
    override fun onError(errorMessage: String) {
        activity.hideProgressBar()

        Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show()
    }
}
