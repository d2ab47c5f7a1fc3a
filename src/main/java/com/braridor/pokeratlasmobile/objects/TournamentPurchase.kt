/*
 * Holds one tournament purchase as Jackson reads it from JSON, with a method that turns its date
 * and time fields into one display string.
 */
package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.braridor.pokeratlasmobile.util.DateUtil
import java.time.LocalDate

/**
 * Unknown JSON keys are skipped when reading, and null fields are left out when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class TournamentPurchase {
    var status: String? = null

    @JsonProperty("receipt_id")
    var receiptId: String? = null

    @JsonProperty("perm_id")
    var permId: String? = null

    @JsonProperty("tournament_name")
    var tournamentName: String? = null

    @JsonProperty("currency_locale")
    var currencyLocale: String? = null

    /**
     * formattedDate reads this through LocalDate.parse, so it must be an ISO year-month-day string
     * or parsing throws.
     */
    @JsonProperty("tournament_date")
    var tournamentDate: String? = null

    @JsonProperty("tournament_time_hour")
    var tournamentTimeHour: Int? = null

    @JsonProperty("tournament_time_min")
    var tournamentTimeMin: Int? = null

    @JsonProperty("tournament_slug")
    var tournamentSlug: String? = null

    var venue: Venue? = null

    @JsonProperty("buy_in")
    var buyin: String? = null

    /**
     * Joins the header DateUtil gives for the date with the clock time, separated by " @ ".
     */
    fun formattedDate(): String {
        val date = this.tournamentDate
        val hour = this.tournamentTimeHour
        val minute = this.tournamentTimeMin

        if (date != null && hour != null && minute != null) {
            val lDate = DateUtil.getDateHeader(LocalDate.parse(date))
            // Hours show on a 12-hour clock with 0 and 12 as 12, hours from 12 on take "p", and
            // minutes under 10 get a leading zero, so 14 and 5 give "2:05p".
            val timeDate = "${if (hour % 12 == 0) 12 else hour % 12}:${if (minute < 10) "0$minute" else minute}${if (hour >= 12) "p" else "a"}"

            return "$lDate @ $timeDate"
        }

        // If the date, hour or minute is missing, an empty string comes back instead of a partial
        // value.
        return ""
    }
}
