/*
 * Jackson model holding only a device id; the id stays null when absent and extra keys are
 * ignored.
 */
package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class Device {
    @JsonProperty("id")
    var id: Int? = null
}
