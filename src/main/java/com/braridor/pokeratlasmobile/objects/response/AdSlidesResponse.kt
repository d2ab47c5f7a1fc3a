/*
 * Jackson target for a reply holding ad slides; unknown fields are ignored, and slides starts
 * empty when the key is absent.
 */
package com.braridor.pokeratlasmobile.objects.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.braridor.pokeratlasmobile.objects.Slide

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class AdSlidesResponse {

    @JsonProperty("slides")
    var slides: List<Slide> = ArrayList()

}
