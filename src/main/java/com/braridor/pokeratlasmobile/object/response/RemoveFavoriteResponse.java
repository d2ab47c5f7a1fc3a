/*
 * Wraps the single Favorite returned under the favorite key of a JSON reply. The field has no
 * default, so the getter returns null if the key is missing.
 */
package com.braridor.pokeratlasmobile.object.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.braridor.pokeratlasmobile.object.Favorite;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "favorite"
})
public class RemoveFavoriteResponse {

    @JsonProperty("favorite")
    private Favorite favorite;

    @JsonProperty("favorite")
    public Favorite getFavorite() {
        return favorite;
    }

    @JsonProperty("favorite")
    public void setFavorite(Favorite favorite) {
        this.favorite = favorite;
    }

}
