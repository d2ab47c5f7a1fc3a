/*
 * Maps the table_talks array of a JSON reply to a list of TableTalk objects, exposed to Jackson
 * and to callers through the getter and setter.
 */
package com.braridor.pokeratlasmobile.object.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.braridor.pokeratlasmobile.object.TableTalk;

import java.util.ArrayList;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "table_talks"
})
public class GetTableTalksResponse {

    // Defaults to an empty list, so a reply without table_talks still yields a usable list.
    @JsonProperty("table_talks")
    private List<TableTalk> tableTalks = new ArrayList<>();

    @JsonProperty("table_talks")
    public List<TableTalk> getTableTalks() {
        return tableTalks;
    }

    @JsonProperty("table_talks")
    public void setTableTalks(List<TableTalk> tableTalks) {
        this.tableTalks = tableTalks;
    }

}
