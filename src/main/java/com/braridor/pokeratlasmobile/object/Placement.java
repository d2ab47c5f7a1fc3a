/*
 * Maps a JSON object of three integer settings, start_point, interval and max_occurrences, with
 * Jackson; the values are only stored, and nothing here uses or checks them.
 */
package com.braridor.pokeratlasmobile.object;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "start_point",
        "interval",
        "max_occurrences"
})
public class Placement {

    // Integer wrappers stay null when a key is absent; NON_NULL then drops them when writing, and
    // output keeps the listed key order.
    @JsonProperty("start_point")
    private Integer startPoint;
    @JsonProperty("interval")
    private Integer interval;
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

    // No range check is made, so zero or a negative interval is stored as given.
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
