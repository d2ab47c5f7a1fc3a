/*
 * Jackson fills five fields from the JSON reply: a transaction id, the no-show countdown and
 * warning, the alias used, and a list of game ids. The scalars are kept as strings exactly as
 * received, with no parsing, so a caller that needs a number from the countdown must parse it
 * itself. Unknown keys are ignored, and null fields are omitted when serializing.
 */
package com.braridor.pokeratlasmobile.objects.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class WaitListRegisterResponse
{

    /**
     * Each of these four string fields stays null when its key is absent from the reply.
     */
    @JsonProperty("transaction_id")
    private String transactionId;
    @JsonProperty("no_show_countdown")
    private String noShowCountdown;
    @JsonProperty("no_show_warning")
    private String noShowWarning;
    @JsonProperty("alias_used")
    private String aliasUsed;
    /**
     * Unlike the string fields, this starts as an empty list, so an absent key gives an empty list
     * rather than null.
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

    @JsonProperty("no_show_countdown")
    public String getNoShowCountdown()
    {
        return noShowCountdown;
    }

    @JsonProperty("no_show_countdown")
    public void setNoShowCountdown(String noShowCountdown)
    {
        this.noShowCountdown = noShowCountdown;
    }

    @JsonProperty("no_show_warning")
    public String getNoShowWarning()
    {
        return noShowWarning;
    }

    @JsonProperty("no_show_warning")
    public void setNoShowWarning(String noShowWarning)
    {
        this.noShowWarning = noShowWarning;
    }

    @JsonProperty("alias_used")
    public String getAliasUsed()
    {
        return aliasUsed;
    }

    @JsonProperty("alias_used")
    public void setAliasUsed(String aliasUsed)
    {
        this.aliasUsed = aliasUsed;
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
