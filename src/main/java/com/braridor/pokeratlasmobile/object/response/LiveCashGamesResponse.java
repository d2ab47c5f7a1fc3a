/*
 * Binds the live_cash_games array of a JSON reply to a list of LiveCashGame objects. Jackson fills
 * it through the setter, and callers read it through the getter.
 */
package com.braridor.pokeratlasmobile.object.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.braridor.pokeratlasmobile.objects.LiveCashGame;

import java.util.ArrayList;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "live_cash_games"
})
public class LiveCashGamesResponse {

    // Starts empty, so a reply lacking live_cash_games leaves an empty list in place.
    @JsonProperty("live_cash_games")
    private List<LiveCashGame> liveCashGames = new ArrayList<>();

    @JsonProperty("live_cash_games")
    public List<LiveCashGame> getLiveCashGames() {
        return liveCashGames;
    }

    @JsonProperty("live_cash_games")
    public void setLiveCashGames(List<LiveCashGame> liveCashGames) {
        this.liveCashGames = liveCashGames;
    }

}
