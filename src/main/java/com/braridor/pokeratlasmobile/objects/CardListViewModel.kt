package com.braridor.pokeratlasmobile.objects

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton

/**
 * Colors are resolved ints; the secondary constructors pick them per card kind.
 */
data class CardListViewModel(val backgroundColor:Int,
                            val textColor: Int,
                            val venueImageURL: String?,
                            val cardNumber: String,
                            var type: CardListType = CardListType.PLAYER,
                            var localCard: CardUser? = null) {

    //use this for 'empty' card, such as for Bankroll or Pay
    constructor(cardType: CardListType = CardListType.PLAYER):
        this( ContextCompat.getColor(PokerAtlasApp.getContext(), if (cardType == CardListType.BANKROLL) R.color.white else R.color.MidnightBlue),
            if (cardType == CardListType.BANKROLL) ContextCompat.getColor(PokerAtlasApp.getContext(), R.color.black) else Color.WHITE,
            null,
            PokerAtlasSingleton.getInstance().userId.toString(),
            cardType,
            null )

    // Card for the paid list type
    constructor(context: Context):
        this( ContextCompat.getColor(context, R.color.MidnightBlue),
            Color.WHITE,
            null,
            PokerAtlasSingleton.getInstance().userId.toString() ,
            CardListType.PAID,
            null)

    /**
     * Colors come from the card's parsed colors, which fall back to the card's defaults when
     * missing or invalid, and a missing number becomes an empty string.
     */
    constructor(localCard: CardUser):
        this( localCard.parsedBackgroundColor,
            localCard.parsedTextColor,
            localCard.venueImageUrl,
            localCard.number ?: "",
            CardListType.PLAYER,
            localCard)
}
