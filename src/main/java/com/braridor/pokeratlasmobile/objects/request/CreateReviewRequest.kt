/*
 * Holds the JSON body for posting a venue review. The venue id sits at the top level, and the
 * rating, text and per-category ratings are nested under "review".
 */
package com.braridor.pokeratlasmobile.objects.request

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Body of a new venue review. Category ids: 1 competition, 2 promos/comps, 3 dealers, 4 food and
 * drink, 5 management. Null fields are left out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CreateReviewRequest {

    @JsonProperty("venue_id")
    var venueId: Int? = null

    @JsonProperty("review")
    var review: Review? = null

    /**
     * Review and ReviewCategory are inner classes, so each instance has to be created from an
     * outer CreateReviewRequest.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    inner class Review {
        @JsonProperty("rating")
        var rating: Int? = null

        @JsonProperty("headline")
        var headline: String? = null

        @JsonProperty("body")
        var body: String? = null

        /**
         * Starts as an empty list rather than null, so it is sent as an empty array unless it is
         * set to null.
         */
        @JsonProperty("review_categories")
        var reviewCategories: MutableList<ReviewCategory>? = mutableListOf()
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    inner class ReviewCategory {
        @JsonProperty("id")
        var id: Int? = null

        @JsonProperty("rating")
        var rating: Int? = null
    }
}
