/*
 * Wraps the single TableTalk object under the table_talk key of a JSON reply. The getter returns
 * null when the key is missing, since the field has no default.
 */
package com.braridor.pokeratlasmobile.object.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.braridor.pokeratlasmobile.objects.TableTalk;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "table_talk"
})
public class TableTalkResponse {

    @JsonProperty("table_talk")
    private TableTalk tableTalk;

    @JsonProperty("table_talk")
    public TableTalk getTableTalk() {
        return tableTalk;
    }

    @JsonProperty("table_talk")
    public void setTableTalk(TableTalk tableTalk) {
        this.tableTalk = tableTalk;
    }

}
