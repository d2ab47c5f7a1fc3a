package com.braridor.pokeratlasmobile.objects.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.braridor.pokeratlasmobile.objects.LiveChipCount

/**
 * One page of a live tournament's chip counts, with the total count for paging.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class LiveTournamentChipsResponse {
    @JsonProperty("live_chip_counts")
    var liveChipCounts: MutableList<LiveChipCount>? = null

    @JsonProperty("live_chip_counts_total")
    var liveChipCountsTotal: Int = 0
}
