/*
 * Binds one element of LiveTournament's live_structure list with Jackson, with every JSON key
 * spelled in capitalized form and mapped to a like-named field through matching getter and setter
 * pairs. Values are stored exactly as read; nothing here checks or converts them.
 */
package com.braridor.pokeratlasmobile.object;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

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
public class LiveStructure {

    @JsonProperty("Name")
    private String Name;
    // Boolean wrappers, not primitives, so a missing key stays null and can be told apart from
    // false.
    @JsonProperty("EndEntry")
    private Boolean EndEntry;
    @JsonProperty("EndReEntry")
    private Boolean EndReEntry;
    @JsonProperty("Type")
    private String Type;
    @JsonProperty("EndTime")
    private String EndTime;
    // Declared as Object, so Jackson fills it with whatever the JSON holds, such as a String, a
    // number, a Map or a List, and callers must check the type.
    @JsonProperty("Game")
    private Object Game;
    // Position and Level are separate keys and are not related to or checked against each other
    // here.
    @JsonProperty("Position")
    private Integer Position;
    @JsonProperty("Level")
    private Integer Level;
    // Kept as text; this class never parses it.
    @JsonProperty("Duration")
    private String Duration;
    // Integer wrappers are null when the key is absent, so unboxing one into an int without a
    // check throws a NullPointerException.
    @JsonProperty("SmallBlind")
    private Integer SmallBlind;
    @JsonProperty("BigBlind")
    private Integer BigBlind;
    @JsonProperty("Ante")
    private Integer Ante;
    // Like Game, these accept any JSON value.
    @JsonProperty("Limit1")
    private Object Limit1;
    @JsonProperty("Limit2")
    private Object Limit2;
    @JsonProperty("ColorUp")
    private Boolean ColorUp;

    @JsonProperty("Name")
    public String getName() {
        return Name;
    }

    // The setter takes a lower-case parameter but writes the capitalized field that carries the
    // Name key.
    @JsonProperty("Name")
    public void setName(String name) {
        this.Name = name;
    }

    @JsonProperty("EndEntry")
    public Boolean getEndEntry() {
        return EndEntry;
    }

    @JsonProperty("EndEntry")
    public void setEndEntry(Boolean endEntry) {
        this.EndEntry = endEntry;
    }

    @JsonProperty("EndReEntry")
    public Boolean getEndReEntry() {
        return EndReEntry;
    }

    @JsonProperty("EndReEntry")
    public void setEndReEntry(Boolean endReEntry) {
        this.EndReEntry = endReEntry;
    }

    @JsonProperty("Type")
    public String getType() {
        return Type;
    }

    @JsonProperty("Type")
    public void setType(String type) {
        this.Type = type;
    }

    @JsonProperty("EndTime")
    public String getEndTime() {
        return EndTime;
    }

    @JsonProperty("EndTime")
    public void setEndTime(String endTime) {
        this.EndTime = endTime;
    }

    @JsonProperty("Game")
    public Object getGame() {
        return Game;
    }

    @JsonProperty("Game")
    public void setGame(Object game) {
        this.Game = game;
    }

    @JsonProperty("Position")
    public Integer getPosition() {
        return Position;
    }

    @JsonProperty("Position")
    public void setPosition(Integer position) {
        this.Position = position;
    }

    @JsonProperty("Level")
    public Integer getLevel() {
        return Level;
    }

    @JsonProperty("Level")
    public void setLevel(Integer level) {
        this.Level = level;
    }

    @JsonProperty("Duration")
    public String getDuration() {
        return Duration;
    }

    @JsonProperty("Duration")
    public void setDuration(String duration) {
        this.Duration = duration;
    }

    @JsonProperty("SmallBlind")
    public Integer getSmallBlind() {
        return SmallBlind;
    }

    @JsonProperty("SmallBlind")
    public void setSmallBlind(Integer smallBlind) {
        this.SmallBlind = smallBlind;
    }

    @JsonProperty("BigBlind")
    public Integer getBigBlind() {
        return BigBlind;
    }

    @JsonProperty("BigBlind")
    public void setBigBlind(Integer bigBlind) {
        this.BigBlind = bigBlind;
    }

    @JsonProperty("Ante")
    public Integer getAnte() {
        return Ante;
    }

    @JsonProperty("Ante")
    public void setAnte(Integer ante) {
        this.Ante = ante;
    }

    @JsonProperty("Limit1")
    public Object getLimit1() {
        return Limit1;
    }

    @JsonProperty("Limit1")
    public void setLimit1(Object limit1) {
        this.Limit1 = limit1;
    }

    @JsonProperty("Limit2")
    public Object getLimit2() {
        return Limit2;
    }

    @JsonProperty("Limit2")
    public void setLimit2(Object limit2) {
        this.Limit2 = limit2;
    }

    @JsonProperty("ColorUp")
    public Boolean getColorUp() {
        return ColorUp;
    }

    @JsonProperty("ColorUp")
    public void setColorUp(Boolean colorUp) {
        this.ColorUp = colorUp;
    }
}
