/*
 * Holds the partner behind a ValueTownDeal as read from JSON: its name, an outside link and that
 * link's label, and an image. Unknown keys are skipped.
 */
package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ValueTownPartner(

    @JsonProperty("id")
    var id: Int? = null,

    @JsonProperty("name")
    var name: String? = null,

    @JsonProperty("external_link")
    var externalLink: String? = null,

    @JsonProperty("external_link_text")
    var externalLinkText: String? = null,

    @JsonProperty("image")
    var image: Image? = null

)
