/*
 * Jackson maps a JSON object onto this bean through the annotated fields and accessors. It carries
 * the keys transaction_id, game_ids, no_show_countdown, no_show_warning and alias_used. When
 * serialized, null values are left out. The listed keys are written first, in the given order, and
 * game_ids follows them because it is not in that list.
 */
package com.braridor.pokeratlasmobile.object.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "transaction_id",
    "no_show_countdown",
    "no_show_warning",
    "alias_used"
})
public class WaitListRegisterResponse {

    @JsonProperty("transaction_id")
    private String transactionId;
    @JsonProperty("game_ids")
    private ArrayList<String> gameIds;
    @JsonProperty("no_show_countdown")
    private String noShowCountdown;
    @JsonProperty("no_show_warning")
    private String noShowWarning;
    @JsonProperty("alias_used")
    private String aliasUsed;

    // Jackson builds the object with this constructor before it calls any setter, so a reply
    // without game_ids gives an empty list rather than null.
    public WaitListRegisterResponse() {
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

    @JsonProperty("no_show_countdown")
    public String getNoShowCountdown() {
        return noShowCountdown;
    }

    @JsonProperty("no_show_countdown")
    public void setNoShowCountdown(String noShowCountdown) {
        this.noShowCountdown = noShowCountdown;
    }

    @JsonProperty("no_show_warning")
    public String getNoShowWarning() {
        return noShowWarning;
    }

    @JsonProperty("no_show_warning")
    public void setNoShowWarning(String noShowWarning) {
        this.noShowWarning = noShowWarning;
    }

    @JsonProperty("alias_used")
    public String getAliasUsed() {
        return aliasUsed;
    }

    @JsonProperty("alias_used")
    public void setAliasUsed(String aliasUsed) {
        this.aliasUsed = aliasUsed;
    }

    // Returns the stored list itself, not a copy, so changes made by the caller show up in this
    // object.
    @JsonProperty("game_ids")
    public ArrayList<String> getGameIds() {
        return gameIds;
    }

    // Stores the reference it is given, replacing the list that the constructor created.
    @JsonProperty("game_ids")
    public void setGameIds(ArrayList<String> gameIds) {
        this.gameIds = gameIds;
    }

}
