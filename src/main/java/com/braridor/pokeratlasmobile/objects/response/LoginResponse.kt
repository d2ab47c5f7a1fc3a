package com.braridor.pokeratlasmobile.objects.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Answer of the sign-in: code 0 is success (token holds the session key), 4 an account not yet
 * activated; any other code comes with a message.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class LoginResponse {
    @JsonProperty("code")
    var code: Int? = null

    @JsonProperty("token")
    var token: String? = null

    @JsonProperty("message")
    var message: String? = null
}
