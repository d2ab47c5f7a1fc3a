/*
 * A check-in read from JSON, whose checkinable type and id say what it was made at.
 */
package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CheckIn {

    @JsonProperty("id")
    var id: Int? = null
    @JsonProperty("checkinable_type")
    var checkinableType: String? = null
    @JsonProperty("checkinable_id")
    var checkinableId: Int? = null
    @JsonProperty("created_at")
    var createdAt: String? = null

    companion object {
        const val AT_VENUE = "Venue"
        const val AT_SERIES = "Series"
    }

    /**
     * The constant is compared first, so a null checkinableType gives false; a type other than
     * Venue or Series makes both checks false.
     */
    val isAtVenue get() = AT_VENUE == checkinableType
    val isAtSeries get() = AT_SERIES == checkinableType
}
