/*
 * Jackson-mapped blind level: name, type and duration as text, small blind, big blind and ante as
 * nullable Ints.
 */
package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are ignored when reading and null fields omitted when writing; being a data
 * class, it compares by value.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class LiveStructure (

    @JsonProperty("Name")
    var name: String? = null,

    @JsonProperty("Type")
    var type: String? = null,

    @JsonProperty("Duration")
    var duration: String? = null,

    @JsonProperty("SmallBlind")
    var smallBlind: Int? = null,

    @JsonProperty("BigBlind")
    var bigBlind: Int? = null,

    @JsonProperty("Ante")
    var ante: Int? = null
)
