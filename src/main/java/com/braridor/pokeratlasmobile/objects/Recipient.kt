/*
 * Maps an id, venue id, venue name, short name and title, each null when its key is absent.
 * Nothing links venueId to venueName.
 */
package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class Recipient {
    @JsonProperty("id")
    var id: Int? = null
    @JsonProperty("venue_id")
    var venueId: Int? = null
    @JsonProperty("venue_name")
    var venueName: String? = null
    @JsonProperty("short_name")
    var shortName: String? = null
    @JsonProperty("title")
    var title: String? = null
}
