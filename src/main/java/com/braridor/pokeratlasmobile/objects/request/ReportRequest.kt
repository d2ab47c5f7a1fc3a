/*
 * Request body for a report. Jackson writes each property under its snake_case key, and NON_NULL
 * drops any property that is still null.
 */
package com.braridor.pokeratlasmobile.objects.request

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ReportRequest {

    @JsonProperty("app_version")
    var appVersion: String? = null

    /**
     * The coordinates are held as strings, not numbers.
     */
    @JsonProperty("lat")
    var lat: String? = null

    @JsonProperty("lng")
    var lng: String? = null

    @JsonProperty("message")
    var message: String? = null

    @JsonProperty("subject_id")
    var subjectId: Int? = null

    @JsonProperty("subject_type")
    var subjectType: String? = null

}
