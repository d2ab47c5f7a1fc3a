/*
 * A Jackson data holder for one tournament record, decoded from snake_case JSON keys into nullable
 * Kotlin properties. Every property starts as null, so a key missing from the payload leaves its
 * property null instead of failing deserialization. The nested series and venue objects decode
 * into SeriesMini and VenueMini. Amounts such as buy-ins, fees and guarantees stay as strings,
 * while codes and counts are Ints. The only derived value, isRestart, compares the event type code
 * with the id of EventType.RESTART.
 */
package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.braridor.pokeratlasmobile.objects.enums.EventType

/**
 * On reading, ignoreUnknown makes Jackson drop keys that have no property here instead of
 * throwing. On writing, NON_NULL leaves out null properties, so the output holds only the fields
 * that were set.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class Tournament {
    /**
     * Money values such as this one, buyIn, addonCost and guarantee are kept as the raw strings
     * received, so any parsing or currency formatting is up to the caller.
     */
    @JsonProperty("added_money")
    var addedMoney: String? = null

    @JsonProperty("added_money_notes")
    var addedMoneyNotes: String? = null

    @JsonProperty("addon_chips")
    var addonChips: Int? = null

    @JsonProperty("addon_cost")
    var addonCost: String? = null

    @JsonProperty("addon_notes")
    var addonNotes: String? = null

    @JsonProperty("addon_type_id")
    var addonTypeId: Int? = null

    @JsonProperty("admin_fee")
    var adminFee: String? = null

    @JsonProperty("ante_notes")
    var anteNotes: String? = null

    /**
     * Fields ending in Cd hold raw integer codes. Only eventTypeCd is turned into meaning here,
     * through isRestart.
     */
    @JsonProperty("ante_type_cd")
    var anteTypeCd: Int? = null

    @JsonProperty("area_id")
    var areaId: Int? = null

    @JsonProperty("bounties")
    var bounties: Boolean? = null

    @JsonProperty("bounty_amount")
    var bountyAmount: String? = null

    @JsonProperty("bounty_notes")
    var bountyNotes: String? = null

    @JsonProperty("break_frequency")
    var breakFrequency: String? = null

    @JsonProperty("break_notes")
    var breakNotes: String? = null

    @JsonProperty("breaks")
    var breaks: Int? = null

    @JsonProperty("buy_in")
    var buyIn: String? = null

    @JsonProperty("close_time_server")
    var closeTimeServer: String? = null

    @JsonProperty("currency_locale")
    var currencyLocale: String? = null

    @JsonProperty("currently_open_for_online_registration")
    var currentlyOpenForOnlineRegistration: Boolean? = null

    @JsonProperty("days")
    var days: Int? = null

    @JsonProperty("entry_fee_notes")
    var entryFeeNotes: String? = null

    @JsonProperty("event_number")
    var eventNumber: String? = null

    @JsonProperty("event_type_cd")
    var eventTypeCd: Int? = null

    @JsonProperty("game_type")
    var gameType: String? = null

    @JsonProperty("game_type_long")
    var gameTypeLong: String? = null

    @JsonProperty("general_notes")
    var generalNotes: String? = null

    @JsonProperty("guarantee")
    var guarantee: String? = null

    @JsonProperty("guarantee_notes")
    var guaranteeNotes: String? = null

    @JsonProperty("id")
    var id: Int? = null

    /**
     * The explicit key keeps the JSON name as ladies_only, even though the Kotlin property carries
     * an is prefix; the same holds for isSeniorsOnly.
     */
    @JsonProperty("ladies_only")
    var isLadiesOnly: Boolean? = null

    @JsonProperty("seniors_only")
    var isSeniorsOnly: Boolean? = null

    @JsonProperty("level_duration")
    var levelDuration: String? = null

    @JsonProperty("level_duration_notes")
    var levelDurationNotes: String? = null

    @JsonProperty("name")
    var name: String? = null

    @JsonProperty("perm_id")
    var permId: String? = null

    @JsonProperty("rebuy_chips")
    var rebuyChips: Int? = null

    @JsonProperty("rebuy_cost")
    var rebuyCost: String? = null

    @JsonProperty("rebuy_notes")
    var rebuyNotes: String? = null

    @JsonProperty("rebuys")
    var rebuys: String? = null

    @JsonProperty("receipt_id")
    var receiptId: String? = null

    @JsonProperty("reentries_cd")
    var reentriesCd: Int? = null

    @JsonProperty("reentry_notes")
    var reentryNotes: String? = null

    /**
     * The close time is stored twice, as hour and minute ints and as the registrationClosesAt
     * string. Nothing in this class keeps the two consistent.
     */
    @JsonProperty("registration_close_time_hour")
    var registrationCloseTimeHour: Int? = null

    @JsonProperty("registration_close_time_min")
    var registrationCloseTimeMin: Int? = null

    @JsonProperty("registration_closes_at")
    var registrationClosesAt: String? = null

    @JsonProperty("registration_notes")
    var registrationNotes: String? = null

    @JsonProperty("registration_opens_at")
    var registrationOpensAt: String? = null

    /**
     * The nested series object and seriesId are decoded separately, and nothing here checks that
     * they refer to the same series; venue and venueId work the same way.
     */
    @JsonProperty("series")
    var series: SeriesMini? = null

    @JsonProperty("series_id")
    var seriesId: Int? = null

    @JsonProperty("short_name")
    var shortName: String? = null

    @JsonProperty("slug")
    var slug: String? = null

    @JsonProperty("staff_bonus_amount")
    var staffBonusAmount: String? = null

    @JsonProperty("staff_bonus_chips")
    var staffBonusChips: Int? = null

    @JsonProperty("staff_bonus_notes")
    var staffBonusNotes: String? = null

    @JsonProperty("start_time_server")
    var startTimeServer: String? = null

    /**
     * Like the registration close time, the start time arrives both as separate hour and minute
     * ints and as startTimeServer, and each is read on its own.
     */
    @JsonProperty("start_time_hour")
    var startTimeHour: Int? = null

    @JsonProperty("start_time_min")
    var startTimeMin: Int? = null

    @JsonProperty("starting_blinds")
    var startingBlinds: String? = null

    @JsonProperty("starting_blinds_notes")
    var startingBlindsNotes: String? = null

    @JsonProperty("starting_chips")
    var startingChips: String? = null

    @JsonProperty("starting_chips_notes")
    var startingChipsNotes: String? = null

    @JsonProperty("starting_flights")
    var startingFlights: Int? = null

    @JsonProperty("structure_notes")
    var structureNotes: String? = null

    @JsonProperty("structure_url")
    var structureUrl: String? = null

    @JsonProperty("tc_id")
    var tcId: String? = null

    @JsonProperty("total_buy_in")
    var totalBuyIn: String? = null

    @JsonProperty("tournament_id")
    var tournamentId: Int? = null

    @JsonProperty("tournament_restart_name")
    var tournamentRestartName: String? = null

    @JsonProperty("tournament_starting_time_name")
    var tournamentStartingTimeName: String? = null

    @JsonProperty("venue")
    var venue: VenueMini? = null

    @JsonProperty("venue_id")
    var venueId: Int? = null

    @JsonProperty("venue_notes")
    var venueNotes: String? = null

    @JsonProperty("web_url")
    var webUrl: String? = null

    /**
     * The null check short-circuits, so a null code gives false and the !! is never reached with
     * null. For example, a code equal to EventType.RESTART.id gives true, and any other code gives
     * false.
     */
    val isRestart: Boolean
        get() = eventTypeCd != null && eventTypeCd!! == EventType.RESTART.id
}
