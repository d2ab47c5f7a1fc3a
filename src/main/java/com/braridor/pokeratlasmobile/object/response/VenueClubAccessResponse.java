/*
 * Wraps the single VenueClubAccess object found under venue_club_access in a JSON reply. The field
 * starts null, so the getter returns null when the key is absent, and NON_NULL omits it when
 * serializing.
 */
package com.braridor.pokeratlasmobile.object.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.braridor.pokeratlasmobile.object.VenueClubAccess;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "venue_club_access"
})
public class VenueClubAccessResponse {

    @JsonProperty("venue_club_access")
    private VenueClubAccess venueClubAccess;

    @JsonProperty("venue_club_access")
    public VenueClubAccess getVenueClubAccess() {
        return venueClubAccess;
    }

    @JsonProperty("venue_club_access")
    public void setVenueClubAccess(VenueClubAccess venueClubAccess) {
        this.venueClubAccess = venueClubAccess;
    }

}
