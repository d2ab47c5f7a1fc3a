/*
 * Maps a discussion category's id, name, summary, position and read-only flag, each null when its
 * key is absent. Position is an Int as sent, and nothing here sorts by it.
 */
package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class TableTalkCategory {
    @JsonProperty("id")
    var id: Int? = null
    @JsonProperty("name")
    var name: String? = null
    @JsonProperty("summary")
    var summary: String? = null
    @JsonProperty("position")
    var position: Int? = null
    @JsonProperty("read_only")
    var readOnly: Boolean? = null
}
