/*
 * Immutable Jackson target holding a withdrawals reply's linked venue accounts and wallet balance;
 * both stay null when absent, and the balance stays a string.
 */
package com.braridor.pokeratlasmobile.objects.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class BankTellerWithdrawalsResponse(
    @JsonProperty("linked_venue_accounts")
    val linkedVenueAccounts: List<VenueAccountResponse>? = null,
    @JsonProperty("wallet_balance")
    val walletBalance: String? = null
)
