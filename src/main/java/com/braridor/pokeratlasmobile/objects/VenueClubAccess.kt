/*
 * Carries the settings Jackson reads from a venue's club-access JSON: login and welcome copy,
 * support contacts, a convenience charge and colour strings for display. Every property is a
 * mutable nullable field bound to one snake_case key, so a partial payload still decodes.
 */
package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keys not declared below are skipped when reading, and null properties are left out when this
 * object is written back to JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)

class VenueClubAccess {

    /**
     * Starts as false when the key is absent, but an explicit JSON null still sets it to null, so
     * callers must handle all three states.
     */
    @JsonProperty("active")
    var active: Boolean? = false

    @JsonProperty("id")
    var id: Int? = null

    @JsonProperty("venue_id")
    var venueId: Int? = null

    @JsonProperty("name")
    var name: String? = null

    @JsonProperty("image_url")
    var imageUrl: String? = null

    @JsonProperty("login_title")
    var loginTitle: String? = null

    @JsonProperty("login_text")
    var loginText: String? = null

    @JsonProperty("welcome1")
    var welcome1: String? = null

    @JsonProperty("welcome2")
    var welcome2: String? = null

    @JsonProperty("property_info1")
    var propertyInfo1: String? = null

    @JsonProperty("property_info2")
    var propertyInfo2: String? = null

    @JsonProperty("description")
    var description: String? = null

    @JsonProperty("pin_instructions")
    var pinInstructions: String? = null

    @JsonProperty("login_instructions")
    var loginInstructions: String? = null

    @JsonProperty("support_text")
    var supportText: String? = null

    @JsonProperty("support_phone")
    var supportPhone: String? = null

    @JsonProperty("support_email")
    var supportEmail: String? = null

    /**
     * The fee arrives as an integer while the percent is kept as raw text, so any arithmetic on
     * the percent needs parsing first.
     */
    @JsonProperty("convenience_fee")
    var convenienceFee: Int? = null

    @JsonProperty("convenience_percent")
    var conveniencePercent: String? = null

    /**
     * These colour values stay as the strings received; nothing here parses or validates them.
     */
    @JsonProperty("background_color")
    var backgroundColor: String? = null

    @JsonProperty("text_color")
    var textColor: String? = null

    @JsonProperty("label_text_color")
    var labelTextColor: String? = null
}
