package com.braridor.pokeratlasmobile.objects.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.braridor.pokeratlasmobile.objects.Review

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ReviewsResponse {
    /**
     * Starts empty, so a missing "reviews" key gives an empty list, not null.
     */
    @JsonProperty("reviews")
    var reviews: MutableList<Review> = mutableListOf()
}
