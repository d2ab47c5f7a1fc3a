/*
 * Maps a deals reply into two lists, read from the "deals" and "featured_deals" keys; either list
 * is null when its key is missing.
 */
package com.braridor.pokeratlasmobile.objects.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.braridor.pokeratlasmobile.objects.ValueTownDeal

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ValueTownDealsResponse {

    @JsonProperty("deals")
    var deals: List<ValueTownDeal>? = null

    @JsonProperty("featured_deals")
    var featured: List<ValueTownDeal>? = null
}
