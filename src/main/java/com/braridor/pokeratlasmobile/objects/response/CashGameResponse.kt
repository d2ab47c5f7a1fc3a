/*
 * Jackson target that unwraps a reply's cash_game object into a CashGame; it stays null when the
 * key is missing, and other fields are ignored.
 */
package com.braridor.pokeratlasmobile.objects.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.braridor.pokeratlasmobile.objects.CashGame

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CashGameResponse {

    @JsonProperty("cash_game")
    var cashGame: CashGame? = null
}
