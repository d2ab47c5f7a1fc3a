/*
 * Represents one name on a waitlist as decoded by Jackson, with all four fields nullable and
 * filled only when their JSON keys appear.
 */
package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class WaitlistPlayer {
    @JsonProperty("name")
    var name: String? = null

    /**
     * Kept as a raw integer; no meaning is attached to its values here.
     */
    @JsonProperty("status")
    var status: Int? = null

    /**
     * The explicit key is_paged fixes the JSON name regardless of how Kotlin names the is-prefixed
     * property.
     */
    @JsonProperty("is_paged")
    var isPaged: Boolean? = null

    @JsonProperty("sign_up_method")
    var signUpMethod: String? = null
}
