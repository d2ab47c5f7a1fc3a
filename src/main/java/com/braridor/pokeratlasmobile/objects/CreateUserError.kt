/*
 * Collects validation messages per field, with each key mapping to a list of strings. A field
 * whose key is absent stays null rather than becoming an empty list.
 */
package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Per-field error messages of a sign-up or profile update.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CreateUserError {
    @JsonProperty("username")
    var username: List<String>? = null
    @JsonProperty("email")
    var email: List<String>? = null
    @JsonProperty("password")
    var password: List<String>? = null
    @JsonProperty("birthdate")
    var birthdate: List<String>? = null
}
