/*
 * Id, image string and link read from JSON by Jackson. Unknown keys are ignored, and null fields
 * are not written.
 */
package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class Slide {
    @JsonProperty("id")
    var id: Int? = null

    @JsonProperty("image")
    var image: String? = null

    @JsonProperty("link")
    var link: String? = null
}
