/*
 * Carries a new password and its confirmation as a JSON body with the keys password and
 * password_confirm, in that order. A field left null is left out of the output entirely.
 */
package com.braridor.pokeratlasmobile.object.request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "password",
    "password_confirm"
})
public class SetPasswordRequest {

    @JsonProperty("password")
    private String password;
    @JsonProperty("password_confirm")
    private String passwordConfirm;

    @JsonProperty("password")
    public String getPassword() {
        return password;
    }

    @JsonProperty("password")
    public void setPassword(String password) {
        this.password = password;
    }

    // The annotation keeps the key as password_confirm. Without it, Jackson would name the
    // property after the getter, as passwordConfirmation.
    @JsonProperty("password_confirm")
    public String getPasswordConfirmation() {
        return passwordConfirm;
    }

    @JsonProperty("password_confirm")
    public void setPasswordConfirmation(String passwordConfirm) {
        this.passwordConfirm = passwordConfirm;
    }

}
