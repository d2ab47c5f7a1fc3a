/*
 * Holds one venue account read from JSON in a data class, so equality and copies come from its
 * fields; every field is nullable, and unknown keys are skipped.
 */
package com.braridor.pokeratlasmobile.objects.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Timestamps such as pin_verified_at stay raw strings and the cash balance is a Double, so callers
 * must parse or format them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)


data class VenueAccountResponse (
    @JsonProperty("id")
    val id: Int?,

    @JsonProperty("first_name")
    val firstName: String?,

    @JsonProperty("last_name")
    val lastName: String?,

    @JsonProperty("player_card_number")
    val playerCardNumber: String?,

    @JsonProperty("venue_id")
    val venueId: Int?,

    @JsonProperty("venue_name")
    val venueName: String?,

    @JsonProperty("venue_logo_url")
    val venueLogoUrl: String?,

    @JsonProperty("pin_verified_at")
    val pinVerifiedAt: String?,

    @JsonProperty("kyc_verified_at")
    val kycVerifiedAt: String?,

    @JsonProperty("user_id")
    val userId: Int?,

    @JsonProperty("available_cash_balance")
    val availableCashBalance: Double?
)
