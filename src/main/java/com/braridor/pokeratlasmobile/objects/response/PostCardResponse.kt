/*
 * Reads the player card from the "player_card" key of a response. playerCard stays null when the
 * key is missing, and other keys are skipped.
 */
package com.braridor.pokeratlasmobile.objects.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.braridor.pokeratlasmobile.objects.PlayerCard

/**
 * A player card as saved in the user's wallet.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class PostCardResponse {
    @JsonProperty("player_card")
    var playerCard: PlayerCard? = null
}
