package com.braridor.pokeratlasmobile.objects.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.braridor.pokeratlasmobile.objects.VenueClubAccess

// Club Access API response. Follows same format as other response wrapper
// classes - initialize properties of this object with values initialized by
// Jackson from the JSON string.
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class VenueClubAccessResponse {
    /**
     * Null when the response lacks "venue_club_access"; ignoreUnknown skips any sibling keys.
     */
    @JsonProperty("venue_club_access")
    var venueClubAccess: VenueClubAccess? = null
}
