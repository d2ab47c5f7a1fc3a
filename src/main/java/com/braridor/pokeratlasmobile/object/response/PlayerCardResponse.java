/*
 * Wraps the single VenuePlayerCard found under venue_player_card in a JSON reply. The field has no
 * default, so the getter returns null when the key is absent, and NON_NULL leaves a null card out
 * when serializing.
 */
package com.braridor.pokeratlasmobile.object.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.braridor.pokeratlasmobile.objects.VenuePlayerCard;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "venue_player_card"
})
public class PlayerCardResponse {

    @JsonProperty("venue_player_card")
    private VenuePlayerCard venuePlayerCard;

    @JsonProperty("venue_player_card")
    public VenuePlayerCard getVenuePlayerCard() {
        return venuePlayerCard;
    }

    @JsonProperty("venue_player_card")
    public void setVenuePlayerCard(VenuePlayerCard venuePlayerCard) {
        this.venuePlayerCard = venuePlayerCard;
    }

}
