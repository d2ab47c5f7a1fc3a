/*
 * Holds one cash game listing read from JSON with Jackson, plus two display names built from it.
 * Unknown JSON keys are skipped, and null fields are left out when the object is written back to
 * JSON. Every field starts as null except `game` and `stakes`, which start as empty strings.
 * `getGameNameLong` and `gameNameShort` both put `stakes` first, join it with a game label by a
 * space, and trim the result.
 */
package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CashGame {
    @JsonProperty("ante")
    var ante: Double? = null

    @JsonProperty("ante_notes")
    var anteNotes: String? = null

    @JsonProperty("big_bet")
    var bigBet: Double? = null

    @JsonProperty("big_blind")
    var bigBlind: Double? = null

    @JsonProperty("bring_in")
    var bringIn: Double? = null

    /**
     * `buyIn` is typed as a String, unlike the Double min and max buy-in fields, so it can hold
     * free text instead of a single amount.
     */
    @JsonProperty("buy_in")
    var buyIn: String? = null

    @JsonProperty("buy_in_details")
    var buyInDetails: String? = null

    @JsonProperty("comp_notes")
    var compNotes: String? = null

    @JsonProperty("comp_rate")
    var compRate: Double? = null

    @JsonProperty("currency_locale")
    var currencyLocale: String? = null

    /**
     * The JSON key `is_electronic_table_cd` is bound to a property whose name lacks the `is`
     * prefix; both names must change together.
     */
    @JsonProperty("is_electronic_table_cd")
    var electronicTableCd: Int? = null

    @JsonProperty("first_blind")
    var firstBlind: Double? = null

    /**
     * This starts as "" but a JSON null still sets it to null, which is why both name builders
     * fall back with `?:`.
     */
    @JsonProperty("game")
    var game: String? = ""

    @JsonProperty("game_type")
    var gameType: String? = null

    @JsonProperty("game_type_long")
    var gameTypeLong: String? = null

    @JsonProperty("id")
    var id: Int? = null

    @JsonProperty("kill_notes")
    var killNotes: String? = null

    @JsonProperty("kill_type_cd")
    var killTypeCd: Int? = null

    @JsonProperty("max_buy_in")
    var maxBuyIn: Double? = null

    @JsonProperty("min_buy_in")
    var minBuyIn: Double? = null

    @JsonProperty("other_bonuses")
    var otherBonuses: String? = null

    @JsonProperty("players_per_table")
    var playersPerTable: Int? = null

    @JsonProperty("rake_amount")
    var rakeAmount: Double? = null

    @JsonProperty("rake_max")
    var rakeMax: Double? = null

    @JsonProperty("rake_min_pot")
    var rakeMinPot: Double? = null

    @JsonProperty("rake_notes")
    var rakeNotes: String? = null

    /**
     * This is a String, not a Double like `rakeAmount`, so it is not ready for arithmetic.
     */
    @JsonProperty("rake_percentage")
    var rakePercentage: String? = null

    @JsonProperty("rake_type_cd")
    var rakeTypeCd: Int? = null

    @JsonProperty("rake_when_no_flop")
    var rakeWhenNoFlop: Double? = null

    @JsonProperty("slug")
    var slug: String? = null

    @JsonProperty("small_bet")
    var smallBet: Double? = null

    @JsonProperty("small_blind")
    var smallBlind: Double? = null

    @JsonProperty("stakes")
    var stakes: String? = ""

    @JsonProperty("stakes_details")
    var stakesDetails: String? = null

    @JsonProperty("straddle_notes")
    var straddleNotes: String? = null

    @JsonProperty("straddle_type_cd")
    var straddleTypeCd: Int? = null

    @JsonProperty("venue_id")
    var venueId: Int? = null

    /**
     * A null part becomes "", and the trim removes the space left beside it: stakes "1/2" with a
     * null `gameTypeLong` gives "1/2 ", then "1/2"; both null gives "".
     */
    fun getGameNameLong(): String {
        return arrayOf(this.stakes ?: "", this.gameTypeLong ?: "").joinToString(" ").trim()
    }

    /**
     * This has no backing field, so it is rebuilt on every read and always reflects the current
     * `stakes` and `game` values.
     */
    val gameNameShort: String
        get() = arrayOf(this.stakes ?: "", this.game ?: "").joinToString(" ").trim()
}
