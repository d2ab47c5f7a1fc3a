/*
 * Jackson-mapped bank teller withdrawal with a nested Venue. Every field is a nullable val with no
 * default, so values are set only through the constructor. Amount and expiry stay raw strings, and
 * unknown keys are ignored on read.
 */
package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class BankTellerWithdrawal(
		@JsonProperty("id") val id: Int?,
		@JsonProperty("amount") val amount: String?,
		@JsonProperty("expires_at") val expiresAt: String?,
		@JsonProperty("lookup_code") val lookupCode: String?,
		@JsonProperty("player_card_number") val playerCardNumber: String?,
		@JsonProperty("status") val status: String?,
		@JsonProperty("venue") val venue: Venue?,
		@JsonProperty("withdrawal_info") val withdrawalInfo: String?
)
