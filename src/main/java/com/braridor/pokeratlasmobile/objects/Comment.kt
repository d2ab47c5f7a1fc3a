/*
 * A user comment read from JSON, holding its markup body, creation time, pro flag and the posting
 * user, with helpers that read the user's image URL and username.
 */
package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class Comment {
    @JsonProperty("body_markup")
    var bodyMarkup: String? = null
    @JsonProperty("created_at")
    var createdAt: String? = null
    /**
     * Defaults to false, and the private setter below keeps outside code from changing it.
     */
    @JsonProperty("pro")
    var pro: Boolean = false
        private set
    @JsonProperty("user_id")
    var userId: Int? = null
    @JsonProperty("user")
    var user: User? = null

    /**
     * Each helper returns null when user is absent instead of throwing.
     */
    fun getUserImageUrl() = if (user != null) user!!.imageUrl else null
    fun getUsername() = if (user != null) user!!.username else null
}
