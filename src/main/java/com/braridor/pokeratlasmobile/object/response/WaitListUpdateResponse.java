/*
 * Jackson bean holding the transaction_id and game_ids keys of a JSON reply. Null values are
 * omitted on output, and transaction_id is written first.
 */
package com.braridor.pokeratlasmobile.object.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "transaction_id"
})
public class WaitListUpdateResponse {

    @JsonProperty("transaction_id")
    private String transactionId;
    @JsonProperty("game_ids")
    private ArrayList<String> gameIds;

    // Starts with an empty list, so a reply without game_ids never leaves getGameIds returning
    // null.
    public WaitListUpdateResponse() {
        gameIds = new ArrayList<>();
    }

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
