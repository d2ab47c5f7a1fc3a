/*
 * Maps a reply carrying a transaction_id string and a game_ids array of strings. Jackson reads
 * them in through the setters, and callers read them through the getters.
 */
package com.braridor.pokeratlasmobile.object.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "transaction_id",
        "game_ids"
})
public class WaitListCurrentGamesResponse {

    @JsonProperty("transaction_id")
    private String transactionId;
    // Declared as a concrete ArrayList, so Jackson builds an ArrayList for game_ids. It starts
    // empty, so a missing key yields an empty list, while transactionId stays null.
    @JsonProperty("game_ids")
    private ArrayList<String> gameIds = new ArrayList<>();

    @JsonProperty("transaction_id")
    public String getTransactionId() {
        return transactionId;
    }

    @JsonProperty("transaction_id")
    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    @JsonProperty("game_ids")
    public ArrayList<String> getGameIds() {
        return gameIds;
    }

    @JsonProperty("game_ids")
    public void setGameIds(ArrayList<String> gameIds) {
        this.gameIds = gameIds;
    }

}
