package com.braridor.pokeratlasmobile.objects.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.braridor.pokeratlasmobile.objects.CheckUserError;

/**
 * Error body of the waitlist user check: per-field messages under "error". A response built
 * with the no-arg constructor has no error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CheckUserErrorResponse {
    @JsonProperty("error")
    private CheckUserError error;

    @JsonProperty("error")
    public CheckUserError getError() {
        return error;
    }

    @JsonProperty("error")
    public void setError(CheckUserError error) {
        this.error = error;
    }
}
