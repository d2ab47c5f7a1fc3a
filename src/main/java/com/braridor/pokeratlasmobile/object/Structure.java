/*
 * Binds one JSON object with capitalized keys to typed fields through @JsonProperty on each field,
 * getter and setter. Jackson fills an instance through the setters and writes it back through the
 * getters. The numeric and boolean keys bind strictly to Integer or Boolean, while Game, Ante,
 * Limit1 and Limit2 accept any JSON shape. Nothing here computes or checks a value; every getter
 * returns the stored field as is.
 */
package com.braridor.pokeratlasmobile.object;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * NON_NULL drops null properties from the written JSON, and the order list fixes the key order of
 * that output to match the field declarations.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Name",
        "EndEntry",
        "EndReEntry",
        "Type",
        "EndTime",
        "Game",
        "Position",
        "Level",
        "Duration",
        "SmallBlind",
        "BigBlind",
        "Ante",
        "Limit1",
        "Limit2",
        "ColorUp"
})
public class Structure {

    @JsonProperty("Name")
    private String name;
    // EndEntry and EndReEntry are boxed, so an entry without these keys reads null, which stays
    // distinct from false.
    @JsonProperty("EndEntry")
    private Boolean endEntry;
    @JsonProperty("EndReEntry")
    private Boolean endReEntry;
    @JsonProperty("Type")
    private String type;
    // EndTime and Duration are raw Strings with no parsing, so the caller must convert times and
    // durations before doing any arithmetic with them.
    @JsonProperty("EndTime")
    private String endTime;
    // Game is untyped, so a String, Number, Map or List can arrive here; test it with instanceof
    // before casting.
    @JsonProperty("Game")
    private Object game;
    @JsonProperty("Position")
    private Integer position;
    @JsonProperty("Level")
    private Integer level;
    @JsonProperty("Duration")
    private String duration;
    // The blinds are Integers. A missing key leaves null, which throws NullPointerException if
    // unboxed, and a number outside the int range fails binding.
    @JsonProperty("SmallBlind")
    private Integer smallBlind;
    @JsonProperty("BigBlind")
    private Integer bigBlind;
    // Ante, Limit1 and Limit2 are untyped, unlike the blinds, so the same key can bind as a number
    // in one entry and as text or a Map in another.
    @JsonProperty("Ante")
    private Object ante;
    @JsonProperty("Limit1")
    private Object limit1;
    @JsonProperty("Limit2")
    private Object limit2;
    @JsonProperty("ColorUp")
    private Boolean colorUp;

    @JsonProperty("Name")
    public String getName() {
        return name;
    }

    @JsonProperty("Name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("EndEntry")
    public Boolean getEndEntry() {
        return endEntry;
    }

    @JsonProperty("EndEntry")
    public void setEndEntry(Boolean endEntry) {
        this.endEntry = endEntry;
    }

    @JsonProperty("EndReEntry")
    public Boolean getEndReEntry() {
        return endReEntry;
    }

    @JsonProperty("EndReEntry")
    public void setEndReEntry(Boolean endReEntry) {
        this.endReEntry = endReEntry;
    }

    @JsonProperty("Type")
    public String getType() {
        return type;
    }

    @JsonProperty("Type")
    public void setType(String type) {
        this.type = type;
    }

    @JsonProperty("EndTime")
    public String getEndTime() {
        return endTime;
    }

    @JsonProperty("EndTime")
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    @JsonProperty("Game")
    public Object getGame() {
        return game;
    }

    @JsonProperty("Game")
    public void setGame(Object game) {
        this.game = game;
    }

    @JsonProperty("Position")
    public Integer getPosition() {
        return position;
    }

    @JsonProperty("Position")
    public void setPosition(Integer position) {
        this.position = position;
    }

    @JsonProperty("Level")
    public Integer getLevel() {
        return level;
    }

    @JsonProperty("Level")
    public void setLevel(Integer level) {
        this.level = level;
    }

    @JsonProperty("Duration")
    public String getDuration() {
        return duration;
    }

    @JsonProperty("Duration")
    public void setDuration(String duration) {
        this.duration = duration;
    }

    @JsonProperty("SmallBlind")
    public Integer getSmallBlind() {
        return smallBlind;
    }

    @JsonProperty("SmallBlind")
    public void setSmallBlind(Integer smallBlind) {
        this.smallBlind = smallBlind;
    }

    @JsonProperty("BigBlind")
    public Integer getBigBlind() {
        return bigBlind;
    }

    @JsonProperty("BigBlind")
    public void setBigBlind(Integer bigBlind) {
        this.bigBlind = bigBlind;
    }

    @JsonProperty("Ante")
    public Object getAnte() {
        return ante;
    }

    @JsonProperty("Ante")
    public void setAnte(Object ante) {
        this.ante = ante;
    }

    @JsonProperty("Limit1")
    public Object getLimit1() {
        return limit1;
    }

    @JsonProperty("Limit1")
    public void setLimit1(Object limit1) {
        this.limit1 = limit1;
    }

    @JsonProperty("Limit2")
    public Object getLimit2() {
        return limit2;
    }

    @JsonProperty("Limit2")
    public void setLimit2(Object limit2) {
        this.limit2 = limit2;
    }

    @JsonProperty("ColorUp")
    public Boolean getColorUp() {
        return colorUp;
    }

    // ColorUp is the last property. A new property needs a field, both accessors and an entry in
    // the order list at the top to be written in a fixed position.
    @JsonProperty("ColorUp")
    public void setColorUp(Boolean colorUp) {
        this.colorUp = colorUp;
    }

}
