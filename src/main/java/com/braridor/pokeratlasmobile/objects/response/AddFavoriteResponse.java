/*
 * Jackson maps the JSON reply's "favorite" key onto one Favorite field. Other keys are ignored,
 * and a null favorite is left out on serialization. If the key is absent, getFavorite returns
 * null.
 */
package com.braridor.pokeratlasmobile.objects.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.braridor.pokeratlasmobile.objects.Favorite;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AddFavoriteResponse
{
    @JsonProperty("favorite")
    private Favorite favorite;

    @JsonProperty("favorite")
    public Favorite getFavorite()
    {
        return favorite;
    }

    @JsonProperty("favorite")
    public void setFavorite(Favorite favorite)
    {
        this.favorite = favorite;
    }
}
