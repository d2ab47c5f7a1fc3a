package com.braridor.pokeratlasmobile.objects;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Holds placement information for a button when it is to be placed on a page.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Placement {

    // Holds the start point of the placing.
    @JsonProperty("start_point")
    private Integer startPoint;
    // The interval between button placement.
    @JsonProperty("interval")
    private Integer interval;
    // The total number of buttons that should be placed.
    @JsonProperty("max_occurrences")
    private Integer maxOccurrences;


    @JsonProperty("start_point")
    public Integer getStartPoint() {
        return startPoint;
    }

    @JsonProperty("start_point")
    public void setStartPoint(Integer startPoint) {
        this.startPoint = startPoint;
    }

    @JsonProperty("interval")
    public Integer getInterval() {
        return interval;
    }

    @JsonProperty("interval")
    public void setInterval(Integer interval) {
        this.interval = interval;
    }

    @JsonProperty("max_occurrences")
    public Integer getMaxOccurrences() {
        return maxOccurrences;
    }

    @JsonProperty("max_occurrences")
    public void setMaxOccurrences(Integer maxOccurrences) {
        this.maxOccurrences = maxOccurrences;
    }

}
