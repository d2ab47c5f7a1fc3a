/*
 * Jackson target for a clock message whose keys use capitalized Msg_ names. Every header field,
 * IDs and creation time included, is kept as a string, and any missing key leaves its field null.
 */
package com.braridor.pokeratlasmobile.objects.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.braridor.pokeratlasmobile.objects.ClockMsgResult

/**
 * Clock response
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ClockMsgResponse {

    @JsonProperty("Msg_Action")
    var msgAction: String? = null

    @JsonProperty("Msg_ActionId")
    var msgActionId: String? = null

    @JsonProperty("Msg_ClientId")
    var msgClientId: String? = null

    @JsonProperty("Msg_Created")
    var msgCreated: String? = null

    @JsonProperty("Msg_ObjectId")
    var msgObjectId: String? = null

    @JsonProperty("Msg_SourceId")
    var msgSourceId: String? = null

    @JsonProperty("Msg_Type")
    var msgType: String? = null

    /**
     * Stays null, not empty, when the message has no Results key, so callers must handle null.
     */
    @JsonProperty("Results")
    var results: List<ClockMsgResult>? = null

}
