/*
 * Jackson maps a response body into this object, keeping only its device entry and ignoring any
 * other JSON keys.
 */
package com.braridor.pokeratlasmobile.objects.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.braridor.pokeratlasmobile.objects.Device

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
class RefreshTokenResponse {

    /**
     * Stays null when the "device" key is absent, and is then omitted when serialized.
     */
    @JsonProperty("device")
    var device: Device? = null

}
