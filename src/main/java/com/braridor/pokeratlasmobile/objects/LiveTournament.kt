/*
 * Jackson-mapped model of a live tournament as sent by the server, with optional structure, payout
 * and chip-count lists. Date fields stay raw strings and are parsed through DateUtil only when
 * asked. The venue is attached separately, and it decides whether a clock is shown.
 */
package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.braridor.pokeratlasmobile.util.DateUtil
import java.util.Date

/**
 * Unknown JSON keys are skipped instead of failing the parse, and null properties are left out
 * when the object is written back to JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class LiveTournament(@JsonProperty("id") var id: Int? = null,
                          @JsonProperty("tc_id") var tcId: String? = null,
                          @JsonProperty("name") var name: String? = null,
                          @JsonProperty("start_date_time") var startDateTime: String? = null,
                          @JsonProperty("end_entry_time") var endEntryTime: String? = null,
                          @JsonProperty("player_total") var playerTotal: Int? = null,
                          @JsonProperty("prize_pool") var prizePool: Double? = null,
                          @JsonProperty("tournament_id") var tournamentId: Int? = null,
                          @JsonProperty("updated_at") var updatedAt: String? = null,
                          @JsonProperty("live_structure") var liveStructure: List<LiveStructure>? = emptyList(),
                          @JsonProperty("live_payout") var livePayout: List<LivePayout>? = emptyList(),
                          @JsonProperty("live_chip_counts") var liveChipCounts: List<LiveChipCount>? = emptyList(),
                          @JsonProperty("live_chip_counts_total") var liveChipCountsTotal: Int = 0,
                          @JsonProperty("currency_locale") var currencyLocale: String? = null,
                          @JsonProperty("venue_id") var venueId: Int? = null,
                          @JsonProperty("currently_open_for_online_registration") var currentlyOpenForOnlineRegistration: Boolean? = null) {

    // Declared outside the constructor, so it is not part of the data class's equals, hashCode,
    // copy or toString.
    var venue: Venue? = null

    // Parses updatedAt again on every call; nothing is cached.
    fun getUpdatedAtTime(): Date? {
        return DateUtil.serverDate(updatedAt)
    }

    // Clocks are shown unless the venue explicitly disables them
    val showClock: Boolean
        get() = venue?.showClocks() ?: true

    // Registration counts as open only while the current time is strictly before the parsed
    // end_entry_time; a null end time gives false.
    fun isRegOpen(): Boolean {
        // Copying the mutable property into a local val lets the null check smart-cast it.
        val entryEnd = this.endEntryTime
        return if (entryEnd != null) {
            Date().before(DateUtil.fromISO8601(entryEnd))
        } else false
    }
}
