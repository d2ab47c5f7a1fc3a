/*
 * Holds a card's brand, last4 and expiry as strings read from JSON; unknown keys are ignored and
 * null fields are not written.
 */
package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class Card {
    @JsonProperty("brand")
    var brand: String? = null
    @JsonProperty("last4")
    var last4: String? = null
    @JsonProperty("expiry")
    var expiry: String? = null
}
