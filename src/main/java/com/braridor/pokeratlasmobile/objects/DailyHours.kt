/*
 * Jackson model of a week's opening hours: one DayHours per weekday, keyed by lowercase
 * three-letter names, plus an always-open flag.
 */
package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class DailyHours {

    /**
     * Defaults to false, so a missing key reads as closed-by-schedule, but an explicit JSON null
     * still sets null.
     */
    @JsonProperty("always_open")
    var alwaysOpen: Boolean? = false

    @JsonProperty("fri")
    var fri: DayHours? = null

    @JsonProperty("mon")
    var mon: DayHours? = null

    @JsonProperty("sat")
    var sat: DayHours? = null

    @JsonProperty("sun")
    var sun: DayHours? = null

    @JsonProperty("thu")
    var thu: DayHours? = null

    @JsonProperty("tue")
    var tue: DayHours? = null

    @JsonProperty("wed")
    var wed: DayHours? = null
}
