/*
 * Maps a weekly-hours JSON object with Jackson: an always_open flag plus one value per weekday key
 * from sun to sat, each bound to the same key on the field, getter and setter.
 */
package com.braridor.pokeratlasmobile.object;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Null properties are left out when writing, and keys are written in the listed order, with
 * always_open first and then the days starting with sun.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "always_open",
        "sun",
        "mon",
        "tue",
        "wed",
        "thu",
        "fri",
        "sat"
})
public class DailyHours {

    // Starts false so a payload without always_open reads as false, yet an explicit null in the
    // JSON still reaches the setter and leaves it null.
    @JsonProperty("always_open")
    private Boolean alwaysOpen = false;
    // Each day stays null when its key is missing, so callers must check before use.
    @JsonProperty("sun")
    private Sun sun;
    @JsonProperty("mon")
    private Mon mon;
    @JsonProperty("tue")
    private Tue tue;
    @JsonProperty("wed")
    private Wed wed;
    @JsonProperty("thu")
    private Thu thu;
    @JsonProperty("fri")
    private Fri fri;
    @JsonProperty("sat")
    private Sat sat;

    @JsonProperty("always_open")
    public Boolean getAlwaysOpen() {
        return alwaysOpen;
    }

    @JsonProperty("always_open")
    public void setAlwaysOpen(Boolean alwaysOpen) {
        this.alwaysOpen = alwaysOpen;
    }

    @JsonProperty("sun")
    public Sun getSun() {
        return sun;
    }

    @JsonProperty("sun")
    public void setSun(Sun sun) {
        this.sun = sun;
    }

    @JsonProperty("mon")
    public Mon getMon() {
        return mon;
    }

    @JsonProperty("mon")
    public void setMon(Mon mon) {
        this.mon = mon;
    }

    @JsonProperty("tue")
    public Tue getTue() {
        return tue;
    }

    @JsonProperty("tue")
    public void setTue(Tue tue) {
        this.tue = tue;
    }

    @JsonProperty("wed")
    public Wed getWed() {
        return wed;
    }

    @JsonProperty("wed")
    public void setWed(Wed wed) {
        this.wed = wed;
    }

    @JsonProperty("thu")
    public Thu getThu() {
        return thu;
    }

    @JsonProperty("thu")
    public void setThu(Thu thu) {
        this.thu = thu;
    }

    @JsonProperty("fri")
    public Fri getFri() {
        return fri;
    }

    @JsonProperty("fri")
    public void setFri(Fri fri) {
        this.fri = fri;
    }

    @JsonProperty("sat")
    public Sat getSat() {
        return sat;
    }

    @JsonProperty("sat")
    public void setSat(Sat sat) {
        this.sat = sat;
    }

}
