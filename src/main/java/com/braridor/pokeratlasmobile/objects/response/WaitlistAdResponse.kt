/*
 * Holds the three strings of an ad: two image addresses and a link. Each snake-case key maps onto
 * its camel-case property, and each stays null on its own when its key is absent.
 */
package com.braridor.pokeratlasmobile.objects.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class WaitlistAdResponse {
    @JsonProperty("image_url")
    var imageUrl: String? = null

    @JsonProperty("logo_url")
    var logoUrl: String? = null

    @JsonProperty("link")
    var link: String? = null
}
