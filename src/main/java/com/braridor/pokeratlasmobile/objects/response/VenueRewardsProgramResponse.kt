/*
 * Wraps the single rewards program found under the "venue_rewards_program" key; the property stays
 * null when that key is absent, and other keys are ignored.
 */
package com.braridor.pokeratlasmobile.objects.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.braridor.pokeratlasmobile.objects.VenueRewardsProgram

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class VenueRewardsProgramResponse {
    @JsonProperty("venue_rewards_program")
    var venueRewardsProgram: VenueRewardsProgram? = null
}
