/*
 * Wraps the single "venue" object of a response. venue is null when the key is absent, and other
 * keys are ignored.
 */
package com.braridor.pokeratlasmobile.objects.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.braridor.pokeratlasmobile.objects.Venue

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class VenueResponse {
    @JsonProperty("venue")
    var venue: Venue? = null
}
