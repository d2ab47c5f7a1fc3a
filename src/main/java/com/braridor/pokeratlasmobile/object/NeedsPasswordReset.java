/*
 * Maps a one-field JSON reply whose needs_it flag Jackson reads into a Boolean, left out of output
 * when null.
 */
package com.braridor.pokeratlasmobile.object;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "needs_it"
})
public class NeedsPasswordReset {

    // A wrapper, so a missing key stays null rather than false.
    @JsonProperty("needs_it")
    private Boolean needsIt;

    @JsonProperty("needs_it")
    public Boolean getNeedsIt() {
        return needsIt;
    }

    @JsonProperty("needs_it")
    public void setNeedsIt(Boolean needsIt) {
        this.needsIt = needsIt;
    }

}
