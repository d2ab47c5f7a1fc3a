/*
 * Carries the same transaction_id and game_ids pair as WaitListCurrentGamesResponse, bound by
 * Jackson from the JSON reply, with unknown keys ignored and nulls omitted on output.
 */
package com.braridor.pokeratlasmobile.objects.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class WaitListUpdateResponse
{
    @JsonProperty("transaction_id")
    private String transactionId;

    /**
     * Begins as an empty list, so it is non-null when the reply has no game_ids key; getGameIds
     * returns this same object.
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
