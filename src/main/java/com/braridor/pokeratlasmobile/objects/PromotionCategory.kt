package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A group of rewards promotions. promotions starts empty, so a missing key reads as no entries.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class PromotionCategory {
    @JsonProperty("category")
    var category: String? = null
    @JsonProperty("promotions")
    var promotions: List<PromotionResult> = mutableListOf()
}
