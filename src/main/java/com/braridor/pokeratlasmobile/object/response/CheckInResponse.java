/*
 * Wraps the single CheckIn object found under check_in in a JSON reply. The field has no default,
 * so the getter returns null when the key is absent.
 */
package com.braridor.pokeratlasmobile.object.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.braridor.pokeratlasmobile.object.CheckIn;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "check_in"
})
public class CheckInResponse {

    @JsonProperty("check_in")
    private CheckIn checkIn;

    @JsonProperty("check_in")
    public CheckIn getCheckIn() {
        return checkIn;
    }

    @JsonProperty("check_in")
    public void setCheckIn(CheckIn checkIn) {
        this.checkIn = checkIn;
    }
}
