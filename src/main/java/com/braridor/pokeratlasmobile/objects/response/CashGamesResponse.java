/*
 * Jackson binds the "cash_games" array to a list of CashGame objects, skipping unknown keys.
 */
package com.braridor.pokeratlasmobile.objects.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.braridor.pokeratlasmobile.objects.CashGame;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CashGamesResponse
{
    /**
     * Starts empty, so a response lacking the key gives an empty list, not null; the getter
     * returns this same list object.
     */
    @JsonProperty("cash_games")
    private List<CashGame> cashGames = new ArrayList<CashGame>();

    @JsonProperty("cash_games")
    public List<CashGame> getCashGames()
    {
        return cashGames;
    }

    @JsonProperty("cash_games")
    public void setCashGames(List<CashGame> cashGames)
    {
        this.cashGames = cashGames;
    }
}
