/*
 * Binds a wallet JSON object through Jackson: snake_case keys such as processor_uuid map to
 * camelCase properties, unknown keys are skipped on read and null properties are omitted on write.
 */
package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Wallet data class to hold user wallet information
 *
 * @property id
 * @property processor
 * @property processorUuid
 * @property status
 * @property balance
 * @property currencyLocale
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Wallet(
    @JsonProperty("id") @get:JsonProperty("id") @set:JsonProperty("id") var id: Int?,
    @JsonProperty("processor") @get:JsonProperty("processor") @set:JsonProperty("processor") var processor: String?,
    @JsonProperty("processor_uuid") @get:JsonProperty("processor_uuid") @set:JsonProperty("processor_uuid") var processorUuid: String?,
    @JsonProperty("status") @get:JsonProperty("status") @set:JsonProperty("status") var status: String?,
    @JsonProperty("balance") @get:JsonProperty("balance") @set:JsonProperty("balance") var balance: String?
) {
    /**
     * Declared in the body, so it holds the same value for every instance and is left out of the
     * generated equals, hashCode, toString and copy.
     */
    val currencyLocale: String = "en-US"
}
