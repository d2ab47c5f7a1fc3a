/*
 * Wraps one linked venue account under "linked_venue_account", read as a VenueAccountResponse. It
 * stays null when the key is missing.
 */
package com.braridor.pokeratlasmobile.objects.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class LinkedVenueAccountSingleResponse {
    @JsonProperty("linked_venue_account")
    var linkedVenueAccount: VenueAccountResponse? = null
}
