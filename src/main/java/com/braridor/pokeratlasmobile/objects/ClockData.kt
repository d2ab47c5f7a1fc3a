/*
 * Plain Jackson data holder for one tournament clock snapshot, mapping the payload's PascalCase
 * keys onto camelCase properties. Every property is nullable and starts as null, so a key missing
 * from the payload stays null. Nothing here parses or checks values: the times, durations and
 * level texts stay raw strings and the counts stay as Jackson read them. The annotations below let
 * the payload add keys and let serialization drop unset fields.
 */
package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped instead of failing the whole read, so the payload can gain fields
 * without breaking this class.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ClockData {

    @JsonProperty("AddOnAndRebuyDisplay")
    var addOnAndRebuyDisplay: String? = null

    @JsonProperty("AddOnCount")
    var addOnCount: Int? = null

    @JsonProperty("ChipsAverage")
    var chipsAverage: Int? = null

    @JsonProperty("ChipsTotal")
    var chipsTotal: Int? = null

    @JsonProperty("Color")
    var color: String? = null

    @JsonProperty("Entries")
    var entries: Int? = null

    @JsonProperty("EntriesRemaining")
    var entriesRemaining: Int? = null

    @JsonProperty("Guarantee")
    var guarantee: Float? = null

    @JsonProperty("HidePayoutsOnClock")
    var hidePayoutsOnClock: Boolean? = null

    /**
     * Kept as text alongside LevelDurationText; no numeric duration is derived here.
     */
    @JsonProperty("LevelDuration")
    var levelDuration: String? = null

    @JsonProperty("LevelDurationText")
    var levelDurationText: String? = null

    /**
     * Kept as a raw string; this class does no date parsing, so callers must interpret the format
     * themselves.
     */
    @JsonProperty("LevelEndDateTime")
    var levelEndDateTime: String? = null

    @JsonProperty("LevelName")
    var levelName: String? = null

    @JsonProperty("LevelSmallBigAnte10K")
    var levelSmallBigAnte10K: String? = null

    @JsonProperty("LevelType")
    var levelType: String? = null

    @JsonProperty("Limits10K")
    var limits10K: String? = null

    @JsonProperty("MessageDisplay")
    var messageDisplay: Boolean? = null

    @JsonProperty("MessageText")
    var messageText: String? = null

    @JsonProperty("Name")
    var name: String? = null

    @JsonProperty("NextAlternate")
    var nextAlternate: Int? = null

    @JsonProperty("NextBreakLength")
    var nextBreakLength: Int? = null

    @JsonProperty("NextBreakTime")
    var nextBreakTime: String? = null

    @JsonProperty("NextLimits10K")
    var nextLimits10K: String? = null

    @JsonProperty("NextSmallBigAnte10K")
    var nextSmallBigAnte10K: String? = null

    /**
     * Each element is read by Jackson as a PayoutList object; a missing key leaves the whole list
     * null rather than empty.
     */
    @JsonProperty("PayoutList")
    var payoutList: List<PayoutList>? = null

    @JsonProperty("RebuyCount")
    var rebuyCount: Int? = null

    @JsonProperty("RegistrationEndTime")
    var registrationEndTime: String? = null

    @JsonProperty("RemainingTime")
    var remainingTime: String? = null

    /**
     * Server and local clocks are not reconciled here; the server value is stored as received.
     */
    @JsonProperty("ServerTime")
    var serverTime: String? = null

    @JsonProperty("ShowAlternates")
    var showAlternates: Boolean? = null

    @JsonProperty("StartTime")
    var startTime: String? = null

    @JsonProperty("Status")
    var status: Int? = null

    @JsonProperty("TotalPrizePool")
    var totalPrizePool: Float? = null
}
