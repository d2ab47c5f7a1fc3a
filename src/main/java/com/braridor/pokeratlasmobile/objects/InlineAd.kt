/*
 * Jackson model of an inline ad holding id, image, link and position; the image URL is derived
 * from the image object.
 */
package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class InlineAd {

    @JsonProperty("id")
    var id: Int? = null

    @JsonProperty("image")
    var image: Image? = null

    /**
     * Computed on every read with no backing field, so it follows later changes to image and is
     * null when image is.
     */
    val imageUrl: String?
        get() = image?.url

    @JsonProperty("link")
    var link: String? = null

    @JsonProperty("position")
    var position: Int? = null
}
