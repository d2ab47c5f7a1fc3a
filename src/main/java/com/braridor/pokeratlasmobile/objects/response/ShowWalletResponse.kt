/*
 * Jackson fills both fields from one response body. Each is read on its own, so either can be null
 * without the other, and unknown keys are ignored.
 */
package com.braridor.pokeratlasmobile.objects.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.braridor.pokeratlasmobile.objects.BankTellerWithdrawal
import com.braridor.pokeratlasmobile.objects.Wallet

/**
 * The user's bankroll wallet and, when one is pending, the in-person withdrawal.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ShowWalletResponse {
    @JsonProperty("wallet")
    var wallet: Wallet? = null

    /**
     * Left null when the body has no "withdrawal" key.
     */
    @JsonProperty("withdrawal")
    var withdrawal: BankTellerWithdrawal? = null
}
