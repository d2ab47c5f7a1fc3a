/*
 * Holds nine lists of strings read from or written to JSON, one per key such as first_name or
 * too_young. Every list starts empty, so a key missing from the input still gives an empty list
 * rather than null. An explicit JSON null goes through the setter and leaves null. On output
 * NON_NULL drops only null lists, and @JsonPropertyOrder fixes the key order whatever the order of
 * declaration.
 */
package com.braridor.pokeratlasmobile.object;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * A fresh instance serializes all nine keys, each as [], because empty lists are not null. Output
 * puts tfa_authenticated before disabled even though their getters appear in the other order.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "first_name",
        "last_name",
        "phone",
        "tfa_authenticated",
        "disabled",
        "alias",
        "unverified_dob",
        "no_dob",
        "too_young"
})
public class CheckUserError {

    // Each list is created per instance, so two objects never share one by default; reading a key
    // through its setter replaces the list with the one Jackson builds.
    @JsonProperty("first_name")
    private List<String> firstName = new ArrayList<>();
    @JsonProperty("last_name")
    private List<String> lastName = new ArrayList<>();
    @JsonProperty("phone")
    private List<String> phone = new ArrayList<>();
    @JsonProperty("tfa_authenticated")
    private List<String> tfaAuthenticated = new ArrayList<>();
    @JsonProperty("disabled")
    private List<String> disabled = new ArrayList<>();
    @JsonProperty("alias")
    private List<String> alias = new ArrayList<>();
    @JsonProperty("unverified_dob")
    private List<String> unverifiedDob = new ArrayList<>();
    @JsonProperty("no_dob")
    private List<String> noDob = new ArrayList<>();
    @JsonProperty("too_young")
    private List<String> tooYoung = new ArrayList<>();

    // Returns the live list, not a copy, so adding to it changes what this object later
    // serializes.
    @JsonProperty("first_name")
    public List<String> getFirstName() {
        return firstName;
    }

    @JsonProperty("first_name")
    public void setFirstName(List<String> firstName) {
        this.firstName = firstName;
    }

    @JsonProperty("last_name")
    public List<String> getLastName() {
        return lastName;
    }

    @JsonProperty("last_name")
    public void setLastName(List<String> lastName) {
        this.lastName = lastName;
    }

    @JsonProperty("phone")
    public List<String> getPhone() {
        return phone;
    }

    @JsonProperty("phone")
    public void setPhone(List<String> phone) {
        this.phone = phone;
    }

    // The accessor order here differs from the declared property order, which affects only the
    // source layout, not the JSON output.
    @JsonProperty("disabled")
    public List<String> getDisabled() {
        return disabled;
    }

    @JsonProperty("disabled")
    public void setDisabled(List<String> disabled) {
        this.disabled = disabled;
    }

    @JsonProperty("tfa_authenticated")
    public List<String> getTfaAuthenticated() {
        return tfaAuthenticated;
    }

    @JsonProperty("tfa_authenticated")
    public void setTfaAuthenticated(List<String> tfaAuthenticated) {
        this.tfaAuthenticated = tfaAuthenticated;
    }

    @JsonProperty("alias")
    public List<String> getAlias() {
        return alias;
    }

    @JsonProperty("alias")
    public void setAlias(List<String> alias) {
        this.alias = alias;
    }

    @JsonProperty("unverified_dob")
    public List<String> getUnverifiedDob() {
        return unverifiedDob;
    }

    @JsonProperty("unverified_dob")
    public void setUnverifiedDob(List<String> unverifiedDob) {
        this.unverifiedDob = unverifiedDob;
    }

    @JsonProperty("no_dob")
    public List<String> getNoDob() {
        return noDob;
    }

    @JsonProperty("no_dob")
    public void setNoDob(List<String> noDob) {
        this.noDob = noDob;
    }

    @JsonProperty("too_young")
    public List<String> getTooYoung() {
        return tooYoung;
    }

    // Storing null here makes the too_young key vanish from the output, while an empty list would
    // still be written as [].
    @JsonProperty("too_young")
    public void setTooYoung(List<String> tooYoung) {
        this.tooYoung = tooYoung;
    }
}
