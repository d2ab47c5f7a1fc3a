/*
 * Reads a waitlist registration reply: the alias used, a transaction id, the game ids and two
 * no-show notices, all kept as strings.
 */
package com.braridor.pokeratlasmobile.objects.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class WaitlistRegisterResponse {
    @JsonProperty("alias_used")
    var aliasUsed: String? = null

    @JsonProperty("transaction_id")
    var transactionId: String? = null

    /**
     * Empty rather than null when the reply omits game_ids.
     */
    @JsonProperty("game_ids")
    var gameIds: ArrayList<String>? = ArrayList<String>()

    @JsonProperty("no_show_warning")
    var noShowWarning: String? = null

    @JsonProperty("no_show_countdown")
    var noShowCountdown: String? = null
}
