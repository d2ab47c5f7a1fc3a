/*
 * Maps the cash_games array of a JSON reply to a list of CashGame objects, read and written
 * through the annotated getter and setter.
 */
package com.braridor.pokeratlasmobile.object.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.braridor.pokeratlasmobile.object.CashGame;

import java.util.ArrayList;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "cash_games"
})
public class CashGamesResponse {

    // The empty default means an absent key gives callers an empty list, not null.
    @JsonProperty("cash_games")
    private List<CashGame> cashGames = new ArrayList<>();

    @JsonProperty("cash_games")
    public List<CashGame> getCashGames() {
        return cashGames;
    }

    @JsonProperty("cash_games")
    public void setCashGames(List<CashGame> cashGames) {
        this.cashGames = cashGames;
    }

}
