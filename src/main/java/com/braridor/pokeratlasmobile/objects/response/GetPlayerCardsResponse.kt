/*
 * Jackson target for the player_cards list; it starts as an empty list, so a reply without that
 * key gives no cards instead of null.
 */
package com.braridor.pokeratlasmobile.objects.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.braridor.pokeratlasmobile.objects.PlayerCard

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class GetPlayerCardsResponse {

    @JsonProperty("player_cards") var playerCards: List<PlayerCard> = ArrayList()
}
