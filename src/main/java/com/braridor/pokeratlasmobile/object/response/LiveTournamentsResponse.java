/*
 * Binds the live_tournaments array of a JSON reply to a list of LiveTournament objects. Jackson
 * fills it through the setter, and callers read it through the getter.
 */
package com.braridor.pokeratlasmobile.object.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.braridor.pokeratlasmobile.objects.LiveTournament;

import java.util.ArrayList;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "live_tournaments"
})
public class LiveTournamentsResponse {

    // The empty default means callers can iterate the result without a null check when the key is
    // missing.
    @JsonProperty("live_tournaments")
    private List<LiveTournament> liveTournaments = new ArrayList<>();

    @JsonProperty("live_tournaments")
    public List<LiveTournament> getLiveTournaments() {
        return liveTournaments;
    }

    @JsonProperty("live_tournaments")
    public void setLiveTournaments(List<LiveTournament> liveTournaments) {
        this.liveTournaments = liveTournaments;
    }

}
