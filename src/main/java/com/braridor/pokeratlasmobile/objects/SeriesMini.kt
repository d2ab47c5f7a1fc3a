/*
 * Short record of a series and its venue, mapped from JSON by Jackson. logoUrl reads through to
 * the nested image's url and is null when no image is set.
 */
package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class SeriesMini {

    @JsonProperty("id")
    var id: Int? = null

    @JsonProperty("image")
    var image: Image? = null

    @JsonProperty("name")
    var name: String? = null

    @JsonProperty("short_name")
    var shortName: String? = null

    @JsonProperty("venue_id")
    var venueId: Int? = null

    @JsonProperty("venue_name")
    var venueName: String? = ""

    val logoUrl: String?
        get() = image?.url

}
