/*
 * Holds the validation messages returned for a user check, with one list of messages for each
 * named field. Each list starts empty, so a field the response leaves out reads as having no
 * errors, and unknown keys are ignored.
 */
package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CheckUserError {
    @JsonProperty("first_name")
    var firstName: List<String> = mutableListOf()

    @JsonProperty("last_name")
    var lastName: List<String> = mutableListOf()

    @JsonProperty("phone")
    var phone: List<String> = mutableListOf()

    @JsonProperty("tfa_authenticated")
    var tfaAuthenticated: List<String> = mutableListOf()

    @JsonProperty("disabled")
    var disabled: List<String> = mutableListOf()

    @JsonProperty("alias")
    var alias: List<String> = mutableListOf()
}
