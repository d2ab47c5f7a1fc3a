/*
 * Maps one structure entry that Jackson parses from PascalCase JSON keys such as BigBlind and
 * EndTime. Unknown keys are ignored and nulls are omitted when the object is written back. Every
 * property is nullable and starts as null, so an entry that lacks a key keeps null rather than a
 * default value.
 */
package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class Structure {
    /**
     * Ante, Game, Limit1 and Limit2 are typed Any?, so Jackson fills them with whatever JSON value
     * arrives, such as a number, string, map or list. Callers must check the runtime type before
     * using them.
     */
    @get:JsonProperty("Ante")
    @set:JsonProperty("Ante")
    @field:JsonProperty("Ante")
    var ante: Any? = null

    @get:JsonProperty("BigBlind")
    @set:JsonProperty("BigBlind")
    @field:JsonProperty("BigBlind")
    var bigBlind: Int? = null

    @get:JsonProperty("ColorUp")
    @set:JsonProperty("ColorUp")
    @field:JsonProperty("ColorUp")
    var colorUp: Boolean? = null

    /**
     * Duration and EndTime stay as raw strings, and nothing here parses them into times.
     */
    @get:JsonProperty("Duration")
    @set:JsonProperty("Duration")
    @field:JsonProperty("Duration")
    var duration: String? = null

    @get:JsonProperty("EndEntry")
    @set:JsonProperty("EndEntry")
    @field:JsonProperty("EndEntry")
    var endEntry: Boolean? = null

    @get:JsonProperty("EndReEntry")
    @set:JsonProperty("EndReEntry")
    @field:JsonProperty("EndReEntry")
    var endReEntry: Boolean? = null

    @get:JsonProperty("EndTime")
    @set:JsonProperty("EndTime")
    @field:JsonProperty("EndTime")
    var endTime: String? = null

    @get:JsonProperty("Game")
    @set:JsonProperty("Game")
    @field:JsonProperty("Game")
    var game: Any? = null

    @get:JsonProperty("Level")
    @set:JsonProperty("Level")
    @field:JsonProperty("Level")
    var level: Int? = null

    @get:JsonProperty("Limit1")
    @set:JsonProperty("Limit1")
    @field:JsonProperty("Limit1")
    var limit1: Any? = null

    @get:JsonProperty("Limit2")
    @set:JsonProperty("Limit2")
    @field:JsonProperty("Limit2")
    var limit2: Any? = null

    @get:JsonProperty("Name")
    @set:JsonProperty("Name")
    @field:JsonProperty("Name")
    var name: String? = null

    @get:JsonProperty("Position")
    @set:JsonProperty("Position")
    @field:JsonProperty("Position")
    var position: Int? = null

    @get:JsonProperty("SmallBlind")
    @set:JsonProperty("SmallBlind")
    @field:JsonProperty("SmallBlind")
    var smallBlind: Int? = null

    @get:JsonProperty("Type")
    @set:JsonProperty("Type")
    @field:JsonProperty("Type")
    var type: String? = null

}
