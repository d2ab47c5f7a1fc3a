package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A venue review. reviewableId is the reviewed venue's id.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class Review {
    @JsonProperty("id")
    var id: Int? = null
    @JsonProperty("user")
    var user: User? = null
    @JsonProperty("created_at")
    var createdAt: String? = null
    @JsonProperty("rating")
    var rating: Float? = null
    @JsonProperty("headline")
    var headline: String? = null
    @JsonProperty("body")
    var body: String? = null
    @JsonProperty("category_ratings")
    var categoryRatings: List<CategoryRating>? = null
    @JsonProperty("review_responses")
    var reviewResponses: List<Response>? = null
    @JsonProperty("reviewable_id")
    var reviewableId: Int? = null

    /**
     * The author's image, null when no user came with the review.
     */
    val userImageUrl: String?
        get() = user?.imageUrl

    /**
     * The venue's answer to a review.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class Response {
        @JsonProperty("created_at")
        var createdAt: String? = null
        @JsonProperty("body")
        var body: String? = null
    }
}
