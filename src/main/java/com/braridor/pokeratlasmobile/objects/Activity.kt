/*
 * Holds one activity record read from JSON: its creation time, key, owner and recipient; unknown
 * keys are ignored and null fields are left out on write.
 */
package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class Activity {
    @JsonProperty("created_at")
    var createdAt: String? = null
    @JsonProperty("key")
    var key: String? = null
    @JsonProperty("owner")
    var owner: Owner? = null
    @JsonProperty("recipient")
    var recipient: Recipient? = null
}
