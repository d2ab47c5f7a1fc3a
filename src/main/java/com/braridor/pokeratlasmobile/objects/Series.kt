/*
 * Holds a tournament series parsed by Jackson, including its venue and its tournament list. toMini
 * copies the identifying fields into a new SeriesMini and wraps the logo url in an Image.
 */
package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A tournament series. startDate and endDate are plain dates (yyyy-MM-dd).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class Series {
    @JsonProperty("id")
    var id: Int? = null
    @JsonProperty("name")
    var name: String? = null
    @JsonProperty("short_name")
    var shortName: String? = null
    @JsonProperty("slug")
    var slug: String? = null
    @JsonProperty("logo_url")
    var logoUrl: String? = null
    @JsonProperty("venue_id")
    var venueId: Int? = null
    @JsonProperty("venue_name")
    var venueName: String? = null
    @JsonProperty("city_state")
    var cityState: String? = null
    @JsonProperty("start_date")
    var startDate: String? = null
    @JsonProperty("end_date")
    var endDate: String? = null
    @JsonProperty("description")
    var description: String? = null
    @JsonProperty("web_url")
    var webUrl: String? = null
    @JsonProperty("venue")
    var venue: Venue? = null
    @JsonProperty("tournaments")
    var tournaments: List<Tournament>? = null

    /**
     * The logo becomes the mini's image.
     */
    fun toMini(): SeriesMini {
        // A new SeriesMini is made on each call, so reassigning the mini's fields does not touch
        // this series.
        val mini = SeriesMini()
        mini.id = id
        mini.name = name
        mini.shortName = shortName
        mini.venueId = venueId
        mini.venueName = venueName
        // A null logoUrl gives a null image, while a url such as "a.png" gives an Image whose url
        // is "a.png". Slug, dates, description, tournaments and the nested venue are not copied.
        mini.image = logoUrl?.let { url -> Image().also { it.url = url } }
        return mini
    }
}
