/*
 * Pairs a category name with an integer rating, both nullable, read from JSON with unknown keys
 * ignored and null fields left out.
 */
package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CategoryRating {
    @JsonProperty("name")
    var name: String? = null
    @JsonProperty("rating")
    var rating: Int? = null
}
