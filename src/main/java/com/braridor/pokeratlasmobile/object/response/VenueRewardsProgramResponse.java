/*
 * Wraps the single VenueRewardsProgram object under venue_rewards_program in a JSON reply, which
 * Jackson reads in through the setter. The field has no default, so the getter returns null when
 * the key is absent, and NON_NULL leaves a null value out of serialized output.
 */
package com.braridor.pokeratlasmobile.object.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.braridor.pokeratlasmobile.object.VenueRewardsProgram;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "venue_rewards_program"
})
public class VenueRewardsProgramResponse {

    @JsonProperty("venue_rewards_program")
    private VenueRewardsProgram venueRewardsProgram;

    @JsonProperty("venue_rewards_program")
    public VenueRewardsProgram getVenueRewardsProgram() {
        return venueRewardsProgram;
    }

    @JsonProperty("venue_rewards_program")
    public void setVenueRewardsProgram(VenueRewardsProgram venueRewardsProgram) {
        this.venueRewardsProgram = venueRewardsProgram;
    }

}
