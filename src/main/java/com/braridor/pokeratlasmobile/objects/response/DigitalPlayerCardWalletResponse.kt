package com.braridor.pokeratlasmobile.objects.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.braridor.pokeratlasmobile.objects.ServerPlayerCard

/**
 * Display a list of a card responses.
 *
 * @property playerCards list of responses used to create player card display.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class DigitalPlayerCardWalletResponse {
    /**
     * Defaults to an empty list, so a response without "player_cards" still gives callers a list
     * to iterate.
     */
    @JsonProperty("player_cards")
    var playerCards: List<ServerPlayerCard> = arrayListOf()
}
