/*
 * Holds one discussion post read by Jackson: its author, category id, timestamps, comment count
 * and comment list. userImageUrl reaches through the author to get the image.
 */
package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class TableTalk {
    @JsonProperty("id")
    var id: Int? = null
    @JsonProperty("title")
    var title: String? = null
    @JsonProperty("user")
    var user: User? = null
    @JsonProperty("body_markup")
    var bodyMarkup: String? = null
    @JsonProperty("table_talk_category_id")
    var tableTalkCategoryId: Int? = null
    @JsonProperty("created_at")
    var createdAt: String? = null
    @JsonProperty("updated_at")
    var updatedAt: String? = null
    /**
     * Taken as sent and kept apart from comments, so it can be set while the list is null or can
     * differ from the list's size.
     */
    @JsonProperty("comments_count")
    var commentsCount: Int? = null
    @JsonProperty("comments")
    var comments: List<Comment>? = null

    /**
     * The author's image, null when no user came with the post.
     */
    val userImageUrl: String?
        get() = user?.imageUrl
}
