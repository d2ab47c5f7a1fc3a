/*
 * Jackson target that unwraps a reply's favorite object into a Favorite; it is null when the key
 * is missing, and unknown fields are ignored.
 */
package com.braridor.pokeratlasmobile.objects.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.braridor.pokeratlasmobile.objects.Favorite

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class FavoriteResponse {

    @JsonProperty("favorite")
    var favorite: Favorite? = null

}
