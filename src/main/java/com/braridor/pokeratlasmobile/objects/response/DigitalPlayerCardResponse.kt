package com.braridor.pokeratlasmobile.objects.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.braridor.pokeratlasmobile.objects.ServerPlayerCard

/**
 * Display model for player card responses.
 *
 * @property playerCard response data used to create player card display.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class DigitalPlayerCardResponse {
    /**
     * Defaults to a new ServerPlayerCard, so a response without "player_card" still gives callers
     * a card object.
     */
    @JsonProperty("player_card")
    var playerCard: ServerPlayerCard = ServerPlayerCard()
}
