/*
 * Jackson-mapped payout entry whose capitalized JSON keys Comment, Name and Value fill three
 * nullable strings, left null when absent.
 */
package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class LivePayout {

    @JsonProperty("Comment")
    var comment: String? = null

    @JsonProperty("Name")
    var name: String? = null

    @JsonProperty("Value")
    var value: String? = null
}
