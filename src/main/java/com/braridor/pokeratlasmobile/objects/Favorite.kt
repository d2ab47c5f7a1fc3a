/*
 * Maps one favourite entry: its own id, the id of the favourited item, a type label for that item,
 * and a destroyed flag. Each is null when its key is absent.
 */
package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A user favourite. favoriteableType holds a FavoriteType label (Venue, Series, Tournament,
 * TournamentOccurrence, CashGame).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class Favorite {
    @JsonProperty("id")
    var id: Int? = null
    @JsonProperty("favoriteable_id")
    var favoriteableId: Int? = null
    @JsonProperty("favoriteable_type")
    var favoriteableType: String? = null
    @JsonProperty("destroyed")
    var destroyed: Boolean? = null
}
