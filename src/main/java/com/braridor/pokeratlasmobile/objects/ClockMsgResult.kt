/*
 * Holds the Updated and Data strings of a JSON result, whose keys are capitalized unlike the other
 * objects here; unknown keys are ignored.
 */
package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ClockMsgResult {
    @JsonProperty("Updated")
    var updated: String? = null
    @JsonProperty("Data")
    var data: String? = null
}
