/*
 * Top of the area picker's parsed tree: countries hold State lists and states hold Area lists, and
 * each level is null when its key is missing.
 */
package com.braridor.pokeratlasmobile.object.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.braridor.pokeratlasmobile.object.Country;

import java.util.List;

/**
 * Every area, grouped by country and state, for the area picker.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AllAreasResponse {
    /**
     * Null rather than empty when the countries key is absent.
     */
    @JsonProperty("countries")
    private List<Country> countries;

    @JsonProperty("countries")
    public List<Country> getCountries() {
        return countries;
    }

    @JsonProperty("countries")
    public void setCountries(List<Country> countries) {
        this.countries = countries;
    }
}
