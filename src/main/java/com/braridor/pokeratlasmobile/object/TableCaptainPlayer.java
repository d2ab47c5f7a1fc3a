package com.braridor.pokeratlasmobile.object;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The user's player card number at a venue, used to prefill card logins.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TableCaptainPlayer {
    @JsonProperty("player_card")
    private String playerCard;

    @JsonProperty("player_card")
    public String getPlayerCard() {
        return playerCard;
    }

    @JsonProperty("player_card")
    public void setPlayerCard(String playerCard) {
        this.playerCard = playerCard;
    }
}
