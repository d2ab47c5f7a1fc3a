/*
 * Holds a state's abbreviation and its area list as Jackson reads them. The areas use the Area
 * type from the objects package, not from this object package, and an absent key leaves either
 * field null.
 */
package com.braridor.pokeratlasmobile.object;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.braridor.pokeratlasmobile.objects.Area;

import java.util.List;

/**
 * A state or province of the area picker, with its areas.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class State {
    @JsonProperty("abbreviation")
    private String abbreviation;
    @JsonProperty("areas")
    private List<Area> areas;

    @JsonProperty("abbreviation")
    public String getAbbreviation() {
        return abbreviation;
    }

    @JsonProperty("abbreviation")
    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    @JsonProperty("areas")
    public List<Area> getAreas() {
        return areas;
    }

    @JsonProperty("areas")
    public void setAreas(List<Area> areas) {
        // Keeps the given list itself, so a caller's later edits to it show here.
        this.areas = areas;
    }
}
