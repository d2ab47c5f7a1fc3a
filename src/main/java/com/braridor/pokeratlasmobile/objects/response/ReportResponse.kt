/*
 * Reads the "feedback" object of a response and, inside it, only its "id". Unknown keys are
 * ignored at both levels, so extra server fields never fail parsing.
 */
package com.braridor.pokeratlasmobile.objects.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ReportResponse {
    @JsonProperty("feedback")
    var feedback: Feedback? = null

    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class Feedback {
        /**
         * Null when the feedback object carries no id.
         */
        @JsonProperty("id")
        var id: Int? = null
    }
}
