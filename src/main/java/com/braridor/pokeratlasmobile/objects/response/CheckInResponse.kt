/*
 * Jackson target that unwraps a reply's check_in object into a CheckIn, left null when absent;
 * unrecognized fields are skipped.
 */
package com.braridor.pokeratlasmobile.objects.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.braridor.pokeratlasmobile.objects.CheckIn

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CheckInResponse {

    @JsonProperty("check_in")
    var checkIn: CheckIn? = null

}
