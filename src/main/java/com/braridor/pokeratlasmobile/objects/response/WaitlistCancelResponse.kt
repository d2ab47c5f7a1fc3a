/*
 * Reads only the transaction id from a waitlist cancel reply; every other key is ignored and a
 * missing id leaves null.
 */
package com.braridor.pokeratlasmobile.objects.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class WaitlistCancelResponse {
    @JsonProperty("transaction_id")
    var transactionId: String? = null

}
