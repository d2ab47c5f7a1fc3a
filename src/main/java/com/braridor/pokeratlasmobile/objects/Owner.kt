/*
 * Holds a username, an image url and a pro flag, each null when its key is missing. The flag is
 * boxed here, unlike the primitive pro in User.
 */
package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class Owner {
    @JsonProperty("username")
    var username: String? = null
    @JsonProperty("image_url")
    var imageUrl: String? = null
    @JsonProperty("pro")
    var pro: Boolean? = null
}
