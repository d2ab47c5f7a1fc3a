/*
 * Wraps the single TableCaptainPlayer object found under table_captain_player in a JSON reply.
 * With no default value, the getter returns null when that key is absent, and NON_NULL drops a
 * null value when the object is written out.
 */
package com.braridor.pokeratlasmobile.object.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.braridor.pokeratlasmobile.object.TableCaptainPlayer;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "table_captain_player"
})
public class TableCaptainPlayerResponse {

    @JsonProperty("table_captain_player")
    private TableCaptainPlayer tableCaptainPlayer;

    @JsonProperty("table_captain_player")
    public TableCaptainPlayer getTableCaptainPlayer() {
        return tableCaptainPlayer;
    }

    @JsonProperty("table_captain_player")
    public void setTableCaptainPlayer(TableCaptainPlayer tableCaptainPlayer) {
        this.tableCaptainPlayer = tableCaptainPlayer;
    }

}
