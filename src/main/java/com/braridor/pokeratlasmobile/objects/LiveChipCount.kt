/*
 * Jackson-mapped row of a live chip count, holding one entry's place, name, formatted chips, seat,
 * country and payout as text, plus a derived flag image address.
 */
package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Locale

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class LiveChipCount {

    @JsonProperty("place")
    var place: String? = ""

    @JsonProperty("name")
    var name: String? = ""

    @JsonProperty("chips_formatted")
    var chipsFormatted: String = ""

    @JsonProperty("seat")
    var seat: String? = ""

    @JsonProperty("country")
    var country: String? = ""

    @JsonProperty("payout")
    var payout: String? = ""

    fun getFlagUrl(): String? {
        // Lowercasing with Locale.ROOT keeps the address independent of device locale; a null,
        // empty or blank country gives null.
        return if (!this.country.isNullOrBlank()) {
            "https://flagcdn.com/120x90/${this.country?.lowercase(Locale.ROOT)}.png"
        } else null
    }
}
