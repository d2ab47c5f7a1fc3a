/*
 * One day's entry as a raw nested list of strings plus a type string; absent keys stay null.
 */
package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class DayHours {

    @JsonProperty("hours")
    var hours: List<List<String>>? = null

    @JsonProperty("type")
    var type: String? = null
}
