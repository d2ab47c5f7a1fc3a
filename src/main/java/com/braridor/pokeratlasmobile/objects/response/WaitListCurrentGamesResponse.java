/*
 * Jackson reads a transaction id and a list of game id strings from the JSON reply, ignoring other
 * keys; null fields are omitted when it is written back out.
 */
package com.braridor.pokeratlasmobile.objects.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class WaitListCurrentGamesResponse
{

    @JsonProperty("transaction_id")
    private String transactionId;
    /**
     * Initialized empty so that a reply without "game_ids" still yields a list; the setter
     * replaces it wholesale, and the getter exposes the live list.
     */
    @JsonProperty("game_ids")
    private ArrayList<String> gameIds = new ArrayList<String>();

    @JsonProperty("transaction_id")
    public String getTransactionId()
    {
        return transactionId;
    }

    @JsonProperty("transaction_id")
    public void setTransactionId(String transactionId)
    {
        this.transactionId = transactionId;
    }

    @JsonProperty("game_ids")
    public ArrayList<String> getGameIds()
    {
        return gameIds;
    }

    @JsonProperty("game_ids")
    public void setGameIds(ArrayList<String> gameIds)
    {
        this.gameIds = gameIds;
    }

}
