/*
 * Holds one redemption entry decoded from JSON keys prefixed with redemption_, with each value
 * kept as a nullable string.
 */
package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Being a data class, two entries with equal type, value and instructions compare equal and hash
 * alike.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ValueTownRedemption(
    @JsonProperty("redemption_type")
    var type: String? = null,
    @JsonProperty("redemption_value")
    var value: String? = null,
    @JsonProperty("redemption_instructions")
    var instructions: String? = null,
)
