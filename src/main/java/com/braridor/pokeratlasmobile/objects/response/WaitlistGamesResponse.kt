/*
 * Reads a waitlist games reply: a transaction id plus game ids as strings.
 */
package com.braridor.pokeratlasmobile.objects.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class WaitlistGamesResponse {
    @JsonProperty("transaction_id")
    var transactionId: String? = null

    /**
     * Starts empty, so a reply without this key yields an empty list rather than null.
     */
    @JsonProperty("game_ids")
    var gameIds: ArrayList<String>? = ArrayList<String>()

}
